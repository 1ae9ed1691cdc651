/*
 * Screen for picking a crack image: test stores the pick in the static chosenCrack and opens
 * PlayScreen, which reads it on each tap. On create, on the back button and on a back press, it
 * applies the same MainParams gate as PlayScreen: it redirects to Prestart if that screen has not
 * run, and otherwise shows an interstitial unless the last check showed one. It also loads a
 * banner.
 */
package good.storyapps.broken_screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SelectScreen extends Activity
{
	/**
	 * Null until the first pick; PlayScreen treats null as no change to the overlay.
	 */
	public static Integer chosenCrack;
	public static Prestart preloader = new Prestart();
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_screen);
		if (MainParams.a_preload == 0) {
			Intent go_back = new Intent(SelectScreen.this, Prestart.class);
			startActivity(go_back);
		} else {
			if (MainParams.ads_was_show == 0) {
				preloader.showInterstitial();
			} else {
				MainParams.ads_was_show = 0;
			}
		}
		
		mAdView = findViewById(R.id.adView);
		mAdView.setAdListener(new AdmobClass(this));
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Start loading the ad.
	    mAdView.loadAd(adRequest);
	}
	
	
	public void test (View v)
	{
		// A view id other than s1 to s4 keeps the previous value but still opens PlayScreen.
		switch (v.getId())
		{
		case R.id.s1:
			chosenCrack = 0;
			
			break;
			
		case R.id.s2:
			chosenCrack = 1;
			
			break;
			
		case R.id.s3:
			chosenCrack = 2;
			
			break;
		case R.id.s4:
			chosenCrack = 3;
			
			break;
		}
		Intent go_play = new Intent(SelectScreen.this, PlayScreen.class);
		startActivity(go_play);
	}
	
	public void back (View v)
	{
		Intent go_back = new Intent(SelectScreen.this, Prestart.class);
		startActivity(go_back);
		if (MainParams.ads_was_show == 0) {
			preloader.showInterstitial();
		} else {
			MainParams.ads_was_show = 0;
		}
	}
	
	@Override
	  public void onBackPressed() {
	    Intent go_back = new Intent(this, Prestart.class);
	    startActivity(go_back);
	    if (MainParams.ads_was_show == 0) {
			preloader.showInterstitial();
		} else {
			MainParams.ads_was_show = 0;
		}
	  }
}
