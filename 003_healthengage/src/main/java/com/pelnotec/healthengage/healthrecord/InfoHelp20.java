package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.engage.DietControl;
import com.pelnotec.healthengage.healthrecord.food.settings.form.SettingsMainForm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Hosts the food settings form inside the main window, and while this panel is visible it stops
 * the window shrinking below w by h.
 */
public class InfoHelp20 extends JPanel implements ComponentListener {

  private PanelEvent pe;
  private mainWindow mw;

  JComponent component;

  //width
  private int w = 1024,
              //height
              h = 680;

  //delta: height of the upper part of the window
  private int delta = 112;

  private SettingsMainForm mainForm;

  private JPanel comp = new JPanel();

  /**
   * initialisation des composantes Swing
   */
  private void jbInit() throws Exception {
    //{{INIT_CONTROLS
    setLayout(null);
    setBackground(new java.awt.Color(224, 234, 244));
    setForeground(java.awt.Color.black);
    setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
    setBounds(0, 80, w, h - delta);
        //}}

        System.getProperty("os.name");
        Color FLColor = new java.awt.Color(224, 234, 244);

  }

  public void init() {
    try {
      // Any load failure is ignored, and the form is still built with whatever diet the settings
      // hold.
      DietControl.loadDietVector(SessionStore.CurrentUserHomeDir);
    } catch (Exception ex) {
    }
    ;
    mw.JPanel1.setSize(w, mw.JPanel1.getHeight());
    mw.setSize(w, h);
    // Makes the current 1024 by 680 size the minimum, after which the window may only grow.
    mw.setMinimumSize(new Dimension(mw.getWidth(), mw.getHeight()));
    mw.repaint();
    mw.setResizable(true);
    // This panel is added as a listener each time init runs, so calling it twice sends every
    // resize event twice.
    mw.addComponentListener(this);

    FoodModule fm = new FoodModule();

    // like the beginning of initializing
    fm.init();
    // trying to load main form
    Diet defaultDiet = FoodModule.getSettings().getDiet();

    mainForm = new SettingsMainForm(this, defaultDiet);

    component = mainForm.getContent();

    component.setSize(mw.getWidth(), mw.getHeight() - delta);

    // Clears anything added earlier so the form component is the only child.
    removeAll();

    add(component);
  }

  public InfoHelp20() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * mw serves as both the window and the PanelEvent, so init, back and next all need this
   * constructor, not the no-argument one.
   */
  public InfoHelp20(mainWindow evt) {
    this();
    mw = evt;
    pe = evt;
  }


  /**
   * The width is always reset to w; only the height can change, and it also becomes the new
   * minimum.
   */
  public void changeSize(int h) {
    mw.setSize(w, h);
    mw.setMinimumSize(new Dimension(mw.getWidth(), mw.getHeight()));
    if (component != null) {
      setBounds(0, 80, mw.getWidth(), mw.getHeight());
      component.setSize(mw.getWidth(), mw.getHeight() - delta);
    }
  }

  /**
   * Called when the main window is resized.
   * Keeps the minimum size and moves the window to the center of the screen.
   * @param e ComponentEvent not used
   */
  public void componentResized(ComponentEvent e) {
    //if the current JPanel is not visible then should do nothing

    if (isVisible()) {
      //recorrecting the width if less than original
      if (mw.getWidth() != w || mw.getHeight() != h) {
        //correcting the size
        if (mw.getWidth() < w) {
          // Grows each too-small side back to w or h; a side that is already larger stays as it
          // is.
          mw.setSize(w, mw.getHeight());
        }
        if (mw.getHeight() < h) {
          mw.setSize(mw.getWidth(), h);
        }
        mw.JPanel1.setSize(mw.getWidth(), mw.JPanel1.getHeight());

        setBounds(0, 80, mw.getWidth(), mw.getHeight());
        component.setSize(mw.getWidth(), mw.getHeight() - delta);
        component.updateUI();
        // Paints at once using the component's current Graphics instead of waiting for a normal
        // repaint.
        component.paint(component.getGraphics());

      }
      // The window is centred on every resize while this panel is visible, even when no size fix
      // was needed.
      Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
      mw.setLocation((screenDim.width - mw.getSize().width) / 2,
                     (screenDim.height - mw.getSize().height) / 2);
    }
  }

  public void componentMoved(ComponentEvent e) {}

  public void componentShown(ComponentEvent e) {}

  public void componentHidden(ComponentEvent e) {}

  public void back() {
    pe.Back(this, null);
  }

  public void next() {
    pe.Proceed(this, null);
  }
}
