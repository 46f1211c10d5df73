/*
 * Builds a wizard page for managing nutrients, showing two tree tables side by side: the built-in
 * nutrients grouped as "Main nutrients" (the required set) plus each optional group, and the
 * user's custom nutrients under one "My nutrients" group. A name field and unit combo below the
 * right table create, rename or re-unit custom nutrients; Save writes them to the custom nutrients
 * table and, for a new user, also to SessionStore.nutrients. Edit and Save share the isEdited and
 * editedNutrient fields, so Save updates an existing nutrient only when Edit ran before it. After
 * every Delete, Edit or Save the right table is rebuilt from the database. Back and Next are
 * passed on to this form's own listeners as ActionEvents with ids ACTION_BACK and ACTION_NEXT.
 */
package com.pelnotec.healthengage.healthrecord.food.settings.form;

import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.NamedList;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.NutrientData;
import com.pelnotec.healthengage.depression.food.beans.NutrientGroupManager;
import com.pelnotec.healthengage.depression.food.collect.forms.ActionEventForm;
import com.pelnotec.healthengage.depression.food.collect.forms.Constants;
import com.pelnotec.healthengage.depression.food.collect.model.NutrientTreeCellRenderer;
import com.pelnotec.healthengage.depression.food.collect.model.NutrientTreeItem;
import com.pelnotec.healthengage.depression.food.collect.model.NutrientsTreeTableModel;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomNutrients;
import com.pelnotec.healthengage.depression.food.data.tables.TableFoods;
import com.pelnotec.healthengage.depression.food.data.tables.TableNutrients;
import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;
import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This instance is the listener for all five buttons; actionPerformed tells them apart by
 * comparing the event source with each button field.
 */
public class FoodSettingsForm3 extends ActionEventForm implements ActionListener {
    /**
     * Sent as the ActionEvent id to this form's listeners, with source "form3", so that a listener
     * can tell Back (1) from Next (2).
     */
    public static final int ACTION_BACK = 1;
    public static final int ACTION_NEXT = 2;
    private JPanel content;
    private JTextField textName;
    private JButton buttonSave;
    private JButton buttonEdit;
    private JButton buttonDelete;
    /**
     * Set to true by Edit once a nutrient row is picked; Save reads it to choose between updating
     * and creating, and resets it to false when it takes the update branch.
     */
    private boolean isEdited;
    /**
     * The Nutrient object taken from the selected tree row at Edit time; Save changes this same
     * object in place before saving it, so it is only meaningful while isEdited is true.
     */
    private Nutrient editedNutrient;
    private JLabel lblIncludedNutr;
    private JLabel lblYourNutr;
    private JLabel lblNutrName;
    private JLabel lblTitle;
    private JLabel lblDesc;
    private JPanel separatorPanel;
    /**
     * Holds the unit strings added in the constructor; the selected string is stored as the
     * nutrient's unit name on Save.
     */
    private JComboBox cmbUnit;
    private JLabel lblUnit;
    /**
     * Both tree tables are replaced with new instances on each rebuild, and the new one is placed
     * in its scroll pane, so a reference to an earlier table no longer reflects what is shown.
     */
    private JTreeTable otherNutrientTable;
    private JTreeTable myNutrientTable;
    private JScrollPane scrollPane;
    private JScrollPane scrollPane2;
    private JButton buttonBack;
    private JButton buttonNext;
    private JPanel Panel_1;
    private JPanel Panel_2;
    private JPanel Panel_3;
    private JPanel Panel_4;

    /**
     * The designer setup must run first, because every component used below is created there.
     */
    public FoodSettingsForm3() {
        $$$setupUI$$$();
        isEdited = false;

        content.setBackground(Constants.BACKGROUND_COLOR);
        Panel_1.setBackground(Constants.BACKGROUND_COLOR);
        Panel_2.setBackground(Constants.BACKGROUND_COLOR);
        Panel_3.setBackground(Constants.BACKGROUND_COLOR);
        Panel_4.setBackground(Constants.BACKGROUND_COLOR);
        buttonSave.addActionListener(this);
        buttonEdit.addActionListener(this);
        buttonDelete.addActionListener(this);
        buttonBack.addActionListener(this);
        buttonNext.addActionListener(this);
        lblIncludedNutr.setText("Included Nutrients:");
        lblYourNutr.setText("Nutrients You Added:");
        lblNutrName.setText("Nutrient Name:");
        lblTitle.setText("Trackable Nutrients");
        lblDesc.setText("<HTML><LEFT>The application already includes a list of nutrients which can be tracked in your foods and recipes. If you do not see a particular nutrient<BR>in the list of included nutrients and would like to track it in the custom foods you specify, please add it to the list on the right.</LEFT></HTML>");
        lblUnit.setText("Unit:");

        lblIncludedNutr.setFont(lblIncludedNutr.getFont().deriveFont(Font.BOLD));
        lblYourNutr.setFont(lblYourNutr.getFont().deriveFont(Font.BOLD));
        lblNutrName.setFont(lblNutrName.getFont().deriveFont(Font.BOLD));
        lblUnit.setFont(lblUnit.getFont().deriveFont(Font.BOLD));
        // The font comes from lblNutrName, which was made bold just above, then is resized to 13
        // points for the title.
        lblTitle.setFont(lblNutrName.getFont().deriveFont(Font.BOLD, 13));

        // Index 0 ("mg") is the default that Save and a declined change reset the combo to, so the
        // order of these items matters.
        cmbUnit.addItem("mg");
        cmbUnit.addItem("g");
        cmbUnit.addItem("mcg");
        cmbUnit.addItem("UI");


        cmbUnit.setSelectedIndex(0);

        buttonEdit.setText("Edit");
        buttonDelete.setText("Delete");
        buttonSave.setText("Save");

        buttonEdit.setBackground(Constants.BACKGROUND_COLOR);
        buttonDelete.setBackground(Constants.BACKGROUND_COLOR);
        buttonSave.setBackground(Constants.BACKGROUND_COLOR);
        buttonBack.setBackground(Constants.BACKGROUND_COLOR);
        buttonNext.setBackground(Constants.BACKGROUND_COLOR);
        cmbUnit.setBackground(Constants.BACKGROUND_COLOR);

        separatorPanel.setLayout(new BorderLayout());
        separatorPanel.add(new JSeparator(SwingConstants.HORIZONTAL), BorderLayout.CENTER);


        // Selected rows use the list's selection colours; other rows alternate, with even indices
        // (0, 2, 4, ...) shaded light blue and odd ones using the list background.
        DefaultListCellRenderer cellRenderer = new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

                if (isSelected) {
                    setBackground(list.getSelectionBackground());
                    setForeground(list.getSelectionForeground());
                } else {

                    setForeground(list.getForeground());
                    if (index % 2 == 0) {
                        setBackground(new Color(237, 243, 254));
                    } else {
                        setBackground(list.getBackground());
                    }
                }

                return this;
            }
        };

        // Both tables are built last because they need the scroll panes created by the designer
        // setup.
        populateAllNutrTable();
        populateMyNutrTable();
    }

    /**
     * Each group becomes one NutrientTreeItem whose children are NutrientData rows, one per
     * nutrient, and the finished list of items becomes the left-hand table.
     */
    public void populateAllNutrTable() {
        NutrientGroupManager ngm = NutrientGroupManager.getInstance();
        ArrayList array = new ArrayList();

        NamedList mainNutrs = new NamedList("Main nutrients");
        mainNutrs.addAll(ngm.getRequredNutrients());
        // The required nutrients are added first so "Main nutrients" is the first group, followed
        // by the optional groups in the order the manager returns them.
        List list = new LinkedList();
        list.add(mainNutrs);
        list.addAll(ngm.getOptionalNutrients());

        for (Iterator otherGroups = list.iterator(); otherGroups.hasNext();) {
            NamedList group = (NamedList) otherGroups.next();
            // The group's toString() is used as the label shown on the group's tree row.
            String groupStr = group.toString();
            NutrientTreeItem nti = new NutrientTreeItem();
            nti.setGroup(groupStr);
            ArrayList data = new ArrayList();

            for (Iterator nutrients = group.iterator(); nutrients.hasNext();) {
                NutrientData nutr = new NutrientData();
                Nutrient n = (Nutrient) nutrients.next();
                nutr.setNutrient(n);
                // These rows only list nutrients and belong to no food, so each amount is set to
                // 0.
                nutr.setValue(0);
                data.add(nutr);
            }

            nti.setNutrientData(data);
            array.add(nti);
        }

        // The new table replaces whatever the left scroll pane showed before.
        otherNutrientTable = populateTable(array);
        scrollPane.setViewportView(otherNutrientTable);
    }

    public void populateMyNutrTable() {
        List items = XMLDB.getInstance().getTable(TableNutrients.NAME).find(null);
        Collections.sort(items, Nutrient.getNameComparator());

        // The rows shown come from the custom nutrients table, sorted by name with Nutrient's name
        // comparator.
        items = XMLDB.getInstance().getTable(TableCustomNutrients.NAME).find(null);
        Collections.sort(items, Nutrient.getNameComparator());

        // All custom nutrients go under a single group row labelled "My nutrients".
        NutrientTreeItem nti = new NutrientTreeItem();
        nti.setGroup("My nutrients");

        ArrayList data = new ArrayList();

        for (Iterator nutrients = items.iterator(); nutrients.hasNext();) {
            NutrientData nutr = new NutrientData();
            Nutrient n = (Nutrient) nutrients.next();
            nutr.setNutrient(n);
            nutr.setValue(0);
            data.add(nutr);
        }

        nti.setNutrientData(data);

        // The single group item is wrapped in a list so it can be passed to populateTable as the
        // only top-level entry.
        NamedList myNutrs = new NamedList("My nutrients");
        myNutrs.add(nti);

        myNutrientTable = populateTable(myNutrs);
        scrollPane2.setViewportView(myNutrientTable);
    }

    /**
     * Wraps the given group items in a NutrientsTreeTableModel, shows it in a JTreeTable with the
     * root hidden, and applies the shared column widths, row height and row shading; both tables
     * are built through here.
     */
    public JTreeTable populateTable(ArrayList array) {
        NutrientsTreeTableModel tableModel = new NutrientsTreeTableModel(array,
                new ArrayList(), false);

        JTreeTable table = new JTreeTable(tableModel);
        table.getTableHeader().setFont(new Font(table.getFont().getName(), Font.BOLD, 10));

        DefaultTableCellRenderer tableCellRenderer = new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                // Column 1 is centred and every other column is left-aligned; this is reset on
                // each call because the same renderer component is reused for every cell.
                if (column == 1) {
                    this.setHorizontalAlignment(SwingConstants.CENTER);
                } else {
                    this.setHorizontalAlignment(SwingConstants.LEFT);
                }

                if (isSelected) {
                    setBackground(table.getSelectionBackground());
                    setForeground(table.getSelectionForeground());
                } else {
                    setForeground(table.getForeground());
                    // Unselected rows alternate like the list renderer: even rows (0, 2, ...) are
                    // light blue, odd rows use the table background.
                    if (row % 2 == 0) {
                        setBackground(new Color(237, 243, 254));
                    } else {
                        setBackground(table.getBackground());
                    }
                }
                return this;
            }
        };

        table.getTree().setCellRenderer(new NutrientTreeCellRenderer(table));
        table.getTree().setRootVisible(false);
        table.getTree().setShowsRootHandles(true);
        // Column 0 is kept at least 150 pixels wide, and column 1 is capped at 40 pixels.
        table.getColumnModel().getColumn(0).setMinWidth(150);
        table.getColumnModel().getColumn(1).setMaxWidth(40);
        table.setRowHeight(15);
        table.getTree().putClientProperty("JTree.lineStyle", "None");
        // A double-click is needed to expand or collapse a group row.
        table.getTree().setToggleClickCount(2);
        table.setDefaultRenderer(Object.class, tableCellRenderer);

        // Rows are expanded from the bottom up so that expanding a group, which inserts its
        // children below it, does not shift the indices still to be visited; the first value
        // equals the row count, one past the last row, which JTree.expandRow ignores.
        int i = table.getTree().getRowCount();
        while (i >= 0) {
            table.getTree().expandRow(i);
            i--;
        }

        return table;
    }

    /**
     * Returns the root panel as it stands, without rebuilding either table.
     */
    public JComponent getContent() {
        return content;
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == buttonBack) {
            fireActionPerformed(new ActionEvent("form3", ACTION_BACK, null));
        }

        if (e.getSource() == buttonNext) {
            fireActionPerformed(new ActionEvent("form3", ACTION_NEXT, null));
        }

        // Delete removes the selected custom nutrient from the custom nutrients table, but only if
        // no stored food refers to its id and the user confirms.
        if (e.getSource() == buttonDelete) {
            int row = myNutrientTable.getSelectedRow();

            // getSelectedRow() is -1 when nothing is selected, and row 0 is the "My nutrients"
            // group row, since the root is hidden and the group is expanded, so both end the
            // action here.
            if (row <= 0) {
                return;
            }

            NutrientGroupManager.getInstance();
            // The last path component is the node on the selected row; only nutrient rows
            // (NutrientData) go on, and any other node ends the action.
            Object obj = myNutrientTable.getTree().getSelectionPath().getLastPathComponent();
            if (!(obj instanceof NutrientData)) {
                return;
            }

            Nutrient nutrient = ((NutrientData)obj).getNutrient();
            boolean canDelete = true;

            if (nutrient != null) {
                //check for this nutrient in other foods
                List items = XMLDB.getInstance().getTable(TableFoods.NAME).find(null);

                for (int i = 0; i < items.size(); ++i) {
                    Food food = (Food) items.get(i);
                    List nutrs = food.getNutrientData();

                    for (int j = 0; j < nutrs.size(); ++j) {
                        // Ids are compared with Objects.equals so that a null id does not throw; a
                        // match in any food sets canDelete to false, and then no dialog is shown
                        // and nothing is deleted.
                        if (Objects.equals(((NutrientData) nutrs.get(j)).getNutrient().getId(), nutrient.getId())) {
                            canDelete = false;
                            break;
                        }
                    }

                    if (!canDelete) {
                        break;
                    }
                }

                if (canDelete) {

                    int res = JOptionPane.showConfirmDialog(null, "<HTML>If you delete this nutrient, all related information will be lost, such as the amounts " +
                        "<BR>of this nutrient you might have indicated in the custom foods. " +
                        "<BR>Are you sure you want to delete?</HTML>", "Warning", JOptionPane.YES_NO_OPTION);

                    if (res == JOptionPane.YES_OPTION) {
                        TableCustomNutrients table = (TableCustomNutrients)XMLDB.getInstance().getTable(TableCustomNutrients.NAME);
                        table.delete(nutrient);
                    }
                }
                // The right table is rebuilt whether or not anything was deleted.
                refreshList();
            }
        }

        // Edit loads the selected custom nutrient into the name field and unit combo and switches
        // Save into update mode; it does nothing without a selected nutrient row.
        if (e.getSource() == buttonEdit) {

            if (myNutrientTable.getTree().getSelectionPath() == null) {
                return;
            }

            Object obj = myNutrientTable.getTree().getSelectionPath().getLastPathComponent();
            if (!(obj instanceof NutrientData)) {
                return;
            }

            editedNutrient = ((NutrientData)obj).getNutrient();

            if (editedNutrient != null) {
                isEdited = true;
                textName.setText(editedNutrient.getName());
                // A non-editable JComboBox keeps its current selection if the unit name is not one
                // of its items.
                cmbUnit.setSelectedItem(editedNutrient.getUnitName());
                refreshList();
            }
        }

        // Save validates the name, then either creates a new nutrient with the next free id or
        // updates editedNutrient after confirming a change, saves it, and resets the form.
        if (e.getSource() == buttonSave) {
            int maxId = 0;

            // An empty field stops Save with a message and leaves isEdited and editedNutrient as
            // they were.
            if (textName.getText().equals("")) {
                JOptionPane.showMessageDialog(null, "Please enter nutrient name before saving it");
                return;
            }

            Nutrient nutrient;

            // A new id is the highest numeric id in the custom table plus one: ids "3", "7" and
            // "5" give "8", and an empty table gives "1"; Integer.parseInt throws
            // NumberFormatException if any stored id is not a number.
            if (!isEdited) {
                nutrient = new Nutrient();
                List items = XMLDB.getInstance().getTable(TableCustomNutrients.NAME).find(null);

                for (int i = 0; i < items.size(); ++i) {  
                    if (Integer.parseInt(((Nutrient) items.get(i)).getId()) > maxId) {
                        maxId = Integer.parseInt(((Nutrient) items.get(i)).getId());
                    }
                }
                maxId++;

                nutrient.setId(String.valueOf(maxId));
            } else {
                // Edit mode is cleared before the confirmation, so even a declined change ends it.
                isEdited = false;
                nutrient = editedNutrient;
                // The confirmation appears only when the trimmed name or the selected unit differs
                // exactly from the stored value; otherwise the nutrient is saved unchanged.
                if (!nutrient.getName().equals(textName.getText().trim()) ||
                        !nutrient.getUnitName().equals((String)cmbUnit.getSelectedItem())) {

                    String first = nutrient.getName();
                    String second = textName.getText().trim();

                    // The message names the old and new names unless those match ignoring case
                    // while the units differ ignoring case, in which case it names the units:
                    // "Zinc" mg changed to "zinc" g asks about "mg to g".
                    if (first.equalsIgnoreCase(second)) {
                        if (!nutrient.getUnitName().equalsIgnoreCase((String)cmbUnit.getSelectedItem())) {
                            first = nutrient.getUnitName();
                            second = (String)cmbUnit.getSelectedItem();
                        }
                    }

                    int res = JOptionPane.showConfirmDialog(null, "Are you sure you want to change " + first + " to " + second + "?", "Warning", JOptionPane.YES_NO_OPTION);

                    // Only an explicit No clears the form and returns; any other result, including
                    // closing the dialog, goes on to save.
                    if (res == JOptionPane.NO_OPTION) {
                        textName.setText("");
                        cmbUnit.setSelectedIndex(0);
                        return;
                    }
                }
            }

            // The same steps fill both a new nutrient and the edited one, and the order value is
            // always set to "1".
            nutrient.setName(textName.getText().trim());
            nutrient.setUnitName((String)cmbUnit.getSelectedItem());
            nutrient.setOrder("1");
            System.out.println("---> NUTRIENT = " + textName.getText());

            // Both new and edited nutrients go through the custom nutrients table's save.
            XMLDB db = XMLDB.getInstance();

            ((TableCustomNutrients) db.getTable(TableCustomNutrients.NAME)).save(nutrient);

            // For a new user the nutrient is also kept in the session's nutrient list.
            if (SessionStore.IsNewUser) {            
                SessionStore.nutrients.add(nutrient);
            }

            // The form is reset to an empty name and the first unit, then the right table is
            // rebuilt so it shows the saved nutrient.
            textName.setText("");
            cmbUnit.setSelectedIndex(0);
            refreshList();
        }
    }

    /**
     * Only the custom table is rebuilt, because this form never changes the built-in nutrients
     * shown on the left.
     */
    public void refreshList() {
        populateMyNutrTable();
    }


    /**
     * Builds the form's component tree as laid out in the GUI designer.
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        // content holds a single cell with Panel_1, a 10-row by 7-column grid that places the
        // title, separator, description, two column labels, the two tables and Back/Next from top
        // to bottom, with spacers providing margins.
        content = new JPanel();
        content.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        Panel_1 = new JPanel();
        Panel_1.setLayout(new GridLayoutManager(10, 7, new Insets(0, 0, 0, 0), -1, -1, false, false));
        content.add(Panel_1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        lblIncludedNutr = new JLabel();
        lblIncludedNutr.setText("Included Nutrients:");
        Panel_1.add(lblIncludedNutr, new GridConstraints(5, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblYourNutr = new JLabel();
        lblYourNutr.setText("Nutrients You Added:");
        Panel_1.add(lblYourNutr, new GridConstraints(5, 4, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer1 = new Spacer();
        Panel_1.add(spacer1, new GridConstraints(7, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, 1, null, null, null));
        final Spacer spacer2 = new Spacer();
        Panel_1.add(spacer2, new GridConstraints(7, 4, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, 1, null, null, null));
        scrollPane = new JScrollPane();
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // The included-nutrients scroll pane prefers 200 by 300 pixels and grows in both
        // directions; its tree table is placed in it later by populateAllNutrTable.
        Panel_1.add(scrollPane, new GridConstraints(6, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, new Dimension(200, 300), null));
        final Spacer spacer3 = new Spacer();
        Panel_1.add(spacer3, new GridConstraints(6, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, 1, null, new Dimension(100, -1), null));
        Panel_2 = new JPanel();
        Panel_2.setLayout(new GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        // Panel_2 fills the right-hand table cell and stacks the custom-nutrient scroll pane above
        // Panel_3, which holds the edit controls in Panel_4.
        Panel_1.add(Panel_2, new GridConstraints(6, 4, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        scrollPane2 = new JScrollPane();
        scrollPane2.setEnabled(true);
        scrollPane2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        Panel_2.add(scrollPane2, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, new Dimension(200, 300), null));
        Panel_3 = new JPanel();
        Panel_3.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        Panel_2.add(Panel_3, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        Panel_4 = new JPanel();
        // Panel_4 places Edit and Delete in row 0, the name and unit labels in row 2, the text
        // field and combo in row 3, and Save in row 4.
        Panel_4.setLayout(new GridLayoutManager(5, 4, new Insets(0, 0, 0, 0), -1, -1, false, false));
        Panel_3.add(Panel_4, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        lblNutrName = new JLabel();
        lblNutrName.setText("Nutrient Name:");
        Panel_4.add(lblNutrName, new GridConstraints(2, 0, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        textName = new JTextField();
        Panel_4.add(textName, new GridConstraints(3, 0, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        final Spacer spacer4 = new Spacer();
        Panel_4.add(spacer4, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 20), null));
        cmbUnit = new JComboBox();
        Panel_4.add(cmbUnit, new GridConstraints(3, 2, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblUnit = new JLabel();
        lblUnit.setText("Unit:");
        Panel_4.add(lblUnit, new GridConstraints(2, 2, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer5 = new Spacer();
        Panel_4.add(spacer5, new GridConstraints(0, 2, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, 1, null, null, null));
        buttonSave = new JButton();
        buttonSave.setText("Save");
        buttonSave.setEnabled(true);
        buttonSave.setMargin(new Insets(2, 14, 2, 14));
        Panel_4.add(buttonSave, new GridConstraints(4, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        buttonEdit = new JButton();
        buttonEdit.setText("Edit");
        buttonEdit.setEnabled(true);
        buttonEdit.setMargin(new Insets(2, 14, 2, 14));
        Panel_4.add(buttonEdit, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        buttonDelete = new JButton();
        buttonDelete.setText("Delete");
        buttonDelete.setEnabled(true);
        buttonDelete.setMargin(new Insets(2, 14, 2, 14));
        Panel_4.add(buttonDelete, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer6 = new Spacer();
        Panel_1.add(spacer6, new GridConstraints(6, 6, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, 1, null, new Dimension(25, -1), null));
        final Spacer spacer7 = new Spacer();
        Panel_1.add(spacer7, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 15), null));
        final Spacer spacer8 = new Spacer();
        Panel_1.add(spacer8, new GridConstraints(4, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 10), null));
        lblTitle = new JLabel();
        lblTitle.setText("Label");
        Panel_1.add(lblTitle, new GridConstraints(1, 1, 1, 4, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        separatorPanel = new JPanel();
        // The separator panel spans columns 1 to 5 below the title; the constructor adds the
        // JSeparator inside it.
        Panel_1.add(separatorPanel, new GridConstraints(2, 1, 1, 5, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblDesc = new JLabel();
        lblDesc.setText("Label");
        Panel_1.add(lblDesc, new GridConstraints(3, 1, 1, 4, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        buttonBack = new JButton();
        buttonBack.setText("Back");
        buttonBack.setInheritsPopupMenu(true);
        // Back sits in row 8 under the left table, anchored west, and Next sits under the right
        // table, anchored east.
        Panel_1.add(buttonBack, new GridConstraints(8, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        buttonNext = new JButton();
        buttonNext.setText("Next");
        buttonNext.setInheritsPopupMenu(false);
        Panel_1.add(buttonNext, new GridConstraints(8, 4, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer9 = new Spacer();
        Panel_1.add(spacer9, new GridConstraints(9, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, new Dimension(-1, 15), null));
        final Spacer spacer10 = new Spacer();
        Panel_1.add(spacer10, new GridConstraints(6, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, 1, null, new Dimension(20, -1), null));
        final Spacer spacer11 = new Spacer();
        Panel_1.add(spacer11, new GridConstraints(6, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        final Spacer spacer12 = new Spacer();
        Panel_1.add(spacer12, new GridConstraints(7, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
    }

}
