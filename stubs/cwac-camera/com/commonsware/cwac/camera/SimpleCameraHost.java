// Stand-in for the default camera host of the CWAC camera fork (not served): the back camera,
// the sizes the camera reports, a focus sound on success. Only the members the SDK uses.
package com.commonsware.cwac.camera;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaActionSound;

import io.gallero.sdk.camera.CameraTransaction;

public class SimpleCameraHost implements CameraHost {
  private final Context context;

  public SimpleCameraHost(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  @Override public boolean useFrontFacingCamera() {
    return false;
  }

  @Override public boolean useFullBleedPreview() {
    return true;
  }

  @Override public Camera.Size getPreviewSize(int displayOrientation, int width, int height, Camera.Parameters parameters) {
    return parameters.getPreviewSize();
  }

  @Override public Camera.Size getPictureSize(CameraTransaction xact, Camera.Parameters parameters) {
    return parameters.getPictureSize();
  }

  @Override public void saveImage(CameraTransaction xact, byte[] image, int imageOrientation) {
  }

  @Override public Camera.ShutterCallback getShutterCallback() {
    return null;
  }

  @Override public RecordingHint getRecordingHint() {
    return RecordingHint.ANY;
  }

  @Override public Camera.Parameters adjustPreviewParameters(Camera.Parameters parameters) {
    return parameters;
  }

  /** The first camera facing the way {@link #useFrontFacingCamera()} asks, else camera 0. */
  @Override public int getCameraId() {
    int facing = useFrontFacingCamera() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    Camera.CameraInfo info = new Camera.CameraInfo();
    for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
      Camera.getCameraInfo(id, info);
      if (info.facing == facing) return id;
    }
    return 0;
  }

  @Override public void onAutoFocus(boolean success, Camera camera) {
    if (success) new MediaActionSound().play(MediaActionSound.FOCUS_COMPLETE);
  }
}
