// Stand-in for the zoom transaction of the CWAC camera fork (not served): zooms the camera to a
// step, then runs onZoomCompleted.
package com.commonsware.cwac.camera;

import android.hardware.Camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ZoomTransaction {
  private final Camera camera;
  private final int level;
  private Function0<Unit> onZoomCompleted;

  ZoomTransaction(Camera camera, int level) {
    this.camera = camera;
    this.level = level;
  }

  public Function0<Unit> getOnZoomCompleted() {
    return onZoomCompleted;
  }

  public void setOnZoomCompleted(Function0<Unit> onZoomCompleted) {
    this.onZoomCompleted = onZoomCompleted;
  }

  public void apply() {
    if (camera == null) return;
    Camera.Parameters parameters = camera.getParameters();
    if (parameters.isZoomSupported()) {
      parameters.setZoom(Math.max(0, Math.min(level, parameters.getMaxZoom())));
      camera.setParameters(parameters);
    }
    if (onZoomCompleted != null) onZoomCompleted.invoke();
  }
}
