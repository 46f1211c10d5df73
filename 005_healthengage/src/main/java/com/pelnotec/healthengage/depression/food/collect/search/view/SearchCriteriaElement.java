/*
 * Builds and runs one row of the power search form: a criteria combo, a match-type combo, one or
 * two value fields, and the add and remove buttons. Choosing a criterion in the combo clones it
 * and rebuilds the row with the layout for that criterion kind, text or nutrient. The row's
 * widgets are bound straight to the cloned criterion through list models and text documents, so
 * edits change it directly. Button presses are passed on to registered listeners, PowerSearchPanel
 * among them, as action events whose id is EVENT_ADD or EVENT_REMOVE.
 */
package com.pelnotec.healthengage.depression.food.collect.search.view;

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
     * These values are passed as the ActionEvent id rather than as a command string.
     */
    public static final int EVENT_ADD = 1;
    public static final int EVENT_REMOVE = 2;
    
    /**
     * This is the row's own copy, always a clone, so edits never reach the combo's shared
     * criterion objects.
     */
    private SearchCriteria searchCriteria;
    private JComboBox cmbCriteria;
    private JComboBox cmbUnit;
    /**
     * Lists the components for the current layout in order; each createUI call appends to it, so
     * it is cleared before every rebuild.
     */
    private List formElements;
    private JButton btnAdd;
    private JButton btnRemove;
    private JPanel pannelButtons;
    private JPanel content = new JPanel();
	private List actionListeners;
	/**
	 * Holds the weight from setWeight until getSearchCriteria hands it to a nutrient criterion.
	 */
	private double weight;
    
    
    
    /**
     * 
     * @return Returns the cmbCriteria.
     */
    public JComboBox getCmbCriteria() {
        return cmbCriteria;
    }

    
    /**
     * 
     * @return Returns the cmbUnit.
     */
    public JComboBox getCmbUnit() {
        return cmbUnit;
    }

    
    public SearchCriteriaElement(SearchCriteria searchCriteria){
        content.setBackground(new Color(224, 233, 244));
        
        //set combo
        cmbCriteria = new JComboBox();
        cmbCriteria.setMinimumSize(new Dimension(200, -1));
        cmbCriteria.setPreferredSize(new Dimension(200, -1));
        // A starting model built from an empty row list; updateComboBox later replaces it with one
        // built from the panel's rows.
        cmbCriteria.setModel(new CollectionListModel(new CriteriaFactory().getAllCriterias(new LinkedList())));
        cmbCriteria.addActionListener(this);

        //set buttons
        btnAdd = new JButton();
        btnRemove = new JButton();
        btnAdd.setIcon(ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/depression/food/images/plus.gif"));
        btnRemove.setIcon(ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/depression/food/images/minus.gif"));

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

        // Both lists must exist before the criterion is applied below, because setCriteria clears
        // formElements and builds the UI.
        formElements = new ArrayList();
        
        actionListeners = new ArrayList();
        //create UI
        setCriteria((SearchCriteria)searchCriteria.clone());
    }
    
    
    
    /**
     * Rebuilds the criteria choices from the given rows, then reselects this row's current
     * criterion in the new model.
     */
    public void updateComboBox(List elements) {
        CriteriaFactory cg = new CriteriaFactory(); 
        List allCriterias = cg.getAllCriterias(elements);
		this.cmbCriteria.setModel(new CollectionListModel(allCriterias));
		cmbCriteria.setSelectedItem(searchCriteria);
		cmbCriteria.setMaximumRowCount(20);
    }
    
    public JComponent getContent() {
        return content;
    }
    

    /**
     * Works on a further clone of the selected item. For a type that is neither text nor nutrient,
     * the old components stay in place while searchCriteria still changes. The 11-point font is
     * applied after the rebuild so that the new components get it.
     */
    private void setCriteria(SearchCriteria newCriteria) {
    	formElements.clear();
        newCriteria = (SearchCriteria)newCriteria.clone();
        if (newCriteria instanceof StringSearchCriteria){
            createUI((StringSearchCriteria)newCriteria);
        }
        if (newCriteria instanceof NutrientSearchCriteria){
            createUI((NutrientSearchCriteria)newCriteria);
        }
        
        searchCriteria = newCriteria;

        UIHelper.setFonts(content, content.getFont().deriveFont(11.0F));
        content.updateUI();
    }

    
    
    
    /**
     * 
     * @return Returns the searchCiteria.
     */
    public SearchCriteria getSearchCriteria() {
        // The weight is pushed in on every read, so setWeight must be called first, as getFilter
        // does, for nutrient filters to use the current weight.
        if (searchCriteria instanceof NutrientSearchCriteria){
            ((NutrientSearchCriteria)searchCriteria).setWeight(weight);
        }
        return searchCriteria;
    }

    

    /**
     * Lays out the row as criteria combo, spacer, match-type combo, spacer, text field, spacer,
     * buttons. The shared criteria combo and button panel move into the new layout. Typing in the
     * field updates the criterion's text model directly.
     */
    private void createUI(StringSearchCriteria newCriteria) {
        content.removeAll();
        content.setLayout(new BoxLayout(content, BoxLayout.X_AXIS));

        formElements.add(cmbCriteria);
        formElements.add(UIHelper.createSpacer(10,1));
        
        //-----------------------------
        JComboBox cmbSearchType = new JComboBox();
        cmbSearchType.setModel(new StringCriteriaTypeModel(newCriteria));
        formElements.add(cmbSearchType);
        formElements.add(UIHelper.createSpacer(10,1));

        //-----------------------------
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        JTextField txtSearchString = new JTextField();
        txtSearchString.setPreferredSize(new Dimension(200, 20));
        txtSearchString.setMaximumSize(new Dimension(200, 20));
        txtSearchString.setDocument(new TextDocument(newCriteria.getTextModel()));
        panel.add(txtSearchString);
        formElements.add(panel);
        formElements.add(UIHelper.createSpacer(5,1));
        
        //-----------------------------
        formElements.add(pannelButtons);

        
        Iterator iterator = formElements.iterator();
        while (iterator.hasNext()) {
            JComponent component = (JComponent) iterator.next();
            content.add(component);
        }
        
    }

    /**
     * Same layout as the text row, but the value panel holds one value field, or two when the type
     * is "between", plus a unit combo.
     */
    private void createUI(final NutrientSearchCriteria newCriteria) {
        content.removeAll();
        content.setLayout(new BoxLayout(content, BoxLayout.X_AXIS));

        formElements.add(cmbCriteria);
        formElements.add(UIHelper.createSpacer(10,1));
        
        //-----------------------------
        JComboBox cmbSearchType = new JComboBox();
        cmbSearchType.setModel(new NutrientCriteriaTypeModel(newCriteria));
        // Changing the type rebuilds the whole row, so the second value field appears or
        // disappears when "between" is chosen or left.
        cmbSearchType.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                setCriteria(newCriteria);
            }
        });
        formElements.add(cmbSearchType);
        formElements.add(UIHelper.createSpacer(10,1));

        //-----------------------------
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.setPreferredSize(new Dimension(200, -1));
        JTextField txtValue1 = new JTextField();
        txtValue1.setPreferredSize(new Dimension(30, 20));
        txtValue1.setMaximumSize(new Dimension(30, 20));
        txtValue1.setMargin(new java.awt.Insets(0,0,0,0));
        txtValue1.setDocument(new TextDocument(newCriteria.getValue1TextModel()));
        panel.add(txtValue1);
        
        // type 0 is "between", which needs a second value
        if (newCriteria.getType() == NutrientSearchCriteria.TYPE_BETWEEN){
            panel.add(new JLabel(" and "));
            JTextField txtValue2 = new JTextField();
            txtValue2.setMargin(new java.awt.Insets(0,0,0,0));
            txtValue2.setPreferredSize(new Dimension(30, 20));
            txtValue2.setMaximumSize(new Dimension(30, 20));
            txtValue2.setDocument(new TextDocument(newCriteria.getValue2TextModel()));
            panel.add(txtValue2);
        }
        
        // A new unit combo is made on each nutrient rebuild, because its choices depend on the
        // nutrient now selected in the criteria combo.
        cmbUnit = new JComboBox();
        cmbUnit.setModel(new NutrientCriteriaUnitModel(newCriteria, cmbCriteria));
        panel.add(cmbUnit);

        formElements.add(panel);
        formElements.add(UIHelper.createSpacer(5,1));
        
        //-----------------------------
        formElements.add(pannelButtons);

        
        Iterator iterator = formElements.iterator();
        while (iterator.hasNext()) {
            JComponent component = (JComponent) iterator.next();
            content.add(component);
        }
        
    }

    public void addActionListener(ActionListener l) {
    	getActionListeners().add(l);
    }
    
    public void removeActionListener(ActionListener l) {
    	getActionListeners().remove(l);
    }

    
    /**
     * Listeners are called in the order they were added, on the calling thread. The event has this
     * row as source, eventType as id, and no command string.
     */
    public void fireActionPerformed(int eventType) {
        ActionEvent event = new ActionEvent(this, eventType, null);
        Iterator iterator = getActionListeners().iterator();
        while (iterator.hasNext()) {
        	ActionListener actionListener = (ActionListener) iterator.next();
        	actionListener.actionPerformed(event);
        }
    }
    
	/**
	 * The add and remove buttons only notify listeners; a pick in the criteria combo rebuilds this
	 * row around the chosen criterion.
	 */
	public void actionPerformed(ActionEvent e) {
    	if (e.getSource() == btnAdd)
    		fireActionPerformed(EVENT_ADD);
    	if (e.getSource() == btnRemove)
    		fireActionPerformed(EVENT_REMOVE);
        if (e.getSource() == cmbCriteria){
            setCriteria((SearchCriteria)cmbCriteria.getSelectedItem());
        }
    }

	private synchronized List getActionListeners() {
		return actionListeners;
	}



	public void setWeight(double weight) {
		this.weight = weight;
	}

    /**
     * Hides the button rather than disabling it, so the row takes no space for it when hidden.
     */
    public void setRemoveEnable(boolean b) {
        btnRemove.setVisible(b);
    }

}
