package com.White.Tiger.Wallpaper;

import static org.junit.Assert.assertEquals;

import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BredTest {

    @Test
    public void launchShowsEveryThumbnail() {
        bred activity = Robolectric.buildActivity(bred.class).setup().get();
        Gallery gallery = activity.findViewById(R.id.baseball);
        assertEquals(activity.getResources().getStringArray(R.array.mauritania).length, gallery.getCount());
    }
}
