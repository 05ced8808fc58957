/*
 * Confirms a phone login by collecting a four-digit SMS code in four one-character fields and
 * sending it with the session id to the server. Digits arrive either by typing, where each field's
 * watcher moves focus on and the fourth field submits, or from the SMS Retriever broadcast, which
 * fills all four fields. A successful answer stores the profile in Realm, sets id and token on
 * SystemUtils, opens MainActivity and finishes the login activity. While started, a countdown
 * shows the phone number and time left, then turns into an underlined link back to the login
 * fragment. isSendingCode keeps one request in flight at a time.
 */
package com.dalrevik.activities.login.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.dalrevik.App
import com.dalrevik.R
import com.dalrevik.activities.MainActivity
import com.dalrevik.activities.login.LoginSelectorActivity
import com.dalrevik.activities.login.interfaces.LoginOnKeyListener
import com.dalrevik.api.ApiManager
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.SubmitCode
import com.dalrevik.databinding.FragmentPhoneConfirmationBinding
import com.dalrevik.models.ProfileEntity
import com.dalrevik.utils.SystemUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import io.realm.Realm

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Bundle keys written by newInstance and read back in onCreate, so both sides must use the same
 * constants.
 */
private const val ARG_SESSION_ID = "session_id"
private const val ARG_PHONE_NUMBER = "phone_number"

class PhoneConfirmationFragment : Fragment(), LoginSelectorActivity.OnBackPressed {

    // phone number to render in text timer
    private var phoneNumber: String? = null
    // session id sent to the server together with the code;
    private var sessionId: String? = null
    // countdown to resent sms code;
    private var timer: CountDownTimer? = null
    /**
     * Milliseconds still to count, starting at 60000 and overwritten on every tick, so the timer
     * rebuilt in onStart resumes from the last tick rather than from a full minute.
     */
    private var timeLeft = 60000L
    // handler when user click resend code link;
    private val resendCode = object : View.OnClickListener {
        // Resending goes back to the login screen rather than calling the API from here.
        override fun onClick(v: View) {
            App.instance.analytics
                .logEvent("SMS_resend")
            startLoginFragment()
        }
    }
    // clears an edit text when it gains focus;
    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        val editText = view as EditText
        // Lets the user retype a digit; clearing gives the field length 0, which its
        // CodesTextWatcher ignores, so focus does not jump on.
        if (hasFocus) {
            editText.setText("")
        }
    }
    // receiver to catch sms and take sms number;
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val b = intent.extras!!
                val status = b[SmsRetriever.EXTRA_STATUS] as Status?
                when (status!!.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val message = b[SmsRetriever.EXTRA_SMS_MESSAGE] as String?
                        val pattern = Pattern.compile("\\d{4}")
                        val matcher = pattern.matcher(message!!)
                        if (matcher.find()) {
                            val code = matcher.group(0)
                            // Each setText also runs that field's CodesTextWatcher, so focus walks
                            // forward and the fourth field can already start submitCode; the call
                            // below then returns early through isSendingCode.
                            mBinding.textCode1!!.setText(code[0].toString())
                            mBinding.textCode2!!.setText(code[1].toString())
                            mBinding.textCode3!!.setText(code[2].toString())
                            mBinding.textCode4!!.setText(code[3].toString())
                            submitCode()
                        }
                    }
                }
            }
        }
    }
    /**
     * Set just before a request and reset on a null answer, an error answer or a failure; it stays
     * true after success because the screen is left.
     */
    private var isSendingCode = false

    private var _binding: FragmentPhoneConfirmationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the timer and the receiver write through
     * it, and both are stopped in onStop, which runs before onDestroyView.
     */
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPhoneConfirmationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString(ARG_PHONE_NUMBER)
            sessionId = it.getString(ARG_SESSION_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.textCode1!!.addTextChangedListener(CodesTextWatcher(mBinding.textCode1!!))
        mBinding.textCode2!!.addTextChangedListener(CodesTextWatcher(mBinding.textCode2!!))
        mBinding.textCode3!!.addTextChangedListener(CodesTextWatcher(mBinding.textCode3!!))
        mBinding.textCode4!!.addTextChangedListener(CodesTextWatcher(mBinding.textCode4!!))
        mBinding.textCode1!!.onFocusChangeListener = focusChangeListener
        mBinding.textCode2!!.onFocusChangeListener = focusChangeListener
        mBinding.textCode3!!.onFocusChangeListener = focusChangeListener
        mBinding.textCode4!!.onFocusChangeListener = focusChangeListener
        val listener = LoginOnKeyListener(mBinding)
        mBinding.textCode1!!.setOnKeyListener(listener)
        mBinding.textCode2!!.setOnKeyListener(listener)
        mBinding.textCode3!!.setOnKeyListener(listener)
        mBinding.textCode4!!.setOnKeyListener(listener)
        mBinding.btnSubmitCode.setOnClickListener { submitCode() }
        // Does nothing unless the four fields together already hold exactly four characters.
        submitCode()
    }


    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only broadcasts from senders holding SmsRetriever.SEND_PERMISSION reach the receiver;
        // registering here and removing it in onStop keeps the two calls paired.
        requireActivity().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        addCountDownTimer()
    }

    override fun onStop() {
        super.onStop()
        // The countdown is cancelled here and goes on from onStart.
        timer?.cancel()
        timer = null
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is caught and printed here.
        try {
            activity?.unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * just submit to server a sms number;
     */
    private fun submitCode() {
        if (isSendingCode)
            return
        // Only the combined length is checked: "4", "8", "2" and an empty fourth field give 3
        // characters and nothing is sent, and with a null sessionId nothing is sent either and the
        // flag stays false.
        val code = (mBinding.textCode1!!.text.toString() +
                mBinding.textCode2!!.text.toString() +
                mBinding.textCode3!!.text.toString() +
                mBinding.textCode4!!.text.toString())
        if (code.length != 4)
            return
        if (sessionId != null) {
            isSendingCode = true
            ApiManager.getInstance().submitCode(code, sessionId, object : ApiCallbacks() {
                override fun submitCode(code: SubmitCode?) {
                    // On error, or with no answer, the user stays on this screen and can type the
                    // code again.
                    if (code == null) {
                        isSendingCode = false
                    } else if (code.isError) {
                        Toast.makeText(requireContext(),
                            resources.getString(R.string.submit_code_error),
                            Toast.LENGTH_LONG).show()
                        isSendingCode = false
                    } else {
                        App.instance.analytics
                            .logEvent("SMS_number_verified")
                        openMainActivity(code)
                    }
                }

                override fun error(throwable: Throwable?) {
                    isSendingCode = false
                }
            })
        }
    }

    /**
     * just open MainActivity;
     */
    private fun openMainActivity(info: SubmitCode) {
        try {
            // Id and token are set before the Realm write, so they stay set even if the
            // transaction fails and its exception is only printed.
            SystemUtils.setId(info.profile.identifier)
            SystemUtils.token = info.profile.sessionToken
            var realm: Realm? = null
            try {
                realm = Realm.getDefaultInstance()
                // Deleting every ProfileEntity before copying the new profile leaves just the
                // signed-in profile stored.
                realm.executeTransaction { r ->
                    r.delete(ProfileEntity::class.java)
                    r.copyToRealmOrUpdate(info.profile)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                realm?.close()
            }
            val intent = Intent(requireContext(), MainActivity::class.java)
            // The login activity is finished right after starting MainActivity, so back does not
            // return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            (activity as LoginSelectorActivity).finish()
        } catch (e: Exception) {

        }
    }

    /**
     * just show timer which leads to resend sms code;
     */
    private fun addCountDownTimer() {
        // 60 seconds in total, one tick per second; after a stop it goes on with the time left.
        timer = object : CountDownTimer(timeLeft, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft = millisUntilFinished
                // With one tick per second, the link replaces the countdown once less than 2001 ms
                // remain; onFinish does nothing, so the link stays. If the timer is stopped this
                // late, the resumed timer shows the link almost at once.
                if (millisUntilFinished < 2001) {
                    val spannableString = SpannableString(resources.getString(R.string.resend_code))
                    spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                    mBinding.textTimer!!.text = spannableString
                    mBinding.textTimer!!.setOnClickListener(resendCode)
                } else {
                    // Removes the resend listener so the text cannot be tapped while the countdown
                    // runs.
                    mBinding.textTimer!!.setOnClickListener(null)
                    val date = Date(millisUntilFinished)
                    val formatter = SimpleDateFormat("mm:ss", Locale.getDefault())
                    // The remaining time is formatted as a UTC date, so the device time zone adds
                    // no offset: 59000 ms gives "00:59".
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    val text = String.format(
                            "%1\$s:  %2\$s;\n%3\$s:  %4\$s",
                        getString(R.string.profile_phone_number),
                            phoneNumber,
                        getString(R.string.login_wait),
                            formatter.format(date))
                    mBinding.textTimer!!.text = text
                }
            }

            override fun onFinish() {}
        }.start()
    }

    /**
     * just return to LoginFragment() to resend sms code;
     */
    private fun startLoginFragment() {
        (activity as LoginSelectorActivity).showLoginFragment()
    }

    override fun onBackPressed() {
        // Pops the host activity's fragment back stack instead of closing the activity.
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Each watcher reads its field's tag as an integer: 1 to 3 move focus to the next field, 4
     * submits, and other numbers do nothing.
     */
    private inner class CodesTextWatcher(private val mEditText: EditText) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Only a field holding exactly one character advances, so a field just cleared by
            // focusChangeListener triggers nothing.
            if (s.length == 1) {
                when (Integer.parseInt(mEditText.tag.toString())) {
                    1 -> mBinding.textCode2!!.requestFocus()
                    2 -> mBinding.textCode3!!.requestFocus()
                    3 -> mBinding.textCode4!!.requestFocus()
                    4 -> submitCode()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    companion object {

        @JvmStatic
        fun newInstance(phoneNumber: String, sessionId: String): PhoneConfirmationFragment {
            val fragment = PhoneConfirmationFragment()
            val args = Bundle()
            args.putString(ARG_PHONE_NUMBER, phoneNumber)
            args.putString(ARG_SESSION_ID, sessionId)
            fragment.arguments = args
            return fragment
        }
    }
}
