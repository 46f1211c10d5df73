/*
 * Swing panel that writes the user's frequent foods, recipe names and frequent activities as plain
 * text notes into a Notes folder under a directory the user picks. The user first picks the
 * directory in a chooser, and its path shows in a read-only field. Export then reads that field,
 * creates the folder and writes one file for each checked box, reading the static vectors of
 * FqFoodControl, RecipeControl and FqActivityControl. Back hands control to the PanelEvent given
 * to the constructor.
 */
package com.pelnotec.healthengage.depression.ipod;

import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FqActivityControl;
import com.pelnotec.healthengage.comm.FqFood;
import com.pelnotec.healthengage.comm.FqFoodControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.depression.food.engage.RecipeControl;
import com.pelnotec.healthengage.depression.food.engage.RecipeDef;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Puts the user's shopping list (frequent foods), recipe list and exercise list (frequent
 * activities) on an iPod as text notes: one file each in the Notes folder of the chosen iPod
 * directory. Back returns to the info panel.
 */
public class IPodExportPanel extends JPanel
{
    /**
     * Set only by the one-argument constructor; after the no-argument constructor it stays null
     * and pressing Back throws NullPointerException.
     */
    private PanelEvent pe;

    JLabel lblTitle = new JLabel();
    JLabel lblLine = new JLabel();
    JTextArea txtHelp = new JTextArea();
    JButton btnChooseDir = new JButton();
    JLabel lblSelectedDir = new JLabel();
    JTextField txtSelectedDir = new JTextField();
    JCheckBox chkShopping = new JCheckBox();
    JCheckBox chkRecipes = new JCheckBox();
    JCheckBox chkExercise = new JCheckBox();
    JButton btnExport = new JButton();
    JLabel lblLine2 = new JLabel();
    JButton btnBack = new JButton();

    public IPodExportPanel()
    {
        // With no layout manager, every child sits where its setBounds call below puts it, so
        // moving or adding a control means changing those numbers.
        setLayout(null);
        setBackground(new Color(224, 233, 244));
        setSize(700, 370);

        lblTitle.setText("Export to iPod");
        add(lblTitle);
        lblTitle.setFont(new Font("SansSerif", Font.BOLD, 11));
        lblTitle.setBounds(15, 10, 400, 18);

        lblLine.setOpaque(true);
        add(lblLine);
        lblLine.setBackground(Color.gray);
        lblLine.setBounds(15, 30, 670, 1);

        btnChooseDir.setText("Select iPod Directory");
        add(btnChooseDir);
        btnChooseDir.setFont(new Font("SansSerif", Font.BOLD, 11));
        btnChooseDir.setBounds(15, 47, 200, 20);

        txtHelp.setText("Connect your iPod as a disk and select its directory. The lists you check are put in the iPod's Notes folder.");
        txtHelp.setLineWrap(true);
        txtHelp.setWrapStyleWord(true);
        txtHelp.setEditable(false);
        add(txtHelp);
        txtHelp.setBackground(new Color(224, 234, 244));
        txtHelp.setFont(new Font("SansSerif", Font.PLAIN, 11));
        txtHelp.setBounds(235, 45, 450, 40);

        lblSelectedDir.setText("iPod directory:");
        add(lblSelectedDir);
        lblSelectedDir.setFont(new Font("SansSerif", Font.BOLD, 11));
        lblSelectedDir.setBounds(25, 105, 100, 20);
        txtSelectedDir.setEditable(false);
        add(txtSelectedDir);
        txtSelectedDir.setFont(new Font("SansSerif", Font.BOLD, 11));
        txtSelectedDir.setBounds(130, 105, 555, 20);

        chkShopping.setText("Shopping list");
        chkRecipes.setText("Recipes");
        chkExercise.setText("Exercise list");
        JCheckBox[] boxes = { chkShopping, chkRecipes, chkExercise };
        // The boxes stack 25 pixels apart: i = 0, 1, 2 give y = 140, 165 and 190.
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setSelected(true);
            boxes[i].setBackground(new Color(224, 233, 244));
            boxes[i].setFont(new Font("SansSerif", Font.BOLD, 11));
            boxes[i].setBounds(130, 140 + i * 25, 200, 20);
            add(boxes[i]);
        }

        btnExport.setText("Export");
        add(btnExport);
        btnExport.setFont(new Font("SansSerif", Font.BOLD, 11));
        btnExport.setBounds(590, 215, 90, 20);

        lblLine2.setOpaque(true);
        add(lblLine2);
        lblLine2.setBackground(Color.gray);
        lblLine2.setBounds(15, 326, 670, 1);

        btnBack.setText("Back");
        add(btnBack);
        btnBack.setFont(new Font("SansSerif", Font.BOLD, 11));
        btnBack.setBounds(20, 340, 75, 20);

        SymAction lSymAction = new SymAction();
        btnChooseDir.addActionListener(lSymAction);
        btnExport.addActionListener(lSymAction);
        btnBack.addActionListener(lSymAction);

        // Repeats the size set above and adds a position 80 pixels down in the parent.
        setBounds(0, 80, 700, 370);
    }

    public IPodExportPanel(PanelEvent evt)
    {
        this();
        pe = evt;
    }

    /**
     * Rechecks all three boxes; the directory field keeps its text, so a later export reuses the
     * last choice.
     */
    public void init()
    {
        chkShopping.setSelected(true);
        chkRecipes.setSelected(true);
        chkExercise.setSelected(true);
    }

    class SymAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            // Back passes this panel and a null argument to PanelEvent.Back.
            if (object == btnBack)
                pe.Back(IPodExportPanel.this, null);
            else if (object == btnChooseDir)
                chooseDir();
            else if (object == btnExport)
                export();
        }
    }

    void chooseDir()
    {
        JFileChooser fc = new JFileChooser();
        fc.setCurrentDirectory(new File("."));
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Cancel or closing the dialog leaves the previously chosen directory in the field.
        if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
            return;
        txtSelectedDir.setText(fc.getSelectedFile().toString());
    }

    void export()
    {
        // The field is read-only and only chooseDir sets it, so an empty field means no directory
        // has been picked yet.
        if (txtSelectedDir.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Please select your iPod directory first.", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // A picked directory D:\ gives the folder D:\Notes.
        File notes = new File(txtSelectedDir.getText(), "Notes");
        try {
            // mkdirs returns false instead of throwing when it cannot create the folder, so that
            // failure shows up only as an IOException from the first FileWriter.
            notes.mkdirs();
            if (chkShopping.isSelected()) {
                Vector foods = new Vector();
                for (int i = 0; i < FqFoodControl.FqFoodVector.size(); i++) {
                    FoodDef food = ((FqFood) FqFoodControl.FqFoodVector.get(i)).getFoodDef();
                    // Frequent foods with no FoodDef are skipped, so the note can have fewer lines
                    // than the vector has entries.
                    if (food != null)
                        foods.add(food.getFoodNameLong());
                }
                writeNote(new File(notes, "Shopping List.txt"), "Shopping List", foods);
            }
            if (chkRecipes.isSelected()) {
                Vector names = new Vector();
                for (int i = 0; i < RecipeControl.RecipeVector.size(); i++)
                    names.add(((RecipeDef) RecipeControl.RecipeVector.get(i)).getName());
                writeNote(new File(notes, "Recipes.txt"), "Recipes", names);
            }
            // The activity vector is passed as it is, so each entry is written as its toString
            // text.
            if (chkExercise.isSelected())
                writeNote(new File(notes, "Exercise List.txt"), "Exercise List", FqActivityControl.CurrentUserFqActivityVector);
        } catch (IOException e) {
            // An IOException stops the export at the list that failed; notes already written for
            // earlier boxes stay in the folder, and the success message is not shown.
            Warning W = new Warning();
            W.setLabel("Error while exporting to iPod: " + e.getMessage());
            W.setVisible(true);
            return;
        }
        JOptionPane.showMessageDialog(this, "Your lists are on your iPod in\n" + notes.getAbsolutePath());
    }

    // an iPod note: the title tag, then one line an entry
    static void writeNote(File file, String title, List entries) throws IOException
    {
        // FileWriter replaces any existing file of that name and writes in the platform's default
        // encoding.
        BufferedWriter out = new BufferedWriter(new FileWriter(file));
        try {
            out.write("<title>" + title + "</title>");
            out.newLine();
            for (int i = 0; i < entries.size(); i++) {
                // String.valueOf writes a null entry as the text null instead of throwing.
                out.write(String.valueOf(entries.get(i)));
                out.newLine();
            }
        } finally {
            // Closing in finally releases the file even when a write fails; close also flushes the
            // buffered text.
            out.close();
        }
    }
}
