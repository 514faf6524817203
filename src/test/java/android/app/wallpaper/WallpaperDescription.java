package android.app.wallpaper;

/**
 * Stand-in for the host: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class,
 * which android-all 35 lacks. Its being there lets WallpaperManager load under Robolectric.
 */
public class WallpaperDescription {
}
