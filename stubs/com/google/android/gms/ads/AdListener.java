// Stand-in for the ad SDK's class of this name: it serves no ads.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
