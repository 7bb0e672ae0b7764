/*
 * Connects a Param model to a window of Swing controls, a 2D drawing of a rotating rod on a dial,
 * and several plot dialogs, all built with the EJS control library and tied to the model through
 * variable names. The constructor registers the simulation and model as targets, resets the model,
 * builds every element on the event dispatch thread, and only then adds listeners for the writable
 * variables. Values flow out through propagateValues(), which pushes model fields under their
 * names with setValue. Values flow back through read(String), which copies one named variable into
 * the matching model field. Between the two, blockVariable() and the per-variable flags stop
 * outgoing pushes for a variable until read(String) or reset() clears its block.
 */
package Minonor;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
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
import org.colos.ejs.library.control.swing.ControlTextArea;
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
 * View of the parametric oscillator: builds every element and keeps it in step with the Param model
 * by variable name. The variables that elements write (sliders, fields, check boxes, dialogs) have a
 * flag, a listener and an entry in read(String) and blockVariable(); the others only go out through
 * propagateValues().
 */
class ParamView extends EjsControl implements View {
  /**
   * Kept only to report isPlaying() and isPaused() in propagateValues(); the model itself comes
   * from this simulation's getModel().
   */
  private ParamSimulation _simulation;
  /**
   * The model whose public fields are copied out in propagateValues() and written in read(String);
   * it also holds the methods named in every element's action string.
   */
  private Param _model;
  /**
   * Declared as Component because the frame object is cast from getObject(). This and every public
   * element field below stays null until createControl() or createDialogs() assigns it from the
   * element's getObject().
   */
  public Component mainWindow;
  public JPanel panelControl;
  public JLabel labelControl;
  public JButton buttonStartStop;
  public JButton buttonStep;
  public JButton buttonSkip;
  /**
   * Element fields typed JSliderDouble, JProgressBarDouble, DrawingPanel2D and the Interactive
   * types are the library's own objects, cast from what each control returns.
   */
  public JSliderDouble skipSlider;
  public JButton buttonErase;
  public JButton buttonReset;
  public JLabel labelShow;
  public JCheckBox checkboxGraphs;
  public JCheckBox CheckBoxVelocity;
  public JCheckBox checkBoxEnergy;
  public JCheckBox checkboxPhase;
  /**
   * A bar, not an input; it only shows delay, which scrollAnimation writes.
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
  public InteractiveArrow DriveRod;
  public InteractiveArrow mainRod;
  public InteractiveParticle circlePivot;
  public InteractiveParticle circlePivotC;
  public InteractiveImage ImageBallUp;
  public InteractiveImage ImageBallDw;
  /**
   * Holds the 12 dial segments created in createControl(), positioned by the dialX, dialY,
   * dialLengthX and dialLengthY values.
   */
  public ElementSet limbMarks;
  public InteractiveArrow initMark;
  public InteractiveText textZero;
  public InteractiveText Text180;
  public InteractiveText Text90;
  public InteractiveText Text270;
  public InteractiveText TextLeft;
  public InteractiveText TextRight;
  public InteractiveText TextTime;
  /**
   * Holds the 32 segments of the spring, positioned by xSpr, ySpr, dxSpr and dySpr.
   */
  public ElementSet SpringSet;
  public JCheckBox checkboxExamples;
  public JPanel panelParameters;
  public JLabel labelParameters;
  public JTextField dblFieldDriveAmpl;
  public JSliderDouble scrollDriveAmpl;
  public JButton ButtonInfo;
  public JTextField dblFieldDrivePeriod;
  public JSliderDouble scrollDrivePeriod;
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
   * The warning dialog; its visibility follows warningDialog, which also has a listener, so the
   * dialog's state can flow back to the model.
   */
  public JDialog DialogMessage;
  public JTextField TextWarning;
  public JButton ButtonWarning;
  public JDialog DialogGraphs;
  public PlottingPanel2D PanelGraphs;
  public InteractiveTrace graphAngle;
  public InteractiveTrace graphDrive;
  public JTextField NumberOfPeriods;
  public JDialog DialogVelocity;
  public PlottingPanel2D PanelVelocity;
  public InteractiveTrace graphVel;
  public InteractiveTrace graphDrive2;
  public JDialog DialogEnergy;
  public PlottingPanel2D PanelEnergy;
  public InteractiveTrace graphPotential;
  public InteractiveTrace graphKinetic;
  public InteractiveTrace graphTotal;
  public JTextField NumberOfPeriodsE;
  public JDialog DialogPhase;
  public PlottingPanel2D PanelWell;
  public InteractivePoligon CurveWell;
  public InteractiveTrace TraceEnergy;
  public PlottingPanel2D PanelPhase;
  public InteractiveTrace TracePhase;
  public InteractiveTrace TracePoincare;
  public JDialog DialogExamples;
  public JLabel LabelExamples;
  public JRadioButton RadioButton1;
  public JRadioButton RadioButton2;
  public JRadioButton RadioButton3;
  public JRadioButton RadioButton4;
  public JRadioButton RadioButton5;
  public JRadioButton RadioButton6;
  public JRadioButton RadioButton7;
  public JRadioButton RadioButton8;
  public JRadioButton RadioButton9;
  public JDialog DialogInfo;
  public JTextArea TextArea;
  /** False while the user types a value for that variable, so the model does not overwrite it. */
  private boolean __skip_canBeChanged__ = true, __delay_canBeChanged__ = true, __depth_canBeChanged__ = true,
    __period_canBeChanged__ = true, __friction_canBeChanged__ = true, __quality_canBeChanged__ = true,
    __initAngle_canBeChanged__ = true, __initVel_canBeChanged__ = true, __periods_canBeChanged__ = true,
    __darkBgrnd_canBeChanged__ = true, __showGraphs_canBeChanged__ = true, __showVelocity_canBeChanged__ = true,
    __showEnergy_canBeChanged__ = true, __showPhase_canBeChanged__ = true, __showExamples_canBeChanged__ = true,
    __showInfo_canBeChanged__ = true, __warningDialog_canBeChanged__ = true;

  /** Same order as TorsionView: targets and model reset before the elements, listeners last. */
  public ParamView(ParamSimulation _simulation, String _name, Frame _frame) {
    // The base control is created first; every addTarget, addElement and setValue call below
    // depends on it.
    super(_simulation,_name,_frame);
    // Stored before anything else so propagateValues() can read the play and pause state whenever
    // it runs.
    this._simulation = _simulation;
    // The cast assumes the simulation's model is a Param; any other model fails here with a
    // ClassCastException before any element exists.
    _model = (Param) _simulation.getModel();
    // Gives the model a back-reference to this view before the model is reset or any element is
    // built.
    _model._view = this;
    // The action strings in createControl() and createDialogs() all begin with "_model.", the name
    // registered on the next line, so both targets must be in place before the elements are built.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Resets the model before the first update so the values pushed under the variable names are
    // the reset values, not field defaults.
    _model._resetModel();
    initialize();
    setUpdateSimulation(false);
    // System.getProperty returns null when the program was not started with that property. new URL
    // then throws, the empty catch swallows it, and the user codebase is left unset.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }
    catch(Exception exc) {}
    update();
    // invokeAndWait throws an Error if called on the event dispatch thread itself, so this check
    // picks the direct call in that case.
    if(SwingUtilities.isEventDispatchThread()) {
      createControl();
    }
    else {
      try {
        // invokeAndWait blocks until createControl() returns, so the element fields are set before
        // addElementsMenuEntries() and the second update run.
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          }
        });
      }
      catch(InvocationTargetException ite) {
        ite.printStackTrace();
      }
      catch(InterruptedException ie) {
        ie.printStackTrace();
      }
    }
    // Runs only after createControl() has finished, because it needs the elements to exist.
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Listeners are added last, after updates are switched back on. The seventeen names here are
    // exactly those handled by read(String) and blockVariable(), and each has its own flag.
    addListener("skip");
    addListener("delay");
    addListener("depth");
    addListener("period");
    addListener("friction");
    addListener("quality");
    addListener("initAngle");
    addListener("initVel");
    addListener("periods");
    addListener("darkBgrnd");
    addListener("showGraphs");
    addListener("showVelocity");
    addListener("showEnergy");
    addListener("showPhase");
    addListener("showExamples");
    addListener("showInfo");
    addListener("warningDialog");
  }

  /**
   * Reads nothing in bulk; the model receives element values only one variable at a time through
   * read(String).
   */
  public void read() {}

  /** Copies a variable an element wrote into the model and unblocks it. */
  public void read(String _vname) {
    // The conditions are independent ifs, but the names differ, so at most one matches; an unknown
    // name changes nothing. skip and delay are read with getInt, so a double value from a slider
    // reaches the model as an int. For example, moving scrollAnimation to 30 sets _model.delay to
    // 30 and clears the block on delay.
    if("skip".equals(_vname)) { _model.skip = getInt("skip"); __skip_canBeChanged__ = true; }
    if("delay".equals(_vname)) { _model.delay = getInt("delay"); __delay_canBeChanged__ = true; }
    if("depth".equals(_vname)) { _model.depth = getDouble("depth"); __depth_canBeChanged__ = true; }
    if("period".equals(_vname)) { _model.period = getDouble("period"); __period_canBeChanged__ = true; }
    // Boolean variables come from check boxes and dialog visibility; each is stored in the model
    // and then unblocked, like the numbers above.
    if("friction".equals(_vname)) { _model.friction = getBoolean("friction"); __friction_canBeChanged__ = true; }
    if("quality".equals(_vname)) { _model.quality = getDouble("quality"); __quality_canBeChanged__ = true; }
    if("initAngle".equals(_vname)) { _model.initAngle = getDouble("initAngle"); __initAngle_canBeChanged__ = true; }
    if("initVel".equals(_vname)) { _model.initVel = getDouble("initVel"); __initVel_canBeChanged__ = true; }
    // periods is written by two fields, NumberOfPeriods and NumberOfPeriodsE, and both land in
    // this one model field.
    if("periods".equals(_vname)) { _model.periods = getDouble("periods"); __periods_canBeChanged__ = true; }
    if("darkBgrnd".equals(_vname)) { _model.darkBgrnd = getBoolean("darkBgrnd"); __darkBgrnd_canBeChanged__ = true; }
    if("showGraphs".equals(_vname)) { _model.showGraphs = getBoolean("showGraphs"); __showGraphs_canBeChanged__ = true; }
    if("showVelocity".equals(_vname)) { _model.showVelocity = getBoolean("showVelocity"); __showVelocity_canBeChanged__ = true; }
    if("showEnergy".equals(_vname)) { _model.showEnergy = getBoolean("showEnergy"); __showEnergy_canBeChanged__ = true; }
    if("showPhase".equals(_vname)) { _model.showPhase = getBoolean("showPhase"); __showPhase_canBeChanged__ = true; }
    if("showExamples".equals(_vname)) { _model.showExamples = getBoolean("showExamples"); __showExamples_canBeChanged__ = true; }
    if("showInfo".equals(_vname)) { _model.showInfo = getBoolean("showInfo"); __showInfo_canBeChanged__ = true; }
    if("warningDialog".equals(_vname)) { _model.warningDialog = getBoolean("warningDialog"); __warningDialog_canBeChanged__ = true; }
  }

  /** Copies the model out; a blocked variable keeps the value being typed. */
  public void propagateValues() {
    // Play and pause state comes from the simulation, not the model, and has no flag, so it is
    // pushed on every call.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each writable variable is pushed only while its flag is true. While a user is typing a depth
    // of 40 into dblFieldDriveAmpl, depth stays blocked and the model's older value is not pushed
    // over the text. Once read("depth") stores 40, the flag is true again and the next push sends
    // 40 back unchanged.
    if(__skip_canBeChanged__) setValue("skip",_model.skip);
    if(__delay_canBeChanged__) setValue("delay",_model.delay);
    if(__depth_canBeChanged__) setValue("depth",_model.depth);
    if(__period_canBeChanged__) setValue("period",_model.period);
    if(__friction_canBeChanged__) setValue("friction",_model.friction);
    if(__quality_canBeChanged__) setValue("quality",_model.quality);
    if(__initAngle_canBeChanged__) setValue("initAngle",_model.initAngle);
    if(__initVel_canBeChanged__) setValue("initVel",_model.initVel);
    if(__periods_canBeChanged__) setValue("periods",_model.periods);
    if(__darkBgrnd_canBeChanged__) setValue("darkBgrnd",_model.darkBgrnd);
    if(__showGraphs_canBeChanged__) setValue("showGraphs",_model.showGraphs);
    if(__showVelocity_canBeChanged__) setValue("showVelocity",_model.showVelocity);
    if(__showEnergy_canBeChanged__) setValue("showEnergy",_model.showEnergy);
    if(__showPhase_canBeChanged__) setValue("showPhase",_model.showPhase);
    if(__showExamples_canBeChanged__) setValue("showExamples",_model.showExamples);
    if(__showInfo_canBeChanged__) setValue("showInfo",_model.showInfo);
    if(__warningDialog_canBeChanged__) setValue("warningDialog",_model.warningDialog);
    // From here on, nothing has a flag; no element writes these names back. They are pushed
    // unconditionally on every call.
    setValue("stepEnabled",_model.stepEnabled);
    // Texts shown through %name% properties: the skip button label, the time text, the two corner
    // texts, the warning and the info area.
    setValue("skipText",_model.skipText);
    setValue("str",_model.str);
    setValue("left",_model.left);
    setValue("right",_model.right);
    setValue("warning",_model.warning);
    setValue("info",_model.info);
    // Each call supplies one new point for the traces. timePlots is the shared x value, and adegr,
    // b, drive, drive2, ePot, eKin and eTot are the y values of the plot dialogs.
    setValue("timePlots",_model.timePlots);
    setValue("tMax",_model.tMax);
    setValue("adegr",_model.adegr);
    setValue("b",_model.b);
    setValue("drive",_model.drive);
    setValue("drive2",_model.drive2);
    setValue("ePot",_model.ePot);
    setValue("eKin",_model.eKin);
    setValue("eTot",_model.eTot);
    // The Poincaré point is pushed on every call like the others, so the trace's dots appear
    // wherever these two values change.
    setValue("xPoinc",_model.xPoinc);
    setValue("yPoinc",_model.yPoinc);
    // Axis limits used by the plotting panels and by the well curve's formula, so a change in the
    // model rescales those panels.
    setValue("amax1",_model.amax1);
    setValue("amin1",_model.amin1);
    setValue("bmax",_model.bmax);
    setValue("bmin",_model.bmin);
    setValue("points",_model.points);
    // Geometry of the drawing: ball positions, the drive segment, the rod and the start mark, all
    // in world units of the ±1.3 display.
    setValue("xBall",_model.xBall);
    setValue("yBall",_model.yBall);
    setValue("xBallDw",_model.xBallDw);
    setValue("yBallDw",_model.yBallDw);
    setValue("xDrive",_model.xDrive);
    setValue("yDrive",_model.yDrive);
    setValue("xMain",_model.xMain);
    setValue("yMain",_model.yMain);
    setValue("xLength",_model.xLength);
    setValue("yLength",_model.yLength);
    setValue("markX",_model.markX);
    setValue("markY",_model.markY);
    setValue("lengthMarkX",_model.lengthMarkX);
    setValue("lengthMarkY",_model.lengthMarkY);
    setValue("xSpr",_model.xSpr);
    setValue("ySpr",_model.ySpr);
    setValue("dxSpr",_model.dxSpr);
    setValue("dySpr",_model.dySpr);
    setValue("dialX",_model.dialX);
    setValue("dialY",_model.dialY);
    setValue("dialLengthX",_model.dialLengthX);
    setValue("dialLengthY",_model.dialLengthY);
    // All colors come from the model, so switching darkBgrnd in the model recolors the whole
    // display through these names.
    setValue("colorBack",_model.colorBack);
    setValue("colorText",_model.colorText);
    setValue("colorRod",_model.colorRod);
    setValue("colorPivot",_model.colorPivot);
    setValue("colorLimb",_model.colorLimb);
    setValue("colorMark",_model.colorMark);
    setValue("colorArrow",_model.colorArrow);
    setValue("colorDrive",_model.colorDrive);
    setValue("colorQuality",_model.colorQuality);
  }

  /**
   * Clears the flag for one of the seventeen writable names; any other name is ignored. The flag
   * stays false until read(String) for the same name, or reset(), sets it back to true.
   */
  public void blockVariable(String _vname) {
    if("skip".equals(_vname)) __skip_canBeChanged__ = false;
    if("delay".equals(_vname)) __delay_canBeChanged__ = false;
    if("depth".equals(_vname)) __depth_canBeChanged__ = false;
    if("period".equals(_vname)) __period_canBeChanged__ = false;
    if("friction".equals(_vname)) __friction_canBeChanged__ = false;
    if("quality".equals(_vname)) __quality_canBeChanged__ = false;
    if("initAngle".equals(_vname)) __initAngle_canBeChanged__ = false;
    if("initVel".equals(_vname)) __initVel_canBeChanged__ = false;
    if("periods".equals(_vname)) __periods_canBeChanged__ = false;
    if("darkBgrnd".equals(_vname)) __darkBgrnd_canBeChanged__ = false;
    if("showGraphs".equals(_vname)) __showGraphs_canBeChanged__ = false;
    if("showVelocity".equals(_vname)) __showVelocity_canBeChanged__ = false;
    if("showEnergy".equals(_vname)) __showEnergy_canBeChanged__ = false;
    if("showPhase".equals(_vname)) __showPhase_canBeChanged__ = false;
    if("showExamples".equals(_vname)) __showExamples_canBeChanged__ = false;
    if("showInfo".equals(_vname)) __showInfo_canBeChanged__ = false;
    if("warningDialog".equals(_vname)) __warningDialog_canBeChanged__ = false;
  }

  /** Adds an element with the second action every element carries, under its parent (null: none). */
  private ControlElement add(ControlElement element, String name, String parent) { return add(element,name,parent,null); }

  /** The same at a position of a border layout, set before the parent so the child lands there. */
  private ControlElement add(ControlElement element, String name, String parent, String position) {
    // Every element gets "updateAfterModelAction()" as its second action, so whichever element
    // acts, that update follows its own action.
    addElement(element,name).setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position",position);
    // A null parent is used for the top-level frame and for the dialogs. The element itself is
    // returned either way so callers can go on chaining setProperty and getObject.
    return parent==null ? element : element.setProperty("parent",parent);
  }

  /**
   * Builds the elements, containers before their children; drawing elements are painted in the
   * order added. Texts, sizes, tooltips, formats, titles and images come from setViewLocale().
   */
  private void createControl() {
    // The top-level frame has no parent and a border layout; panelControl, panelDisplay and
    // panelParameters fill its west, center and east regions.
    mainWindow = (Component) add(new ControlFrame(),"mainWindow",null).setProperty("exit","true").setProperty("layout","border").setProperty("location","100,15").setProperty("resizable","true").setProperty("visible","true").getObject();
    // The children of this grid panel appear in the order they are added below, from labelControl
    // to scrollAnimation.
    panelControl = (JPanel) add(new ControlPanel(),"panelControl","mainWindow","west").setProperty("layout","grid:0,1,2,2").setProperty("border","1,1,1,1").getObject();
    labelControl = (JLabel) add(new ControlLabel(),"labelControl","panelControl").setProperty("alignment","CENTER").getObject();
    buttonStartStop = (JButton) add(new ControlButton(),"buttonStartStop","panelControl").setProperty("action","_model._method_for_buttonStartStop_action()").getObject();
    // Enabled state follows stepEnabled, which the model sets and propagateValues() pushes every
    // time.
    buttonStep = (JButton) add(new ControlButton(),"buttonStep","panelControl").setProperty("enabled","stepEnabled").setProperty("action","_model._method_for_buttonStep_action()").getObject();
    // The button shows the number of periods chosen on skipSlider.
    buttonSkip = (JButton) add(new ControlButton(),"buttonSkip","panelControl").setProperty("text","%skipText%").setProperty("action","_model._method_for_buttonSkip_action()").getObject();
    // skip ranges from 1 to 100 and is read back as an int in read(String).
    skipSlider = (JSliderDouble) add(new ControlSlider(),"skipSlider","panelControl").setProperty("variable","skip").setProperty("minimum","1").setProperty("maximum","100").setProperty("action","_model._method_for_skipSlider_action()").getObject();
    buttonErase = (JButton) add(new ControlButton(),"buttonErase","panelControl").setProperty("action","_model._method_for_buttonErase_action()").getObject();
    buttonReset = (JButton) add(new ControlButton(),"buttonReset","panelControl").setProperty("action","_model._method_for_buttonReset_action()").getObject();
    labelShow = (JLabel) add(new ControlLabel(),"labelShow","panelControl").setProperty("alignment","CENTER").getObject();
    // These four boxes write the show variables that are the visible properties of the four plot
    // dialogs, so ticking one opens its dialog with no action method involved.
    checkboxGraphs = (JCheckBox) add(new ControlCheckBox(),"checkboxGraphs","panelControl").setProperty("variable","showGraphs").getObject();
    CheckBoxVelocity = (JCheckBox) add(new ControlCheckBox(),"CheckBoxVelocity","panelControl").setProperty("variable","showVelocity").getObject();
    checkBoxEnergy = (JCheckBox) add(new ControlCheckBox(),"checkBoxEnergy","panelControl").setProperty("variable","showEnergy").getObject();
    checkboxPhase = (JCheckBox) add(new ControlCheckBox(),"checkboxPhase","panelControl").setProperty("variable","showPhase").getObject();
    // The bar and the slider share delay and its 0 to 60 ms range.
    delayValue = (JProgressBarDouble) add(new ControlBar(),"delayValue","panelControl").setProperty("variable","delay").setProperty("minimum","0").setProperty("maximum","60").getObject();
    // Moving the slider updates delay through the listener and also runs the model's slider
    // method.
    scrollAnimation = (JSliderDouble) add(new ControlSlider(),"scrollAnimation","panelControl").setProperty("variable","delay").setProperty("minimum","0").setProperty("maximum","60").setProperty("ticks","7").setProperty("action","_model._method_for_scrollAnimation_action()").getObject();
    panelDisplay = (JPanel) add(new ControlPanel(),"panelDisplay","mainWindow","center").setProperty("layout","border").setProperty("border","1,1,1,1").getObject();
    labelDisplay = (JLabel) add(new ControlLabel(),"labelDisplay","panelDisplay","north").setProperty("alignment","CENTER").getObject();
    // Both axes run from -1.3 to 1.3 and the panel is kept square, so the limb of radius 1 stays
    // round and the 2.56-wide frame square leaves 0.02 at each edge (1.28 against 1.3).
    worldDisplay = (DrawingPanel2D) add(new ControlDrawingPanel(),"worldDisplay","panelDisplay","center").setProperty("minimumX","-1.3").setProperty("maximumX","1.3").setProperty("minimumY","-1.3").setProperty("maximumY","1.3").setProperty("square","true").setProperty("gutters","1,1,1,1").getObject();
    // The dial (limb radius 1) with its marks and the spiral spring lie under the rod and balls.
    frameSquare = (InteractiveParticle) add(new ControlParticle(),"frameSquare","worldDisplay").setProperty("x","0").setProperty("y","0").setProperty("sizex","2.56").setProperty("sizey","2.56").setProperty("style","RECTANGLE").setProperty("color","colorBack").setProperty("secondaryColor","colorText").getObject();
    // The limb circle's size of 2 gives the dial a radius of 1, the radius the text positions at
    // ±1.02 are measured against.
    limbCircle = (InteractiveParticle) add(new ControlParticle(),"limbCircle","worldDisplay").setProperty("x","0").setProperty("y","0").setProperty("sizex","2").setProperty("sizey","2").setProperty("style","ELLIPSE").setProperty("color","colorBack").setProperty("secondaryColor","colorLimb").getObject();
    limbMarks = (ElementSet) add(new ControlArrowSet(),"limbMarks","worldDisplay").setProperty("elementnumber","12").setProperty("x","dialX").setProperty("y","dialY").setProperty("sizex","dialLengthX").setProperty("sizey","dialLengthY").setProperty("style","SEGMENT").setProperty("color","colorLimb").getObject();
    SpringSet = (ElementSet) add(new ControlArrowSet(),"SpringSet","worldDisplay").setProperty("elementnumber","32").setProperty("x","xSpr").setProperty("y","ySpr").setProperty("sizex","dxSpr").setProperty("sizey","dySpr").setProperty("style","SEGMENT").setProperty("color","colorLimb").getObject();
    // Starting at x = -0.12 with length 0.24, the segment runs from -0.12 to 0.12, centered on the
    // pivot; crossPivotV does the same vertically.
    crossPivotH = (InteractiveArrow) add(new ControlArrow(),"crossPivotH","worldDisplay").setProperty("x","-0.12").setProperty("y","0").setProperty("sizex","0.24").setProperty("sizey","0").setProperty("style","SEGMENT").setProperty("color","colorPivot").getObject();
    crossPivotV = (InteractiveArrow) add(new ControlArrow(),"crossPivotV","worldDisplay").setProperty("x","0").setProperty("y","-0.12").setProperty("sizex","0").setProperty("sizey","0.24").setProperty("style","SEGMENT").setProperty("color","colorPivot").getObject();
    // The rod, its head marking the angle; over it DriveRod joins the balls, so its length shows J(t).
    mainRod = (InteractiveArrow) add(new ControlArrow(),"mainRod","worldDisplay").setProperty("x","xMain").setProperty("y","yMain").setProperty("sizex","xLength").setProperty("sizey","yLength").setProperty("style","ARROW").setProperty("color","colorRod").setProperty("secondaryColor","colorArrow").getObject();
    // Starts at the lower ball's position, the same x and y as ImageBallDw, with xDrive and yDrive
    // as its extent.
    DriveRod = (InteractiveArrow) add(new ControlArrow(),"DriveRod","worldDisplay").setProperty("x","xBallDw").setProperty("y","yBallDw").setProperty("sizex","xDrive").setProperty("sizey","yDrive").setProperty("style","SEGMENT").setProperty("color","colorDrive").getObject();
    // The 0.1 pivot disc is added before the 0.04 center dot, so the dot is drawn on top of it.
    circlePivot = (InteractiveParticle) add(new ControlParticle(),"circlePivot","worldDisplay").setProperty("x","0").setProperty("y","0").setProperty("sizex","0.1").setProperty("sizey","0.1").setProperty("style","ELLIPSE").setProperty("color","colorBack").setProperty("secondaryColor","colorPivot").getObject();
    circlePivotC = (InteractiveParticle) add(new ControlParticle(),"circlePivotC","worldDisplay").setProperty("x","0").setProperty("y","0").setProperty("sizex","0.04").setProperty("sizey","0.04").setProperty("style","ELLIPSE").setProperty("color","colorArrow").setProperty("secondaryColor","colorRod").getObject();
    // Both balls are 0.2 wide and follow model coordinates, so only the model decides where they
    // are drawn.
    ImageBallUp = (InteractiveImage) add(new ControlImage(),"ImageBallUp","worldDisplay").setProperty("x","xBall").setProperty("y","yBall").setProperty("sizex","0.2").setProperty("sizey","0.2").getObject();
    ImageBallDw = (InteractiveImage) add(new ControlImage(),"ImageBallDw","worldDisplay").setProperty("x","xBallDw").setProperty("y","yBallDw").setProperty("sizex","0.2").setProperty("sizey","0.2").getObject();
    // An arrow marking the start position; its origin and extent are pushed by the model as markX,
    // markY, lengthMarkX and lengthMarkY.
    initMark = (InteractiveArrow) add(new ControlArrow(),"initMark","worldDisplay").setProperty("x","markX").setProperty("y","markY").setProperty("sizex","lengthMarkX").setProperty("sizey","lengthMarkY").setProperty("style","ARROW").setProperty("color","colorMark").setProperty("secondaryColor","colorMark").getObject();
    // textZero shows "180" at the bottom and Text180 shows "0" at the top (texts from setViewLocale).
    textZero = (InteractiveText) add(new ControlText(),"textZero","worldDisplay").setProperty("x","0").setProperty("y","-1.02").setProperty("elementposition","SOUTH").setProperty("color","colorText").getObject();
    Text180 = (InteractiveText) add(new ControlText(),"Text180","worldDisplay").setProperty("x","0").setProperty("y","1.02").setProperty("elementposition","NORTH").setProperty("color","colorText").getObject();
    // Like textZero and Text180, placed 0.02 outside the limb of radius 1, with elementposition
    // giving the side the text hangs from.
    Text90 = (InteractiveText) add(new ControlText(),"Text90","worldDisplay").setProperty("x","1.02").setProperty("y","0").setProperty("elementposition","EAST").setProperty("color","colorText").getObject();
    Text270 = (InteractiveText) add(new ControlText(),"Text270","worldDisplay").setProperty("x","-1.02").setProperty("y","0").setProperty("elementposition","WEST").setProperty("color","colorText").getObject();
    // TextLeft, TextRight and TextTime sit at ±1.25, inside the frame square's half-width of 1.28,
    // and show the model's left, right and str texts.
    TextLeft = (InteractiveText) add(new ControlText(),"TextLeft","worldDisplay").setProperty("x","-1.25").setProperty("y","1.25").setProperty("text","%left%").setProperty("elementposition","SOUTH_EAST").setProperty("color","colorText").getObject();
    TextRight = (InteractiveText) add(new ControlText(),"TextRight","worldDisplay").setProperty("x","1.25").setProperty("y","1.25").setProperty("text","%right%").setProperty("elementposition","SOUTH_WEST").setProperty("color","colorText").getObject();
    TextTime = (InteractiveText) add(new ControlText(),"TextTime","worldDisplay").setProperty("x","-1.25").setProperty("y","-1.25").setProperty("text","%str%").setProperty("elementposition","NORTH_EAST").setProperty("color","colorText").getObject();
    // Sits in the south of panelDisplay and writes showExamples, the visible property of
    // DialogExamples.
    checkboxExamples = (JCheckBox) add(new ControlCheckBox(),"checkboxExamples","panelDisplay","south").setProperty("variable","showExamples").setProperty("alignment","CENTER").getObject();
    panelParameters = (JPanel) add(new ControlPanel(),"panelParameters","mainWindow","east").setProperty("layout","grid:0,1,2,2").setProperty("border","1,1,1,1").getObject();
    labelParameters = (JLabel) add(new ControlLabel(),"labelParameters","panelParameters").setProperty("alignment","CENTER").getObject();
    // Field and slider of each parameter share its variable; the slider range is what a typed value must respect.
    dblFieldDriveAmpl = (JTextField) add(new ControlNumberField(),"dblFieldDriveAmpl","panelParameters").setProperty("variable","depth").setProperty("action","_model._method_for_dblFieldDriveAmpl_action()").getObject();
    // depth runs from 0 to 80 on the slider; the field above writes the same variable, and each
    // has its own model action.
    scrollDriveAmpl = (JSliderDouble) add(new ControlSlider(),"scrollDriveAmpl","panelParameters").setProperty("variable","depth").setProperty("minimum","0").setProperty("maximum","80").setProperty("ticks","5").setProperty("action","_model._method_for_scrollDriveAmpl_action()").getObject();
    ButtonInfo = (JButton) add(new ControlButton(),"ButtonInfo","panelParameters").setProperty("action","_model._method_for_ButtonInfo_action()").getObject();
    dblFieldDrivePeriod = (JTextField) add(new ControlNumberField(),"dblFieldDrivePeriod","panelParameters").setProperty("variable","period").setProperty("action","_model._method_for_dblFieldDrivePeriod_action()").getObject();
    // period ranges from 0.2 to 2.2.
    scrollDrivePeriod = (JSliderDouble) add(new ControlSlider(),"scrollDrivePeriod","panelParameters").setProperty("variable","period").setProperty("minimum","0.2").setProperty("maximum","2.2").setProperty("ticks","5").setProperty("action","_model._method_for_scrollDrivePeriod_action()").getObject();
    checkboxFriction = (JCheckBox) add(new ControlCheckBox(),"checkboxFriction","panelParameters").setProperty("variable","friction").setProperty("action","_model._method_for_checkboxFriction_action()").getObject();
    // Editable only while friction is true, and scrollQuality is enabled only then too, so
    // unticking checkboxFriction locks both quality inputs.
    dbfieldQuality = (JTextField) add(new ControlNumberField(),"dbfieldQuality","panelParameters").setProperty("variable","quality").setProperty("editable","friction").setProperty("foreground","colorQuality").setProperty("action","_model._method_for_dbfieldQuality_action()").getObject();
    scrollQuality = (JSliderDouble) add(new ControlSlider(),"scrollQuality","panelParameters").setProperty("variable","quality").setProperty("minimum","0.2").setProperty("maximum","100").setProperty("ticks","7").setProperty("enabled","friction").setProperty("action","_model._method_for_scrollQuality_action()").getObject();
    dbfieldInitAngle = (JTextField) add(new ControlNumberField(),"dbfieldInitAngle","panelParameters").setProperty("variable","initAngle").setProperty("action","_model._method_for_dbfieldInitAngle_action()").getObject();
    // initAngle spans -180 to 180 and initVel spans -5 to 5; each field writes the same variable
    // as the slider below it.
    scrollInitAngle = (JSliderDouble) add(new ControlSlider(),"scrollInitAngle","panelParameters").setProperty("variable","initAngle").setProperty("minimum","-180").setProperty("maximum","180").setProperty("ticks","7").setProperty("action","_model._method_for_scrollInitAngle_action()").getObject();
    dbfieldInitVel = (JTextField) add(new ControlNumberField(),"dbfieldInitVel","panelParameters").setProperty("variable","initVel").setProperty("action","_model._method_for_dbfieldInitVel_action()").getObject();
    scrollInitVel = (JSliderDouble) add(new ControlSlider(),"scrollInitVel","panelParameters").setProperty("variable","initVel").setProperty("minimum","-5").setProperty("maximum","5").setProperty("ticks","7").setProperty("action","_model._method_for_scrollInitVel_action()").getObject();
    buttonAccept = (JButton) add(new ControlButton(),"buttonAccept","panelParameters").setProperty("action","_model._method_for_buttonAccept_action()").getObject();
    // Writes darkBgrnd, and its action runs the model method for this check box; the colors come
    // back only through propagateValues().
    checkboxColor = (JCheckBox) add(new ControlCheckBox(),"checkboxColor","panelParameters").setProperty("variable","darkBgrnd").setProperty("action","_model._method_for_checkboxColor_action()").getObject();
    // Called last so the dialogs are built on the same thread, within the same invokeAndWait call,
    // as the main window.
    createDialogs();
  }

  /** The dialogs have no parent; each one's visibility is bound to its show variable. */
  private void createDialogs() {
    // Shown and hidden by warningDialog; its location is fixed at 200,200 on screen.
    DialogMessage = (JDialog) add(new ControlDialog(),"DialogMessage",null).setProperty("layout","flow:center,10,10").setProperty("visible","warningDialog").setProperty("location","200,200").getObject();
    // The field is not editable, and its %warning% value is the text pushed under warning in
    // propagateValues().
    TextWarning = (JTextField) add(new ControlTextField(),"TextWarning","DialogMessage").setProperty("variable","%warning%").setProperty("editable","false").getObject();
    ButtonWarning = (JButton) add(new ControlButton(),"ButtonWarning","DialogMessage").setProperty("action","_model._method_for_ButtonWarning_action()").getObject();
    // Time graphs run from 0 to tMax = periods of modulation, and wrap when the time reaches it.
    DialogGraphs = (JDialog) add(new ControlDialog(),"DialogGraphs",null).setProperty("layout","border").setProperty("visible","showGraphs").setProperty("location","0,425").setProperty("resizable","true").getObject();
    // The x axis ends at tMax and the y axis spans amin1 to amax1; both limits are pushed from the
    // model, not fixed here.
    PanelGraphs = (PlottingPanel2D) add(new ControlPlottingPanel(),"PanelGraphs","DialogGraphs","center").setProperty("minimumX","0").setProperty("maximumX","tMax").setProperty("minimumY","amin1").setProperty("maximumY","amax1").setProperty("titleX","time, t/To").setProperty("gutters","46,30,10,36").getObject();
    // Each trace adds a point from timePlots and its y variable, capped at the model's points
    // value.
    graphAngle = (InteractiveTrace) add(new ControlTrace(),"graphAngle","PanelGraphs").setProperty("x","timePlots").setProperty("y","adegr").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("color","0,0,127").getObject();
    // The modulation: up while the balls are out, down while they are in.
    graphDrive = (InteractiveTrace) add(new ControlTrace(),"graphDrive","PanelGraphs").setProperty("x","timePlots").setProperty("y","drive").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("color","220,100,0").getObject();
    // Writes periods, the same variable as NumberOfPeriodsE in the energy dialog, so both fields
    // show one value.
    NumberOfPeriods = (JTextField) add(new ControlNumberField(),"NumberOfPeriods","DialogGraphs","south").setProperty("variable","periods").setProperty("action","_model._method_for_NumberOfPeriods_action()").getObject();
    DialogVelocity = (JDialog) add(new ControlDialog(),"DialogVelocity",null).setProperty("layout","border").setProperty("visible","showVelocity").setProperty("location","0,630").setProperty("resizable","true").getObject();
    PanelVelocity = (PlottingPanel2D) add(new ControlPlottingPanel(),"PanelVelocity","DialogVelocity","center").setProperty("minimumX","0").setProperty("maximumX","tMax").setProperty("minimumY","bmin").setProperty("maximumY","bmax").setProperty("titleX","time, t/To").setProperty("gutters","46,30,10,36").getObject();
    graphVel = (InteractiveTrace) add(new ControlTrace(),"graphVel","PanelVelocity").setProperty("x","timePlots").setProperty("y","b").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("color","200,0,0").getObject();
    // Drawn on the velocity panel, whose y range is bmin to bmax, against the same time axis as
    // graphVel.
    graphDrive2 = (InteractiveTrace) add(new ControlTrace(),"graphDrive2","PanelVelocity").setProperty("x","timePlots").setProperty("y","drive2").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("color","220,100,0").getObject();
    DialogEnergy = (JDialog) add(new ControlDialog(),"DialogEnergy",null).setProperty("layout","border").setProperty("visible","showEnergy").setProperty("location","0,815").setProperty("resizable","true").getObject();
    // Energies in units of the energy of an oscillation of amplitude amax1.
    PanelEnergy = (PlottingPanel2D) add(new ControlPlottingPanel(),"PanelEnergy","DialogEnergy","center").setProperty("minimumX","0").setProperty("maximumX","tMax").setProperty("minimumY","0").setProperty("maximumY","1").setProperty("titleX","time, t/To").setProperty("gutters","46,30,10,36").getObject();
    // Potential, kinetic and total energy share one time axis and the fixed range from 0 to 1.
    graphPotential = (InteractiveTrace) add(new ControlTrace(),"graphPotential","PanelEnergy").setProperty("x","timePlots").setProperty("y","ePot").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("color","0,0,127").getObject();
    graphKinetic = (InteractiveTrace) add(new ControlTrace(),"graphKinetic","PanelEnergy").setProperty("x","timePlots").setProperty("y","eKin").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("color","red").getObject();
    graphTotal = (InteractiveTrace) add(new ControlTrace(),"graphTotal","PanelEnergy").setProperty("x","timePlots").setProperty("y","eTot").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("color","blue").getObject();
    NumberOfPeriodsE = (JTextField) add(new ControlNumberField(),"NumberOfPeriodsE","DialogEnergy","south").setProperty("variable","periods").setProperty("action","_model._method_for_NumberOfPeriodsE_action()").getObject();
    // Potential well over phase diagram, one above the other.
    DialogPhase = (JDialog) add(new ControlDialog(),"DialogPhase",null).setProperty("layout","grid:2,1,0,0").setProperty("visible","showPhase").setProperty("location","800,0").setProperty("resizable","true").getObject();
    PanelWell = (PlottingPanel2D) add(new ControlPlottingPanel(),"PanelWell","DialogPhase").setProperty("minimumX","amin1").setProperty("maximumX","amax1").setProperty("minimumY","0").setProperty("maximumY","1").getObject();
    // Plots y = x²/amax1² over 100 points from amin1 to amax1, so the curve reaches 1, the panel's
    // top, at x = amax1. With amax1 = 90 and x = 45, y = 2025/8100 = 0.25.
    CurveWell = (InteractivePoligon) add(new ControlAnalyticCurve(),"CurveWell","PanelWell").setProperty("points","100").setProperty("min","amin1").setProperty("max","amax1").setProperty("variable","x").setProperty("functionx","x").setProperty("functiony","x*x/(amax1*amax1)").setProperty("color","black").getObject();
    // Plots total energy against the angle adegr on the same axes as the well curve.
    TraceEnergy = (InteractiveTrace) add(new ControlTrace(),"TraceEnergy","PanelWell").setProperty("x","adegr").setProperty("y","eTot").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("color","blue").getObject();
    PanelPhase = (PlottingPanel2D) add(new ControlPlottingPanel(),"PanelPhase","DialogPhase").setProperty("minimumX","amin1").setProperty("maximumX","amax1").setProperty("minimumY","bmin").setProperty("maximumY","bmax").getObject();
    // Plots the angle adegr against b, with amin1 to amax1 and bmin to bmax as the panel's limits.
    TracePhase = (InteractiveTrace) add(new ControlTrace(),"TracePhase","PanelPhase").setProperty("x","adegr").setProperty("y","b").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("color","red").getObject();
    // One dot per modulation period: xPoinc and yPoinc change only at the end of a period.
    TracePoincare = (InteractiveTrace) add(new ControlTrace(),"TracePoincare","PanelPhase").setProperty("x","xPoinc").setProperty("y","yPoinc").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("connected","false").setProperty("color","0,0,200").getObject();
    // A vbox layout stacks the label and the nine radio buttons in the order added.
    DialogExamples = (JDialog) add(new ControlDialog(),"DialogExamples",null).setProperty("layout","vbox").setProperty("visible","showExamples").setProperty("location","610,114").getObject();
    LabelExamples = (JLabel) add(new ControlLabel(),"LabelExamples","DialogExamples").getObject();
    // Each button runs its own model method through actionon when it is switched on; nothing is
    // bound to a variable.
    RadioButton1 = (JRadioButton) add(new ControlRadioButton(),"RadioButton1","DialogExamples").setProperty("actionon","_model._method_for_RadioButton1_actionon()").getObject();
    RadioButton2 = (JRadioButton) add(new ControlRadioButton(),"RadioButton2","DialogExamples").setProperty("actionon","_model._method_for_RadioButton2_actionon()").getObject();
    RadioButton3 = (JRadioButton) add(new ControlRadioButton(),"RadioButton3","DialogExamples").setProperty("actionon","_model._method_for_RadioButton3_actionon()").getObject();
    RadioButton4 = (JRadioButton) add(new ControlRadioButton(),"RadioButton4","DialogExamples").setProperty("actionon","_model._method_for_RadioButton4_actionon()").getObject();
    RadioButton5 = (JRadioButton) add(new ControlRadioButton(),"RadioButton5","DialogExamples").setProperty("actionon","_model._method_for_RadioButton5_actionon()").getObject();
    RadioButton6 = (JRadioButton) add(new ControlRadioButton(),"RadioButton6","DialogExamples").setProperty("actionon","_model._method_for_RadioButton6_actionon()").getObject();
    RadioButton7 = (JRadioButton) add(new ControlRadioButton(),"RadioButton7","DialogExamples").setProperty("actionon","_model._method_for_RadioButton7_actionon()").getObject();
    RadioButton8 = (JRadioButton) add(new ControlRadioButton(),"RadioButton8","DialogExamples").setProperty("actionon","_model._method_for_RadioButton8_actionon()").getObject();
    RadioButton9 = (JRadioButton) add(new ControlRadioButton(),"RadioButton9","DialogExamples").setProperty("actionon","_model._method_for_RadioButton9_actionon()").getObject();
    // Shown and hidden by showInfo; the text area inside it is read-only.
    DialogInfo = (JDialog) add(new ControlDialog(),"DialogInfo",null).setProperty("layout","border").setProperty("visible","showInfo").setProperty("location","900,620").setProperty("resizable","true").getObject();
    // Shows %info%, the text pushed from _model.info in propagateValues().
    TextArea = (JTextArea) add(new ControlTextArea(),"TextArea","DialogInfo","center").setProperty("text","%info%").setProperty("editable","false").getObject();
  }

  /** Unblocks every variable, then lets the base clear the traces. */
  public void reset() {
    // A chained assignment: the final true is assigned to each flag in turn, right to left, so
    // every one of the seventeen ends up true.
    __skip_canBeChanged__ = __delay_canBeChanged__ = __depth_canBeChanged__ = __period_canBeChanged__ = true;
    __friction_canBeChanged__ = __quality_canBeChanged__ = __initAngle_canBeChanged__ = __initVel_canBeChanged__ = true;
    __periods_canBeChanged__ = __darkBgrnd_canBeChanged__ = __showGraphs_canBeChanged__ = __showVelocity_canBeChanged__ = true;
    __showEnergy_canBeChanged__ = __showPhase_canBeChanged__ = __showExamples_canBeChanged__ = __showInfo_canBeChanged__ = true;
    __warningDialog_canBeChanged__ = true;
    // The flags are cleared first, so nothing the base class does during its reset finds a
    // variable still blocked.
    super.reset();
  }

}
