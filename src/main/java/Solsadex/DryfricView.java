/*
 * Builds the dry-friction oscillator's main window and four dialogs, binds each widget or drawing
 * element to a named variable, and moves values between those variables and the Dryfric model. The
 * constructor links the model and this view, resets the model and builds every element on the
 * event dispatch thread. It then registers a listener for each name in WRITTEN, so later user
 * edits reach read(String), which copies one value into the model. propagateValues() pushes model
 * fields out through put(), which skips names in the blocked set. blockVariable() adds names to
 * that set, while read(String) and reset() remove them.
 */
package Solsadex;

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
 * View of the dry-friction oscillator, built like TorsionView. Variables the elements write are
 * copied to the Dryfric model by read(String); propagateValues() copies the model out, except for
 * the variables blockVariable() has blocked (a number field being typed in) until they are read.
 */
class DryfricView extends EjsControl implements View {
  /**
   * The simulation given to the constructor, also registered as the target "_simulation" for
   * action strings.
   */
  private DryfricSimulation _simulation;
  /**
   * Model taken from the simulation, which read(String) writes into and propagateValues() reads
   * from; the constructor points its _view back at this view.
   */
  private Dryfric _model;

  /**
   * This and the public fields below hold the objects that getObject() returns in createControl()
   * and createDialogs(), so they stay null until those methods have run.
   */
  public Component mainWindow;
  public JPanel panelControl;
  public JLabel labelControl;
  public JButton buttonStartStop;
  public JButton buttonStep;
  public JButton buttonTimer;
  public JButton buttonReset;
  public JLabel labelShow;
  public JCheckBox checkboxGraphs;
  public JCheckBox checkBoxEnergy;
  public JCheckBox checkboxPhase;
  public JLabel labelAnimation;
  /**
   * The bar and scrollAnimation are both bound to delay, so moving the slider also moves the bar.
   */
  public JProgressBarDouble delayValue;
  public JSliderDouble scrollAnimation;
  public JPanel panelDisplay;
  public JLabel labelDisplay;
  public DrawingPanel2D worldDisplay;
  public InteractiveParticle frameSquare;
  public InteractiveParticle limbCircle;
  public InteractiveArrow crossPivotH;
  public InteractiveArrow crossPivotV;
  public InteractiveParticle circlePivot;
  public InteractiveParticle circlePivotC;
  public InteractiveArrow mainRod;
  /**
   * The two ball images have the same size; only ImageBallUp takes its position from plain
   * variables.
   */
  public InteractiveImage ImageBallUp;
  public InteractiveImage ImageBallDw;
  /**
   * Twelve dial tick segments, drawn from the dialX, dialY, dialLengthX and dialLengthY values.
   */
  public ElementSet limbMarks;
  public InteractiveArrow deadMarkL;
  public InteractiveArrow deadMarkR;
  public InteractiveArrow initMark;
  public InteractiveText textZero;
  public InteractiveText Text180;
  public InteractiveText Text90;
  public InteractiveText Text270;
  public InteractiveText TextLeft;
  public InteractiveText TextRight;
  public InteractiveText TextTime;
  /**
   * Thirty-two segments that draw the spring from the xSpr, ySpr, dxSpr and dySpr values.
   */
  public ElementSet SpringSet;
  public InteractiveArrow SpringEnd;
  public JCheckBox checkboxExamples;
  public JPanel panelParameters;
  public JLabel labelParameters;
  public JTextField dbfieldDead;
  public JSliderDouble scrollDead;
  public JCheckBox checkboxFriction;
  public JTextField dbfieldQuality;
  public JSliderDouble scrollQuality;
  public JTextField dbfieldInitAngle;
  public JSliderDouble scrollInitAngle;
  public JTextField dbfieldInitVel;
  public JSliderDouble scrollInitVel;
  public JButton buttonAccept;
  public JCheckBox checkboxColor;
  /**
   * Shown and hidden through warningDialog and closed by ButtonWarning's model action.
   */
  public JDialog DialogMessage;
  public JTextField TextWarning;
  public JButton ButtonWarning;
  public JDialog DialogGraphs;
  /**
   * NumberOfPeriods and NumberOfPeriodsE both edit periods, so a change in either dialog rescales
   * both time plots.
   */
  public JTextField NumberOfPeriods;
  public PlottingPanel2D PanelGraphs;
  /**
   * deadP and deadN mark the dead-zone edges on the angle graph, and deadL/deadR and
   * deadLeft/deadRight mark them on the two phase-dialog panels.
   */
  public InteractiveArrow deadP;
  public InteractiveArrow deadN;
  public InteractiveTrace graphAngle;
  public InteractiveTrace graphVel;
  public JDialog DialogEnergy;
  public PlottingPanel2D PanelEnergy;
  public InteractiveTrace graphPotential;
  public InteractiveTrace graphKinetic;
  public InteractiveTrace graphTotal;
  public JTextField NumberOfPeriodsE;
  public JDialog DialogPhase;
  public PlottingPanel2D PanelWell;
  public InteractiveTrace TraceEnergy;
  public InteractivePoligon CurveWell;
  public InteractiveArrow deadL;
  public InteractiveArrow deadR;
  public PlottingPanel2D PanelPhase;
  public InteractiveTrace TracePhase;
  public InteractiveArrow deadRight;
  public InteractiveArrow deadLeft;
  public JDialog DialogExamples;
  public JLabel LabelExamples;
  public JRadioButton RadioButton1;
  public JRadioButton RadioButton2;
  public JRadioButton RadioButton3;
  public JRadioButton RadioButton4;
  public JRadioButton RadioButton5;
  public JRadioButton RadioButton6;

  /** Variables the view owns for now (blocked by blockVariable(), freed by read(String) or reset()). */
  private final Set<String> blocked = new HashSet<String>();

  /** Variables that elements write. */
  private static final String[] WRITTEN = { "showGraphs", "showEnergy", "showPhase", "showExamples", "delay",
      "dead", "friction", "quality", "initAngle", "initVel", "darkBgrnd", "periods", "warningDialog" };

  /**
   * Order matters here: the model must exist and be a target before any element refers to
   * "_model", and listeners are added only once everything is built.
   */
  public DryfricView(DryfricSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The cast requires the simulation's model to be a Dryfric; any other model type throws
    // ClassCastException here.
    _model = (Dryfric) _simulation.getModel();
    // Back-reference so the model can reach this view.
    _model._view = this;
    // These target names are the prefixes used in every action string, such as
    // "_model._method_for_buttonReset_action()".
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize() and before any element exists, so the first update()
    // sees its starting values.
    _model._resetModel();
    initialize();
    // Simulation updates stay off through the build and the next two update() calls, and are
    // switched back on once all elements exist.
    setUpdateSimulation(false);
    try {
      // Outside a JNLP launch the property is null, the URL constructor throws, and the empty
      // catch leaves the codebase unset.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }
    catch (Exception exc) {}
    // Runs before any element exists; the second update() after the build is the one that reaches
    // the widgets.
    update();
    // Swing components must be built on the event dispatch thread, so createControl() runs
    // directly when already there and otherwise through invokeAndWait.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    }
    else {
      try {
        // invokeAndWait blocks until createControl() has finished, so the menu entries and the
        // second update() below always see the built elements.
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          }
        });
      }
      catch (InvocationTargetException ite) {
        // A failure inside createControl() is only printed, and the constructor goes on, leaving
        // the fields of elements not yet created as null.
        ite.printStackTrace();
      }
      catch (InterruptedException ie) {
        // An interrupted wait is also only printed; construction continues without knowing whether
        // the elements were built.
        ie.printStackTrace();
      }
    }
    // Called after all elements exist, so every element can be offered a menu entry.
    addElementsMenuEntries();
    // The first update() that reaches the built elements and fills them with the model's values.
    update();
    setUpdateSimulation(true);
    // Listeners come last, so building the elements and the two update() calls never route values
    // into read(String); only the names in WRITTEN are copied back to the model.
    for (String name : WRITTEN) addListener(name);
  }

  /**
   * Left empty because every value is copied one variable at a time by read(String).
   */
  public void read() {}

  /** Copies one variable an element wrote into the model and unblocks it. */
  public void read(String _vname) {
    switch (_vname) {
      case "showGraphs": _model.showGraphs = getBoolean(_vname); break;
      case "showEnergy": _model.showEnergy = getBoolean(_vname); break;
      case "showPhase": _model.showPhase = getBoolean(_vname); break;
      case "showExamples": _model.showExamples = getBoolean(_vname); break;
      // delay is an int model field, so it is read with getInt even though its bar and slider are
      // double widgets.
      case "delay": _model.delay = getInt(_vname); break;
      case "dead": _model.dead = getDouble(_vname); break;
      case "friction": _model.friction = getBoolean(_vname); break;
      case "quality": _model.quality = getDouble(_vname); break;
      case "initAngle": _model.initAngle = getDouble(_vname); break;
      case "initVel": _model.initVel = getDouble(_vname); break;
      case "darkBgrnd": _model.darkBgrnd = getBoolean(_vname); break;
      case "periods": _model.periods = getDouble(_vname); break;
      case "warningDialog": _model.warningDialog = getBoolean(_vname); break;
      // Names outside this list return before the remove, so their blocked state is left as it
      // was.
      default: return;
    }
    // Unblocking only after the model holds the new value means the next propagateValues() writes
    // back what the user entered.
    blocked.remove(_vname);
  }

  /**
   * Skipping blocked names keeps a value the user is still typing from being overwritten by the
   * model's older value; primitives are boxed on the way in.
   */
  private void put(String name, Object value) {
    if (!blocked.contains(name)) setValue(name, value);
  }

  /** Copies every variable the view binds out of the model. */
  public void propagateValues() {
    Dryfric m = _model;
    // deadMin is the lower dead-zone edge used by deadN, deadL and deadLeft, while dead is the
    // upper one.
    put("dead", m.dead); put("deadMin", m.deadMin); put("quality", m.quality);
    put("initAngle", m.initAngle); put("initVel", m.initVel); put("periods", m.periods);
    put("friction", m.friction); put("darkBgrnd", m.darkBgrnd); put("delay", m.delay);
    // timePlots is the shared x value of the time traces, and adegr, vel and b feed the angle,
    // velocity and phase traces.
    put("timePlots", m.timePlots); put("adegr", m.adegr); put("vel", m.vel); put("b", m.b);
    // ePot, eKin and eTot feed the energy traces, and energy scales the potential-well curve.
    put("ePot", m.ePot); put("eKin", m.eKin); put("eTot", m.eTot); put("energy", m.energy);
    // These four values set the plot ranges: amin1/amax1 bound the angle axis of three panels, and
    // bmin/bmax bound the phase panel's vertical axis.
    put("amin1", m.amin1); put("amax1", m.amax1); put("bmin", m.bmin); put("bmax", m.bmax);
    put("xMain", m.xMain); put("yMain", m.yMain); put("xLength", m.xLength); put("yLength", m.yLength);
    put("xBall", m.xBall); put("yBall", m.yBall);
    put("markX", m.markX); put("markY", m.markY); put("lengthMarkX", m.lengthMarkX); put("lengthMarkY", m.lengthMarkY);
    put("deadX", m.deadX); put("deadY", m.deadY); put("deadDX", m.deadDX); put("deadDY", m.deadDY);
    put("dialX", m.dialX); put("dialY", m.dialY); put("dialLengthX", m.dialLengthX); put("dialLengthY", m.dialLengthY);
    put("xSpr", m.xSpr); put("ySpr", m.ySpr); put("dxSpr", m.dxSpr); put("dySpr", m.dySpr);
    // str, left and right feed the text elements through "%str%", "%left%" and "%right%", and
    // warning fills TextWarning.
    put("str", m.str); put("left", m.left); put("right", m.right); put("warning", m.warning);
    // These flags drive buttonStep's enabled state and the visibility of TextLeft and TextRight.
    put("stepEnabled", m.stepEnabled); put("showLeft", m.showLeft); put("showRight", m.showRight);
    put("showGraphs", m.showGraphs); put("showEnergy", m.showEnergy); put("showPhase", m.showPhase);
    put("showExamples", m.showExamples); put("warningDialog", m.warningDialog);
    // The color values are bound to element colors, so a background switch repaints through this
    // copy.
    put("colorBack", m.colorBack); put("colorText", m.colorText); put("colorRod", m.colorRod);
    put("colorPivot", m.colorPivot); put("colorLimb", m.colorLimb); put("colorMark", m.colorMark);
    put("colorMarkFill", m.colorMarkFill); put("colorArrow", m.colorArrow); put("colorQuality", m.colorQuality);
  }

  /**
   * Because blocked is a set, blocking a name twice still needs only one read(String) or reset()
   * to free it.
   */
  public void blockVariable(String _vname) { blocked.add(_vname); }

  /** Every element carries the second action updateAfterModelAction(). */
  private ControlElement add(ControlElement element, String name) {
    return addElement(element, name).setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
  }

  /** Builds the elements in dependency order (parents first); runs on the event dispatch thread. */
  private void createControl() {
    // The main frame uses border layout and holds panelControl (west), panelDisplay (center) and
    // panelParameters (east).
    mainWindow = (Component) add(new ControlFrame(), "mainWindow").setProperty("exit", "true").setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "100,15").setProperty("resizable", "true").getObject();
    // The grid spec gives a single column with as many rows as there are children, stacking the
    // controls vertically.
    panelControl = (JPanel) add(new ControlPanel(), "panelControl").setProperty("position", "west").setProperty("parent", "mainWindow").setProperty("layout", "grid:0,1,2,2").getObject();
    labelControl = (JLabel) add(new ControlLabel(), "labelControl").setProperty("parent", "panelControl").setProperty("alignment", "CENTER").getObject();
    buttonStartStop = (JButton) add(new ControlButton(), "buttonStartStop").setProperty("parent", "panelControl").setProperty("action", "_model._method_for_buttonStartStop_action()").getObject();
    // Enabled only while the model's stepEnabled is true.
    buttonStep = (JButton) add(new ControlButton(), "buttonStep").setProperty("parent", "panelControl").setProperty("enabled", "stepEnabled").setProperty("action", "_model._method_for_buttonStep_action()").getObject();
    buttonTimer = (JButton) add(new ControlButton(), "buttonTimer").setProperty("parent", "panelControl").setProperty("action", "_model._method_for_buttonTimer_action()").getObject();
    buttonReset = (JButton) add(new ControlButton(), "buttonReset").setProperty("parent", "panelControl").setProperty("action", "_model._method_for_buttonReset_action()").getObject();
    labelShow = (JLabel) add(new ControlLabel(), "labelShow").setProperty("parent", "panelControl").setProperty("alignment", "CENTER").getObject();
    // Each show checkbox shares its variable with a dialog's visible property, so ticking it opens
    // that dialog and unticking it closes it.
    checkboxGraphs = (JCheckBox) add(new ControlCheckBox(), "checkboxGraphs").setProperty("parent", "panelControl").setProperty("variable", "showGraphs").getObject();
    checkBoxEnergy = (JCheckBox) add(new ControlCheckBox(), "checkBoxEnergy").setProperty("parent", "panelControl").setProperty("variable", "showEnergy").getObject();
    checkboxPhase = (JCheckBox) add(new ControlCheckBox(), "checkboxPhase").setProperty("parent", "panelControl").setProperty("variable", "showPhase").getObject();
    labelAnimation = (JLabel) add(new ControlLabel(), "labelAnimation").setProperty("parent", "panelControl").setProperty("alignment", "CENTER").getObject();
    // Bar and slider share delay and its 0 to 60 ms range.
    delayValue = (JProgressBarDouble) add(new ControlBar(), "delayValue").setProperty("parent", "panelControl").setProperty("variable", "delay").setProperty("minimum", "0").setProperty("maximum", "60").getObject();
    // Only the slider has an action; the bar only displays delay.
    scrollAnimation = (JSliderDouble) add(new ControlSlider(), "scrollAnimation").setProperty("parent", "panelControl").setProperty("variable", "delay").setProperty("minimum", "0").setProperty("maximum", "60").setProperty("action", "_model._method_for_scrollAnimation_action()").getObject();
    panelDisplay = (JPanel) add(new ControlPanel(), "panelDisplay").setProperty("position", "center").setProperty("parent", "mainWindow").setProperty("layout", "border").getObject();
    labelDisplay = (JLabel) add(new ControlLabel(), "labelDisplay").setProperty("position", "north").setProperty("parent", "panelDisplay").setProperty("alignment", "CENTER").getObject();
    // Dial of radius 1; angle 0 points up and positive angles turn clockwise.
    worldDisplay = (DrawingPanel2D) add(new ControlDrawingPanel(), "worldDisplay").setProperty("position", "center").setProperty("parent", "panelDisplay").setProperty("minimumX", "-1.3").setProperty("maximumX", "1.3").setProperty("minimumY", "-1.3").setProperty("maximumY", "1.3").setProperty("square", "true").getObject();
    // The 2.6 by 2.6 square fills the whole -1.3 to 1.3 world as the background.
    frameSquare = (InteractiveParticle) add(new ControlParticle(), "frameSquare").setProperty("parent", "worldDisplay").setProperty("x", "0").setProperty("y", "0").setProperty("sizex", "2.6").setProperty("sizey", "2.6").setProperty("style", "RECTANGLE").setProperty("secondaryColor", "colorText").setProperty("color", "colorBack").getObject();
    // Size 2 gives the dial circle radius 1 around the origin.
    limbCircle = (InteractiveParticle) add(new ControlParticle(), "limbCircle").setProperty("parent", "worldDisplay").setProperty("x", "0").setProperty("y", "0").setProperty("sizex", "2").setProperty("sizey", "2").setProperty("style", "ELLIPSE").setProperty("secondaryColor", "colorLimb").setProperty("color", "colorBack").getObject();
    // Together with crossPivotV this draws a cross of arms 0.4 long, running from -0.2 to +0.2 on
    // each axis.
    crossPivotH = (InteractiveArrow) add(new ControlArrow(), "crossPivotH").setProperty("parent", "worldDisplay").setProperty("x", "-0.2").setProperty("y", "0").setProperty("sizex", "0.4").setProperty("sizey", "0").setProperty("style", "SEGMENT").setProperty("color", "colorPivot").getObject();
    crossPivotV = (InteractiveArrow) add(new ControlArrow(), "crossPivotV").setProperty("parent", "worldDisplay").setProperty("x", "0").setProperty("y", "-0.2").setProperty("sizex", "0").setProperty("sizey", "0.4").setProperty("style", "SEGMENT").setProperty("color", "colorPivot").getObject();
    circlePivot = (InteractiveParticle) add(new ControlParticle(), "circlePivot").setProperty("parent", "worldDisplay").setProperty("x", "0").setProperty("y", "0").setProperty("sizex", "0.12").setProperty("sizey", "0.12").setProperty("style", "ELLIPSE").setProperty("secondaryColor", "colorPivot").setProperty("color", "colorBack").getObject();
    circlePivotC = (InteractiveParticle) add(new ControlParticle(), "circlePivotC").setProperty("parent", "worldDisplay").setProperty("x", "0").setProperty("y", "0").setProperty("sizex", "0.05").setProperty("sizey", "0.05").setProperty("style", "ELLIPSE").setProperty("secondaryColor", "colorRod").setProperty("color", "colorArrow").getObject();
    // The rod starts at (xMain, yMain) and extends by (xLength, yLength), all recomputed by the
    // model.
    mainRod = (InteractiveArrow) add(new ControlArrow(), "mainRod").setProperty("parent", "worldDisplay").setProperty("x", "xMain").setProperty("y", "yMain").setProperty("sizex", "xLength").setProperty("sizey", "yLength").setProperty("style", "ARROW").setProperty("color", "colorRod").setProperty("secondaryColor", "colorArrow").getObject();
    ImageBallUp = (InteractiveImage) add(new ControlImage(), "ImageBallUp").setProperty("parent", "worldDisplay").setProperty("x", "xBall").setProperty("y", "yBall").setProperty("sizex", "0.22").setProperty("sizey", "0.22").getObject();
    // The "%...%" strings make its position come from two model methods instead of bound
    // variables.
    ImageBallDw = (InteractiveImage) add(new ControlImage(), "ImageBallDw").setProperty("parent", "worldDisplay").setProperty("x", "%_model._method_for_ImageBallDw_x()%").setProperty("y", "%_model._method_for_ImageBallDw_y()%").setProperty("sizex", "0.22").setProperty("sizey", "0.22").getObject();
    limbMarks = (ElementSet) add(new ControlArrowSet(), "limbMarks").setProperty("parent", "worldDisplay").setProperty("elementnumber", "12").setProperty("x", "dialX").setProperty("y", "dialY").setProperty("sizex", "dialLengthX").setProperty("sizey", "dialLengthY").setProperty("style", "SEGMENT").setProperty("color", "colorLimb").getObject();
    // Edges of the dead zone on the dial, at -dead and +dead.
    deadMarkL = (InteractiveArrow) add(new ControlArrow(), "deadMarkL").setProperty("parent", "worldDisplay").setProperty("x", "%_model._method_for_deadMarkL_x()%").setProperty("y", "deadY").setProperty("sizex", "%_model._method_for_deadMarkL_sizex()%").setProperty("sizey", "deadDY").setProperty("style", "SEGMENT").setProperty("color", "0,170,0").getObject();
    deadMarkR = (InteractiveArrow) add(new ControlArrow(), "deadMarkR").setProperty("parent", "worldDisplay").setProperty("x", "deadX").setProperty("y", "deadY").setProperty("sizex", "deadDX").setProperty("sizey", "deadDY").setProperty("style", "SEGMENT").setProperty("color", "0,170,0").getObject();
    // Marks the initial angle on the dial, drawn as an arrow from (markX, markY).
    initMark = (InteractiveArrow) add(new ControlArrow(), "initMark").setProperty("parent", "worldDisplay").setProperty("x", "markX").setProperty("y", "markY").setProperty("sizex", "lengthMarkX").setProperty("sizey", "lengthMarkY").setProperty("style", "ARROW").setProperty("color", "colorMark").setProperty("secondaryColor", "colorMarkFill").getObject();
    // textZero shows "180" at the bottom and Text180 shows "0" at the top.
    textZero = (InteractiveText) add(new ControlText(), "textZero").setProperty("parent", "worldDisplay").setProperty("x", "0").setProperty("y", "-1").setProperty("elementposition", "SOUTH").setProperty("color", "colorText").getObject();
    Text180 = (InteractiveText) add(new ControlText(), "Text180").setProperty("parent", "worldDisplay").setProperty("x", "0").setProperty("y", "1").setProperty("elementposition", "NORTH").setProperty("color", "colorText").getObject();
    Text90 = (InteractiveText) add(new ControlText(), "Text90").setProperty("parent", "worldDisplay").setProperty("x", "1").setProperty("y", "0").setProperty("elementposition", "EAST").setProperty("color", "colorText").getObject();
    Text270 = (InteractiveText) add(new ControlText(), "Text270").setProperty("parent", "worldDisplay").setProperty("x", "-1").setProperty("y", "0").setProperty("elementposition", "WEST").setProperty("color", "colorText").getObject();
    // Last turning points on the left and on the right, in the lower corners.
    TextLeft = (InteractiveText) add(new ControlText(), "TextLeft").setProperty("parent", "worldDisplay").setProperty("x", "-1.27").setProperty("y", "-1.27").setProperty("visible", "showLeft").setProperty("text", "%left%").setProperty("elementposition", "NORTH_EAST").setProperty("color", "colorText").getObject();
    TextRight = (InteractiveText) add(new ControlText(), "TextRight").setProperty("parent", "worldDisplay").setProperty("x", "1.27").setProperty("y", "-1.27").setProperty("visible", "showRight").setProperty("text", "%right%").setProperty("elementposition", "NORTH_WEST").setProperty("color", "colorText").getObject();
    // Shows str in the top-left corner.
    TextTime = (InteractiveText) add(new ControlText(), "TextTime").setProperty("parent", "worldDisplay").setProperty("x", "-1.27").setProperty("y", "1.27").setProperty("text", "%str%").setProperty("elementposition", "SOUTH_EAST").setProperty("color", "colorText").getObject();
    SpringSet = (ElementSet) add(new ControlArrowSet(), "SpringSet").setProperty("parent", "worldDisplay").setProperty("elementnumber", "32").setProperty("x", "xSpr").setProperty("y", "ySpr").setProperty("sizex", "dxSpr").setProperty("sizey", "dySpr").setProperty("style", "SEGMENT").setProperty("color", "colorLimb").getObject();
    // Fixed outer end of the spring.
    SpringEnd = (InteractiveArrow) add(new ControlArrow(), "SpringEnd").setProperty("parent", "worldDisplay").setProperty("x", "0").setProperty("y", "0.3").setProperty("sizex", "0").setProperty("sizey", "0.3").setProperty("style", "SEGMENT").setProperty("color", "colorPivot").getObject();
    // Sits below the dial and opens DialogExamples through showExamples.
    checkboxExamples = (JCheckBox) add(new ControlCheckBox(), "checkboxExamples").setProperty("position", "south").setProperty("parent", "panelDisplay").setProperty("variable", "showExamples").setProperty("alignment", "CENTER").getObject();
    panelParameters = (JPanel) add(new ControlPanel(), "panelParameters").setProperty("position", "east").setProperty("parent", "mainWindow").setProperty("layout", "grid:0,1,2,2").getObject();
    labelParameters = (JLabel) add(new ControlLabel(), "labelParameters").setProperty("parent", "panelParameters").setProperty("alignment", "CENTER").getObject();
    // The field and scrollDead are bound to the same variable, dead; the slider limits it to 0 to
    // 30.
    dbfieldDead = (JTextField) add(new ControlNumberField(), "dbfieldDead").setProperty("parent", "panelParameters").setProperty("variable", "dead").setProperty("action", "_model._method_for_dbfieldDead_action()").getObject();
    scrollDead = (JSliderDouble) add(new ControlSlider(), "scrollDead").setProperty("parent", "panelParameters").setProperty("variable", "dead").setProperty("minimum", "0").setProperty("maximum", "30").setProperty("action", "_model._method_for_scrollDead_action()").getObject();
    // friction also sets whether the quality field can be edited and whether the quality slider is
    // enabled.
    checkboxFriction = (JCheckBox) add(new ControlCheckBox(), "checkboxFriction").setProperty("parent", "panelParameters").setProperty("variable", "friction").setProperty("action", "_model._method_for_checkboxFriction_action()").getObject();
    // The quality controls work only while viscous friction is on.
    dbfieldQuality = (JTextField) add(new ControlNumberField(), "dbfieldQuality").setProperty("parent", "panelParameters").setProperty("variable", "quality").setProperty("editable", "friction").setProperty("foreground", "colorQuality").setProperty("action", "_model._method_for_dbfieldQuality_action()").getObject();
    // The slider keeps quality between 0.2 and 100.
    scrollQuality = (JSliderDouble) add(new ControlSlider(), "scrollQuality").setProperty("parent", "panelParameters").setProperty("variable", "quality").setProperty("minimum", "0.2").setProperty("maximum", "100.0").setProperty("enabled", "friction").setProperty("action", "_model._method_for_scrollQuality_action()").getObject();
    dbfieldInitAngle = (JTextField) add(new ControlNumberField(), "dbfieldInitAngle").setProperty("parent", "panelParameters").setProperty("variable", "initAngle").setProperty("action", "_model._method_for_dbfieldInitAngle_action()").getObject();
    // The slider covers a full turn, from -180 to 180 degrees.
    scrollInitAngle = (JSliderDouble) add(new ControlSlider(), "scrollInitAngle").setProperty("parent", "panelParameters").setProperty("variable", "initAngle").setProperty("minimum", "-180.0").setProperty("maximum", "180.0").setProperty("action", "_model._method_for_scrollInitAngle_action()").getObject();
    dbfieldInitVel = (JTextField) add(new ControlNumberField(), "dbfieldInitVel").setProperty("parent", "panelParameters").setProperty("variable", "initVel").setProperty("action", "_model._method_for_dbfieldInitVel_action()").getObject();
    // The slider limits the initial velocity to -5 to 5.
    scrollInitVel = (JSliderDouble) add(new ControlSlider(), "scrollInitVel").setProperty("parent", "panelParameters").setProperty("variable", "initVel").setProperty("minimum", "-5.0").setProperty("maximum", "5.0").setProperty("action", "_model._method_for_scrollInitVel_action()").getObject();
    buttonAccept = (JButton) add(new ControlButton(), "buttonAccept").setProperty("parent", "panelParameters").setProperty("action", "_model._method_for_buttonAccept_action()").getObject();
    checkboxColor = (JCheckBox) add(new ControlCheckBox(), "checkboxColor").setProperty("parent", "panelParameters").setProperty("variable", "darkBgrnd").setProperty("action", "_model._method_for_checkboxColor_action()").getObject();
    // Dialogs have no parent property; this one appears whenever warningDialog is true.
    DialogMessage = (JDialog) add(new ControlDialog(), "DialogMessage").setProperty("layout", "flow:center,10,10").setProperty("visible", "warningDialog").setProperty("location", "200,200").getObject();
    // The "%warning%" binding shows the model's message text, and editable is false so the user
    // cannot change it.
    TextWarning = (JTextField) add(new ControlTextField(), "TextWarning").setProperty("parent", "DialogMessage").setProperty("variable", "%warning%").setProperty("editable", "false").getObject();
    ButtonWarning = (JButton) add(new ControlButton(), "ButtonWarning").setProperty("parent", "DialogMessage").setProperty("action", "_model._method_for_ButtonWarning_action()").getObject();
    // The dialogs are built last, still on the event dispatch thread.
    createDialogs();
  }

  /** The dialogs: graphs vs time, energy, phase diagram and examples. */
  private void createDialogs() {
    // Shown and hidden through showGraphs, opening at 7,402.
    DialogGraphs = (JDialog) add(new ControlDialog(), "DialogGraphs").setProperty("layout", "border").setProperty("visible", "showGraphs").setProperty("location", "7,402").setProperty("resizable", "true").getObject();
    // Editing periods here also sets maximumX of both time plots and the length of deadP and
    // deadN.
    NumberOfPeriods = (JTextField) add(new ControlNumberField(), "NumberOfPeriods").setProperty("position", "south").setProperty("parent", "DialogGraphs").setProperty("variable", "periods").setProperty("action", "_model._method_for_NumberOfPeriods_action()").getObject();
    // The time axis runs from 0 to periods and the angle axis from amin1 to amax1.
    PanelGraphs = (PlottingPanel2D) add(new ControlPlottingPanel(), "PanelGraphs").setProperty("position", "center").setProperty("parent", "DialogGraphs").setProperty("minimumX", "0").setProperty("maximumX", "periods").setProperty("minimumY", "amin1").setProperty("maximumY", "amax1").setProperty("titleX", "time (periods To)").setProperty("gutters", "46,30,10,36").getObject();
    // Edges of the dead zone, +dead and -dead, across the angle graph.
    deadP = (InteractiveArrow) add(new ControlArrow(), "deadP").setProperty("parent", "PanelGraphs").setProperty("x", "0").setProperty("y", "dead").setProperty("sizex", "periods").setProperty("sizey", "0").setProperty("style", "SEGMENT").setProperty("color", "0,170,0").getObject();
    deadN = (InteractiveArrow) add(new ControlArrow(), "deadN").setProperty("parent", "PanelGraphs").setProperty("x", "0").setProperty("y", "deadMin").setProperty("sizex", "periods").setProperty("sizey", "0").setProperty("style", "SEGMENT").setProperty("color", "0,170,0").getObject();
    // With norepeat set, the trace skips points identical to the previous one, so a paused model
    // adds no duplicate points.
    graphAngle = (InteractiveTrace) add(new ControlTrace(), "graphAngle").setProperty("parent", "PanelGraphs").setProperty("x", "timePlots").setProperty("y", "adegr").setProperty("norepeat", "true").setProperty("color", "0,0,127").getObject();
    graphVel = (InteractiveTrace) add(new ControlTrace(), "graphVel").setProperty("parent", "PanelGraphs").setProperty("x", "timePlots").setProperty("y", "vel").setProperty("norepeat", "true").setProperty("color", "200,0,0").getObject();
    DialogEnergy = (JDialog) add(new ControlDialog(), "DialogEnergy").setProperty("layout", "border").setProperty("visible", "showEnergy").setProperty("location", "0,580").setProperty("resizable", "true").getObject();
    // The fixed 0 to 1 vertical range fits energies that the model keeps normalized.
    PanelEnergy = (PlottingPanel2D) add(new ControlPlottingPanel(), "PanelEnergy").setProperty("position", "center").setProperty("parent", "DialogEnergy").setProperty("minimumX", "0").setProperty("maximumX", "periods").setProperty("minimumY", "0").setProperty("maximumY", "1").setProperty("titleX", "time (periods To)").setProperty("gutters", "46,30,10,36").getObject();
    graphPotential = (InteractiveTrace) add(new ControlTrace(), "graphPotential").setProperty("parent", "PanelEnergy").setProperty("x", "timePlots").setProperty("y", "ePot").setProperty("norepeat", "true").setProperty("color", "0,0,127").getObject();
    graphKinetic = (InteractiveTrace) add(new ControlTrace(), "graphKinetic").setProperty("parent", "PanelEnergy").setProperty("x", "timePlots").setProperty("y", "eKin").setProperty("norepeat", "true").setProperty("color", "red").getObject();
    graphTotal = (InteractiveTrace) add(new ControlTrace(), "graphTotal").setProperty("parent", "PanelEnergy").setProperty("x", "timePlots").setProperty("y", "eTot").setProperty("norepeat", "true").setProperty("color", "blue").getObject();
    NumberOfPeriodsE = (JTextField) add(new ControlNumberField(), "NumberOfPeriodsE").setProperty("position", "south").setProperty("parent", "DialogEnergy").setProperty("variable", "periods").setProperty("action", "_model._method_for_NumberOfPeriodsE_action()").getObject();
    // A two-row grid places the potential well above the phase diagram.
    DialogPhase = (JDialog) add(new ControlDialog(), "DialogPhase").setProperty("layout", "grid:2,1,0,4").setProperty("visible", "showPhase").setProperty("location", "600,0").setProperty("resizable", "true").getObject();
    PanelWell = (PlottingPanel2D) add(new ControlPlottingPanel(), "PanelWell").setProperty("parent", "DialogPhase").setProperty("minimumX", "amin1").setProperty("maximumX", "amax1").setProperty("minimumY", "0").setProperty("maximumY", "1").setProperty("titleX", "angle (degr)").getObject();
    // Draws total energy against angle on top of the well curve.
    TraceEnergy = (InteractiveTrace) add(new ControlTrace(), "TraceEnergy").setProperty("parent", "PanelWell").setProperty("x", "adegr").setProperty("y", "eTot").setProperty("norepeat", "true").setProperty("color", "blue").getObject();
    // Potential energy a^2/energy (angle x in degr), normalized like the energy graphs.
    CurveWell = (InteractivePoligon) add(new ControlAnalyticCurve(), "CurveWell").setProperty("parent", "PanelWell").setProperty("points", "100").setProperty("min", "amin1").setProperty("max", "amax1").setProperty("variable", "x").setProperty("functionx", "x").setProperty("functiony", "x*x/energy").setProperty("color", "black").getObject();
    // Vertical lines of height 1, spanning the whole energy range, at the lower and upper
    // dead-zone edges.
    deadL = (InteractiveArrow) add(new ControlArrow(), "deadL").setProperty("parent", "PanelWell").setProperty("x", "deadMin").setProperty("y", "0").setProperty("sizex", "0").setProperty("sizey", "1").setProperty("style", "SEGMENT").setProperty("color", "0,170,0").getObject();
    deadR = (InteractiveArrow) add(new ControlArrow(), "deadR").setProperty("parent", "PanelWell").setProperty("x", "dead").setProperty("y", "0").setProperty("sizex", "0").setProperty("sizey", "1").setProperty("style", "SEGMENT").setProperty("color", "0,170,0").getObject();
    // Plots the second state value b against the angle in degrees.
    PanelPhase = (PlottingPanel2D) add(new ControlPlottingPanel(), "PanelPhase").setProperty("parent", "DialogPhase").setProperty("minimumX", "amin1").setProperty("maximumX", "amax1").setProperty("minimumY", "bmin").setProperty("maximumY", "bmax").setProperty("titleX", "angle (degr)").getObject();
    TracePhase = (InteractiveTrace) add(new ControlTrace(), "TracePhase").setProperty("parent", "PanelPhase").setProperty("x", "adegr").setProperty("y", "b").setProperty("norepeat", "true").setProperty("color", "red").getObject();
    // These lines start at bmin, and their heights come from model methods.
    deadRight = (InteractiveArrow) add(new ControlArrow(), "deadRight").setProperty("parent", "PanelPhase").setProperty("x", "dead").setProperty("y", "bmin").setProperty("sizex", "0").setProperty("sizey", "%_model._method_for_deadRight_sizey()%").setProperty("style", "SEGMENT").setProperty("color", "0,170,0").getObject();
    deadLeft = (InteractiveArrow) add(new ControlArrow(), "deadLeft").setProperty("parent", "PanelPhase").setProperty("x", "deadMin").setProperty("y", "bmin").setProperty("sizex", "0").setProperty("sizey", "%_model._method_for_deadLeft_sizey()%").setProperty("style", "SEGMENT").setProperty("color", "0,170,0").getObject();
    // The vbox layout stacks the label and the six radio buttons.
    DialogExamples = (JDialog) add(new ControlDialog(), "DialogExamples").setProperty("layout", "vbox").setProperty("visible", "showExamples").setProperty("location", "610,114").getObject();
    LabelExamples = (JLabel) add(new ControlLabel(), "LabelExamples").setProperty("parent", "DialogExamples").getObject();
    // Each radio button runs its own model method when it is selected.
    RadioButton1 = (JRadioButton) add(new ControlRadioButton(), "RadioButton1").setProperty("parent", "DialogExamples").setProperty("font", "Dialog,PLAIN,12").setProperty("actionon", "_model._method_for_RadioButton1_actionon()").getObject();
    RadioButton2 = (JRadioButton) add(new ControlRadioButton(), "RadioButton2").setProperty("parent", "DialogExamples").setProperty("font", "Dialog,PLAIN,12").setProperty("actionon", "_model._method_for_RadioButton2_actionon()").getObject();
    RadioButton3 = (JRadioButton) add(new ControlRadioButton(), "RadioButton3").setProperty("parent", "DialogExamples").setProperty("font", "Dialog,PLAIN,12").setProperty("actionon", "_model._method_for_RadioButton3_actionon()").getObject();
    RadioButton4 = (JRadioButton) add(new ControlRadioButton(), "RadioButton4").setProperty("parent", "DialogExamples").setProperty("font", "Dialog,PLAIN,12").setProperty("actionon", "_model._method_for_RadioButton4_actionon()").getObject();
    RadioButton5 = (JRadioButton) add(new ControlRadioButton(), "RadioButton5").setProperty("parent", "DialogExamples").setProperty("font", "Dialog,PLAIN,12").setProperty("actionon", "_model._method_for_RadioButton5_actionon()").getObject();
    RadioButton6 = (JRadioButton) add(new ControlRadioButton(), "RadioButton6").setProperty("parent", "DialogExamples").setProperty("font", "Dialog,PLAIN,12").setProperty("actionon", "_model._method_for_RadioButton6_actionon()").getObject();
  }

  /** Unblocks every variable; the base clears the traces. */
  public void reset() {
    blocked.clear();
    super.reset();
  }
}
