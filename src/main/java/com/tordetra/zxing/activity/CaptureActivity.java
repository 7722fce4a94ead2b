/*
 * Portrait scanner screen that decodes barcodes from live camera preview frames. onResume opens
 * the camera and starts the preview, and onPause releases it. The SurfaceHolder callback attaches
 * the preview when the surface appears after the camera is open. Each preview frame goes to a
 * shared MultiFormatReader. The first frame that decodes releases the camera, opens
 * ScanResultActivity with the text and finishes this screen. Frames that do not decode are
 * dropped, and the next one is tried.
 */
package com.tordetra.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.tordetra.R;
import com.tordetra.ui.activity.ScanResultActivity;

import java.io.IOException;

public class CaptureActivity extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {

	private Camera camera;
	private SurfaceHolder holder;
	private final MultiFormatReader reader = new MultiFormatReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_qr_scan);
		holder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
		// The callback is registered because, on the first start, the surface usually does not
		// exist yet when onResume runs.
		holder.addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Camera.open can throw if the camera is in use or can return null if no back camera
			// exists. Both leave camera null, and the screen shows no preview.
			camera = Camera.open();
		} catch (RuntimeException e) {
			camera = null;
		}
		if (camera == null) {
			return;
		}
		// Rotation of 90 degrees matches the portrait lock set in onCreate.
		camera.setDisplayOrientation(90);
		camera.setPreviewCallback(this);
		// The display is attached here only when the surface is already valid, as on a resume.
		// Otherwise surfaceCreated attaches it later.
		if (holder.getSurface() != null && holder.getSurface().isValid()) {
			setPreviewDisplay();
		}
		camera.startPreview();
	}

	private void setPreviewDisplay() {
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		// The camera is released before the superclass pause, so it is freed as soon as the screen
		// leaves the foreground.
		releaseCamera();
		super.onPause();
	}

	private void releaseCamera() {
		if (camera != null) {
			// Clearing the preview callback first means no frame reaches onPreviewFrame after the
			// camera is released.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		Camera.Size size = cam.getParameters().getPreviewSize();
		// The crop covers the whole frame. The luminance source reads only the first width*height
		// bytes, which is the Y plane of the preview frame.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
				0, 0, size.width, size.height, false);
		try {
			Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
			// Releasing the camera at once stops later frames from decoding a second time and
			// launching a duplicate result screen.
			releaseCamera();
			Intent intent = new Intent(this, ScanResultActivity.class);
			intent.putExtra("scan_result", result.getText());
			startActivity(intent);
			finish();
		} catch (ReaderException e) {
			// 本帧未识别到条码，等待下一帧
		} finally {
			// Reset runs after every frame, decoded or not, so no decoder state carries over to
			// the next frame.
			reader.reset();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// camera is null here when opening it failed in onResume, and then nothing is attached.
		if (camera != null) {
			setPreviewDisplay();
			camera.startPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
	}
}
