/*
 * Runs as a JUnit test so the app starts under Robolectric, with Play services registered first so
 * the launcher meets the same device state the database tests use.
 */
package com.White.Tiger.Wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: does the host's part (Play services on the device), starts the activity
 * that the manifest names as launcher, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        installPlayServices(context);

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the manifest's launcher entry; asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        Gallery gallery = activity.findViewById(R.id.baseball);
        System.out.println(launcher.getSimpleName() + " shows " + gallery.getCount() + " thumbnails and the buttons \""
                + ((Button) activity.findViewById(R.id.parks)).getText() + "\" and \""
                + ((Button) activity.findViewById(R.id.refer)).getText() + "\"");
    }

    /**
     * GoogleApiAvailability only looks up the package com.google.android.gms, so registering an
     * empty PackageInfo under that name with the shadow package manager is enough for it to report
     * SUCCESS.
     */
    static void installPlayServices(Context context) {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(context.getPackageManager()).installPackage(playServices);
    }
}
