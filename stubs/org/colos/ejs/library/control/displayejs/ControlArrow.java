// Stand-in of the EJS runtime (not the original library): the element of an InteractiveArrow.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlDrawable {
  private final InteractiveArrow drawable = new InteractiveArrow();

  protected InteractiveElement getDrawable() { return drawable; }
}
