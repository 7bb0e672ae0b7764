// Stand-in of the drawing library (not the original): a segment or an arrow from (x, y) by
// (sizeX, sizeY); an arrow's head is filled with the secondary colour.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveArrow extends InteractiveElement {
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    drawArrow(panel, g, x, y, sizeX, sizeY, style, color, secondaryColor);
  }

  static void drawArrow(DrawingPanel2D panel, Graphics2D g, double x, double y, double dx, double dy,
      String style, Color color, Color headColor) {
    double x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + dx), y1 = panel.yToPix(y + dy);
    g.setColor(color);
    g.setStroke(new BasicStroke(1.5f));
    g.draw(new Line2D.Double(x0, y0, x1, y1));
    double length = Math.hypot(x1 - x0, y1 - y0);
    if ("ARROW".equals(style) && length > 0) {
      double ux = (x1 - x0) / length, uy = (y1 - y0) / length, head = Math.min(10, length / 2);
      Path2D.Double tip = new Path2D.Double();
      tip.moveTo(x1, y1);
      tip.lineTo(x1 - head * ux + head / 2 * uy, y1 - head * uy - head / 2 * ux);
      tip.lineTo(x1 - head * ux - head / 2 * uy, y1 - head * uy + head / 2 * ux);
      tip.closePath();
      g.setColor(headColor != null ? headColor : color);
      g.fill(tip);
      g.setColor(color);
      g.draw(tip);
    }
  }
}
