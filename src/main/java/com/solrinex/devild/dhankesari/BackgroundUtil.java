/*
 * Paints a RelativeLayout's background with a solid color picked from the device's current local
 * hour, so its shade changes through the day.
 */
package com.solrinex.devild.dhankesari;

import android.graphics.Color;
import android.widget.RelativeLayout;

import java.util.Calendar;

public class BackgroundUtil {

    public static void setBackgroundBasedOnTime(RelativeLayout relativeLayout) {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs 0 to 23 in the default time zone; for example, 15 falls in the 14 to 18
        // band below.
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int backgroundColor;

        // Get the parsed color
        if (currentHour >= 6 && currentHour < 10) {
            backgroundColor = Color.parseColor("#FF6B6B");
        } else if (currentHour >= 10 && currentHour < 14) {
            backgroundColor = Color.parseColor("#0D9237");
        } else if (currentHour >= 14 && currentHour < 18) {
            backgroundColor = Color.parseColor("#495AFF");
        } else if (currentHour >= 18 && currentHour < 20) {
            backgroundColor = Color.parseColor("#800080");
        } else {
            // Covers both 20 to 23 and 0 to 5, the hours no earlier band matches.
            backgroundColor = Color.parseColor("#D80032");
        }

        // Clear existing background to set color
        relativeLayout.setBackground(null);
        relativeLayout.setBackgroundColor(backgroundColor);
    }
}
