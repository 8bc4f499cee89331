/*
 * Wraps three interstitial ad networks (AdMob, Facebook Audience Network, ironSource) behind one
 * static API chosen by a type string. Callers call setAdType, then loadAd, then check isAdReady
 * and show through showAfterWait. All state lives in static fields shared across activities, so
 * only one network and one ad object per type is tracked at a time. A nonzero wait goes through
 * AdLoadingActivity and comes back through onActivityResult to showLoadedAd. Each network's close
 * callback loads the next ad, and AdMob leave-application and Facebook click events add to a
 * per-day counter in shared preferences that getClickCount reads.
 */
package com.White.Tiger.Wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.sql.Date;

public class InterstitialHelper {


    private static InterstitialAd admobAd;
    private static Context appContext;
    /**
     * Activity used to launch AdLoadingActivity; replaced on each loadAd call, so showAfterWait
     * uses whichever activity loaded last.
     */
    private static Activity currentActivity;
    private static AdRequest adRequest;
    /**
     * Lower-cased network name matched by every switch; null until setAdType runs.
     */
    private static String adType;
    private static  com.facebook.ads.InterstitialAd facebookAd;
    /**
     * Counts loadAd calls since the last resetLoadCount; isAdReady treats zero as not ready, and
     * ironSource sets itself up only when the count is one.
     */
    private static int loadCount;




    public static void setAdType(String type){
        // Lower-casing lets callers pass "AdMob" and still match the "admob" case; a null type
        // throws here.
        adType = type.toLowerCase();
    }

    public static void resetLoadCount() {
        // After a reset, the next ironSource load counts as the first again and re-runs init and
        // listener setup.
        loadCount = 0;
    }

    // Returns the number of ad clicks recorded for the current day
    public static long getClickCount(Activity activity)
    {
        // The key is "quark" plus today's java.sql.Date string in yyyy-mm-dd form with the dashes
        // removed, giving one counter per day in the default time zone; a day with no recorded
        // clicks reads 0.
        String today = "quark"+ new Date(System.currentTimeMillis()).toString().replace("-","");
        SharedPreferences preferences = activity.getSharedPreferences("listen",Context.MODE_PRIVATE);
        return preferences.getLong(today,0);
    }

    /**
     * Records the activity for later show calls, then builds and loads an ad for the current
     * adType. Any exception, including a null adType reaching the switch, is caught and only
     * printed, so a failed load is silent to the caller except that loadCount has still risen.
     */
    public static void loadAd(String adID, Activity activity){
        try {
            currentActivity = activity;
            appContext = activity;
            loadCount++;

            switch (adType) {
                case "admob":
                    admobAd = new InterstitialAd(activity);
                    admobAd.setAdUnitId(adID);
                    // A fresh request per load; the close callback builds another one before
                    // reloading.
                    adRequest = new AdRequest.Builder().build();
                    admobAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {

                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdLeftApplication() {
                            // Same day key as getClickCount; reads, adds one and writes back with
                            // apply, so each leave-application event raises today's count by one.
                            String today = "quark"+ new Date(System.currentTimeMillis()).toString().replace("-","");
                            SharedPreferences preferences = appContext.getSharedPreferences("listen",Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong(today, preferences.getLong(today,0)+1);
                            editor.apply();

                        }

                        @Override
                        public void onAdClosed() {
                            // Reloads as soon as the ad closes, so isAdReady can turn true again
                            // without another loadAd call.
                            adRequest = new AdRequest.Builder().build();
                            admobAd.loadAd(adRequest);

                        }
                    });

                    admobAd.loadAd(adRequest);
                    break;
                case "facebook":
                    facebookAd = new com.facebook.ads.InterstitialAd(activity, adID);
                    facebookAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial ad displayed callback
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Reloads the same ad object after dismissal so the next show has an
                            // ad ready without calling loadAd again.
                            facebookAd.loadAd();

                            // Interstitial dismissed callback
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback
                            Toast.makeText(appContext, "vrishin: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Same per-day key and increment as the AdMob path; for Facebook a
                            // click, not leaving the app, is what gets counted.
                            String today = "quark"+ new Date(System.currentTimeMillis()).toString().replace("-","");
                            SharedPreferences preferences = appContext.getSharedPreferences("listen",Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong(today, preferences.getLong(today,0)+1);
                            editor.apply();
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }
                    });

                    // load the ad
                    facebookAd.loadAd();
                    break;

                case "ironsource":
                    // IronSource init and its listener are global, so they are set up only on the
                    // first load since the last reset; later calls only request another
                    // interstitial.
                    if (loadCount == 1) {
                        IronSource.init(activity, adID);
                        IronSource.setInterstitialListener(new InterstitialListener() {
                            @Override
                            public void onInterstitialAdReady() {

                            }

                            @Override
                            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

                            }

                            @Override
                            public void onInterstitialAdOpened() {

                            }

                            @Override
                            public void onInterstitialAdClosed() {
                                IronSource.loadInterstitial();
                            }

                            @Override
                            public void onInterstitialAdShowSucceeded() {

                            }

                            @Override
                            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                            }

                            @Override
                            public void onInterstitialAdClicked() {

                            }
                        });
                    }
                    IronSource.loadInterstitial();
                    break;

                default:
                    System.out.println("INVALID AD TYPE. CHECK IF AD TYPE IS SET BY setAdType");
                    break;
            }
        }catch (Exception e){
            System.out.println("Exception occurred");
        }
    }

    /**
     * Asks the active network whether an ad is loaded. Returns false before any loadAd, for an
     * unknown type, or when the lookup throws, for example because the ad object or adType is
     * null.
     */
    public static boolean isAdReady(){
        try{
            if (loadCount == 0)
                return false;

            switch (adType){
                case "admob":
                    return admobAd.isLoaded();

                case "facebook":
                    return facebookAd.isAdLoaded();

                case "ironsource":
                    return IronSource.isInterstitialReady();

                default:
                    System.out.println("INVALID AD TYPE. CHECK IF AD TYPE IS SET BY setAdType");
                    return false;
            }
        }catch (Exception e){
            System.out.println("Exception occurred");
            return false;
        }
    }

    /**
     * With a nonzero wait, starts AdLoadingActivity from the last loading activity with the wait
     * under "susan" and request code 789; the ad appears only when onActivityResult later sees
     * that code with RESULT_OK. A zero wait shows at once. If no activity has loaded an ad yet,
     * the launch throws and the exception is only printed.
     */
    public static void showAfterWait(long waitMillis){
        try{
            if (waitMillis != 0){
                Intent intent = new Intent( appContext, AdLoadingActivity.class);
                intent.putExtra("susan",waitMillis);
                currentActivity.startActivityForResult(intent,789);
            }else{
                showLoadedAd();
            }
        }catch (Exception e){
            System.out.println("Exception occurred");
        }
    }

    /**
     * Does nothing when no type is set; for Facebook it destroys the current ad object if one
     * exists, and for AdMob it does nothing.
     */
    public static void release() {

        if (adType != null){
            switch (adType){
                case "admob":
                    break;

                case "facebook":
                    if (facebookAd != null)
                        facebookAd.destroy();
                    break;

                case "ironsource":
                    IronSource.showInterstitial();
                    break;

                default:
                    System.out.println("INVALID AD TYPE. CHECK IF AD TYPE IS SET BY setAdType");
                    break;
            }
        }

    }



    /**
     * The host activity has to call this from its own onActivityResult, since Android delivers the
     * AdLoadingActivity result to the activity that started it. Only request code 789 with
     * RESULT_OK shows the ad; a cancelled wait, such as a back press, shows nothing.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == 789){
            if(resultCode == Activity.RESULT_OK){
                showLoadedAd();


            }

        }

    }

    /**
     * Shows without checking isAdReady itself; AdMob and Facebook skip only when no ad object
     * exists, and ironSource is asked to show every time.
     */
    static void showLoadedAd(){
        switch (adType){
            case "admob":
                if (admobAd != null)
                    admobAd.show();
                break;

            case "facebook":
                if (facebookAd != null)
                    facebookAd.show();
                break;

            case "ironsource":
                IronSource.showInterstitial();
                break;

            default:
                System.out.println("INVALID AD TYPE. CHECK IF AD TYPE IS SET BY setAdType");
                break;
        }
    }


}
