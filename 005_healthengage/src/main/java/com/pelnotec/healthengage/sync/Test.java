/*
 * Console check that builds a HealthEngageClientSyncSource and calls create, login, sync and close
 * in turn, printing each result.
 */
package com.pelnotec.healthengage.sync;

public class Test {

	public static void main(String[] args) throws Exception {
		HealthEngageClientSyncSource source;
		try {
			source=new HealthEngageClientSyncSource("data/test","test","test");
			System.out.println("USER CREATE "+source.create());
			System.out.println("USER LOGIN "+getResult(source.login()));
			System.out.println("SYNC "+source.sync());
			source.close();
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Codes other than 0, 1 or 2 return null, which the concatenation in main prints as "null".
	 */
	public static String getResult(int code){
		switch(code){
		case 0:
			return "OK";
		case 1:
			return "INVALID NAME";
		case 2:
			return "INVALID PASS";
		default:
			return null;
		}
	}
	
}
