/*
 * Small window where the user types or browses to a directory and confirms it. The browse button
 * runs a directories-only JFileChooser and writes the chosen path, rewritten with forward slashes,
 * into the text field. OK reads the text field and passes it to the PanelEvent, calling Back when
 * index is 0 and Proceed otherwise, then disposes the frame. The callback, index and starting
 * directory come from the three-argument constructor, which chains to the no-argument one that
 * builds the absolute-positioned layout.
 */
package com.pelnotec.healthengage.util;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import org.apache.log4j.Logger;

public class DirChooseFrame extends JFrame {
	private static Logger logger = Logger.getLogger(DirChooseFrame.class);
	/**
	 * Receiver of the chosen directory; set only by the three-argument constructor.
	 */
	private PanelEvent pe;
	private String palmUserDir = "";
	/**
	 * Selects the callback on OK: 0 means Back, any other value means Proceed.
	 */
	private int index = 0;
	
	public DirChooseFrame() { 
		setTitle("Choose you dir");
		setResizable(true);
		setDefaultCloseOperation(javax.swing.JFrame.HIDE_ON_CLOSE);
		getContentPane().setLayout(null);
		getContentPane().setBackground(new Color(224, 233, 244));
		setSize(405,305);
		setVisible(false);
		getContentPane().add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField1.setBounds(55,175,296,20);
		JButton1.setText("Choose Directory");
		JButton1.setActionCommand("Choose Directory");
		getContentPane().add(JButton1);
		JButton1.setFont(new Font("Dialog", Font.BOLD, 11));
		JButton1.setBounds(55,210,140,20);
		JButton2.setText("OK");
		JButton2.setActionCommand("OK");
		getContentPane().add(JButton2);
		JButton2.setFont(new Font("Dialog", Font.BOLD, 11));
		JButton2.setBounds(271,210,80,20);
		JLabel1.setText("Please choose your PDA directory:");
		getContentPane().add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(55,57,282,20);
		JLabel2.setText("For Palm, your Palm user directory.");
		getContentPane().add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel2.setBounds(55,89,300,20);
		
		JLabel4.setText("For example: C:/Palm/John/ or MacHD:Palm:John");
		getContentPane().add(JLabel4);
		JLabel4.setForeground(Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel4.setBounds(55,108,300,20);
		JLabel5.setText("For PocketPC, your HealthEngage application directory.");

		getContentPane().add(JLabel5);
		JLabel5.setForeground(Color.black);
		JLabel5.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel5.setBounds(55,138,300,20);
		
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
	}

	public DirChooseFrame(PanelEvent PE, int ind, String dir) { 
		// this() first builds every component, so the text field exists before it is filled with
		// the given directory.
		this();
		pe = PE;
		index = ind;
		palmUserDir = dir;
		JTextField1.setText(palmUserDir);
	}

	public DirChooseFrame(String title){
		this();
		setTitle(title);
	}

	public void setVisible(boolean b) {
		if (b){
			// Every time the frame is shown it is moved to (50,50) before becoming visible.
			setLocation(50,50);
		}
		super.setVisible(b);
	}
	
	boolean fComponentsAdjusted = false;
	javax.swing.JTextField JTextField1 = new javax.swing.JTextField();
	javax.swing.JButton JButton1 = new javax.swing.JButton();
	javax.swing.JButton JButton2 = new javax.swing.JButton();
	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
	
	
	
	public void addNotify() {
		// The size is read before super.addNotify, while it still reflects the designed content
		// size, because insets are only known once the native peer exists.
		Dimension d = getSize();
		super.addNotify();
		if (fComponentsAdjusted)
			return;
		
		// Adjust components according to the insets
		Insets ins = getInsets();
		// Grows the frame by the insets and shifts each content component by the left and top
		// inset: with left, top, right and bottom insets of 4, 22, 4 and 4, the 405x305 frame
		// becomes 413x331 and the OK button moves from (271,210) to (275,232).
		setSize(ins.left + ins.right + d.width, ins.top + ins.bottom + d.height);
		Component components[] = getContentPane().getComponents();
		for (int i =0 ; i < components.length ; i++) {
			Point p = components[i].getLocation();
			p.translate(ins.left, ins.top);
			components[i].setLocation(p);
		}
		// The flag keeps a later addNotify, such as when the frame is shown again after dispose,
		// from enlarging and shifting everything a second time.
		fComponentsAdjusted = true;
	}
	
	static class SymWindow extends java.awt.event.WindowAdapter {
		private final DirChooseFrame frame;

		SymWindow(DirChooseFrame frame) {
			this.frame = frame;
		}

		public void windowClosing(java.awt.event.WindowEvent event) {
			Object object = event.getSource();
			if (object == frame)
				frame.DirChooseFrame_WindowClosing(event);
		}
	}
	
	void DirChooseFrame_WindowClosing(java.awt.event.WindowEvent event) {
		dispose();
	}
	
	
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
		}
	}
	
	void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
		// The field is cleared before the chooser opens. On cancel the method returns early and
		// leaves the text field as it was, and OK reads only the text field.
		palmUserDir = "";
		JFileChooser choser = new JFileChooser();
		choser.setCurrentDirectory(new File("."));
		choser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		
		if(choser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION){
			return;
		}

		choser.setVisible(true);
		
		File fChoosen = choser.getSelectedFile();

		palmUserDir = fChoosen.toString(); 
		logger.debug("unparsed palmUserDir="+palmUserDir);
		// replace backslash separators with forward slashes
		StringTokenizer st1 = new StringTokenizer(palmUserDir,"\\");
		String tmp="";
		while(st1.hasMoreTokens()){
			tmp = tmp + st1.nextToken() + "/";
		}
		palmUserDir = tmp;
		logger.debug("palmUserDir"+palmUserDir);
		JTextField1.setText(palmUserDir);
	}
	
	void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
            // The text field, not the last chooser result, is what gets passed on, so a typed path
            // counts too.
            palmUserDir = JTextField1.getText(); 

            if(index == 0)
                pe.Back(this,palmUserDir);
            else
			    pe.Proceed(this,palmUserDir);
            dispose();
	}
	

	
	
}
