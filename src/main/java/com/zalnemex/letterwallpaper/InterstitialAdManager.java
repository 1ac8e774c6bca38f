package com.zalnemex.letterwallpaper;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** Holds the interstitial that SplashScreen starts loading and ShowImage shows. */
public class InterstitialAdManager {

	public static InterstitialAd interstitialAd;

	public static void load(String adUnitId, Context context) {
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(adUnitId);
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
