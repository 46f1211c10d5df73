/*
 * Manages the stack of search-criterion rows in the power search form. Rows are
 * SearchCriteriaElement objects kept in a list, stacked vertically in one panel. The panel listens
 * to each row, adds a new text-criterion row when that row's add button fires, and drops a row
 * when its remove button fires. getFilter merges the filters of all rows into one object whose
 * equals is true only when every filter matches.
 */
package com.pelnotec.healthengage.depression.food.collect.search.view;

import com.pelnotec.healthengage.depression.food.collect.forms.SearchFoodForm;
import com.pelnotec.healthengage.depression.food.collect.search.CriteriaFactory;
import com.pelnotec.healthengage.depression.food.collect.search.SearchCriteria;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PowerSearchPanel implements ActionListener {

    private SearchFoodForm parentForm;
    
    private JPanel content;
    private JScrollPane scrollPane;
    private JPanel rootPanel;
    /**
     * Row order here is display order, and getContent rebuilds the panel from it.
     */
    public List elements;
    
    
    public PowerSearchPanel(SearchFoodForm parentForm, JPanel rootPanel, JScrollPane scrollPane){
        this.parentForm = parentForm;
        this.scrollPane = scrollPane;
        this.rootPanel = rootPanel;
        elements = new LinkedList();
        content = new JPanel();
        content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));

        content.setBackground(new Color(224, 233, 244));


        // first search criteria
        SearchCriteria firstCriteria = CriteriaFactory.createStringSearchCriteria();
        SearchCriteriaElement element = new SearchCriteriaElement(firstCriteria);
        element.updateComboBox(elements);
        // The lone starting row hides its remove button, so at least one row always shows.
        element.setRemoveEnable(false);
        addElement(element);
    }
    
	public JPanel getContent(){

		// The panel is emptied and refilled from the list on every change, instead of inserting or
		// removing single components.
		content.removeAll();
		
		Iterator iterator = elements.iterator();
		while (iterator.hasNext()) {
			SearchCriteriaElement element = (SearchCriteriaElement)iterator.next();
			content.add(element.getContent());
		}	
		content.updateUI();
		
		return content;
	}

	
	public void addElement(SearchCriteriaElement element){
		elements.add(element);
		element.addActionListener(this);
		getContent();
	}
	
	public void removeElement(SearchCriteriaElement element){
		// The last remaining row is never removed, but the panel is still rebuilt.
		if (elements.size() > 1)
			elements.remove(element);
		getContent();
	}

	
	/**
	 * Only events whose source is a row are handled; the event id carries EVENT_ADD or
	 * EVENT_REMOVE. After either one, the first row's remove button is shown only if more than one
	 * row exists.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof SearchCriteriaElement) {
			SearchCriteriaElement element = (SearchCriteriaElement)e.getSource();
			int eventType = e.getID();
			
			switch(eventType){
			case SearchCriteriaElement.EVENT_ADD:{
				SearchCriteriaElement newElement = new SearchCriteriaElement(CriteriaFactory.createStringSearchCriteria());
				newElement.updateComboBox(elements);
				addElement(newElement);
				// Scrolls the viewport down by the root panel's height so that the newly appended
				// row comes into view.
				scrollPane.getViewport().setViewPosition(new Point(0, (int)Math.round( rootPanel.getBounds().getHeight())));
				break;
			}
			case SearchCriteriaElement.EVENT_REMOVE:{
				removeElement(element);
				scrollPane.getViewport().setViewPosition(new Point(0, rootPanel.getSize().height + 40));
				break;
			}
			}
			
			((SearchCriteriaElement)elements.get(0)).setRemoveEnable(elements.size()>1);
			
		}
	}

	/**
	 * Each row first receives the form's current weight, because nutrient criteria read it when
	 * they build their filter. The filters are gathered once, at call time. The returned object's
	 * equals checks obj against each filter in turn and stops at the first mismatch, so all rows
	 * combine with AND. An empty list yields true.
	 */
	public Object getFilter() {
		final List filters = new LinkedList();
		Iterator iterator = elements.iterator();
		while (iterator.hasNext()) {
			SearchCriteriaElement element = (SearchCriteriaElement)iterator.next();
			element.setWeight(this.parentForm.getWeight());
			filters.add(element.getSearchCriteria().getFilter());
		}
		Object rezult = new Object(){
			public boolean equals(Object obj) {
				boolean rezult = true;
				Iterator iterator = filters.iterator();
				while (iterator.hasNext()) {
					Object filter = iterator.next();
					rezult = filter.equals(obj);
					if (!rezult)
						break;
				}
		
				return rezult;
			}
		};
		return rezult;
	}

}
