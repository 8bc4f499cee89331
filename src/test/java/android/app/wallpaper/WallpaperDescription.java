package android.app.wallpaper;

/**
 * Host fix, not project code: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which
 * android-all 35 lacks. This empty class only lets that shadow load on SDK 35.
 */
public final class WallpaperDescription {
}
