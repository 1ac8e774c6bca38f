package com.zalnemex.letterwallpaper.app;

import android.app.Application;
import android.graphics.Color;

/** Keeps the text sticker's chosen font and colour for the whole app. */
public class PhotoEditorApplication extends Application {
	public int fontIndex;
	public int textColor = Color.BLACK;
}
