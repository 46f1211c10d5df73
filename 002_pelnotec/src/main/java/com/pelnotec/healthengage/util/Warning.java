package com.pelnotec.healthengage.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;

/**
 * Message box that closes on OK. It is not modal: callers show it with setVisible(true) before
 * or after setting the text with setLabel, and go on at once. setLabel_info shows a notice
 * straight away.
 */
public class Warning extends JDialog
{
	JTextArea JLabel1 = new JTextArea();
	JButton JButton1 = new JButton();

	public Warning()
	{
		// Not modal, and owned by a new frame that is never shown, so it does not block or attach
		// to any open window.
		super(new java.awt.Frame(), false);
		setTitle("Warning");
		setResizable(false);
		getContentPane().setLayout(null);
		getContentPane().setBackground(new Color(224, 233, 244));
		setSize(360, 150);

		// Read-only, unfocusable and transparent, the text area reads as a label whose lines wrap
		// within 315 pixels.
		JLabel1.setEditable(false);
		JLabel1.setFocusable(false);
		JLabel1.setOpaque(false);
		JLabel1.setLineWrap(true);
		JLabel1.setWrapStyleWord(true);
		JLabel1.setForeground(new Color(0, 53, 89));
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 12));
		JLabel1.setBounds(20, 15, 315, 60);
		getContentPane().add(JLabel1);

		JButton1.setText("OK");
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(140, 85, 80, 22);
		getContentPane().add(JButton1);
		JButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent event) {
				dispose();
			}
		});
		// Enter presses OK and closes the box.
		getRootPane().setDefaultButton(JButton1);

		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((screenDim.width - getSize().width) / 2, (screenDim.height - getSize().height) / 2);
	}

	public void setLabel(String S)
	{
		JLabel1.setText(S);
	}

	/**
	 * Shows S as a notice rather than a warning.
	 */
	public void setLabel_info(String S)
	{
		// Only this method changes the title; setLabel keeps "Warning".
		setTitle("Information");
		JLabel1.setText(S);
		setVisible(true);
	}
}
