/* Stand-in for the Meta Audience Network SDK: the app only declares fields of this type. */
package com.facebook.ads;

public interface InterstitialAdListener {
}
