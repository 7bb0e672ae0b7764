/*
 * Connects the Pendulum model's public fields to Swing widgets and drawing elements by variable
 * name; the model's only direct use of this view is clearing traces. The constructor links the two
 * objects both ways, resets the model before any element exists, builds every element on the event
 * thread, pushes values twice, and only then listens to the twelve names a user can edit. Edits
 * flow inward through read(String), which copies one name into the model and lifts its block.
 * Everything else flows outward through propagateValues(), which skips any name blockVariable()
 * has frozen. The per-name flags are shared by these three methods and reset().
 */
package Caltaren;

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
 * View of the rigid pendulum, kept in step with the Pendulum model by variable name: read(String)
 * copies a view value into the model, propagateValues() copies model values out, blockVariable()
 * stops the outward copy of one name while the user types it. Texts, sizes, formats, titles and
 * the ball image come from PendulumSimulation.setViewLocale().
 */
class PendulumView extends EjsControl implements View {
  /**
   * Kept for propagateValues, which asks it on every pass whether the run is playing or paused.
   */
  private PendulumSimulation _simulation;
  /**
   * The object the simulation returns from getModel(). Its public fields are read and written
   * directly here, and it holds this view in _view so that its clearTraces() and _step() can reach
   * the traces.
   */
  private Pendulum _model;

  /**
   * Typed only as Component because the frame element is cast no further. It is the border-layout
   * window that holds the control, display and parameter panels.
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
   * Bound to the same delay field as scrollAnimation, so it follows the slider; it has no action
   * of its own.
   */
  public JProgressBarDouble delayValue;
  /**
   * Shares delay with delayValue, but is the only one of the pair that carries an action.
   */
  public JSliderDouble scrollAnimation;
  public JPanel panelDisplay;
  public JLabel labelDisplay;
  /**
   * World in pendulum units: the rod is 1 long and the model puts the ball at (sin a, -cos a), so
   * the unit circle is the ball's path.
   */
  public DrawingPanel2D worldDisplay;
  public InteractiveParticle frameSquare;
  public InteractiveParticle limbCircle;
  public InteractiveArrow crossPivotH;
  public InteractiveArrow crossPivotV;
  public InteractiveParticle circlePivot;
  public InteractiveParticle circlePivotC;
  public InteractiveArrow mainRod;
  public InteractiveImage ImageBall;
  /**
   * Its element count of 12 matches the 12-entry dial arrays the model fills in _resetModel; keep
   * the two counts equal.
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
  public JCheckBox checkboxExamples;
  public JPanel panelParameters;
  public JLabel labelParameters;
  public JCheckBox checkboxFriction;
  /**
   * Number field whose action checks the typed quality against 0.2..100.
   */
  public JTextField dbfieldQuality;
  public JSliderDouble scrollQuality;
  public JTextField dbfieldInitAngle;
  public JSliderDouble scrollInitAngle;
  public JTextField dbfieldInitVel;
  public JSliderDouble scrollInitVel;
  public JButton buttonAccept;
  public JCheckBox checkboxColor;
  public JDialog DialogMessage;
  public JTextField TextWarning;
  public JButton ButtonWarning;
  public JDialog DialogGraphs;
  /**
   * Typed values go to periods. A value of zero or less brings up the warning dialog and puts the
   * previous periods back.
   */
  public JTextField NumberOfPeriods;
  public PlottingPanel2D PanelGraphs;
  /**
   * The model's clearTraces checks this field for null as a sign that the elements exist. Until
   * createControl has run, clearing is skipped for the five time traces and for both traces in the
   * phase dialog.
   */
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
  public PlottingPanel2D PanelPhase;
  /**
   * The model's _step clears this trace, with its own null check, whenever the angle wraps past
   * ±180 degrees; clearTraces(true) clears it as well.
   */
  public InteractiveTrace TracePhase;
  public InteractivePoligon CurveSepUp;
  public InteractivePoligon CurveSepDown;
  public JDialog DialogExamples;
  public JLabel LabelExamples;
  public JRadioButton RadioButton1;
  public JRadioButton RadioButton2;
  public JRadioButton RadioButton3;
  public JRadioButton RadioButton4;
  public JRadioButton RadioButton5;

  /** One flag per exchanged variable; false while the view owns the value (see blockVariable). */
  private boolean __stepEnabled_canBeChanged__ = true, 
		__showGraphs_canBeChanged__ = true, 
		__showEnergy_canBeChanged__ = true, 
		__showPhase_canBeChanged__ = true, 
		__delay_canBeChanged__ = true, 
		__showExamples_canBeChanged__ = true, 
		__friction_canBeChanged__ = true, 
		__quality_canBeChanged__ = true, 
		__initAngle_canBeChanged__ = true, 
		__initVel_canBeChanged__ = true, 
		__darkBgrnd_canBeChanged__ = true, 
		__warningDialog_canBeChanged__ = true, 
		__warning_canBeChanged__ = true, 
		__periods_canBeChanged__ = true, 
		__points_canBeChanged__ = true, 
		__connect_canBeChanged__ = true, 
		__timePlots_canBeChanged__ = true, 
		__adegr_canBeChanged__ = true, 
		__vel_canBeChanged__ = true, 
		__b_canBeChanged__ = true, 
		__ePot_canBeChanged__ = true, 
		__eKin_canBeChanged__ = true, 
		__eTot_canBeChanged__ = true, 
		__eMax_canBeChanged__ = true, 
		__amin1_canBeChanged__ = true, 
		__amax1_canBeChanged__ = true, 
		__bmin_canBeChanged__ = true, 
		__bmax_canBeChanged__ = true, 
		__xBall_canBeChanged__ = true, 
		__yBall_canBeChanged__ = true, 
		__dialX_canBeChanged__ = true, 
		__dialY_canBeChanged__ = true, 
		__dialLengthX_canBeChanged__ = true, 
		__dialLengthY_canBeChanged__ = true, 
		__markX_canBeChanged__ = true, 
		__markY_canBeChanged__ = true, 
		__lengthMarkX_canBeChanged__ = true, 
		__lengthMarkY_canBeChanged__ = true, 
		__str_canBeChanged__ = true, 
		__left_canBeChanged__ = true, 
		__right_canBeChanged__ = true, 
		__showLeft_canBeChanged__ = true, 
		__showRight_canBeChanged__ = true, 
		__colorBack_canBeChanged__ = true, 
		__colorText_canBeChanged__ = true, 
		__colorRod_canBeChanged__ = true, 
		__colorLimb_canBeChanged__ = true, 
		__colorMark_canBeChanged__ = true, 
		__colorQuality_canBeChanged__ = true;
  /** Same sequence as TorsionView: targets, model reset, build on the EDT, two updates, listeners. */
  public PendulumView(PendulumSimulation _simulation, String _name, Frame _frame) {
    // The base builds the control from the simulation and an optional frame. The fields below are
    // set only after it returns.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    _model = (Pendulum) _simulation.getModel();
    // Set before _resetModel so the model's view checks see this object. No element exists yet, so
    // clearTraces() finds graphAngle null and returns without clearing anything.
    _model._view = this;
    // The names _simulation and _model let action strings such as
    // _model._method_for_buttonStep_action() find the object to call.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Reset first so every model field holds its start value (quality 10, initAngle 30, periods 4,
    // points 4000, the dial arrays, the axis limits) before the first update reads them.
    _model._resetModel();
    initialize();
    // Off during construction; it is turned back on only after the second update below.
    setUpdateSimulation(false);
    try {
      // System.getProperty gives null outside a JNLP launch. The URL constructor then throws, the
      // catch of any Exception swallows it, and the codebase is simply left unset.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }
    catch(Exception exc) {}
    // First push of the reset model values, made before any element exists.
    update();
    // Swing elements belong on the event thread. The code runs createControl directly if it is
    // already there. Otherwise invokeAndWait blocks until createControl has finished, so the
    // element fields are assigned before the lines after this block use them.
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
        // If createControl throws, only the stack trace is printed and construction goes on,
        // possibly with element fields still null. The model's null checks on graphAngle and
        // TracePhase then skip clearing.
        ite.printStackTrace();
      }
      catch(InterruptedException ie) {
        // An interrupt while waiting is printed, and construction continues in the same way.
        ie.printStackTrace();
      }
    }
    addElementsMenuEntries();
    // Second push. Every element is built now, so each bound property, such as the ball position,
    // the dial arrays and the axis limits, gets its start value.
    update();
    setUpdateSimulation(true);
    // Listeners cover only the twelve names the user can edit. read(String) handles exactly these
    // names; the output-only names are never read back.
    addListener("showGraphs");
    addListener("showEnergy");
    addListener("showPhase");
    addListener("delay");
    addListener("showExamples");
    addListener("friction");
    addListener("quality");
    addListener("initAngle");
    addListener("initVel");
    addListener("darkBgrnd");
    addListener("warningDialog");
    addListener("periods");
  }

  /**
   * Bulk reading does nothing; values come in one name at a time through read(String).
   */
  public void read() {}

  /** Copies a variable that an element wrote into the model and unblocks it. */
  public void read(String _vname) {
    // Each test is independent, so only the matching name is copied. Unblocking right after the
    // copy lets the next propagateValues send back whatever the model holds after its action. For
    // example, typing 150 in the quality field copies 150, the field's action finds it outside
    // 0.2..100 and restores qualityOld, and that old value reappears in the field.
    if("showGraphs".equals(_vname)) { _model.showGraphs = getBoolean("showGraphs"); __showGraphs_canBeChanged__ = true; }
    if("showEnergy".equals(_vname)) { _model.showEnergy = getBoolean("showEnergy"); __showEnergy_canBeChanged__ = true; }
    if("showPhase".equals(_vname)) { _model.showPhase = getBoolean("showPhase"); __showPhase_canBeChanged__ = true; }
    // delay is an int in the model, while its bar and slider hold doubles, so getInt converts the
    // view value. The slider's action then hands it to setDelay.
    if("delay".equals(_vname)) { _model.delay = getInt("delay"); __delay_canBeChanged__ = true; }
    if("showExamples".equals(_vname)) { _model.showExamples = getBoolean("showExamples"); __showExamples_canBeChanged__ = true; }
    // The model's acc() reads friction and quality at every RK4 stage, so a change here alters the
    // motion from the next step without Accept. initAngle and initVel act only when restart()
    // runs.
    if("friction".equals(_vname)) { _model.friction = getBoolean("friction"); __friction_canBeChanged__ = true; }
    if("quality".equals(_vname)) { _model.quality = getDouble("quality"); __quality_canBeChanged__ = true; }
    if("initAngle".equals(_vname)) { _model.initAngle = getDouble("initAngle"); __initAngle_canBeChanged__ = true; }
    if("initVel".equals(_vname)) { _model.initVel = getDouble("initVel"); __initVel_canBeChanged__ = true; }
    if("darkBgrnd".equals(_vname)) { _model.darkBgrnd = getBoolean("darkBgrnd"); __darkBgrnd_canBeChanged__ = true; }
    // Bound to DialogMessage's visibility. refused() and the periods check set it true, and
    // ButtonWarning's action sets it false.
    if("warningDialog".equals(_vname)) { _model.warningDialog = getBoolean("warningDialog"); __warningDialog_canBeChanged__ = true; }
    // Both period fields write here. Their shared action restores periodsOld for a value of zero
    // or less.
    if("periods".equals(_vname)) { _model.periods = getDouble("periods"); __periods_canBeChanged__ = true; }
  }

  /** Copies model values out to the view, except the blocked ones. */
  public void propagateValues() {
    // The run state has no block flag and is sent on every pass.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Only ever sent out. It enables buttonStep, and the model sets it to the opposite of
    // isPlaying after each start or pause.
    if(__stepEnabled_canBeChanged__) setValue("stepEnabled",_model.stepEnabled);
    if(__showGraphs_canBeChanged__) setValue("showGraphs",_model.showGraphs);
    if(__showEnergy_canBeChanged__) setValue("showEnergy",_model.showEnergy);
    if(__showPhase_canBeChanged__) setValue("showPhase",_model.showPhase);
    if(__delay_canBeChanged__) setValue("delay",_model.delay);
    if(__showExamples_canBeChanged__) setValue("showExamples",_model.showExamples);
    if(__friction_canBeChanged__) setValue("friction",_model.friction);
    if(__quality_canBeChanged__) setValue("quality",_model.quality);
    if(__initAngle_canBeChanged__) setValue("initAngle",_model.initAngle);
    if(__initVel_canBeChanged__) setValue("initVel",_model.initVel);
    if(__darkBgrnd_canBeChanged__) setValue("darkBgrnd",_model.darkBgrnd);
    if(__warningDialog_canBeChanged__) setValue("warningDialog",_model.warningDialog);
    if(__warning_canBeChanged__) setValue("warning",_model.warning);
    if(__periods_canBeChanged__) setValue("periods",_model.periods);
    // Sets maxpoints for every trace. After the reset, only the periods action changes it, and
    // only upward.
    if(__points_canBeChanged__) setValue("points",_model.points);
    if(__connect_canBeChanged__) setValue("connect",_model.connect);
    // The x value of the five time traces. The model wraps it into 0..periods and clears those
    // traces when it wraps, so each plot starts again at the left edge.
    if(__timePlots_canBeChanged__) setValue("timePlots",_model.timePlots);
    // adegr and vel are the angle and the natural-unit velocity passed through Math.toDegrees, so
    // both fit the degree axis of PanelGraphs. b itself goes out unconverted for the phase plot.
    if(__adegr_canBeChanged__) setValue("adegr",_model.adegr);
    if(__vel_canBeChanged__) setValue("vel",_model.vel);
    if(__b_canBeChanged__) setValue("b",_model.b);
    if(__ePot_canBeChanged__) setValue("ePot",_model.ePot);
    if(__eKin_canBeChanged__) setValue("eKin",_model.eKin);
    if(__eTot_canBeChanged__) setValue("eTot",_model.eTot);
    // Axis limits computed by restart(). For initAngle 30 and initVel 0: e = 1 - cos 30° ≈ 0.134,
    // vMax ≈ 0.518 (29.7 in degrees) and aMax = 30. That gives amax1 = max(10, 1.1 × 30) = 33,
    // bmax = 1.1 × max(2, 0.518) = 2.2 and eMax = max(1, 0.07) = 1.
    if(__eMax_canBeChanged__) setValue("eMax",_model.eMax);
    if(__amin1_canBeChanged__) setValue("amin1",_model.amin1);
    if(__amax1_canBeChanged__) setValue("amax1",_model.amax1);
    if(__bmin_canBeChanged__) setValue("bmin",_model.bmin);
    if(__bmax_canBeChanged__) setValue("bmax",_model.bmax);
    if(__xBall_canBeChanged__) setValue("xBall",_model.xBall);
    if(__yBall_canBeChanged__) setValue("yBall",_model.yBall);
    // Dial entry k sits at angle k·30°. For k = 3 the entry is (1.15, 0) with a segment (0.1, 0),
    // a mark from radius 1.15 out to 1.25 on the right.
    if(__dialX_canBeChanged__) setValue("dialX",_model.dialX);
    if(__dialY_canBeChanged__) setValue("dialY",_model.dialY);
    if(__dialLengthX_canBeChanged__) setValue("dialLengthX",_model.dialLengthX);
    if(__dialLengthY_canBeChanged__) setValue("dialLengthY",_model.dialLengthY);
    // initMark starts at radius 1.4 and points 0.2 back toward the pivot, ending at 1.2 just
    // outside the dial marks. For initAngle 0 it runs from (0, -1.4) to (0, -1.2).
    if(__markX_canBeChanged__) setValue("markX",_model.markX);
    if(__markY_canBeChanged__) setValue("markY",_model.markY);
    if(__lengthMarkX_canBeChanged__) setValue("lengthMarkX",_model.lengthMarkX);
    if(__lengthMarkY_canBeChanged__) setValue("lengthMarkY",_model.lengthMarkY);
    if(__str_canBeChanged__) setValue("str",_model.str);
    // left and right hold the last turning-point texts from _step. They are shown only while
    // showLeft or showRight is true, and a revolution hides both again.
    if(__left_canBeChanged__) setValue("left",_model.left);
    if(__right_canBeChanged__) setValue("right",_model.right);
    if(__showLeft_canBeChanged__) setValue("showLeft",_model.showLeft);
    if(__showRight_canBeChanged__) setValue("showRight",_model.showRight);
    // Colours are java.awt.Color objects held in Object fields. colors() chooses them from
    // darkBgrnd and friction.
    if(__colorBack_canBeChanged__) setValue("colorBack",_model.colorBack);
    if(__colorText_canBeChanged__) setValue("colorText",_model.colorText);
    if(__colorRod_canBeChanged__) setValue("colorRod",_model.colorRod);
    if(__colorLimb_canBeChanged__) setValue("colorLimb",_model.colorLimb);
    if(__colorMark_canBeChanged__) setValue("colorMark",_model.colorMark);
    if(__colorQuality_canBeChanged__) setValue("colorQuality",_model.colorQuality);
  }

  /**
   * Each test is independent, and an unlisted name changes nothing. A blocked name stays blocked
   * until read(String) receives that same name, which happens only for the twelve listened names,
   * or until reset().
   */
  public void blockVariable(String _vname) {
    if("stepEnabled".equals(_vname)) __stepEnabled_canBeChanged__ = false;
    if("showGraphs".equals(_vname)) __showGraphs_canBeChanged__ = false;
    if("showEnergy".equals(_vname)) __showEnergy_canBeChanged__ = false;
    if("showPhase".equals(_vname)) __showPhase_canBeChanged__ = false;
    if("delay".equals(_vname)) __delay_canBeChanged__ = false;
    if("showExamples".equals(_vname)) __showExamples_canBeChanged__ = false;
    if("friction".equals(_vname)) __friction_canBeChanged__ = false;
    if("quality".equals(_vname)) __quality_canBeChanged__ = false;
    if("initAngle".equals(_vname)) __initAngle_canBeChanged__ = false;
    if("initVel".equals(_vname)) __initVel_canBeChanged__ = false;
    if("darkBgrnd".equals(_vname)) __darkBgrnd_canBeChanged__ = false;
    if("warningDialog".equals(_vname)) __warningDialog_canBeChanged__ = false;
    if("warning".equals(_vname)) __warning_canBeChanged__ = false;
    if("periods".equals(_vname)) __periods_canBeChanged__ = false;
    if("points".equals(_vname)) __points_canBeChanged__ = false;
    if("connect".equals(_vname)) __connect_canBeChanged__ = false;
    if("timePlots".equals(_vname)) __timePlots_canBeChanged__ = false;
    if("adegr".equals(_vname)) __adegr_canBeChanged__ = false;
    if("vel".equals(_vname)) __vel_canBeChanged__ = false;
    if("b".equals(_vname)) __b_canBeChanged__ = false;
    if("ePot".equals(_vname)) __ePot_canBeChanged__ = false;
    if("eKin".equals(_vname)) __eKin_canBeChanged__ = false;
    if("eTot".equals(_vname)) __eTot_canBeChanged__ = false;
    if("eMax".equals(_vname)) __eMax_canBeChanged__ = false;
    if("amin1".equals(_vname)) __amin1_canBeChanged__ = false;
    if("amax1".equals(_vname)) __amax1_canBeChanged__ = false;
    if("bmin".equals(_vname)) __bmin_canBeChanged__ = false;
    if("bmax".equals(_vname)) __bmax_canBeChanged__ = false;
    if("xBall".equals(_vname)) __xBall_canBeChanged__ = false;
    if("yBall".equals(_vname)) __yBall_canBeChanged__ = false;
    if("dialX".equals(_vname)) __dialX_canBeChanged__ = false;
    if("dialY".equals(_vname)) __dialY_canBeChanged__ = false;
    if("dialLengthX".equals(_vname)) __dialLengthX_canBeChanged__ = false;
    if("dialLengthY".equals(_vname)) __dialLengthY_canBeChanged__ = false;
    if("markX".equals(_vname)) __markX_canBeChanged__ = false;
    if("markY".equals(_vname)) __markY_canBeChanged__ = false;
    if("lengthMarkX".equals(_vname)) __lengthMarkX_canBeChanged__ = false;
    if("lengthMarkY".equals(_vname)) __lengthMarkY_canBeChanged__ = false;
    if("str".equals(_vname)) __str_canBeChanged__ = false;
    if("left".equals(_vname)) __left_canBeChanged__ = false;
    if("right".equals(_vname)) __right_canBeChanged__ = false;
    if("showLeft".equals(_vname)) __showLeft_canBeChanged__ = false;
    if("showRight".equals(_vname)) __showRight_canBeChanged__ = false;
    if("colorBack".equals(_vname)) __colorBack_canBeChanged__ = false;
    if("colorText".equals(_vname)) __colorText_canBeChanged__ = false;
    if("colorRod".equals(_vname)) __colorRod_canBeChanged__ = false;
    if("colorLimb".equals(_vname)) __colorLimb_canBeChanged__ = false;
    if("colorMark".equals(_vname)) __colorMark_canBeChanged__ = false;
    if("colorQuality".equals(_vname)) __colorQuality_canBeChanged__ = false;
  }

  /**
   * Builds every element, containers before their children, drawing elements in drawing order.
   * A bare variable name binds a property; %_model.m()% and actions call the model.
   */
  private void createControl() {
    // Parents must exist before their children, so the frame comes first and each panel comes
    // before its contents. The three panels sit west, center and east in the frame's border
    // layout.
    mainWindow = (Component) add(new ControlFrame(),"mainWindow").setProperty("exit","true").setProperty("layout","border").setProperty("visible","true").setProperty("location","100,15").getObject();
    // grid:0,1 gives one column with one row per child, so the order of the controls below is
    // their top-to-bottom order on screen.
    panelControl = (JPanel) add(new ControlPanel(),"panelControl").setProperty("position","west").setProperty("parent","mainWindow").setProperty("layout","grid:0,1,2,2").getObject();
    labelControl = (JLabel) add(new ControlLabel(),"labelControl").setProperty("parent","panelControl").getObject();
    // A single button both starts and pauses. Its action toggles the run and recomputes
    // stepEnabled.
    buttonStartStop = (JButton) add(new ControlButton(),"buttonStartStop").setProperty("parent","panelControl").setProperty("action","_model._method_for_buttonStartStop_action()").getObject();
    // Stepping is possible only while paused, through stepEnabled.
    buttonStep = (JButton) add(new ControlButton(),"buttonStep").setProperty("parent","panelControl").setProperty("enabled","stepEnabled").setProperty("action","_model._method_for_buttonStep_action()").getObject();
    // Zeroes time and the plot clock and clears the five time traces. Angle, velocity and the
    // phase-dialog traces are left as they are.
    buttonTimer = (JButton) add(new ControlButton(),"buttonTimer").setProperty("parent","panelControl").setProperty("action","_model._method_for_buttonTimer_action()").getObject();
    // Hands over to the simulation's reset instead of resetting the model directly.
    buttonReset = (JButton) add(new ControlButton(),"buttonReset").setProperty("parent","panelControl").setProperty("action","_model._method_for_buttonReset_action()").getObject();
    labelShow = (JLabel) add(new ControlLabel(),"labelShow").setProperty("parent","panelControl").getObject();
    // Each SHOW check box drives the visibility of one dialog built in createDialogs.
    checkboxGraphs = (JCheckBox) add(new ControlCheckBox(),"checkboxGraphs").setProperty("parent","panelControl").setProperty("variable","showGraphs").getObject();
    checkBoxEnergy = (JCheckBox) add(new ControlCheckBox(),"checkBoxEnergy").setProperty("parent","panelControl").setProperty("variable","showEnergy").getObject();
    checkboxPhase = (JCheckBox) add(new ControlCheckBox(),"checkboxPhase").setProperty("parent","panelControl").setProperty("variable","showPhase").getObject();
    labelAnimation = (JLabel) add(new ControlLabel(),"labelAnimation").setProperty("parent","panelControl").getObject();
    // The bar and the slider share delay and its 0..60 ms range.
    delayValue = (JProgressBarDouble) add(new ControlBar(),"delayValue").setProperty("parent","panelControl").setProperty("variable","delay").setProperty("minimum","0").setProperty("maximum","60").getObject();
    // Moving the slider only updates delay; it is this action that passes the value to setDelay.
    scrollAnimation = (JSliderDouble) add(new ControlSlider(),"scrollAnimation").setProperty("parent","panelControl").setProperty("variable","delay").setProperty("minimum","0").setProperty("maximum","60").setProperty("action","_model._method_for_scrollAnimation_action()").getObject();
    // The display panel's center holds the world, with the label at north and the examples check
    // box at south.
    panelDisplay = (JPanel) add(new ControlPanel(),"panelDisplay").setProperty("position","center").setProperty("parent","mainWindow").setProperty("layout","border").getObject();
    labelDisplay = (JLabel) add(new ControlLabel(),"labelDisplay").setProperty("position","north").setProperty("parent","panelDisplay").getObject();
    // World of -1.6..1.6 around the pivot; the rod has length 1.
    worldDisplay = (DrawingPanel2D) add(new ControlDrawingPanel(),"worldDisplay").setProperty("position","center").setProperty("parent","panelDisplay").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.6").setProperty("maximumX","1.6").setProperty("minimumY","-1.6").setProperty("maximumY","1.6").setProperty("square","true").setProperty("gutters","1,1,1,1").getObject();
    // Drawn first as the background. At 3.2 wide it covers the whole -1.6..1.6 world, filled with
    // colorBack and edged with colorText.
    frameSquare = (InteractiveParticle) add(new ControlParticle(),"frameSquare").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","0").setProperty("sizex","3.2").setProperty("sizey","3.2").setProperty("style","RECTANGLE").setProperty("color","colorBack").setProperty("secondaryColor","colorText").getObject();
    // A diameter of 2.3 puts its edge at the dial radius 1.15, where the dial marks begin.
    limbCircle = (InteractiveParticle) add(new ControlParticle(),"limbCircle").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","0").setProperty("sizex","2.3").setProperty("sizey","2.3").setProperty("style","ELLIPSE").setProperty("color","colorBack").setProperty("secondaryColor","colorLimb").getObject();
    // Two segments 0.24 long, centred on the pivot, running from -0.12 to 0.12 on each axis.
    crossPivotH = (InteractiveArrow) add(new ControlArrow(),"crossPivotH").setProperty("parent","worldDisplay").setProperty("x","-0.12").setProperty("y","0").setProperty("sizex","0.24").setProperty("sizey","0").setProperty("style","SEGMENT").setProperty("color","colorText").getObject();
    crossPivotV = (InteractiveArrow) add(new ControlArrow(),"crossPivotV").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","-0.12").setProperty("sizex","0").setProperty("sizey","0.24").setProperty("style","SEGMENT").setProperty("color","colorText").getObject();
    // Filled with colorBack and drawn after the cross, so it hides the cross's centre within
    // radius 0.05.
    circlePivot = (InteractiveParticle) add(new ControlParticle(),"circlePivot").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","0").setProperty("sizex","0.1").setProperty("sizey","0.1").setProperty("style","ELLIPSE").setProperty("color","colorBack").setProperty("secondaryColor","colorText").getObject();
    // Angle 0 is the bottom of the dial (the pendulum hanging down), 180 the top; the ball passes over
    // these texts inside the dial.
    textZero = (InteractiveText) add(new ControlText(),"textZero").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","-1.08").setProperty("elementposition","NORTH").setProperty("color","colorText").getObject();
    Text180 = (InteractiveText) add(new ControlText(),"Text180").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","1.08").setProperty("elementposition","SOUTH").setProperty("color","colorText").getObject();
    // 90 sits at positive x because the model places the ball at (sin a, -cos a): an angle of +90°
    // puts the ball on the right.
    Text90 = (InteractiveText) add(new ControlText(),"Text90").setProperty("parent","worldDisplay").setProperty("x","1.08").setProperty("y","0").setProperty("elementposition","WEST").setProperty("color","colorText").getObject();
    Text270 = (InteractiveText) add(new ControlText(),"Text270").setProperty("parent","worldDisplay").setProperty("x","-1.08").setProperty("y","0").setProperty("elementposition","EAST").setProperty("color","colorText").getObject();
    // The rod runs from the pivot to the ball at (xBall, yBall).
    mainRod = (InteractiveArrow) add(new ControlArrow(),"mainRod").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","0").setProperty("sizex","xBall").setProperty("sizey","yBall").setProperty("style","SEGMENT").setProperty("color","colorRod").getObject();
    // Drawn after the rod, so this small rod-coloured dot covers the rod's start at the pivot.
    circlePivotC = (InteractiveParticle) add(new ControlParticle(),"circlePivotC").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","0").setProperty("sizex","0.05").setProperty("sizey","0.05").setProperty("style","ELLIPSE").setProperty("color","colorRod").setProperty("secondaryColor","colorRod").getObject();
    // Added after the rod, so the ball is drawn over the rod's end. At 0.24 wide and centred at
    // radius 1, it spans 0.88 to 1.12 along the rod, inside the dial at 1.15.
    ImageBall = (InteractiveImage) add(new ControlImage(),"ImageBall").setProperty("parent","worldDisplay").setProperty("x","xBall").setProperty("y","yBall").setProperty("sizex","0.24").setProperty("sizey","0.24").getObject();
    // Dial marks every 30 degrees.
    limbMarks = (ElementSet) add(new ControlArrowSet(),"limbMarks").setProperty("parent","worldDisplay").setProperty("elementnumber","12").setProperty("x","dialX").setProperty("y","dialY").setProperty("sizex","dialLengthX").setProperty("sizey","dialLengthY").setProperty("style","SEGMENT").setProperty("color","colorLimb").getObject();
    // Points at the initial angle from outside the dial.
    initMark = (InteractiveArrow) add(new ControlArrow(),"initMark").setProperty("parent","worldDisplay").setProperty("x","markX").setProperty("y","markY").setProperty("sizex","lengthMarkX").setProperty("sizey","lengthMarkY").setProperty("style","ARROW").setProperty("color","colorMark").setProperty("secondaryColor","colorMark").getObject();
    // Last turning points on each side, hidden until reached and after a revolution.
    TextLeft = (InteractiveText) add(new ControlText(),"TextLeft").setProperty("parent","worldDisplay").setProperty("x","-1.55").setProperty("y","1.55").setProperty("visible","showLeft").setProperty("text","%left%").setProperty("elementposition","SOUTH_EAST").setProperty("color","colorText").getObject();
    // _step sets right when the velocity passes from positive to zero or below, at the turning
    // point on the positive side. Starting at rest from 30° without friction, left reads about
    // -30.0 after half a swing and right about 30.0 after the full swing. The shown angle is the
    // one at the end of that step, so it can miss the true extreme by one step's motion.
    TextRight = (InteractiveText) add(new ControlText(),"TextRight").setProperty("parent","worldDisplay").setProperty("x","1.55").setProperty("y","1.55").setProperty("visible","showRight").setProperty("text","%right%").setProperty("elementposition","SOUTH_WEST").setProperty("color","colorText").getObject();
    // derived() rebuilds str from time. time keeps counting through plot wraps and is zeroed only
    // by restart() or buttonTimer.
    TextTime = (InteractiveText) add(new ControlText(),"TextTime").setProperty("parent","worldDisplay").setProperty("x","-1.55").setProperty("y","-1.55").setProperty("text","%str%").setProperty("elementposition","NORTH_EAST").setProperty("color","colorText").getObject();
    // Opens DialogExamples, whose buttons replace friction, quality, initial angle and initial
    // velocity and restart at once.
    checkboxExamples = (JCheckBox) add(new ControlCheckBox(),"checkboxExamples").setProperty("position","south").setProperty("parent","panelDisplay").setProperty("variable","showExamples").getObject();
    panelParameters = (JPanel) add(new ControlPanel(),"panelParameters").setProperty("position","east").setProperty("parent","mainWindow").setProperty("layout","grid:0,1,2,2").getObject();
    labelParameters = (JLabel) add(new ControlLabel(),"labelParameters").setProperty("parent","panelParameters").getObject();
    // The action only recolours. colorQuality makes the quality field black when friction is on
    // and gray when it is off.
    checkboxFriction = (JCheckBox) add(new ControlCheckBox(),"checkboxFriction").setProperty("parent","panelParameters").setProperty("variable","friction").setProperty("action","_model._method_for_checkboxFriction_action()").getObject();
    // The quality controls work only while friction is on.
    dbfieldQuality = (JTextField) add(new ControlNumberField(),"dbfieldQuality").setProperty("parent","panelParameters").setProperty("variable","quality").setProperty("editable","friction").setProperty("foreground","colorQuality").setProperty("action","_model._method_for_dbfieldQuality_action()").getObject();
    // Its 0.2..100 range equals the bounds refused() enforces on the typed field, so a slider
    // value stays valid and the action just records it in qualityOld.
    scrollQuality = (JSliderDouble) add(new ControlSlider(),"scrollQuality").setProperty("parent","panelParameters").setProperty("variable","quality").setProperty("minimum","0.2").setProperty("maximum","100.0").setProperty("enabled","friction").setProperty("action","_model._method_for_scrollQuality_action()").getObject();
    // A typed angle outside -180..180 is refused and restored. Either way derived() runs, so
    // initMark follows the field before Accept restarts the motion.
    dbfieldInitAngle = (JTextField) add(new ControlNumberField(),"dbfieldInitAngle").setProperty("parent","panelParameters").setProperty("variable","initAngle").setProperty("action","_model._method_for_dbfieldInitAngle_action()").getObject();
    // The slider's range matches the field's bounds; its action also moves initMark at once.
    scrollInitAngle = (JSliderDouble) add(new ControlSlider(),"scrollInitAngle").setProperty("parent","panelParameters").setProperty("variable","initAngle").setProperty("minimum","-180.0").setProperty("maximum","180.0").setProperty("action","_model._method_for_scrollInitAngle_action()").getObject();
    // Bounds are -5..5 in natural units. As with the angle, a new velocity takes effect only at
    // Accept.
    dbfieldInitVel = (JTextField) add(new ControlNumberField(),"dbfieldInitVel").setProperty("parent","panelParameters").setProperty("variable","initVel").setProperty("action","_model._method_for_dbfieldInitVel_action()").getObject();
    scrollInitVel = (JSliderDouble) add(new ControlSlider(),"scrollInitVel").setProperty("parent","panelParameters").setProperty("variable","initVel").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("action","_model._method_for_scrollInitVel_action()").getObject();
    // restart() applies the initial angle and velocity, recomputes amin1 through bmax and eMax
    // from the new energy, and clears every trace.
    buttonAccept = (JButton) add(new ControlButton(),"buttonAccept").setProperty("parent","panelParameters").setProperty("action","_model._method_for_buttonAccept_action()").getObject();
    // darkBgrnd swaps every display colour except colorQuality, which depends only on friction.
    checkboxColor = (JCheckBox) add(new ControlCheckBox(),"checkboxColor").setProperty("parent","panelParameters").setProperty("variable","darkBgrnd").setProperty("action","_model._method_for_checkboxColor_action()").getObject();
    createDialogs();
  }

  /** The warning dialog and the dialogs the SHOW and examples check boxes open. */
  private void createDialogs() {
    // Shown while warningDialog is true.
    DialogMessage = (JDialog) add(new ControlDialog(),"DialogMessage").setProperty("layout","flow:center,10,10").setProperty("visible","warningDialog").setProperty("location","200,200").getObject();
    // Read-only text of warning, such as "Quality factor must be between 0.2 and 100.0" from
    // refused(). String concatenation prints the double bounds, which gives the trailing .0.
    TextWarning = (JTextField) add(new ControlTextField(),"TextWarning").setProperty("position","center").setProperty("parent","DialogMessage").setProperty("variable","%warning%").setProperty("editable","false").getObject();
    ButtonWarning = (JButton) add(new ControlButton(),"ButtonWarning").setProperty("position","south").setProperty("parent","DialogMessage").setProperty("action","_model._method_for_ButtonWarning_action()").getObject();
    DialogGraphs = (JDialog) add(new ControlDialog(),"DialogGraphs").setProperty("layout","border").setProperty("visible","showGraphs").setProperty("location","7,402").getObject();
    // Both number fields set periods, the time span of both time plots.
    NumberOfPeriods = (JTextField) add(new ControlNumberField(),"NumberOfPeriods").setProperty("position","south").setProperty("parent","DialogGraphs").setProperty("variable","periods").setProperty("action","_model._method_for_NumberOfPeriods_action()").getObject();
    // Angle in degrees and velocity scaled to degrees share the y axis.
    PanelGraphs = (PlottingPanel2D) add(new ControlPlottingPanel(),"PanelGraphs").setProperty("position","center").setProperty("parent","DialogGraphs").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0").setProperty("maximumX","periods").setProperty("minimumY","amin1").setProperty("maximumY","amax1").setProperty("titleX","\"time\"").setProperty("gutters","46,30,10,36").getObject();
    // Because x wraps at periods, the plot redraws from the left in each window. maxpoints follows
    // points, which the periods action raises to at least periods/dt + 10. With periods 4 that is
    // 210, so the default 4000 stays; periods 100 lifts it to 5010.
    graphAngle = (InteractiveTrace) add(new ControlTrace(),"graphAngle").setProperty("parent","PanelGraphs").setProperty("x","timePlots").setProperty("y","adegr").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","0,0,127,255").getObject();
    // vel is b in degrees, so a natural velocity of 0.5 plots as about 28.6 beside the angle.
    graphVel = (InteractiveTrace) add(new ControlTrace(),"graphVel").setProperty("parent","PanelGraphs").setProperty("x","timePlots").setProperty("y","vel").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","200,0,0,255").getObject();
    DialogEnergy = (JDialog) add(new ControlDialog(),"DialogEnergy").setProperty("layout","border").setProperty("visible","showEnergy").setProperty("location","7,630").getObject();
    // Energies over the top of the well: the y axis runs to 1, or higher when the motion starts above the top.
    PanelEnergy = (PlottingPanel2D) add(new ControlPlottingPanel(),"PanelEnergy").setProperty("position","center").setProperty("parent","DialogEnergy").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0").setProperty("maximumX","periods").setProperty("minimumY","0").setProperty("maximumY","eMax").setProperty("titleX","\"time\"").setProperty("gutters","46,30,10,36").getObject();
    // ePot = (1 - cos a)/2: 0 at the bottom, 0.5 at ±90° and 1 at the top.
    graphPotential = (InteractiveTrace) add(new ControlTrace(),"graphPotential").setProperty("parent","PanelEnergy").setProperty("x","timePlots").setProperty("y","ePot").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","0,0,127,255").getObject();
    // eKin = b²/4, scaled like ePot. b = 2 at the bottom gives 1, exactly the energy that reaches
    // the top, as in the fourth example.
    graphKinetic = (InteractiveTrace) add(new ControlTrace(),"graphKinetic").setProperty("parent","PanelEnergy").setProperty("x","timePlots").setProperty("y","eKin").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","red").getObject();
    // The sum of the two traces above. It stays near its starting level without friction and falls
    // with friction.
    graphTotal = (InteractiveTrace) add(new ControlTrace(),"graphTotal").setProperty("parent","PanelEnergy").setProperty("x","timePlots").setProperty("y","eTot").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","blue").getObject();
    // Runs the same action as NumberOfPeriods, so either dialog can change the time window of
    // both.
    NumberOfPeriodsE = (JTextField) add(new ControlNumberField(),"NumberOfPeriodsE").setProperty("position","south").setProperty("parent","DialogEnergy").setProperty("variable","periods").setProperty("action","_model._method_for_NumberOfPeriodsE_action()").getObject();
    // Two plots stacked in one column: the energy well above and the phase plane below.
    DialogPhase = (JDialog) add(new ControlDialog(),"DialogPhase").setProperty("layout","grid:2,1,0,0").setProperty("visible","showPhase").setProperty("location","760,0").getObject();
    // The whole dial, -180..180 degrees, so the well and the separatrices are seen entire.
    PanelWell = (PlottingPanel2D) add(new ControlPlottingPanel(),"PanelWell").setProperty("parent","DialogPhase").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-180").setProperty("maximumX","180").setProperty("minimumY","0").setProperty("maximumY","eMax").getObject();
    // Plots the total energy at the current angle, so a swing traces a horizontal line between the
    // walls of the well, and with friction the line sinks. Only clearTraces(true) in restart()
    // clears it; the plot-window wrap does not.
    TraceEnergy = (InteractiveTrace) add(new ControlTrace(),"TraceEnergy").setProperty("parent","PanelWell").setProperty("x","adegr").setProperty("y","eTot").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","blue").getObject();
    // Potential energy (1 - cos angle) / 2 over the top of the well, angle x in degrees.
    CurveWell = (InteractivePoligon) add(new ControlAnalyticCurve(),"CurveWell").setProperty("parent","PanelWell").setProperty("points","100").setProperty("min","-180").setProperty("max","180").setProperty("variable","x").setProperty("functionx","x").setProperty("functiony","(1-cos(x*pi/180))/2").setProperty("color","black").getObject();
    // bmax = 1.1 × max(2, vMax) is at least 2.2, so the separatrix peaks at ±2 stay in view.
    // Starting at the bottom with velocity 4 gives limits of ±4.4.
    PanelPhase = (PlottingPanel2D) add(new ControlPlottingPanel(),"PanelPhase").setProperty("parent","DialogPhase").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-180").setProperty("maximumX","180").setProperty("minimumY","bmin").setProperty("maximumY","bmax").getObject();
    // Plots b unconverted against the angle in degrees, unlike graphVel, so the separatrices can
    // be written in natural units.
    TracePhase = (InteractiveTrace) add(new ControlTrace(),"TracePhase").setProperty("parent","PanelPhase").setProperty("x","adegr").setProperty("y","b").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","red").getObject();
    // Separatrices: the motion with the energy of the top of the well, velocity = +-2 cos(angle/2).
    CurveSepUp = (InteractivePoligon) add(new ControlAnalyticCurve(),"CurveSepUp").setProperty("parent","PanelPhase").setProperty("points","100").setProperty("min","-180").setProperty("max","180").setProperty("variable","x").setProperty("functionx","x").setProperty("functiony","2*cos(x*pi/360)").setProperty("color","0,128,0").getObject();
    // Setting eTot = 1 gives (1 - cos a)/2 + b²/4 = 1, so b² = 2 + 2 cos a = 4 cos²(a/2). Between
    // the two curves the pendulum swings; outside them it revolves. Both curves reach 0 at ±180°.
    CurveSepDown = (InteractivePoligon) add(new ControlAnalyticCurve(),"CurveSepDown").setProperty("parent","PanelPhase").setProperty("points","100").setProperty("min","-180").setProperty("max","180").setProperty("variable","x").setProperty("functionx","x").setProperty("functiony","-2*cos(x*pi/360)").setProperty("color","0,128,0").getObject();
    DialogExamples = (JDialog) add(new ControlDialog(),"DialogExamples").setProperty("layout","vbox").setProperty("visible","showExamples").setProperty("location","760,610").getObject();
    LabelExamples = (JLabel) add(new ControlLabel(),"LabelExamples").setProperty("parent","DialogExamples").getObject();
    // Each button's actionon calls a model method that passes fixed settings to example().
    // example() sets friction, quality, initAngle and initVel, records them as the accepted
    // values, recolours and restarts.
    RadioButton1 = (JRadioButton) add(new ControlRadioButton(),"RadioButton1").setProperty("parent","DialogExamples").setProperty("actionon","_model._method_for_RadioButton1_actionon()").getObject();
    RadioButton2 = (JRadioButton) add(new ControlRadioButton(),"RadioButton2").setProperty("parent","DialogExamples").setProperty("actionon","_model._method_for_RadioButton2_actionon()").getObject();
    // Starts at the bottom with velocity 4 and quality 5. restart() finds e = 8 (plotted as eTot =
    // 4), so eMax becomes 4.2 and bmax 4.4 before friction drains the energy into swings.
    RadioButton3 = (JRadioButton) add(new ControlRadioButton(),"RadioButton3").setProperty("parent","DialogExamples").setProperty("actionon","_model._method_for_RadioButton3_actionon()").getObject();
    // Velocity 2 at the bottom gives eTot = 1, exactly on the separatrix, so the motion creeps
    // toward the inverted position.
    RadioButton4 = (JRadioButton) add(new ControlRadioButton(),"RadioButton4").setProperty("parent","DialogExamples").setProperty("actionon","_model._method_for_RadioButton4_actionon()").getObject();
    // criticalVelocity(5) runs before example() and overwrites the model's a and b while it
    // bisects 60 times between 2 and 5. The restart() inside example() then sets a and b from the
    // new initial values.
    RadioButton5 = (JRadioButton) add(new ControlRadioButton(),"RadioButton5").setProperty("parent","DialogExamples").setProperty("actionon","_model._method_for_RadioButton5_actionon()").getObject();
  }

  /** Adds an element with the second action every element carries. */
  private ControlElement add(ControlElement element, String name) {
    // Every element added through this wrapper gets the same second action; an element added with
    // addElement directly would not get it.
    return addElement(element,name).setProperty("_ejs_SecondAction_","updateAfterModelAction()");
  }

  /** Unblocks every variable, then the base reset (which also clears the traces). */
  public void reset() {
    // Every flag goes back to true so that no name stays frozen from an earlier edit; the base
    // reset comes last.
    __stepEnabled_canBeChanged__ = true;
    __showGraphs_canBeChanged__ = true;
    __showEnergy_canBeChanged__ = true;
    __showPhase_canBeChanged__ = true;
    __delay_canBeChanged__ = true;
    __showExamples_canBeChanged__ = true;
    __friction_canBeChanged__ = true;
    __quality_canBeChanged__ = true;
    __initAngle_canBeChanged__ = true;
    __initVel_canBeChanged__ = true;
    __darkBgrnd_canBeChanged__ = true;
    __warningDialog_canBeChanged__ = true;
    __warning_canBeChanged__ = true;
    __periods_canBeChanged__ = true;
    __points_canBeChanged__ = true;
    __connect_canBeChanged__ = true;
    __timePlots_canBeChanged__ = true;
    __adegr_canBeChanged__ = true;
    __vel_canBeChanged__ = true;
    __b_canBeChanged__ = true;
    __ePot_canBeChanged__ = true;
    __eKin_canBeChanged__ = true;
    __eTot_canBeChanged__ = true;
    __eMax_canBeChanged__ = true;
    __amin1_canBeChanged__ = true;
    __amax1_canBeChanged__ = true;
    __bmin_canBeChanged__ = true;
    __bmax_canBeChanged__ = true;
    __xBall_canBeChanged__ = true;
    __yBall_canBeChanged__ = true;
    __dialX_canBeChanged__ = true;
    __dialY_canBeChanged__ = true;
    __dialLengthX_canBeChanged__ = true;
    __dialLengthY_canBeChanged__ = true;
    __markX_canBeChanged__ = true;
    __markY_canBeChanged__ = true;
    __lengthMarkX_canBeChanged__ = true;
    __lengthMarkY_canBeChanged__ = true;
    __str_canBeChanged__ = true;
    __left_canBeChanged__ = true;
    __right_canBeChanged__ = true;
    __showLeft_canBeChanged__ = true;
    __showRight_canBeChanged__ = true;
    __colorBack_canBeChanged__ = true;
    __colorText_canBeChanged__ = true;
    __colorRod_canBeChanged__ = true;
    __colorLimb_canBeChanged__ = true;
    __colorMark_canBeChanged__ = true;
    __colorQuality_canBeChanged__ = true;
    super.reset();
  }
}
