package com.pelnotec.healthengage.depression.food;

import java.util.ArrayList;
import java.util.List;

/**
 * Alphabet contain the alphabet set.
 */
public class Alphabet {
	
	/**
	 * @return the new List object contain Character objects
	 * with alphabet letters
	 */
	public static List getAlphabet() {
		List rezult = null;
		
		rezult = new ArrayList();
		
		char c = 'A';
		Character ch = null;
		// Adds 'A' plus 0..25, so the list holds exactly the uppercase letters 'A' to 'Z' in
		// order.
		for(int i=0;i<26;i++) {
			ch = new Character((char)((int)c + i));
			rezult.add(ch);
		}
		
		return rezult;
	}
}
