/*
 * Keeps two listener lists and delivers an event to each listener by reflection, through a public
 * one-argument method of the given name. fireEvent copies both lists under the same lock that add
 * and remove use. Listeners added or removed during delivery therefore do not affect the current
 * round. Direct listeners are then called in the calling thread, and one task per GUI listener is
 * queued on the event dispatch thread.
 */
package com.lanretro.itools.beans;

import java.awt.EventQueue;
import java.lang.reflect.Method;
import java.util.EventObject;
import java.util.Vector;

/**
 * Delivers an event to each listener by calling its method of the given name. A listener added
 * for the GUI gets its calls on the event dispatch thread, the others at once.
 */
public class EventBroadcaster {
    protected Vector listeners = new Vector();
    protected Vector guiListeners = new Vector();

    public synchronized void addListener(Object listener, boolean wantGUI) {
        Vector v = wantGUI ? guiListeners : listeners;
        // A listener already in this list is not added twice, so it gets one call per event. The
        // same listener can still sit in both lists.
        if (!v.contains(listener)) {
            v.addElement(listener);
        }
    }

    /**
     * Removes the listener however it was added.
     */
    public synchronized void removeListener(Object listener, boolean wantGUI) {
        listeners.removeElement(listener);
        guiListeners.removeElement(listener);
    }

    public void fireEvent(final EventObject event, final String methodName) {
        Object[] direct;
        Object[] gui;
        synchronized (this) {
            direct = listeners.toArray();
            gui = guiListeners.toArray();
        }
        for (int i = 0; i < direct.length; i++) {
            call(direct[i], event, methodName);
        }
        for (int i = 0; i < gui.length; i++) {
            final Object listener = gui[i];
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    call(listener, event, methodName);
                }
            });
        }
    }

    /**
     * Only the first matching method found is invoked, and a listener with no match is skipped
     * without notice. A failure is wrapped in a RuntimeException; for a direct listener this
     * reaches fireEvent's caller and stops the remaining deliveries.
     */
    protected static void call(Object listener, EventObject event, String methodName) {
        Method[] methods = listener.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Class[] params = methods[i].getParameterTypes();
            if (methods[i].getName().equals(methodName) && params.length == 1
                    && params[0].isInstance(event)) {
                try {
                    methods[i].invoke(listener, new Object[] {event});
                } catch (Exception e) {
                    throw new RuntimeException(methodName + " failed", e);
                }
                return;
            }
        }
    }
}
