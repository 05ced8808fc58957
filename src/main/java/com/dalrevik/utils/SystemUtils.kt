/*
 * Reads and writes app-wide settings and gathers device facts, and it also holds small formatting
 * and validation helpers. Stored values share one private preferences file, named by PREF_NAME,
 * through App.instance. Network, battery, SIM country and Wi-Fi signal values come from Android
 * system services. Phone numbers are parsed and checked with libphonenumber. The review and
 * location-dialog helpers keep their state in the same preferences file, so a value stays in place
 * across launches until it is overwritten.
 */
package com.dalrevik.utils

import android.content.Context
import android.content.Context.BATTERY_SERVICE
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.PackageManager.GET_ACTIVITIES
import android.content.res.Configuration
import android.location.Location
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.dalrevik.App
import com.dalrevik.R
import com.google.firebase.iid.FirebaseInstanceId

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

import java.util.Locale

@Suppress("NAME_SHADOWING")
object SystemUtils {

    /**
     * Key names inside the PREF_NAME preferences file. Every getter and setter below reads or
     * writes that one file.
     */
    private const val ID = "ID"
    private const val TOKEN = "TOKEN"
    private const val IS_PAYMENT_METHOD_ASKED = "IS_PAYMENT_METHOD_ASKED"
    private const val PREF_NAME = "com.dalrevik"
    private const val KEY_LAST_KNOWN_LATITUDE = "KEY_LAST_KNOWN_LATITUDE"
    private const val KEY_LAST_KNOWN_LONGITUDE = "KEY_LAST_KNOWN_LONGITUDE"
    private const val KEY_LAST_REVIEW_CHECK_TIME = "KEY_LAST_REVIEW_CHECK_TIME"
    private const val KEY_LOCATION_USAGE_DIALOG_WAS_SHOWN = "KEY_LOCATION_USAGE_DIALOG_WAS_SHOWN"

    /**
     * Setting null deletes the key rather than storing a null string, so the getter then falls
     * back to its null default.
     */
    @JvmStatic
    var token: String?
        get() =
            App.instance
                .getSharedPreferences(PREF_NAME, MODE_PRIVATE)
                .getString(TOKEN, null)
        set(token) =
            App.instance
                .getSharedPreferences(PREF_NAME, MODE_PRIVATE)
                .edit()
                .apply {
                    if (token == null) remove(TOKEN)
                    else putString(TOKEN, token)
                }
                .apply()

    /**
     * Writes asynchronously with apply(). getId still sees the new value at once, because it reads
     * the same in-memory preferences file.
     */
    @JvmStatic
    fun setId(id: Int) =
        App.instance
            .getSharedPreferences(PREF_NAME, MODE_PRIVATE)
            .edit()
            .putInt(ID, id)
            .apply()

    /**
     * Reads the same file through the given context and returns 0 when no id was ever stored.
     */
    fun getId(context: Context): Int =
        context
            .getSharedPreferences(PREF_NAME, MODE_PRIVATE)
            .getInt(ID, 0)

    fun isPaymentMethodAsked(): Boolean =
        App.instance
            .getSharedPreferences(PREF_NAME, MODE_PRIVATE)
            .getBoolean(IS_PAYMENT_METHOD_ASKED, false)

    fun setPaymentMethodAsked(isShown: Boolean) =
        App.instance
            .getSharedPreferences(PREF_NAME, MODE_PRIVATE)
            .edit()
            .putBoolean(IS_PAYMENT_METHOD_ASKED, isShown)
            .apply()

    /**
     * Returns the manifest versionCode of this app, or 0 if the package lookup fails.
     */
    @JvmStatic
    fun appVersion(): Int {
        val context = App.instance
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Returns "WIFI", "2G", "3G" or "4G" for a connected network. It returns "?" for a connected
     * network of any other type or mobile subtype, and "-" when there is no connected active
     * network.
     */
    @JvmStatic
    fun getNetworkClass(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) return "WIFI"
            else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                return when (networkInfo.subtype) {
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_IDEN,
                    TelephonyManager.NETWORK_TYPE_EDGE -> "2G"

                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_UMTS -> "3G"

                    TelephonyManager.NETWORK_TYPE_LTE -> "4G"

                    else -> "?"
                }
            }
            // Reached for connected networks that are neither Wi-Fi nor mobile, such as Ethernet.
            return "?"
        }

        return "-"
    }

    /**
     * Returns the RSSI in dBm of the current Wi-Fi connection, as reported by WifiManager.
     */
    @JvmStatic
    fun getNetworkSignalLevel(context: Context): Int {
        val wifiManager: WifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo: WifiInfo = wifiManager.connectionInfo
         return wifiInfo.rssi + 0
    }

    @JvmStatic
    val deviceId: String
        get() {
            // Returns the Firebase installation id, not a hardware identifier.
            val instanceID = FirebaseInstanceId.getInstance()
            val id = instanceID.id
            return id
        }

    /**
     * Returns the battery charge as a percentage, using the capacity property on API 23 and above.
     */
    @JvmStatic
    fun getBatteryLevel(context: Context): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val bm: BatteryManager? = context.getSystemService(BATTERY_SERVICE) as BatteryManager?
            bm!!.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        } else {
            // With a null receiver, registerReceiver only returns the last sticky battery
            // broadcast and registers nothing. For example, level 45 with scale 50 gives 45 / 50.0
            // * 100 = 90.
            val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val batteryStatus: Intent? = context.registerReceiver(null, iFilter)
            val level: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            (level / scale.toFloat() * 100).toInt()
        }

    @JvmStatic
    fun osVersion(): String =
        "${Build.VERSION.SDK_INT}"

    /**
     * Avoids repeating the brand. Manufacturer "Acme" with model "Acme X1" gives "Acme X1", and
     * model "X1" gives "Acme X1" too.
     */
    @JvmStatic
    fun deviceModel(): String {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL

        return if (model.startsWith(manufacturer))
            model
        else
            "$manufacturer $model"
    }

    /**
     * Takes a package name, which must be non-null. It returns false only when the package manager
     * does not know that package.
     */
    fun appInstalledOrNot(uri: String?): Boolean {
        val pm: PackageManager = App.instance.packageManager
        return try {
            pm.getPackageInfo(uri!!, GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    }

    /**
     * Null and empty strings return false before the regex runs.
     */
    fun isValidEmail(email: String?): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    @JvmStatic
    fun Log(s: String?) {
        val st = Thread.currentThread().stackTrace
        val frame = st[3]
    }

    /**
     * Returns the international dialing prefix, such as "+44", for the SIM country. When no
     * country matches it returns an empty string.
     */
    @JvmStatic
    fun getCountryCode(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        var countryCodeValue: String = tm.simCountryIso.toUpperCase(Locale.ROOT)

        // Falls back to the first configured locale's country when the SIM reports no country, for
        // example when no SIM is present.
        if (countryCodeValue == "") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val configuration: Configuration = context.resources.configuration
                countryCodeValue  = configuration.locales[0].country
            } else {
                countryCodeValue  = Locale.getDefault().country
            }
        }

        // Each entry is read as "dialingCode,ISO", with code[0] as the digits and code[1] as the
        // region. For example, "44,GB" matches SIM value "GB" and returns "+44".
        val countryCodes: Array<String> = context.resources.getStringArray(R.array.country_codes)

        for (countryCode: String in countryCodes) {
            val code = countryCode.split(",".toRegex()).toTypedArray()

            // The trims strip whitespace and control characters from both sides. The comparison is
            // case-sensitive, which is why the SIM value was uppercased.
            if (code[1].trim { it <= ' ' } == countryCodeValue.trim { it <= ' ' }) {
                return "+" + code[0]
            }
        }
        return ""

    }

    /**
     * Converts using the display density. At density 2.0, 16dp becomes 32f.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Float {
        val r = App.instance.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            r.displayMetrics
        )
    }

    /**
     * Returns the top-left corner of the view as [x, y] in screen pixels. It gives [0, 0] if the
     * view is not attached.
     */
    fun getViewCoordinatesOnScreen(view: View): IntArray {
        val position = IntArray(2)
        view.getLocationOnScreen(position)
        return position
    }

    /**
     * Formats the number in international style, using the region from the default_region string
     * resource when the number has no country prefix. If parsing fails, it returns the input
     * unchanged.
     */
    @JvmStatic
    fun formatPhoneNumber(context: Context?, number: String): String {
        val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(context)
        return try {
            val phone: Phonenumber.PhoneNumber = phoneUtil.parse(number, App.instance.getString(R.string.default_region))
            phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            e.printStackTrace()
            number
        }
    }


    /**
     * Checks the number against the SIM's country. Any parse failure, including a null input,
     * counts as invalid.
     */
    @JvmStatic
    fun isValidNumber(phone: String?): Boolean {
        var parsedNumber: Phonenumber.PhoneNumber? = null

        val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(App.instance)
        val tm: TelephonyManager? = App.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCodeValue = tm!!.simCountryIso


        // The Locale constructor uppercases the country, so a SIM ISO of "gb" becomes "GB".
        val loc = Locale("", countryCodeValue)
        try {
            // The parser expects a two-letter region code
            parsedNumber = phoneUtil.parse(phone, loc.country)
        } catch (e: NumberParseException) {
            e.printStackTrace()
            return false
        }

        return phoneUtil.isValidNumber(parsedNumber)
    }

    /**
     * SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
     */
    @JvmStatic
    fun showKeyboard() {
        (App.instance.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Builds a fresh Location each time from the saved coordinates. It gives 0.0, 0.0 when nothing
     * has been saved yet.
     */
    @JvmStatic
    val lastKnownLocation: Location
        get() {
            val preferences = App.instance.getSharedPreferences(PREF_NAME, MODE_PRIVATE)
            val location: Location = Location("shared").apply {
                latitude = preferences.getFloat(KEY_LAST_KNOWN_LATITUDE, 0.0f).toDouble()
                longitude = preferences.getFloat(KEY_LAST_KNOWN_LONGITUDE, 0.0f).toDouble()
            }
            return location
        }

    @JvmStatic
    fun updateLastKnownLocation(location: Location) {
        App.instance.getSharedPreferences(PREF_NAME, MODE_PRIVATE)
                .edit()
                .apply {
                    // Coordinates are stored as Float, so they keep only about seven significant
                    // digits. That is roughly meter-level precision, and a read returns the
                    // rounded value.
                    putFloat(KEY_LAST_KNOWN_LATITUDE, location.latitude.toFloat())
                    putFloat(KEY_LAST_KNOWN_LONGITUDE, location.longitude.toFloat())
                }
                .apply()
    }

    /**
     * On the very first read this stores the current time. The three-day wait for a review prompt
     * therefore starts at the first check, not at install.
     */
    private val lastReviewShowTime: Long
        get() {
            val preferences = App.instance.getSharedPreferences(PREF_NAME, MODE_PRIVATE)
            if (!preferences.contains(KEY_LAST_REVIEW_CHECK_TIME)) setLastReviewShowTime(System.currentTimeMillis())
            return preferences.getLong(KEY_LAST_REVIEW_CHECK_TIME, System.currentTimeMillis())
        }

    private fun setLastReviewShowTime(time: Long) {
        App.instance.getSharedPreferences(PREF_NAME, MODE_PRIVATE)
                .edit()
                .apply { putLong(KEY_LAST_REVIEW_CHECK_TIME, time) }
                .apply()
    }

    /**
     * The limit 1000 * 60 * 60 * 24 * 3 = 259,200,000 ms is three days and fits in an Int. When it
     * returns true it also resets the timer, so the next true comes three days later.
     */
    fun isShowInAppReview() =
            if (System.currentTimeMillis() - lastReviewShowTime > 1000 * 60 * 60 * 24 * 3) {
                setLastReviewShowTime(System.currentTimeMillis())
                true
            } else false

    fun getIsLocationUsageDialogWasShown(): Boolean =
            App.instance.getSharedPreferences(PREF_NAME, MODE_PRIVATE)
                    .getBoolean(KEY_LOCATION_USAGE_DIALOG_WAS_SHOWN, false)

    fun setIsLocationUsageDialogWasShown(newValue: Boolean) =
            App.instance.getSharedPreferences(PREF_NAME, MODE_PRIVATE)
                    .edit()
                    .putBoolean(KEY_LOCATION_USAGE_DIALOG_WAS_SHOWN, newValue)
                    .apply()

    /**
     * Stays true until setIsLocationUsageDialogWasShown(true) has been called.
     */
    fun isShowLocatinUsageDialog() = !getIsLocationUsageDialogWasShown()

    /**
     * Underlines the whole terms string. The same pattern follows for the registration and avatar
     * strings.
     */
    val underLinedText: SpannableString
        @JvmStatic
        get() {
            val content = App.instance.getResources().getString(R.string.termsAndCond)
            val spanString = SpannableString(content)
            // Span flags of 0 make the span default to exclusive-exclusive, so text inserted at
            // either edge is not underlined.
            spanString.setSpan(UnderlineSpan(), 0, content.length, 0)

            return spanString
        }

    val underLinedRegistrationText: SpannableString
        @JvmStatic
        get() {
            val content = App.instance.getResources().getString(R.string.registration)
            val spanString = SpannableString(content)
            spanString.setSpan(UnderlineSpan(), 0, content.length, 0)

            return spanString
        }

    val underLinedAvatarText: SpannableString
        @JvmStatic
        get() {
            val content = App.instance.getResources().getString(R.string.loading_avatar)
            val spanString = SpannableString(content)
            spanString.setSpan(UnderlineSpan(), 0, content.length, 0)

            return spanString
        }
}
