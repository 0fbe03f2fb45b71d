package io.peldatia.robolectric;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

/**
 * What Robolectric lacks: its bitmaps keep no pixels when made through a matrix other than the identity
 * (a rotation). This one maps each pixel back through the matrix into the source. Robolectric loads it by
 * robolectric.properties, so that the app's camera frames (MLCameraHelper turns each by 90 degrees) keep
 * their picture.
 */
@Implements(value = Bitmap.class, isInAndroidSdk = false)
public class ShadowTransformedBitmap extends ShadowLegacyBitmap {
  @Implementation
  protected static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height, Matrix matrix, boolean filter) {
    Bitmap bitmap = ShadowLegacyBitmap.createBitmap(source, x, y, width, height, matrix, filter);
    if (matrix == null || matrix.isIdentity()) {
      return bitmap;
    }
    RectF bounds = new RectF(0, 0, width, height);
    matrix.mapRect(bounds);
    Matrix inverse = new Matrix();
    matrix.invert(inverse);
    int[] colors = new int[bitmap.getWidth() * bitmap.getHeight()];
    float[] point = new float[2];
    for (int i = 0; i < colors.length; i++) {
      point[0] = bounds.left + i % bitmap.getWidth() + 0.5f;
      point[1] = bounds.top + i / bitmap.getWidth() + 0.5f;
      inverse.mapPoints(point);
      int sourceX = (int) Math.floor(point[0]);
      int sourceY = (int) Math.floor(point[1]);
      boolean inside = sourceX >= 0 && sourceY >= 0 && sourceX < width && sourceY < height;
      colors[i] = inside ? source.getPixel(x + sourceX, y + sourceY) : 0;
    }
    return Bitmap.createBitmap(colors, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
  }
}
