// Stand-in for the image loader's configuration (obfuscated name kept); hands on to Universal Image Loader.
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e {

	public static ImageLoaderConfiguration a(Context context) {
		return ImageLoaderConfiguration.createDefault(context);
	}
}
