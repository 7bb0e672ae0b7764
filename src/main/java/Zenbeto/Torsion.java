package Zenbeto;

import java.awt.Color;
import java.util.Locale;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;

/**
 * Torsion spring oscillator: a rod with two balls on a spiral spring, with optional viscous
 * friction. Natural units: time in periods To of small oscillations, velocity da/d(omega0 t).
 */
public class Torsion extends Model {
  public TorsionSimulation _simulation;
  public TorsionView _view;

  // Geometry (world units) and the spiral spring
  public double pi, pi4;                      // pi, winding of the spring at rest (two turns)
  public double roMax, roMin, ro, dro;        // spiral radii, radius of a point and its step
  public double angle, dAngle;                // polar angle of a spiral point and its step
  public double[] xSpr = new double[32], ySpr = new double[32], dxSpr = new double[32], dySpr = new double[32];
  public double space, worldX, worldY, mainRad, totRad, limbRad;
  public double ballFrac, ballRad, ballSize, centerRad, centerRadS, centerCross, dialLength;
  public double[] dialX = new double[12], dialY = new double[12], dialLengthX = new double[12], dialLengthY = new double[12];
  // Integration: dt per step (To), nSteps RK4 substeps of dt1 (To), dtt of natural time
  public double dt, dt1, dt2, dtt, dtt2, dt6, quality, gFactor;
  public int nSteps, fraction;                // fraction: decimals of the time text
  // State: a, b angle (rad) and velocity (nat u); a0, b0 the accepted initial values
  public double time, timePlots, initAngle, initVel, a0, b0, initEnergy, energy;
  public double bmax, bmin, am, amax, amin, amax1, amin1, a, b, a1, b1, bOld, adegr;
  public double leftMax, rightMax, velScale, vel, eKin, ePot, eTot;
  public double xMain, yMain, xLength, yLength, xBall, yBall, markX, markY, lengthMarkX, lengthMarkY;
  public String str = "", left = "", right = "", warning = "";
  public int delay, example, points, skip;
  public double periods;
  public boolean connect, stepEnabled, friction, showLeft, showRight;
  public boolean showGraphs, showPhase, showEnergy, showExamples, darkBgrnd, warningDialog;
  public Object colorBack, colorText, colorRod, colorPivot, colorLimb, colorMark, colorMarkFill, colorArrow, colorQuality;
  private double oldPeriods;                  // last accepted number of periods

  public Torsion() { this(null); }

  public Torsion(LauncherApplet applet) {
    _applet = applet;
    _simulation = new TorsionSimulation(this, null, null, null, true);
    _simulation.initMoodle();
  }

  public static void main(String[] args) { new Torsion(); }

  public int _getPreferredStepsPerDisplay() { return skip; }

  public void _resetModel() {
    pi = Math.PI;
    pi4 = 4 * pi;
    totRad = 1;
    space = 0.05;
    worldX = worldY = totRad + space;
    limbRad = 0.7;
    dialLength = 0.08;
    mainRad = 0.6;
    ballFrac = 0.85;
    ballRad = ballFrac * mainRad;
    ballSize = 0.18;
    centerRad = 0.14;
    centerRadS = 0.06;
    centerCross = 0.12;
    roMin = 0.03;
    roMax = 0.25;
    for (int i = 0; i < 12; i++) {
      double s = Math.sin(i * pi / 6), c = Math.cos(i * pi / 6);
      dialX[i] = limbRad * s;
      dialY[i] = limbRad * c;
      dialLengthX[i] = -dialLength * s;
      dialLengthY[i] = -dialLength * c;
    }
    dt = 0.01;
    nSteps = 5;
    dt1 = dt / nSteps;
    dt2 = dt / 2;
    dtt = 2 * pi * dt1;
    dtt2 = dtt / 2;
    dt6 = dtt / 6;
    skip = 2;
    fraction = 2;
    velScale = 180 / pi;
    connect = true;
    delay = 0;
    _simulation.setDelay(delay);
    periods = oldPeriods = 5;
    points = (int) (periods / dt) + 10;
    friction = false;
    quality = 10;
    initAngle = 90;
    initVel = 0;
    example = 0;
    showGraphs = showPhase = showEnergy = showExamples = warningDialog = false;
    warning = "";
    darkBgrnd = false;
    stepEnabled = true;
    colors();
    start();
  }

  /** One step of dt: nSteps RK4 substeps of a' = b, b' = -a - 2 gFactor b (natural time). */
  public void _step() {
    for (int i = 0; i < nSteps; i++) {
      bOld = b;
      double ka1 = b, kb1 = acc(a, b);
      a1 = a + dtt2 * ka1;
      b1 = b + dtt2 * kb1;
      double ka2 = b1, kb2 = acc(a1, b1);
      a1 = a + dtt2 * ka2;
      b1 = b + dtt2 * kb2;
      double ka3 = b1, kb3 = acc(a1, b1);
      a1 = a + dtt * ka3;
      b1 = b + dtt * kb3;
      a += dt6 * (ka1 + 2 * ka2 + 2 * ka3 + b1);
      b += dt6 * (kb1 + 2 * kb2 + 2 * kb3 + acc(a1, b1));
      // extremes of the swing: a turning point ends one and shows its angle
      adegr = a * velScale;
      amax = Math.max(amax, adegr);
      amin = Math.min(amin, adegr);
      if (bOld > 0 && b <= 0) {
        rightMax = amax;
        right = fmt("%.1f\u00b0", rightMax);
        showRight = true;
        amin = adegr;
      }
      if (bOld < 0 && b >= 0) {
        leftMax = amin;
        left = fmt("%.1f\u00b0", leftMax);
        showLeft = true;
        amax = adegr;
      }
    }
    time += dt;
    timePlots += dt;
    if (timePlots > periods + dt2) { // the graphs start over
      timePlots = 0;
      clear(false);
    }
    derived();
  }

  private double acc(double x, double v) { return -x - (friction ? 2 * gFactor * v : 0); }

  /** Starts the motion from initAngle and initVel with the current quality factor. */
  private void start() {
    a0 = initAngle / velScale;
    b0 = initVel;
    gFactor = 1 / (2 * quality);
    a = a0;
    b = bOld = b0;
    time = timePlots = 0;
    initEnergy = a0 * a0 + b0 * b0;
    energy = initEnergy > 0 ? initEnergy : 1;
    am = Math.sqrt(energy);
    bmax = 1.1 * am;
    bmin = -bmax;
    amax1 = bmax * velScale;
    amin1 = -amax1;
    amax = amin = initAngle;
    showLeft = showRight = false;
    left = right = "";
    derived();
  }

  private void restart() {
    start();
    clear(true);
  }

  /** Clears the graphs vs time, and with all the phase diagram too. */
  private void clear(boolean all) {
    _view.graphAngle.clear();
    _view.graphVel.clear();
    _view.graphPotential.clear();
    _view.graphKinetic.clear();
    _view.graphTotal.clear();
    if (all) {
      _view.TraceEnergy.clear();
      _view.TracePhase.clear();
    }
  }

  /** Drawing values, energies and texts from a, b and time. */
  private void derived() {
    adegr = a * velScale;
    vel = b * velScale;
    ePot = a * a / energy;
    eKin = b * b / energy;
    eTot = ePot + eKin;
    double s = Math.sin(a), c = Math.cos(a);
    xMain = -mainRad * s;
    yMain = -mainRad * c;
    xLength = 2 * mainRad * s;
    yLength = 2 * mainRad * c;
    xBall = ballRad * s;
    yBall = ballRad * c;
    s = Math.sin(a0);
    c = Math.cos(a0);
    markX = (limbRad + 1.5 * dialLength) * s;
    markY = (limbRad + 1.5 * dialLength) * c;
    lengthMarkX = -1.5 * dialLength * s;
    lengthMarkY = -1.5 * dialLength * c;
    // spiral from the axis (turning with the rod) to its fixed end at (0, roMax)
    dro = (roMax - roMin) / 32;
    dAngle = (pi4 + a) / 32;
    for (int k = 0; k < 32; k++) {
      ro = roMin + k * dro;
      angle = pi4 + a - k * dAngle;
      xSpr[k] = ro * Math.sin(angle);
      ySpr[k] = ro * Math.cos(angle);
      dxSpr[k] = (ro + dro) * Math.sin(angle - dAngle) - xSpr[k];
      dySpr[k] = (ro + dro) * Math.cos(angle - dAngle) - ySpr[k];
    }
    str = fmt("t = %." + fraction + "f To", time);
  }

  private static String fmt(String format, double x) { return String.format(Locale.US, format, x); }

  private void colors() {
    colorBack = darkBgrnd ? Color.black : Color.white;
    colorText = darkBgrnd ? Color.yellow : Color.black;
    colorRod = darkBgrnd ? Color.cyan : Color.blue;
    colorPivot = darkBgrnd ? Color.white : Color.darkGray;
    colorLimb = darkBgrnd ? Color.lightGray : Color.gray;
    colorMark = darkBgrnd ? Color.magenta : Color.red;
    colorMarkFill = darkBgrnd ? Color.pink : Color.orange;
    colorArrow = darkBgrnd ? Color.orange : Color.red;
    colorQuality = friction ? Color.black : Color.gray;
  }

  private void warn(String text) {
    warning = text;
    warningDialog = true;
  }

  // Controls

  public void _method_for_buttonStartStop_action() {
    if (_simulation.isPlaying()) _simulation.pause();
    else _simulation.play();
    stepEnabled = _simulation.isPaused();
  }

  public void _method_for_buttonStep_action() { _simulation.step(); }

  public void _method_for_buttonTimer_action() {
    time = timePlots = 0;
    clear(false);
    derived();
  }

  public void _method_for_buttonReset_action() { _simulation.reset(); }

  public void _method_for_scrollAnimation_action() { _simulation.setDelay(delay); }

  public void _method_for_checkboxFriction_action() { colors(); }

  public void _method_for_checkboxColor_action() { colors(); }

  /** Restarts from the new values, or refuses one out of range and restores its old value. */
  public void _method_for_buttonAccept_action() {
    String w = null;
    if (!(quality >= 0.2 && quality <= 100)) {
      w = "The quality factor must be between 0.2 and 100.";
      quality = 1 / (2 * gFactor);
    }
    if (!(initAngle >= -180 && initAngle <= 180)) {
      w = "The initial angle must be between -180 and 180 degr.";
      initAngle = a0 * velScale;
    }
    if (!(initVel >= -5 && initVel <= 5)) {
      w = "The initial velocity must be between -5 and 5 nat u.";
      initVel = b0;
    }
    if (w == null) restart();
    else warn(w);
  }

  public void _method_for_ButtonWarning_action() { warningDialog = false; }

  public void _method_for_NumberOfPeriods_action() {
    if (periods > 0) {
      oldPeriods = periods;
      points = (int) (periods / dt) + 10;
    }
    else {
      periods = oldPeriods;
      warn("The number of periods must be positive.");
    }
  }

  public void _method_for_NumberOfPeriodsE_action() { _method_for_NumberOfPeriods_action(); }

  // Examples: 1, 2 cos-type (angle, no velocity), 3, 4 sine-type (velocity, zero angle),
  // 5 both, 6 critical damping (Q = 0.5); 2, 4, 6 with friction

  public void _method_for_RadioButton1_actionon() { example(1); }

  public void _method_for_RadioButton2_actionon() { example(2); }

  public void _method_for_RadioButton3_actionon() { example(3); }

  public void _method_for_RadioButton4_actionon() { example(4); }

  public void _method_for_RadioButton5_actionon() { example(5); }

  public void _method_for_RadioButton6_actionon() { example(6); }

  private void example(int n) {
    example = n;
    friction = example % 2 == 0;
    if (friction) quality = example == 6 ? 0.5 : 5;
    initAngle = example == 3 || example == 4 ? 0 : example == 5 ? 60 : 90;
    initVel = example == 3 || example == 4 ? 3 : example == 5 ? 2 : 0;
    colors();
    restart();
  }

  // Positions and sizes of drawing elements

  public double _method_for_worldDisplay_minimumX() { return -worldX; }

  public double _method_for_worldDisplay_minimumY() { return -worldY; }

  public double _method_for_frameSquare_sizex() { return 2 * totRad; }

  public double _method_for_frameSquare_sizey() { return 2 * totRad; }

  public double _method_for_limbCircle_sizex() { return 2 * limbRad; }

  public double _method_for_limbCircle_sizey() { return 2 * limbRad; }

  public double _method_for_crossPivotH_x() { return -centerCross; }

  public double _method_for_crossPivotH_sizex() { return 2 * centerCross; }

  public double _method_for_crossPivotV_y() { return -centerCross; }

  public double _method_for_crossPivotV_sizey() { return 2 * centerCross; }

  public double _method_for_ImageBallDw_x() { return -xBall; }

  public double _method_for_ImageBallDw_y() { return -yBall; }

  public double _method_for_textZero_y() { return -_method_for_Text180_y(); }

  public double _method_for_Text180_y() { return limbRad + 1.6 * dialLength; } // outside the init mark

  public double _method_for_Text90_x() { return _method_for_Text180_y(); }

  public double _method_for_Text270_x() { return -_method_for_Text180_y(); }

  public double _method_for_TextLeft_x() { return -0.5 * totRad; }

  public double _method_for_TextLeft_y() { return 0.97 * totRad; }

  public double _method_for_TextRight_x() { return 0.5 * totRad; }

  public double _method_for_TextRight_y() { return 0.97 * totRad; }

  public double _method_for_TextTime_x() { return 0.97 * totRad; }

  public double _method_for_TextTime_y() { return -0.92 * totRad; }
}
