// Stand-in of the EJS runtime (not the original library): the base of a view. It keeps a table of
// named variables, the view's elements by name, and the targets that actions call.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

public class EjsControl {
  private final Simulation simulation;
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Method> methods = new HashMap<String, Method>();
  private final Set<String> listeners = new HashSet<String>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  /** Runs the task on the event dispatch thread and waits for it. */
  public static void runOnEdt(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) {
      task.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(task);
    }
    catch (InvocationTargetException exc) {
      Throwable cause = exc.getCause();
      if (cause instanceof RuntimeException) throw (RuntimeException) cause;
      if (cause instanceof Error) throw (Error) cause;
      throw new RuntimeException(cause);
    }
    catch (InterruptedException exc) {
      Thread.currentThread().interrupt();
    }
  }

  /** Names an object that action and expression strings can call, such as "_model". */
  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return elements.get(name); }

  /** Nothing needs preparing before the elements are added. */
  public void initialize() {}

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  boolean isUpdateSimulation() { return updateSimulation; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  /** The stand-in has no element menus. */
  public void addElementsMenuEntries() {}

  /** Variables that elements write are copied into the model through the view's read(name). */
  public void addListener(String variable) { listeners.add(variable); }

  public void setValue(String name, Object value) { variables.put(name, value); }

  public Value getValue(String name) { return new Value(variables.get(name)); }

  public boolean hasVariable(String name) { return variables.containsKey(name); }

  public Object getObject(String name) { return variables.get(name); }

  public double getDouble(String name) { return ControlElement.toDouble(variables.get(name)); }

  public int getInt(String name) { return (int) Math.round(getDouble(name)); }

  public String getString(String name) {
    Object value = variables.get(name);
    return value == null ? null : value.toString();
  }

  public boolean getBoolean(String name) { return ControlElement.toBoolean(variables.get(name)); }

  /** Copies the model out (when this is a View) and refreshes every element. */
  public void update() {
    runOnEdt(() -> {
      if (this instanceof View) ((View) this).propagateValues();
      refreshElements();
    });
  }

  void refreshElements() {
    for (ControlElement element : new ArrayList<ControlElement>(elements.values())) element.refresh();
  }

  /** Clears what elements gathered (traces). */
  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** An element wrote a variable: keep it, hand it to the model, show it everywhere. */
  void variableChanged(String name, Object value) {
    variables.put(name, value);
    if (listeners.contains(name) && this instanceof View) ((View) this).read(name);
    refreshElements();
  }

  /** The user is typing a new value for the variable. */
  void variableEdited(String name) {
    if (this instanceof View) ((View) this).blockVariable(name);
  }

  /** Calls "target.method()" or "method()" (the simulation's) and returns its result. */
  Object invoke(String call) {
    String text = call.trim();
    if (text.endsWith(";")) text = text.substring(0, text.length() - 1).trim();
    if (text.endsWith("()")) text = text.substring(0, text.length() - 2);
    int dot = text.lastIndexOf('.');
    Object target = dot < 0 ? simulation : targets.get(text.substring(0, dot));
    String methodName = text.substring(dot + 1);
    if (target == null) throw new IllegalArgumentException("No target for " + call);
    try {
      Method method = methods.get(call);
      if (method == null) {
        method = findMethod(target.getClass(), methodName);
        if (method == null) throw new IllegalArgumentException("No method for " + call);
        method.setAccessible(true);
        methods.put(call, method);
      }
      return method.invoke(target);
    }
    catch (IllegalAccessException exc) {
      throw new IllegalStateException(exc);
    }
    catch (InvocationTargetException exc) {
      Throwable cause = exc.getCause();
      if (cause instanceof RuntimeException) throw (RuntimeException) cause;
      if (cause instanceof Error) throw (Error) cause;
      throw new RuntimeException(cause);
    }
  }

  private static Method findMethod(Class<?> type, String name) {
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      try { return c.getDeclaredMethod(name); } catch (NoSuchMethodException exc) { /* look higher */ }
    }
    return null;
  }
}
