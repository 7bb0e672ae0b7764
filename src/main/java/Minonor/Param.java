package Minonor;

import java.awt.Color;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;

/**
 * Torsion spring oscillator whose moment of inertia J is switched between J0(1+m) (balls out) and
 * J0(1-m) (balls in) at each half of the modulation period T. Between switches the motion is solved
 * exactly; at a switch the angle is kept and the angular momentum J*velocity is conserved. Time is
 * in natural periods To, the angle a in radians (shown in degrees), the velocity b = da/dt / w0.
 */
public class Param extends Model {
  public ParamSimulation _simulation;
  public ParamView _view;

  private static final double W = 2 * Math.PI; // phase of small oscillations per To
  private static final double DT = 0.02; // time step, To
  // parameters
  public double depth, period, quality, initAngle, initVel, periods;
  public boolean friction;
  // state and what the graphs show
  public double time, timePlots, tMax, a, b, adegr, drive, drive2, ePot, eKin, eTot, xPoinc, yPoinc;
  public double amax1, amin1, bmax, bmin;
  public int points = 10000, skip, delay;
  public String skipText, str, left, right, warning, info;
  public boolean stepEnabled, showGraphs, showVelocity, showEnergy, showPhase, showExamples, showInfo, darkBgrnd, warningDialog;
  // drawing
  public double xBall, yBall, xBallDw, yBallDw, xDrive, yDrive, xMain, yMain, xLength, yLength;
  public double markX, markY, lengthMarkX, lengthMarkY;
  public double[] xSpr = new double[32], ySpr = new double[32], dxSpr = new double[32], dySpr = new double[32];
  public double[] dialX = new double[12], dialY = new double[12], dialLengthX = new double[12], dialLengthY = new double[12];
  public Object colorBack, colorText, colorRod, colorPivot, colorLimb, colorMark, colorArrow, colorDrive, colorQuality;

  private double phase;  // time since the start of the current modulation period
  private double jNow;   // J/J0 of the current state
  private double amp0;   // initial amplitude in degrees, sets the plot ranges
  private double okDepth, okPeriod, okQuality, okAngle, okVel, okPeriods; // last accepted values

  public Param() { this(null); }

  public Param(LauncherApplet applet) {
    _applet = applet;
    _simulation = new ParamSimulation(this, null, null, null, true);
    _simulation.initMoodle();
  }

  public static void main(String[] args) { new Param(); }

  public void _resetModel() {
    depth = 10; period = 0.5; friction = false; quality = 10; initAngle = 30; initVel = 0; periods = 20;
    skip = 10; delay = 0; stepEnabled = true;
    _simulation.setDelay(delay); warning = ""; info = "";
    showGraphs = showVelocity = showEnergy = showPhase = showExamples = showInfo = darkBgrnd = warningDialog = false;
    for (int i = 0; i < 12; i++) {
      double s = Math.sin(i * Math.PI / 6), c = Math.cos(i * Math.PI / 6);
      dialX[i] = s; dialY[i] = c; dialLengthX[i] = -0.08 * s; dialLengthY[i] = -0.08 * c;
    }
    colors();
    skipText();
    start();
  }

  public void _step() {
    advance(DT, false);
    if (timePlots > periods * period) {
      timePlots = timePlots > periods * period + DT ? 0 : timePlots - periods * period;
      clearTime();
    }
    derived();
  }

  /** J/J0 at the current phase of the modulation: balls out in the first half of the period. */
  private double j() { return phase < period / 2 ? 1 + depth / 100 : 1 - depth / 100; }

  /** Matrix {m00, m01, m10, m11} of the exact motion of (a, b) during time h (To) at constant J/J0 = j. */
  private double[] prop(double j, double h) {
    double w2 = 1 / j, g = friction ? 0.5 / (quality * j) : 0, q = w2 - g * g, t = W * h, c, s;
    if (q > 1e-12) { double w = Math.sqrt(q); c = Math.cos(w * t); s = Math.sin(w * t) / w; }
    else if (q < -1e-12) { double w = Math.sqrt(-q); c = Math.cosh(w * t); s = Math.sinh(w * t) / w; }
    else { c = 1; s = t; }
    double e = Math.exp(-g * t);
    return new double[] {e * (c + g * s), e * s, -e * w2 * s, e * (c - g * s)};
  }

  /** Moves the state on by time h, switching J at the half periods; marks a Poincare point at each period's end. */
  private void advance(double h, boolean addPoints) {
    while (h > 1e-12) {
      double end = phase < period / 2 ? period / 2 : period, d = Math.min(h, end - phase);
      double[] m = prop(jNow, d);
      double a1 = m[0] * a + m[1] * b;
      b = m[2] * a + m[3] * b;
      a = a1;
      phase += d; time += d; timePlots += d; h -= d;
      if (phase >= end - 1e-12) {
        phase = end < period ? end : 0;
        switchJ();
        if (phase == 0) {
          xPoinc = Math.toDegrees(a); yPoinc = b;
          if (addPoints) _view.TracePoincare.addPoint(xPoinc, yPoinc);
        }
      }
    }
  }

  /** The balls move: the angular momentum stays, so the velocity changes as 1/J. */
  private void switchJ() {
    double j = j();
    b *= jNow / j;
    jNow = j;
  }

  /** Monodromy matrix {m00, m01, m10, m11} of (a, b) over one period starting with the balls out. */
  private double[] mono(double m, double T) {
    double r = (1 + m) / (1 - m);
    double[] p = prop(1 + m, T / 2), q = prop(1 - m, T / 2);
    double q01 = q[1] * r, q10 = q[2] / r;
    return new double[] {q[0] * p[0] + q01 * p[2], q[0] * p[1] + q01 * p[3], q10 * p[0] + q[3] * p[2], q10 * p[1] + q[3] * p[3]};
  }

  /** Positive inside a resonance: |trace| exceeds 1 + det, so one multiplier is larger than 1 in magnitude. */
  private double growth(double m, double T) {
    double[] M = mono(m, T);
    return Math.abs(M[0] + M[3]) - 1 - (M[0] * M[3] - M[1] * M[2]);
  }

  /** Boundaries {left, right} of the n-th resonance interval of T (To) at depth m, or null if there is none. */
  private double[] bounds(double m, int n) {
    double w = 1 / Math.sqrt(1 + m) + 1 / Math.sqrt(1 - m), lo = (n - 0.5) / w, hi = (n + 0.5) / w, best = n / w;
    for (int i = 0; i <= 400; i++) {
      double T = lo + (hi - lo) * i / 400;
      if (growth(m, T) > growth(m, best)) best = T;
    }
    if (growth(m, best) < -1e-12) return null;
    double[] r = {lo, best, best, hi};
    for (int k = 0; k < 2; k++) {
      double out = r[3 * k], in = r[1 + k];
      for (int i = 0; i < 60; i++) {
        double mid = (out + in) / 2;
        if (growth(m, mid) >= -1e-12) in = mid; else out = mid;
      }
      r[1 + k] = in;
    }
    return new double[] {r[1], r[2]};
  }

  /** Restarts the motion from the initial angle and velocity. */
  private void start() {
    a = Math.toRadians(initAngle); b = initVel; time = 0; timePlots = 0; phase = 0;
    jNow = j();
    amp0 = Math.toDegrees(Math.sqrt(a * a + jNow * b * b));
    xPoinc = initAngle; yPoinc = b;
    keep();
    derived();
  }

  private void restart() {
    start();
    clearTime();
    _view.TracePoincare.clear();
  }

  private void clearTime() {
    _view.graphAngle.clear(); _view.graphDrive.clear(); _view.graphVel.clear(); _view.graphDrive2.clear();
    _view.graphPotential.clear(); _view.graphKinetic.clear(); _view.graphTotal.clear();
    _view.TraceEnergy.clear(); _view.TracePhase.clear();
  }

  private void keep() {
    okDepth = depth; okPeriod = period; okQuality = quality; okAngle = initAngle; okVel = initVel; okPeriods = periods;
  }

  /** Values shown by the view, computed from the state. */
  private void derived() {
    double j = jNow, s = Math.sin(a), c = Math.cos(a), ro = 0.55 * Math.sqrt(j);
    tMax = periods * period; points = Math.max(points, (int) (tMax / DT) + 10);
    amax1 = Math.max(180, 1.2 * amp0); amin1 = -amax1;
    bmax = Math.toRadians(amax1) / Math.sqrt(1 - depth / 100); bmin = -bmax;
    adegr = Math.toDegrees(a);
    drive = (phase < period / 2 ? 0.25 : -0.25) * amax1;
    drive2 = drive / amax1 * bmax;
    double e = Math.toRadians(amax1) * Math.toRadians(amax1);
    ePot = a * a / e; eKin = j * b * b / e; eTot = ePot + eKin;
    xBall = ro * s; yBall = ro * c; xBallDw = -xBall; yBallDw = -yBall; xDrive = 2 * xBall; yDrive = 2 * yBall;
    xMain = -0.9 * s; yMain = -0.9 * c; xLength = 1.8 * s; yLength = 1.8 * c;
    double a0 = Math.toRadians(initAngle), s0 = Math.sin(a0), c0 = Math.cos(a0);
    markX = 1.15 * s0; markY = 1.15 * c0; lengthMarkX = -0.15 * s0; lengthMarkY = -0.15 * c0;
    // spiral spring: inner end turns with the rod, outer end fixed
    double xp = 0, yp = 0;
    for (int i = 0; i <= 32; i++) {
      double u = i / 32.0, r = 0.04 + 0.16 * u, th = (1 - u) * a + 3 * W * u, x = r * Math.sin(th), y = r * Math.cos(th);
      if (i > 0) { xSpr[i - 1] = xp; ySpr[i - 1] = yp; dxSpr[i - 1] = x - xp; dySpr[i - 1] = y - yp; }
      xp = x; yp = y;
    }
    str = String.format("t = %.2f To", time);
    left = String.format("m = %.1f %%", depth);
    right = String.format("T = %.3f To", period);
  }

  private void colors() {
    colorBack = darkBgrnd ? Color.black : Color.white;
    colorText = darkBgrnd ? Color.white : Color.black;
    colorRod = darkBgrnd ? Color.cyan : new Color(0, 0, 160);
    colorPivot = darkBgrnd ? Color.white : Color.black;
    colorLimb = darkBgrnd ? Color.lightGray : Color.gray;
    colorMark = darkBgrnd ? Color.yellow : Color.red;
    colorArrow = darkBgrnd ? Color.yellow : Color.red;
    colorDrive = darkBgrnd ? Color.orange : new Color(220, 100, 0);
    colorQuality = friction ? Color.black : Color.gray;
  }

  private void skipText() { skipText = "SKIP " + skip + " periods"; }

  /** A value outside [min, max] is refused with a warning and the old value is returned. */
  private double check(double v, double old, double min, double max, String what) {
    if (v >= min && v <= max) return v;
    warning = what + " must be in " + (float) min + " ... " + (float) max;
    warningDialog = true;
    return old;
  }

  /** The depth or period changed: keep the phase in the new period and move the balls if needed. */
  private void modulation() {
    phase %= period;
    switchJ();
    keep();
    derived();
  }

  private void example(double m, double T, boolean fr, double Q, double angle, double vel) {
    depth = m; period = T; friction = fr; quality = Q; initAngle = angle; initVel = vel;
    colors();
    restart();
  }

  /** Steady oscillations at boundary k (0 left, 1 right) of resonance n: the motion starts on the periodic solution. */
  private void boundary(double m, int n, int k, double ampDeg) {
    friction = false;
    double T = bounds(m / 100, n)[k];
    double[] M = mono(m / 100, T);
    double l = Math.signum(M[0] + M[3]), x = M[1], y = l - M[0];
    if (Math.abs(x) + Math.abs(y) < 1e-9) { x = l - M[3]; y = M[2]; }
    double f = Math.toRadians(ampDeg) / Math.sqrt(x * x + (1 + m / 100) * y * y) * Math.signum(x == 0 ? 1 : x);
    example(m, T, false, quality, Math.toDegrees(f * x), f * y);
  }

  // Controls

  public void _method_for_buttonStartStop_action() {
    if (_simulation.isPlaying()) _simulation.pause(); else _simulation.play();
    stepEnabled = !_simulation.isPlaying();
  }

  public void _method_for_buttonStep_action() { _simulation.step(); }

  public void _method_for_buttonSkip_action() {
    for (int i = 0; i < skip; i++) advance(period, true);
    timePlots = 0;
    clearTime();
    derived();
  }

  public void _method_for_skipSlider_action() { skipText(); }

  public void _method_for_buttonErase_action() {
    timePlots = 0;
    clearTime();
    _view.TracePoincare.clear();
  }

  public void _method_for_buttonReset_action() { _simulation.reset(); }

  public void _method_for_scrollAnimation_action() { _simulation.setDelay(delay); }

  public void _method_for_dblFieldDriveAmpl_action() {
    depth = check(depth, okDepth, 0, 80, "Depth of modulation");
    modulation();
  }

  public void _method_for_scrollDriveAmpl_action() { modulation(); }

  public void _method_for_dblFieldDrivePeriod_action() {
    period = check(period, okPeriod, 0.2, 2.2, "Period of modulation");
    modulation();
  }

  public void _method_for_scrollDrivePeriod_action() { modulation(); }

  /** Fills the information with the resonance intervals for the current depth and friction. */
  public void _method_for_ButtonInfo_action() {
    StringBuilder t = new StringBuilder(String.format("Depth of modulation m = %.1f %%%n", depth));
    t.append(friction ? String.format("Viscous friction, Q = %.2f%n", quality) : "No friction\n");
    t.append("Parametric resonance for the period\nof modulation T (in To) within:\n");
    for (int n = 1; n <= 3; n++) {
      double[] r = bounds(depth / 100, n);
      if (r == null) t.append(String.format("n = %d:  no resonance (friction)%n", n));
      else if (String.format("%.4f", r[0]).equals(String.format("%.4f", r[1]))) t.append(String.format("n = %d:  boundaries merge at T = %.4f%n", n, r[0]));
      else t.append(String.format("n = %d:  %.4f < T < %.4f%n", n, r[0], r[1]));
    }
    info = t.toString();
    showInfo = true;
  }

  public void _method_for_checkboxFriction_action() { colors(); }

  public void _method_for_dbfieldQuality_action() { quality = check(quality, okQuality, 0.2, 100, "Quality factor"); keep(); }

  public void _method_for_scrollQuality_action() { keep(); }

  public void _method_for_dbfieldInitAngle_action() {
    initAngle = check(initAngle, okAngle, -180, 180, "Initial angle");
    keep();
    derived();
  }

  public void _method_for_scrollInitAngle_action() { keep(); derived(); }

  public void _method_for_dbfieldInitVel_action() { initVel = check(initVel, okVel, -5, 5, "Initial velocity"); keep(); }

  public void _method_for_scrollInitVel_action() { keep(); }

  public void _method_for_buttonAccept_action() { restart(); }

  public void _method_for_checkboxColor_action() { colors(); }

  public void _method_for_ButtonWarning_action() { warningDialog = false; }

  public void _method_for_NumberOfPeriods_action() {
    if (periods <= 0) {
      warning = "The number of periods must be positive";
      warningDialog = true;
      periods = okPeriods;
    }
    keep();
    derived();
  }

  public void _method_for_NumberOfPeriodsE_action() { _method_for_NumberOfPeriods_action(); }

  // Examples

  public void _method_for_RadioButton1_actionon() { example(10, 0.5, false, quality, 5, 0); }

  public void _method_for_RadioButton2_actionon() { example(10, 0.5, true, 12, 60, 0); }

  public void _method_for_RadioButton3_actionon() { boundary(10, 1, 0, 60); }

  public void _method_for_RadioButton4_actionon() { boundary(10, 1, 1, 60); }

  public void _method_for_RadioButton5_actionon() {
    friction = false;
    double[] r = bounds(0.3, 3);
    example(30, (r[0] + r[1]) / 2, false, quality, 5, 0);
  }

  public void _method_for_RadioButton6_actionon() { boundary(30, 3, 1, 60); }

  public void _method_for_RadioButton7_actionon() {
    friction = false;
    example(60, bounds(0.6, 3)[0], false, quality, 60, 0);
  }

  public void _method_for_RadioButton8_actionon() { boundary(30, 2, 0, 60); }

  public void _method_for_RadioButton9_actionon() { boundary(30, 2, 1, 60); }
}
