/*
 * Loads the food database from the resource file into FoodDefControl's static vectors and drives
 * FoodPickDialog on the event thread. Choosing a category fills JList1, the search button JButton3
 * fills JList2, and each list's click handler makes its selected food the dialog's result.
 * JButton2 leaves no food selected.
 */
package com.pelnotec.healthengage.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * S3: the food pick dialog lists the foods of a category and the foods found by a search, from
 * the shipped food database, and hands back the one picked.
 */
public class FoodPickDialogTest
{
	@Test
	public void picksFromACategoryAndFromASearch() throws Exception
	{
		// The path is relative to the working directory, so the test runs from the folder holding
		// 005_healthengage; MyFoodDefVector is emptied so only the database foods are listed.
		FoodDefControl.NDBFoodDefVector = new XML_FoodDefPacker().loadFoodDefVector("005_healthengage/Resource/FoodDefDB.fl", false);
		FoodDefControl.MyFoodDefVector = new Vector();
		final FoodPickDialog P = new FoodPickDialog(true);
		// These are arrays because the anonymous Runnable can only write into final locals;
		// results are gathered on the event thread and asserted after invokeAndWait returns.
		final String[] picked = new String[3];
		final int[] sizes = new int[2];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				P.init();
				P.JComboBox1.setSelectedItem("Fruits and Fruit Juices");
				sizes[0] = P.JList1.getModel().getSize();
				P.JList1.setSelectedIndex(1);
				P.JList1_MouseClicked();
				picked[0] = P.getSelectedFoodDef().getFoodNameLong();

				// The search term is padded with spaces and still finds exactly one food.
				P.JTextField1.setText(" rice ");
				P.JButton3.doClick();
				sizes[1] = P.JList2.getModel().getSize();
				P.JList2.setSelectedIndex(0);
				P.JList2_MouseClicked();
				picked[1] = P.getSelectedFoodDef().getFoodNameLong();

				// After JButton2, getSelectedFoodDef is null, as asserted below.
				P.JButton2.doClick();
			}
		});
		assertEquals(3, sizes[0]);
		assertEquals("Bananas, raw", picked[0]);
		assertEquals(1, sizes[1]);
		assertEquals("Rice, white, long-grain, regular, raw, enriched", picked[1]);
		assertNull(P.getSelectedFoodDef());
		P.dispose();
	}

	@Test
	public void aSearchThatFindsNothingEmptiesTheList() throws Exception
	{
		FoodDefControl.NDBFoodDefVector = new XML_FoodDefPacker().loadFoodDefVector("005_healthengage/Resource/FoodDefDB.fl", false);
		FoodDefControl.MyFoodDefVector = new Vector();
		final FoodPickDialog P = new FoodPickDialog(true);
		final int[] size = new int[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				P.init();
				// The first search finds rice and fills JList2, so an empty list after the second
				// search shows that the old results are cleared rather than kept.
				P.JTextField1.setText("rice");
				P.JButton3.doClick();
				P.JTextField1.setText("quinoa");
				P.JButton3.doClick();
				size[0] = P.JList2.getModel().getSize();
				// Selecting index 0 of an empty list and clicking leaves no food picked.
				P.JList2.setSelectedIndex(0);
				P.JList2_MouseClicked();
			}
		});
		assertEquals(0, size[0]);
		assertNull(P.getSelectedFoodDef());
		P.dispose();
	}
}
