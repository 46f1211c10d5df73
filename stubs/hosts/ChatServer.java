/*
 * Stand-in for the instant-message network that com.pelnotec.healthengage.aim.ChatThread signs on
 * to (AIM, which is gone). A small server on this machine speaking ChatThread's line protocol
 * (tab-separated, UTF-8):
 *   client: SIGNON name password | IM to text | SIGNOFF
 *   server: SIGNON OK | IM from text | ERROR code text
 * The first sign-on of a screen name registers it with its password for as long as the server
 * runs; a later sign-on with another password, or of a name already on, is refused and closed.
 * An IM goes to the named user if signed on, else the sender gets an ERROR.
 *
 * usage: java -cp target/classes hosts.ChatServer [port]   (default 5190)
 */
package hosts;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class ChatServer {
	private final Map<String, String> accounts = new HashMap<>();
	private final Map<String, PrintWriter> online = new HashMap<>();
	private ServerSocket server;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 5190;
		new ChatServer().start(port);
		System.out.println("chat server stand-in on localhost:" + port);
	}

	public void start(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread(() -> {
			try {
				while (true) {
					Socket s = server.accept();
					new Thread(() -> serve(s)).start();
				}
			} catch (IOException e) {
				// closed by stop
			}
		});
		t.start();
	}

	public void stop() throws IOException {
		server.close();
	}

	private void serve(Socket s) {
		String name = null;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
			PrintWriter out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), "UTF-8"), true);
			String line;
			while ((line = in.readLine()) != null) {
				String[] part = line.split("\t", 3);
				if (name == null) {
					if (part.length != 3 || !part[0].equals("SIGNON") || part[1].length() == 0) {
						out.println("ERROR\t1\tsign on first, with a screen name");
						break;
					}
					String refused = signOn(part[1], part[2], out);
					if (refused != null) {
						out.println("ERROR\t2\t" + refused);
						break;
					}
					name = part[1];
					out.println("SIGNON\tOK");
				} else if (part[0].equals("IM") && part.length == 3) {
					PrintWriter to;
					synchronized (this) {
						to = online.get(part[1]);
					}
					if (to == null)
						out.println("ERROR\t4\t" + part[1] + " is not signed on");
					else
						to.println("IM\t" + name + "\t" + part[2]);
				} else if (part[0].equals("SIGNOFF"))
					break;
				else
					out.println("ERROR\t9\tunknown command");
			}
		} catch (IOException e) {
			// the client went away
		} finally {
			if (name != null)
				synchronized (this) {
					online.remove(name);
				}
			try {
				s.close();
			} catch (IOException e) {
			}
		}
	}

	private synchronized String signOn(String name, String password, PrintWriter out) {
		if (online.containsKey(name))
			return name + " is signed on already";
		String known = accounts.putIfAbsent(name, password);
		if (known != null && !known.equals(password))
			return "wrong password for " + name;
		online.put(name, out);
		return null;
	}
}
