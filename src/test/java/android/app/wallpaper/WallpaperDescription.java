package android.app.wallpaper;

/** Robolectric 4.18's ShadowWallpaperManager names this Android 16 class in its methods; SDK 35 has none. */
public final class WallpaperDescription {
}
