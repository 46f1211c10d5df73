/*
 * Builds one horizontal row of the power search: a criterion chooser, a type chooser, one or two
 * value fields (plus a unit chooser for nutrient criteria), and add and remove buttons. Picking a
 * criterion replaces the held criterion with a clone of the choice and rebuilds the row for that
 * kind. Add and remove clicks are forwarded to registered listeners as ActionEvents whose id is
 * EVENT_ADD or EVENT_REMOVE. A weight set from outside reaches a nutrient criterion only when
 * getSearchCriteria is called.
 */
package com.pelnotec.healthengage.diet.food.collect.search.view;

import com.pelnotec.healthengage.depression.food.collect.forms.Constants;
import com.pelnotec.healthengage.depression.food.collect.search.CriteriaFactory;
import com.pelnotec.healthengage.depression.food.collect.search.NutrientSearchCriteria;
import com.pelnotec.healthengage.depression.food.collect.search.SearchCriteria;
import com.pelnotec.healthengage.depression.food.collect.search.StringSearchCriteria;
import com.pelnotec.healthengage.depression.food.collect.search.model.NutrientCriteriaTypeModel;
import com.pelnotec.healthengage.depression.food.collect.search.model.NutrientCriteriaUnitModel;
import com.pelnotec.healthengage.depression.food.collect.search.model.StringCriteriaTypeModel;
import com.pelnotec.healthengage.fw.ui.model.CollectionListModel;
import com.pelnotec.healthengage.fw.ui.model.TextDocument;
import com.pelnotec.healthengage.fw.util.ImageCache;
import com.pelnotec.healthengage.fw.util.UIHelper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SearchCriteriaElement implements ActionListener {
	/**
	 * These ids travel as ActionEvent.getID(), which is how PowerSearchPanel tells the two clicks
	 * apart.
	 */
	public static final int EVENT_ADD = 1;
	public static final int EVENT_REMOVE = 2;
	private SearchCriteria searchCriteria;
	private JComboBox cmbCriteria;
	private JComboBox cmbUnit;

	public JComboBox getCmbCriteria() {
		return cmbCriteria;
	}

	/**
	 * Returns the unit chooser from the latest nutrient layout; it is null until a nutrient
	 * criterion has been shown, and a later string layout does not clear it.
	 */
	public JComboBox getCmbUnit() {
		return cmbUnit;
	}

	/**
	 * Components of the current row in left-to-right order, cleared and refilled on each rebuild.
	 */
	private List formElements;

	private JButton btnAdd;
	private JButton btnRemove;
	private JPanel pannelButtons;

	private JPanel content = new JPanel();

	private List actionListeners;

	/**
	 * Stays 0.0 until setWeight is called.
	 */
	private double weight;

	public SearchCriteriaElement(SearchCriteria searchCriteria) {
		content.setBackground(Constants.BACKGROUND_COLOR);
		cmbCriteria = new JComboBox();
		cmbCriteria.setMinimumSize(new Dimension(200, -1));
		cmbCriteria.setPreferredSize(new Dimension(200, -1));
		// The empty list gives the combo a first model before any other rows are known;
		// updateComboBox replaces it.
		cmbCriteria
				.setModel(new CollectionListModel(new CriteriaFactory()
						.getAllCriterias(new LinkedList())));//initial
		cmbCriteria.addActionListener(this);

		btnAdd = new JButton();
		btnRemove = new JButton();

		btnAdd.setIcon(ImageCache.getInstance().getIconFromResource(
				"/com/pelnotec/healthengage/diet/food/images/plus.gif"));
		btnRemove.setIcon(ImageCache.getInstance().getIconFromResource(
				"/com/pelnotec/healthengage/diet/food/images/minus.gif"));
		btnAdd.setMargin(new Insets(1, 1, 1, 1));
		btnAdd.setContentAreaFilled(false);
		btnAdd.setBorderPainted(false);
		btnAdd.addActionListener(this);
		btnRemove.setMargin(new Insets(1, 1, 1, 1));
		btnRemove.setContentAreaFilled(false);
		btnRemove.setBorderPainted(false);
		btnRemove.setDisabledIcon(null);
		btnRemove.addActionListener(this);

		pannelButtons = new JPanel();
		pannelButtons.setBackground(new Color(224, 233, 244));
		pannelButtons.setLayout(new BoxLayout(pannelButtons, BoxLayout.X_AXIS));
		pannelButtons.add(btnAdd);
		pannelButtons.add(btnRemove);

		cmbCriteria.setBackground(Constants.BACKGROUND_COLOR);
		btnAdd.setBackground(Constants.BACKGROUND_COLOR);
		btnRemove.setBackground(Constants.BACKGROUND_COLOR);
		pannelButtons.setBackground(Constants.BACKGROUND_COLOR);

		formElements = new ArrayList();

		actionListeners = new ArrayList();
		// create copy
		setCriteria((SearchCriteria) searchCriteria.clone());
	}

	public void updateComboBox(List elements) {
		CriteriaFactory criteriaFactory = new CriteriaFactory();
		List allCriterias = criteriaFactory.getAllCriterias(elements);
		// A new model is built on each call from the factory's answer for the given rows, then the
		// held criterion is selected again in it.
		cmbCriteria.setModel(new CollectionListModel(allCriterias));
		cmbCriteria.setSelectedItem(searchCriteria);
		cmbCriteria.setMaximumRowCount(20);
	}

	public JComponent getContent() {
		return content;
	}

	private void setCriteria(SearchCriteria newCriteria) {
		formElements.clear();
		// Together with the clone in the constructor, each switch works on a copy, so the instance
		// picked in the combo box or passed in is not changed by edits made in the row.
		newCriteria = (SearchCriteria) newCriteria.clone();
		// If the criterion is neither kind, no layout is built, so the previous row stays on
		// screen while searchCriteria still changes.
		if (newCriteria instanceof StringSearchCriteria)
			createUI((StringSearchCriteria) newCriteria);
		if (newCriteria instanceof NutrientSearchCriteria)
			createUI((NutrientSearchCriteria) newCriteria);

		this.searchCriteria = newCriteria;
		// Fonts of the whole row are reset to an 11 point form of the panel font after each
		// rebuild.
		UIHelper.setFonts(content, content.getFont().deriveFont(11f));
		content.updateUI();
	}

	public SearchCriteria getSearchCriteria() {
		// The weight is written just before returning, so the latest setWeight value is the one a
		// nutrient criterion carries.
		if (searchCriteria instanceof NutrientSearchCriteria)
			((NutrientSearchCriteria) searchCriteria).setWeight(weight);
		return searchCriteria;
	}

	/**
	 * Create ui for simple search criteria
	 * 
	 * @param newCriteria
	 */
	private void createUI(StringSearchCriteria newCriteria) {
		content.removeAll();// remove all previous elements
		content.setLayout(new BoxLayout(content, BoxLayout.X_AXIS));
		// cmbCriteria and pannelButtons are the same instances across rebuilds; only the type
		// chooser and the text field are created fresh.
		formElements.add(cmbCriteria);
		formElements.add(UIHelper.createSpacer(10, 1));

		JComboBox cmbSearchType = new JComboBox();
		cmbSearchType.setModel(new StringCriteriaTypeModel(newCriteria));
		cmbSearchType.setBackground(Constants.BACKGROUND_COLOR);
		formElements.add(cmbSearchType);
		formElements.add(UIHelper.createSpacer(10, 1));

		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		JTextField txtSearchString = new JTextField();
		txtSearchString.setPreferredSize(new Dimension(200, 20));
		txtSearchString.setMaximumSize(new Dimension(200, 20));
		txtSearchString.setDocument(new TextDocument(newCriteria.getTextModel()));
		panel.add(txtSearchString);
		formElements.add(panel);
		formElements.add(UIHelper.createSpacer(5, 1));
		formElements.add(pannelButtons);
		JComponent component;
		// Components go into content in formElements order: chooser, type, text and buttons, from
		// left to right.
		for (Iterator iter = formElements.iterator(); iter.hasNext();) {
			component = (JComponent) iter.next();
			content.add(component);
		}
	}

	// Create ui for Nutrient search criteria
	private void createUI(final NutrientSearchCriteria newCriteria) {
		content.removeAll();
		content.setLayout(new BoxLayout(content, BoxLayout.X_AXIS));
		formElements.add(cmbCriteria);
		formElements.add(UIHelper.createSpacer(10, 1));

		// type
		JComboBox cmbSearchType = new JComboBox();
		cmbSearchType.setBackground(Constants.BACKGROUND_COLOR);
		cmbSearchType.setModel(new NutrientCriteriaTypeModel(newCriteria));
		// Choosing a type lays the row out again from newCriteria, so the TYPE_BETWEEN check below
		// runs again. setCriteria clones it, so the listener in the rebuilt row refers to that
		// copy.
		cmbSearchType.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setCriteria(newCriteria);

			}
		});
		formElements.add(cmbSearchType);
		formElements.add(UIHelper.createSpacer(10, 1));

		// values
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.setPreferredSize(new Dimension(200, -1));
		panel.setBackground(Constants.BACKGROUND_COLOR);
		JTextField component;
		component = new JTextField();
		component.setPreferredSize(new Dimension(30, 20));
		component.setMaximumSize(new Dimension(30, 20));
		component.setMargin(new Insets(0, 0, 0, 0));
		component.setBackground(Constants.BACKGROUND_COLOR);
		component.setDocument(new TextDocument(newCriteria.getValue1TextModel()));
		panel.add(component);
		// second value only for type = 0
		if (newCriteria.getType() == NutrientSearchCriteria.TYPE_BETWEEN) {
			panel.add(new JLabel(" and "));
			component = new JTextField();
			component.setMargin(new Insets(0, 0, 0, 0));
			component.setPreferredSize(new Dimension(30, 20));
			component.setMaximumSize(new Dimension(30, 20));
			component.setDocument(new TextDocument(newCriteria.getValue2TextModel()));
			component.setBackground(Constants.BACKGROUND_COLOR);
			panel.add(component);
		}

		// A new unit chooser is made for each nutrient layout, and its model is given cmbCriteria
		// as well as the criterion.
		cmbUnit = new JComboBox();
		cmbUnit.setModel(new NutrientCriteriaUnitModel(newCriteria,
				cmbCriteria));
		cmbUnit.setBackground(Constants.BACKGROUND_COLOR);

		panel.add(cmbUnit);

		formElements.add(panel);

		// spacer and buttons
		formElements.add(UIHelper.createSpacer(5, 1));
		formElements.add(pannelButtons);
		JComponent component2;
		for (Iterator iter = formElements.iterator(); iter.hasNext();) {
			component2 = (JComponent) iter.next();
			content.add(component2);
		}
	}

	public void addActionListener(ActionListener l) {
		getActionListeners().add(l);
	}

	public void removeActionListener(ActionListener l) {
		getActionListeners().remove(l);
	}

	public void fireActionPerformed(int eventType) {
		// The event id carries the kind of click and the command string is null; listeners run in
		// registration order on the calling thread.
		ActionEvent event = new ActionEvent(this, eventType, null);
		for (Iterator iter = getActionListeners().iterator(); iter.hasNext();) {
			ActionListener actionListener = (ActionListener) iter.next();
			actionListener.actionPerformed(event);
		}
	}

	public void actionPerformed(ActionEvent e) {
		// The three checks are independent; a criterion choice rebuilds this row without notifying
		// any listener.
		if (e.getSource() == btnAdd)
			fireActionPerformed(EVENT_ADD);
		if (e.getSource() == btnRemove)
			fireActionPerformed(EVENT_REMOVE);
		if (e.getSource() == cmbCriteria)
			setCriteria((SearchCriteria) cmbCriteria.getSelectedItem());
	}

	private synchronized List getActionListeners() {
		return actionListeners;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public void setRemoveEnable(boolean enable) {
		// The button is hidden rather than disabled.
		btnRemove.setVisible(enable);
	}
}
