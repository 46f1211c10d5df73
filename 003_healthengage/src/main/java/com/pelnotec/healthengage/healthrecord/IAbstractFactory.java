/*
 * Defines a factory that init sets up for one module code and that then supplies that module's
 * FireObject, data file name, handler and XML root element. The constants list the accepted module
 * codes and an error message text.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.FireObject;

public interface IAbstractFactory {
	public static final String FACTORY_NOT_INITIALIZED_ERROR_MESSAGE = "Error, factory class not initialized "
			+ "properly !";	
	/**
	 * Module codes are distinct but not consecutive, since 3, 7, 9 and others are skipped. Compare
	 * codes against these constants rather than using them as array indexes.
	 */
	public static final int CONTACT_INFORMATION_MODULE = 1;
	public static final int ADDITIONAL_INFORMATION_MODULE = 2;
	public static final int EMERGENCY_CONTACTS_MODULE = 4;
	public static final int HEALTH_CARE_PROVIDERS_MODULE = 5;
	public static final int INSURANCE_COVERAGE_MODULE = 6;
	public static final int ILLNESSES_MODULE = 8;
	public static final int HOSPITALIZATIONS_MODULE = 10;
	public static final int SURGERIES_MODULE = 12;
	public static final int IMMUNIZATIONS_MODULE = 14;
	public static final int FAMILY_HISTORY_MODULE = 15;
	public static final int ALLERGIES_SENSITIVITIES_MODULE = 16;		
	public static final int IMMUNIZATIONS_LIST_MODULE = 18;
	public static final int CONDITIONS_LIST_MODULE = 20;
	public void init(int moduleType);
	public FireObject getFireObject();
	public String getDataFileName();
	public AbstractCommonHandler getHandler();
	public String getXmlRootElement();
}
