/*
 * Stand-in for the web sync server that com.pelnotec.healthengage.sync.SyncClient posts to (the
 * product's online service, which can't be had). A small HTTP server on this machine: it takes the
 * gzip XMLEncoder SyncContainer of each request and keeps users and their items for real, in a
 * data folder: one file per user, written after each change.
 *   action 0 create user  -> Boolean: true when made, false when the name is taken
 *   action 3 login        -> Integer: 0 OK, 1 unknown name, 2 wrong password
 *   action 2 delete user  -> Integer: as login; on 0 the user and the items are gone
 *   action 1 sync         -> the container: the items the client must keep and its new mark
 * A sync stores each sent item that is new or has a later update time than the stored one, and
 * answers with the stored version of every sent item plus each item stored since the client's last
 * sync (the mark is a per-user change counter), so a second client gets what the first sent.
 * Refused credentials leave the items out (null).
 * Requests are read as plain XML (DOM), not run through XMLDecoder.
 *
 * usage: java -cp target/classes hosts.SyncServer [port [dataFolder]]   (defaults 8990, sync-data)
 */
package hosts;

import com.pelnotec.healthengage.sync.SyncContainer;
import com.pelnotec.healthengage.sync.SyncItem;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.beans.XMLEncoder;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SyncServer {
	private final File dir;
	private HttpServer http;

	public SyncServer(File dir) {
		this.dir = dir;
		dir.mkdirs();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8990;
		File dir = new File(args.length > 1 ? args[1] : "sync-data");
		new SyncServer(dir).start(port);
		System.out.println("sync server stand-in on http://localhost:" + port + "/sync, data in " + dir.getAbsolutePath());
	}

	public void start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/sync", this::handle);
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		Object reply;
		try {
			reply = answer(read(new GZIPInputStream(ex.getRequestBody())));
		} catch (Exception e) {
			e.printStackTrace();
			ex.sendResponseHeaders(400, -1);
			ex.close();
			return;
		}
		ex.sendResponseHeaders(200, 0);
		XMLEncoder enc = new XMLEncoder(new GZIPOutputStream(ex.getResponseBody()));
		enc.writeObject(reply);
		enc.close();
		ex.close();
	}

	synchronized Object answer(SyncContainer c) throws IOException {
		File f = userFile(c.getUser());
		if (c.getAction() == 0) {
			if (f.exists())
				return Boolean.FALSE;
			save(f, hash(c.getPass()), 0, new LinkedHashMap<>());
			return Boolean.TRUE;
		}
		int code;
		String[] pass = new String[1];
		long[] rev = new long[1];
		Map<String, Object[]> items = new LinkedHashMap<>();
		if (!f.exists())
			code = 1;
		else {
			load(f, pass, rev, items);
			code = pass[0].equals(hash(c.getPass())) ? 0 : 2;
		}
		if (c.getAction() == 3)
			return code;
		if (c.getAction() == 2) {
			if (code == 0)
				f.delete();
			return code;
		}
		// action 1: sync
		if (code != 0) {
			c.setItems(null);
			return c;
		}
		List<SyncItem> out = new ArrayList<>();
		Set<String> sent = new HashSet<>();
		boolean changed = false;
		if (c.getItems() != null) {
			for (SyncItem it : c.getItems()) {
				String key = it.getGrp() + "\u0000" + it.getId();
				Object[] stored = items.get(key);
				if (stored == null || it.getUpdate() > ((SyncItem) stored[0]).getUpdate()) {
					stored = new Object[] { it, ++rev[0] };
					items.put(key, stored);
					changed = true;
				}
				if (sent.add(key)) {
					out.add((SyncItem) stored[0]);
				}
			}
		}
		for (Map.Entry<String, Object[]> e : items.entrySet())
			if ((Long) e.getValue()[1] > c.getLast() && !sent.contains(e.getKey()))
				out.add((SyncItem) e.getValue()[0]);
		if (changed)
			save(f, pass[0], rev[0], items);
		c.setItems(out.toArray(new SyncItem[0]));
		c.setLast(rev[0]);
		return c;
	}

	private File userFile(String user) throws IOException {
		return new File(dir, hash(user).substring(0, 32) + ".user");
	}

	private static String hash(String s) throws IOException {
		try {
			byte[] d = MessageDigest.getInstance("SHA-256").digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d)
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	// user file: password hash, change counter, then per item: grp, id, update, content, change mark
	private static void save(File f, String pass, long rev, Map<String, Object[]> items) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(f))) {
			out.writeUTF(pass);
			out.writeLong(rev);
			out.writeInt(items.size());
			for (Object[] e : items.values()) {
				SyncItem it = (SyncItem) e[0];
				writeText(out, it.getGrp());
				out.writeLong(it.getId());
				out.writeLong(it.getUpdate());
				writeText(out, it.getContent());
				out.writeLong((Long) e[1]);
			}
		}
	}

	private static void load(File f, String[] pass, long[] rev, Map<String, Object[]> items) throws IOException {
		try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
			pass[0] = in.readUTF();
			rev[0] = in.readLong();
			for (int n = in.readInt(); n > 0; n--) {
				SyncItem it = new SyncItem();
				it.setGrp(readText(in));
				it.setId(in.readLong());
				it.setUpdate(in.readLong());
				it.setContent(readText(in));
				items.put(it.getGrp() + "\u0000" + it.getId(), new Object[] { it, in.readLong() });
			}
		}
	}

	private static void writeText(DataOutputStream out, String s) throws IOException {
		out.writeBoolean(s != null);
		if (s != null) {
			byte[] b = s.getBytes(StandardCharsets.UTF_8);
			out.writeInt(b.length);
			out.write(b);
		}
	}

	private static String readText(DataInputStream in) throws IOException {
		if (!in.readBoolean())
			return null;
		byte[] b = new byte[in.readInt()];
		in.readFully(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	// Reads the XMLEncoder form of a SyncContainer: <object class="...SyncContainer"> holding
	// <void property="..."> values, the items as an <array> of <object class="...SyncItem">.
	static SyncContainer read(java.io.InputStream in) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Element root = dbf.newDocumentBuilder().parse(in).getDocumentElement();
		Element obj = first(root, "object");
		if (obj == null || !SyncContainer.class.getName().equals(obj.getAttribute("class")))
			throw new IOException("not a SyncContainer");
		SyncContainer c = new SyncContainer();
		for (Element p : children(obj, "void")) {
			String name = p.getAttribute("property");
			Element v = firstElement(p);
			if (name.equals("user"))
				c.setUser(text(v));
			else if (name.equals("pass"))
				c.setPass(text(v));
			else if (name.equals("action"))
				c.setAction(Integer.parseInt(text(v)));
			else if (name.equals("last"))
				c.setLast(Long.parseLong(text(v)));
			else if (name.equals("items") && v != null && v.getTagName().equals("array")) {
				SyncItem[] items = new SyncItem[Integer.parseInt(v.getAttribute("length"))];
				for (int i = 0; i < items.length; i++)
					items[i] = new SyncItem();
				for (Element slot : children(v, "void"))
					readItem(first(slot, "object"), items[Integer.parseInt(slot.getAttribute("index"))]);
				c.setItems(items);
			}
		}
		return c;
	}

	private static void readItem(Element obj, SyncItem it) {
		for (Element p : children(obj, "void")) {
			String name = p.getAttribute("property");
			Element v = firstElement(p);
			if (name.equals("grp"))
				it.setGrp(text(v));
			else if (name.equals("id"))
				it.setId(Long.parseLong(text(v)));
			else if (name.equals("update"))
				it.setUpdate(Long.parseLong(text(v)));
			else if (name.equals("content"))
				it.setContent(text(v));
		}
	}

	// the text of a value element; XMLEncoder writes control characters as <char code="#n"/>
	private static String text(Element v) {
		if (v == null || v.getTagName().equals("null"))
			return null;
		StringBuilder sb = new StringBuilder();
		for (Node n = v.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE)
				sb.append(n.getNodeValue());
			else if (n instanceof Element && ((Element) n).getTagName().equals("char"))
				sb.append((char) Integer.parseInt(((Element) n).getAttribute("code").substring(1), 16));
		}
		return sb.toString();
	}

	private static List<Element> children(Element e, String tag) {
		List<Element> l = new ArrayList<>();
		if (e != null)
			for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
				if (n instanceof Element && ((Element) n).getTagName().equals(tag))
					l.add((Element) n);
		return l;
	}

	private static Element first(Element e, String tag) {
		List<Element> l = children(e, tag);
		return l.isEmpty() ? null : l.get(0);
	}

	private static Element firstElement(Element e) {
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				return (Element) n;
		return null;
	}
}
