// Stand-in of the drawing library (not the original): a text placed by its element position
// around (x, y): NORTH puts it above the point, SOUTH below, EAST right, WEST left.
package org.opensourcephysics.displayejs;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveText extends InteractiveElement {
  private String text = "";
  private Font font;

  public void setText(String text) { this.text = text == null ? "" : text; }

  public void setFont(Font font) { this.font = font; }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (font != null) g.setFont(font);
    FontMetrics fm = g.getFontMetrics();
    Rectangle2D.Double box = place(panel.xToPix(x), panel.yToPix(y), fm.stringWidth(text), fm.getAscent() + fm.getDescent());
    g.setColor(color);
    g.drawString(text, (float) box.x, (float) (box.y + fm.getAscent()));
  }
}
