// Stand-in of the EJS runtime (not the original library): a slider bound to a double. Moving the
// knob writes the variable and runs the action; values set from the model do not write back.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

public class ControlSlider extends ControlSwingElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean setting;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (setting) return;
      double value = slider.knobValue();
      slider.setDoubleValueQuietly(value);
      write("variable", value);
      act("action");
    });
  }

  public Component getComponent() { return slider; }

  protected void apply(String property, Object value) {
    setting = true;
    try {
      switch (property) {
        case "variable": slider.setDoubleValue(toDouble(value)); break;
        case "minimum": slider.setRange(toDouble(value), slider.getMaximumDouble()); break;
        case "maximum": slider.setRange(slider.getMinimumDouble(), toDouble(value)); break;
        case "ticks":
          int ticks = (int) toDouble(value);
          if (ticks > 1) {
            slider.setMajorTickSpacing(JSliderDouble.STEPS / (ticks - 1));
            slider.setPaintTicks(true);
          }
          break;
        default: applyCommon(property, value);
      }
    }
    finally {
      setting = false;
    }
  }
}
