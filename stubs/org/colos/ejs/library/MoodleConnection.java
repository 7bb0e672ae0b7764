// Stand-in of the EJS runtime (not the original library): the connection to a Moodle server. No
// server is contacted; the connection keeps the applet that asked for it and its simulation.
package org.colos.ejs.library;

public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }

  public LauncherApplet getApplet() { return applet; }

  public Simulation getSimulation() { return simulation; }
}
