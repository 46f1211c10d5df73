/*
 * Fills the main window with a food-entry form and keeps that window at or above a minimum size of
 * 1024 by 680. init() must follow the mainWindow constructor, because it uses mw to resize the
 * window and registers this panel as the window's resize listener. It shows a progress dialog when
 * LoadFoodThread reports the data is not loaded, then places FoodMainForm's content inside itself.
 * On resize the window is enlarged to the minimum if needed, the content is resized, the form is
 * told its new size, and the window is centred on screen. back() and next() pass navigation to the
 * window through its PanelEvent role.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.LoadFoodThread;
import com.pelnotec.healthengage.depression.LoginProgressDialog;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.diet.food.collect.forms.FoodMainForm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
* This class calls initiate the colleting user's food info.
*/

import org.apache.log4j.Logger;

public class CollectDataFood extends JPanel implements ComponentListener {
	
	private static Logger logger = Logger.getLogger(CollectDataFood.class);
	
	private PanelEvent pe ;
    private mainWindow mw ;
    JComponent component ;
    private int w= 1024; 
    private int h =680; 
    /**
     * Height kept free for the area above the content; the content gets window height minus 112.
     */
    private int delta=112;
    private FoodMainForm mainForm ;
    private JPanel comp = new JPanel() ; 
	
    private void jbInit() throws Exception {
	this.setLayout( null );
	this.setBackground(new Color(224, 234, 244));
	this.setForeground(Color.black);
	this.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		
	this.setSize(w,h ); 
	// Placed 80 pixels down, and at first 1024 by 568.
	this.setBounds(0, 80, w, h-delta  );
	System.getProperty("os.name");
	
	Color headColor = new Color(224, 234, 244) ;
    }
        
        
        
 
        
        
	public CollectDataFood() {
		try {
		    jbInit() ;
		} catch(Exception e) {
		    e.printStackTrace() ; 
		}
	}	
	
	/**
	 * The same window serves as both the frame to resize and the navigation handler.
	 */
	public CollectDataFood(mainWindow mainFrame){
		this() ; 
		mw = mainFrame ; 
		pe = mainFrame ; 
		
	}
	
  
	public void init(){
		logger.debug("init()");
		LoadFoodThread lft = LoadFoodThread.getInstance();
		// Widens the window's JPanel1 to the panel width and keeps its height.
		mw.JPanel1.setSize(w,mw.JPanel1.getHeight());
		mw.setSize(w, h);		
		
		mw.setMinimumSize(new Dimension(mw.getWidth(), mw.getHeight()));		
		mw.repaint(); 
		mw.setResizable(true);
		mw.addComponentListener(this);		
		
		// The dialog is only created here; its constructor decides what it shows.
		if(!lft.isLoaded()) {   //load occurs
    	    new LoginProgressDialog();
    	}

    	mainForm = new FoodMainForm( this );
    	component = mainForm.getContent();
    	component.setSize( mw.getWidth() ,mw.getHeight()-delta ) ;
		// Clears earlier content so that calling init again leaves only the new form.
		removeAll() ;
		this.add( component );
	}
	
	public void componentResized(ComponentEvent e){
		// Resize events are ignored while this panel is hidden, because the listener stays on the
		// window.
		if(this.isVisible()){
			logger.debug("resized()");
			if (mw.getWidth() != w || mw.getHeight() != h){
				//resize
				//have min size = w or h
				if(mw.getWidth()<w){
					mw.setSize(w,mw.getHeight());
				}
				if(mw.getHeight()<h){
					mw.setSize(mw.getWidth(),h);
				}
				mw.JPanel1.setSize(mw.getWidth(),mw.JPanel1.getHeight());
				this.setBounds(0, 80, mw.getWidth(), mw.getHeight() );
				
				component.setSize( mw.getWidth() ,mw.getHeight()-delta ) ;
				component.updateUI();
				component.paint(component.getGraphics());
				
				mainForm.updateForm(component.getWidth(),component.getHeight());
			}
			// Centring runs on every visible resize, even when the size already matches 1024 by
			// 680.
			Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
			mw.setLocation((screenDim.width - mw.getSize().width)/2,
				        (screenDim.height - mw.getSize().height)/2 );
		        	
		}
	}
		
	public void componentMoved(ComponentEvent me){
	}	
	
	public void componentShown(ComponentEvent me) {
	}

    public void componentHidden(ComponentEvent me) {
    }            
    
    public void back() {
    	logger.debug("back()");
    	pe.Back( this, null  ) ; 
    }
    
    public void next() {
    	logger.debug("next()");
    	pe.Proceed( this  , null  ) ; 
    } 
        
 
}
