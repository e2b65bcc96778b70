/*
 * Shows how often each digit 0 to 9 appears at one chosen character position across a saved set of
 * draw results. On creation it uses a stored session value to pick one "###"-separated string
 * through TinyDB, splits it into the numbers array, shows the draw count and fills the table for
 * position 0. Each spinner selection then calls updateTableForPosition, which counts digits with
 * countDigitsAtPosition and rebuilds the rows under the header.
 */
package com.solrinex.devild.dhankesari;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

public class first_prize_analysis extends AppCompatActivity {
    TextView numb, marq;
    private TableLayout tableLayout;
    private String[] numbers;
    TinyDB tdb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Lets the layout draw behind the system bars; the insets listener below then pads the
        // root so content stays clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        UIUtils.hideNavigationBar(getWindow());
        setContentView(R.layout.activity_first_prize_analysis);


        View root = findViewById(R.id.root_layout);

        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            int bottomInset = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars()).bottom;
            int topInset = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars()).top;

            // Only top and bottom padding are replaced, so the layout's own left and right padding
            // is kept.
            v.setPadding(v.getPaddingLeft(), topInset, v.getPaddingRight(), bottomInset);
            return insets;
        });

        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        marq = findViewById(R.id.marquee);
        marq.setSelected(true);

        String session = "";
        tdb = new TinyDB(this);
        // The stored pos value picks the session: 1 reads "aa" as Morning, 2 reads "ba" as Day, 3
        // reads "ca" as Evening.
        if (tdb.getInt("pos") == 1) {
            String a = tdb.getString("aa");
            session = " (Morning)";
            // Split data into numbers
            numbers = a.split("###");

        } else if (tdb.getInt("pos") == 2) {
            String b = tdb.getString("ba");
            session = " (Day)";
            // Split data into numbers
            numbers = b.split("###");

        } else if (tdb.getInt("pos") == 3) {
            String c = tdb.getString("ca");
            session = " (Evening)";
            // Split data into numbers
            numbers = c.split("###");

        }

        // The count is the number of split entries; String.split drops trailing empty strings, so
        // a value ending in "###" adds no extra draw.
        String sf = "Number of Draws : " + numbers.length + session;
        numb = findViewById(R.id.numb);
        numb.setText(sf);


        // Initialize table layout
        tableLayout = findViewById(R.id.digitCountTable);

        // Spinner for digit position
        Spinner digitPositionSpinner = findViewById(R.id.digitPositionSpinner);

        // Create adapter for position spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.digit_positions, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        digitPositionSpinner.setAdapter(adapter);

        // Set listener for spinner item selection
        digitPositionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {
                // The spinner index is used directly as the zero-based character index, so the
                // first item counts first characters.
                updateTableForPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // Do nothing here
            }
        });

        // Initialize table with default position (0)
        updateTableForPosition(0);
    }

    /**
     * Rebuilds the table for one character index with ten rows, one per digit; child 0 is kept as
     * the header and later rows are removed first, so repeated selections replace rows instead of
     * appending.
     */
    private void updateTableForPosition(int position) {

        // Analyze numbers at selected position
        int[] digitCounts = countDigitsAtPosition(numbers, position);


        // Remove all rows in the table except the header row
        tableLayout.removeViews(1, tableLayout.getChildCount() - 1);

        // Populate table with counts
        for (int digit = 0; digit < digitCounts.length; digit++) {
            // Create a new row for each digit
            TableRow row = new TableRow(this);

            // Digit column
            TextView digitTextView = new TextView(this);
            digitTextView.setText(String.valueOf(digit));
            digitTextView.setPadding(8, 8, 8, 8);
            digitTextView.setTextSize(18);
            digitTextView.setBackgroundResource(R.drawable.cell_border);

            // Count column
            TextView countTextView = new TextView(this);
            countTextView.setText(String.valueOf(digitCounts[digit]));
            countTextView.setPadding(8, 8, 8, 8);
            countTextView.setTextSize(18);
            countTextView.setBackgroundResource(R.drawable.cell_border);

            // Add views to the row
            row.addView(digitTextView);
            row.addView(countTextView);

            // Add the row to the table
            tableLayout.addView(row);
        }
    }


    // Count digits at each position
    public int[] countDigitsAtPosition(String[] numbers, int position) {
        // Index i of the result holds how many numbers have digit i at the given position.
        int[] digitCounts = new int[10];

        for (String number : numbers) {
            // Entries shorter than position + 1 and non-digit characters are skipped, so the
            // counts can add up to less than the number of draws.
            if (number.length() > position) {
                char character = number.charAt(position);
                if (Character.isDigit(character)) {
                    // Example: with {"4721", "4391", "58"} and position 1, the characters '7', '3'
                    // and '8' each add one, giving counts[3]=1, counts[7]=1 and counts[8]=1.
                    int digit = Character.getNumericValue(character);
                    digitCounts[digit]++;
                }

            }
        }

        return digitCounts;
    }



}
