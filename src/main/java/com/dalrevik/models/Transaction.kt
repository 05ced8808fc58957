/*
 * Models a transaction list response: an error flag, a code, a description, a header and a list of
 * entries. Each entry keeps its raw server fields as strings, and its helper methods turn them
 * into display text with fallbacks for missing values. Entries sort by their Unix-second timestamp
 * through compareTo. Two Double rounding extensions sit beside the class, and value() uses the
 * two-decimal one.
 */
package com.dalrevik.models

import com.dalrevik.App
import com.dalrevik.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class Transaction {
    var isError : Boolean = false
    var code: Int = 0
    var description: String? = null
    var data: List<DataBean>? = null
    var headerText: String? = null
    class DataBean : Comparable<DataBean> {
        var type: String? = null
        var currencySymbol: String? = null
        var transactionValue: String? = null
        var date: String? = null
        var timestamp: String? = null
        var icon: String? = null
        var comment: String? = null
        var referencePhone: String? = null
        var referredPhone: String? = null
        var orderId: Int? = null
        var orderIdDriver: Int? = null
        private var orderAddressStart: String? = null
        private var orderAddressFinish: String? = null
        var locale: String? = null
        var currencyCode:String?=null


        fun time(): String {
            // The timestamp holds Unix seconds, and Date needs milliseconds. For example,
            // "1700000000" becomes 1700000000000. A null or non-numeric timestamp throws here.
            val timestamp = (timestamp!!.toLong()*1000)
            val dateTime = Date(timestamp)
            val cal = Calendar.getInstance()
            val tz: TimeZone = cal.getTimeZone() //get your local time zone.
            // The output follows the device's default locale and the calendar's default time zone.
            val dateFormat = SimpleDateFormat("dd/MM/yy HH:mm:ss", Locale.getDefault())
            dateFormat.setTimeZone(tz);
            return dateFormat.format(dateTime)

        }

        /**
         * Both a null and an empty start address display as "-".
         */
        fun start(): String {
            return if (orderAddressStart == null) {
                "-"
            } else if (orderAddressStart!!.isEmpty()) {
                "-"
            } else {
                orderAddressStart!!
            }
        }

        fun finish(): String {
            return if (orderAddressFinish == null) {
                // This needs the App singleton to be initialized, because the fallback is a
                // localized string resource.
                App.instance.getString(R.string.address_in_city_hint)
            } else if (orderAddressFinish!!.isEmpty()) {
                App.instance.getString(R.string.address_in_city_hint)
            } else {
                orderAddressFinish!!
            }
        }

        fun value(): String {
            if (transactionValue == null) return "-"
            else{
                // Only non-negative numbers get a "+", and negatives keep their own sign. For
                // example, "12.345" gives "+12.35", "-3" gives "-3.0", and "" gives "-".
                // Non-numeric text throws NumberFormatException.
                val c =
                    (if (transactionValue!!.isEmpty() || transactionValue!!.toDouble()<0) "" else "+") + (if (transactionValue!!.isEmpty()) "-" else transactionValue!!.toDouble().roundTo2DecimalPlaces())
                return "$c $currencySymbol"

            }
        }

        /**
         * Compares the Unix-second timestamps, so the order is chronological.
         */
        override fun compareTo(other: DataBean): Int {
            if (time()==null||other.time()==null) return 0
            return timestamp!!.toLong().compareTo(other.timestamp!!.toLong())
        }

    }
}


fun Double.roundTo2DecimalPlaces(): Double {
    // BigDecimal(double) keeps the exact binary value, so HALF_UP applies to that value. For
    // example, 2.675 is stored slightly below itself and rounds to 2.67.
    return BigDecimal(this).setScale(2, RoundingMode.HALF_UP).toDouble()
}

fun Double.roundTo1DecimalPlaces(): Double {
    return BigDecimal(this).setScale(1, RoundingMode.HALF_UP).toDouble()
}
