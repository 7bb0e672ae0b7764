// Stand-in of the EJS runtime (not the original library): one named element of a view.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A property value is either a constant, a variable of the view's table ("%name%", or a bare
 * word that names a variable) or a call ("%_model.m()%") evaluated at every refresh. Subclasses
 * apply values to their Swing or drawing object in apply().
 */
public abstract class ControlElement {
  /** Properties that hold calls, run when the element acts. */
  private static final List<String> CALLS = Arrays.asList("action", "actionon", "_ejs_SecondAction_");
  /** Properties whose bare words are never variable names: texts bind only as "%name%". */
  private static final List<String> UNBINDABLE = Arrays.asList("parent", "position", "layout", "style",
      "elementposition", "functionx", "functiony", "format", "image", "alignment", "orientation",
      "text", "title", "titleX", "titleY", "tooltip");

  EjsControl control;
  String name;
  private final Map<String, String> calls = new HashMap<String, String>();
  /** Bound properties: a variable name, or a call when it ends with "()". */
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private final Map<String, Object> applied = new HashMap<String, Object>();

  /** The Swing or drawing object of this element. */
  public abstract Object getObject();

  /** Gives a property its value: a constant text or a value of the view's table. */
  protected abstract void apply(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    if (value == null) return this;
    String text = value.trim();
    bindings.remove(property);
    if (CALLS.contains(property)) {
      calls.put(property, text);
      return this;
    }
    if (text.length() > 2 && text.startsWith("%") && text.endsWith("%")) {
      bindings.put(property, text.substring(1, text.length() - 1).trim());
    }
    else if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
      set(property, text.substring(1, text.length() - 1));
    }
    else if (!UNBINDABLE.contains(property) && isBindable(property) && control.hasVariable(text)) {
      bindings.put(property, text);
    }
    else {
      set(property, text);
    }
    if (bindings.containsKey(property)) refresh(property, bindings.get(property));
    return this;
  }

  /** Whether a bare word of this property may name a variable. */
  protected boolean isBindable(String property) { return true; }

  private void set(String property, Object value) {
    applied.put(property, value);
    apply(property, value);
  }

  private void refresh(String property, String source) {
    Object value = source.endsWith(")") ? control.invoke(source) : control.getObject(source);
    if (value == null && !source.endsWith(")")) return;
    if (value != null && value.getClass().isArray() || !Objects.equals(applied.get(property), value)) {
      set(property, value);
    }
  }

  /** Gives every bound property its current value. */
  void refresh() {
    for (Map.Entry<String, String> binding : new LinkedHashMap<String, String>(bindings).entrySet()) {
      refresh(binding.getKey(), binding.getValue());
    }
    refreshed();
  }

  /** Runs after each refresh. */
  protected void refreshed() {}

  /** Brings back what the element gathered to its initial state. */
  protected void reset() {}

  protected EjsControl getControl() { return control; }

  /** The variable a property is bound to, or null. */
  protected String getVariable(String property) {
    String source = bindings.get(property);
    return source == null || source.endsWith(")") ? null : source;
  }

  /** The element writes a new value for a property; a bound variable takes it. */
  protected void write(String property, Object value) {
    applied.put(property, value);
    String variable = getVariable(property);
    if (variable != null) control.variableChanged(variable, value);
  }

  /** The user is editing the value of a property. */
  protected void editing(String property) {
    String variable = getVariable(property);
    if (variable != null) control.variableEdited(variable);
  }

  /** Runs the calls of the given properties, then the second action. */
  protected void act(String... properties) {
    if (!control.isUpdateSimulation()) return;
    for (String property : properties) {
      if (calls.containsKey(property)) control.invoke(calls.get(property));
    }
    if (calls.containsKey("_ejs_SecondAction_")) control.invoke(calls.get("_ejs_SecondAction_"));
  }

  // Conversions of property values

  public static double toDouble(Object value) {
    if (value instanceof Number) return ((Number) value).doubleValue();
    if (value instanceof Boolean) return ((Boolean) value) ? 1 : 0;
    if (value == null) return 0;
    try { return Double.parseDouble(value.toString().trim()); } catch (NumberFormatException exc) { return 0; }
  }

  public static boolean toBoolean(Object value) {
    if (value instanceof Boolean) return (Boolean) value;
    if (value instanceof Number) return ((Number) value).doubleValue() != 0;
    return value != null && "true".equalsIgnoreCase(value.toString().trim());
  }

  public static String toText(Object value) { return value == null ? "" : value.toString(); }

  /** Numbers of a text such as "650,360". */
  public static int[] toInts(Object value) {
    String[] parts = toText(value).replace("\"", "").split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = (int) Math.round(toDouble(parts[i]));
    return numbers;
  }

  public static Dimension toDimension(Object value) {
    int[] size = toInts(value);
    return size.length < 2 ? null : new Dimension(size[0], size[1]);
  }

  /** A Color, a colour name such as "lightGray", or "r,g,b[,a]". */
  public static Color toColor(Object value) {
    if (value instanceof Color || value == null) return (Color) value;
    String text = value.toString().trim();
    if (text.contains(",")) {
      int[] c = toInts(text);
      return new Color(c[0], c[1], c[2], c.length > 3 ? c[3] : 255);
    }
    try {
      return (Color) Color.class.getField(text).get(null);
    }
    catch (ReflectiveOperationException exc) {
      return null;
    }
  }

  /** "Family,STYLE,size". */
  public static Font toFont(Object value) {
    if (value instanceof Font || value == null) return (Font) value;
    String[] parts = value.toString().split(",");
    if (parts.length < 3) return null;
    String style = parts[1].trim().toUpperCase();
    int s = style.contains("BOLD") ? Font.BOLD : Font.PLAIN;
    if (style.contains("ITALIC")) s |= Font.ITALIC;
    return new Font(parts[0].trim(), s, (int) toDouble(parts[2]));
  }
}
