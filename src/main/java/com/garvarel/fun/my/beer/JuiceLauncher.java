/*
 * A full-screen menu screen that starts loading an interstitial ad and a banner ad, then wires
 * seven image views to a single click handler. Each tap shows the interstitial if one is already
 * loaded and plays a short sound. It then opens a store page, a share chooser or one of four other
 * activities. The interstitial reloads itself after every close, and pressing back asks for
 * confirmation before the screen finishes.
 */
package com.garvarel.fun.my.beer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class JuiceLauncher extends Activity implements OnClickListener {

	MediaPlayer mediaPlayer;
	ImageView b4, rate, share, more, b3, b1, b2;
	// admob
	private LinearLayout adLayout;
	private AdView adview;
	RelativeLayout AddRelative;
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws, so
		// this order must stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_juice_launcher);

		// Admob interstitial is created
		mInterstitialAd = new InterstitialAd(this);
		// Set the adUnitId (defined in values/strings.xml)
		mInterstitialAd.setAdUnitId(getString(R.string.adMobInterstitialId));
		// Load ads into Interstitial Ads
		requestNewInterstitial();
		// An interstitial can be shown only once per load, so a new one is requested on each
		// close, letting later taps show another ad.
		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdClosed() {
				requestNewInterstitial();
				super.onAdClosed();
			}
		});

		adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));
		// The banner is added in code, so the layout must contain adLayout; without it
		// findViewById returns null and addView throws.
		adLayout = findViewById(R.id.adLayout);
		// Add adView to your view
		adLayout.addView(adview);
		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
		// Must run after setContentView, because it looks up views from that layout.
		updateUI();
	}

	@Override
	public void onClick(View v) {
		// Any view id not listed here is ignored, so a new button needs both a case here and a
		// listener in updateUI.
		switch (v.getId()) {
		case R.id.rate:
			// If the ad has not finished loading, it is skipped and the action still runs, so a
			// tap never waits for an ad.
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
			playSound(R.raw.data01);
			crossPromotion("market://details?id=com.garvarel.fun.my.beer");
			break;
		case R.id.share:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
			playSound(R.raw.data01);
			btnShareOnClick();
			break;
		case R.id.moreapps:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
			playSound(R.raw.data01);
			crossPromotion("https://play.google.com/store/apps/developer?id=Sample+Games+Studio");

			break;
		case R.id.imageview1:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
			// In the four activity cases the next screen starts before the sound is created, while
			// the other cases play the sound first.
			Intent appleIntent = new Intent(this, Apple.class);
			startActivity(appleIntent);
			playSound(R.raw.data01);
			break;
		case R.id.imageview2:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
			Intent blueBerryIntent = new Intent(this, BlueBerry.class);
			startActivity(blueBerryIntent);
			playSound(R.raw.data01);
			break;
		case R.id.imageview3:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
			Intent strawberryIntent = new Intent(this, Strawberry.class);
			startActivity(strawberryIntent);
			playSound(R.raw.data01);
			break;
		case R.id.imageview4:
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
			Intent mainIntent = new Intent(this, MainActivity.class);
			startActivity(mainIntent);
			playSound(R.raw.data01);
			break;

		}

	}

	private void crossPromotion(String url) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		// If no installed app can open the URL, the exception is swallowed and the tap does
		// nothing; for example, a market: link fails this way when no store app handles that
		// scheme.
		try {
			startActivity(i);
		} catch (ActivityNotFoundException e) {
		}
	}

	private void btnShareOnClick() {
		String url = "https://play.google.com/store/apps/details?id=com.garvarel.fun.my.beer";
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(Intent.EXTRA_SUBJECT, "iBeer Free Game App");

		share.putExtra(Intent.EXTRA_TEXT,
				"iBeer Free Game Available here..Play Link \n" + url);
		// The chooser makes the user pick a target each time, instead of reusing a default app.
		startActivity(Intent.createChooser(share, "Share this app via"));
	}

	// Player
	public void playSound(int sound) {
		try {
			// A new player is created on every tap and replaces the field. MediaPlayer.create
			// returns null when it fails, and the resulting exception is caught below, so the
			// sound is skipped silently.
			mediaPlayer = MediaPlayer.create(JuiceLauncher.this, sound);

			mediaPlayer.seekTo(0);
			mediaPlayer.start();

			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						public void onCompletion(MediaPlayer mp) {

							// Stopping and releasing once playback ends frees the player's native
							// resources.
							mp.stop();
							mp.release();
							mediaPlayer = null;
						}
					});

		} catch (Exception e) {

		}

	}

	protected void onDestroy() {
		// The banner is destroyed before the activity is torn down.
		adview.destroy();
		super.onDestroy();

	}

	/**
	 * super is not called, so back never closes the screen directly; only the dialog's Yes button
	 * finishes it.
	 */
	public void onBackPressed() {
		exitDialog();
	}

	private void updateUI() {
		AddRelative = findViewById(R.id.AddRelativeLayout);
		AddRelative.bringToFront();
		b1 = findViewById(R.id.imageview1);
		b2 = findViewById(R.id.imageview2);
		b3 = findViewById(R.id.imageview3);
		b4 = findViewById(R.id.imageview4);
		rate = findViewById(R.id.rate);
		share = findViewById(R.id.share);
		more = findViewById(R.id.moreapps);
		b4.setOnClickListener(this);
		b3.setOnClickListener(this);
		b2.setOnClickListener(this);
		b1.setOnClickListener(this);
		rate.setOnClickListener(this);
		share.setOnClickListener(this);
		more.setOnClickListener(this);
	}

	private void exitDialog() {
		// Dialog /close Application
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Close MyBeer");
		alertDialogBuilder
				.setMessage("Do You Really want to Exit!")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								JuiceLauncher.this.finish();
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Choosing No shows a ready interstitial, then dismisses the dialog.
						if (mInterstitialAd.isLoaded()) {
							mInterstitialAd.show();
						}
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	private void requestNewInterstitial() {
		// A new request is built on each call; the listed test device gets test ads instead of
		// live ones.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("oF6W1BDMSVWF8kywvUKdnR5Z1ic=").build();
		mInterstitialAd.loadAd(adRequest);
	}
}
