// Stand-in for the image loader (obfuscated name kept); hands on to Universal Image Loader.
package com.d.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class d {

	private static final d instance = new d();

	public static d a() {
		return instance;
	}

	public void a(ImageLoaderConfiguration configuration) {
		ImageLoader.getInstance().init(configuration);
	}

	public void a(String uri, ImageView imageView, c options, com.d.a.b.f.c listener) {
		ImageLoader.getInstance().displayImage(uri, imageView, options.options, listener);
	}
}
