// Stand-in of the EJS runtime (not the original library): runs a model and keeps its view in step.
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Binds a Model to its View. The animation runs on its own thread at the frame rate; each frame
 * runs stepsPerDisplay model steps and one view update on the event dispatch thread, then waits
 * out the rest of the frame plus the delay.
 */
public abstract class Simulation {
  protected MoodleConnection moodle;
  protected VideoUtilClass videoUtil;

  private Model model;
  private View view;
  private boolean underEjs;
  private URL codebase;
  private int fps = 20;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private volatile int delay;
  private volatile boolean playing;
  private volatile Thread animation;
  private LocaleItem localeItem = LocaleItem.getLocaleItem(Locale.getDefault().toLanguageTag());

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public void setFPS(int fps) { this.fps = Math.max(1, fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = Math.max(1, steps); }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** Extra milliseconds the animation waits after each frame. */
  public void setDelay(int delay) { this.delay = Math.max(0, delay); }

  public boolean isPlaying() { return playing; }

  public boolean isPaused() { return !playing; }

  public void play() {
    if (playing) return;
    playing = true;
    Thread thread = new Thread(this::animate, "animation");
    thread.setDaemon(true);
    animation = thread;
    thread.start();
  }

  public void pause() { playing = false; }

  private void animate() {
    Thread self = Thread.currentThread();
    while (playing && animation == self) {
      long start = System.currentTimeMillis();
      try {
        EjsControl.runOnEdt(() -> {
          if (!playing || animation != self) return;
          for (int i = 0; i < stepsPerDisplay && playing; i++) model._step();
          update();
        });
      }
      catch (RuntimeException exc) {
        exc.printStackTrace();
        playing = false;
      }
      long wait = 1000 / fps - (System.currentTimeMillis() - start) + delay;
      if (wait > 0) {
        try { Thread.sleep(wait); } catch (InterruptedException exc) { return; }
      }
    }
  }

  /** One model step while paused, then a view update. */
  public void step() {
    EjsControl.runOnEdt(() -> {
      model._step();
      update();
    });
  }

  /** Stops the animation and brings model and view back to their initial state. */
  public void reset() {
    EjsControl.runOnEdt(() -> {
      pause();
      model._resetModel();
      if (view != null) view.reset();
      update();
    });
    if (autoplay) play();
  }

  public void update() {
    if (view != null) view.update();
  }

  public void updateAfterModelAction() { update(); }

  /** The stand-in has no description pages, so there is no panel to build. */
  public void recreateDescriptionPanel() {}

  /** The project ships no translations, so every key gives its default text. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean rebuild) {
    localeItem = item;
    EjsControl.runOnEdt(this::setViewLocale);
  }

  /** The library's part of applying the locale: show the texts just set. */
  protected void setViewLocale() { update(); }

  public List<String> getWindowsList() { return new ArrayList<String>(); }

  public String getMainWindow() { return null; }

  /** The applet host of the model, or null when the simulation runs as a program. */
  public LauncherApplet initMoodle() { return model == null ? null : model._getApplet(); }
}
