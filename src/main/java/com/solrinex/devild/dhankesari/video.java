/*
 * Shows one of two live-draw pages in a WebView, depending on whether the ngl or skm button is
 * tapped. Both addresses come from the ngv and skv intent extras, and each falls back to a fixed
 * page when its extra is absent.
 */
package com.solrinex.devild.dhankesari;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public class video extends AppCompatActivity {
    WebView web;
    String ngv, skv;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        UIUtils.hideNavigationBar(getWindow());
        setContentView(R.layout.activity_video);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_layout), (v, windowInsets) -> {
            int bottomInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            int topInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            v.setPadding(v.getPaddingLeft(), topInset, v.getPaddingRight(), bottomInset);
            return windowInsets;
        });
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());

        ngv = getIntent().getExtras().getString("ngv", "http://www.nagalandlotteries.com/livedraw.php");
        skv = getIntent().getExtras().getString("skv", "http://www.sikkimlotteries.com/livedraw/");

        web = findViewById(R.id.web);
        // JavaScript is turned on once here, before either page loads, because the button handlers
        // only call loadUrl.
        web.getSettings().setJavaScriptEnabled(true);
    }




    /**
     * Loads the ngv page into the same WebView that skm uses, replacing whichever page was
     * showing.
     */
    public void ngl(View view) {
        web.loadUrl(ngv);
    }
    public void skm(View view) {
        web.loadUrl(skv);
    } }
