// Stand-in of the EJS runtime (not the original library): a text label.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JLabel;

public class ControlLabel extends ControlSwingElement {
  private final JLabel label = new JLabel();

  public ControlLabel() { label.setOpaque(true); }

  public Component getComponent() { return label; }

  protected void apply(String property, Object value) {
    if ("text".equals(property)) label.setText(toText(value));
    else applyCommon(property, value);
  }
}
