package com.White.Tiger.Wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the store's search for the publisher's other apps, named by "browsers" in prefs, and
 * finishes, also when no store app is there.
 */
public class exempt extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String publisher = getSharedPreferences(getString(R.string.jolly), MODE_PRIVATE).getString("browsers", null);
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + publisher));
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
            System.out.println("no store app");
        }
        finish();
    }
}
