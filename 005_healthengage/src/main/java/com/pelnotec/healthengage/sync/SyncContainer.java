package com.pelnotec.healthengage.sync;

/**
 * What SyncClient posts to the sync server: the user's name and password, the action
 * (0 create user, 1 sync, 2 delete user, 3 login), the server's mark of the client's last sync
 * and the items. The server answers a sync with the same container, its items being what the
 * client must keep and last the new mark.
 */
public class SyncContainer {
	private String user;
	private String pass;
	private int action;
	private long last;
	private SyncItem[] items;

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPass() {
		return pass;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public long getLast() {
		return last;
	}

	public void setLast(long last) {
		this.last = last;
	}

	public SyncItem[] getItems() {
		return items;
	}

	public void setItems(SyncItem[] items) {
		this.items = items;
	}
}
