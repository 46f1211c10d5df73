/*
 * Dialog for editing the list of strings held by SessionStore.CurrentUserEventValueDef. init
 * copies the stored vector into the list model, the buttons add, remove and reorder entries in
 * that model, and OK writes the model back as a new Vector. Cancel and the window's close button
 * leave the stored list as it was, so edits exist only in stringListModel1 until OK. All six
 * buttons go through one SymAction listener that dispatches on the event source.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JDialog;

public class ListEditorDialog extends JDialog {
    /**
     * Must run before the dialog is shown, because the constructor leaves the list empty.
     */
    public void init() {
    setUpJList1();
    }
    public ListEditorDialog(boolean modal) {
        super( new Frame(), modal );
        setTitle("List Editor");
        setResizable(false);
        // setModal(true) makes the dialog modal whatever value the modal argument carried.
        setModal(true);
        getContentPane().setLayout(null);
        setSize(317,369);
        setVisible(false);
        JButton1.setText("OK");
        JButton1.setActionCommand("OK");
        getContentPane().add(JButton1);
        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton1.setBounds(151,315,60,20);
        JButton2.setText("Cancel");
        JButton2.setActionCommand("Cancel");
        getContentPane().add(JButton2);
        JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton2.setBounds(10,315,75,20);
        JScrollPane1.setAutoscrolls(true);
        JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane1.setOpaque(true);
        getContentPane().add(JScrollPane1);
        JScrollPane1.setBounds(10,55,200,220);
        JList1.setModel(stringListModel1);
        JScrollPane1.getViewport().add(JList1);
        JList1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JList1.setBounds(0,0,180,216);
        getContentPane().add(JTextField1);
        JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField1.setBounds(10,10,200,21);
        JButton3.setText("Add To List");
        JButton3.setActionCommand("Add To List");
        getContentPane().add(JButton3);
        JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton3.setBounds(10,35,200,18);
        JButton4.setText("Remove From List");
        JButton4.setActionCommand("Remove From List");
        getContentPane().add(JButton4);
        JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton4.setBounds(10,280,200,18);
        // Up and Down get no explicit action command, so it defaults to the button text; dispatch
        // uses the event source anyway.
        JButton5.setText("Up");
        getContentPane().add(JButton5);
        JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton5.setBounds(224,132,75,20);
        JButton6.setText("Down");
        getContentPane().add(JButton6);
        JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton6.setBounds(224,174,75,20);
        SymWindow aSymWindow = new SymWindow();
        addWindowListener(aSymWindow);
        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);
        JButton2.addActionListener(lSymAction);
        SymMouse aSymMouse = new SymMouse();
        JList1.addMouseListener(aSymMouse);
	JButton3.addActionListener(lSymAction);
	JButton4.addActionListener(lSymAction);
	JButton5.addActionListener(lSymAction);
	JButton6.addActionListener(lSymAction);

	getContentPane().setBackground(new Color(224,233,244));
  Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
  // Centers the dialog on the screen; on a 1024 by 768 screen, for example, (1024 - 317) / 2 = 353
  // and (768 - 369) / 2 = 199.
  setLocation((screenDim.width - this.getSize().width) / 2, (screenDim.height - this.getSize().height) / 2);
    }

  class SymWindow extends java.awt.event.WindowAdapter {
    public void windowClosing(java.awt.event.WindowEvent event) {
      Object object = event.getSource();
      if (object == ListEditorDialog.this)
        ListEditorDialogDialog_WindowClosing(event);
    }
  }

/**
 * Only hides the dialog, unlike OK and Cancel, which dispose it; nothing is saved.
 */
void ListEditorDialogDialog_WindowClosing(java.awt.event.WindowEvent event) {
  setVisible(false);
}

  javax.swing.JButton JButton1 = new javax.swing.JButton();
  javax.swing.JButton JButton2 = new javax.swing.JButton();
  javax.swing.JScrollPane JScrollPane1 = new javax.swing.JScrollPane();
  javax.swing.JList JList1 = new javax.swing.JList();
  StringListModel stringListModel1 = new StringListModel();
  javax.swing.JTextField JTextField1 = new javax.swing.JTextField();
  javax.swing.JButton JButton3 = new javax.swing.JButton();
  javax.swing.JButton JButton4 = new javax.swing.JButton();
  javax.swing.JButton JButton5 = new javax.swing.JButton();
  javax.swing.JButton JButton6 = new javax.swing.JButton();

  class SymAction implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent event) {
      Object object = event.getSource();
      if (object == JButton1)
        JButton1_actionPerformed(event);
      else if (object == JButton2)
        JButton2_actionPerformed(event);
      else if (object == JButton3)
        JButton3_actionPerformed(event);
      else if (object == JButton4)
        JButton4_actionPerformed(event);
      else if (object == JButton5)
        JButton5_actionPerformed(event);
      else if (object == JButton6)
        JButton6_actionPerformed(event);
    }
  }

  void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
    // Replaces the stored vector with a new one in the list's current order, then disposes the
    // dialog.
    String[] Items = stringListModel1.getItems();
    Vector V = new Vector();
    for(int i=0; i<Items.length; i++) {
       V.addElement(Items[i]);
    }
    SessionStore.CurrentUserEventValueDef.setIndexValueStringVector(V);
      dispose();
  }

  void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
    dispose();
  }

  class SymMouse extends java.awt.event.MouseAdapter {
    public void mouseClicked(java.awt.event.MouseEvent event) {
      Object object = event.getSource();
      if (object == JList1)
        JList1_mouseClicked(event);
    }
  }

  void JList1_mouseClicked(java.awt.event.MouseEvent event) {
  }
   private void setUpJList1() {
   // Each element is cast to String, so the stored vector must hold only strings; an empty vector
   // gives an empty list.
   Vector V = SessionStore.CurrentUserEventValueDef.getIndexValueStringVector();
    String[] tempString = new String[V.size()];
    for(int i=0; i<V.size(); i++) tempString[i] = (String)V.elementAt(i);
   stringListModel1.setItems(tempString);
   JList1.repaint();
   }

  void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
   String S = JTextField1.getText();
   // Blank or whitespace-only input shows a warning and adds nothing; otherwise the text is added
   // exactly as typed, untrimmed, and duplicates are allowed.
   if (S == null || S.trim().equals("")){
     Warning W = new Warning();
     W.setLabel("Item is empty!");
     W.setVisible(true);
     return;
   }
   stringListModel1.addElement(S);
   JTextField1.setText("");
  }

  void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
   // getSelectedIndex returns -1 when nothing is selected, which triggers the warning.
   int t =  JList1.getSelectedIndex();
   if (t<0) {
     Warning W = new Warning();
     W.setLabel("No item selected!");
     W.setVisible(true);
     return;
   }
   stringListModel1.remove(t);
  }

  void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
    int t =  JList1.getSelectedIndex();
   if (t<0) {
     Warning W = new Warning();
     W.setLabel("Not item selected !");
     W.setVisible(true);
     return;
   }
   // The top entry cannot move up, so this returns silently. Example: with [a, b, c] and c
   // selected at index 2, the list becomes [a, c, b] and the selection follows c to index 1.
   if (t == 0 ) return;
    String tempString01, tempString02;
    tempString01 = (String)stringListModel1.getElementAt(t);
    tempString02 = (String)stringListModel1.getElementAt(t-1);
    stringListModel1.setElementAt(tempString02,t);
    stringListModel1.setElementAt(tempString01,t-1);
    JList1.setSelectedIndex(t-1);
  }

  void JButton6_actionPerformed(java.awt.event.ActionEvent event) {
    int t =  JList1.getSelectedIndex();
   if (t<0) {
     Warning W = new Warning();
     W.setLabel("Not item selected !");
     W.setVisible(true);
     return;
   }
   // Works like the Up handler: the last entry stays put, and any other entry swaps with the next
   // one and stays selected.
   if (t == stringListModel1.getSize()-1 ) return;
    String tempString01, tempString02;
    tempString01 = (String)stringListModel1.getElementAt(t);
    tempString02 = (String)stringListModel1.getElementAt(t+1);
    stringListModel1.setElementAt(tempString02,t);
    stringListModel1.setElementAt(tempString01,t+1);
    JList1.setSelectedIndex(t+1);
  }
}
