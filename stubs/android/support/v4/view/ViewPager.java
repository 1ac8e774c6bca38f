// Stand-in for the support library's ViewPager: shows the adapter's current page, held inside the
// adapter's range; a horizontal swipe moves one page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

	/** Page change listener: a(position, offset, offsetPixels) scrolled, b(position) selected, a(state). */
	public interface f {
		void a(int position, float positionOffset, int positionOffsetPixels);

		void b(int position);

		void a(int state);
	}

	private Adapter adapter;
	private f listener;
	private int current;
	private float downX;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		showPage(0);
	}

	public void setOnPageChangeListener(f listener) {
		this.listener = listener;
	}

	public int getCurrentItem() {
		return current;
	}

	public void setCurrentItem(int item) {
		showPage(Math.max(0, Math.min(item, adapter.getCount() - 1)));
	}

	public void setCurrentItem$2563266(int item) {
		setCurrentItem(item);
	}

	private void showPage(int item) {
		boolean changed = item != current;
		current = item;
		removeAllViews();
		if (adapter.getCount() > 0) {
			addView(adapter.getView(item, null, this), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		// Only page selection reaches the listener; the library ViewPager also reports scroll
		// offsets and scroll-state changes, which this stub never calls.
		if (changed && listener != null) {
			listener.b(item);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP && adapter != null) {
			float distance = event.getX() - downX;
			if (Math.abs(distance) > getWidth() / 5f) {
				setCurrentItem(current + (distance < 0 ? 1 : -1));
			}
		}
		return true;
	}
}
