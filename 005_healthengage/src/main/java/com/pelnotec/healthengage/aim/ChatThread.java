package com.pelnotec.healthengage.aim;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Signs on to the chat server named in aim/chat.properties (host, port) with the screen name and
 * password that the caller's edition keeps in its SessionStore (AIM_ID, AIM_Password, set by
 * Chat01 just before it starts this thread), then reads the server's lines until logout. The
 * caller hears "OK" or "Error" through Back.
 * Lines are tab-separated: to the server SIGNON name password, IM to text, SIGNOFF; from it
 * SIGNON OK, IM from text (to im), ERROR code text (to error), anything else to unknown.
 * im(name, null), as Chat01's OK button calls it, opens the conversation window with that name;
 * an incoming message opens it too. A window's Send goes to the server.
 */
public class ChatThread extends Thread implements Chatable {
	private PanelEvent pe;
	private String user;
	private String password;
	private String host;
	private int port;
	private Socket socket;
	private PrintWriter out;
	boolean signedOn;
	// open conversations by screen name
	Hashtable windows = new Hashtable();

	public ChatThread(PanelEvent evt) throws Exception {
		pe = evt;
		// SessionStore is found by reflection in the package of the event's class, so each edition
		// keeps its own; AIM_ID and AIM_Password must be public static String fields, read with no
		// instance.
		Class store = Class.forName(evt.getClass().getPackage().getName() + ".SessionStore");
		user = (String) store.getField("AIM_ID").get(null);
		password = (String) store.getField("AIM_Password").get(null);
		ResourceBundle resource = ResourceBundle.getBundle("com.pelnotec.healthengage.aim.chat");
		host = resource.getString("host");
		// A missing key or a non-numeric port fails here, so the thread is never built.
		port = Integer.parseInt(resource.getString("port"));
	}

	public void run() {
		try {
			socket = new Socket(host, port);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			// Autoflush makes every println go out at once; SIGNON, IM and SIGNOFF each depend on
			// that.
			out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"), true);
			out.println("SIGNON\t" + user + "\t" + password);
			String line;
			while ((line = in.readLine()) != null) {
				// The limit of 3 keeps any further tabs inside the message text instead of
				// splitting it again.
				String[] part = line.split("\t", 3);
				// Only the exact line counts as a sign-on; a SIGNON line with more fields falls
				// through to unknown.
				if (line.equals("SIGNON\tOK")) {
					signedOn = true;
					back("OK");
				} else if (part[0].equals("IM") && part.length == 3)
					im(part[1], part[2]);
				else if (part[0].equals("ERROR") && part.length == 3)
					error(part[1], part[2]);
				else
					unknown(line);
			}
		} catch (IOException e) {
			// logout closes the socket under the reader
			if (!signedOn)
				error("0", e.toString());
		}
		// Cleared however the loop ends, so a later error goes back to the caller as "Error".
		signedOn = false;
	}

	public void logout() {
		// SIGNOFF is written before the socket closes so that it still reaches the server.
		if (out != null)
			out.println("SIGNOFF");
		try {
			if (socket != null)
				socket.close();
		} catch (IOException e) {
		}
		for (java.util.Enumeration e = windows.elements(); e.hasMoreElements();)
			((ChatWindow) e.nextElement()).dispose();
		windows.clear();
	}

	void send(String to, String message) {
		// Newline ends a protocol line and tab splits its fields, so both become spaces: "a\tb\nc"
		// is sent as "a b c".
		out.println("IM\t" + to + "\t" + message.replace('\n', ' ').replace('\t', ' '));
	}

	public void im(final String source, final String message) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Runs on the event thread; windows are keyed by the exact screen name, so two
				// spellings of one name get two windows.
				ChatWindow w = (ChatWindow) windows.get(source);
				if (w == null) {
					w = new ChatWindow(source);
					windows.put(source, w);
				}
				// A null message only opens or raises the window, as Chat01's call does.
				if (message != null)
					w.log.append(source + ": " + message + "\n");
				w.setVisible(true);
			}
		});
	}

	public void error(String error, final String errorDescription) {
		System.out.println("ChatThread error " + error + ": " + errorDescription);
		// Before sign-on every error is the answer to the sign-on attempt, so the caller gets
		// "Error" and no dialog is shown.
		if (!signedOn) {
			back("Error");
			return;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Warning W = new Warning();
				W.setLabel(errorDescription);
				W.setVisible(true);
			}
		});
	}

	public void unknown(String unknownCommand) {
		System.out.println("ChatThread unknown: " + unknownCommand);
	}

	private void back(final String status) {
		// The reader thread calls this, so Back is handed to the event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				pe.Back(ChatThread.this, status);
			}
		});
	}

	/** One conversation: what was said, and a line to send. */
	class ChatWindow extends JFrame implements ActionListener {
		String with;
		JTextArea log = new JTextArea();
		JTextField text = new JTextField();
		JButton sendButton = new JButton("Send");

		ChatWindow(String with) {
			super("Chat with " + with);
			this.with = with;
			log.setEditable(false);
			log.setLineWrap(true);
			log.setWrapStyleWord(true);
			JPanel line = new JPanel(new BorderLayout());
			line.add(text, BorderLayout.CENTER);
			line.add(sendButton, BorderLayout.EAST);
			getContentPane().add(new JScrollPane(log), BorderLayout.CENTER);
			getContentPane().add(line, BorderLayout.SOUTH);
			text.addActionListener(this);
			sendButton.addActionListener(this);
			setSize(400, 300);
		}

		public void actionPerformed(ActionEvent event) {
			// Only an empty field is skipped; a line of spaces is still sent.
			if (text.getText().length() == 0)
				return;
			send(with, text.getText());
			// The log shows the text as typed, while the server got it with tabs and newlines
			// turned into spaces.
			log.append(user + ": " + text.getText() + "\n");
			text.setText("");
		}
	}
}
