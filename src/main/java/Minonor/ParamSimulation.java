/*
 * Wires the Param model to a ParamView and sets up a run that starts reset and paused, with its
 * view texts translated. The constructor links the model, this simulation and the view to one
 * another, then sets timing, resets and applies a locale. getWindowsList and getMainWindow give
 * the window names that the constructor and the view use. setViewLocale pushes translated texts,
 * sizes, tooltips, formats and titles onto view elements looked up by name. initMoodle adds a
 * Moodle connection to the base launcher applet only when its page parameters allow it.
 */
package Minonor;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

class ParamSimulation extends Simulation {
	/**
	 * The view built in the constructor, kept so setViewLocale can look up elements by name. It is
	 * assigned in the same statement that gives the model its view, before any locale is applied;
	 * if it were still null, setViewLocale would throw a NullPointerException on its first lookup.
	 */
	private ParamView mMainView;

	/**
	 * _model must be non-null, because it is dereferenced at once to store the back-references.
	 * _autoplayOffFirst only swaps the order of the reset and autoplay-off calls below. Either way
	 * the run ends up reset with autoplay off.
	 */
	public ParamSimulation(Param _model, String _viewName, Frame _frame, URL _codebase, boolean _autoplayOffFirst) {
		// Sets the inherited video utility field before anything else is configured, so later
		// setup steps find it in place.
		videoUtil = new VideoUtilClass();
		// The osp_ejs system property marks a run under EJS. Calling equals on the literal gives
		// false, not a NullPointerException, when the property is unset. getProperty may throw a
		// SecurityException where property access is restricted, so the catch falls back to not
		// under EJS.
		try {
			this.setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception exc) {
			this.setUnderEjs(false);
		}
		this.setCodebase(_codebase);
		this.setModel(_model);
		// The back-reference lets model code reach this simulation. It is set before the view is
		// built, so the view sees a fully linked model.
		_model._simulation = this;
		// One view object goes into both the model's _view field and mMainView. The model, the
		// simulation and the locale code therefore all act on the same element tree.
		_model._view = mMainView = new ParamView(this, _viewName, _frame);
		this.setView(_model._view);
		// Only when the model runs as an applet does the applet capture the window named
		// mainWindow. This is the same name that getMainWindow returns and that heads
		// getWindowsList.
		if (_model._isApplet()) {
			_model._getApplet().captureWindow(_model, "mainWindow");
		}

		// Display rate is fixed at 20 frames per second. Model steps per frame come from the
		// model, so at 20 fps and 5 preferred steps the model advances 100 steps per second.
		this.setFPS(20);
		this.setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// With true, autoplay is turned off before reset runs; with false, reset runs first and
		// autoplay is switched off after. The flag never leaves autoplay on.
		if (_autoplayOffFirst) {
			this.setAutoplay(false);
			this.reset();
		} else {
			this.reset();
			this.setAutoplay(false);
		}
		// Rebuilt after the reset, so the description panel is made from the model's reset state.
		this.recreateDescriptionPanel();

		// The getApplet null test must come first, because the && stops before getParameter is
		// called on a null applet. A locale parameter given to the applet overrides the current
		// locale. For example, a page parameter of es is passed through LocaleItem.getLocaleItem.
		if ((_model._getApplet() != null) && (_model._getApplet().getParameter("locale") != null)) {
			this.setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
		} else {
			// With no applet or no locale parameter, the current locale item is set again. The
			// same false second argument is used as in the applet branch.
			this.setLocaleItem(this.getLocaleItem(), false);
		}
	}

	@Override
	public List<String> getWindowsList() {
		List<String> _windows = new ArrayList<String>();
		_windows.add("mainWindow");
		_windows.add("DialogMessage");
		_windows.add("DialogGraphs");
		_windows.add("DialogVelocity");
		_windows.add("DialogEnergy");
		_windows.add("DialogPhase");
		_windows.add("DialogExamples");
		_windows.add("DialogInfo");
		return _windows;
	}

	@Override
	public String getMainWindow() {
		return "mainWindow";
	}

	@Override
	protected void setViewLocale() {
		mMainView.getConfigurableElement("mainWindow").setProperty("title", translateString("View.mainWindow.title", "Parametric oscillations in a linear system")).setProperty("size", translateString("View.mainWindow.size", "\"692,406\""));
		mMainView.getConfigurableElement("panelControl").setProperty("size", translateString("View.panelControl.size", "\"170,300\""));
		mMainView.getConfigurableElement("labelControl").setProperty("text", translateString("View.labelControl.text", "CONTROL")).setProperty("size", translateString("View.labelControl.size", "120,20"));
		mMainView.getConfigurableElement("buttonStartStop").setProperty("text", translateString("View.buttonStartStop.text", "START / PAUSE")).setProperty("size", translateString("View.buttonStartStop.size", "130,20")).setProperty("tooltip", translateString("View.buttonStartStop.tooltip", "Start or pause simulation"));
		mMainView.getConfigurableElement("buttonStep").setProperty("text", translateString("View.buttonStep.text", "STEP")).setProperty("size", translateString("View.buttonStep.size", "130,20")).setProperty("tooltip", translateString("View.buttonStep.tooltip", "Make one step"));
		mMainView.getConfigurableElement("buttonSkip").setProperty("size", translateString("View.buttonSkip.size", "130,20")).setProperty("tooltip", translateString("View.buttonSkip.tooltip", "Skip animation"));
		mMainView.getConfigurableElement("skipSlider").setProperty("size", translateString("View.skipSlider.size", "150,30"));
		mMainView.getConfigurableElement("buttonErase").setProperty("text", translateString("View.buttonErase.text", "CLEAR GRAPHS")).setProperty("size", translateString("View.buttonErase.size", "130,20")).setProperty("tooltip", translateString("View.buttonErase.tooltip", "Erase the graphs"));
		mMainView.getConfigurableElement("buttonReset").setProperty("text", translateString("View.buttonReset.text", "RESTART")).setProperty("size", translateString("View.buttonReset.size", "130,20")).setProperty("tooltip", translateString("View.buttonReset.tooltip", "Retrieve initial conditions"));
		mMainView.getConfigurableElement("labelShow").setProperty("text", translateString("View.labelShow.text", "SHOW:")).setProperty("size", translateString("View.labelShow.size", "130,20")).setProperty("tooltip", translateString("View.labelShow.tooltip", "Open additional windows (see below)"));
		mMainView.getConfigurableElement("checkboxGraphs").setProperty("text", translateString("View.checkboxGraphs.text", "Graphs vs time")).setProperty("size", translateString("View.checkboxGraphs.size", "130,20")).setProperty("tooltip", translateString("View.checkboxGraphs.tooltip", "Graphs of the angle time dependence"));
		mMainView.getConfigurableElement("CheckBoxVelocity").setProperty("text", translateString("View.CheckBoxVelocity.text", "Velocity vs time")).setProperty("tooltip", translateString("View.CheckBoxVelocity.tooltip", "Graphs of the angular velocity"));
		mMainView.getConfigurableElement("checkBoxEnergy").setProperty("text", translateString("View.checkBoxEnergy.text", "Energy graphs"));
		mMainView.getConfigurableElement("checkboxPhase").setProperty("text", translateString("View.checkboxPhase.text", "Phase diagram")).setProperty("size", translateString("View.checkboxPhase.size", "130,20")).setProperty("tooltip", translateString("View.checkboxPhase.tooltip", "Show phase diagram"));
		mMainView.getConfigurableElement("delayValue").setProperty("format", translateString("View.delayValue.format", "Anim delay = # ms")).setProperty("size", translateString("View.delayValue.size", "130,20")).setProperty("tooltip", translateString("View.delayValue.tooltip", "Slow down or speed up animation"));
		mMainView.getConfigurableElement("scrollAnimation").setProperty("size", translateString("View.scrollAnimation.size", "150,30")).setProperty("tooltip", translateString("View.scrollAnimation.tooltip", "Slow down or speed up"));
		// Lookups without a setProperty set nothing. Those elements have no translatable property
		// in this method.
		mMainView.getConfigurableElement("panelDisplay");
		mMainView.getConfigurableElement("labelDisplay").setProperty("text", translateString("View.labelDisplay.text", "Spring Oscillator")).setProperty("size", translateString("View.labelDisplay.size", "160,26"));
		mMainView.getConfigurableElement("worldDisplay");
		mMainView.getConfigurableElement("frameSquare");
		mMainView.getConfigurableElement("limbCircle");
		mMainView.getConfigurableElement("crossPivotH");
		mMainView.getConfigurableElement("crossPivotV");
		mMainView.getConfigurableElement("DriveRod");
		mMainView.getConfigurableElement("mainRod");
		mMainView.getConfigurableElement("circlePivot");
		mMainView.getConfigurableElement("circlePivotC");
		// The ball image paths are translatable too, so a locale can swap the picture. Both images
		// use the same default file.
		mMainView.getConfigurableElement("ImageBallUp").setProperty("image", translateString("View.ImageBallUp.image", "\"./ball_0.gif\""));
		mMainView.getConfigurableElement("ImageBallDw").setProperty("image", translateString("View.ImageBallDw.image", "\"./ball_0.gif\""));
		mMainView.getConfigurableElement("limbMarks");
		mMainView.getConfigurableElement("initMark");
		// The defaults for these four elements label the dial: textZero shows 180, Text180 shows
		// 0, Text90 shows 90 and Text270 shows -90. These texts are set apart from the element
		// names, so a change to one does not follow from the other.
		mMainView.getConfigurableElement("textZero").setProperty("text", translateString("View.textZero.text", "180"));
		mMainView.getConfigurableElement("Text180").setProperty("text", translateString("View.Text180.text", "0"));
		mMainView.getConfigurableElement("Text90").setProperty("text", translateString("View.Text90.text", "90"));
		mMainView.getConfigurableElement("Text270").setProperty("text", translateString("View.Text270.text", "-90"));
		mMainView.getConfigurableElement("TextLeft");
		mMainView.getConfigurableElement("TextRight");
		mMainView.getConfigurableElement("TextTime");
		mMainView.getConfigurableElement("SpringSet");
		mMainView.getConfigurableElement("checkboxExamples").setProperty("text", translateString("View.checkboxExamples.text", "List of predefined examples"));
		mMainView.getConfigurableElement("panelParameters").setProperty("size", translateString("View.panelParameters.size", "\"170,300\""));
		mMainView.getConfigurableElement("labelParameters").setProperty("text", translateString("View.labelParameters.text", "PARAMETERS:")).setProperty("size", translateString("View.labelParameters.size", "160,40")).setProperty("tooltip", translateString("View.labelParameters.tooltip", "Change parameters (below)"));
		// Format properties carry a number pattern inside the label text, such as 0.0 or #0.0#. A
		// translation must keep that pattern for the value to appear.
		mMainView.getConfigurableElement("dblFieldDriveAmpl").setProperty("format", translateString("View.dblFieldDriveAmpl.format", "Depth of modul = 0.0")).setProperty("size", translateString("View.dblFieldDriveAmpl.size", "130,20")).setProperty("tooltip", translateString("View.dblFieldDriveAmpl.tooltip", "Depth of modulation in percent"));
		mMainView.getConfigurableElement("scrollDriveAmpl").setProperty("size", translateString("View.scrollDriveAmpl.size", "130,20")).setProperty("tooltip", translateString("View.scrollDriveAmpl.tooltip", "Depth of modulation"));
		mMainView.getConfigurableElement("ButtonInfo").setProperty("text", translateString("View.ButtonInfo.text", "Show / refresh info")).setProperty("tooltip", translateString("View.ButtonInfo.tooltip", "Show information about the boundaries"));
		mMainView.getConfigurableElement("dblFieldDrivePeriod").setProperty("format", translateString("View.dblFieldDrivePeriod.format", "Period of mod = 0.0## To")).setProperty("size", translateString("View.dblFieldDrivePeriod.size", "130,20")).setProperty("tooltip", translateString("View.dblFieldDrivePeriod.tooltip", "Period of modulation in natural periods"));
		mMainView.getConfigurableElement("scrollDrivePeriod").setProperty("size", translateString("View.scrollDrivePeriod.size", "130,20")).setProperty("tooltip", translateString("View.scrollDrivePeriod.tooltip", "Drive period in units of the natural period To"));
		mMainView.getConfigurableElement("checkboxFriction").setProperty("text", translateString("View.checkboxFriction.text", "Viscous friction")).setProperty("size", translateString("View.checkboxFriction.size", "160,40")).setProperty("tooltip", translateString("View.checkboxFriction.tooltip", "No friction if unchecked"));
		mMainView.getConfigurableElement("dbfieldQuality").setProperty("format", translateString("View.dbfieldQuality.format", "Quality factor = #0.0#")).setProperty("size", translateString("View.dbfieldQuality.size", "130,20")).setProperty("tooltip", translateString("View.dbfieldQuality.tooltip", "Quality factor value"));
		mMainView.getConfigurableElement("scrollQuality").setProperty("size", translateString("View.scrollQuality.size", "130,20")).setProperty("tooltip", translateString("View.scrollQuality.tooltip", "Quality factor"));
		mMainView.getConfigurableElement("dbfieldInitAngle").setProperty("format", translateString("View.dbfieldInitAngle.format", "Init angle = #0.0# degr")).setProperty("size", translateString("View.dbfieldInitAngle.size", "130,20")).setProperty("tooltip", translateString("View.dbfieldInitAngle.tooltip", "Initial angle in degrees"));
		mMainView.getConfigurableElement("scrollInitAngle").setProperty("size", translateString("View.scrollInitAngle.size", "130,20")).setProperty("tooltip", translateString("View.scrollInitAngle.tooltip", "Initial angle"));
		mMainView.getConfigurableElement("dbfieldInitVel").setProperty("format", translateString("View.dbfieldInitVel.format", "Init velocity = #0.0# nat u")).setProperty("size", translateString("View.dbfieldInitVel.size", "154,20")).setProperty("tooltip", translateString("View.dbfieldInitVel.tooltip", "Initial velocity value"));
		mMainView.getConfigurableElement("scrollInitVel").setProperty("size", translateString("View.scrollInitVel.size", "130,20")).setProperty("tooltip", translateString("View.scrollInitVel.tooltip", "Initial velocity"));
		mMainView.getConfigurableElement("buttonAccept").setProperty("text", translateString("View.buttonAccept.text", "Accept new values")).setProperty("size", translateString("View.buttonAccept.size", "130,20")).setProperty("tooltip", translateString("View.buttonAccept.tooltip", "Click to accept changed values"));
		mMainView.getConfigurableElement("checkboxColor").setProperty("text", translateString("View.checkboxColor.text", "Dark background")).setProperty("size", translateString("View.checkboxColor.size", "130,20")).setProperty("tooltip", translateString("View.checkboxColor.tooltip", "Black or white background"));
		// This dialog and the others below get their title and size here. A window named in
		// getWindowsList but not handled in this method keeps whatever title and size the view
		// gave it.
		mMainView.getConfigurableElement("DialogMessage").setProperty("title", translateString("View.DialogMessage.title", "WARNING")).setProperty("size", translateString("View.DialogMessage.size", "\"392,128\""));
		mMainView.getConfigurableElement("TextWarning").setProperty("size", translateString("View.TextWarning.size", "350,70"));
		mMainView.getConfigurableElement("ButtonWarning").setProperty("text", translateString("View.ButtonWarning.text", "OK")).setProperty("size", translateString("View.ButtonWarning.size", "66,30"));
		mMainView.getConfigurableElement("DialogGraphs").setProperty("title", translateString("View.DialogGraphs.title", "Graphs of the time dependence")).setProperty("size", translateString("View.DialogGraphs.size", "\"900,200\""));
		mMainView.getConfigurableElement("PanelGraphs").setProperty("title", translateString("View.PanelGraphs.title", "Angle of deflection")).setProperty("titleY", translateString("View.PanelGraphs.titleY", "Angle"));
		mMainView.getConfigurableElement("graphAngle");
		mMainView.getConfigurableElement("graphDrive");
		// NumberOfPeriods and NumberOfPeriodsE have the same default format text but separate
		// keys. Each can be translated on its own.
		mMainView.getConfigurableElement("NumberOfPeriods").setProperty("format", translateString("View.NumberOfPeriods.format", "Plot the graphs for the time interval of #.## periods of excitation (you can enter here any number of periods)"));
		mMainView.getConfigurableElement("DialogVelocity").setProperty("title", translateString("View.DialogVelocity.title", "Velocity time dependence")).setProperty("size", translateString("View.DialogVelocity.size", "\"900,180\""));
		mMainView.getConfigurableElement("PanelVelocity").setProperty("title", translateString("View.PanelVelocity.title", "Angular velocity")).setProperty("titleY", translateString("View.PanelVelocity.titleY", "Ang. velocity"));
		mMainView.getConfigurableElement("graphVel");
		mMainView.getConfigurableElement("graphDrive2");
		mMainView.getConfigurableElement("DialogEnergy").setProperty("title", translateString("View.DialogEnergy.title", "Energy time dependence")).setProperty("size", translateString("View.DialogEnergy.size", "\"900,180\""));
		mMainView.getConfigurableElement("PanelEnergy").setProperty("title", translateString("View.PanelEnergy.title", "Potential, kinetic, and total energy")).setProperty("titleY", translateString("View.PanelEnergy.titleY", "Energy / Emax"));
		mMainView.getConfigurableElement("graphPotential");
		mMainView.getConfigurableElement("graphKinetic");
		mMainView.getConfigurableElement("graphTotal");
		mMainView.getConfigurableElement("NumberOfPeriodsE").setProperty("format", translateString("View.NumberOfPeriodsE.format", "Plot the graphs for the time interval of #.## periods of excitation (you can enter here any number of periods)"));
		mMainView.getConfigurableElement("DialogPhase").setProperty("title", translateString("View.DialogPhase.title", "Phase diagram")).setProperty("size", translateString("View.DialogPhase.size", "\"390,602\""));
		mMainView.getConfigurableElement("PanelWell").setProperty("title", translateString("View.PanelWell.title", "Potential Well")).setProperty("titleX", translateString("View.PanelWell.titleX", "angle")).setProperty("titleY", translateString("View.PanelWell.titleY", "Energy / Emax"));
		mMainView.getConfigurableElement("CurveWell");
		mMainView.getConfigurableElement("TraceEnergy");
		mMainView.getConfigurableElement("PanelPhase").setProperty("title", translateString("View.PanelPhase.title", "Phase diagram")).setProperty("titleX", translateString("View.PanelPhase.titleX", "angle")).setProperty("titleY", translateString("View.PanelPhase.titleY", "angular velocity"));
		mMainView.getConfigurableElement("TracePhase");
		mMainView.getConfigurableElement("TracePoincare");
		mMainView.getConfigurableElement("DialogExamples").setProperty("title", translateString("View.DialogExamples.title", "Predefined examples")).setProperty("size", translateString("View.DialogExamples.size", "\"393,240\""));
		mMainView.getConfigurableElement("LabelExamples").setProperty("text", translateString("View.LabelExamples.text", "Choose an example from the list below:")).setProperty("size", translateString("View.LabelExamples.size", "120,20"));
		// The nine example labels are plain text keys. Which parameters each example loads is not
		// set in this method.
		mMainView.getConfigurableElement("RadioButton1").setProperty("text", translateString("View.RadioButton1.text", "Principal parametric resonance"));
		mMainView.getConfigurableElement("RadioButton2").setProperty("text", translateString("View.RadioButton2.text", "Regeneration mode in conditions of the principle resonance"));
		mMainView.getConfigurableElement("RadioButton3").setProperty("text", translateString("View.RadioButton3.text", "Left boundary of the principal resonance without friction"));
		mMainView.getConfigurableElement("RadioButton4").setProperty("text", translateString("View.RadioButton4.text", "Right boundary of the principal resonance without friction"));
		mMainView.getConfigurableElement("RadioButton5").setProperty("text", translateString("View.RadioButton5.text", "Third parametric resonance"));
		mMainView.getConfigurableElement("RadioButton6").setProperty("text", translateString("View.RadioButton6.text", "Right boundary of the third resonance"));
		mMainView.getConfigurableElement("RadioButton7").setProperty("text", translateString("View.RadioButton7.text", "Third resonance at m = 60% (both boundaries merge)"));
		mMainView.getConfigurableElement("RadioButton8").setProperty("text", translateString("View.RadioButton8.text", "Steady oscillations at the left boundary of n = 2 resonance"));
		mMainView.getConfigurableElement("RadioButton9").setProperty("text", translateString("View.RadioButton9.text", "The other boundary of n = 2 resonance"));
		mMainView.getConfigurableElement("DialogInfo").setProperty("title", translateString("View.DialogInfo.title", "Information")).setProperty("size", translateString("View.DialogInfo.size", "\"350,280\""));
		// The info text area gets only a translated title here, with no text. Its body text is not
		// set in this method.
		mMainView.getConfigurableElement("TextArea").setProperty("title", translateString("View.TextArea.title", "Boundaries of resonances"));
		// The base class is called only after every element above has its properties. Anything it
		// does with the view runs on the translated values.
		super.setViewLocale();
	}

	@Override
	public LauncherApplet initMoodle() {
		LauncherApplet _applet = super.initMoodle();
		if (_applet != null) {
			// Connect to Moodle only when all the required applet parameters are given
			if ((_applet.getParameter("moodle_upload_file") != null)
					&& (_applet.getParameter("ejsapp_id") != null) && (_applet.getParameter("user_id") != null) && (_applet.getParameter("context_id") != null)
					&& (_applet.getParameter("language") != null) && (_applet.getParameter("username") != null)) {
				// Replaces the inherited moodle field only when all six parameters are present. If
				// any one is missing, for example user_id, the field is left as the base class set
				// it and the applet is still returned.
				this.moodle = new MoodleConnection(_applet, this);
			}
		}
		// The applet is returned whether or not a connection was made, so callers cannot tell from
		// the return value alone.
		return _applet;
	}

}
