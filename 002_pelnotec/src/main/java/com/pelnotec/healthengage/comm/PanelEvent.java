package com.pelnotec.healthengage.comm;

/**
 * Callback between a panel and the window that holds it: a panel calls Proceed to go on to its
 * next step and Back to return, passing itself as source and an optional message.
 */
public interface PanelEvent
{
	public void Proceed(Object source, Object message);

	public void Back(Object source, Object message);
}
