/*
 * Shows a login form for an instant-messaging network and, once connected, a status area where the
 * user enters a name to message. The Login button puts the typed ID and password in SessionStore's
 * static fields and starts a new ChatThread with this panel as its callback target. The thread
 * reports back through Back with the text "OK" or "Error", which shows or hides the lower
 * controls. The Log out and OK buttons then call the ChatThread that the most recent login
 * created.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.aim.ChatThread;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

public class Chat01 extends javax.swing.JPanel implements PanelEvent
{

	private static Logger logger =
		Logger.getLogger(Chat01.class);

	/**
	 * Replaced by a new thread on every Login click, so Log out and OK always act on the latest
	 * one.
	 */
	ChatThread CT;
	private PanelEvent pe;

	// Resets the panel to the disconnected state.
	public void init()
	{
		JLabel4.setText("You are not connected to the AOL network.");
		JTextArea1.setVisible(false);
		JTextField3.setVisible(false);
		JButton2.setVisible(false);
		JButton3.setVisible(false);
	}

	public Chat01()
	{
		//{{INIT_CONTROLS
		setLayout(null);
		setBackground(new java.awt.Color(224, 233, 244));
		setSize(700, 370);
		JPanel1.setBorder(titledBorder1);
		JPanel1.setLayout(null);
		add(JPanel1);
		JPanel1.setBackground(new java.awt.Color(224, 233, 244));
		JPanel1.setBounds(50, 20, 500, 125);
		JLabel1.setText("AIM ID:");
		JPanel1.add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(80, 60, 65, 18);
		JLabel2.setText("Password:");
		JPanel1.add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(80, 80, 65, 18);
		JPanel1.add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField1.setBounds(145, 55, 120, 20);
		JButton1.setText("Login");
		JButton1.setActionCommand("Morning");
		JPanel1.add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(270, 80, 75, 20);
		JLabel3.setText(
			"Warning! This function is neither authorized nor endorsed by AOL(tm)");
		JPanel1.add(JLabel3);
		JLabel3.setForeground(Color.red);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(15, 20, 450, 20);
		JPanel1.add(JPasswordField1);
		JPasswordField1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JPasswordField1.setBounds(145, 80, 120, 20);
		titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle("  Login to AOL Instant Messanger Network ");
		titledBorder1.setTitleColor(java.awt.Color.black);
		JPanel3.setBorder(titledBorder3);
		JPanel3.setLayout(null);
		add(JPanel3);
		JPanel3.setBackground(new java.awt.Color(224, 233, 244));
		JPanel3.setBounds(50, 155, 500, 140);
		JTextArea1.setText(
			"Enter a AIM user name and click on OK button to start chatting.");
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JTextArea1.setEditable(false);
		JPanel3.add(JTextArea1);
		JTextArea1.setBackground(new java.awt.Color(224, 233, 244));
		JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea1.setBounds(40, 53, 450, 20);
		// The constructor leaves this text and all the lower controls visible; init or a callback
		// to Back is what switches the panel to a definite state.
		JLabel4.setText("You are now connected to the AOL network.");
		JPanel3.add(JLabel4);
		JLabel4.setForeground(Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(40, 30, 350, 18);
		JPanel3.add(JTextField3);
		JTextField3.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField3.setBounds(40, 91, 212, 20);
		JButton2.setText("OK");
		JButton2.setActionCommand("OK");
		JPanel3.add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(260, 91, 60, 20);
		JButton3.setText("Log out");
		JButton3.setActionCommand("Log out");
		JPanel3.add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(330, 91, 86, 20);
		titledBorder3.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder3.setTitle(" Connection Status ");
		titledBorder3.setTitleColor(java.awt.Color.black);
		//}}

		//{{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		// A single listener serves all three buttons and picks the handler by comparing the event
		// source with each button.
		JButton1.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		//}}

		this.setBounds(0, 80, 600, 320);

			// On macOS only, Login is given the panel's background colour; other systems keep the
			// look-and-feel default.
			String osName = System.getProperty("os.name");
			Color FLColor = new Color(224, 234, 244);
			if (osName.startsWith("Mac"))
			{
				JButton1.setBackground(FLColor);
			}

	}

	//{{DECLARE_CONTROLS
	JPanel JPanel1 = new JPanel();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JTextField JTextField1 = new JTextField();
	JButton JButton1 = new JButton();
	JLabel JLabel3 = new JLabel();
	JPasswordField JPasswordField1 = new JPasswordField();
	TitledBorder titledBorder1 = new TitledBorder();
	JPanel JPanel3 = new JPanel();
	JTextArea JTextArea1 = new JTextArea();
	JLabel JLabel4 = new JLabel();
	JTextField JTextField3 = new JTextField();
	JButton JButton2 = new JButton();
	JButton JButton3 = new JButton();
	TitledBorder titledBorder3 = new TitledBorder();
	//}}

	public Chat01(PanelEvent evt)
	{
		// The no-argument constructor runs first, so the whole layout exists before the event
		// target is stored.
		this();
		pe = evt;
	}

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton3)
				JButton3_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
		}
	}

	void JButton1_actionPerformed(java.awt.event.ActionEvent event)
	{
		// The credentials reach the thread only through these static fields, so they must be set
		// before start(); getText on the password field returns its characters as a plain String.
		SessionStore.AIM_ID = JTextField1.getText();
		SessionStore.AIM_Password = JPasswordField1.getText();

		try
		{
			// Passing this makes the panel the callback target; the login result arrives later
			// through Back, so this handler does not change the status area.
			CT = new ChatThread(this);
			CT.start();
		}
		catch (Exception e)
		{
			// A failure to create or start the thread is only logged at debug level, and the user
			// gets no warning.
			logger.debug("FL_ChatBuddies.requestLogin() Error:\n" + e);
		}

	}

	void JButton3_actionPerformed(java.awt.event.ActionEvent event)
	{
		// The thread is asked to log out first, and then the panel shows the same disconnected
		// state that init sets up.
		CT.logout();

		JLabel4.setText("You are not connected to the AOL network.");
		JTextArea1.setVisible(false);
		JTextField3.setVisible(false);
		JButton2.setVisible(false);
		JButton3.setVisible(false);
	}

	void JButton2_actionPerformed(java.awt.event.ActionEvent event)
	{
		// The message goes to the name typed in the lower text field, and null is passed as the
		// second argument.
		CT.im(JTextField3.getText(), null);
	}

	/**
	 * Callbacks that arrive through Proceed are accepted and ignored.
	 */
	public void Proceed(Object obj, Object Msg)
	{

	}

	public void Back(Object obj, Object Msg)
	{
		// Only messages whose source is a ChatThread are handled, and the message must then be a
		// String or the cast throws ClassCastException. The comparison ignores case, so "ok" also
		// connects; any text other than OK or Error leaves the panel unchanged.
		if (obj instanceof ChatThread)
		{
			String S = (String) Msg;
			if (S.equalsIgnoreCase("OK"))
			{
				JLabel4.setText("You are connected to the AOL network.");
				JTextArea1.setVisible(true);
				JTextField3.setVisible(true);
				JButton2.setVisible(true);
				JButton3.setVisible(true);
			}

			if (S.equalsIgnoreCase("Error"))
			{
				JLabel4.setText("You are not connected to the AOL network.");
				JTextArea1.setVisible(false);
				JTextField3.setVisible(false);
				JButton2.setVisible(false);
				JButton3.setVisible(false);
				// Besides hiding the controls, a failed login opens a separate warning window.
				Warning W = new Warning();
				W.setLabel("Fail to login to the AOL network !");
				W.setVisible(true);
			}
		}
	}
}
