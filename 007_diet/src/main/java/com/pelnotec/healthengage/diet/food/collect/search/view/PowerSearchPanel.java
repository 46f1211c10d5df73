/*
 * Keeps an ordered list of search-criterion rows, stacks their panels top to bottom in one panel,
 * and folds their filters into one matcher. Each row reports its add and remove clicks back to
 * this panel as action events. An add click appends a fresh string-criterion row and a remove
 * click drops the clicked row; either way the viewport is then scrolled. The list starts with one
 * row, and removeElement will not drop the last one.
 */
package com.pelnotec.healthengage.diet.food.collect.search.view;

import com.pelnotec.healthengage.depression.food.collect.forms.Constants;
import com.pelnotec.healthengage.depression.food.collect.forms.SearchFoodForm;
import com.pelnotec.healthengage.depression.food.collect.search.CriteriaFactory;
import com.pelnotec.healthengage.depression.food.collect.search.SearchCriteria;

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
	public List elements;
	private JPanel content;
	private SearchFoodForm parentForm;
	private JScrollPane scrollPane;
	private JPanel rootPanel;

	public PowerSearchPanel(SearchFoodForm parentForm, JPanel rootPanel,
			JScrollPane scrollPane) {
		this.parentForm = parentForm;
		this.scrollPane = scrollPane;
		this.rootPanel = rootPanel;
		elements = new LinkedList();
		content = new JPanel();
		content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
		content.setBackground(Constants.BACKGROUND_COLOR);
		// must be always at least one element
		SearchCriteria firstCriteria = CriteriaFactory
				.createStringSearchCriteria();
		SearchCriteriaElement element = new SearchCriteriaElement(firstCriteria);
		// This seed row is created before any row is in the list, so its combo box is filled from
		// an empty elements list, and its remove button starts hidden.
		element.updateComboBox(elements);
		element.setRemoveEnable(false);
		addElement(element);
	}

	public JPanel getContent() {
		// Rebuilds the panel from scratch on each call so the on-screen order follows the elements
		// list; addElement and removeElement both call it after changing the list.
		content.removeAll();
		for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
			SearchCriteriaElement element = (SearchCriteriaElement) iterator
					.next();
			content.add(element.getContent());
		}
		content.updateUI();
		return content;
	}

	public void addElement(SearchCriteriaElement element) {
		elements.add(element);
		element.addActionListener(this);
		getContent();
	}

	public void removeElement(SearchCriteriaElement element) {
		// With one row left the call only redraws.
		if (elements.size() > 1)
			elements.remove(element);
		getContent();
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof SearchCriteriaElement) {
			SearchCriteriaElement element = (SearchCriteriaElement) e
					.getSource();
			int eventType = e.getID();
			// After either case only the first row's remove button is toggled, shown while more
			// than one row exists; rows added later keep theirs visible.
			switch (eventType) {
			case SearchCriteriaElement.EVENT_ADD:
				SearchCriteriaElement newElement = new SearchCriteriaElement(
						CriteriaFactory.createStringSearchCriteria());
				newElement.updateComboBox(elements);
				addElement(newElement);
				// Scrolls toward the bottom, where addElement appended the new row.
				scrollPane.getViewport().setViewPosition(
						new Point(0, (int) Math.round(rootPanel.getBounds()
								.getHeight())));
				break;
			case SearchCriteriaElement.EVENT_REMOVE:
				removeElement(element);
				scrollPane.getViewport().setViewPosition(
						new Point(0, rootPanel.getSize().height + 40));
				break;
			}
			((SearchCriteriaElement) elements.get(0))
					.setRemoveEnable(elements.size() > 1);
		}
	}

	public Object getFilter() {
		final List filters = new LinkedList();
		for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
			SearchCriteriaElement element = (SearchCriteriaElement) iterator
					.next();
			// The form's current weight is pushed into each row first, because getSearchCriteria
			// copies it into nutrient criteria before the filter is read.
			element.setWeight(parentForm.getWeight());
			filters.add(element.getSearchCriteria().getFilter());
		}
		final Object rezult = new Object() {
			// Matches only if every collected filter equals obj and stops at the first miss; with
			// two filters where the first matches and the second does not, the result is false,
			// and an empty filter list gives true.
			public boolean equals(Object obj) {
				boolean rezult = true;
				for (Iterator iterator = filters.iterator(); iterator.hasNext();) {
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
