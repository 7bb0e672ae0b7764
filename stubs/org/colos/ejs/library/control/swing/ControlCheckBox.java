// Stand-in of the EJS runtime (not the original library): a check box bound to a boolean.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JCheckBox;

public class ControlCheckBox extends ControlSwingElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(event -> {
      write("variable", box.isSelected());
      act("action");
    });
  }

  public Component getComponent() { return box; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) box.setSelected(toBoolean(value));
    else if ("text".equals(property)) box.setText(toText(value));
    else applyCommon(property, value);
  }
}
