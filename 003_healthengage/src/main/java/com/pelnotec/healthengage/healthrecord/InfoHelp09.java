/*
 * Shows two test lists side by side, with Back and Next sent through a PanelEvent. The left list
 * holds predefined tests from TestEventDefControl.SystemTestEventDefDBVector and the right list
 * holds the user's custom tests from CurrentUserTestEventDefVector. init() fills both list models,
 * and each row index matches the index in its source vector, which the Edit and Delete handlers
 * rely on. Every edit path puts a UserEvent into SessionStore.CurrentUserEventDef, sets
 * IsNewEventDef, records "InfoHelp09" in PageID_A and proceeds with "Edit". Delete changes the
 * custom vector directly and refreshes only the right-hand list.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class InfoHelp09 extends javax.swing.JPanel {

    //initial the page, set up the test lists.
    public void init() {
        // Must run before the panel is shown, because the constructor leaves both lists empty.
        System.out.println("\n\n\nInfoHelp09 init() start ==============================");

        setupJList1();
        setupJList2();
        
        

        System.out.println("InfoHelp09 init() finished ==============================\n\n\n");
    }

    public InfoHelp09() {
        // The layout is null, so each control is placed by absolute pixel bounds.
        setLayout(null);

        setBackground(new Color(224, 233, 244));

        setSize(700, 370);
        JButton1.setText("Back");
        JButton1.setActionCommand("Back");

        add(JButton1);

        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton1.setBounds(18, 338, 60, 20);
        JButton2.setText("Next");
        JButton2.setActionCommand("Next");

        add(JButton2);

        JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton2.setBounds(622, 338, 60, 20);

        titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
        titledBorder1.setTitle(" Tests ");
        titledBorder1.setTitleColor(Color.black);

        JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane1.setOpaque(true);

        add(JScrollPane1);

        // The left pane spans x 25 to 319 and the right pane, placed below, spans 350 to 644,
        // leaving a gap for the divider label.
        JScrollPane1.setBounds(25, 149, 294, 135);
        JList1.setModel(stringListModel1);

        JScrollPane1.getViewport().add(JList1);

        JList1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JList1.setBounds(0, 0, 274, 131);
        JButton10.setText("Edit");
        JButton10.setActionCommand("Edit");

        add(JButton10);

        JButton10.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton10.setBounds(130, 298, 82, 20);
        JScrollPane2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane2.setOpaque(true);

        add(JScrollPane2);

        JScrollPane2.setBounds(350, 149, 294, 135);
        JList2.setModel(stringListModel2);

        JScrollPane2.getViewport().add(JList2);

        JList2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JList2.setBounds(0, 0, 274, 131);
        JButton3.setText("Add");
        JButton3.setActionCommand("Add");

        add(JButton3);

        JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton3.setBounds(350, 298, 82, 20);
        JButton4.setText("Edit");
        JButton4.setActionCommand("Edit");

        add(JButton4);

        JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton4.setBounds(456, 298, 82, 20);
        JButton5.setText("Delete");
        JButton5.setActionCommand("Delete");

        add(JButton5);

        JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton5.setBounds(562, 298, 82, 20);
        JLabel1.setText("jlabel");
        JLabel1.setOpaque(true);

        add(JLabel1);

        JLabel1.setBackground(Color.gray);
        JLabel1.setForeground(Color.gray);
        // A 1-pixel-high opaque gray label draws a rule at y=112, just below the text area that
        // ends at 58+52=110.
        JLabel1.setBounds(25, 112, 650, 1);
        JLabel4.setText("jlabel");
        JLabel4.setOpaque(true);

        add(JLabel4);

        JLabel4.setBackground(Color.gray);
        // A 1-pixel-wide, 195-pixel-high opaque label draws a vertical divider at x=334, between
        // the left pane ending at 319 and the right pane starting at 350.
        JLabel4.setBounds(334, 124, 1, 195);
        JLabel14.setText("jlabel");
        JLabel14.setOpaque(true);

        add(JLabel14);

        JLabel14.setBackground(Color.gray);
        JLabel14.setForeground(Color.gray);
        // A 1-pixel gray rule under the heading, with filler text in the same color as its
        // background.
        JLabel14.setBounds(25, 48, 650, 1);
        JLabel5.setText("Your Tests and Observations:");

        add(JLabel5);

        JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel5.setBounds(25, 20, 216, 20);
        JTextArea1.setText("The list of Predefined Tests includes several major recommended tests. You can edit them for your specific measurement ranges, units, etc. You can also define and set up any test or track any symptom or observation by adding a new cutom test.");
        JTextArea1.setLineWrap(true);
        JTextArea1.setWrapStyleWord(true);
        // Read-only and wrapped at word boundaries, the text area acts as a multi-line label.
        JTextArea1.setEditable(false);

        add(JTextArea1);

        JTextArea1.setBackground(new Color(224, 233, 244));
        JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextArea1.setBounds(25, 58, 648, 52);
        JLabel2.setText("Predefined Tests:");

        add(JLabel2);

        JLabel2.setForeground(Color.black);
        JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel2.setBounds(25, 122, 150, 18);
        JLabel3.setText("Custom Tests:");

        add(JLabel3);

        JLabel3.setForeground(Color.black);
        JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel3.setBounds(350, 122, 110, 18);
        // One listener serves all six buttons and picks the handler by event source.
        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);
        JButton2.addActionListener(lSymAction);
        JButton10.addActionListener(lSymAction);
        JButton3.addActionListener(lSymAction);
        JButton4.addActionListener(lSymAction);
        JButton5.addActionListener(lSymAction);

        setBounds(0, 80, 700, 370);

        String osName = System.getProperty("os.name");

        Color CustomColor = new Color(224, 234, 244);  //#e0eaf4

        if (osName.startsWith("Mac")) {
        }

    }
    JButton JButton1 = new javax.swing.JButton();
    JButton JButton2 = new javax.swing.JButton();
    TitledBorder titledBorder1 = new com.lanretro.itools.javax.swing.borders.TitledBorder();
    StringListModel stringListModel1 = new com.lanretro.itools.javax.swing.models.StringListModel();
    StringListModel stringListModel2 = new com.lanretro.itools.javax.swing.models.StringListModel();
    JScrollPane JScrollPane1 = new javax.swing.JScrollPane();
    JList JList1 = new javax.swing.JList();
    JButton JButton10 = new javax.swing.JButton();
    JScrollPane JScrollPane2 = new javax.swing.JScrollPane();
    JList JList2 = new javax.swing.JList();
    JButton JButton3 = new javax.swing.JButton();
    JButton JButton4 = new javax.swing.JButton();
    JButton JButton5 = new javax.swing.JButton();
    JLabel JLabel1 = new javax.swing.JLabel();
    JLabel JLabel4 = new javax.swing.JLabel();
    JLabel JLabel14 = new javax.swing.JLabel();
    JLabel JLabel5 = new javax.swing.JLabel();
    JTextArea JTextArea1 = new javax.swing.JTextArea();
    JLabel JLabel2 = new javax.swing.JLabel();
    JLabel JLabel3 = new javax.swing.JLabel();
    private PanelEvent pe;

    /**
     * The handlers call pe, so a panel that responds to clicks must come from this constructor.
     */
    public InfoHelp09(PanelEvent evt) {
        this();
        pe = evt;
    }

    //monitor events
    class SymAction implements java.awt.event.ActionListener {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent event) {
            // Back and Next are checked in one chain and the four list buttons in a second; each
            // source is a distinct button, so at most one handler runs per click.
            Object object = event.getSource();
            if (object == InfoHelp09.this.JButton1) {
                InfoHelp09.this.JButton1_actionPerformed(event);
            } else if (object == InfoHelp09.this.JButton2) {
                InfoHelp09.this.JButton2_actionPerformed(event);
            }
            if (object == InfoHelp09.this.JButton10) {
                InfoHelp09.this.JButton10_actionPerformed(event);
            } else if (object == InfoHelp09.this.JButton3) {
                InfoHelp09.this.JButton3_actionPerformed(event);
            } else if (object == InfoHelp09.this.JButton4) {
                InfoHelp09.this.JButton4_actionPerformed(event);
            } else if (object == InfoHelp09.this.JButton5) {
                InfoHelp09.this.JButton5_actionPerformed(event);
            }
        }
    }

    void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
        pe.Back(this, null);
    }

    void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
        // Passes "1" to the PanelEvent as the proceed argument.
        pe.Proceed(this, "1");
    }

    /**
     * Edits the predefined test chosen in the left list. The handler reuses the user's own entry
     * of that name if one exists, and otherwise starts from the system entry.
     */
    void JButton10_actionPerformed(java.awt.event.ActionEvent event) {
        // find predefined test, if it is new, 
        //then copy content to sessionstore.current obj
        int t = JList1.getSelectedIndex();

        // A negative index means no row is selected, so the handler warns and leaves SessionStore
        // unchanged.
        if (t < 0) {
            Warning W = new Warning();
            W.setLabel("Please a test first!");

            W.setVisible(true);
            return;
        }

        //get the name and check it against the user's predefined tests
        String SelectedName = (String) JList1.getSelectedValue();

        System.out.println("Selectedname = " + SelectedName);

        //search the user's predefined tests
        UserEvent SelectedEventDef = null;
        Vector V = TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
        UserEvent tempEventDef;

        // Trims the stored name but not the selection, then compares case-insensitively and stops
        // at the first hit. For example, a stored " HbA1c " matches the selected "hba1c".
        for (int i = 0; i < V.size(); i++) {
            tempEventDef = (UserEvent) V.elementAt(i);
            String temp = tempEventDef.getEventName();

            System.out.println("temp name = " + temp);

            if (temp.trim().equalsIgnoreCase(SelectedName)) {
                SelectedEventDef = tempEventDef;
                System.out.println("find pre-defined TestEventDef instance ......");
                break;

            }
        }

        // With no user entry found, the system entry at the same index t as the selected row is
        // used. This works because setupJList1 built the left list from this vector in the same
        // order.
        if (SelectedEventDef == null) {
            //create a new one
            System.out.println("Create a new pre-defined TestEventDef instance ......");

            SelectedEventDef = (UserEvent) TestEventDefControl.SystemTestEventDefDBVector.elementAt(t);
            // The object returned by getClone() is what gets edited and marked new, not the
            // element held in SystemTestEventDefDBVector.
            SelectedEventDef = SelectedEventDef.getClone();
            SessionStore.IsNewEventDef = true;

        } else {
            SessionStore.IsNewEventDef = false;
        }

        // Both branches force event type 0, while custom tests created by the Add handler get type
        // 1.
        SelectedEventDef.setEventType(0);
        SessionStore.CurrentUserEventDef = SelectedEventDef;
        // Records this panel's name in SessionStore before proceeding, on every edit path of this
        // panel.
        SessionStore.PageID_A = "InfoHelp09";

        pe.Proceed(this, "Edit");

    }

    /**
     * Keeps vector order, so left-list row i is SystemTestEventDefDBVector element i; JButton10
     * depends on this when it falls back to elementAt(t).
     */
    public void setupJList1() {
        Vector V = TestEventDefControl.SystemTestEventDefDBVector;
        String[] tempString = new String[V.size()];
        for (int i = 0; i < V.size(); i++) {
            tempString[i] = ((UserEvent) V.elementAt(i)).getEventName();
        }
        stringListModel1.setItems(tempString);
    }

    /**
     * Keeps vector order, so right-list row i is CurrentUserTestEventDefVector element i. Edit and
     * Delete index the vector directly with the selected row, and Delete calls this again to
     * refresh.
     */
    public void setupJList2() {
        Vector V = TestEventDefControl.CurrentUserTestEventDefVector;

        String[] tempString = new String[V.size()];
        for (int i = 0; i < V.size(); i++) {
            tempString[i] = ((UserEvent) V.elementAt(i)).getEventName();
        }
        stringListModel2.setItems(tempString);
    }

    void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
        //new test
        UserEvent userEvent = new UserEvent();
        // Reads the owner id from UserInfoControl.CurrentUser, so a user must be set before Add is
        // clicked.
        userEvent.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());

        SessionStore.CurrentUserEventDef = userEvent;
        SessionStore.CurrentUserEventDef.setEventType(1);
        SessionStore.IsNewEventDef = true;

        SessionStore.PageID_A = "InfoHelp09";
        pe.Proceed(this, "Edit");


    }

    //edit eventdef
    void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
        // Uses the selected row as a direct index into the custom vector, so the list must have
        // been rebuilt since the vector last changed.
        int t = JList2.getSelectedIndex();

        if (t < 0) {
            //no item has been selected
            Warning W = new Warning();
            W.setLabel("No item selected !");

            W.setVisible(true);
            return;

        }

        Vector V = TestEventDefControl.CurrentUserTestEventDefVector;

        UserEvent SelectedEvent = (UserEvent) V.elementAt(t);

        // SessionStore receives the vector's own element rather than a copy, so changes made
        // through CurrentUserEventDef show up in CurrentUserTestEventDefVector.
        SessionStore.CurrentUserEventDef = SelectedEvent;
        SessionStore.IsNewEventDef = false;
        SessionStore.PageID_A = "InfoHelp09";

        pe.Proceed(this, "Edit");

    }

    //delete eventdef
    void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
        // Deletes the custom test at the selected row. For example, with [A, B, C] and row 1
        // selected, B is removed and the list is rebuilt as [A, C].
        int t = JList2.getSelectedIndex();

        if (t < 0) {
            //no item has been selected
            Warning W = new Warning();
            W.setLabel("No item selected !");

            W.setVisible(true);
            return;
        }

        Vector V = TestEventDefControl.CurrentUserTestEventDefVector;

        UserEvent SelectedEvent = (UserEvent) V.elementAt(t);

        // removeElement drops the first element equal to the selected one from the shared vector,
        // which is the same vector V points to.
        TestEventDefControl.CurrentUserTestEventDefVector.removeElement(SelectedEvent);

        // Only the right-hand list is rebuilt, because the predefined list does not depend on this
        // vector.
        setupJList2();

    }
}
