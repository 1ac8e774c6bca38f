package com.zalnemex.letterwallpaper;

/** The screen size SplashScreen measures, shared through instance. */
public class ScreenSize {
	public static ScreenSize instance;
	public int width;
	public int height;
}
