/*
 * Connects a forced-oscillation model to its view inside the EJS simulation framework, and
 * supplies that framework with window names, localized view properties and an optional Moodle
 * link. The constructor links the model, the simulation and the view in both directions. It then
 * sets timing, resets with autoplay off, rebuilds the description panel and finally applies a
 * locale. setViewLocale is the base-class hook override; it pushes translated titles, sizes,
 * texts, formats and tooltips onto view elements looked up by name. getWindowsList and
 * getMainWindow name the same windows that setViewLocale configures. initMoodle adds a
 * MoodleConnection only when the applet carries every required parameter.
 */
package TelriTro;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

//--------------------------------------------------------------------------------
//   Simulation
//--------------------------------------------------------------------------------

class ForcedOscSimulation extends Simulation {

	/**
	 * The same object as the model's _view field, kept with its concrete ForcedOscView type so
	 * setViewLocale can call getConfigurableElement directly; it is assigned once, in the
	 * constructor.
	 */
	private ForcedOscView mMainView;

	/**
	 * Links model, simulation and view to each other, then resets and applies the locale.
	 * _autoplayOffFirst only changes the order of the setAutoplay and reset calls.
	 */
	public ForcedOscSimulation (ForcedOsc _model,  String _viewName,  Frame _frame, URL _codebase, boolean _autoplayOffFirst) {
		super();		
		// Fills the inherited videoUtil field with a fresh VideoUtilClass before any other setup
		// runs.
		videoUtil = new VideoUtilClass();
		try {
			// Only the exact string "true" turns the flag on; putting the literal first means an
			// absent property (null) gives false instead of throwing, and the catch also yields
			// false when reading system properties is refused, for example by a SecurityException.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception exc) {
			setUnderEjs(false);
		}
		setCodebase(_codebase);
		// The model is registered with the simulation here, and the next line stores the reverse
		// reference, so each side can reach the other.
		setModel(_model);
		_model._simulation = this;
		// The chained assignment stores one new view in both the model's _view field and
		// mMainView; by the time the view is built, _model._simulation already points to this
		// simulation.
		mMainView = _model._view= new ForcedOscView(this,_viewName,_frame);
		setView(_model._view);
		// Only when running as an applet is the model's window captured, under the name
		// "mainWindow", which is the same string getMainWindow returns.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"mainWindow");
		// Display runs at 20 frames per second, and the number of model steps per displayed frame
		// comes from the model's own preference rather than a constant here.
		this.setFPS(20);
		this.setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches leave autoplay off and the model reset. When the flag is true, autoplay is
		// switched off before reset runs; otherwise reset runs first and autoplay is switched off
		// afterwards.
		if (_autoplayOffFirst) {
			this.setAutoplay(false); 
			this.reset();
		}
		else {
			this.reset();
			this.setAutoplay(false);
		}  
		// Runs after reset, so the description panel is rebuilt against the freshly reset state.
		this.recreateDescriptionPanel();
		// The && short-circuits, so getParameter is never called on a null applet. When an applet
		// supplies a "locale" parameter, that string goes to LocaleItem.getLocaleItem; otherwise
		// the current locale item is applied again. Both calls pass false as the second argument.
		if ((_model._getApplet() != null) && (_model._getApplet().getParameter("locale") != null))
			this.setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
		else
			this.setLocaleItem(this.getLocaleItem(),false);
	}

	/**
	 * Builds a new list on every call, so a caller may change it without affecting later calls.
	 * The six names come in a fixed order with the main window first, and each one matches an
	 * element name configured in setViewLocale.
	 */
	public List<String> getWindowsList() {
		List<String> windowsList = new ArrayList<String>();
		windowsList.add("mainWindow");
		windowsList.add("DialogMessage");
		windowsList.add("DialogGraphs");
		windowsList.add("DialogEnergy");
		windowsList.add("DialogPhase");
		windowsList.add("DialogExamples");

		return windowsList;
  }

  /**
   * Must stay equal to the name used in the applet captureWindow call and the first entry of
   * getWindowsList.
   */
  public String getMainWindow() { return "mainWindow"; }

	@Override
	protected void setViewLocale() {
		// Window and dialog sizes are passed as strings that include literal double quotes, such
		// as "\"730,443\"", while most control sizes, such as "120,20", have none; each string is
		// handed over exactly as written.
		mMainView.getConfigurableElement("mainWindow")
					.setProperty("title", translateString("View.mainWindow.title", "Forced oscillations in a linear system"))
					.setProperty("size", translateString("View.mainWindow.size", "\"730,443\""));
		mMainView.getConfigurableElement("panelControl")
					.setProperty("size", translateString("View.panelControl.size", "\"170,300\""));
		mMainView.getConfigurableElement("labelControl")
					.setProperty("text", translateString("View.labelControl.text", "CONTROL"))
					.setProperty("size", translateString("View.labelControl.size", "120,20"));
		mMainView.getConfigurableElement("buttonStartStop")
					.setProperty("text", translateString("View.buttonStartStop.text", "START / PAUSE"))
					.setProperty("size", translateString("View.buttonStartStop.size", "130,20"))
					.setProperty("tooltip", translateString("View.buttonStartStop.tooltip", "Start or pause simulation"));
		mMainView.getConfigurableElement("buttonStep")
					.setProperty("text", translateString("View.buttonStep.text", "STEP"))
					.setProperty("size", translateString("View.buttonStep.size", "130,20"))
					.setProperty("tooltip", translateString("View.buttonStep.tooltip", "Make one step"));
		mMainView.getConfigurableElement("buttonSkip")
					.setProperty("size", translateString("View.buttonSkip.size", "130,20"))
					.setProperty("tooltip", translateString("View.buttonSkip.tooltip", "Skip animation"));
		mMainView.getConfigurableElement("skipSlider")
					.setProperty("size", translateString("View.skipSlider.size", "150,30"));
		mMainView.getConfigurableElement("buttonErase")
					.setProperty("text", translateString("View.buttonErase.text", "CLEAR GRAPHS"))
					.setProperty("size", translateString("View.buttonErase.size", "130,20"))
					.setProperty("tooltip", translateString("View.buttonErase.tooltip", "Erase the graphs"));
		mMainView.getConfigurableElement("buttonReset")
					.setProperty("text", translateString("View.buttonReset.text", "RESTART"))
					.setProperty("size", translateString("View.buttonReset.size", "130,20"))
					.setProperty("tooltip", translateString("View.buttonReset.tooltip", "Retrieve initial conditions"));
		mMainView.getConfigurableElement("labelShow")
					.setProperty("text", translateString("View.labelShow.text", "SHOW:"))
					.setProperty("size", translateString("View.labelShow.size", "130,20"))
					.setProperty("tooltip", translateString("View.labelShow.tooltip", "Open additional windows (see below)"));
		mMainView.getConfigurableElement("RadioButtonSteady")
					.setProperty("text", translateString("View.RadioButtonSteady.text", "Show steady-state"));
		mMainView.getConfigurableElement("RadioButtonTrans")
					.setProperty("text", translateString("View.RadioButtonTrans.text", "Show transient"));
		mMainView.getConfigurableElement("CheckBoxDecomp")
					.setProperty("text", translateString("View.CheckBoxDecomp.text", "Decomposition"))
					.setProperty("tooltip", translateString("View.CheckBoxDecomp.tooltip", "Show forced and natural components of the transient"));
		mMainView.getConfigurableElement("checkboxGraphs")
					.setProperty("text", translateString("View.checkboxGraphs.text", "Graphs vs time"))
					.setProperty("size", translateString("View.checkboxGraphs.size", "130,20"))
					.setProperty("tooltip", translateString("View.checkboxGraphs.tooltip", "Graphs of time dependence"));
		mMainView.getConfigurableElement("checkBoxEnergy")
					.setProperty("text", translateString("View.checkBoxEnergy.text", "Energy graphs"));
		mMainView.getConfigurableElement("checkboxPhase")
					.setProperty("text", translateString("View.checkboxPhase.text", "Phase diagram"))
					.setProperty("size", translateString("View.checkboxPhase.size", "130,20"))
					.setProperty("tooltip", translateString("View.checkboxPhase.tooltip", "Show phase diagram"));
		// This and the other format properties below pass number-pattern strings unchanged, and
		// the displayed text is built from them.
		mMainView.getConfigurableElement("delayValue")
					.setProperty("format", translateString("View.delayValue.format", "Anim delay = # ms"))
					.setProperty("size", translateString("View.delayValue.size", "130,20"))
					.setProperty("tooltip", translateString("View.delayValue.tooltip", "Slow down or speed up animation"));
		mMainView.getConfigurableElement("scrollAnimation")
					.setProperty("size", translateString("View.scrollAnimation.size", "150,30"))
					.setProperty("tooltip", translateString("View.scrollAnimation.tooltip", "Slow down or speed up"));
		mMainView.getConfigurableElement("panelDisplay");
		mMainView.getConfigurableElement("labelDisplay")
					.setProperty("text", translateString("View.labelDisplay.text", "Spring Oscillator"))
					.setProperty("size", translateString("View.labelDisplay.size", "160,26"));
		mMainView.getConfigurableElement("worldDisplay");
		mMainView.getConfigurableElement("frameSquare");
		mMainView.getConfigurableElement("limbCircle");
		mMainView.getConfigurableElement("crossPivotH");
		mMainView.getConfigurableElement("crossPivotV");
		mMainView.getConfigurableElement("DriveRod");
		mMainView.getConfigurableElement("mainRod");
		mMainView.getConfigurableElement("circlePivot");
		mMainView.getConfigurableElement("circlePivotC");
		mMainView.getConfigurableElement("ImageBallUp")
					.setProperty("image", translateString("View.ImageBallUp.image", "\"./ball_0.gif\""));
		mMainView.getConfigurableElement("ImageBallDw")
					.setProperty("image", translateString("View.ImageBallDw.image", "\"./ball_0.gif\""));
		mMainView.getConfigurableElement("limbMarks");
		mMainView.getConfigurableElement("initMark");
		mMainView.getConfigurableElement("driveMarkR");
		mMainView.getConfigurableElement("driveMarkL");
		// The dial labels take their text from these strings, not from the element names: textZero
		// shows "180", Text180 shows "0", Text90 shows "90" and Text270 shows "-90".
		mMainView.getConfigurableElement("textZero")
					.setProperty("text", translateString("View.textZero.text", "180"));
		mMainView.getConfigurableElement("Text180")
					.setProperty("text", translateString("View.Text180.text", "0"));
		mMainView.getConfigurableElement("Text90")
					.setProperty("text", translateString("View.Text90.text", "90"));
		mMainView.getConfigurableElement("Text270")
					.setProperty("text", translateString("View.Text270.text", "-90"));
		mMainView.getConfigurableElement("TextLeft");
		mMainView.getConfigurableElement("TextRight");
		mMainView.getConfigurableElement("TextTime");
		mMainView.getConfigurableElement("SpringSet");
		mMainView.getConfigurableElement("checkboxExamples")
					.setProperty("text", translateString("View.checkboxExamples.text", "List of predefined examples"));
		mMainView.getConfigurableElement("panelParameters")
					.setProperty("size", translateString("View.panelParameters.size", "\"170,300\""));
		mMainView.getConfigurableElement("labelParameters")
					.setProperty("text", translateString("View.labelParameters.text", "PARAMETERS:"))
					.setProperty("size", translateString("View.labelParameters.size", "160,40"))
					.setProperty("tooltip", translateString("View.labelParameters.tooltip", "Change parameters (below)"));
		// The parameter panel pairs each formatted field with a scroll bar of the same size,
		// "130,20". The drive amplitude, drive frequency, quality factor, initial angle and
		// initial velocity each follow this pattern, except that the initial velocity field is 154
		// wide.
		mMainView.getConfigurableElement("dblFieldDriveAmpl")
					.setProperty("format", translateString("View.dblFieldDriveAmpl.format", "Drive ampl = 0.0 degr"))
					.setProperty("size", translateString("View.dblFieldDriveAmpl.size", "130,20"))
					.setProperty("tooltip", translateString("View.dblFieldDriveAmpl.tooltip", "Drive amplitude in degrees"));
		mMainView.getConfigurableElement("scrollDriveAmpl")
					.setProperty("size", translateString("View.scrollDriveAmpl.size", "130,20"))
					.setProperty("tooltip", translateString("View.scrollDriveAmpl.tooltip", "Drive amplitude"));
		mMainView.getConfigurableElement("dblFieldDriveFreq")
					.setProperty("format", translateString("View.dblFieldDriveFreq.format", "Drive frequency  = 0.0"))
					.setProperty("size", translateString("View.dblFieldDriveFreq.size", "130,20"))
					.setProperty("tooltip", translateString("View.dblFieldDriveFreq.tooltip", "Drive frequency"));
		mMainView.getConfigurableElement("scrollDriveFreq")
					.setProperty("size", translateString("View.scrollDriveFreq.size", "130,20"))
					.setProperty("tooltip", translateString("View.scrollDriveFreq.tooltip", "Drive frequency"));
		mMainView.getConfigurableElement("checkboxFriction")
					.setProperty("text", translateString("View.checkboxFriction.text", "Viscous friction"))
					.setProperty("size", translateString("View.checkboxFriction.size", "160,40"))
					.setProperty("tooltip", translateString("View.checkboxFriction.tooltip", "No friction if unchecked"));
		mMainView.getConfigurableElement("dbfieldQuality")
					.setProperty("format", translateString("View.dbfieldQuality.format", "Quality factor = #0.0#"))
					.setProperty("size", translateString("View.dbfieldQuality.size", "130,20"))
					.setProperty("tooltip", translateString("View.dbfieldQuality.tooltip", "Quality factor value"));
		mMainView.getConfigurableElement("scrollQuality")
					.setProperty("size", translateString("View.scrollQuality.size", "130,20"))
					.setProperty("tooltip", translateString("View.scrollQuality.tooltip", "Quality factor"));
		mMainView.getConfigurableElement("dbfieldInitAngle")
					.setProperty("format", translateString("View.dbfieldInitAngle.format", "Init angle = #0.0# degr"))
					.setProperty("size", translateString("View.dbfieldInitAngle.size", "130,20"))
					.setProperty("tooltip", translateString("View.dbfieldInitAngle.tooltip", "Initial angle in degrees"));
		mMainView.getConfigurableElement("scrollInitAngle")
					.setProperty("size", translateString("View.scrollInitAngle.size", "130,20"))
					.setProperty("tooltip", translateString("View.scrollInitAngle.tooltip", "Initial angle"));
		mMainView.getConfigurableElement("dbfieldInitVel")
					.setProperty("format", translateString("View.dbfieldInitVel.format", "Init velocity = #0.0# nat u"))
					.setProperty("size", translateString("View.dbfieldInitVel.size", "154,20"))
					.setProperty("tooltip", translateString("View.dbfieldInitVel.tooltip", "Initial velocity value"));
		mMainView.getConfigurableElement("scrollInitVel")
					.setProperty("size", translateString("View.scrollInitVel.size", "130,20"))
					.setProperty("tooltip", translateString("View.scrollInitVel.tooltip", "Initial velocity"));
		mMainView.getConfigurableElement("buttonAccept")
					.setProperty("text", translateString("View.buttonAccept.text", "Accept new values"))
					.setProperty("size", translateString("View.buttonAccept.size", "130,20"))
					.setProperty("tooltip", translateString("View.buttonAccept.tooltip", "Click to accept changed values"));
		mMainView.getConfigurableElement("checkboxColor")
					.setProperty("text", translateString("View.checkboxColor.text", "Dark background"))
					.setProperty("size", translateString("View.checkboxColor.size", "130,20"))
					.setProperty("tooltip", translateString("View.checkboxColor.tooltip", "Black or white background"));
		// The warning dialog holds a text area and an OK button; its title and size are set here
		// like the other dialogs.
		mMainView.getConfigurableElement("DialogMessage")
					.setProperty("title", translateString("View.DialogMessage.title", "WARNING"))
					.setProperty("size", translateString("View.DialogMessage.size", "\"392,128\""));
		mMainView.getConfigurableElement("TextWarning")
					.setProperty("size", translateString("View.TextWarning.size", "350,70"));
		mMainView.getConfigurableElement("ButtonWarning")
					.setProperty("text", translateString("View.ButtonWarning.text", "OK"))
					.setProperty("size", translateString("View.ButtonWarning.size", "66,30"));
		// The time-graphs dialog holds two plotting panels, one for angle and one for angular
		// velocity, each with four graph elements. Only the panel titles and axis titles receive
		// translated strings.
		mMainView.getConfigurableElement("DialogGraphs")
					.setProperty("title", translateString("View.DialogGraphs.title", "Graphs of the time dependence"))
					.setProperty("size", translateString("View.DialogGraphs.size", "\"946,413\""));
		mMainView.getConfigurableElement("PanelGraphs")
					.setProperty("title", translateString("View.PanelGraphs.title", "Angle of deflection"))
					.setProperty("titleY", translateString("View.PanelGraphs.titleY", "Angle"));
		mMainView.getConfigurableElement("graphAngle");
		mMainView.getConfigurableElement("graphSteady");
		mMainView.getConfigurableElement("graphNatural");
		mMainView.getConfigurableElement("graphDrive");
		mMainView.getConfigurableElement("PanelVelocity")
					.setProperty("title", translateString("View.PanelVelocity.title", "Angular velocity"))
					.setProperty("titleY", translateString("View.PanelVelocity.titleY", "Ang. velocity"));
		mMainView.getConfigurableElement("graphVel");
		mMainView.getConfigurableElement("graphSteady2");
		mMainView.getConfigurableElement("graphNatural2");
		mMainView.getConfigurableElement("graphDrive2");
		// The same format string is used for the period-count field in the energy dialog, so a
		// translation change has to be made under both keys.
		mMainView.getConfigurableElement("NumberOfPeriods")
					.setProperty("format", translateString("View.NumberOfPeriods.format", "Plot the graphs for the time interval of #.## periods of excitation (you can enter here any number of periods)"));
		mMainView.getConfigurableElement("DialogEnergy")
					.setProperty("title", translateString("View.DialogEnergy.title", "Energy time dependence"))
					.setProperty("size", translateString("View.DialogEnergy.size", "\"835,223\""));
		mMainView.getConfigurableElement("PanelEnergy")
					.setProperty("title", translateString("View.PanelEnergy.title", "Potential, kinetic, and total energy"))
					.setProperty("titleY", translateString("View.PanelEnergy.titleY", "Energy / Emax"));
		mMainView.getConfigurableElement("graphPotential");
		mMainView.getConfigurableElement("graphKinetic");
		mMainView.getConfigurableElement("graphTotal");
		mMainView.getConfigurableElement("NumberOfPeriodsE")
					.setProperty("format", translateString("View.NumberOfPeriodsE.format", "Plot the graphs for the time interval of #.## periods of excitation (you can enter here any number of periods)"));
		mMainView.getConfigurableElement("DialogPhase")
					.setProperty("title", translateString("View.DialogPhase.title", "Phase diagram"))
					.setProperty("size", translateString("View.DialogPhase.size", "\"390,602\""));
		// The phase dialog has two panels, a potential well and a phase diagram. Each gets a main
		// title plus X and Y axis titles, and the traces and lines inside them are only looked up.
		mMainView.getConfigurableElement("PanelWell")
					.setProperty("title", translateString("View.PanelWell.title", "Potential Well"))
					.setProperty("titleX", translateString("View.PanelWell.titleX", "angle"))
					.setProperty("titleY", translateString("View.PanelWell.titleY", "Energy / Emax"));
		mMainView.getConfigurableElement("CurveWell");
		mMainView.getConfigurableElement("TraceEnergy");
		mMainView.getConfigurableElement("LineDrive");
		mMainView.getConfigurableElement("PanelPhase")
					.setProperty("title", translateString("View.PanelPhase.title", "Phase diagram"))
					.setProperty("titleX", translateString("View.PanelPhase.titleX", "angle"))
					.setProperty("titleY", translateString("View.PanelPhase.titleY", "angular velocity"));
		mMainView.getConfigurableElement("TracePhase");
		mMainView.getConfigurableElement("LineEquil");
		mMainView.getConfigurableElement("TracePoincare");
		mMainView.getConfigurableElement("DialogExamples")
					.setProperty("title", translateString("View.DialogExamples.title", "Predefined examples"))
					.setProperty("size", translateString("View.DialogExamples.size", "\"463,215\""));
		mMainView.getConfigurableElement("LabelExamples")
					.setProperty("text", translateString("View.LabelExamples.text", "Choose an example from the list below:"))
					.setProperty("size", translateString("View.LabelExamples.size", "120,20"));
		// The examples dialog lists eight radio buttons whose texts describe the predefined cases;
		// only their text property is set.
		mMainView.getConfigurableElement("RadioButton1")
					.setProperty("text", translateString("View.RadioButton1.text", "Steady-state oscillations below resonance"));
		mMainView.getConfigurableElement("RadioButton2")
					.setProperty("text", translateString("View.RadioButton2.text", "Steady-state oscillations over resonance"));
		mMainView.getConfigurableElement("RadioButton3")
					.setProperty("text", translateString("View.RadioButton3.text", "Steady-state oscillations at resonance"));
		mMainView.getConfigurableElement("RadioButton4")
					.setProperty("text", translateString("View.RadioButton4.text", "Transient at resonance from the state of rest"));
		mMainView.getConfigurableElement("RadioButton5")
					.setProperty("text", translateString("View.RadioButton5.text", "Transient at resonance in the absence of friction"));
		mMainView.getConfigurableElement("RadioButton6")
					.setProperty("text", translateString("View.RadioButton6.text", "Transient beats near resonance"));
		mMainView.getConfigurableElement("RadioButton7")
					.setProperty("text", translateString("View.RadioButton7.text", "Beats near resonance in the absence of friction"));
		mMainView.getConfigurableElement("RadioButton8")
					.setProperty("text", translateString("View.RadioButton8.text", "Transient far below resonance from the state of rest"));
		
		// The base-class version runs only after every element property above has been set.
		super.setViewLocale();
	}

		//feature for use of moodle
	@Override
	public LauncherApplet initMoodle() {
		LauncherApplet applet = super.initMoodle();
		if(applet != null){
			if ((applet.getParameter("moodle_upload_file") != null)&&
					(applet.getParameter("ejsapp_id") != null)&&
					(applet.getParameter("user_id") != null)&&
					(applet.getParameter("context_id") != null)&&
					(applet.getParameter("language") != null)&&
					(applet.getParameter("username") != null)) {
				// Stores the connection in the inherited moodle field and passes both the applet
				// and this simulation to it.
				moodle = new MoodleConnection(applet, this);
			}
		}
	// The applet is returned whether or not a connection was made, so callers see the same result
	// as from the base class.
	return applet;
	} 
	
		
} // end of class
