// Stand-in of the EJS runtime (not the original library): a set of segments or arrows whose
// x, y, sizex and sizey are arrays.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveElement;

public class ControlArrowSet extends ControlDrawable {
  private final ElementSet set = new ElementSet();

  protected InteractiveElement getDrawable() { return set; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "elementnumber": set.setNumberOfElements((int) toDouble(value)); break;
      case "x": if (value instanceof double[]) set.setXs((double[]) value); break;
      case "y": if (value instanceof double[]) set.setYs((double[]) value); break;
      case "sizex": if (value instanceof double[]) set.setSizeXs((double[]) value); break;
      case "sizey": if (value instanceof double[]) set.setSizeYs((double[]) value); break;
      default: applyCommon(property, value);
    }
  }
}
