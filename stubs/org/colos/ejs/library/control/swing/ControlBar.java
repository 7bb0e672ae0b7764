// Stand-in of the EJS runtime (not the original library): a bar that shows a variable.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

public class ControlBar extends ControlSwingElement {
  private final JProgressBarDouble bar = new JProgressBarDouble();

  public Component getComponent() { return bar; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": bar.setDoubleValue(toDouble(value)); break;
      case "minimum": bar.setRange(toDouble(value), bar.getMaximumDouble()); break;
      case "maximum": bar.setRange(bar.getMinimumDouble(), toDouble(value)); break;
      case "format": bar.setFormat(toText(value)); break;
      default: applyCommon(property, value);
    }
  }
}
