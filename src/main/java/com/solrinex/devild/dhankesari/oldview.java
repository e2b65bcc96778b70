/*
 * Downloads a PDF from the url extra into a temporary file, then renders its first page into an
 * image that can be dragged and pinch-zoomed. PdfDownload fetches the file off the main thread and
 * records any failure in ex. onPostExecute then either opens the page directly or first shows an
 * interstitial, whose callbacks all end in openPDF. The ad1 flag, read and written through tdb,
 * switches between these two paths: openPDF loads a banner when the flag is false and flips it
 * every time. Touch handling keeps matrix and savedMatrix in step, so each gesture starts from
 * where the last one left off.
 */
package com.solrinex.devild.dhankesari;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class oldview extends AppCompatActivity implements View.OnTouchListener {
    private final String TAG = "pdfact";
    ImageView pdfview;
    Button rs;
    ProgressBar pbar;
    /**
     * pdfFile is one fixed path in the app's files directory. It is cleared before each download
     * and deleted in onDestroy.
     */
    String url; File pdfFile;
    TinyDB tdb;



    private FrameLayout adContainerView;
    private AdView adView;
    private InterstitialAd interstitialAd;
    InterstitialAdListener interstitialAdListener;
    TextView no;
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * The background download sets ex to 1 on any failure, and onPostExecute reads it. Otherwise
     * it stays 0.
     */
    int ex;



    /**
     * matrix is the transform applied to pdfview. savedMatrix is the snapshot taken when a gesture
     * begins, and every move is applied to that snapshot, so moves do not pile up.
     */
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();



    /**
     * ACTION_DOWN enters DRAG, a second finger enters ZOOM, and any finger lifting returns to
     * NONE.
     */
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;

    // Remember some things for zooming
    PointF start = new PointF();
    PointF mid = new PointF();
    /**
     * oldDist is the finger spacing when ZOOM began. It is the divisor for the scale factor.
     */
    float oldDist = 1f;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is set, so this runs ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        tdb= new TinyDB(this);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        UIUtils.hideNavigationBar(getWindow());
        setContentView(R.layout.activity_oldview);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rel), (v, windowInsets) -> {
            int bottomInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            int topInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            v.setPadding(v.getPaddingLeft(), topInset, v.getPaddingRight(), bottomInset);
            return windowInsets;
        });
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        RelativeLayout rootLayout = findViewById(R.id.rel);
        BackgroundUtil.setBackgroundBasedOnTime(rootLayout);

        adContainerView = findViewById(R.id.adView_container3);
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        adContainerView.addView(adView);
        pdfview = findViewById(R.id.pdfview);
        rs=findViewById(R.id.rs);
        pdfview.setOnTouchListener(this);
        // If there is no url extra, the URL is an empty string. The download then fails, and the
        // no view is shown.
        url= getIntent().getExtras().getString("url", "");
        pbar = findViewById(R.id.pbar);
        no = findViewById(R.id.no);
        pbar.getIndeterminateDrawable().setColorFilter(Color.YELLOW,
                android.graphics.PorterDuff.Mode.MULTIPLY);
        // Any leftover tmp.pdf is removed first, so only this download's bytes can be rendered.
        pdfFile =new File(this.getApplicationContext().getFilesDir()+"/tmp.pdf");
        if (pdfFile.exists()) {
            pdfFile.delete();
        }
        new PdfDownload().execute();

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        pdfFile.delete();
    }


    /**
     * Every outcome (load failure, dismissal, or failure to show) ends in the same openPDF call
     * and the same view state, so the page appears whether or not the ad is seen.
     */
    private void interload(){
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,"ca-app-pub-0000000000000000/2222222222", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mInterstitialAd = null;

                try {  openPDF(); } catch (Exception e) { no.setVisibility(View.VISIBLE); }
                pbar.setVisibility(View.GONE);
                pdfview.setVisibility(View.VISIBLE);
                rs.setVisibility(View.GONE); }

            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){ @Override public void onAdDismissedFullScreenContent(){ super.onAdDismissedFullScreenContent();

                    try {openPDF(); } catch (Exception e) { no.setVisibility(View.VISIBLE); }
                    pbar.setVisibility(View.GONE);
                    pdfview.setVisibility(View.VISIBLE);
                    rs.setVisibility(View.GONE); }

                    @Override public void onAdFailedToShowFullScreenContent( AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        try { openPDF(); } catch (Exception e) { no.setVisibility(View.VISIBLE); }
                        pbar.setVisibility(View.GONE);
                        pdfview.setVisibility(View.VISIBLE);
                        rs.setVisibility(View.GONE); }});
                mInterstitialAd.show(oldview.this);
                // The spinner is hidden as soon as the ad is shown. The page itself waits for the
                // dismissal or failure callback.
                pbar.setVisibility(View.GONE); } }); }

    private void openPDF() throws IOException {
        // The ad1 flag alternates with each opening. When it is false, a banner loads and the flag
        // becomes true, so the next download goes through interload. That pass sets it back to
        // false.
        if(!tdb.getBoolean("ad1")){ loadBanner(); tdb.putBoolean("ad1",true);} else{ tdb.putBoolean("ad1",false); }
        pbar.setVisibility(View.GONE); pdfview.setVisibility(View.VISIBLE); rs.setVisibility(View.GONE);
        try (ParcelFileDescriptor fileDescriptor= ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fileDescriptor);
             PdfRenderer.Page page =renderer.openPage(0)) {
        // PdfRenderer measures pages in points, so the bitmap is 2.5 times that size. For example,
        // an A4 page of 595 by 842 points gives a 1487 by 2105 bitmap. Only page 0 is rendered.
        Bitmap bitmap = Bitmap.createBitmap((int) (2.5 * page.getWidth()), (int)(2.5 * page.getHeight()), Bitmap.Config.ARGB_8888);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // The page closes before the renderer, and the renderer before its descriptor, on failure too.
        pdfview.setImageBitmap(bitmap); }

    }

    private class PdfDownload extends AsyncTask<String, Void, String>
    {
        @Override
        protected String doInBackground(String... params)
        {
            URL url = null;
            // A malformed url leaves url null. openStream then throws inside the resource list,
            // and the catch below turns that into ex = 1 as well.
            try { url = new URL(oldview.this.url);}
            catch (MalformedURLException e) {}
            try (BufferedInputStream in = new BufferedInputStream(url.openStream());
                 BufferedOutputStream fout = new BufferedOutputStream(new FileOutputStream(pdfFile))){
                // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                final byte data[] = new byte[1024 * 4];
                int count;
                while ((count = in.read(data)) != -1) {
                    fout.write(data, 0, count); }
                fout.flush();
                fout.close(); }
            catch(Exception e){ ex=1; }
            return null; }
        @Override
        protected void onPreExecute() {
            pbar.setVisibility(View.VISIBLE);
        }
        @Override protected void onPostExecute(String f) {
            // After a good download, a true ad1 sends the flow through the interstitial first;
            // otherwise the page opens directly. On failure, the spinner is hidden and the no view
            // is shown.
            if(ex!= 1){ if(tdb.getBoolean("ad1")){ interload(); }
            else { try { openPDF(); } catch (IOException e) { no.setVisibility(View.VISIBLE); } } }
            else{ pbar.setVisibility(View.GONE); no.setVisibility(View.VISIBLE); }
        }

        @Override
        protected void onProgressUpdate(Void... values) { }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // setImageMatrix only takes effect with the MATRIX scale type.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        dumpEvent(event);
        // Handle touch events here...
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Starting from the view's current matrix keeps the earlier pan and zoom as the
                // base for this gesture.
                matrix.set(view.getImageMatrix());
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // A spacing of 5 pixels or less is ignored, so a near-zero oldDist never becomes
                // the divisor.
                if (oldDist > 5f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y); // create the transformation in the matrix of points
                } else if (mode == ZOOM) {
// pinch zooming
                    float newDist = spacing(event);
                    if (newDist > 5f) {
                        matrix.set(savedMatrix);
                        // The scale is the ratio of the current spacing to the starting spacing,
                        // applied about the midpoint. Fingers 100 pixels apart that spread to 150
                        // give a scale of 1.5.
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
        }
        view.setImageMatrix(matrix);
        // Returning true consumes the event, so this view keeps receiving the move and up events
        // of the gesture.
        return true;
    }

    /**
     * Straight-line distance between pointers 0 and 1. It is called only on a second finger going
     * down or while in ZOOM, so two pointers are present.
     */
    private float spacing(MotionEvent event) {
        float x = (event.getX(0) - event.getX(1));
        float y = (event.getY(0) - event.getY(1));
        return (float) Math.sqrt( x * x + y * y);
    }

    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }


    /** Show an event in the LogCat view, for debugging */
    private void dumpEvent(MotionEvent event) {
        // The names are indexed by the masked action code, so DOWN is 0 and POINTER_UP is 6.
        String names[] = { "DOWN" , "UP" , "MOVE" , "CANCEL" , "OUTSIDE" ,
                "POINTER_DOWN" , "POINTER_UP" , "7?" , "8?" , "9?" };
        StringBuilder sb = new StringBuilder();
        int action = event.getAction();
        int actionCode = action & MotionEvent. ACTION_MASK;
        sb.append("event ACTION_" ).append(names[actionCode]);
        if (actionCode == MotionEvent. ACTION_POINTER_DOWN
                || actionCode == MotionEvent. ACTION_POINTER_UP) {
            // Shifting the action down gives the index of the pointer that went down or up.
            sb.append("(pid " ).append(
                    action >> MotionEvent. ACTION_POINTER_ID_SHIFT);
            sb.append(")" );
        }
        sb.append("[" );
        for (int i = 0; i < event.getPointerCount(); i++) {
            sb.append("#" ).append(i);
            sb.append("(pid " ).append(event.getPointerId(i));
            sb.append(")=" ).append(( int) event.getX(i));
            sb.append("," ).append(( int) event.getY(i));
            if (i + 1 < event.getPointerCount())
                sb.append(";" );
        }
        sb.append("]" );
        Log.d("Touch Events ---------" , sb.toString());
    }





    /**
     * Loads an adaptive banner into adView, which onCreate already added to its container.
     */
    private void loadBanner(){
        AdRequest adRequest =new AdRequest.Builder().build();
        AdSize adSize =getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest); }

    private AdSize getAdSize(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics= new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive sizes take their width in dp. For example, a 1080 pixel wide screen at density
        // 2.75 gives 392.
        int adWidth = (int)(widthPixels/density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }




}
