/*
 * Checks HelpTool's static helpers on small records built by hand. sortVector is given a fresh
 * instance of the record type and a direction flag. The same-day, same-week and same-month tests
 * run on GregorianCalendar values. mergeFireObjectVectors pairs local and server copies by object
 * ID.
 */
package com.pelnotec.healthengage.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.UserEvent;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.Test;

/**
 * S4: HelpTool's sorting, same day/week/month and merge rules.
 */
public class HelpToolTest
{
	/**
	 * Months start at zero and the year is 2004, so event(0, 5) is January 5.
	 */
	private static UserEvent event(int month, int day)
	{
		UserEvent E = new UserEvent();
		E.setEventDate(new GregorianCalendar(2004, month, day));
		return E;
	}

	private static FoodDef food(String name)
	{
		FoodDef F = new FoodDef();
		F.setFoodNameLong(name);
		return F;
	}

	@Test
	public void sortsUpOrDownWithTheRecordsComparator()
	{
		// a is Jan 5, b is Feb 1 and c is Jan 20.
		UserEvent a = event(0, 5), b = event(1, 1), c = event(0, 20);
		Vector V = new Vector(Arrays.asList(a, b, c));
		// Flag 0 puts the latest date first: b, c, a. Flag 1 reverses this to a, c, b.
		HelpTool.sortVector(V, new UserEvent(), 0);
		assertEquals(Arrays.asList(b, c, a), V);
		HelpTool.sortVector(V, new UserEvent(), 1);
		assertEquals(Arrays.asList(a, c, b), V);

		FoodDef rice = food("Rice"), apple = food("Apple"), milk = food("Milk");
		Vector F = new Vector(Arrays.asList(rice, apple, milk));
		// For FoodDef, flag 1 orders by long name alphabetically: Apple, Milk, Rice.
		HelpTool.sortVector(F, new FoodDef(), 1);
		assertEquals(Arrays.asList(apple, milk, rice), F);
	}

	@Test
	public void sameDayWeekMonth()
	{
		// March 8, 2004 at 01:00 is a Monday. The checks below cover the 23:59 of that day, the
		// Friday of that week and the last day of that month.
		GregorianCalendar mon = new GregorianCalendar(2004, 2, 8, 1, 0);
		assertTrue(HelpTool.isSameDay(mon, new GregorianCalendar(2004, 2, 8, 23, 59)));
		assertFalse(HelpTool.isSameDay(mon, new GregorianCalendar(2004, 2, 9)));
		// A null second date gives false rather than an exception.
		assertFalse(HelpTool.isSameDay(mon, null));
		assertTrue(HelpTool.isSameWeek(mon, new GregorianCalendar(2004, 2, 12)));
		// The same month and day a year later is not the same week, so the year counts. The same
		// holds for the month check against 2003.
		assertFalse(HelpTool.isSameWeek(mon, new GregorianCalendar(2005, 2, 8)));
		assertTrue(HelpTool.isSameMonth(mon, new GregorianCalendar(2004, 2, 31)));
		assertFalse(HelpTool.isSameMonth(mon, new GregorianCalendar(2003, 2, 8)));
		assertFalse(HelpTool.isSameMonth(mon, new GregorianCalendar(2004, 3, 1)));
	}

	@Test
	public void mergeKeepsTheLaterCopyUnderTheServersID()
	{
		// ID 1: the local copy is dated June 2004, later than the server's January copy, so it is
		// kept. ID 2: the server copy from 2004 beats the local one from 2003. ID 3 exists only
		// locally and has no update date.
		Medication server = new Medication();
		server.setObjID(1);
		server.setMedicationName("server");
		server.setLastUpdateDate(new GregorianCalendar(2004, 0, 1));
		Medication newer = new Medication();
		newer.setObjID(1);
		newer.setMedicationName("local");
		newer.setLastUpdateDate(new GregorianCalendar(2004, 5, 1));
		Medication older = new Medication();
		older.setObjID(2);
		older.setLastUpdateDate(new GregorianCalendar(2003, 0, 1));
		Medication kept = new Medication();
		kept.setObjID(2);
		kept.setLastUpdateDate(new GregorianCalendar(2004, 0, 1));
		Medication onlyLocal = new Medication();
		onlyLocal.setObjID(3);

		Vector merged = HelpTool.mergeFireObjectVectors(new Vector(Arrays.asList(newer, older, onlyLocal)),
				new Vector(Arrays.asList(server, kept)));
		// One entry per ID, in the local vector's order: the newer local copy, the server copy,
		// then the local-only copy.
		assertEquals(3, merged.size());
		assertSame(newer, merged.elementAt(0));
		assertSame(kept, merged.elementAt(1));
		assertSame(onlyLocal, merged.elementAt(2));
	}
}
