/*
 * Shows an offer image fetched from a URL passed in the launching intent, with a button that opens
 * a second passed link. onCreate reads the extras o1 (image URL) and o2 (link), then starts
 * ImageDownload. The download runs on a background thread and hands its result to onPostExecute
 * through the shared bmp and ex fields. offer(View) opens o2 with an ACTION_VIEW intent.
 */
package com.solrinex.devild.dhankesari;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import java.io.InputStream;
import java.net.URL;

public class offer extends AppCompatActivity {
Button b1;
    String o1, o2;
    ImageView offimg;
    ProgressBar pbar;
    Bitmap bmp;
    TextView txt;
    int ex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        UIUtils.hideNavigationBar(getWindow());
        setContentView(R.layout.activity_offer);
        View root = findViewById(R.id.rel2);

        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            int bottomInset = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars()).bottom;
            int topInset = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars()).top;

            v.setPadding(v.getPaddingLeft(), topInset, v.getPaddingRight(), bottomInset);
            return insets;
        });

        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        RelativeLayout rl = findViewById(R.id.rel2);
        BackgroundUtil.setBackgroundBasedOnTime(rl);

        offimg = findViewById(R.id.offim);
        pbar = findViewById(R.id.pbar);
        b1 = findViewById(R.id.b1);
        txt = findViewById(R.id.txt);
        // A missing extra falls back to "none", which new URL rejects, so the download fails and
        // the error text is shown.
        o1 = getIntent().getExtras().getString("o1","none");
        o2 = getIntent().getExtras().getString("o2","none");
        new ImageDownload().execute();
    }
    private class ImageDownload extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            try {


                URL myFileUrl = new URL(o1);

                // This runs inside doInBackground, off the main thread, because Android does not
                // allow network I/O on the UI thread.
                InputStream is = myFileUrl.openConnection().getInputStream();

               bmp = BitmapFactory.decodeStream(is);
               is.close();

            } catch (Exception e) {
                // Any failure, from a bad URL to a network or stream error, only sets this flag;
                // onPostExecute reads it on the main thread.
                ex = 1;
            }


            return null;
        }


        @Override
        protected void onPostExecute(String result) {

            // ex starts at 0, so a run counts as a success whenever it never reached the catch
            // block.
            if (ex != 1) {

                pbar.setVisibility(View.GONE);
                offimg.setImageBitmap(bmp);
b1.setVisibility(View.VISIBLE);
            } else {
                txt.setVisibility(View.VISIBLE);
                pbar.setVisibility(View.GONE);
            }


        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the progress bar is visible for
            // the whole fetch.
            pbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
    public void offer(View v){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(o2));
        startActivity(intent);
    }
}
