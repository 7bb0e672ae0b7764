package org.colos.ejs.library;

import java.util.HashMap;
import java.util.Map;

/** What the programs' Moodle tests share: an applet host's parameters and the connection made. */
public final class MoodleParameters {
  private MoodleParameters() {}

  /** All six parameters a simulation needs to connect Moodle. */
  public static Map<String, String> all() {
    Map<String, String> parameters = new HashMap<String, String>();
    for (String name : new String[] {"moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username"})
      parameters.put(name, "x");
    return parameters;
  }

  /** The connection the simulation made, or null. */
  public static MoodleConnection of(Simulation simulation) { return simulation.moodle; }
}
