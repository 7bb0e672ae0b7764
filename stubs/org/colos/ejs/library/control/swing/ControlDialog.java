// Stand-in of the EJS runtime (not the original library): a dialog window, shown while its
// "visible" is true.
package org.colos.ejs.library.control.swing;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

public class ControlDialog extends ControlWindow {
  private final JDialog dialog = new JDialog();

  public ControlDialog() {
    dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    listenForClosing();
  }

  protected Window getWindow() { return dialog; }

  protected void setTitle(String title) { dialog.setTitle(title); }

  protected void setResizable(boolean resizable) { dialog.setResizable(resizable); }
}
