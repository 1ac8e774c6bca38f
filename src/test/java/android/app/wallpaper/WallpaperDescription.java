// Android 16's class, missing from the SDK 35 jar: Robolectric 4.18.1's wallpaper shadow names it in a
// signature and cannot load without it. Only its name is needed.
package android.app.wallpaper;

public final class WallpaperDescription {
}
