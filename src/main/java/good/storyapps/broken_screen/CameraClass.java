/*
 * A SurfaceView that draws live frames from a camera handed to it by its creator. It starts the
 * preview only once its own surface exists, and it never opens, stops or releases the camera
 * itself.
 */
package good.storyapps.broken_screen;

import java.io.IOException;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Live camera preview; PlayScreen opens, stops and releases the camera.
 */
public class CameraClass extends SurfaceView implements SurfaceHolder.Callback
{
	private Camera mCamera;
	
	public CameraClass(Context context, Camera camera)
	{
		super(context);
		mCamera = camera;
		// Registering as the holder's callback is what makes surfaceCreated run; without it the
		// camera would never be bound to this view.
		getHolder().addCallback(this);
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		try
		{
			// The camera must be given the surface before startPreview is called, so these two
			// calls keep this order.
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		}
		catch (IOException e)
		{
		}
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
	}
}
