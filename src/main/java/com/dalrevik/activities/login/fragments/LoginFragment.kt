/*
 * Runs phone-number login. The field is prefilled with the device country code and gets formatting
 * and validating text watchers. Tapping enter or the keyboard's Done action calls login(). login()
 * checks or repairs the number, then requestSmsVerification() starts the SMS retriever and sends
 * the login request. The userLogged callback stores the response and phone number, then asks the
 * hosting LoginSelectorActivity to show confirmation with the session id. The fragment must be
 * hosted by LoginSelectorActivity, and mBinding may only be used while the view exists.
 */
package com.dalrevik.activities.login.fragments

import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dalrevik.App
import com.dalrevik.R
import com.dalrevik.activities.login.LoginSelectorActivity
import com.dalrevik.activities.login.interfaces.LoginPhoneNumberTextWatcher
import com.dalrevik.api.ApiManager
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.LoginResponse
import com.dalrevik.databinding.FragmentLoginBinding
import com.dalrevik.flavor.Flavor
import com.dalrevik.utils.SystemUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.zxing.integration.android.IntentIntegrator
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import dmax.dialog.SpotsDialog

class LoginFragment : Fragment(), LoginSelectorActivity.OnBackPressed {

    private var mReferredSource: String? = null
    private var mLoginPhoneNumberTextWatcher: LoginPhoneNumberTextWatcher? = null
    private var dialog: SpotsDialog? = null

    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    internal val mBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts the cursor at the end of the prefilled code, so the user can type straight on after
        // it.
        mBinding.phoneNumber.setText(SystemUtils.getCountryCode(requireContext()))
        mLoginPhoneNumberTextWatcher = LoginPhoneNumberTextWatcher(requireActivity(), mBinding.phoneNumber)
        mBinding.phoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        if (mBinding.phoneNumber.text.isNotEmpty()) {
            mBinding.phoneNumber.setSelection(mBinding.phoneNumber.text.length)
        }
        mBinding.enter.setOnClickListener { login() }
        mBinding.phoneNumber.addTextChangedListener(mLoginPhoneNumberTextWatcher!!)

        mBinding.registration.setOnClickListener { startRegistration() }
        // The permission result comes back through onRequestPermissionsResult, which forwards it
        // to the same watcher.
        mLoginPhoneNumberTextWatcher!!.requestPhoneStatePermission()
        mBinding.phoneNumber.setOnEditorActionListener(loginDoneListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        mLoginPhoneNumberTextWatcher!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Returning false leaves the editor's default handling of the action in place.
     */
    private val loginDoneListener = TextView.OnEditorActionListener { text, actionId, keyEvent ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            login()
        }
        false
    }

    var phoneNumber: String? = null
    internal var loginResponse: LoginResponse? = null

    /**
     * Scan results that have no content only show a "Cancelled" toast; requests that are not scan
     * results go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(requireContext(), "Cancelled", Toast.LENGTH_LONG).show()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Sends the number as typed when the watcher accepts it. Otherwise it parses the number with
     * libphonenumber and, if that gives a valid number, rewrites the field before sending.
     */
    private fun login() {
        if (mLoginPhoneNumberTextWatcher!!.isValidNumber) {
            try {
                requestSmsVerification()
            } catch (e: Exception) {
                Toast.makeText(requireContext(), getString(R.string.problems_with_sms), Toast.LENGTH_SHORT).show()
            }
        } else {
            var numberText = mBinding.phoneNumber.text.toString()
            if (numberText.isNotEmpty()) {
                val phoneUtil = PhoneNumberUtil.createInstance(requireActivity())
                try {
                    // Adds a "+" so the parser reads the leading digits as a country code, with
                    // the flavor's default region as fallback.
                    if (numberText.substring(0, 1) != "+") {
                        numberText = "+$numberText"
                    }
                    val number = phoneUtil.parse(numberText, Flavor.getInstance().defaultRegion)
                    if (phoneUtil.isValidNumber(number)) {
                        // Writes the country code and national number without the plus, so code 1
                        // and national number 5550100 become "15550100". The request then reads
                        // this text.
                        mBinding.phoneNumber.setText("" + number.countryCode + number.nationalNumber)
                        try {
                            requestSmsVerification()
                        } catch (e: Exception) {
                            Toast.makeText(requireContext(), getString(R.string.problems_with_sms), Toast.LENGTH_SHORT).show()
                        }

                    } else {
                        mBinding.phoneNumber.error = getString(R.string.invalid_number)
                    }
                } catch (e: NumberParseException) {
                    Toast.makeText(requireContext(), getString(R.string.invalid_number), Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(requireContext(), getString(R.string.invalid_number), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun requestSmsVerification() {
        // The login request goes out whether the retriever starts or fails. The retriever only has
        // to be listening for the incoming code SMS.
        SmsRetriever.getClient(requireActivity()).startSmsRetriever().addOnSuccessListener {
            App.instance.analytics.logEvent("pnumber_entered", mBinding.phoneNumber.text.toString())
            ApiManager.getInstance().login(mBinding.phoneNumber.text.toString(), "", mReferredSource, userLogged)
        }.addOnFailureListener { e ->
            FirebaseAnalytics.getInstance(requireContext()).logEvent(e.message!!, null)
            ApiManager.getInstance().login(mBinding.phoneNumber.text.toString(), "", mReferredSource, userLogged)
        }
    }

    private fun startRegistration() {
        (activity as LoginSelectorActivity).startRegistration()
    }

    /**
     * When the response has no error, it shows any non-zero code and rebinds the enter button, so
     * later taps go straight to confirmation instead of sending another login. It then opens
     * confirmation. On an error it shows the server's description, or a default message, on the
     * phone field.
     */
    private val userLogged = object : ApiCallbacks() {

        override fun login(loginResp: LoginResponse?) {
            phoneNumber = mBinding.phoneNumber.text.toString()
            loginResponse = loginResp
            if (!loginResponse!!.isError) {
                if (loginResponse!!.codeEntity.code != 0) {
                    Toast.makeText(requireContext(), loginResponse!!.codeEntity.code.toString() + "", Toast.LENGTH_LONG).show()
                }

                mBinding.enter.setOnClickListener {
                    startConfirmation(phoneNumber!!)
                }

                startConfirmation(phoneNumber!!)
            } else {
                val errorDescription = if (loginResponse!!.description != null) loginResponse!!.description
                else getString(R.string.phone_number_error)
                mBinding.phoneNumber.error = errorDescription
            }
        }

        override fun error(t: Throwable?) {
            super.error(t)
        }
    }

    /**
     * The session id can be null if no login response has arrived yet.
     */
    internal fun startConfirmation(phoneNumber: String) {
        (activity as LoginSelectorActivity).showPhoneConfirmationFragment(phoneNumber, loginResponse?.codeEntity?.sessionId)
    }

    /**
     * Going back pops the host activity's fragment back stack.
     */
    override fun onBackPressed() {
        activity?.supportFragmentManager?.popBackStack()
    }
}
