/*
 * Holds one nutrient group: a label that the nutrients tree shows as the node text, and the list
 * of rows it shows beneath it.
 */
package com.pelnotec.healthengage.depression.food.collect.model;

import java.util.List;

public class NutrientTreeItem {
	
	public String getGroup() {
		return group;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	String group = new String();
	
	
	public List getNutrientData() {
		return nutrientData;
	}
	public void setNutrientData(List nutrientData) {
		this.nutrientData = nutrientData;
	}
	
	List nutrientData;
}
