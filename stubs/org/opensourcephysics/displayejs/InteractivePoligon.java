// Stand-in of the drawing library (not the original): a polyline through given points; points
// that are not numbers break the line.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractivePoligon extends InteractiveElement {
  private double[] xs = {}, ys = {};

  public void setData(double[] xs, double[] ys) {
    this.xs = xs;
    this.ys = ys;
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    double[] x = xs, y = ys;
    for (int i = 1; i < Math.min(x.length, y.length); i++) {
      if (Double.isNaN(x[i - 1] + y[i - 1] + x[i] + y[i])) continue;
      g.draw(new Line2D.Double(panel.xToPix(x[i - 1]), panel.yToPix(y[i - 1]), panel.xToPix(x[i]), panel.yToPix(y[i])));
    }
  }
}
