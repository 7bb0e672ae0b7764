// Stand-in of the EJS runtime (not the original library): the base of elements that are Swing
// components.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlSwingElement extends ControlElement {
  private ControlContainer parent;
  private String position;

  /** The component added to the parent container. */
  public abstract Component getComponent();

  public Object getObject() { return getComponent(); }

  String getPosition() { return position; }

  /** Applies the properties every component has; false for any other property. */
  protected boolean applyCommon(String property, Object value) {
    Component c = getComponent();
    switch (property) {
      case "parent":
        parent = (ControlContainer) getControl().getElement(toText(value));
        parent.add(this);
        return true;
      case "position":
        position = toText(value);
        if (parent != null) parent.add(this);
        return true;
      case "size":
        Dimension size = toDimension(value);
        if (size != null) {
          c.setPreferredSize(size);
          c.setSize(size);
          revalidate();
        }
        return true;
      case "visible": c.setVisible(toBoolean(value)); revalidate(); return true;
      case "enabled": c.setEnabled(toBoolean(value)); return true;
      case "background": c.setBackground(toColor(value)); return true;
      case "foreground": c.setForeground(toColor(value)); return true;
      case "font": c.setFont(toFont(value)); return true;
      case "tooltip":
        if (c instanceof JComponent) ((JComponent) c).setToolTipText(toText(value));
        return true;
      case "border":
        int[] b = toInts(value);
        if (c instanceof JComponent && b.length == 4) ((JComponent) c).setBorder(new EmptyBorder(b[0], b[1], b[2], b[3]));
        return true;
      case "alignment":
        // The views only centre their texts.
        if (c instanceof JLabel) ((JLabel) c).setHorizontalAlignment(SwingConstants.CENTER);
        if (c instanceof AbstractButton) ((AbstractButton) c).setHorizontalAlignment(SwingConstants.CENTER);
        return true;
      default:
        return false;
    }
  }

  private void revalidate() {
    Component c = getComponent();
    if (c.getParent() != null) {
      c.getParent().revalidate();
      c.getParent().repaint();
    }
  }
}
