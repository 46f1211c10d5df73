package com.pelnotec.healthengage.sync;

import static org.junit.Assert.*;

import hosts.SyncServer;

import java.net.URL;
import java.nio.file.Files;
import java.util.ResourceBundle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Two clients of one user sync through the sync server stand-in at client.properties' url. */
public class SyncClientServerTest {
	static SyncServer server;

	@BeforeClass
	public static void start() throws Exception {
		// The server listens on the port of the url the client reads from its client bundle, so
		// both ends agree on a single setting.
		URL url = new URL(ResourceBundle.getBundle("com.pelnotec.healthengage.sync.client").getString("url"));
		// A new temp data folder each run, so "ann" does not exist yet and the first create()
		// succeeds.
		server = new SyncServer(Files.createTempDirectory("sync").toFile());
		server.start(url.getPort());
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	static SyncItem item(long id, long update, String content) {
		SyncItem i = new SyncItem();
		i.setGrp("depression/Notes.fl");
		i.setId(id);
		i.setUpdate(update);
		i.setContent(content);
		return i;
	}

	@Test
	public void twoClientsSyncAndWrongPasswordIsRefused() throws Exception {
		SyncClient a = new SyncClient("ann", "secret");
		assertTrue(a.create());
		// Creating a name that is taken fails, whatever the password.
		assertFalse(new SyncClient("ann", "other").create());
		SyncClient intruder = new SyncClient("ann", "wrong");
		// Login codes as the test expects them: 0 OK, 1 unknown name, 2 wrong password.
		assertEquals(2, intruder.login());
		// A sync with refused credentials gives back no items (null).
		assertNull(intruder.sync(new SyncItem[] { item(9, 1, "x") }));
		assertEquals(1, new SyncClient("bob", "secret").login());
		assertEquals(0, a.login());

		assertEquals("a1", a.sync(new SyncItem[] { item(1, 10, "a1") })[0].getContent());
		// a second client of the same user gets what the first sent
		SyncClient b = new SyncClient("ann", "secret");
		SyncItem[] got = b.sync(new SyncItem[0]);
		assertEquals(1, got.length);
		assertEquals("a1", got[0].getContent());
		// b changes it and adds one; a, still holding its older copy, gets both of b's
		b.sync(new SyncItem[] { item(1, 20, "b1"), item(2, 20, "b2") });
		// a still sends its old copy with update 10. The stored update 20 is later, so b1 comes
		// back in its place.
		got = a.sync(new SyncItem[] { item(1, 10, "a1") });
		assertEquals(2, got.length);
		assertEquals("b1", got[0].getContent());
		assertEquals("b2", got[1].getContent());
		// nothing new since a's last sync: only what a sends comes back
		assertEquals(1, a.sync(new SyncItem[] { item(2, 20, "b2") }).length);

		assertEquals(0, a.delete());
		// After a deleted the user, b's login finds the name unknown.
		assertEquals(1, b.login());
	}
}
