/*
 * Set a module type, then load or store data for a user's last name.
 */
package com.pelnotec.healthengage.healthrecord;

public interface IControls {

	public void init(int moduleType);

	public void loadCurrentUserData(String lastName) throws Exception;

	public void storeCurrentUserData(String lastName) throws Exception;

}
