/*
 * Shows a date-picking dialog and passes the chosen date back to a target fragment as formatted
 * text. Create it with newInstance so its arguments carry a Date. onCreateDialog sets the picker
 * to that date. Pressing OK reads the picker, zero-pads the day and month, and passes a string
 * such as ":   07.03.2024" to sendResult. sendResult calls the target fragment's onActivityResult
 * directly.
 */
package com.dalrevik.activities.login.fragments

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.dalrevik.R
import java.util.Calendar
import java.util.Date

private const val ARG_DATE = "date"
const val EXTRA_DATE = "PickedDate"

class DatePickerFragment : DialogFragment() {

    private var mDatePicker: DatePicker? = null

    /**
     * Builds a separate fragment whose arguments carry the date, so the dialog can read it back in
     * onCreateDialog after being recreated.
     */
    fun newInstance(date: Date): DatePickerFragment {
        val args = Bundle()
        args.putSerializable(ARG_DATE, date)

        val fragment = DatePickerFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the date argument; a fragment created without newInstance has no
        // "date" entry and fails here.
        val date: Date = arguments?.getSerializable(ARG_DATE) as Date


        val calendar = Calendar.getInstance()
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val v = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_date, null)

        mDatePicker = v.findViewById<DatePicker>(R.id.dialog_date_picker)
        mDatePicker?.init(year, month, day, null)

        val currentTime = Calendar.getInstance()
        currentTime.time = date
        currentTime.add(Calendar.MONTH, -4)

        val newTime = currentTime.time
        val startTime = newTime.time

        return AlertDialog.Builder(activity)
                .setView(v)
                .setTitle(R.string.check_date)
                .setPositiveButton(R.string.alert_ok)
                { _, _ ->
                    val y = mDatePicker?.year
                    // DatePicker months run from 0, so March comes back as 2, becomes "3", and is
                    // padded to "03".
                    val m = checkLength((mDatePicker?.month?.plus(1)).toString())
                    val d = checkLength(mDatePicker?.dayOfMonth.toString())
                    // The text is day.month.year after a colon and spaces, for example ":
                    // 07.03.2024" for March 7, 2024.
                    val date = ":   $d.$m.$y"
                    sendResult(Activity.RESULT_OK, date)
                }.create()
    }

    private fun sendResult(resultCode: Int, date: String) {
        // With no target fragment set, the result is dropped silently.
        if (targetFragment == null) {
            return
        }

        val intent = Intent().also {
            it.putExtra(EXTRA_DATE, date)
        }
        targetFragment!!.onActivityResult(targetRequestCode, resultCode, intent)
    }

    /**
     * Pads one-character values with a leading zero, so "7" becomes "07"; "12" is returned as it
     * is.
     */
    private fun checkLength(str: String): String {
        var str = str
        if (str.length < 2) {
            str = "0$str"
        }
        return str
    }

}
