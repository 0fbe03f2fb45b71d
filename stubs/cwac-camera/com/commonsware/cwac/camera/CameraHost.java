// Stand-in for the camera host interface of the CWAC camera fork that the SDK's Camera1 view is
// built on (the fork is not served). Only the members the SDK uses.
package com.commonsware.cwac.camera;

import android.hardware.Camera;

import io.gallero.sdk.camera.CameraTransaction;

public interface CameraHost extends Camera.AutoFocusCallback {
  enum RecordingHint { STILL_ONLY, VIDEO_ONLY, ANY, NONE }

  boolean useFrontFacingCamera();

  boolean useFullBleedPreview();

  Camera.Size getPreviewSize(int displayOrientation, int width, int height, Camera.Parameters parameters);

  Camera.Size getPictureSize(CameraTransaction xact, Camera.Parameters parameters);

  /** Receives the JPEG of a picture taken with {@link CameraView#shootPicture}. */
  void saveImage(CameraTransaction xact, byte[] image, int imageOrientation);

  Camera.ShutterCallback getShutterCallback();

  RecordingHint getRecordingHint();

  Camera.Parameters adjustPreviewParameters(Camera.Parameters parameters);

  int getCameraId();
}
