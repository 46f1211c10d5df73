/*
 * Builds the first screen of a health-record entry: a row that picks the date and the hour, minute
 * and AM/PM of the recording, and a set of Yes/No questions about what the user wants to record.
 * init() loads the current moment into SessionStore.CurrentDate and shows it in the date button
 * and the three time combo boxes. The date button opens a DatePickDialog on that same calendar and
 * rejects a moment later than now. Next writes the chosen time back into SessionStore.CurrentDate
 * and copies each Yes answer into a SessionStore flag. If at least one flag is set, it hands
 * control on through the PanelEvent given to the constructor.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class CollectData00 extends JPanel {
    JLabel JLabel1 = new JLabel();
    JLabel JLabel2 = new JLabel();
    JLabel JLabel3 = new JLabel();
    JLabel JLabel4 = new JLabel();
        /**
         * Holds the date button and the three time combo boxes; its border title is set from
         * titledBorder1 further down.
         */
        JPanel JPanel1 = new JPanel();
        JButton JButton2 = new JButton();
        /**
         * Hour list "1".."12", so the selected index plus one is the hour; both init() and Next
         * depend on this order.
         */
        JComboBox JComboBox1 = new JComboBox();
        /**
         * Minute list "00".."59", so the selected index equals the minute.
         */
        JComboBox JComboBox2 = new JComboBox();
        /**
         * AM/PM list where index 0 is AM and index 1 is PM, the order that init() and Next test
         * against.
         */
        JComboBox JComboBox3 = new JComboBox();
   /**
    * Holds the Yes/No question rows, one row every 21 pixels from y 20 to y 166.
    */
   JPanel JPanel3 = new JPanel();

   /**
    * None of the Yes/No pairs is in a ButtonGroup; each pair stays mutually exclusive only through
    * the handlers at the end of the class.
    */
   JRadioButton JRadioButton3 = new JRadioButton();
   JRadioButton JRadioButton4 = new JRadioButton();
   JLabel JLabel10 = new JLabel();
   JLabel JLabel6 = new JLabel();
   JRadioButton JRadioButton11 = new JRadioButton();
   JRadioButton JRadioButton12 = new JRadioButton();
   JLabel JLabel7 = new JLabel();
   JRadioButton JRadioButton13 = new JRadioButton();
   JRadioButton JRadioButton14 = new JRadioButton();
   JLabel JLabel8 = new JLabel();
   JRadioButton JRadioButton5 = new JRadioButton();
   JRadioButton JRadioButton6 = new JRadioButton();
   JLabel JLabel5 = new JLabel();
   JRadioButton JRadioButton1 = new JRadioButton();
   JRadioButton JRadioButton2 = new JRadioButton();
   JLabel JLabel9 = new JLabel();
   JRadioButton JRadioButton7 = new JRadioButton();
   JRadioButton JRadioButton8 = new JRadioButton();
   JLabel JLabel20 = new JLabel();
   JRadioButton JRadioButton20 = new JRadioButton();
   JRadioButton JRadioButton21 = new JRadioButton();

   JButton JButton1 = new JButton();
   TitledBorder titledBorder1 = new TitledBorder();
   StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
   StringComboBoxModel stringComboBoxModel2 = new StringComboBoxModel();
   StringComboBoxModel stringComboBoxModel3 = new StringComboBoxModel();
   TitledBorder titledBorder3 = new TitledBorder();

  /**
   * Set only by the one-argument constructor; Next calls Proceed on it once at least one answer is
   * Yes.
   */
  private PanelEvent pe;

    /**
     * Creates and places every component and fills the combo lists; the constructor calls it once.
     */
    private void jbInit() throws Exception {
      // With a null layout each component must get explicit bounds, so every component here calls
      // setBounds; one without bounds would have zero size and not appear.
      setLayout(null);
      setBackground(new Color(224,233,244));
      setSize(700, 370);

      this.JLabel1.setHorizontalAlignment(JLabel.RIGHT);
      this.JLabel1.setText("Date:");
      // The Next button; its handler checks the answers and moves on.
      JButton1.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          JButton1_actionPerformed(e);
        }
      });

    // jLabel1, jRadioButton1 and jRadioButton2 are declared at the end of the class, but instance
    // field initializers run before the constructor body, so they already exist when jbInit uses
    // them here.
    jLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    jLabel1.setHorizontalAlignment(JLabel.RIGHT);
    jLabel1.setText("I have health record info to record:");
    // y 166 makes this the last row of JPanel3, below the weight-goals row at y 146.
    jLabel1.setBounds(new Rectangle(56, 166, 284, 22));
    jRadioButton1.setBackground(new Color(224,233,244));
    jRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    jRadioButton1.setText("Yes");
    jRadioButton1.setBounds(new Rectangle(362, 167, 52, 20));
    // Yes handler for the lowercase health-record pair; it is separate from the uppercase
    // JRadioButton1 used for notes.
    jRadioButton1.addActionListener(new java.awt.event.ActionListener()
 {
      public void actionPerformed(ActionEvent e)
      {
       jRadioButton1_actionPerformed(e);
      }
     });
    jRadioButton2.setBackground(new Color(224,233,244));
    jRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    jRadioButton2.setSelected(true);
    jRadioButton2.setText("No");
    jRadioButton2.setBounds(new Rectangle(431, 166, 64, 20));
    jRadioButton2.addActionListener(new java.awt.event.ActionListener()
 {
  public void actionPerformed(ActionEvent e)
  {
   jRadioButton2_actionPerformed(e);
  }
 });
    // Each Yes/No button routes to its own handler, which selects it and deselects its partner.
    JRadioButton11.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          JRadioButton11_actionPerformed(e);
        }
      });
    JRadioButton13.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          JRadioButton13_actionPerformed(e);
        }
      });

      // Opens the date picker; the button shows the chosen date rather than the "Current Time"
      // text set below.
      JButton2.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          JButton2_actionPerformed(e);
        }
      });

      JRadioButton7.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          JRadioButton7_actionPerformed(e);
        }
      });

      JRadioButton8.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          JRadioButton8_actionPerformed(e);
        }
      });

      JRadioButton12.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          JRadioButton12_actionPerformed(e);
        }
      });

      JRadioButton5.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          JRadioButton5_actionPerformed(e);
        }
      });

      JRadioButton6.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          JRadioButton6_actionPerformed(e);
        }
      });

      JRadioButton1.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          JRadioButton1_actionPerformed(e);
        }
      });

      JRadioButton2.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          JRadioButton2_actionPerformed(e);
        }
      });

      JRadioButton3.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          JRadioButton3_actionPerformed(e);
        }
      });

      JRadioButton4.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          JRadioButton4_actionPerformed(e);
        }
      });

      JRadioButton14.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          JRadioButton14_actionPerformed(e);
        }
      });

JRadioButton20.addActionListener(new java.awt.event.ActionListener()
 {
   public void actionPerformed(ActionEvent e)
   {
     JRadioButton20_actionPerformed(e);
   }
 });

JRadioButton21.addActionListener(new java.awt.event.ActionListener()
 {
   public void actionPerformed(ActionEvent e)
   {
     JRadioButton21_actionPerformed(e);
   }
 });

      // The Date and Time labels go on the outer panel, not JPanel1. Because they are added before
      // JPanel1, they sit at a lower index and Swing paints them on top of that panel.
      add(JLabel1);
      JLabel1.setForeground(Color.black);
      JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
      JLabel1.setBounds(225, 38, 40, 20);
      this.JLabel2.setHorizontalAlignment(JLabel.RIGHT);
      this.JLabel2.setText("Time:");
      add(JLabel2);
      JLabel2.setForeground(Color.black);
      JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
      JLabel2.setBounds(225, 82, 40, 20);
      this.JLabel3.setHorizontalAlignment(JLabel.CENTER);
      this.JLabel3.setText("Hour");
      add(JLabel3);
      JLabel3.setForeground(Color.black);
      JLabel3.setFont(new Font("SansSerif", Font.PLAIN, 11));
      JLabel3.setBounds(277, 64, 65, 17);
      JLabel4.setHorizontalAlignment(JLabel.CENTER);
      JLabel4.setText("Minute");
      add(JLabel4);
      JLabel4.setForeground(Color.black);
      JLabel4.setFont(new Font("SansSerif", Font.PLAIN, 11));
      JLabel4.setBounds(351, 64, 65, 18);
      JPanel1.setBorder(titledBorder1);
      JPanel1.setLayout(null);
      add(JPanel1);
      JPanel1.setBackground(new Color(224,233,244));
      JPanel1.setBounds(18, 8, 664, 106);
      // init() replaces this text with the formatted current date.
      JButton2.setText("Current Time");
      JButton2.setActionCommand("Current Time");
      JPanel1.add(JButton2);
      JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
      JButton2.setBounds(259, 30, 139, 20);
      JComboBox1.setModel(stringComboBoxModel1);
      JPanel1.add(JComboBox1);
      JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
      // Coordinates are relative to JPanel1: hour and minute share y 74 under the Hour and Minute
      // captions, and AM/PM sits at y 30 beside the date button.
      JComboBox1.setBounds(260, 74, 65, 23);
      JComboBox2.setModel(stringComboBoxModel2);
      JPanel1.add(JComboBox2);
      JComboBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
      JComboBox2.setBounds(334, 74, 65, 23);
      JComboBox3.setModel(stringComboBoxModel3);
      JPanel1.add(JComboBox3);
      JComboBox3.setFont(new Font("SansSerif", Font.BOLD, 11));
      JComboBox3.setBounds(408, 30, 65, 23);

      titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
      titledBorder1.setTitle(" Please enter the time of your recording:  ");
      titledBorder1.setTitleColor(Color.black);

      JPanel3.setBorder(titledBorder3);
      JPanel3.setLayout(null);
      add(JPanel3);
      JPanel3.setBackground(new Color(224,233,244));
      // Tall enough (198) to hold all eight question rows from y 20 to y 166 plus the border.
      JPanel3.setBounds(18, 126, 664, 198);
   JLabel9.setHorizontalAlignment(JLabel.RIGHT);
   JLabel9.setText("I have weight or blood pressure to record:");
   JPanel3.add(JLabel9);
   JLabel9.setForeground(Color.black);
   JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
   JLabel9.setBounds(78, 20, 261, 20);
   JRadioButton7.setText("Yes");
   JRadioButton7.setActionCommand("Yes");
   JPanel3.add(JRadioButton7);
   JRadioButton7.setBackground(new Color(224,233,244));
   JRadioButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
   JRadioButton7.setBounds(362, 20, 50, 20);
   JRadioButton8.setText("No");
   JRadioButton8.setActionCommand("No");
   JRadioButton8.setSelected(true);
   JPanel3.add(JRadioButton8);
   JRadioButton8.setBackground(new Color(224,233,244));
   JRadioButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
   JRadioButton8.setBounds(431, 20, 50, 20);
   JLabel6.setHorizontalAlignment(JLabel.RIGHT);
   JLabel6.setText("I have exercises and/or activities to record:");
   JPanel3.add(JLabel6);
   JLabel6.setForeground(Color.black);
   JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
   JLabel6.setBounds(78, 41, 261, 20);
   JRadioButton11.setText("Yes");
   JRadioButton11.setActionCommand("Yes");
   JPanel3.add(JRadioButton11);
   JRadioButton11.setBackground(new Color(224,233,244));
   JRadioButton11.setFont(new Font("SansSerif", Font.BOLD, 11));
   JRadioButton11.setBounds(362, 41, 50, 20);
   JRadioButton12.setText("No");
   JRadioButton12.setActionCommand("No");
   JRadioButton12.setSelected(true);
   JPanel3.add(JRadioButton12);
   JRadioButton12.setBackground(new Color(224,233,244));
   JRadioButton12.setFont(new Font("SansSerif", Font.BOLD, 11));
   JRadioButton12.setBounds(431, 41, 50, 20);
   JLabel8.setHorizontalAlignment(JLabel.RIGHT);
   JLabel8.setText("I have meals and snacks to record:");
   JPanel3.add(JLabel8);
   JLabel8.setForeground(Color.black);
   JLabel8.setFont(new Font("SansSerif", Font.BOLD, 11));
   JLabel8.setBounds(84, 62, 255, 20);
   JRadioButton5.setText("Yes");
   JRadioButton5.setActionCommand("Yes");
   JPanel3.add(JRadioButton5);
   JRadioButton5.setBackground(new Color(224,233,244));
   JRadioButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
   JRadioButton5.setBounds(362, 62, 50, 20);
   JRadioButton6.setText("No");
   JRadioButton6.setActionCommand("No");
   JRadioButton6.setSelected(true);
   JPanel3.add(JRadioButton6);
   JRadioButton6.setBackground(new Color(224,233,244));
   JRadioButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
   JRadioButton6.setBounds(431, 62, 50, 20);
   JLabel5.setHorizontalAlignment(JLabel.RIGHT);
   JLabel5.setText("I have notes to record:");
   JPanel3.add(JLabel5);
   JLabel5.setForeground(Color.black);
   JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
   JLabel5.setBounds(148, 83, 191, 20);
   JRadioButton1.setText("Yes");
   JRadioButton1.setActionCommand("Yes");
   JPanel3.add(JRadioButton1);
   JRadioButton1.setBackground(new Color(224,233,244));
   JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
   JRadioButton1.setBounds(362, 83, 50, 20);
   JRadioButton2.setText("No");
   JRadioButton2.setActionCommand("No");
   JRadioButton2.setSelected(true);
   JPanel3.add(JRadioButton2);
   JRadioButton2.setBackground(new Color(224,233,244));
   JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
   JRadioButton2.setBounds(431, 83, 50, 20);
   JLabel10.setHorizontalAlignment(JLabel.RIGHT);
   JLabel10.setText("I have medications or supplements to record:");
   JPanel3.add(JLabel10);
   JLabel10.setForeground(Color.black);
   JLabel10.setFont(new Font("SansSerif", Font.BOLD, 11));
   JLabel10.setBounds(64, 104, 275, 20);
   JRadioButton3.setText("Yes");
   JRadioButton3.setActionCommand("Yes");
   JPanel3.add(JRadioButton3);
   JRadioButton3.setBackground(new Color(224,233,244));
   JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
   JRadioButton3.setBounds(362, 104, 50, 20);
   JRadioButton4.setText("No");
   JRadioButton4.setActionCommand("No");
   JRadioButton4.setSelected(true);
   JPanel3.add(JRadioButton4);
   JRadioButton4.setBackground(new Color(224,233,244));
   JRadioButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
   JRadioButton4.setBounds(431, 104, 50, 20);
   JLabel7.setHorizontalAlignment(JLabel.RIGHT);
   JLabel7.setText("I have tests or alerts to record:");
   JPanel3.add(JLabel7);
   JLabel7.setForeground(Color.black);
   JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
   JLabel7.setBounds(145, 125, 194, 20);
   JRadioButton13.setText("Yes");
   JRadioButton13.setActionCommand("Yes");
   JPanel3.add(JRadioButton13);
   JRadioButton13.setBackground(new Color(224,233,244));
   JRadioButton13.setFont(new Font("SansSerif", Font.BOLD, 11));
   JRadioButton13.setBounds(362, 125, 50, 20);
   JRadioButton14.setText("No");
   JRadioButton14.setActionCommand("No");
   JRadioButton14.setSelected(true);
   JPanel3.add(JRadioButton14);
   JRadioButton14.setBackground(new Color(224,233,244));
   JRadioButton14.setFont(new Font("SansSerif", Font.BOLD, 11));
   JRadioButton14.setBounds(431, 125, 50, 20);
   // Adds the health-record row built earlier with explicit bounds; the null constraint has no
   // effect under a null layout.
   JPanel3.add(jLabel1, null);
   JPanel3.add(jRadioButton1, null);
   JPanel3.add(jRadioButton2, null);

   JLabel20.setHorizontalAlignment(JLabel.RIGHT);
   JLabel20.setText("I would like to set weight goals:");
   JPanel3.add(JLabel20);
   JLabel20.setForeground(Color.black);
   JLabel20.setFont(new Font("SansSerif", Font.BOLD, 11));
   JLabel20.setBounds(78, 146, 261, 20);

   JRadioButton20.setText("Yes");
   JRadioButton20.setActionCommand("Yes");
   JPanel3.add(JRadioButton20);
   JRadioButton20.setBackground(new Color(224,233,244));
   JRadioButton20.setFont(new Font("SansSerif", Font.BOLD, 11));
   JRadioButton20.setBounds(362, 146, 50, 20);
   JRadioButton21.setText("No");
   JRadioButton21.setActionCommand("No");
   JRadioButton21.setSelected(true);
   JPanel3.add(JRadioButton21);
   JRadioButton21.setBackground(new Color(224,233,244));
   JRadioButton21.setFont(new Font("SansSerif", Font.BOLD, 11));
   JRadioButton21.setBounds(431, 146, 50, 20);

      titledBorder3.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
      titledBorder3.setTitle(" What would you like to record?");
      titledBorder3.setTitleColor(Color.black);

      this.JButton1.setText("Next");
      this.JButton1.setActionCommand("Morning");
      add(JButton1);
      JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
      JButton1.setBounds(622, 338, 60, 20);
       // Hour strings in the order that matches "index + 1 = hour".
       String tempString[] = new String[12];
      tempString[0] = "1";
      tempString[1] = "2";
      tempString[2] = "3";
      tempString[3] = "4";
      tempString[4] = "5";
      tempString[5] = "6";
      tempString[6] = "7";
      tempString[7] = "8";
      tempString[8] = "9";
      tempString[9] = "10";
      tempString[10] = "11";
      tempString[11] = "12";

      stringComboBoxModel1.setItems(tempString);
      // Selects "1" as a starting value only; init() overwrites it with the current hour.
      JComboBox1.setSelectedIndex(0);

       // Two-digit minute strings, where index n holds minute n, so init() can select by the raw
       // Calendar.MINUTE value.
       String tempString1[] = new String[60];
      tempString1[0] = "00";
      tempString1[1] = "01";
      tempString1[2] = "02";
      tempString1[3] = "03";
      tempString1[4] = "04";
      tempString1[5] = "05";
      tempString1[6] = "06";
      tempString1[7] = "07";
      tempString1[8] = "08";
      tempString1[9] = "09";
      tempString1[10] = "10";
      tempString1[11] = "11";
      tempString1[12] = "12";
      tempString1[13] = "13";
      tempString1[14] = "14";
      tempString1[15] = "15";
      tempString1[16] = "16";
      tempString1[17] = "17";
      tempString1[18] = "18";
      tempString1[19] = "19";
      tempString1[20] = "20";
      tempString1[21] = "21";
      tempString1[22] = "22";
      tempString1[23] = "23";
      tempString1[24] = "24";
      tempString1[25] = "25";
      tempString1[26] = "26";
      tempString1[27] = "27";
      tempString1[28] = "28";
      tempString1[29] = "29";
      tempString1[30] = "30";
      tempString1[31] = "31";
      tempString1[32] = "32";
      tempString1[33] = "33";
      tempString1[34] = "34";
      tempString1[35] = "35";
      tempString1[36] = "36";
      tempString1[37] = "37";
      tempString1[38] = "38";
      tempString1[39] = "39";
      tempString1[40] = "40";
      tempString1[41] = "41";
      tempString1[42] = "42";
      tempString1[43] = "43";
      tempString1[44] = "44";
      tempString1[45] = "45";
      tempString1[46] = "46";
      tempString1[47] = "47";
      tempString1[48] = "48";
      tempString1[49] = "49";
      tempString1[50] = "50";
      tempString1[51] = "51";
      tempString1[52] = "52";
      tempString1[53] = "53";
      tempString1[54] = "54";
      tempString1[55] = "55";
      tempString1[56] = "56";
      tempString1[57] = "57";
      tempString1[58] = "58";
      tempString1[59] = "59";

      stringComboBoxModel2.setItems(tempString1);
      JComboBox2.setSelectedIndex(0);

       // AM first, then PM, matching the index 0 / index 1 tests in init() and Next.
       String tempString2[] = new String[2];
      tempString2[0] = "AM";
      tempString2[1] = "PM";

      stringComboBoxModel3.setItems(tempString2);
      JComboBox3.setSelectedIndex(0);

      // Overrides the earlier setSize by also placing the panel at (0, 80) in its parent.
      this.setBounds(0,80, 700, 370);
      // Only on systems whose os.name starts with "Mac" does the Next button get a background
      // colour; elsewhere it keeps the default.
      String osName = System.getProperty("os.name");
      Color FLColor = new Color(224, 234, 244);
      if (osName.startsWith("Mac"))
      {
        this.JButton1.setBackground(FLColor);
      }
    }

    /**
     * Resets the screen for a new entry. The Next and date handlers read SessionStore.CurrentDate,
     * and this method is where this class sets it.
     */
    public void init()
    {
      // a new entry starts without a record; CollectData02 makes one and adds it once
      SessionStore.CurrentMRecord = null;
      // Every call starts from the present moment, dropping any date or time picked earlier.
      SessionStore.CurrentDate = new GregorianCalendar();
      Date date =  SessionStore.CurrentDate.getTime();
      SimpleDateFormat formatter
      = new SimpleDateFormat ("MMM dd, yyyy");

      String TodayString;
      TodayString = formatter.format(date);
      // The date button's text shows the date part of the moment, in the "MMM dd, yyyy" pattern.
      JButton2.setText(TodayString);
      int amPm = SessionStore.CurrentDate.get(Calendar.AM_PM);
      int hour = SessionStore.CurrentDate.get(Calendar.HOUR);
      // Calendar.HOUR is 0-11; the hour list runs 1-12
      if(hour == 0)
        {
        hour = 12;
      }
      int minute = SessionStore.CurrentDate.get(Calendar.MINUTE);
      // Example: at 14:07, Calendar.HOUR is 2, so index 1 ("2") is selected, minute index 7
      // ("07"), and AM_PM is PM, giving index 1 below. At 00:30, HOUR 0 becomes 12, so index 11
      // ("12") with AM is selected.
      JComboBox1.setSelectedIndex(hour - 1);
      JComboBox2.setSelectedIndex(minute);

      if(amPm == Calendar.AM)
         JComboBox3.setSelectedIndex(0);
      else
         JComboBox3.setSelectedIndex(1);

   }

    /**
     * Any exception from jbInit is printed and swallowed, so the panel can be left only partly
     * built.
     */
    public CollectData00() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

  /**
   * Calls this() first, so the components exist before pe is stored.
   */
  public CollectData00(PanelEvent evt) {
    this();
    pe = evt;
  }

  /**
   * Health-record pair (lowercase names), kept apart from the uppercase notes pair
   * JRadioButton1/JRadioButton2.
   */
  private JLabel jLabel1 = new JLabel();
  private JRadioButton jRadioButton1 = new JRadioButton();
  private JRadioButton jRadioButton2 = new JRadioButton();

   /**
    * Writes the chosen time into SessionStore.CurrentDate, records the answers, and proceeds only
    * if something was chosen.
    */
   void JButton1_actionPerformed(ActionEvent event)
   {
      Warning warning = new Warning();
      String text = null;
      // Turns combo indexes back into clock values: index 2 gives hour 3, and minute index 45
      // gives minute 45.
      int hour = JComboBox1.getSelectedIndex() + 1;
      int minute = JComboBox2.getSelectedIndex();
      int ampm = JComboBox3.getSelectedIndex();

      // Calendar.HOUR takes 0-11, so "12" becomes 0 under both AM and PM. "12" AM gives 00:xx
      // (midnight), "12" PM gives 12:xx (noon), and "3" PM gives 15:xx.
      if(ampm == 0)
        {
         if(hour == 12)
            hour = 0;
        SessionStore.CurrentDate.set(Calendar.AM_PM, Calendar.AM);
      }
        if(ampm == 1)
          {
           if(hour == 12)
              hour = 0;
          SessionStore.CurrentDate.set(Calendar.AM_PM, Calendar.PM);
        }

      // Only AM_PM, HOUR and MINUTE change; the day comes from init() or the date picker, and
      // seconds and milliseconds keep whatever the calendar held.
      SessionStore.CurrentDate.set(Calendar.HOUR, hour);
      SessionStore.CurrentDate.set(Calendar.MINUTE, minute);

      // Prints the resolved moment to standard output.
      System.out.println("CurrentTime = "+
         SessionStore.CurrentDate.getTime().toLocaleString());
      // Each SessionStore flag is true only when the Yes button of its pair is selected.
      SessionStore.recordBPW = JRadioButton7.isSelected();
      SessionStore.recordMedication = JRadioButton3.isSelected();
      SessionStore.recordActivity = JRadioButton11.isSelected();
      SessionStore.recordEvents = JRadioButton13.isSelected();
      SessionStore.recordMeal = JRadioButton5.isSelected();
      SessionStore.recordNotes = JRadioButton1.isSelected();
      SessionStore.recordHealthRecord = this.jRadioButton1.isSelected();
      SessionStore.recordCalculate = JRadioButton20.isSelected();

      // When all eight flags are false, a warning is shown and nothing proceeds. The time written
      // above stays in SessionStore.CurrentDate.
      if(! SessionStore.recordBPW &&
         !SessionStore.recordMedication &&
         !SessionStore.recordActivity &&
         !SessionStore.recordEvents &&
           !SessionStore.recordMeal &&
           !SessionStore.recordNotes &&
           !SessionStore.recordHealthRecord &&
           !SessionStore.recordCalculate  )
         {
            warning.setLabel("Nothing to record !");
            warning.setVisible(true);
         return;
      }
        // Marks that this entry came through this screen before handing off.
        SessionStore.isDirectMealEntry = false;
        // Passes this panel as the source and null as the second argument.
        pe.Proceed(this, null);
   }

   /**
    * Lets the user pick a date, then accepts it only if it is not later than now.
    */
   void JButton2_actionPerformed(ActionEvent event)
   {
      // Saved so the calendar can be put back if the picked moment lies in the future.
      Date previousDate = SessionStore.CurrentDate.getTime();
      DatePickDialog DatePicker
          = new DatePickDialog(SessionStore.CurrentDate, true);

      DatePicker.setVisible(true);
      // The code reads SessionStore.CurrentDate right after setVisible returns, so it relies on
      // the dialog having already updated that same calendar. The check compares full instants: a
      // moment even one millisecond past now is rejected.
      GregorianCalendar now = new GregorianCalendar();
      long nowMillis = now.getTime().getTime();
      long currentMillis = SessionStore.CurrentDate.getTime().getTime();
      if(currentMillis > nowMillis)
      {
         Warning warning = new Warning();
         warning.setLabel("Event Date can't be after today !");
         warning.setVisible(true);
         // On this path the label keeps the previous date, and SessionStore.CurrentDate is
         // put back to the value it held before the dialog.
         SessionStore.CurrentDate.setTime(previousDate);
         return;
      }
      // A new calendar holding the same instant replaces the one given to the dialog, so the two
      // no longer share an object.
      Date date = SessionStore.CurrentDate.getTime();
      SessionStore.CurrentDate = new GregorianCalendar();
      SessionStore.CurrentDate.setTime(date);
      SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
       String TodayString =  formatter.format(date);
      // Shows the accepted date in the same "MMM dd, yyyy" pattern that init() uses.
      JButton2.setLabel(TodayString);
   }

   /**
    * Without a ButtonGroup, clicking an already selected radio button would turn it off. This
    * handler sets it back on and clears its partner, so exactly one of the pair stays selected;
    * every pair handler below works the same way.
    */
   void JRadioButton3_actionPerformed(ActionEvent event)
   {
      JRadioButton3.setSelected(true);
      JRadioButton4.setSelected(false);
   }

   void JRadioButton4_actionPerformed(ActionEvent event)
   {
      JRadioButton3.setSelected(false);
      JRadioButton4.setSelected(true);
   }

   /**
    * Meals pair: Yes selected, No cleared.
    */
   void JRadioButton5_actionPerformed(ActionEvent event)
   {
      JRadioButton5.setSelected(true);
      JRadioButton6.setSelected(false);
   }

   void JRadioButton6_actionPerformed(ActionEvent event)
   {
      JRadioButton6.setSelected(true);
      JRadioButton5.setSelected(false);
   }

   /**
    * Exercise pair: Yes selected, No cleared.
    */
   void JRadioButton11_actionPerformed(ActionEvent event)
   {
      JRadioButton11.setSelected(true);
      JRadioButton12.setSelected(false);
   }

   void JRadioButton12_actionPerformed(ActionEvent event)
   {
      JRadioButton11.setSelected(false);
      JRadioButton12.setSelected(true);
   }

   /**
    * Tests/alerts pair: Yes selected, No cleared.
    */
   void JRadioButton13_actionPerformed(ActionEvent event)
   {
      JRadioButton13.setSelected(true);
      JRadioButton14.setSelected(false);
   }

   void JRadioButton14_actionPerformed(ActionEvent event)
   {
      JRadioButton13.setSelected(false);
      JRadioButton14.setSelected(true);
   }

   /**
    * Notes pair (uppercase names): No selected, Yes cleared.
    */
   void JRadioButton2_actionPerformed(ActionEvent event)
   {
    JRadioButton1.setSelected(false);
    JRadioButton2.setSelected(true);
  }

   void JRadioButton1_actionPerformed(ActionEvent event)
   {
    JRadioButton2.setSelected(false);
    JRadioButton1.setSelected(true);
  }

   /**
    * Weight/blood-pressure pair: Yes selected, No cleared.
    */
   void JRadioButton7_actionPerformed(ActionEvent event)
   {
      JRadioButton7.setSelected(true);
    JRadioButton8.setSelected(false);
  }

   void JRadioButton8_actionPerformed(ActionEvent event)
   {
      JRadioButton7.setSelected(false);
    JRadioButton8.setSelected(true);
  }
   /**
    * Weight-goals pair; its Yes sets SessionStore.recordCalculate when Next is pressed.
    */
   void JRadioButton20_actionPerformed(ActionEvent event)
   {
      JRadioButton20.setSelected(true);
    JRadioButton21.setSelected(false);
  }

   void JRadioButton21_actionPerformed(ActionEvent event)
   {
      JRadioButton20.setSelected(false);
    JRadioButton21.setSelected(true);
  }

  /**
   * Health-record pair (lowercase names); its Yes sets SessionStore.recordHealthRecord when Next
   * is pressed.
   */
  void jRadioButton1_actionPerformed(ActionEvent e) {
    jRadioButton1.setSelected(true);
    jRadioButton2.setSelected(false);
  }

  void jRadioButton2_actionPerformed(ActionEvent e) {
    jRadioButton2.setSelected(true);
    jRadioButton1.setSelected(false);
  }
}
