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
    for (int i = 1; i < Math.min(xs.length, ys.length); i++) {
      if (Double.isNaN(xs[i - 1] + ys[i - 1] + xs[i] + ys[i])) continue;
      g.draw(new Line2D.Double(panel.xToPix(xs[i - 1]), panel.yToPix(ys[i - 1]), panel.xToPix(xs[i]), panel.yToPix(ys[i])));
    }
  }
}
