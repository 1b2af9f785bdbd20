/*
 * Lets the user edit their profile: portrait, sex and education, with schoolName and
 * professionalTitle shown read-only, plus an entry that opens the teaching-subject screen. A
 * portrait from the gallery or camera comes back through onActivityResult, goes to a 1:1 crop into
 * a fixed cache file, and the cropped path reaches the view model's updatePortrait when the crop
 * result returns to the same method. LiveData from UserSettingsViewModel drives the entry texts,
 * the score tip and the pick-from-list menus. Camera and storage access go through
 * PermissionsDispatcher annotations, so the request result must be forwarded to its generated
 * handler.
 */
package cn.com.obdarix.ikebang.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.ActivityUserSettingsBinding
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.router.leaf.openMyTeachSubject
import cn.com.obdarix.ikebang.support.actionsheet.showMenuByResId
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.com.obdarix.ikebang.viewmodel.UserSettingsViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.yalantis.ucrop.UCrop
import io.reactivex.functions.Action
import java.io.File
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

@Route(path = "/user/setting")
@RuntimePermissions
class UserSettingsActivity : BaseActivity() {

    lateinit var binding: ActivityUserSettingsBinding

    /**
     * Every crop writes to this one file, so a new crop replaces the previous one.
     */
    private val cropTarget: String by lazy {
        applicationContext.externalCacheDir.toString() + File.separator + "crop_photo.jpg"
    }
    lateinit var viewModel: UserSettingsViewModel

    /**
     * Whether the camera is denied once or permanently, the user sees the same hint.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun showFirstHintToast() {
        IKBToast.show(this, getString(R.string.ikb_img_picker))
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun showSecondHintToast() {
        IKBToast.show(this, getString(R.string.ikb_img_picker))
    }

    /**
     * Storage denial, once or permanently, gives one shared hint to allow storage access.
     */
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showFirstErrorToast() {
        IKBToast.show(this, getString(R.string.ikb_plz_allow_sdcard))
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showSecondErrorToast() {
        IKBToast.show(this, getString(R.string.ikb_plz_allow_sdcard))
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun openImagePicker() {
        // Single selection is set because only files[0] is used after picking.
        EasyImage.configuration(this)
                .setAllowMultiple(false)
        EasyImage.openGallery(this, 0)
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun openCamera() {
        EasyImage.openCamera(this, 0)
    }

    /**
     * Both the crop result and the picker result arrive here. The crop branch runs first, and
     * EasyImage.handleActivityResult is still called for every result, including crop results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // On success the cropped file's path goes to updatePortrait. A null output Uri is
                // silently ignored.
                val resultUri: Uri? = UCrop.getOutput(data)
                resultUri?.let {
                    viewModel.updatePortrait(it.path!!)
                }
            } else if (resultCode == UCrop.RESULT_ERROR && data != null) {
                val cropError: Throwable? = UCrop.getError(data)
                // Crop errors without a message show no toast.
                cropError?.message?.let {
                    IKBToast.show(this, cropError.message.toString())
                }
            }
        }

        // The callbacks fire only when EasyImage recognises the request code. Otherwise the result
        // passes through with no effect here.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, object : DefaultCallback() {
            override fun onImagesPicked(files: List<File>, source: EasyImage.ImageSource?, type: Int) {
                // An empty pick does nothing. Otherwise the first file is cropped square into
                // cropTarget, which brings control back to this method with UCrop.REQUEST_CROP.
                if (files.isNotEmpty()) {
                    UCrop.of(Uri.fromFile(files[0]), Uri.fromFile(File(cropTarget)))
                            .withAspectRatio(1f, 1f)
                            .start(this@UserSettingsActivity)
                }
            }

            override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
                e?.message?.let {
                    IKBToast.show(this@UserSettingsActivity, e.message.toString())
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any observer below writes to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_settings)
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(UserSettingsViewModel::class.java)

        viewModel.sex.observe(this, Observer<Int> {
            val sexTypes = resources.getStringArray(R.array.user_settings_sex_type)
            // The index is clamped into the array. With three sex labels, 5 maps to 2, while -1
            // and null both map to 0.
            binding.certificateEntry.setRightText(
                    sexTypes[(it ?: 0).coerceAtLeast(0).coerceAtMost(sexTypes.size - 1)]
            )
        })

        viewModel.educationName.observe(this, Observer {
            resources.getStringArray(R.array.user_settings_education_type)
            // An empty or null name shows the no-account placeholder string instead.
            binding.accountEntry.setRightText(if (it.isNullOrEmpty()) resources.getString(R.string.ikb_no_account) else it)
        })

        viewModel.schoolName.observe(this, Observer {
            binding.passwordEntry.setRightText(if (it.isNullOrEmpty()) resources.getString(R.string.ikb_no_account) else it)
        })

        viewModel.professionalTitle.observe(this, Observer {
            binding.phoneEntry.setRightText(if (it.isNullOrEmpty()) resources.getString(R.string.ikb_no_account) else it)
        })

        viewModel.scoreSuccess.observe(this, Observer {
            // With the tip enabled, the text uses the last score rule whose itemType is 8. If
            // scoreRules is null or has no such rule, the visibility is left as it was.
            if (it.isShowTopTip) {
                StoreHelper.scoreRules?.lastOrNull { it.itemType == 8 }?.let {
                    binding.titleText.text = getString(R.string.ikb_perfect_info_action_1, it.noOriginal)
                    binding.titleText.visibility = View.VISIBLE
                }
            } else {
                binding.titleText.visibility = View.GONE
            }
        })

        viewModel.scoreFailure.observe(this, Observer {
            // The user info is reloaded and the screen finishes only when that completes. On
            // failure, onFailure does nothing, so the activity stays open.
            Inject.userDataSource.userInfo().doOnComplete(Action { finish() }).subscribe(object : IKBCompletableObserver() {
                override fun onFailure(code: Int, message: String) {}
            })
        })

        // Assigned after the observers so the layout expressions bind to the same view model
        // instance.
        binding.viewModel = viewModel

        // Leaving by the title bar back icon runs the score check with false, unlike the true
        // passed at the end of onCreate.
        binding.titleBar.setLeftIconClickListener {
            viewModel.checkScore(false)
        }

        binding.nicknameEntry.setOnClickListener {
            val actionName: List<String> = resources.getStringArray(R.array.user_settings_portrait_change_way).toList()
            showMenuByResId(this@UserSettingsActivity, actionName, { _: String, index: Int ->
                when (index) {
                    0 -> binding.viewModel?.randomPortrait()
                    1 -> showCameraWithPermissionCheck()
                    2 -> readExternalStorageWithPermissionCheck()
                }
            }, R.string.ikb_photo_entry_title, R.string.ikb_cancel)
        }

        binding.certificateEntry.setOnClickListener {
            val actionName: List<String> = resources.getStringArray(R.array.user_settings_sex_type).toList()
            showMenuByResId(this@UserSettingsActivity, actionName, { _: String, index: Int ->
                binding.viewModel!!.updateSex(index)
            }, null, R.string.ikb_cancel)
        }

        // Every new education list emission opens a fresh menu, and the tapped position indexes
        // back into the same list for the id and name.
        viewModel.educationList.observe(this, Observer { datas ->
            datas?.let {
                val actionName: List<String> = it.map { it.name.orEmpty() }
                showMenuByResId(this@UserSettingsActivity, actionName, { _: String, index: Int ->
                    binding.viewModel!!.updateEducation(datas[index].id, datas[index].name.orEmpty())
                }, null, R.string.ikb_cancel)
            }
        })

        binding.logoutEntry.setOnClickListener {
            openMyTeachSubject()
        }

        // Runs after all observers are registered so the first score result is observed.
        viewModel.checkScore(true)
    }

    override fun onDestroy() {
        // Clearing the picker configuration happens before super.onDestroy.
        EasyImage.clearConfiguration(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument call hands the grant results to the PermissionsDispatcher handler,
        // which then calls the annotated success, denied or never-ask methods.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showRationaleForReadExternalStorage(request: PermissionRequest) {
        // Confirming the dialog lets the system permission request go ahead. Dismissing it cancels
        // the request, which leads to the denied callback.
        IKBDialog.showConfirmById(this@UserSettingsActivity, R.string.ikb_sdcard_hint_tip,
                {
                    request.proceed()
                }, { request.cancel() })
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    fun showRationaleForCamera(request: PermissionRequest) {
        IKBDialog.showConfirmById(this@UserSettingsActivity, R.string.ikb_camera_hint_tip,
                {
                    request.proceed()
                }, { request.cancel() })
    }
}
