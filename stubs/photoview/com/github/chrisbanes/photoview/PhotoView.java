/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves: an image
 * view that, while zoomable, scales its picture with a two-finger pinch about the pinch's centre.
 * Only the members the app calls are here.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
  private static final float MIN_SCALE = 1f;
  private static final float MAX_SCALE = 3f;

  private final Matrix zoomMatrix = new Matrix();
  private final ScaleGestureDetector scaleDetector;
  private boolean zoomable = true;
  private float scale = 1f;

  public PhotoView(Context context) {
    this(context, null);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        float next = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
        float factor = next / scale;
        scale = next;
        zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        applyZoom();
        return true;
      }
    });
  }

  public boolean isZoomable() {
    return zoomable;
  }

  /** Turning zoom off puts the picture back at its original size. */
  public void setZoomable(boolean zoomable) {
    this.zoomable = zoomable;
    if (!zoomable) {
      scale = 1f;
      zoomMatrix.reset();
      setScaleType(ScaleType.FIT_CENTER);
    }
  }

  public float getScale() {
    return scale;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!zoomable) {
      return super.onTouchEvent(event);
    }
    scaleDetector.onTouchEvent(event);
    return true;
  }

  private void applyZoom() {
    if (scale == 1f) {
      zoomMatrix.reset();
      setScaleType(ScaleType.FIT_CENTER);
    } else {
      setScaleType(ScaleType.MATRIX);
      setImageMatrix(zoomMatrix);
    }
  }
}
