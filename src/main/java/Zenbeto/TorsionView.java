/*
 * Builds the interface of a torsion spring oscillator simulation and keeps it in step with the
 * public fields of the Torsion model. The constructor links view and model in both directions. It
 * then builds every element through createControl and createControl50 on the event dispatch
 * thread, and registers a listener for each named variable. Element properties name those
 * variables or model methods; read(String) copies a changed view value into the matching model
 * field, and propagateValues() writes model fields back into the view. A boolean flag per variable
 * decides which fields propagateValues may overwrite; blockVariable clears it, and read or reset
 * sets it again.
 */
package Zenbeto;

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
 * View on top of EjsControl. The element registry, the named value store used through getDouble,
 * getValue and setValue, and the update calls are inherited. This class supplies the variable
 * list, the copying between view and model in both directions, and the element tree with its
 * bindings.
 */
class TorsionView extends EjsControl implements View {
	/**
	 * Simulation passed to the constructor. propagateValues uses it for the play and pause state,
	 * and every display text goes through its translateString lookup.
	 */
	private TorsionSimulation _simulation;
	/**
	 * Model taken from the simulation and cast to Torsion. read(String) writes its public fields
	 * and propagateValues reads them; the cast throws ClassCastException if getModel() returns
	 * another type.
	 */
	private Torsion _model;
  /**
   * Top-level frame, held as a Component. Like every public element field below, it stays null
   * until createControl assigns it from the getObject() result of the element registered under the
   * same name.
   */
  public Component mainWindow;
  /**
   * Left column of controls: buttons, display checkboxes and the animation delay widgets.
   */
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
   * Bar that displays delay; scrollAnimation binds the same variable with the same 0 to 60 range.
   */
  public JProgressBarDouble delayValue;
  /**
   * Animation slider; it writes delay and also has its own model action.
   */
  public JSliderDouble scrollAnimation;
  public JPanel panelDisplay;
  public JLabel labelDisplay;
  /**
   * Square drawing area with autoscaling off. The frame, dial, pivot, rod, balls, spring and
   * labels below all name worldDisplay as their parent.
   */
  public DrawingPanel2D worldDisplay;
  /**
   * Background rectangle and dial circle, both centred on the origin of worldDisplay.
   */
  public InteractiveParticle frameSquare;
  public InteractiveParticle limbCircle;
  public InteractiveArrow crossPivotH;
  public InteractiveArrow crossPivotV;
  public InteractiveParticle circlePivot;
  public InteractiveParticle circlePivotC;
  public InteractiveArrow mainRod;
  public InteractiveImage ImageBallUp;
  public InteractiveImage ImageBallDw;
  /**
   * Set of 12 segments; each entry of the dialX, dialY, dialLengthX and dialLengthY arrays gives
   * one segment's start and extent.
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
   * Set of 32 segments built from the xSpr, ySpr, dxSpr and dySpr arrays. read(String) copies at
   * most as many entries as the model arrays hold.
   */
  public ElementSet SpringSet;
  public InteractiveArrow SpringEnd;
  public JCheckBox checkboxExamples;
  public JPanel panelParameters;
  public JLabel labelParameters;
  public JCheckBox checkboxFriction;
  public JTextField dbfieldQuality;
  /**
   * Quality slider, enabled only while friction is true.
   */
  public JSliderDouble scrollQuality;
  public JTextField dbfieldInitAngle;
  public JSliderDouble scrollInitAngle;
  public JTextField dbfieldInitVel;
  public JSliderDouble scrollInitVel;
  public JButton buttonAccept;
  public JCheckBox checkboxColor;
  /**
   * Warning dialog; its visibility is bound to warningDialog and its text field shows warning.
   */
  public JDialog DialogMessage;
  public JTextField TextWarning;
  public JButton ButtonWarning;
  /**
   * Dialog for angle and velocity against time, shown while showGraphs is true.
   */
  public JDialog DialogGraphs;
  public JTextField NumberOfPeriods;
  /**
   * Time graph panel; its x range runs from 0 to periods, the same as PanelEnergy.
   */
  public PlottingPanel2D PanelGraphs;
  /**
   * Trace of adegr against timePlots. graphVel traces vel against the same timePlots, and both
   * keep at most points points.
   */
  public InteractiveTrace graphAngle;
  public InteractiveTrace graphVel;
  public JDialog DialogEnergy;
  /**
   * Energy plot with its y range fixed from 0 to 1.
   */
  public PlottingPanel2D PanelEnergy;
  public InteractiveTrace graphPotential;
  public InteractiveTrace graphKinetic;
  public InteractiveTrace graphTotal;
  public JTextField NumberOfPeriodsE;
  public JDialog DialogPhase;
  /**
   * Potential well plot at the north of DialogPhase; PanelPhase sits at the south.
   */
  public PlottingPanel2D PanelWell;
  public InteractiveTrace TraceEnergy;
  /**
   * Analytic curve of the well, evaluated from its functiony expression at 100 points between
   * amin1 and amax1.
   */
  public InteractivePoligon CurveWell;
  public PlottingPanel2D PanelPhase;
  public InteractiveTrace TracePhase;
  public JDialog DialogExamples;
  public JLabel LabelExamples;
  /**
   * Radio buttons of the examples dialog; each one runs its own model method through actionon.
   */
  public JRadioButton RadioButton1;
  public JRadioButton RadioButton2;
  public JRadioButton RadioButton3;
  public JRadioButton RadioButton4;
  public JRadioButton RadioButton5;
  public JRadioButton RadioButton6;
  /**
   * One flag per registered variable, all starting true. propagateValues copies a model field into
   * the view only while that field's flag is true. blockVariable clears a flag, and read(String)
   * for that name or reset() sets it again. A new variable therefore needs a flag here plus
   * matching entries in read, propagateValues, blockVariable, reset and the addListener list.
   */
  private boolean __pi_canBeChanged__ = true, 
		__pi4_canBeChanged__ = true, 
		__roMax_canBeChanged__ = true, 
		__roMin_canBeChanged__ = true, 
		__ro_canBeChanged__ = true, 
		__dro_canBeChanged__ = true, 
		__angle_canBeChanged__ = true, 
		__dAngle_canBeChanged__ = true, 
		__xSpr_canBeChanged__ = true, 
		__ySpr_canBeChanged__ = true, 
		__dxSpr_canBeChanged__ = true, 
		__dySpr_canBeChanged__ = true, 
		__space_canBeChanged__ = true, 
		__worldX_canBeChanged__ = true, 
		__worldY_canBeChanged__ = true, 
		__mainRad_canBeChanged__ = true, 
		__totRad_canBeChanged__ = true, 
		__limbRad_canBeChanged__ = true, 
		__ballFrac_canBeChanged__ = true, 
		__ballRad_canBeChanged__ = true, 
		__ballSize_canBeChanged__ = true, 
		__centerRad_canBeChanged__ = true, 
		__centerRadS_canBeChanged__ = true, 
		__centerCross_canBeChanged__ = true, 
		__dialLength_canBeChanged__ = true, 
		__dialX_canBeChanged__ = true, 
		__dialY_canBeChanged__ = true, 
		__dialLengthX_canBeChanged__ = true, 
		__dialLengthY_canBeChanged__ = true, 
		__dt_canBeChanged__ = true, 
		__dt1_canBeChanged__ = true, 
		__dt2_canBeChanged__ = true, 
		__dtt_canBeChanged__ = true, 
		__dtt2_canBeChanged__ = true, 
		__dt6_canBeChanged__ = true, 
		__quality_canBeChanged__ = true, 
		__gFactor_canBeChanged__ = true, 
		__nSteps_canBeChanged__ = true, 
		__fraction_canBeChanged__ = true, 
		__time_canBeChanged__ = true, 
		__timePlots_canBeChanged__ = true, 
		__initAngle_canBeChanged__ = true, 
		__initVel_canBeChanged__ = true, 
		__a0_canBeChanged__ = true, 
		__b0_canBeChanged__ = true, 
		__initEnergy_canBeChanged__ = true, 
		__energy_canBeChanged__ = true, 
		__bmax_canBeChanged__ = true, 
		__bmin_canBeChanged__ = true, 
		__am_canBeChanged__ = true, 
		__amax_canBeChanged__ = true, 
		__amin_canBeChanged__ = true, 
		__amax1_canBeChanged__ = true, 
		__amin1_canBeChanged__ = true, 
		__a_canBeChanged__ = true, 
		__b_canBeChanged__ = true, 
		__a1_canBeChanged__ = true, 
		__b1_canBeChanged__ = true, 
		__bOld_canBeChanged__ = true, 
		__adegr_canBeChanged__ = true, 
		__leftMax_canBeChanged__ = true, 
		__rightMax_canBeChanged__ = true, 
		__velScale_canBeChanged__ = true, 
		__vel_canBeChanged__ = true, 
		__eKin_canBeChanged__ = true, 
		__ePot_canBeChanged__ = true, 
		__eTot_canBeChanged__ = true, 
		__xMain_canBeChanged__ = true, 
		__yMain_canBeChanged__ = true, 
		__xLength_canBeChanged__ = true, 
		__yLength_canBeChanged__ = true, 
		__xBall_canBeChanged__ = true, 
		__yBall_canBeChanged__ = true, 
		__markX_canBeChanged__ = true, 
		__markY_canBeChanged__ = true, 
		__lengthMarkX_canBeChanged__ = true, 
		__lengthMarkY_canBeChanged__ = true, 
		__str_canBeChanged__ = true, 
		__left_canBeChanged__ = true, 
		__right_canBeChanged__ = true, 
		__delay_canBeChanged__ = true, 
		__example_canBeChanged__ = true, 
		__points_canBeChanged__ = true, 
		__periods_canBeChanged__ = true, 
		__connect_canBeChanged__ = true, 
		__skip_canBeChanged__ = true, 
		__stepEnabled_canBeChanged__ = true, 
		__friction_canBeChanged__ = true, 
		__showLeft_canBeChanged__ = true, 
		__showRight_canBeChanged__ = true, 
		__showGraphs_canBeChanged__ = true, 
		__showPhase_canBeChanged__ = true, 
		__showEnergy_canBeChanged__ = true, 
		__showExamples_canBeChanged__ = true, 
		__darkBgrnd_canBeChanged__ = true, 
		__warningDialog_canBeChanged__ = true, 
		__colorBack_canBeChanged__ = true, 
		__colorText_canBeChanged__ = true, 
		__colorRod_canBeChanged__ = true, 
		__colorPivot_canBeChanged__ = true, 
		__colorLimb_canBeChanged__ = true, 
		__colorMark_canBeChanged__ = true, 
		__colorMarkFill_canBeChanged__ = true, 
		__colorArrow_canBeChanged__ = true, 
		__colorQuality_canBeChanged__ = true, 
		__warning_canBeChanged__ = true;
  /**
   * Builds the view for the given simulation and frame. The steps run in a fixed order. First
   * model and view are linked and the model is reset. Next the elements are built with simulation
   * updates switched off. Finally updates are switched back on and the variable listeners are
   * registered.
   */
  public TorsionView(TorsionSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // getModel() must return a Torsion. Its _view back-reference is set right after, so model code
    // can reach this view.
    _model = (Torsion) _simulation.getModel();
    _model._view = this;
    // Registers the simulation and the model under the names _simulation and _model. Action
    // strings in createControl, such as _model._method_for_buttonStep_action(), start with the
    // second name.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before initialize() and before the first update(). The first values the
    // view sees therefore come from a freshly reset model.
    _model._resetModel();
    initialize();
    // Simulation updates stay off until every element is built and the second update() has run.
    setUpdateSimulation(false);
    // The codebase comes from the jnlp.codebase system property. If that property is missing or is
    // not a valid URL, the URL constructor throws. The exception is dropped and the view is built
    // without a user codebase.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } 
    catch(Exception exc) {}
    // This first update() runs before any element exists.
    update();
    // The elements are Swing components, so they are built on the event dispatch thread. The
    // constructor calls createControl directly when it already runs there. Otherwise it uses
    // invokeAndWait, which blocks until createControl returns, so the element fields are set
    // before construction goes on.
    if(SwingUtilities.isEventDispatchThread()) {
      createControl();
    }
    else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          } // end of run ()
        } );
      } 
      catch(InvocationTargetException ite) {
        ite.printStackTrace();
      }
      catch(InterruptedException ie) {
        ie.printStackTrace();
      }
    }
    // Menu entries for the elements can only be added once createControl has registered those
    // elements.
    addElementsMenuEntries();
    // This second update() now reaches the built elements. Only after it are simulation updates
    // enabled again.
    update();
    setUpdateSimulation(true);
    // One listener per model variable, in the same order as the flag list. Each name must match
    // the strings tested in read(String) and blockVariable, and the names element properties bind
    // to, such as delay or showGraphs.
    addListener("pi");
    addListener("pi4");
    addListener("roMax");
    addListener("roMin");
    addListener("ro");
    addListener("dro");
    addListener("angle");
    addListener("dAngle");
    addListener("xSpr");
    addListener("ySpr");
    addListener("dxSpr");
    addListener("dySpr");
    addListener("space");
    addListener("worldX");
    addListener("worldY");
    addListener("mainRad");
    addListener("totRad");
    addListener("limbRad");
    addListener("ballFrac");
    addListener("ballRad");
    addListener("ballSize");
    addListener("centerRad");
    addListener("centerRadS");
    addListener("centerCross");
    addListener("dialLength");
    addListener("dialX");
    addListener("dialY");
    addListener("dialLengthX");
    addListener("dialLengthY");
    addListener("dt");
    addListener("dt1");
    addListener("dt2");
    addListener("dtt");
    addListener("dtt2");
    addListener("dt6");
    addListener("quality");
    addListener("gFactor");
    addListener("nSteps");
    addListener("fraction");
    addListener("time");
    addListener("timePlots");
    addListener("initAngle");
    addListener("initVel");
    addListener("a0");
    addListener("b0");
    addListener("initEnergy");
    addListener("energy");
    addListener("bmax");
    addListener("bmin");
    addListener("am");
    addListener("amax");
    addListener("amin");
    addListener("amax1");
    addListener("amin1");
    addListener("a");
    addListener("b");
    addListener("a1");
    addListener("b1");
    addListener("bOld");
    addListener("adegr");
    addListener("leftMax");
    addListener("rightMax");
    addListener("velScale");
    addListener("vel");
    addListener("eKin");
    addListener("ePot");
    addListener("eTot");
    addListener("xMain");
    addListener("yMain");
    addListener("xLength");
    addListener("yLength");
    addListener("xBall");
    addListener("yBall");
    addListener("markX");
    addListener("markY");
    addListener("lengthMarkX");
    addListener("lengthMarkY");
    addListener("str");
    addListener("left");
    addListener("right");
    addListener("delay");
    addListener("example");
    addListener("points");
    addListener("periods");
    addListener("connect");
    addListener("skip");
    addListener("stepEnabled");
    addListener("friction");
    addListener("showLeft");
    addListener("showRight");
    addListener("showGraphs");
    addListener("showPhase");
    addListener("showEnergy");
    addListener("showExamples");
    addListener("darkBgrnd");
    addListener("warningDialog");
    addListener("colorBack");
    addListener("colorText");
    addListener("colorRod");
    addListener("colorPivot");
    addListener("colorLimb");
    addListener("colorMark");
    addListener("colorMarkFill");
    addListener("colorArrow");
    addListener("colorQuality");
    addListener("warning");
  } // end of TorsionView constructor()

  /**
   * The no-argument read does nothing; copying happens one variable at a time in read(String).
   */
  public void read() {}

  /**
   * Copies the view value named _vname into the model field of the same name and sets that
   * variable's flag back to true, so propagateValues may write it again. Each branch is a separate
   * if with no else, so every name is compared on each call; an unknown name changes nothing. The
   * getter matches the field type: getDouble, getInt, getBoolean, getString or getObject.
   */
  public void read(String _vname) {
    if("pi".equals(_vname)) {
        _model.pi = getDouble("pi"); 
        __pi_canBeChanged__ = true;
    }
    if("pi4".equals(_vname)) {
        _model.pi4 = getDouble("pi4"); 
        __pi4_canBeChanged__ = true;
    }
    if("roMax".equals(_vname)) {
        _model.roMax = getDouble("roMax"); 
        __roMax_canBeChanged__ = true;
    }
    if("roMin".equals(_vname)) {
        _model.roMin = getDouble("roMin"); 
        __roMin_canBeChanged__ = true;
    }
    if("ro".equals(_vname)) {
        _model.ro = getDouble("ro"); 
        __ro_canBeChanged__ = true;
    }
    if("dro".equals(_vname)) {
        _model.dro = getDouble("dro"); 
        __dro_canBeChanged__ = true;
    }
    if("angle".equals(_vname)) {
        _model.angle = getDouble("angle"); 
        __angle_canBeChanged__ = true;
    }
    if("dAngle".equals(_vname)) {
        _model.dAngle = getDouble("dAngle"); 
        __dAngle_canBeChanged__ = true;
    }
    // Array variables are copied entry by entry into the model's existing array rather than
    // replacing it. The count is the shorter of the two lengths. A 40-entry view value copied into
    // a 32-entry xSpr copies 32 entries. A 20-entry value copies 20 and leaves the last 12 model
    // entries as they were.
    if("xSpr".equals(_vname)) {
        // The cast throws ClassCastException if the stored object is not a double[].
        double[] valuexSpr = ((double[])getValue("xSpr").getObject());
        int len0xSpr = valuexSpr.length;
        if(len0xSpr>_model.xSpr.length) len0xSpr = _model.xSpr.length;
        for(int i0=0;i0<len0xSpr;i0++) 
          _model.xSpr[i0] = valuexSpr[i0];
        __xSpr_canBeChanged__ = true;
    }
    if("ySpr".equals(_vname)) {
        double[] valueySpr = ((double[])getValue("ySpr").getObject());
        int len0ySpr = valueySpr.length;
        if(len0ySpr>_model.ySpr.length) len0ySpr = _model.ySpr.length;
        for(int i0=0;i0<len0ySpr;i0++) 
          _model.ySpr[i0] = valueySpr[i0];
        __ySpr_canBeChanged__ = true;
    }
    // dxSpr and dySpr hold the segment extents that SpringSet pairs with the start points in xSpr
    // and ySpr.
    if("dxSpr".equals(_vname)) {
        double[] valuedxSpr = ((double[])getValue("dxSpr").getObject());
        int len0dxSpr = valuedxSpr.length;
        if(len0dxSpr>_model.dxSpr.length) len0dxSpr = _model.dxSpr.length;
        for(int i0=0;i0<len0dxSpr;i0++) 
          _model.dxSpr[i0] = valuedxSpr[i0];
        __dxSpr_canBeChanged__ = true;
    }
    if("dySpr".equals(_vname)) {
        double[] valuedySpr = ((double[])getValue("dySpr").getObject());
        int len0dySpr = valuedySpr.length;
        if(len0dySpr>_model.dySpr.length) len0dySpr = _model.dySpr.length;
        for(int i0=0;i0<len0dySpr;i0++) 
          _model.dySpr[i0] = valuedySpr[i0];
        __dySpr_canBeChanged__ = true;
    }
    if("space".equals(_vname)) {
        _model.space = getDouble("space"); 
        __space_canBeChanged__ = true;
    }
    if("worldX".equals(_vname)) {
        _model.worldX = getDouble("worldX"); 
        __worldX_canBeChanged__ = true;
    }
    if("worldY".equals(_vname)) {
        _model.worldY = getDouble("worldY"); 
        __worldY_canBeChanged__ = true;
    }
    if("mainRad".equals(_vname)) {
        _model.mainRad = getDouble("mainRad"); 
        __mainRad_canBeChanged__ = true;
    }
    if("totRad".equals(_vname)) {
        _model.totRad = getDouble("totRad"); 
        __totRad_canBeChanged__ = true;
    }
    if("limbRad".equals(_vname)) {
        _model.limbRad = getDouble("limbRad"); 
        __limbRad_canBeChanged__ = true;
    }
    if("ballFrac".equals(_vname)) {
        _model.ballFrac = getDouble("ballFrac"); 
        __ballFrac_canBeChanged__ = true;
    }
    if("ballRad".equals(_vname)) {
        _model.ballRad = getDouble("ballRad"); 
        __ballRad_canBeChanged__ = true;
    }
    if("ballSize".equals(_vname)) {
        _model.ballSize = getDouble("ballSize"); 
        __ballSize_canBeChanged__ = true;
    }
    if("centerRad".equals(_vname)) {
        _model.centerRad = getDouble("centerRad"); 
        __centerRad_canBeChanged__ = true;
    }
    if("centerRadS".equals(_vname)) {
        _model.centerRadS = getDouble("centerRadS"); 
        __centerRadS_canBeChanged__ = true;
    }
    if("centerCross".equals(_vname)) {
        _model.centerCross = getDouble("centerCross"); 
        __centerCross_canBeChanged__ = true;
    }
    if("dialLength".equals(_vname)) {
        _model.dialLength = getDouble("dialLength"); 
        __dialLength_canBeChanged__ = true;
    }
    // The dial arrays use the same capped copy as the spring arrays and feed the 12 segments of
    // limbMarks.
    if("dialX".equals(_vname)) {
        double[] valuedialX = ((double[])getValue("dialX").getObject());
        int len0dialX = valuedialX.length;
        if(len0dialX>_model.dialX.length) len0dialX = _model.dialX.length;
        for(int i0=0;i0<len0dialX;i0++) 
          _model.dialX[i0] = valuedialX[i0];
        __dialX_canBeChanged__ = true;
    }
    if("dialY".equals(_vname)) {
        double[] valuedialY = ((double[])getValue("dialY").getObject());
        int len0dialY = valuedialY.length;
        if(len0dialY>_model.dialY.length) len0dialY = _model.dialY.length;
        for(int i0=0;i0<len0dialY;i0++) 
          _model.dialY[i0] = valuedialY[i0];
        __dialY_canBeChanged__ = true;
    }
    if("dialLengthX".equals(_vname)) {
        double[] valuedialLengthX = ((double[])getValue("dialLengthX").getObject());
        int len0dialLengthX = valuedialLengthX.length;
        if(len0dialLengthX>_model.dialLengthX.length) len0dialLengthX = _model.dialLengthX.length;
        for(int i0=0;i0<len0dialLengthX;i0++) 
          _model.dialLengthX[i0] = valuedialLengthX[i0];
        __dialLengthX_canBeChanged__ = true;
    }
    if("dialLengthY".equals(_vname)) {
        double[] valuedialLengthY = ((double[])getValue("dialLengthY").getObject());
        int len0dialLengthY = valuedialLengthY.length;
        if(len0dialLengthY>_model.dialLengthY.length) len0dialLengthY = _model.dialLengthY.length;
        for(int i0=0;i0<len0dialLengthY;i0++) 
          _model.dialLengthY[i0] = valuedialLengthY[i0];
        __dialLengthY_canBeChanged__ = true;
    }
    if("dt".equals(_vname)) {
        _model.dt = getDouble("dt"); 
        __dt_canBeChanged__ = true;
    }
    if("dt1".equals(_vname)) {
        _model.dt1 = getDouble("dt1"); 
        __dt1_canBeChanged__ = true;
    }
    if("dt2".equals(_vname)) {
        _model.dt2 = getDouble("dt2"); 
        __dt2_canBeChanged__ = true;
    }
    if("dtt".equals(_vname)) {
        _model.dtt = getDouble("dtt"); 
        __dtt_canBeChanged__ = true;
    }
    if("dtt2".equals(_vname)) {
        _model.dtt2 = getDouble("dtt2"); 
        __dtt2_canBeChanged__ = true;
    }
    if("dt6".equals(_vname)) {
        _model.dt6 = getDouble("dt6"); 
        __dt6_canBeChanged__ = true;
    }
    // dbfieldQuality and scrollQuality both bind quality, so a change from either widget arrives
    // under this one name.
    if("quality".equals(_vname)) {
        _model.quality = getDouble("quality"); 
        __quality_canBeChanged__ = true;
    }
    if("gFactor".equals(_vname)) {
        _model.gFactor = getDouble("gFactor"); 
        __gFactor_canBeChanged__ = true;
    }
    // nSteps and fraction are integers and go through getInt; the numeric variables before them
    // are doubles.
    if("nSteps".equals(_vname)) {
        _model.nSteps = getInt("nSteps"); 
        __nSteps_canBeChanged__ = true;
    }
    if("fraction".equals(_vname)) {
        _model.fraction = getInt("fraction"); 
        __fraction_canBeChanged__ = true;
    }
    if("time".equals(_vname)) {
        _model.time = getDouble("time"); 
        __time_canBeChanged__ = true;
    }
    if("timePlots".equals(_vname)) {
        _model.timePlots = getDouble("timePlots"); 
        __timePlots_canBeChanged__ = true;
    }
    if("initAngle".equals(_vname)) {
        _model.initAngle = getDouble("initAngle"); 
        __initAngle_canBeChanged__ = true;
    }
    if("initVel".equals(_vname)) {
        _model.initVel = getDouble("initVel"); 
        __initVel_canBeChanged__ = true;
    }
    if("a0".equals(_vname)) {
        _model.a0 = getDouble("a0"); 
        __a0_canBeChanged__ = true;
    }
    if("b0".equals(_vname)) {
        _model.b0 = getDouble("b0"); 
        __b0_canBeChanged__ = true;
    }
    // energy is also the divisor in the CurveWell formula, so a value copied here changes the
    // height of that curve.
    if("initEnergy".equals(_vname)) {
        _model.initEnergy = getDouble("initEnergy"); 
        __initEnergy_canBeChanged__ = true;
    }
    if("energy".equals(_vname)) {
        _model.energy = getDouble("energy"); 
        __energy_canBeChanged__ = true;
    }
    if("bmax".equals(_vname)) {
        _model.bmax = getDouble("bmax"); 
        __bmax_canBeChanged__ = true;
    }
    if("bmin".equals(_vname)) {
        _model.bmin = getDouble("bmin"); 
        __bmin_canBeChanged__ = true;
    }
    if("am".equals(_vname)) {
        _model.am = getDouble("am"); 
        __am_canBeChanged__ = true;
    }
    if("amax".equals(_vname)) {
        _model.amax = getDouble("amax"); 
        __amax_canBeChanged__ = true;
    }
    if("amin".equals(_vname)) {
        _model.amin = getDouble("amin"); 
        __amin_canBeChanged__ = true;
    }
    if("amax1".equals(_vname)) {
        _model.amax1 = getDouble("amax1"); 
        __amax1_canBeChanged__ = true;
    }
    if("amin1".equals(_vname)) {
        _model.amin1 = getDouble("amin1"); 
        __amin1_canBeChanged__ = true;
    }
    // b is the y value of TracePhase, plotted against adegr.
    if("a".equals(_vname)) {
        _model.a = getDouble("a"); 
        __a_canBeChanged__ = true;
    }
    if("b".equals(_vname)) {
        _model.b = getDouble("b"); 
        __b_canBeChanged__ = true;
    }
    if("a1".equals(_vname)) {
        _model.a1 = getDouble("a1"); 
        __a1_canBeChanged__ = true;
    }
    if("b1".equals(_vname)) {
        _model.b1 = getDouble("b1"); 
        __b1_canBeChanged__ = true;
    }
    if("bOld".equals(_vname)) {
        _model.bOld = getDouble("bOld"); 
        __bOld_canBeChanged__ = true;
    }
    if("adegr".equals(_vname)) {
        _model.adegr = getDouble("adegr"); 
        __adegr_canBeChanged__ = true;
    }
    if("leftMax".equals(_vname)) {
        _model.leftMax = getDouble("leftMax"); 
        __leftMax_canBeChanged__ = true;
    }
    if("rightMax".equals(_vname)) {
        _model.rightMax = getDouble("rightMax"); 
        __rightMax_canBeChanged__ = true;
    }
    if("velScale".equals(_vname)) {
        _model.velScale = getDouble("velScale"); 
        __velScale_canBeChanged__ = true;
    }
    if("vel".equals(_vname)) {
        _model.vel = getDouble("vel"); 
        __vel_canBeChanged__ = true;
    }
    if("eKin".equals(_vname)) {
        _model.eKin = getDouble("eKin"); 
        __eKin_canBeChanged__ = true;
    }
    if("ePot".equals(_vname)) {
        _model.ePot = getDouble("ePot"); 
        __ePot_canBeChanged__ = true;
    }
    if("eTot".equals(_vname)) {
        _model.eTot = getDouble("eTot"); 
        __eTot_canBeChanged__ = true;
    }
    if("xMain".equals(_vname)) {
        _model.xMain = getDouble("xMain"); 
        __xMain_canBeChanged__ = true;
    }
    if("yMain".equals(_vname)) {
        _model.yMain = getDouble("yMain"); 
        __yMain_canBeChanged__ = true;
    }
    if("xLength".equals(_vname)) {
        _model.xLength = getDouble("xLength"); 
        __xLength_canBeChanged__ = true;
    }
    if("yLength".equals(_vname)) {
        _model.yLength = getDouble("yLength"); 
        __yLength_canBeChanged__ = true;
    }
    // xBall and yBall set the position of the upper ball image.
    if("xBall".equals(_vname)) {
        _model.xBall = getDouble("xBall"); 
        __xBall_canBeChanged__ = true;
    }
    if("yBall".equals(_vname)) {
        _model.yBall = getDouble("yBall"); 
        __yBall_canBeChanged__ = true;
    }
    if("markX".equals(_vname)) {
        _model.markX = getDouble("markX"); 
        __markX_canBeChanged__ = true;
    }
    if("markY".equals(_vname)) {
        _model.markY = getDouble("markY"); 
        __markY_canBeChanged__ = true;
    }
    if("lengthMarkX".equals(_vname)) {
        _model.lengthMarkX = getDouble("lengthMarkX"); 
        __lengthMarkX_canBeChanged__ = true;
    }
    if("lengthMarkY".equals(_vname)) {
        _model.lengthMarkY = getDouble("lengthMarkY"); 
        __lengthMarkY_canBeChanged__ = true;
    }
    // str, left and right are strings. The time label and the left and right labels show them
    // through %str%, %left% and %right%.
    if("str".equals(_vname)) {
        _model.str = getString("str"); 
        __str_canBeChanged__ = true;
    }
    if("left".equals(_vname)) {
        _model.left = getString("left"); 
        __left_canBeChanged__ = true;
    }
    if("right".equals(_vname)) {
        _model.right = getString("right"); 
        __right_canBeChanged__ = true;
    }
    // delay is read as an int. The bar and the animation slider both bind it over 0 to 60.
    if("delay".equals(_vname)) {
        _model.delay = getInt("delay"); 
        __delay_canBeChanged__ = true;
    }
    if("example".equals(_vname)) {
        _model.example = getInt("example"); 
        __example_canBeChanged__ = true;
    }
    if("points".equals(_vname)) {
        _model.points = getInt("points"); 
        __points_canBeChanged__ = true;
    }
    // periods is read as a double, unlike the integer counters around it, so a fractional number
    // of periods can be entered.
    if("periods".equals(_vname)) {
        _model.periods = getDouble("periods"); 
        __periods_canBeChanged__ = true;
    }
    // connect decides whether each trace joins its points.
    if("connect".equals(_vname)) {
        _model.connect = getBoolean("connect"); 
        __connect_canBeChanged__ = true;
    }
    if("skip".equals(_vname)) {
        _model.skip = getInt("skip"); 
        __skip_canBeChanged__ = true;
    }
    // stepEnabled is what buttonStep's enabled property is bound to.
    if("stepEnabled".equals(_vname)) {
        _model.stepEnabled = getBoolean("stepEnabled"); 
        __stepEnabled_canBeChanged__ = true;
    }
    // friction also decides whether the quality field is editable and whether the quality slider
    // is enabled.
    if("friction".equals(_vname)) {
        _model.friction = getBoolean("friction"); 
        __friction_canBeChanged__ = true;
    }
    if("showLeft".equals(_vname)) {
        _model.showLeft = getBoolean("showLeft"); 
        __showLeft_canBeChanged__ = true;
    }
    if("showRight".equals(_vname)) {
        _model.showRight = getBoolean("showRight"); 
        __showRight_canBeChanged__ = true;
    }
    if("showGraphs".equals(_vname)) {
        _model.showGraphs = getBoolean("showGraphs"); 
        __showGraphs_canBeChanged__ = true;
    }
    if("showPhase".equals(_vname)) {
        _model.showPhase = getBoolean("showPhase"); 
        __showPhase_canBeChanged__ = true;
    }
    if("showEnergy".equals(_vname)) {
        _model.showEnergy = getBoolean("showEnergy"); 
        __showEnergy_canBeChanged__ = true;
    }
    if("showExamples".equals(_vname)) {
        _model.showExamples = getBoolean("showExamples"); 
        __showExamples_canBeChanged__ = true;
    }
    if("darkBgrnd".equals(_vname)) {
        _model.darkBgrnd = getBoolean("darkBgrnd"); 
        __darkBgrnd_canBeChanged__ = true;
    }
    // warningDialog drives the visibility of DialogMessage.
    if("warningDialog".equals(_vname)) {
        _model.warningDialog = getBoolean("warningDialog"); 
        __warningDialog_canBeChanged__ = true;
    }
    // Colour variables are copied as plain Objects through getObject; the model field takes
    // whatever object the view holds.
    if("colorBack".equals(_vname)) {
        _model.colorBack = getObject("colorBack"); 
        __colorBack_canBeChanged__ = true;
    }
    if("colorText".equals(_vname)) {
        _model.colorText = getObject("colorText"); 
        __colorText_canBeChanged__ = true;
    }
    if("colorRod".equals(_vname)) {
        _model.colorRod = getObject("colorRod"); 
        __colorRod_canBeChanged__ = true;
    }
    if("colorPivot".equals(_vname)) {
        _model.colorPivot = getObject("colorPivot"); 
        __colorPivot_canBeChanged__ = true;
    }
    if("colorLimb".equals(_vname)) {
        _model.colorLimb = getObject("colorLimb"); 
        __colorLimb_canBeChanged__ = true;
    }
    if("colorMark".equals(_vname)) {
        _model.colorMark = getObject("colorMark"); 
        __colorMark_canBeChanged__ = true;
    }
    if("colorMarkFill".equals(_vname)) {
        _model.colorMarkFill = getObject("colorMarkFill"); 
        __colorMarkFill_canBeChanged__ = true;
    }
    if("colorArrow".equals(_vname)) {
        _model.colorArrow = getObject("colorArrow"); 
        __colorArrow_canBeChanged__ = true;
    }
    if("colorQuality".equals(_vname)) {
        _model.colorQuality = getObject("colorQuality"); 
        __colorQuality_canBeChanged__ = true;
    }
    // warning holds the text shown by the warning dialog's text field.
    if("warning".equals(_vname)) {
        _model.warning = getString("warning"); 
        __warning_canBeChanged__ = true;
    }
  } // end of read() method

  /**
   * Pushes model state into the view. _isPlaying and _isPaused come from the simulation on every
   * call. After them comes each model field whose flag is true. A field blocked by blockVariable
   * keeps whatever the view holds until read(String) for that name or reset() sets its flag again.
   */
  public void propagateValues() {
    // These two values have no flag, so nothing can block them.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if(__pi_canBeChanged__) setValue("pi",_model.pi);
    if(__pi4_canBeChanged__) setValue("pi4",_model.pi4);
    if(__roMax_canBeChanged__) setValue("roMax",_model.roMax);
    if(__roMin_canBeChanged__) setValue("roMin",_model.roMin);
    if(__ro_canBeChanged__) setValue("ro",_model.ro);
    if(__dro_canBeChanged__) setValue("dro",_model.dro);
    if(__angle_canBeChanged__) setValue("angle",_model.angle);
    if(__dAngle_canBeChanged__) setValue("dAngle",_model.dAngle);
    // The model arrays themselves are passed to setValue.
    if(__xSpr_canBeChanged__) setValue("xSpr",_model.xSpr);
    if(__ySpr_canBeChanged__) setValue("ySpr",_model.ySpr);
    if(__dxSpr_canBeChanged__) setValue("dxSpr",_model.dxSpr);
    if(__dySpr_canBeChanged__) setValue("dySpr",_model.dySpr);
    if(__space_canBeChanged__) setValue("space",_model.space);
    if(__worldX_canBeChanged__) setValue("worldX",_model.worldX);
    if(__worldY_canBeChanged__) setValue("worldY",_model.worldY);
    if(__mainRad_canBeChanged__) setValue("mainRad",_model.mainRad);
    if(__totRad_canBeChanged__) setValue("totRad",_model.totRad);
    if(__limbRad_canBeChanged__) setValue("limbRad",_model.limbRad);
    if(__ballFrac_canBeChanged__) setValue("ballFrac",_model.ballFrac);
    if(__ballRad_canBeChanged__) setValue("ballRad",_model.ballRad);
    if(__ballSize_canBeChanged__) setValue("ballSize",_model.ballSize);
    if(__centerRad_canBeChanged__) setValue("centerRad",_model.centerRad);
    if(__centerRadS_canBeChanged__) setValue("centerRadS",_model.centerRadS);
    if(__centerCross_canBeChanged__) setValue("centerCross",_model.centerCross);
    if(__dialLength_canBeChanged__) setValue("dialLength",_model.dialLength);
    if(__dialX_canBeChanged__) setValue("dialX",_model.dialX);
    if(__dialY_canBeChanged__) setValue("dialY",_model.dialY);
    if(__dialLengthX_canBeChanged__) setValue("dialLengthX",_model.dialLengthX);
    if(__dialLengthY_canBeChanged__) setValue("dialLengthY",_model.dialLengthY);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__dt1_canBeChanged__) setValue("dt1",_model.dt1);
    if(__dt2_canBeChanged__) setValue("dt2",_model.dt2);
    if(__dtt_canBeChanged__) setValue("dtt",_model.dtt);
    if(__dtt2_canBeChanged__) setValue("dtt2",_model.dtt2);
    if(__dt6_canBeChanged__) setValue("dt6",_model.dt6);
    if(__quality_canBeChanged__) setValue("quality",_model.quality);
    if(__gFactor_canBeChanged__) setValue("gFactor",_model.gFactor);
    // nSteps is sent as an int, matching getInt in read(String).
    if(__nSteps_canBeChanged__) setValue("nSteps",_model.nSteps);
    if(__fraction_canBeChanged__) setValue("fraction",_model.fraction);
    if(__time_canBeChanged__) setValue("time",_model.time);
    if(__timePlots_canBeChanged__) setValue("timePlots",_model.timePlots);
    if(__initAngle_canBeChanged__) setValue("initAngle",_model.initAngle);
    if(__initVel_canBeChanged__) setValue("initVel",_model.initVel);
    if(__a0_canBeChanged__) setValue("a0",_model.a0);
    if(__b0_canBeChanged__) setValue("b0",_model.b0);
    if(__initEnergy_canBeChanged__) setValue("initEnergy",_model.initEnergy);
    if(__energy_canBeChanged__) setValue("energy",_model.energy);
    if(__bmax_canBeChanged__) setValue("bmax",_model.bmax);
    if(__bmin_canBeChanged__) setValue("bmin",_model.bmin);
    if(__am_canBeChanged__) setValue("am",_model.am);
    if(__amax_canBeChanged__) setValue("amax",_model.amax);
    if(__amin_canBeChanged__) setValue("amin",_model.amin);
    if(__amax1_canBeChanged__) setValue("amax1",_model.amax1);
    if(__amin1_canBeChanged__) setValue("amin1",_model.amin1);
    if(__a_canBeChanged__) setValue("a",_model.a);
    if(__b_canBeChanged__) setValue("b",_model.b);
    if(__a1_canBeChanged__) setValue("a1",_model.a1);
    if(__b1_canBeChanged__) setValue("b1",_model.b1);
    if(__bOld_canBeChanged__) setValue("bOld",_model.bOld);
    if(__adegr_canBeChanged__) setValue("adegr",_model.adegr);
    if(__leftMax_canBeChanged__) setValue("leftMax",_model.leftMax);
    if(__rightMax_canBeChanged__) setValue("rightMax",_model.rightMax);
    if(__velScale_canBeChanged__) setValue("velScale",_model.velScale);
    if(__vel_canBeChanged__) setValue("vel",_model.vel);
    if(__eKin_canBeChanged__) setValue("eKin",_model.eKin);
    if(__ePot_canBeChanged__) setValue("ePot",_model.ePot);
    if(__eTot_canBeChanged__) setValue("eTot",_model.eTot);
    if(__xMain_canBeChanged__) setValue("xMain",_model.xMain);
    if(__yMain_canBeChanged__) setValue("yMain",_model.yMain);
    if(__xLength_canBeChanged__) setValue("xLength",_model.xLength);
    if(__yLength_canBeChanged__) setValue("yLength",_model.yLength);
    if(__xBall_canBeChanged__) setValue("xBall",_model.xBall);
    if(__yBall_canBeChanged__) setValue("yBall",_model.yBall);
    if(__markX_canBeChanged__) setValue("markX",_model.markX);
    if(__markY_canBeChanged__) setValue("markY",_model.markY);
    if(__lengthMarkX_canBeChanged__) setValue("lengthMarkX",_model.lengthMarkX);
    if(__lengthMarkY_canBeChanged__) setValue("lengthMarkY",_model.lengthMarkY);
    if(__str_canBeChanged__) setValue("str",_model.str);
    if(__left_canBeChanged__) setValue("left",_model.left);
    if(__right_canBeChanged__) setValue("right",_model.right);
    if(__delay_canBeChanged__) setValue("delay",_model.delay);
    if(__example_canBeChanged__) setValue("example",_model.example);
    if(__points_canBeChanged__) setValue("points",_model.points);
    if(__periods_canBeChanged__) setValue("periods",_model.periods);
    if(__connect_canBeChanged__) setValue("connect",_model.connect);
    if(__skip_canBeChanged__) setValue("skip",_model.skip);
    if(__stepEnabled_canBeChanged__) setValue("stepEnabled",_model.stepEnabled);
    if(__friction_canBeChanged__) setValue("friction",_model.friction);
    if(__showLeft_canBeChanged__) setValue("showLeft",_model.showLeft);
    if(__showRight_canBeChanged__) setValue("showRight",_model.showRight);
    if(__showGraphs_canBeChanged__) setValue("showGraphs",_model.showGraphs);
    if(__showPhase_canBeChanged__) setValue("showPhase",_model.showPhase);
    if(__showEnergy_canBeChanged__) setValue("showEnergy",_model.showEnergy);
    if(__showExamples_canBeChanged__) setValue("showExamples",_model.showExamples);
    if(__darkBgrnd_canBeChanged__) setValue("darkBgrnd",_model.darkBgrnd);
    if(__warningDialog_canBeChanged__) setValue("warningDialog",_model.warningDialog);
    // Colour objects are sent back exactly as the model holds them.
    if(__colorBack_canBeChanged__) setValue("colorBack",_model.colorBack);
    if(__colorText_canBeChanged__) setValue("colorText",_model.colorText);
    if(__colorRod_canBeChanged__) setValue("colorRod",_model.colorRod);
    if(__colorPivot_canBeChanged__) setValue("colorPivot",_model.colorPivot);
    if(__colorLimb_canBeChanged__) setValue("colorLimb",_model.colorLimb);
    if(__colorMark_canBeChanged__) setValue("colorMark",_model.colorMark);
    if(__colorMarkFill_canBeChanged__) setValue("colorMarkFill",_model.colorMarkFill);
    if(__colorArrow_canBeChanged__) setValue("colorArrow",_model.colorArrow);
    if(__colorQuality_canBeChanged__) setValue("colorQuality",_model.colorQuality);
    if(__warning_canBeChanged__) setValue("warning",_model.warning);
  } // end of propagateValues() method

  /**
   * Clears the flag of the named variable, so propagateValues stops overwriting it. The flag stays
   * cleared until read(String) receives that name or reset() runs. Unknown names are ignored, and
   * blocking the same name twice has no further effect.
   */
  public void blockVariable(String _vname) {
    // As in read(String), every comparison runs on each call because no branch returns early.
    if("pi".equals(_vname)) __pi_canBeChanged__ = false;
    if("pi4".equals(_vname)) __pi4_canBeChanged__ = false;
    if("roMax".equals(_vname)) __roMax_canBeChanged__ = false;
    if("roMin".equals(_vname)) __roMin_canBeChanged__ = false;
    if("ro".equals(_vname)) __ro_canBeChanged__ = false;
    if("dro".equals(_vname)) __dro_canBeChanged__ = false;
    if("angle".equals(_vname)) __angle_canBeChanged__ = false;
    if("dAngle".equals(_vname)) __dAngle_canBeChanged__ = false;
    if("xSpr".equals(_vname)) __xSpr_canBeChanged__ = false;
    if("ySpr".equals(_vname)) __ySpr_canBeChanged__ = false;
    if("dxSpr".equals(_vname)) __dxSpr_canBeChanged__ = false;
    if("dySpr".equals(_vname)) __dySpr_canBeChanged__ = false;
    if("space".equals(_vname)) __space_canBeChanged__ = false;
    if("worldX".equals(_vname)) __worldX_canBeChanged__ = false;
    if("worldY".equals(_vname)) __worldY_canBeChanged__ = false;
    if("mainRad".equals(_vname)) __mainRad_canBeChanged__ = false;
    if("totRad".equals(_vname)) __totRad_canBeChanged__ = false;
    if("limbRad".equals(_vname)) __limbRad_canBeChanged__ = false;
    if("ballFrac".equals(_vname)) __ballFrac_canBeChanged__ = false;
    if("ballRad".equals(_vname)) __ballRad_canBeChanged__ = false;
    if("ballSize".equals(_vname)) __ballSize_canBeChanged__ = false;
    if("centerRad".equals(_vname)) __centerRad_canBeChanged__ = false;
    if("centerRadS".equals(_vname)) __centerRadS_canBeChanged__ = false;
    if("centerCross".equals(_vname)) __centerCross_canBeChanged__ = false;
    if("dialLength".equals(_vname)) __dialLength_canBeChanged__ = false;
    if("dialX".equals(_vname)) __dialX_canBeChanged__ = false;
    if("dialY".equals(_vname)) __dialY_canBeChanged__ = false;
    if("dialLengthX".equals(_vname)) __dialLengthX_canBeChanged__ = false;
    if("dialLengthY".equals(_vname)) __dialLengthY_canBeChanged__ = false;
    if("dt".equals(_vname)) __dt_canBeChanged__ = false;
    if("dt1".equals(_vname)) __dt1_canBeChanged__ = false;
    if("dt2".equals(_vname)) __dt2_canBeChanged__ = false;
    if("dtt".equals(_vname)) __dtt_canBeChanged__ = false;
    if("dtt2".equals(_vname)) __dtt2_canBeChanged__ = false;
    if("dt6".equals(_vname)) __dt6_canBeChanged__ = false;
    if("quality".equals(_vname)) __quality_canBeChanged__ = false;
    if("gFactor".equals(_vname)) __gFactor_canBeChanged__ = false;
    if("nSteps".equals(_vname)) __nSteps_canBeChanged__ = false;
    if("fraction".equals(_vname)) __fraction_canBeChanged__ = false;
    if("time".equals(_vname)) __time_canBeChanged__ = false;
    if("timePlots".equals(_vname)) __timePlots_canBeChanged__ = false;
    if("initAngle".equals(_vname)) __initAngle_canBeChanged__ = false;
    if("initVel".equals(_vname)) __initVel_canBeChanged__ = false;
    if("a0".equals(_vname)) __a0_canBeChanged__ = false;
    if("b0".equals(_vname)) __b0_canBeChanged__ = false;
    if("initEnergy".equals(_vname)) __initEnergy_canBeChanged__ = false;
    if("energy".equals(_vname)) __energy_canBeChanged__ = false;
    if("bmax".equals(_vname)) __bmax_canBeChanged__ = false;
    if("bmin".equals(_vname)) __bmin_canBeChanged__ = false;
    if("am".equals(_vname)) __am_canBeChanged__ = false;
    if("amax".equals(_vname)) __amax_canBeChanged__ = false;
    if("amin".equals(_vname)) __amin_canBeChanged__ = false;
    if("amax1".equals(_vname)) __amax1_canBeChanged__ = false;
    if("amin1".equals(_vname)) __amin1_canBeChanged__ = false;
    if("a".equals(_vname)) __a_canBeChanged__ = false;
    if("b".equals(_vname)) __b_canBeChanged__ = false;
    if("a1".equals(_vname)) __a1_canBeChanged__ = false;
    if("b1".equals(_vname)) __b1_canBeChanged__ = false;
    if("bOld".equals(_vname)) __bOld_canBeChanged__ = false;
    if("adegr".equals(_vname)) __adegr_canBeChanged__ = false;
    if("leftMax".equals(_vname)) __leftMax_canBeChanged__ = false;
    if("rightMax".equals(_vname)) __rightMax_canBeChanged__ = false;
    if("velScale".equals(_vname)) __velScale_canBeChanged__ = false;
    if("vel".equals(_vname)) __vel_canBeChanged__ = false;
    if("eKin".equals(_vname)) __eKin_canBeChanged__ = false;
    if("ePot".equals(_vname)) __ePot_canBeChanged__ = false;
    if("eTot".equals(_vname)) __eTot_canBeChanged__ = false;
    if("xMain".equals(_vname)) __xMain_canBeChanged__ = false;
    if("yMain".equals(_vname)) __yMain_canBeChanged__ = false;
    if("xLength".equals(_vname)) __xLength_canBeChanged__ = false;
    if("yLength".equals(_vname)) __yLength_canBeChanged__ = false;
    if("xBall".equals(_vname)) __xBall_canBeChanged__ = false;
    if("yBall".equals(_vname)) __yBall_canBeChanged__ = false;
    if("markX".equals(_vname)) __markX_canBeChanged__ = false;
    if("markY".equals(_vname)) __markY_canBeChanged__ = false;
    if("lengthMarkX".equals(_vname)) __lengthMarkX_canBeChanged__ = false;
    if("lengthMarkY".equals(_vname)) __lengthMarkY_canBeChanged__ = false;
    if("str".equals(_vname)) __str_canBeChanged__ = false;
    if("left".equals(_vname)) __left_canBeChanged__ = false;
    if("right".equals(_vname)) __right_canBeChanged__ = false;
    if("delay".equals(_vname)) __delay_canBeChanged__ = false;
    if("example".equals(_vname)) __example_canBeChanged__ = false;
    if("points".equals(_vname)) __points_canBeChanged__ = false;
    if("periods".equals(_vname)) __periods_canBeChanged__ = false;
    if("connect".equals(_vname)) __connect_canBeChanged__ = false;
    if("skip".equals(_vname)) __skip_canBeChanged__ = false;
    if("stepEnabled".equals(_vname)) __stepEnabled_canBeChanged__ = false;
    if("friction".equals(_vname)) __friction_canBeChanged__ = false;
    if("showLeft".equals(_vname)) __showLeft_canBeChanged__ = false;
    if("showRight".equals(_vname)) __showRight_canBeChanged__ = false;
    if("showGraphs".equals(_vname)) __showGraphs_canBeChanged__ = false;
    if("showPhase".equals(_vname)) __showPhase_canBeChanged__ = false;
    if("showEnergy".equals(_vname)) __showEnergy_canBeChanged__ = false;
    if("showExamples".equals(_vname)) __showExamples_canBeChanged__ = false;
    if("darkBgrnd".equals(_vname)) __darkBgrnd_canBeChanged__ = false;
    if("warningDialog".equals(_vname)) __warningDialog_canBeChanged__ = false;
    if("colorBack".equals(_vname)) __colorBack_canBeChanged__ = false;
    if("colorText".equals(_vname)) __colorText_canBeChanged__ = false;
    if("colorRod".equals(_vname)) __colorRod_canBeChanged__ = false;
    if("colorPivot".equals(_vname)) __colorPivot_canBeChanged__ = false;
    if("colorLimb".equals(_vname)) __colorLimb_canBeChanged__ = false;
    if("colorMark".equals(_vname)) __colorMark_canBeChanged__ = false;
    if("colorMarkFill".equals(_vname)) __colorMarkFill_canBeChanged__ = false;
    if("colorArrow".equals(_vname)) __colorArrow_canBeChanged__ = false;
    if("colorQuality".equals(_vname)) __colorQuality_canBeChanged__ = false;
    if("warning".equals(_vname)) __warning_canBeChanged__ = false;
  } // end of blockVariable method

  /**
   * Creates the first part of the element tree and ends by calling createControl50. Each
   * addElement call registers an element under a name and chains setProperty calls on it. Where a
   * field exists, it stores the getObject() result cast to the Swing or drawing type. Parents are
   * added before the children that name them through the parent property.
   */
  private void createControl() {
    // Frame registered as _TOP_SECRET_, kept invisible at 100 by 100 with waitForReset. It has no
    // field and no entry in reset().
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window with a border layout: the control panel goes west, the display centre and the
    // parameter panel east. Its title and size pass through translateString with a View.mainWindow
    // key and a default. Every element here gets the same _ejs_SecondAction_ value,
    // updateAfterModelAction().
    mainWindow = (Component) addElement(new ControlFrame(),"mainWindow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.mainWindow.title","Simulation of torsion spring oscillator")).setProperty("layout","border").setProperty("visible","true").setProperty("location","100,15").setProperty("size",_simulation.translateString("View.mainWindow.size","\"650,360\"")).setProperty("resizable","true").getObject();
    // Left column panel. Its grid:0,1,2,2 layout holds the controls that name panelControl, in the
    // order they are added below.
    panelControl = (JPanel) addElement(new ControlPanel(),"panelControl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","mainWindow").setProperty("layout","grid:0,1,2,2").setProperty("visible","true").setProperty("size",_simulation.translateString("View.panelControl.size","\"170,300\"")).setProperty("border","1,1,1,1").setProperty("background","gray").getObject();
    labelControl = (JLabel) addElement(new ControlLabel(),"labelControl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelControl").setProperty("text",_simulation.translateString("View.labelControl.text","CONTROL")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.labelControl.size","120,20")).setProperty("background","gray").setProperty("foreground","yellow").setProperty("font","Arial,BOLD,14").getObject();
    // Start and stop button. Its action string calls _model._method_for_buttonStartStop_action()
    // on the target registered as _model.
    buttonStartStop = (JButton) addElement(new ControlButton(),"buttonStartStop").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelControl").setProperty("text",_simulation.translateString("View.buttonStartStop.text","START / STOP")).setProperty("alignment","CENTER").setProperty("enabled","true").setProperty("action","_model._method_for_buttonStartStop_action()").setProperty("size",_simulation.translateString("View.buttonStartStop.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","red").setProperty("font","Arial,BOLD,14").setProperty("tooltip",_simulation.translateString("View.buttonStartStop.tooltip","Start or pause simulation")).getObject();
    // enabled is bound to stepEnabled rather than fixed, so model values decide whether the step
    // button works; reset() leaves this binding alone.
    buttonStep = (JButton) addElement(new ControlButton(),"buttonStep").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelControl").setProperty("text",_simulation.translateString("View.buttonStep.text","STEP")).setProperty("alignment","CENTER").setProperty("enabled","stepEnabled").setProperty("action","_model._method_for_buttonStep_action()").setProperty("size",_simulation.translateString("View.buttonStep.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","black").setProperty("font","Arial,BOLD,14").setProperty("tooltip",_simulation.translateString("View.buttonStep.tooltip","Make one step")).getObject();
    buttonTimer = (JButton) addElement(new ControlButton(),"buttonTimer").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelControl").setProperty("text",_simulation.translateString("View.buttonTimer.text","RESET TIMER")).setProperty("alignment","CENTER").setProperty("enabled","true").setProperty("action","_model._method_for_buttonTimer_action()").setProperty("size",_simulation.translateString("View.buttonTimer.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","black").setProperty("font","Arial,BOLD,14").setProperty("tooltip",_simulation.translateString("View.buttonTimer.tooltip","Set timer to zero")).getObject();
    buttonReset = (JButton) addElement(new ControlButton(),"buttonReset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelControl").setProperty("text",_simulation.translateString("View.buttonReset.text","RESET ALL")).setProperty("alignment","CENTER").setProperty("action","_model._method_for_buttonReset_action()").setProperty("size",_simulation.translateString("View.buttonReset.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","black").setProperty("font","Arial,BOLD,14").setProperty("tooltip",_simulation.translateString("View.buttonReset.tooltip","Retrieve initial conditions")).getObject();
    labelShow = (JLabel) addElement(new ControlLabel(),"labelShow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelControl").setProperty("text",_simulation.translateString("View.labelShow.text","SHOW:")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.labelShow.size","130,20")).setProperty("background","gray").setProperty("foreground","yellow").setProperty("font","Arial,BOLD,14").setProperty("tooltip",_simulation.translateString("View.labelShow.tooltip","Open additional windows (see below)")).getObject();
    // The checkbox names showGraphs as its variable and DialogGraphs names it as visible, so
    // ticking the box opens the graph dialog. checkBoxEnergy and checkboxPhase pair with
    // DialogEnergy and DialogPhase in the same way.
    checkboxGraphs = (JCheckBox) addElement(new ControlCheckBox(),"checkboxGraphs").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelControl").setProperty("variable","showGraphs").setProperty("text",_simulation.translateString("View.checkboxGraphs.text","Graphs vs time")).setProperty("enabled","true").setProperty("size",_simulation.translateString("View.checkboxGraphs.size","130,20")).setProperty("background","245,245,255,255").setProperty("foreground","black").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.checkboxGraphs.tooltip","Graphs of time dependence")).getObject();
    checkBoxEnergy = (JCheckBox) addElement(new ControlCheckBox(),"checkBoxEnergy").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelControl").setProperty("variable","showEnergy").setProperty("text",_simulation.translateString("View.checkBoxEnergy.text","Energy graphs")).setProperty("background","245,245,255,255").setProperty("font","Dialog,BOLD,13").getObject();
    checkboxPhase = (JCheckBox) addElement(new ControlCheckBox(),"checkboxPhase").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelControl").setProperty("variable","showPhase").setProperty("text",_simulation.translateString("View.checkboxPhase.text","Phase diagram")).setProperty("size",_simulation.translateString("View.checkboxPhase.size","130,20")).setProperty("background","245,245,255,255").setProperty("foreground","black").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.checkboxPhase.tooltip","Show phase diagram")).getObject();
    labelAnimation = (JLabel) addElement(new ControlLabel(),"labelAnimation").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelControl").setProperty("text",_simulation.translateString("View.labelAnimation.text","ANIMATION:")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.labelAnimation.size","130,20")).setProperty("background","gray").setProperty("foreground","yellow").setProperty("font","Arial,BOLD,14").getObject();
    // The bar and the slider below both bind delay with the same 0 to 60 range.
    delayValue = (JProgressBarDouble) addElement(new ControlBar(),"delayValue").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelControl").setProperty("variable","delay").setProperty("minimum","0").setProperty("maximum","60").setProperty("format",_simulation.translateString("View.delayValue.format","Delay = # ms")).setProperty("size",_simulation.translateString("View.delayValue.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","gray").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.delayValue.tooltip","Slow down or speed up animation")).getObject();
    // The slider writes delay and also runs _model._method_for_scrollAnimation_action().
    scrollAnimation = (JSliderDouble) addElement(new ControlSlider(),"scrollAnimation").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelControl").setProperty("variable","delay").setProperty("minimum","0").setProperty("maximum","60").setProperty("orientation","HORIZONTAL").setProperty("ticks","7").setProperty("enabled","true").setProperty("action","_model._method_for_scrollAnimation_action()").setProperty("size",_simulation.translateString("View.scrollAnimation.size","150,30")).setProperty("background","220,220,200,255").setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.scrollAnimation.tooltip","Slow down or speed up")).getObject();
    panelDisplay = (JPanel) addElement(new ControlPanel(),"panelDisplay").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","mainWindow").setProperty("layout","border").setProperty("visible","true").setProperty("border","1,1,1,1").setProperty("background","gray").getObject();
    labelDisplay = (JLabel) addElement(new ControlLabel(),"labelDisplay").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","panelDisplay").setProperty("text",_simulation.translateString("View.labelDisplay.text","Torsion Spring Oscillator")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.labelDisplay.size","160,26")).setProperty("background","gray").setProperty("foreground","yellow").setProperty("font","Tahoma,BOLD,14").getObject();
    // Drawing area with autoscaling off. Its lower limits are bound to two model methods and its
    // upper limits to worldX and worldY; square is true.
    worldDisplay = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"worldDisplay").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panelDisplay").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_worldDisplay_minimumX()%").setProperty("maximumX","worldX").setProperty("minimumY","%_model._method_for_worldDisplay_minimumY()%").setProperty("maximumY","worldY").setProperty("square","true").setProperty("gutters","1,1,1,1").setProperty("showCoordinates","false").setProperty("background","lightGray").setProperty("foreground","white").setProperty("font","Tahoma,BOLD,15").getObject();
    // Background rectangle centred on the origin, sized by two model methods, with colour
    // colorBack and secondary colour colorText.
    frameSquare = (InteractiveParticle) addElement(new ControlParticle(),"frameSquare").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","0").setProperty("sizex","%_model._method_for_frameSquare_sizex()%").setProperty("sizey","%_model._method_for_frameSquare_sizey()%").setProperty("visible","true").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","CENTERED").setProperty("secondaryColor","colorText").setProperty("color","colorBack").getObject();
    // Dial circle centred on the origin, with both colours set to colorBack.
    limbCircle = (InteractiveParticle) addElement(new ControlParticle(),"limbCircle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","0").setProperty("sizex","%_model._method_for_limbCircle_sizex()%").setProperty("sizey","%_model._method_for_limbCircle_sizey()%").setProperty("visible","true").setProperty("enabled","false").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED").setProperty("secondaryColor","colorBack").setProperty("color","colorBack").getObject();
    // Horizontal stroke of the pivot cross. y and sizey are fixed at 0, so only x and sizex, both
    // from model methods, shape it. crossPivotV is the vertical counterpart, with x and sizex
    // fixed at 0.
    crossPivotH = (InteractiveArrow) addElement(new ControlArrow(),"crossPivotH").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","%_model._method_for_crossPivotH_x()%").setProperty("y","0").setProperty("sizex","%_model._method_for_crossPivotH_sizex()%").setProperty("sizey","0").setProperty("visible","true").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","colorPivot").getObject();
    crossPivotV = (InteractiveArrow) addElement(new ControlArrow(),"crossPivotV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","%_model._method_for_crossPivotV_y()%").setProperty("sizex","0").setProperty("sizey","%_model._method_for_crossPivotV_sizey()%").setProperty("visible","true").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","colorPivot").getObject();
    // Two ellipses centred at the origin: circlePivot sized by centerRad and circlePivotC sized by
    // centerRadS.
    circlePivot = (InteractiveParticle) addElement(new ControlParticle(),"circlePivot").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","0").setProperty("sizex","centerRad").setProperty("sizey","centerRad").setProperty("visible","true").setProperty("enabled","false").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED").setProperty("secondaryColor","colorPivot").setProperty("color","colorBack").getObject();
    circlePivotC = (InteractiveParticle) addElement(new ControlParticle(),"circlePivotC").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","0").setProperty("sizex","centerRadS").setProperty("sizey","centerRadS").setProperty("visible","true").setProperty("enabled","false").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED").setProperty("secondaryColor","colorRod").setProperty("color","colorArrow").getObject();
    // Rod arrow starting at (xMain, yMain) with extent (xLength, yLength). All four are variables,
    // so the arrow follows whatever the model writes to them.
    mainRod = (InteractiveArrow) addElement(new ControlArrow(),"mainRod").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","xMain").setProperty("y","yMain").setProperty("sizex","xLength").setProperty("sizey","yLength").setProperty("visible","true").setProperty("enabled","false").setProperty("style","ARROW").setProperty("color","colorRod").setProperty("secondaryColor","colorArrow").getObject();
    // Upper ball image at (xBall, yBall). ImageBallDw uses the same image path and size, but its
    // position comes from two model methods instead of variables.
    ImageBallUp = (InteractiveImage) addElement(new ControlImage(),"ImageBallUp").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","xBall").setProperty("y","yBall").setProperty("sizex","ballSize").setProperty("sizey","ballSize").setProperty("visible","true").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.ImageBallUp.image","\"./ball_0.gif\"")).setProperty("elementposition","CENTERED").getObject();
    ImageBallDw = (InteractiveImage) addElement(new ControlImage(),"ImageBallDw").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","%_model._method_for_ImageBallDw_x()%").setProperty("y","%_model._method_for_ImageBallDw_y()%").setProperty("sizex","ballSize").setProperty("sizey","ballSize").setProperty("visible","true").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.ImageBallDw.image","\"./ball_0.gif\"")).setProperty("elementposition","CENTERED").getObject();
    // Twelve dial marks; the arrays behind x, y, sizex and sizey supply one start point and one
    // extent per mark.
    limbMarks = (ElementSet) addElement(new ControlArrowSet(),"limbMarks").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("elementnumber","12").setProperty("x","dialX").setProperty("y","dialY").setProperty("sizex","dialLengthX").setProperty("sizey","dialLengthY").setProperty("visible","true").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","colorLimb").getObject();
    // Arrow from (markX, markY) with extent (lengthMarkX, lengthMarkY), drawn in colorMark with
    // colorMarkFill as its secondary colour.
    initMark = (InteractiveArrow) addElement(new ControlArrow(),"initMark").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","markX").setProperty("y","markY").setProperty("sizex","lengthMarkX").setProperty("sizey","lengthMarkY").setProperty("visible","true").setProperty("enabled","false").setProperty("style","ARROW").setProperty("color","colorMark").setProperty("secondaryColor","colorMarkFill").getObject();
    // Dial labels. Each sits at x 0 or y 0, with its other coordinate from a model method, and
    // elementposition anchors the text south, north, east or west of that point.
    textZero = (InteractiveText) addElement(new ControlText(),"textZero").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","%_model._method_for_textZero_y()%").setProperty("visible","true").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.textZero.text","180")).setProperty("elementposition","SOUTH").setProperty("color","colorText").setProperty("font","Tahoma,BOLD,14").getObject();
    Text180 = (InteractiveText) addElement(new ControlText(),"Text180").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","%_model._method_for_Text180_y()%").setProperty("visible","true").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.Text180.text","0")).setProperty("elementposition","NORTH").setProperty("color","colorText").setProperty("font","Tahoma,BOLD,14").getObject();
    Text90 = (InteractiveText) addElement(new ControlText(),"Text90").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","%_model._method_for_Text90_x()%").setProperty("visible","true").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.Text90.text","90")).setProperty("elementposition","EAST").setProperty("color","colorText").setProperty("font","Tahoma,BOLD,14").getObject();
    Text270 = (InteractiveText) addElement(new ControlText(),"Text270").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","%_model._method_for_Text270_x()%").setProperty("y","0").setProperty("visible","true").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.Text270.text","-90")).setProperty("elementposition","WEST").setProperty("color","colorText").setProperty("font","Tahoma,BOLD,14").getObject();
    // The left label shows the variable left through %left% and is visible only while showLeft is
    // true; TextRight does the same with right and showRight.
    TextLeft = (InteractiveText) addElement(new ControlText(),"TextLeft").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","%_model._method_for_TextLeft_x()%").setProperty("y","%_model._method_for_TextLeft_y()%").setProperty("visible","showLeft").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.TextLeft.text","%left%")).setProperty("elementposition","SOUTH_WEST").setProperty("color","colorText").setProperty("font","Tahoma,BOLD,14").getObject();
    TextRight = (InteractiveText) addElement(new ControlText(),"TextRight").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","%_model._method_for_TextRight_x()%").setProperty("y","%_model._method_for_TextRight_y()%").setProperty("visible","showRight").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.TextRight.text","%right%")).setProperty("elementposition","SOUTH_EAST").setProperty("color","colorText").setProperty("font","Tahoma,BOLD,14").getObject();
    // Time label showing str at a position given by two model methods.
    TextTime = (InteractiveText) addElement(new ControlText(),"TextTime").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","%_model._method_for_TextTime_x()%").setProperty("y","%_model._method_for_TextTime_y()%").setProperty("visible","true").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.TextTime.text","%str%")).setProperty("elementposition","WEST").setProperty("color","colorText").setProperty("font","Tahoma,BOLD,14").getObject();
    // Spring drawn as 32 segments, one per entry of xSpr, ySpr, dxSpr and dySpr, in colorLimb.
    SpringSet = (ElementSet) addElement(new ControlArrowSet(),"SpringSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("elementnumber","32").setProperty("x","xSpr").setProperty("y","ySpr").setProperty("sizex","dxSpr").setProperty("sizey","dySpr").setProperty("visible","true").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","colorLimb").getObject();
    // Vertical segment that starts at (0, roMax) with extent (0, roMax). With a roMax of 1 it runs
    // from y 1 to y 2.
    SpringEnd = (InteractiveArrow) addElement(new ControlArrow(),"SpringEnd").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","worldDisplay").setProperty("x","0").setProperty("y","roMax").setProperty("sizex","0").setProperty("sizey","roMax").setProperty("visible","true").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","colorRod").getObject();
    // Checkbox under the display that opens DialogExamples through showExamples.
    checkboxExamples = (JCheckBox) addElement(new ControlCheckBox(),"checkboxExamples").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","panelDisplay").setProperty("variable","showExamples").setProperty("text",_simulation.translateString("View.checkboxExamples.text","List of predefined examples")).setProperty("alignment","CENTER").setProperty("enabled","true").setProperty("background","gray").setProperty("foreground","white").setProperty("font","Dialog,BOLD,13").getObject();
    // Right column panel, using the same grid layout string as panelControl.
    panelParameters = (JPanel) addElement(new ControlPanel(),"panelParameters").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","mainWindow").setProperty("layout","grid:0,1,2,2").setProperty("visible","true").setProperty("size",_simulation.translateString("View.panelParameters.size","\"170,300\"")).setProperty("border","1,1,1,1").setProperty("background","gray").getObject();
    labelParameters = (JLabel) addElement(new ControlLabel(),"labelParameters").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","panelParameters").setProperty("text",_simulation.translateString("View.labelParameters.text","PARAMETERS:")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.labelParameters.size","160,40")).setProperty("background","gray").setProperty("foreground","yellow").setProperty("font","Arial,BOLD,14").setProperty("tooltip",_simulation.translateString("View.labelParameters.tooltip","Change parameters (below)")).getObject();
    // Friction checkbox: it writes friction and runs its own model action. The quality field and
    // slider read the same variable to switch editing on and off.
    checkboxFriction = (JCheckBox) addElement(new ControlCheckBox(),"checkboxFriction").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","panelParameters").setProperty("variable","friction").setProperty("text",_simulation.translateString("View.checkboxFriction.text","Viscous friction")).setProperty("enabled","true").setProperty("action","_model._method_for_checkboxFriction_action()").setProperty("size",_simulation.translateString("View.checkboxFriction.size","160,40")).setProperty("background","245,245,255,255").setProperty("foreground","black").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.checkboxFriction.tooltip","No friction if unchecked")).getObject();
    // Quality field, editable only while friction is true, with its text colour bound to
    // colorQuality. It and scrollQuality both bind quality, and the slider is limited to 0.2
    // through 100.
    dbfieldQuality = (JTextField) addElement(new ControlNumberField(),"dbfieldQuality").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelParameters").setProperty("variable","quality").setProperty("format",_simulation.translateString("View.dbfieldQuality.format","Quality factor = #0.0#")).setProperty("editable","friction").setProperty("size",_simulation.translateString("View.dbfieldQuality.size","130,20")).setProperty("background","245,245,255,255").setProperty("foreground","colorQuality").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.dbfieldQuality.tooltip","Quality factor value")).getObject();
    scrollQuality = (JSliderDouble) addElement(new ControlSlider(),"scrollQuality").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelParameters").setProperty("variable","quality").setProperty("minimum","0.2").setProperty("maximum","100.0").setProperty("orientation","HORIZONTAL").setProperty("ticks","7").setProperty("enabled","friction").setProperty("size",_simulation.translateString("View.scrollQuality.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","blue").setProperty("font","DialogInput,PLAIN,17").setProperty("tooltip",_simulation.translateString("View.scrollQuality.tooltip","Quality factor")).getObject();
    // The initial angle field and slider share initAngle; the slider covers -180 to 180.
    dbfieldInitAngle = (JTextField) addElement(new ControlNumberField(),"dbfieldInitAngle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelParameters").setProperty("variable","initAngle").setProperty("format",_simulation.translateString("View.dbfieldInitAngle.format","Init angle = #0.0# degr")).setProperty("editable","true").setProperty("size",_simulation.translateString("View.dbfieldInitAngle.size","130,20")).setProperty("background","245,245,255,255").setProperty("foreground","black").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.dbfieldInitAngle.tooltip","Initial angle in degrees")).getObject();
    scrollInitAngle = (JSliderDouble) addElement(new ControlSlider(),"scrollInitAngle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelParameters").setProperty("variable","initAngle").setProperty("minimum","-180.0").setProperty("maximum","180.0").setProperty("ticks","7").setProperty("size",_simulation.translateString("View.scrollInitAngle.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.scrollInitAngle.tooltip","Initial angle")).getObject();
    // The initial velocity field and slider share initVel; the slider covers -5 to 5.
    dbfieldInitVel = (JTextField) addElement(new ControlNumberField(),"dbfieldInitVel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelParameters").setProperty("variable","initVel").setProperty("format",_simulation.translateString("View.dbfieldInitVel.format","Init velocity = #0.0# nat u")).setProperty("editable","true").setProperty("size",_simulation.translateString("View.dbfieldInitVel.size","154,20")).setProperty("background","245,245,255,255").setProperty("foreground","black").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.dbfieldInitVel.tooltip","Initial velocity value")).getObject();
    scrollInitVel = (JSliderDouble) addElement(new ControlSlider(),"scrollInitVel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelParameters").setProperty("variable","initVel").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("ticks","7").setProperty("enabled","true").setProperty("size",_simulation.translateString("View.scrollInitVel.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.scrollInitVel.tooltip","Initial velocity")).getObject();
    // Button that runs the model's accept action.
    buttonAccept = (JButton) addElement(new ControlButton(),"buttonAccept").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelParameters").setProperty("text",_simulation.translateString("View.buttonAccept.text","Accept new values")).setProperty("alignment","CENTER").setProperty("action","_model._method_for_buttonAccept_action()").setProperty("size",_simulation.translateString("View.buttonAccept.size","130,20")).setProperty("background","230,230,210,255").setProperty("foreground","red").setProperty("font","Arial,BOLD,13").setProperty("tooltip",_simulation.translateString("View.buttonAccept.tooltip","Click to accept changed values")).getObject();
    // The remaining elements are built in a second method. It must run after this one, because
    // checkboxColor names panelParameters as its parent.
    createControl50();
  } // end of createControl() method

  /**
   * Second part of the element tree: the colour checkbox and the dialogs for warnings, time
   * graphs, energy graphs, phase diagram and examples, each with its contents.
   */
  private void createControl50() {
    // Dark background checkbox bound to darkBgrnd, with its own model action.
    checkboxColor = (JCheckBox) addElement(new ControlCheckBox(),"checkboxColor").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelParameters").setProperty("variable","darkBgrnd").setProperty("text",_simulation.translateString("View.checkboxColor.text","Dark background")).setProperty("enabled","true").setProperty("action","_model._method_for_checkboxColor_action()").setProperty("size",_simulation.translateString("View.checkboxColor.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","black").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.checkboxColor.tooltip","Black or white background")).getObject();
    // Warning dialog with a centred flow layout at 200,200, shown while warningDialog is true.
    DialogMessage = (JDialog) addElement(new ControlDialog(),"DialogMessage").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.DialogMessage.title","WARNING")).setProperty("layout","flow:center,10,10").setProperty("visible","warningDialog").setProperty("location","200,200").setProperty("size",_simulation.translateString("View.DialogMessage.size","\"392,128\"")).setProperty("resizable","true").setProperty("background","255,255,220").setProperty("foreground","black").setProperty("font","Dialog,PLAIN,15").getObject();
    // Read-only text field; its variable %warning% displays the warning string.
    TextWarning = (JTextField) addElement(new ControlTextField(),"TextWarning").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","DialogMessage").setProperty("variable","%warning%").setProperty("editable","false").setProperty("size",_simulation.translateString("View.TextWarning.size","350,70")).setProperty("background","255,255,220").setProperty("foreground","black").setProperty("font","Dialog,PLAIN,15").getObject();
    // OK button that runs the model's warning action.
    ButtonWarning = (JButton) addElement(new ControlButton(),"ButtonWarning").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","DialogMessage").setProperty("text",_simulation.translateString("View.ButtonWarning.text","OK")).setProperty("alignment","CENTER").setProperty("enabled","true").setProperty("action","_model._method_for_ButtonWarning_action()").setProperty("size",_simulation.translateString("View.ButtonWarning.size","66,30")).setProperty("background","220,220,200").setProperty("foreground","black").setProperty("font","Dialog,BOLD,15").getObject();
    // Graph dialog, visible while showGraphs is true.
    DialogGraphs = (JDialog) addElement(new ControlDialog(),"DialogGraphs").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.DialogGraphs.title","Graphs of the time dependence")).setProperty("layout","border").setProperty("visible","showGraphs").setProperty("location","7,402").setProperty("size",_simulation.translateString("View.DialogGraphs.size","\"835,223\"")).setProperty("resizable","true").getObject();
    // Periods field for the time graphs. NumberOfPeriodsE in the energy dialog binds the same
    // periods variable, and both plotting panels use periods as maximumX. A value typed into
    // either field therefore sets the time span of both panels. Each field runs its own model
    // action.
    NumberOfPeriods = (JTextField) addElement(new ControlNumberField(),"NumberOfPeriods").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","DialogGraphs").setProperty("variable","periods").setProperty("format",_simulation.translateString("View.NumberOfPeriods.format","Plot the graphs for time interval of #.## periods of small oscillations (you can enter here any number of periods)")).setProperty("editable","true").setProperty("action","_model._method_for_NumberOfPeriods_action()").getObject();
    // Time graph panel with autoscaling off: x runs from 0 to periods and y from amin1 to amax1.
    PanelGraphs = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PanelGraphs").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","DialogGraphs").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0").setProperty("maximumX","periods").setProperty("minimumY","amin1").setProperty("maximumY","amax1").setProperty("square","false").setProperty("title",_simulation.translateString("View.PanelGraphs.title","Angle and angular velocity")).setProperty("titleFont","Dialog,BOLD,13").setProperty("axesType","Cartesian1").setProperty("titleX",_simulation.translateString("View.PanelGraphs.titleX","time")).setProperty("xaxisPos","time").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","true").setProperty("titleY",_simulation.translateString("View.PanelGraphs.titleY","Angle and velocity")).setProperty("yaxisType","LINEAR").setProperty("majorTicksY","true").setProperty("gutters","46,30,10,36").setProperty("showCoordinates","true").getObject();
    // Angle trace with x timePlots and y adegr, keeping up to points points. connect decides
    // whether the points are joined.
    graphAngle = (InteractiveTrace) addElement(new ControlTrace(),"graphAngle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PanelGraphs").setProperty("x","timePlots").setProperty("y","adegr").setProperty("visible","true").setProperty("maxpoints","points").setProperty("active","true").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","0,0,127,255").getObject();
    graphVel = (InteractiveTrace) addElement(new ControlTrace(),"graphVel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PanelGraphs").setProperty("x","timePlots").setProperty("y","vel").setProperty("maxpoints","points").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","200,0,0,255").getObject();
    DialogEnergy = (JDialog) addElement(new ControlDialog(),"DialogEnergy").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.DialogEnergy.title","Energy time dependence")).setProperty("layout","border").setProperty("visible","showEnergy").setProperty("location","0,580").setProperty("size",_simulation.translateString("View.DialogEnergy.size","\"835,223\"")).setProperty("resizable","true").getObject();
    // Energy panel with y fixed from 0 to 1 and x from 0 to periods. The three traces below share
    // timePlots as x and plot ePot, eKin and eTot.
    PanelEnergy = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PanelEnergy").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","DialogEnergy").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0").setProperty("maximumX","periods").setProperty("minimumY","0").setProperty("maximumY","1").setProperty("square","false").setProperty("title",_simulation.translateString("View.PanelEnergy.title","Potential, kinetic, and total energy")).setProperty("titleFont","Dialog,BOLD,13").setProperty("axesType","Cartesian2").setProperty("titleX",_simulation.translateString("View.PanelEnergy.titleX","time")).setProperty("xaxisPos","time").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","true").setProperty("titleY",_simulation.translateString("View.PanelEnergy.titleY","Energy / Emax")).setProperty("yaxisType","LINEAR").setProperty("majorTicksY","true").setProperty("gutters","46,30,10,36").setProperty("showCoordinates","true").getObject();
    graphPotential = (InteractiveTrace) addElement(new ControlTrace(),"graphPotential").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PanelEnergy").setProperty("x","timePlots").setProperty("y","ePot").setProperty("maxpoints","points").setProperty("active","true").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","0,0,127,255").getObject();
    graphKinetic = (InteractiveTrace) addElement(new ControlTrace(),"graphKinetic").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PanelEnergy").setProperty("x","timePlots").setProperty("y","eKin").setProperty("maxpoints","points").setProperty("active","true").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","red").getObject();
    graphTotal = (InteractiveTrace) addElement(new ControlTrace(),"graphTotal").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PanelEnergy").setProperty("x","timePlots").setProperty("y","eTot").setProperty("maxpoints","points").setProperty("active","true").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","blue").getObject();
    NumberOfPeriodsE = (JTextField) addElement(new ControlNumberField(),"NumberOfPeriodsE").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","DialogEnergy").setProperty("variable","periods").setProperty("format",_simulation.translateString("View.NumberOfPeriodsE.format","Plot the graphs for time interval of #.## periods of small oscillations (you can enter here any number of periods)")).setProperty("editable","true").setProperty("action","_model._method_for_NumberOfPeriodsE_action()").getObject();
    // Phase dialog holding the well panel at north and the phase panel at south.
    DialogPhase = (JDialog) addElement(new ControlDialog(),"DialogPhase").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.DialogPhase.title","Phase diagram")).setProperty("layout","border").setProperty("visible","showPhase").setProperty("location","600,0").setProperty("size",_simulation.translateString("View.DialogPhase.size","\"390,602\"")).setProperty("resizable","true").getObject();
    // Well panel: x runs from amin1 to amax1, the same range as the time graph's y axis, and y
    // from 0 to 1.
    PanelWell = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PanelWell").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","DialogPhase").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","amin1").setProperty("maximumX","amax1").setProperty("minimumY","0").setProperty("maximumY","1").setProperty("square","false").setProperty("title",_simulation.translateString("View.PanelWell.title","Potential Well")).setProperty("titleFont","Dialog,BOLD,13").setProperty("axesType","Cartesian2").setProperty("titleX",_simulation.translateString("View.PanelWell.titleX","angle")).setProperty("xaxisPos","adegr").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","true").setProperty("titleY",_simulation.translateString("View.PanelWell.titleY","Energy / Emax")).setProperty("yaxisType","LINEAR").setProperty("majorTicksY","true").getObject();
    // Trace of eTot against adegr, drawn over the well curve.
    TraceEnergy = (InteractiveTrace) addElement(new ControlTrace(),"TraceEnergy").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PanelWell").setProperty("x","adegr").setProperty("y","eTot").setProperty("visible","true").setProperty("maxpoints","points").setProperty("active","true").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","blue").getObject();
    // Well curve with x as its variable and y = x*x*pi/180*pi/180/energy. That is the square of x
    // converted from degrees to radians, divided by energy. At x = 90, x*pi/180 is about 1.571 and
    // its square about 2.467, so with energy at 2.467 the curve reaches 1, the top of the panel.
    CurveWell = (InteractivePoligon) addElement(new ControlAnalyticCurve(),"CurveWell").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PanelWell").setProperty("points","100").setProperty("min","amin1").setProperty("max","amax1").setProperty("variable","x").setProperty("functionx","x").setProperty("functiony","x*x*pi/180*pi/180/energy").setProperty("javaSyntax","true").setProperty("color","black").setProperty("visible","true").setProperty("enabled","false").getObject();
    // Phase panel: x runs from amin1 to amax1 and y from bmin to bmax. TracePhase plots adegr
    // against b.
    PanelPhase = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PanelPhase").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","DialogPhase").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","amin1").setProperty("maximumX","amax1").setProperty("minimumY","bmin").setProperty("maximumY","bmax").setProperty("square","false").setProperty("title",_simulation.translateString("View.PanelPhase.title","Phase diagram")).setProperty("titleFont","Dialog,BOLD,13").setProperty("axesType","Cartesian2").setProperty("titleX",_simulation.translateString("View.PanelPhase.titleX","angle")).setProperty("xaxisPos","adegr").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","true").setProperty("titleY",_simulation.translateString("View.PanelPhase.titleY","angular velocity")).setProperty("yaxisType","LINEAR").setProperty("majorTicksY","true").getObject();
    TracePhase = (InteractiveTrace) addElement(new ControlTrace(),"TracePhase").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PanelPhase").setProperty("x","adegr").setProperty("y","b").setProperty("visible","true").setProperty("maxpoints","points").setProperty("active","true").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","red").getObject();
    // Examples dialog with a vertical box layout, shown while showExamples is true.
    DialogExamples = (JDialog) addElement(new ControlDialog(),"DialogExamples").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.DialogExamples.title","Predefined examples")).setProperty("layout","vbox").setProperty("visible","showExamples").setProperty("location","610,114").setProperty("size",_simulation.translateString("View.DialogExamples.size","\"415,196\"")).setProperty("background","255,255,210,255").getObject();
    LabelExamples = (JLabel) addElement(new ControlLabel(),"LabelExamples").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DialogExamples").setProperty("text",_simulation.translateString("View.LabelExamples.text","Choose an example from the list below:")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.LabelExamples.size","120,20")).setProperty("foreground","blue").setProperty("font","Tahoma,BOLD,15").getObject();
    // Each radio button runs its own model method through actionon. Only RadioButton1 also gets a
    // variable property of false, which reset() applies again.
    RadioButton1 = (JRadioButton) addElement(new ControlRadioButton(),"RadioButton1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DialogExamples").setProperty("variable","false").setProperty("text",_simulation.translateString("View.RadioButton1.text","Oscillations of cos-type in the absence of friction")).setProperty("actionon","_model._method_for_RadioButton1_actionon()").setProperty("background","255,255,210,255").setProperty("font","Tahoma,PLAIN,16").getObject();
    RadioButton2 = (JRadioButton) addElement(new ControlRadioButton(),"RadioButton2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DialogExamples").setProperty("text",_simulation.translateString("View.RadioButton2.text","Oscillations of cos-type with friction")).setProperty("actionon","_model._method_for_RadioButton2_actionon()").setProperty("background","255,255,210,255").setProperty("font","Tahoma,PLAIN,16").getObject();
    RadioButton3 = (JRadioButton) addElement(new ControlRadioButton(),"RadioButton3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DialogExamples").setProperty("text",_simulation.translateString("View.RadioButton3.text","Oscillations of sine-type in the absence of friction")).setProperty("actionon","_model._method_for_RadioButton3_actionon()").setProperty("background","255,255,210,255").setProperty("font","Tahoma,PLAIN,16").getObject();
    RadioButton4 = (JRadioButton) addElement(new ControlRadioButton(),"RadioButton4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DialogExamples").setProperty("text",_simulation.translateString("View.RadioButton4.text","Oscillations of sine-type with friction")).setProperty("actionon","_model._method_for_RadioButton4_actionon()").setProperty("background","255,255,210,255").setProperty("font","Tahoma,PLAIN,16").getObject();
    RadioButton5 = (JRadioButton) addElement(new ControlRadioButton(),"RadioButton5").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DialogExamples").setProperty("text",_simulation.translateString("View.RadioButton5.text","Motion after complex initial conditions")).setProperty("actionon","_model._method_for_RadioButton5_actionon()").setProperty("background","255,255,210,255").setProperty("font","Tahoma,PLAIN,16").getObject();
    RadioButton6 = (JRadioButton) addElement(new ControlRadioButton(),"RadioButton6").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DialogExamples").setProperty("text",_simulation.translateString("View.RadioButton6.text","Motion at critical damping")).setProperty("actionon","_model._method_for_RadioButton6_actionon()").setProperty("background","255,255,210,255").setProperty("font","Tahoma,PLAIN,16").getObject();
  } // end of createControl50() method

  /**
   * Restores each element's literal properties: texts, sizes, fonts, colours, styles and fixed
   * ranges. Properties bound to variables or model methods are not set again and keep following
   * their bindings. It then sets every flag back to true and calls the inherited reset last.
   */
  public void reset() {
    // Texts and sizes go through translateString again, with the same keys and defaults as in
    // createControl.
    getElement("mainWindow").setProperty("title",_simulation.translateString("View.mainWindow.title","Simulation of torsion spring oscillator")).setProperty("visible","true").setProperty("resizable","true");
    getElement("panelControl").setProperty("visible","true").setProperty("size",_simulation.translateString("View.panelControl.size","\"170,300\"")).setProperty("border","1,1,1,1").setProperty("background","gray");
    getElement("labelControl").setProperty("text",_simulation.translateString("View.labelControl.text","CONTROL")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.labelControl.size","120,20")).setProperty("background","gray").setProperty("foreground","yellow").setProperty("font","Arial,BOLD,14");
    getElement("buttonStartStop").setProperty("text",_simulation.translateString("View.buttonStartStop.text","START / STOP")).setProperty("alignment","CENTER").setProperty("enabled","true").setProperty("size",_simulation.translateString("View.buttonStartStop.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","red").setProperty("font","Arial,BOLD,14").setProperty("tooltip",_simulation.translateString("View.buttonStartStop.tooltip","Start or pause simulation"));
    getElement("buttonStep").setProperty("text",_simulation.translateString("View.buttonStep.text","STEP")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.buttonStep.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","black").setProperty("font","Arial,BOLD,14").setProperty("tooltip",_simulation.translateString("View.buttonStep.tooltip","Make one step"));
    getElement("buttonTimer").setProperty("text",_simulation.translateString("View.buttonTimer.text","RESET TIMER")).setProperty("alignment","CENTER").setProperty("enabled","true").setProperty("size",_simulation.translateString("View.buttonTimer.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","black").setProperty("font","Arial,BOLD,14").setProperty("tooltip",_simulation.translateString("View.buttonTimer.tooltip","Set timer to zero"));
    getElement("buttonReset").setProperty("text",_simulation.translateString("View.buttonReset.text","RESET ALL")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.buttonReset.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","black").setProperty("font","Arial,BOLD,14").setProperty("tooltip",_simulation.translateString("View.buttonReset.tooltip","Retrieve initial conditions"));
    getElement("labelShow").setProperty("text",_simulation.translateString("View.labelShow.text","SHOW:")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.labelShow.size","130,20")).setProperty("background","gray").setProperty("foreground","yellow").setProperty("font","Arial,BOLD,14").setProperty("tooltip",_simulation.translateString("View.labelShow.tooltip","Open additional windows (see below)"));
    getElement("checkboxGraphs").setProperty("text",_simulation.translateString("View.checkboxGraphs.text","Graphs vs time")).setProperty("enabled","true").setProperty("size",_simulation.translateString("View.checkboxGraphs.size","130,20")).setProperty("background","245,245,255,255").setProperty("foreground","black").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.checkboxGraphs.tooltip","Graphs of time dependence"));
    getElement("checkBoxEnergy").setProperty("text",_simulation.translateString("View.checkBoxEnergy.text","Energy graphs")).setProperty("background","245,245,255,255").setProperty("font","Dialog,BOLD,13");
    getElement("checkboxPhase").setProperty("text",_simulation.translateString("View.checkboxPhase.text","Phase diagram")).setProperty("size",_simulation.translateString("View.checkboxPhase.size","130,20")).setProperty("background","245,245,255,255").setProperty("foreground","black").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.checkboxPhase.tooltip","Show phase diagram"));
    getElement("labelAnimation").setProperty("text",_simulation.translateString("View.labelAnimation.text","ANIMATION:")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.labelAnimation.size","130,20")).setProperty("background","gray").setProperty("foreground","yellow").setProperty("font","Arial,BOLD,14");
    getElement("delayValue").setProperty("minimum","0").setProperty("maximum","60").setProperty("format",_simulation.translateString("View.delayValue.format","Delay = # ms")).setProperty("size",_simulation.translateString("View.delayValue.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","gray").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.delayValue.tooltip","Slow down or speed up animation"));
    getElement("scrollAnimation").setProperty("minimum","0").setProperty("maximum","60").setProperty("orientation","HORIZONTAL").setProperty("ticks","7").setProperty("enabled","true").setProperty("size",_simulation.translateString("View.scrollAnimation.size","150,30")).setProperty("background","220,220,200,255").setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.scrollAnimation.tooltip","Slow down or speed up"));
    getElement("panelDisplay").setProperty("visible","true").setProperty("border","1,1,1,1").setProperty("background","gray");
    getElement("labelDisplay").setProperty("text",_simulation.translateString("View.labelDisplay.text","Torsion Spring Oscillator")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.labelDisplay.size","160,26")).setProperty("background","gray").setProperty("foreground","yellow").setProperty("font","Tahoma,BOLD,14");
    // Only the fixed settings of worldDisplay are restored; its limits stay bound to worldX,
    // worldY and the two model methods.
    getElement("worldDisplay").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("gutters","1,1,1,1").setProperty("showCoordinates","false").setProperty("background","lightGray").setProperty("foreground","white").setProperty("font","Tahoma,BOLD,15");
    getElement("frameSquare").setProperty("x","0").setProperty("y","0").setProperty("visible","true").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","CENTERED");
    getElement("limbCircle").setProperty("x","0").setProperty("y","0").setProperty("visible","true").setProperty("enabled","false").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED");
    getElement("crossPivotH").setProperty("y","0").setProperty("sizey","0").setProperty("visible","true").setProperty("enabled","false").setProperty("style","SEGMENT");
    getElement("crossPivotV").setProperty("x","0").setProperty("sizex","0").setProperty("visible","true").setProperty("enabled","false").setProperty("style","SEGMENT");
    getElement("circlePivot").setProperty("x","0").setProperty("y","0").setProperty("visible","true").setProperty("enabled","false").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED");
    getElement("circlePivotC").setProperty("x","0").setProperty("y","0").setProperty("visible","true").setProperty("enabled","false").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED");
    // mainRod keeps its bound start and extent; only visibility, enabled state and style are
    // applied again.
    getElement("mainRod").setProperty("visible","true").setProperty("enabled","false").setProperty("style","ARROW");
    getElement("ImageBallUp").setProperty("visible","true").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.ImageBallUp.image","\"./ball_0.gif\"")).setProperty("elementposition","CENTERED");
    getElement("ImageBallDw").setProperty("visible","true").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.ImageBallDw.image","\"./ball_0.gif\"")).setProperty("elementposition","CENTERED");
    getElement("limbMarks").setProperty("elementnumber","12").setProperty("visible","true").setProperty("enabled","false").setProperty("style","SEGMENT");
    getElement("initMark").setProperty("visible","true").setProperty("enabled","false").setProperty("style","ARROW");
    // The dial labels get back their fixed texts and anchor sides; coordinates that come from
    // model methods are not touched.
    getElement("textZero").setProperty("x","0").setProperty("visible","true").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.textZero.text","180")).setProperty("elementposition","SOUTH").setProperty("font","Tahoma,BOLD,14");
    getElement("Text180").setProperty("x","0").setProperty("visible","true").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.Text180.text","0")).setProperty("elementposition","NORTH").setProperty("font","Tahoma,BOLD,14");
    getElement("Text90").setProperty("visible","true").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.Text90.text","90")).setProperty("elementposition","EAST").setProperty("font","Tahoma,BOLD,14");
    getElement("Text270").setProperty("y","0").setProperty("visible","true").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.Text270.text","-90")).setProperty("elementposition","WEST").setProperty("font","Tahoma,BOLD,14");
    // TextLeft and TextRight keep their text and visibility bindings; only enabled, anchor and
    // font are set again.
    getElement("TextLeft").setProperty("enabled","true").setProperty("elementposition","SOUTH_WEST").setProperty("font","Tahoma,BOLD,14");
    getElement("TextRight").setProperty("enabled","true").setProperty("elementposition","SOUTH_EAST").setProperty("font","Tahoma,BOLD,14");
    getElement("TextTime").setProperty("visible","true").setProperty("enabled","true").setProperty("elementposition","WEST").setProperty("font","Tahoma,BOLD,14");
    // The spring set gets its count of 32 back; limbMarks above got its 12.
    getElement("SpringSet").setProperty("elementnumber","32").setProperty("visible","true").setProperty("enabled","false").setProperty("style","SEGMENT");
    getElement("SpringEnd").setProperty("x","0").setProperty("sizex","0").setProperty("visible","true").setProperty("enabled","false").setProperty("style","SEGMENT");
    getElement("checkboxExamples").setProperty("text",_simulation.translateString("View.checkboxExamples.text","List of predefined examples")).setProperty("alignment","CENTER").setProperty("enabled","true").setProperty("background","gray").setProperty("foreground","white").setProperty("font","Dialog,BOLD,13");
    getElement("panelParameters").setProperty("visible","true").setProperty("size",_simulation.translateString("View.panelParameters.size","\"170,300\"")).setProperty("border","1,1,1,1").setProperty("background","gray");
    getElement("labelParameters").setProperty("text",_simulation.translateString("View.labelParameters.text","PARAMETERS:")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.labelParameters.size","160,40")).setProperty("background","gray").setProperty("foreground","yellow").setProperty("font","Arial,BOLD,14").setProperty("tooltip",_simulation.translateString("View.labelParameters.tooltip","Change parameters (below)"));
    getElement("checkboxFriction").setProperty("text",_simulation.translateString("View.checkboxFriction.text","Viscous friction")).setProperty("enabled","true").setProperty("size",_simulation.translateString("View.checkboxFriction.size","160,40")).setProperty("background","245,245,255,255").setProperty("foreground","black").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.checkboxFriction.tooltip","No friction if unchecked"));
    getElement("dbfieldQuality").setProperty("format",_simulation.translateString("View.dbfieldQuality.format","Quality factor = #0.0#")).setProperty("size",_simulation.translateString("View.dbfieldQuality.size","130,20")).setProperty("background","245,245,255,255").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.dbfieldQuality.tooltip","Quality factor value"));
    getElement("scrollQuality").setProperty("minimum","0.2").setProperty("maximum","100.0").setProperty("orientation","HORIZONTAL").setProperty("ticks","7").setProperty("size",_simulation.translateString("View.scrollQuality.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","blue").setProperty("font","DialogInput,PLAIN,17").setProperty("tooltip",_simulation.translateString("View.scrollQuality.tooltip","Quality factor"));
    getElement("dbfieldInitAngle").setProperty("format",_simulation.translateString("View.dbfieldInitAngle.format","Init angle = #0.0# degr")).setProperty("editable","true").setProperty("size",_simulation.translateString("View.dbfieldInitAngle.size","130,20")).setProperty("background","245,245,255,255").setProperty("foreground","black").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.dbfieldInitAngle.tooltip","Initial angle in degrees"));
    getElement("scrollInitAngle").setProperty("minimum","-180.0").setProperty("maximum","180.0").setProperty("ticks","7").setProperty("size",_simulation.translateString("View.scrollInitAngle.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.scrollInitAngle.tooltip","Initial angle"));
    getElement("dbfieldInitVel").setProperty("format",_simulation.translateString("View.dbfieldInitVel.format","Init velocity = #0.0# nat u")).setProperty("editable","true").setProperty("size",_simulation.translateString("View.dbfieldInitVel.size","154,20")).setProperty("background","245,245,255,255").setProperty("foreground","black").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.dbfieldInitVel.tooltip","Initial velocity value"));
    getElement("scrollInitVel").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("ticks","7").setProperty("enabled","true").setProperty("size",_simulation.translateString("View.scrollInitVel.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.scrollInitVel.tooltip","Initial velocity"));
    getElement("buttonAccept").setProperty("text",_simulation.translateString("View.buttonAccept.text","Accept new values")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.buttonAccept.size","130,20")).setProperty("background","230,230,210,255").setProperty("foreground","red").setProperty("font","Arial,BOLD,13").setProperty("tooltip",_simulation.translateString("View.buttonAccept.tooltip","Click to accept changed values"));
    getElement("checkboxColor").setProperty("text",_simulation.translateString("View.checkboxColor.text","Dark background")).setProperty("enabled","true").setProperty("size",_simulation.translateString("View.checkboxColor.size","130,20")).setProperty("background","220,220,200,255").setProperty("foreground","black").setProperty("font","Dialog,BOLD,13").setProperty("tooltip",_simulation.translateString("View.checkboxColor.tooltip","Black or white background"));
    // Dialogs keep their visibility bindings, so reset() itself neither opens nor closes them.
    getElement("DialogMessage").setProperty("title",_simulation.translateString("View.DialogMessage.title","WARNING")).setProperty("resizable","true").setProperty("background","255,255,220").setProperty("foreground","black").setProperty("font","Dialog,PLAIN,15");
    getElement("TextWarning").setProperty("editable","false").setProperty("size",_simulation.translateString("View.TextWarning.size","350,70")).setProperty("background","255,255,220").setProperty("foreground","black").setProperty("font","Dialog,PLAIN,15");
    getElement("ButtonWarning").setProperty("text",_simulation.translateString("View.ButtonWarning.text","OK")).setProperty("alignment","CENTER").setProperty("enabled","true").setProperty("size",_simulation.translateString("View.ButtonWarning.size","66,30")).setProperty("background","220,220,200").setProperty("foreground","black").setProperty("font","Dialog,BOLD,15");
    getElement("DialogGraphs").setProperty("title",_simulation.translateString("View.DialogGraphs.title","Graphs of the time dependence")).setProperty("resizable","true");
    getElement("NumberOfPeriods").setProperty("format",_simulation.translateString("View.NumberOfPeriods.format","Plot the graphs for time interval of #.## periods of small oscillations (you can enter here any number of periods)")).setProperty("editable","true");
    // Plotting panels get back their fixed axis and title settings. Limits bound to periods,
    // amin1, amax1, bmin or bmax stay bound.
    getElement("PanelGraphs").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0").setProperty("square","false").setProperty("title",_simulation.translateString("View.PanelGraphs.title","Angle and angular velocity")).setProperty("titleFont","Dialog,BOLD,13").setProperty("axesType","Cartesian1").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","true").setProperty("titleY",_simulation.translateString("View.PanelGraphs.titleY","Angle and velocity")).setProperty("yaxisType","LINEAR").setProperty("majorTicksY","true").setProperty("gutters","46,30,10,36").setProperty("showCoordinates","true");
    getElement("graphAngle").setProperty("visible","true").setProperty("active","true").setProperty("norepeat","true").setProperty("color","0,0,127,255");
    getElement("graphVel").setProperty("norepeat","true").setProperty("color","200,0,0,255");
    getElement("DialogEnergy").setProperty("title",_simulation.translateString("View.DialogEnergy.title","Energy time dependence")).setProperty("resizable","true");
    getElement("PanelEnergy").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0").setProperty("minimumY","0").setProperty("maximumY","1").setProperty("square","false").setProperty("title",_simulation.translateString("View.PanelEnergy.title","Potential, kinetic, and total energy")).setProperty("titleFont","Dialog,BOLD,13").setProperty("axesType","Cartesian2").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","true").setProperty("titleY",_simulation.translateString("View.PanelEnergy.titleY","Energy / Emax")).setProperty("yaxisType","LINEAR").setProperty("majorTicksY","true").setProperty("gutters","46,30,10,36").setProperty("showCoordinates","true");
    getElement("graphPotential").setProperty("active","true").setProperty("norepeat","true").setProperty("color","0,0,127,255");
    getElement("graphKinetic").setProperty("active","true").setProperty("norepeat","true").setProperty("color","red");
    getElement("graphTotal").setProperty("active","true").setProperty("norepeat","true").setProperty("color","blue");
    getElement("NumberOfPeriodsE").setProperty("format",_simulation.translateString("View.NumberOfPeriodsE.format","Plot the graphs for time interval of #.## periods of small oscillations (you can enter here any number of periods)")).setProperty("editable","true");
    getElement("DialogPhase").setProperty("title",_simulation.translateString("View.DialogPhase.title","Phase diagram")).setProperty("resizable","true");
    getElement("PanelWell").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumY","0").setProperty("maximumY","1").setProperty("square","false").setProperty("title",_simulation.translateString("View.PanelWell.title","Potential Well")).setProperty("titleFont","Dialog,BOLD,13").setProperty("axesType","Cartesian2").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","true").setProperty("titleY",_simulation.translateString("View.PanelWell.titleY","Energy / Emax")).setProperty("yaxisType","LINEAR").setProperty("majorTicksY","true");
    getElement("TraceEnergy").setProperty("visible","true").setProperty("active","true").setProperty("norepeat","true").setProperty("color","blue");
    // The well formula string is set again, identical to the one in createControl.
    getElement("CurveWell").setProperty("points","100").setProperty("variable","x").setProperty("functionx","x").setProperty("functiony","x*x*pi/180*pi/180/energy").setProperty("javaSyntax","true").setProperty("color","black").setProperty("visible","true").setProperty("enabled","false");
    getElement("PanelPhase").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","false").setProperty("title",_simulation.translateString("View.PanelPhase.title","Phase diagram")).setProperty("titleFont","Dialog,BOLD,13").setProperty("axesType","Cartesian2").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","true").setProperty("titleY",_simulation.translateString("View.PanelPhase.titleY","angular velocity")).setProperty("yaxisType","LINEAR").setProperty("majorTicksY","true");
    getElement("TracePhase").setProperty("visible","true").setProperty("active","true").setProperty("norepeat","true").setProperty("color","red");
    getElement("DialogExamples").setProperty("title",_simulation.translateString("View.DialogExamples.title","Predefined examples")).setProperty("background","255,255,210,255");
    getElement("LabelExamples").setProperty("text",_simulation.translateString("View.LabelExamples.text","Choose an example from the list below:")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.LabelExamples.size","120,20")).setProperty("foreground","blue").setProperty("font","Tahoma,BOLD,15");
    getElement("RadioButton1").setProperty("variable","false").setProperty("text",_simulation.translateString("View.RadioButton1.text","Oscillations of cos-type in the absence of friction")).setProperty("background","255,255,210,255").setProperty("font","Tahoma,PLAIN,16");
    getElement("RadioButton2").setProperty("text",_simulation.translateString("View.RadioButton2.text","Oscillations of cos-type with friction")).setProperty("background","255,255,210,255").setProperty("font","Tahoma,PLAIN,16");
    getElement("RadioButton3").setProperty("text",_simulation.translateString("View.RadioButton3.text","Oscillations of sine-type in the absence of friction")).setProperty("background","255,255,210,255").setProperty("font","Tahoma,PLAIN,16");
    getElement("RadioButton4").setProperty("text",_simulation.translateString("View.RadioButton4.text","Oscillations of sine-type with friction")).setProperty("background","255,255,210,255").setProperty("font","Tahoma,PLAIN,16");
    getElement("RadioButton5").setProperty("text",_simulation.translateString("View.RadioButton5.text","Motion after complex initial conditions")).setProperty("background","255,255,210,255").setProperty("font","Tahoma,PLAIN,16");
    getElement("RadioButton6").setProperty("text",_simulation.translateString("View.RadioButton6.text","Motion at critical damping")).setProperty("background","255,255,210,255").setProperty("font","Tahoma,PLAIN,16");
    // All flags return to true before the inherited reset runs. No variable blocked earlier stays
    // held back from propagateValues after the reset.
    __pi_canBeChanged__ = true;
    __pi4_canBeChanged__ = true;
    __roMax_canBeChanged__ = true;
    __roMin_canBeChanged__ = true;
    __ro_canBeChanged__ = true;
    __dro_canBeChanged__ = true;
    __angle_canBeChanged__ = true;
    __dAngle_canBeChanged__ = true;
    __xSpr_canBeChanged__ = true;
    __ySpr_canBeChanged__ = true;
    __dxSpr_canBeChanged__ = true;
    __dySpr_canBeChanged__ = true;
    __space_canBeChanged__ = true;
    __worldX_canBeChanged__ = true;
    __worldY_canBeChanged__ = true;
    __mainRad_canBeChanged__ = true;
    __totRad_canBeChanged__ = true;
    __limbRad_canBeChanged__ = true;
    __ballFrac_canBeChanged__ = true;
    __ballRad_canBeChanged__ = true;
    __ballSize_canBeChanged__ = true;
    __centerRad_canBeChanged__ = true;
    __centerRadS_canBeChanged__ = true;
    __centerCross_canBeChanged__ = true;
    __dialLength_canBeChanged__ = true;
    __dialX_canBeChanged__ = true;
    __dialY_canBeChanged__ = true;
    __dialLengthX_canBeChanged__ = true;
    __dialLengthY_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __dt1_canBeChanged__ = true;
    __dt2_canBeChanged__ = true;
    __dtt_canBeChanged__ = true;
    __dtt2_canBeChanged__ = true;
    __dt6_canBeChanged__ = true;
    __quality_canBeChanged__ = true;
    __gFactor_canBeChanged__ = true;
    __nSteps_canBeChanged__ = true;
    __fraction_canBeChanged__ = true;
    __time_canBeChanged__ = true;
    __timePlots_canBeChanged__ = true;
    __initAngle_canBeChanged__ = true;
    __initVel_canBeChanged__ = true;
    __a0_canBeChanged__ = true;
    __b0_canBeChanged__ = true;
    __initEnergy_canBeChanged__ = true;
    __energy_canBeChanged__ = true;
    __bmax_canBeChanged__ = true;
    __bmin_canBeChanged__ = true;
    __am_canBeChanged__ = true;
    __amax_canBeChanged__ = true;
    __amin_canBeChanged__ = true;
    __amax1_canBeChanged__ = true;
    __amin1_canBeChanged__ = true;
    __a_canBeChanged__ = true;
    __b_canBeChanged__ = true;
    __a1_canBeChanged__ = true;
    __b1_canBeChanged__ = true;
    __bOld_canBeChanged__ = true;
    __adegr_canBeChanged__ = true;
    __leftMax_canBeChanged__ = true;
    __rightMax_canBeChanged__ = true;
    __velScale_canBeChanged__ = true;
    __vel_canBeChanged__ = true;
    __eKin_canBeChanged__ = true;
    __ePot_canBeChanged__ = true;
    __eTot_canBeChanged__ = true;
    __xMain_canBeChanged__ = true;
    __yMain_canBeChanged__ = true;
    __xLength_canBeChanged__ = true;
    __yLength_canBeChanged__ = true;
    __xBall_canBeChanged__ = true;
    __yBall_canBeChanged__ = true;
    __markX_canBeChanged__ = true;
    __markY_canBeChanged__ = true;
    __lengthMarkX_canBeChanged__ = true;
    __lengthMarkY_canBeChanged__ = true;
    __str_canBeChanged__ = true;
    __left_canBeChanged__ = true;
    __right_canBeChanged__ = true;
    __delay_canBeChanged__ = true;
    __example_canBeChanged__ = true;
    __points_canBeChanged__ = true;
    __periods_canBeChanged__ = true;
    __connect_canBeChanged__ = true;
    __skip_canBeChanged__ = true;
    __stepEnabled_canBeChanged__ = true;
    __friction_canBeChanged__ = true;
    __showLeft_canBeChanged__ = true;
    __showRight_canBeChanged__ = true;
    __showGraphs_canBeChanged__ = true;
    __showPhase_canBeChanged__ = true;
    __showEnergy_canBeChanged__ = true;
    __showExamples_canBeChanged__ = true;
    __darkBgrnd_canBeChanged__ = true;
    __warningDialog_canBeChanged__ = true;
    __colorBack_canBeChanged__ = true;
    __colorText_canBeChanged__ = true;
    __colorRod_canBeChanged__ = true;
    __colorPivot_canBeChanged__ = true;
    __colorLimb_canBeChanged__ = true;
    __colorMark_canBeChanged__ = true;
    __colorMarkFill_canBeChanged__ = true;
    __colorArrow_canBeChanged__ = true;
    __colorQuality_canBeChanged__ = true;
    __warning_canBeChanged__ = true;
    // The inherited reset comes last, after the element properties and flags are restored.
    super.reset();
  } // end of reset() method

} // end of TorsionView class
