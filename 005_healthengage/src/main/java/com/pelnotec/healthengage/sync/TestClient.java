/*
 * Console check of SyncClient that creates and logs in a user, syncs one item three times with a
 * new update value and content before each call, then deletes the user and closes the client.
 */
package com.pelnotec.healthengage.sync;

public class TestClient {

	public static void main(String[] args) {
		try{
			SyncClient client=new SyncClient("test","pass");
			System.out.println("USER CREATE "+client.create());
			System.out.println("USER LOGIN "+getResult(client.login()));
			SyncItem item=new SyncItem();
			item.setId(1L);
			// The array holds a reference to item, so each later setter call changes what the next
			// sync sends.
			SyncItem[] items=new SyncItem[]{item};
			item.setUpdate(1L);
			item.setContent("hello1");
			SyncItem[] result=client.sync(items);
			System.out.println(result[0].getContent());
			item.setUpdate(2L);
			item.setContent("hello2");
			result=client.sync(items);
			System.out.println(result[0].getContent());
			item.setUpdate(0L);
			item.setContent("hello3");
			result=client.sync(items);
			System.out.println(result[0].getContent());
			System.out.println("USER DELETE "+getResult(client.delete()));
			client.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String getResult(int code){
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
