/*
 * Drives a sign-up screen: it checks name, phone and consent, optionally uploads a chosen avatar,
 * registers the user, then hands the phone number and session token to the host activity for
 * confirmation. The confirm click runs checkInputFields, then either uploads the avatar bitmap and
 * registers from the upload callback, or registers directly; every registration call is given the
 * shared userRegistered callback. Avatar selection goes from a context menu through a permission
 * check to EasyImage camera or gallery, then a square UCrop, and back through onActivityResult,
 * which stores imageBitmap for the next confirm. The birthday arrives as a DatePickerFragment
 * result under REQUEST_CODE. View access goes through the binding, which exists only between
 * onCreateView and onDestroyView.
 */
package com.dalrevik.activities.login.fragments

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.facebook.FacebookSdk
import com.github.ybq.android.spinkit.sprite.Sprite
import com.github.ybq.android.spinkit.style.DoubleBounce
import com.dalrevik.App
import com.dalrevik.R
import com.dalrevik.activities.login.LoginSelectorActivity
import com.dalrevik.activities.login.PhoneNumberTextWatcher
import com.dalrevik.api.ApiManager
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.LoginResponse
import com.dalrevik.databinding.FragmentRegistrationBinding
import com.dalrevik.models.PhotoFile
import com.dalrevik.utils.CameraUtil
import com.dalrevik.utils.FileUtil
import com.dalrevik.utils.Loger
import com.dalrevik.utils.Permissions
import com.dalrevik.utils.SystemUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.yalantis.ucrop.UCrop

import java.io.File
import java.util.Date

import okhttp3.MediaType
import okhttp3.RequestBody

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

import pub.devrel.easypermissions.AfterPermissionGranted

/**
 * Request code for the date picker; onActivityResult compares against it to tell the birthday
 * result apart from image and crop results.
 */
private const val REQUEST_CODE = 8

class RegistrationFragment : Fragment(), LoginSelectorActivity.OnBackPressed {
    private var _binding: FragmentRegistrationBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView,
     * which is why the asynchronous callbacks check _binding first.
     */
    private val mBinding get() = _binding!!
    /**
     * Raw text of the PickedDate extra from the date picker, null until a date is picked; the
     * confirm handler sends only the part after the first colon.
     */
    var selectedDate:String? = null
    /**
     * Updated by the phone watcher on each edit; checkInputFields refuses submission while it is
     * false.
     */
    private var phoneNumberGood = false
    private var isLibrary = false
    var phoneNumber:String? = null
    var loginResponse: LoginResponse? = null
    private var imageURL:String? = null
    private var cameraUtil:CameraUtil? = null
    /**
     * Avatar chosen by the user, set after cropping or by the Picasso target; when non-null the
     * confirm handler uploads it before registering.
     */
    var imageBitmap:Bitmap? = null

    val IMAGE_QUALITY = 90

    /**
     * Creates the CameraUtil lazily with the context available at the first call and reuses that
     * instance afterwards.
     */
    private fun getCameraUtil():CameraUtil?{
        if(cameraUtil == null)
            cameraUtil = CameraUtil(context)
        return cameraUtil
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPhoneNumber()
        initButtonConfirm()
        // Both the placeholder button and the image open the same photo-source menu.
        mBinding.selectPhoto.setOnClickListener(onTapAvatar)
        mBinding.avatarImg.setOnClickListener(onTapAvatar)
        mBinding.icBirthday.setOnClickListener {   //start DatePickerFragment for date result
            val datePickerFragment: DialogFragment? = DatePickerFragment().newInstance(Date())
            // REQUEST_CODE is matched in onActivityResult, which reads the "PickedDate" extra
            // from the result.
            datePickerFragment?.setTargetFragment(this@RegistrationFragment, REQUEST_CODE)
            datePickerFragment?.show(parentFragmentManager, "date picker")
        }
    }


    private fun initButtonConfirm() {
        mBinding.confirm.setOnClickListener {
            // Nothing is sent and no loader is shown unless every check passes.
            if (checkInputFields()) {
                val name: String = mBinding.name.text.toString()
                phoneNumber = mBinding.phoneEt.text.toString().trim()
                val email = mBinding.emailEt.text.toString().trim()
                val birthday = selectedDate
                var emailFinal = email
                var birthdayFinal = birthday
                if(mBinding.emailEt.text != null) {
                    emailFinal = mBinding.emailEt.text.toString().trim()
                }
                if(mBinding.birthday.text != null) {
                    // substringAfter returns the whole string when there is no colon, so a value
                    // "Born: abc" is sent as "abc", a value without a colon is sent unchanged, and
                    // a null selectedDate stays null.
                    birthdayFinal = selectedDate?.substringAfter(':')?.trim()
                }
                // The loader stays visible until userRegistered hides it in either its login or
                // its error callback.
                showLoader()
                //Send Info
                if(imageBitmap != null){
                    // The bitmap is written to a file at quality IMAGE_QUALITY so it can be sent
                    // as the upload request body.
                    val path = FileUtil.saveBitmap(imageBitmap!!, IMAGE_QUALITY, requireContext())
                    try{
                        val file = File(path)
                        val photoBody = RequestBody.create(MediaType.parse("image/*"), file)
                        // Registration runs only after the upload answers: on success with the
                        // returned path, or an empty string if that path is null; on failure with
                        // no avatar. Either way registration is still requested.
                        ApiManager.getInstance().uploadPhoto(photoBody, object : ApiCallbacks() {
                            override fun photoUploaded(photoFile: PhotoFile?) {
                                val avatarURL = photoFile?.path ?: ""
                                ApiManager.getInstance()
                                    .registration(
                                        phoneNumber,
                                        name,
                                        birthdayFinal,
                                        emailFinal,
                                        avatarURL,
                                        userRegistered
                                    )
                            }
                            override fun error(t: Throwable?) {
                                ApiManager.getInstance()
                                    .registration(
                                        phoneNumber,
                                        name,
                                        birthdayFinal,
                                        emailFinal,
                                        null,
                                        userRegistered
                                    )
                            }
                        })
                    }catch (e:Exception){
                        // Reached when building the file, the request body or the upload call
                        // throws before any callback, so registration goes ahead without an
                        // avatar.
                        ApiManager.getInstance()
                            .registration(
                                phoneNumber,
                                name,
                                birthdayFinal,
                                emailFinal,
                                null,
                                userRegistered
                            )
                    }
                }else{
                    ApiManager.getInstance()
                        .registration(
                            phoneNumber,
                            name,
                            birthdayFinal,
                            emailFinal,
                            null,
                            userRegistered
                        )
                }
                //End Send Info
            }
        }
    }

    /**
     * Registration for the context menu lasts only around the openContextMenu call, so the menu is
     * reached by tapping and the avatar view is not left registered.
     */
    private val onTapAvatar = View.OnClickListener {
        App.instance.analytics.logEvent("Photo_updated_manual")
        registerForContextMenu(mBinding.avatarImg)
        requireActivity().openContextMenu(mBinding.avatarImg)
        unregisterForContextMenu(mBinding.avatarImg)
    }

    fun hideLoader() {
        mBinding.spinKit.visibility = View.GONE
    }

    fun showLoader() {
        mBinding.spinKit.visibility = View.VISIBLE
        // A new DoubleBounce sprite is attached on every call.
        val doubleBounce: Sprite = DoubleBounce()
        mBinding.spinKit.indeterminateDrawable = doubleBounce
    }

    private fun initPhoneNumber() {
        // Prefilled before the watcher is attached, so this text does not run the validity check
        // and phoneNumberGood stays false until the user edits the field.
        mBinding.phoneEt.setText(SystemUtils.getCountryCode(requireContext()))
        // Extends the platform formatter so digits are reformatted as typed, then judges validity
        // on the formatted text.
        mBinding.phoneEt.addTextChangedListener(object : PhoneNumberFormattingTextWatcher(),    //format the number and track whether it is valid
            TextWatcher {

            // Synchronized on the watcher object; the super call reformats s before the validity
            // check reads it.
            @Synchronized
            override fun afterTextChanged(s: Editable) {
                try {
                    super.afterTextChanged(s)
                    if (PhoneNumberTextWatcher.isValidNumber(s.toString(), mBinding.phoneEt)) {
                        phoneNumberGood = true
                        Log.wtf("PHONE", s.toString().trim())
                    } else
                        phoneNumberGood = false
                } catch (e: java.lang.Exception) {
                    // A failure in formatting or validation is logged and leaves phoneNumberGood
                    // at its previous value.
                    Loger.LogException(e)
                }
            }
        })
        try {
            // Places the cursor after the prefilled country code, using the trimmed text length as
            // the offset.
            mBinding.phoneEt.setSelection(mBinding.phoneEt.text.toString().trim().length)
        } catch (e: Exception) {
            Loger.LogException(e)
        }
    }

    /**
     * Runs every check without stopping at the first failure, so all errors show at once; the
     * consent checkbox gets a toast rather than a field error. Email and birthday are not checked.
     */
    fun checkInputFields(): Boolean {
        var flag = true
        if (mBinding.name.text.toString().isEmpty()) {
            mBinding.name.error = resources.getString(R.string.errorEmptyField)
            flag = false
        }
        if (!phoneNumberGood) {
            mBinding.phoneEt.error = resources.getString(R.string.errorEmptyField)
            flag = false
        }
        if (!mBinding.checkIAgree.isChecked) {
            flag = false
            Toast.makeText(App.instance, R.string.reg_checkbox_unchecked, Toast.LENGTH_SHORT)
                .show()
        }
        return flag
    }

    /**
     * Requires the host to be LoginSelectorActivity, since the cast throws otherwise; passes the
     * session token stored by userRegistered.
     */
    fun startConfirmation(phoneNumber: String) {
        (activity as LoginSelectorActivity).showPhoneConfirmationFragment(
            phoneNumber,
            SystemUtils.token
        )
    }

    //Handles the registration response
    private val userRegistered: ApiCallbacks = object : ApiCallbacks() {
        // Returns early when the view is destroyed, because hideLoader and the field reads below
        // need the binding.
        override fun login(loginResp:LoginResponse?) {
            if (_binding == null) return
            hideLoader()
            phoneNumber = mBinding.phoneEt.text.toString().trim()
            loginResponse = loginResp

            if (!loginResponse!!.isError) {
                // A non-zero code is only displayed; it does not stop the success flow.
                if (loginResponse!!.getCodeEntity().getCode() != 0) {
                    Toast.makeText(requireContext(), "${loginResponse!!.getCodeEntity().code}", Toast.LENGTH_LONG)
                        .show()
                }
                val token:String? = loginResp?.codeEntity?.sessionId
                SystemUtils.token = token

                // After a successful registration, later taps on confirm reopen confirmation with
                // the same number instead of sending a second registration.
                mBinding.confirm.setOnClickListener {
                    startConfirmation(phoneNumber!!)
                }
                startConfirmation(phoneNumber!!)
            } else {
                var errorHandling:String
                // The server description is preferred; the generic phone message is used when it
                // is null.
                if(loginResponse!!.description != null){
                    errorHandling = loginResponse!!.description
                }else{
                    errorHandling = getString(R.string.phone_number_error)
                }
                mBinding.phoneEt.error = errorHandling
            }
        }

        override fun error(t: Throwable?) {
            // Hides the loader only while the view exists, then defers to the base handler.
            if (_binding != null) hideLoader()
            super.error(t)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes callbacks that arrive later see null and skip their view
        // work.
        _binding = null
    }
    /**
     * Request code 123 here matches the one passed to requestPermissions below, tying this method
     * to that permission request.
     */
    @AfterPermissionGranted(123)
    private fun launchCamera() {
        isLibrary = false
        // Camera and storage access are both required; without them permission is requested and
        // the camera does not open in this call.
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (Permissions.hasPermissions(requireContext(), *perms)) {
            try {
                EasyImage.openCameraForImage(this, 0)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                Toast.makeText(requireContext(), R.string.error_camera_not_installed, Toast.LENGTH_LONG).show()
            }
        } else {
            Permissions.requestPermissions(requireActivity(), 123, *perms)
        }
    }

    /**
     * Same pattern as launchCamera with code 124; the gallery needs only storage permission.
     */
    @AfterPermissionGranted(124)
    private fun loadImageFromGallery() {
        isLibrary = true
        if (Permissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            try {
                EasyImage.openGallery(this, 0)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                Toast.makeText(requireContext(), R.string.error_camera_not_installed, Toast.LENGTH_LONG).show()
            }
        } else {
            Permissions.requestPermissions(requireActivity(), 124, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onCreateContextMenu(menu:ContextMenu, v:View, menuInfo:ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu.setHeaderTitle(resources.getString(R.string.select_photo_title))
        // Item ids 0, 1 and 2 are matched in onContextItemSelected; id 2 has no branch there, so
        // choosing it just closes the menu.
        menu.add(0, 0, 0, resources.getString(R.string.select_photo_camera))
        menu.add(0, 1, 0, resources.getString(R.string.select_photo_library))
        menu.add(0, 2, 0, resources.getString(R.string.select_photo_cancel))
    }

    override fun onContextItemSelected(item:MenuItem):Boolean {
        super.onContextItemSelected(item)
        when (item.itemId) {
            0 -> {
                launchCamera()
            }
            1 -> {
                loadImageFromGallery()
            }
        }
        // Returns true for every item, consuming the selection even for ids it does not handle.
        return true
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Expects data with a PickedDate extra on RESULT_OK; the birthday field shows the
            // resource label followed directly by that text.
            selectedDate = data!!.getStringExtra("PickedDate")
            mBinding.birthday.setText("${resources.getString(R.string.date_of_birthday)}$selectedDate")
        }
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // The crop output URI is handed to CameraUtil, which then produces the bitmap kept for
            // upload on the next confirm.
            getCameraUtil()!!.setImageUri(UCrop.getOutput(data!!))
            imageBitmap = getCameraUtil()!!.setImageFromPath()
            mBinding.avatarImg.setImageBitmap(imageBitmap)
        } else {
            // Handle any other result events from ImagePicker
            EasyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), object :
                DefaultCallback() {
                // Picker errors are only printed; the avatar stays unchanged.
                override fun onImagePickerError(e: java.lang.Exception, source: EasyImage.ImageSource,
                                                type: Int) {
                    e.printStackTrace()
                }

                override fun onImagesPicked(imagesFiles: List<File>, source: EasyImage.ImageSource, type: Int) {
                    // Only the first returned file is used; it is shown at 120 by 120 as a preview
                    // while cropping runs.
                    Picasso.get().load(Uri.fromFile(imagesFiles[0]))
                        .resize(120, 120).centerInside().into(mBinding.avatarImg)
                    // The crop always writes to the same file name in the SDK cache directory, so
                    // each crop replaces the previous output.
                    val destinationUri:Uri = Uri.fromFile(File(FacebookSdk.getCacheDir(), "cropped"))
                    imageURL = destinationUri.toString()

                    //Crop Image
                    val parent: Fragment? = requireActivity().supportFragmentManager.findFragmentByTag("RegistrationFragment")
                    // Cropping starts only if a fragment tagged RegistrationFragment is found in
                    // the activity's manager; its result goes to that fragment and returns through
                    // the REQUEST_CROP branch above. Output is square and capped at 1500 by 1500.
                    if (parent != null) {
                        UCrop.of(Uri.fromFile(imagesFiles[0]), destinationUri).withAspectRatio(1f, 1f)
                            .withMaxResultSize(1500, 1500).start(requireContext(), parent)
                    }
                }
            })
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Also hands the result to the Permissions helper together with the activity.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, requireActivity())
    }

    override fun onBackPressed() {
        requireActivity().onBackPressed()
    }

    /**
     * On load, takes the bitmap as the avatar, clears CameraUtil's image URI and shows it; load
     * failures are ignored.
     */
    private val target: Target = object : Target {
        override fun onPrepareLoad(arg0: Drawable) {}
        override fun onBitmapLoaded(bitmap: Bitmap, arg1: Picasso.LoadedFrom) {
            imageBitmap = bitmap
            getCameraUtil()!!.setImageUri(null)
            mBinding.avatarImg.setImageBitmap(bitmap)
        }

        override fun onBitmapFailed(e: java.lang.Exception, errorDrawable: Drawable) {
        }
    }
}
