// Stand-in of the EJS runtime (not the original library): a titled, scrolling area of text.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ControlTextArea extends ControlSwingElement {
  private final JTextArea area = new JTextArea();
  private final JScrollPane pane = new JScrollPane(area);

  public Component getComponent() { return pane; }

  public Object getObject() { return area; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "title": pane.setBorder(BorderFactory.createTitledBorder(toText(value))); break;
      case "text": area.setText(toText(value)); area.setCaretPosition(0); break;
      case "editable": area.setEditable(toBoolean(value)); break;
      case "font": area.setFont(toFont(value)); break;
      default: applyCommon(property, value);
    }
  }
}
