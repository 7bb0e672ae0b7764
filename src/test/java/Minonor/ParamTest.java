/*
 * Tests the driven pendulum whose moment of inertia is switched between two values each half drive
 * period. Every test builds a new Param, works its buttons and fields on the event thread, and
 * then checks the model's fields against exact or expected results. Several tests compare with
 * closed-form harmonic motion, where J = 1 ± depth in units of J0. The teardown disposes every
 * window.
 */
package Minonor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.util.Map;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleParameters;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ParamTest {
  /**
   * Runs the task on the event thread and waits for it to finish.
   */
  private static void edt(Runnable task) throws Exception { SwingUtilities.invokeAndWait(task); }

  private static void type(JTextField field, String text) throws Exception {
    // Sets the text, then fires the field's action listeners as Enter would.
    edt(() -> { field.setText(text); field.postActionEvent(); });
  }

  @AfterEach
  void dispose() {
    for (Window w : Window.getWindows()) w.dispose();
  }

  @Test
  void mainStartsTheProgramAndStartRunsTheMotion() throws Exception {
    Param m = new Param();
    assertTrue(m._view.mainWindow.isVisible());
    edt(() -> m._view.buttonStartStop.doClick());
    // While the motion runs, stepping is turned off.
    assertFalse(m.stepEnabled);
    long end = System.currentTimeMillis() + 5000;
    while (m.time < 0.1 && System.currentTimeMillis() < end) Thread.sleep(20);
    edt(() -> m._view.buttonStartStop.doClick());
    assertTrue(m.time >= 0.1);
    assertTrue(m.stepEnabled);
    // The angle has left its starting value of 30 degrees.
    assertNotEquals(30, m.adegr, 1e-3);
  }

  @Test
  void stepWhilePausedMovesOneStepAndConservesAngularMomentumAtTheSwitch() throws Exception {
    Param m = new Param(); // depth 10 %, T = 0.5 To: the balls move in at t = 0.25 To
    // 12 steps of 0.02 To bring time to 0.24, just before the switch.
    for (int i = 0; i < 12; i++) edt(() -> m._view.buttonStep.doClick());
    assertEquals(0.24, m.time, 1e-9);
    // With J = 1.1 J0 the angular frequency is 2 pi / sqrt(1.1) per To; a0 is the 30 degree start
    // in radians.
    double j = 1.1, w = 2 * Math.PI / Math.sqrt(j), a0 = Math.toRadians(30);
    // exact motion with J = 1.1 J0 up to the switch, then J b is kept with J = 0.9 J0
    double a = a0 * Math.cos(w * 0.25), b = -a0 * Math.sin(w * 0.25) * w / (2 * Math.PI) * 1.1 / 0.9;
    // This step spans 0.24 to 0.26 and so crosses the switch at 0.25.
    edt(() -> m._view.buttonStep.doClick());
    // The rest of the step after the switch is 0.01 To, written as a phase 2 pi t; w2 = 1/0.9 is
    // the squared frequency with J = 0.9 J0.
    double dt = 0.01 * 2 * Math.PI, w2 = 1 / 0.9;
    // Matching to 1e-9 shows that the step is split at the switch and each part is solved exactly.
    assertEquals(a * Math.cos(Math.sqrt(w2) * dt) + b * Math.sin(Math.sqrt(w2) * dt) / Math.sqrt(w2), m.a, 1e-9);
  }

  @Test
  void principalResonanceGrowsOnlyInsideItsInterval() throws Exception {
    Param m = new Param();
    edt(() -> m._view.RadioButton1.doClick());
    // Example 1 starts at 5 degrees.
    assertEquals(5, m.initAngle);
    m.skip = 40;
    edt(() -> m._view.buttonSkip.doClick());
    // 40 drive periods of 0.5 To give t = 20.
    assertEquals(20, m.time, 1e-9);
    // Inside the resonance interval the swing grows past 50 degrees.
    assertTrue(Math.hypot(m.adegr, Math.toDegrees(m.b)) > 50);
    type(m._view.dblFieldDrivePeriod, "0.6");
    // A drive period of 0.6 lies outside the interval and is applied with Accept.
    edt(() -> m._view.buttonAccept.doClick());
    edt(() -> m._view.buttonSkip.doClick());
    // Outside the interval the swing stays below 15 degrees.
    assertTrue(Math.hypot(m.adegr, Math.toDegrees(m.b) * 1.1) < 15);
  }

  @Test
  void boundaryExampleRepeatsOncePerPeriodAndSkipAddsPoincarePoints() throws Exception {
    Param m = new Param();
    // Example 8 sits on a stability boundary, where the motion repeats itself.
    edt(() -> m._view.RadioButton8.doClick()); // left boundary of n = 2
    assertEquals(30, m.depth);
    assertFalse(m.friction);
    double a0 = m.initAngle, b0 = m.initVel;
    m.skip = 20;
    edt(() -> m._view.buttonSkip.doClick());
    // After 20 drive periods the Poincaré point is back at the start state.
    assertEquals(a0, m.xPoinc, 1e-4);
    assertEquals(b0, m.yPoinc, 1e-4);
    // 21 Poincaré points: the start plus one for each drive period.
    assertEquals(21, m._view.TracePoincare.getNumberOfPoints());
    // Skip restarts the angle graph, so it holds only the current point.
    assertEquals(1, m._view.graphAngle.getNumberOfPoints());
  }

  @Test
  void infoGivesTheBoundariesAndTheirMergeAtSixtyPercent() throws Exception {
    Param m = new Param();
    edt(() -> m._view.RadioButton7.doClick());
    edt(() -> m._view.ButtonInfo.doClick());
    assertTrue(m._view.DialogInfo.isVisible());
    // at m = 60 % both halves of the period T = sqrt(1.6) To are whole half-oscillations
    assertTrue(m._view.TextArea.getText().contains(String.format("n = 3:  boundaries merge at T = %.4f", Math.sqrt(1.6))));
    edt(() -> m._view.RadioButton3.doClick());
    edt(() -> m._view.ButtonInfo.doClick());
    // For n = 1 the info text lists the current period as the lower boundary.
    assertTrue(m._view.TextArea.getText().contains(String.format("n = 1:  %.4f < T", m.period)));
  }

  @Test
  void refusedInputsWarnAndKeepTheOldValue() throws Exception {
    Param m = new Param();
    // A depth of 95 % is refused and 10 % stays.
    type(m._view.dblFieldDriveAmpl, "95");
    assertTrue(m.warningDialog);
    assertTrue(m._view.DialogMessage.isVisible());
    assertEquals(10, m.depth);
    edt(() -> m._view.ButtonWarning.doClick());
    assertFalse(m._view.DialogMessage.isVisible());
    // A negative number of periods is refused and 20 stays.
    type(m._view.NumberOfPeriods, "-3");
    assertTrue(m.warningDialog);
    assertEquals(20, m.periods);
  }

  @Test
  void graphsRestartAtZeroAndKeepTheirWholeSpan() throws Exception {
    Param m = new Param(); // T = 0.5 To, 20 periods: graphs span 10 To
    // 300 steps make 6 To, still inside the 10 To span.
    edt(() -> { for (int i = 0; i < 300; i++) m._step(); });
    type(m._view.NumberOfPeriods, "2");
    // With the span now 1 To, the next step starts the graphs again from the left edge.
    edt(() -> m._step());
    assertTrue(m.timePlots <= 0.02 + 1e-9); // the new span starts at its left edge
    type(m._view.dblFieldDrivePeriod, "2");
    type(m._view.NumberOfPeriods, "101");
    // Erase clears the graphs; 10050 steps make 201 To, inside the 202 To span, so with the start
    // point no point is lost.
    edt(() -> { m._method_for_buttonErase_action(); m._view.update();
      for (int i = 0; i < 10050; i++) { m._step(); m._view.update(); } });
    assertEquals(10051, m._view.graphAngle.getNumberOfPoints()); // 202 To at 0.02 To a step
  }

  @Test
  void initMoodleConnectsOnlyWithAllSixParameters() throws Exception {
    // The full parameter set connects; without username there is no connection.
    Map<String, String> p = MoodleParameters.all();
    assertNotNull(MoodleParameters.of(new Param(new LauncherApplet(p))._simulation));
    p.remove("username");
    assertNull(MoodleParameters.of(new Param(new LauncherApplet(p))._simulation));
  }
}
