// Stand-in of the EJS runtime (not the original library): a field that shows a number through its
// format and commits a typed number on Enter. While the user types, the variable is blocked so the
// model does not overwrite the text; a text that is no number is refused and the value stays.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ControlNumberField extends ControlSwingElement {
  private final JTextField field = new JTextField();
  private NumberFormatText format = new NumberFormatText("0.###");
  private double value;
  private boolean setting, typing;

  public ControlNumberField() {
    field.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) { typed(); }
      public void removeUpdate(DocumentEvent e) { typed(); }
      public void changedUpdate(DocumentEvent e) { typed(); }
    });
    field.addActionListener(event -> commit());
  }

  public Component getComponent() { return field; }

  private void typed() {
    if (setting || typing) return;
    typing = true;
    editing("variable");
  }

  private void commit() {
    Double typed = format.parse(field.getText());
    typing = false;
    if (typed == null) {
      show();
      String variable = getVariable("variable");
      if (variable != null) write("variable", getControl().getObject(variable));
      return;
    }
    value = typed;
    show();
    write("variable", typed);
    act("action");
  }

  private void show() {
    setting = true;
    field.setText(format.format(value));
    setting = false;
  }

  protected void apply(String property, Object v) {
    switch (property) {
      case "variable":
        value = toDouble(v);
        if (!typing) show();
        break;
      case "format": format = new NumberFormatText(toText(v)); show(); break;
      case "editable": field.setEditable(toBoolean(v)); break;
      default: applyCommon(property, v);
    }
  }
}
