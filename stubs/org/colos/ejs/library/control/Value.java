// Stand-in of the EJS runtime (not the original library): the value of a view variable.
package org.colos.ejs.library.control;

public class Value {
  private final Object object;

  public Value(Object object) { this.object = object; }

  public Object getObject() { return object; }
}
