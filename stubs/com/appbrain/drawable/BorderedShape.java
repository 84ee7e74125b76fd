// Small working replacement for the AppBrain SDK's BorderedShape: a shape filled with its paint and
// outlined with a border paint, or, once paths are set, a row of closed pieces drawn the same way.
package com.appbrain.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

import cmn.Dimens;

import java.util.Arrays;

public class BorderedShape extends ShapeDrawable {
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Path[] paths;

  public BorderedShape(Shape shape) {
    super(shape);
    borderPaint.setStyle(Paint.Style.STROKE);
  }

  /** A rounded rectangle of the given corner radius with a 1dp border of the given colour. */
  public static BorderedShape create(Context context, float radiusDp, int borderColor) {
    float[] radii = new float[8];
    Arrays.fill(radii, Dimens.toPixelsFloat(radiusDp));
    BorderedShape shape = new BorderedShape(new RoundRectShape(radii, null, null));
    shape.getBorderPaint().setColor(borderColor);
    shape.getBorderPaint().setStrokeWidth(Dimens.toPixelsFloat(1));
    return shape;
  }

  public Paint getBorderPaint() {
    return borderPaint;
  }

  /** Piece i runs along top[i]'s top edge and bottom[i]'s bottom edge. */
  public void setPaths(RectF[] top, RectF[] bottom) {
    paths = new Path[top.length];
    for (int i = 0; i < top.length; i++) {
      Path path = new Path();
      path.moveTo(top[i].left, top[i].top);
      path.lineTo(top[i].right, top[i].top);
      path.lineTo(bottom[i].right, bottom[i].bottom);
      path.lineTo(bottom[i].left, bottom[i].bottom);
      path.close();
      paths[i] = path;
    }
    invalidateSelf();
  }

  @Override
  protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
    if (paths == null) {
      shape.draw(canvas, paint);
      shape.draw(canvas, borderPaint);
      return;
    }
    for (Path path : paths) {
      canvas.drawPath(path, paint);
      canvas.drawPath(path, borderPaint);
    }
  }
}
