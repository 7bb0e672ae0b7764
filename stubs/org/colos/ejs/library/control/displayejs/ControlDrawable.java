// Stand-in of the EJS runtime (not the original library): the base of elements drawn on a drawing
// panel.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.opensourcephysics.displayejs.InteractiveElement;

public abstract class ControlDrawable extends ControlElement {
  protected abstract InteractiveElement getDrawable();

  public Object getObject() { return getDrawable(); }

  /** Applies the properties every drawing element has; false for any other property. */
  protected boolean applyCommon(String property, Object value) {
    InteractiveElement d = getDrawable();
    switch (property) {
      case "parent": ((ControlDrawingPanel) getControl().getElement(toText(value))).addDrawable(d); return true;
      case "x": d.setX(toDouble(value)); return true;
      case "y": d.setY(toDouble(value)); return true;
      case "sizex": d.setSizeX(toDouble(value)); return true;
      case "sizey": d.setSizeY(toDouble(value)); return true;
      case "visible": d.setVisible(toBoolean(value)); return true;
      case "color": d.setColor(toColor(value)); return true;
      case "secondaryColor": d.setSecondaryColor(toColor(value)); return true;
      case "style": d.setStyle(toText(value)); return true;
      case "elementposition": d.setElementPosition(toText(value)); return true;
      default: return false;
    }
  }

  protected void apply(String property, Object value) { applyCommon(property, value); }
}
