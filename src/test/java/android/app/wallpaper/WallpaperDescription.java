package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in its method signatures,
 * so on SDK 35 the shadow cannot load without it. Never used on SDK 35.
 */
public final class WallpaperDescription {
}
