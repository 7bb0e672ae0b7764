// Stand-in of the drawing library (not the original): an image from the class path, scaled to a
// size in world units.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.net.URL;

import javax.swing.ImageIcon;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveImage extends InteractiveElement {
  private Image image;

  /** Loads a resource such as "./ball_0.gif" from the class path. */
  public void setImage(String path) {
    String name = path.startsWith("./") ? path.substring(2) : path;
    URL url = InteractiveImage.class.getClassLoader().getResource(name.startsWith("/") ? name.substring(1) : name);
    image = url == null ? null : new ImageIcon(url).getImage();
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (image == null) return;
    double w = Math.abs(sizeX * panel.getScaleX()), h = Math.abs(sizeY * panel.getScaleY());
    Rectangle2D.Double box = place(panel.xToPix(x), panel.yToPix(y), w, h);
    g.drawImage(image, (int) Math.round(box.x), (int) Math.round(box.y), (int) Math.round(w), (int) Math.round(h), null);
  }
}
