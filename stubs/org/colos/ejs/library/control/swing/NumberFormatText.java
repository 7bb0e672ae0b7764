// Stand-in of the EJS runtime (not the original library): a format such as "Delay = # ms", a
// decimal pattern with text around it.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class NumberFormatText {
  private static final Pattern NUMBER_PATTERN = Pattern.compile("[#0,]*\\.?[#0]+");
  private final String prefix, suffix;
  private final DecimalFormat decimal;

  NumberFormatText(String format) {
    Matcher m = NUMBER_PATTERN.matcher(format);
    if (m.find()) {
      prefix = format.substring(0, m.start());
      suffix = format.substring(m.end());
      decimal = new DecimalFormat(m.group(), DecimalFormatSymbols.getInstance(Locale.US));
    }
    else {
      prefix = format;
      suffix = "";
      decimal = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US));
    }
  }

  String format(double value) { return prefix + decimal.format(value) + suffix; }

  /** The finite number in a text written in this format, or null when there is none. */
  Double parse(String text) {
    String s = text;
    if (s.startsWith(prefix)) s = s.substring(prefix.length());
    if (!suffix.isEmpty() && s.endsWith(suffix)) s = s.substring(0, s.length() - suffix.length());
    try {
      Double number = Double.valueOf(s.trim());
      return number.isNaN() || number.isInfinite() ? null : number;
    }
    catch (NumberFormatException exc) {
      return null;
    }
  }
}
