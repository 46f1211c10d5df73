/*
 * Hosts the food-entry form inside the main window. It grows the window to at least 1024x680 and
 * keeps the form sized to the window on every resize. The constructor only sets the panel's
 * bounds; init() must follow construction with a mainWindow, because it resizes mw, registers this
 * panel as mw's resize listener and builds the FoodMainForm content. After that, componentResized
 * keeps the window, the panel and the form in step. back() and next() forward to the same window
 * acting as PanelEvent.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.LoadFoodThread;
import com.pelnotec.healthengage.depression.LoginProgressDialog;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.healthrecord.food.collect.forms.FoodMainForm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class CollectDataFood extends JPanel implements ComponentListener{

    private static Logger logger = Logger.getLogger(CollectDataFood.class);
    private PanelEvent pe;
    private mainWindow mw;
    JComponent component;
    /**
     * w and h are the smallest window size this page allows. Form content is window height minus
     * delta, for example 680 - 112 = 568.
     */
    private int w=1024;
    private int h=680;
    private int delta=112;
    private FoodMainForm mainForm;
    private JPanel comp=new JPanel();
    


    private void jbInit() throws Exception {
        setLayout(null);
        setBackground( new Color(224,234,244) );
        setForeground( Color.black );
        setFont( new Font("SansSerif", Font.PLAIN, 11) );
        setSize(w, h);
        setBounds(0, 80, w, h-delta);
        System.getProperty("os.name");
        new Color(224,234,244);
    }

    /**
     * Widens the window and its JPanel1 to 1024, fixes 1024x680 as the minimum size, and makes the
     * window resizable. It creates a LoginProgressDialog only while the food data has not finished
     * loading.
     */
    public void init() {
		logger.debug("init()");
                LoadFoodThread foodTh=LoadFoodThread.getInstance();
		mw.JPanel1.setSize(w,mw.JPanel1.getHeight());
		mw.setSize(w,h);
		mw.setMinimumSize(new Dimension(mw.getWidth(),mw.getHeight()));
		
		mw.repaint();
                mw.setResizable(true);
                
                mw.addComponentListener(this);
        if (!foodTh.isLoaded()){

            LoginProgressDialog mpd=new LoginProgressDialog();
        }

          mainForm=new FoodMainForm(this);
          component=mainForm.getContent();
                component.setSize(mw.getWidth(),mw.getHeight()-delta);

          // Clears earlier children so a repeated init() leaves only the newest form content.
          this.removeAll();
          add(component);

}


    public CollectDataFood() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mw and pe hold the same window, which serves both as the window to resize and as the
     * navigation receiver.
     */
    public CollectDataFood(mainWindow evt) {
        this();
		mw=evt;
        pe=evt;
    }

	public void componentResized(ComponentEvent e) {
            // The listener stays on the window after other pages take over, so the visibility
            // check keeps this page from resizing the window while hidden.
            if (isVisible()){
		logger.debug("resized()");
       
		if ((mw.getWidth()!=w) || (mw.getHeight()!=h)){
			  
			 // The two checks are independent, so a window too small in both directions is raised
			 // in both. For example, 900x600 becomes 1024x600 and then 1024x680.
			 if (mw.getWidth()<w)
				mw.setSize(w,mw.getHeight());
			if (mw.getHeight()<h)
				mw.setSize(mw.getWidth(),h);
			mw.JPanel1.setSize(mw.getWidth(),mw.JPanel1.getHeight());
			setBounds(0,80,mw.getWidth(),mw.getHeight());
			// Keeps the form delta pixels shorter than the window, then passes the new size to
			// mainForm so it can lay itself out again.
			component.setSize(mw.getWidth(),mw.getHeight()-delta);
			component.updateUI();
			component.paint(component.getGraphics());
			mainForm.updateForm(component.getWidth(),component.getHeight());
			
		}
		Dimension screenDim= Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window on screen. For example, a 1024-wide window on a 1280-wide screen gets
		// x = (1280 - 1024) / 2 = 128.
		mw.setLocation((screenDim.width-mw.getSize().width)/2,(screenDim.height-mw.getSize().height)/2);
            }
	}

	public void componentMoved(ComponentEvent e) {}
	public void componentShown(ComponentEvent e) {}
	public void componentHidden(ComponentEvent e) {}
	
	public void back(){
		logger.debug("back()");
		pe.Back(this, null);
	}
	
	public void next(){
		logger.debug("next()");
		pe.Proceed(this, null);
	}


}
