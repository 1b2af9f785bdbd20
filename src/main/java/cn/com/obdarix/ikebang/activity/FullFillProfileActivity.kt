/*
 * Collects a user's profile details through a UserSettingsViewModel that is bound to the layout,
 * with each row opening a menu or another screen. A new photo goes from the menu to the camera or
 * gallery through EasyImage, comes back in onActivityResult, is cropped square by UCrop into a
 * cache file, and returns to onActivityResult once more, which passes the cropped path to
 * updatePortrait. LiveData observers write view-model values back into the row texts. A successful
 * scoreSuccess closes the screen with RESULT_OK. onCreate must set both lateinit fields before any
 * observer or activity result reads them.
 */
package cn.com.obdarix.ikebang.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.ActivityFullFillProfileBinding
import cn.com.obdarix.ikebang.support.actionsheet.showMenuByResId
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.com.obdarix.ikebang.viewmodel.UserSettingsViewModel
import cn.com.obdarix.ikebang.router.leaf.openMyTeachSubject

import com.alibaba.android.arouter.facade.annotation.Route
import com.yalantis.ucrop.UCrop

import java.io.File

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

@Route(path = "/my/bindinfo")
@RuntimePermissions
class FullFillProfileActivity : BaseActivity() {

    /**
     * Assigned in onCreate only after every listener on binding2 is set, and read by the observers
     * and click handlers.
     */
    lateinit var binding: ActivityFullFillProfileBinding
    /**
     * The same ViewModelProviders instance that binding2.viewModel gets, so the bound layout and
     * the observers share one state.
     */
    lateinit var viewModel: UserSettingsViewModel

    // Destination file for the cropped portrait photo
    private val cropTarget by lazy {
        "${applicationContext.externalCacheDir}${File.separator}crop_photo.jpg"
    }

    /**
     * Confirm dialog that cannot be dismissed by tapping outside; choosing exit finishes with
     * RESULT_OK, not RESULT_CANCELED.
     */
    private fun tipUserInfoSetting() {
        IKBDialog.showConfirmById(
                this,
                R.string.common_tip_exit,
                invoke = {
                    setResult(Activity.RESULT_OK)
                    finish()
                },
                cancel = null,
                confirmText = R.string.common_action_exit,
                cancelText = R.string.common_action_stay,
                cancelable = false)
    }

    fun showInvalidInfoToast() {
        IKBToast.show(this, getString(R.string.full_fill_profile_invalid_info))
    }

    fun showRequiredInfoToast() {
        IKBToast.show(this, getString(R.string.full_fill_profile_invalid_info))
    }

    fun showUploadFailedToast() {
        IKBToast.show(this, getString(R.string.common_upload_failed_please_retry))
    }

    fun showPhotoErrorToast() {
        IKBToast.show(this, getString(R.string.common_upload_failed_please_retry))
    }

    /**
     * Opens the gallery with single selection only, so onImagesPicked gets at most one file for
     * cropping.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun pickImage() {
        EasyImage.configuration(this).setAllowMultiple(false)
        EasyImage.openGallery(this, 0)
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun openCamera() {
        EasyImage.openCamera(this, 0)
    }

    /**
     * PermissionRequest must be either proceeded or cancelled, so both dialog buttons resolve it.
     */
    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showRationaleForReadExternalStorage(request: PermissionRequest) {
        IKBDialog.showConfirmById(
                this,
                R.string.common_tip_permission_for_capture,
                invoke = {
                    request.proceed()
                },
                cancel = {
                    request.cancel()
                })
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    fun showRationaleForCamera(request: PermissionRequest) {
        IKBDialog.showConfirmById(
                this,
                R.string.common_tip_user_info_setting,
                invoke = {
                    request.proceed()
                },
                cancel = {
                    request.cancel()
                })
    }

    /**
     * Handles two kinds of result in one call: the UCrop crop result and EasyImage's camera or
     * gallery result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    // Sends the local file path of the cropped image, which is cropTarget, to the
                    // view model.
                    viewModel.updatePortrait(resultUri.path!!)
                }
            } else if (resultCode == UCrop.RESULT_ERROR && data != null) {
                val cropError = UCrop.getError(data);
                if (cropError != null) {
                    // A crop error that has no message shows no toast.
                    cropError.message?.toString()?.let { IKBToast.show(this, it) }
                }
            }
        }

        // Runs for every request code, including REQUEST_CROP, and EasyImage decides whether the
        // result is its own.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, object : DefaultCallback() {
            override fun onImagesPicked(files: MutableList<File>, source: EasyImage.ImageSource?, type: Int) {
                if (files.isNotEmpty()) {
                    // Crops only the first picked file and writes the result to cropTarget,
                    // overwriting any earlier crop.
                    val uCrop = UCrop.of(Uri.fromFile(files[0]), Uri.fromFile(File(cropTarget)))
                    // A 1:1 ratio keeps the portrait square.
                    uCrop.withAspectRatio(1f, 1f)
                    uCrop.start(this@FullFillProfileActivity)
                }
            }

            override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
                e?.message?.let { IKBToast.show(this@FullFillProfileActivity, it.toString()) }
            }

        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding2: ActivityFullFillProfileBinding = DataBindingUtil.setContentView(this, R.layout.activity_full_fill_profile)
        binding2.lifecycleOwner = this;
        binding2.viewModel = ViewModelProviders.of(this).get(UserSettingsViewModel::class.java)

        binding2.saveText.setText(R.string.common_action_ok)
        binding2.saveText.setOnClickListener {
            // Asks the view model to check the score. The result arrives later through the
            // scoreSuccess observer.
            binding2.viewModel?.checkScore(success = true)
        }

        binding2.titleBar.setLeftIconClickListener {
            finish()
        }

        binding2.titleBar.setRightTextClickListener {
            tipUserInfoSetting()
        }

        // Uses the last rule whose itemType is 8. If no such rule exists, or there are no rules,
        // the title keeps its layout text.
        StoreHelper.getScoreRules()?.let { list ->
            val scoreRule = list.lastOrNull { it.itemType == 8 }
            if (scoreRule != null) {
                binding2.titleText.text = getString(R.string.review_del_tip, scoreRule.noOriginal)
            }
        }

        binding = binding2

        // Returns the instance already created for binding2, because ViewModelProviders scopes it
        // to this activity.
        viewModel = ViewModelProviders.of(this).get(UserSettingsViewModel::class.java)

        viewModel.sex.observe(this, Observer {
            val names = resources.getStringArray(R.array.user_settings_sex_type)
            // Clamps the index into the array: with 3 names, a value of 5 becomes min(2, max(0,
            // 5)) = 2, and a value of null or -1 becomes 0.
            binding.itemRegion.setRightText(
                    names[(names.size - 1).coerceAtMost(0.coerceAtLeast(it ?: 0))]
            )
        })

        // A successful score check shows its tip, then ends the screen with RESULT_OK.
        viewModel.scoreSuccess.observe(this, Observer {
            IKBToast.show(this, it.tip.toString())
            setResult(Activity.RESULT_OK)
            finish()
        })

        viewModel.examStatusName.observe(this, Observer {
            resources.getStringArray(R.array.user_settings_exam_status)
            binding.itemNickname.setRightText(
                    if (it.isNullOrEmpty()) getString(R.string.full_fill_profile_required_info) else it)
        })

        viewModel.schoolName.observe(this, Observer {
            binding.itemIdentity.setRightText(
                    if (it.isNullOrEmpty()) getString(R.string.full_fill_profile_required_info) else it)
        })

        viewModel.professionalTitle.observe(this, Observer {

            binding.itemGender.setRightText(
                    if (it.isNullOrEmpty()) getString(R.string.full_fill_profile_required_info) else it)
        })

        binding.viewModel = viewModel

        // Menu positions follow the order of user_settings_portrait_change_way: 0 picks a random
        // portrait, 1 goes to the camera, and 2 goes to the gallery. Any other position does
        // nothing.
        binding.itemPhone.setOnClickListener {
            showMenuByResId(this@FullFillProfileActivity, resources.getStringArray(R.array.user_settings_portrait_change_way).toList(), invoke = { _, indexs ->

                when (indexs) {
                    0 -> {
                        binding.viewModel?.randomPortrait()
                    }
                    1 -> {
                        showCameraWithPermissionCheck()
                    }
                    2 -> {
                        readExternalStorageWithPermissionCheck()
                    }
                }
            }, titleResId = R.string.user_settings_change_portrait)
        }

        // The selected menu index goes straight to updateSex, using the same array order that the
        // sex observer uses for display.
        binding.itemRegion.setOnClickListener {
            showMenuByResId(this@FullFillProfileActivity, resources.getStringArray(R.array.user_settings_sex_type).toList(), invoke = { _, indexs ->
                binding.viewModel!!.updateSex(indexs)
            })
        }

        // Each time the list is emitted, a menu opens; the chosen index selects both the id and
        // the name from that same list.
        viewModel.educationList.observe(this, Observer { list ->
            if (list != null) {
                val names = list.map { it.name.orEmpty() }
                showMenuByResId(this@FullFillProfileActivity, names, invoke = { _, indexs ->
                    binding.viewModel!!.updateEducation(list[indexs].id, list[indexs].name.orEmpty())
                })
            }

        })

        binding.itemTeachSubject.setOnClickListener {
            openMyTeachSubject()
        }

    }

    /**
     * Clears EasyImage's configuration for this activity, as set by pickImage, before the activity
     * is destroyed.
     */
    override fun onDestroy() {
        EasyImage.clearConfiguration(this)
        super.onDestroy()
    }

    /**
     * Passes the grant results to the two-argument overload so the permission-annotated methods
     * above can run or show their rationale.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
