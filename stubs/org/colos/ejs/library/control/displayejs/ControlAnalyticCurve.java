// Stand-in of the EJS runtime (not the original library): a curve (functionx(v), functiony(v)) for
// "points" values of its variable v from min to max. The functions may use any numeric variable of
// the view; they are evaluated with exp4j.
package org.colos.ejs.library.control.displayejs;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlAnalyticCurve extends ControlDrawable {
  private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z_0-9]*(?!\\s*\\(|[A-Za-z_0-9])");
  private final InteractivePoligon curve = new InteractivePoligon();
  private int points = 100;
  private double min, max;
  private String variable = "x", functionX = "x", functionY = "0";
  private Expression expressionX, expressionY;
  private Set<String> names;

  protected InteractiveElement getDrawable() { return curve; }

  /** The curve's variable is its own name, never a variable of the view. */
  protected boolean isBindable(String property) { return !"variable".equals(property); }

  protected void apply(String property, Object value) {
    switch (property) {
      case "points": points = Math.max(2, (int) toDouble(value)); break;
      case "min": min = toDouble(value); break;
      case "max": max = toDouble(value); break;
      case "variable": variable = toText(value).trim(); expressionX = null; break;
      case "functionx": functionX = toText(value).replace("Math.", ""); expressionX = null; break;
      case "functiony": functionY = toText(value).replace("Math.", ""); expressionX = null; break;
      default: applyCommon(property, value);
    }
  }

  private void build() {
    names = new LinkedHashSet<String>();
    names.add(variable);
    for (String f : new String[] {functionX, functionY}) {
      Matcher m = NAME.matcher(f);
      while (m.find()) {
        if (getControl().hasVariable(m.group())) names.add(m.group());
      }
    }
    expressionX = new ExpressionBuilder(functionX).variables(names).build();
    expressionY = new ExpressionBuilder(functionY).variables(names).build();
  }

  protected void refreshed() {
    if (expressionX == null) build();
    for (String name : names) {
      if (!name.equals(variable)) {
        double v = toDouble(getControl().getObject(name));
        expressionX.setVariable(name, v);
        expressionY.setVariable(name, v);
      }
    }
    double[] xs = new double[points], ys = new double[points];
    for (int i = 0; i < points; i++) {
      double v = min + (max - min) * i / (points - 1);
      expressionX.setVariable(variable, v);
      expressionY.setVariable(variable, v);
      xs[i] = evaluate(expressionX);
      ys[i] = evaluate(expressionY);
    }
    curve.setData(xs, ys);
  }

  private static double evaluate(Expression expression) {
    try {
      return expression.evaluate();
    }
    catch (ArithmeticException exc) {
      return Double.NaN;
    }
  }
}
