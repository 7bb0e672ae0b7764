/*
 * Tests the torsion oscillator: undamped return after one period, damping against the
 * quality-factor formula, the critically damped example, refused inputs, step, reset and the
 * Moodle connection. UI actions run on the event thread and wait for it, and the model is stepped
 * directly from the test thread. Every window is disposed after each test.
 */
package Zenbeto;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.MoodleParameters;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TorsionTest {

  @AfterEach
  void closeWindows() {
    for (Window w : Window.getWindows()) w.dispose();
  }

  static void edt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  static void steps(Torsion m, int n) { for (int i = 0; i < n; i++) m._simulation.step(); }

  @Test
  void mainStartsAndStartRunsTheMotion() throws Exception {
    Torsion m = new Torsion(); // what main does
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
  void undampedMotionReturnsAfterOnePeriod() {
    Torsion m = new Torsion();
    // The number of steps in one period of 1 To.
    int n = (int) Math.round(1 / m.dt);
    steps(m, n / 2);
    // Half a period later the undamped swing is at the mirror angle.
    assertEquals(-m.initAngle, m.adegr, 1e-3);
    steps(m, n - n / 2);
    assertEquals(1, m.time, 1e-9);
    assertEquals(m.initAngle, m.adegr, 1e-3);
    assertEquals(0, m.b, 1e-5);
    // Energy is scaled so that the start state gives 1, and it is kept over the period.
    assertEquals(1, m.eTot, 1e-6);
  }

  @Test
  void dampingMatchesQualityFactor() throws Exception {
    Torsion m = new Torsion();
    edt(() -> {
      // Turns friction on, then sets Q = 4 and applies it with Accept.
      m._view.checkboxFriction.doClick();
      m.quality = 4;
      m._view.buttonAccept.doClick();
    });
    // One period, t = 1.
    steps(m, (int) Math.round(1 / m.dt));
    // a = a0 e^(-gt) (cos wt + g/w sin wt), g = pi/Q, w = 2 pi sqrt(1 - 1/(4Q^2)), t = 1
    double q = 4, g = Math.PI / q, w = 2 * Math.PI * Math.sqrt(1 - 1 / (4 * q * q));
    double exact = m.initAngle * Math.exp(-g) * (Math.cos(w) + g / w * Math.sin(w));
    assertEquals(exact, m.adegr, 1e-3);
  }

  @Test
  void criticalDampingExample() throws Exception {
    Torsion m = new Torsion();
    edt(() -> m._view.RadioButton6.doClick());
    assertTrue(m.friction);
    assertEquals(0.5, m.quality);
    // a holds the start angle in radians.
    assertEquals(m.initAngle / 180 * Math.PI, m.a, 1e-12);
    for (int i = 0; i < 300; i++) {
      m._simulation.step();
      // Critically damped, it creeps back towards zero without crossing and without turning.
      assertTrue(m.adegr > 0 && m.b < 0); // creeps back without crossing zero
    }
  }

  @Test
  void refusedInputOpensWarningAndKeepsOldValue() throws Exception {
    Torsion m = new Torsion();
    edt(() -> {
      // 300 degrees is refused on Accept; 90 degrees and a0 = pi/2 stay.
      m._view.dbfieldInitAngle.setText("300");
      m._view.dbfieldInitAngle.postActionEvent();
    });
    edt(() -> m._view.buttonAccept.doClick());
    assertTrue(m._view.DialogMessage.isShowing());
    assertFalse(m.warning.isEmpty());
    assertEquals(90, m.initAngle, 1e-9);
    assertEquals(Math.PI / 2, m.a0, 1e-12);
    edt(() -> m._view.ButtonWarning.doClick());
    assertFalse(m._view.DialogMessage.isShowing());
    edt(() -> {
      // A negative number of periods is refused and 5 stays.
      m._view.NumberOfPeriods.setText("-2");
      m._view.NumberOfPeriods.postActionEvent();
    });
    assertTrue(m.warningDialog);
    assertEquals(5, m.periods);
  }

  @Test
  void stepMovesOneStepWhilePaused() throws Exception {
    Torsion m = new Torsion();
    assertTrue(m._view.buttonStep.isEnabled());
    double a = m.a;
    edt(() -> m._view.buttonStep.doClick());
    assertEquals(m.dt, m.time, 1e-12);
    // Released at rest at a positive angle, one step reduces it.
    assertTrue(m.a < a);
    assertTrue(m._simulation.isPaused());
  }

  @Test
  void resetAllRestoresInitialState() throws Exception {
    Torsion m = new Torsion();
    // Changes the example and runs 30 steps so that reset has state to undo.
    edt(() -> m._view.RadioButton3.doClick());
    steps(m, 30);
    edt(() -> m._view.buttonReset.doClick());
    assertEquals(0, m.time);
    assertEquals(90, m.initAngle);
    assertEquals(0, m.initVel);
    assertFalse(m.friction);
    assertEquals(Math.PI / 2, m.a, 1e-12);
    assertEquals(0, m.b);
    // After reset the motion is paused and stepping is on again.
    assertTrue(m.stepEnabled && m._simulation.isPaused());
  }

  @Test
  void appletConnectsMoodleOnlyWithAllParameters() throws Exception {
    Map<String, String> p = MoodleParameters.all();
    // An extra locale parameter does not stop the connection.
    p.put("locale", "en");
    LauncherApplet applet = new LauncherApplet(p);
    Torsion m = new Torsion(applet);
    MoodleConnection c = MoodleParameters.of(m._simulation);
    assertNotNull(c);
    assertSame(applet, c.getApplet());
    assertSame(m._simulation, c.getSimulation());
    // Without username there is no connection.
    p.remove("username");
    assertNull(MoodleParameters.of(new Torsion(new LauncherApplet(p))._simulation));
  }
}
