/*
 * Lets the user create or change a login account (user ID, password, optional email) and choose
 * local-only or local-and-remote data storage, then moves on through the PanelEvent callback. init
 * fills the form from SessionStore.CurrentUser, and the Next handler checks the input and writes
 * it back. SessionStore.IsNewUser picks one of two paths: a new user gets a unique ID, a data
 * folder under data/, an entry in AllUserNameList and a saved session, while an existing user who
 * changed the ID gets a uniqueness check and a renamed home folder. The same flag decides whether
 * the callback is told "NewUser" or null. The two radio buttons are kept mutually exclusive by
 * their own handlers.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.AppInfoControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * User registration panel
 */
public class InfoHelp11  extends JPanel {
  /**
   * Loads the current user into the form. ID and password are shown only as a pair: if either is
   * null both fields are cleared, so a user with an ID but no password shows two empty fields.
   * Email is filled on its own.
   */
  public void init() {
    String UserID = SessionStore.CurrentUser.getUserID();
    String Password = SessionStore.CurrentUser.getPassword();
    String Email = SessionStore.CurrentUser.getEmail();
    if(UserID!=null && Password!=null) {
      JTextField1.setText(UserID);
      JPasswordField1.setText(Password);
    }
    else {
      JTextField1.setText("");
      JPasswordField1.setText("");
    }
    if(Email!=null) {
      JTextField2.setText(Email);
    }
    else {
      JTextField2.setText("");
    }
    // The remote storage option can only be picked when the app's licence flag is non-zero; the
    // selection of both buttons still mirrors the stored registeredOnline value.
    JRadioButton1.setEnabled(AppInfoControl.CurrentAppInfo.getIsLicensed()!=0);
    JRadioButton1.setSelected(SessionStore.CurrentUser.getRegisteredOnline());
    JRadioButton2.setSelected(!SessionStore.CurrentUser.getRegisteredOnline());
  }

  /**
   * Builds the form at fixed pixel positions with a null layout and registers one SymAction on
   * both buttons and both radio buttons; the pe callback is left unset here.
   */
  public InfoHelp11()  {
    //{{INIT_CONTROLS
    setLayout(null);
    setBackground(new java.awt.Color(224, 233, 244));
    setSize(700,370);
    JButton1.setText("Back");
    JButton1.setActionCommand("Back");
    add(JButton1);
    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton1.setBounds(18,338,60,20);
    JButton2.setText("Next");
    JButton2.setActionCommand("Next");
    add(JButton2);
    JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton2.setBounds(622,338,60,20);
    titledBorder2.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    titledBorder2.setTitle(" Please create your user account ");
    titledBorder2.setTitleColor(Color.black);
    titledBorder3.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
    titledBorder3.setTitle(" Please select your data storage options ");
    titledBorder3.setTitleColor(Color.black);
    JRadioButton1.setVerticalAlignment(SwingConstants.TOP);
    JRadioButton1.setText("Local and Remote");
    JRadioButton1.setActionCommand("Local and Remote");
    add(JRadioButton1);
    JRadioButton1.setBackground(new java.awt.Color(224, 234, 244));
    JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton1.setBounds(46,210,128,20);
    JRadioButton2.setVerticalAlignment(SwingConstants.TOP);
    JRadioButton2.setText("Local Only");
    JRadioButton2.setActionCommand("Local Only");
    // Local Only is the starting choice until init sets both buttons from the stored user.
    JRadioButton2.setSelected(true);
    add(JRadioButton2);
    JRadioButton2.setBackground(new java.awt.Color(224, 234, 244));
    JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton2.setBounds(46,276,118,23);
    JTextField1.setSelectionColor(new Color(204, 204, 255));
    JTextField1.setSelectedTextColor(Color.black);
    JTextField1.setCaretColor(Color.black);
    JTextField1.setDisabledTextColor(new Color(153, 153, 153));
    add(JTextField1);
    JTextField1.setBackground(Color.white);
    JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField1.setBounds(314,66,150,20);
    JPasswordField1.setSelectionColor(new Color(204, 204, 255));
    JPasswordField1.setSelectedTextColor(Color.black);
    JPasswordField1.setCaretColor(Color.black);
    JPasswordField1.setDisabledTextColor(new Color(153, 153, 153));
    add(JPasswordField1);
    JPasswordField1.setBackground(Color.white);
    JPasswordField1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JPasswordField1.setBounds(314,96,150,20);
    add(JTextField2);
    JTextField2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField2.setBounds(314,126,150,20);
    JLabel6.setText("jlabel");
    JLabel6.setOpaque(true);
    add(JLabel6);
    JLabel6.setBackground(Color.gray);
    JLabel6.setForeground(Color.gray);
    // This 650 by 1 gray label and JLabel14 below act as horizontal rules, one under each section
    // heading.
    JLabel6.setBounds(25,190,650,1);
    JLabel14.setText("jlabel");
    JLabel14.setOpaque(true);
    add(JLabel14);
    JLabel14.setBackground(Color.gray);
    JLabel14.setForeground(Color.gray);
    JLabel14.setBounds(25,48,650,1);
    JLabel4.setText("Create your user account:");
    add(JLabel4);
    JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel4.setBounds(25,20,216,20);
    JLabel5.setText("Select data storage options:");
    add(JLabel5);
    JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel5.setBounds(25,162,275,20);
    JTextArea1.setText("The data will be stored on your computer and on a secure server, so that no matter where you are, you always have access to your data. Please make sure you are connected to the Internet before clicking Next!");
    JTextArea1.setSelectionColor(new Color(204, 204, 255));
    JTextArea1.setSelectedTextColor(Color.black);
    JTextArea1.setLineWrap(true);
    JTextArea1.setWrapStyleWord(true);
    JTextArea1.setCaretColor(Color.black);
    JTextArea1.setDisabledTextColor(new Color(153, 153, 153));
    JTextArea1.setEditable(false);
    add(JTextArea1);
    JTextArea1.setBackground(new java.awt.Color(224, 234, 244));
    JTextArea1.setForeground(Color.black);
    JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JTextArea1.setBounds(192,210,461,47);
    JTextArea2.setText("The data will only be stored on your computer. It will only be accessible from your computer.");
    JTextArea2.setSelectionColor(new Color(204, 204, 255));
    JTextArea2.setSelectedTextColor(Color.black);
    JTextArea2.setLineWrap(true);
    JTextArea2.setWrapStyleWord(true);
    JTextArea2.setCaretColor(Color.black);
    JTextArea2.setDisabledTextColor(new Color(153, 153, 153));
    JTextArea2.setEditable(false);
    add(JTextArea2);
    JTextArea2.setBackground(new java.awt.Color(224, 234, 244));
    JTextArea2.setForeground(Color.black);
    JTextArea2.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JTextArea2.setBounds(192,276,461,39);
    JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel1.setText("User Name:");
    add(JLabel1);
    JLabel1.setBackground(new Color(204, 204, 204));
    JLabel1.setForeground(Color.black);
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel1.setBounds(200,66,102,20);
    JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel2.setText("Password:");
    add(JLabel2);
    JLabel2.setBackground(new Color(204, 204, 204));
    JLabel2.setForeground(Color.black);
    JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel2.setBounds(200,96,102,20);
    JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel3.setText("Email:");
    add(JLabel3);
    JLabel3.setForeground(Color.black);
    JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel3.setBounds(200,126,103,20);
    //}}

    //{{REGISTER_LISTENERS
    SymAction lSymAction = new SymAction();
    JButton1.addActionListener(lSymAction);
    JButton2.addActionListener(lSymAction);
    JRadioButton1.addActionListener(lSymAction);
    JRadioButton2.addActionListener(lSymAction);
    //}}
    
    this.setBounds(0,80,700,370);
    String osName = System.getProperty("os.name");
    Color DIALOG_BG_COLOR = new Color(224, 234, 244);
    if(osName.startsWith("Mac")){
      
    }
  }
  
  //{{DECLARE_CONTROLS
  javax.swing.JButton JButton1 = new javax.swing.JButton();
  javax.swing.JButton JButton2 = new javax.swing.JButton();
  com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder2 = new com.lanretro.itools.javax.swing.borders.TitledBorder();
  com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder3 = new com.lanretro.itools.javax.swing.borders.TitledBorder();
  javax.swing.JRadioButton JRadioButton1 = new javax.swing.JRadioButton();
    javax.swing.JRadioButton JRadioButton2 = new javax.swing.JRadioButton();
  javax.swing.JTextField JTextField1 = new javax.swing.JTextField();
  javax.swing.JPasswordField JPasswordField1 = new javax.swing.JPasswordField();
  javax.swing.JTextField JTextField2 = new javax.swing.JTextField();
  javax.swing.JLabel JLabel6 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel14 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
  javax.swing.JTextArea JTextArea1 = new javax.swing.JTextArea();
  javax.swing.JTextArea JTextArea2 = new javax.swing.JTextArea();
  javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
  //}}

  private PanelEvent pe;
  
  /**
   * Sets the navigation callback that Back and Next call through pe.
   */
  public InfoHelp11(PanelEvent evt) {
    this();
    pe = evt;
  }

  /**
   * Routes each ActionEvent by comparing its source to the four controls by identity.
   */
  class SymAction implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent event) {
      Object object = event.getSource();
      if (object == JButton1)
        JButton1_actionPerformed(event);
      else if (object == JButton2)
        JButton2_actionPerformed(event);
      else if (object == JRadioButton1)
        JRadioButton1_actionPerformed(event);
      else if (object == JRadioButton2)
        JRadioButton2_actionPerformed(event);
    }
  }

  void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
    pe.Back(this, null);
  }

  /**
   * Checks the form and writes it into SessionStore.CurrentUser. Each failed check shows a Warning
   * and returns; the checks up to the duplicate-name test change no state, so their order is also
   * the order in which problems are reported.
   */
  void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
    Warning W = new Warning();
    String UserID = JTextField1.getText();
    String Password = JPasswordField1.getText();
    
    // A blank or whitespace-only ID or password is rejected. Otherwise both are trimmed before any
    // further check, so "  bob " is checked and stored as "bob".
    if(UserID==null || Password==null || UserID.trim().equals("")||Password.trim().equals("")) {
      W.setLabel("Both UserID and Password are required!");
      W.setVisible(true);
      return;
    }
    UserID = UserID.trim();
    Password = Password.trim();
    
    String Email = JTextField2.getText();
    // Email is optional. When given, it must only contain an "@" and a "." somewhere, in any
    // order: "a.b@c" passes, "abc@def" is rejected.
    if(!(Email==null||Email.trim().equals(""))) {
      int t01 = Email.indexOf("@");
      int t02 = Email.indexOf(".");
      if(t01<0 || t02<0) {
        W.setLabel("Invalid E-mail Address!");
        W.setVisible(true);
        return;
      }
    }
    
    // check if there is any empty space inside UserID and Password
    int t = UserID.indexOf(" ");
    // The space test runs after trimming, so only inner spaces are caught: "jo smith" is rejected,
    // " jo" was already trimmed to "jo".
    if(t>=0) {
      W.setLabel("UserID can not have empty space!");
      W.setVisible(true);
      return;
    }
    t = Password.indexOf(" ");
    if(t>=0) {
      W.setLabel("Password can not have empty space!");
      W.setVisible(true);
      return;
    }
    
    // For a new user the ID must differ, ignoring case, from every name in AllUserNameList; "Bob"
    // clashes with a stored "bob". State 'N' is set only once no clash is found.
    if(SessionStore.IsNewUser) {
      // create a new User
      //check the UserID availability (must not be duplicate)
      int size = SessionStore.AllUserNameList.size();
      for(int i=0; i<size; i++) {
        String S = (String)SessionStore.AllUserNameList.elementAt(i);
        if(UserID.equalsIgnoreCase(S)) {
          W.setVisible(true);
          W.setLabel("The User ID '"+S+"' is already taken.\nPlease try another one.");
          return;
        }
      }
      //mark user as new user
      SessionStore.CurrentUser.setState('N');
    }
    else {
      // For an existing user, only a changed ID (ignoring case) triggers the uniqueness check and
      // the folder rename. Retyping the same ID in other case skips both, yet the later setUserID
      // still stores the new spelling.
      if(!UserID.equalsIgnoreCase(SessionStore.CurrentUser.getUserID())) {
        //check the UserID availability (must not be duplicate)
        int size = SessionStore.AllUserNameList.size();
        for(int i=0; i<size; i++) {
          String S = (String)SessionStore.AllUserNameList.elementAt(i);
          if(UserID.equalsIgnoreCase(S)
          && !UserID.equalsIgnoreCase(SessionStore.CurrentUser.getUserID())) {
            W.setVisible(true);
            W.setLabel("The User ID '"+S+"' is already taken locally.\nPlease try another one.");
            return;
          }
        }
        //The UserID has been renamed, so try and rename its data directory
        try {
          String path = SessionStore.CurrentUserHomeDir;
          // The new home path is made by replacing the old user ID text inside the path. Only the
          // last place that text appears is replaced, so parent folder names are kept.
          String oldID = SessionStore.CurrentUser.getUserID();
          // Example: home dir "data/bob", old ID "bob", new ID "alice": idx is 5 and the path
          // becomes "data/alice". If the old ID is not in the path, the path stays as it is.
          int idx = path.lastIndexOf(oldID);
          if(idx >= 0) path = path.substring(0, idx) + UserID + path.substring(idx + oldID.length());
          // The folder renamed is the one named by the current SessionStore path; the session path
          // and user ID change only after the rename succeeds.
          File file = new File(SessionStore.CurrentUserHomeDir);
          // A failed rename is turned into an exception, so the session keeps the old path and the
          // catch block shows the warning.
          if(!file.renameTo(new File(path))) throw new java.io.IOException("rename failed");
          SessionStore.CurrentUserHomeDir = path;
          SessionStore.CurrentUser.setUserID(UserID);
        } catch (Exception e) {
          System.out.println("Couldn't rename the user's dir");
          e.printStackTrace();
          // CurrentUser still holds the old ID here, so the message names both the old and the new
          // ID.
          W.setLabel("Can't rename user from " + SessionStore.CurrentUser.getUserID() + " to " + UserID);
          W.setVisible(true);
          return;
        }
      }
      // State 'U' is set for every existing user who gets this far, whether or not the ID changed.
      SessionStore.CurrentUser.setState('U');
    }

    // These fields are written for new and existing users alike; Email is stored as typed, without
    // trimming, and may be empty.
    SessionStore.CurrentUser.setUserID(UserID);
    SessionStore.CurrentUser.setPassword(Password);
    SessionStore.CurrentUser.setEmail(Email);
    // Every successful pass stamps the last-update date; only a new user also gets a creation
    // date.
    SessionStore.CurrentUser.setLastUpdateDate(new java.util.GregorianCalendar());
    if (SessionStore.IsNewUser) {
      SessionStore.CurrentUser.setCreateDate(new java.util.GregorianCalendar());
    }
    
    // Only a licence flag of exactly 1 marks the user licensed; the flag is never cleared here.
    if(AppInfoControl.CurrentAppInfo.getIsLicensed()==1) {
      SessionStore.CurrentUser.setLicensed(true);
    }
    
    if(SessionStore.IsNewUser) {
      // create the data folder for the new user
      UserInfoControl.CurrentUser = SessionStore.CurrentUser;
      try {
        // The folder path is relative to the working directory. An existing folder is accepted; a
        // failed mkdirs is turned into an exception so the catch shows the warning.
        File NewUserDir = new File("data/"+UserID);
        if(!NewUserDir.exists() && !NewUserDir.mkdirs()) throw new java.io.IOException("mkdirs failed");
      }
      catch(Exception e) {
        W = new Warning();
        W.setLabel("Fail to create data folder for new user.");
        W.setVisible(true);
        return;
      }
      // The home dir and the name list are updated only after the folder exists, so a failed
      // mkdirs leaves the name out of AllUserNameList.
      SessionStore.CurrentUserHomeDir = "data/"+UserID;
      SessionStore.AllUserNameList.addElement(UserID);
      //save session data
      loginWindow.saveSessionData();
    }
    
    //set registeredOnline
    if(JRadioButton1.isSelected()) {
      // Local and Remote sets registeredOnline to true, and Local Only sets it to false.
      UserInfoControl.CurrentUser.setRegisteredOnline(true);
    }
    else {
      UserInfoControl.CurrentUser.setRegisteredOnline(false);
    }
    System.out.println(UserInfoControl.CurrentUser.toString());
    
    // The callback argument is the only difference between the two paths here: "NewUser" for a new
    // account, null for an update.
    if(SessionStore.IsNewUser) {
      pe.Proceed(this, "NewUser");
    }
    else {
      pe.Proceed(this, null);
    }
  }

    /**
     * The radio buttons are not in a ButtonGroup, so each handler selects its own button and
     * clears the other to keep exactly one selected.
     */
    void JRadioButton1_actionPerformed(java.awt.event.ActionEvent event) {
      JRadioButton1.setSelected(true);
      JRadioButton2.setSelected(false);
    }

    /**
     * Mirror of the handler above, leaving only Local Only selected.
     */
    void JRadioButton2_actionPerformed(java.awt.event.ActionEvent event) {
      JRadioButton1.setSelected(false);
      JRadioButton2.setSelected(true);
    }

}
