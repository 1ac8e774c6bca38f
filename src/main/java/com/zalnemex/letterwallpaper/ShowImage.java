/*
 * Shows a category's images in a swipeable pager, lets the user lay styled text over them, and
 * saves the composed view as a PNG to share or crop. onCreate filters
 * ScrollableTabsActivity.imageList into ImageListHolder.items by category and feeds that list to
 * SlidePagerAdapter. When a network is reported, it also loads two banner images and an inter ad
 * chosen by refreshInterAd. The page listener counts page events in pageCount to reveal the inter
 * ad frame and the interstitial in turn. Every click listener set in onCreate is this activity, so
 * taps reach onClick. There the text dialog stores font and color in the shared
 * PhotoEditorApplication, and saveScreenshot captures mainLayout for the share, wallpaper and crop
 * paths.
 */
package com.zalnemex.letterwallpaper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.d.a.b.c;
import com.d.a.b.d;
import com.d.a.b.e;
import com.zalnemex.letterwallpaper.app.PhotoEditorApplication;
import com.zalnemex.letterwallpaper.colorpicker.ColorPickerDialog;
import com.zalnemex.letterwallpaper.commonclasses.ShareActivitySingle;
import com.tomato.photoeditorletter.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;

@SuppressLint("ClickableViewAccessibility") public class ShowImage extends android.support.v7.a.d implements OnClickListener,
		OnTouchListener {
	
	/**
	 * Replaced with a new empty list on each onCreate; being static, it is one list across all
	 * instances.
	 */
	public static ArrayList<HashMap<String, String>> galleryItems;
	/**
	 * Static pool of inter ads from Activity_Home.interAdList whose package is not installed,
	 * rebuilt and shuffled by refreshInterAd; element 0 is both the ad whose image is loaded and
	 * the one the frame's click opens.
	 */
	public static ArrayList<HashMap<String, String>> filteredItems = new ArrayList<HashMap<String, String>>();
	FrameLayout mainLayout;
	ImageView imageView;
	Button nextButton, prevButton, shareButton, rateButton, moreButton,
			wallpaperButton;
	ImageView banner1View, banner2View;
	
	ImageView interImage;
	ViewPager viewPager;
	FrameLayout viewPagerContainer;
	PhotoEditorApplication app;
	
	public static boolean isVisible = false;
	/**
	 * Counts page events from 0 to 5 and wraps: at 3 a pending inter ad is revealed, at 5 the
	 * interstitial is shown and the count resets to 0.
	 */
	int pageCount = 0;
	/**
	 * Stepped by the next and previous buttons through 0 to 5, where 5 wraps back to 0.
	 */
	int pageIndex = 0;
	d imageLoader;
	String startPosition, categoryIndex;
	StateHolder stateHolder = new StateHolder();
	
	JSONArray jsonArray = null;
	
	ImageButton colorButton;
	Spinner styleSpinner;
	EditText textInput;
	/**
	 * Indexed by app.fontIndex and by spinner position; it has seven entries, so valid indexes are
	 * 0 to 6, and index 6 is font8.ttf.
	 */
	String[] fontNames = { "font1.ttf", "font2.ttf", "font3.ttf", "font4.ttf",
			"font5.ttf", "font6.ttf", "font8.ttf" };
	
	TextStickerView stickerText;
	
	c displayOptions;
	FrameLayout interAdFrame;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showimage);
		isVisible = true;
		imageView = (ImageView) findViewById(R.id.image);
		galleryItems = new ArrayList<HashMap<String, String>>();
		app = (PhotoEditorApplication) getApplicationContext();
		// The sticker is added into the pager container, which is the same view as mainLayout
		// (both find R.id.mainlayout_viewpager), so saveScreenshot captures the text drawn over
		// the page.
		stickerText = new TextStickerView(getApplicationContext());
		viewPagerContainer = (FrameLayout) findViewById(R.id.mainlayout_viewpager);
		viewPagerContainer.addView(stickerText);
		// Three builder fields all take banner1 as their drawable and two flags are set; the built
		// displayOptions is reused for both banners and the inter ad image.
		c.a builder = new c.a();
		builder.b = R.drawable.banner1;
		builder.c = R.drawable.banner1;
		builder.a = R.drawable.banner1;
		builder.h = true;
		builder.i = true;
		displayOptions = builder.a();
		wallpaperButton = (Button) findViewById(R.id.wallpape);
		rateButton = (Button) findViewById(R.id.rate);
		moreButton = (Button) findViewById(R.id.More);
		shareButton = (Button) findViewById(R.id.share);
		nextButton = (Button)findViewById(R.id.next); 
		prevButton=(Button)findViewById(R.id.prives); 
		
		// Display size in pixels goes into screenWidth and screenHeight, which are declared
		// further down.
		DisplayMetrics dimensions = getResources().getDisplayMetrics();
		screenWidth = dimensions.widthPixels;
		screenHeight = dimensions.heightPixels;
		banner1View = (ImageView) findViewById(R.id.banner1);
		interAdFrame = (FrameLayout)findViewById(R.id.interAdFrame);
		interImage = (ImageView) findViewById(R.id.Interimage);
		
		banner2View = (ImageView) findViewById(R.id.banner2);
		banner1View.setOnClickListener(this);
		banner2View.setOnClickListener(this);
		mainLayout = (FrameLayout) findViewById(R.id.mainlayout_viewpager);
		wallpaperButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		nextButton.setOnClickListener(this); 
		prevButton.setOnClickListener(this);
		
		imageLoader = d.a();
		imageLoader.a(e.a(this));
		Bundle extras = getIntent().getExtras();
		// With no extras, none of the pager, banner or ad setup below runs.
		if (extras != null) {
			startPosition = extras.getString("Key");
			categoryIndex = extras.getString("Index");
			// Must run before the null check: it refills ImageListHolder.items for categoryIndex,
			// and a null list ends the activity.
			loadImagesForCategory();
			if (ImageListHolder.items == null) {
				this.finish();
			} else {
				viewPager = (ViewPager) findViewById(R.id.myfivepanelpager);
				pagerAdapter = new SlidePagerAdapter(this, ImageListHolder.items);
				viewPager.setAdapter(pagerAdapter);
				// The Key extra must hold a decimal integer, or parseInt throws; it picks the page
				// the pager opens on.
				viewPager.setCurrentItem$2563266(Integer.parseInt(startPosition));
				
				
				// Trace from pageCount 0: the fourth call sees 3 and shows the frame if an ad is
				// pending, and the sixth sees 5, shows the interstitial if it is loaded and resets
				// the count. Every call at a value other than 3 hides the frame, so one more page
				// event closes it.
				viewPager.setOnPageChangeListener(new ViewPager.f() {
					@Override
					public void b(int arg0) {
						if (pageCount == 3) {
							if (interAdPending) {
								interAdPending = false;
								interAdFrame.setVisibility(View.VISIBLE);
								interImage.setVisibility(View.VISIBLE);
							}
						} else {
							interAdFrame.setVisibility(View.GONE);
						}
						if (pageCount == 5) {
							if (InterstitialAdManager.interstitialAd !=null && InterstitialAdManager.interstitialAd.isLoaded()) {
								InterstitialAdManager.interstitialAd.show();
				    		}
							pageCount = 0;
						} else {
							pageCount++;
						}
					}
					@Override
					public void a(int arg0, float arg1, int arg2) {
					}
					@Override
					public void a(int arg0) {
					}
				});
				// Banners and the inter ad are set up only when an active network is reported and
				// Activity_Home.bannerList exists; otherwise both banner views keep their layout
				// visibility.
				if (isNetworkAvailable() && Activity_Home.bannerList != null ) {
					// A size above 3 is required before index 2 is read: a list of 4 fills banner1
					// only, and a list of 5 fills both banners.
					if (Activity_Home.bannerList.size() > 3) {
						String imageUrl = Activity_Home.imageBaseUrl
								+ Activity_Home.bannerList.get(2).get("name").toString();
						// The two-argument a and b callbacks hide the banner, the a with a Bitmap
						// shows it, and the a with a failure reason hides it, so the view is
						// visible only after its image arrives.
						d.a().a(imageUrl, banner1View, displayOptions,
								new com.d.a.b.f.c() {
									@Override
									public void a(String imageUri,
											View view) {
										super.a(imageUri, view);
										banner1View.setVisibility(View.GONE);
									}
									
									@Override
									public void a(String imageUri,
											View view, Bitmap loadedImage) {
										super.a(imageUri, view,
												loadedImage);
										banner1View.setVisibility(View.VISIBLE);
									}
									
									@Override
									public void a(String imageUri,
											View view, com.d.a.b.a.b failReason) {
										super.a(imageUri, view,
												failReason);
										banner1View.setVisibility(View.GONE);
									}
									
									@Override
									public void b(String imageUri,
											View view) {
										super.b(imageUri, view);
										banner1View.setVisibility(View.GONE);
									}
								});
					}
					
					// The same callbacks as for banner1, applied to banner2View with bannerList
					// index 3.
					if (Activity_Home.bannerList.size() > 4) {
						String imageUrl1 = Activity_Home.imageBaseUrl
								+ Activity_Home.bannerList.get(3).get("name").toString();
						d.a().a(imageUrl1, banner2View, displayOptions,
								new com.d.a.b.f.c() {
									@Override
									public void a(String imageUri,
											View view) {
										super.a(imageUri, view);
										banner2View.setVisibility(View.GONE);
									}
									
									@Override
									public void a(String imageUri,
											View view, Bitmap loadedImage) {
										super.a(imageUri, view,
												loadedImage);
										banner2View.setVisibility(View.VISIBLE);
									}
									
									@Override
									public void a(String imageUri,
											View view, com.d.a.b.a.b failReason) {
										super.a(imageUri, view,
												failReason);
										banner2View.setVisibility(View.GONE);
									}
									
									@Override
									public void b(String imageUri,
											View view) {
										super.b(imageUri, view);
										banner2View.setVisibility(View.GONE);
									}
								});
					}
					// Reached only inside this network branch, so offline no inter ad is chosen
					// and interAdPending stays false.
					refreshInterAd();
				}
				
			}
		}
	}
	
	/**
	 * Rebuilds filteredItems from Activity_Home.interAdList, keeping only ads whose store package
	 * is not installed, then shuffles them and loads element 0. With no network or an empty ad
	 * list it returns before touching filteredItems. When every package is installed, it leaves
	 * filteredItems empty and returns. Neither case sets interAdPending.
	 */
	private void refreshInterAd() {
		if (isNetworkAvailable() && Activity_Home.interAdList.size() > 0) {
			filteredItems.clear();
			for (int i = 0; i < Activity_Home.interAdList.size(); i++) {
				// For a url such as "details?id=com.demo.app&hl=en", the package id is
				// "com.demo.app", the text between the first '=' and the next '&'. A url
				// with no '=' throws ArrayIndexOutOfBoundsException.
				String storeUrl = Activity_Home.interAdList.get(i).get("url");
				// take the package id out of the store link's query string
				String packageId = storeUrl.split("=")[1].split("&")[0];
				if (!isPackageInstalled(packageId)) {
					filteredItems.add(Activity_Home.interAdList.get(i));
				}
			}
			// Shuffling before element 0 is read makes each refresh pick a random remaining ad.
			Collections.shuffle(filteredItems);
			if (filteredItems.isEmpty()) {
				return;
			}
			// Set before the image loads, so the frame can appear at pageCount 3 even while the
			// image is still arriving.
			interAdPending = true;
			
			String url = Activity_Home.imageBaseUrl
					+ filteredItems.get(0).get("name");
			try {
				// Unlike the banners, start, completion and failure all leave interImage visible;
				// only the b callback hides it.
				d.a().a(url, interImage, displayOptions,
						new com.d.a.b.f.c() {
							@Override
							public void a(String imageUri,
									View view) {
								super.a(imageUri, view);
								interImage.setVisibility(View.VISIBLE);
							}
							
							@Override
							public void a(String imageUri,
									View view, Bitmap loadedImage) {
								super.a(imageUri, view, loadedImage);
								interImage.setVisibility(View.VISIBLE);
							}
							
							@Override
							public void a(String imageUri,
									View view, com.d.a.b.a.b failReason) {
								super.a(imageUri, view, failReason);
								interImage.setVisibility(View.VISIBLE);
							}
							
							@Override
							public void b(String imageUri,
									View view) {
								super.b(imageUri, view);
								interImage.setVisibility(View.GONE);
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("lll---" + filteredItems.toString());
			// Each refresh replaces this listener, and the click reads filteredItems.get(0) when
			// tapped, so it opens the ad that is currently loaded.
			interAdFrame.setOnClickListener(new android.view.View.OnClickListener() {
				
				public void onClick(View view) {
					String url =  "" + filteredItems.get(0).get("url");
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					// NO_HISTORY keeps the opened page out of the back stack, and MULTIPLE_TASK
					// with NEW_DOCUMENT opens it in a task of its own.
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
							| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
							| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						// The chooser always opens, and says so when no app can take the link.
						intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null);
						startActivity(intent);
					}
					// After a tap the next ad is picked and the frame hidden; the tapped package
					// is still not installed, so it can be picked again.
					refreshInterAd();
					interAdFrame.setVisibility(View.GONE);
				}
			});
		}
	}
	
	/**
	 * Back first closes a visible inter ad frame; only a later press, with the frame gone, leaves
	 * the activity.
	 */
	@Override
	public void onBackPressed() {
		
		if(interAdFrame.getVisibility() == View.VISIBLE){
			interAdFrame.setVisibility(View.GONE);
		}else{
			super.onBackPressed();
		}
	}
	
	
	
	/**
	 * Clears ImageListHolder.items and refills it with the ScrollableTabsActivity.imageList
	 * entries whose uid equals categoryIndex as integers, so "07" matches "7". A non-numeric uid
	 * or categoryIndex throws NumberFormatException, which is caught outside the loop, so the scan
	 * stops there and entries already added stay.
	 */
	private void loadImagesForCategory() {
		try {
			if (ImageListHolder.items != null) {
				ImageListHolder.items.clear();
			}
			if (ScrollableTabsActivity.imageList != null) {
				for (int i = 0; i < ScrollableTabsActivity.imageList.size(); i++) {
					if (Integer.parseInt(ScrollableTabsActivity.imageList.get(i).get(
							"uid")) == Integer.parseInt(this.categoryIndex)) {
						ImageListHolder.items.add(ScrollableTabsActivity.imageList
								.get(i));
					}
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns true whenever getActiveNetworkInfo gives a non-null value; whether that network is
	 * connected is not checked.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null;
	}
	
	int screenWidth;
	int screenHeight;
	SlidePagerAdapter pagerAdapter;
	
	/**
	 * Returning false leaves every touch event to the view's own handling.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	
	int tapCount = 0;
	/**
	 * Set by refreshInterAd when an ad is chosen and cleared by the page listener when it shows
	 * the frame, so each chosen ad is revealed at most once through paging.
	 */
	boolean interAdPending = false;
	int adCounter = 0;
	String textValue = "";
	
	
	/**
	 * Draws mainLayout, the pager plus the text sticker, into an ARGB_8888 bitmap of its current
	 * size. That costs 4 bytes per pixel: 1080x1920 is 8,294,400 bytes. The layout must already be
	 * measured, because a zero width or height makes createBitmap throw. Returns null, with no scan
	 * or toast, when the PNG can't be written.
	 */
	private File saveScreenshot() {
		Calendar calendar = Calendar.getInstance();
		Bitmap bitmap = Bitmap.createBitmap(mainLayout.getWidth(),
				mainLayout.getHeight(), Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		mainLayout.draw(canvas);
		
		// Stored before the file is written, so BitmapHolder.image holds this capture even when
		// the method returns null; the rate button checks only this field.
		BitmapHolder.image = bitmap;
		String appName = getResources().getString(R.string.app_name);
		// The folder is named after the app_name string under external storage; if it can't be
		// made, the FileOutputStream below throws and the method returns null.
		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + "/" + appName);
		if (!myDir.exists()) {
			myDir.mkdirs();
		}
		// Named from the current time in milliseconds, so successive saves normally get distinct
		// files rather than overwriting one another.
		String fileName = "image" + calendar.getTimeInMillis() + ".png";
		
		File file = new File(myDir, fileName);
		
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Registers the new file with the media scanner so galleries can list it; the completion
		// callback does nothing.
		MediaScannerConnection.scanFile(ShowImage.this, new String[] {
				file.getPath(), }, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					
					public void onScanCompleted(String path, Uri uri) {
						
					}
				});
		Toast.makeText(ShowImage.this, "Image Saved to SD Card",
				Toast.LENGTH_SHORT).show();
		return file;
	}
	
	/**
	 * Does the same close as a tap on the frame, without opening the link: it picks a fresh ad and
	 * hides the frame.
	 */
	public void closeinterad(View view) {
		refreshInterAd();
		interAdFrame.setVisibility(View.GONE);
	}
	
	/**
	 * Spinner adapter over fontNames whose rows each show the word WaterMark in their own font, in
	 * both the closed spinner and the drop-down.
	 */
	public final class FontSpinnerAdapter extends ArrayAdapter<String> {
		
		public FontSpinnerAdapter(Context context, String[] objects) {
			super(context, R.layout.spinner_row, objects);
		}
		
		@Override
		public final View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return buildRow(position, parent);
		}
		
		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			return buildRow(position, parent);
		}
		
		/**
		 * convertView is not reused, so each call inflates a fresh row and loads the font asset
		 * anew; position must fall within fontNames.
		 */
		private View buildRow(int position, ViewGroup parent) {
			View row = getLayoutInflater().inflate(R.layout.spinner_row,
					parent, false);
			
			TextView tv = (TextView) row.findViewById(R.id.textView1);
			tv.setText("WaterMark");
			// each row previews the font at its position
			tv.setTypeface(Typeface.createFromAsset(getAssets(),
					fontNames[position]));
			return row;
		}
		
	}
	
	/**
	 * Only NameNotFoundException counts as not installed, and other exceptions propagate.
	 */
	private boolean isPackageInstalled(String packagename) {
		// Starts true, and only the NameNotFoundException catch makes it false.
		boolean found = true;
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
		} catch (NameNotFoundException e) {
			found = false;
		}
		return found;
		
	}
	
	public void onClick(final View v) {
		
		
		// Steps pageIndex with a wrap from 5 to 0, then asks the pager for the page one before the
		// current one.
		if (v == prevButton) {
			
			if (pageIndex == 5) {
				pageIndex = 0;
			} else {
				pageIndex = pageIndex + 1;
			}
			viewPager.setCurrentItem(viewPager.getCurrentItem()
					- 1);
		} else if (v == banner1View) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(Activity_Home.bannerList.get(2).get("url").toString()));
			startActivity(browserIntent);
		} else if (v == banner2View) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(Activity_Home.bannerList.get(3).get("url").toString()));
			startActivity(browserIntent);
		} else if (v == moreButton) {
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.text_custom_dialog);
			dialog.setCancelable(false);
			textInput = (EditText) dialog.findViewById(R.id.et_view);
			textInput.setText(stickerText.getText().toString().trim());
			dialog.setTitle("Text Appearance");
			dialog.show();
			
			styleSpinner = (Spinner) dialog
					.findViewById(R.id.spinner_text_style);
			colorButton = (ImageButton) dialog
					.findViewById(R.id.ibtn_color_text);
			FontSpinnerAdapter fontAdapter = new FontSpinnerAdapter(this, fontNames);
			styleSpinner.setAdapter(fontAdapter);
			styleSpinner.setSelection(app.fontIndex);
			styleSpinner
					.setOnItemSelectedListener(new OnItemSelectedListener() {
						
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							// The choice is written to app at once, so it survives Cancel and is
							// the font that the OK button and the next dialog use.
							app.fontIndex = position;
						}
						
						
						public void onNothingSelected(AdapterView<?> arg0) {
							
						}
					});
			colorButton.setBackgroundColor(app.textColor);
			colorButton.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					int defaultColor = app.textColor;
					ColorPickerDialog colorPickerDialog = new ColorPickerDialog(
							ShowImage.this,
							defaultColor, new ColorPickerDialog.OnAmbilWarnaListener() {
								
								public void onOk(ColorPickerDialog dialog, int color) {
									// Stored in app right away, like the font, so Cancel on the
									// text dialog does not undo it.
									app.textColor = color;
									colorButton
											.setBackgroundColor(color);
									
								}
								
								public void onCancel(
										ColorPickerDialog dialog) {
									
								}
							});
					
					colorPickerDialog.show();
				}
			});
			
			Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
			cancel.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			Button ok = (Button) dialog.findViewById(R.id.btn_ok);
			ok.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					
					if (InterstitialAdManager.interstitialAd !=null && InterstitialAdManager.interstitialAd.isLoaded()) {
						InterstitialAdManager.interstitialAd.show();
			    		}
					// Color and font are applied before the text check, so an empty entry still
					// restyles the existing sticker while the dialog stays open and a toast
					// appears.
					stickerText.setTextColor(app.textColor);
					Typeface tf = Typeface.createFromAsset(getAssets(),
							fontNames[app.fontIndex]);
					stickerText.setTypeface(tf);
					String text = textInput.getText().toString().trim();
					if (text.length() > 0) {
						stickerText.setText(text);
						dialog.dismiss();
					} else {
						Toast.makeText(ShowImage.this, "Add Some Text...",
								Toast.LENGTH_SHORT).show();
					}
				}
			});
			// Runs each time the dialog opens, not only after OK, and replaces any earlier touch
			// listener on the sticker.
			stickerText.setTextSize(58);
			stickerText.setOnTouchListener(new com.c.a.a());
		}else if (v == rateButton) {
			saveScreenshot();
			if (BitmapHolder.image != null) {
				
				Intent i = new Intent(ShowImage.this, CropActivity.class);
				startActivity(i);
			}
		}  else if (v == nextButton) {
			
			if (pageIndex == 5) {
				pageIndex = 0;
			} else {
				pageIndex = pageIndex + 1;
			}
			viewPager.setCurrentItem$2563266(viewPager.getCurrentItem()
					+ 1);
		} else if (v == shareButton) {
			
			// Without a granted result, one of three paths runs. If the second call returns true,
			// a dialog's Grant repeats the request with code 100. Else, if the stored preference
			// is true, a dialog's Grant opens this app's details settings with code 101. Otherwise
			// the request with code 100 goes out directly. Nothing is saved or shared on this tap.
			if (android.support.v4.b.a.a((Context) this,
					"android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
				if (android.support.v4.b.a.a(
						this,
						"android.permission.WRITE_EXTERNAL_STORAGE")) {
					android.support.v7.a.c.a builder = new android.support.v7.a.c.a(
							ShowImage.this);
					builder.a("Need Storage Permission");
					builder.b("This app needs storage permission.");
					builder.a("Grant",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									dialog.cancel();
									android.support.v4.b.a.a(
											ShowImage.this,
											new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
											100);
								}
							});
					builder.b("Cancel",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									dialog.cancel();
								}
							});
					builder.b();
				} else if (Activity_Home.preferences
						.getBoolean(
								"android.permission.WRITE_EXTERNAL_STORAGE",
								false)) {
					android.support.v7.a.c.a builder = new android.support.v7.a.c.a(
							ShowImage.this);
					builder.a("Need Storage Permission");
					builder.b("This app needs storage permission.");
					builder.a("Grant",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									dialog.cancel();
									Activity_Home.openedSettings = true;
									Intent intent = new Intent(
											android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
									intent.setData(Uri.fromParts("package",
											getPackageName(), null));
									startActivityForResult(
											intent, 101);
									Toast.makeText(
											getBaseContext(),
											"Go to Permissions to Grant Storage",
											Toast.LENGTH_LONG).show();
								}
							});
					builder.b("Cancel",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									dialog.cancel();
								}
							});
					builder.b();
				} else {
					android.support.v4.b.a.a(
							this,
							new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
							100);
				}
				
				// Written after any of the three paths, so the first ungranted tap takes the
				// direct request. Later ungranted taps reach the settings dialog whenever the
				// second call returns false.
				SharedPreferences.Editor editor = Activity_Home.preferences.edit();
				editor.putBoolean(
						"android.permission.WRITE_EXTERNAL_STORAGE", true);
				editor.commit();
				
			} else {
				// With permission granted, the saved file's absolute path goes to
				// ShareActivitySingle under SELECTED_PHOTO; a failed write returns before any
				// activity starts.
				File file = saveScreenshot();
				if (file == null) {
					return;
				}
				Bundle extras = new Bundle();
				extras.putString("SELECTED_PHOTO", file.getAbsolutePath());
				Intent i = new Intent(this, ShareActivitySingle.class);
				i.putExtras(extras);
				startActivity(i);
			}
			
		} else if (v == wallpaperButton) {
			
			if (android.support.v4.b.a.a((Context) this,
					"android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
				if (android.support.v4.b.a.a(
						this,
						"android.permission.WRITE_EXTERNAL_STORAGE")) {
					android.support.v7.a.c.a builder = new android.support.v7.a.c.a(
							ShowImage.this);
					builder.a("Need Storage Permission");
					builder.b("This app needs storage permission.");
					builder.a("Grant",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									dialog.cancel();
									android.support.v4.b.a.a(
											ShowImage.this,
											new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
											100);
								}
							});
					builder.b("Cancel",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									dialog.cancel();
								}
							});
					builder.b();
				} else if (Activity_Home.preferences
						.getBoolean(
								"android.permission.WRITE_EXTERNAL_STORAGE",
								false)) {
					android.support.v7.a.c.a builder = new android.support.v7.a.c.a(
							ShowImage.this);
					builder.a("Need Storage Permission");
					builder.b("This app needs storage permission.");
					builder.a("Grant",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									dialog.cancel();
									Activity_Home.openedSettings = true;
									Intent intent = new Intent(
											android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
									intent.setData(Uri.fromParts("package",
											getPackageName(), null));
									startActivityForResult(
											intent, 101);
									Toast.makeText(
											getBaseContext(),
											"Go to Permissions to Grant Storage",
											Toast.LENGTH_LONG).show();
								}
							});
					builder.b("Cancel",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									dialog.cancel();
								}
							});
					builder.b();
				} else {
					android.support.v4.b.a.a(
							this,
							new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
							100);
				}
				
				SharedPreferences.Editor editor = Activity_Home.preferences.edit();
				editor.putBoolean(
						"android.permission.WRITE_EXTERNAL_STORAGE", true);
				editor.commit();
				
			} else {
				File file = saveScreenshot();
				if (file == null) {
					return;
				}
				Bundle extras = new Bundle();
				extras.putString("SELECTED_PHOTO", file.getAbsolutePath());
				Intent i = new Intent(this, ShareActivitySingle.class);
				i.putExtras(extras);
				startActivity(i);
			}
		}
	}
}
