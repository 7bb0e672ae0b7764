// Stand-in of the EJS runtime (not the original library): a bar showing a double in a range.
package org.colos.ejs.library.control.swing;

import javax.swing.JProgressBar;

public class JProgressBarDouble extends JProgressBar {
  private double minimum = 0, maximum = 1, value;
  private NumberFormatText format;

  public JProgressBarDouble() { super(0, JSliderDouble.STEPS); }

  void setRange(double minimum, double maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
    setDoubleValue(value);
  }

  void setFormat(String format) {
    this.format = new NumberFormatText(format);
    setStringPainted(true);
    setDoubleValue(value);
  }

  void setDoubleValue(double value) {
    this.value = value;
    setValue(JSliderDouble.toSteps(value, minimum, maximum));
    if (format != null) setString(format.format(value));
  }

  double getMinimumDouble() { return minimum; }

  double getMaximumDouble() { return maximum; }
}
