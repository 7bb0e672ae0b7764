// Stand-in of the drawing library (not the original): a panel that maps world coordinates to
// pixels and draws its elements in the order they were added.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;

public class DrawingPanel2D extends JPanel {
  private final List<InteractiveElement> elements = new ArrayList<InteractiveElement>();
  private double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  private boolean square;
  /** Left, top, right and bottom margins in pixels. */
  private int[] gutters = {0, 0, 0, 0};
  private double scaleX = 1, scaleY = 1, originX, originY;

  public DrawingPanel2D() { setPreferredSize(new java.awt.Dimension(300, 270)); }

  public void addElement(InteractiveElement element) {
    elements.add(element);
    repaint();
  }

  public void setPreferredMinMaxX(double min, double max) { xmin = min; xmax = max; }

  public void setPreferredMinMaxY(double min, double max) { ymin = min; ymax = max; }

  public double getXMin() { return xmin; }

  public double getXMax() { return xmax; }

  public double getYMin() { return ymin; }

  public double getYMax() { return ymax; }

  public void setSquareAspect(boolean square) { this.square = square; }

  public void setGutters(int left, int top, int right, int bottom) { gutters = new int[] {left, top, right, bottom}; }

  public int[] getGutters() { return gutters; }

  /** Horizontal pixel of a world x. */
  public double xToPix(double x) { return originX + (x - xmin) * scaleX; }

  /** Vertical pixel of a world y. */
  public double yToPix(double y) { return originY + (ymax - y) * scaleY; }

  /** Pixels per world unit along x and along y. */
  public double getScaleX() { return scaleX; }

  public double getScaleY() { return scaleY; }

  private void computeScale() {
    double w = Math.max(1, getWidth() - gutters[0] - gutters[2]);
    double h = Math.max(1, getHeight() - gutters[1] - gutters[3]);
    double dx = xmax - xmin, dy = ymax - ymin;
    if (!(dx > 0)) dx = 1;
    if (!(dy > 0)) dy = 1;
    scaleX = w / dx;
    scaleY = h / dy;
    originX = gutters[0];
    originY = gutters[1];
    if (square) {
      double s = Math.min(scaleX, scaleY);
      originX += (w - dx * s) / 2;
      originY += (h - dy * s) / 2;
      scaleX = scaleY = s;
    }
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    computeScale();
    paintAround(g2);
    g2.clipRect(gutters[0], gutters[1], getWidth() - gutters[0] - gutters[2], getHeight() - gutters[1] - gutters[3]);
    for (InteractiveElement element : new ArrayList<InteractiveElement>(elements)) {
      if (element.isVisible()) element.draw(this, g2);
    }
    g2.dispose();
  }

  /** Draws what lies around the elements (a plotting panel's axes). */
  protected void paintAround(Graphics2D g) {}
}
