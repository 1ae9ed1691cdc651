/*
 * Robolectric tests of SelectScreen. Each choice button must store its index and open PlayScreen,
 * and back must return to Prestart. A screen built before Prestart has run must redirect there.
 * The interstitial must be shown once per pair of consecutive screens and then reloaded, tracked
 * through MainParams.ads_was_show. The static counters are zeroed before each test because they
 * outlive it.
 */
package good.storyapps.broken_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectScreenTest
{
	@Before
	public void reset()
	{
		MainParams.a_preload = 0;
		MainParams.ads_was_show = 0;
	}

	private SelectScreen openFromPrestart()
	{
		Prestart prestart = Robolectric.buildActivity(Prestart.class).setup().get();
		Intent intent = PrestartTest.click(prestart, R.id.start);
		return Robolectric.buildActivity(SelectScreen.class, intent).setup().get();
	}

	private static String next(Activity activity)
	{
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void eachChoiceSetsItsIndexAndOpensPlayScreen()
	{
		SelectScreen activity = openFromPrestart();
		int[] ids = { R.id.s1, R.id.s2, R.id.s3, R.id.s4 };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(PlayScreen.class.getName(), PrestartTest.click(activity, ids[i]).getComponent().getClassName());
			// chosenCrack is compared as an Integer, so the button at position i must store
			// exactly i.
			assertEquals(Integer.valueOf(i), SelectScreen.chosenCrack);
		}
	}

	@Test
	public void backByButtonAndKeyOpensPrestart()
	{
		SelectScreen activity = openFromPrestart();
		assertEquals(Prestart.class.getName(), PrestartTest.click(activity, R.id.back).getComponent().getClassName());
		activity.onBackPressed();
		assertEquals(Prestart.class.getName(), next(activity));
	}

	@Test
	public void screensOpenedBeforePrestartSendToPrestart()
	{
		// Both screens are built directly, without Prestart having run in this test, and each must
		// start Prestart next.
		assertEquals(Prestart.class.getName(), next(Robolectric.buildActivity(SelectScreen.class).setup().get()));
		assertEquals(Prestart.class.getName(), next(Robolectric.buildActivity(PlayScreen.class).setup().get()));
	}

	@Test
	public void interstitialShowsOnceAcrossConsecutiveScreensAndReloads()
	{
		// Trace: opening SelectScreen shows the ad and sets the counter to 1. The next PlayScreen
		// resets it to 0, and another SelectScreen sets it to 1 again. isLoaded being true right
		// after the show means a reload was issued, since the stub clears the loaded flag on show.
		openFromPrestart();
		assertEquals(1, MainParams.ads_was_show);
		assertTrue(Prestart.mInterstitialAd.isLoaded());
		Robolectric.buildActivity(PlayScreen.class).setup();
		assertEquals(0, MainParams.ads_was_show);
		Robolectric.buildActivity(SelectScreen.class).setup();
		assertEquals(1, MainParams.ads_was_show);
	}
}
