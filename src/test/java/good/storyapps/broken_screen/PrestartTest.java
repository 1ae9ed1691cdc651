/*
 * Robolectric tests of the entry screen Prestart. Setup must preload ads, showing the buttons and
 * a loaded banner and interstitial. The tests also check the intent each button starts, that back
 * goes to the home screen, and when loadInterstitial issues a load. The static click helper is
 * shared with the other screen tests. Static MainParams counters and Prestart.mInterstitialAd
 * outlive each test, so they are reset or replaced explicitly.
 */
package good.storyapps.broken_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrestartTest
{
	private Prestart activity;

	@Before
	public void start()
	{
		// Static counters persist between tests in the same JVM, so they are zeroed before each
		// new Prestart is built.
		MainParams.a_preload = 0;
		MainParams.ads_was_show = 0;
		activity = Robolectric.buildActivity(Prestart.class).setup().get();
	}

	static Intent click(Activity activity, int id)
	{
		// performClick returns true only when a click listener is attached. The helper then
		// returns the next intent the activity started, or null if it started none.
		assertTrue(activity.findViewById(id).performClick());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsEntryScreenAndPreparesAds()
	{
		assertEquals(1, MainParams.a_preload);
		assertNotNull(activity.findViewById(R.id.start));
		assertNotNull(activity.findViewById(R.id.more_games));
		assertNotNull(activity.findViewById(R.id.privacy_policy));
		// The AdView stub paints a background only in loadAd, so a non-null background proves the
		// banner was asked to load.
		assertNotNull(activity.findViewById(R.id.adView).getBackground());
		assertTrue(Prestart.mInterstitialAd.isLoaded());
	}

	@Test
	public void startButtonOpensSelectScreen()
	{
		assertEquals(SelectScreen.class.getName(), click(activity, R.id.start).getComponent().getClassName());
	}

	@Test
	public void moreGamesOpensStoreSearch()
	{
		Intent intent = click(activity, R.id.more_games);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:SampleStudio", intent.getDataString());
	}

	@Test
	public void privacyPolicyOpensAndShowsItsText()
	{
		Intent intent = click(activity, R.id.privacy_policy);
		PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, intent).setup().get();
		TextView text = policy.findViewById(R.id.policy_text);
		assertEquals(policy.getString(R.string.privacy_policy_text), text.getText().toString());
		assertTrue(text.isShown());
	}

	@Test
	public void backGoesHome()
	{
		activity.onBackPressed();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, intent.getAction());
		assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
	}

	/**
	 * Counts loadAd calls and lets the test set isLoading, which the stub otherwise fixes at
	 * false.
	 */
	private static class CountingAd extends InterstitialAd
	{
		int loads;
		boolean loading;

		CountingAd(Context context)
		{
			super(context);
		}

		@Override
		public boolean isLoading()
		{
			return loading;
		}

		@Override
		public void loadAd(AdRequest request)
		{
			loads++;
			// Calling super marks the ad as loaded, and that is what makes the third
			// loadInterstitial call below a no-op.
			super.loadAd(request);
		}
	}

	@Test
	public void loadInterstitialLoadsOnlyWhenNothingIsLoadingOrLoaded()
	{
		CountingAd ad = new CountingAd(RuntimeEnvironment.getApplication());
		Prestart.mInterstitialAd = ad;
		ad.loading = true;
		// Trace: while loading it gives 0 loads; when idle and unloaded it gives 1; once loaded it
		// still gives 1.
		Prestart.loadInterstitial();
		assertEquals(0, ad.loads);
		ad.loading = false;
		Prestart.loadInterstitial();
		assertEquals(1, ad.loads);
		Prestart.loadInterstitial();
		assertEquals(1, ad.loads);
	}
}
