/*
 * Base for the archive builders: the constructor keeps the options, registers every listener the
 * options enumerate with a shared EventBroadcaster and caches the verbose flag. Subclasses
 * implement create and cancel, and call the fire methods to send an ArchiverEvent carrying an
 * entry name to all registered listeners.
 */
package com.lanretro.itools.tools.archive;

import com.lanretro.itools.beans.EventBroadcaster;

import java.util.Enumeration;

/**
 * Base Classes for the archiver implementation.
 *
 */
public abstract class TypeArchiver {
  protected final boolean verbose;

  protected Options options;
  protected EventBroadcaster eventBroadcaster = new EventBroadcaster();

  protected TypeArchiver(Options options) {
    this.options = options;

    // Listeners supplied in the options are registered here, before any create call, so they
    // receive events from the first entry onwards; others can be added later through
    // addArchiverListener.
    Enumeration listeners = options.getListeners();
    while (listeners.hasMoreElements()) {
      addArchiverListener((ArchiverListener) listeners.nextElement());
    }

    verbose = this.options.isVerbose();
  }

  public synchronized void addArchiverListener(ArchiverListener l) {
    eventBroadcaster.addListener(l, true);
  }

  public synchronized void removeArchiverListener(ArchiverListener l, boolean wantGUI) {
    eventBroadcaster.removeListener(l, false);
  }

  /**
   * Fire the "startEntryAdd" event.
   */
  protected void fireStartEntryAdd(String entry) {
    eventBroadcaster.fireEvent(new ArchiverEvent(this, entry), "startEntryAdd");
  }

  /**
   * Fire the "archiveCreated" event.
   */
  protected void fireFinishEntryAdd(String entry) {
    eventBroadcaster.fireEvent(new ArchiverEvent(this, entry), "archiveCreated");
  }

  /**
   * The buffer collects error text; a false return means the archive was not produced.
   */
  public abstract boolean create(StringBuffer buffer);

  public abstract void cancel();
}
