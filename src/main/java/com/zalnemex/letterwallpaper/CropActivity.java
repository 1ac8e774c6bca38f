/*
 * Lets the user cut a rectangle out of the capture left in BitmapHolder.image, which must be set
 * before this activity opens because drawing and cropping use it directly. CropView draws the
 * bitmap fitted and centred, and each touch event reshapes a marked rectangle in view coordinates.
 * crop() maps that rectangle back to bitmap pixels through the same fit, clips it, writes the cut
 * as a PNG, then shows the cut in place of the image with the mark cleared, so a second crop cuts
 * from the first cut.
 */
package com.zalnemex.letterwallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tomato.photoeditorletter.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the capture in BitmapHolder.image; a drag marks a rectangle, and Crop cuts the capture to it,
 * shows the result and saves it as a PNG beside ShowImage's saves.
 */
public class CropActivity extends android.support.v7.a.d {

	CropView cropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cropView = new CropView(this);
		cropView.image = BitmapHolder.image;
		Button cropButton = new Button(this);
		cropButton.setText("Crop");
		cropButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				crop();
			}
		});
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		// A zero height with weight 1 gives the crop view all the height the button leaves.
		root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(cropButton);
		setContentView(root);
	}

	private void crop() {
		Bitmap image = cropView.image;
		RectF shown = cropView.shownBounds();
		// One factor serves both axes because shownBounds keeps the aspect ratio. For example, a
		// 1080-wide bitmap shown 540 wide gives 2, so a mark edge 100 px right of the shown left
		// becomes column 200.
		float scale = image.getWidth() / shown.width();
		Rect part = new Rect((int) ((cropView.mark.left - shown.left) * scale),
				(int) ((cropView.mark.top - shown.top) * scale), (int) ((cropView.mark.right - shown.left) * scale),
				(int) ((cropView.mark.bottom - shown.top) * scale));
		// intersect clips the rectangle to the bitmap and fails on no overlap. A mark that was
		// never dragged is zero-sized and stops here with a toast, writing no file.
		if (!part.intersect(0, 0, image.getWidth(), image.getHeight()) || part.isEmpty()) {
			Toast.makeText(this, "Mark the part to crop", Toast.LENGTH_SHORT).show();
			return;
		}
		Bitmap cropped = Bitmap.createBitmap(image, part.left, part.top, part.width(), part.height());
		// The folder is named from the app_name string and sits beside the capture saves.
		File dir = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
		dir.mkdirs();
		try {
			// The millisecond stamp keeps successive crops apart, and the "crop" prefix tells them
			// from the capture.
			FileOutputStream out = new FileOutputStream(new File(dir, "crop" + System.currentTimeMillis() + ".png"));
			cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			Toast.makeText(this, "Cropped image saved", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The cut replaces the shown image even if writing failed, and clearing the mark forces a
		// new drag before the next crop.
		cropView.image = cropped;
		cropView.mark.setEmpty();
		cropView.invalidate();
	}

	/** Draws the image fitted to the view and the rectangle a drag marks on it. */
	static class CropView extends View {

		Bitmap image;
		final RectF mark = new RectF();
		private final Paint paint = new Paint();
		private float startX, startY;

		CropView(Context context) {
			super(context);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(4);
			paint.setColor(Color.YELLOW);
		}

		/** Where the image stands in the view, fitted and centred. */
		RectF shownBounds() {
			// The smaller ratio makes the whole image fit. For example, a 1000×500 image in a
			// 500×500 view gets scale 0.5, is shown 500×250, and sits at top 125.
			float scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
			float left = (getWidth() - image.getWidth() * scale) / 2, top = (getHeight() - image.getHeight() * scale) / 2;
			return new RectF(left, top, left + image.getWidth() * scale, top + image.getHeight() * scale);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawBitmap(image, null, shownBounds(), null);
			canvas.drawRect(mark, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Only the down event records the anchor, and later moves and the up event stretch the
			// mark from it. min and max keep left below right and top below bottom when dragging
			// up or left.
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				startX = event.getX();
				startY = event.getY();
			}
			mark.set(Math.min(startX, event.getX()), Math.min(startY, event.getY()), Math.max(startX, event.getX()),
					Math.max(startY, event.getY()));
			invalidate();
			// Returning true claims the gesture, so the moves and the up event keep arriving.
			return true;
		}
	}
}
