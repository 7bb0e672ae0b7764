// Stand-in of the EJS runtime (not the original library): a trace that adds its (x, y) at every
// refresh while it is active, and is emptied when the view is reset.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlDrawable {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x, y;
  private boolean active = true;

  protected InteractiveElement getDrawable() { return trace; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "maxpoints": trace.setMaximumPoints((int) toDouble(value)); break;
      case "active": active = toBoolean(value); break;
      case "norepeat": trace.setNoRepeat(toBoolean(value)); break;
      case "connected": trace.setConnected(toBoolean(value)); break;
      default: applyCommon(property, value);
    }
  }

  protected void refreshed() {
    if (active) trace.addPoint(x, y);
  }

  protected void reset() { trace.clear(); }
}
