/*
 * Process-wide flags the screens share to control preloading and interstitial display.
 */
package good.storyapps.broken_screen;

public class MainParams {
	public static int a_preload = 0;
	public static int ads_was_show = 0;
}
