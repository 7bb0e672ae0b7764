package Caltaren;

import java.awt.Color;

import org.colos.ejs.library.LauncherApplet;

/**
 * Rigid pendulum: angle'' = -sin(angle) - angle'/quality (friction on), with time in periods To
 * of small oscillations and angular velocity in natural units (d angle / d(w0 t)). Energies are
 * divided by the height of the well (the inverted position), so 1 is the top of the well.
 */
public class Pendulum extends org.colos.ejs.library.Model {
  public PendulumSimulation _simulation;
  public PendulumView _view;

  static final double TWO_PI = 2 * Math.PI;
  static final double R_DIAL = 1.15, R_MARK = 1.4;
  /** Time advanced by one _step() (in To), made of N_SUB RK4 steps of h. */
  static final double dt = 0.02;
  static final int N_SUB = 10;
  static final double h = dt / N_SUB;

  // state: angle a in radians (kept in -pi..pi), velocity b in natural units
  public double a, b;
  public double time, timePlots, periods, periodsOld;
  public double quality, qualityOld, initAngle, initAngleOld, initVel, initVelOld;
  public double adegr, vel, ePot, eKin, eTot, eMax, amin1, amax1, bmin, bmax;
  public double xBall, yBall, markX, markY, lengthMarkX, lengthMarkY;
  public double[] dialX = new double[12], dialY = new double[12];
  public double[] dialLengthX = new double[12], dialLengthY = new double[12];
  public String str, left, right, warning;
  public boolean showLeft, showRight, stepEnabled, friction, connect;
  public boolean showGraphs, showEnergy, showPhase, showExamples, darkBgrnd, warningDialog;
  public int delay, points;
  public Object colorBack, colorText, colorRod, colorLimb, colorMark, colorQuality;

  public Pendulum() { this(null); }

  public Pendulum(LauncherApplet applet) {
    _applet = applet;
    _simulation = new PendulumSimulation(this, null, null, null, true);
    _simulation.initMoodle();
  }

  public static void main(String[] args) { new Pendulum(); }

  public void _resetModel() {
    friction = false; quality = 10; initAngle = 30; initVel = 0; periods = 4;
    points = 4000; connect = true; delay = 0; stepEnabled = true;
    showGraphs = showEnergy = showPhase = showExamples = darkBgrnd = warningDialog = false;
    warning = "";
    for (int k = 0; k < 12; k++) {
      double s = Math.sin(k * Math.PI / 6), c = -Math.cos(k * Math.PI / 6);
      dialX[k] = R_DIAL * s; dialY[k] = R_DIAL * c;
      dialLengthX[k] = 0.1 * s; dialLengthY[k] = 0.1 * c;
    }
    if (_simulation != null) _simulation.setDelay(delay);
    keep();
    colors();
    restart();
  }

  public void _step() {
    double bOld = b;
    for (int i = 0; i < N_SUB; i++) rk4();
    // revolutions: the shown angle wraps around the dial
    if (a >= Math.PI || a < -Math.PI) {
      a -= TWO_PI * Math.floor((a + Math.PI) / TWO_PI);
      showLeft = showRight = false;
      // a trace cannot break its line: the phase trajectory starts anew at each turn
      if (_view != null && _view.TracePhase != null) _view.TracePhase.clear();
    }
    time += dt;
    timePlots += dt;
    if (timePlots >= periods) {
      timePlots -= periods * Math.floor(timePlots / periods);
      clearTraces(false);
    }
    derived();
    if (bOld < 0 && b >= 0) { left = String.format("max %.1f degr", adegr); showLeft = true; }
    if (bOld > 0 && b <= 0) { right = String.format("max %.1f degr", adegr); showRight = true; }
  }

  /** One RK4 step of h (in To): da/dt = 2 pi b, db/dt = 2 pi (-sin a - b/Q). */
  void rk4() {
    double a1 = a, b1 = b;
    double ka1 = b1, kb1 = acc(a1, b1);
    double ka2 = b1 + h * Math.PI * kb1, kb2 = acc(a1 + h * Math.PI * ka1, ka2);
    double ka3 = b1 + h * Math.PI * kb2, kb3 = acc(a1 + h * Math.PI * ka2, ka3);
    double ka4 = b1 + h * TWO_PI * kb3, kb4 = acc(a1 + h * TWO_PI * ka3, ka4);
    a = a1 + h * TWO_PI * (ka1 + 2 * ka2 + 2 * ka3 + ka4) / 6;
    b = b1 + h * TWO_PI * (kb1 + 2 * kb2 + 2 * kb3 + kb4) / 6;
  }

  double acc(double x, double v) { return -Math.sin(x) - (friction ? v / quality : 0); }

  /** Starts the motion from initAngle and initVel; scales the graphs for its energy. */
  void restart() {
    a = Math.toRadians(initAngle);
    b = initVel;
    time = timePlots = 0;
    showLeft = showRight = false;
    left = right = "";
    double e = 1 - Math.cos(a) + b * b / 2;
    double vMax = Math.sqrt(2 * e);
    eMax = Math.max(1, 1.05 * e / 2);
    double aMax = e >= 2 ? 180 : Math.toDegrees(Math.acos(1 - e));
    amax1 = Math.max(10, 1.1 * Math.max(aMax, Math.toDegrees(vMax)));
    amin1 = -amax1;
    bmax = 1.1 * Math.max(2, vMax);
    bmin = -bmax;
    clearTraces(true);
    derived();
  }

  void derived() {
    adegr = Math.toDegrees(a);
    vel = Math.toDegrees(b);
    ePot = (1 - Math.cos(a)) / 2;
    eKin = b * b / 4;
    eTot = ePot + eKin;
    xBall = Math.sin(a);
    yBall = -Math.cos(a);
    double s = Math.sin(Math.toRadians(initAngle)), c = -Math.cos(Math.toRadians(initAngle));
    markX = R_MARK * s; markY = R_MARK * c;
    lengthMarkX = -0.2 * s; lengthMarkY = -0.2 * c;
    str = String.format("t = %.2f To", time);
  }

  void clearTraces(boolean all) {
    if (_view == null || _view.graphAngle == null) return;
    _view.graphAngle.clear(); _view.graphVel.clear();
    _view.graphPotential.clear(); _view.graphKinetic.clear(); _view.graphTotal.clear();
    if (all) { _view.TraceEnergy.clear(); _view.TracePhase.clear(); }
  }

  void colors() {
    colorBack = darkBgrnd ? Color.black : new Color(255, 255, 235);
    colorText = darkBgrnd ? Color.white : Color.black;
    colorRod = darkBgrnd ? Color.lightGray : Color.darkGray;
    colorLimb = darkBgrnd ? Color.cyan : Color.blue;
    colorMark = darkBgrnd ? Color.yellow : Color.red;
    colorQuality = friction ? Color.black : Color.gray;
  }

  /** The accepted values a refused input falls back to. */
  void keep() {
    qualityOld = quality; initAngleOld = initAngle; initVelOld = initVel; periodsOld = periods;
  }

  /** Refuses a value outside min..max: shows the warning and returns true. */
  boolean refused(double value, double min, double max, String what) {
    if (value >= min && value <= max) return false;
    warning = what + " must be between " + min + " and " + max;
    warningDialog = true;
    return true;
  }

  /** Sets up an example and restarts the motion from it. */
  void example(boolean fr, double q, double angle, double v) {
    friction = fr; quality = q; initAngle = angle; initVel = v;
    keep();
    colors();
    restart();
  }

  /** Initial velocity at the bottom that just reaches the inverted position with friction q. */
  double criticalVelocity(double q) {
    boolean fr = friction; double qOld = quality;
    friction = true; quality = q;
    double lo = 2, hi = 5;
    for (int i = 0; i < 60; i++) {
      double m = (lo + hi) / 2;
      a = 0; b = m;
      for (int n = 0; n < 50000 && b > 0 && a < Math.PI; n++) rk4();
      if (a >= Math.PI) hi = m; else lo = m;
    }
    friction = fr; quality = qOld;
    return lo;
  }

  public void _method_for_buttonStartStop_action() {
    if (_simulation.isPlaying()) _simulation.pause(); else _simulation.play();
    stepEnabled = !_simulation.isPlaying();
  }

  public void _method_for_buttonStep_action() { _simulation.step(); }

  public void _method_for_buttonTimer_action() {
    time = timePlots = 0;
    clearTraces(false);
    derived();
  }

  public void _method_for_buttonReset_action() { _simulation.reset(); }

  public void _method_for_scrollAnimation_action() { _simulation.setDelay(delay); }

  public void _method_for_checkboxFriction_action() { colors(); }

  public void _method_for_dbfieldQuality_action() {
    if (refused(quality, 0.2, 100, "Quality factor")) quality = qualityOld; else qualityOld = quality;
  }

  public void _method_for_scrollQuality_action() { qualityOld = quality; }

  public void _method_for_dbfieldInitAngle_action() {
    if (refused(initAngle, -180, 180, "Initial angle")) initAngle = initAngleOld; else initAngleOld = initAngle;
    derived();
  }

  public void _method_for_scrollInitAngle_action() { initAngleOld = initAngle; derived(); }

  public void _method_for_dbfieldInitVel_action() {
    if (refused(initVel, -5, 5, "Initial velocity")) initVel = initVelOld; else initVelOld = initVel;
  }

  public void _method_for_scrollInitVel_action() { initVelOld = initVel; }

  public void _method_for_buttonAccept_action() { restart(); }

  public void _method_for_checkboxColor_action() { colors(); }

  public void _method_for_ButtonWarning_action() { warningDialog = false; }

  public void _method_for_NumberOfPeriods_action() {
    if (periods <= 0) {
      warning = "The number of periods must be positive";
      warningDialog = true;
      periods = periodsOld;
      return;
    }
    periodsOld = periods;
    points = Math.max(points, (int) (periods / dt + 10));
    if (timePlots >= periods) { timePlots = 0; clearTraces(false); }
  }

  public void _method_for_NumberOfPeriodsE_action() { _method_for_NumberOfPeriods_action(); }

  // Small oscillations without friction
  public void _method_for_RadioButton1_actionon() { example(false, quality, 20, 0); }

  // Small oscillations with friction
  public void _method_for_RadioButton2_actionon() { example(true, 10, 20, 0); }

  // Revolutions and then oscillations with friction: two turns, then it swings
  public void _method_for_RadioButton3_actionon() { example(true, 5, 0, 4); }

  // Limiting motion without friction: energy exactly at the top of the well
  public void _method_for_RadioButton4_actionon() { example(false, quality, 0, 2); }

  // Motion to the inverted position with friction
  public void _method_for_RadioButton5_actionon() { example(true, 5, 0, criticalVelocity(5)); }
}
