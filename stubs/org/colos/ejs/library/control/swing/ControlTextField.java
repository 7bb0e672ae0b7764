// Stand-in of the EJS runtime (not the original library): a field that shows a text variable and,
// when editable, commits the typed text on Enter.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JTextField;

public class ControlTextField extends ControlSwingElement {
  private final JTextField field = new JTextField();

  public ControlTextField() {
    field.addActionListener(event -> {
      write("variable", field.getText());
      act("action");
    });
  }

  public Component getComponent() { return field; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) field.setText(toText(value));
    else if ("editable".equals(property)) field.setEditable(toBoolean(value));
    else applyCommon(property, value);
  }
}
