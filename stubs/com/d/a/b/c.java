// Stand-in for the image loader's display options (obfuscated name kept); hands on to Universal Image Loader.
package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c {

	final DisplayImageOptions options;

	c(DisplayImageOptions options) {
		this.options = options;
	}

	/** Builder: a, b, c are the images shown while loading, for an empty uri and on failure; h and i cache in memory and on disk. */
	public static class a {
		public int a, b, c;
		public boolean h, i;

		public c a() {
			return new c(new DisplayImageOptions.Builder().showImageOnLoading(a).showImageForEmptyUri(b)
					.showImageOnFail(c).cacheInMemory(h).cacheOnDisk(i).build());
		}
	}
}
