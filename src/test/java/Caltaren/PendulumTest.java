/*
 * Drives the rigid-pendulum simulation through its Swing view and checks the physics and the
 * controls. Each test builds a new Pendulum, presses buttons or types into fields on the event
 * thread, then reads the model's public fields, or steps `_simulation` directly from the test
 * thread. The teardown pauses the simulation and disposes every window, so no animation or frame
 * carries over into the next test.
 */
package Caltaren;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleParameters;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PendulumTest {
  private Pendulum p;

  @AfterEach
  void close() {
    // Pausing first keeps the running animation from stepping the model while its windows are
    // being disposed.
    if (p != null) p._simulation.pause();
    for (Window w : Window.getWindows()) w.dispose();
  }

  /**
   * invokeAndWait runs the click on the event thread and returns only after the listeners have
   * run, so the next assertion sees their effect.
   */
  private static void click(AbstractButton b) throws Exception { SwingUtilities.invokeAndWait(b::doClick); }

  /**
   * postActionEvent fires the field's action listeners as if Enter were pressed, which is what
   * makes the model read the new text.
   */
  private static void type(JTextField f, String text) throws Exception {
    SwingUtilities.invokeAndWait(() -> { f.setText(text); f.postActionEvent(); });
  }

  @Test
  void mainWindowOpensAndStartAnimates() throws Exception {
    p = new Pendulum();
    PendulumView v = p._view;
    assertTrue(v.mainWindow.isVisible());
    assertEquals("Simulation of the rigid pendulum", ((java.awt.Frame) v.mainWindow).getTitle());
    click(v.buttonStartStop);
    assertTrue(p._simulation.isPlaying());
    assertFalse(v.buttonStep.isEnabled());
    // Polls every 50 ms for up to 3 s until the animation thread has moved time off zero.
    for (int i = 0; i < 60 && p.time == 0; i++) Thread.sleep(50);
    assertTrue(p.time > 0);
    click(v.buttonStartStop);
    assertTrue(p._simulation.isPaused());
    assertTrue(p.stepEnabled);
  }

  @Test
  void stepWhilePausedAdvancesOneStep() throws Exception {
    p = new Pendulum();
    double t = p.time, angle = p.adegr;
    click(p._view.buttonStep);
    assertTrue(p._simulation.isPaused());
    // One step advances time by exactly dt.
    assertEquals(t + Pendulum.dt, p.time, 1e-12);
    // Released from rest at a positive angle, gravity turns the pendulum towards zero, so the
    // angle drops.
    assertTrue(p.adegr < angle);
  }

  @Test
  void largeSwingIsSlowerThanSmallOneAndKeepsEnergy() throws Exception {
    p = new Pendulum();
    // Setting the field alone changes nothing; Accept applies it as the new start.
    p.initAngle = 90;
    click(p._view.buttonAccept);
    double energy = p.eTot;
    // Energy is scaled so the inverted position gives 1, i.e. (1 - cos a)/2, and at 90 degrees
    // that is 0.5.
    assertEquals(0.5, energy, 1e-12);
    while (!p.showLeft && p.time < 2) p._simulation.step();
    // half a period of the 90 degree swing is 1.18034 / 2 periods of small oscillations
    assertEquals(0.59017, p.time, 0.021);
    // At the first left turning point the swing reaches the mirror angle, -90.
    assertEquals(-90, p.adegr, 0.5);
    assertEquals(energy, p.eTot, 1e-7);
  }

  @Test
  void examplesSetUpTheMotionTheirTextsDescribe() throws Exception {
    p = new Pendulum();
    PendulumView v = p._view;
    // Example 1: small oscillation without friction.
    click(v.RadioButton1);
    assertFalse(p.friction);
    assertTrue(Math.abs(p.adegr) <= 30 && p.b == 0);
    click(v.RadioButton2);
    assertTrue(p.friction);
    double e = p.eTot;
    for (int i = 0; i < 100; i++) p._simulation.step();
    // After 100 steps (2 To at 0.02 To a step), friction has removed more than half the energy.
    assertTrue(p.eTot < 0.5 * e);
    // the limiting motion: energy exactly that of the inverted position
    click(v.RadioButton4);
    assertFalse(p.friction);
    assertEquals(1, p.eTot, 1e-12);
    click(v.RadioButton3);
    assertTrue(p.friction && p.eTot > 1);
    int turns = 0;
    double last = p.adegr;
    for (int i = 0; i < 500; i++) {
      p._simulation.step();
      // A jump of more than 180 degrees between two steps means the angle wrapped past ±180, i.e.
      // the pendulum went over the top.
      if (Math.abs(p.adegr - last) > 180) turns++;
      last = p.adegr;
    }
    assertTrue(turns >= 1);
    // Friction then drops the energy below that of the inverted position, so the rotation turns
    // into a swing.
    assertTrue(p.eTot < 1);
    click(v.RadioButton5);
    assertTrue(p.friction && p.eTot > 1);
    double max = 0;
    for (int i = 0; i < 150; i++) {
      p._simulation.step();
      max = Math.max(max, p.adegr);
    }
    // Example 5 climbs almost to the top (170 to 180 degrees) without going over.
    assertTrue(max > 170 && max < 180);
  }

  @Test
  void refusedInputsWarnAndKeepTheOldValue() throws Exception {
    p = new Pendulum();
    PendulumView v = p._view;
    // The field takes the whole labelled text; 200 degrees is refused.
    type(v.dbfieldInitAngle, "Init angle = 200 degr");
    assertTrue(p.warningDialog);
    assertTrue(v.DialogMessage.isVisible());
    assertEquals(30, p.initAngle);
    // The field is rewritten with the kept value in the same labelled format.
    assertEquals("Init angle = 30.0 degr", v.dbfieldInitAngle.getText());
    click(v.ButtonWarning);
    assertFalse(v.DialogMessage.isVisible());
    // Zero periods is refused as well and 4 stays.
    type(v.NumberOfPeriods, "0");
    assertTrue(p.warningDialog);
    assertEquals(4, p.periods);
  }

  @Test
  void graphsKeepTheWholeSpanOfManyPeriods() throws Exception {
    p = new Pendulum();
    PendulumView v = p._view;
    type(v.NumberOfPeriods, "81");
    // Runs everything in one event-thread task, calling update after each step so every step adds
    // a point to the graph.
    SwingUtilities.invokeAndWait(() -> { for (int i = 0; i < 4020; i++) { p._step(); v.update(); } });
    // t = 0 and 4020 steps of 0.02 To, all within the 81 periods the graph spans
    assertEquals(4021, v.graphAngle.getNumberOfPoints());
  }

  @Test
  void initMoodleConnectsOnlyWithAllSixParameters() throws Exception {
    // Removing a single parameter is enough to stop the connection from being made.
    Map<String, String> params = MoodleParameters.all();
    assertNotNull(MoodleParameters.of(new Pendulum(new LauncherApplet(params))._simulation));
    params.remove("username");
    assertNull(MoodleParameters.of(new Pendulum(new LauncherApplet(params))._simulation));
  }
}
