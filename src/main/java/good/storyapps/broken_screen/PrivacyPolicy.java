/*
 * Activity that only inflates the privacy_policy layout when it is created and keeps no state.
 */
package good.storyapps.broken_screen;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the app's privacy policy.
 */
public class PrivacyPolicy extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_policy);
	}
}
