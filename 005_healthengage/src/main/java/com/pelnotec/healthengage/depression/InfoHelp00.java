/*
 * First account-setup panel, where the user chooses between a new account and restoring one from
 * the online backup. The radio buttons show or hide the user ID and password fields. Next either
 * marks the session as a new user and calls PanelEvent.Proceed with "New", or runs the restore.
 * The restore checks the credentials, logs in through a HealthEngageClientSyncSource and creates
 * data/<UserID>. It then saves every data store there, syncs, reloads every store and proceeds
 * with "Ok". State is shared through static fields of SessionStore and UserInfoControl.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FqActivityControl;
import com.pelnotec.healthengage.comm.FqFoodControl;
import com.pelnotec.healthengage.comm.InsulinControl;
import com.pelnotec.healthengage.comm.InsulinDefControl;
import com.pelnotec.healthengage.comm.MealControl;
import com.pelnotec.healthengage.comm.MealPlanControl;
import com.pelnotec.healthengage.comm.MedicationControl;
import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.comm.MyMealControl;
import com.pelnotec.healthengage.comm.NotificationDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventControl;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.depression.food.engage.RecipeControl;
import com.pelnotec.healthengage.sync.HealthEngageClientSyncSource;
import com.pelnotec.healthengage.sync.Test;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class InfoHelp00 extends JPanel {

  /**
   * Receives Proceed calls when Next succeeds. Only the PanelEvent constructor sets it, so Next
   * needs that constructor.
   */
  private PanelEvent pe;

  /**
   * The constructor leaves the credential fields visible. This hides them to match the new-user
   * option, which starts selected, so call it before the panel is shown.
   */
  public void init() {
    this.JLabel1.setVisible(false);
    this.JLabel2.setVisible(false);
    this.JTextField1.setVisible(false);
    this.JPasswordField1.setVisible(false);
  }

  public InfoHelp00() {
    //{{INIT_CONTROLS
    setLayout(null);
    // The layout is null, so every child below is placed with absolute setBounds inside the
    // 700x370 panel.
    setBackground(new Color(224, 234, 244));
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    setSize(700, 370);
    // Starts hidden; the owner decides when to show it.
    setVisible(false);
    JButton1.setText("Next");
    JButton1.setActionCommand("Next");
    add(JButton1);
    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton1.setBounds(622, 338, 60, 20);
    titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
    titledBorder1.setTitle(" Please select one of the account options below ");
    titledBorder1.setTitleColor(new Color(0, 53, 89));
    JRadioButton1.setText("I am a new user. Create a new account for me.");
    JRadioButton1.setActionCommand("Create a new account for me");
    // The two radio buttons are not in a ButtonGroup. The two radio handlers keep them mutually
    // exclusive by hand.
    JRadioButton1.setSelected(true);
    add(JRadioButton1);
    JRadioButton1.setBackground(new Color(224, 234, 244));
    JRadioButton1.setForeground(Color.black);
    JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton1.setBounds(96, 76, 390, 28);
    JRadioButton2.setText("I am a current user. Restore my profile and data from the online backup file.");
    // The action command is not read here; SymAction dispatches on the source component instead.
    JRadioButton2.setActionCommand("I am a current user. Download my profile and data from on-line.");
    add(JRadioButton2);
    JRadioButton2.setBackground(new Color(224, 234, 244));
    JRadioButton2.setForeground(Color.black);
    JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton2.setBounds(96, 126, 510, 19);
    add(JTextField1);
    JTextField1.setFont(new Font("Dialog", Font.PLAIN, 12));
    JTextField1.setBounds(264, 158, 110, 20);
    JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel1.setText("Existing User ID:");
    add(JLabel1);
    JLabel1.setForeground(new Color(0, 53, 89));
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel1.setBounds(126, 158, 125, 20);
    JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel2.setText("Existing Password:");
    add(JLabel2);
    JLabel2.setForeground(new Color(0, 53, 89));
    JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel2.setBounds(126, 188, 125, 20);
    add(JPasswordField1);
    JPasswordField1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
    JPasswordField1.setBounds(264, 188, 110, 20);
    // JLabel11 acts as a one-pixel gray rule between the two options. Its text is invisible
    // because the foreground and background are both gray.
    JLabel11.setText("jlabel");
    JLabel11.setOpaque(true);
    add(JLabel11);
    JLabel11.setBackground(Color.gray);
    JLabel11.setForeground(Color.gray);
    JLabel11.setBounds(98, 114, 500, 1);
    //}}
    //{{REGISTER_LISTENERS
    SymAction lSymAction = new SymAction();
    JButton1.addActionListener(lSymAction);
    JRadioButton1.addActionListener(lSymAction);
    JRadioButton2.addActionListener(lSymAction);
    //}}
    SymMouse aSymMouse = new SymMouse();
    addMouseListener(aSymMouse);
    // Sets the final position, 80 pixels down, overriding the location left by setSize.
    setBounds(0, 80, 700, 370);

    String osName = System.getProperty("os.name");
    Color FLColor = new Color(224, 234, 244);
    // On macOS only, the Next button gets the panel's background colour.
    if (osName.startsWith("Mac")) {
      JButton1.setBackground(FLColor);
    }

  }

  /**
   * Use this constructor when Next must work, since it supplies the callback.
   */
  public InfoHelp00(PanelEvent evt) {
    this();
    pe = evt;
  }

  //{{DECLARE_CONTROLS
  JButton JButton1 = new JButton();
  TitledBorder titledBorder1 = new TitledBorder();
  JRadioButton JRadioButton1 = new JRadioButton();
  JRadioButton JRadioButton2 = new JRadioButton();
  JTextField JTextField1 = new JTextField();
  JLabel JLabel1 = new JLabel();
  JLabel JLabel2 = new JLabel();
  JPasswordField JPasswordField1 = new JPasswordField();
  JLabel JLabel11 = new JLabel();
  //}}

  void JButton1_actionPerformed(ActionEvent event) {

    // For a new user, Next only stores a fresh UserInfo in SessionStore and proceeds with "New".
    // No folder is created and no network call is made.
    if (JRadioButton1.isSelected()) {
      SessionStore.IsNewUser = true;
      SessionStore.CurrentUser = new UserInfo();
      pe.Proceed(this, "New");
      return;
    }
    else {
      SessionStore.IsNewUser = false;
      String UserID = JTextField1.getText();
      String Password = JPasswordField1.getText();
      Warning W = new Warning();

      // Both fields must be non-empty before any path or network work starts.
      if (UserID == null || Password == null || UserID.equals("") || Password.equals("")) {
        W.setLabel("User ID and Password are required!");
        W.setVisible(true);
        return;
      }
      // Rejects IDs that would resolve outside the data folder, such as "../x" or ".", before the
      // ID is used to build a path.
      if (!isWithinDataFolder(UserID)) {
        W.setLabel("The User ID '" + UserID + "' is not valid.");
        W.setVisible(true);
        return;
      }
      //test if user already exist
      int size = SessionStore.AllUserNameList.size();
      for (int i = 0; i < size; i++) {
        String user = (String) SessionStore.AllUserNameList.elementAt(i);
        if (UserID.equalsIgnoreCase(user)) {
          W.setVisible(true);
          W.setLabel("The User ID '" + UserID + "' is already taken. Please choose another one.");
          return;
        }
      }

      //if it is a new user, log in remotely and download the profile
      UserInfo searchUser = new UserInfo();
      searchUser.setUserID(UserID);
      searchUser.setPassword(Password);

      try {
        // The sync source is rooted at the relative path data/<UserID>, which resolves against the
        // process working directory.
        HealthEngageClientSyncSource source = new HealthEngageClientSyncSource("data/" + UserID, UserID, Password);

        String result = Test.getResult(source.login());
        logger.debug("USER LOGIN : " + result);

        // Only an "OK" result, in any letter case, lets the restore continue. Anything else shows
        // a warning and leaves no local trace.
        if (!result.equalsIgnoreCase("OK"))
        {
            W.setVisible(true);
            W.setLabel("There is no such user in remote database or wrong password!");
            return;
        }
        //create corresponding data folder
        try {
          File NewUserDir = new File("data/" + UserID);
          // An existing folder is accepted as is. Only a failed mkdirs counts as an error, and it
          // returns before the user name is recorded.
          if (!NewUserDir.exists() && !NewUserDir.mkdirs()) {
            throw new IOException("mkdirs failed");
          }
        }
        catch (Exception e) {
          W = new Warning();
          W.setLabel("Fail to create data folder for new user.");
          W.setVisible(true);
          return;
        }
        //add user name to the global user name list
        SessionStore.AllUserNameList.addElement(UserID);
        SessionStore.CurrentUserHomeDir="data/"+UserID;

        // A fresh UserInfo with object ID -1 is saved as the user's profile before the sync runs.
        UserInfoControl.CurrentUser = new UserInfo();
        UserInfoControl.CurrentUser.setObjID(-1);
        UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);

        // Every store is written into the new home folder first, then source.sync() runs, then
        // every store is reloaded from the folder. Keep this save, sync, load order, and add any
        // new store to both lists. The meal, meal plan and my-meal calls take no folder argument,
        // unlike the others.
        ActivityControl.saveCurrentUserActivityVector(SessionStore.CurrentUserHomeDir);
        FqActivityControl.saveCurrentUserFqActivityVector(SessionStore.CurrentUserHomeDir);
        FqFoodControl.saveFqFoodVector(SessionStore.CurrentUserHomeDir);
        InsulinControl.saveCurrentUserInsulinVector(SessionStore.CurrentUserHomeDir);
        InsulinDefControl.saveCurrentUserInsulinDefVector(SessionStore.CurrentUserHomeDir);
        MealControl.saveMealVector();
        MealPlanControl.saveMealPlanVector();
        MedicationControl.saveCurrentUserMedicationVector(SessionStore.CurrentUserHomeDir);
        MedicationDefControl.saveCurrentUserMedicationDefVector(SessionStore.CurrentUserHomeDir);
        MRecordControl.saveCurrentUserMRecordVector(SessionStore.CurrentUserHomeDir);
        FoodDefControl.saveMyFoodDefVector(SessionStore.CurrentUserHomeDir);
        RecipeControl.saveRecipeVector(SessionStore.CurrentUserHomeDir);
        MyMealControl.saveMyMealVector();
        NotesControl.saveCurrentUserNotesVector(SessionStore.CurrentUserHomeDir);
        NotificationDefControl.saveCurrentUserNotificationDefVector(SessionStore.CurrentUserHomeDir);
        TestEventControl.saveCurrentUserTestEventVector(SessionStore.CurrentUserHomeDir);
        TestEventDefControl.saveCurrentUserTestEventDefVector(SessionStore.CurrentUserHomeDir);
        TestEventDefControl.saveCurrentUserPredefinedTestEventDefVector(SessionStore.CurrentUserHomeDir);

        source.sync();
        
        // Reloading after the sync makes the in-memory data match what the sync left on disk for
        // this user.
        UserInfoControl.loadCurrentUserInfo(SessionStore.CurrentUserHomeDir);
        ActivityControl.loadCurrentUserActivityVector(SessionStore.CurrentUserHomeDir);
        FqActivityControl.loadCurrentUserFqActivityVector(SessionStore.CurrentUserHomeDir);
        FqFoodControl.loadFqFoodVector(SessionStore.CurrentUserHomeDir);
        InsulinControl.loadCurrentUserInsulinVector(SessionStore.CurrentUserHomeDir);
        InsulinDefControl.loadCurrentUserInsulinDefVector(SessionStore.CurrentUserHomeDir);
        MealControl.loadMealVector();
        MealPlanControl.loadMealPlanVector();
        MedicationControl.loadCurrentUserMedicationVector(SessionStore.CurrentUserHomeDir);
        MedicationDefControl.loadCurrentUserMedicationDefVector(SessionStore.CurrentUserHomeDir);
        MRecordControl.loadCurrentUserMRecordVector(SessionStore.CurrentUserHomeDir);
        FoodDefControl.loadMyFoodDefVector(SessionStore.CurrentUserHomeDir);
        RecipeControl.loadRecipeVector(SessionStore.CurrentUserHomeDir);
        MyMealControl.loadMyMealVector();
        NotesControl.loadCurrentUserNotesVector(SessionStore.CurrentUserHomeDir);
        NotificationDefControl.loadCurrentUserNotificationDefVector(SessionStore.CurrentUserHomeDir);
        TestEventControl.loadCurrentUserTestEventVector(SessionStore.CurrentUserHomeDir);
        TestEventDefControl.loadCurrentUserTestEventDefVector(SessionStore.CurrentUserHomeDir);
        TestEventDefControl.loadCurrentUserPredefinedTestEventDefVector(SessionStore.CurrentUserHomeDir);
        
        source.close();
      } 
      catch (Exception e) {
        e.printStackTrace();
        SessionStore.AllUserNameList.removeElement(UserID);
        W.setVisible(true);
        W.setLabel("Couldn't get user profile from remote database!");
        return;
      }
      // Reached only after a successful login, sync and reload.
      pe.Proceed(this, "Ok");
      return;
    }
  }

  /**
   * Builds data/<userID> and canonicalises it, resolving ".." and symbolic links, then accepts it
   * only if it sits strictly inside the canonical data folder.
   */
  private static boolean isWithinDataFolder(String userID) {
    try {
      File base = new File("data").getCanonicalFile();
      File dir = new File(base, userID).getCanonicalFile();
      // The trailing separator matters. With base /app/data, the ID "../data2/x" gives
      // /app/data2/x, which starts with "/app/data" but not "/app/data/", so it is rejected. The
      // ID "." gives /app/data itself and is rejected too.
      return dir.getPath().startsWith(base.getPath() + File.separator);
    }
    catch (IOException e) {
      // If the path cannot be canonicalised, the ID is treated as invalid.
      return false;
    }
  }

  /**
   * Selects the new-user option by hand and hides the credential fields, the same state init sets
   * up.
   */
  void JRadioButton1_actionPerformed(ActionEvent event) {
    JRadioButton2.setSelected(false);
    JRadioButton1.setSelected(true);
    JLabel1.setVisible(false);
    JLabel2.setVisible(false);
    JTextField1.setVisible(false);
    JPasswordField1.setVisible(false);

  }

  /**
   * Selects the restore option and shows the ID and password fields it needs.
   */
  void JRadioButton2_actionPerformed(ActionEvent event) {
    JRadioButton1.setSelected(false);
    JRadioButton2.setSelected(true);
    JLabel1.setVisible(true);
    JLabel2.setVisible(true);
    JTextField1.setVisible(true);
    JPasswordField1.setVisible(true);

  }

  /**
   * Clicks on the panel reach this handler, but it does nothing.
   */
  void InfoHelp00_mouseClicked(MouseEvent event) {

  }


  /**
   * Routes events by comparing the source component's identity to each control.
   */
  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == JButton1)
        JButton1_actionPerformed(event);
      else if (object == JRadioButton1)
        JRadioButton1_actionPerformed(event);
      else if (object == JRadioButton2)
        JRadioButton2_actionPerformed(event);
    }
  }


  /**
   * Forwards only clicks whose source is this panel itself.
   */
  class SymMouse extends MouseAdapter {
    public void mouseClicked(MouseEvent event) {
      Object object = event.getSource();
      if (object == InfoHelp00.this)
        InfoHelp00_mouseClicked(event);
    }
  }


  /**
   * Used to log the remote login result.
   */
  private static Logger logger = Logger.getLogger(InfoHelp00.class);
}
