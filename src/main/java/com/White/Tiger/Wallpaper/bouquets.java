/*
 * Post-action screen that bred starts after a wallpaper is set or downloaded. onCreate reads the
 * ad settings and counters that bred keeps in the shared preferences file named by R.string.jolly.
 * From these it picks a thank-you image or a rate layout, shows the message stored under "style",
 * and may load an interstitial through InterstitialHelper. The store button opens the app's
 * listing, the developer page or exempt; the reward button shows the loaded interstitial after a
 * wait taken from "nanny". Both buttons write counters back to the same preferences, so later
 * screens and bred's reward checks see them, and onResume finishes the screen once the user comes
 * back.
 */
package com.White.Tiger.Wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

public class bouquets extends Activity {
    public Activity activity;
    /**
     * Loaded from "corridor", the count of rewards bred granted this launch; with rewardCount it
     * decides the thank-you branch.
     */
    long galleryRewardCount;
    long wallpaperSetCount;
    long totalWallpaperSetCount;
    long downloadCount;
    long totalRewardCount;
    long kayakingCount;
    long storePageCount;
    long rewardCount;
    SharedPreferences.Editor editor;
    /**
     * Counted by onResume; the first resume is the screen's own start, so a later one means the
     * user returned from the store or the ad.
     */
    long resumeCount;
    long totalDownloadCount;
    Button storeButton;
    long rateLayoutCount;
    long consCount;
    Button rewardButton;
    /**
     * Zero until the reward click parses it from "nanny"; once nonzero, onResume finishes on the
     * third resume instead of the second.
     */
    long rewardValue;
    AdSettings config;
    String initialText;
    String unusedText;

    private InterstitialAd interstitialAd;
    SharedPreferences prefs;

    /**
     * Every preference read here must come before the branch checks, which compare these fields
     * rather than re-reading the preferences.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset so the resume threshold in onResume counts from this creation only.
        resumeCount = 0L;

        config = new AdSettings();
        prefs = getSharedPreferences(getString(R.string.jolly), MODE_PRIVATE);
        // config.key, config.content and config.description are dereferenced without null checks
        // below and in the listeners, so bred must already have written "creatine", "asia" and
        // "heading".
        config.type = prefs.getString("jasamit", null);
        config.key = prefs.getString("creatine", null);
        config.expiry = prefs.getLong("vectors", 0L);
        config.clickCount = prefs.getLong("kaplan", 0L);
        config.lastShown = prefs.getLong("thunder", 0L);
        config.startTime = prefs.getLong("carlson", 0L);
        config.endTime = prefs.getLong("hurditya", 0L);
        config.content = prefs.getString("asia", null);
        config.description = prefs.getString("heading", null);
        config.name = prefs.getString("browsers", null);
        galleryRewardCount = prefs.getLong("corridor", 0L);
        rewardCount = prefs.getLong("queensland", 0L);
        kayakingCount = prefs.getLong("kayaking", 0L);
        totalRewardCount = prefs.getLong("immense", 0L);
        wallpaperSetCount = prefs.getLong("exceptions", 0L);
        downloadCount = prefs.getLong("hash", 0L);
        totalWallpaperSetCount = prefs.getLong("flavored", 0L);
        totalDownloadCount = prefs.getLong("saurabh", 0L);
        consCount = prefs.getLong("cons", 0L);
        storePageCount = prefs.getLong("popup", 0L);
        rateLayoutCount = prefs.getLong("screaming", 0L);
        setContentView(R.layout.midget);
        storeButton = findViewById(R.id.rage);
        rewardButton = findViewById(R.id.ultrasound);
        storeButton.setOnClickListener(new StoreClickListener(this));
        rewardButton.setOnClickListener(new RewardClickListener(this));
        ImageView imageView = findViewById(R.id.rate_5star_img);
        Button doneButton = findViewById(R.id.promote);
        doneButton.setVisibility(View.GONE);
        doneButton.setOnClickListener(new FinishClickListener(this));

        // Thank-you branch: a reward already granted this launch, a visited store page, or three
        // showings of the rate layout all skip the rate prompt. Example: rateLayoutCount 3 takes
        // this branch even with no rewards.
        if (galleryRewardCount + rewardCount != 0 || storePageCount >= 1 || rateLayoutCount >= 3) {

            imageView.setImageResource(R.drawable.defended);
        } else {
            imageView.setImageResource(R.drawable.jaisinha);
            // && binds tighter than ||, so this reads (no clicks or empty key, enough sets,
            // content "RATE") OR (lifetime sets+downloads > 10 and this launch's exceptions+hash >
            // 1). Example: flavored 8 + saurabh 3 = 11 and exceptions 1 + hash 1 = 2 shows the
            // rate layout whatever config says.
            if ((config.clickCount == 0 || config.key.equals("")) && wallpaperSetCount > config.endTime && config.content.equals("RATE") || totalWallpaperSetCount + totalDownloadCount > 10 && wallpaperSetCount + downloadCount > 1) {
                rewardButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) storeButton.getLayoutParams();
                // A value of 0 removes the right-alignment rule. This moves the store button into
                // the middle once the reward button is gone.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                storeButton.setLayoutParams(layoutParams);
                doneButton.setVisibility(View.VISIBLE);
                // Counts the rate layout in preferences and in the field; the field update matters
                // because the ad check below treats rateLayoutCount > 0 as a reason to load an
                // interstitial.
                editor = prefs.edit();
                editor.putLong("screaming", this.prefs.getLong("screaming", 0L) + 1);
                editor.apply();
                this.rateLayoutCount += 1;
            }
        }
        TextView descriptionText = findViewById(R.id.metro);
        // The text comes from finishWallpaperSet or saveWallpaperDownload, whichever ran last.
        descriptionText.setText(prefs.getString("style", null));

        // An interstitial is loaded only with a non-empty key and a nonzero carlson, plus one of:
        // the "AD" condition, kaplan above zero, or the rate layout having been shown, including
        // the showing just above.
        if (!config.key.equals("") && config.startTime != 0 && (config.clickCount == 0L && wallpaperSetCount > config.endTime && config.content.equals("AD") || config.clickCount > 0L || rateLayoutCount > 0L)) {
            InterstitialHelper.setAdType(config.type);
            InterstitialHelper.loadAd(config.key, this);
        }

    }

    protected void onDestroy() {
        // Releases the helper's ad before the activity is torn down.
        InterstitialHelper.release();
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        resumeCount++;
        // Without a reward the screen closes on the first return; after a reward click it
        // tolerates one extra resume before closing.
        if (rewardValue == 0L) {
            if (resumeCount > 1L) finish();

        } else if (resumeCount > 2L) finish();

    }


    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Forwards results to InterstitialHelper and does not call the superclass.
        InterstitialHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the done button, which becomes visible only in the rate layout.
     */
    class FinishClickListener implements View.OnClickListener {
        final bouquets activity;

        FinishClickListener(final bouquets activity) {
            this.activity = activity;
        }

        public void onClick(final View view) {
            activity.finish();
        }
    }

    class StoreClickListener implements View.OnClickListener {
        final bouquets activity;

        StoreClickListener(final bouquets activity) {
            this.activity = activity;
        }

        public void onClick(final View view) {
            // Re-tests the thank-you condition with the current field values, so a store visit
            // made during this screen changes the outcome.
            if (activity.galleryRewardCount + activity.rewardCount != 0L || activity.storePageCount >= 1L || activity.rateLayoutCount >= 3L) {
                // The description comparison ignores case. With "both", the parity of exceptions +
                // hash alternates the target: a sum of 2 opens the developer page and 3 opens
                // exempt. With "publisher", the developer page always opens.
                if ((activity.wallpaperSetCount + activity.downloadCount) % 2 == 0 && activity.config.description.toLowerCase().equals("both")
                        || activity.config.description.toLowerCase().equals("publisher")) {
                    // The developer id comes from "browsers", which bred fills from config.name.
                    final Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + activity.prefs.getString("browsers", null)));
                    // NO_HISTORY keeps the store out of the back stack, and NEW_DOCUMENT with
                    // MULTIPLE_TASK opens it as a separate task.
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        activity.startActivity(viewIntent);
                    } catch (ActivityNotFoundException p1) {
                        activity.finish();
                    }
                } else {
                    final Intent intent = new Intent(activity, exempt.class);
                    activity.startActivity(intent);
                }
            } else {
                // Otherwise opens this app's own store listing.
                final Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    activity.startActivity(viewIntent);
                    // "popup" is counted only after startActivity succeeds, so a device without a
                    // store handler never marks the page as visited. Once "popup" is at least 1,
                    // later launches take the thank-you branch, and both this reward button and
                    // bred's grantWallpaperReward stop.
                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("popup", activity.prefs.getLong("popup", 0L) + 1);
                    activity.editor.apply();
                    activity.storePageCount = activity.storePageCount + 1;
                } catch (ActivityNotFoundException p2) {
                    activity.finish();
                }
            }
            // The screen closes after every branch, including after opening exempt.
            activity.finish();
        }
    }


    /**
     * Handles the reward button.
     */
    class RewardClickListener implements View.OnClickListener {
        final bouquets activity;

        RewardClickListener(final bouquets activity) {
            this.activity = activity;
        }

        public void onClick(final View view) {
            // The reward is offered only while the stored carlson exceeds the queensland count.
            // Because bred resets queensland at launch, carlson caps rewards per launch: carlson 2
            // allows two. InterstitialHelper.getClickCount must also be below 3, and the store
            // page must never have been opened.
            if (activity.prefs.getLong("carlson", 0L) > activity.prefs.getLong("queensland", 0L) && ((activity.config.clickCount == 0L && activity.wallpaperSetCount > activity.config.endTime && activity.config.content.equals("AD")) || activity.prefs.getLong("kaplan", 0L) > 0L || activity.rateLayoutCount > 0L) && InterstitialHelper.getClickCount(activity) < 3L && activity.prefs.getLong("popup", 0L) < 1L) {

                // The counters below rise only when an ad is actually ready to show; otherwise the
                // screen just closes.
                if (InterstitialHelper.isAdReady() && InterstitialHelper.getClickCount(activity) < 3L) {
                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("queensland", activity.prefs.getLong("queensland", 0L) + 1);
                    activity.editor.putLong("immense", activity.prefs.getLong("immense", 0L) + 1);
                    activity.editor.apply();
                    activity.rewardCount = activity.rewardCount + 1;
                    activity.totalRewardCount = activity.totalRewardCount + 1;
                    // "nanny" holds comma-separated waits: index 1 is used here and index 0 by
                    // bred's grantWallpaperReward. rewardValue is the enclosing activity's field,
                    // so setting it changes onResume's threshold.
                    rewardValue = Long.parseLong(activity.prefs.getString("nanny", "").split(",")[1]);
                    InterstitialHelper.showAfterWait(rewardValue);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }
}
