/*
 * Builds the Swing and drawing elements for the oscillator's window and dialogs, and binds each
 * element property by name to a SquareForce field or model method. The constructor links model and
 * view, resets the model so its values exist, builds the elements on the event dispatch thread
 * through createControl() and createDialogs(), and then listens on the names in INPUTS. Edits
 * return through read(String), which also lifts a block set by blockVariable(). propagateValues()
 * sends every model field out through pv(), skipping blocked names, and element actions are
 * strings that call the model's _method_for_ handlers.
 */
package SelmeFen;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTextField;
import org.colos.ejs.library.control.swing.JProgressBarDouble;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * View of the square-wave driven torsion oscillator, shaped like TorsionView. read(String) copies
 * a variable an element wrote into the model, propagateValues() copies model values out, and
 * blockVariable() stops the outward copy of one name while the user types it. Texts, sizes,
 * tooltips and formats come from SquareForceSimulation.setViewLocale().
 */
class SquareForceView extends EjsControl implements View {
  private SquareForceSimulation _simulation;
  private SquareForce _model;
  public Component mainWindow;
  public JPanel panelControl, panelDisplay, panelParameters;
  public JLabel labelControl, labelShow, labelDisplay, labelParameters, LabelExamples;
  public JButton buttonStartStop, buttonStep, buttonSkip, buttonErase, buttonReset, buttonAccept, ButtonWarning;
  public JSliderDouble skipSlider, scrollAnimation, scrollDriveAmpl, scrollDrivePeriod, scrollQuality,
      scrollInitAngle, scrollInitVel;
  public JRadioButton RadioButtonSteady, RadioButtonTrans, RadioButton1, RadioButton2, RadioButton3,
      RadioButton4, RadioButton5, RadioButton6, RadioButton7, RadioButton8;
  public JCheckBox CheckBoxDecomp, checkboxGraphs, checkBoxEnergy, checkboxPhase, checkboxExamples,
      checkboxFriction, checkboxColor;
  public JProgressBarDouble delayValue;
  public DrawingPanel2D worldDisplay;
  public InteractiveParticle frameSquare, limbCircle, circlePivot, circlePivotC;
  public InteractiveArrow crossPivotH, crossPivotV, DriveRod, mainRod, initMark, driveMarkR, driveMarkL,
      LineDrive, LineEquil;
  public InteractiveImage ImageBallUp, ImageBallDw;
  public ElementSet limbMarks, SpringSet;
  public InteractiveText textZero, Text180, Text90, Text270, TextLeft, TextRight, TextTime;
  public JTextField dblFieldDriveAmpl, dblFieldDrivePeriod, dbfieldQuality, dbfieldInitAngle, dbfieldInitVel,
      TextWarning, NumberOfPeriods, NumberOfPeriodsE;
  public JDialog DialogMessage, DialogGraphs, DialogEnergy, DialogPhase, DialogExamples;
  public PlottingPanel2D PanelGraphs, PanelVelocity, PanelEnergy, PanelWell, PanelPhase;
  /**
   * The model clears these through its _view reference when the plot window moves or the graphs
   * are erased; they are null until createDialogs() runs, and its clear() skips nulls.
   */
  public InteractiveTrace graphAngle, graphSteady, graphNatural, graphDrive, graphVel, graphSteady2,
      graphNatural2, graphDrive2, graphPotential, graphKinetic, graphTotal, TraceEnergy, TracePhase,
      TracePoincare;
  public InteractivePoligon CurveWell;

  /** The variables that elements write; read(String) copies each into the model. */
  private static final String[] INPUTS = {"delay", "skip", "friction", "quality", "ampl", "period", "initAngle",
      "initVel", "periods", "steadyMode", "trans", "decomp", "showGraphs", "showEnergy", "showPhase",
      "showExamples", "darkBgrnd", "warningDialog"};
  /** Variables the view owns while the user types them; the model value does not overwrite them. */
  private final Set<String> blocked = new HashSet<String>();

  /** Same order as TorsionView: targets and model reset before any element is created. */
  public SquareForceView(SquareForceSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // Requires that the simulation already holds its model; setting _view lets the model's
    // handlers and derive() reach the traces.
    _model = (SquareForce) _simulation.getModel();
    _model._view = this;
    // Registers the names that the action strings such as _model._method_for_buttonStep_action()
    // refer to.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // Resets before initialize() and the first update(), so the first values sent out are the
    // model's defaults.
    _model._resetModel();
    initialize();
    // Switched off while the elements are created and updated, and switched back on after the last
    // update.
    setUpdateSimulation(false);
    try {
      // If the system property is missing or malformed, the URL constructor throws and the
      // exception is ignored.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }
    catch (Exception exc) {}
    update();
    // Swing components are built on the event dispatch thread; otherwise invokeAndWait blocks
    // until createControl() has finished, so the lines below see every element.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    }
    else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          }
        });
      }
      catch (InvocationTargetException ite) {
        // A failure is only printed, and construction continues with whatever was built.
        ite.printStackTrace();
      }
      catch (InterruptedException ie) {
        ie.printStackTrace();
      }
    }
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Registered after construction is complete, so read(String) handles only writes made from
    // then on.
    for (String name : INPUTS) addListener(name);
  }

  /**
   * Nothing is read in bulk; each variable comes in through read(String).
   */
  public void read() {}

  public void read(String _vname) {
    // Each case copies one element value into the model field of the same name, using the getter
    // that matches the field's type.
    switch (_vname) {
      case "delay": _model.delay = getInt(_vname); break;
      case "skip": _model.skip = getInt(_vname); break;
      case "friction": _model.friction = getBoolean(_vname); break;
      case "quality": _model.quality = getDouble(_vname); break;
      case "ampl": _model.ampl = getDouble(_vname); break;
      case "period": _model.period = getDouble(_vname); break;
      case "initAngle": _model.initAngle = getDouble(_vname); break;
      case "initVel": _model.initVel = getDouble(_vname); break;
      case "periods": _model.periods = getDouble(_vname); break;
      case "steadyMode": _model.steadyMode = getBoolean(_vname); break;
      case "trans": _model.trans = getBoolean(_vname); break;
      case "decomp": _model.decomp = getBoolean(_vname); break;
      case "showGraphs": _model.showGraphs = getBoolean(_vname); break;
      case "showEnergy": _model.showEnergy = getBoolean(_vname); break;
      case "showPhase": _model.showPhase = getBoolean(_vname); break;
      case "showExamples": _model.showExamples = getBoolean(_vname); break;
      case "darkBgrnd": _model.darkBgrnd = getBoolean(_vname); break;
      case "warningDialog": _model.warningDialog = getBoolean(_vname); break;
      // Names outside the list leave both the model and the block set untouched.
      default: return;
    }
    // Once the model holds the typed value, propagateValues() may send that name out again.
    blocked.remove(_vname);
  }

  /**
   * Sends one model value out unless the user is still editing that name.
   */
  private void pv(String name, Object value) {
    if (!blocked.contains(name)) setValue(name, value);
  }

  public void propagateValues() {
    // The play state has no block check and is always sent.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    SquareForce m = _model;
    // Parameters and switches first, under the same names that INPUTS reads back.
    pv("delay", m.delay); pv("skip", m.skip); pv("friction", m.friction); pv("quality", m.quality);
    pv("ampl", m.ampl); pv("period", m.period); pv("initAngle", m.initAngle); pv("initVel", m.initVel);
    pv("periods", m.periods); pv("steadyMode", m.steadyMode); pv("trans", m.trans); pv("decomp", m.decomp);
    pv("showGraphs", m.showGraphs); pv("showEnergy", m.showEnergy); pv("showPhase", m.showPhase);
    pv("showExamples", m.showExamples); pv("darkBgrnd", m.darkBgrnd); pv("warningDialog", m.warningDialog);
    // Trace length, visibility of the decomposition and the turning-point texts, and the Step
    // button state.
    pv("points", m.points); pv("showDecomp", m.showDecomp); pv("stepEnabled", m.stepEnabled);
    pv("showLeft", m.showLeft); pv("showRight", m.showRight);
    // Graph values that derive() recomputes on each step, and the axis ranges from ranges().
    pv("timePlots", m.timePlots); pv("adegr", m.adegr); pv("vel", m.vel); pv("drive", m.drive);
    pv("driveV", m.driveV); pv("aSteady", m.aSteady); pv("aNatural", m.aNatural); pv("vSteady", m.vSteady);
    pv("vNatural", m.vNatural); pv("ePot", m.ePot); pv("eKin", m.eKin); pv("eTot", m.eTot);
    pv("energy", m.energy); pv("amin1", m.amin1); pv("amax1", m.amax1); pv("bmin", m.bmin); pv("bmax", m.bmax);
    pv("poincA", m.poincA); pv("poincB", m.poincB);
    // Geometry of the rods, balls, drive rod and marks in the dial drawing.
    pv("xMain", m.xMain); pv("yMain", m.yMain); pv("xLength", m.xLength); pv("yLength", m.yLength);
    pv("xBall", m.xBall); pv("yBall", m.yBall); pv("xDrive", m.xDrive); pv("yDrive", m.yDrive);
    pv("dxDrive", m.dxDrive); pv("dyDrive", m.dyDrive); pv("dmX", m.dmX); pv("dmY", m.dmY);
    pv("dmDX", m.dmDX); pv("dmDY", m.dmDY); pv("markX", m.markX); pv("markY", m.markY);
    pv("lengthMarkX", m.lengthMarkX); pv("lengthMarkY", m.lengthMarkY);
    // Array lengths 32 and 12 match the elementnumber of SpringSet and limbMarks.
    pv("xSpr", m.xSpr); pv("ySpr", m.ySpr); pv("dxSpr", m.dxSpr); pv("dySpr", m.dySpr);
    pv("dialX", m.dialX); pv("dialY", m.dialY); pv("dialLengthX", m.dialLengthX); pv("dialLengthY", m.dialLengthY);
    // Texts for the time, turning points, warning and Skip button, then the colour scheme chosen
    // by colors().
    pv("str", m.str); pv("left", m.left); pv("right", m.right); pv("warning", m.warning);
    pv("skipText", m.skipText);
    pv("colorBack", m.colorBack); pv("colorText", m.colorText); pv("colorRod", m.colorRod);
    pv("colorLimb", m.colorLimb);
  }

  /**
   * Called when the user starts typing a name; read(String) or reset() releases it.
   */
  public void blockVariable(String _vname) { blocked.add(_vname); }

  /** Adds an element with the second action every element carries, at a position in its parent. */
  private ControlElement add(ControlElement element, String name, String parent, String position) {
    // Sets each element's _ejs_SecondAction_ property to updateAfterModelAction().
    ControlElement e = addElement(element, name).setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    // Position is set only when given, and the parent only when non-null, so windows and dialogs
    // stay top level.
    if (position != null) e.setProperty("position", position);
    return parent == null ? e : e.setProperty("parent", parent);
  }

  /**
   * Same helper without a layout position, for grid, vbox and drawing-panel parents.
   */
  private ControlElement add(ControlElement element, String name, String parent) {
    return add(element, name, parent, null);
  }

  /**
   * Traces plot one named variable against another and are capped by the model's points, the count
   * ranges() derives for one plot window.
   */
  private ControlElement trace(String name, String parent, String x, String y, String color) {
    return add(new ControlTrace(), name, parent).setProperty("x", x).setProperty("y", y).setProperty("maxpoints", "points")
        .setProperty("norepeat", "true").setProperty("color", color);
  }

  /**
   * The x axis runs from 0 to maxX; maxX, minY and maxY may be variable names, so ranges()
   * rescales the plot.
   */
  private ControlElement plot(String name, String parent, String maxX, String minY, String maxY) {
    return add(new ControlPlottingPanel(), name, parent).setProperty("minimumX", "0").setProperty("maximumX", maxX)
        .setProperty("minimumY", minY).setProperty("maximumY", maxY).setProperty("gutters", "50,30,10,36");
  }

  /**
   * Arrows in the dial drawing; x, y, sizex and sizey are model value names or literal numbers.
   */
  private ControlElement arrow(String name, String x, String y, String sizex, String sizey, String style, String color) {
    return add(new ControlArrow(), name, "worldDisplay").setProperty("x", x).setProperty("y", y).setProperty("sizex", sizex)
        .setProperty("sizey", sizey).setProperty("style", style).setProperty("color", color);
  }

  /**
   * Dial texts whose colour follows the colour scheme.
   */
  private ControlElement text(String name, String x, String y, String where) {
    return add(new ControlText(), name, "worldDisplay").setProperty("x", x).setProperty("y", y)
        .setProperty("elementposition", where).setProperty("color", "colorText");
  }

  /** Builds every element in dependency order (parents first); drawing elements in drawing order. */
  private void createControl() {
    // Main window in border layout: controls to the west, the drawing in the centre and parameters
    // to the east.
    mainWindow = (Component) add(new ControlFrame(), "mainWindow", null).setProperty("exit", "true").setProperty("layout", "border")
        .setProperty("visible", "true").setProperty("location", "100,15").setProperty("resizable", "true").getObject();
    // One-column grid of control rows.
    panelControl = (JPanel) add(new ControlPanel(), "panelControl", "mainWindow", "west").setProperty("layout", "grid:0,1,2,2").getObject();
    labelControl = (JLabel) add(new ControlLabel(), "labelControl", "panelControl").setProperty("alignment", "CENTER").getObject();
    // Play and pause share one button, toggled by the model handler.
    buttonStartStop = (JButton) add(new ControlButton(), "buttonStartStop", "panelControl")
        .setProperty("action", "_model._method_for_buttonStartStop_action()").getObject();
    // Enabled only while paused, through stepEnabled.
    buttonStep = (JButton) add(new ControlButton(), "buttonStep", "panelControl").setProperty("enabled", "stepEnabled")
        .setProperty("action", "_model._method_for_buttonStep_action()").getObject();
    // %skipText% shows the model's text, which the slider action refreshes.
    buttonSkip = (JButton) add(new ControlButton(), "buttonSkip", "panelControl").setProperty("text", "%skipText%")
        .setProperty("action", "_model._method_for_buttonSkip_action()").getObject();
    // Number of drive periods a Skip jumps, from 1 to 20.
    skipSlider = (JSliderDouble) add(new ControlSlider(), "skipSlider", "panelControl").setProperty("variable", "skip")
        .setProperty("minimum", "1").setProperty("maximum", "20").setProperty("ticks", "20")
        .setProperty("action", "_model._method_for_skipSlider_action()").getObject();
    buttonErase = (JButton) add(new ControlButton(), "buttonErase", "panelControl")
        .setProperty("action", "_model._method_for_buttonErase_action()").getObject();
    // Reset goes through the simulation, which ends in the model's _resetModel().
    buttonReset = (JButton) add(new ControlButton(), "buttonReset", "panelControl")
        .setProperty("action", "_model._method_for_buttonReset_action()").getObject();
    labelShow = (JLabel) add(new ControlLabel(), "labelShow", "panelControl").setProperty("alignment", "CENTER").getObject();
    // steadyMode and trans hold the two radio states, and the handlers keep them opposite.
    RadioButtonSteady = (JRadioButton) add(new ControlRadioButton(), "RadioButtonSteady", "panelControl").setProperty("variable", "steadyMode")
        .setProperty("actionon", "_model._method_for_RadioButtonSteady_actionon()").getObject();
    RadioButtonTrans = (JRadioButton) add(new ControlRadioButton(), "RadioButtonTrans", "panelControl").setProperty("variable", "trans")
        .setProperty("actionon", "_model._method_for_RadioButtonTrans_actionon()").getObject();
    // Decomposition is enabled only in transient mode.
    CheckBoxDecomp = (JCheckBox) add(new ControlCheckBox(), "CheckBoxDecomp", "panelControl").setProperty("variable", "decomp")
        .setProperty("enabled", "trans").setProperty("action", "_model._method_for_CheckBoxDecomp_action()").getObject();
    checkboxGraphs = (JCheckBox) add(new ControlCheckBox(), "checkboxGraphs", "panelControl").setProperty("variable", "showGraphs").getObject();
    checkBoxEnergy = (JCheckBox) add(new ControlCheckBox(), "checkBoxEnergy", "panelControl").setProperty("variable", "showEnergy").getObject();
    checkboxPhase = (JCheckBox) add(new ControlCheckBox(), "checkboxPhase", "panelControl").setProperty("variable", "showPhase").getObject();
    // Bar and slider share the delay variable, from 0 to 60.
    delayValue = (JProgressBarDouble) add(new ControlBar(), "delayValue", "panelControl").setProperty("variable", "delay")
        .setProperty("minimum", "0").setProperty("maximum", "60").getObject();
    scrollAnimation = (JSliderDouble) add(new ControlSlider(), "scrollAnimation", "panelControl").setProperty("variable", "delay")
        .setProperty("minimum", "0").setProperty("maximum", "60").setProperty("ticks", "7")
        .setProperty("action", "_model._method_for_scrollAnimation_action()").getObject();
    panelDisplay = (JPanel) add(new ControlPanel(), "panelDisplay", "mainWindow", "center").setProperty("layout", "border").getObject();
    labelDisplay = (JLabel) add(new ControlLabel(), "labelDisplay", "panelDisplay", "north").setProperty("alignment", "CENTER").getObject();
    // dial of radius 1 centred at the pivot; angle 0 points up, 90 to the right
    worldDisplay = (DrawingPanel2D) add(new ControlDrawingPanel(), "worldDisplay", "panelDisplay", "center")
        .setProperty("minimumX", "-1.3").setProperty("maximumX", "1.3").setProperty("minimumY", "-1.3").setProperty("maximumY", "1.3")
        .setProperty("square", "true").setProperty("gutters", "1,1,1,1").setProperty("background", "lightGray").getObject();
    // A square 2.58 wide that nearly fills the ±1.3 panel: the background colour with a
    // text-coloured border.
    frameSquare = (InteractiveParticle) add(new ControlParticle(), "frameSquare", "worldDisplay").setProperty("x", "0").setProperty("y", "0")
        .setProperty("sizex", "2.58").setProperty("sizey", "2.58").setProperty("style", "RECTANGLE")
        .setProperty("secondaryColor", "colorText").setProperty("color", "colorBack").getObject();
    // Dial disc of radius 1, outlined in the limb colour.
    limbCircle = (InteractiveParticle) add(new ControlParticle(), "limbCircle", "worldDisplay").setProperty("x", "0").setProperty("y", "0")
        .setProperty("sizex", "2").setProperty("sizey", "2").setProperty("style", "ELLIPSE")
        .setProperty("secondaryColor", "colorLimb").setProperty("color", "colorBack").getObject();
    // Small cross at the pivot, 0.16 long in each direction.
    crossPivotH = (InteractiveArrow) arrow("crossPivotH", "-0.08", "0", "0.16", "0", "SEGMENT", "colorLimb").getObject();
    crossPivotV = (InteractiveArrow) arrow("crossPivotV", "0", "-0.08", "0", "0.16", "SEGMENT", "colorLimb").getObject();
    // the lever that holds the outer end of the spring and jumps with the drive
    DriveRod = (InteractiveArrow) arrow("DriveRod", "xDrive", "yDrive", "dxDrive", "dyDrive", "ARROW", "red")
        .setProperty("secondaryColor", "red").getObject();
    // Rod through the pivot, placed by derive().
    mainRod = (InteractiveArrow) arrow("mainRod", "xMain", "yMain", "xLength", "yLength", "ARROW", "colorRod")
        .setProperty("secondaryColor", "colorRod").getObject();
    // Pivot hub drawn over the rod, with a filled centre dot added next.
    circlePivot = (InteractiveParticle) add(new ControlParticle(), "circlePivot", "worldDisplay").setProperty("x", "0").setProperty("y", "0")
        .setProperty("sizex", "0.12").setProperty("sizey", "0.12").setProperty("style", "ELLIPSE")
        .setProperty("secondaryColor", "colorRod").setProperty("color", "colorBack").getObject();
    circlePivotC = (InteractiveParticle) add(new ControlParticle(), "circlePivotC", "worldDisplay").setProperty("x", "0").setProperty("y", "0")
        .setProperty("sizex", "0.05").setProperty("sizey", "0.05").setProperty("style", "ELLIPSE")
        .setProperty("secondaryColor", "colorRod").setProperty("color", "colorRod").getObject();
    // Balls at both ends of the rod; the lower ball mirrors the upper one through model methods.
    ImageBallUp = (InteractiveImage) add(new ControlImage(), "ImageBallUp", "worldDisplay").setProperty("x", "xBall").setProperty("y", "yBall")
        .setProperty("sizex", "0.24").setProperty("sizey", "0.24").getObject();
    ImageBallDw = (InteractiveImage) add(new ControlImage(), "ImageBallDw", "worldDisplay").setProperty("x", "%_model._method_for_ImageBallDw_x()%")
        .setProperty("y", "%_model._method_for_ImageBallDw_y()%").setProperty("sizex", "0.24").setProperty("sizey", "0.24").getObject();
    // Twelve marks from radius 0.9 outward, positions from _resetModel().
    limbMarks = (ElementSet) add(new ControlArrowSet(), "limbMarks", "worldDisplay").setProperty("elementnumber", "12").setProperty("x", "dialX")
        .setProperty("y", "dialY").setProperty("sizex", "dialLengthX").setProperty("sizey", "dialLengthY").setProperty("style", "SEGMENT")
        .setProperty("color", "colorLimb").getObject();
    // starting angle, pointed at from outside the dial
    initMark = (InteractiveArrow) arrow("initMark", "markX", "markY", "lengthMarkX", "lengthMarkY", "ARROW", "0,160,0")
        .setProperty("secondaryColor", "0,160,0").getObject();
    // the two positions of the drive, +ampl and -ampl, on the dial
    driveMarkR = (InteractiveArrow) arrow("driveMarkR", "dmX", "dmY", "dmDX", "dmDY", "SEGMENT", "red").getObject();
    // The −ampl drive mark: x and x-extent negated, y unchanged.
    driveMarkL = (InteractiveArrow) arrow("driveMarkL", "%_model._method_for_driveMarkL_x()%", "dmY", "%_model._method_for_driveMarkL_sizex()%",
        "dmDY", "SEGMENT", "red").getObject();
    // Fixed angle labels just outside radius 1.
    textZero = (InteractiveText) text("textZero", "0", "-1.02", "SOUTH").getObject();
    Text180 = (InteractiveText) text("Text180", "0", "1.02", "NORTH").getObject();
    Text90 = (InteractiveText) text("Text90", "1.03", "0", "EAST").getObject();
    Text270 = (InteractiveText) text("Text270", "-1.03", "0", "WEST").getObject();
    // last turning points of the rod on either side
    TextLeft = (InteractiveText) text("TextLeft", "-1.27", "-1.27", "NORTH_EAST").setProperty("text", "%left%")
        .setProperty("visible", "showLeft").getObject();
    TextRight = (InteractiveText) text("TextRight", "1.27", "-1.27", "NORTH_WEST").setProperty("text", "%right%")
        .setProperty("visible", "showRight").getObject();
    // Elapsed time in natural periods, from the model's str.
    TextTime = (InteractiveText) text("TextTime", "-1.27", "1.27", "SOUTH_EAST").setProperty("text", "%str%").getObject();
    // The 32 segments of the spiral spring, added after the rods in drawing order.
    SpringSet = (ElementSet) add(new ControlArrowSet(), "SpringSet", "worldDisplay").setProperty("elementnumber", "32").setProperty("x", "xSpr")
        .setProperty("y", "ySpr").setProperty("sizex", "dxSpr").setProperty("sizey", "dySpr").setProperty("style", "SEGMENT")
        .setProperty("color", "colorLimb").getObject();
    // Opens the examples dialog.
    checkboxExamples = (JCheckBox) add(new ControlCheckBox(), "checkboxExamples", "panelDisplay", "south").setProperty("variable", "showExamples")
        .setProperty("alignment", "CENTER").getObject();
    // Parameter column: each value has a number field and a slider bound to the same variable; the
    // field's value goes through check(), and the slider's value is kept at once.
    panelParameters = (JPanel) add(new ControlPanel(), "panelParameters", "mainWindow", "east").setProperty("layout", "grid:0,1,2,2").getObject();
    labelParameters = (JLabel) add(new ControlLabel(), "labelParameters", "panelParameters").setProperty("alignment", "CENTER").getObject();
    dblFieldDriveAmpl = (JTextField) add(new ControlNumberField(), "dblFieldDriveAmpl", "panelParameters").setProperty("variable", "ampl")
        .setProperty("action", "_model._method_for_dblFieldDriveAmpl_action()").getObject();
    // Range equals LO and HI for ampl, so a slider value never fails check().
    scrollDriveAmpl = (JSliderDouble) add(new ControlSlider(), "scrollDriveAmpl", "panelParameters").setProperty("variable", "ampl")
        .setProperty("minimum", "0").setProperty("maximum", "60").setProperty("ticks", "7")
        .setProperty("action", "_model._method_for_scrollDriveAmpl_action()").getObject();
    dblFieldDrivePeriod = (JTextField) add(new ControlNumberField(), "dblFieldDrivePeriod", "panelParameters").setProperty("variable", "period")
        .setProperty("action", "_model._method_for_dblFieldDrivePeriod_action()").getObject();
    scrollDrivePeriod = (JSliderDouble) add(new ControlSlider(), "scrollDrivePeriod", "panelParameters").setProperty("variable", "period")
        .setProperty("minimum", "0.2").setProperty("maximum", "10").setProperty("ticks", "7")
        .setProperty("action", "_model._method_for_scrollDrivePeriod_action()").getObject();
    // Friction also governs whether Q can be edited in the field and slider below.
    checkboxFriction = (JCheckBox) add(new ControlCheckBox(), "checkboxFriction", "panelParameters").setProperty("variable", "friction")
        .setProperty("action", "_model._method_for_checkboxFriction_action()").getObject();
    // Q can be typed only while friction is on.
    dbfieldQuality = (JTextField) add(new ControlNumberField(), "dbfieldQuality", "panelParameters").setProperty("variable", "quality")
        .setProperty("editable", "friction").setProperty("action", "_model._method_for_dbfieldQuality_action()").getObject();
    scrollQuality = (JSliderDouble) add(new ControlSlider(), "scrollQuality", "panelParameters").setProperty("variable", "quality")
        .setProperty("minimum", "0.2").setProperty("maximum", "100").setProperty("ticks", "7").setProperty("enabled", "friction")
        .setProperty("action", "_model._method_for_scrollQuality_action()").getObject();
    // Initial values take effect only at Accept or at a restart.
    dbfieldInitAngle = (JTextField) add(new ControlNumberField(), "dbfieldInitAngle", "panelParameters").setProperty("variable", "initAngle")
        .setProperty("action", "_model._method_for_dbfieldInitAngle_action()").getObject();
    scrollInitAngle = (JSliderDouble) add(new ControlSlider(), "scrollInitAngle", "panelParameters").setProperty("variable", "initAngle")
        .setProperty("minimum", "-180").setProperty("maximum", "180").setProperty("ticks", "7")
        .setProperty("action", "_model._method_for_scrollInitAngle_action()").getObject();
    dbfieldInitVel = (JTextField) add(new ControlNumberField(), "dbfieldInitVel", "panelParameters").setProperty("variable", "initVel")
        .setProperty("action", "_model._method_for_dbfieldInitVel_action()").getObject();
    scrollInitVel = (JSliderDouble) add(new ControlSlider(), "scrollInitVel", "panelParameters").setProperty("variable", "initVel")
        .setProperty("minimum", "-5").setProperty("maximum", "5").setProperty("ticks", "7")
        .setProperty("action", "_model._method_for_scrollInitVel_action()").getObject();
    // Accept checks all six values and restarts if they pass.
    buttonAccept = (JButton) add(new ControlButton(), "buttonAccept", "panelParameters")
        .setProperty("action", "_model._method_for_buttonAccept_action()").getObject();
    // Dark background switch; the handler recomputes the four colours.
    checkboxColor = (JCheckBox) add(new ControlCheckBox(), "checkboxColor", "panelParameters").setProperty("variable", "darkBgrnd")
        .setProperty("action", "_model._method_for_checkboxColor_action()").getObject();
    // Top-level dialogs, built after the main window.
    createDialogs();
  }

  /** The warning dialog and the dialogs opened by the SHOW check boxes and the examples check box. */
  private void createDialogs() {
    // Shown while warningDialog is true: the model's warn() raises it and ButtonWarning's handler
    // lowers it.
    DialogMessage = (JDialog) add(new ControlDialog(), "DialogMessage", null).setProperty("layout", "flow:center,10,10")
        .setProperty("visible", "warningDialog").setProperty("location", "200,200").setProperty("resizable", "true").getObject();
    // Read-only text showing the model's warning.
    TextWarning = (JTextField) add(new ControlTextField(), "TextWarning", "DialogMessage", "center").setProperty("variable", "%warning%")
        .setProperty("editable", "false").getObject();
    ButtonWarning = (JButton) add(new ControlButton(), "ButtonWarning", "DialogMessage", "south")
        .setProperty("action", "_model._method_for_ButtonWarning_action()").getObject();
    // angle plot left, velocity plot right, the number of periods below both
    DialogGraphs = (JDialog) add(new ControlDialog(), "DialogGraphs", null).setProperty("layout", "border").setProperty("visible", "showGraphs")
        .setProperty("location", "7,430").setProperty("resizable", "true").getObject();
    // Angle plot from 0 to periods across and amin1 to amax1 up.
    PanelGraphs = (PlottingPanel2D) plot("PanelGraphs", "DialogGraphs", "periods", "amin1", "amax1").setProperty("position", "west")
        .setProperty("size", "470,330").setProperty("titleX", "time / drive period").getObject();
    // The drive is added first and the angle last; the steady and natural parts show only when
    // showDecomp is true.
    graphDrive = (InteractiveTrace) trace("graphDrive", "PanelGraphs", "timePlots", "drive", "255,120,0").getObject();
    graphSteady = (InteractiveTrace) trace("graphSteady", "PanelGraphs", "timePlots", "aSteady", "0,150,0").setProperty("visible", "showDecomp").getObject();
    graphNatural = (InteractiveTrace) trace("graphNatural", "PanelGraphs", "timePlots", "aNatural", "magenta").setProperty("visible", "showDecomp").getObject();
    graphAngle = (InteractiveTrace) trace("graphAngle", "PanelGraphs", "timePlots", "adegr", "0,0,160").getObject();
    // Velocity plot from bmin to bmax, the angle range in radians.
    PanelVelocity = (PlottingPanel2D) plot("PanelVelocity", "DialogGraphs", "periods", "bmin", "bmax").setProperty("position", "center")
        .setProperty("titleX", "time / drive period").getObject();
    // the drive in radians, on the scale of the velocity in natural units
    graphDrive2 = (InteractiveTrace) trace("graphDrive2", "PanelVelocity", "timePlots", "driveV", "255,120,0").getObject();
    // Velocity split the same way as the angle.
    graphSteady2 = (InteractiveTrace) trace("graphSteady2", "PanelVelocity", "timePlots", "vSteady", "0,150,0").setProperty("visible", "showDecomp").getObject();
    graphNatural2 = (InteractiveTrace) trace("graphNatural2", "PanelVelocity", "timePlots", "vNatural", "magenta").setProperty("visible", "showDecomp").getObject();
    graphVel = (InteractiveTrace) trace("graphVel", "PanelVelocity", "timePlots", "vel", "200,0,0").getObject();
    // Both periods fields edit the same variable; their handlers recompute only the ranges after
    // check().
    NumberOfPeriods = (JTextField) add(new ControlNumberField(), "NumberOfPeriods", "DialogGraphs", "south").setProperty("variable", "periods")
        .setProperty("action", "_model._method_for_NumberOfPeriods_action()").getObject();
    // Energy dialog, shown while showEnergy is true.
    DialogEnergy = (JDialog) add(new ControlDialog(), "DialogEnergy", null).setProperty("layout", "border").setProperty("visible", "showEnergy")
        .setProperty("location", "250,520").setProperty("resizable", "true").getObject();
    // Energies are divided by the scale energy, so the axis is fixed from 0 to 1.
    PanelEnergy = (PlottingPanel2D) plot("PanelEnergy", "DialogEnergy", "periods", "0", "1").setProperty("position", "center")
        .setProperty("titleX", "time / drive period").getObject();
    // Potential, kinetic and total energy against time, on the same normalised scale.
    graphPotential = (InteractiveTrace) trace("graphPotential", "PanelEnergy", "timePlots", "ePot", "0,0,127").getObject();
    graphKinetic = (InteractiveTrace) trace("graphKinetic", "PanelEnergy", "timePlots", "eKin", "red").getObject();
    graphTotal = (InteractiveTrace) trace("graphTotal", "PanelEnergy", "timePlots", "eTot", "blue").getObject();
    NumberOfPeriodsE = (JTextField) add(new ControlNumberField(), "NumberOfPeriodsE", "DialogEnergy", "south").setProperty("variable", "periods")
        .setProperty("action", "_model._method_for_NumberOfPeriodsE_action()").getObject();
    // well above, phase plane below, each half of the dialog
    DialogPhase = (JDialog) add(new ControlDialog(), "DialogPhase", null).setProperty("layout", "grid:2,1,0,4").setProperty("visible", "showPhase")
        .setProperty("location", "800,0").setProperty("resizable", "true").getObject();
    // Well plot over the angle range; minimumX replaces the 0 that plot() sets.
    PanelWell = (PlottingPanel2D) plot("PanelWell", "DialogPhase", "amax1", "0", "1").setProperty("minimumX", "amin1").getObject();
    // the well of the spring about the current position of the drive, in units of the energy scale
    CurveWell = (InteractivePoligon) add(new ControlAnalyticCurve(), "CurveWell", "PanelWell").setProperty("points", "100").setProperty("min", "amin1")
        .setProperty("max", "amax1").setProperty("variable", "x").setProperty("functionx", "x")
        .setProperty("functiony", "(x-drive)*(x-drive)*pi*pi/(64800*energy)").setProperty("color", "black").getObject();
    // Total energy against angle, drawn over the well. The well's 64800 is 2·180², so its y equals
    // ePot at each x, and the trace touches the well at turning points.
    TraceEnergy = (InteractiveTrace) trace("TraceEnergy", "PanelWell", "adegr", "eTot", "blue").getObject();
    // Vertical line at the drive angle, the bottom of the well, the full height of the plot.
    LineDrive = (InteractiveArrow) add(new ControlArrow(), "LineDrive", "PanelWell").setProperty("x", "drive").setProperty("y", "0")
        .setProperty("sizex", "0").setProperty("sizey", "1").setProperty("style", "SEGMENT").setProperty("color", "255,120,0").getObject();
    // Phase plane with degrees across and radians up, both from the same range, with amin1
    // replacing the 0 from plot().
    PanelPhase = (PlottingPanel2D) plot("PanelPhase", "DialogPhase", "amax1", "bmin", "bmax").setProperty("minimumX", "amin1").getObject();
    // Angle against velocity over the current plot window.
    TracePhase = (InteractiveTrace) trace("TracePhase", "PanelPhase", "adegr", "vel", "red").getObject();
    // the current equilibrium angle (the drive position): the undamped orbit is a circle about it
    LineEquil = (InteractiveArrow) add(new ControlArrow(), "LineEquil", "PanelPhase").setProperty("x", "drive").setProperty("y", "bmin")
        .setProperty("sizex", "0").setProperty("sizey", "%_model._method_for_LineEquil_sizey()%").setProperty("style", "SEGMENT")
        .setProperty("color", "255,120,0").getObject();
    // one dot per drive period
    TracePoincare = (InteractiveTrace) trace("TracePoincare", "PanelPhase", "poincA", "poincB", "black").setProperty("maxpoints", "1000")
        .setProperty("connected", "false").getObject();
    // Examples dialog, shown while showExamples is true.
    DialogExamples = (JDialog) add(new ControlDialog(), "DialogExamples", null).setProperty("layout", "vbox").setProperty("visible", "showExamples")
        .setProperty("location", "610,114").getObject();
    // Heading above the eight example buttons.
    LabelExamples = (JLabel) add(new ControlLabel(), "LabelExamples", "DialogExamples").setProperty("foreground", "blue").getObject();
    // The loop builds each name RadioButtonN together with the action string of the model handler
    // with the same number, so the two stay in step.
    JRadioButton[] r = new JRadioButton[8];
    for (int i = 0; i < 8; i++) {
      r[i] = (JRadioButton) add(new ControlRadioButton(), "RadioButton" + (i + 1), "DialogExamples")
          .setProperty("actionon", "_model._method_for_RadioButton" + (i + 1) + "_actionon()").getObject();
    }
    // The named public fields are filled from the array.
    RadioButton1 = r[0]; RadioButton2 = r[1]; RadioButton3 = r[2]; RadioButton4 = r[3];
    RadioButton5 = r[4]; RadioButton6 = r[5]; RadioButton7 = r[6]; RadioButton8 = r[7];
  }

  /** Unblocks every variable; the base clears the traces. */
  public void reset() {
    // Blocks are dropped before the base reset, so reset values can go out again.
    blocked.clear();
    super.reset();
  }
}
