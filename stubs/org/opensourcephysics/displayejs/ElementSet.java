// Stand-in of the drawing library (not the original): a set of segments or arrows whose
// positions and sizes come from arrays.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ElementSet extends InteractiveElement {
  private int number;
  private double[] xs = {}, ys = {}, sizeXs = {}, sizeYs = {};

  public void setNumberOfElements(int number) { this.number = number; }

  public void setXs(double[] xs) { this.xs = xs; }

  public void setYs(double[] ys) { this.ys = ys; }

  public void setSizeXs(double[] sizes) { sizeXs = sizes; }

  public void setSizeYs(double[] sizes) { sizeYs = sizes; }

  private static double at(double[] values, int i) { return i < values.length ? values[i] : 0; }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    for (int i = 0; i < number; i++) {
      InteractiveArrow.drawArrow(panel, g, at(xs, i), at(ys, i), at(sizeXs, i), at(sizeYs, i), style, color, secondaryColor);
    }
  }
}
