/*
 * Lets the user pick a stage and subject and upload a certificate photo taken with the camera or
 * chosen from the gallery. On create, the activity binds the layout to a TakeCertificateViewModel
 * and keeps the stage/subject list that the view model emits. Later taps read that list to fill a
 * two-level picker. The photo buttons go through the permission-check extensions in the companion
 * dispatcher file. The chosen image comes back in onActivityResult, and the view model uploads it
 * only if both sides are over 500 pixels. Saving and error messages also go through the view
 * model.
 */
package cn.com.obdarix.ikebang.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.ActivityTakeCertificateBinding
import cn.com.obdarix.ikebang.support.Otherwise
import cn.com.obdarix.ikebang.support.WithData
import cn.com.obdarix.ikebang.support.actionsheet.showMenuByResId
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.support.keyboard.hideKeyboard
import cn.com.obdarix.ikebang.support.text.EmojiFilter
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.teachsubject.data.model.StageModel
import cn.com.obdarix.ikebang.teachsubject.data.model.SubjectModel
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.com.obdarix.ikebang.viewmodel.TakeCertificateViewModel
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import java.io.File
import permissions.dispatcher.PermissionRequest
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

class TakeCertificateActivity: BaseActivity() {

    lateinit var viewModel: TakeCertificateViewModel

    /**
     * Stays null until the view model's LiveData emits. Each pair is one stage with its subjects,
     * in the same order the picker shows them, so picker indices point straight into this list.
     */
    private var stageSubjects: List<Pair<StageModel, List<SubjectModel>>>? = null

    /**
     * Built lazily on the first stage tap and reused afterwards. populatePicker replaces its
     * options each time it opens.
     */
    private val opView by lazy {
        OptionsPickerBuilder(this@TakeCertificateActivity, object : OnOptionsSelectListener {

            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                val pair = stageSubjects?.let {
                    // options1 picks the stage and options2 picks the subject within that stage.
                    // For example, (1, 2) gives stage 1 and the third subject of stage 1. The
                    // result is null if the list is still null.
                    Pair(it[options1].first, it[options1].second[options2])
                }
                pair?.let{
                    viewModel.selectStageSubject(it.first, it.second)
                }
            }

        }).setTitleText(getString(R.string.select_stage_subject)).build<Any>()
    }

    fun showCamera(){
        EasyImage.openCamera(this, 0)
    }

    fun showCameraDenied() {
        IKBToast.show(this, getString(R.string.camera_permission_permanently_denied))
    }

    fun showCameraPermanentlyDenied() {
        IKBToast.show(this, getString(R.string.camera_permission_permanently_denied))
    }

    fun readExternalStorage(){
        // Limits the gallery to one image, which matches the handler reading only imagesFiles[0].
        EasyImage.configuration(this).setAllowMultiple(false)
        EasyImage.openGallery(this, 0)
    }

    fun showStorageDenied() {
        IKBToast.show(this, getString(R.string.storage_permission_denied))
    }

    fun showStoragePermanentlyDenied() {
        IKBToast.show(this, getString(R.string.storage_permission_denied))
    }

    fun showRationaleForReadExternalStorage(request: PermissionRequest) {
        IKBDialog.instance.showConfirmById(this, R.string.storage_permission_rationale, {
            request.proceed()
        }, {
            request.cancel()
        })
    }

    fun showRationaleForCamera(request: PermissionRequest) {
        IKBDialog.instance.showConfirmById(this, R.string.camera_permission_rationale, {
            request.proceed()
        }, {
            request.cancel()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EasyImage matches the request code against its own camera and gallery requests and calls
        // back only for those.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, object: DefaultCallback(){
            override fun onImagesPicked(imagesFiles: List<File>, source: EasyImage.ImageSource, type: Int) {
                if(imagesFiles.isNotEmpty()){
                    val options = BitmapFactory.Options()
                    // With this flag set, decodeFile only fills outWidth and outHeight without
                    // allocating pixels, so size can be checked cheaply before uploading.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(imagesFiles[0].absolutePath, options)

                    // Both sides must be over 500. A 600×400 image is rejected because its height
                    // is 400, and a 501×501 image passes.
                    if (options.outHeight > 500 && options.outWidth > 500) {
                        viewModel.uploadCertificate(this@TakeCertificateActivity.applicationContext, imagesFiles[0])
                    } else {
                        //图片尺寸小
                        IKBToast.show(this@TakeCertificateActivity, this@TakeCertificateActivity.getString(R.string.small_image_error))
                    }
                    WithData(options)
                }else{
                    Otherwise
                }
            }

            override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource, type: Int) {
                e?.let{
                    it.message?.let { message ->
                        IKBToast.show(this@TakeCertificateActivity, message)
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityTakeCertificateBinding>(this, R.layout.activity_take_certificate)
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(TakeCertificateViewModel::class.java)

        // Caches the list for the picker. Taps made before the first emission get the loading
        // toast instead.
        viewModel.getStateWithSubject().observe(this, Observer {
            stageSubjects = it
        })

        viewModel.errorMessage.observe(this, Observer {
            it?.let {
                IKBToast.show(this, it)
            }
        })

        binding.viewModel = viewModel

        //点击完成提交
        binding.titleBar.setRightTextClickListener {
            binding.viewModel?.save(it.context)
        }

        //点击返回上一页
        binding.titleBar.setLeftIconClickListener { finish() }

        // For authStatus 0, the hint is shown with the noOriginal value of the last score rule
        // whose itemType is 8. If no such rule exists, the hint is visible but its text stays as
        // laid out. Any other status hides it, and a null login value leaves it untouched.
        StoreHelper.loginLiveData.value?.let {
            if (it.authStatus == 0) {
                binding.textEight.visibility = View.VISIBLE
                StoreHelper.scoreRules?.lastOrNull { rule -> rule.itemType == 8 }?.let { rule ->
                    binding.textEight.text = getString(R.string.upload_file_info,
                        rule.noOriginal)
                }
            } else {
                binding.textEight.visibility = View.GONE
            }
        }

        binding.inputFieldTwo.filters = arrayOf(EmojiFilter())

        //点击选择阶段科目dialog
        binding.textFive.setOnClickListener {
            hideKeyboard(this)
            // If the list has not loaded yet, a "data loading" toast is shown instead of an empty
            // picker.
            stageSubjects?.let {
                populatePicker(it)
            } ?: IKBToast.show(this, getString(R.string.data_loading))
        }

        //点击弹出图片选择框
        binding.imageThree.setOnClickListener {
            showMenuByResId(
                context = this,
                items = resources.getStringArray(R.array.strings_certificate_pic_way).toList(),
                invoke = { _, index ->
                    when (index) {
                        // The indices follow the order of strings_certificate_pic_way: 0 opens the
                        // camera and 1 opens the gallery. Both start with a permission check
                        // rather than calling the action directly.
                        0 -> showCameraWithPermissionCheck()
                        1 -> readExternalStorageWithPermissionCheck()
                    }
                },
                titleResId = R.string.add_picture_from
            )
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the dispatcher extension, which routes it by request code to the
        // camera or storage handlers.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun populatePicker(data: List<Pair<StageModel, List<SubjectModel>>>) {
        opView.apply {
            val stages = data.map {
               it.first.name
            }
            val subjectNames = data.map {
                it.second.map { subject ->
                    subject.name
                }
            }
            // Passing null as the third level gives a two-column picker of stage and subject.
            setPicker(stages, subjectNames, null)
            show()
        }
    }
}
