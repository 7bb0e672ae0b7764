// Stand-in of the EJS runtime (not the original library): a drawing panel with axes and titles.
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlDrawingPanel {
  protected DrawingPanel2D createPanel() { return new PlottingPanel2D(); }

  protected void apply(String property, Object value) {
    PlottingPanel2D plot = (PlottingPanel2D) panel;
    switch (property) {
      case "title": plot.setTitle(toText(value)); break;
      case "titleX": plot.setTitleX(toText(value)); break;
      case "titleY": plot.setTitleY(toText(value)); break;
      case "titleFont": plot.setTitleFont(toFont(value)); break;
      default: super.apply(property, value);
    }
  }
}
