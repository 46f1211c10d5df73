package com.pelnotec.healthengage.healthrecord.food.settings.form;

import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.NutrientGroupManager;
import com.pelnotec.healthengage.depression.food.collect.forms.ActionEventForm;
import com.pelnotec.healthengage.depression.food.collect.forms.Constants;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomNutrients;
import com.pelnotec.healthengage.depression.food.data.tables.TableNutrients;
import com.pelnotec.healthengage.depression.food.settings.form.model.NonSelectedNutrientsListModel;
import com.pelnotec.healthengage.depression.food.settings.form.model.SelectedNutrientsListModel;
import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

/**
 * Lets a user choose which nutrients are displayed on meal and recipe screens.<br>
 * 
 */
public class FoodSettingsForm2 extends ActionEventForm implements ActionListener {
	/** The Constant ACTION_BACK. */
	public final static int ACTION_BACK = 1;
	
	/** The Constant ACTION_NEXT. */
	public final static int ACTION_NEXT = 2;
	
	private JPanel content;
	private JList listSelectedNutrients;
	private JList listAllNutrients;
	private JButton btnDefaultValues;
	private JButton btnAdd;
	private JButton btnRemove;
	private JButton btnUp;
	private JButton btnDown;
	private SelectedNutrientsListModel selectedNutrientsListModel;
	private NonSelectedNutrientsListModel nonSelectedNutrientsListModel;
	private JLabel lblNutr;
	private JLabel lblDisplayedNutr;
	private JLabel lblTitle;
	private JLabel lblDesc;
	private JPanel separatorPanel1;
	private JScrollPane scrollPane;
	private JButton buttonBack;
	private JButton buttonNext;
	private JPanel Panel_2;
	private JPanel Panel_3;
	
	/**
	 * Instantiates a new food settings form.
	 */
	public FoodSettingsForm2() {
		super();
		$$$setupUI$$$();
		
		// set background colors
		content.setBackground(Constants.BACKGROUND_COLOR);
		Panel_2.setBackground(Constants.BACKGROUND_COLOR);
		Panel_3.setBackground(Constants.BACKGROUND_COLOR);
		
		selectedNutrientsListModel = new SelectedNutrientsListModel(listSelectedNutrients);
		nonSelectedNutrientsListModel = new NonSelectedNutrientsListModel();
		
		listAllNutrients.setModel(nonSelectedNutrientsListModel);
		listSelectedNutrients.setModel(selectedNutrientsListModel);
		
		btnAdd.setText(">>");
		btnRemove.setText("<<");
		
		btnAdd.addActionListener(this);
		btnRemove.addActionListener(this);
		btnDefaultValues.addActionListener(this);
		btnUp.addActionListener(this);
		btnDown.addActionListener(this);
		buttonBack.addActionListener(this);
		buttonNext.addActionListener(this);
		
		lblNutr.setText("All nutrients:");
		lblDisplayedNutr.setText("Displayed Nutrients:");
		btnDefaultValues.setText("Default Nutrients");
		lblTitle.setText("Nutrient Display Settings");
		
		lblDesc.setText("<HTML><LEFT>Please select the nutrients you would like to see and track directly on meal and recipe screens. You will still be able to access<BR>and view all of the nutrients for each food or recipe via the full view screen.</LEFT></HTML>");
		
		lblTitle.setFont(lblTitle.getFont().deriveFont(Font.BOLD, 13));
		lblNutr.setFont(lblNutr.getFont().deriveFont(Font.BOLD));
		lblDisplayedNutr.setFont(lblDisplayedNutr.getFont().deriveFont(Font.BOLD));
		
		separatorPanel1.setLayout(new BorderLayout());
		separatorPanel1.add(new JSeparator(SwingConstants.HORIZONTAL), BorderLayout.CENTER);
		
		DefaultListCellRenderer listCellRenderer = new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (isSelected) {
					setBackground(list.getSelectionBackground());
					setForeground(list.getSelectionForeground());
				} else {
					setForeground(list.getForeground());
					// alternate row shading
					if(index % 2 == 0)
						setBackground(new Color(237, 243, 254));
					else
						setBackground(list.getBackground());
				}
				
				return this;
			}
		};
		
		listSelectedNutrients.setCellRenderer(listCellRenderer);
		listAllNutrients.setCellRenderer(listCellRenderer);
		
		refreshList();
		btnAdd.setBackground(Constants.BACKGROUND_COLOR);
		btnDefaultValues.setBackground(Constants.BACKGROUND_COLOR);
		btnDown.setBackground(Constants.BACKGROUND_COLOR);
		btnRemove.setBackground(Constants.BACKGROUND_COLOR);
		btnUp.setBackground(Constants.BACKGROUND_COLOR);
		buttonBack.setBackground(Constants.BACKGROUND_COLOR);
		buttonNext.setBackground(Constants.BACKGROUND_COLOR);
	}
	
	@Override
	public JComponent getContent() {
		nonSelectedNutrientsListModel.refresh();
		selectedNutrientsListModel.refresh();
		refreshList();
		return content;
	}
	
	public List getSelectedItems() {
		return selectedNutrientsListModel.getItems();
	}
	
	/* (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent) */
	@Override
	public void actionPerformed(final ActionEvent e) {
		if(e.getSource() == buttonBack) {
			fireActionPerformed(new ActionEvent("form2", ACTION_BACK, null));
		}
		
		if(e.getSource() == buttonNext) {
			List selectedNutrients = getSelectedItems();

            System.out.println("FORM2 next()................");
            System.out.println("user: " + SessionStore.IsNewUser);
            /*if the user is a pre-existing user, set the selected nutrients using the settings, otherwise,
            store the selected nutrients in the session store.
             */
            if (!SessionStore.IsNewUser) {
                System.out.println("wwwwwwwwwwwwwwwwwwwww");
                FoodModule.getSettings().setDefaultNutrients(selectedNutrients);
            }
            else {//store all the nutrients in the session store
                SessionStore.selectedNutrients = selectedNutrients;
            }

			fireActionPerformed(new ActionEvent("form2", ACTION_NEXT, null ));
		}
		
		//if add button
		if(e.getSource() == btnAdd) {
			Object[] nutrient = listAllNutrients.getSelectedValues();
			if(nutrient != null) {
				for(int i = 0; i < nutrient.length; i++) {
					nonSelectedNutrientsListModel.remove(nutrient[i]);
					selectedNutrientsListModel.add(nutrient[i]);
				}
				
				listAllNutrients.clearSelection();
				refreshList();
			}
		}
		
		//if remove button
		if(e.getSource() == btnRemove) {
			Object[] nutrient = listSelectedNutrients.getSelectedValues();
			if(nutrient != null) {
				for(int i = 0; i < nutrient.length; i++) {
					selectedNutrientsListModel.remove(nutrient[i]);
					nonSelectedNutrientsListModel.add(nutrient[i]);
				}
				
				listSelectedNutrients.clearSelection();
				refreshList();
			}
		}
		
		//if UP button
		if(e.getSource() == btnUp) {
			int[] nutrient = listSelectedNutrients.getSelectedIndices();
			
			if(nutrient != null) {
				for(int i = 0; i < nutrient.length; i++) {
					if(nutrient[i] - 1 >= 0) {
						selectedNutrientsListModel.moveUp(nutrient[i]);
						nutrient[i]--;
					}
				}
				listSelectedNutrients.setSelectedIndices(nutrient);
				refreshList();
			}
		}
		
		//if DOWN button
		if(e.getSource() == btnDown) {
			int[] nutrient = listSelectedNutrients.getSelectedIndices();
			if(nutrient != null) {
				for(int i = nutrient.length - 1; i >= 0; i--) {
					if(nutrient[i] + 1 < selectedNutrientsListModel.getSize()) {
						selectedNutrientsListModel.moveDown(nutrient[i]);
						nutrient[i]++;
					}
				}
				listSelectedNutrients.setSelectedIndices(nutrient);
				refreshList();
			}
		}
		
		if(e.getSource() == btnDefaultValues) {
			int selection = JOptionPane.showConfirmDialog(content, "Are you sure you would like to set default nutrients?", "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			if(selection == JOptionPane.YES_OPTION) {
				List selectedNutrients = NutrientGroupManager.getInstance().getRequredNutrients();
				selectedNutrientsListModel.refresh();
				
				List nonSelectedNutrients = XMLDB.getInstance().getTable(TableNutrients.NAME).find(null);
				nonSelectedNutrients.removeAll(selectedNutrients);
				nonSelectedNutrientsListModel.refresh(XMLDB.getInstance().getTable(TableCustomNutrients.NAME).find(null), nonSelectedNutrients);
				
				listAllNutrients.clearSelection();
				listSelectedNutrients.clearSelection();
				refreshList();
			}
		}
	}
	
	/** Refresh the nutrient lists. */
	public void refreshList() {
		listAllNutrients.updateUI();
		listSelectedNutrients.updateUI();
	}
	
	/** Method generated by IntelliJ IDEA GUI Designer >>> IMPORTANT!! <<< DO NOT edit this method OR call it in your
	 * code! */
	private void $$$setupUI$$$() {
		final JPanel panel;
		panel = new JPanel();
		content = panel;
		panel.setLayout(new GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
		final JPanel panel1;
		panel1 = new JPanel();
		Panel_2 = panel1;
		panel1.setLayout(new GridLayoutManager(11, 7, new Insets(0, 0, 0, 0), -1, -1, false, false));
		panel.add(panel1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
		final JPanel panel2;
		panel2 = new JPanel();
		Panel_3 = panel2;
		panel2.setLayout(new GridLayoutManager(5, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
		panel1.add(panel2, new GridConstraints(6, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
		final com.intellij.uiDesigner.core.Spacer spacer1;
		spacer1 = new com.intellij.uiDesigner.core.Spacer();
		panel2.add(spacer1, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 15), null));
		final JButton button1;
		button1 = new JButton();
		btnAdd = button1;
		button1.setText("");
		button1.setMargin(new Insets(2, 14, 2, 14));
		button1.setEnabled(true);
		panel2.add(button1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		final JButton button2;
		button2 = new JButton();
		btnRemove = button2;
		button2.setText("");
		button2.setMargin(new Insets(2, 14, 2, 14));
		button2.setEnabled(true);
		panel2.add(button2, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		final JButton button3;
		button3 = new JButton();
		btnUp = button3;
		button3.setText("Up");
		button3.setMargin(new Insets(2, 14, 2, 14));
		button3.setEnabled(true);
		panel2.add(button3, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		final JButton button4;
		button4 = new JButton();
		btnDown = button4;
		button4.setText("Down");
		button4.setMargin(new Insets(2, 14, 2, 14));
		button4.setEnabled(true);
		panel2.add(button4, new GridConstraints(4, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
		final com.intellij.uiDesigner.core.Spacer spacer2;
		spacer2 = new com.intellij.uiDesigner.core.Spacer();
		panel1.add(spacer2, new GridConstraints(6, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, new Dimension(-1, 300), null));
		final JLabel label1;
		label1 = new JLabel();
		lblNutr = label1;
		label1.setText("All nutrients:");
		panel1.add(label1, new GridConstraints(5, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, 0, 0, null, null, null));
		final JLabel label2;
		label2 = new JLabel();
		lblDisplayedNutr = label2;
		label2.setText("Displayed Nutrients:");
		panel1.add(label2, new GridConstraints(5, 4, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, 0, 0, null, null, null));
		final com.intellij.uiDesigner.core.Spacer spacer3;
		spacer3 = new com.intellij.uiDesigner.core.Spacer();
		panel1.add(spacer3, new GridConstraints(7, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
		final com.intellij.uiDesigner.core.Spacer spacer4;
		spacer4 = new com.intellij.uiDesigner.core.Spacer();
		panel1.add(spacer4, new GridConstraints(7, 4, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
		final JScrollPane pane1;
		pane1 = new JScrollPane();
		scrollPane = pane1;
		pane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		panel1.add(pane1, new GridConstraints(6, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
		final JList list1;
		list1 = new JList();
		listAllNutrients = list1;
		pane1.setViewportView(list1);
		final JScrollPane pane2;
		pane2 = new JScrollPane();
		pane2.setEnabled(true);
		pane2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		panel1.add(pane2, new GridConstraints(6, 4, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
		final JList list2;
		list2 = new JList();
		listSelectedNutrients = list2;
		list2.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		pane2.setViewportView(list2);
		final JPanel panel3;
		panel3 = new JPanel();
		separatorPanel1 = panel3;
		panel1.add(panel3, new GridConstraints(2, 1, 1, 5, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, 1, null, null, null));
		final JLabel label3;
		label3 = new JLabel();
		lblTitle = label3;
		label3.setText("Nutrient Display Settings");
		panel1.add(label3, new GridConstraints(1, 1, 1, 4, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, 0, 0, null, null, null));
		final JLabel label4;
		label4 = new JLabel();
		lblDesc = label4;
		label4.setText("Please select the nutrients you would like to see directly on meal and recipe screens.");
		panel1.add(label4, new GridConstraints(3, 1, 1, 4, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, 0, 0, null, null, null));
		final com.intellij.uiDesigner.core.Spacer spacer5;
		spacer5 = new com.intellij.uiDesigner.core.Spacer();
		panel1.add(spacer5, new GridConstraints(4, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, 0, null, new Dimension(-1, 15), null));
		final com.intellij.uiDesigner.core.Spacer spacer6;
		spacer6 = new com.intellij.uiDesigner.core.Spacer();
		panel1.add(spacer6, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, 0, null, new Dimension(-1, 15), null));
		final com.intellij.uiDesigner.core.Spacer spacer7;
		spacer7 = new com.intellij.uiDesigner.core.Spacer();
		panel1.add(spacer7, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(20, -1), null));
		final com.intellij.uiDesigner.core.Spacer spacer8;
		spacer8 = new com.intellij.uiDesigner.core.Spacer();
		panel1.add(spacer8, new GridConstraints(5, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(20, -1), null));
		final com.intellij.uiDesigner.core.Spacer spacer9;
		spacer9 = new com.intellij.uiDesigner.core.Spacer();
		panel1.add(spacer9, new GridConstraints(2, 6, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(25, -1), null));
		final com.intellij.uiDesigner.core.Spacer spacer10;
		spacer10 = new com.intellij.uiDesigner.core.Spacer();
		panel1.add(spacer10, new GridConstraints(5, 5, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(20, -1), null));
		final com.intellij.uiDesigner.core.Spacer spacer11;
		spacer11 = new com.intellij.uiDesigner.core.Spacer();
		panel1.add(spacer11, new GridConstraints(7, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(135, -1), null));
		final com.intellij.uiDesigner.core.Spacer spacer12;
		spacer12 = new com.intellij.uiDesigner.core.Spacer();
		panel1.add(spacer12, new GridConstraints(7, 5, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, 0, null, new Dimension(-1, 20), null));
		final JButton button5;
		button5 = new JButton();
		btnDefaultValues = button5;
		button5.setText("Default Nutrients");
		button5.setMargin(new Insets(2, 14, 2, 14));
		button5.setEnabled(true);
		panel1.add(button5, new GridConstraints(8, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
		final com.intellij.uiDesigner.core.Spacer spacer13;
		spacer13 = new com.intellij.uiDesigner.core.Spacer();
		panel1.add(spacer13, new GridConstraints(9, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, new Dimension(-1, 20), null));
		final JButton button6;
		button6 = new JButton();
		buttonBack = button6;
		button6.setText("Back");
		panel1.add(button6, new GridConstraints(10, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
		final JButton button7;
		button7 = new JButton();
		buttonNext = button7;
		button7.setText("Next");
		panel1.add(button7, new GridConstraints(10, 5, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
		final com.intellij.uiDesigner.core.Spacer spacer14;
		spacer14 = new com.intellij.uiDesigner.core.Spacer();
		panel.add(spacer14, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, 0, null, new Dimension(-1, 15), null));
	}
	
}
