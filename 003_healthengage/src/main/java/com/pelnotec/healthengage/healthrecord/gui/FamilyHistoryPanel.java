/*
 * Edits a family medical history as a table of rows, each pairing one condition with six flags:
 * you, father, mother, sibling, grandparent and other blood relative. init loads the saved rows
 * and the list of conditions from SessionStore's static fields. The user picks a condition, ticks
 * checkboxes and presses Save, which appends a FamilyHistoryBean or replaces the row being edited.
 * The list of conditions is edited in a modal dialog that is handed the current list and read back
 * when it closes. Back writes both lists back to SessionStore, clears the form and hands control
 * to the PanelEvent.
 */
package com.pelnotec.healthengage.healthrecord.gui;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.healthrecord.ReportViewer;
import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.healthrecord.beans.CommonListBean;
import com.pelnotec.healthengage.healthrecord.beans.FamilyHistoryBean;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.TableModelEvent;

public class FamilyHistoryPanel extends AbstractPanelWithTable {

    public FamilyHistoryPanel(PanelEvent pe) {
        // The 7 equals the number of columns, 0 to 6, that getColumnName and getValueAt handle.
        super(pe, 7);
    }

    /**
     * Depends on immunizationsList already existing, because setListValues casts and fills its
     * DefaultListModel.
     */
    public void init() {
        if (SessionStore.familyHistoryList != null) {
            setFormData(SessionStore.familyHistoryList);
        }

        if (SessionStore.conditionsList != null) {
            // The session stores conditions as CommonListBean wrappers, but the list model holds
            // the plain entity values; backButtonActionPerformed wraps them again on the way out.
            ArrayList list = new ArrayList();
            Iterator iter = SessionStore.conditionsList.iterator();
            while (iter.hasNext()) {
                CommonListBean bean = (CommonListBean) iter.next();
                list.add(bean.getEntity());
            }
            setListValues(list);
        } else
            setListValues(new ArrayList());
    }

    /**
     * Creates and lays out the form components.
     */
    protected void initComponents() {
        jLabel1 = new JLabel();
        jCheckBox1 = new JCheckBox();
        jCheckBox2 = new JCheckBox();
        jCheckBox3 = new JCheckBox();
        jCheckBox4 = new JCheckBox();
        jCheckBox5 = new JCheckBox();
        jCheckBox6 = new JCheckBox();
        topLabel = new JLabel();
        lineLabel = new JLabel();
        topTextArea = new JTextArea();
        selectImmunizationsLabel = new JLabel();
        immunizationsList = new JList(new DefaultListModel());
        addImmunizationsToListButton = new JButton();
        tableScrollPane = new JScrollPane();
        deleteItemButton = new JButton();
        backButton = new JButton();
        saveButton = new JButton();
        listScrollPane = new JScrollPane();
        immunizationsList1 = new JList();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        // With a null layout every component is placed by absolute setBounds pixels. Each checkbox
        // row at y=120 sits under its header label at y=90; for example, the "Father" label starts
        // at x=280 and its box at x=288.
        setLayout(null);
        setBackground(new Color(224, 234, 244));
        jCheckBox1.setOpaque(false);

        add(jCheckBox1);
        jCheckBox1.setBounds(250, 120, 21, 21);

        jCheckBox2.setOpaque(false);

        add(jCheckBox2);
        jCheckBox2.setBounds(288, 120, 21, 21);

        jCheckBox3.setOpaque(false);

        add(jCheckBox3);
        jCheckBox3.setBounds(340, 120, 21, 21);

        jCheckBox4.setOpaque(false);

        add(jCheckBox4);
        jCheckBox4.setBounds(390, 120, 21, 21);

        jCheckBox5.setOpaque(false);

        add(jCheckBox5);
        jCheckBox5.setBounds(460, 120, 21, 21);

        jCheckBox6.setOpaque(false);

        add(jCheckBox6);
        jCheckBox6.setBounds(560, 120, 20, 21);

        topLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        topLabel.setText("Family History");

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
        topTextArea.setText("If a particular item in the list on the left applies to your family, please select it and check an appropriate box for every one in your family to whom it relates.");
        topTextArea.setOpaque(false);
        topTextArea.setLineWrap(true);

        add(topTextArea);
        topTextArea.setBounds(20, 50, 650, 40);

        selectImmunizationsLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        selectImmunizationsLabel.setText("Select Condition:");

        add(selectImmunizationsLabel);
        selectImmunizationsLabel.setBounds(20, 90, 150, 15);

        immunizationsList.setFont(new Font("SansSerif", Font.PLAIN, 11));

        // The list is briefly a direct child with zero size. The setViewportView call further down
        // moves it into listScrollPane, because a Swing component can have only one parent.
        add(immunizationsList);
        immunizationsList.setBounds(0, 0, 0, 0);

        addImmunizationsToListButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        addImmunizationsToListButton.setText("Add Condition to List");

        add(addImmunizationsToListButton);
        addImmunizationsToListButton.setBounds(20, 190, 200, 20);

        addImmunizationsToListButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addImmunizationsToListButtonActionPerformed(evt);
            }
        });

        // dataTable is not created here, so it must already exist before this method runs.
        dataTable.setFont(new Font("SansSerif", Font.PLAIN, 11));

        tableScrollPane.setViewportView(dataTable);

        add(tableScrollPane);
        tableScrollPane.setBounds(20, 220, 650, 100);

        deleteItemButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        deleteItemButton.setText("Delete Item");

        add(deleteItemButton);
        deleteItemButton.setBounds(275, 338, 150, 20);

        deleteItemButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteItemButtonActionPerformed();
            }
        });

        backButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        backButton.setText("Back");

        add(backButton);
        backButton.setBounds(17, 338, 60, 20);

        backButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                backButtonActionPerformed(evt);
            }
        });

        saveButton.setText("Save");

        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        add(saveButton);
        saveButton.setBounds(570, 190, 100, 20);

        immunizationsList1.setFont(new Font("SansSerif", Font.PLAIN, 11));

        // The scroll pane shows immunizationsList; immunizationsList1 only has its font set and is
        // never added.
        listScrollPane.setViewportView(immunizationsList);

        add(listScrollPane);
        listScrollPane.setBounds(20, 110, 200, 70);

        jLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        jLabel1.setText("You");

        add(jLabel1);
        jLabel1.setBounds(250, 90, 25, 16);

        jLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
        jLabel2.setText("Father");

        add(jLabel2);
        jLabel2.setBounds(280, 90, 40, 16);

        jLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
        jLabel3.setText("Mother");

        add(jLabel3);
        jLabel3.setBounds(330, 90, 50, 16);

        jLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
        jLabel4.setText("Sibling");

        add(jLabel4);
        jLabel4.setBounds(380, 90, 50, 16);

        jLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
        jLabel5.setText("Grandparent");

        add(jLabel5);
        jLabel5.setBounds(440, 90, 80, 16);

        jLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
        jLabel6.setText("Other blood relative");

        add(jLabel6);
        jLabel6.setBounds(520, 90, 120, 16);

    }

    protected void backButtonActionPerformed(ActionEvent evt) {
        // Saves the table rows exactly as the base class returns them, so a later init can restore
        // them with setFormData.
        SessionStore.familyHistoryList = (List) getFormData();

        ArrayList list = new ArrayList();
        Iterator iter = getListValues().iterator();
        // Wraps each plain string back into a CommonListBean, the reverse of what init does.
        while (iter.hasNext())
            list.add(new CommonListBean((String) iter.next()));
        SessionStore.conditionsList = list;

        // Clearing before Back also resets oldSelection to -1, so returning to the panel does not
        // resume editing a row.
        clearFieldsValues();
        pe.Back(this, null);
    }
    /**
     * Created on first use by getListDialog and kept for the life of the panel, so the same dialog
     * is shown on every use.
     */
    EditListDialog listDialog = null;
    // Variables declaration
    private JButton addImmunizationsToListButton;
    private JButton backButton;
    private JButton deleteItemButton;
    private JList immunizationsList;
    private JList immunizationsList1;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel lineLabel;
    private JScrollPane listScrollPane;
    private JButton saveButton;
    private JLabel selectImmunizationsLabel;
    private JScrollPane tableScrollPane;
    private JLabel topLabel;
    private JTextArea topTextArea;
    // End of variables declaration

    EditListDialog getListDialog() {
        if (listDialog == null)
            listDialog = new EditListDialog();
        return listDialog;
    }

    private void addImmunizationsToListButtonActionPerformed(ActionEvent evt) {
        EditListDialog dialog = getListDialog();
        // The dialog is loaded with the current list before it opens, so the user edits the list
        // as it stands.
        dialog.setList(getListValues());
        // show() on a modal dialog blocks until it closes, so the next line reads the list only
        // after the user has finished editing.
        dialog.show();
        setListValues(dialog.getList());
    }

    List getListValues() {
        // Returns a fresh copy of the model's elements in display order, so callers can change the
        // result without touching the list on screen.
        ArrayList items = new ArrayList();
        DefaultListModel model = (DefaultListModel) immunizationsList.getModel();
        for (int i = 0; i < model.getSize(); i++)
            items.add(model.get(i));
        return items;
    }

    public void setListValues(List listToEdit) {
        // Captures the selection first, because clearing the model drops it.
        Object value = immunizationsList.getSelectedValue();
        // removeAll removes child components, not list entries; the entries are cleared through
        // the model below.
        immunizationsList.removeAll();

        DefaultListModel model = (DefaultListModel) immunizationsList.getModel();
        model.clear();
        Iterator iter = listToEdit.iterator();
        while (iter.hasNext())
            model.addElement(iter.next());

        // Restores the earlier selection, scrolling it into view, if that value appears in the new
        // list.
        immunizationsList.setSelectedValue(value, true);
    }

    void setSelectedItemInList(String item) {
        // A null item fails both tests and falls through to clearing the selection, just as an
        // empty string does.
        if (!"".equals(item) && item != null)
            immunizationsList.setSelectedValue(item, true);
        else
            immunizationsList.getSelectionModel().clearSelection();
    }

    protected void saveButtonActionPerformed(ActionEvent evt) {
        // A row needs both a selected condition and at least one ticked relative; otherwise a
        // Warning is shown and nothing is saved.
        if (immunizationsList.getSelectedValue() == null) {
            Warning W = new Warning();
            W.setLabel("Please select any condition item");
            W.setVisible(true);
        } else if (!jCheckBox1.isSelected() && !jCheckBox2.isSelected() &&
            !jCheckBox3.isSelected() && !jCheckBox4.isSelected() &&
            !jCheckBox5.isSelected() && !jCheckBox6.isSelected()) {
            Warning W = new Warning();
            W.setLabel("Please select any one person from your family");
            W.setVisible(true);
        } else {
            FamilyHistoryBean bean =
                new FamilyHistoryBean((immunizationsList.getSelectedValue() == null ? "" :
                                      immunizationsList.getSelectedValue().toString()),
                                      jCheckBox1.isSelected(), jCheckBox2.isSelected(),
                                      jCheckBox3.isSelected(), jCheckBox4.isSelected(),
                                      jCheckBox5.isSelected(), jCheckBox6.isSelected());


            // oldSelection is inherited. It replaces a row only when it still matches the table's
            // current selection. For example, with oldSelection 2 and row 2 still selected, row 2
            // is overwritten; if the row was deselected (getSelectedRow is -1), a new row is
            // appended instead.
            if (oldSelection == dataTable.getSelectedRow() && oldSelection != -1)
                updateRow(oldSelection, bean);
            else
                addRow(bean);

            // Resets the form and oldSelection so the next Save adds a new row unless another row
            // is loaded first.
            clearFieldsValues();
            // Signals that the whole table model changed, so the added or updated row is
            // repainted.
            dataTable.tableChanged(new TableModelEvent(dataTable.getModel()));
        }

    }

    /**
     * Loads one row back into the form. The checkbox order (1 to 6) must match the bean
     * constructor order used in saveButtonActionPerformed.
     */
    protected void fillFieldsValues(FireObject object) {
        FamilyHistoryBean bean = (FamilyHistoryBean) object;

        jCheckBox1.setSelected(bean.isYou());
        jCheckBox2.setSelected(bean.isFather());
        jCheckBox3.setSelected(bean.isMother());
        jCheckBox4.setSelected(bean.isSibling());
        jCheckBox5.setSelected(bean.isGrandParent());
        jCheckBox6.setSelected(bean.isOtherBloodRelative());
        // Selects the row's condition in the list; an empty or null condition clears the list
        // selection.
        setSelectedItemInList(bean.getCondition());
    }

    protected void clearFieldsValues() {
        jCheckBox1.setSelected(false);
        jCheckBox2.setSelected(false);
        jCheckBox3.setSelected(false);
        jCheckBox4.setSelected(false);
        jCheckBox5.setSelected(false);
        jCheckBox6.setSelected(false);
        setSelectedItemInList("");
        // -1 marks that no table row is being edited.
        oldSelection = -1;

    }

    /**
     * Column 0 is the condition and columns 1 to 6 follow the checkbox order; getValueAt must use
     * the same numbering. Any other index gets an empty name.
     */
    public String getColumnName(int col) {
        switch (col) {
        case 0:
            return "Condition";
        case 1:
            return "You";
        case 2:
            return "Father";
        case 3:
            return "Mother";
        case 4:
            return "Sibling";
        case 5:
            return "Grandparent";
        case 6:
            return "Other Relative";
        default:
            return "";
        }
    }

    /**
     * Flag columns are returned as Boolean objects built from the bean; any column outside 0 to 6
     * yields an empty string.
     */
    public Object getValueAt(int row, int col) {
        FamilyHistoryBean bean = (FamilyHistoryBean) tableData.get(row);

        switch (col) {
        case 0:
            return bean.getCondition();
        case 1:
            return new Boolean(bean.isYou());
        case 2:
            return new Boolean(bean.isFather());
        case 3:
            return new Boolean(bean.isMother());
        case 4:
            return new Boolean(bean.isSibling());
        case 5:
            return new Boolean(bean.isGrandParent());
        case 6:
            return new Boolean(bean.isOtherBloodRelative());
        default:
            return "";
        }
    }

    protected void printButtonActionPerformed(ActionEvent actionEvent) {
        // The report file path is relative to the working directory. The cast requires getFormData
        // to return an ArrayList, otherwise a ClassCastException is thrown.
        ReportViewer.showReport("./iReports/r-familyhistory.jasper",
                                (ArrayList) getFormData(),
                                UserInfoControl.CurrentUser.getUserID());
    }

    /**
     * A modal, fixed-size dialog that wraps one EditorOfImmunizationList and passes list values to
     * and from it.
     */
    class EditListDialog extends JDialog {
        EditorOfImmunizationList editorPanel;

        public EditListDialog() {
            super();
            setResizable(false);
            setModal(true);
            // The three strings are the prompt texts the editor shows; the dialog itself is passed
            // in as the editor's last argument.
            editorPanel = new EditorOfImmunizationList("Select condition to remove:",
                                                       "Before adding a new condition, please make sure it is not already on the list.",
                                                       "New condition:", this);

            getContentPane().setLayout(null);

            getContentPane().add(editorPanel);
            editorPanel.setBounds(0, 0, 300, 370);

            setSize(300, 370);

            // Centers the dialog on the screen. On a 1920x1080 screen the 300x370 dialog is placed
            // at ((1920-300)/2, (1080-370)/2) = (810, 355).
            Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
            setLocation((screenDim.width - getSize().width) / 2,
                        (screenDim.height - getSize().height) / 2);
        }

        public List getList() {
            // Reads the edited values straight from the editor panel. FamilyHistoryPanel calls
            // this after show() returns.
            return editorPanel.getListValues();
        }

        public void setList(List list) {
            // Replaces the editor's contents. Because the dialog is reused, this is what resets it
            // to the panel's current list before each use.
            editorPanel.setListValues(list);
        }
    }
}
