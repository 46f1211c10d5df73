/*
 * Hosts the food entry form from FoodMainForm inside the main window and keeps it sized to that
 * window. init enlarges the window to 1024 by 680, makes it resizable and subscribes this panel to
 * its resize events. It then creates a LoginProgressDialog when LoadFoodThread reports the food
 * data is not loaded, and swaps in the form's content. componentResized keeps the window at least
 * that large, resizes the content and recenters the window, while back and next pass control to
 * pe. init uses mw, so the panel must be built with the mainWindow constructor.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.diet.food.collect.forms.FoodMainForm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * food data collection panel
 */
public class CollectDataFood
    extends JPanel implements ComponentListener {

    private static Logger logger = Logger.getLogger(CollectDataFood.class);

    private PanelEvent pe;
    // reference to top-level window
    private mainWindow mw;
    // food data input window
    JComponent component;
    /**
     * The window width and height serve both as the starting size and as the minimum that
     * componentResized enforces.
     */
    private int w = 1024;
    private int h = 680;
    // controls heights offset
    private int delta = 112;
    // controls elements displayed on window
    private FoodMainForm mainForm;
    private JPanel comp = new JPanel();



    private void jbInit() throws Exception {
        this.setLayout(null);
        this.setBackground(new java.awt.Color(224, 234, 244));
        this.setForeground(Color.black);
        this.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        this.setSize(w,h);
        // The panel starts 80 pixels down and is delta shorter than the window: 1024 by 568 with
        // the defaults.
        this.setBounds(0, 80, w, h-delta);
        String osName = System.getProperty("os.name");
        Color colorBlue = new Color(224, 234, 244);
    }

    public void init() {
      logger.debug("init()");
      LoadFoodThread foodTh = LoadFoodThread.getInstance();

      // Widens mw.JPanel1 to the form width while keeping its height, then resizes the window
      // itself.
      mw.JPanel1.setSize(w,mw.JPanel1.getHeight());
      mw.setSize(w, h);
      mw.setSize(new Dimension(mw.getWidth(),mw.getHeight()));
      mw.repaint();
      mw.setResizable(true);
      mw.addComponentListener(this);

      if ( !foodTh.isLoaded() ){
        LoginProgressDialog ld = new LoginProgressDialog();
      }
      // The content is sized to the window minus delta, for example 1024 by 568 in a 1024 by 680
      // window. removeAll clears earlier children, so a repeated init shows only the new form
      // content.
      mainForm = new FoodMainForm(this);
      component = mainForm.getContent();
      component.setSize(mw.getWidth(), mw.getHeight()-delta);
      this.removeAll();
      this.add(component);
    }


  /**
   * Construct the panel
   */
    public CollectDataFood() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * mw and pe hold the same object, so mainWindow is a PanelEvent as well as the window being
     * resized.
     */
    public CollectDataFood(mainWindow evt) {
      this();
      mw = evt;
      pe = evt;
    }

   // Listen window containers components changes
   public void componentResized(ComponentEvent e) {
     // Resizes are ignored while the panel is hidden, even though it stays registered on the
     // window.
     if ( this.isVisible() ) {
       logger.debug("resized()");
       if ( mw.getWidth() != w || mw.getHeight() != h )  {
         // Clamps to the minimum size: a drag to 900 by 700 becomes 1024 by 700, since only the
         // width was too small.
         if ( mw.getWidth() < w )
           mw.setSize(w, mw.getHeight());
         if ( mw.getHeight() < h )
           mw.setSize(mw.getWidth(), h);
         mw.JPanel1.setSize(mw.getWidth(), mw.JPanel1.getHeight());
         this.setBounds(0, 80, mw.getWidth(), mw.getHeight());
         component.setSize(mw.getWidth(), mw.getHeight()-delta);

         component.updateUI();
         component.paint(component.getGraphics());
         mainForm.updateForm(component.getWidth(),component.getHeight());
        }
       // center window on screen
       Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
       mw.setLocation((screenDim.width - mw.getSize().width) / 2,
           (screenDim.height - mw.getSize().height) / 2);
      }
   }

   /**
    * Required by ComponentListener; only resizing is handled.
    */
   public void componentHidden(ComponentEvent e) {
   }
   public void componentMoved(ComponentEvent e) {
   }
   public void componentShown(ComponentEvent e) {
   }

   // Back button handler in mw
   public void back() {
      logger.debug("back()");
      pe.Back(this, null);
   }

   // Next button handler in mw
   public void next() {
     logger.debug("next()");
     pe.Proceed(this, null);
   }
}
