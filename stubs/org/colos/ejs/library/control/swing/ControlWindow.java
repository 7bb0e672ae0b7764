// Stand-in of the EJS runtime (not the original library): the base of frames and dialogs.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.RootPaneContainer;

public abstract class ControlWindow extends ControlContainer {
  private boolean exit;

  protected abstract Window getWindow();

  protected abstract void setTitle(String title);

  protected abstract void setResizable(boolean resizable);

  public java.awt.Component getComponent() { return getWindow(); }

  /** Listens for the user closing the window. */
  protected void listenForClosing() {
    getWindow().addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        if (exit) System.exit(0);
        getWindow().setVisible(false);
        // A dialog whose visibility is bound tells its variable that it is closed.
        if (getVariable("visible") != null) {
          write("visible", Boolean.FALSE);
          act();
        }
      }
    });
  }

  protected void apply(String property, Object value) {
    Window w = getWindow();
    switch (property) {
      case "title": setTitle(toText(value)); break;
      case "resizable": setResizable(toBoolean(value)); break;
      case "exit": exit = toBoolean(value); break;
      case "size":
        Dimension size = toDimension(value);
        if (size != null) w.setSize(size);
        break;
      case "location":
        int[] at = toInts(value);
        w.setLocation(at[0], at[1]);
        break;
      case "visible":
        boolean visible = toBoolean(value);
        if (w.isVisible() != visible) {
          w.validate();
          w.setVisible(visible);
        }
        break;
      default:
        if (!applyLayout(property, value)) applyCommon(property, value);
    }
  }

  /** Frames and dialogs hold their children in their content pane. */
  protected Container getContainer() { return ((RootPaneContainer) getWindow()).getContentPane(); }
}
