/*
 * Dialog that edits the recurrence of SessionStore.CurrentUserEventDef: once only, or every N
 * days, weeks or months. init copies the event's occurrence index (0 once only, 1 daily, 2 weekly,
 * 3 monthly) and its count into the controls by calling the matching radio handler; OK validates
 * the count and writes both back, while Cancel and the window close button discard the edits. The
 * four radio buttons are not in a ButtonGroup, so their handlers keep them exclusive, switch the
 * unit label and hide the count controls for once only. The constructor only builds the dialog
 * hidden; until init is called it shows Daily with an empty count.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class ScheduleDialog extends JDialog
{
  public void init()
  {
    // The radio handlers are called with a null event, which they never read; an index outside 0
    // to 3 leaves the Daily selection made by the constructor.
    int i = SessionStore.CurrentUserEventDef.getOccurenceIndex();
    if (i == 0)
    {
      JRadioButton4_actionPerformed(null);
    }
    if (i == 1)
    {
      JRadioButton1_actionPerformed(null);
    }
    if (i == 2)
    {
      JRadioButton2_actionPerformed(null);
    }
    if (i == 3)
    {
      JRadioButton3_actionPerformed(null);
    }

    // The count is shown even for once only, where the field is hidden but still filled in.
    i = SessionStore.CurrentUserEventDef.getOccurenceValue();
    JTextField1.setText("" + i);
  }

  public ScheduleDialog(boolean modal) {
    // The owner is a new Frame that is never shown, so the dialog is not tied to any other window
    // of the program.
    super(new Frame(), modal);
  setTitle("Schedule");
  setResizable(false);
    getContentPane().setLayout(null);
    setSize(354,168);
    // Stays hidden until the caller shows it, normally after init.
    setVisible(false);
    JButton1.setText("OK");
    JButton1.setActionCommand("OK");
    getContentPane().add(JButton1);
    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton1.setBounds(272,117,70,20);
    JPanel1.setBorder(titledBorder1);
    JPanel1.setLayout(null);
    getContentPane().add(JPanel1);
    JPanel1.setBackground(new Color(224, 233, 244));
    JPanel1.setBounds(10,5,335,107);
    JRadioButton1.setText("Daily");
    JRadioButton1.setActionCommand("Daily");
    JRadioButton1.setSelected(true);
    JPanel1.add(JRadioButton1);
    JRadioButton1.setBackground(new Color(224, 233, 244));
    JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton1.setBounds(15,42,75,18);
    JRadioButton2.setText("Weekly");
    JRadioButton2.setActionCommand("Weekly");
    JPanel1.add(JRadioButton2);
    JRadioButton2.setBackground(new Color(224, 233, 244));
    JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton2.setBounds(15,60,75,18);
    JRadioButton3.setText("Monthly");
    JRadioButton3.setActionCommand("Monthly");
    JPanel1.add(JRadioButton3);
    JRadioButton3.setBackground(new Color(224, 233, 244));
    JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton3.setBounds(15,78,75,18);
    JLabel1.setOpaque(true);
    JPanel1.add(JLabel1);
    JLabel1.setBackground(Color.darkGray);
    JLabel1.setBounds(105,25,1,75);
    JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel2.setText("Recur every ");
    JPanel1.add(JLabel2);
    JLabel2.setForeground(new Color(0,0,0));
    JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel2.setBounds(114,50,75,18);
    JPanel1.add(JTextField1);
    JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField1.setBounds(194,50,35,20);
    JLabel3.setText("periods");
    JPanel1.add(JLabel3);
    JLabel3.setForeground(new Color(0,0,0));
    JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel3.setBounds(234,50,60,18);
    JRadioButton4.setText("Once only");
    JPanel1.add(JRadioButton4);
    JRadioButton4.setBackground(new Color(224, 233, 244));
    JRadioButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton4.setBounds(15,23,80,18);
    titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
    titledBorder1.setTitle(" Recurrence Pattern ");
    titledBorder1.setTitleColor(new Color(0,0,0));
    JButton2.setText("Cancel");
    JButton2.setActionCommand("Cancel");
    getContentPane().add(JButton2);
    JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton2.setBounds(185,117,75,20);

    // The window listener makes the close button dispose the dialog; the action listener serves
    // both buttons and all four radio buttons.
    SymWindow aSymWindow = new SymWindow();
    this.addWindowListener(aSymWindow);
    SymAction lSymAction = new SymAction();
    JButton1.addActionListener(lSymAction);
    JButton2.addActionListener(lSymAction);
    JRadioButton1.addActionListener(lSymAction);
    JRadioButton2.addActionListener(lSymAction);
    JRadioButton3.addActionListener(lSymAction);
    JRadioButton4.addActionListener(lSymAction);

    getContentPane().setBackground(new Color(224, 233, 244));
    JPanel1.setBackground(new Color(224, 233, 244));

    // Daily and its unit label are set again at the end, so the dialog looks consistent even if
    // init is never called.
    JRadioButton1.setSelected(true);
    JLabel3.setText("days(s)");

    Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the dialog on screen: on a 1024 by 768 screen the 354 by 168 dialog lands at x 335,
    // y 300.
    setLocation((screenDim.width-getSize().width)/2,(screenDim.height-getSize().height)/2);
  }

  class SymWindow extends java.awt.event.WindowAdapter
  {
    public void windowClosing(java.awt.event.WindowEvent event)
    {
      Object object = event.getSource();
      if (object == ScheduleDialog.this)
        ScheduleDialog_WindowClosing(event);
    }
  }

  /**
   * Closing the window discards the edits, just like Cancel.
   */
  void ScheduleDialog_WindowClosing(java.awt.event.WindowEvent event)
  {
    dispose();
  }

  JButton JButton1 = new JButton();
  JPanel JPanel1 = new JPanel();
  JRadioButton JRadioButton1 = new JRadioButton();
  JRadioButton JRadioButton2 = new JRadioButton();
  JRadioButton JRadioButton3 = new JRadioButton();
  JLabel JLabel1 = new JLabel();
  JLabel JLabel2 = new JLabel();
  JTextField JTextField1 = new JTextField();
  JLabel JLabel3 = new JLabel();
  JRadioButton JRadioButton4 = new JRadioButton();
  TitledBorder titledBorder1 =
      new TitledBorder();
  JButton JButton2 = new JButton();

    class SymAction implements java.awt.event.ActionListener
  {
    public void actionPerformed(java.awt.event.ActionEvent event)
    {
      Object object = event.getSource();
      if (object == JButton1)
        JButton1_actionPerformed(event);
      else if (object == JButton2)
        JButton2_actionPerformed(event);
      else if (object == JRadioButton1)
        JRadioButton1_actionPerformed(event);
      else if (object == JRadioButton2)
        JRadioButton2_actionPerformed(event);
      else if (object == JRadioButton3)
        JRadioButton3_actionPerformed(event);
      else if (object == JRadioButton4)
        JRadioButton4_actionPerformed(event);
    }
  }

  /**
   * For once only, it writes index 0 and leaves the stored count unchanged. Otherwise the text
   * must parse as a positive int: an empty value, letters, a value with surrounding spaces or a
   * value beyond int range throws and shows a warning, and 0 or a negative value also warns; in
   * each case the dialog stays open. For example, "3" with Weekly stores count 3 and index 2.
   */
  void JButton1_actionPerformed(java.awt.event.ActionEvent event)
  {

    if (JRadioButton4.isSelected())
    {
      SessionStore.CurrentUserEventDef.setOccurenceIndex(0);
      dispose();
      return;
    }

    int i=0;
    try
    {
      i = Integer.parseInt(JTextField1.getText());
    }
    catch (Exception e)
    {  
      Warning dialog = new Warning();
      dialog.setLabel("Invalid number !");
      dialog.setVisible(true);
      return;
    }

    if (i<=0)
    {
      Warning dialog = new Warning();
      dialog.setLabel("Invalid number !");
      dialog.setVisible(true);
      return;
    }

    // The count is written before the index, and both are written only after validation passes.
    SessionStore.CurrentUserEventDef.setOccurenceValue(i);

    if (JRadioButton1.isSelected())
      SessionStore.CurrentUserEventDef.setOccurenceIndex(1);

    if (JRadioButton2.isSelected())
      SessionStore.CurrentUserEventDef.setOccurenceIndex(2);

    if (JRadioButton3.isSelected())
      SessionStore.CurrentUserEventDef.setOccurenceIndex(3);

    dispose();
  }

  void JButton2_actionPerformed(java.awt.event.ActionEvent event)
  {
    dispose();
  }

  /**
   * Each radio handler selects itself, because outside a ButtonGroup a click on an already
   * selected button would clear it, and then clears the other three. Daily shows the count
   * controls with the unit days.
   */
  void JRadioButton1_actionPerformed(java.awt.event.ActionEvent event)
  {
    JRadioButton1.setSelected(true);
    JRadioButton2.setSelected(false);
    JRadioButton3.setSelected(false);
    JRadioButton4.setSelected(false);

    JLabel3.setText("days(s)");
    JLabel2.setVisible(true);
    JLabel3.setVisible(true);
    JTextField1.setVisible(true);
  }

  /**
   * Weekly shows the count controls and switches the unit to weeks.
   */
  void JRadioButton2_actionPerformed(java.awt.event.ActionEvent event)
  {
    JRadioButton1.setSelected(false);
    JRadioButton2.setSelected(true);
    JRadioButton3.setSelected(false);
    JRadioButton4.setSelected(false);

    JLabel3.setText("week(s)");
    JLabel2.setVisible(true);
    JLabel3.setVisible(true);
    JTextField1.setVisible(true);
  }

  /**
   * Monthly shows the count controls and switches the unit to months.
   */
  void JRadioButton3_actionPerformed(java.awt.event.ActionEvent event)
  {
    JRadioButton1.setSelected(false);
    JRadioButton2.setSelected(false);
    JRadioButton3.setSelected(true);
    JRadioButton4.setSelected(false);

    JLabel3.setText("month(s)");
    JLabel2.setVisible(true);
    JLabel3.setVisible(true);
    JTextField1.setVisible(true);
  }

  /**
   * Once only hides the count and its labels; OK then returns before reading the text field.
   */
  void JRadioButton4_actionPerformed(java.awt.event.ActionEvent event)
  {
    JRadioButton1.setSelected(false);
    JRadioButton2.setSelected(false);
    JRadioButton3.setSelected(false);
    JRadioButton4.setSelected(true);

    JLabel2.setVisible(false);
    JLabel3.setVisible(false);
    JTextField1.setVisible(false);
  }
}
