/*
 * Shows a splash screen whose text and icon sizes scale from a 720 by 1280 reference to the real
 * display, and records that display size in the shared ScreenSize.instance. It starts loading the
 * interstitial ad and the dotted progress animation. After 3000 ms it opens Activity_Home and
 * finishes, and onDestroy drops that delayed launch if the screen closes first.
 */
package com.zalnemex.letterwallpaper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.tomato.photoeditorletter.R;
import com.trncic.library.DottedProgressBar;

public class SplashScreen extends android.support.v7.a.d {
	
	private TextView appName1View;
	private TextView appName2View;
	private TextView companyNameView;
	DottedProgressBar progressBar;
	private Typeface fontTypeface;
	private ScreenSize screenSize;
	int screenWidth;
	int screenHeight;
	private final Handler handler = new Handler();
	
	public SplashScreen() {
		// ScreenSize.instance is created on the first construction and shared with later ones,
		// whose onCreate overwrites its width and height.
		if(ScreenSize.instance == null)
			ScreenSize.instance = new ScreenSize();
		screenSize = ScreenSize.instance;
	}
	
	/**
	 * Scales a size given for a 720-px-wide layout; multiplying first keeps integer precision, so
	 * on a 1080-px screen 50 gives 75 and 80 gives 120.
	 */
	private int scaleToWidth(int value){
		return screenWidth * value / 720;
	}
	
	@SuppressLint("ServiceCast")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenSize.height =  displaymetrics.heightPixels;
		screenSize.width =  displaymetrics.widthPixels;
		screenWidth = screenSize.width;
		screenHeight = screenSize.height;
		fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/CHLORINR.TTF");
		appName1View = (TextView)findViewById(R.id.tvAppName1);
		appName1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToWidth(80));
		appName1View.setTypeface(fontTypeface);
		appName2View = (TextView)findViewById(R.id.tvAppName2);
		appName2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToWidth(50));
		appName2View.setTypeface(fontTypeface);
		companyNameView = (TextView)findViewById(R.id.tvCompanyName);
		companyNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToWidth(50));
		companyNameView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		((android.widget.LinearLayout.LayoutParams)appName2View.getLayoutParams()).bottomMargin = (screenHeight * 80) / 1280;
		((android.widget.LinearLayout.LayoutParams)companyNameView.getLayoutParams()).bottomMargin = (screenHeight * 40) / 1280;
		// The two margins just above scale with height against 1280, so 1920 px turns 80 into 120
		// and 40 into 60; the icon below scales with width.
		android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) findViewById(R.id.ivAppIcon).getLayoutParams();
		// A 1080-px screen gives 450.
		int iconSize = scaleToWidth(300);
		params.height = iconSize;
		params.width = iconSize;
		// ShowImage later shows InterstitialAdManager.interstitialAd only once it reports
		// isLoaded, so the load starts here with the inter_ad string.
		InterstitialAdManager.load(getResources().getString(R.string.inter_ad), this);
		
		progressBar = (DottedProgressBar)findViewById(R.id.progress);
		
		// start the dot animation from the first dot
		progressBar.a = true;
		progressBar.b = -1;
		progressBar.c.removeCallbacks(progressBar.d);
		progressBar.c.post(progressBar.d);
		
		// After 3000 ms the home screen opens, and finish takes the splash off the back stack.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				Intent mainIntent = new Intent(SplashScreen.this, Activity_Home.class);
				startActivity(mainIntent);
				finish();
			}
		}, 3000);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token removes every pending callback, so a splash destroyed within 3000 ms never
		// starts Activity_Home.
		handler.removeCallbacksAndMessages(null);
	}
	
	
}
