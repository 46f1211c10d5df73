/*
 * Swing form for recording emergency contacts (a name, a relationship and four phone numbers) and
 * listing the saved contacts in the table supplied by AbstractPanelWithTable. Save checks the
 * fields, builds an EmergencyContactsBean, and either replaces the row the user picked earlier
 * (tracked through oldSelection) or appends a new row, then clears the fields. The list moves
 * between panels through SessionStore: init restores it and Back writes it out before navigating
 * away. getColumnName and getValueAt map six columns onto bean getters, the same count passed to
 * the superclass constructor.
 */
package com.pelnotec.healthengage.healthrecord.gui;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.ReportViewer;
import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.healthrecord.beans.EmergencyContactsBean;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;

public class EmergencyContactsPanel extends AbstractPanelWithTable {
	private JButton backButton;
	private JButton deleteItemButton;
	private JLabel lineLabel;
	private JLabel nameLabel;
	private JTextField nameTextField;
	private JLabel phoneHomeLabel;
	private JTextField phoneHomeTextField;
	private JLabel phoneMobileLabel;
	private JTextField phoneMobileTextField;
	private JLabel phoneOtherLabel;
	private JTextField phoneOtherTextField;
	private JLabel phoneWorkLabel;
	private JTextField phoneWorkTextField;
	/**
	 * Filled from the relationship constants in the constructor; the save check treats index 0 as
	 * "nothing chosen", so the first constant acts as the placeholder entry.
	 */
	private JComboBox relationshipComboBox;
	private JLabel relationshipLabel;
	private JButton saveButton;
	private JScrollPane tableScrollPane;
	private JLabel topLabel;
	private JTextArea topTextArea;
	private JLabel verticalLineLabel;

	/**
	 * Creates new form EmergencyContactsPanel.
	 * 
	 * @param pe
	 *            PanelEvent object
	 */
	public EmergencyContactsPanel(PanelEvent pe) {
		super(pe, 6);

		// The combo box is created in initComponents, so this loop works only because that method
		// has already run by the time the superclass constructor returns.
		for (int i = 0; i < IHealthRecordConstants.EMERGENCY_CONTACTS_RELATIONSHIP_VALUES.length; i++) {
			relationshipComboBox
					.addItem(IHealthRecordConstants.EMERGENCY_CONTACTS_RELATIONSHIP_VALUES[i]);
		}

	}

	@Override
	protected void initComponents() {
		topLabel = new JLabel();
		lineLabel = new JLabel();
		topTextArea = new JTextArea();
		nameLabel = new JLabel();
		relationshipLabel = new JLabel();
		phoneWorkLabel = new JLabel();
		phoneHomeLabel = new JLabel();
		phoneMobileLabel = new JLabel();
		phoneOtherLabel = new JLabel();
		verticalLineLabel = new JLabel();
		relationshipComboBox = new JComboBox();
		nameTextField = new JTextField();
		saveButton = new JButton();
		phoneWorkTextField = new JTextField();
		phoneMobileTextField = new JTextField();
		phoneHomeTextField = new JTextField();
		phoneOtherTextField = new JTextField();
		tableScrollPane = new JScrollPane();
		backButton = new JButton();
		deleteItemButton = new JButton();

		// With no layout manager, every component is placed by its own setBounds call, so moving
		// or resizing one means editing those coordinates by hand.
		setLayout(null);

		setBackground(new Color(224, 234, 244));
		topLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		topLabel.setText("Emergency Contacts");
		add(topLabel);
		topLabel.setBounds(20, 20, 230, 15);

		lineLabel.setBackground(Color.gray);
		lineLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		lineLabel.setForeground(Color.gray);
		lineLabel.setOpaque(true);
		add(lineLabel);
		lineLabel.setBounds(20, 40, 650, 1);

		topTextArea.setEditable(false);
		topTextArea.setFont(new Font("SansSerif", Font.PLAIN, 11));
		topTextArea.setText("Please list phone number for your emergency contacts.");
		topTextArea.setOpaque(false);
		add(topTextArea);
		topTextArea.setBounds(20, 50, 650, 20);

		nameLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		nameLabel.setText("Name:");
		add(nameLabel);
		nameLabel.setBounds(20, 80, 90, 15);

		relationshipLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		relationshipLabel.setText("Relationship:");
		add(relationshipLabel);
		relationshipLabel.setBounds(20, 120, 130, 15);

		phoneWorkLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		phoneWorkLabel.setText("Phone (work/day):");
		add(phoneWorkLabel);
		phoneWorkLabel.setBounds(190, 80, 140, 15);

		phoneHomeLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		phoneHomeLabel.setText("Phone (home/evening):");
		add(phoneHomeLabel);
		phoneHomeLabel.setBounds(190, 120, 140, 15);

		phoneMobileLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		phoneMobileLabel.setText("Phone (mobile):");
		add(phoneMobileLabel);
		phoneMobileLabel.setBounds(340, 80, 160, 15);

		phoneOtherLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		phoneOtherLabel.setText("Phone (other):");
		add(phoneOtherLabel);
		phoneOtherLabel.setBounds(340, 120, 160, 15);

		verticalLineLabel.setBackground(Color.gray);
		verticalLineLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		verticalLineLabel.setForeground(Color.gray);
		verticalLineLabel.setOpaque(true);
		add(verticalLineLabel);
		verticalLineLabel.setBounds(180, 80, 1, 80);

		relationshipComboBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		add(relationshipComboBox);
		relationshipComboBox.setBounds(20, 137, 150, 23);

		nameTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
		add(nameTextField);
		nameTextField.setBounds(20, 97, 150, 19);

		saveButton.setFont(new Font("SansSerif", Font.BOLD, 11));
		saveButton.setText("Save");
		saveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				saveButtonActionPerformed(evt);
			}
		});
		add(saveButton);
		saveButton.setBounds(600, 140, 70, 20);

		phoneWorkTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
		add(phoneWorkTextField);
		phoneWorkTextField.setBounds(190, 97, 130, 19);

		phoneMobileTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
		add(phoneMobileTextField);
		phoneMobileTextField.setBounds(340, 97, 120, 19);

		phoneHomeTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
		add(phoneHomeTextField);
		phoneHomeTextField.setBounds(190, 137, 130, 19);

		phoneOtherTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
		add(phoneOtherTextField);
		phoneOtherTextField.setBounds(340, 137, 120, 19);

		// dataTable is inherited from the superclass and is shown here inside a scroll pane below
		// the entry fields.
		dataTable.setFont(new Font("SansSerif", Font.PLAIN, 11));
		tableScrollPane.setViewportView(dataTable);

		add(tableScrollPane);
		tableScrollPane.setBounds(20, 170, 650, 150);

		backButton.setFont(new Font("SansSerif", Font.BOLD, 11));
		backButton.setText("Back");
		backButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				backButtonActionPerformed(evt);
			}
		});
		add(backButton);
		backButton.setBounds(17, 338, 60, 20);

		deleteItemButton.setFont(new Font("SansSerif", Font.BOLD, 11));
		deleteItemButton.setText("Delete Item");
		deleteItemButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				deleteItemButtonActionPerformed();
			}
		});
		add(deleteItemButton);
		deleteItemButton.setBounds(275, 338, 150, 20);

	}

	/**
	 * Validation stops at the first failure and shows one warning: name first, then phones, then
	 * relationship; no row is touched until all three pass.
	 */
	protected void saveButtonActionPerformed(ActionEvent evt) {
		// check name field
		if (nameTextField.getText() == null || "".equals(nameTextField.getText())) {
			showWarning("\"Name\" should be not empty");
			return;
		}
		// check phones
		if ("".equals(phoneWorkTextField.getText()) && "".equals(phoneHomeTextField.getText())
		        && "".equals(phoneMobileTextField.getText()) && "".equals(phoneOtherTextField.getText())) {
			showWarning("Please specify at least one phone number");
			return;
		}
		// check relationship
		if (relationshipComboBox.getSelectedIndex() <= 0) {
			showWarning("Please select \"Relationship\"");
			return;
		}

		// Relationship text equal to "Please Select", ignoring case, is stored as an empty string
		// instead of the placeholder wording.
		EmergencyContactsBean bean = new EmergencyContactsBean(nameTextField.getText(),
		        phoneWorkTextField.getText(), phoneHomeTextField.getText(), phoneMobileTextField.getText(),
		        phoneOtherTextField.getText(), ((String) relationshipComboBox.getSelectedItem())
                .equalsIgnoreCase("Please Select") ? "" : (String) relationshipComboBox
                .getSelectedItem());
		// A row is replaced only if the row whose values were loaded into the fields is still the
		// selected one; for example, picking row 2 and saving updates row 2, but if the selection
		// has since moved to row 3, a new row is appended instead.
		if (oldSelection == dataTable.getSelectedRow() && oldSelection != -1) {
			updateRow(oldSelection, bean);
		} else {
			addRow(bean);
		}

		// Clearing also resets oldSelection to -1, so the next save appends a new row unless a row
		// is picked again.
		clearFieldsValues();
		// Sends a whole-table change event so the table redraws with the added or replaced row.
		dataTable.tableChanged(new TableModelEvent(dataTable.getModel()));

	}

	protected void backButtonActionPerformed(ActionEvent evt) {
		// Stores the current rows before the panel is cleared and left, so init can restore them
		// when the panel is shown again.
		SessionStore.emergencyContactList = (List) getFormData();
		clearFieldsValues();
		pe.Back(this, null);
	}

	@Override
	public void init() {
		// check previous stored data that were moved across different panels of application
		if (SessionStore.emergencyContactList != null) {
			setFormData(SessionStore.emergencyContactList);
		}
	}

	@Override
	protected void fillFieldsValues(FireObject object) {
		EmergencyContactsBean bean = (EmergencyContactsBean) object;
		nameTextField.setText(bean.getName());
		phoneWorkTextField.setText(bean.getPhoneWork());
		phoneHomeTextField.setText(bean.getPhoneHome());
		phoneMobileTextField.setText(bean.getPhoneMobile());
		phoneOtherTextField.setText(bean.getPhoneOther());
		// A stored "Please Select" value is turned into an empty selection instead of being shown
		// as the placeholder.
		relationshipComboBox.setSelectedItem(bean.getRelationship().equalsIgnoreCase("Please Select") ? ""
		        : bean.getRelationship());
	}

	@Override
	protected void clearFieldsValues() {
		nameTextField.setText("");
		phoneWorkTextField.setText("");
		phoneHomeTextField.setText("");
		phoneMobileTextField.setText("");
		phoneOtherTextField.setText("");
		// Index 0 is the entry that the save check rejects, so clearing returns the relationship
		// to "not chosen".
		relationshipComboBox.setSelectedIndex(0);
		oldSelection = -1;
	}

	@Override
	public String getColumnName(int col) {
		// Column order must stay in step with the cases in getValueAt, since both use the same
		// indexes 0 to 5.
		switch (col) {
		case 0:
			return "Name";
		case 1:
			return "Relationship";
		case 2:
			return "Phone (work)";
		case 3:
			return "Phone (home)";
		case 4:
			return "Phone (mobile)";
		case 5:
			return "Phone (other)";
		default:
			return "";
		}
	}

	@Override
	public Object getValueAt(int row, int col) {
		// An out-of-range row returns an empty string instead of throwing; for example, row 5 in a
		// five-element list shows blanks.
		if (tableData.size() <= row || row < 0) {
			return "";
		}
		EmergencyContactsBean bean = (EmergencyContactsBean) tableData.get(row);

		switch (col) {
		case 0:
			return bean.getName();
		case 1:
			return bean.getRelationship();
		case 2:
			return bean.getPhoneWork();
		case 3:
			return bean.getPhoneHome();
		case 4:
			return bean.getPhoneMobile();
		case 5:
			return bean.getPhoneOther();
		default:
			return "";
		}
	}

	/**
	 * Builds the emergency contacts report from the compiled Jasper template, using the current
	 * rows and the logged-in user's ID; the cast requires getFormData to return an ArrayList.
	 */
	protected void printButtonActionPerformed(ActionEvent actionEvent) {
		// call to print report
		ReportViewer.showReport("./iReports/r-emergencycontacts.jasper",
		        (ArrayList) getFormData(), UserInfoControl.CurrentUser.getUserID());
	}

	/**
	 * Each call opens a new Warning window showing the given message.
	 */
	private void showWarning(String message) {
		Warning warning = new Warning();
		warning.setLabel(message);
		warning.setVisible(true);
	}
}
