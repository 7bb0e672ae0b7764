// Stand-in of the EJS runtime (not the original library): a panel that lays out its children.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JPanel;

public class ControlPanel extends ControlContainer {
  private final JPanel panel = new JPanel();

  public Component getComponent() { return panel; }

  protected Container getContainer() { return panel; }

  protected void apply(String property, Object value) {
    if (!applyLayout(property, value)) applyCommon(property, value);
  }
}
