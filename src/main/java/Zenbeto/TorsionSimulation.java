/*
 * Connects the Torsion model to its TorsionView under the Simulation control loop, and translates
 * that view's labels. The constructor links model and simulation in both directions, builds the
 * view, and sets the frame rate and steps per display. It then resets the run, leaves autoplay off
 * and applies a locale. setViewLocale pushes translated titles, sizes, tooltips and formats onto
 * view elements looked up by name, using English defaults when no translation exists.
 * getWindowsList and getMainWindow report windows by those same element names, and initMoodle adds
 * a Moodle connection only when the applet supplies all of its parameters.
 */
package Zenbeto;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Simulation bound to one Torsion model and one TorsionView. The view is created in the
 * constructor and is later reached by element name for localisation.
 */
class TorsionSimulation extends Simulation {
  /**
   * Typed reference to the view, so setViewLocale can call getConfigurableElement on it. It is
   * assigned in the constructor before reset and setLocaleItem run, so any locale update reached
   * from those calls finds it set.
   */
  private TorsionView mMainView;
  
	
	/**
	 * The view is built from _viewName and _frame, and _codeBase becomes the simulation's
	 * codebase. _autoplayOffFirst only decides whether autoplay is switched off before or after
	 * the first reset.
	 */
	public TorsionSimulation (Torsion _model, String _viewName, Frame _frame, URL _codeBase, boolean _autoplayOffFirst) {
		videoUtil = new VideoUtilClass();
		// Comparing against the literal "true" makes a missing osp_ejs property count as false.
		// The catch also yields false when reading system properties is refused, for example under
		// an applet security manager.
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(Exception e) { setUnderEjs(false); }
		setCodebase(_codeBase);
		
		// The back-reference on the model is set before the view exists, so the TorsionView
		// constructor, which receives this simulation, meets a model already tied to it.
		setModel(_model);
		_model._simulation = this;
		// create view
		_model._view = mMainView = new TorsionView(this,_viewName,_frame);
		setView(_model._view);
		// Only in applet mode does the applet capture the window named "mainWindow", the same name
		// getMainWindow returns.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"mainWindow");
		
		// The display refreshes at 20 frames per second, and the model's preferred step count sets
		// how many model steps run between refreshes.
		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());

		// Both branches end with autoplay off after one reset. With true, reset already runs with
		// autoplay disabled. With false, reset runs under whatever autoplay setting was in force,
		// and autoplay is turned off afterwards.
		if (_autoplayOffFirst) {
			setAutoplay(false);
			reset();
		} else {
			reset();
			setAutoplay(false);
		}
		// The description panel is rebuilt only after the model has been reset, so it reflects the
		// reset state.
		recreateDescriptionPanel();
		// Use the applet's "locale" parameter if given, otherwise the current locale
		if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null)
			setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
		else
			setLocaleItem(getLocaleItem(), false); 
	}
	
	/**
	 * Each call builds a new list, so a caller may change it without affecting later calls. The
	 * six names are view element names: the main window followed by the five dialogs that
	 * setViewLocale also titles and sizes.
	 */
	public List<String> getWindowsList () {
		List<String> list = new ArrayList<String>();
		list.add("mainWindow");
		list.add("DialogMessage");
		list.add("DialogGraphs");
		list.add("DialogEnergy");
		list.add("DialogPhase");
		list.add("DialogExamples");
		return list;
	}
	
	/**
	 * Same name as the first entry of getWindowsList and as the window captured by the applet in
	 * the constructor.
	 */
	public String getMainWindow () { return "mainWindow"; }
	
	
	/**
	 * Every element is fetched by its view name. Each property value comes from translateString
	 * with the key "View.<element>.<property>", falling back on the English text given beside it.
	 * For example, when no translation exists for "View.buttonStep.text", the button shows "STEP".
	 * Each default, including those wrapped in escaped quotes, is passed on exactly as written.
	 */
	protected void setViewLocale() {
		// setProperty returns the element, so one line chains title and size for the main window.
		mMainView.getConfigurableElement("mainWindow").setProperty("title", translateString("View.mainWindow.title","Simulation of torsion spring oscillator")).setProperty("size", translateString("View.mainWindow.size","\"650,360\""));
		mMainView.getConfigurableElement("panelControl").setProperty("size", translateString("View.panelControl.size","\"170,300\""));
		mMainView.getConfigurableElement("labelControl").setProperty("text", translateString("View.labelControl.text","CONTROL")).setProperty("size", translateString("View.labelControl.size","120,20"));
		mMainView.getConfigurableElement("buttonStartStop").setProperty("text", translateString("View.buttonStartStop.text","START / STOP")).setProperty("size", translateString("View.buttonStartStop.size","130,20")).setProperty("tooltip", translateString("View.buttonStartStop.tooltip","Start or pause simulation"));
		mMainView.getConfigurableElement("buttonStep").setProperty("text", translateString("View.buttonStep.text","STEP")).setProperty("size", translateString("View.buttonStep.size","130,20")).setProperty("tooltip", translateString("View.buttonStep.tooltip","Make one step"));
		mMainView.getConfigurableElement("buttonTimer").setProperty("text", translateString("View.buttonTimer.text","RESET TIMER")).setProperty("size", translateString("View.buttonTimer.size","130,20")).setProperty("tooltip", translateString("View.buttonTimer.tooltip","Set timer to zero"));
		mMainView.getConfigurableElement("buttonReset").setProperty("text", translateString("View.buttonReset.text","RESET ALL")).setProperty("size", translateString("View.buttonReset.size","130,20")).setProperty("tooltip", translateString("View.buttonReset.tooltip","Retrieve initial conditions"));
		mMainView.getConfigurableElement("labelShow").setProperty("text", translateString("View.labelShow.text","SHOW:")).setProperty("size", translateString("View.labelShow.size","130,20")).setProperty("tooltip", translateString("View.labelShow.tooltip","Open additional windows (see below)"));
		mMainView.getConfigurableElement("checkboxGraphs").setProperty("text", translateString("View.checkboxGraphs.text","Graphs vs time")).setProperty("size", translateString("View.checkboxGraphs.size","130,20")).setProperty("tooltip", translateString("View.checkboxGraphs.tooltip","Graphs of time dependence"));
		mMainView.getConfigurableElement("checkBoxEnergy").setProperty("text", translateString("View.checkBoxEnergy.text","Energy graphs"));
		mMainView.getConfigurableElement("checkboxPhase").setProperty("text", translateString("View.checkboxPhase.text","Phase diagram")).setProperty("size", translateString("View.checkboxPhase.size","130,20")).setProperty("tooltip", translateString("View.checkboxPhase.tooltip","Show phase diagram"));
		mMainView.getConfigurableElement("labelAnimation").setProperty("text", translateString("View.labelAnimation.text","ANIMATION:")).setProperty("size", translateString("View.labelAnimation.size","130,20"));
		// The "#" in a format string is where the element places its numeric value, so a delay of
		// 50 would read "Delay = 50 ms".
		mMainView.getConfigurableElement("delayValue").setProperty("format", translateString("View.delayValue.format","Delay = # ms")).setProperty("size", translateString("View.delayValue.size","130,20")).setProperty("tooltip", translateString("View.delayValue.tooltip","Slow down or speed up animation"));
		mMainView.getConfigurableElement("scrollAnimation").setProperty("size", translateString("View.scrollAnimation.size","150,30")).setProperty("tooltip", translateString("View.scrollAnimation.tooltip","Slow down or speed up"));
		mMainView.getConfigurableElement("panelDisplay");
		mMainView.getConfigurableElement("labelDisplay").setProperty("text", translateString("View.labelDisplay.text","Torsion Spring Oscillator")).setProperty("size", translateString("View.labelDisplay.size","160,26"));
		mMainView.getConfigurableElement("worldDisplay");
		mMainView.getConfigurableElement("frameSquare");
		mMainView.getConfigurableElement("limbCircle");
		mMainView.getConfigurableElement("crossPivotH");
		mMainView.getConfigurableElement("crossPivotV");
		mMainView.getConfigurableElement("circlePivot");
		mMainView.getConfigurableElement("circlePivotC");
		mMainView.getConfigurableElement("mainRod");
		// Both ball images use the same default image path unless a translation supplies another.
		mMainView.getConfigurableElement("ImageBallUp").setProperty("image", translateString("View.ImageBallUp.image","\"./ball_0.gif\""));
		mMainView.getConfigurableElement("ImageBallDw").setProperty("image", translateString("View.ImageBallDw.image","\"./ball_0.gif\""));
		mMainView.getConfigurableElement("limbMarks");
		mMainView.getConfigurableElement("initMark");
		mMainView.getConfigurableElement("textZero").setProperty("text", translateString("View.textZero.text","180"));
		mMainView.getConfigurableElement("Text180").setProperty("text", translateString("View.Text180.text","0"));
		mMainView.getConfigurableElement("Text90").setProperty("text", translateString("View.Text90.text","90"));
		mMainView.getConfigurableElement("Text270").setProperty("text", translateString("View.Text270.text","-90"));
		mMainView.getConfigurableElement("TextLeft");
		mMainView.getConfigurableElement("TextRight");
		mMainView.getConfigurableElement("TextTime");
		mMainView.getConfigurableElement("SpringSet");
		mMainView.getConfigurableElement("SpringEnd");
		mMainView.getConfigurableElement("checkboxExamples").setProperty("text", translateString("View.checkboxExamples.text","List of predefined examples"));
		mMainView.getConfigurableElement("panelParameters").setProperty("size", translateString("View.panelParameters.size","\"170,300\""));
		mMainView.getConfigurableElement("labelParameters").setProperty("text", translateString("View.labelParameters.text","PARAMETERS:")).setProperty("size", translateString("View.labelParameters.size","160,40")).setProperty("tooltip", translateString("View.labelParameters.tooltip","Change parameters (below)"));
		mMainView.getConfigurableElement("checkboxFriction").setProperty("text", translateString("View.checkboxFriction.text","Viscous friction")).setProperty("size", translateString("View.checkboxFriction.size","160,40")).setProperty("tooltip", translateString("View.checkboxFriction.tooltip","No friction if unchecked"));
		// Patterns such as "#0.0#" show at least one and at most two decimals, so a quality factor
		// of 5 appears as "Quality factor = 5.0".
		mMainView.getConfigurableElement("dbfieldQuality").setProperty("format", translateString("View.dbfieldQuality.format","Quality factor = #0.0#")).setProperty("size", translateString("View.dbfieldQuality.size","130,20")).setProperty("tooltip", translateString("View.dbfieldQuality.tooltip","Quality factor value"));
		mMainView.getConfigurableElement("scrollQuality").setProperty("size", translateString("View.scrollQuality.size","130,20")).setProperty("tooltip", translateString("View.scrollQuality.tooltip","Quality factor"));
		mMainView.getConfigurableElement("dbfieldInitAngle").setProperty("format", translateString("View.dbfieldInitAngle.format","Init angle = #0.0# degr")).setProperty("size", translateString("View.dbfieldInitAngle.size","130,20")).setProperty("tooltip", translateString("View.dbfieldInitAngle.tooltip","Initial angle in degrees"));
		mMainView.getConfigurableElement("scrollInitAngle").setProperty("size", translateString("View.scrollInitAngle.size","130,20")).setProperty("tooltip", translateString("View.scrollInitAngle.tooltip","Initial angle"));
		mMainView.getConfigurableElement("dbfieldInitVel").setProperty("format", translateString("View.dbfieldInitVel.format","Init velocity = #0.0# nat u")).setProperty("size", translateString("View.dbfieldInitVel.size","154,20")).setProperty("tooltip", translateString("View.dbfieldInitVel.tooltip","Initial velocity value"));
		mMainView.getConfigurableElement("scrollInitVel").setProperty("size", translateString("View.scrollInitVel.size","130,20")).setProperty("tooltip", translateString("View.scrollInitVel.tooltip","Initial velocity"));
		mMainView.getConfigurableElement("buttonAccept").setProperty("text", translateString("View.buttonAccept.text","Accept new values")).setProperty("size", translateString("View.buttonAccept.size","130,20")).setProperty("tooltip", translateString("View.buttonAccept.tooltip","Click to accept changed values"));
		mMainView.getConfigurableElement("checkboxColor").setProperty("text", translateString("View.checkboxColor.text","Dark background")).setProperty("size", translateString("View.checkboxColor.size","130,20")).setProperty("tooltip", translateString("View.checkboxColor.tooltip","Black or white background"));
		// Like the other dialogs, the warning dialog gets its title and size here; its text area
		// and OK button follow on the next lines.
		mMainView.getConfigurableElement("DialogMessage").setProperty("title", translateString("View.DialogMessage.title","WARNING")).setProperty("size", translateString("View.DialogMessage.size","\"392,128\""));
		mMainView.getConfigurableElement("TextWarning").setProperty("size", translateString("View.TextWarning.size","350,70"));
		mMainView.getConfigurableElement("ButtonWarning").setProperty("text", translateString("View.ButtonWarning.text","OK")).setProperty("size", translateString("View.ButtonWarning.size","66,30"));
		mMainView.getConfigurableElement("DialogGraphs").setProperty("title", translateString("View.DialogGraphs.title","Graphs of the time dependence")).setProperty("size", translateString("View.DialogGraphs.size","\"835,223\""));
		// The pattern "#.##" rounds the period count to at most two decimals. The energy dialog's
		// NumberOfPeriodsE below uses the same text.
		mMainView.getConfigurableElement("NumberOfPeriods").setProperty("format", translateString("View.NumberOfPeriods.format","Plot the graphs for time interval of #.## periods of small oscillations (you can enter here any number of periods)"));
		mMainView.getConfigurableElement("PanelGraphs").setProperty("title", translateString("View.PanelGraphs.title","Angle and angular velocity")).setProperty("titleY", translateString("View.PanelGraphs.titleY","Angle and velocity"));
		mMainView.getConfigurableElement("graphAngle");
		mMainView.getConfigurableElement("graphVel");
		mMainView.getConfigurableElement("DialogEnergy").setProperty("title", translateString("View.DialogEnergy.title","Energy time dependence")).setProperty("size", translateString("View.DialogEnergy.size","\"835,223\""));
		// titleY names the vertical axis, here energy scaled by Emax.
		mMainView.getConfigurableElement("PanelEnergy").setProperty("title", translateString("View.PanelEnergy.title","Potential, kinetic, and total energy")).setProperty("titleY", translateString("View.PanelEnergy.titleY","Energy / Emax"));
		mMainView.getConfigurableElement("graphPotential");
		mMainView.getConfigurableElement("graphKinetic");
		mMainView.getConfigurableElement("graphTotal");
		mMainView.getConfigurableElement("NumberOfPeriodsE").setProperty("format", translateString("View.NumberOfPeriodsE.format","Plot the graphs for time interval of #.## periods of small oscillations (you can enter here any number of periods)"));
		mMainView.getConfigurableElement("DialogPhase").setProperty("title", translateString("View.DialogPhase.title","Phase diagram")).setProperty("size", translateString("View.DialogPhase.size","\"390,602\""));
		mMainView.getConfigurableElement("PanelWell").setProperty("title", translateString("View.PanelWell.title","Potential Well")).setProperty("titleY", translateString("View.PanelWell.titleY","Energy / Emax"));
		mMainView.getConfigurableElement("TraceEnergy");
		mMainView.getConfigurableElement("CurveWell");
		mMainView.getConfigurableElement("PanelPhase").setProperty("title", translateString("View.PanelPhase.title","Phase diagram")).setProperty("titleY", translateString("View.PanelPhase.titleY","angular velocity"));
		mMainView.getConfigurableElement("TracePhase");
		// The examples dialog and its six radio buttons are labelled here, one sentence per
		// predefined case.
		mMainView.getConfigurableElement("DialogExamples").setProperty("title", translateString("View.DialogExamples.title","Predefined examples")).setProperty("size", translateString("View.DialogExamples.size","\"415,196\""));
		mMainView.getConfigurableElement("LabelExamples").setProperty("text", translateString("View.LabelExamples.text","Choose an example from the list below:")).setProperty("size", translateString("View.LabelExamples.size","120,20"));
		mMainView.getConfigurableElement("RadioButton1").setProperty("text", translateString("View.RadioButton1.text","Oscillations of cos-type in the absence of friction"));
		mMainView.getConfigurableElement("RadioButton2").setProperty("text", translateString("View.RadioButton2.text","Oscillations of cos-type with friction"));
		mMainView.getConfigurableElement("RadioButton3").setProperty("text", translateString("View.RadioButton3.text","Oscillations of sine-type in the absence of friction"));
		mMainView.getConfigurableElement("RadioButton4").setProperty("text", translateString("View.RadioButton4.text","Oscillations of sine-type with friction"));
		mMainView.getConfigurableElement("RadioButton5").setProperty("text", translateString("View.RadioButton5.text","Motion after complex initial conditions"));
		mMainView.getConfigurableElement("RadioButton6").setProperty("text", translateString("View.RadioButton6.text","Motion at critical damping"));

		// The base class is called only after every element above has been given its strings, so
		// its own locale handling comes last.
		super.setViewLocale();
	}

	/**
	 * The applet from the base class is always returned unchanged, even when it is null. A
	 * MoodleConnection is created only when the applet exists and all six parameters are present.
	 */
	public LauncherApplet initMoodle () {
		LauncherApplet applet = super.initMoodle();
		// Any one missing parameter, such as "username", skips the connection, and the moodle
		// field then keeps whatever the base class gave it.
		if(applet != null && applet.getParameter("moodle_upload_file") != null && applet.getParameter("ejsapp_id") != null 
				&& applet.getParameter("user_id") != null && applet.getParameter("context_id") != null 
						&& applet.getParameter("language") != null && applet.getParameter("username") != null) {
			moodle = new MoodleConnection(applet,this);
		}
		return applet;
	}
	
}
