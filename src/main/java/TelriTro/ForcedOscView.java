/*
 * Builds the window, the drawing of the torsion oscillator, the plot dialogs and the controls for
 * the ForcedOsc model, and keeps named view variables and the model's public fields in step in
 * both directions. The constructor links view and model, resets the model, creates every element
 * on the event dispatch thread and then registers a listener for each of the eighteen variables an
 * element can edit. Going out, propagateValues() copies model fields into view variables, skipping
 * an editable one while its flag is down. Coming back, read(String) copies one edited variable
 * into the model and raises its flag again. Buttons, sliders and fields name the model's
 * _method_for_... handlers by string, so those strings must match the model's method names
 * exactly.
 */
package TelriTro;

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
 * View of the forced oscillations program, shaped as TorsionView. Texts, sizes, tooltips and
 * formats come from ForcedOscSimulation.setViewLocale(). Variables that elements write are read
 * into the model by read(String); every bound variable is copied out by propagateValues().
 */
class ForcedOscView extends EjsControl implements View {
  /**
   * Kept so propagateValues() can ask whether the run is playing or paused.
   */
  private ForcedOscSimulation _simulation;
  /**
   * The model the simulation owns; read(String) writes its fields and propagateValues() reads
   * them, so every bound name must be a public field there.
   */
  private ForcedOsc _model;
  /**
   * The top frame, held as a plain Component since only the object behind the ControlFrame is
   * stored.
   */
  public Component mainWindow;
  public JPanel panelControl, panelDisplay, panelParameters;
  public JLabel labelControl, labelShow, labelDisplay, labelParameters, LabelExamples;
  public JButton buttonStartStop, buttonStep, buttonSkip, buttonErase, buttonReset, buttonAccept, ButtonWarning;
  public JSliderDouble skipSlider, scrollAnimation, scrollDriveAmpl, scrollDriveFreq, scrollQuality, scrollInitAngle, scrollInitVel;
  public JRadioButton RadioButtonSteady, RadioButtonTrans;
  public JCheckBox CheckBoxDecomp, checkboxGraphs, checkBoxEnergy, checkboxPhase, checkboxExamples, checkboxFriction, checkboxColor;
  public JProgressBarDouble delayValue;
  public DrawingPanel2D worldDisplay;
  public InteractiveParticle frameSquare, limbCircle, circlePivot, circlePivotC;
  /**
   * Each segment or arrow takes a start point (x, y) and a size vector (sizex, sizey), which is
   * why the model keeps both a point and an offset for every rod and mark.
   */
  public InteractiveArrow crossPivotH, crossPivotV, DriveRod, mainRod, initMark, driveMarkR, driveMarkL, LineDrive, LineEquil;
  public InteractiveImage ImageBallUp, ImageBallDw;
  /**
   * Sets of 12 dial ticks and 32 spring segments, filled from the model's parallel arrays.
   */
  public ElementSet limbMarks, SpringSet;
  public InteractiveText textZero, Text180, Text90, Text270, TextLeft, TextRight, TextTime;
  public JTextField dblFieldDriveAmpl, dblFieldDriveFreq, dbfieldQuality, dbfieldInitAngle, dbfieldInitVel, TextWarning, NumberOfPeriods, NumberOfPeriodsE;
  public JDialog DialogMessage, DialogGraphs, DialogEnergy, DialogPhase, DialogExamples;
  public PlottingPanel2D PanelGraphs, PanelVelocity, PanelEnergy, PanelWell, PanelPhase;
  /**
   * ForcedOsc.clearTraces() clears these traces through this view's fields, so each must be
   * assigned in createControl() before the first wrap or erase.
   */
  public InteractiveTrace graphAngle, graphSteady, graphNatural, graphDrive, graphVel, graphSteady2, graphNatural2, graphDrive2;
  /**
   * TracePhase and TracePoincare are cleared only on a full clear, so the phase trajectory and
   * section points outlive a graph wrap.
   */
  public InteractiveTrace graphPotential, graphKinetic, graphTotal, TraceEnergy, TracePhase, TracePoincare;
  public InteractivePoligon CurveWell;
  public JRadioButton RadioButton1, RadioButton2, RadioButton3, RadioButton4, RadioButton5, RadioButton6, RadioButton7, RadioButton8;
  /** False while the user types a new value of that variable (see blockVariable). */
  private boolean __showGraphs_canBeChanged__ = true,
    __showEnergy_canBeChanged__ = true,
    __showPhase_canBeChanged__ = true,
    __showExamples_canBeChanged__ = true,
    __warningDialog_canBeChanged__ = true,
    __delay_canBeChanged__ = true,
    __skip_canBeChanged__ = true,
    __steady_canBeChanged__ = true,
    __trans_canBeChanged__ = true,
    __decomp_canBeChanged__ = true,
    __driveAmpl_canBeChanged__ = true,
    __driveFreq_canBeChanged__ = true,
    __friction_canBeChanged__ = true,
    __quality_canBeChanged__ = true,
    __initAngle_canBeChanged__ = true,
    __initVel_canBeChanged__ = true,
    __darkBgrnd_canBeChanged__ = true,
    __periods_canBeChanged__ = true;

  public ForcedOscView(ForcedOscSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast holds only when the simulation was built around a ForcedOsc.
    _model = (ForcedOsc) _simulation.getModel();
    // Set first, because the model's clearTraces() reaches the traces through _view.
    _model._view = this;
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Fills defaults, dial arrays, colours and the starting state before any element exists; this
    // works because _resetModel() leads only to start(), scales(), derived() and colors(), none of
    // which touches the traces.
    _model._resetModel();
    initialize();
    setUpdateSimulation(false);
    try {
      // When the property is unset, getProperty returns null and new URL(null) throws
      // MalformedURLException, which is dropped, so the codebase is simply left unset outside a
      // launcher.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }
    catch(Exception exc) {}
    update();
    // Swing components must be built on the event dispatch thread; from another thread
    // invokeAndWait blocks until createControl() finishes, so the calls below see the created
    // elements.
    if(SwingUtilities.isEventDispatchThread()) {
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
      catch(InvocationTargetException ite) {
        // A failure inside createControl() is printed and construction goes on, leaving the
        // element fields it did not reach null.
        ite.printStackTrace();
      }
      catch(InterruptedException ie) {
        // On interruption the wait ends, the trace is printed and the constructor continues
        // whether or not createControl() has run.
        ie.printStackTrace();
      }
    }
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Listeners exist only for the eighteen variables that have a flag and a branch in
    // read(String); a variable an element writes must appear in read, propagateValues,
    // blockVariable, reset and this list alike.
    addListener("showGraphs");
    addListener("showEnergy");
    addListener("showPhase");
    addListener("showExamples");
    addListener("warningDialog");
    addListener("delay");
    addListener("skip");
    addListener("steady");
    addListener("trans");
    addListener("decomp");
    addListener("driveAmpl");
    addListener("driveFreq");
    addListener("friction");
    addListener("quality");
    addListener("initAngle");
    addListener("initVel");
    addListener("darkBgrnd");
    addListener("periods");
  }

  /**
   * Bulk reading is not used; each edited variable arrives through read(String).
   */
  public void read() {}

  /**
   * Copies exactly one edited variable into the model and raises its flag, so propagateValues()
   * resumes overwriting it. Names are compared one by one and at most one branch matches; an
   * unknown name changes nothing. Model handlers such as check() read these fields, so they see
   * whatever was last copied in here.
   */
  public void read(String _vname) {
    if("showGraphs".equals(_vname)) { _model.showGraphs = getBoolean("showGraphs"); __showGraphs_canBeChanged__ = true; }
    if("showEnergy".equals(_vname)) { _model.showEnergy = getBoolean("showEnergy"); __showEnergy_canBeChanged__ = true; }
    if("showPhase".equals(_vname)) { _model.showPhase = getBoolean("showPhase"); __showPhase_canBeChanged__ = true; }
    if("showExamples".equals(_vname)) { _model.showExamples = getBoolean("showExamples"); __showExamples_canBeChanged__ = true; }
    if("warningDialog".equals(_vname)) { _model.warningDialog = getBoolean("warningDialog"); __warningDialog_canBeChanged__ = true; }
    // delay and skip are int fields in the model, so these two are fetched with getInt although
    // sliders drive them.
    if("delay".equals(_vname)) { _model.delay = getInt("delay"); __delay_canBeChanged__ = true; }
    if("skip".equals(_vname)) { _model.skip = getInt("skip"); __skip_canBeChanged__ = true; }
    if("steady".equals(_vname)) { _model.steady = getBoolean("steady"); __steady_canBeChanged__ = true; }
    if("trans".equals(_vname)) { _model.trans = getBoolean("trans"); __trans_canBeChanged__ = true; }
    if("decomp".equals(_vname)) { _model.decomp = getBoolean("decomp"); __decomp_canBeChanged__ = true; }
    // No range test here: a typed drive amplitude outside 0..45 reaches the model as typed, and
    // only the field's action, through check(), puts back the last accepted value.
    if("driveAmpl".equals(_vname)) { _model.driveAmpl = getDouble("driveAmpl"); __driveAmpl_canBeChanged__ = true; }
    if("driveFreq".equals(_vname)) { _model.driveFreq = getDouble("driveFreq"); __driveFreq_canBeChanged__ = true; }
    if("friction".equals(_vname)) { _model.friction = getBoolean("friction"); __friction_canBeChanged__ = true; }
    if("quality".equals(_vname)) { _model.quality = getDouble("quality"); __quality_canBeChanged__ = true; }
    if("initAngle".equals(_vname)) { _model.initAngle = getDouble("initAngle"); __initAngle_canBeChanged__ = true; }
    if("initVel".equals(_vname)) { _model.initVel = getDouble("initVel"); __initVel_canBeChanged__ = true; }
    if("darkBgrnd".equals(_vname)) { _model.darkBgrnd = getBoolean("darkBgrnd"); __darkBgrnd_canBeChanged__ = true; }
    if("periods".equals(_vname)) { _model.periods = getDouble("periods"); __periods_canBeChanged__ = true; }
  }

  /**
   * Pushes the whole model state out. The two run-state values come first, each editable variable
   * goes out only while its flag is up, and everything from stepEnabled on goes out
   * unconditionally because no element writes it back.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // With the flag down the view variable keeps the user's pending entry instead of being
    // overwritten each frame by the model's older value.
    if(__showGraphs_canBeChanged__) setValue("showGraphs",_model.showGraphs);
    if(__showEnergy_canBeChanged__) setValue("showEnergy",_model.showEnergy);
    if(__showPhase_canBeChanged__) setValue("showPhase",_model.showPhase);
    if(__showExamples_canBeChanged__) setValue("showExamples",_model.showExamples);
    if(__warningDialog_canBeChanged__) setValue("warningDialog",_model.warningDialog);
    if(__delay_canBeChanged__) setValue("delay",_model.delay);
    if(__skip_canBeChanged__) setValue("skip",_model.skip);
    if(__steady_canBeChanged__) setValue("steady",_model.steady);
    if(__trans_canBeChanged__) setValue("trans",_model.trans);
    if(__decomp_canBeChanged__) setValue("decomp",_model.decomp);
    if(__driveAmpl_canBeChanged__) setValue("driveAmpl",_model.driveAmpl);
    if(__driveFreq_canBeChanged__) setValue("driveFreq",_model.driveFreq);
    if(__friction_canBeChanged__) setValue("friction",_model.friction);
    if(__quality_canBeChanged__) setValue("quality",_model.quality);
    if(__initAngle_canBeChanged__) setValue("initAngle",_model.initAngle);
    if(__initVel_canBeChanged__) setValue("initVel",_model.initVel);
    if(__darkBgrnd_canBeChanged__) setValue("darkBgrnd",_model.darkBgrnd);
    if(__periods_canBeChanged__) setValue("periods",_model.periods);
    // Enables the step button; the start/stop handler sets it false while playing.
    setValue("stepEnabled",_model.stepEnabled);
    setValue("warning",_model.warning);
    setValue("str",_model.str);
    setValue("left",_model.left);
    setValue("right",_model.right);
    // timePlots is the x of every time trace; at each wrap derived() brings it back to zero, and
    // clearTraces(false) empties those traces at the same moment.
    setValue("timePlots",_model.timePlots);
    setValue("adegr",_model.adegr);
    setValue("b",_model.b);
    setValue("aSteady",_model.aSteady);
    setValue("aNat",_model.aNat);
    setValue("bSteady",_model.bSteady);
    setValue("bNat",_model.bNat);
    setValue("drive",_model.drive);
    setValue("driveVel",_model.driveVel);
    setValue("ePot",_model.ePot);
    setValue("eKin",_model.eKin);
    setValue("eTot",_model.eTot);
    setValue("energy",_model.energy);
    // Plot bounds from scales(): angle bounds in degrees and velocity bounds in natural units
    // share one radius r, so r = 0.5 rad gives angle bounds of about ±28.6 and velocity bounds of
    // ±0.5.
    setValue("amax1",_model.amax1);
    setValue("amin1",_model.amin1);
    setValue("bmax",_model.bmax);
    setValue("bmin",_model.bmin);
    // derived() changes these only on whole drive periods, when k is divisible by nSteps, so
    // between those steps the same point is sent again.
    setValue("poincA",_model.poincA);
    setValue("poincB",_model.poincB);
    setValue("xMain",_model.xMain);
    setValue("yMain",_model.yMain);
    setValue("xLength",_model.xLength);
    setValue("yLength",_model.yLength);
    setValue("xBall",_model.xBall);
    setValue("yBall",_model.yBall);
    setValue("xBall2",_model.xBall2);
    setValue("yBall2",_model.yBall2);
    setValue("xDrive",_model.xDrive);
    setValue("yDrive",_model.yDrive);
    setValue("dxDrive",_model.dxDrive);
    setValue("dyDrive",_model.dyDrive);
    setValue("markRX",_model.markRX);
    setValue("markRY",_model.markRY);
    setValue("markRDX",_model.markRDX);
    setValue("markRDY",_model.markRDY);
    setValue("markLX",_model.markLX);
    setValue("markLDX",_model.markLDX);
    setValue("markX",_model.markX);
    setValue("markY",_model.markY);
    setValue("lengthMarkX",_model.lengthMarkX);
    setValue("lengthMarkY",_model.lengthMarkY);
    // _resetModel() and derived() fill these arrays in place; their lengths, 12 and NS = 32, must
    // match the elementnumber values given in createControl().
    setValue("dialX",_model.dialX);
    setValue("dialY",_model.dialY);
    setValue("dialLengthX",_model.dialLengthX);
    setValue("dialLengthY",_model.dialLengthY);
    setValue("xSpr",_model.xSpr);
    setValue("ySpr",_model.ySpr);
    setValue("dxSpr",_model.dxSpr);
    setValue("dySpr",_model.dySpr);
    // Colour objects chosen by colors(), which runs on reset and when the background checkbox is
    // clicked, not on every step.
    setValue("colorBack",_model.colorBack);
    setValue("colorText",_model.colorText);
    setValue("colorRod",_model.colorRod);
    setValue("colorLimb",_model.colorLimb);
    setValue("colorDrive",_model.colorDrive);
    setValue("colorMark",_model.colorMark);
  }

  /**
   * Lowers the flag of one editable variable so propagateValues() stops overwriting it until
   * read(String) or reset() raises it again; names outside the eighteen are ignored.
   */
  public void blockVariable(String _vname) {
    if("showGraphs".equals(_vname)) __showGraphs_canBeChanged__ = false;
    if("showEnergy".equals(_vname)) __showEnergy_canBeChanged__ = false;
    if("showPhase".equals(_vname)) __showPhase_canBeChanged__ = false;
    if("showExamples".equals(_vname)) __showExamples_canBeChanged__ = false;
    if("warningDialog".equals(_vname)) __warningDialog_canBeChanged__ = false;
    if("delay".equals(_vname)) __delay_canBeChanged__ = false;
    if("skip".equals(_vname)) __skip_canBeChanged__ = false;
    if("steady".equals(_vname)) __steady_canBeChanged__ = false;
    if("trans".equals(_vname)) __trans_canBeChanged__ = false;
    if("decomp".equals(_vname)) __decomp_canBeChanged__ = false;
    if("driveAmpl".equals(_vname)) __driveAmpl_canBeChanged__ = false;
    if("driveFreq".equals(_vname)) __driveFreq_canBeChanged__ = false;
    if("friction".equals(_vname)) __friction_canBeChanged__ = false;
    if("quality".equals(_vname)) __quality_canBeChanged__ = false;
    if("initAngle".equals(_vname)) __initAngle_canBeChanged__ = false;
    if("initVel".equals(_vname)) __initVel_canBeChanged__ = false;
    if("darkBgrnd".equals(_vname)) __darkBgrnd_canBeChanged__ = false;
    if("periods".equals(_vname)) __periods_canBeChanged__ = false;
  }

  /** Adds an element with the second action every element carries, in the given parent. */
  private ControlElement add(ControlElement element, String name, String parent) {
    // Shorthand without a position, for children of grid, vbox and flow layouts that place them in
    // the order they are added, and for top-level windows when parent is null.
    return add(element,name,null,parent);
  }

  /** The position is given before the parent, so the child goes where the parent's layout puts it. */
  private ControlElement add(ControlElement element, String name, String position, String parent) {
    ControlElement e = addElement(element,name).setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    if (position != null) e.setProperty("position",position);
    // With parent null the element stays top level, as mainWindow and the five dialogs are added;
    // setProperty returns the element, so either branch yields it.
    return parent == null ? e : e.setProperty("parent",parent);
  }

  /**
   * Builds every element in a fixed order; inside worldDisplay that order decides what paints over
   * what. Most property values name a model variable, such as "xDrive", while numbers such as
   * "-0.12" are constants, and text wrapped in %...% takes its string from the named variable or
   * model method.
   */
  private void createControl() {
    // Border layout with the controls west, the drawing in the centre and the parameters east.
    mainWindow = (Component) add(new ControlFrame(),"mainWindow",null).setProperty("exit","true").setProperty("layout","border").setProperty("location","100,15").setProperty("visible","true").getObject();
    // grid:0,1,2,2 stacks the children in one column, in the order added, with 2-pixel gaps; the
    // parameter panel uses the same layout.
    panelControl = (JPanel) add(new ControlPanel(),"panelControl","west","mainWindow").setProperty("layout","grid:0,1,2,2").getObject();
    labelControl = (JLabel) add(new ControlLabel(),"labelControl","panelControl").setProperty("alignment","CENTER").getObject();
    // The model handler toggles play and pause and then sets stepEnabled, which the step button
    // below binds.
    buttonStartStop = (JButton) add(new ControlButton(),"buttonStartStop","panelControl").setProperty("action","_model._method_for_buttonStartStop_action()").getObject();
    buttonStep = (JButton) add(new ControlButton(),"buttonStep","panelControl").setProperty("enabled","stepEnabled").setProperty("action","_model._method_for_buttonStep_action()").getObject();
    // the button shows the number of periods set on skipSlider
    buttonSkip = (JButton) add(new ControlButton(),"buttonSkip","panelControl").setProperty("text","%_model._method_for_buttonSkip_text()%").setProperty("action","_model._method_for_buttonSkip_action()").getObject();
    // skip ranges 1..50; with driveFreq 0.8 the model has nSteps = ceil(100 / 0.8) = 125, so skip
    // 10 makes the skip button run 1250 steps, ten drive periods, in one action.
    skipSlider = (JSliderDouble) add(new ControlSlider(),"skipSlider","panelControl").setProperty("minimum","1").setProperty("maximum","50").setProperty("variable","skip").getObject();
    // Starts the plotted interval at the current step and clears all traces, phase and Poincare
    // ones included, without restarting the motion.
    buttonErase = (JButton) add(new ControlButton(),"buttonErase","panelControl").setProperty("action","_model._method_for_buttonErase_action()").getObject();
    buttonReset = (JButton) add(new ControlButton(),"buttonReset","panelControl").setProperty("action","_model._method_for_buttonReset_action()").getObject();
    labelShow = (JLabel) add(new ControlLabel(),"labelShow","panelControl").setProperty("alignment","CENTER").getObject();
    // Steady and transient are two bound booleans; each handler sets both, so exactly one is true
    // after a click, and calls restart(), starting on the forced solution or from initAngle and
    // initVel.
    RadioButtonSteady = (JRadioButton) add(new ControlRadioButton(),"RadioButtonSteady","panelControl").setProperty("variable","steady").setProperty("actionon","_model._method_for_RadioButtonSteady_actionon()").getObject();
    RadioButtonTrans = (JRadioButton) add(new ControlRadioButton(),"RadioButtonTrans","panelControl").setProperty("variable","trans").setProperty("actionon","_model._method_for_RadioButtonTrans_actionon()").getObject();
    CheckBoxDecomp = (JCheckBox) add(new ControlCheckBox(),"CheckBoxDecomp","panelControl").setProperty("variable","decomp").getObject();
    checkboxGraphs = (JCheckBox) add(new ControlCheckBox(),"checkboxGraphs","panelControl").setProperty("variable","showGraphs").getObject();
    checkBoxEnergy = (JCheckBox) add(new ControlCheckBox(),"checkBoxEnergy","panelControl").setProperty("variable","showEnergy").getObject();
    checkboxPhase = (JCheckBox) add(new ControlCheckBox(),"checkboxPhase","panelControl").setProperty("variable","showPhase").getObject();
    // The bar and the slider share delay over 0..60, so the bar mirrors the slider; only the
    // slider's action passes the value to setDelay.
    delayValue = (JProgressBarDouble) add(new ControlBar(),"delayValue","panelControl").setProperty("minimum","0").setProperty("maximum","60").setProperty("variable","delay").getObject();
    scrollAnimation = (JSliderDouble) add(new ControlSlider(),"scrollAnimation","panelControl").setProperty("minimum","0").setProperty("maximum","60").setProperty("variable","delay").setProperty("action","_model._method_for_scrollAnimation_action()").getObject();
    panelDisplay = (JPanel) add(new ControlPanel(),"panelDisplay","center","mainWindow").setProperty("layout","border").getObject();
    labelDisplay = (JLabel) add(new ControlLabel(),"labelDisplay","north","panelDisplay").setProperty("alignment","CENTER").getObject();
    // World coordinates span ±1.35 on both axes with a square aspect, which frameSquare's size 2.7
    // fills exactly; the dial of radius 1 and the texts at ±1.3 fit inside.
    worldDisplay = (DrawingPanel2D) add(new ControlDrawingPanel(),"worldDisplay","center","panelDisplay").setProperty("minimumX","-1.35").setProperty("maximumX","1.35").setProperty("minimumY","-1.35").setProperty("maximumY","1.35").setProperty("square","true").getObject();
    // dial, drive rod, rod with balls, marks, texts and the spiral spring, drawn in this order
    frameSquare = (InteractiveParticle) add(new ControlParticle(),"frameSquare","worldDisplay").setProperty("sizex","2.7").setProperty("sizey","2.7").setProperty("style","RECTANGLE").setProperty("color","colorBack").setProperty("secondaryColor","colorText").getObject();
    // Diameter 2 gives radius 1, equal to LIMB in the model, so the dial ticks at radius 1 sit on
    // this circle; its background fill covers the frame inside the dial.
    limbCircle = (InteractiveParticle) add(new ControlParticle(),"limbCircle","worldDisplay").setProperty("sizex","2").setProperty("sizey","2").setProperty("style","ELLIPSE").setProperty("color","colorBack").setProperty("secondaryColor","colorLimb").getObject();
    // Two 0.24 segments centred on the origin form the cross at the pivot.
    crossPivotH = (InteractiveArrow) add(new ControlArrow(),"crossPivotH","worldDisplay").setProperty("x","-0.12").setProperty("sizex","0.24").setProperty("style","SEGMENT").setProperty("color","colorLimb").getObject();
    crossPivotV = (InteractiveArrow) add(new ControlArrow(),"crossPivotV","worldDisplay").setProperty("y","-0.12").setProperty("sizey","0.24").setProperty("style","SEGMENT").setProperty("color","colorLimb").getObject();
    // Runs from radius RO_MAX = 0.42 out to 0.95 along the drive angle, so it starts where the
    // spring's outer end lies.
    DriveRod = (InteractiveArrow) add(new ControlArrow(),"DriveRod","worldDisplay").setProperty("x","xDrive").setProperty("y","yDrive").setProperty("sizex","dxDrive").setProperty("sizey","dyDrive").setProperty("style","ARROW").setProperty("color","colorDrive").setProperty("secondaryColor","colorDrive").getObject();
    // Runs from -0.75 to +0.75 through the pivot along the oscillator angle; at angle 90° it spans
    // x from -0.75 to 0.75 with y = 0.
    mainRod = (InteractiveArrow) add(new ControlArrow(),"mainRod","worldDisplay").setProperty("x","xMain").setProperty("y","yMain").setProperty("sizex","xLength").setProperty("sizey","yLength").setProperty("style","ARROW").setProperty("color","colorRod").setProperty("secondaryColor","colorMark").getObject();
    // Diameter 0.12 gives radius 0.06, equal to RO_MIN, so the spring's inner end touches this
    // ring; the spring is added later and paints over it.
    circlePivot = (InteractiveParticle) add(new ControlParticle(),"circlePivot","worldDisplay").setProperty("sizex","0.12").setProperty("sizey","0.12").setProperty("style","ELLIPSE").setProperty("color","colorBack").setProperty("secondaryColor","colorRod").getObject();
    circlePivotC = (InteractiveParticle) add(new ControlParticle(),"circlePivotC","worldDisplay").setProperty("sizex","0.05").setProperty("sizey","0.05").setProperty("style","ELLIPSE").setProperty("color","colorRod").setProperty("secondaryColor","colorRod").getObject();
    // The two balls sit at ±BALL = ±0.6 along the rod, diametrically opposite each other.
    ImageBallUp = (InteractiveImage) add(new ControlImage(),"ImageBallUp","worldDisplay").setProperty("x","xBall").setProperty("y","yBall").setProperty("sizex","0.22").setProperty("sizey","0.22").getObject();
    ImageBallDw = (InteractiveImage) add(new ControlImage(),"ImageBallDw","worldDisplay").setProperty("x","xBall2").setProperty("y","yBall2").setProperty("sizex","0.22").setProperty("sizey","0.22").getObject();
    // Twelve ticks 30° apart, each pointing 0.08 inward from the dial, from arrays filled once in
    // _resetModel().
    limbMarks = (ElementSet) add(new ControlArrowSet(),"limbMarks","worldDisplay").setProperty("elementnumber","12").setProperty("x","dialX").setProperty("y","dialY").setProperty("sizex","dialLengthX").setProperty("sizey","dialLengthY").setProperty("style","SEGMENT").setProperty("color","colorLimb").getObject();
    // initial angle of the motion, and the extreme angles of the drive rod
    initMark = (InteractiveArrow) add(new ControlArrow(),"initMark","worldDisplay").setProperty("x","markX").setProperty("y","markY").setProperty("sizex","lengthMarkX").setProperty("sizey","lengthMarkY").setProperty("style","ARROW").setProperty("color","colorMark").setProperty("secondaryColor","colorMark").getObject();
    // The right and left drive marks mirror each other about the vertical axis: the left one
    // reuses markRY and markRDY and only negates x and its offset, since the drive swings
    // symmetrically to ±driveAmpl.
    driveMarkR = (InteractiveArrow) add(new ControlArrow(),"driveMarkR","worldDisplay").setProperty("x","markRX").setProperty("y","markRY").setProperty("sizex","markRDX").setProperty("sizey","markRDY").setProperty("style","SEGMENT").setProperty("color","colorDrive").getObject();
    driveMarkL = (InteractiveArrow) add(new ControlArrow(),"driveMarkL","worldDisplay").setProperty("x","markLX").setProperty("y","markRY").setProperty("sizex","markLDX").setProperty("sizey","markRDY").setProperty("style","SEGMENT").setProperty("color","colorDrive").getObject();
    // Four labels just outside the dial at distance 1.02; their text is not set here.
    textZero = (InteractiveText) add(new ControlText(),"textZero","worldDisplay").setProperty("y","-1.02").setProperty("elementposition","SOUTH").setProperty("color","colorText").getObject();
    Text180 = (InteractiveText) add(new ControlText(),"Text180","worldDisplay").setProperty("y","1.02").setProperty("elementposition","NORTH").setProperty("color","colorText").getObject();
    Text90 = (InteractiveText) add(new ControlText(),"Text90","worldDisplay").setProperty("x","1.02").setProperty("elementposition","EAST").setProperty("color","colorText").getObject();
    Text270 = (InteractiveText) add(new ControlText(),"Text270","worldDisplay").setProperty("x","-1.02").setProperty("elementposition","WEST").setProperty("color","colorText").getObject();
    // Steady amplitude and lag strings from start(), or "No steady state" on both sides when
    // friction is off and driveFreq is exactly 1.
    TextLeft = (InteractiveText) add(new ControlText(),"TextLeft","worldDisplay").setProperty("x","-1.3").setProperty("y","1.3").setProperty("text","%left%").setProperty("elementposition","SOUTH_EAST").setProperty("color","colorText").getObject();
    TextRight = (InteractiveText) add(new ControlText(),"TextRight","worldDisplay").setProperty("x","1.3").setProperty("y","1.3").setProperty("text","%right%").setProperty("elementposition","SOUTH_WEST").setProperty("color","colorText").getObject();
    TextTime = (InteractiveText) add(new ControlText(),"TextTime","worldDisplay").setProperty("x","-1.3").setProperty("y","-1.3").setProperty("text","%str%").setProperty("elementposition","NORTH_EAST").setProperty("color","colorText").getObject();
    // elementnumber must equal ForcedOsc.NS (32), the length of xSpr, ySpr, dxSpr and dySpr; the
    // spiral covers TURNS = 2 turns plus the drive angle minus the rod angle.
    SpringSet = (ElementSet) add(new ControlArrowSet(),"SpringSet","worldDisplay").setProperty("elementnumber","32").setProperty("x","xSpr").setProperty("y","ySpr").setProperty("sizex","dxSpr").setProperty("sizey","dySpr").setProperty("style","SEGMENT").setProperty("color","colorLimb").getObject();
    // Sits under the drawing and only opens the examples dialog.
    checkboxExamples = (JCheckBox) add(new ControlCheckBox(),"checkboxExamples","south","panelDisplay").setProperty("variable","showExamples").getObject();
    panelParameters = (JPanel) add(new ControlPanel(),"panelParameters","east","mainWindow").setProperty("layout","grid:0,1,2,2").getObject();
    labelParameters = (JLabel) add(new ControlLabel(),"labelParameters","panelParameters").setProperty("alignment","CENTER").getObject();
    // a typed value is checked against its slider's range by the field's action
    dblFieldDriveAmpl = (JTextField) add(new ControlNumberField(),"dblFieldDriveAmpl","panelParameters").setProperty("variable","driveAmpl").setProperty("action","_model._method_for_dblFieldDriveAmpl_action()").getObject();
    // The slider bounds repeat ForcedOsc.RANGE; if the two differ, check() refuses values the
    // slider offers or accepts values the slider cannot show. Field and slider both call
    // parameter(), which restarts only when drive amplitude, frequency or quality really changed.
    scrollDriveAmpl = (JSliderDouble) add(new ControlSlider(),"scrollDriveAmpl","panelParameters").setProperty("minimum","0").setProperty("maximum","45").setProperty("variable","driveAmpl").setProperty("action","_model._method_for_scrollDriveAmpl_action()").getObject();
    dblFieldDriveFreq = (JTextField) add(new ControlNumberField(),"dblFieldDriveFreq","panelParameters").setProperty("variable","driveFreq").setProperty("action","_model._method_for_dblFieldDriveFreq_action()").getObject();
    scrollDriveFreq = (JSliderDouble) add(new ControlSlider(),"scrollDriveFreq","panelParameters").setProperty("minimum","0.1").setProperty("maximum","3").setProperty("variable","driveFreq").setProperty("action","_model._method_for_scrollDriveFreq_action()").getObject();
    // Toggling friction restarts directly without check(), since a boolean needs no range test.
    checkboxFriction = (JCheckBox) add(new ControlCheckBox(),"checkboxFriction","panelParameters").setProperty("variable","friction").setProperty("action","_model._method_for_checkboxFriction_action()").getObject();
    // Quality can be typed or slid only while friction is on; with friction off the step uses g =
    // 0 and amplitude() and lag() ignore quality.
    dbfieldQuality = (JTextField) add(new ControlNumberField(),"dbfieldQuality","panelParameters").setProperty("variable","quality").setProperty("editable","friction").setProperty("action","_model._method_for_dbfieldQuality_action()").getObject();
    scrollQuality = (JSliderDouble) add(new ControlSlider(),"scrollQuality","panelParameters").setProperty("minimum","0.2").setProperty("maximum","100").setProperty("variable","quality").setProperty("enabled","friction").setProperty("action","_model._method_for_scrollQuality_action()").getObject();
    // Initial angle and velocity are only range-checked here, without a restart; they take effect
    // at the next restart, for example from the accept button or a mode change.
    dbfieldInitAngle = (JTextField) add(new ControlNumberField(),"dbfieldInitAngle","panelParameters").setProperty("variable","initAngle").setProperty("action","_model._method_for_dbfieldInitAngle_action()").getObject();
    scrollInitAngle = (JSliderDouble) add(new ControlSlider(),"scrollInitAngle","panelParameters").setProperty("minimum","-180").setProperty("maximum","180").setProperty("variable","initAngle").setProperty("action","_model._method_for_scrollInitAngle_action()").getObject();
    dbfieldInitVel = (JTextField) add(new ControlNumberField(),"dbfieldInitVel","panelParameters").setProperty("variable","initVel").setProperty("action","_model._method_for_dbfieldInitVel_action()").getObject();
    scrollInitVel = (JSliderDouble) add(new ControlSlider(),"scrollInitVel","panelParameters").setProperty("minimum","-5").setProperty("maximum","5").setProperty("variable","initVel").setProperty("action","_model._method_for_scrollInitVel_action()").getObject();
    // Runs check() then restart() unconditionally, so it applies new initial conditions, which the
    // initial-value fields alone never do.
    buttonAccept = (JButton) add(new ControlButton(),"buttonAccept","panelParameters").setProperty("action","_model._method_for_buttonAccept_action()").getObject();
    // colors() only refreshes the colour fields; the motion carries on.
    checkboxColor = (JCheckBox) add(new ControlCheckBox(),"checkboxColor","panelParameters").setProperty("variable","darkBgrnd").setProperty("action","_model._method_for_checkboxColor_action()").getObject();
    // Shown while warningDialog is true; check() and periodsEntered() set it along with a message,
    // and ButtonWarning clears it.
    DialogMessage = (JDialog) add(new ControlDialog(),"DialogMessage",null).setProperty("layout","flow:center,10,10").setProperty("location","200,200").setProperty("visible","warningDialog").getObject();
    // Read-only display of the model's warning string.
    TextWarning = (JTextField) add(new ControlTextField(),"TextWarning","DialogMessage").setProperty("variable","%warning%").setProperty("editable","false").getObject();
    ButtonWarning = (JButton) add(new ControlButton(),"ButtonWarning","DialogMessage").setProperty("action","_model._method_for_ButtonWarning_action()").getObject();
    // time graphs over "periods" periods of excitation: angle (left) and angular velocity (right)
    DialogGraphs = (JDialog) add(new ControlDialog(),"DialogGraphs",null).setProperty("layout","border").setProperty("location","0,470").setProperty("visible","showGraphs").getObject();
    // Y bounds in degrees come from scales() and x runs from 0 to periods, so a trace that wraps
    // once timePlots exceeds periods fills the panel width.
    PanelGraphs = (PlottingPanel2D) add(new ControlPlottingPanel(),"PanelGraphs","west","DialogGraphs").setProperty("size","470,340").setProperty("minimumX","0").setProperty("maximumX","periods").setProperty("minimumY","amin1").setProperty("maximumY","amax1").setProperty("titleX","\"time / drive period\"").getObject();
    graphAngle = (InteractiveTrace) add(new ControlTrace(),"graphAngle","PanelGraphs").setProperty("x","timePlots").setProperty("y","adegr").setProperty("color","0,0,160").getObject();
    // decomp shows the split of the angle into the forced part aSteady and the rest aNat = adegr -
    // aSteady; an angle of 12° with forced part 10° plots 10 and 2.
    graphSteady = (InteractiveTrace) add(new ControlTrace(),"graphSteady","PanelGraphs").setProperty("x","timePlots").setProperty("y","aSteady").setProperty("visible","decomp").setProperty("color","magenta").getObject();
    graphNatural = (InteractiveTrace) add(new ControlTrace(),"graphNatural","PanelGraphs").setProperty("x","timePlots").setProperty("y","aNat").setProperty("visible","decomp").setProperty("color","orange").getObject();
    graphDrive = (InteractiveTrace) add(new ControlTrace(),"graphDrive","PanelGraphs").setProperty("x","timePlots").setProperty("y","drive").setProperty("color","0,140,0").getObject();
    // Shares x with the angle panel and takes ±r from scales() as its y range.
    PanelVelocity = (PlottingPanel2D) add(new ControlPlottingPanel(),"PanelVelocity","center","DialogGraphs").setProperty("minimumX","0").setProperty("maximumX","periods").setProperty("minimumY","bmin").setProperty("maximumY","bmax").setProperty("titleX","\"time / drive period\"").getObject();
    graphVel = (InteractiveTrace) add(new ControlTrace(),"graphVel","PanelVelocity").setProperty("x","timePlots").setProperty("y","b").setProperty("color","200,0,0").getObject();
    graphSteady2 = (InteractiveTrace) add(new ControlTrace(),"graphSteady2","PanelVelocity").setProperty("x","timePlots").setProperty("y","bSteady").setProperty("visible","decomp").setProperty("color","magenta").getObject();
    graphNatural2 = (InteractiveTrace) add(new ControlTrace(),"graphNatural2","PanelVelocity").setProperty("x","timePlots").setProperty("y","bNat").setProperty("visible","decomp").setProperty("color","orange").getObject();
    // driveVel is the drive angle's rate in the same natural units as b, driveAmpl / DEG *
    // driveFreq * cos(2 pi driveFreq t).
    graphDrive2 = (InteractiveTrace) add(new ControlTrace(),"graphDrive2","PanelVelocity").setProperty("x","timePlots").setProperty("y","driveVel").setProperty("color","0,140,0").getObject();
    // This field and the one under the energy graph both write periods; each action calls
    // periodsEntered(), which restores the last valid count on a value of zero or less and
    // recomputes the scales.
    NumberOfPeriods = (JTextField) add(new ControlNumberField(),"NumberOfPeriods","south","DialogGraphs").setProperty("variable","periods").setProperty("action","_model._method_for_NumberOfPeriods_action()").getObject();
    DialogEnergy = (JDialog) add(new ControlDialog(),"DialogEnergy",null).setProperty("layout","border").setProperty("location","100,560").setProperty("visible","showEnergy").getObject();
    // A fixed y range of 0..1 fits because the model divides each energy by the scale energy from
    // scales().
    PanelEnergy = (PlottingPanel2D) add(new ControlPlottingPanel(),"PanelEnergy","center","DialogEnergy").setProperty("minimumX","0").setProperty("maximumX","periods").setProperty("minimumY","0").setProperty("maximumY","1").setProperty("titleX","\"time / drive period\"").getObject();
    // ePot uses the angle relative to the drive rod, (adegr - drive)^2 / energy, since the
    // spring's outer end turns with the drive.
    graphPotential = (InteractiveTrace) add(new ControlTrace(),"graphPotential","PanelEnergy").setProperty("x","timePlots").setProperty("y","ePot").setProperty("color","0,0,160").getObject();
    graphKinetic = (InteractiveTrace) add(new ControlTrace(),"graphKinetic","PanelEnergy").setProperty("x","timePlots").setProperty("y","eKin").setProperty("color","red").getObject();
    graphTotal = (InteractiveTrace) add(new ControlTrace(),"graphTotal","PanelEnergy").setProperty("x","timePlots").setProperty("y","eTot").setProperty("color","black").getObject();
    NumberOfPeriodsE = (JTextField) add(new ControlNumberField(),"NumberOfPeriodsE","south","DialogEnergy").setProperty("variable","periods").setProperty("action","_model._method_for_NumberOfPeriodsE_action()").getObject();
    // potential well of the spring around the drive rod's angle, and the phase plane
    DialogPhase = (JDialog) add(new ControlDialog(),"DialogPhase",null).setProperty("layout","grid:2,1,0,0").setProperty("location","840,0").setProperty("visible","showPhase").getObject();
    PanelWell = (PlottingPanel2D) add(new ControlPlottingPanel(),"PanelWell","DialogPhase").setProperty("minimumX","amin1").setProperty("maximumX","amax1").setProperty("minimumY","0").setProperty("maximumY","1").getObject();
    // Same expression as ePot, evaluated at 200 angles across amin1..amax1, so the well shifts
    // sideways with drive; TraceEnergy's point (adegr, eTot) never lies below it, since eTot =
    // ePot + eKin and eKin is a square over a positive energy.
    CurveWell = (InteractivePoligon) add(new ControlAnalyticCurve(),"CurveWell","PanelWell").setProperty("points","200").setProperty("min","amin1").setProperty("max","amax1").setProperty("variable","x").setProperty("functionx","x").setProperty("functiony","(x-drive)*(x-drive)/energy").setProperty("color","black").getObject();
    TraceEnergy = (InteractiveTrace) add(new ControlTrace(),"TraceEnergy","PanelWell").setProperty("x","adegr").setProperty("y","eTot").setProperty("color","blue").getObject();
    // A vertical segment of height 1 at the drive angle marks the bottom of the well.
    LineDrive = (InteractiveArrow) add(new ControlArrow(),"LineDrive","PanelWell").setProperty("x","drive").setProperty("sizey","1").setProperty("style","SEGMENT").setProperty("color","0,140,0").getObject();
    PanelPhase = (PlottingPanel2D) add(new ControlPlottingPanel(),"PanelPhase","DialogPhase").setProperty("minimumX","amin1").setProperty("maximumX","amax1").setProperty("minimumY","bmin").setProperty("maximumY","bmax").getObject();
    // Keeps at most 5000 points.
    TracePhase = (InteractiveTrace) add(new ControlTrace(),"TracePhase","PanelPhase").setProperty("x","adegr").setProperty("y","b").setProperty("maxpoints","5000").setProperty("color","red").getObject();
    // Starts at bmin and is bmax - bmin tall, spanning the whole velocity range at the drive
    // angle; with bmax = 0.5 it is 1.0 tall.
    LineEquil = (InteractiveArrow) add(new ControlArrow(),"LineEquil","PanelPhase").setProperty("x","drive").setProperty("y","bmin").setProperty("sizey","%_model._method_for_LineEquil_sizey()%").setProperty("style","SEGMENT").setProperty("color","0,140,0").getObject();
    // one point per drive period
    TracePoincare = (InteractiveTrace) add(new ControlTrace(),"TracePoincare","PanelPhase").setProperty("x","poincA").setProperty("y","poincB").setProperty("maxpoints","2000").setProperty("norepeat","true").setProperty("connected","false").setProperty("color","blue").getObject();
    // vbox stacks the eight example buttons.
    DialogExamples = (JDialog) add(new ControlDialog(),"DialogExamples",null).setProperty("layout","vbox").setProperty("location","840,610").setProperty("visible","showExamples").getObject();
    LabelExamples = (JLabel) add(new ControlLabel(),"LabelExamples","DialogExamples").getObject();
    // Each button calls example(), which sets every drive and friction parameter, zeroes the
    // initial conditions, picks the mode and period count and restarts. Here 20° at 0.5 with Q 5
    // gives steady amplitude 20 / hypot(0.75, 0.1) ≈ 26.4° and lag atan2(0.1, 0.75) ≈ 7.6°.
    RadioButton1 = (JRadioButton) add(new ControlRadioButton(),"RadioButton1","DialogExamples").setProperty("actionon","_model._method_for_RadioButton1_actionon()").getObject();
    // Above resonance, 1.6 with Q 5 gives hypot(-1.56, 0.32) ≈ 1.59, so amplitude ≈ 12.6° and lag
    // ≈ 168.4°, nearly opposite the drive.
    RadioButton2 = (JRadioButton) add(new ControlRadioButton(),"RadioButton2","DialogExamples").setProperty("actionon","_model._method_for_RadioButton2_actionon()").getObject();
    // At resonance with Q 5 the amplitude is 10 / (1 / 5) = 50° and the lag is exactly 90°.
    RadioButton3 = (JRadioButton) add(new ControlRadioButton(),"RadioButton3","DialogExamples").setProperty("actionon","_model._method_for_RadioButton3_actionon()").getObject();
    RadioButton4 = (JRadioButton) add(new ControlRadioButton(),"RadioButton4","DialogExamples").setProperty("actionon","_model._method_for_RadioButton4_actionon()").getObject();
    // No friction at driveFreq exactly 1 selects the secular case, so the labels read "No steady
    // state" and the forced part grows in proportion to time.
    RadioButton5 = (JRadioButton) add(new ControlRadioButton(),"RadioButton5","DialogExamples").setProperty("actionon","_model._method_for_RadioButton5_actionon()").getObject();
    // 5° at 0.9 with Q 40: hypot(0.19, 0.0225) ≈ 0.191, so amplitude ≈ 26.1° and lag ≈ 6.8°.
    RadioButton6 = (JRadioButton) add(new ControlRadioButton(),"RadioButton6","DialogExamples").setProperty("actionon","_model._method_for_RadioButton6_actionon()").getObject();
    // The same drive without friction gives amplitude 5 / 0.19 ≈ 26.3° and lag atan2(0, 0.19) = 0.
    RadioButton7 = (JRadioButton) add(new ControlRadioButton(),"RadioButton7","DialogExamples").setProperty("actionon","_model._method_for_RadioButton7_actionon()").getObject();
    // At 0.2 the model uses nSteps = ceil(100 / 0.2) = 500 steps per drive period over the 3
    // periods shown.
    RadioButton8 = (JRadioButton) add(new ControlRadioButton(),"RadioButton8","DialogExamples").setProperty("actionon","_model._method_for_RadioButton8_actionon()").getObject();
  }

  /**
   * Raises every flag before the base reset, so afterwards propagateValues() again sends every
   * editable variable, including one left blocked by an unfinished entry.
   */
  public void reset() {
    __showGraphs_canBeChanged__ = true;
    __showEnergy_canBeChanged__ = true;
    __showPhase_canBeChanged__ = true;
    __showExamples_canBeChanged__ = true;
    __warningDialog_canBeChanged__ = true;
    __delay_canBeChanged__ = true;
    __skip_canBeChanged__ = true;
    __steady_canBeChanged__ = true;
    __trans_canBeChanged__ = true;
    __decomp_canBeChanged__ = true;
    __driveAmpl_canBeChanged__ = true;
    __driveFreq_canBeChanged__ = true;
    __friction_canBeChanged__ = true;
    __quality_canBeChanged__ = true;
    __initAngle_canBeChanged__ = true;
    __initVel_canBeChanged__ = true;
    __darkBgrnd_canBeChanged__ = true;
    __periods_canBeChanged__ = true;
    super.reset();
  }
}
