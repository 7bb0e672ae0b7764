// Stand-in of the EJS runtime (not the original library): a radio button. Radio buttons with the
// same parent exclude each other; clicking one always leaves it selected and runs its "actionon".
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JRadioButton;

public class ControlRadioButton extends ControlSwingElement {
  private final JRadioButton button = new JRadioButton();

  public ControlRadioButton() {
    button.putClientProperty(ControlRadioButton.class, this);
    button.addActionListener(event -> {
      button.setSelected(true);
      for (Component sibling : button.getParent().getComponents()) {
        Object other = sibling instanceof JRadioButton ? ((JRadioButton) sibling).getClientProperty(ControlRadioButton.class) : null;
        if (other instanceof ControlRadioButton && other != this && ((JRadioButton) sibling).isSelected()) {
          ((JRadioButton) sibling).setSelected(false);
          ((ControlRadioButton) other).write("variable", Boolean.FALSE);
        }
      }
      write("variable", Boolean.TRUE);
      act("actionon");
    });
  }

  public Component getComponent() { return button; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) button.setSelected(toBoolean(value));
    else if ("text".equals(property)) button.setText(toText(value));
    else applyCommon(property, value);
  }
}
