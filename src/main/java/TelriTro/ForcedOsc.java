package TelriTro;

import java.awt.Color;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * Torsion spring oscillator driven through its spring: the outer end of the spring sits on the
 * drive rod, turned as driveAmpl*sin(2 pi driveFreq t). Natural units: time in periods To of
 * small free oscillations, angular velocity b = d(angle)/d(tau) with tau = 2 pi t (radians), so
 * the equation is a'' + a'/Q + a = phi(tau). Graphs run over periods of excitation.
 */
public class ForcedOsc extends Model {
  public ForcedOscSimulation _simulation;
  public ForcedOscView _view;

  static final double PI2 = 2 * Math.PI, DEG = 180 / Math.PI;
  static final double LIMB = 1, ROD = 0.75, BALL = 0.6, RO_MIN = 0.06, RO_MAX = 0.42, TURNS = 2;
  static final int NS = 32;
  // ranges of the fields driveAmpl, driveFreq, quality, initAngle, initVel (as their sliders)
  static final double[][] RANGE = {{0, 45}, {0.1, 3}, {0.2, 100}, {-180, 180}, {-5, 5}};
  static final String[] NAME = {"Drive amplitude", "Drive frequency", "Quality factor", "Initial angle", "Initial velocity"};

  // parameters and switches (written by the view)
  public double driveAmpl, driveFreq, quality, initAngle, initVel, periods;
  public boolean friction, steady, trans, decomp, darkBgrnd;
  public boolean showGraphs, showEnergy, showPhase, showExamples, warningDialog, stepEnabled;
  public int delay, skip;
  public String warning, str, left, right;
  // state: step count k since the start (nSteps per drive period), angle a (rad), velocity b
  public double time, a, b, dt;
  public int k, nSteps;
  // plotted values: angles in degrees, velocities in natural units, energies / energy
  public double timePlots, adegr, aSteady, aNat, bSteady, bNat, drive, driveVel;
  public double ePot, eKin, eTot, energy, amax1, amin1, bmax, bmin, poincA, poincB;
  // drawing
  public double xMain, yMain, xLength, yLength, xBall, yBall, xBall2, yBall2;
  public double xDrive, yDrive, dxDrive, dyDrive, markRX, markRY, markRDX, markRDY, markLX, markLDX;
  public double markX, markY, lengthMarkX, lengthMarkY;
  public double[] dialX = new double[12], dialY = new double[12], dialLengthX = new double[12], dialLengthY = new double[12];
  public double[] xSpr = new double[NS], ySpr = new double[NS], dxSpr = new double[NS], dySpr = new double[NS];
  public Object colorBack, colorText, colorRod, colorLimb, colorDrive, colorMark;

  double ph0; // drive periods at the start of the plotted interval
  double[] old = new double[5]; // last accepted values of the checked fields
  double oldPeriods;

  public ForcedOsc() { this(null); }

  public ForcedOsc(LauncherApplet applet) {
    _applet = applet;
    _simulation = new ForcedOscSimulation(this, null, null, null, true);
    _simulation.initMoodle();
  }

  public static void main(String[] args) { new ForcedOsc(); }

  @Override
  public int _getPreferredStepsPerDisplay() { return 5; }

  @Override
  public void _resetModel() {
    driveAmpl = 10; driveFreq = 0.8; quality = 10; friction = true; initAngle = 0; initVel = 0;
    periods = 10; steady = false; trans = true; decomp = false; darkBgrnd = false;
    showGraphs = showEnergy = showPhase = showExamples = warningDialog = false;
    stepEnabled = true; delay = 0; skip = 10; warning = "";
    _simulation.setDelay(delay);
    old = values(); oldPeriods = periods;
    for (int i = 0; i < 12; i++) {
      double s = Math.sin(i * Math.PI / 6), c = Math.cos(i * Math.PI / 6);
      dialX[i] = LIMB * s; dialY[i] = LIMB * c; dialLengthX[i] = -0.08 * s; dialLengthY[i] = -0.08 * c;
    }
    colors();
    start();
  }

  @Override
  public void _step() {
    double h = dt, t = k * dt, g = friction ? 1 / quality : 0;
    double a1 = PI2 * b, b1 = PI2 * (phi(t) - a - g * b);
    double a2 = PI2 * (b + h / 2 * b1), b2 = PI2 * (phi(t + h / 2) - a - h / 2 * a1 - g * (b + h / 2 * b1));
    double a3 = PI2 * (b + h / 2 * b2), b3 = PI2 * (phi(t + h / 2) - a - h / 2 * a2 - g * (b + h / 2 * b2));
    double a4 = PI2 * (b + h * b3), b4 = PI2 * (phi(t + h) - a - h * a3 - g * (b + h * b3));
    a += h / 6 * (a1 + 2 * a2 + 2 * a3 + a4);
    b += h / 6 * (b1 + 2 * b2 + 2 * b3 + b4);
    k++;
    derived();
    if (timePlots > periods) { // wrap the graphs: a new interval starts here
      ph0 = (double) k / nSteps;
      scales();
      derived();
      clearTraces(false);
    }
  }

  /** Drive angle in radians at time t (in To). */
  double phi(double t) { return driveAmpl / DEG * Math.sin(PI2 * driveFreq * t); }

  /** Without friction at exact resonance there is no steady state: the forced part grows. */
  boolean secular() { return !friction && driveFreq == 1; }

  /** Forced (steady) part {angle, velocity} at time t: the particular solution of the drive. */
  double[] forced(double t) {
    double p = driveAmpl / DEG, w = driveFreq, tau = PI2 * t;
    if (secular()) return new double[] {-p / 2 * tau * Math.cos(tau), -p / 2 * (Math.cos(tau) - tau * Math.sin(tau))};
    double A = amplitude(), d = lag();
    return new double[] {A * Math.sin(w * tau - d), A * w * Math.cos(w * tau - d)};
  }

  /** Steady-state amplitude (rad) and phase lag (rad) behind the drive. */
  double amplitude() { return driveAmpl / DEG / Math.hypot(1 - driveFreq * driveFreq, friction ? driveFreq / quality : 0); }

  double lag() { return Math.atan2(friction ? driveFreq / quality : 0, 1 - driveFreq * driveFreq); }

  /** Starts the motion: at the steady state, or from the initial angle and velocity. */
  void start() {
    nSteps = (int) Math.ceil(100 / driveFreq);
    dt = 1 / (driveFreq * nSteps);
    k = 0; ph0 = 0;
    double[] f = forced(0);
    a = steady ? f[0] : initAngle / DEG;
    b = steady ? f[1] : initVel;
    double s = Math.sin(a), c = Math.cos(a);
    markX = 0.78 * s; markY = 0.78 * c; lengthMarkX = 0.19 * s; lengthMarkY = 0.19 * c;
    s = Math.sin(driveAmpl / DEG); c = Math.cos(driveAmpl / DEG);
    markRX = 0.97 * s; markRY = 0.97 * c; markRDX = 0.13 * s; markRDY = 0.13 * c;
    markLX = -markRX; markLDX = -markRDX;
    if (secular()) left = right = "No steady state";
    else {
      left = String.format("Steady ampl %.1f degr", amplitude() * DEG);
      right = String.format("Lag %.1f degr", lag() * DEG);
    }
    scales();
    derived();
  }

  void restart() {
    start();
    clearTraces(true);
  }

  /** Plot ranges and the energy scale for the interval that starts now. */
  void scales() {
    double p = driveAmpl / DEG, w = driveFreq, t = PI2 * (ph0 + periods) / w;
    double[] f = forced(k * dt);
    double rn = Math.hypot(a - f[0], b - f[1]), ra, rb, ef;
    if (secular()) {
      ra = p / 2 * t; rb = p / 2 * (1 + t);
      ef = Math.pow(ra + p, 2);
    }
    else {
      // exact maximum of (angle - drive)^2 + velocity^2 over the steady state
      double A = amplitude(), d = lag(), x1 = A * Math.cos(d) - p, y1 = -A * Math.sin(d);
      double x2 = w * A * Math.sin(d), y2 = w * A * Math.cos(d);
      ra = A; rb = A * w;
      ef = (x1 * x1 + y1 * y1 + x2 * x2 + y2 * y2) / 2
          + Math.hypot(x1 * x1 - y1 * y1 + x2 * x2 - y2 * y2, 2 * (x1 * y1 + x2 * y2)) / 2;
    }
    double r = 1.1 * Math.max(Math.max(ra, rb) + rn, Math.max(p, p * w));
    r = Math.max(r, 0.02);
    amax1 = r * DEG; amin1 = -amax1; bmax = r; bmin = -r;
    energy = Math.max(Math.pow((Math.sqrt(ef) + rn) * DEG, 2), 1e-6);
  }

  /** Values shown by the view, from the state. */
  void derived() {
    time = k * dt;
    timePlots = (double) k / nSteps - ph0;
    double d = phi(time);
    double[] f = forced(time);
    adegr = a * DEG; drive = d * DEG;
    driveVel = driveAmpl / DEG * driveFreq * Math.cos(PI2 * driveFreq * time);
    aSteady = f[0] * DEG; bSteady = f[1];
    aNat = adegr - aSteady; bNat = b - bSteady;
    ePot = (adegr - drive) * (adegr - drive) / energy;
    eKin = b * DEG * b * DEG / energy;
    eTot = ePot + eKin;
    if (k % nSteps == 0) { poincA = adegr; poincB = b; }
    str = String.format("t = %.2f To", time);
    double s = Math.sin(a), c = Math.cos(a);
    xMain = -ROD * s; yMain = -ROD * c; xLength = 2 * ROD * s; yLength = 2 * ROD * c;
    xBall = BALL * s; yBall = BALL * c; xBall2 = -xBall; yBall2 = -yBall;
    s = Math.sin(d); c = Math.cos(d);
    xDrive = RO_MAX * s; yDrive = RO_MAX * c; dxDrive = (0.95 - RO_MAX) * s; dyDrive = (0.95 - RO_MAX) * c;
    // spiral spring from the rod (inner end) to the drive rod (outer end)
    double span = PI2 * TURNS + d - a, x0 = RO_MIN * Math.sin(a), y0 = RO_MIN * Math.cos(a);
    for (int i = 0; i < NS; i++) {
      double q = (i + 1.0) / NS, r = RO_MIN + (RO_MAX - RO_MIN) * q, ang = a + span * q;
      double x1 = r * Math.sin(ang), y1 = r * Math.cos(ang);
      xSpr[i] = x0; ySpr[i] = y0; dxSpr[i] = x1 - x0; dySpr[i] = y1 - y0;
      x0 = x1; y0 = y1;
    }
  }

  void colors() {
    colorBack = darkBgrnd ? Color.black : Color.white;
    colorText = darkBgrnd ? Color.white : Color.black;
    colorRod = darkBgrnd ? Color.yellow : new Color(0, 0, 160);
    colorLimb = darkBgrnd ? Color.lightGray : Color.darkGray;
    colorDrive = darkBgrnd ? Color.green : new Color(0, 140, 0);
    colorMark = darkBgrnd ? Color.orange : Color.red;
  }

  /** Clears the time and energy graphs, and with all also the phase trajectory and Poincare points. */
  void clearTraces(boolean all) {
    ForcedOscView v = _view;
    for (InteractiveTrace t : new InteractiveTrace[] {v.graphAngle, v.graphSteady, v.graphNatural, v.graphDrive,
        v.graphVel, v.graphSteady2, v.graphNatural2, v.graphDrive2, v.graphPotential, v.graphKinetic,
        v.graphTotal, v.TraceEnergy}) t.clear();
    if (all) { v.TracePhase.clear(); v.TracePoincare.clear(); }
  }

  double[] values() { return new double[] {driveAmpl, driveFreq, quality, initAngle, initVel}; }

  /** Refuses a value outside its slider's range: warns and restores the last accepted one. */
  boolean check() {
    double[] v = values();
    boolean changed = false;
    for (int i = 0; i < 5; i++) {
      if (v[i] < RANGE[i][0] || v[i] > RANGE[i][1]) {
        warning = NAME[i] + " must be between " + RANGE[i][0] + " and " + RANGE[i][1];
        warningDialog = true;
        v[i] = old[i];
      }
      if (i < 3 && v[i] != old[i]) changed = true;
    }
    driveAmpl = v[0]; driveFreq = v[1]; quality = v[2]; initAngle = v[3]; initVel = v[4];
    old = v;
    return changed;
  }

  /** A drive or friction parameter was changed: restart in the current mode when accepted. */
  void parameter() { if (check()) restart(); }

  void periodsEntered() {
    if (periods <= 0) {
      warning = "The number of periods must be positive";
      warningDialog = true;
      periods = oldPeriods;
    }
    oldPeriods = periods;
    scales();
  }

  void example(double ampl, double freq, boolean fr, double q, boolean st, double per) {
    driveAmpl = ampl; driveFreq = freq; friction = fr; quality = q; steady = st; trans = !st;
    initAngle = 0; initVel = 0; periods = per;
    old = values(); oldPeriods = per;
    restart();
  }

  public void _method_for_buttonStartStop_action() {
    if (_simulation.isPlaying()) _simulation.pause();
    else _simulation.play();
    stepEnabled = !_simulation.isPlaying();
  }

  public void _method_for_buttonStep_action() { _simulation.step(); }

  public void _method_for_buttonSkip_action() {
    for (int i = skip * nSteps; i > 0; i--) _step();
  }

  public String _method_for_buttonSkip_text() { return "SKIP " + skip + " periods"; }

  public double _method_for_LineEquil_sizey() { return bmax - bmin; }

  public void _method_for_buttonErase_action() {
    ph0 = (double) k / nSteps;
    scales();
    derived();
    clearTraces(true);
  }

  public void _method_for_buttonReset_action() { _simulation.reset(); }

  public void _method_for_RadioButtonSteady_actionon() { steady = true; trans = false; restart(); }

  public void _method_for_RadioButtonTrans_actionon() { steady = false; trans = true; restart(); }

  public void _method_for_scrollAnimation_action() { _simulation.setDelay(delay); }

  public void _method_for_dblFieldDriveAmpl_action() { parameter(); }

  public void _method_for_scrollDriveAmpl_action() { parameter(); }

  public void _method_for_dblFieldDriveFreq_action() { parameter(); }

  public void _method_for_scrollDriveFreq_action() { parameter(); }

  public void _method_for_checkboxFriction_action() { restart(); }

  public void _method_for_dbfieldQuality_action() { parameter(); }

  public void _method_for_scrollQuality_action() { parameter(); }

  public void _method_for_dbfieldInitAngle_action() { check(); }

  public void _method_for_scrollInitAngle_action() { check(); }

  public void _method_for_dbfieldInitVel_action() { check(); }

  public void _method_for_scrollInitVel_action() { check(); }

  public void _method_for_buttonAccept_action() { check(); restart(); }

  public void _method_for_checkboxColor_action() { colors(); }

  public void _method_for_ButtonWarning_action() { warningDialog = false; }

  public void _method_for_NumberOfPeriods_action() { periodsEntered(); }

  public void _method_for_NumberOfPeriodsE_action() { periodsEntered(); }

  public void _method_for_RadioButton1_actionon() { example(20, 0.5, true, 5, true, 10); }

  public void _method_for_RadioButton2_actionon() { example(20, 1.6, true, 5, true, 10); }

  public void _method_for_RadioButton3_actionon() { example(10, 1, true, 5, true, 10); }

  public void _method_for_RadioButton4_actionon() { example(5, 1, true, 10, false, 20); }

  public void _method_for_RadioButton5_actionon() { example(3, 1, false, 10, false, 15); }

  public void _method_for_RadioButton6_actionon() { example(5, 0.9, true, 40, false, 30); }

  public void _method_for_RadioButton7_actionon() { example(5, 0.9, false, 40, false, 30); }

  public void _method_for_RadioButton8_actionon() { example(20, 0.2, true, 20, false, 3); }
}
