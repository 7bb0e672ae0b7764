/*
 * Tests the oscillator with a dry-friction dead zone, alone or together with viscous damping. The
 * tests step whole half periods of the small oscillation and compare the turning points with the
 * dead-zone rule: each half swing is centred on the edge of the zone that opposes the motion, and
 * the motion stops once a turning point lies inside the zone. UI actions run on the event thread
 * and the model is stepped directly. Every window is disposed after each test.
 */
package Solsadex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleParameters;
import org.colos.ejs.library.MoodleConnection;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DryfricTest {

  @AfterEach
  void closeWindows() {
    for (Window w : Window.getWindows()) w.dispose();
  }

  static void edt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  static void steps(Dryfric m, int n) { for (int i = 0; i < n; i++) m._simulation.step(); }

  /** Steps in half a period of small oscillations. */
  static final int HALF = (int) Math.round(0.5 / Dryfric.DT);

  @Test
  void mainStartsAndStartRunsTheMotion() throws Exception {
    Dryfric m = new Dryfric(); // what main does
    assertTrue(m._view.mainWindow.isShowing());
    edt(() -> m._view.buttonStartStop.doClick());
    assertTrue(m._simulation.isPlaying());
    assertFalse(m._view.buttonStep.isEnabled());
    Thread.sleep(600);
    edt(() -> m._view.buttonStartStop.doClick());
    assertTrue(m._simulation.isPaused());
    assertTrue(m._view.buttonStep.isEnabled());
    assertTrue(m.time > 0);
    // The angle has left its start value.
    assertNotEquals(m.initAngle, m.adegr, 1e-3);
  }

  @Test
  void strongDryFrictionDropsEachSwingByTwiceTheDeadZoneAndStopsForGood() throws Exception {
    Dryfric m = new Dryfric();
    edt(() -> m._view.RadioButton2.doClick());
    // Example 2 uses dry friction only, with a 20 degree dead zone, starting at rest at 150.
    assertFalse(m.friction);
    assertEquals(20, m.dead);
    assertEquals(150, m.adegr);
    assertEquals(0, m.vel);
    // swings about +20, -20, ... : 150 -> -110 -> 70 -> -30 -> -10, which lies in the dead zone
    double[] turns = { -110, 70, -30, -10 };
    for (double turn : turns) {
      // Each half period ends at a turning point at rest.
      steps(m, HALF);
      assertEquals(turn, m.adegr, 1e-6);
      assertEquals(0, m.vel, 1e-6);
    }
    // Ten more half periods leave it at -10 with velocity exactly zero: the motion has stopped.
    steps(m, 10 * HALF);
    assertEquals(-10, m.adegr, 1e-6);
    assertEquals(0, m.vel);
  }

  @Test
  void viscousFrictionDampsAsTheQualityFactorSays() throws Exception {
    Dryfric m = new Dryfric();
    // Example 1 uses viscous friction only.
    edt(() -> m._view.RadioButton1.doClick());
    assertTrue(m.friction);
    assertEquals(0, m.dead);
    // Two half periods give t = 1.
    steps(m, 2 * HALF);
    // a = a0 e^(-gt) (cos wt + g/w sin wt), g = pi/Q, w = 2 pi sqrt(1 - 1/(4Q^2)), t = 1
    double q = m.quality, g = Math.PI / q, w = 2 * Math.PI * Math.sqrt(1 - 1 / (4 * q * q));
    assertEquals(m.initAngle * Math.exp(-g) * (Math.cos(w) + g / w * Math.sin(w)), m.adegr, 1e-6);
  }

  @Test
  void criticalDampingWithDryFrictionTurnsOnceAndRestsAtTheDeadZoneEdge() throws Exception {
    Dryfric m = new Dryfric();
    // Example 6 uses critical damping (Q = 0.5) with a dead zone of at least 10 degrees.
    edt(() -> m._view.RadioButton6.doClick());
    assertEquals(0.5, m.quality);
    assertTrue(m.friction && m.dead >= 10);
    // 20 periods are long enough for the motion to settle.
    steps(m, 40 * HALF);
    // It creeps to the edge of the zone and stops there without turning.
    assertEquals(m.dead, m.adegr, 1e-6);
    assertEquals(0, m.vel);
    assertTrue(m.showRight);
    assertFalse(m.showLeft);
  }

  @Test
  void refusedInputOpensWarningAndKeepsOldValue() throws Exception {
    Dryfric m = new Dryfric();
    double dead = m.dead, periods = m.periods;
    edt(() -> {
      // A 50 degree dead zone is refused; the field shows the old 10 again.
      m._view.dbfieldDead.setText("50");
      m._view.dbfieldDead.postActionEvent();
    });
    assertTrue(m._view.DialogMessage.isShowing());
    assertFalse(m.warning.isEmpty());
    assertEquals(dead, m.dead);
    assertTrue(m._view.dbfieldDead.getText().contains("10"));
    edt(() -> m._view.ButtonWarning.doClick());
    assertFalse(m._view.DialogMessage.isShowing());
    edt(() -> {
      // Zero periods is refused and the old value stays.
      m._view.NumberOfPeriods.setText("0");
      m._view.NumberOfPeriods.postActionEvent();
    });
    assertTrue(m.warningDialog);
    assertEquals(periods, m.periods);
  }

  @Test
  void stepMovesOneStepWhilePaused() throws Exception {
    Dryfric m = new Dryfric();
    assertTrue(m._view.buttonStep.isEnabled());
    double a = m.adegr;
    edt(() -> m._view.buttonStep.doClick());
    assertEquals(Dryfric.DT, m.time, 1e-12);
    // Released at rest at a positive angle, one step brings it towards zero.
    assertTrue(m.adegr < a);
    assertTrue(m._simulation.isPaused());
  }

  @Test
  void appletConnectsMoodleOnlyWithAllParameters() throws Exception {
    Map<String, String> p = MoodleParameters.all();
    LauncherApplet applet = new LauncherApplet(p);
    Dryfric m = new Dryfric(applet);
    MoodleConnection c = MoodleParameters.of(m._simulation);
    assertSame(applet, c.getApplet());
    assertSame(m._simulation, c.getSimulation());
    // Without language there is no connection.
    p.remove("language");
    assertNull(MoodleParameters.of(new Dryfric(new LauncherApplet(p))._simulation));
  }
}
