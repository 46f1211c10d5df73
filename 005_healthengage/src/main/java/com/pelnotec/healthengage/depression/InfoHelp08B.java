/*
 * Builds a fixed-layout page where the user picks activities by category and copies their names
 * into a personal frequent-activity list held in the static
 * FqActivityControl.CurrentUserFqActivityVector. Choosing a category in the combo box filters
 * ActivityControl.ActivityDBVector into the left list. The >> button appends the selected name to
 * the shared vector, and << removes the selected row by index; each then rebuilds the right list
 * from that vector. The shared vectors are read and written directly, so init() should run each
 * time the page is shown, and Back and Next go to the PanelEvent given at construction.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.FqActivityControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

//InfoHelp08B is the personal frequent activity page
public class InfoHelp08B extends javax.swing.JPanel {

    /**
     * Activities of the chosen category, in ActivityDBVector order and matched by index with the
     * rows of JList1; it is replaced by a fresh Vector on every combo selection.
     */
    private Vector SubActivityDBVector;

    /**
     * Prepares the page for display. Selecting index 0 notifies the combo's ActionListeners, so
     * JComboBox1_actionPerformed fills the left list with category 1 (Daily Activities). Then the
     * right list is rebuilt from the shared vector.
     */
    public void init() {
        System.out.println("\nInfoHelp08B init() start ==============================");

        JComboBox1.setSelectedIndex(0);
        setupJList2();

        System.out.println("InfoHelp08 init() end =====================================\n");
    }

    /**
     * Places every component by absolute bounds on a null layout and wires the buttons and combo
     * box to one SymAction. Neither list is filled here; that waits for init().
     */
    public InfoHelp08B() {
        setLayout(null);

        setBackground(new Color(224, 233, 244));
        setFont(new Font("SansSerif", Font.BOLD, 11));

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
        titledBorder1.setTitle(" List of Your Frequent Activities ");
        titledBorder1.setTitleColor(Color.black);

        JComboBox1.setModel(stringComboBoxModel1);
        add(JComboBox1);

        JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JComboBox1.setBounds(25, 120, 281, 23);
        JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane1.setOpaque(true);

        add(JScrollPane1);

        JScrollPane1.setBounds(25, 150, 281, 170);
        JList1.setModel(stringListModel1);

        JScrollPane1.getViewport().add(JList1);

        JList1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JList1.setBounds(0, 0, 261, 166);
        JButton3.setText(">>");
        JButton3.setActionCommand(">>");

        add(JButton3);

        JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton3.setBounds(321, 204, 60, 18);
        JButton4.setText("<<");
        JButton4.setActionCommand("<<");

        add(JButton4);

        JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton4.setBounds(321, 240, 60, 18);
        JScrollPane2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane2.setOpaque(true);

        add(JScrollPane2);

        JScrollPane2.setBounds(397, 150, 281, 170);
        JList2.setModel(stringListModel2);

        JScrollPane2.getViewport().add(JList2);

        JList2.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JList2.setBounds(0, 0, 261, 166);
        JLabel14.setText("jlabel");
        JLabel14.setOpaque(true);

        add(JLabel14);

        JLabel14.setBackground(Color.gray);
        JLabel14.setForeground(Color.gray);
        // A 650x1 opaque gray label at y=48 draws a horizontal rule under the heading.
        JLabel14.setBounds(25, 48, 650, 1);
        JLabel3.setText("Your Frequent Activities:");

        add(JLabel3);

        JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel3.setBounds(25, 20, 216, 20);
        JTextArea5.setText("Please list your favorite and most frequent activities and sports, so that you can record your daily activities faster and easier.");
        JTextArea5.setLineWrap(true);
        JTextArea5.setWrapStyleWord(true);
        JTextArea5.setOpaque(false);
        JTextArea5.setEditable(false);

        add(JTextArea5);

        JTextArea5.setBackground(new Color(224, 233, 244));
        JTextArea5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextArea5.setBounds(25, 58, 648, 38);
        JLabel1.setText("Please select your activities:");

        add(JLabel1);

        JLabel1.setForeground(Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(25, 98, 188, 18);
        JLabel2.setText("My Frequent Activities:");

        add(JLabel2);

        JLabel2.setForeground(Color.black);
        JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel2.setBounds(397, 120, 205, 20);
        // One listener serves all five sources and dispatches by comparing the event source with
        // each field.
        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);
        JButton2.addActionListener(lSymAction);
        JComboBox1.addActionListener(lSymAction);
        JButton3.addActionListener(lSymAction);
        JButton4.addActionListener(lSymAction);

        //activity categories
        String[] tempString = new String[9];
        // The order of these nine names fixes the category numbers: combo index t selects
        // activities whose category index is t+1, so "Fitness" at index 2 matches category 3.
        tempString[0] = "Daily Activities";
        tempString[1] = "Education & Office";
        tempString[2] = "Fitness";
        tempString[3] = "Garden & Land";
        tempString[4] = "House & Building Tasks";
        tempString[5] = "Music & Arts";
        tempString[6] = "Occupations";
        tempString[7] = "Recreation";
        tempString[8] = "Sports";
        stringComboBoxModel1.setItems(tempString);

        // Places the panel 80 pixels below the top of its parent, keeping the 700x370 size.
        setBounds(0, 80, 700, 370);
        

        String osName = System.getProperty("os.name");

        Color CustomColor = new Color(224, 234, 244);  //#e0eaf4

        JLabel1.setForeground(Color.black);

        if (osName.startsWith("Mac")) {
        }

    }
    JButton JButton1 = new javax.swing.JButton();
    JButton JButton2 = new javax.swing.JButton();
    TitledBorder titledBorder1 = new com.lanretro.itools.javax.swing.borders.TitledBorder();
    StringComboBoxModel stringComboBoxModel1 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
    StringListModel stringListModel1 = new com.lanretro.itools.javax.swing.models.StringListModel();
    StringListModel stringListModel2 = new com.lanretro.itools.javax.swing.models.StringListModel();
    JComboBox JComboBox1 = new javax.swing.JComboBox();
    JScrollPane JScrollPane1 = new javax.swing.JScrollPane();
    JList JList1 = new javax.swing.JList();
    JButton JButton3 = new javax.swing.JButton();
    JButton JButton4 = new javax.swing.JButton();
    JScrollPane JScrollPane2 = new javax.swing.JScrollPane();
    JList JList2 = new javax.swing.JList();
    JLabel JLabel14 = new javax.swing.JLabel();
    JLabel JLabel3 = new javax.swing.JLabel();
    JTextArea JTextArea5 = new javax.swing.JTextArea();
    JLabel JLabel1 = new javax.swing.JLabel();
    JLabel JLabel2 = new javax.swing.JLabel();

    private PanelEvent pe;

    /**
     * Use this constructor for navigation: with the no-arg constructor alone pe stays null, and
     * Back or Next would then throw a NullPointerException.
     */
    public InfoHelp08B(PanelEvent evt) {
        this();
        pe = evt;
    }

    class SymAction implements java.awt.event.ActionListener {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == InfoHelp08B.this.JButton1) {
                InfoHelp08B.this.JButton1_actionPerformed(event);
            } else if (object == InfoHelp08B.this.JButton2) {
                InfoHelp08B.this.JButton2_actionPerformed(event);
            } else if (object == InfoHelp08B.this.JComboBox1) {
                InfoHelp08B.this.JComboBox1_actionPerformed(event);
            } else if (object == InfoHelp08B.this.JButton3) {
                InfoHelp08B.this.JButton3_actionPerformed(event);
            } else if (object == InfoHelp08B.this.JButton4) {
                InfoHelp08B.this.JButton4_actionPerformed(event);
            }
        }
    }

    void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
        pe.Back(this, null);
    }

    void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
        pe.Proceed(this, "Next");

    }

    /**
     * Copies the shared names into a new array in vector order, so JList2 row i always shows
     * vector element i; the << handler relies on that match. Each element is cast to String, so
     * the vector must hold only names.
     */
    private void setupJList2() {
        Vector V = FqActivityControl.CurrentUserFqActivityVector;
        String[] tempString = new String[V.size()];
        for (int i = 0; i < V.size(); i++) {
            tempString[i] = (String) V.elementAt(i);
        }
        stringListModel2.setItems(tempString);
        JList2.repaint();
    }

    /**
     * Rebuilds the left list for the chosen category by scanning all of ActivityDBVector. A
     * negative index, which JComboBox reports when nothing is selected, leaves the list as it was,
     * but SubActivityDBVector has already been reset to empty.
     */
    void JComboBox1_actionPerformed(java.awt.event.ActionEvent event) {
        SubActivityDBVector = new Vector();

        int t = JComboBox1.getSelectedIndex();

        if (t < 0) {
            return;
        }

        Activity CurrentActivity = null;

        // category indexes of activities start at 1
        for (int i = 0; i < ActivityControl.ActivityDBVector.size(); i++) {
            CurrentActivity = (Activity) ActivityControl.ActivityDBVector.elementAt(i);

            // Example: choosing "Sports" (index 8) keeps only activities whose category index is
            // 9.
            if (CurrentActivity.getCategoryIndex() == t + 1) {

                SubActivityDBVector.addElement(CurrentActivity);

            }
        }

        int f = SubActivityDBVector.size();
        String[] tempString = new String[f];
        for (int k = 0; k < f; k++) {
            tempString[k] = ((Activity) SubActivityDBVector.elementAt(k)).getName();
        }
        // A category with no activities yields a zero-length array and clears the left list.
        stringListModel1.setItems(tempString);
    }

    /**
     * Appends the selected activity name to the shared vector with no duplicate check, so the same
     * name can be added more than once. A null or blank selection shows a warning instead.
     */
    void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
        String S = (String) JList1.getSelectedValue();

        if (S == null || S.trim().equals("")) {
            Warning W = new Warning();
            W.setLabel("Plese choose an item from the list !");

            W.setVisible(true);
        } else {

            FqActivityControl.CurrentUserFqActivityVector.addElement(S);
            setupJList2();
        }
    }

    /**
     * Removes the shared vector entry at the selected row's index; this index matches because
     * setupJList2 builds the rows in vector order. With nothing selected, getSelectedIndex returns
     * -1 and a warning is shown.
     */
    void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
        int t = JList2.getSelectedIndex();

        if (t >= 0) {
            FqActivityControl.CurrentUserFqActivityVector.removeElementAt(t);
            setupJList2();
        } else {
            Warning W = new Warning();
            W.setLabel("Plese choose an item from the list !");

            W.setVisible(true);
        }
    }
}
