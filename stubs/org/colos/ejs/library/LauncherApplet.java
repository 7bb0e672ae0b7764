// Stand-in of the EJS runtime (not the original library): the applet host. No browser is involved;
// a host hands its parameters in by name and the model that it starts keeps this object.
package org.colos.ejs.library;

import java.util.HashMap;
import java.util.Map;

public class LauncherApplet {
  private final Map<String, String> parameters;
  private Model capturedModel;
  private String capturedWindow;

  public LauncherApplet(Map<String, String> parameters) {
    this.parameters = new HashMap<String, String>(parameters);
  }

  /** The value of a parameter, or null when the host did not give it. */
  public String getParameter(String name) { return parameters.get(name); }

  /** Records the window of the model that the host shows in its page. */
  public void captureWindow(Model model, String windowName) {
    capturedModel = model;
    capturedWindow = windowName;
  }
}
