/*
 * Robolectric tests for bred, the wallpaper gallery: its thumbnails, how launch picks ad settings
 * from bundled resources or from the database record at "VC" plus R.string.jolly, setting and
 * downloading a wallpaper, and the ad wait started on a bind. Setup removes that record and clears
 * the shown ad of both networks, so each test starts with no record and nothing showing. Whether
 * Play services are installed decides whether launch reads the record, so tests that need it call
 * LaunchApp.installPlayServices first.
 */
package com.White.Tiger.Wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BredTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;
    private DatabaseReference record;

    @Before
    public void setUp() {
        prefs = app.getSharedPreferences(app.getString(R.string.jolly), 0);
        // The path bred reads on launch and, when nothing is there, writes the bundled settings
        // to.
        record = FirebaseDatabase.getInstance().getReference("VC" + app.getString(R.string.jolly));
        record.setValue(null);
        com.google.android.gms.ads.InterstitialAd.showing = null;
        com.facebook.ads.InterstitialAd.showing = null;
    }

    private bred launch() {
        return Robolectric.buildActivity(bred.class).setup().get();
    }

    /**
     * Builds a record with the given network, key and expiry; the other fields are fixed so
     * results can be matched, for example timestamp "0,0" comes back as nanny.
     */
    private static AdSettings settings(String type, String key, long expiry) {
        AdSettings settings = new AdSettings();
        settings.type = type;
        settings.key = key;
        settings.expiry = expiry;
        settings.clickCount = 3;
        settings.startTime = 4;
        settings.content = "RATE";
        settings.description = "publisher";
        settings.name = "pub";
        settings.timestamp = "0,0";
        return settings;
    }

    /**
     * Works only because the database calls the listener before addListenerForSingleValueEvent
     * returns; the one-slot array lets the anonymous listener hand the value out, and null comes
     * back when the path is empty.
     */
    private AdSettings stored() {
        AdSettings[] value = new AdSettings[1];
        record.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue(AdSettings.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        return value[0];
    }

    @Test
    public void launchShowsEveryThumbnail() {
        Gallery gallery = launch().findViewById(R.id.baseball);
        assertEquals(app.getResources().getStringArray(R.array.mauritania).length, gallery.getCount());
    }

    @Test
    public void launchStoresBundledSettingsResetsCountersAndLoadsAd() {
        // Seeded counters show which ones launch resets: corridor and hash go to 0 while saurabh
        // keeps its 3.
        prefs.edit().putLong("corridor", 4L).putLong("hash", 3L).putLong("saurabh", 3L).commit();
        launch();
        // Without Play services these come from bundled resources, and the same values are what
        // launch writes to the database when no record exists.
        assertEquals("admob", prefs.getString("jasamit", null));
        assertEquals(app.getString(R.string.newspapers), prefs.getString("creatine", null));
        assertEquals("2000,3000", prefs.getString("nanny", null));
        assertEquals(2L, prefs.getLong("kaplan", -1L));
        assertEquals(0L, prefs.getLong("corridor", -1L));
        assertEquals(0L, prefs.getLong("hash", -1L));
        assertEquals(3L, prefs.getLong("saurabh", -1L));
        assertTrue(InterstitialHelper.isAdReady());
    }

    @Test
    public void remoteRecordReplacesBundledSettingsAndLoadsItsAd() {
        // With services and a record, launch takes the record's values; kaplan becomes 3 where the
        // bundled settings give 2, and the ready ad is the facebook one.
        LaunchApp.installPlayServices(app);
        record.setValue(settings("facebook", "fb-placement", 100L));
        launch();
        assertEquals("facebook", prefs.getString("jasamit", null));
        assertEquals("0,0", prefs.getString("nanny", null));
        assertEquals(3L, prefs.getLong("kaplan", -1L));
        InterstitialHelper.showAfterWait(0);
        assertNotNull(com.facebook.ads.InterstitialAd.showing);
    }

    @Test
    public void withoutRecordBundledSettingsAreWrittenToDatabase() {
        LaunchApp.installPlayServices(app);
        launch();
        AdSettings written = stored();
        assertEquals("admob", written.type);
        assertEquals(app.getString(R.string.newspapers), written.key);
        assertEquals("2000,3000", written.timestamp);
    }

    @Test
    public void recordLoadsNoAdWhenItsKeyIsEmptyOrTheDrawIsAbove() {
        LaunchApp.installPlayServices(app);
        // An empty key is still saved as creatine, but no facebook ad loads and the bundled admob
        // ad is what shows.
        record.setValue(settings("facebook", "", 100L));
        launch();
        assertEquals("", prefs.getString("creatine", null));
        assertOnlyBundledAdShows();
        // Expiry 0 instead of 100 makes launch save kaplan and carlson as 0 and again load only
        // the bundled ad.
        record.setValue(settings("facebook", "fb-placement", 0L));
        launch();
        assertEquals(0L, prefs.getLong("kaplan", -1L));
        assertEquals(0L, prefs.getLong("carlson", -1L));
        assertOnlyBundledAdShows();
    }

    /**
     * Shows whatever is ready, then clears the admob showing field so the next check starts from
     * nothing.
     */
    private static void assertOnlyBundledAdShows() {
        InterstitialHelper.showAfterWait(0);
        assertNull(com.facebook.ads.InterstitialAd.showing);
        assertNotNull(com.google.android.gms.ads.InterstitialAd.showing);
        com.google.android.gms.ads.InterstitialAd.showing = null;
    }

    @Test
    public void withoutPlayServicesDatabaseIsNotRead() {
        // Without services the record is neither read nor replaced: prefs keep admob and the
        // record still holds facebook.
        record.setValue(settings("facebook", "fb-placement", 100L));
        launch();
        assertEquals("admob", prefs.getString("jasamit", null));
        assertEquals("facebook", stored().type);
    }

    @Test
    public void selectingThumbnailShowsItsWallpaper() {
        // Runs AsyncTask work on the calling thread, and idling the main looper then runs what the
        // selection posted, so the preview is set before the check.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        bred activity = launch();
        ((Gallery) activity.findViewById(R.id.baseball)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        BitmapDrawable preview = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.wrestling)).getDrawable();
        // Position 2 shows tiger3, compared at pixel (5, 5) against the decoded resource.
        assertEquals(BitmapFactory.decodeResource(app.getResources(), R.drawable.tiger3).getPixel(5, 5), preview.getBitmap().getPixel(5, 5));
    }

    @Test
    public void setWallpaperOpensThankYou() {
        bred activity = launch();
        activity.findViewById(R.id.parks).performClick();
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(bouquets.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Your wallpaper is set successfully.", prefs.getString("style", null));
        assertEquals(1L, prefs.getLong("exceptions", 0L));
        assertEquals(1L, prefs.getLong("flavored", 0L));
    }

    @Test
    public void downloadCopiesIntoMeadowsFolderAndAddsMediaRow() throws Exception {
        bred activity = launch();
        activity.findViewById(R.id.refer).performClick();
        // The copy lands in Downloads under a folder named by R.string.meadows, keeps the name
        // tiger1.jpg of the first thumbnail, and must match the raw resource byte for byte.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.meadows) + "/tiger1.jpg");
        try (InputStream original = app.getResources().openRawResource(R.drawable.tiger1)) {
            assertArrayEquals(original.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        // The MediaStore row points _data at the copy's absolute path.
        ShadowContentResolver.InsertStatement row = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertEquals(copy.getAbsolutePath(), row.getContentValues().getAsString("_data"));
        assertEquals("Your wallpaper is downloaded at Download/" + app.getString(R.string.meadows) + ".", prefs.getString("style", null));
        assertEquals(1L, prefs.getLong("hash", 0L));
        assertEquals(1L, prefs.getLong("saurabh", 0L));
        assertEquals(bouquets.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedDownloadShowsNoNoticeAndCountsNothing() throws Exception {
        bred activity = launch();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // A plain file with the folder's name stops the folder being made, so the copy fails; then
        // no thank-you screen opens, no notice is saved and hash stays 0.
        new File(downloads, app.getString(R.string.meadows)).createNewFile();
        activity.findViewById(R.id.refer).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(prefs.getString("style", null));
        assertEquals(0L, prefs.getLong("hash", 0L));
    }

    /**
     * thunder is committed after create and before start, so the steps from start on see 1;
     * returns the for-result intent that resuming started, or null when none was.
     */
    private ShadowActivity.IntentForResult bindWithThunderOne() {
        ActivityController<bred> controller = Robolectric.buildActivity(bred.class).create();
        prefs.edit().putLong("thunder", 1L).commit();
        controller.start().postCreate(null).resume().visible();
        return shadowOf(controller.get()).getNextStartedActivityForResult();
    }

    @Test
    public void everyThunderthBindShowsAdAfterWait() {
        ShadowActivity.IntentForResult wait = bindWithThunderOne();
        assertEquals(AdLoadingActivity.class.getName(), wait.intent.getComponent().getClassName());
        // Request code 789 and a susan wait of 2000, with corridor raised to 1.
        assertEquals(789, wait.requestCode);
        assertEquals(2000L, wait.intent.getLongExtra("susan", 0L));
        assertEquals(1L, prefs.getLong("corridor", 0L));
    }

    @Test
    public void galleryRewardSkippedOnceStorePageOpened() {
        // popup 1, which the store button of bouquets saves, stops the wait screen, and corridor
        // is stored as 0.
        prefs.edit().putLong("popup", 1L).commit();
        assertNull(bindWithThunderOne());
        assertEquals(0L, prefs.getLong("corridor", -1L));
    }
}
