// Stand-in of the drawing library (not the original): the points an element gathers, kept up to
// a maximum number and drawn joined or as dots.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.util.ArrayDeque;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveTrace extends InteractiveElement {
  private final ArrayDeque<double[]> points = new ArrayDeque<double[]>();
  private int maximumPoints = 0;
  private boolean connected = true, noRepeat;

  public void setMaximumPoints(int maximum) { maximumPoints = maximum; }

  public void setConnected(boolean connected) { this.connected = connected; }

  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

  /** Adds a point; with no-repeat a point equal to the last one is left out. */
  public synchronized void addPoint(double x, double y) {
    if (Double.isNaN(x) || Double.isNaN(y)) return;
    double[] last = points.peekLast();
    if (noRepeat && last != null && last[0] == x && last[1] == y) return;
    points.addLast(new double[] {x, y});
    while (maximumPoints > 0 && points.size() > maximumPoints) points.removeFirst();
  }

  public synchronized int getNumberOfPoints() { return points.size(); }

  /** Removes every point. */
  public synchronized void clear() { points.clear(); }

  public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    double[] previous = null;
    for (double[] p : points) {
      double px = panel.xToPix(p[0]), py = panel.yToPix(p[1]);
      if (connected && previous != null) g.draw(new Line2D.Double(previous[0], previous[1], px, py));
      else if (!connected) g.fill(new Ellipse2D.Double(px - 1.5, py - 1.5, 3, 3));
      previous = new double[] {px, py};
    }
  }
}
