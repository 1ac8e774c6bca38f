/*
 * Adapts a list of catalog maps to image views, each loaded from Activity_Home.imageBaseUrl
 * followed by the item's "name". getItem returns the map itself and getItemId returns the
 * position.
 */
package com.zalnemex.letterwallpaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.d.a.b.c;
import com.d.a.b.d;

import java.util.ArrayList;
import java.util.HashMap;

/** A page per item: an image of imageBaseUrl + its "name". */
public class SlidePagerAdapter extends BaseAdapter {

	private final Context context;
	private final ArrayList<HashMap<String, String>> items;
	private final c options = new c.a().a();

	public SlidePagerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is an ImageView. adjustViewBounds lets the cell
		// take the image's aspect ratio.
		ImageView page = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		page.setAdjustViewBounds(true);
		// The URL is plain concatenation, so any separator has to be in imageBaseUrl or in the
		// name already.
		d.a().a(Activity_Home.imageBaseUrl + items.get(position).get("name"), page, options,
				new com.d.a.b.f.c());
		return page;
	}
}
