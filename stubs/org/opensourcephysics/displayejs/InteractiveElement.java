// Stand-in of the drawing library (not the original): the base of elements drawn on a panel, with
// a position, a size, colours, a style and where the element stands to its position.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class InteractiveElement {
  protected double x, y, sizeX, sizeY;
  protected boolean visible = true;
  protected Color color = Color.blue, secondaryColor = Color.black;
  protected String style = "", position = "CENTERED";

  public void setX(double x) { this.x = x; }

  public void setY(double y) { this.y = y; }

  public void setSizeX(double sizeX) { this.sizeX = sizeX; }

  public void setSizeY(double sizeY) { this.sizeY = sizeY; }

  public void setVisible(boolean visible) { this.visible = visible; }

  public boolean isVisible() { return visible; }

  public void setColor(Color color) { this.color = color; }

  public void setSecondaryColor(Color color) { secondaryColor = color; }

  public void setStyle(String style) { this.style = style; }

  public void setElementPosition(String position) { this.position = position; }

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);

  /** The pixel box of a w-by-h box placed at pixel (px, py) as the element position says. */
  protected Rectangle2D.Double place(double px, double py, double w, double h) {
    double left = px - w / 2, top = py - h / 2;
    if (position.contains("NORTH")) top = py - h;
    if (position.contains("SOUTH")) top = py;
    if (position.contains("EAST")) left = px;
    if (position.contains("WEST")) left = px - w;
    return new Rectangle2D.Double(left, top, w, h);
  }
}
