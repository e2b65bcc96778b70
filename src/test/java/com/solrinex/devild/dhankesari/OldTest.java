/*
 * Checks the past-results screen that the launcher opens, and the time-based background it uses.
 * The day list is read from the activity's line of buttons. A click on the first day fills the
 * header and shows three session buttons, and each session button starts the PDF viewer with a URL
 * built from that day's date. The background test moves the JVM's default time zone so the current
 * local hour lands on each sampled hour, then puts the zone back.
 */
package com.solrinex.devild.dhankesari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class OldTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherStartsPastResults() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(old.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void pickingADayOpensItsThreeResults() {
        old activity = Robolectric.buildActivity(old.class).setup().get();
        LinearLayout line = activity.findViewById(R.id.line);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -1);
        String yesterday = new SimpleDateFormat("dd-MM-yyyy").format(day.getTime());
        // There is one button per day for a year back, so 365 or 366 depending on a leap day, and
        // the first one is yesterday.
        assertTrue(line.getChildCount() >= 365 && line.getChildCount() <= 366);
        assertEquals(yesterday, ((Button) line.getChildAt(0)).getText().toString());

        line.getChildAt(0).performClick();
        assertEquals(yesterday, ((TextView) activity.findViewById(R.id.lineup)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.scl).getVisibility());
        String[] dmy = yesterday.split("-");
        // For a day dd-MM-yyyy the folder ends in yyyy/MM/ and the file is ddMMyy.pdf, prefixed by
        // ml, dl or el for the three sessions in button order.
        String folder = "https://keralalotterynow.files.wordpress.com/" + dmy[2] + "/" + dmy[1] + "/";
        String file = dmy[0] + dmy[1] + dmy[2].substring(2) + ".pdf";
        int[] buttons = {R.id.but1, R.id.but2, R.id.but3};
        String[] sessions = {"ml", "dl", "el"};
        for (int i = 0; i < 3; i++) {
            View button = activity.findViewById(buttons[i]);
            assertEquals(View.VISIBLE, button.getVisibility());
            button.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(oldview.class.getName(), started.getComponent().getClassName());
            assertEquals(folder + sessions[i] + file, started.getStringExtra("url"));
        }
    }

    @Test
    public void backgroundFollowsTheHour() {
        // Each pair is a local hour and the expected ARGB colour. Hours on both sides of each
        // change are sampled, and hours 20, 0 and 5 share one colour.
        int[][] bands = {{5, 0xFFD80032}, {6, 0xFFFF6B6B}, {9, 0xFFFF6B6B}, {10, 0xFF0D9237},
                {14, 0xFF495AFF}, {18, 0xFF800080}, {20, 0xFFD80032}, {0, 0xFFD80032}};
        TimeZone zone = TimeZone.getDefault();
        try {
            for (int[] band : bands) {
                // A zone whose offset from UTC puts the local hour at band[0].
                int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
                // The offset is in milliseconds: with UTC at hour 22, band hour 5 gives an offset
                // of -17 hours, so local time reads 5.
                TimeZone.setDefault(new SimpleTimeZone((band[0] - utcHour) * 3600000, "band"));
                RelativeLayout layout = new RelativeLayout(app);
                BackgroundUtil.setBackgroundBasedOnTime(layout);
                assertEquals("hour " + band[0], band[1], ((ColorDrawable) layout.getBackground()).getColor());
            }
        } finally {
            // The default zone is JVM-wide, so it is restored even when an assertion fails;
            // otherwise later tests would run in the last band's zone.
            TimeZone.setDefault(zone);
        }
    }
}
