// Stand-in for the Facebook Audience Network SDK, which can't be had here: an ad loads at once, and
// a shown ad stays in `showing` until the user closes it. click() and close() stand for the user's
// hand on the ad screen that the real SDK draws.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public static InterstitialAd showing;

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        showing = this;
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        return true;
    }

    public void click() {
        listener.onAdClicked(this);
    }

    public void close() {
        showing = null;
        listener.onInterstitialDismissed(this);
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
