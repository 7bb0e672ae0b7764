// Stand-in of the drawing library (not the original): a rectangle or ellipse of a size in world
// units, filled with its colour and edged with its secondary colour.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle extends InteractiveElement {
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double w = Math.abs(sizeX * panel.getScaleX()), h = Math.abs(sizeY * panel.getScaleY());
    Rectangle2D.Double box = place(panel.xToPix(x), panel.yToPix(y), w, h);
    Shape shape = "RECTANGLE".equals(style) ? box : new Ellipse2D.Double(box.x, box.y, box.width, box.height);
    if (color != null) {
      g.setColor(color);
      g.fill(shape);
    }
    if (secondaryColor != null) {
      g.setColor(secondaryColor);
      g.draw(shape);
    }
  }
}
