package util;

import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class ExpiryFormatter {

    /**
     * The order date ("dd/MM/yyyy") plus the duration in days, as "dd MMM yyyy"; "" when there is
     * no readable order date.
     */
    public static String formatExpiry(SharedPreferences prefs, String orderDate, int durationDays) {
        if (orderDate == null || orderDate.trim().isEmpty()) {
            return "";
        }
        try {
            Calendar expiry = Calendar.getInstance();
            expiry.setTime(new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(orderDate.trim()));
            expiry.add(Calendar.DAY_OF_MONTH, durationDays);
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(expiry.getTime());
        } catch (ParseException e) {
            return "";
        }
    }
}
