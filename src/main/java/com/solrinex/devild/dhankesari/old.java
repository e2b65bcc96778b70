package com.solrinex.devild.dhankesari;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Lists the past year's dates as buttons. Picking one builds three result PDF links and shows the
 * three buttons that open them.
 */
public class old extends AppCompatActivity {
    int shortYear;
    Button but1,but2,but3;
    LinearLayout line;
    ScrollView scl;
    String day,month,url1,url2,url3;
    TextView lineup;
    /**
     * The cutoff is 365 days (31,536,000,000 ms) before the activity is created. lastDate holds the
     * time of the most recently calculated date.
     */
    long lastDate, cutoff=System.currentTimeMillis()-31536000000L;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        UIUtils.hideNavigationBar(getWindow());
        setContentView(R.layout.activity_old);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rel3), (v, windowInsets) -> {
            int bottomInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            int topInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            v.setPadding(v.getPaddingLeft(), topInset, v.getPaddingRight(), bottomInset);
            return windowInsets;
        });
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        RelativeLayout rootLayout = findViewById(R.id.rel3);
        BackgroundUtil.setBackgroundBasedOnTime(rootLayout);
        line=findViewById(R.id.line);
        scl=findViewById(R.id.scl);
        lineup=findViewById(R.id.lineup);
        but1=findViewById(R.id.but1);
        but2=findViewById(R.id.but2);
        but3=findViewById(R.id.but3);
        scl.setVisibility(View.VISIBLE);

        // daysBack is the number of days back from today. It starts at 1, so today is never listed.
        int daysBack=1;
        // getCalculatedDate updates lastDate on each pass. The loop stops once a date is no longer
        // after the cutoff, giving about 365 buttons.
        do { LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            Button b = new Button(this);
            // Ids run 1, 2, 3, and so on.
            b.setId(daysBack);
            String date=getCalculatedDate("dd-MM-yyyy", -daysBack);
            b.setText(date);
            b.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_dark));
            b.setTextColor(Color.WHITE);
            params.setMargins(50, 20, 50, 20);


            line.addView(b, params);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The date on the tapped button, even when the day has changed since the list was built.
                    String date=((Button) v).getText().toString();
                    String[] parts= date.split("-");
                    // Keeps a two-digit year, so 2024 becomes 24. This assumes years from 2000
                    // onward.
                    shortYear=(Integer.parseInt(parts[2])-2000);
                    month=parts[1];
                    day=parts[0];
                    // Clears the date list so that only the chosen date and the three buttons stay
                    // visible.
                    line.removeAllViews();
                    lineup.setText(date);
                    scl.setVisibility(View.GONE);
                    but1.setVisibility(View.VISIBLE);
                    but2.setVisibility(View.VISIBLE);
                    but3.setVisibility(View.VISIBLE);
                    // For 05-03-2024 this gives .../2024/03/ml050324.pdf. The folder uses the
                    // four-digit year and the file name uses the two-digit one.
                    url1="https://keralalotterynow.files.wordpress.com/"+(2000 + shortYear) +"/" +month+"/" +"ml"+day+month+shortYear+".pdf";
                    url2="https://keralalotterynow.files.wordpress.com/"+(2000 + shortYear) +"/" +month+"/" +"dl"+day+month+shortYear+".pdf";
                    url3="https://keralalotterynow.files.wordpress.com/"+(2000 + shortYear) +"/" +month+"/" +"el"+day+month+shortYear+".pdf";
                }
            });
            daysBack+=1;
        } while (lastDate > cutoff);
    }

    /**
     * Returns today shifted by days, formatted with dateFormat. It also stores the resulting time
     * in lastDate, which the loop in onCreate relies on.
     */
    public String getCalculatedDate(String dateFormat, int days) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat(dateFormat);
        cal.add(Calendar.DAY_OF_YEAR, days);
        lastDate=cal.getTimeInMillis();
        return s.format(new Date(cal.getTimeInMillis()));
    }


    /**
     * url1, url2 and url3 stay null until a date is chosen. Their buttons are only shown after that.
     */
    public void bt1(View view) {
        Intent intent= new Intent(old.this,oldview.class );
        intent.putExtra("url", url1);
        startActivity(intent);}
    public void bt2(View view) {
        Intent intent= new Intent(old.this,oldview.class );
        intent.putExtra("url", url2);
        startActivity(intent);}
    public void bt3(View view) {
        Intent intent= new Intent(old.this,oldview.class );
        intent.putExtra("url", url3);
        startActivity(intent);}
}
