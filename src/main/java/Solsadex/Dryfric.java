package Solsadex;

import java.awt.Color;

import org.colos.ejs.library.LauncherApplet;

/**
 * Torsion spring oscillator with dry (Coulomb) friction and optional viscous friction. The dry
 * friction torque is given by the half-width "dead" of the dead zone (degrees): while the body
 * moves with velocity sign s, it swings about the centre -s*dead, so each swing is a (damped)
 * half-oscillation and, without viscous friction, the amplitude falls by 2*dead each half period.
 * A body at rest inside the dead zone stays there. Each piece is solved exactly.
 * Units: time in periods To, angle a in degrees, velocity vel = (da/dt)/omega in degrees,
 * b = vel in radians (natural units, the undamped orbit is a circle).
 */
public class Dryfric extends org.colos.ejs.library.Model {
  public DryfricSimulation _simulation;
  public DryfricView _view;

  static final double DT = 0.025, W = 2 * Math.PI, RAD = Math.PI / 180;
  static final double ROD = 0.9, BALL = 0.7, RO_MIN = 0.06, RO_MAX = 0.3;

  // Parameters (UI)
  public double dead, quality, initAngle, initVel, periods;
  public boolean friction, darkBgrnd;
  public int delay;
  // State and graphs
  public double time, timePlots, adegr, vel, b, ePot, eKin, eTot, energy = 1;
  public double amin1, amax1, bmin, bmax, deadMin;
  // Drawing
  public double xMain, yMain, xLength, yLength, xBall, yBall;
  public double markX, markY, lengthMarkX, lengthMarkY, deadX, deadY, deadDX, deadDY;
  public double[] dialX = new double[12], dialY = new double[12], dialLengthX = new double[12], dialLengthY = new double[12];
  public double[] xSpr = new double[32], ySpr = new double[32], dxSpr = new double[32], dySpr = new double[32];
  public String str = "", left = "", right = "", warning = "";
  public boolean stepEnabled, showLeft, showRight, showGraphs, showEnergy, showPhase, showExamples, warningDialog;
  public Object colorBack, colorText, colorRod, colorPivot, colorLimb, colorMark, colorMarkFill, colorArrow, colorQuality;
  // Last accepted values, restored when an input is refused
  private double okDead, okQuality, okAngle, okVel, okPeriods;

  public Dryfric() { this(null); }

  public Dryfric(LauncherApplet applet) {
    _applet = applet;
    _simulation = new DryfricSimulation(this, null, null, null, true);
    _simulation.initMoodle();
  }

  public static void main(String[] args) { new Dryfric(); }

  public void _resetModel() {
    dead = 10; quality = 10; initAngle = 120; initVel = 0; periods = 10;
    friction = false; darkBgrnd = false; delay = 0;
    showGraphs = showEnergy = showPhase = showExamples = warningDialog = false;
    warning = "";
    stepEnabled = true;
    for (int i = 0; i < 12; i++) {
      double angle = i * 30 * RAD;
      dialX[i] = 0.9 * Math.sin(angle); dialY[i] = 0.9 * Math.cos(angle);
      dialLengthX[i] = 0.1 * Math.sin(angle); dialLengthY[i] = 0.1 * Math.cos(angle);
    }
    accept();
    setColors();
    _simulation.setDelay(delay);
    start();
  }

  public void _step() {
    advance(W * DT);
    time += DT;
    timePlots += DT;
    if (timePlots > periods) {
      timePlots = 0;
      clearTimeGraphs();
    }
    derived();
  }

  /** Exact motion of x = a - c about the centre c over tau = omega*t: x'' + 2z x' + x = 0. */
  private double[] solve(double x0, double u0, double tau) {
    double z = friction ? 0.5 / quality : 0, d = 1 - z * z, c, s;
    if (d > 1e-12) { double w = Math.sqrt(d); c = Math.cos(w * tau); s = Math.sin(w * tau) / w; }
    else if (d < -1e-12) { double w = Math.sqrt(-d); c = Math.cosh(w * tau); s = Math.sinh(w * tau) / w; }
    else { c = 1; s = tau; }
    double e = Math.exp(-z * tau);
    return new double[] { e * (x0 * c + (u0 + z * x0) * s), e * (u0 * c - (x0 + z * u0) * s) };
  }

  /** Advances the motion by tau, stopping at the turning points on the way. */
  void advance(double tau) {
    while (tau > 0) {
      if (vel == 0 && Math.abs(adegr) <= dead) return; // at rest in the dead zone
      double sign = vel != 0 ? Math.signum(vel) : -Math.signum(adegr);
      double c = -sign * dead, x0 = adegr - c;
      double[] r = solve(x0, vel, tau);
      if (sign * r[1] > 0) {
        adegr = c + r[0];
        vel = r[1];
        // creeping towards the centre (strong viscous friction): at rest there
        if (Math.abs(r[0]) < 1e-6 && Math.abs(r[1]) < 1e-6) { adegr = c; vel = 0; }
        return;
      }
      // turning point inside this step: find it by bisection
      double lo = 0, hi = tau;
      for (int i = 0; i < 60; i++) {
        double m = (lo + hi) / 2;
        if (sign * solve(x0, vel, m)[1] > 0) lo = m; else hi = m;
      }
      adegr = c + solve(x0, vel, hi)[0];
      vel = 0;
      tau -= hi;
      if (sign < 0) { left = String.format("%.1f\u00b0", adegr); showLeft = true; }
      else { right = String.format("%.1f\u00b0", adegr); showRight = true; }
    }
  }

  /** Starts the motion again from initAngle and initVel and clears the graphs. */
  void restart() {
    start();
    clearTimeGraphs();
    _view.TraceEnergy.clear();
    _view.TracePhase.clear();
  }

  private void start() {
    adegr = initAngle;
    vel = initVel / RAD;
    time = timePlots = 0;
    showLeft = showRight = false;
    energy = adegr * adegr + vel * vel;
    if (energy == 0) energy = 1;
    amax1 = 1.1 * Math.max(Math.sqrt(Math.pow(Math.abs(adegr) + dead, 2) + vel * vel) + dead, 5);
    amin1 = -amax1;
    bmax = amax1 * RAD;
    bmin = -bmax;
    double angle = initAngle * RAD;
    markX = 1.25 * Math.sin(angle); markY = 1.25 * Math.cos(angle);
    lengthMarkX = -0.22 * Math.sin(angle); lengthMarkY = -0.22 * Math.cos(angle);
    derived();
  }

  void derived() {
    double angle = adegr * RAD, sn = Math.sin(angle), cs = Math.cos(angle);
    b = vel * RAD;
    ePot = adegr * adegr / energy;
    eKin = vel * vel / energy;
    eTot = ePot + eKin;
    str = String.format("t = %.2f To", time);
    xMain = -ROD * sn; yMain = -ROD * cs; xLength = 2 * ROD * sn; yLength = 2 * ROD * cs;
    xBall = BALL * sn; yBall = BALL * cs;
    // spiral spring: inner end turns with the rod, outer end fixed at the top
    for (int i = 0; i < 32; i++) {
      double[] p = spring(i, angle), q = spring(i + 1, angle);
      xSpr[i] = p[0]; ySpr[i] = p[1]; dxSpr[i] = q[0] - p[0]; dySpr[i] = q[1] - p[1];
    }
    deadMin = -dead;
    deadX = 0.75 * Math.sin(dead * RAD); deadY = 0.75 * Math.cos(dead * RAD);
    deadDX = deadX / 3; deadDY = deadY / 3;
  }

  private double[] spring(int i, double angle) {
    double s = i / 32.0, r = RO_MIN + (RO_MAX - RO_MIN) * s, th = (1 - s) * (angle + 4 * Math.PI);
    return new double[] { r * Math.sin(th), r * Math.cos(th) };
  }

  private void clearTimeGraphs() {
    _view.graphAngle.clear(); _view.graphVel.clear();
    _view.graphPotential.clear(); _view.graphKinetic.clear(); _view.graphTotal.clear();
  }

  private void accept() {
    okDead = dead; okQuality = quality; okAngle = initAngle; okVel = initVel; okPeriods = periods;
  }

  /** Refuses a value outside [min, max]: shows the warning and restores the last accepted value. */
  private boolean refuse(double v, double min, double max, String text) {
    if (v >= min && v <= max) return false;
    warning = text;
    warningDialog = true;
    dead = okDead; quality = okQuality; initAngle = okAngle; initVel = okVel; periods = okPeriods;
    return true;
  }

  private void setColors() {
    colorBack = darkBgrnd ? Color.black : Color.white;
    colorText = darkBgrnd ? Color.white : Color.black;
    colorRod = darkBgrnd ? Color.cyan : new Color(0, 0, 160);
    colorPivot = darkBgrnd ? Color.lightGray : Color.darkGray;
    colorLimb = darkBgrnd ? Color.lightGray : Color.black;
    colorMark = darkBgrnd ? Color.orange : new Color(200, 0, 0);
    colorMarkFill = darkBgrnd ? Color.yellow : Color.red;
    colorArrow = darkBgrnd ? Color.yellow : Color.red;
    colorQuality = friction ? Color.black : Color.gray;
  }

  private void example(boolean f, double q, double d, double angle, double v) {
    friction = f; quality = q; dead = d; initAngle = angle; initVel = v;
    accept();
    setColors();
    restart();
  }

  // Actions of the view

  public void _method_for_buttonStartStop_action() {
    if (_simulation.isPlaying()) _simulation.pause(); else _simulation.play();
    stepEnabled = !_simulation.isPlaying();
  }

  public void _method_for_buttonStep_action() { _simulation.step(); }

  public void _method_for_buttonTimer_action() {
    time = timePlots = 0;
    clearTimeGraphs();
    derived();
  }

  public void _method_for_buttonReset_action() { _simulation.reset(); }

  public void _method_for_scrollAnimation_action() { _simulation.setDelay(delay); }

  public void _method_for_dbfieldDead_action() {
    if (!refuse(dead, 0, 30, "The dead zone must be between 0 and 30 degr")) accept();
    derived();
  }

  public void _method_for_scrollDead_action() { _method_for_dbfieldDead_action(); }

  public void _method_for_checkboxFriction_action() { setColors(); }

  public void _method_for_dbfieldQuality_action() {
    if (!refuse(quality, 0.2, 100, "The quality factor must be between 0.2 and 100")) accept();
  }

  public void _method_for_scrollQuality_action() { _method_for_dbfieldQuality_action(); }

  public void _method_for_dbfieldInitAngle_action() {
    if (!refuse(initAngle, -180, 180, "The initial angle must be between -180 and 180 degr")) accept();
  }

  public void _method_for_scrollInitAngle_action() { _method_for_dbfieldInitAngle_action(); }

  public void _method_for_dbfieldInitVel_action() {
    if (!refuse(initVel, -5, 5, "The initial velocity must be between -5 and 5 nat u")) accept();
  }

  public void _method_for_scrollInitVel_action() { _method_for_dbfieldInitVel_action(); }

  public void _method_for_buttonAccept_action() { restart(); }

  public void _method_for_checkboxColor_action() { setColors(); }

  public void _method_for_ButtonWarning_action() { warningDialog = false; }

  public void _method_for_NumberOfPeriods_action() {
    if (!refuse(periods, Double.MIN_VALUE, Double.MAX_VALUE, "The number of periods must be positive")) accept();
  }

  public void _method_for_NumberOfPeriodsE_action() { _method_for_NumberOfPeriods_action(); }

  public double _method_for_deadMarkL_x() { return -deadX; }

  public double _method_for_deadMarkL_sizex() { return -deadDX; }

  public double _method_for_deadLeft_sizey() { return bmax - bmin; }

  public double _method_for_deadRight_sizey() { return bmax - bmin; }

  public double _method_for_ImageBallDw_x() { return -xBall; }

  public double _method_for_ImageBallDw_y() { return -yBall; }

  // Examples (angles in degr, velocity in natural units)

  public void _method_for_RadioButton1_actionon() { example(true, 8, 0, 150, 0); }

  public void _method_for_RadioButton2_actionon() { example(false, 10, 20, 150, 0); }

  public void _method_for_RadioButton3_actionon() { example(false, 10, 3, 150, 0); }

  public void _method_for_RadioButton4_actionon() { example(true, 8, 5, 150, 0); }

  public void _method_for_RadioButton5_actionon() { example(true, 1.5, 2, 150, 0); }

  public void _method_for_RadioButton6_actionon() { example(true, 0.5, 20, 0, 3); }
}
