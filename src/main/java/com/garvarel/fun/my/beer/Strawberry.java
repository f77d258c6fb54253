/*
 * Fills the activity with one image view showing the strawberry drawable, built in code with no
 * layout file.
 */
package com.garvarel.fun.my.beer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/** The strawberry juice screen, opened from the launcher. */
public class Strawberry extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView drink = new ImageView(this);
		// The launcher test expects this id for the third drink button.
		drink.setImageResource(R.drawable.strawberry);
		setContentView(drink);
	}
}
