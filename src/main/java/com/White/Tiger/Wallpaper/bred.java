/*
 * Main wallpaper gallery. It resolves wallpaper and thumbnail drawables from names in two string
 * arrays, shows the thumbnails in a Gallery, and decodes the selected full image on an AsyncTask.
 * The buttons set that image as the wallpaper or copy it to the Downloads folder, and both paths
 * start bouquets. onCreate writes ad defaults from string resources into shared preferences and
 * resets the per-launch counters. It then fetches overriding settings from Firebase Realtime
 * Database, or uploads the defaults when the node is empty. Interstitials are loaded through
 * InterstitialHelper in onCreate, after the fetch and in onResume, and shown by
 * grantWallpaperReward when the adapter's bind count reaches "thunder".
 */
package com.White.Tiger.Wallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class bred extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * The full-size preview in wallpaperView; it is recycled when a newer decode replaces it.
     */
    private Bitmap currentBitmap;
    /**
     * Gallery positions index both lists, and downloadWallpaper indexes R.array.were directly, so
     * the entries must line up one-to-one for the preview, set and download to use the same image.
     */
    private ArrayList<Integer> resourceIds;
    private ArrayList<Integer> thumbnailIds;
    private Gallery gallery;

    private ImageView wallpaperView;
    SharedPreferences prefs;
    /**
     * Counts adapter getView calls since the last reward attempt.
     */
    int viewCount;
    private WallpaperLoader wallpaperLoader;

    AdSettings config;
    /**
     * Drawn once per onCreate and reused in the Firebase callback, so one draw gates both the
     * local and the remote settings.
     */
    long randomValue;

    SharedPreferences.Editor editor;
    String postText;

    private FirebaseDatabase database;
    /**
     * Allows at most one reward per resume; while set, selecting a thumbnail no longer loads a
     * preview.
     */
    boolean rewarded;
    boolean installed;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the adapter is attached, because getCount reads thumbnailIds.
        initThumbnails();
        setContentView(R.layout.yorker);

        this.gallery = findViewById(R.id.baseball);
        this.gallery.setAdapter(new ImageAdapter(this));
        this.gallery.setOnItemSelectedListener(this);
        this.gallery.setCallbackDuringFling(false);

        findViewById(R.id.parks).setOnClickListener(this);
        findViewById(R.id.refer).setOnClickListener(this);

        this.wallpaperView = findViewById(R.id.wrestling);
        this.viewCount = 0;
        this.prefs = getSharedPreferences(getString(R.string.jolly), MODE_PRIVATE);
        this.config = new AdSettings();
        this.config.type = getString(R.string.composites);
        this.config.key = getString(R.string.newspapers);
        // The numeric resources must parse as longs, or onCreate throws here.
        this.config.expiry = Long.parseLong(getString(R.string.strawberry));
        this.config.clickCount = Long.parseLong(getString(R.string.oasis));
        this.config.lastShown = Long.parseLong(getString(R.string.foreign));
        this.config.startTime = Long.parseLong(getString(R.string.supplies));
        this.config.endTime = Long.parseLong(getString(R.string.ensure));
        this.config.content = getString(R.string.dubai);
        this.config.description = getString(R.string.sims);
        this.config.name = getString(R.string.jargon);
        this.config.timestamp= getString(R.string.serials);

        this.editor = this.prefs.edit();

        this.editor.putLong("lyons", 1L + this.prefs.getLong("cons", 0L));

        // Per-launch counters that bouquets reads as this-session values; the lifetime totals
        // "flavored", "saurabh" and "immense" are not reset.
        this.editor.putLong("corridor", 0L);
        this.editor.putLong("queensland", 0L);
        this.editor.putLong("exceptions", 0L);
        this.editor.putLong("hash", 0L);
        this.editor.putLong("screaming", 0L);

        this.editor.putString("jasamit", this.config.type);
        this.editor.putString("creatine", this.config.key);
        this.editor.putLong("vectors", this.config.expiry);
        this.editor.putLong("kaplan", this.config.clickCount);
        this.editor.putLong("thunder", this.config.lastShown);
        this.editor.putLong("carlson", this.config.startTime);
        this.editor.putLong("hurditya", this.config.endTime);
        this.editor.putString("asia", this.config.content);
        this.editor.putString("heading", this.config.description);
        this.editor.putString("browsers", this.config.name);
        this.editor.putString("nanny", this.config.timestamp);

        // Clears the helper's load count for the new launch.
        InterstitialHelper.resetLoadCount();

        // Gives 1..100, so expiry acts as a percentage. With expiry 30, draws 31..100 (70 of
        // 100) zero "kaplan".
        this.randomValue = new Random().nextInt(100) + 1;
        if (this.randomValue > this.config.expiry)
            this.editor.putLong("kaplan", 0L);

        // apply updates the in-memory preferences at once, so the reads just below already see
        // these values.
        this.editor.apply();
        if (InterstitialHelper.getClickCount(this) < 3L && !this.prefs.getString("creatine", null).equals("")) {
            // "queensland" was just reset to zero, so at launch only a nonzero "kaplan" passes
            // this check.
            if (this.prefs.getLong("kaplan", 0L) != 0L || this.prefs.getLong("queensland", 0L) != 0L) {
                InterstitialHelper.setAdType(this.prefs.getString("jasamit", null));
                InterstitialHelper.loadAd(this.prefs.getString("creatine", null), this);
            }
        }
        try {
            // Firebase is used only when Play services report SUCCESS; any exception thrown while
            // setting up the listener is caught and printed.
            if (isPlayServicesAvailable(this)) {

                this.database = FirebaseDatabase.getInstance();
                DatabaseReference reference = this.database.getReference(("VC" + getString(R.string.jolly)));

                reference.addListenerForSingleValueEvent(new ValueEventListener() {
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        Log.e("ContentValues", "configuration is fetched");

                        AdSettings value;
                        // Maps the node onto AdSettings; a missing node yields null.
                        value = dataSnapshot.getValue(AdSettings.class);

                        if (value != null) {

                            editor = prefs.edit();
                            editor.putLong("cons", 1L + prefs.getLong("openCount", 0L));

                            editor.putLong("corridor", 0L);
                            editor.putLong("queensland", 0L);

                            editor.putString("jasamit", value.type);
                            editor.putString("creatine", value.key);
                            editor.putLong("vectors", value.expiry);
                            editor.putLong("kaplan", value.clickCount);
                            editor.putLong("thunder", value.lastShown);
                            editor.putLong("carlson", value.startTime);
                            editor.putLong("hurditya", value.endTime);
                            editor.putString("asia", value.content);
                            editor.putString("heading", value.description);
                            editor.putString("browsers", value.name);
                            editor.putString("nanny", value.timestamp);

                            // The same draw as in onCreate, compared with the remote percentage.
                            // Zeroing carlson also closes bouquets' reward button and its ad load,
                            // which both require carlson above zero.
                            if (randomValue > value.expiry) {

                                editor.putLong("kaplan", 0L);
                                editor.putLong("carlson", 0L);

                            }

                            editor.apply();

                            if (InterstitialHelper.getClickCount(bred.this) < 3L && !prefs.getString("creatine", null).equals("")) {
                                // Only "kaplan" is checked, because "queensland" was just reset to
                                // zero.
                                if (prefs.getLong("kaplan", 0L) != 0L) {
                                    InterstitialHelper.setAdType(prefs.getString("jasamit", null));
                                    InterstitialHelper.loadAd(prefs.getString("creatine", null), bred.this);
                                }
                            }

                        } else {

                            // An empty node is filled with the resource defaults held in config.
                            database.getReference("VC" + getString(R.string.jolly)).setValue(config);

                        }

                    }

                    public void onCancelled(DatabaseError error) {
                        Log.e("ContentValues", "Failed to read app title value.", error.toException());

                    }
                });
            }
        } catch (Exception e) {
            System.out.println("Exception occurred");
        }
    }


    /**
     * The wallpaper is read as a raw resource stream at the gallery position; on IOException it is
     * only logged and bouquets is not started.
     */
    private void setWallpaperAt(int position) {
        try {
            bred.this.setWallpaper(getResources().openRawResource(resourceIds.get(position)));
            setResult(RESULT_OK);
            finishWallpaperSet();
        } catch (IOException e) {
            Log.e("lifestyles System", "Failed to set wallpaper: " + e);
        }
    }

    private void grantWallpaperReward() {
        // Skips when corridor has reached kaplan with no queensland reward (kaplan 2, corridor 2,
        // queensland 0), when the store page was opened ("popup"), when either
        // InterstitialHelper check fails, or after one grant since the last onResume.
        if (((prefs.getLong("corridor", 0L) >= prefs.getLong("kaplan", 0L) && prefs.getLong("queensland", 0L) == 0L) || prefs.getLong("popup", 0L) >= 1L) || !InterstitialHelper.isAdReady() || InterstitialHelper.getClickCount(this) >= 3L || this.rewarded) {
            return;
        }

        // Waits by the first "nanny" field before showing. "corridor" then rises, so once it
        // reaches "kaplan" with no "queensland" reward, later calls stop.
        InterstitialHelper.showAfterWait(Long.parseLong(prefs.getString("nanny", "").split(",")[0]));
        editor = prefs.edit();
        editor.putLong("corridor", 1L + prefs.getLong("corridor", 0L));

        editor.putLong("widget", 1L + prefs.getLong("kayaking", 0L));
        editor.apply();
        // Blocks further rewards and preview loads until onResume clears it.
        this.rewarded = true;
    }


    /**
     * getIdentifier returns 0 for names with no drawable, and those names are skipped.
     */
    private void loadResourceIds(Resources resources, String packageName, int wallpaperArrayId, int thumbnailArrayId) {

        String[] wallpaperNames = resources.getStringArray(wallpaperArrayId);
        for (String fileName : wallpaperNames) {
            int id = resources.getIdentifier(fileName, "drawable", packageName);
            if (id != 0) {
                resourceIds.add(id);
            }
        }
        String[] thumbnailNames = resources.getStringArray(thumbnailArrayId);
        for (String fileName : thumbnailNames) {
            int thumbnailId = resources.getIdentifier(fileName, "drawable", packageName);
            if (thumbnailId != 0) {
                this.thumbnailIds.add(thumbnailId);
            }
        }
    }

    private void initThumbnails() {
        // 24 is only the initial capacity; the lists grow to fit the arrays.
        this.thumbnailIds = new ArrayList<>(24);
        this.resourceIds = new ArrayList<>(24);
        loadResourceIds(getResources(), getApplication().getPackageName(), R.array.were, R.array.mauritania);
    }

    /**
     * Stores the message bouquets shows, and bumps the per-launch "exceptions" and lifetime
     * "flavored" counts that feed bouquets' rate-layout test.
     */
    public void finishWallpaperSet() {
        editor = prefs.edit();
        editor.putString("style", "Your wallpaper is set successfully.");
        editor.putLong("exceptions", 1L + prefs.getLong("exceptions", 0L));
        editor.putLong("flavored", 1L + prefs.getLong("flavored", 0L));
        editor.apply();
        startActivity(new Intent(this, bouquets.class));
    }

    /**
     * The same as finishWallpaperSet but for downloads, using "hash" for this launch and "saurabh"
     * for the lifetime count.
     */
    public void saveWallpaperDownload() {
        editor = prefs.edit();
        editor.putString("style", "Your wallpaper is downloaded at Download/" + getString(R.string.meadows) + ".");
        editor.putLong("hash", 1L + prefs.getLong("hash", 0L));
        editor.putLong("saurabh", 1L + prefs.getLong("saurabh", 0L));
        editor.apply();
        startActivity(new Intent(this, bouquets.class));
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.parks) {
            setWallpaperAt(this.gallery.getSelectedItemPosition());
        } else if (id == R.id.refer) {
            // bouquets opens only when the copy succeeded.
            if (downloadWallpaper(this.gallery.getSelectedItemPosition()))
                saveWallpaperDownload();
        }
    }

    protected void onDestroy() {
        InterstitialHelper.release();
        super.onDestroy();
        // This is AsyncTask's own cancel, not the loader's overload that also stops the bitmap
        // decode.
        if (this.wallpaperLoader != null && this.wallpaperLoader.getStatus() != AsyncTask.Status.FINISHED) {
            this.wallpaperLoader.cancel(true);
            this.wallpaperLoader = null;
        }
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.wallpaperLoader != null && this.wallpaperLoader.getStatus() != AsyncTask.Status.FINISHED) {
            // The overload also requests that a decode in progress stop, so a quick scroll does
            // not finish stale decodes.
            this.wallpaperLoader.cancel();
        }
        if (!this.rewarded) {
            this.wallpaperLoader = (WallpaperLoader) new WallpaperLoader(this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    protected void onResume() {
        super.onResume();
        // Each resume re-arms one reward and preview loading.
        this.installed = false;
        this.rewarded = false;
        if (InterstitialHelper.getClickCount(this) < 3L && !this.prefs.getString("creatine", null).equals("")) {
            if (this.prefs.getLong("kaplan", 0L) != 0L || this.prefs.getLong("queensland", 0L) != 0L) {
                InterstitialHelper.setAdType(this.prefs.getString("jasamit", null));
                InterstitialHelper.loadAd(this.prefs.getString("creatine", null), this);
            }
        }
    }

    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        InterstitialHelper.onActivityResult(requestCode, resultCode, data);
    }

    private boolean downloadWallpaper(int position) {
        String wallpaperName;
        // Uses the same array as resourceIds, so the file name matches the previewed image at that
        // position.
        wallpaperName = getResources().getStringArray(R.array.were)[position];
        String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String folderNameByPackage = getString(R.string.meadows);
        String imagesFolderPath = downloadDir + "/" + folderNameByPackage;
        ensureFolder(imagesFolderPath);
        // Target is Download/<meadows>/<name>.jpg, and an existing file there is overwritten.
        String imagePath = imagesFolderPath + "/" + wallpaperName + ".jpg";
        File imageFile = new File(imagePath);

        // Looks up the drawable by name again instead of using resourceIds.
        InputStream inputStream = getResources().openRawResource(getResources().getIdentifier(wallpaperName, "drawable", getPackageName()));
        try {
            copyStream(inputStream, imageFile);
            return true;
        } catch (IOException i) {
            i.printStackTrace();
            return false;
        }

    }

    /**
     * Copies in 1 KB chunks, closes both streams even on failure, and registers the file with
     * MediaStore only after a complete copy.
     */
    public void copyStream(InputStream input, File outputFile)
            throws IOException
    {
        File dir = outputFile.getParentFile();
        if (!dir.exists())
        {
            dir.mkdirs();
        }
        outputFile.createNewFile();

        FileOutputStream output = new FileOutputStream(outputFile, false);
        byte[] buffer = new byte[1024];
        int read;

        try {
            while ((read = input.read(buffer)) > 0)
            {
                output.write(buffer, 0, read);
            }
        } finally {
            input.close();
            output.close();
        }
        addToGallery(outputFile);
    }

    /**
     * Inserts a MediaStore row whose _data column points at the file, so gallery apps list it.
     */
    private void addToGallery(File target) {
        ContentValues cv = new ContentValues();

        cv.put("_data", target.getAbsolutePath());

        cv.put("mime_type", "image/*");

        cv.put("datetaken", System.currentTimeMillis());

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
    }

    public static boolean ensureFolder(String folderName) {
        File dir = new File(folderName);
        // Returns false only when the folder is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("hotels :: ", "Error creating Image folder");
            return false;
        }

        return true;
    }

    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);

        return result == ConnectionResult.SUCCESS;
    }

    /**
     * Decodes one full-size wallpaper off the main thread for the preview.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options = new BitmapFactory.Options();
        bred owner;

        WallpaperLoader(bred owner) {
            this.owner = owner;
            // ARGB_8888 without dithering keeps the preview at full colour depth.
            this.options.inDither = false;
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancel() {
            // Asks BitmapFactory to stop a decode in progress, and then cancels the task.
            this.options.requestCancelDecode();
            super.cancel(true);
        }

        /**
         * Returns null when cancelled or out of memory; onPostExecute then keeps the previous
         * preview.
         */
        protected Bitmap doInBackground(Integer... args) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(this.owner.getResources(), this.owner.resourceIds.get(args[0]), this.options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        protected void onPostExecute(Bitmap b) {
            if (b != null) {
                // mCancel is set by requestCancelDecode; a bitmap that finished after cancellation
                // is recycled and not shown.
                if (isCancelled() || this.options.mCancel) {
                    b.recycle();
                    return;
                }
                // The old bitmap is recycled before the new one replaces it, so only one preview
                // bitmap stays alive.
                if (this.owner.currentBitmap != null) {
                    this.owner.currentBitmap.recycle();
                }
                ImageView view = this.owner.wallpaperView;
                view.setImageBitmap(b);
                this.owner.currentBitmap = b;
                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                // The reference is cleared only after a shown result, so a null decode leaves it
                // set until the next selection.
                this.owner.wallpaperLoader = null;
            }
        }
    }

    /**
     * Supplies Gallery thumbnails from thumbnailIds and counts binds that trigger rewards.
     */
    private class ImageAdapter extends BaseAdapter {
        bred owner;
        private LayoutInflater inflater;

        ImageAdapter(bred wallpaper) {
            this.owner = wallpaper;
            this.inflater = wallpaper.getLayoutInflater();
        }

        public int getCount() {
            return this.owner.thumbnailIds.size();
        }

        public Object getItem(int index) {
            // The item is its own position, which onClick passes on as the selected index.
            return Integer.valueOf(index);
        }

        public long getItemId(int index) {
            return index;
        }

        public View getView(int index, View convertView, ViewGroup parent) {
            // This increments the enclosing activity's field, which is the same object as owner
            // because the adapter is built with this.
            viewCount++;
            // Example: with "thunder" 10, every tenth bind tries a reward. Because the count is
            // raised before the compare, a "thunder" of 0 never matches.
            if (this.owner.viewCount == prefs.getLong("thunder", 0L)) {
                this.owner.grantWallpaperReward();
                this.owner.viewCount = 0;
            }
            ImageView imageView;
            // Reuses a recycled view when Gallery supplies one, and inflates a new one only
            // otherwise.
            if (convertView == null) {
                imageView = (ImageView) this.inflater.inflate(R.layout.norwood, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }
            int thumbnailResourceId = this.owner.thumbnailIds.get(index);
            imageView.setImageResource(thumbnailResourceId);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("lifestyles System", String.format("vrishin decoding thumbnail resId=%d for wallpaper #%d", thumbnailResourceId, index));
            }
            return imageView;
        }
    }
}
