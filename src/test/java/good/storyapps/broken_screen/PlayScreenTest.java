/*
 * Robolectric tests of PlayScreen. Each test reaches it as a user does: it clicks start on
 * Prestart, feeds that intent to SelectScreen, clicks the first choice, and builds PlayScreen from
 * the resulting intent. A camera exists only when a test calls addBackCamera first. The tests
 * cover preview and animation start, the crack image and sound on each tap, back navigation,
 * releasing and reopening the camera on pause and resume, and running with no camera. The static
 * SelectScreen.chosenCrack and PlayScreen.player carry state between taps.
 */
package good.storyapps.broken_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest
{
	private static void addBackCamera()
	{
		// A camera needs both the system feature and a registered CameraInfo;
		// opensWithoutPreviewWhenThereIsNoCamera shows that the feature alone still leaves mCamera
		// null.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		CameraInfo info = new CameraInfo();
		info.facing = CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(CameraInfo.CAMERA_FACING_BACK, info);
	}

	private static ActivityController<PlayScreen> open()
	{
		// Going through the real screens matters: screensOpenedBeforePrestartSendToPrestart shows
		// that a PlayScreen built directly only redirects to Prestart.
		Prestart prestart = Robolectric.buildActivity(Prestart.class).setup().get();
		Intent select = PrestartTest.click(prestart, R.id.start);
		SelectScreen selectScreen = Robolectric.buildActivity(SelectScreen.class, select).setup().get();
		Intent play = PrestartTest.click(selectScreen, R.id.s1);
		return Robolectric.buildActivity(PlayScreen.class, play).setup();
	}

	private static Object firstChild(PlayScreen activity)
	{
		// The camera preview, when there is one, is expected as the first child of this frame.
		FrameLayout frame = activity.findViewById(R.id.layout);
		return frame.getChildAt(0);
	}

	@Test
	public void showsCameraPreviewAndStartsAnimation()
	{
		addBackCamera();
		PlayScreen activity = open().get();
		CameraClass preview = (CameraClass) firstChild(activity);
		// Robolectric's fake holder never creates a surface by itself, so the test calls
		// surfaceCreated on every registered callback; that is what drives CameraClass to start
		// the preview.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
		}
		assertTrue(shadowOf(activity.mCamera).isPreviewing());
		// Idling the main looper runs any work posted during setup before the animation is
		// checked.
		ShadowLooper.idleMainLooper();
		ImageView animation = activity.findViewById(R.id.imageView2);
		assertTrue(((AnimationDrawable) animation.getDrawable()).isRunning());
	}

	@Test
	public void tapShowsTheChosenCrackAndPlaysHit()
	{
		// Giving every data source an empty MediaInfo lets ShadowMediaPlayer accept whatever sound
		// PlayScreen loads.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		PlayScreen activity = open().get();
		ImageView crack = activity.findViewById(R.id.imageView1);
		int[] cracks = { R.drawable.b1, R.drawable.b2, R.drawable.b3, R.drawable.b4 };
		for (int i = 0; i < cracks.length; i++) {
			// Index i picks cracks[i]; for example, chosenCrack 2 must show b3.
			SelectScreen.chosenCrack = i;
			// The previous player is kept so the test can check that a new tap ends it after
			// replacing the static field.
			MediaPlayer last = PlayScreen.player;
			assertTrue(activity.findViewById(R.id.layout).performClick());
			assertEquals(cracks[i], shadowOf(crack.getDrawable()).getCreatedFromResId());
			assertTrue(PlayScreen.player.isPlaying());
			// The first tap has no earlier player to check.
			if (i > 0) {
				assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
			}
		}
	}

	@Test
	public void backByButtonAndKeyOpensSelectScreen()
	{
		PlayScreen activity = open().get();
		// Both the on-screen back button and the system back key must lead to SelectScreen.
		assertEquals(SelectScreen.class.getName(), PrestartTest.click(activity, R.id.back).getComponent().getClassName());
		activity.onBackPressed();
		assertEquals(SelectScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pauseReleasesCameraAndResumeOpensItAgain()
	{
		addBackCamera();
		ActivityController<PlayScreen> controller = open();
		PlayScreen activity = controller.get();
		// The camera is captured before pausing so that its release can still be checked after the
		// activity's field changes.
		Camera camera = activity.mCamera;
		Object preview = firstChild(activity);
		controller.pause();
		assertTrue(shadowOf(camera).isReleased());
		assertFalse(firstChild(activity) instanceof CameraClass);
		controller.resume();
		assertTrue(firstChild(activity) instanceof CameraClass);
		// Resume must build a new preview view instead of re-adding the old one.
		assertNotSame(preview, firstChild(activity));
	}

	@Test
	public void opensWithoutPreviewWhenThereIsNoCamera()
	{
		// No camera was registered, so there is neither a camera nor a preview.
		PlayScreen activity = open().get();
		assertNull(activity.mCamera);
		assertFalse(firstChild(activity) instanceof CameraClass);
		// With the feature flag set but no CameraInfo added, the result is still no camera and no
		// preview.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		activity = open().get();
		assertNull(activity.mCamera);
		assertFalse(firstChild(activity) instanceof CameraClass);
	}
}
