package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen ad: a load makes an ad ready at once, and a shown ad
 * is closed by the user at once. No network and no real SDK; the ad unit id is ignored.
 */
public class InterstitialAd {

	private AdListener mListener;
	private boolean mLoaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	/**
	 * Always false here, unlike the real InterstitialAd, which reports true while a request is in
	 * flight.
	 */
	public boolean isLoading() {
		return false;
	}

	public void loadAd(AdRequest request) {
		mLoaded = true;
	}

	public void show() {
		if (mLoaded) {
			mLoaded = false;
			if (mListener != null) {
				// onAdClosed runs inside show(), so the app's close handler has already run when
				// show() returns. The real ad calls it only after the user dismisses it.
				mListener.onAdClosed();
			}
		}
	}
}
