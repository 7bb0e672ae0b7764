/*
 * Tests the sinusoidally driven oscillator, where the angle is a steady part plus a natural part.
 * The tests check the steady state at resonance, linear growth without friction, decay of the
 * natural part and skipping. They also cover refused inputs (including "NaN"), reset of the
 * animation delay and the Moodle connection. The model counts its steps in k, with nSteps steps to
 * a drive period. UI actions run on the event thread, and every window is disposed afterwards.
 */
package TelriTro;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleParameters;
import org.colos.ejs.library.Simulation;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ForcedOscTest {

  @AfterEach
  void closeWindows() {
    for (Window w : Window.getWindows()) w.dispose();
  }

  static void edt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  static void steps(ForcedOsc m, int n) { for (int i = 0; i < n; i++) m._simulation.step(); }

  @Test
  void mainStartsAndStartRunsTheMotion() throws Exception {
    ForcedOsc m = new ForcedOsc(); // what main does
    assertTrue(m._view.mainWindow.isShowing());
    // The skip button label shows the default of 10 periods.
    assertEquals("SKIP 10 periods", m._view.buttonSkip.getText());
    edt(() -> m._view.buttonStartStop.doClick());
    assertTrue(m._simulation.isPlaying());
    assertFalse(m._view.buttonStep.isEnabled());
    Thread.sleep(600);
    edt(() -> m._view.buttonStartStop.doClick());
    assertTrue(m._simulation.isPaused());
    assertTrue(m._view.buttonStep.isEnabled());
    assertTrue(m.time > 0);
    assertNotEquals(0, m.adegr, 1e-3);
  }

  @Test
  void steadyStateAtResonanceStaysOnAnalyticSolution() throws Exception {
    ForcedOsc m = new ForcedOsc();
    // Example 3 starts in the steady state at resonance, with friction.
    edt(() -> m._view.RadioButton3.doClick());
    assertTrue(m.steady && m.friction);
    // at resonance the amplitude is Q times the drive amplitude, a quarter period behind
    assertEquals(50, m.amplitude() * ForcedOsc.DEG, 1e-9);
    assertEquals(90, m.lag() * ForcedOsc.DEG, 1e-9);
    // With the 90 degree lag the steady motion starts at its negative extreme.
    assertEquals(-50, m.adegr, 1e-9);
    // Three quarters of a period later it passes through zero, and the natural part stays zero.
    steps(m, m.nSteps * 3 / 4);
    assertEquals(0, m.adegr, 1e-4);
    assertEquals(0, m.aNat, 1e-4);
    steps(m, m.nSteps / 4);
    // After one whole period the Poincaré point is back at (-50, 0).
    assertEquals(-50, m.poincA, 1e-4);
    assertEquals(0, m.poincB, 1e-5);
    assertTrue(m.eTot <= 1 + 1e-9);
  }

  @Test
  void resonanceWithoutFrictionGrowsLinearly() throws Exception {
    ForcedOsc m = new ForcedOsc();
    // Example 5 starts from rest, without friction, at resonance.
    edt(() -> m._view.RadioButton5.doClick());
    assertFalse(m.friction);
    assertEquals(0, m.adegr);
    assertEquals(0, m.b);
    // Three drive periods give tau = 6 pi, and -(3/2) 6 pi cos(6 pi) = -9 pi degrees.
    steps(m, 3 * m.nSteps);
    // a = -(A/2) tau cos(tau) + (A/2) sin(tau) from rest, A = 3 degr: -3 pi degr per period
    assertEquals(3, m.timePlots, 1e-9);
    assertEquals(-9 * Math.PI, m.adegr, 1e-4);
    // The Poincaré point taken at that period matches the angle.
    assertEquals(-9 * Math.PI, m.poincA, 1e-4);
  }

  @Test
  void naturalPartDecaysAndSkipAdvancesWholePeriods() throws Exception {
    ForcedOsc m = new ForcedOsc();
    // Example 6 drives at 0.9 with friction, in transient mode.
    edt(() -> m._view.RadioButton6.doClick());
    assertEquals(0.9, m.driveFreq);
    assertTrue(m.friction && m.trans);
    // The size of the natural part, with its rate in degrees on the same scale as the angle.
    double n0 = Math.hypot(m.aNat, m.bNat * ForcedOsc.DEG);
    edt(() -> m._view.buttonSkip.doClick());
    // Skip advances exactly 10 drive periods of steps and leaves the simulation paused.
    assertEquals(10 * m.nSteps, m.k);
    assertTrue(m._simulation.isPaused());
    // the free part decays as exp(-tau / 2Q), tau = 2 pi t
    double n1 = Math.hypot(m.aNat, m.bNat * ForcedOsc.DEG);
    // Allows 2 % for the step error.
    assertEquals(n0 * Math.exp(-Math.PI * m.time / m.quality), n1, 0.02 * n1);
  }

  @Test
  void refusedInputsOpenWarningAndKeepOldValues() throws Exception {
    ForcedOsc m = new ForcedOsc();
    edt(() -> {
      // A drive amplitude of 100 is refused and 10 stays.
      m._view.dblFieldDriveAmpl.setText("100");
      m._view.dblFieldDriveAmpl.postActionEvent();
    });
    assertTrue(m._view.DialogMessage.isShowing());
    assertFalse(m.warning.isEmpty());
    assertEquals(10, m.driveAmpl);
    edt(() -> m._view.ButtonWarning.doClick());
    assertFalse(m._view.DialogMessage.isShowing());
    edt(() -> {
      // Zero periods is refused and 10 stays.
      m._view.NumberOfPeriodsE.setText("0");
      m._view.NumberOfPeriodsE.postActionEvent();
    });
    assertTrue(m.warningDialog);
    assertEquals(10, m.periods);
    // "NaN" is no number: refused, the old values stay and the motion goes on
    edt(() -> {
      m._view.dblFieldDriveFreq.setText("NaN");
      m._view.dblFieldDriveFreq.postActionEvent();
      m._view.NumberOfPeriods.setText("NaN");
      m._view.NumberOfPeriods.postActionEvent();
    });
    assertEquals(0.8, m.driveFreq);
    assertEquals(10, m.periods);
    // The model still steps after the refused entries.
    steps(m, 2);
    assertEquals(2, m.k);
  }

  @Test
  void restartAlsoResetsTheAnimationDelay() throws Exception {
    ForcedOsc m = new ForcedOsc();
    // Setting the scroll bar to 500 sets the model delay to 30.
    edt(() -> m._view.scrollAnimation.setValue(500));
    assertEquals(30, m.delay);
    edt(() -> m._view.buttonReset.doClick());
    assertEquals(0, m.delay);
    // Reads the library's private delay field by reflection to check that reset reached the
    // animation as well as the model.
    Field delay = Simulation.class.getDeclaredField("delay"); // the delay the animation waits
    delay.setAccessible(true);
    assertEquals(0, delay.get(m._simulation));
  }

  @Test
  void stepMovesOneStepWhilePaused() throws Exception {
    ForcedOsc m = new ForcedOsc();
    assertTrue(m._view.buttonStep.isEnabled());
    edt(() -> m._view.buttonStep.doClick());
    assertEquals(1, m.k);
    // One step counts once in k and adds dt to time.
    assertEquals(m.dt, m.time, 1e-12);
    assertTrue(m._simulation.isPaused());
  }

  @Test
  void initMoodleConnectsOnlyWithAllSixParameters() throws Exception {
    Map<String, String> p = MoodleParameters.all();
    LauncherApplet applet = new LauncherApplet(p);
    ForcedOsc m = new ForcedOsc(applet);
    // initMoodle gives back the applet the model was built with.
    assertSame(applet, m._simulation.initMoodle());
    assertNotNull(MoodleParameters.of(m._simulation));
    // Without username there is no connection.
    p.remove("username");
    assertNull(MoodleParameters.of(new ForcedOsc(new LauncherApplet(p))._simulation));
  }
}
