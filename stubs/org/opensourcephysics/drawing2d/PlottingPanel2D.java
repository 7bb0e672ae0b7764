// Stand-in of the drawing library (not the original): a drawing panel with axes, ticks and titles.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.text.DecimalFormat;

public class PlottingPanel2D extends DrawingPanel2D {
  private String title = "", titleX = "", titleY = "";
  private Font titleFont = new Font("Dialog", Font.BOLD, 13);
  private final DecimalFormat tickFormat = new DecimalFormat("0.###");

  public PlottingPanel2D() {
    setBackground(Color.white);
    setGutters(50, 30, 15, 40);
  }

  public void setTitle(String title) { this.title = title; repaint(); }

  public void setTitleX(String title) { titleX = title; repaint(); }

  public void setTitleY(String title) { titleY = title; repaint(); }

  public void setTitleFont(Font font) { if (font != null) titleFont = font; }

  /** A tick spacing of 1, 2 or 5 times a power of ten giving about six ticks. */
  static double tickStep(double range) {
    double raw = range / 6, power = Math.pow(10, Math.floor(Math.log10(raw)));
    double f = raw / power;
    return power * (f < 1.5 ? 1 : f < 3.5 ? 2 : f < 7.5 ? 5 : 10);
  }

  protected void paintAround(Graphics2D g) {
    int[] gut = getGutters();
    int left = gut[0], top = gut[1], right = getWidth() - gut[2], bottom = getHeight() - gut[3];
    g.setColor(Color.black);
    g.drawRect(left, top, right - left, bottom - top);
    Font plain = new Font("Dialog", Font.PLAIN, 11);
    g.setFont(plain);
    FontMetrics fm = g.getFontMetrics();
    double xmin = getXMin(), xmax = getXMax(), ymin = getYMin(), ymax = getYMax();
    if (xmax > xmin) {
      double step = tickStep(xmax - xmin);
      for (double t = Math.ceil(xmin / step) * step; t <= xmax + step * 1e-9; t += step) {
        int px = (int) Math.round(xToPix(t));
        g.drawLine(px, bottom, px, bottom - 5);
        String label = tickFormat.format(Math.abs(t) < step * 1e-9 ? 0 : t);
        g.drawString(label, px - fm.stringWidth(label) / 2, bottom + fm.getAscent() + 2);
      }
    }
    if (ymax > ymin) {
      double step = tickStep(ymax - ymin);
      for (double t = Math.ceil(ymin / step) * step; t <= ymax + step * 1e-9; t += step) {
        int py = (int) Math.round(yToPix(t));
        g.drawLine(left, py, left + 5, py);
        String label = tickFormat.format(Math.abs(t) < step * 1e-9 ? 0 : t);
        g.drawString(label, left - fm.stringWidth(label) - 3, py + fm.getAscent() / 2 - 1);
      }
    }
    g.drawString(titleX, (left + right - fm.stringWidth(titleX)) / 2, getHeight() - 4);
    AffineTransform saved = g.getTransform();
    g.rotate(-Math.PI / 2);
    g.drawString(titleY, -(top + bottom + fm.stringWidth(titleY)) / 2, fm.getAscent());
    g.setTransform(saved);
    g.setFont(titleFont);
    fm = g.getFontMetrics();
    g.drawString(title, (getWidth() - fm.stringWidth(title)) / 2, Math.max(fm.getAscent(), top - 8));
  }
}
