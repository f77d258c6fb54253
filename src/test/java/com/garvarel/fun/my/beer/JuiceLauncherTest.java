/*
 * Robolectric tests that start JuiceLauncher through the package's launch intent, click its views
 * and check what follows: the intents it starts, the exit dialog, the ad fields and the click
 * sound. Each test builds a fresh launcher with launch(). Then click() pops the intent its click
 * started, and idle() lets delayed main-thread work run. The tests read launcher fields such as
 * mInterstitialAd and mediaPlayer directly, so these fields must stay visible to the package.
 */
package com.garvarel.fun.my.beer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JuiceLauncherTest {

	/**
	 * Used to find the launch intent and to build the expected market, store and raw-resource
	 * URIs.
	 */
	private static final String PACKAGE = "com.garvarel.fun.my.beer";
	private static final String STORE = "https://play.google.com/store/apps/";

	/** Starts the launcher from the package's launch intent, as the host does. */
	private JuiceLauncher launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(PACKAGE);
		// Fails first if the manifest's launcher entry stops pointing at JuiceLauncher.
		assertEquals(JuiceLauncher.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(JuiceLauncher.class, intent).setup().get();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so a click that starts nothing yields
	 * null rather than an older intent.
	 */
	private Intent click(JuiceLauncher launcher, int id) {
		launcher.findViewById(id).performClick();
		return shadowOf(launcher).getNextStartedActivity();
	}

	private void idle() {
		// One second of looper time covers the dialog's delayed dismissal and the 150 ms sound
		// registered below.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void startsFullScreenWithTheBanner() {
		JuiceLauncher launcher = launch();
		assertNotEquals(0, launcher.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN);
		LinearLayout adLayout = launcher.findViewById(R.id.adLayout);
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
	}

	@Test
	public void drinkButtonsOpenTheirScreens() {
		JuiceLauncher launcher = launch();
		// The three arrays match by index: button i opens screens[i] showing images[i], for
		// example imageview3 opens Strawberry with the strawberry image.
		int[] buttons = { R.id.imageview1, R.id.imageview2, R.id.imageview3, R.id.imageview4 };
		int[] images = { R.drawable.apple, R.drawable.blueberry, R.drawable.strawberry, R.drawable.beer };
		Class<?>[] screens = { Apple.class, BlueBerry.class, Strawberry.class, MainActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			Intent intent = click(launcher, buttons[i]);
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent)
					.setup().get();
			ViewGroup content = screen.findViewById(android.R.id.content);
			// setContentView puts the image view as the only child of the content frame.
			ImageView drink = (ImageView) content.getChildAt(0);
			assertEquals(images[i], shadowOf(drink.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void closedInterstitialIsReloaded() {
		JuiceLauncher launcher = launch();
		click(launcher, R.id.imageview1);
		// If the click shows the ad, show() clears the loaded flag and calls onAdClosed at once,
		// so true here means the close listener loaded a new ad.
		assertTrue(launcher.mInterstitialAd.isLoaded());
	}

	@Test
	public void rateAndMoreAppsOpenTheirPages() {
		JuiceLauncher launcher = launch();
		Intent rate = click(launcher, R.id.rate);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=" + PACKAGE, rate.getDataString());
		Intent more = click(launcher, R.id.moreapps);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(STORE + "developer?id=Sample+Games+Studio", more.getDataString());
		// With checking on, starting an intent that nothing resolves throws, so the null below
		// shows that the launcher handles the failure and records no start.
		shadowOf(launcher.getApplication()).checkActivities(true);
		assertNull(click(launcher, R.id.rate));
	}

	@Test
	public void shareOffersTheAppLink() {
		Intent chooser = click(launch(), R.id.share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("iBeer Free Game App", share.getStringExtra(Intent.EXTRA_SUBJECT));
		// endsWith allows for message text placed before the link.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + "details?id=" + PACKAGE));
	}

	@Test
	public void backAsksBeforeExiting() {
		JuiceLauncher launcher = launch();
		launcher.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.onBackPressed();
		// Still showing after back, so the dialog must not be cancelable.
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// The negative button only closes the dialog and leaves the launcher running.
		assertFalse(dialog.isShowing() || launcher.isFinishing());

		launcher.onBackPressed();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void clickPlaysTheSoundOrGoesOnWithout() {
		JuiceLauncher launcher = launch();
		// No media is registered yet, so the sound cannot load, yet the click still starts its
		// intent.
		assertNotNull(click(launcher, R.id.rate));
		assertNull(launcher.mediaPlayer);

		// MediaInfo(150, 0) gives the clip a 150 ms length and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + PACKAGE
				+ "/" + R.raw.data01), new ShadowMediaPlayer.MediaInfo(150, 0));
		click(launcher, R.id.rate);
		assertTrue(launcher.mediaPlayer.isPlaying());
		idle();
		// After the clip completes, the launcher releases its player and sets the field back to
		// null.
		assertNull(launcher.mediaPlayer);
	}
}
