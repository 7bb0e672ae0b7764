// Stand-in of the EJS runtime (not the original library): a top-level window. With "exit" true,
// closing it ends the program.
package org.colos.ejs.library.control.swing;

import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    listenForClosing();
  }

  protected Window getWindow() { return frame; }

  protected void setTitle(String title) { frame.setTitle(title); }

  protected void setResizable(boolean resizable) { frame.setResizable(resizable); }
}
