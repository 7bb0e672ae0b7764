// Stand-in of the EJS runtime (not the original library): what a Simulation calls on its view.
package org.colos.ejs.library;

public interface View {
  /** Copies every view variable into the model. */
  void read();

  /** Copies one view variable into the model. */
  void read(String variable);

  /** Copies the model's variables out to the view. */
  void propagateValues();

  /** Stops copying one variable out while the user edits it. */
  void blockVariable(String variable);

  /** Restores the view's elements. */
  void reset();

  /** Copies the model's values out and refreshes every element. */
  void update();
}
