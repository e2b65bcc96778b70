/* Stand-in for the Google Mobile Ads SDK: there is no ad service here. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that never gets an ad, so it shows nothing. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
