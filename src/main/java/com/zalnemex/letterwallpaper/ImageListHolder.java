package com.zalnemex.letterwallpaper;

import java.util.ArrayList;
import java.util.HashMap;

/** The chosen category's images that ShowImage pages through. */
public class ImageListHolder {
	public static ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
}
