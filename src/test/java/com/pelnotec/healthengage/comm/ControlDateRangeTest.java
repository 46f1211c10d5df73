package com.pelnotec.healthengage.comm;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.Test;

/**
 * The controls' date-range selections: whole days from the first to the last day, both included,
 * whatever the time of day of the calendars passed in.
 */
public class ControlDateRangeTest
{
	private static GregorianCalendar at(int day, int hour, int minute)
	{
		// Calendar months are zero-based, so 2 is March.
		return new GregorianCalendar(2004, 2, day, hour, minute);
	}

	private static Medication med(GregorianCalendar G)
	{
		Medication M = new Medication();
		M.setCreateDate(G);
		return M;
	}

	@Test
	public void selectsWholeDaysByCreateDate()
	{
		Medication early = med(at(1, 0, 0)), late = med(at(1, 23, 59)), next = med(at(2, 0, 0)), third = med(at(3, 12, 0));
		MedicationControl.CurrentUserMedicationVector = new Vector(Arrays.asList(early, late, next, third));

		// The same noon as start and end still selects the whole of the 1st, from 00:00 through
		// 23:59.
		assertEquals(Arrays.asList(early, late), MedicationControl.getCurrentUserSelectedMedicationVector(at(1, 12, 0), at(1, 12, 0)));
		// 18:00 on the 1st to 06:00 on the 2nd selects both whole days, but nothing from the 3rd.
		assertEquals(Arrays.asList(early, late, next), MedicationControl.getCurrentUserSelectedMedicationVector(at(1, 18, 0), at(2, 6, 0)));
		assertEquals(Arrays.asList(third), MedicationControl.getCurrentUserSelectedMedicationVector(at(3, 0, 0), at(4, 0, 0)));
		// A range after every entry gives an empty vector.
		assertEquals(0, MedicationControl.getCurrentUserSelectedMedicationVector(at(4, 0, 0), at(9, 0, 0)).size());
	}

	@Test
	public void testsSelectByEventDateAndSleepByShiftedDays()
	{
		UserEvent result = new UserEvent();
		result.setCreateDate(at(1, 9, 0));
		result.setEventDate(at(3, 9, 0));
		TestEventControl.CurrentUserTestEventVector = new Vector(Arrays.asList(result));
		// Test events are selected by event date, the 3rd, not by create date, the 1st.
		assertEquals(0, TestEventControl.getCurrentUserSelectedTestEventVector(at(1, 0, 0), at(1, 0, 0)).size());
		assertEquals(1, TestEventControl.getCurrentUserSelectedTestEventVector(at(3, 0, 0), at(3, 0, 0)).size());

		// a sleep begun at 2 am on the 2nd counts to the night of the 1st when days start at 6 am
		Sleep sleep = new Sleep();
		sleep.setCreateDate(at(2, 2, 0));
		SleepControl.CurrentUserSleepVector = new Vector(Arrays.asList(sleep));
		// Without a day-start shift, the sleep counts to the 2nd.
		assertEquals(1, SleepControl.getCurrentUserSelectedSleepVector(at(2, 0, 0), at(2, 0, 0)).size());
		assertEquals(0, SleepControl.getCurrentUserSelectedSleepVector02(at(2, 0, 0), at(2, 0, 0), 6).size());
		assertEquals(1, SleepControl.getCurrentUserSelectedSleepVector02(at(1, 0, 0), at(1, 0, 0), 6).size());
	}
}
