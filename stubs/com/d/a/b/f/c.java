// Stand-in for the image loader's listener (obfuscated name kept): Universal Image Loader's callbacks
// reach a(uri, view) on start, a(uri, view, bitmap) when loaded, a(uri, view, reason) on failure and
// b(uri, view) on cancel.
package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class c implements ImageLoadingListener {

	public void a(String imageUri, View view) {
	}

	public void a(String imageUri, View view, Bitmap loadedImage) {
	}

	public void a(String imageUri, View view, com.d.a.b.a.b failReason) {
	}

	public void b(String imageUri, View view) {
	}

	public final void onLoadingStarted(String imageUri, View view) {
		a(imageUri, view);
	}

	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		a(imageUri, view, loadedImage);
	}

	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		a(imageUri, view, new com.d.a.b.a.b(failReason));
	}

	public final void onLoadingCancelled(String imageUri, View view) {
		b(imageUri, view);
	}
}
