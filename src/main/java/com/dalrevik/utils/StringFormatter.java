/*
 * Static helpers that turn prices, durations, distances and timestamps into display strings.
 * Numbers use the locale captured when the class loads, and unit words come from app string
 * resources. Null boxed inputs yield "0" without any unit.
 */
package com.dalrevik.utils;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.apimodels.OrderHistory;
import com.dalrevik.models.OrderEntity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StringFormatter {

    /**
     * Parses timestamps such as "2000-01-31 14:05:00"; one instance is shared by all callers.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Captured once, so a locale change while the process is running is not picked up.
     */
    private static Locale defaultLocale = Locale.getDefault();

    public static String priceFormat(Float value) {
        if (value == null)
            return "0";

        // Keeps a trailing space and no currency, e.g. 12.5f gives "12.50 ".
        return String.format(defaultLocale, "%.2f ", value);
    }

    public static String priceFormat(Double value, OrderEntity orderEntity) {
        if (value == null)
            return "0";

        return String.format(defaultLocale, "%.2f", value) + " " + orderEntity.getCurrencySymbol();
    }

    public static String priceFormat(Double value, OrderHistory orderEntity) {
        if (value == null)
            return "0";

        return String.format(defaultLocale, "%.2f", value) + " " + orderEntity.getCurrencySymbol();
    }

    public static String timeFormat(Integer milis) {
        if (milis == null)
            return "0";

        // Each field subtracts what the larger units already took: 3725000 ms gives 1 h, 62 - 60 =
        // 2 min and 3725 - 3720 = 5 s, shown as "01:02:05".
        return String.format(defaultLocale, "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milis),
                TimeUnit.MILLISECONDS.toMinutes(milis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milis)),
                TimeUnit.MILLISECONDS.toSeconds(milis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milis)));
    }

    public static String timeFormatMinutes(int minutes) {
        return minutes + " " + App.getInstance().getString(R.string.timeMin);
    }

    public static String distanceFormat(Float value) {
        if (value == null)
            return "0";

        // Metres to kilometres with one decimal, e.g. 1530 gives "1.5" plus the distance_measure
        // string.
        Float valueKm = value / 1000;
        return String.format(defaultLocale, "%.1f", valueKm) + " " + App.getInstance().getString(R.string.distance_measure);
    }

    public static String distanceFormat(Double value) {
        if (value == null)
            return "0";

        Double valueKm = value / 1000;
        return String.format(defaultLocale, "%.1f", valueKm) + " " + App.getInstance().getString(R.string.distance_measure);
    }

    public static String distanceFormatKm(double value) {
        return String.format(defaultLocale, "%.1f", value) + " " + App.getInstance().getString(R.string.distance_measure);
    }

    public static int[] splitToComponentTimes(long milliseconds) {
        long seconds = milliseconds / 1000L;
        // Whole seconds only; 3725000 ms splits into {1, 2, 5}.
        int hours = (int) seconds / 3600;
        int remainder = (int) seconds - hours * 3600;
        int mins = remainder / 60;
        remainder = remainder - mins * 60;
        int secs = remainder;

        return new int[]{hours, mins, secs};
    }

    public static String formatDate(String date) {
        Date d;
        String returnDate = "";
        try {
            // If parsing fails, the stack trace is printed and the empty string is returned.
            d = format.parse(date);
            DateFormat dateFormat = DateFormat.getDateInstance();
            returnDate = dateFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnDate;
    }

    public static String formatFloat(float n) {
        int i = (int) n;
        // Whole values drop the decimals: 3.0f gives "3", while 2.5f gives "2.5".
        if (n == i) {
            return String.format(defaultLocale, "%d", i);
        } else {
            return String.format(defaultLocale, "%s", n);
        }
    }

    public static String getFormattedArrivalTime(int arrivalTimeInMinutes) {
        String formatted;

        // Zero or negative times are shown as "1", so no arrival is displayed as 0 minutes.
        if (arrivalTimeInMinutes <= 0) {
            formatted = String.valueOf(1);
        } else {
            formatted = String.valueOf(arrivalTimeInMinutes);
        }

        return formatted;
    }

    public static String getFareDialogTitle(int time, String timeType) {
        // timeType is appended directly after the number with no space.
        return App.getInstance().getString(R.string.fare_estimate_from) + " " + time + timeType;
    }

}
