/*
 * Simulates a damped torsion oscillator whose spring end switches between +ampl and -ampl each
 * half drive period, and computes every value the view draws. _resetModel() sets defaults,
 * snapshots them with keep() and calls init(), which solves for the periodic solution and sets the
 * starting state. Each _step() calls advance() for dt and then derive(). advance() splits the time
 * at the drive jumps and calls prop() for exact free motion on each piece, carrying the full state
 * s and its natural part n side by side. derive() turns the state into display values and, when
 * the plot window overflows, calls ranges() and clears traces through _view; handlers validate
 * typed input with check() against the kept snapshot and mostly end in restart().
 */
package SelmeFen;

import java.awt.Color;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * Torsion spring oscillator driven through its spring: the drive rod holding the outer end of the
 * spring jumps between +ampl and -ampl every half drive period. Angles in degrees, time in natural
 * periods To, velocity in natural units (angular velocity / omega0, in radians). The motion is
 * integrated exactly, piece by piece between the jumps of the drive.
 */
public class SquareForce extends Model {
  public SquareForceSimulation _simulation;
  public SquareForceView _view;

  /**
   * Degrees to radians: angles and velocities are held in degrees, and velocities are multiplied
   * by RAD for display.
   */
  static final double RAD = Math.PI / 180;
  // limits of the typed inputs: ampl, period, quality, initAngle, initVel, periods
  static final double[] LO = {0, 0.2, 0.2, -180, -5, 1e-9}, HI = {60, 10, 100, 180, 5, 1e9};
  /**
   * Indexed like LO and HI; check() puts NAMES[i] into its warning.
   */
  static final String[] NAMES = {"drive amplitude", "drive period", "quality factor", "initial angle",
      "initial velocity", "number of periods"};

  /**
   * Parameters bound to the view by name; check() tests them against LO and HI in this order, and
   * kept holds the last accepted copy.
   */
  public double ampl, period, quality, initAngle, initVel, periods;
  public int delay, skip, points;
  public boolean friction, steadyMode, trans, decomp, showDecomp, stepEnabled, showGraphs, showEnergy,
      showPhase, showExamples, darkBgrnd, warningDialog, showLeft, showRight;
  /**
   * Outputs of derive() and ranges(): angles in degrees, velocities and the drive on the velocity
   * scale in radians, energies divided by the scale energy.
   */
  public double timePlots, adegr, vel, drive, driveV, aSteady, aNatural, vSteady, vNatural, ePot, eKin,
      eTot, energy, amin1, amax1, bmin, bmax, poincA, poincB;
  public double xMain, yMain, xLength, yLength, xBall, yBall, xDrive, yDrive, dxDrive, dyDrive, dmX, dmY,
      dmDX, dmDY, markX, markY, lengthMarkX, lengthMarkY;
  /**
   * Start points and extents of the 32 spring segments; each segment ends where the next one
   * starts.
   */
  public double[] xSpr = new double[32], ySpr = new double[32], dxSpr = new double[32], dySpr = new double[32];
  public double[] dialX = new double[12], dialY = new double[12], dialLengthX = new double[12],
      dialLengthY = new double[12];
  public String str, left, right, warning, skipText;
  public Object colorBack, colorText, colorRod, colorLimb;

  // state (angle, velocity/omega0) in degrees; n is its natural component, ss the steady state at t = 0
  double[] s = new double[2], n = new double[2], ss = new double[2], kept = new double[6];
  /**
   * zeta is the damping ratio, dt the step, plotStart the left edge of the graphs in drive
   * periods, and lastW the previous velocity used to detect turning points.
   */
  double time, dt, zeta, plotStart, lastW;
  /**
   * False when I+M is singular in init(), so no periodic solution exists; n then stays zero and
   * aSteady equals the whole angle.
   */
  boolean hasSteady;

  public SquareForce() { this(null); }

  public SquareForce(LauncherApplet applet) {
    _applet = applet;
    _simulation = new SquareForceSimulation(this, null, null, null, true);
    _simulation.initMoodle();
  }

  public static void main(String[] args) { new SquareForce(); }

  @Override
  public void _resetModel() {
    ampl = 10; period = 1.5; quality = 10; initAngle = 0; initVel = 0; periods = 6;
    delay = 0; skip = 5;
    friction = true; steadyMode = false; trans = true; decomp = false; stepEnabled = true;
    showGraphs = showEnergy = showPhase = showExamples = darkBgrnd = warningDialog = false;
    warning = "";
    // Twelve dial marks 30 degrees apart, from radius 0.9 to 1.0; x uses sin and y uses cos, so
    // angle 0 points up and angles grow clockwise.
    for (int i = 0; i < 12; i++) {
      double a = i * Math.PI / 6;
      dialX[i] = 0.9 * Math.sin(a); dialY[i] = 0.9 * Math.cos(a);
      dialLengthX[i] = 0.1 * Math.sin(a); dialLengthY[i] = 0.1 * Math.cos(a);
    }
    // Order matters: texts and colours first, then keep() so a bad typed value falls back to these
    // defaults, then init(), which needs every parameter set.
    skipText();
    colors();
    keep();
    init();
    if (_simulation != null) _simulation.setDelay(delay);
  }

  @Override
  public void _step() {
    // Exact motion over dt, then the display values; dt comes from init().
    advance(dt);
    derive();
  }

  /** Moves the state, and its natural component, on by h, splitting the time at the jumps of the drive. */
  void advance(double h) {
    double half = period / 2;
    while (h > 1e-12) {
      // Index of the current half period: even k means the drive is at +ampl, odd k at -ampl, and
      // the 1e-9 lets a time rounding left just short of a jump count as past it. Example: period
      // 1.5, time 0.7 and h 0.1 give k 0 and d 0.05 at +ampl, then k 1 and d 0.05 at -ampl.
      long k = (long) Math.floor(time / half + 1e-9);
      double d = Math.min(h, (k + 1) * half - time);
      prop(s, d, k % 2 == 0 ? ampl : -ampl);
      // The natural part moves about zero whatever the drive, because s minus the periodic
      // solution obeys the free equation.
      prop(n, d, 0);
      time += d;
      h -= d;
      // The end of an odd half is the end of a full drive period, so one Poincaré point is
      // recorded per period.
      if (k % 2 == 1 && (long) Math.floor(time / half + 1e-9) > k) { poincA = s[0]; poincB = s[1] * RAD; }
    }
    // Uses the half that the new time lies in, so a step ending exactly on a jump already shows
    // the new side.
    drive = (long) Math.floor(time / half + 1e-9) % 2 == 0 ? ampl : -ampl;
  }

  /** Exact free motion about the equilibrium angle e for time h (any damping, also overdamped). */
  void prop(double[] x, double h, double e) {
    // t is the elapsed natural phase 2π·h, since h is in natural periods; k2 = ζ²−1 selects
    // oscillating, creeping or critical motion, and values within 1e-12 of zero count as critical.
    double t = 2 * Math.PI * h, k2 = zeta * zeta - 1, c, sn;
    if (k2 < -1e-12) { double w = Math.sqrt(-k2); c = Math.cos(w * t); sn = Math.sin(w * t) / w; }
    else if (k2 > 1e-12) { double w = Math.sqrt(k2); c = Math.cosh(w * t); sn = Math.sinh(w * t) / w; }
    else { c = 1; sn = t; }
    // y is the offset from equilibrium. With ζ = 0 and h = 0.25, c = 0 and sn = 1, so (10, 0)
    // about e = 0 becomes (0, −10): a quarter turn in the phase plane.
    double f = Math.exp(-zeta * t), y = x[0] - e, v = x[1];
    x[0] = e + f * (y * c + (v + zeta * y) * sn);
    x[1] = f * (v * c - (y + zeta * v) * sn);
  }

  /** Sets the motion up from the current parameters (no graphs touched). */
  void init() {
    // ζ = 1/(2Q), so Q 10 gives 0.05; without friction ζ is 0 and prop() only rotates the phase
    // plane.
    zeta = friction ? 0.5 / quality : 0;
    // At least 20 steps per drive period and no step above 0.025 natural periods; period 1.5 gives
    // min(0.025, 0.075) = 0.025.
    dt = Math.min(0.025, period / 20);
    // periodic solution: the state after half a period is minus the state at t = 0, (I+M) x0 = (M-I) d
    double[] c0 = {1, 0}, c1 = {0, 1};
    // c0 and c1 become the columns of M, the free motion over half a period. Under +ampl the
    // half-period map is x → d + M(x − d) with d = (ampl, 0), and setting it equal to −x gives the
    // equation above, solved below by Cramer's rule.
    prop(c0, period / 2, 0);
    prop(c1, period / 2, 0);
    double n00 = 1 + c0[0], n01 = c1[0], n10 = c0[1], n11 = 1 + c1[1];
    double r0 = (c0[0] - 1) * ampl, r1 = c0[1] * ampl, det = n00 * n11 - n01 * n10;
    // det vanishes when M has eigenvalue −1; without friction M is a rotation by π·period, so this
    // happens when the drive period is an odd number of natural periods.
    hasSteady = Math.abs(det) > 1e-9;
    if (hasSteady) { ss[0] = (n11 * r0 - n01 * r1) / det; ss[1] = (n00 * r1 - n10 * r0) / det; }
    else { ss[0] = ss[1] = 0; }
    // Steady mode cannot start from a periodic solution here, so the model falls back to transient
    // mode and shows a warning.
    if (steadyMode && !hasSteady) {
      warn("No steady state at resonance without friction.");
      steadyMode = false; trans = true;
    }
    time = 0; plotStart = 0; drive = ampl;
    s[0] = steadyMode ? ss[0] : initAngle;
    // initVel is entered in radians per natural time unit; dividing by RAD stores it in degrees,
    // like the angle.
    s[1] = steadyMode ? ss[1] : initVel / RAD;
    // The natural part is the offset from the periodic solution.
    n[0] = hasSteady ? s[0] - ss[0] : 0;
    n[1] = hasSteady ? s[1] - ss[1] : 0;
    lastW = s[1];
    showDecomp = decomp && hasSteady;
    showLeft = showRight = false;
    // Seeds the Poincaré point with the starting state.
    poincA = s[0]; poincB = s[1] * RAD;
    // Start mark at radius 1.28 pointing inward by 0.14; drive mark from radius 0.86 to 1.0 at
    // +ampl, which the −ampl mark mirrors in x through the driveMarkL methods.
    double sa = Math.sin(s[0] * RAD), ca = Math.cos(s[0] * RAD), sd = Math.sin(ampl * RAD), cd = Math.cos(ampl * RAD);
    markX = 1.28 * sa; markY = 1.28 * ca; lengthMarkX = -0.14 * sa; lengthMarkY = -0.14 * ca;
    dmX = 0.86 * sd; dmY = 0.86 * cd; dmDX = 0.14 * sd; dmDY = 0.14 * cd;
    ranges();
    derive();
  }

  /** Graph ranges: bound of the steady state plus the natural part, whose phase radius never grows. */
  void ranges() {
    // m bounds |angle| and |velocity|, e the phase radius about the drive (the energy), steady part
    double m = Math.abs(ampl), e = 0, r;
    if (hasSteady) {
      double[] q = {ss[0], ss[1]};
      // The steady orbit is sampled 200 times over one period, 100 times on each side of the
      // drive, starting from the state at t = 0; e starts as the larger distance to the two
      // equilibria.
      e = Math.max(Math.hypot(q[0] - ampl, q[1]), Math.hypot(q[0] + ampl, q[1]));
      for (int i = 0; i < 200; i++) {
        double d = i < 100 ? ampl : -ampl;
        prop(q, period / 200, d);
        m = Math.max(m, Math.max(Math.abs(q[0]), Math.abs(q[1])));
        e = Math.max(e, Math.hypot(q[0] - d, q[1]));
      }
      // r is the phase radius of the natural part, which prop() with e = 0 keeps the same or
      // shrinks.
      r = Math.hypot(n[0], n[1]);
    } else {
      // each jump of the drive adds at most 2 ampl to the radius about the equilibrium
      r = Math.hypot(s[0] - drive, s[1]) + 4 * Math.abs(ampl) * periods;
    }
    // Takes the bound plus 10% and rounds it up to a multiple of 5 degrees, with 5 as the minimum:
    // m 20 and r 0 give 22, then 25.
    amax1 = Math.max(5, 5 * Math.ceil(1.1 * (m + r) / 5));
    amin1 = -amax1;
    // The velocity axis uses the same number in radians, so the phase plane has equal scales.
    bmax = amax1 * RAD; bmin = -bmax;
    // The total energy is (phase radius in radians)²/2, so with the scale set from 1.1 times the
    // bound, the normalised energies stay below 1/1.21 ≈ 0.83 while the bound holds.
    energy = Math.pow(Math.max(1, 1.1 * (e + r)) * RAD, 2) / 2;
    // Points one window needs: periods 6, period 1.5 and dt 0.025 give 360 + 10 = 370.
    points = (int) (periods * period / dt) + 10;
  }

  /** Values shown: graphs, energies, rod, balls, drive rod, spring, texts. */
  void derive() {
    adegr = s[0]; vel = s[1] * RAD; driveV = drive * RAD;
    aNatural = n[0]; vNatural = n[1] * RAD; aSteady = adegr - aNatural; vSteady = vel - vNatural;
    // Spring energy about the current drive position, relative to the scale energy from ranges().
    ePot = Math.pow((adegr - drive) * RAD, 2) / 2 / energy;
    eKin = vel * vel / 2 / energy;
    eTot = ePot + eKin;
    timePlots = time / period - plotStart;
    // The window advances by a whole number of windows, so the new timePlots is below periods and
    // the recursive derive() does not recurse again; phase and Poincaré traces are kept.
    if (timePlots > periods) {
      plotStart += periods * Math.floor(timePlots / periods);
      timePlots = time / period - plotStart;
      ranges();
      clear(_view.graphAngle, _view.graphSteady, _view.graphNatural, _view.graphDrive, _view.graphVel,
          _view.graphSteady2, _view.graphNatural2, _view.graphDrive2, _view.graphPotential, _view.graphKinetic,
          _view.graphTotal, _view.TraceEnergy);
      derive();
    }
    // Velocity going from positive to non-positive marks the rightmost turn; the reverse marks the
    // leftmost.
    if (lastW > 0 && s[1] <= 0) { right = String.format("%.1f", adegr); showRight = true; }
    if (lastW < 0 && s[1] >= 0) { left = String.format("%.1f", adegr); showLeft = true; }
    lastW = s[1];
    double sa = Math.sin(adegr * RAD), ca = Math.cos(adegr * RAD), sd = Math.sin(drive * RAD), cd = Math.cos(drive * RAD);
    // The rod runs through the pivot from −0.85 to +0.85 along the angle, and the balls sit at
    // ±0.68.
    xMain = -0.85 * sa; yMain = -0.85 * ca; xLength = 1.7 * sa; yLength = 1.7 * ca;
    xBall = 0.68 * sa; yBall = 0.68 * ca;
    xDrive = 0.45 * sd; yDrive = 0.45 * cd; dxDrive = 0.17 * sd; dyDrive = 0.17 * cd;
    // spiral of three turns from the rod (radius 0.1) to the drive rod (radius 0.45)
    double px = 0.1 * sa, py = 0.1 * ca;
    for (int i = 0; i < 32; i++) {
      // f runs from 1/32 to 1, the radius from 0.1 to 0.45, and the angle from the rod to 1080
      // degrees plus the drive, so the last point is the inner end of the drive rod.
      double f = (i + 1) / 32.0, r = 0.1 + 0.35 * f, a = (adegr + f * (1080 + drive - adegr)) * RAD;
      double qx = r * Math.sin(a), qy = r * Math.cos(a);
      xSpr[i] = px; ySpr[i] = py; dxSpr[i] = qx - px; dySpr[i] = qy - py;
      px = qx; py = qy;
    }
    str = String.format("t = %.2f To", time);
  }

  void clear(InteractiveTrace... t) {
    if (_view != null) for (InteractiveTrace x : t) if (x != null) x.clear();
  }

  /** Restarts the motion and the graphs. */
  void restart() {
    init();
    clearGraphs();
  }

  void clearGraphs() {
    // Starts the plot window at the present time: skipping or erasing keeps the motion and clears
    // only the graphs, including phase and Poincaré.
    plotStart = time / period;
    timePlots = 0;
    ranges(); derive();
    clear(_view.graphAngle, _view.graphSteady, _view.graphNatural, _view.graphDrive, _view.graphVel,
        _view.graphSteady2, _view.graphNatural2, _view.graphDrive2, _view.graphPotential, _view.graphKinetic,
        _view.graphTotal, _view.TraceEnergy, _view.TracePhase, _view.TracePoincare);
  }

  void colors() {
    colorBack = darkBgrnd ? Color.black : new Color(255, 255, 235);
    colorText = darkBgrnd ? Color.white : Color.black;
    colorRod = darkBgrnd ? Color.yellow : new Color(0, 0, 160);
    colorLimb = darkBgrnd ? Color.lightGray : Color.darkGray;
  }

  void skipText() { skipText = "SKIP " + skip + " periods"; }

  void warn(String w) { warning = w; warningDialog = true; }

  /**
   * The snapshot that check() restores, in the order of LO, HI and NAMES.
   */
  void keep() { kept = new double[] {ampl, period, quality, initAngle, initVel, periods}; }

  /** Refuses a typed value outside its slider's range (or a non-positive number of periods). */
  boolean check() {
    double[] v = {ampl, period, quality, initAngle, initVel, periods};
    for (int i = 0; i < 6; i++) {
      // The negated test also rejects NaN. On any failure all six values return to the snapshot,
      // not only the bad one.
      if (!(v[i] >= LO[i] && v[i] <= HI[i])) {
        warn(i == 5 ? "The number of periods must be positive." : "The " + NAMES[i] + " must be between " + LO[i] + " and " + HI[i] + ".");
        ampl = kept[0]; period = kept[1]; quality = kept[2]; initAngle = kept[3]; initVel = kept[4]; periods = kept[5];
        return false;
      }
    }
    keep();
    return true;
  }

  void example(boolean fr, double q, double a, double t, double a0, double v0, boolean st) {
    friction = fr; quality = q; ampl = a; period = t; initAngle = a0; initVel = v0;
    // trans is kept opposite to steadyMode, since the two radio buttons each bind one of them.
    steadyMode = st; trans = !st;
    keep();
    restart();
  }

  public void _method_for_buttonStartStop_action() {
    if (_simulation.isPlaying()) _simulation.pause(); else _simulation.play();
    // Step is enabled only while paused.
    stepEnabled = !_simulation.isPlaying();
  }
  public void _method_for_buttonStep_action() { _simulation.step(); }
  /**
   * Jumps skip drive periods at once, recording Poincaré points along the way, then restarts the
   * graph window.
   */
  public void _method_for_buttonSkip_action() { advance(skip * period); clearGraphs(); }
  public void _method_for_skipSlider_action() { skipText(); }
  public void _method_for_buttonErase_action() { clearGraphs(); }
  public void _method_for_buttonReset_action() { _simulation.reset(); }
  public void _method_for_RadioButtonSteady_actionon() { steadyMode = true; trans = false; restart(); }
  public void _method_for_RadioButtonTrans_actionon() { steadyMode = false; trans = true; restart(); }
  public void _method_for_CheckBoxDecomp_action() {
    // Decomposition needs the periodic solution; without it, the box is unchecked again.
    if (decomp && !hasSteady) { decomp = false; warn("No steady state, so no decomposition."); }
    showDecomp = decomp && hasSteady;
  }
  public void _method_for_scrollAnimation_action() { _simulation.setDelay(delay); }
  // parameters take effect at once (the motion restarts); initial values wait for "Accept new values"
  public void _method_for_scrollDriveAmpl_action() { keep(); restart(); }
  public void _method_for_scrollDrivePeriod_action() { keep(); restart(); }
  public void _method_for_scrollQuality_action() { keep(); restart(); }
  /**
   * Friction is not part of the snapshot, so the restart needs no keep().
   */
  public void _method_for_checkboxFriction_action() { restart(); }
  public void _method_for_dblFieldDriveAmpl_action() { if (check()) restart(); }
  public void _method_for_dblFieldDrivePeriod_action() { if (check()) restart(); }
  public void _method_for_dbfieldQuality_action() { if (check()) restart(); }
  /**
   * Slider ranges equal LO and HI, so slider values are kept at once, while typed values go
   * through check(); initial values only take effect at the next restart.
   */
  public void _method_for_scrollInitAngle_action() { keep(); }
  public void _method_for_scrollInitVel_action() { keep(); }
  public void _method_for_dbfieldInitAngle_action() { check(); }
  public void _method_for_dbfieldInitVel_action() { check(); }
  /**
   * The window length changes only the ranges and the trace length; the motion continues.
   */
  public void _method_for_NumberOfPeriods_action() { if (check()) ranges(); }
  public void _method_for_NumberOfPeriodsE_action() { if (check()) ranges(); }
  public void _method_for_buttonAccept_action() { if (check()) restart(); }
  public void _method_for_checkboxColor_action() { colors(); }
  public void _method_for_ButtonWarning_action() { warningDialog = false; }
  /**
   * Mirror of the +ampl drive mark, for −ampl.
   */
  public double _method_for_driveMarkL_x() { return -dmX; }
  public double _method_for_driveMarkL_sizex() { return -dmDX; }
  /**
   * The second ball, opposite the first.
   */
  public double _method_for_ImageBallDw_x() { return -xBall; }
  public double _method_for_ImageBallDw_y() { return -yBall; }
  /**
   * The equilibrium line spans the whole velocity axis from bmin.
   */
  public double _method_for_LineEquil_sizey() { return bmax - bmin; }

  public void _method_for_RadioButton1_actionon() { example(true, 25, 4, 1, 0, 0, false); }
  /**
   * Also opens the graphs with the decomposition before the restart computes showDecomp.
   */
  public void _method_for_RadioButton2_actionon() {
    showGraphs = true; decomp = true;
    example(true, 25, 4, 1, 0, 0, false);
  }
  public void _method_for_RadioButton3_actionon() { example(true, 25, 4, 1, 90, 0, false); }
  public void _method_for_RadioButton4_actionon() { example(true, 25, 10, 3, 0, 0, false); }
  public void _method_for_RadioButton5_actionon() { example(false, 25, 30, 8, 0, 0, false); }
  public void _method_for_RadioButton6_actionon() { example(true, 1, 30, 8, 0, 0, false); }
  public void _method_for_RadioButton7_actionon() { example(false, 25, 45, 0.2, 0, 0, true); }
  public void _method_for_RadioButton8_actionon() { example(false, 25, 20, 2, 0, 0, true); }
}
