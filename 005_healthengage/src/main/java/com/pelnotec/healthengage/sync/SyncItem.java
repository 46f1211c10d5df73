package com.pelnotec.healthengage.sync;

/**
 * One record travelling between client and sync server: its group label, its id within the
 * group, its last-update time and its content. A bean, so XMLEncoder carries it.
 */
public class SyncItem {
	private String grp;
	private long id;
	private long update;
	private String content;

	public String getGrp() {
		return grp;
	}

	public void setGrp(String grp) {
		this.grp = grp;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getUpdate() {
		return update;
	}

	public void setUpdate(long update) {
		this.update = update;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
