package com.pelnotec.healthengage.depression;

import com.lanretro.itools.javax.swing.icons.ImageIcon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.net.MalformedURLException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

import symantec.itools.net.RelativeURL;

/**
 * Undecorated startup window showing one message label on a 200x50 panel.
 */
public class IntroWindow extends JWindow
{
	public IntroWindow()
	{
		// Do not change the code of the constructor
		getContentPane()
			.setLayout(null);
		setVisible(false);

		try
		{
			// A malformed image URL is ignored, and the window is built without the animation
			// image.
			animationIcon.setImageLocation(RelativeURL.getURL("Images/amination.gif"));
		} catch (MalformedURLException error)
		{
		}

		panel.setLayout(null);
		getContentPane()
			.add(panel);
		panel.setBackground(new Color(224, 233, 244));
		panel.setBounds(0, 0, 200, 50);

		messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		messageLabel.setText("some message ......");
		panel.add(messageLabel);
		messageLabel.setBackground(new Color(224, 233, 244));
		messageLabel.setForeground(Color.black);
		messageLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		messageLabel.setBounds(12, 14, 175, 19);
		setSize(200, 50);
	}

	/**
	 * On first call, enlarges the window by its insets and shifts the
	 * content pane's components by the top-left inset.
	 */
	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();
		super.addNotify();

		// The flag keeps a later addNotify, after removal and re-adding, from growing the window
		// and shifting the components a second time.
		if (fComponentsAdjusted)
			return;

		// Adjust components according to the insets
		Insets ins = getInsets();
		setSize(ins.left + ins.right + d.width, ins.top + ins.bottom + d.height);

		Component[] components = getContentPane()
						 .getComponents();

		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();
			p.translate(ins.left, ins.top);
			components[i].setLocation(p);
		}

		fComponentsAdjusted = true;
	}

	// Used for addNotify check.
	boolean fComponentsAdjusted = false;
	ImageIcon animationIcon = new ImageIcon();
	JPanel panel = new JPanel();
	JLabel messageLabel = new JLabel();

	/**
	 * A null message is ignored, and the previous text stays.
	 */
	public void setMsg(String msg)
	{
		if (msg != null)
			messageLabel.setText(msg);
	}
}
