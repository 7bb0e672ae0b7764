// Stand-in of the EJS runtime (not the original library): the element of an InteractiveImage.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveImage;

public class ControlImage extends ControlDrawable {
  private final InteractiveImage image = new InteractiveImage();

  protected InteractiveElement getDrawable() { return image; }

  protected void apply(String property, Object value) {
    if ("image".equals(property)) image.setImage(toText(value));
    else applyCommon(property, value);
  }
}
