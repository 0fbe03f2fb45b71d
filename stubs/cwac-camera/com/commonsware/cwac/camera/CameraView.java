// Stand-in for the camera view of the CWAC camera fork (not served) that the SDK's Camera1 view
// extends: a FrameLayout whose first child is the preview surface. It opens the camera its host
// names on onResume and releases it on onPause; the preview starts once the preview surface
// exists, after onResume has returned. It passes the SDK's calls on to android.hardware.Camera.
// Only the members the SDK uses.
package com.commonsware.cwac.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

import io.gallero.sdk.camera.CameraTransaction;

public class CameraView extends FrameLayout implements Camera.AutoFocusCallback, SurfaceHolder.Callback {
  private CameraHost host;
  private Camera camera;
  private SurfaceHolder surface;
  private boolean inPreview;
  private boolean pictureLocked;
  private boolean shutterLocked;
  private int displayOrientation;
  private Camera.Size defaultPictureSize;
  private Camera.Size defaultPreviewSize;
  private Camera.PreviewCallback previewCallback;
  private boolean previewCallbackWithBuffer;

  public CameraView(Context context) {
    super(context);
    SurfaceView preview = new SurfaceView(context);
    preview.getHolder().addCallback(this);
    addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public CameraHost getCameraHost() {
    return host;
  }

  public void setCameraHost(CameraHost host) {
    this.host = host;
  }

  /** Called with the camera once it is open, before the preview starts. */
  protected void onCameraOpen(Camera camera) {
  }

  public void onResume() {
    if (camera != null || host == null) return;
    int cameraId = host.getCameraId();
    try {
      camera = Camera.open(cameraId);
    } catch (RuntimeException e) {
      Log.w("CameraView", "camera " + cameraId + " unavailable", e);
      return;
    }
    displayOrientation = computeDisplayOrientation(cameraId);
    camera.setDisplayOrientation(displayOrientation);
    Camera.Parameters parameters = host.adjustPreviewParameters(camera.getParameters());
    Camera.Size previewSize = defaultPreviewSize != null ? defaultPreviewSize
        : host.getPreviewSize(displayOrientation, getWidth(), getHeight(), parameters);
    Camera.Size pictureSize = defaultPictureSize != null ? defaultPictureSize : host.getPictureSize(null, parameters);
    if (previewSize != null) parameters.setPreviewSize(previewSize.width, previewSize.height);
    if (pictureSize != null) parameters.setPictureSize(pictureSize.width, pictureSize.height);
    camera.setParameters(parameters);
    applyPreviewCallback();
    onCameraOpen(camera);
    if (surface != null) post(this::startPreview);
  }

  public void onPause() {
    if (camera == null) return;
    stopPreview();
    camera.setPreviewCallback(null);
    camera.release();
    camera = null;
  }

  public void startPreview() {
    if (camera == null || inPreview) return;
    try {
      if (surface != null) camera.setPreviewDisplay(surface);
    } catch (IOException e) {
      Log.w("CameraView", "no preview display", e);
    }
    camera.startPreview();
    inPreview = true;
  }

  public void stopPreview() {
    if (camera == null || !inPreview) return;
    camera.stopPreview();
    inPreview = false;
  }

  public void restartPreview() {
    stopPreview();
    startPreview();
  }

  public boolean isAutoFocusAvailable() {
    return inPreview;
  }

  public void startAutoFocus() {
    if (camera != null && inPreview) camera.autoFocus(this);
  }

  public void cancelAutoFocus() {
    if (camera != null) camera.cancelAutoFocus();
  }

  @Override public void onAutoFocus(boolean success, Camera camera) {
    if (host != null) host.onAutoFocus(success, camera);
  }

  /** Takes a picture and hands its JPEG to the host's saveImage; throws while no preview runs. */
  public void shootPicture(final CameraTransaction xact) {
    if (camera == null || !inPreview) throw new IllegalStateException("Preview is not running");
    if (pictureLocked) return;
    inPreview = false;
    camera.takePicture(shutterLocked ? null : host.getShutterCallback(), null,
        (data, cam) -> host.saveImage(xact, data, displayOrientation));
  }

  public ZoomTransaction zoomTo(int level) {
    return new ZoomTransaction(camera, level);
  }

  public void addCallbackBuffer(byte[] buffer) {
    if (camera != null) camera.addCallbackBuffer(buffer);
  }

  public void setPreviewCallback(Camera.PreviewCallback callback) {
    previewCallback = callback;
    previewCallbackWithBuffer = false;
    applyPreviewCallback();
  }

  /** Sets a preview callback that gets its frames in the buffers given to addCallbackBuffer. */
  public void setPreviewCallbackSync(Camera.PreviewCallback callback) {
    previewCallback = callback;
    previewCallbackWithBuffer = true;
    applyPreviewCallback();
  }

  private void applyPreviewCallback() {
    if (camera == null) return;
    if (previewCallbackWithBuffer) camera.setPreviewCallbackWithBuffer(previewCallback);
    else camera.setPreviewCallback(previewCallback);
  }

  public Camera.Parameters getCameraParameters() {
    if (camera == null) return null;
    try {
      return camera.getParameters();
    } catch (RuntimeException e) {
      return null;
    }
  }

  public void setCameraParameters(final Camera.Parameters parameters) {
    post(() -> setCameraParametersSync(parameters));
  }

  public void setCameraParametersSync(Camera.Parameters parameters) {
    if (camera != null && parameters != null) camera.setParameters(parameters);
  }

  public Camera.Size getPreviewSize() {
    Camera.Parameters parameters = getCameraParameters();
    return parameters == null ? null : parameters.getPreviewSize();
  }

  public String getFlashMode() {
    Camera.Parameters parameters = getCameraParameters();
    return parameters == null ? null : parameters.getFlashMode();
  }

  public void setFlashMode(String mode) {
    Camera.Parameters parameters = getCameraParameters();
    if (parameters == null) return;
    parameters.setFlashMode(mode);
    setCameraParametersSync(parameters);
  }

  public int getDisplayOrientation() {
    return displayOrientation;
  }

  /** While locked, shootPicture takes no picture. */
  public void lockPicture(boolean locked) {
    pictureLocked = locked;
  }

  /** While locked, pictures are taken without the host's shutter callback. */
  public void lockShutter(boolean locked) {
    shutterLocked = locked;
  }

  public void setDefaultPictureSize(Camera.Size size) {
    defaultPictureSize = size;
  }

  public void setDefaultPreviewSize(Camera.Size size) {
    defaultPreviewSize = size;
  }

  private int computeDisplayOrientation(int cameraId) {
    Camera.CameraInfo info = new Camera.CameraInfo();
    Camera.getCameraInfo(cameraId, info);
    int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
    int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180 : rotation == Surface.ROTATION_270 ? 270 : 0;
    return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        ? (360 - (info.orientation + degrees) % 360) % 360
        : (info.orientation - degrees + 360) % 360;
  }

  @Override public void surfaceCreated(SurfaceHolder holder) {
    surface = holder;
    restartPreview();
  }

  @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override public void surfaceDestroyed(SurfaceHolder holder) {
    surface = null;
  }
}
