/*
 * Checks the PDF result viewer: it downloads the URL it is given, renders the page into an image
 * view, flips a stored ad flag on each opening, shows an error view on failure, and pans or zooms
 * the page by touch. Each test writes its files to the app's cache and passes them as file URLs.
 * The download runs inline, and open idles the main looper so the result is delivered.
 */
package com.solrinex.devild.dhankesari;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class OldviewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String pdfUrl;

    @Before
    public void writeOnePagePdf() throws Exception {
        // The download runs as soon as it is started; its result still goes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File file = new File(app.getCacheDir(), "result.pdf");
        try (PDDocument document = new PDDocument()) {
            // The page is 200 by 100 points, and the filled rectangle covers x 50 to 150 and y 25
            // to 75 in black, the default fill colour.
            PDPage page = new PDPage(new PDRectangle(200, 100));
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.addRect(50, 25, 100, 50);
                content.fill();
            }
            document.save(file);
        }
        pdfUrl = file.toURI().toURL().toString();
    }

    private oldview open(String url) {
        oldview activity = Robolectric.buildActivity(oldview.class,
                new Intent(app, oldview.class).putExtra("url", url)).setup().get();
        // Without this idle, the posted download result would not reach the views and the page
        // would still be loading.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void assertPageShown(oldview activity) {
        assertEquals(View.GONE, activity.findViewById(R.id.pbar).getVisibility());
        ImageView pdfview = activity.findViewById(R.id.pdfview);
        assertEquals(View.VISIBLE, pdfview.getVisibility());
        Bitmap page = ((BitmapDrawable) pdfview.getDrawable()).getBitmap();
        // The bitmap is 2.5 times the page size in points: 200 by 100 becomes 500 by 250.
        assertEquals(500, page.getWidth());
        assertEquals(250, page.getHeight());
        // Pixel (250, 125) maps to page point (100, 50), inside the rectangle. Pixel (10, 10) maps
        // to (4, 4), outside it, so it must not be opaque black.
        assertEquals(0xFF000000, page.getPixel(250, 125));
        assertNotEquals(0xFF000000, page.getPixel(10, 10));
    }

    @Test
    public void pageShowsAndOpensAlternateBetweenBannerAndInterstitial() {
        TinyDB tdb = new TinyDB(app);
        assertPageShown(open(pdfUrl));
        // Preferences start empty in each test, so the flag reads false before the first opening;
        // the first open sets it and the second clears it.
        assertTrue(tdb.getBoolean("ad1"));
        assertPageShown(open(pdfUrl));
        assertFalse(tdb.getBoolean("ad1"));
    }

    @Test
    public void unreadableUrlOrFileThatIsNoPdfShowsNo() throws Exception {
        // A missing file fails the download, so the spinner must be hidden and "no" shown.
        oldview activity = open("file:/nonexistent/result.pdf");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pbar).getVisibility());

        // An HTML page downloads fine but is not a PDF, and must end the same way as a missing
        // file.
        File page = new File(app.getCacheDir(), "error.html");
        Files.write(page.toPath(), "<html>Not found</html>".getBytes(StandardCharsets.UTF_8));
        activity = open(page.toURI().toURL().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pbar).getVisibility());
    }

    @Test
    public void dragPansAndPinchZooms() {
        ImageView pdfview = open(pdfUrl).findViewById(R.id.pdfview);
        pdfview.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The matrix is copied after the first touch, so only the drag's change is compared.
        Matrix expected = new Matrix(pdfview.getImageMatrix());
        pdfview.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 120));
        // Dragging from (100, 100) to (130, 120) must move the page by exactly (30, 20).
        expected.postTranslate(30, 20);
        assertMatrix(expected, pdfview.getImageMatrix());

        pdfview.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 120));
        pdfview.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The reference is taken before the second finger comes down, so the pointer-down itself
        // must not change the matrix.
        expected.set(pdfview.getImageMatrix());
        pdfview.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN, 100, 100, 200, 100));
        pdfview.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        // The fingers start 100 apart at x 100 and 200, with midpoint 150. Moving them to 50 and
        // 250 makes them 200 apart, so the scale is 2 about (150, 100).
        expected.postScale(2, 2, 150, 100);
        assertMatrix(expected, pdfview.getImageMatrix());
    }

    private static void assertMatrix(Matrix expected, Matrix actual) {
        float[] want = new float[9];
        float[] got = new float[9];
        expected.getValues(want);
        actual.getValues(got);
        // All nine matrix values are compared with a tolerance of 0.001 to absorb float rounding.
        assertArrayEquals(want, got, 0.001f);
    }

    /** A touch event with one pointer per (x, y) pair. */
    private static MotionEvent touch(int action, float... xy) {
        // An odd trailing value in xy is ignored, and pointer ids run from 0 to count minus 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // A pointer-down must carry the index of the finger going down. The last pointer is
            // the new one, so two pointers give index 1.
            action |= (count - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        }
        // Down and event times are 0, x and y precision are 1, and meta state, buttons, device,
        // edge flags, source and flags are all 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
