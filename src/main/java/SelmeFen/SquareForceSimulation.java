/*
 * Builds and runs a SquareForce simulation on the EJS Simulation framework: the constructor links
 * the model to a new SquareForceView in both directions, sets the frame rate, steps per display
 * and autoplay, resets, and then applies a locale. setViewLocale pushes localized titles, sizes,
 * texts, formats, tooltips and images into the view's named elements, then defers to the
 * superclass. getWindowsList and getMainWindow tell the framework which windows exist and which
 * one is primary. initMoodle creates a MoodleConnection only when the launcher applet supplies all
 * six required parameters.
 */
package SelmeFen;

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
 * Package-private simulation driver whose behaviour is mostly inherited from Simulation; it adds
 * the model/view wiring, the window names and the per-element localization for this particular
 * view.
 */
class SquareForceSimulation extends Simulation {
	/**
	 * The same view instance the model stores in _view. It is assigned in the constructor before
	 * any locale call, and setViewLocale reads every element through it.
	 */
	private SquareForceView mMainView;

	/**
	 * _model receives back references to this simulation and to the new view. _viewName and _frame
	 * go straight to the SquareForceView constructor. _codeBase becomes the codebase.
	 * _autoplayOffFirst only changes whether autoplay is switched off before or after the initial
	 * reset.
	 */
	public SquareForceSimulation(SquareForce _model, String _viewName, Frame _frame, URL _codeBase, boolean _autoplayOffFirst) {
		super();

		// Fills the inherited videoUtil field with a fresh VideoUtilClass before any other setup
		// runs.
		videoUtil= new VideoUtilClass();
		try {
			// Comparing against the literal "true" means a missing osp_ejs property (null) or any
			// other value yields false. The catch also yields false, for example when a security
			// manager refuses the property read with a SecurityException.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception e) { 		setUnderEjs(false);		}
		setCodebase(_codeBase);

		// Registers the model with the framework first, then gives the model its back reference to
		// this simulation before the view is created.
		setModel(_model);
		_model._simulation = this;
		// The model's _view and mMainView hold the same instance.
		mMainView = _model._view = new SquareForceView(this,_viewName,_frame);
		// Hands the view to the framework only after the model link exists, keeping the order
		// model, back reference, view.
		setView(_model._view);

		// In applet mode the window named "mainWindow" is captured through the model's applet;
		// that is the same name getMainWindow returns and the first entry of getWindowsList.
		if (_model._isApplet())	{
			_model._getApplet().captureWindow(_model, "mainWindow");
		}

		// Requests 20 frames per second from the framework; how many model steps run per frame
		// comes from the next call.
		setFPS(20);
		// The model decides how many steps run between repaints, so that tuning lives with the
		// model rather than here.
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches end with autoplay off and one reset done; they differ only in order. With
		// _autoplayOffFirst true, reset runs while autoplay is already off. Otherwise reset runs
		// under whatever autoplay state the superclass had, and autoplay is cleared afterwards.
		if (_autoplayOffFirst) { setAutoplay(false); reset(); }
		else { reset(); setAutoplay(false); }
		// Rebuilds the description panel after the reset, so it is created once the model, view
		// and initial state are all in place.
		recreateDescriptionPanel();
		// A "locale" applet parameter wins only when an applet exists and the parameter is
		// non-null. Otherwise the simulation's current locale item is re-applied, so the view
		// still receives localized properties in standalone runs.
		if ((_model._getApplet() != null) && (_model._getApplet().getParameter("locale")!=null)) {
			setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
		} else {
			setLocaleItem(getLocaleItem(),false);
		}
	} // end of constructor

	/**
	 * Returns a new list on each call, so callers may modify it freely. Each name must match a
	 * window element that setViewLocale also configures (mainWindow plus the five dialogs).
	 */
	@Override
	public List<String> getWindowsList() {
		List<String> list = new ArrayList<String>();
		// The main window comes first, followed by the warning dialog and the four optional
		// dialogs for graphs, energy, phase and examples.
		list.add("mainWindow");
		list.add("DialogMessage");
		list.add("DialogGraphs");
		list.add("DialogEnergy");
		list.add("DialogPhase");
		list.add("DialogExamples");
		return list;
	}

	/**
	 * Must stay equal to the name used in captureWindow in the constructor and in getWindowsList.
	 */
	@Override
	public String getMainWindow() { return "mainWindow"; }

	/**
	 * Each property value is looked up with translateString using a key of the form
	 * "View.<element>.<property>" plus the English default written beside it. The result is set on
	 * the element fetched by name from mMainView. setProperty returns the element, which lets
	 * several properties chain on one lookup.
	 */
	@Override
	protected void setViewLocale() {
		// Window size defaults are wrapped in escaped quotes, while most inner widget sizes such
		// as "120,20" are plain. Both forms are passed through unchanged to the element's size
		// property.
		mMainView.getConfigurableElement("mainWindow")
				.setProperty("title", translateString("View.mainWindow.title", "Square-vawe force in a linear system"))
				.setProperty("size", translateString("View.mainWindow.size", "\"696,410\""));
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
		// The skip button gets only a size and a tooltip here, so any caption it shows is not set
		// through this localization step.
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
		// For the delay field the default is a number format pattern rather than plain text: the
		// '#' marks where the numeric value appears between "Anim delay =" and "ms".
		mMainView.getConfigurableElement("delayValue")
				.setProperty("format", translateString("View.delayValue.format", "Anim delay = # ms"))
				.setProperty("size", translateString("View.delayValue.size", "130,20"))
				.setProperty("tooltip", translateString("View.delayValue.tooltip", "Slow down or speed up animation"));
		mMainView.getConfigurableElement("scrollAnimation")
				.setProperty("size", translateString("View.scrollAnimation.size", "150,30"))
				.setProperty("tooltip", translateString("View.scrollAnimation.tooltip", "Slow down or speed up"));
		// Elements that have nothing to translate, such as this panel and the drawing elements
		// that follow, are only looked up by name and have no property set.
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
		// Both ball images get the same default image path through the localization keys, so a
		// translation file can point each one at a different image.
		mMainView.getConfigurableElement("ImageBallUp")
				.setProperty("image", translateString("View.ImageBallUp.image", "\"./ball_0.gif\""));
		mMainView.getConfigurableElement("ImageBallDw")
				.setProperty("image", translateString("View.ImageBallDw.image", "\"./ball_0.gif\""));
		mMainView.getConfigurableElement("limbMarks");
		mMainView.getConfigurableElement("initMark");
		mMainView.getConfigurableElement("driveMarkR");
		mMainView.getConfigurableElement("driveMarkL");
		// Angle marker labels get their texts from separate keys. The defaults are exactly the
		// strings shown, with "180" on textZero and "0" on Text180, so a translation changes what
		// each named element displays.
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
		// The default is a decimal format pattern: "0.0" shows the value with one forced decimal
		// between the fixed text "Drive ampl =" and "degr".
		mMainView.getConfigurableElement("dblFieldDriveAmpl")
				.setProperty("format", translateString("View.dblFieldDriveAmpl.format", "Drive ampl = 0.0 degr"))
				.setProperty("size", translateString("View.dblFieldDriveAmpl.size", "130,20"))
				.setProperty("tooltip", translateString("View.dblFieldDriveAmpl.tooltip", "Drive amplitude in degrees"));
		mMainView.getConfigurableElement("scrollDriveAmpl")
				.setProperty("size", translateString("View.scrollDriveAmpl.size", "130,20"))
				.setProperty("tooltip", translateString("View.scrollDriveAmpl.tooltip", "Drive amplitude"));
		mMainView.getConfigurableElement("dblFieldDrivePeriod")
				.setProperty("format", translateString("View.dblFieldDrivePeriod.format", "Drive period  = 0.0 To"))
				.setProperty("size", translateString("View.dblFieldDrivePeriod.size", "130,20"))
				.setProperty("tooltip", translateString("View.dblFieldDrivePeriod.tooltip", "Drive period in natural periods"));
		mMainView.getConfigurableElement("scrollDrivePeriod")
				.setProperty("size", translateString("View.scrollDrivePeriod.size", "130,20"))
				.setProperty("tooltip", translateString("View.scrollDrivePeriod.tooltip", "Drive period in units of the natural period To"));
		mMainView.getConfigurableElement("checkboxFriction")
				.setProperty("text", translateString("View.checkboxFriction.text", "Viscous friction"))
				.setProperty("size", translateString("View.checkboxFriction.size", "160,40"))
				.setProperty("tooltip", translateString("View.checkboxFriction.tooltip", "No friction if unchecked"));
		// "#0.0#" prints at least one integer digit and between one and two decimals, so a value
		// of 12.345 would appear as "Quality factor = 12.35" under the default pattern with its
		// usual half-even rounding.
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
		// Configuration of the secondary windows starts here. The dialog element names match those
		// in getWindowsList, so each listed window gets its title and size from this method.
		mMainView.getConfigurableElement("DialogMessage")
				.setProperty("title", translateString("View.DialogMessage.title", "WARNING"))
				.setProperty("size", translateString("View.DialogMessage.size", "\"392,128\""));
		mMainView.getConfigurableElement("TextWarning")
				.setProperty("size", translateString("View.TextWarning.size", "350,70"));
		mMainView.getConfigurableElement("ButtonWarning")
				.setProperty("text", translateString("View.ButtonWarning.text", "OK"))
				.setProperty("size", translateString("View.ButtonWarning.size", "66,30"));
		mMainView.getConfigurableElement("DialogGraphs")
				.setProperty("title", translateString("View.DialogGraphs.title", "Graphs of the time dependence"))
				.setProperty("size", translateString("View.DialogGraphs.size", "\"946,413\""));
		// Plot panels take title and titleY (and titleX for the phase dialog panels) instead of
		// text, so their keys end in those property names.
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
		// The graph dialogs' period fields use "#.##", so the value shows with up to two decimals,
		// for example 2.5 periods as "2.5".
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
		// The eight example radio buttons receive only localized texts; the examples themselves
		// are not defined in this method.
		mMainView.getConfigurableElement("RadioButton1")
				.setProperty("text", translateString("View.RadioButton1.text", "Pumping from the state of rest at principal resonance"));
		mMainView.getConfigurableElement("RadioButton2")
				.setProperty("text", translateString("View.RadioButton2.text", "Pumping from the state of rest at principal resonance -- graphs"));
		mMainView.getConfigurableElement("RadioButton3")
				.setProperty("text", translateString("View.RadioButton3.text", "Damping and pumping at principal resonance (initial deflection)"));
		mMainView.getConfigurableElement("RadioButton4")
				.setProperty("text", translateString("View.RadioButton4.text", "Pumping from the state of rest at the third resonance"));
		mMainView.getConfigurableElement("RadioButton5")
				.setProperty("text", translateString("View.RadioButton5.text", "Oscillations with a long driving period"));
		mMainView.getConfigurableElement("RadioButton6")
				.setProperty("text", translateString("View.RadioButton6.text", "Oscillations with a long driving period and strong friction"));
		mMainView.getConfigurableElement("RadioButton7")
				.setProperty("text", translateString("View.RadioButton7.text", "Oscillations with a small driving period"));
		mMainView.getConfigurableElement("RadioButton8")
				.setProperty("text", translateString("View.RadioButton8.text", "Steady oscillations with driving period T = 2To"));

		// The superclass step runs last, after every element-specific property above has already
		// been set.
		super.setViewLocale();
	}

	/**
	 * Extends the inherited Moodle setup; the superclass result may be null, in which case no
	 * connection is attempted and null is returned.
	 */
	@Override
	public LauncherApplet initMoodle() {
		LauncherApplet theLauncherApplet = super.initMoodle();

		// Connect to Moodle only when all the required applet parameters are present
		if (theLauncherApplet != null && theLauncherApplet.getParameter("moodle_upload_file")!=null &&
				theLauncherApplet.getParameter("ejsapp_id")!=null && theLauncherApplet.getParameter("user_id")!=null &&
				theLauncherApplet.getParameter("context_id")!=null &&theLauncherApplet.getParameter("language")!=null &&
				theLauncherApplet.getParameter("username")!=null) {
			// The connection is given both the launcher applet and this simulation, and is stored
			// in the inherited moodle field.
			moodle = new MoodleConnection(theLauncherApplet, this);
		}

		// The launcher is returned whether or not a Moodle connection was created.
		return theLauncherApplet;
	}
} // end of class
