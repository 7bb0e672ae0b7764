// Stand-in of the EJS runtime (not the original library): the element of an InteractiveText.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlDrawable {
  private final InteractiveText text = new InteractiveText();

  protected InteractiveElement getDrawable() { return text; }

  protected void apply(String property, Object value) {
    if ("text".equals(property)) text.setText(toText(value));
    else if ("font".equals(property)) text.setFont(toFont(value));
    else applyCommon(property, value);
  }
}
