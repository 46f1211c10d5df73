package com.pelnotec.healthengage.healthrecord;

import java.io.IOException;
import java.util.List;

/**
 * Represents the functionality for method <code>loadData</code> which
 * loads data from the stored xml file.
 */
public interface IXmlPacker {

	/**
	 * Loads the stored data into a list of records.
	 * 
	 * @param username
	 *            associated user name.
	 * @return list of records.
	 * @throws IOException
	 *             possibility of an IO exception.
	 */
	public List loadData(String username) throws IOException;

	/**
	 * Stores the data of the loaded records.
	 * 
	 * @param datas
	 *            list which represents list of records.
	 * @param username
	 *            associated user name to be used with.
	 * @exception Exception
	 *                general exception which may occur.
	 */
	public void storeData(List datas, String username) throws Exception;
}
