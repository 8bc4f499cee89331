/*
 * Robolectric tests for the bouquets screen that bred opens after a wallpaper is set, plus one for
 * exempt. Setup keeps the intent bred started, and open() builds a fresh bouquets from it. A test
 * can therefore commit values to the prefs file named by R.string.jolly and then open the screen
 * to see which buttons, image, ad load and next screen follow. Checks read view visibility, the
 * resource id a drawable came from, saved counters and the started intent.
 */
package com.White.Tiger.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BouquetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;
    private Intent thankYou;

    /** Launches the gallery and sets a wallpaper, which leads to the thank-you screen. */
    @Before
    public void setWallpaper() {
        prefs = app.getSharedPreferences(app.getString(R.string.jolly), 0);
        bred gallery = Robolectric.buildActivity(bred.class).setup().get();
        gallery.findViewById(R.id.parks).performClick();
        thankYou = shadowOf(gallery).getNextStartedActivity();
        // Shows at once the ad bred loaded at launch, so no ad is ready and a test can tell
        // whether bouquets loads one of its own.
        InterstitialHelper.showAfterWait(0);
    }

    /**
     * setup() runs create through resume and makes the screen visible, so prefs committed before
     * this call are what the new instance acts on.
     */
    private bouquets open() {
        return Robolectric.buildActivity(bouquets.class, thankYou).setup().get();
    }

    /**
     * Pops the next started intent and gives its URI when it has one, else the component's short
     * class name, which is relative to the package, so exempt reads ".exempt".
     */
    private static String opened(bouquets screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next.getData() != null ? next.getData().toString() : next.getComponent().getShortClassName();
    }

    private static boolean shown(bouquets screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void thankYouShowsMessageAndRateImageAndLoadsAd() {
        assertFalse(InterstitialHelper.isAdReady());
        bouquets screen = open();
        assertEquals("Your wallpaper is set successfully.", ((TextView) screen.findViewById(R.id.metro)).getText().toString());
        // With popup unset the rate image comes from jaisinha; once popup is 1 it comes from
        // defended instead.
        assertEquals(R.drawable.jaisinha, shadowOf(((ImageView) screen.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId());
        assertTrue(shown(screen, R.id.ultrasound));
        assertFalse(shown(screen, R.id.promote));
        assertTrue(InterstitialHelper.isAdReady());
    }

    @Test
    public void rateLayoutWhenItsRuleHolds() {
        // flavored 11 with hash 1 brings up promote and gives rage the CENTER_IN_PARENT rule,
        // which getRule reports as -1, RelativeLayout.TRUE; screaming is saved as 1 on this path.
        prefs.edit().putLong("flavored", 11L).putLong("hash", 1L).commit();
        bouquets screen = open();
        assertFalse(shown(screen, R.id.ultrasound));
        assertTrue(shown(screen, R.id.promote));
        assertEquals(-1, ((RelativeLayout.LayoutParams) screen.findViewById(R.id.rage).getLayoutParams()).getRule(RelativeLayout.CENTER_IN_PARENT));
        assertEquals(1L, prefs.getLong("screaming", 0L));

        // A second set of values, flavored 0, kaplan 0 and asia "RATE", also brings up promote, so
        // the rule has more than one way to hold.
        prefs.edit().putLong("flavored", 0L).putLong("kaplan", 0L).putString("asia", "RATE").commit();
        assertTrue(shown(open(), R.id.promote));

        // popup 1, which the store button saves, hides promote even with those values and swaps
        // the rate image.
        prefs.edit().putLong("popup", 1L).commit();
        screen = open();
        assertFalse(shown(screen, R.id.promote));
        assertEquals(R.drawable.defended, shadowOf(((ImageView) screen.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void adLoadsOnlyWhenItsRuleHolds() {
        // carlson 0 keeps the screen from loading an ad; carlson 2 together with kaplan 0 lets it
        // load one.
        prefs.edit().putLong("carlson", 0L).commit();
        open();
        assertFalse(InterstitialHelper.isAdReady());
        prefs.edit().putLong("carlson", 2L).putLong("kaplan", 0L).commit();
        open();
        assertTrue(InterstitialHelper.isAdReady());
    }

    @Test
    public void storeButtonFirstOpensThisAppsStorePage() {
        bouquets screen = open();
        // First press, with popup still unset: the http store page of this package opens, popup
        // becomes 1 and the screen closes.
        screen.findViewById(R.id.rage).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.White.Tiger.Wallpaper", opened(screen));
        assertEquals(1L, prefs.getLong("popup", 0L));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storeButtonLaterOpensPublisherPageOrExemptByHeadingAndParity() {
        String publisherPage = "https://play.google.com/store/apps/developer?id=" + app.getString(R.string.jargon);
        // Once popup is 1 the target follows hash and heading: hash 0 with no heading opens
        // exempt, hash 1 opens the publisher page named by R.string.jargon, and hash 0 with
        // heading "Publisher" opens that page too.
        prefs.edit().putLong("popup", 1L).commit();
        bouquets screen = open();
        screen.findViewById(R.id.rage).performClick();
        assertEquals(".exempt", opened(screen));

        prefs.edit().putLong("hash", 1L).commit();
        screen = open();
        screen.findViewById(R.id.rage).performClick();
        assertEquals(publisherPage, opened(screen));

        prefs.edit().putLong("hash", 0L).putString("heading", "Publisher").commit();
        screen = open();
        screen.findViewById(R.id.rage).performClick();
        assertEquals(publisherPage, opened(screen));
    }

    @Test
    public void rewardButtonCountsAndShowsAdAfterWait() {
        bouquets screen = open();
        // A counted press raises queensland and immense to 1 and starts AdLoadingActivity for a
        // result, with susan 3000 as the wait passed to it; the screen stays open.
        screen.findViewById(R.id.ultrasound).performClick();
        assertEquals(1L, prefs.getLong("queensland", 0L));
        assertEquals(1L, prefs.getLong("immense", 0L));
        ShadowActivity.IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AdLoadingActivity.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(3000L, wait.intent.getLongExtra("susan", 0L));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void rewardButtonClosesScreenWhenRuleFailsOrNoAdIsReady() {
        bouquets screen = open();
        // Showing the ad bouquets loaded leaves none ready, so the press closes the screen.
        InterstitialHelper.showAfterWait(0);
        screen.findViewById(R.id.ultrasound).performClick();
        assertTrue(screen.isFinishing());

        // With popup 1 the press closes the screen too; queensland reads 0 despite a -1 default,
        // so the key is stored and neither press raised it.
        prefs.edit().putLong("popup", 1L).commit();
        screen = open();
        screen.findViewById(R.id.ultrasound).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(0L, prefs.getLong("queensland", -1L));
    }

    @Test
    public void doneButtonAndComingBackCloseScreen() {
        prefs.edit().putLong("flavored", 11L).putLong("hash", 1L).commit();
        bouquets screen = open();
        screen.findViewById(R.id.promote).performClick();
        assertTrue(screen.isFinishing());

        ActivityController<bouquets> controller = Robolectric.buildActivity(bouquets.class, thankYou).setup();
        assertFalse(controller.get().isFinishing());
        // A pause and resume, as when the user comes back, closes the screen although nothing was
        // pressed.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void exemptOpensPublishersAppsInStoreAndCloses() {
        // exempt builds its search from "browsers", which the bred launch in setup left holding
        // R.string.jargon.
        exempt screen = Robolectric.buildActivity(exempt.class).setup().get();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://search?q=pub:" + app.getString(R.string.jargon), search.getData().toString());
        // The flag int is compared whole, so any flag added to or dropped from exempt's intent
        // changes it.
        assertEquals(1208483840, search.getFlags());
        assertTrue(screen.isFinishing());
    }
}
