/*
 * Builds the gallery in code: one button per entry of Activity_Home.categoryList in a horizontally
 * scrolling row, above a three-column grid. A tab click runs showCategory, which filters imageList
 * to that category and gives the grid a new SlidePagerAdapter. The first category is shown at
 * start, so categoryList needs at least one entry. Tapping a cell starts ShowImage with the cell
 * position as "Key" and the current uid as "Index", both strings.
 */
package com.zalnemex.letterwallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.d.a.b.d;
import com.d.a.b.e;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A scrollable row of tabs, one per category, over a grid of the chosen category's images. Tapping
 * an image opens ShowImage at its position in the category.
 */
public class ScrollableTabsActivity extends android.support.v7.a.d {

	/** Every image of the catalog; "uid" names its category. */
	public static ArrayList<HashMap<String, String>> imageList;
	GridView gridView;
	/**
	 * The uid last passed to showCategory, which the item click reads so the opened image set
	 * matches the visible tab.
	 */
	String categoryUid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		d.a().a(e.a(this));
		LinearLayout tabs = new LinearLayout(this);
		for (final HashMap<String, String> category : Activity_Home.categoryList) {
			Button tab = new Button(this);
			tab.setText(category.get("title"));
			tab.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					showCategory(category.get("uid"));
				}
			});
			tabs.addView(tab);
		}
		HorizontalScrollView tabRow = new HorizontalScrollView(this);
		tabRow.addView(tabs);
		gridView = new GridView(this);
		gridView.setNumColumns(3);
		gridView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(ScrollableTabsActivity.this, ShowImage.class);
				// The position is sent as text, so the second cell sends "1".
				i.putExtra("Key", String.valueOf(position));
				i.putExtra("Index", categoryUid);
				startActivity(i);
			}
		});
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(tabRow);
		root.addView(gridView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		setContentView(root);
		showCategory(Activity_Home.categoryList.get(0).get("uid"));
	}

	private void showCategory(String uid) {
		categoryUid = uid;
		ArrayList<HashMap<String, String>> images = new ArrayList<HashMap<String, String>>();
		for (HashMap<String, String> image : imageList) {
			// numerically, as ShowImage matches them, so grid positions are pager positions
			if (Integer.parseInt(image.get("uid")) == Integer.parseInt(uid)) {
				images.add(image);
			}
		}
		gridView.setAdapter(new SlidePagerAdapter(this, images));
	}
}
