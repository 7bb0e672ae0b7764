/*
 * Tests the oscillator driven by a square wave, whose drive jumps between +ampl and -ampl each
 * half period. It checks one run against an independent RK4 integration, shows that steady states
 * are periodic, with resonances at odd multiples of To, and covers the skip, graph, input-warning
 * and Moodle paths. The helpers run UI actions on the event thread and advance the model directly
 * through `_simulation.step()`. Every window is disposed after each test.
 */
package SelmeFen;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleParameters;
import org.colos.ejs.library.MoodleConnection;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SquareForceTest {

  @AfterEach
  void closeWindows() {
    for (Window w : Window.getWindows()) w.dispose();
  }

  static void edt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  /**
   * Steps from the test thread, without the animation.
   */
  static void steps(SquareForce m, int n) { for (int i = 0; i < n; i++) m._simulation.step(); }

  @Test
  void mainStartsAndStartRunsTheMotion() throws Exception {
    SquareForce m = new SquareForce(); // what main does
    assertTrue(m._view.mainWindow.isShowing());
    edt(() -> m._view.buttonStartStop.doClick());
    assertTrue(m._simulation.isPlaying());
    assertFalse(m._view.buttonStep.isEnabled());
    // Lets the animation run for 600 ms before stopping it.
    Thread.sleep(600);
    edt(() -> m._view.buttonStartStop.doClick());
    assertTrue(m._simulation.isPaused() && m._view.buttonStep.isEnabled());
    assertTrue(m.time > 0 && m.adegr != 0);
  }

  @Test
  void exactMotionMatchesNumericalIntegration() throws Exception {
    SquareForce m = new SquareForce(); // friction Q = 10, ampl 10, period 1.5
    edt(() -> {
      // The new start values only take effect when Accept is clicked.
      m.initAngle = 30;
      m.initVel = 1;
      m._view.buttonAccept.doClick();
    });
    steps(m, 100); // 2.5 To, three jumps of the drive
    // RK4 of u'' = -(2 pi)^2 (u - D) - (2 pi / Q) u', in degrees, h = 1e-4 To
    double w0 = 2 * Math.PI, h = 1e-4, u = 30, v = w0 * 180 / Math.PI;
    // 25000 steps of 1e-4 make 2.5 To; every 7500 steps (0.75, half of 1.5) the drive flips sign,
    // starting at +10.
    for (int k = 0; k < 25000; k++) {
      // At k = 22500 the index k / 7500 reaches 3, which is odd, so the drive ends at -10.
      double d = (k / 7500) % 2 == 0 ? 10 : -10;
      double[] a = {v, -w0 * w0 * (u - d) - w0 / 10 * v};
      double[] b = {v + h / 2 * a[1], -w0 * w0 * (u + h / 2 * a[0] - d) - w0 / 10 * (v + h / 2 * a[1])};
      double[] c = {v + h / 2 * b[1], -w0 * w0 * (u + h / 2 * b[0] - d) - w0 / 10 * (v + h / 2 * b[1])};
      double[] e = {v + h * c[1], -w0 * w0 * (u + h * c[0] - d) - w0 / 10 * (v + h * c[1])};
      u += h / 6 * (a[0] + 2 * b[0] + 2 * c[0] + e[0]);
      v += h / 6 * (a[1] + 2 * b[1] + 2 * c[1] + e[1]);
    }
    assertEquals(2.5, m.time, 1e-9);
    assertEquals(u, m.adegr, 1e-6);
    // Converts the reference rate back to the model's unit, radians per To divided by w0.
    assertEquals(v / w0 * Math.PI / 180, m.vel, 1e-6);
    assertEquals(-10, m.drive);
    // The angle is always the sum of its steady and natural parts.
    assertEquals(m.adegr, m.aSteady + m.aNatural, 1e-9);
  }

  /** Largest |angle| over one drive period of the steady state. */
  static double steadyAmplitude(SquareForce m, boolean friction, double period) throws Exception {
    edt(() -> {
      m.friction = friction;
      m.period = period;
      m._view.RadioButtonSteady.doClick();
    });
    double max = 0, a0 = m.adegr;
    // The number of steps in one drive period, e.g. 2 / dt for T = 2.
    int n = (int) Math.round(period / m.dt);
    for (int i = 0; i < n; i++) {
      m._simulation.step();
      max = Math.max(max, Math.abs(m.adegr));
    }
    assertEquals(a0, m.adegr, 1e-7); // periodic
    assertEquals(0, m.aNatural, 1e-9);
    return max;
  }

  @Test
  void steadyStateIsPeriodicWithResonancesAtOddPeriods() throws Exception {
    SquareForce m = new SquareForce();
    // Quality 20 makes the resonance peaks sharp enough to compare.
    m.quality = 20;
    double[] t = {0.9, 1, 1.1, 1.8, 2, 2.2, 2.8, 3, 3.2}, a = new double[9];
    for (int i = 0; i < 9; i++) a[i] = steadyAmplitude(m, true, t[i]);
    // A square wave holds only odd harmonics, so T = To resonates directly...
    assertTrue(a[1] > 3 * a[0] && a[1] > 3 * a[2]);
    // ...and T = 3 To through its third harmonic...
    assertTrue(a[7] > 2 * a[6] && a[7] > 2 * a[8]);
    // ...while T = 2 To shows no peak over its neighbours.
    assertTrue(a[4] < 1.2 * Math.max(a[3], a[5]));
    // without friction: T = 2To is steady from rest, T = To and 3To have no steady state
    assertEquals(2 * m.ampl, steadyAmplitude(m, false, 2), 1e-6);
    for (double p : new double[] {1, 3}) {
      edt(() -> {
        m.friction = false;
        m.period = p;
        m._view.RadioButtonSteady.doClick();
      });
      // With no steady state, the model warns and falls back to transient mode at the start angle.
      assertTrue(m.warningDialog && m.trans && !m.steadyMode);
      assertEquals(m.initAngle, m.adegr);
      // Clears the flag so the second pass cannot pass on what the first one left behind.
      m.warningDialog = false;
    }
  }

  @Test
  void pumpingExampleWithGraphsAndSkip() throws Exception {
    SquareForce m = new SquareForce();
    // Example 2 is resonant pumping from rest with Q = 25, and it opens the graphs dialog.
    edt(() -> m._view.RadioButton2.doClick());
    assertTrue(m.friction && m.trans && m.showDecomp);
    assertEquals(25, m.quality);
    assertEquals(1, m.period);
    assertEquals(0, m.adegr);
    assertEquals(0, m.vel);
    assertTrue(m._view.DialogGraphs.isShowing());
    // Kept from before the skip, while the graph scale still belongs to the first span.
    double ss = m.amax1;
    edt(() -> m._view.buttonSkip.doClick());
    assertEquals(5, m.time, 1e-9);
    // The button label names the skip length.
    assertEquals("SKIP 5 periods", m._view.buttonSkip.getText());
    double n5 = Math.abs(m.aNatural);
    edt(() -> m._view.buttonSkip.doClick());
    // Over 5 To the natural part shrinks by e^(-pi 5/25), about 0.53.
    assertEquals(Math.exp(-Math.PI * 5 / 25), Math.abs(m.aNatural) / n5, 0.01); // natural part dies as e^(-pi t/Q)
    assertTrue(Math.abs(m.aSteady) > 100 && ss > 200);
  }

  static void energyOnScale(SquareForce m) {
    // The energy is counted from the current drive position, in radians.
    double a = (m.adegr - m.drive) * SquareForce.RAD;
    // eTot is that energy divided by the scale `energy`.
    assertEquals((a * a + m.vel * m.vel) / 2 / m.energy, m.eTot, 1e-12);
  }

  @Test
  void graphsStartAfterSkipAndWrapOnTheirNewScale() throws Exception {
    SquareForce m = new SquareForce();
    edt(() -> {
      m.friction = false;
      m.period = 1; // resonance without friction: the swing grows by 4 ampl each period
      m._view.RadioButtonTrans.doClick();
      m._view.buttonSkip.doClick(); // the graphs start again at t = 5 for 6 periods
    });
    energyOnScale(m);
    // Up to the end of the span, the angle and the energy stay within the graph scale.
    while (m.time < 11 - 1e-9) {
      m._simulation.step();
      assertTrue(Math.abs(m.adegr) <= m.amax1 && m.eTot <= 1);
    }
    m._simulation.step(); // the graphs wrap at t = 11
    assertEquals(m.time - 11, m.timePlots, 1e-9);
    // After the wrap the energy trace starts again from one point.
    assertEquals(1, m._view.TraceEnergy.getNumberOfPoints());
    energyOnScale(m);
  }

  @Test
  void refusedInputOpensWarningAndKeepsOldValue() throws Exception {
    SquareForce m = new SquareForce();
    edt(() -> {
      // A drive period of 20 is refused and 1.5 stays.
      m._view.dblFieldDrivePeriod.setText("20");
      m._view.dblFieldDrivePeriod.postActionEvent();
    });
    assertTrue(m._view.DialogMessage.isShowing());
    assertFalse(m.warning.isEmpty());
    assertEquals(1.5, m.period);
    edt(() -> m._view.ButtonWarning.doClick());
    assertFalse(m._view.DialogMessage.isShowing());
    edt(() -> {
      // Zero periods is refused and 6 stays.
      m._view.NumberOfPeriods.setText("0");
      m._view.NumberOfPeriods.postActionEvent();
    });
    assertTrue(m.warningDialog);
    assertEquals(6, m.periods);
  }

  @Test
  void stepMovesOneStepWhilePaused() throws Exception {
    SquareForce m = new SquareForce();
    edt(() -> m._view.buttonStep.doClick());
    assertEquals(m.dt, m.time, 1e-12);
    // Starting from rest, one step moves the angle towards the drive at +ampl.
    assertTrue(m.adegr > 0); // pulled towards the drive at +ampl
    assertTrue(m._simulation.isPaused());
  }

  @Test
  void appletConnectsMoodleOnlyWithAllParameters() throws Exception {
    Map<String, String> p = MoodleParameters.all();
    LauncherApplet applet = new LauncherApplet(p);
    SquareForce m = new SquareForce(applet);
    MoodleConnection c = MoodleParameters.of(m._simulation);
    // The connection links this applet and this simulation.
    assertSame(applet, c.getApplet());
    assertSame(m._simulation, c.getSimulation());
    // Without language the connection is not made.
    p.remove("language");
    assertNull(MoodleParameters.of(new SquareForce(new LauncherApplet(p))._simulation));
  }
}
