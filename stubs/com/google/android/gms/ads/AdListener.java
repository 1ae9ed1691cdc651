package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener: no network and no real SDK, only what the app calls.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}
}
