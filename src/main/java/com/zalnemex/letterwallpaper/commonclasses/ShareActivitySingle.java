/*
 * Decodes the file named by the "SELECTED_PHOTO" extra once and shows it above two buttons served
 * by one onClick. Share sends the file's own path as an image/png stream through a chooser. The
 * other button hands the decoded bitmap to WallpaperManager.
 */
package com.zalnemex.letterwallpaper.commonclasses;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/** Shows the PNG at "SELECTED_PHOTO" and shares it or sets it as the wallpaper. */
public class ShareActivitySingle extends android.support.v7.a.d implements OnClickListener {

	String path;
	Bitmap image;
	Button shareButton, wallpaperButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		path = getIntent().getStringExtra("SELECTED_PHOTO");
		// The path is kept for sharing and the decoded bitmap for the wallpaper.
		image = BitmapFactory.decodeFile(path);
		ImageView imageView = new ImageView(this);
		imageView.setImageBitmap(image);
		shareButton = new Button(this);
		shareButton.setText("Share");
		shareButton.setOnClickListener(this);
		wallpaperButton = new Button(this);
		wallpaperButton.setText("Set as Wallpaper");
		wallpaperButton.setOnClickListener(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(shareButton);
		root.addView(wallpaperButton);
		setContentView(root);
	}

	public void onClick(View v) {
		// Any view other than shareButton falls to the wallpaper branch, since only these two
		// buttons register this listener.
		if (v == shareButton) {
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("image/png");
			// The stream is a file Uri for the same path, not a copy of the bitmap.
			send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			startActivity(Intent.createChooser(send, "Share image via"));
		} else {
			try {
				WallpaperManager.getInstance(this).setBitmap(image);
				Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
			} catch (IOException e) {
				// A failure is only printed, so no toast appears.
				e.printStackTrace();
			}
		}
	}
}
