// Stand-in of the EJS runtime (not the original library): the base of elements that hold other
// components in a layout.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;

public abstract class ControlContainer extends ControlSwingElement {
  private final List<ControlSwingElement> children = new ArrayList<ControlSwingElement>();

  /** The container that children are added to. */
  protected abstract Container getContainer();

  /** "border", "grid:rows,columns,hgap,vgap", "flow:center,hgap,vgap" or "vbox". */
  protected boolean applyLayout(String property, Object value) {
    if (!"layout".equals(property)) return false;
    String layout = toText(value).trim();
    Container c = getContainer();
    int colon = layout.indexOf(':');
    String kind = colon < 0 ? layout : layout.substring(0, colon);
    String[] args = colon < 0 ? new String[0] : layout.substring(colon + 1).split(",");
    if ("border".equals(kind)) c.setLayout(new BorderLayout());
    else if ("vbox".equals(kind)) c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));
    else if ("grid".equals(kind)) {
      int[] n = toInts(layout.substring(colon + 1));
      c.setLayout(new GridLayout(n[0], n[1], n.length > 2 ? n[2] : 0, n.length > 3 ? n[3] : 0));
    }
    else if ("flow".equals(kind)) {
      c.setLayout(new FlowLayout(FlowLayout.CENTER, args.length > 1 ? (int) toDouble(args[1]) : 5, args.length > 2 ? (int) toDouble(args[2]) : 5));
    }
    c.revalidate();
    return true;
  }

  /**
   * Adds (or moves) a child, at its position where the layout is a border layout. The children
   * are laid out anew in the order they came, so a child that changes position takes no other's
   * place.
   */
  void add(ControlSwingElement child) {
    if (!children.contains(child)) children.add(child);
    Container c = getContainer();
    c.removeAll();
    for (ControlSwingElement element : children) {
      String position = element.getPosition();
      if (c.getLayout() instanceof BorderLayout) {
        String where = BorderLayout.CENTER;
        if ("north".equalsIgnoreCase(position)) where = BorderLayout.NORTH;
        else if ("south".equalsIgnoreCase(position)) where = BorderLayout.SOUTH;
        else if ("east".equalsIgnoreCase(position)) where = BorderLayout.EAST;
        else if ("west".equalsIgnoreCase(position)) where = BorderLayout.WEST;
        c.add(element.getComponent(), where);
      }
      else {
        c.add(element.getComponent());
      }
    }
    c.revalidate();
    c.repaint();
  }
}
