package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner: a plain view that shows its place as a solid band once
 * loaded. No network and no real SDK.
 */
public class AdView extends View {

	private AdListener mListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The stored listener is never called in this stub, unlike the real AdView, which reports load
	 * and failure events to it.
	 */
	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	/**
	 * Only paints a gray background; the real AdView requests an ad over the network.
	 */
	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.GRAY);
	}
}
