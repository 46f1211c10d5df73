/*
 * A Swing chat window that exchanges text with a socket server. ConnectToServer opens the socket
 * and its data streams, then starts a listener thread that runs run() on this same object. The
 * send button wraps the typed text in HTML and writes it as "userId@message" with writeUTF.
 * Incoming messages are split at the first "@", and those from other users are shown. Every shown
 * message is added to the shared listing string, from which the whole log pane is rebuilt.
 */
package com.pelnotec.healthengage.chat;

import com.pelnotec.healthengage.diet.UserInfoControl;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

import org.apache.log4j.Logger;

public class ChatWindowJava extends JFrame implements Runnable
{
	
	// Initializing the logger
	private static Logger logger = Logger.getLogger(ChatWindowJava.class);
	
	//Constructor
	public ChatWindowJava()
	{
		//{{INIT_CONTROLS
		setTitle("HealthEngage Chat");
		setResizable(false);
		// With a null layout, each component below is placed by its own setBounds in absolute
		// pixels.
		getContentPane().setLayout(null);
		getContentPane().setBackground(new Color(1,146,78));
		// This is the client-area size; addNotify later adds the frame insets to it.
		setSize(475,352);
		setVisible(false);
		send.setText("Send");
		send.setActionCommand("Send");
		getContentPane().add(send);
		send.setFont(new Font("SansSerif", Font.BOLD, 11));
		send.setBounds(384,319,81,20);
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		getContentPane().add(JScrollPane1);
		JScrollPane1.setBounds(10,10,455,270);
		log.setContentType("text/html");
		// A blank HTML document that addMessage replaces in full on the first message.
		log.setText("<html>\r\n  <head>\r\n  </head>\r\n  \r\n\r\n  <body>\r\n    <p>\r\n      \r\n    </p>\r\n  </body>\r\n</html>\r\n");
		log.setEditable(false);
		JScrollPane1.getViewport().add(log);
		log.setFont(new Font("SansSerif", Font.PLAIN, 12));
		log.setBounds(0,0,435,266);
		JScrollPane2.setAutoscrolls(true);
		JScrollPane2.setOpaque(true);
		getContentPane().add(JScrollPane2);
		JScrollPane2.setBounds(10,290,360,49);
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JScrollPane2.getViewport().add(JTextArea1);
		JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea1.setBounds(0,0,356,45);
		//}}

		//{{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		send.addActionListener(lSymAction);
		SymWindow aSymWindow = new SymWindow();
		this.addWindowListener(aSymWindow);
		//}}
		//Setting the title bar icon.
		setIconImage(HelpTool.loadImage("Images/HE-APP.gif", this,true));
		//Restricting from resizing of window.
		this.setResizable(false);
		//Setting the position to the center of the screen.
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window using the size before insets are added; for example, a 1280x800
		// screen gives (402, 224).
		this.setLocation((screenDim.width - this.getSize().width)/2,
						 (screenDim.height - this.getSize().height)/2);
	}
	
	/**
	 * Makes addNotify add the insets only once, even if addNotify runs again.
	 */
	boolean frameSizeAdjusted = false;
	
	/**
	 * Variable Declaration Section	
	 * */
	private Socket socket;
	private DataOutputStream dout;
	private DataInputStream din;
	public String with;
	/**
	 * Accumulated HTML for every message shown so far, each ending in "<br>"; it only grows for
	 * the life of the window.
	 */
	protected String listing = "";
	//{{DECLARE_CONTROLS
	JButton send = new JButton();
	JScrollPane JScrollPane1 = new JScrollPane();
	JEditorPane log = new JEditorPane();
	JScrollPane JScrollPane2 = new JScrollPane();
	JTextArea JTextArea1 = new JTextArea();
	//}}
	
	/**
	 * ConnectToServer
	 * Connects to the Server using hostname and port.
	 * @param hostname
	 * @param port
	 */
	public boolean ConnectToServer(String hostname, int port)
	{
		// If the connection fails, a warning is shown, the window is disposed and false is
		// returned.
		boolean result = true;
		try
		{
			socket=new Socket(hostname,port);
			logger.debug("connected to "+socket);
			din=new DataInputStream(socket.getInputStream());
			dout=new DataOutputStream(socket.getOutputStream());
			
			// The listener reads din until an IOException, which includes the socket being closed
			// on window closing.
			Thread listener=new Thread(this);
			listener.start();
		}
		catch(IOException ie)	
		{
			logger.debug(ie);
			Warning w = new Warning();
			w.setLabel("Chat server is not up. Please try later!");
			w.setVisible(true);
			
			result = false;
			dispose();
		}
		return result;
	}
	
	public void addNotify( )
	{
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();
		 
		// The size is saved first because getInsets is only meaningful once super.addNotify has
		// created the native peer.
		super.addNotify();
		 
		if ( frameSizeAdjusted )
			return;
		frameSizeAdjusted = true;
		 
		// Adjust size of frame according to the insets
		Insets insets = getInsets();
		javax.swing.JMenuBar menuBar = getRootPane( ).getJMenuBar();
		int menuHeight = 0;
		if ( menuBar != null )
			menuHeight = menuBar.getPreferredSize().height;
		// For example, insets of 4 on the left, right and bottom and 23 on top turn 475x352 into
		// 483x379.
		setSize( insets.left + insets.right + d.width, insets.top +	insets.bottom + d.height + menuHeight);
	}
	
	/**
	 * addMessage
	 * appends the given message to the log field which is already available and shows to the user
	 * @param from
	 * @param message
	 */
	public void addMessage(String from, String message)
	{
		// text between the second '>' and the second-to-last '<' is the body content
		int start = message.indexOf('>');
		// For "<html><body>hi</body></html>", the second '>' is at 11, so start is 12. If fewer
		// than two '>' are found, start becomes 0.
		if (start!=-1)
		{
			start=message.indexOf('>', start+1);
		}
		start=start+1;
		
		int end=message.lastIndexOf('<');
		if (end!=-1)
		{
			// In the same example, the last '<' is at 21 and the one before it is at 14, so
			// substring(12, 14) gives "hi".
			end=message.lastIndexOf('<', end-1);
		}
		
		if (end!=-1)
		{
			// from is not escaped, so callers pass ready-made markup for the name; run escapes the
			// id before adding its markup.
			listing=listing + from +":" +escapeHtml(message.substring(start, end))+"<br>";
		}
		else
		{
			// With fewer than two '<', the whole escaped message is used as the body.
			listing=listing + from +":" +escapeHtml(message)+"<br>";
		}
		// The pane's text is replaced by the whole listing each time, not appended to.
		log.setText("<html><body>"+listing+"</body></html>");
	}
	
	/**
	 * Replaces the five HTML-special characters with entities; for example, "a<b" becomes
	 * "a&lt;b".
	 */
	private static String escapeHtml(String text)
	{
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * processMessage
	 * sends the message to the server.
	 * @param message
	 * @return false when the message could not be written
	 */
	private boolean processMessage(String message)
	{
		try
		{
			logger.debug("\n\nsending message to Chat server: "+message);
			// run splits on the first "@", so a user id must not contain "@" or the id and body
			// will be split wrongly.
			dout.writeUTF(UserInfoControl.CurrentUser.getUserID()+"@"+message);
			logger.debug("\n\n\nend of processMessage(message).....\n\n\n");
		}
		catch(IOException ie)
		{
			logger.debug(ie);
			Warning w = new Warning();
			w.setLabel("Message could not be sent. Please try later!");
			w.setVisible(true);
			return false;
		}
		return true;
	}
	
	
	/**
	 * run
	 * receives the messages from the server.
	 */
	public void run()
	{
		while(true)
		{
			try
			{
				String message = din.readUTF();
				int separator=message.indexOf("@");
				String id=message.substring(0,separator);
				// For example, "u1@<html>…" gives the id "u1" and keeps any later "@" inside msg.
				String  msg=message.substring(separator+1);
				logger.debug("id = " +id);
				logger.debug("msg = " +msg);
				
				// own messages are already shown when sent
				if (!id.equals(UserInfoControl.CurrentUser.getUserID()))
				{
					addMessage("<b><font color=\"blue\">"+escapeHtml(id)+"</font></b>", msg);
				}
			}
			catch(IOException ie)
			{
				logger.debug(ie);
				break;
			}
		}
	}
	
	class SymWindow extends java.awt.event.WindowAdapter
	{
		public void windowClosing(java.awt.event.WindowEvent event)
		{
			Object object = event.getSource();
			// Only closing events from this frame itself are acted on.
			if (object == ChatWindowJava.this)
				ChatWindowJava_windowClosing(event);
		}
	}
	
	void ChatWindowJava_windowClosing(java.awt.event.WindowEvent event)
	{
		try
		{
			// socket is null if ConnectToServer never succeeded. Closing it makes the blocked
			// readUTF in run throw, which stops the listener.
			if (socket != null)
				socket.close();
		}
		catch(IOException ie)
		{
			logger.debug(ie);
		}
		dispose();
	}
	
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == send)
				send_actionPerformed(event);
		}
	}
	
	void send_actionPerformed(java.awt.event.ActionEvent event)
	{
		// The wrapper lets addMessage strip back to the typed text, which addMessage then escapes.
		String msg = "<html><body>"+JTextArea1.getText()+"</body></html>";
		logger.debug("<<<<<<<<<<<<<<<<<<processMessage(message)>>>>>>>>>>>>>>");
		if (!processMessage(msg))
		{
			// When the write fails, nothing is shown locally and the typed text stays in the area.
			return;
		}
		String me=UserInfoControl.CurrentUser.getUserID();
		// Shown locally before any reply arrives, once processMessage has written it.
		addMessage("<b><font color=\"red\">"+me+"</font></b>", msg);
		// The input is cleared only after a successful send and local display.
		JTextArea1.setText("");
	}
}
