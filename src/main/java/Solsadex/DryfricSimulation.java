/*
 * Wires a dry-friction oscillator model to its view inside the EJS simulation framework and
 * supplies the translatable texts and sizes of that view's elements. The constructor links the
 * Dryfric model and the DryfricView to each other and to this simulation, sets the frame rate and
 * steps per display, resets with autoplay off, then applies a locale. setViewLocale pushes the
 * translated strings into named view elements, and the window names it uses match those in
 * getWindowsList. initMoodle adds a Moodle connection when the applet carries every parameter that
 * connection needs.
 */
package Solsadex;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Simulation subclass holding the one main view; the model and view reach it through the model's
 * _simulation and _view fields, which the constructor fills in.
 */
class DryfricSimulation extends org.colos.ejs.library.Simulation {
  /**
   * Same object as model._view after construction; setViewLocale reads every configurable element
   * through it, so it must be set before any locale is applied.
   */
  private DryfricView mMainView;

  /**
   * Steps run in a fixed order: the model is registered and linked back before the view is built,
   * so the view constructor receives a simulation whose model is already known; reset and the
   * locale come last, once view and applet capture exist.
   */
  public               DryfricSimulation(Dryfric model, String _viewName, Frame _frame, URL _codebase, boolean _autoplayOffFirst) {
    videoUtil = new VideoUtilClass();
    // Comparing the literal "true" against the property also covers a missing property, which
    // yields null and so false.
    try {
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    }
    catch (Exception exc) {
      // Reading a system property can throw SecurityException where a security manager forbids it,
      // as in a sandboxed applet; the simulation then runs as not under EJS.
      setUnderEjs(false);
    }
    // The codebase URL is stored before the model and view exist, ahead of any step that might
    // load resources relative to it.
    setCodebase(_codebase);
    setModel(model);
    model._simulation  = this;
    // One assignment stores the new view both in the model and in mMainView, so the two names
    // always refer to the same view.
    mMainView      = model._view = new DryfricView(this, _viewName, _frame);
    setView(mMainView);
    // Only an applet run captures "mainWindow"; that name must match an element of the view and
    // the first entry of getWindowsList.
    if (model._isApplet()) {
      model._getApplet().captureWindow(model, "mainWindow");
    }      		
    // The frame rate is fixed at 20, while steps per display come from the model, so the model
    // decides how many steps make up each repaint.
    setFPS(20);
    setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    // Both branches leave autoplay off. They differ only in whether reset runs after autoplay is
    // switched off or while it still has its earlier setting.
    if (_autoplayOffFirst) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    // Rebuilt after reset, so the panel is created once model and view are initialised.
    recreateDescriptionPanel();
    // An applet "locale" parameter takes precedence; otherwise the current locale item is applied
    // again, which still pushes the translated texts into the freshly built view.
    if (model._getApplet()!=null && model._getApplet().getParameter("locale")!=null)
      setLocaleItem(LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")),false);
    else
    	setLocaleItem(getLocaleItem(),false);
}

  /**
   * A new list is built on each call, so callers may change it without affecting later calls. All
   * six names appear among the elements configured in setViewLocale.
   */
  public java.util.List<String>    getWindowsList() {
  	java.util.List<String> list = new java.util.ArrayList<String>();
      list.add("mainWindow");
      list.add("DialogMessage");
      list.add("DialogGraphs");
      list.add("DialogEnergy");
      list.add("DialogPhase");
      list.add("DialogExamples");
      return list;
  }
  /**
   * Must stay equal to the name captured in the constructor and listed first by getWindowsList.
   */
  public String      getMainWindow() { return "mainWindow"; }
  /**
   * Every element is fetched by its string name from mMainView, so renaming a view element means
   * changing its name here too. Each property value comes from translateString with a resource key
   * of the form View.<element>.<property> and an English default text.
   */
  protected void   setViewLocale()
  {
  	// Size defaults are held as text, some with escaped quotes around the pair of numbers and some
  	// without, and are passed on exactly as written.
  	mMainView.getConfigurableElement("mainWindow").setProperty("title", translateString("View.mainWindow.title","Spring oscillator with dry friction")).setProperty("size", translateString("View.mainWindow.size","\"644,354\"")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("panelControl").setProperty("size", translateString("View.panelControl.size","\"170,300\"")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("labelControl").setProperty("text", translateString("View.labelControl.text","CONTROL")).setProperty("size", translateString("View.labelControl.size","120,20")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("buttonStartStop").setProperty("text", translateString("View.buttonStartStop.text","START / STOP")).setProperty("size", translateString("View.buttonStartStop.size","130,20")).setProperty("tooltip", translateString("View.buttonStartStop.tooltip","Start or pause simulation")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("buttonStep").setProperty("text", translateString("View.buttonStep.text","STEP")).setProperty("size", translateString("View.buttonStep.size","130,20")).setProperty("tooltip", translateString("View.buttonStep.tooltip","Make one step")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("buttonTimer").setProperty("text", translateString("View.buttonTimer.text","RESET TIMER")).setProperty("size", translateString("View.buttonTimer.size","130,20")).setProperty("tooltip", translateString("View.buttonTimer.tooltip","Set timer to zero")); //$NON-NLS-1$ //$NON-NLS-2$
      mMainView.getConfigurableElement("buttonReset").setProperty("text", translateString("View.buttonReset.text","RESET ALL")).setProperty("size", translateString("View.buttonReset.size","130,20")).setProperty("tooltip", translateString("View.buttonReset.tooltip","Retrieve initial conditions")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("labelShow").setProperty("text", translateString("View.labelShow.text","SHOW:")).setProperty("size", translateString("View.labelShow.size","130,20")).setProperty("tooltip", translateString("View.labelShow.tooltip","Open additional windows (see below)")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("checkboxGraphs").setProperty("text", translateString("View.checkboxGraphs.text","Graphs vs time")).setProperty("size", translateString("View.checkboxGraphs.size","130,20")).setProperty("tooltip", translateString("View.checkboxGraphs.tooltip","Graphs of time dependence")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("checkBoxEnergy").setProperty("text", translateString("View.checkBoxEnergy.text","Energy graphs")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("checkboxPhase").setProperty("text", translateString("View.checkboxPhase.text","Phase diagram")).setProperty("size", translateString("View.checkboxPhase.size","130,20")).setProperty("tooltip", translateString("View.checkboxPhase.tooltip","Show phase diagram")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("labelAnimation").setProperty("text", translateString("View.labelAnimation.text","ANIMATION:")).setProperty("size", translateString("View.labelAnimation.size","130,20")); //$NON-NLS-1$ //$NON-NLS-2$
  	// The format text carries the number pattern inside the words, so a translation supplies the
  	// pattern together with the label.
  	mMainView.getConfigurableElement("delayValue").setProperty("format", translateString("View.delayValue.format","Delay = # ms")).setProperty("size", translateString("View.delayValue.size","130,20")).setProperty("tooltip", translateString("View.delayValue.tooltip","Slow down or speed up animation")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("scrollAnimation").setProperty("size", translateString("View.scrollAnimation.size","150,30")).setProperty("tooltip", translateString("View.scrollAnimation.tooltip","Slow down or speed up")); //$NON-NLS-1$ //$NON-NLS-2$
  	// Elements fetched with no setProperty call get no translated property here; only the elements
  	// with a setProperty chain change on a locale switch.
  	mMainView.getConfigurableElement("panelDisplay"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("labelDisplay").setProperty("text", translateString("View.labelDisplay.text","Torsion Spring Oscillator")).setProperty("size", translateString("View.labelDisplay.size","160,26")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("worldDisplay"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("frameSquare"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("limbCircle"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("crossPivotH"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("crossPivotV"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("circlePivot"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("circlePivotC"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("mainRod"); //$NON-NLS-1$
  	// Image paths go through translation too, so a locale can name a different image file.
  	mMainView.getConfigurableElement("ImageBallUp").setProperty("image", translateString("View.ImageBallUp.image","\"./ball_0.gif\"")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("ImageBallDw").setProperty("image", translateString("View.ImageBallDw.image","\"./ball_0.gif\"")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("limbMarks"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("deadMarkL"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("deadMarkR"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("initMark"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("textZero").setProperty("text", translateString("View.textZero.text","180")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("Text180").setProperty("text", translateString("View.Text180.text","0")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("Text90").setProperty("text", translateString("View.Text90.text","90")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("Text270").setProperty("text", translateString("View.Text270.text","-90")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("TextLeft"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("TextRight"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("TextTime"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("SpringSet"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("SpringEnd"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("checkboxExamples").setProperty("text", translateString("View.checkboxExamples.text","List of predefined examples")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("panelParameters").setProperty("size", translateString("View.panelParameters.size","\"170,300\"")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("labelParameters").setProperty("text", translateString("View.labelParameters.text","PARAMETERS:")).setProperty("size", translateString("View.labelParameters.size","160,40")).setProperty("tooltip", translateString("View.labelParameters.tooltip","Change parameters (below)")); //$NON-NLS-1$ //$NON-NLS-2$
  	// The same translated tooltip text is given to dbfieldDead and to scrollDead, which share the
  	// resource text but use separate keys.
  	mMainView.getConfigurableElement("dbfieldDead").setProperty("format", translateString("View.dbfieldDead.format","Dead zone = #0.0# degr")).setProperty("size", translateString("View.dbfieldDead.size","130,20")).setProperty("tooltip", translateString("View.dbfieldDead.tooltip","Half-width of the dead zone")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("scrollDead").setProperty("size", translateString("View.scrollDead.size","130,20")).setProperty("tooltip", translateString("View.scrollDead.tooltip","Half-width of the dead zone")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("checkboxFriction").setProperty("text", translateString("View.checkboxFriction.text","Viscous friction")).setProperty("size", translateString("View.checkboxFriction.size","160,40")).setProperty("tooltip", translateString("View.checkboxFriction.tooltip","No friction if unchecked")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("dbfieldQuality").setProperty("format", translateString("View.dbfieldQuality.format","Quality factor = #0.0#")).setProperty("size", translateString("View.dbfieldQuality.size","130,20")).setProperty("tooltip", translateString("View.dbfieldQuality.tooltip","Quality factor value")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("scrollQuality").setProperty("size", translateString("View.scrollQuality.size","130,20")).setProperty("tooltip", translateString("View.scrollQuality.tooltip","Quality factor")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("dbfieldInitAngle").setProperty("format", translateString("View.dbfieldInitAngle.format","Init angle = #0.0# degr")).setProperty("size", translateString("View.dbfieldInitAngle.size","130,20")).setProperty("tooltip", translateString("View.dbfieldInitAngle.tooltip","Initial angle in degrees")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("scrollInitAngle").setProperty("size", translateString("View.scrollInitAngle.size","130,20")).setProperty("tooltip", translateString("View.scrollInitAngle.tooltip","Initial angle")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("dbfieldInitVel").setProperty("format", translateString("View.dbfieldInitVel.format","Init velocity = #0.0# nat u")).setProperty("size", translateString("View.dbfieldInitVel.size","154,20")).setProperty("tooltip", translateString("View.dbfieldInitVel.tooltip","Initial velocity value")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("scrollInitVel").setProperty("size", translateString("View.scrollInitVel.size","130,20")).setProperty("tooltip", translateString("View.scrollInitVel.tooltip","Initial velocity")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("buttonAccept").setProperty("text", translateString("View.buttonAccept.text","Accept new values")).setProperty("size", translateString("View.buttonAccept.size","130,20")).setProperty("tooltip", translateString("View.buttonAccept.tooltip","Click to accept changed values")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("checkboxColor").setProperty("text", translateString("View.checkboxColor.text","Dark background")).setProperty("size", translateString("View.checkboxColor.size","130,20")).setProperty("tooltip", translateString("View.checkboxColor.tooltip","Black or white background")); //$NON-NLS-1$ //$NON-NLS-2$
  	// The dialog windows get their titles and sizes here, under the names that getWindowsList
  	// reports.
  	mMainView.getConfigurableElement("DialogMessage").setProperty("title", translateString("View.DialogMessage.title","WARNING")).setProperty("size", translateString("View.DialogMessage.size","\"392,128\"")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("TextWarning").setProperty("size", translateString("View.TextWarning.size","350,70")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("ButtonWarning").setProperty("text", translateString("View.ButtonWarning.text","OK")).setProperty("size", translateString("View.ButtonWarning.size","66,30")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("DialogGraphs").setProperty("title", translateString("View.DialogGraphs.title","Graphs of the time dependence")).setProperty("size", translateString("View.DialogGraphs.size","\"835,223\"")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("NumberOfPeriods").setProperty("format", translateString("View.NumberOfPeriods.format","Plot the graphs for time interval of #.## periods of small oscillations (you can enter here any number of periods)")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("PanelGraphs").setProperty("title", translateString("View.PanelGraphs.title","Angle and angular velocity")).setProperty("titleY", translateString("View.PanelGraphs.titleY","Angle and velocity")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("deadP"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("deadN"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("graphAngle"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("graphVel"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("DialogEnergy").setProperty("title", translateString("View.DialogEnergy.title","Energy time dependence")).setProperty("size", translateString("View.DialogEnergy.size","\"835,223\"")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("PanelEnergy").setProperty("title", translateString("View.PanelEnergy.title","Potential, kinetic, and total energy")).setProperty("titleY", translateString("View.PanelEnergy.titleY","Energy / Emax")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("graphPotential"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("graphKinetic"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("graphTotal"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("NumberOfPeriodsE").setProperty("format", translateString("View.NumberOfPeriodsE.format","Plot the graphs for time interval of #.## periods of small oscillations (you can enter here any number of periods)")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("DialogPhase").setProperty("title", translateString("View.DialogPhase.title","Phase diagram")).setProperty("size", translateString("View.DialogPhase.size","\"390,602\"")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("PanelWell").setProperty("title", translateString("View.PanelWell.title","Potential Well")).setProperty("titleY", translateString("View.PanelWell.titleY","Energy / Emax")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("TraceEnergy"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("CurveWell"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("deadL"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("deadR"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("PanelPhase").setProperty("title", translateString("View.PanelPhase.title","Phase diagram")).setProperty("titleY", translateString("View.PanelPhase.titleY","angular velocity")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("TracePhase"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("deadRight"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("deadLeft"); //$NON-NLS-1$
  	mMainView.getConfigurableElement("DialogExamples").setProperty("title", translateString("View.DialogExamples.title","Predefined examples")).setProperty("size", translateString("View.DialogExamples.size","\"415,171\"")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("LabelExamples").setProperty("text", translateString("View.LabelExamples.text","Choose an example from the list below:")).setProperty("size", translateString("View.LabelExamples.size","120,20")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("RadioButton1").setProperty("text", translateString("View.RadioButton1.text","Damping of oscillations under viscous friction")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("RadioButton2").setProperty("text", translateString("View.RadioButton2.text","Damping of oscillations under strong dry friction")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("RadioButton3").setProperty("text", translateString("View.RadioButton3.text","Damping of oscillations under weak dry friction")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("RadioButton4").setProperty("text", translateString("View.RadioButton4.text","Damping of oscillations under both viscous and dry friction")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("RadioButton5").setProperty("text", translateString("View.RadioButton5.text","Strong viscous and weak dry friction")); //$NON-NLS-1$ //$NON-NLS-2$
  	mMainView.getConfigurableElement("RadioButton6").setProperty("text", translateString("View.RadioButton6.text","\"Motion at critical viscous damping and strong dry friction\"")); //$NON-NLS-1$ //$NON-NLS-2$
  	// Runs after every element above has its properties set.
  	super.setViewLocale();
  }

    /**
     * Returns the inherited applet result in every case; the only addition is creating a Moodle
     * connection.
     */
    @Override
    public LauncherApplet initMoodle(){
        LauncherApplet applet = super.initMoodle();
        if(applet != null){
            // All six parameters must be non-null; if any one is missing, no connection is made
            // and the applet is still returned.
            if(applet.getParameter("moodle_upload_file") != null && applet.getParameter("ejsapp_id") != null &&
                    applet.getParameter("user_id") != null && applet.getParameter("context_id") != null &&
                    applet.getParameter("language") != null && applet.getParameter("username") != null){

                // The connection receives both the applet and this simulation, and is stored in
                // the inherited moodle field, replacing any value held there.
                moodle = new MoodleConnection(applet, this);
            }
        }
        // May be null when the inherited call yields no applet; the null check above then skips
        // the parameter tests.
        return applet;
    }

}
