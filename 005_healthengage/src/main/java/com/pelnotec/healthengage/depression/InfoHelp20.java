/*
 * Hosts the food settings form inside the main window and keeps that window at least w by h
 * pixels. init loads the user's diets, sizes the window, registers this panel as the window's
 * resize listener, then swaps in the SettingsMainForm content. After that, componentResized and
 * changeSize keep the content delta pixels shorter than the window. back and next forward
 * navigation to the same main window, which also serves as the PanelEvent.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.engage.DietControl;
import com.pelnotec.healthengage.depression.food.settings.form.SettingsMainForm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class InfoHelp20 extends JPanel implements ComponentListener {

  private PanelEvent pe;
  private mainWindow mw; //Frame window
  JComponent component;
  /**
   * Minimum window width and height, and the height kept free above the content; a 1024 by 680
   * window gives content of 1024 by 568.
   */
  private int w=1024, h=680, delta=112; 
  private SettingsMainForm mainForm;
  private JPanel comp = new JPanel();


  private void jbInit() throws Exception {

    setLayout(null);
    setBackground(new Color(224,234,244));
    setForeground(Color.black);
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    setBounds(0, 80, w, h-delta);

    String osName = System.getProperty("os.name");
    Color FLColor = new Color(224,234,244);

  }


  public void init()
  {
    // Diets are loaded from the user's home directory before FoodModule reads the default diet;
    // any exception is caught and setup continues.
    try{
       DietControl.loadDietVector(SessionStore.CurrentUserHomeDir);
    }catch(Exception e){

    }

   
    // mw is set only by the mainWindow constructor, so init needs the panel to have been built
    // that way.
    mw.JPanel1.setSize(w,mw.JPanel1.getHeight());
    mw.setSize(w, h);
    mw.setMinimumSize(new Dimension(mw.getWidth(), mw.getHeight()));  
    mw.repaint();
    mw.setResizable(true);    
    mw.addComponentListener(this);

    FoodModule fm = new FoodModule();
    fm.init();
    Diet defaultDiet = FoodModule.getSettings().getDiet();
    mainForm = new SettingsMainForm(this, defaultDiet);   
    
    component = mainForm.getContent();
    component.setSize(mw.getWidth(), mw.getHeight()-delta);
    // removeAll makes a repeated init replace the earlier content rather than add to it.
    removeAll();
    add(component);   
    

  }


  public InfoHelp20()
  {
     try {
       jbInit();
      }
      catch (Exception e) {
       e.printStackTrace();
      }

  }


  public InfoHelp20(mainWindow evt)
  {
      this();
      mw=evt;
      pe=evt;
  }


  /**
   * The parameter h shadows the field, so the minimum used by componentResized stays the same.
   * changeSize(800) gives a 1024 by 800 window whose minimum size also becomes 1024 by 800.
   */
  public void changeSize(int h)
  {
    mw.setSize(w, h);    
    mw.setMinimumSize(new Dimension(mw.getWidth(), mw.getHeight())); 
    // component is null until init has run, so before that only the window is resized.
    if (component!=null)
    {
      setBounds(0, 80, mw.getWidth(), mw.getHeight());
      component.setSize(mw.getWidth(), mw.getHeight()-delta);
    }

  }

  public void componentMoved(ComponentEvent e){}
  public void componentShown(ComponentEvent e){}
  public void componentHidden(ComponentEvent e){}


  public void componentResized(ComponentEvent e)
  {      
     
    if (isVisible()==true)
    {
      // Grows either dimension back to w or h if the window is smaller, then resizes the top
      // panel, this panel and the content to the new window size.
      if ((mw.getWidth()!=w) || (mw.getHeight()!=h))
      {
        if (mw.getWidth()<w)
          mw.setSize(w, mw.getHeight());

        if (mw.getHeight()<h)
          mw.setSize(mw.getWidth(), h);   


        mw.JPanel1.setSize(mw.getWidth(), mw.JPanel1.getHeight());
        setBounds(0, 80, mw.getWidth(), mw.getHeight());       
        component.setSize(mw.getWidth(), mw.getHeight()-delta);       
        component.updateUI();
        component.paint(component.getGraphics());
      }
  
     Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
     // Recentres the window on every resize while visible; on a 1920 by 1080 screen, a 1024 by 680
     // window moves to 448, 200.
     mw.setLocation((screenDim.width-mw.getSize().width)/2, (screenDim.height-mw.getSize().height)/2);
    } 
  }

  public void back()
  {
    pe.Back(this, null); 
  }
    
 
  public void next()
  {
    pe.Proceed(this,null); 
  }  
 
}
