/*
 * Loads the JSON catalog bundled in assets into static lists that the gallery, the pager adapter
 * and the image screens read, then shows one centred button that opens the category tabs. This
 * onCreate has to run before ScrollableTabsActivity opens, because that screen reads categoryList
 * and imageList straight from these statics. Any failure while reading or parsing is only printed,
 * so every list not yet assigned keeps its earlier value, which is null on a first run.
 */
package com.zalnemex.letterwallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the preferences, loads the catalog that ships in assets/catalog.json, and opens the gallery.
 */
public class Activity_Home extends android.support.v7.a.d {

	public static SharedPreferences preferences;
	/** Set when ShowImage sends the user to this app's settings for the storage permission. */
	public static boolean openedSettings = false;
	public static String imageBaseUrl;
	public static ArrayList<HashMap<String, String>> categoryList, bannerList, interAdList;
	Button galleryButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Held in a static so that screens without this activity can reach it. The file is named
		// after the package and opened in private mode.
		preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		try {
			InputStream in = getAssets().open("catalog.json");
			// The "\\A" delimiter matches only at the start of input, so next() returns the whole
			// file as one token. An empty file makes next() throw, and the catch below takes it.
			JSONObject catalog = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
			imageBaseUrl = catalog.getString("imageBaseUrl");
			categoryList = toList(catalog.getJSONArray("categories"));
			// The keys are read in this order, so a missing key throws here and leaves every later
			// list unassigned.
			ScrollableTabsActivity.imageList = toList(catalog.getJSONArray("images"));
			bannerList = toList(catalog.getJSONArray("banners"));
			interAdList = toList(catalog.getJSONArray("apps"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		galleryButton = new Button(this);
		galleryButton.setText("Gallery");
		galleryButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(Activity_Home.this, ScrollableTabsActivity.class));
			}
		});
		setContentView(galleryButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	/** Each object of the array becomes a map of its keys to their string values. */
	private static ArrayList<HashMap<String, String>> toList(JSONArray array) throws JSONException {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			HashMap<String, String> map = new HashMap<String, String>();
			for (Iterator<String> keys = item.keys(); keys.hasNext();) {
				String key = keys.next();
				// Android's getString coerces non-string values to text, so a numeric uid such as
				// 2 is stored as "2".
				map.put(key, item.getString(key));
			}
			list.add(map);
		}
		return list;
	}
}
