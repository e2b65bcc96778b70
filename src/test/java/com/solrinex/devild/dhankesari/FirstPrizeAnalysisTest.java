/*
 * Checks the first-prize analysis screen against numbers stored in the default preferences. Each
 * test writes a session position and a "###"-separated list of draws, starts the activity, and
 * reads the texts it builds. The draw-count line is checked for each of the three sessions. The
 * digit table is checked at the default position and again after a spinner change.
 */
package com.solrinex.devild.dhankesari;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstPrizeAnalysisTest {

    /**
     * commit writes synchronously, so the activity sees "pos" and the list when setup creates it.
     */
    private static first_prize_analysis open(int pos, String key, String numbers) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("pos", pos).putString(key, numbers).commit();
        return Robolectric.buildActivity(first_prize_analysis.class).setup().get();
    }

    @Test
    public void eachSessionCountsItsOwnDraws() {
        String[] keys = {"aa", "ba", "ca"};
        String[] sessions = {" (Morning)", " (Day)", " (Evening)"};
        for (int pos = 1; pos <= 3; pos++) {
            // Each draw takes 5 digits plus a 3-character separator, so 8 * pos + 5 keeps pos + 1
            // draws: pos 1 keeps 13 characters, which is two draws.
            String numbers = "12345###67890###11111###22222".substring(0, 8 * pos + 5);
            TextView numb = open(pos, keys[pos - 1], numbers).findViewById(R.id.numb);
            assertEquals("Number of Draws : " + (pos + 1) + sessions[pos - 1], numb.getText().toString());
        }
    }

    @Test
    public void tableCountsDigitsAtTheChosenPosition() {
        // Split on "###" this gives "123", "183", "7X" and "A9"; at position 0 the digits are 1, 1
        // and 7.
        first_prize_analysis activity = open(1, "aa", "123###183###7X###A9");
        TableLayout table = activity.findViewById(R.id.digitCountTable);
        // Position 0: the 'A' is not a digit.
        assertCounts(table, 0, 2, 0, 0, 0, 0, 0, 1, 0, 0);

        Spinner spinner = activity.findViewById(R.id.digitPositionSpinner);
        spinner.setSelection(2);
        // The spinner's selection reaches its listener through the main looper, so the table only
        // updates once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2: "7X" and "A9" are too short.
        assertCounts(table, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0);
    }

    private static void assertCounts(TableLayout table, int... counts) {
        // Eleven rows: the first is skipped, and rows 1 to 10 hold digits 0 to 9 with their
        // counts.
        assertEquals(11, table.getChildCount());
        for (int digit = 0; digit < 10; digit++) {
            TableRow row = (TableRow) table.getChildAt(digit + 1);
            assertEquals(String.valueOf(digit), ((TextView) row.getChildAt(0)).getText().toString());
            assertEquals(String.valueOf(counts[digit]), ((TextView) row.getChildAt(1)).getText().toString());
        }
    }
}
