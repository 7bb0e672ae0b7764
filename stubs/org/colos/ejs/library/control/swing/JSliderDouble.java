// Stand-in of the EJS runtime (not the original library): a slider over a range of doubles.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  static final int STEPS = 1000;
  private double minimum = 0, maximum = 1, value;

  public JSliderDouble() { super(0, STEPS, 0); }

  /** The value the knob stands for, between the minimum and the maximum. */
  double knobValue() { return minimum + (maximum - minimum) * getValue() / STEPS; }

  void setRange(double minimum, double maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
    setDoubleValue(value);
  }

  void setDoubleValue(double value) {
    this.value = value;
    setValue(toSteps(value, minimum, maximum));
  }

  /** The step, 0 to STEPS, of a value in a range; values outside it stop at its ends. */
  static int toSteps(double value, double minimum, double maximum) {
    double f = maximum == minimum ? 0 : (value - minimum) / (maximum - minimum);
    return (int) Math.round(Math.max(0, Math.min(1, f)) * STEPS);
  }

  void setDoubleValueQuietly(double value) { this.value = value; }

  double getMinimumDouble() { return minimum; }

  double getMaximumDouble() { return maximum; }
}
