/*
 * Hosts the content of a FoodMainForm inside the main window. init enlarges the window to
 * 1024x680, makes it resizable, registers this panel as its resize listener and shows a
 * LoginProgressDialog if LoadFoodThread reports the data not loaded. It then places the form's
 * content, which is delta (112) pixels shorter than the window. componentResized keeps the window
 * at least 1024x680, resizes the content, tells the form its new size and recenters the window.
 * back and next pass navigation to the mainWindow, which also acts as the PanelEvent.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.depression.food.collect.forms.FoodMainForm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class CollectDataFood  extends javax.swing.JPanel
							  implements ComponentListener {

    private static Logger logger = Logger.getLogger( CollectDataFood.class );

    private PanelEvent pe;
    private mainWindow mw;

    JComponent component;
    /**
     * w and h are the smallest window size allowed, and delta is the height kept above the
     * content, so at 680 the content is 680 - 112 = 568 high.
     */
    private int w = 1024;
    private int h = 680;
	private int delta = 112;
    private FoodMainForm mainForm;
    private JPanel comp = new JPanel();

	/**
	 * An exception from jbInit is printed, and the panel is still built.
	 */
	public CollectDataFood(){
        try{
            jbInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * The same mainWindow is both the window that init resizes and the PanelEvent that back and
	 * next call.
	 */
	public CollectDataFood(mainWindow evt){
        this();
		mw = evt;
	    pe = evt;
	}
    private void jbInit() throws Exception {
		setLayout(null);

		setBackground(new Color(224,234,244));
		setForeground(java.awt.Color.black);

		setFont(new Font("SansSerif", Font.PLAIN, 11));
	    setSize(w,h);

		this.setBounds(0,80,w,h-delta);
		String osName = System.getProperty("os.name");
		Color FLColor = new Color(224,234,244);
		if (osName.startsWith("Mac"))
			{
			}

    }

    /**
     * mw must be set, so this needs the mainWindow constructor; each call builds a new
     * FoodMainForm, and removeAll keeps earlier content from piling up.
     */
    public void init() {
        logger.debug("init()");
		LoadFoodThread foodTh = LoadFoodThread.getInstance();

        mw.JPanel1.setSize(w, mw.JPanel1.getHeight());
        mw.setSize(w, h);
        mw.setMinimumSize(new Dimension(mw.getWidth(), mw.getHeight()));
        mw.repaint();
        mw.setResizable(true);
        mw.addComponentListener(this);

		if(!foodTh.isLoaded()) {
			new LoginProgressDialog();
		}
		mainForm = new FoodMainForm(this);
		component = mainForm.getContent();

		component.setSize(mw.getWidth(), mw.getHeight()-delta);
		removeAll();
	    add(component);
    }


    /**
     * Ignored while the panel is hidden; for a 900x700 window the width is raised to 1024, the
     * panel becomes 1024x700 and the content 1024x588.
     */
    public void componentResized(ComponentEvent e) {
		if(this.isVisible()==false) return;
        logger.debug("resized()");
		
        if(mw.getWidth() != w || mw.getHeight()!=h)
        {
            if(mw.getWidth() < w) {
                mw.setSize(w, mw.getHeight());
            }
            if(mw.getHeight() < h) {
                mw.setSize(mw.getWidth(), h);
            }

            mw.JPanel1.setSize(mw.getWidth(), mw.JPanel1.getHeight());

			this.setBounds(0,80, mw.getWidth(), mw.getHeight());

			component.setSize(mw.getWidth(), mw.getHeight()-delta);

			component.updateUI();

            // Paints the content at once with its current Graphics instead of waiting for a later
            // repaint.
            component.paint(component.getGraphics());

			mainForm.updateForm(component.getWidth(), component.getHeight());

        }
        //Get the dimensions of the user's screen size
        Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the window after each resize event, even when it is already 1024x680; on a
		// 1920x1080 screen that places it at (448, 200).
		mw.setLocation((screenDim.width - mw.getSize().width)/2,(screenDim.height - mw.getSize().height)/2);
    }

    public void componentMoved(ComponentEvent arg0) {
    }
    public void componentShown(ComponentEvent arg0) {
    }
    public void componentHidden(ComponentEvent arg0) {
    }

    public void back() {
	    logger.debug("back()");
        pe.Back(this,null);
    }

	public void next() {
	    logger.debug("next()");
        pe.Proceed(this,null);
	}

}
