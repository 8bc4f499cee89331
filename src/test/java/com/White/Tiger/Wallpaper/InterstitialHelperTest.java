/*
 * Tests InterstitialHelper over its three network types on a launched bred: a load makes an ad
 * ready, showing it uses it up, and closing it loads the next one. Clicks from any network add to
 * one count. The wait screen shows the ad only once its result reaches the calling activity.
 */
package com.White.Tiger.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperTest {

    private static bred launch() {
        return Robolectric.buildActivity(bred.class).setup().get();
    }

    /**
     * resetLoadCount puts the helper back in its unloaded, not-ready state before the type is
     * switched and a fresh load runs.
     */
    private static void loadAndShow(String type, Activity activity) {
        InterstitialHelper.resetLoadCount();
        InterstitialHelper.setAdType(type);
        InterstitialHelper.loadAd("placement", activity);
        assertTrue(InterstitialHelper.isAdReady());
        InterstitialHelper.showAfterWait(0);
        assertFalse(InterstitialHelper.isAdReady());
    }

    @Test
    public void notReadyBeforeAnyLoad() {
        InterstitialHelper.resetLoadCount();
        assertFalse(InterstitialHelper.isAdReady());
    }

    @Test
    public void eachNetworkLoadsShowsAndLoadsAgainAfterClose() {
        bred activity = launch();
        // "AdMob" here and "admob" further down both pick the network whose showing field is then
        // set.
        loadAndShow("AdMob", activity);
        com.google.android.gms.ads.InterstitialAd.showing.close();
        assertTrue(InterstitialHelper.isAdReady());
        loadAndShow("facebook", activity);
        com.facebook.ads.InterstitialAd.showing.close();
        assertTrue(InterstitialHelper.isAdReady());
        // release drops the loaded ad, so ironSource starts from not ready.
        InterstitialHelper.release();
        assertFalse(InterstitialHelper.isAdReady());
        loadAndShow("ironsource", activity);
        IronSource.closeInterstitial();
        assertTrue(InterstitialHelper.isAdReady());
    }

    @Test
    public void clicksCountForTodayAndThreeStopAds() {
        bred activity = launch();
        loadAndShow("admob", activity);
        // One admob click and two facebook clicks make three; at that count a new launch loads no
        // ad.
        com.google.android.gms.ads.InterstitialAd.showing.click();
        loadAndShow("facebook", activity);
        com.facebook.ads.InterstitialAd.showing.click();
        com.facebook.ads.InterstitialAd.showing.click();
        assertEquals(3L, InterstitialHelper.getClickCount(activity));
        launch();
        assertFalse(InterstitialHelper.isAdReady());
    }

    @Test
    public void waitScreenReturnsOkAndCallerShowsLoadedAd() {
        // Cleared first so a non-null showing later can only come from handling the result.
        com.google.android.gms.ads.InterstitialAd.showing = null;
        bred activity = launch();
        InterstitialHelper.showAfterWait(2000);
        ShadowActivity.IntentForResult wait = shadowOf(activity).getNextStartedActivityForResult();
        AdLoadingActivity screen = Robolectric.buildActivity(AdLoadingActivity.class, wait.intent).setup().get();
        // The wait screen's root is the first child of the content view, and its first child holds
        // the message.
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Please wait, ad is loading...", ((TextView) layout.getChildAt(0)).getText().toString());
        assertFalse(screen.isFinishing());
        // Advancing the main looper by the 2000 ms wait finishes the screen with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Feeding that result back to bred is what makes the helper show the loaded ad.
        shadowOf(activity).receiveResult(wait.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertNotNull(com.google.android.gms.ads.InterstitialAd.showing);
    }
}
