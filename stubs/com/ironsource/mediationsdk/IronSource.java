// Stand-in for the ironSource SDK, which can't be had here: one interstitial for the process that
// loads at once. closeInterstitial() stands for the user closing the ad screen that the real SDK
// draws.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static InterstitialListener listener;
    private static boolean ready;

    public static void init(Activity activity, String appKey) {
        ready = false;
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadInterstitial() {
        ready = true;
        listener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        if (!ready) return;
        ready = false;
        listener.onInterstitialAdOpened();
        listener.onInterstitialAdShowSucceeded();
    }

    public static void closeInterstitial() {
        listener.onInterstitialAdClosed();
    }
}
