/*
 * Declares callbacks for an unknown command, an error with its description, and a message from a
 * source.
 */
package com.pelnotec.healthengage.aim;

public interface Chatable {
	public void unknown(String unknownCommand);
	public void error(String error,String errorDescription);
	public void im(String source,String message); 
}
