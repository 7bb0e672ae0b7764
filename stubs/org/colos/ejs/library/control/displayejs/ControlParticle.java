// Stand-in of the EJS runtime (not the original library): the element of an InteractiveParticle.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlDrawable {
  private final InteractiveParticle drawable = new InteractiveParticle();

  protected InteractiveElement getDrawable() { return drawable; }
}
