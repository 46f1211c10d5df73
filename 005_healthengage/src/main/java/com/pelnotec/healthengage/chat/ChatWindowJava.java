/*
 * Runs a Swing chat window that talks to a chat server over a TCP socket and shows the
 * conversation as an HTML log. ConnectToServer has to be called first: it opens the socket and
 * both data streams, then starts a background thread running run(), which reads incoming messages
 * until the stream fails. The Send button goes through SymAction to send_actionPerformed, which
 * writes a "userID@html" UTF string with processMessage and shows it locally only if the write
 * succeeded. Incoming and outgoing messages both pass through addMessage, which appends to the
 * shared listing string and rewrites the editor pane. Closing the window closes the socket.
 */
package com.pelnotec.healthengage.chat;

import com.pelnotec.healthengage.depression.UserInfoControl;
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

public class ChatWindowJava extends JFrame implements Runnable {
	private Socket socket;
	private DataOutputStream dout;
	private DataInputStream din;
	/**
	 * Set by processMessage on each call and read right afterwards by send_actionPerformed to
	 * decide whether to echo the message and clear the input.
	 */
	private boolean sendFailed;
	public String with; //user

	 //Used by addNotify
	 boolean frameSizeAdjusted = false;
	 
	 //Construct the frame
	 public ChatWindowJava() {
	 	 super();
	     setTitle("HealthEngage Chat");
	     setResizable(false);
	 	 // With a null layout, every component is placed only by its setBounds call.
	 	 getContentPane().setLayout(null);
		 getContentPane().setBackground(new Color(1, 146, 78));
		
		// This size is the content area: addNotify later grows the frame by the insets and menu
		// bar height.
		setSize(475,352);
		setVisible(false);
		
		send.setText("Send");
		send.setActionCommand("Send");
		getContentPane().add(send);
		
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		getContentPane().add(JScrollPane1);
		JScrollPane1.setBounds(10,10,455,270);
		
		log.setContentType("text/html");
		// Placeholder document; the first addMessage call replaces it completely.
		log.setText("<html>\r\n  <head>\r\n  </head>\r\n  \r\n\r\n  <body>\r\n    <p>\r\n      \r\n    </p>\r\n  </body>\r\n</html>\r\n");
		log.setEditable(false);
		JScrollPane1.getViewport().add(log);
		log.setFont(new Font("SansSerif", Font.PLAIN, 12));
		log.setBounds(0,0,435,266);

		send.setFont(new Font("SansSerif", Font.BOLD, 11));
		send.setBounds(384,319,81,20);
		
		JScrollPane2.setAutoscrolls(true);
		JScrollPane2.setOpaque(true);
		getContentPane().add(JScrollPane2);
		JScrollPane2.setBounds(10,290,360,49);
		
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JScrollPane2.getViewport().add(JTextArea1);
		JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea1.setBounds(0,0,356,45);
	
		//Register event listners
		 SymAction lSymAction = new SymAction();
		 send.addActionListener(lSymAction);
		 SymWindow aSymWindow = new SymWindow();
		 addWindowListener(aSymWindow);
		 
		//Set Icon Image
		 setIconImage(HelpTool.loadImage("Images/HE-APP.gif", this, true));
	     setResizable(false);
	     // Centers the frame on screen; for a 1280x1024 screen, x = (1280 - 475) / 2 = 402.
	     Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
          setLocation(
               (screenDim.width - getSize().width) / 2,
               (screenDim.height - getSize().height) / 2);
		
	};
	
	/**
	 * Returns true once the socket and both streams are open. On an IOException it shows a
	 * warning, disposes the window and returns false, so no reader thread is started.
	 */
	public boolean ConnectToServer(String Serverhost, int Serverport){
		boolean connect = true;
		try{
			socket=new Socket(Serverhost, Serverport);
			System.out.println("connected to "+socket);
				
			din=new DataInputStream(socket.getInputStream());
			dout=new DataOutputStream(socket.getOutputStream());
				
			(new Thread(this)).start();	
			
		}
		catch (IOException ie){
			System.out.println(ie);
			Warning w = new Warning();
			w.setLabel("Chat server is not up. Please try later!");
			w.setVisible(true);
			connect = false;
			this.dispose();
		}
		return connect;
	}	

	 //Overridden so we can layout the menu
	 public void addNotify() {
	     // Record the size of the window prior to calling parents addNotify.
	     Dimension d = getSize(); 
	     // The size is captured before super.addNotify because the insets are only known once the
	     // native peer exists.
	     super.addNotify();
	     if (frameSizeAdjusted)
	       return;
	     frameSizeAdjusted = true; 

	     // Adjust size of frame according to the insets and menu bar
	     Insets insets = getInsets();
	     JMenuBar menuBar = getRootPane().getJMenuBar();
	     int menuBarHeight = 0;
	     if (menuBar != null)
	       menuBarHeight = menuBar.getPreferredSize().height;
	     // For example, insets of 4, 4, 30 and 4 turn 475x352 into 483x386 with no menu bar.
	     setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height + menuBarHeight);
	 }

	JButton send=new JButton();
	JScrollPane JScrollPane1=new JScrollPane();
	JEditorPane log=new JEditorPane();
	JScrollPane JScrollPane2=new JScrollPane();
	JTextArea JTextArea1=new JTextArea();
	
	/**
	 * Removes the outer two opening tags and the last two closing tags from message, then escapes
	 * what remains. For "<html><body>hi</body></html>", besti = 12 and bestj = 14, which gives
	 * "hi". If message has fewer than two '<', the whole message is escaped. The sender label in
	 * with is not escaped here, so callers must escape the id inside it.
	 */
	public void addMessage(String with,String message) {
		
	 	int besti = message.indexOf('>');
	    int nextbesti = -1;
	    if (besti != -1){
	    	nextbesti = message.indexOf('>',besti+1);
	    }
	    
	    besti = nextbesti + 1;
	    int bestj = message.lastIndexOf('<');
	    nextbesti = -1;
	    if (bestj != -1){
	    	nextbesti = message.lastIndexOf('<',bestj-1);
	    }
	    bestj = nextbesti;
	    
	    if (bestj != -1){
	    	listing = listing + with + ":" + escapeHtml(message.substring(besti,bestj)) + "<br>";
	    }
	    else{
	    	listing = listing + with + ":" + escapeHtml(message) + "<br>";
	    }
		
	    // The whole log is rebuilt from listing on every call, not appended to the pane.
	    log.setText("<html><body>" + listing + "</body></html>");
	    
	}
	
	/**
	 * Replaces the five HTML-special characters with entities so user text shows literally; for
	 * example, a<b becomes a&lt;b.
	 */
	private static String escapeHtml(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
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
	 * Clears sendFailed, then writes the current user's id, an '@' and the text with writeUTF. A
	 * string longer than 65535 encoded bytes also throws an IOException here and counts as a
	 * failed send.
	 */
	private void processMessage(String TA){
		sendFailed = false;
		try{
			System.out.println("\n\n"+"sending message to Chat server: "+TA);
			dout.writeUTF(UserInfoControl.CurrentUser.getUserID() + "@" + TA);
			
			System.out.println("\n\n\nend of processMessage(message).....\n\n\n");	
		}
		catch (IOException ie){
			System.out.println(ie);
			sendFailed = true;
			Warning w = new Warning();
			w.setLabel("Message could not be sent. Please try later!");
			w.setVisible(true);
		}	
	}
	
	/**
	 * Splits each message at its first '@' into sender id and body. Messages carrying the current
	 * user's id are skipped because send_actionPerformed already showed them. The loop ends only
	 * when readUTF throws, for example after the socket is closed.
	 */
	public void run(){
		String message;
		try{
			while(true){				
				 message=din.readUTF();
				 int i_id = message.indexOf("@");
				 String id = message.substring(0,i_id);
				 String msg = message.substring(i_id + 1);
				 System.out.println("id = "+ id);
				 System.out.println("msg = "+ msg);
				 if(!id.equals(UserInfoControl.CurrentUser.getUserID())){
					 addMessage("<b><font color=\"blue\">" + escapeHtml(id) + "</font></b>",msg);	
				 }
			} // while
		}// try
		catch (IOException ie){
			System.out.println(ie);
		}
	}
	/**
	 * Accumulated HTML of every line shown so far; it grows with each message.
	 */
	protected String listing = "";
	
	class SymAction implements ActionListener {
	    public void actionPerformed(ActionEvent event) {
		   Object object = event.getSource();
		   if (object == send) send_actionPerformed(event);
	      }
	   }

	void send_actionPerformed(ActionEvent event) {	
		// The html/body wrapper is what addMessage strips off again, both here and on the
		// receiving side.
		String message = "<html><body>" + JTextArea1.getText() + "</body></html>";			
		System.out.println("<<<<<<<<<<<<<<<<<<processMessage(message)>>>>>>>>>>>>>>");	
		processMessage(message);
		// On failure the typed text stays in the area so the user can retry.
		if (sendFailed) {
			return;
		}
		String id = UserInfoControl.CurrentUser.getUserID();
		addMessage("<b><font color=\"red\">" + escapeHtml(id) + "</font></b>",message);
		JTextArea1.setText("");		
		
	}
	
	class SymWindow extends WindowAdapter {
	    public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == ChatWindowJava.this) ChatWindowJava_windowClosing(event);
		   }
	   }
	
	void ChatWindowJava_windowClosing(WindowEvent event) {
		try {
			// socket stays null if ConnectToServer never succeeded. Closing it makes the reader
			// thread's readUTF fail, which ends run().
			if (socket != null) socket.close();
		}
		catch (IOException ie){
			System.out.println(ie);
		}
		dispose();
	}
}
