// Stand-in for the Google Mobile Ads SDK, which can't be had here: an ad loads at once, and a shown
// ad stays in `showing` until the user closes it. click() and close() stand for the user's hand on
// the ad screen that the real SDK draws.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public static InterstitialAd showing;

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        showing = this;
        listener.onAdOpened();
    }

    public void click() {
        listener.onAdLeftApplication();
    }

    public void close() {
        showing = null;
        listener.onAdClosed();
    }
}
