// Stand-in of the EJS runtime (not the original library): a check box bound to a boolean.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JCheckBox;

public class ControlCheckBox extends ControlSwingElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(event -> {
      boolean on = box.isSelected();
      write("variable", on);
      act("action", on ? "actionon" : "actionoff");
    });
  }

  public Component getComponent() { return box; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property) || "selected".equals(property)) box.setSelected(toBoolean(value));
    else if ("text".equals(property)) box.setText(toText(value));
    else applyCommon(property, value);
  }
}
