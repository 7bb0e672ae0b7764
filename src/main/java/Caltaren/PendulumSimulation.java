/*
 * Builds and wires up the rigid-pendulum simulation: the constructor links a Pendulum model to a
 * new PendulumView, sets the frame rate and steps per display, resets the run with autoplay off,
 * and picks a locale. getWindowsList and getMainWindow report the window names that the view and
 * the applet capture rely on. setViewLocale pushes translated text, sizes, formats and tooltips
 * onto named view elements before handing on to the superclass. initMoodle opens a
 * MoodleConnection only when the launcher supplies every parameter it checks.
 */
package Caltaren;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Glue between the model and its view for the Simulation framework; its methods mainly configure
 * inherited state rather than holding their own.
 */
class PendulumSimulation extends Simulation {

  /**
   * Same view object that is stored in the model's _view field, kept here so setViewLocale can
   * look up elements by name.
   */
  private PendulumView mMainView;

  /**
   * The model must not already be tied to another simulation, since its _simulation and _view
   * fields are overwritten here; _autoplayOffFirst only changes the order of the reset and
   * autoplay calls further down.
   */
  public PendulumSimulation(Pendulum _model, String _viewName,
    Frame _frame, URL _codebase, boolean _autoplayOffFirst) 
  {
    videoUtil=new VideoUtilClass();
    try {
      // Reading a system property can throw a SecurityException under a security manager, such as
      // an applet sandbox, so any failure falls back to not running under EJS.
      setUnderEjs ("true".equals(System.getProperty ("osp_ejs")));
    } catch (Exception exc) {
      setUnderEjs (false);
    }
    setCodebase(_codebase);
    setModel(_model);
    // The model gets its back-reference before the view is built, so the view constructor, which
    // receives this simulation, sees a model already linked to it.
    _model._simulation = this;
    // Chained assignment: a single PendulumView is stored both in mMainView and in the model's
    // _view field, and the next line registers it with the framework.
    mMainView = _model._view = new PendulumView(this, _viewName, _frame);
    setView(_model._view);
    // The name passed to captureWindow must match the main window name returned by getMainWindow
    // and listed first by getWindowsList.
    if (_model._isApplet()) {
      _model._getApplet().captureWindow(_model, "mainWindow");
    }
    setFPS(20);
    // The model chooses how many steps run per display; together with the 20 frames per second set
    // just above, this sets how fast simulated time moves on screen.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Either branch ends with the model reset and autoplay off; the flag only decides whether
    // autoplay is turned off before or after reset runs.
    if (_autoplayOffFirst) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    recreateDescriptionPanel();
    // A locale parameter on the applet wins; without an applet, or without that parameter, the
    // current locale item is applied again so the view text is still set.
    if (_model._getApplet() != null && _model._getApplet().getParameter("locale") != null) {
      setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
    }
    else {
      setLocaleItem(getLocaleItem(), false);
    }
  }

  /**
   * Names are returned in a fixed order with the main window first; each one must match a window
   * element name configured in setViewLocale, or the framework's lookup of that window will not
   * find it. A new list is built on each call, so callers may change it.
   */
  public java.util.List<String> getWindowsList() {
    java.util.List<String> _winList = new java.util.ArrayList<String>();
    _winList.add("mainWindow");
    _winList.add("DialogMessage");
    _winList.add("DialogGraphs");
    _winList.add("DialogEnergy");
    _winList.add("DialogPhase");
    _winList.add("DialogExamples");
    return _winList;
  }

  /**
   * Must stay equal to the name used in the constructor's captureWindow call and the first entry
   * of getWindowsList.
   */
  public String getMainWindow() {
    return "mainWindow";
  }

  /**
   * Each value goes through translateString with a key of the form View.<element>.<property> and
   * the English text as the second argument, so a translation file only needs the keys it wants to
   * override. The element names must match those created by PendulumView. Properties are set in
   * the order the calls appear, and the superclass version runs last.
   */
  protected void setViewLocale() {
    // setProperty returns the element, which lets the title and size of one element be set in a
    // single chained statement.
    this.mMainView.getConfigurableElement("mainWindow").setProperty("title", this.translateString("View.mainWindow.title", "Simulation of the rigid pendulum")).setProperty("size", this.translateString("View.mainWindow.size", "\"649,364\""));
    this.mMainView.getConfigurableElement("panelControl").setProperty("size", this.translateString("View.panelControl.size", "\"170,300\""));
    this.mMainView.getConfigurableElement("labelControl").setProperty("text", this.translateString("View.labelControl.text", "CONTROL")).setProperty("size", this.translateString("View.labelControl.size", "120,20"));
    this.mMainView.getConfigurableElement("buttonStartStop").setProperty("text", this.translateString("View.buttonStartStop.text", "START / STOP")).setProperty("size", this.translateString("View.buttonStartStop.size", "130,20")).setProperty("tooltip", this.translateString("View.buttonStartStop.tooltip", "Start or pause simulation"));
    this.mMainView.getConfigurableElement("buttonStep").setProperty("text", this.translateString("View.buttonStep.text", "STEP")).setProperty("size", this.translateString("View.buttonStep.size", "130,20")).setProperty("tooltip", this.translateString("View.buttonStep.tooltip", "Make one step"));
    this.mMainView.getConfigurableElement("buttonTimer").setProperty("text", this.translateString("View.buttonTimer.text", "RESET TIMER")).setProperty("size", this.translateString("View.buttonTimer.size", "130,20")).setProperty("tooltip", this.translateString("View.buttonTimer.tooltip", "Set timer to zero"));
    this.mMainView.getConfigurableElement("buttonReset").setProperty("text", this.translateString("View.buttonReset.text", "RESET ALL")).setProperty("size", this.translateString("View.buttonReset.size", "130,20")).setProperty("tooltip", this.translateString("View.buttonReset.tooltip", "Retrieve initial conditions"));
    this.mMainView.getConfigurableElement("labelShow").setProperty("text", this.translateString("View.labelShow.text", "SHOW:")).setProperty("size", this.translateString("View.labelShow.size", "130,20")).setProperty("tooltip", this.translateString("View.labelShow.tooltip", "Open additional windows (see below)"));
    this.mMainView.getConfigurableElement("checkboxGraphs").setProperty("text", this.translateString("View.checkboxGraphs.text", "Graphs vs time")).setProperty("size", this.translateString("View.checkboxGraphs.size", "130,20")).setProperty("tooltip", this.translateString("View.checkboxGraphs.tooltip", "Graphs of time dependence"));
    this.mMainView.getConfigurableElement("checkBoxEnergy").setProperty("text", this.translateString("View.checkBoxEnergy.text", "Energy graphs"));
    this.mMainView.getConfigurableElement("checkboxPhase").setProperty("text", this.translateString("View.checkboxPhase.text", "Phase diagram")).setProperty("size", this.translateString("View.checkboxPhase.size", "130,20")).setProperty("tooltip", this.translateString("View.checkboxPhase.tooltip", "Show phase diagram"));
    this.mMainView.getConfigurableElement("labelAnimation").setProperty("text", this.translateString("View.labelAnimation.text", "ANIMATION:")).setProperty("size", this.translateString("View.labelAnimation.size", "130,20"));
    this.mMainView.getConfigurableElement("delayValue").setProperty("format", this.translateString("View.delayValue.format", "Delay = # ms")).setProperty("size", this.translateString("View.delayValue.size", "130,20")).setProperty("tooltip", this.translateString("View.delayValue.tooltip", "Slow down or speed up animation"));
    this.mMainView.getConfigurableElement("scrollAnimation").setProperty("size", this.translateString("View.scrollAnimation.size", "150,30")).setProperty("tooltip", this.translateString("View.scrollAnimation.tooltip", "Slow down or speed up"));
    // Elements with no translatable property are only fetched here; no property is set on them.
    this.mMainView.getConfigurableElement("panelDisplay");
    this.mMainView.getConfigurableElement("labelDisplay").setProperty("text", this.translateString("View.labelDisplay.text", "Rigid Pendulum")).setProperty("size", this.translateString("View.labelDisplay.size", "160,26"));
    this.mMainView.getConfigurableElement("worldDisplay");
    this.mMainView.getConfigurableElement("frameSquare");
    this.mMainView.getConfigurableElement("limbCircle");
    this.mMainView.getConfigurableElement("crossPivotH");
    this.mMainView.getConfigurableElement("crossPivotV");
    this.mMainView.getConfigurableElement("circlePivot");
    this.mMainView.getConfigurableElement("circlePivotC");
    this.mMainView.getConfigurableElement("mainRod");
    this.mMainView.getConfigurableElement("ImageBall").setProperty("image", this.translateString("View.ImageBall.image", "\"./ball_0.gif\""));
    this.mMainView.getConfigurableElement("limbMarks");
    this.mMainView.getConfigurableElement("initMark");
    // The four scale labels around the circle read 0, 180, 90 and -90; the element named Text270
    // shows -90, not 270.
    this.mMainView.getConfigurableElement("textZero").setProperty("text", this.translateString("View.textZero.text", "0"));
    this.mMainView.getConfigurableElement("Text180").setProperty("text", this.translateString("View.Text180.text", "180"));
    this.mMainView.getConfigurableElement("Text90").setProperty("text", this.translateString("View.Text90.text", "90"));
    this.mMainView.getConfigurableElement("Text270").setProperty("text", this.translateString("View.Text270.text", "-90"));
    this.mMainView.getConfigurableElement("TextLeft");
    this.mMainView.getConfigurableElement("TextRight");
    this.mMainView.getConfigurableElement("TextTime");
    this.mMainView.getConfigurableElement("checkboxExamples").setProperty("text", this.translateString("View.checkboxExamples.text", "List of predefined examples"));
    this.mMainView.getConfigurableElement("panelParameters").setProperty("size", this.translateString("View.panelParameters.size", "\"170,300\""));
    this.mMainView.getConfigurableElement("labelParameters").setProperty("text", this.translateString("View.labelParameters.text", "PARAMETERS:")).setProperty("size", this.translateString("View.labelParameters.size", "160,40")).setProperty("tooltip", this.translateString("View.labelParameters.tooltip", "Change parameters (below)"));
    this.mMainView.getConfigurableElement("checkboxFriction").setProperty("text", this.translateString("View.checkboxFriction.text", "Viscous friction")).setProperty("size", this.translateString("View.checkboxFriction.size", "160,40")).setProperty("tooltip", this.translateString("View.checkboxFriction.tooltip", "No friction if unchecked"));
    this.mMainView.getConfigurableElement("dbfieldQuality").setProperty("format", this.translateString("View.dbfieldQuality.format", "Quality factor = #0.0#")).setProperty("size", this.translateString("View.dbfieldQuality.size", "130,20")).setProperty("tooltip", this.translateString("View.dbfieldQuality.tooltip", "Quality factor value"));
    this.mMainView.getConfigurableElement("scrollQuality").setProperty("size", this.translateString("View.scrollQuality.size", "130,20")).setProperty("tooltip", this.translateString("View.scrollQuality.tooltip", "Quality factor"));
    this.mMainView.getConfigurableElement("dbfieldInitAngle").setProperty("format", this.translateString("View.dbfieldInitAngle.format", "Init angle = #0.0# degr")).setProperty("size", this.translateString("View.dbfieldInitAngle.size", "130,20")).setProperty("tooltip", this.translateString("View.dbfieldInitAngle.tooltip", "Initial angle in degrees"));
    this.mMainView.getConfigurableElement("scrollInitAngle").setProperty("size", this.translateString("View.scrollInitAngle.size", "130,20")).setProperty("tooltip", this.translateString("View.scrollInitAngle.tooltip", "Initial angle"));
    // This default text, unlike most of the others, is wrapped in escaped quotes, and the same
    // goes for every default size given as a quoted string.
    this.mMainView.getConfigurableElement("dbfieldInitVel").setProperty("format", this.translateString("View.dbfieldInitVel.format", "\"Init velocity = #0.0# n u\"")).setProperty("size", this.translateString("View.dbfieldInitVel.size", "\"170,20\"")).setProperty("tooltip", this.translateString("View.dbfieldInitVel.tooltip", "\"Initial velocity value in natural units\""));
    this.mMainView.getConfigurableElement("scrollInitVel").setProperty("size", this.translateString("View.scrollInitVel.size", "130,20")).setProperty("tooltip", this.translateString("View.scrollInitVel.tooltip", "Initial velocity"));
    this.mMainView.getConfigurableElement("buttonAccept").setProperty("text", this.translateString("View.buttonAccept.text", "Accept new values")).setProperty("size", this.translateString("View.buttonAccept.size", "130,20")).setProperty("tooltip", this.translateString("View.buttonAccept.tooltip", "Click to accept changed values"));
    this.mMainView.getConfigurableElement("checkboxColor").setProperty("text", this.translateString("View.checkboxColor.text", "Dark background")).setProperty("size", this.translateString("View.checkboxColor.size", "130,20")).setProperty("tooltip", this.translateString("View.checkboxColor.tooltip", "Black or white background"));
    this.mMainView.getConfigurableElement("DialogMessage").setProperty("title", this.translateString("View.DialogMessage.title", "WARNING")).setProperty("size", this.translateString("View.DialogMessage.size", "\"392,128\""));
    this.mMainView.getConfigurableElement("TextWarning").setProperty("size", this.translateString("View.TextWarning.size", "350,70"));
    this.mMainView.getConfigurableElement("ButtonWarning").setProperty("text", this.translateString("View.ButtonWarning.text", "OK")).setProperty("size", this.translateString("View.ButtonWarning.size", "66,30"));
    this.mMainView.getConfigurableElement("DialogGraphs").setProperty("title", this.translateString("View.DialogGraphs.title", "Graphs of the time dependence")).setProperty("size", this.translateString("View.DialogGraphs.size", "\"835,223\""));
    // The number written by the user into this field sets the time span of the graphs; the #
    // pattern formats how that number is shown. The energy dialog uses its own field with the same
    // format.
    this.mMainView.getConfigurableElement("NumberOfPeriods").setProperty("format", this.translateString("View.NumberOfPeriods.format", "Plot the graphs for time interval of #.## periods of small oscillations (you can enter here any number of periods)"));
    this.mMainView.getConfigurableElement("PanelGraphs").setProperty("title", this.translateString("View.PanelGraphs.title", "Angle and angular velocity")).setProperty("titleY", this.translateString("View.PanelGraphs.titleY", "Angle and velocity"));
    this.mMainView.getConfigurableElement("graphAngle");
    this.mMainView.getConfigurableElement("graphVel");
    this.mMainView.getConfigurableElement("DialogEnergy").setProperty("title", this.translateString("View.DialogEnergy.title", "Energy time dependence")).setProperty("size", this.translateString("View.DialogEnergy.size", "\"835,223\""));
    this.mMainView.getConfigurableElement("PanelEnergy").setProperty("title", this.translateString("View.PanelEnergy.title", "Potential, kinetic, and total energy")).setProperty("titleY", this.translateString("View.PanelEnergy.titleY", "Energy / Emax"));
    this.mMainView.getConfigurableElement("graphPotential");
    this.mMainView.getConfigurableElement("graphKinetic");
    this.mMainView.getConfigurableElement("graphTotal");
    this.mMainView.getConfigurableElement("NumberOfPeriodsE").setProperty("format", this.translateString("View.NumberOfPeriodsE.format", "Plot the graphs for time interval of #.## periods of small oscillations (you can enter here any number of periods)"));
    this.mMainView.getConfigurableElement("DialogPhase").setProperty("title", this.translateString("View.DialogPhase.title", "Phase diagram")).setProperty("size", this.translateString("View.DialogPhase.size", "\"390,602\""));
    this.mMainView.getConfigurableElement("PanelWell").setProperty("title", this.translateString("View.PanelWell.title", "Potential Well")).setProperty("titleX", this.translateString("View.PanelWell.titleX", "angle")).setProperty("titleY", this.translateString("View.PanelWell.titleY", "Energy / Emax"));
    this.mMainView.getConfigurableElement("TraceEnergy");
    this.mMainView.getConfigurableElement("CurveWell");
    this.mMainView.getConfigurableElement("PanelPhase").setProperty("title", this.translateString("View.PanelPhase.title", "Phase diagram")).setProperty("titleX", this.translateString("View.PanelPhase.titleX", "angle")).setProperty("titleY", this.translateString("View.PanelPhase.titleY", "angular velocity"));
    this.mMainView.getConfigurableElement("TracePhase");
    this.mMainView.getConfigurableElement("CurveSepUp");
    this.mMainView.getConfigurableElement("CurveSepDown");
    this.mMainView.getConfigurableElement("DialogExamples").setProperty("title", this.translateString("View.DialogExamples.title", "Predefined examples")).setProperty("size", this.translateString("View.DialogExamples.size", "\"415,150\""));
    this.mMainView.getConfigurableElement("LabelExamples").setProperty("text", this.translateString("View.LabelExamples.text", "Choose an example from the list below:")).setProperty("size", this.translateString("View.LabelExamples.size", "120,20"));
    // The five radio button labels only name the preset examples; the values each preset loads are
    // not set here.
    this.mMainView.getConfigurableElement("RadioButton1").setProperty("text", this.translateString("View.RadioButton1.text", "Small oscillations without friction"));
    this.mMainView.getConfigurableElement("RadioButton2").setProperty("text", this.translateString("View.RadioButton2.text", "Small oscillations with friction"));
    this.mMainView.getConfigurableElement("RadioButton3").setProperty("text", this.translateString("View.RadioButton3.text", "Revolutions and then oscillations with friction"));
    this.mMainView.getConfigurableElement("RadioButton4").setProperty("text", this.translateString("View.RadioButton4.text", "Limiting motion in the absence of friction"));
    this.mMainView.getConfigurableElement("RadioButton5").setProperty("text", this.translateString("View.RadioButton5.text", "Motion to the inverted position in the presence of friction"));
    // Runs after all element properties are set, so the superclass locale step sees the translated
    // view.
    super.setViewLocale();
  }
  
  /**
   * Gets the launcher from the superclass and then checks six launcher parameters one by one. If
   * the launcher is null or any of them is missing, the method returns at once without creating a
   * connection. The launcher itself is returned unchanged on every path.
   */
  public LauncherApplet initMoodle()  {
    LauncherApplet launcher = super.initMoodle();
    if (launcher==null) return launcher;
    if (launcher.getParameter("moodle_upload_file")==null) return launcher;
    if (launcher.getParameter("ejsapp_id")==null) return launcher;
    if (launcher.getParameter("user_id")==null) return launcher;
    if (launcher.getParameter("context_id")==null) return launcher;
    if (launcher.getParameter("language")==null) return launcher;
    if (launcher.getParameter("username") == null) return launcher;
    // Reached only when moodle_upload_file, ejsapp_id, user_id, context_id, language and username
    // are all present; the connection is stored in the inherited moodle field and is given both
    // the launcher and this simulation.
    moodle = new MoodleConnection(launcher,this);
    return launcher;
  }

}
