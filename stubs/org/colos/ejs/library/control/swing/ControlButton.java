// Stand-in of the EJS runtime (not the original library): a push button that runs its action.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JButton;

public class ControlButton extends ControlSwingElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> act("action")); }

  public Component getComponent() { return button; }

  protected void apply(String property, Object value) {
    if ("text".equals(property)) button.setText(toText(value));
    else applyCommon(property, value);
  }
}
