// Stand-in of the EJS runtime (not the original library): a panel of drawing elements with a world
// scale, repainted at every refresh.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlSwingElement {
  protected final DrawingPanel2D panel = createPanel();

  protected DrawingPanel2D createPanel() { return new DrawingPanel2D(); }

  public Component getComponent() { return panel; }

  /** Adds a drawing element on top of those already added. */
  public void addDrawable(InteractiveElement element) { panel.addElement(element); }

  protected void apply(String property, Object value) {
    switch (property) {
      case "minimumX": panel.setPreferredMinMaxX(toDouble(value), panel.getXMax()); break;
      case "maximumX": panel.setPreferredMinMaxX(panel.getXMin(), toDouble(value)); break;
      case "minimumY": panel.setPreferredMinMaxY(toDouble(value), panel.getYMax()); break;
      case "maximumY": panel.setPreferredMinMaxY(panel.getYMin(), toDouble(value)); break;
      case "square": panel.setSquareAspect(toBoolean(value)); break;
      case "gutters":
        int[] g = toInts(value);
        if (g.length == 4) panel.setGutters(g[0], g[1], g[2], g[3]);
        break;
      default: applyCommon(property, value);
    }
  }

  protected void refreshed() { panel.repaint(); }
}
