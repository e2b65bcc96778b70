/*
 * Checks three simpler screens. The offer screen loads an image from its "o1" extra and opens its
 * "o2" link. The live draw screen loads one of two pages in a WebView from its two buttons. The
 * terms screen shows its text. Image files are written to the cache and passed as file URLs, and
 * the offer image load runs inline with its result delivered by idling the main looper.
 */
package com.solrinex.devild.dhankesari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The offer, live draw and terms screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private offer openOffer(String image) {
        // This is set before the activity is built, so a load started during setup runs at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        offer activity = Robolectric.buildActivity(offer.class, new Intent(app, offer.class)
                .putExtra("o1", image).putExtra("o2", "https://example.com/offer")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void offerShowsItsImageAndOpensItsLink() throws Exception {
        File png = new File(app.getCacheDir(), "offer.png");
        // A blank 30 by 20 PNG; the shown bitmap must keep exactly these sizes, and the progress
        // bar must end up hidden.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        offer activity = openOffer(png.toURI().toURL().toString());
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.offim)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());
        assertEquals(View.GONE, activity.findViewById(R.id.pbar).getVisibility());

        activity.findViewById(R.id.b1).performClick();
        // The link opens through a plain view intent whose data is the o2 URI.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/offer"), view.getData());
    }

    @Test
    public void unreadableOfferShowsTxt() {
        // A missing file fails the load: the "txt" view shows and the link button b1 is hidden.
        offer activity = openOffer("file:/nonexistent/offer.png");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.b1).getVisibility());
    }

    private static void loadBoth(video activity, String... urls) {
        WebView web = activity.findViewById(R.id.web);
        // JavaScript must be on, and each button click then replaces the last loaded URL.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        activity.findViewById(R.id.ngl).performClick();
        assertEquals(urls[0], shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.skm).performClick();
        assertEquals(urls[1], shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void liveDrawLoadsEachPage() {
        loadBoth(Robolectric.buildActivity(video.class, new Intent(app, video.class)
                        .putExtra("ngv", "https://example.com/n").putExtra("skv", "https://example.com/s"))
                .setup().get(), "https://example.com/n", "https://example.com/s");
        // With no "ngv" or "skv" extras, only an unrelated one, the screen falls back to two fixed
        // live-draw pages.
        loadBoth(Robolectric.buildActivity(video.class, new Intent(app, video.class).putExtra("other", 1))
                        .setup().get(), "http://www.nagalandlotteries.com/livedraw.php",
                "http://www.sikkimlotteries.com/livedraw/");
    }

    @Test
    public void termsShowsItsText() {
        Terms activity = Robolectric.buildActivity(Terms.class).setup().get();
        // The content root's first child wraps the text view, which is its own first child.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().startsWith("Terms of use"));
    }
}
