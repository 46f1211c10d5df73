/*
 * Runs a local ChatServer on the port from the chat resource bundle, signs two users on through
 * separate Chat01 panels and ChatThreads, and checks that a message typed in one user's chat
 * window reaches the other user's log. SessionStore.AIM_ID and AIM_Password are shared statics.
 * signOn waits until the Log out button shows before returning, so the second sign-on changes them
 * only after the first one is done.
 */
package com.pelnotec.healthengage.aim;

import static org.junit.Assert.*;

import com.pelnotec.healthengage.depression.Chat01;
import com.pelnotec.healthengage.depression.SessionStore;

import hosts.ChatServer;

import java.awt.Component;
import java.awt.Container;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Chat01 signs two users on through ChatThread to the chat server stand-in; one IM is relayed. */
public class ChatThreadRelayTest {

	/**
	 * Depth-first search for a JButton by its text, returning null when none matches; on a match
	 * inside a child container the recursive call runs twice, once to test and once to return.
	 */
	static JButton button(Container c, String text) {
		for (Component k : c.getComponents()) {
			if (k instanceof JButton && text.equals(((JButton) k).getText()))
				return (JButton) k;
			if (k instanceof Container && button((Container) k, text) != null)
				return button((Container) k, text);
		}
		return null;
	}

	/**
	 * Polls up to 100 times at 50 ms, about five seconds, then asserts, so a condition that never
	 * holds fails the test.
	 */
	static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 100 && !done.call(); i++)
			Thread.sleep(50);
		assertTrue(done.call());
	}

	static ChatThread signOn(String name) throws Exception {
		final Chat01 panel = new Chat01();
		panel.init();
		SessionStore.AIM_ID = name;
		SessionStore.AIM_Password = "pw";
		ChatThread t = new ChatThread(panel);
		t.start();
		// Back("OK") shows the chat controls
		waitFor(() -> button(panel, "Log out").isVisible());
		return t;
	}

	@Test
	public void instantMessageIsRelayed() throws Exception {
		ChatServer server = new ChatServer();
		server.start(Integer.parseInt(ResourceBundle.getBundle("com.pelnotec.healthengage.aim.chat").getString("port")));
		try {
			final ChatThread ann = signOn("ann"), bob = signOn("bob");
			ann.im("bob", null); // Chat01's OK button
			// ChatThread.windows maps a peer's name to its chat window, which appears
			// asynchronously after im().
			waitFor(() -> ann.windows.get("bob") != null);
			final ChatThread.ChatWindow w = (ChatThread.ChatWindow) ann.windows.get("bob");
			SwingUtilities.invokeAndWait(() -> {
				w.text.setText("hello bob");
				w.sendButton.doClick();
			});
			// Bob's window for ann is opened by the incoming message, and its log line is the
			// sender's name, a colon and the text.
			waitFor(() -> bob.windows.get("ann") != null
					&& ((ChatThread.ChatWindow) bob.windows.get("ann")).log.getText().equals("ann: hello bob\n"));
			ann.logout();
			bob.logout();
		} finally {
			server.stop();
		}
	}
}
