/*
 * Provides a panel, shown inside a caller-supplied dialog, for editing a list of values held in a
 * DefaultListModel. setListValues loads the entries. The user can remove the selected entry, or
 * add the text field's value when it is not already present. getListValues copies the model out.
 * The Done button only hides the parent dialog, so the edited entries stay in the model until
 * getListValues is called.
 */
package com.pelnotec.healthengage.healthrecord.gui;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;

public class EditorOfImmunizationList extends JPanel{
  JDialog parent = null;

  /** Creates new form EditorOfImmunizationList */
  public EditorOfImmunizationList() {
    initComponents();
  }

  /**
   * Calls the no-argument constructor first so the labels exist before their texts are set. Only
   * this constructor sets parent, which the Done button needs.
   */
  public EditorOfImmunizationList(String topLabelText, String centerTextAreaText, String newDataEditLabelText, JDialog parent) {
    this();
    topLabel.setText(topLabelText);
    centerTextArea.setText(centerTextAreaText);
    newDataEditLabel.setText(newDataEditLabelText);
    this.parent = parent;
  }

  public void setListValues(java.util.List listToEdit){
    // removeAll removes the list's child components, not its entries; the model clear below is
    // what empties the items. Entries from listToEdit are added as they are, duplicates included,
    // and a null list throws NullPointerException at iterator().
    jList1.removeAll();
    ((DefaultListModel)jList1.getModel()).clear();
    Iterator iter = listToEdit.iterator();
    while(iter.hasNext()) {
      ((DefaultListModel)jList1.getModel()).addElement(iter.next());
    }
  }

  /**
   * Returns a new ArrayList in display order, so later edits to the list do not change a result
   * already returned.
   */
  public java.util.List getListValues() {
    ArrayList items = new ArrayList();
    DefaultListModel model = (DefaultListModel)jList1.getModel();
    for(int i = 0; i < model.getSize(); i++) {
      items.add(model.get(i));
    }
    return items;
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {
    jScrollPane1 = new javax.swing.JScrollPane();
    // From here on the model is a DefaultListModel, which every cast to DefaultListModel in this
    // class relies on.
    jList1 = new JList<Object>(new DefaultListModel());
    topLabel = new javax.swing.JLabel();
    removeButton = new javax.swing.JButton();
    lineLabel = new javax.swing.JLabel();
    centerTextArea = new javax.swing.JTextArea();
    lineLabel1 = new javax.swing.JLabel();
    newDataEditLabel = new javax.swing.JLabel();
    newValueTextField = new javax.swing.JTextField();
    addToListButton = new javax.swing.JButton();
    doneButton = new javax.swing.JButton();

    setLayout(null);

    setBackground(new java.awt.Color(224, 234, 244));
    jList1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    jScrollPane1.setViewportView(jList1);

    add(jScrollPane1);
    jScrollPane1.setBounds(20, 30, 260, 80);

    topLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    topLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    add(topLabel);
    topLabel.setBounds(40, 10, 220, 20);

    removeButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    removeButton.setText("Remove");
    removeButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        removeButtonActionPerformed(evt);
      }
    });

    add(removeButton);
    removeButton.setBounds(60, 120, 180, 20);

    lineLabel.setBackground(new java.awt.Color(128, 128, 128));
    lineLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    lineLabel.setForeground(new java.awt.Color(128, 128, 128));
    lineLabel.setOpaque(true);
    add(lineLabel);
    lineLabel.setBounds(50, 150, 200, 1);

    centerTextArea.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
    centerTextArea.setLineWrap(true);
    centerTextArea.setOpaque(false);
    add(centerTextArea);
    centerTextArea.setBounds(20, 170, 260, 40);

    lineLabel1.setBackground(new java.awt.Color(128, 128, 128));
    lineLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    lineLabel1.setForeground(new java.awt.Color(128, 128, 128));
    lineLabel1.setOpaque(true);
    add(lineLabel1);
    lineLabel1.setBounds(50, 290, 200, 1);

    add(newDataEditLabel);
    newDataEditLabel.setBounds(30, 210, 170, 20);

    newValueTextField.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    add(newValueTextField);
    newValueTextField.setBounds(20, 230, 260, 19);

    addToListButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    addToListButton.setText("Add to List");
    add(addToListButton);
    addToListButton.setBounds(60, 260, 180, 20);
    addToListButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        addToListButtonActionPerformed(evt);
      }
    });

    doneButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    doneButton.setText("Done");
    add(doneButton);
    doneButton.setBounds(110, 310, 80, 20);
    doneButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        doneButtonActionPerformed(evt);
      }
    });

  }

  private void removeButtonActionPerformed(ActionEvent evt) {
    // getSelectedIndex is -1 when nothing is selected, so a click without a selection does
    // nothing.
    if(jList1.getSelectedIndex() < 0 || jList1.getSelectedIndex() >= jList1.getModel().getSize()) { return; }
    ((DefaultListModel)jList1.getModel()).remove(jList1.getSelectedIndex());
  }

  private void doneButtonActionPerformed(ActionEvent evt) {
    parent.hide();
  }

  /**
   * The comparison is an exact equals on the text, so Flu and flu are kept as separate entries. An
   * empty field adds an empty entry unless one already exists. The field is cleared whether or not
   * the value was added.
   */
  private void addToListButtonActionPerformed(ActionEvent evt) {
    DefaultListModel model = (DefaultListModel)jList1.getModel();
    String newValue = newValueTextField.getText();
    // skip values already in the list
    for(int i = 0; i<model.size(); i++) {
      if(model.get(i).equals(newValue)){
        newValueTextField.setText("");
        return;
      }
    }

    model.addElement(newValueTextField.getText());
    newValueTextField.setText("");
  }

  private javax.swing.JButton addToListButton;
  private javax.swing.JTextArea centerTextArea;
  private javax.swing.JButton doneButton;
  private javax.swing.JList jList1;
  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JLabel lineLabel;
  private javax.swing.JLabel lineLabel1;
  private javax.swing.JLabel newDataEditLabel;
  private javax.swing.JTextField newValueTextField;
  private javax.swing.JButton removeButton;
  private javax.swing.JLabel topLabel;

}
