// Stand-in of the EJS runtime (not the original library): the base of a simulation's model.
package org.colos.ejs.library;

/**
 * A model holds the state of one simulation. The Simulation resets it and advances it one step at
 * a time; an applet host, when there is one, is handed in by the concrete model's constructor.
 */
public abstract class Model {
  /** The applet host that started this model, or null when it runs as a program. */
  protected LauncherApplet _applet;

  public boolean _isApplet() { return _applet != null; }

  public LauncherApplet _getApplet() { return _applet; }

  /** Model steps run for each frame of the animation. */
  public int _getPreferredStepsPerDisplay() { return 1; }

  /** Puts every variable back to its initial value. */
  public abstract void _resetModel();

  /** Advances the model by one step. */
  public abstract void _step();
}
