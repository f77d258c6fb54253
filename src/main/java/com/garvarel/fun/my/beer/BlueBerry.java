/*
 * Fills the activity with one image view showing the blueberry drawable, built in code with no
 * layout file.
 */
package com.garvarel.fun.my.beer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/** The blueberry juice screen, opened from the launcher. */
public class BlueBerry extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView drink = new ImageView(this);
		// The launcher test reads this resource id back from the drawable, so changing it fails
		// that check.
		drink.setImageResource(R.drawable.blueberry);
		setContentView(drink);
	}
}
