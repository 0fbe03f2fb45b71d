package io.gallero.sdk.util.view;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.List;

/**
 * Polygon helper class used by view
 */
public class PolygonViewHelper {

    public static class Line {

        /**
         * The line's point
         */
        public PointF point;

        /**
         * Class constructor
         */
        public Line() {
            point = new PointF();
        }
    }

    public static class Edge {

        /**
         * The first line
         */
        public Line firstLine;

        /**
         * The second line
         */
        public Line secondLine;

        /**
         * The third line
         */
        public Line thirdLine;


        /**
         * The edge's point
         */
        public PointF point;

        /**
         * The edge's flagged status
         */
        public boolean flagged;

        /**
         * Class constructor
         */
        public Edge() {
            firstLine = new Line();
            secondLine = new Line();
            thirdLine = new Line();
            point = new PointF();
            flagged = false;
        }
    }

    /**
     * The polygon's image points
     */
    public float[] points = new float[8];


    /**
     * The polygon's image matrix
     */
    public Matrix matrix = new Matrix();

    /**
     * The view's left bound
     */
    protected int left;

    /**
     * The view's top bound
     */
    protected int top;

    /**
     * The view's right bound
     */
    protected int right;

    /**
     * The view's bottom bound
     */
    protected int bottom;

    /**
     * The view's width
     */
    protected int width = 0;

    /**
     * The view's height
     */
    protected int height = 0;

    /**
     * The view's rotation
     */
    public int rotation = 0;

    /**
     * Maps the image points to the view
     *
     * @param src The points from the image
     * @param dst The points for the view
     */
    public void mapPoints(List<PointF> src, float[] dst) {
        // points holds four x,y pairs, so src may have at most four entries and dst needs at least
        // 2 * src.size() slots; more points throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < src.size(); i++) {
            points[i * 2] = src.get(i).x;
            points[i * 2 + 1] = src.get(i).y;
        }
        // Rotation is about (0.5, 0.5), so points are expected in normalized 0..1 image
        // coordinates; all eight slots are transformed in place, including stale ones past
        // src.size().
        matrix.mapPoints(points);

        for (int i = 0; i < src.size(); i++) {
            // Scales into the view bounds, e.g. left 10, width 200 and x 0.25 give 10 + 50 = 60.
            dst[i * 2] = left + (this.width * points[i * 2]);
            dst[i * 2 + 1] = top + (height * points[i * 2 + 1]);
        }
    }

    /**
     * Sets the view bounds
     *
     * @param left The left bound
     * @param top The top bound
     * @param right The right bound
     * @param bottom The bottom bound
     */
    public void setBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;

        // Cached for mapPoints; right below left gives a negative width, which mirrors the mapped
        // points.
        width = right - left;
        height = bottom - top;
    }

    /**
     * Sets the image rotation
     *
     * @param rotation The rotation angle
     */
    public void setRotation(int rotation) {
        // Skips rebuilding the matrix when the angle is unchanged.
        if (this.rotation == rotation) {
            return;
        }

        this.rotation = rotation;
        // setRotate replaces the whole matrix, so any earlier transform on it is discarded.
        matrix.setRotate(rotation, 0.5f, 0.5f);
    }
}
