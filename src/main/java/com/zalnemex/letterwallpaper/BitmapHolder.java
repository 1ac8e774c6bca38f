package com.zalnemex.letterwallpaper;

import android.graphics.Bitmap;

/** The last capture ShowImage saved, handed to CropActivity. */
public class BitmapHolder {
	public static Bitmap image;
}
