/*
 * Runs a scripted session against SyncClient: creates and logs in a test user, syncs one item
 * three times with changed update values and contents while logging the returned content, then
 * deletes the user and closes the client.
 */
package com.pelnotec.healthengage.sync;

import org.apache.log4j.Logger;

public class TestClient
{

	private static Logger logger = Logger.getLogger(TestClient.class);

	public static void main(String[] args) 
	{
		try 
		{
			SyncClient sc = new SyncClient("test", "pass");
			
			logger.debug("USER CREATE " + sc.create());
			logger.debug("USER LOGIN " + getResult(sc.login()));
			
			SyncItem si = new SyncItem();
			si.setId(1L);
			
			// The array wraps the same si object, so later setter calls change what each sync
			// sends.
			SyncItem[] sis = new SyncItem[]{si};
			
			si.setUpdate(1L);
			si.setContent("hello1");
			SyncItem[] result = sc.sync(sis);
			logger.debug(result[0].getContent());
			
			si.setUpdate(2L);
			si.setContent("hello2");
			result = sc.sync(sis);
			logger.debug(result[0].getContent());
			
			si.setUpdate(0L);
			si.setContent("hello3");
			result = sc.sync(sis);
			logger.debug(result[0].getContent());
			
			logger.debug("USER DELETE " + getResult(sc.delete()));
			sc.close();
			
		} catch (Exception e) { e.printStackTrace(); }
	}
	
	/**
	 * Any code other than 0, 1 or 2 returns null, which the log shows as "null".
	 */
	private static String getResult(int res)
	{
		switch (res)
		{
			case 0: return "OK";
			case 1: return "INVALID NAME";
			case 2: return "INVALID PASS";
		}
		
		return null;
	}
}
