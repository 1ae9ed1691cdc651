/*
 * Entry screen that marks the app as preloaded, loads a banner ad and sets up the interstitial.
 * The interstitial sits in a static field, so other screens reach it through their own Prestart
 * instances. start_admob must run before loadInterstitial, which dereferences that field without a
 * null check. Each time an ad closes, the listener requests the next one, so one is usually ready.
 */
package good.storyapps.broken_screen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Prestart extends Activity
{
	
	private AdView mAdView;
	public static InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prestart);
		// Set first, so later visits to the other screens stop redirecting here.
		MainParams.a_preload = 1;
		start_admob();
		mAdView = findViewById(R.id.adView);
		mAdView.setAdListener(new AdmobClass(this));
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Start loading the ad.
	    mAdView.loadAd(adRequest);
	}
	
	public void start(View v)
	{
			Intent go_start = new Intent(Prestart.this, SelectScreen.class);
			startActivity(go_start);
	}

	
	public void start_admob () {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_big));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Preload the next interstitial once this one is closed
                loadInterstitial();
            }
        });
        loadInterstitial();
    }
	
	public void showInterstitial() {
        // When no ad is ready, it starts a load instead, so a later call can show one; setting the
        // flag makes the next gated screen skip its ad.
        if (mInterstitialAd  != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            MainParams.ads_was_show = 1;
        } else {
            loadInterstitial();
        }
    }

    public static void loadInterstitial() {
        // Skips the request while one is in flight or an ad is already loaded, so repeated calls
        // do not stack loads.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }
	
	
	public void more_games (View v) {
    	Intent go_more = new Intent (Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SampleStudio"));
    	startActivity(go_more);
    }
	
	@Override
	public void onBackPressed() {
	    // Sends the task to the home screen instead of finishing, so this activity stays on the
	    // back stack.
	    Intent intent = new Intent(Intent.ACTION_MAIN);
	    intent.addCategory(Intent.CATEGORY_HOME);
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    startActivity(intent);
	}
	
	public void privacy_policy (View v) {
    	Intent go_start = new Intent(Prestart.this, PrivacyPolicy.class);
		startActivity(go_start);
    }
	
}
