/*
 * Camera screen: onResume opens the back camera and inserts a CameraClass preview into the layout
 * frame, and onPause stops and releases it, so the camera is held only while the screen is in
 * front. On create it starts Prestart if that screen has not run; otherwise it shows an
 * interstitial unless the last check showed one, in which case it only clears the flag.
 */
package good.storyapps.broken_screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Camera preview with an overlay image chosen by SelectScreen.chosenCrack and a tap sound.
 */
public class PlayScreen extends Activity
{
	public static Prestart preloader = new Prestart();
	CameraClass preview;
	Camera mCamera;
	Context mContext;
	FrameLayout mFrame;
	public static MediaPlayer player;
	Intent intent;
	
	
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_play);
		// a_preload is set to 1 only in Prestart.onCreate, so 0 means the user arrived here
		// without passing through Prestart.
		if (MainParams.a_preload == 0) {
			Intent go_back = new Intent(PlayScreen.this, Prestart.class);
			startActivity(go_back);
		} else {
			// Show an interstitial unless one was just shown
			if (MainParams.ads_was_show == 0) {
				preloader.showInterstitial();
			} else {
				MainParams.ads_was_show = 0;
			}
		}
		startCaptureAnimation();
		intent = getIntent();
		mContext = this;
	}
	
	private void startCaptureAnimation()
    {
    	Handler handler = new Handler();
    	// Posted rather than run inline, so the frame animation starts on a later pass of the main
    	// loop, after onCreate has finished.
    	handler.postDelayed(new Runnable()
    	{
    		@Override
    		public void run()
    		{
    			ImageView iv2 = findViewById(R.id.imageView2);
    			
    			iv2.setImageResource(R.drawable.capture1);
    			
    			// The cast holds only while capture1 is an animation-list drawable; any other
    			// drawable type throws ClassCastException here.
    			AnimationDrawable anim2 = (AnimationDrawable) iv2.getDrawable();
    			anim2.start();
    		}
    	}, 0);
    }
	
	/**
	 * Each tap releases the last player and makes a new one in the static field. Only
	 * SelectScreen.chosenCrack values 0 to 3 change the image; any other value, or none, leaves
	 * it as is.
	 */
	public void handler(View v)
	{if (player != null) player.release();
	player = MediaPlayer.create(PlayScreen.this, R.raw.hit);
	player.start();
		ImageView iv = findViewById(R.id.imageView1);
		
		if (SelectScreen.chosenCrack != null)
		switch (SelectScreen.chosenCrack)
		{
			case 0:
				iv.setImageResource(R.drawable.b1);

				break;
			case 1:
				iv.setImageResource(R.drawable.b2);

				break;
			case 2:
				iv.setImageResource(R.drawable.b3);

				break;
			case 3:
				iv.setImageResource(R.drawable.b4);

				break;
		}
	}
	
	
	/**
	 * Returns null when the device has no camera, reports zero cameras, or Camera.open throws;
	 * onResume checks for null before building a preview.
	 */
	private Camera openCamera ()
	{
		Camera c = null;
		
		if (this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
		{
			if (Camera.getNumberOfCameras() > 0)
			{
				try
				{
					c = Camera.open(CameraInfo.CAMERA_FACING_BACK);
				}
				catch (Exception e)
				{
				}
			}
		}
		
		return c;
	}
	
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		if (mCamera != null)
		{
			// The preview is stopped before release, and its view is removed so the next onResume
			// can add a fresh one without leaving a stale view.
			mCamera.stopPreview();
			mCamera.release();
			mFrame.removeView(preview);
			mCamera = null;
			preview = null;
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		mCamera = openCamera();
		if (mCamera != null)
		{
			preview = new CameraClass (this, mCamera);
			mFrame = findViewById(R.id.layout);
			// Index 0 draws the preview first, beneath the frame's other children, so the overlay
			// images appear on top of it.
			mFrame.addView(preview, 0);
		}
	}
	
	public void back (View v)
	{
		Intent go_back = new Intent(this, SelectScreen.class);
		startActivity(go_back);

	}
	@Override
	  public void onBackPressed() {
	    Intent go_back = new Intent(this, SelectScreen.class);
	    startActivity(go_back);
	  }
	
}
