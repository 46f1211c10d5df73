/*
 * Drives application start-up and user sign-in for a Swing desktop app that keeps each user's data
 * in a folder under data/. main loads the application settings, applies the chosen look and feel,
 * builds the window and calls init, which reads the user folders and shared databases and creates
 * the main window. Picking a name in the user list loads that profile and updates the trial
 * display. The login button then checks the password against that loaded profile, loads every
 * per-user module and swaps to the main window. When the main window hands control back through
 * Back, the session is saved and the user list is rebuilt. All of this state lives in static
 * holders such as SessionStore, AppInfoControl and UserInfoControl, so the order of these calls
 * matters.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.NotesControl;
import com.pelnotec.healthengage.depression.LoadFoodThread;
import com.pelnotec.healthengage.depression.IntroWindow;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.AppInfoControl;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FqActivityControl;
import com.pelnotec.healthengage.comm.FqFoodControl;
import com.pelnotec.healthengage.comm.InsulinControl;
import com.pelnotec.healthengage.comm.InsulinDefControl;
import com.pelnotec.healthengage.comm.LicenseFrame;
import com.pelnotec.healthengage.comm.MealControl;
import com.pelnotec.healthengage.comm.MealPlanControl;
import com.pelnotec.healthengage.comm.MedicationControl;
import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.comm.MyMealControl;
import com.pelnotec.healthengage.comm.NotificationDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventControl;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.depression.food.engage.DietControl;
import com.pelnotec.healthengage.depression.food.engage.DietCustomControl;
import com.pelnotec.healthengage.depression.food.engage.FqRecipeControl;
import com.pelnotec.healthengage.depression.food.engage.MealDefControl;
import com.pelnotec.healthengage.depression.food.engage.NutrientCustomControl;
import com.pelnotec.healthengage.depression.food.engage.RecipeControl;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;
import com.incors.plaf.kunststoff.KunststoffLookAndFeel;
import com.l2fprod.gui.plaf.skin.Skin;
import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;
import com.lanretro.itools.javax.swing.icons.ImageIcon;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import edu.stanford.ejalbert.BrowserLauncher;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import symantec.itools.net.RelativeURL;

/**
 * The sign-in frame. As a PanelEvent it receives Back calls from the windows it opens, which lets
 * it take over again when the main window or the license window is done.
 */
public class loginWindow extends JFrame implements PanelEvent
{
	/**
	 * Created in init and reused by Setup and Log In. Setup uses it without a null check, so init
	 * must have succeeded before that button can work. Log In builds a new one only if it is still
	 * null.
	 */
	private mainWindow MW=null;
    JPanel JPanel1 = new JPanel();
    JLabel JLabel_userid = new JLabel();
    JLabel JLabel_password = new JLabel();
    /**
     * Pressing Enter here runs the same login handler as the Log In button. The Quit path, Setup
     * and the combo handler also fill or clear this field.
     */
    JPasswordField JPasswordField1 = new JPasswordField();
    JCheckBox JCheckBox1 = new JCheckBox();
    JLabel JLabel_remember = new JLabel();
    JButton JButton_login = new JButton();
    JButton JButton_cancel = new JButton();
    JButton JButton_register = new JButton();
    /**
     * Its items are the user folder names under data/. A selection triggers
     * JComboBox1_actionPerformed, which loads that user's profile before any login attempt.
     */
    JComboBox JComboBox1 = new JComboBox();
    /**
     * Its range is 0 to 15. For trial installs its value is the selected user's launch count.
     */
    JProgressBar JProgressBar1 = new JProgressBar();
    JLabel JLabel2 = new JLabel();
    JLabel JLabel3 = new JLabel();
    JButton JButton1 = new JButton();
    /**
     * Hidden, disabled and later set to an empty string, so it never shows anything.
     */
    JLabel JLabel6 = new JLabel();
    /**
     * The status line. It shows the launches left, "Application expired!" or "Fully Licensed
     * Version", depending on the license state and the selected user.
     */
    JLabel JLabel4 = new JLabel();
    JLabel JLabel1 = new JLabel();
    JLabel JLabel5 = new JLabel();

  ImageIcon imageIcon1 = new ImageIcon();
  /**
   * Backing model for the user combo. setUpUserListComboBox replaces its whole contents each time
   * it runs.
   */
  StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
  private JLabel lblPurchaseLicense = new JLabel();
  /**
   * Added with no text or bounds. The expired branch of the combo handler gives it both, so it
   * stays invisible until a trial user reaches the launch limit.
   */
  private JLabel lblInfoExpired = new JLabel();

  /**
   * Builds the whole frame by hand with absolute positioning (null layouts), so every component
   * needs an explicit setBounds or it will not appear. It also wires every button, the combo, the
   * password field and the window-close handler to their methods. It runs once, from the
   * constructor, before init fills in any data.
   */
  private void jbInit() throws Exception {
    this.setResizable(false);
    // Clears the content pane, so calling this again would rebuild the frame rather than stack a
    // second copy of the components.
    this.getContentPane().removeAll();
    this.getContentPane().setLayout(null);
    this.getContentPane().setBackground(new Color(224, 234, 244));
    this.setSize(470, 450);
    // The frame stays hidden here. main makes it visible only after init has returned true.
    this.setVisible(false);
    JPanel1.setLayout(null);
    JPanel1.add(lblPurchaseLicense, null);
    JButton_cancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton_cancel_actionPerformed(e);
      }
    });
    JButton_register.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton_register_actionPerformed(e);
      }
    });
    JButton1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton1_actionPerformed(e);
      }
    });
    JButton_login.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton_login_actionPerformed(e);
      }
    });
    JComboBox1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JComboBox1_actionPerformed(e);
      }
    });
    this.getContentPane().add(JPanel1);
    JPanel1.setBackground(new Color(224, 234, 244));
    // The control panel takes the lower part of the 470x450 frame, starting at y=276. Above it sit
    // the splash label (y 10 to 256) and the version label at y=260.
    JPanel1.setBounds(10, 276, 450, 154);
    JLabel_userid.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel_userid.setText("User ID");
    JPanel1.add(JLabel_userid);
    JLabel_userid.setBackground(new Color(204, 204, 204));
    JLabel_userid.setForeground(new Color(0, 53, 89));
    JLabel_userid.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel_userid.setBounds(150, 54, 70, 20);
    JLabel_password.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel_password.setText("Password");
    JPanel1.add(JLabel_password);
    // Font only for now. Text, alignment and bounds are applied when a trial user reaches 15
    // launches.
    JPanel1.add(lblInfoExpired);
    lblInfoExpired.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel_password.setBackground(new Color(204, 204, 204));
    JLabel_password.setForeground(new Color(0, 53, 89));
    JLabel_password.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel_password.setBounds(150, 84, 70, 20);
    JPasswordField1.setSelectionColor(new Color(204, 204, 255));
    JPasswordField1.setSelectedTextColor(Color.black);
    JPasswordField1.setCaretColor(Color.black);
    JPasswordField1.setDisabledTextColor(new Color(153,153,153));
    // Handles keyPressed instead of an action listener so that Enter submits the form. It passes a
    // synthetic event with id 1 and an empty command, and the login handler never reads the event.
    JPasswordField1.addKeyListener(new KeyAdapter(){
      public void keyPressed(KeyEvent e){
        super.keyPressed(e);
        if (e.getKeyCode()==KeyEvent.VK_ENTER) {
          JButton_login_actionPerformed(new ActionEvent(JButton_login,1,""));
        }
      }
    });

    JPanel1.add(JPasswordField1);
    JPasswordField1.setBackground(Color.white);
    JPasswordField1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JPasswordField1.setBounds(228, 84, 105, 20);
    // The text and command are placeholders. The 20-pixel width shows only the box, and
    // JLabel_remember next to it carries the visible caption.
    JCheckBox1.setText("jcheckBox");
    JCheckBox1.setActionCommand("jcheckBox");
    JPanel1.add(JCheckBox1);
    JCheckBox1.setBackground(new Color(224, 234, 244));
    JCheckBox1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    JCheckBox1.setBounds(228, 114, 20, 18);
    JLabel_remember.setText("Remember Me");
    JPanel1.add(JLabel_remember);
    JLabel_remember.setBackground(new Color(224, 234, 244));
    JLabel_remember.setForeground(new Color(0, 53, 89));
    JLabel_remember.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel_remember.setBounds(250, 114, 108, 20);
    JButton_login.setText("Log In");
    JButton_login.setActionCommand("Log In");
    JPanel1.add(JButton_login);
    JButton_login.setBackground(Color.lightGray);
    JButton_login.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JButton_login.setBounds(351, 54, 80, 20);
    JButton_cancel.setText("Quit");
    JButton_cancel.setActionCommand("cancel");
    JPanel1.add(JButton_cancel);
    JButton_cancel.setBackground(Color.lightGray);
    JButton_cancel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JButton_cancel.setBounds(351, 84, 80, 20);
    JButton_register.setText("Setup");
    JButton_register.setActionCommand("Register");
    JPanel1.add(JButton_register);
    JButton_register.setBackground(Color.lightGray);
    JButton_register.setForeground(Color.black);
    JButton_register.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JButton_register.setBounds(12, 54, 105, 20);
    JComboBox1.setModel(stringComboBoxModel1);
    JPanel1.add(JComboBox1);
    JComboBox1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JComboBox1.setBounds(228, 54, 105, 23);
    JProgressBar1.setStringPainted(true);
    JProgressBar1.setString("");
    // A maximum of 15 matches the trial launch limit checked in JComboBox1_actionPerformed and
    // Back, so a full bar means the trial is used up.
    JProgressBar1.setMaximum(15);
    JPanel1.add(JProgressBar1);
    JProgressBar1.setBackground(new Color(224, 234, 244));
    JProgressBar1.setForeground(new Color(1, 148, 76));
    JProgressBar1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JProgressBar1.setBounds(12, 6, 420, 18);
    // JLabel2 and JLabel3 label the two ends of the progress bar (0 and 15). init shows them only
    // for trial installs.
    JLabel2.setText("0");
    JPanel1.add(JLabel2);
    JLabel2.setBackground(new Color(224, 234, 244));
    JLabel2.setForeground(Color.black);
    JLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel2.setBounds(12, 28, 42, 15);
    JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel3.setText("15 Launches");
    JPanel1.add(JLabel3);
    JLabel3.setBackground(new Color(224, 234, 244));
    JLabel3.setForeground(Color.black);
    JLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel3.setBounds(361, 28, 70, 15);
    JButton1.setText("Set License");
    JButton1.setActionCommand("set Licence");
    JPanel1.add(JButton1);
    JButton1.setBackground(Color.lightGray);
    JButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JButton1.setBounds(12, 84, 105, 20);
    JLabel6.setText("Build No. and Date");
    JLabel6.setEnabled(false);
    JLabel6.setVisible(false);
    JPanel1.add(JLabel6);
    JLabel6.setForeground(Color.lightGray);
    JLabel6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 9));
    JLabel6.setBounds(16, 114, 114, 20);
    JLabel4.setHorizontalAlignment(SwingConstants.CENTER);
    // Placeholder text. init hides this label for trial installs until a user is picked, and the
    // combo handler later overwrites it with the real count.
    JLabel4.setText("15 launch(es) left");
    JPanel1.add(JLabel4);
    JLabel4.setForeground(Color.black);
    JLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel4.setBounds(120, 24, 205, 20);
    // If the image path cannot be turned into a URL, the exception is swallowed and the splash
    // label simply has no image.
    try {
      imageIcon1.setImageLocation(RelativeURL.getURL("Images/SplashScreen.gif"));
    }
    catch (MalformedURLException error) {}
    JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel1.setIconTextGap(0);
    this.getContentPane().add(JLabel1);
    JLabel1.setBackground(new Color(224, 234, 244));
    JLabel1.setBounds(10, 10, 450, 246);
    JLabel5.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel5.setText("Version No");
    this.getContentPane().add(JLabel5);
    JLabel5.setBackground(new Color(224, 234, 244));
    JLabel5.setForeground(Color.black);
    JLabel5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel5.setBounds(101, 260, 267, 18);
    JLabel1.setIcon(imageIcon1);

    // Sends the close button to the same code as Quit, so closing the window also saves AppInfo
    // and exits the JVM.
    SymWindow aSymWindow = new SymWindow();
    this.addWindowListener(aSymWindow);
    this.setIconImage(HelpTool.loadImage("Images/HE-APP.gif",this, true));
    this.setResizable(false);
    JLabel5.setText("Version 3.9.3.2");
    JLabel6.setText("");
    // These colour calls come after the earlier black settings, so the app default colour is what
    // ends up on the three launch labels.
    JLabel2.setForeground(SessionStore.Color_App_Default);
    JLabel3.setForeground(SessionStore.Color_App_Default);
    JLabel4.setForeground(SessionStore.Color_App_Default);

    // On macOS the buttons and combo get the panel background colour instead of light grey, so
    // they blend with the panel.
    String osName = System.getProperty("os.name");
    Color FLColor=new Color(224,234,244);
    if(osName.startsWith("Mac")){
       JButton_register.setBackground(FLColor);
       JButton1.setBackground(FLColor);
       JButton_login.setBackground(FLColor);
       JButton_cancel.setBackground(FLColor);
       JComboBox1.setBackground(FLColor);
    }

    // The HTML anchor only gives the link its look. The click is handled by the mouse listener
    // below, not by the anchor.
    lblPurchaseLicense.setText("<HTML><A HREF=\"#\">Purchase License</A></HTML>");
    lblPurchaseLicense.setBounds(new Rectangle(15, 110, 100, 20));
    lblPurchaseLicense.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    lblPurchaseLicense.setCursor(new Cursor(Cursor.HAND_CURSOR));
    lblPurchaseLicense.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
          try
          {
            // Opens the purchase page in the default browser. A failure is only printed, and the
            // login window carries on as before.
            BrowserLauncher.openURL("https://www.vendor.example/store");
          }
          catch(Exception ex)
          {
            ex.printStackTrace();
          }
      }
    });
    // Centres the frame on screen. For example, a 1920x1080 screen and a 470x450 frame give the
    // location ((1920-470)/2, (1080-450)/2) = (725, 315).
    Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
    setLocation((screenDim.width - this.getSize().width) / 2, (screenDim.height - this.getSize().height) / 2);
  }
  //Construct the frame
  public loginWindow() {
      try {
        jbInit();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
  }

  //Main method
  public static void main(String[] args) {
    // The intro window is shown first so the user sees progress while settings and databases load.
    // It is disposed only once the login frame is visible.
    IntroWindow IntroWin=new IntroWindow();
    IntroWin.setMsg("Application is starting up ...");
   //center the intro window
   Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
   // Same centring formula as the frame itself: half the gap between screen size and window size
   // on each axis.
   IntroWin.setLocation((screenDim.width - IntroWin.getSize().width) / 2, (screenDim.height-IntroWin.getSize().height) / 2);
   //display it
   IntroWin.setVisible(true); //show the introduction window
    //Check AppInfo
    loadAppInfo();
    //set Look&Feel
    setLookAndFeel();
    loginWindow login= new loginWindow();
    // init loads user names and shared databases. If it returns false a warning is shown and the
    // process exits without ever showing the login frame.
    boolean b = login.init();
    if(!b){
      Warning W = new Warning();
      W.setLabel("Fail to initialize the application !");
      W.setVisible(true);
      System.exit(0);
    }
    login.setVisible(true);
    IntroWin.dispose();//terminate the introduction window
    return;
   }
    /**
     * Loads the data the login screen needs, in this order: user folder names, the activity
     * database, the predefined test-event database and then AppInfo. It then fills the user list,
     * sets the trial or licensed labels and creates and initialises MW. It returns false as soon
     * as one of the first three loads fails, after showing a warning. An AppInfo failure is only
     * logged. It returns true once MW has been initialised.
     */
    public boolean init(){
      System.out.println("\n\n\nloginWindow.init() begin");
      System.out.println("================================================");
      lblPurchaseLicense.setVisible(true);
      //load User Names and fill the combo box
      try{
         // Appends folder names to SessionStore.AllUserNameList. This relies on that list being
         // empty at start-up, since the method does not clear it.
         loadAllUserName();
         }
        catch(Exception e){
        System.out.println("Fail to load User Names Error:\n"+e);
        Warning W=new Warning();
        W.setLabel("Fail to load User Accounts !");
        W.setVisible(true);
        return false;
       }
       System.out.println("load "+SessionStore.AllUserNameList.size()+" User Names");

      //load ActivityDB
       try{
         ActivityControl.loadActivityDB();
        System.out.println("loadActivityDB OK! Size = "+ActivityControl.ActivityDBVector.size());
        }
        catch(Exception e){
          System.out.println("Fail to load ActivityDB Error:\n"+e);
          Warning W=new Warning();
          W.setLabel("Fail to load Activity DataBase !");
          W.setVisible(true);
          return false;
        }
		//load pre defined test events DB
		try
		{
			TestEventDefControl.loadSystemTestEventDefDBVector();
			System.out.println("load TestEventDefDB OK! size = "+TestEventDefControl.SystemTestEventDefDBVector.size());
		}
		catch(Exception e)
		{
			System.out.println("Fail to load TestEventDefDBVector=");
			Warning W=new Warning();
			W.setLabel("Fail to load pre-defined Test Event DataBase !");
			W.setVisible(true);
			return false;
		}

      // load AppInfo
      try{
          // Reloads AppInfo. On failure it only logs, so CurrentAppInfo keeps what main's
          // loadAppInfo set up, including the start day on first use.
          AppInfoControl.loadAppInfo();
          System.out.println("load AppInfo OK! ");
      }
      catch(Exception e)
      {
        System.out.println("Fail to load AppInfo");
      }

      //fill the user list, with no user selected
      setUpUserListComboBox();
      // Clears any password so that nothing shows before a user is chosen. The combo handler fills
      // it again only for users with Remember Me set.
      JPasswordField1.setText("");

      // An IsLicensed value of 0 means trial. In that case the end labels of the progress bar are
      // shown and the status label stays hidden until a user is picked. Any other value hides the
      // end labels and shows the licensed text.
      if (AppInfoControl.CurrentAppInfo.getIsLicensed()==0)
      {
         JLabel2.setVisible(true);
         JLabel3.setVisible(true);
         JLabel4.setVisible(false);
      }
      else
      {
        JLabel2.setVisible(false);
        JLabel3.setVisible(false);
        JLabel4.setText("Fully Licensed Version");
      }

      //create mainWindow object
      MW=new mainWindow(this);
      MW.init();
      System.out.println("================================================");
      System.out.println("loginWindow.init() end\n\n\n");
      return true;
    }

    /**
     * Copies the names from SessionStore.AllUserNameList, in order, into a String array and
     * replaces the combo model with it. An empty list gives an empty combo.
     */
    private void setUpUserListComboBox(){
      int size = SessionStore.AllUserNameList.size();
      String[] tempString=new String[size];
      for(int i =0;i<size;i++){
        tempString[i]=(String)SessionStore.AllUserNameList.elementAt(i);
      }
      //set up Combobox
      stringComboBoxModel1.setItems(tempString);
      // Index -1 leaves no user selected. The combo handler returns at once on -1, so rebuilding
      // the list never loads a profile.
      JComboBox1.setSelectedIndex(-1);
    }

    /**
     * Hides and releases the frame, writes AppInfo and ends the JVM. Only AppInfo is written on
     * this path, and a save failure is only logged before the exit. The window-close handler calls
     * this with a null event, which is fine because the event is never read.
     */
    void JButton_cancel_actionPerformed(ActionEvent event) {
      this.dispose();
      //Save current AppInfo Object
      try{
          AppInfoControl.saveAppInfo();
          System.out.println("\n\n\nsave AppInfo OK !\n"+AppInfoControl.CurrentAppInfo.toString());
      }
      catch(Exception e)
      {
        System.out.println("Fail to save AppInfo!"+e);
      }
      System.exit(0);
    }

    /**
     * Starts the new-user setup after checking the user limit. With IsLicensed 0 (trial), setup is
     * refused once one user folder exists. Any other value is used as the user cap: a value of 3
     * with 3 folders is refused, while 2 folders lets setup continue. On success the main window
     * is shown with its six buttons disabled and only the first intake panel visible.
     */
    void JButton_register_actionPerformed(ActionEvent event) {
      int e=AppInfoControl.CurrentAppInfo.getIsLicensed();
      if(e==0){ // free version
        if(SessionStore.AllUserNameList.size()>=1){
          Warning W =new Warning();
          W.setLabel("Only one user can use the trial version!");
          W.setVisible(true);
          return;
        }
      }
      else{
        if(SessionStore.AllUserNameList.size()>=e){
          Warning W =new Warning();
          W.setLabel("Current license is for up to "+e+" users.\nPlease purchase additional license from:\nwww.vendor.example");
          W.setVisible(true);
          return;
        }
      }

      //disable all buttons on MW
      MW.JButton1.setEnabled(false);
      MW.JButton2.setEnabled(false);
      MW.JButton3.setEnabled(false);
      MW.JButton4.setEnabled(false);
      MW.JButton5.setEnabled(false);
      MW.JButton6.setEnabled(false);
      //make the first intake form visible
      SessionStore.IsNewUser=true;
      SessionStore.CurrentUser=new UserInfo();
      MW.setAllPanelsInvisible();
      MW.IHPanel00.init();
      MW.IHPanel00.setVisible(true);
      MW.setVisible(true);
      this.setVisible(false);
    }

    /**
     * Signs in the user picked in the combo. It checks that a name is selected and a password is
     * present. It then compares both against UserInfoControl.CurrentUser, which the combo handler
     * loaded when the name was picked. On a match it records Remember Me, counts and saves one
     * more launch, makes sure the food database is loading, loads all session data and swaps this
     * frame for MW. Otherwise it shows an invalid user ID/password warning.
     */
    void JButton_login_actionPerformed(ActionEvent event) {
      System.out.println("\n\n\nlogin User begin");
      System.out.println("====================================================");
      Warning W = new Warning();
      // A value below 0 means nothing is selected, which is the state init and Back leave the
      // combo in.
      int t = JComboBox1.getSelectedIndex();
      if(t<0){  //no selection
        W.setLabel("No user selected.\nPlease register first!");
        W.setVisible(true);
        return;
      }
      String SelectedUserID=(String)JComboBox1.getSelectedItem();
      //get the password from password box
      String SelectedUserPassword=JPasswordField1.getText();
      if(SelectedUserPassword==null){
         Warning w=new Warning();
         w.setVisible(true);
         w.setLabel("Please enter Password!");
         return;
      }
      //validate the selection
      if(SelectedUserPassword.trim().equalsIgnoreCase(UserInfoControl.CurrentUser.getPassword())&& SelectedUserID.trim().equalsIgnoreCase(UserInfoControl.CurrentUser.getUserID())) { //valid user selection

         if(JCheckBox1.isSelected()){
            UserInfoControl.CurrentUser.setRememberMe(true);
         }
         else  UserInfoControl.CurrentUser.setRememberMe(false);

         //increase the number of launch times
         int launchTimes=UserInfoControl.CurrentUser.getLaunchTimes();
         launchTimes++;
         UserInfoControl.CurrentUser.setLaunchTimes(launchTimes);
         //update userInfo profile (save)
         try{
           // The new launch count and Remember Me flag are written to the user's folder at once. A
           // failure is only logged and the login continues.
           UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
         }
         catch(Exception e)
         {
            System.out.println("Fail to save all UserInfo Objects!");
         }
         
         //Start loading food database only if it is neither loaded nor loading
         LoadFoodThread foodTh = LoadFoodThread.getInstance();
         
          if (!foodTh.isLoaded() && !foodTh.isLoading()) {
        	System.out.println("starting load food db2...");
        	foodTh.loadData();
          }
        
         //load CurrentUser session data from files
         loadSessionData();
         SessionStore.IsNewUser=false;
         if(MW==null) MW=new mainWindow(this);
         MW.setAllPanelsInvisible();
         // MW is re-initialised on every login so that it shows the data loadSessionData has just
         // put in place.
         MW.init();
         MW.JButton1.setEnabled(true);
         MW.JButton2.setEnabled(true);
         MW.JButton3.setEnabled(true);
         MW.JButton4.setEnabled(true);
         MW.JButton5.setEnabled(true);
         MW.JButton6.setEnabled(true);
         // Runs after the six buttons are turned back on, which undoes the disabled state Setup
         // may have left.
         MW.resetAllButton();
         this.setVisible(false);
         MW.setVisible(true);
         System.out.println("====================================================");
         System.out.println("login User end\n\n\n");
         return;
      }
      else
      {
         W.setLabel("Invalid UserID/Password!");
         W.setVisible(true);
     }
    }

    /**
     * Reacts to a pick in the user list. It sets the user's folder, loads the profile and, for
     * trial installs, updates the launch display or switches the panel to the expired layout. It
     * then fills the password from Remember Me and copies the license state onto the user. It
     * ignores deselection (-1), which is what setUpUserListComboBox produces.
     */
    void JComboBox1_actionPerformed(ActionEvent event) {
      int t = JComboBox1.getSelectedIndex();
      //ignore if deselection occurs
      if(t==-1) return;
      //Set the SelectedUserID and corresponding userHomeDir
      String SelectedUserID=(String)JComboBox1.getSelectedItem();
      // The folder is data/ plus the user name, the same path loadAllUserName listed. For example,
      // picking "guest" gives "data/guest".
      SessionStore.CurrentUserHomeDir="data/"+SelectedUserID;
      //load UserInfo Object
      try{
        // If the profile cannot be loaded, a warning is shown and the method returns. By then
        // CurrentUserHomeDir already points at the new folder, while the password field and the
        // launch display keep their earlier contents.
        UserInfoControl.loadCurrentUserInfo(SessionStore.CurrentUserHomeDir);
      }
      catch(Exception e)
      {
        Warning W=new Warning();
        W.setLabel("Fail to load user's profile !");
        W.setVisible(true);
        return;
      }
      //trial version: show the launch count and hide the login controls once it expires
      if(AppInfoControl.CurrentAppInfo.getIsLicensed()==0){
          // In trial mode the progress bar shows this user's launch count, which the login handler
          // increases by one per successful login.
          int launchTimes=UserInfoControl.CurrentUser.getLaunchTimes();
          JProgressBar1.setValue(launchTimes);
          // At 15 or more launches the trial is marked expired and the sign-in controls and user
          // list are hidden. Quit and Set License move down to y=109, and a message with a
          // purchase link is shown. Set License stays reachable, so a license can still be
          // entered.
          if(launchTimes>=15) { //started 15 times -- expires
              AppInfoControl.CurrentAppInfo.setIsExpired(1);
              JButton_login.setVisible(false);
              JButton_register.setVisible(false);

              JLabel_password.setVisible(false);
              JLabel_remember.setVisible(false);
              JLabel_userid.setVisible(false);
              JCheckBox1.setVisible(false);
              JPasswordField1.setVisible(false);

              JButton_cancel.setBounds(351,109,80,20);
              JButton1.setBounds(12, 109,105, 20);

              JComboBox1.setVisible(false);

              lblInfoExpired.setHorizontalAlignment(SwingConstants.CENTER);
              lblInfoExpired.setHorizontalTextPosition(SwingConstants.CENTER);
              lblInfoExpired.setBounds(new Rectangle(15, 50, 420, 35));
              lblInfoExpired.setText("<HTML><CENTER>To continue using this application and the data you have already entered<BR>please purchase a user license at</CENTER></HTML>");

              // A new link label is built and added to the panel each time this branch runs. Its
              // click opens the same purchase page as lblPurchaseLicense.
              final JLabel lblLink = new JLabel("<HTML><a href='#'>https://www.vendor.example/store</a></HTML>");
              lblLink.setCursor(new Cursor(Cursor.HAND_CURSOR));
              lblLink.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
              JPanel1.add(lblLink);

              // The general purchase label is hidden so that only the centred link under the
              // message is shown.
              lblPurchaseLicense.setVisible(false);
              lblLink.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    try
                    {
                  	  BrowserLauncher.openURL("https://www.vendor.example/store");
                    }
                    catch(Exception ex)
                    {
                      ex.printStackTrace();
                    }
                }
              });
              lblLink.setBounds(15, 82, 420, 20);
              lblLink.setHorizontalAlignment(SwingConstants.CENTER);
              lblLink.setHorizontalTextPosition(SwingConstants.CENTER);
              lblInfoExpired.setVisible(true);
              JLabel4.setText("Application expired!");
          }
          else{
              // Launches left is 15 minus the count. For example, 9 launches gives "6 launch(es)
              // Left".
              JLabel4.setText(""+(15-launchTimes)+" launch(es) Left");
              lblInfoExpired.setVisible(false);
          }
          // Needed because init hides this label in trial mode until a user is chosen.
          JLabel4.setVisible(true);
      }
      else {
          lblInfoExpired.setVisible(false);
      }

      // With Remember Me set, the stored password is put into the field so the user only has to
      // press Log In.
      if(UserInfoControl.CurrentUser.getRememberMe()){
        JPasswordField1.setText(UserInfoControl.CurrentUser.getPassword());
        JCheckBox1.setSelected(true);
      }
      else{
        JPasswordField1.setText("");
        JCheckBox1.setSelected(false);
      }

      // Only the value 1 marks the user as licensed. A value of 0 and any other value, including
      // the user caps Setup reads, set the flag to false.
      if (AppInfoControl.CurrentAppInfo.getIsLicensed()==1)
         {
            UserInfoControl.CurrentUser.setLicensed(true);
          }
      else
          UserInfoControl.CurrentUser.setLicensed(false);
      System.out.println(UserInfoControl.CurrentUser.toString());
    }

    /**
     * Opens the license window, passing this frame, and centres it with the same formula used for
     * this frame.
     */
    void JButton1_actionPerformed(ActionEvent event) {
        LicenseFrame LF=new LicenseFrame(this);
        Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		LF.setLocation((screenDim.width - LF.getSize().width) / 2, (screenDim.height - LF.getSize().height) / 2);
        LF.setVisible(true);
    }

	/**
	 * Required by PanelEvent and has no body, so a call does nothing.
	 */
	public void Proceed(Object obj,Object message){
	}

    //pull back
     public void Back(Object obj,Object message){
       if(obj instanceof LicenseFrame){
       }

       if(obj instanceof mainWindow){
          MW.setVisible(false);
          //saveCurrent CurrentUser
          saveSessionData();
          //disable login and setup buttons if License expires
          if(AppInfoControl.CurrentAppInfo.getIsLicensed()==0){
             int launchTimes=UserInfoControl.CurrentUser.getLaunchTimes();
             JProgressBar1.setValue(launchTimes);
             if(launchTimes>=15) { //started 15 times -- expires
                AppInfoControl.CurrentAppInfo.setIsExpired(1);
                JButton_login.setEnabled(false);
                JButton_register.setEnabled(false);
               JLabel4.setText("Application expired!");
             }
             else
                JLabel4.setText(""+(15-launchTimes)+" launch(es) Left");

              JLabel4.setVisible(true);
          }
          //reload all user's information
          try{
            // loadAllUserName appends to the list. Without a fresh Vector, every return from the
            // main window would add each name again.
            SessionStore.AllUserNameList=new Vector();
            loadAllUserName();
            }
           catch(Exception e){
           System.out.println("Fail to load User Names Error:\n"+e);
           Warning W=new Warning();
           W.setLabel("Fail to load User Accounts !");
           W.setVisible(true);
          }
          System.out.println("load "+SessionStore.AllUserNameList.size()+" User Names");
          this.setVisible(true);
          // Rebuilds the combo from the fresh list with nothing selected, so the next user must
          // pick a name, which loads that profile.
          setUpUserListComboBox();
        }
    }

	/**
	 * Forwards window closing only when the event's source is this frame.
	 */
	class SymWindow extends WindowAdapter
	{
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			if (object == loginWindow.this)
				loginWindow_windowClosing(event);
		}
	}

	/**
	 * Closing the frame behaves like Quit: it saves AppInfo and exits.
	 */
	void loginWindow_windowClosing(WindowEvent event)
	{
		JButton_cancel_actionPerformed(null);
	}

/**
 * Loads the stored application settings before any window is built. If they load, the install is
 * marked as not first use. If loading throws, this is treated as the first run and today is
 * recorded as the start day on CurrentAppInfo. CurrentAppInfo is then printed in both cases.
 */
private static void loadAppInfo(){
  try{
      AppInfoControl.loadAppInfo();
      System.out.println("\nAppInfoControl.loadAppInfo() OK !!>>This is NOT the first time to use the application!\n");
      AppInfoControl.CurrentAppInfo.setIsFirstTimeUse(0);
    }
  catch(Exception e){
         System.out.println("\nAppInfoControl.loadAppInfo() Fail !!>>This is the first time to use the applicaiton!");
         AppInfoControl.CurrentAppInfo.setStart_Day(new GregorianCalendar());
    }
  System.out.println(AppInfoControl.CurrentAppInfo.toString());
}
/**
 * Applies a look and feel chosen by CurrentAppInfo's index. 0 is the system one, 1 is the
 * cross-platform one, 2 is Kunststoff, and 3 to 9 load a Skin theme pack from lib/themes. Any
 * other value changes nothing, and each failure is only logged, so Swing keeps whatever was active
 * before. It must run before components are created.
 */
private static void setLookAndFeel(){
	System.out.println("\nsetLookAndFeel() >>>>>>>>>>>>>>>>>>>");
	//set Look & Feel Manager based on the Current APP information
	int t = AppInfoControl.CurrentAppInfo.getLandFIndex();
	if(t==0) {
   		try{
      			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
   			}
  		catch(Exception e){
     			System.out.println("Load System Default Look&Feel Error:\n"+e);
  			}
		System.out.println("\nset Look&Feel to System Default");
  		}
	if(t==1){ // set Look&feel to Java (Metal)
   		try{
      			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
     			}
    		catch(Exception e){
      			System.out.println("Load Java Look&Feel Error:\n"+e);
   			}
		System.out.println("\nset Look&Feel to Java");
  		}
	if(t==2) { // set Look&Feel to custom Kunststoff
	 	try{
      			UIManager.setLookAndFeel(new KunststoffLookAndFeel());
			}
	 	catch(Exception e){
        		System.out.println("Load custom kunststoff Look&Feel Error:\n"+e);
        		}
		System.out.println("\nset Look&Feel to Kunststoff");
  	}
	// The theme pack is loaded and set as the current skin before the Skin look and feel is
	// installed, so that it draws with that skin. The zip path is relative to the working
	// directory.
	if(t==3) {	//set Look&Theme to default skin
		try{
		 	String Theme = "lib/themes/themepack.zip";
			Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			SkinLookAndFeel.setSkin(skin);
			UIManager.setLookAndFeel(new SkinLookAndFeel());
			}
		catch(Exception e){
			System.out.println("Load custom skin default Look&Feel Error:\n"+e);
			}
		System.out.println("\nset Look&Feel to Skin Default");
		}
	if(t==4) {	//set skin from aquathemepack.zip
		try{
		 	String Theme = "lib/themes/aquathemepack.zip";
			Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			SkinLookAndFeel.setSkin(skin);
			UIManager.setLookAndFeel(new SkinLookAndFeel());
			}
		catch(Exception e){
			System.out.println("Load custom skin acqua Look&Feel Error:\n"+e);
			}
		System.out.println("\nset Look&Feel to Skin Acqua");
		}
	if(t==5) {	//set skin from beosthemepack.zip
		try{
		 	String Theme = "lib/themes/beosthemepack.zip";
			Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			SkinLookAndFeel.setSkin(skin);
			UIManager.setLookAndFeel(new SkinLookAndFeel());
			}
		catch(Exception e){
			System.out.println("Load custom skin BeOS Look&Feel Error:\n"+e);
			}
		System.out.println("\nset Look&Feel to BeOS");
		}
	if(t==6) {	//set skin from macosthemepack.zip
		try{
		 	String Theme = "lib/themes/macosthemepack.zip";
			Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			SkinLookAndFeel.setSkin(skin);
			UIManager.setLookAndFeel(new SkinLookAndFeel());
			}
		catch(Exception e){
			System.out.println("Load custom MacOS skin Look&Feel Error:\n"+e);
			}
		System.out.println("\nset Look&Feel to MacOS");
		}
	if(t==7) {	//set skin from modernthemepack.zip
		try{
		 	String Theme = "lib/themes/modernthemepack.zip";
			Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			SkinLookAndFeel.setSkin(skin);
			UIManager.setLookAndFeel(new SkinLookAndFeel());
			}
		catch(Exception e){
			System.out.println("Load custom skin Modern Look&Feel Error:\n"+e);
			}
		System.out.println("\nset Look&Feel to Skin Modern");
		}
	if(t==8) {	//set skin from whistlerthemepack.zip
		try{
		 	String Theme = "lib/themes/whistlerthemepack.zip";
			Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			SkinLookAndFeel.setSkin(skin);
			UIManager.setLookAndFeel(new SkinLookAndFeel());
			}
		catch(Exception e){
			System.out.println("Load custom skin Whistler Look&Feel Error:\n"+e);
			}
		System.out.println("\nset Look&Feel to Whistler");
		}
	if(t==9) {	//set skin from xplunathemepack.zip
		try{
		 	String Theme = "lib/themes/xplunathemepack.zip";
			Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			SkinLookAndFeel.setSkin(skin);
			UIManager.setLookAndFeel(new SkinLookAndFeel());
			}
		catch(Exception e){
			System.out.println("Load custom skin XP Look&Feel Error:\n"+e);
			}
		System.out.println("\nset Look&Feel to XP");
		}
	System.out.println("setLookAndFeel() <<<<<<<<<<<<<<<<<<<<<<<<<<\n");
}
/**
 * Treats each subdirectory of data/ as one user account and appends its name to
 * SessionStore.AllUserNameList. Plain files are skipped. The data folder is created when missing.
 * The list is not cleared first, so callers must supply an empty one. If the folder cannot be
 * listed, list returns null and the loop throws, which init and Back report as failing to load
 * user accounts.
 */
private void loadAllUserName() throws Exception {
  //create data folder if not exists
  File DataFolder=new File("data/");
  if(!DataFolder.exists()){
    //create folder
    DataFolder.mkdirs();
  }
  String[] NameList = DataFolder.list();
  File tempFile = null;
  for(int i=0; i<NameList.length;i++){
    // Built with the same data/ prefix the combo handler uses for CurrentUserHomeDir, so the
    // listed names and the home folders match.
    tempFile =new File("data/"+NameList[i]);
    if(tempFile.isDirectory()) SessionStore.AllUserNameList.addElement(NameList[i]);
  }
}

/**
 * Loads every module of the current user's data into its static holder, mostly from
 * CurrentUserHomeDir. Meal, MealPlan and MyMeal load with no folder argument. Each load has its
 * own try, so one failing module is logged and the rest still load. Nothing here tells the user
 * about a failure.
 */
public static void loadSessionData(){
      //load CurrentUserMyFood
      try{
         FoodDefControl.loadMyFoodDefVector(SessionStore.CurrentUserHomeDir);
         System.out.println("find MyFoodDef : "+FoodDefControl.MyFoodDefVector.size());
      }
      catch(Exception e){
         System.out.println("Fail to loadMyFoodDefVector\n"+e);
      }
      //load Current user RecipeVector
      try{
        RecipeControl.loadRecipeVector(SessionStore.CurrentUserHomeDir);
        System.out.println("Find CurrentUserRecipe : "+RecipeControl.RecipeVector.size());
        }
      catch(Exception e){
        System.out.println("Fail to loadCurrentUserRecipeVector\n"+e);
        }
	  //load Current user custom NutrientVector
		try
		{
			// Failures of the custom nutrient load are swallowed without any log line.
			NutrientCustomControl.loadNutrientCustomVector(SessionStore.CurrentUserHomeDir);
		}catch(Exception e)	{	}

     //load CurrentUserMRecord
      try{
         MRecordControl.loadCurrentUserMRecordVector(SessionStore.CurrentUserHomeDir);
        System.out.println("find CurrentUserMRecord : "+MRecordControl.CurrentUserMRecordVector.size());
        }
      catch(Exception e){
           System.out.println("Fail to loadCurrentUserMRecordVector\n"+e);
        }
      //load CurrentUserMedication Vector
      try{
          MedicationControl.loadCurrentUserMedicationVector(SessionStore.CurrentUserHomeDir);
          System.out.println("find CurrentUserMedication : "+MedicationControl.CurrentUserMedicationVector.size());
      }
      catch(Exception e){
          System.out.println("Fail to loadCurrentUserMedicationVector()\n"+e);
      }
      //load CurrentUserMedicationDef
      try{
          MedicationDefControl.loadCurrentUserMedicationDefVector(SessionStore.CurrentUserHomeDir);
          System.out.println("find CurrentUserMedicationDef : "+MedicationDefControl.CurrentUserMedicationDefVector.size());
      }
      catch(Exception e){
        System.out.println("Fail to loadCurrentUserMedicationDef()\n"+e);
      }
      //load CurrentUserMealVector
      System.out.println("\nstart loading CurrentUserMeal...............");
      try{
          MealControl.loadMealVector();
          System.out.println("find CurrentUserMeal : "+MealControl.MealVector.size());
      }
      catch(Exception e){
        System.out.println("Fail to loadCurrentUserMealVector\n"+e);
      }
      System.out.println("finish loading CurrentUserMeal...............\n");
      //load CurrentUserMealPlanVector
      System.out.println("\nstart loading CurrentUserMealPlan...............");
      try{
          MealPlanControl.loadMealPlanVector();
          System.out.println("find CurrentUserMealPlan : "+MealPlanControl.MealPlanVector.size());
      }
      catch(Exception e){
         System.out.println("Fail to loadCurrentUserMealPlanVector\n"+e);
      }
      System.out.println("finish loading CurrentUserMealPlan...............\n");
      //load CurrentUserMyMeal Vector
      System.out.println("\nstart loading CurrentUser MyMeal...............");
      try{
          MyMealControl.loadMyMealVector();
          System.out.println("find MyMeal : "+MyMealControl.MyMealVector.size());
      }
      catch(Exception e){
         System.out.println("Fail to loadCurrentUser MyMealVector\n"+e);
      }
      System.out.println("finish loading CurrentUser MyMeal ..............\n");
      
      //load CurrentUser MyFoodDef Vector
      try{
          FoodDefControl.loadMyFoodDefVector(SessionStore.CurrentUserHomeDir);
          System.out.println("find MyFood : "+FoodDefControl.MyFoodDefVector.size());
      }
      catch(Exception e){
         System.out.println("Fail to loadMyFoodDefVector\n"+e);
      }

      //load Current user DietVector
      try{
        DietControl.loadDietVector(SessionStore.CurrentUserHomeDir);
        System.out.println("Find CurrentUserDiet : "+DietControl.DietVector.size());
        }
      catch(Exception e){
        System.out.println("Fail to loadCurrentUserDietVector\n"+e);
      }
      //load Current user DietCustomVector
      try{
        DietCustomControl.loadDietCustomVector(SessionStore.CurrentUserHomeDir);
        System.out.println("Find CurrentUserCustomDiet : "+DietCustomControl.DietVector.size());
        }
      catch(Exception e){
        System.out.println("Fail to loadCurrentUserDietCustomVector\n"+e);
        }

      //load CurrentUserActivity Vector
      System.out.println("\nstart loading CurrentUserActivity...............");
      try{
          ActivityControl.loadCurrentUserActivityVector(SessionStore.CurrentUserHomeDir);
          System.out.println("find CurrentUserActivity : "+ActivityControl.CurrentUserActivityVector.size());
      }
      catch(Exception e){
        System.out.println("Fail to loadCurrentUserActivity()\n"+e);
      }
      System.out.println("finish loading CurrentUserMealPlan...............\n");

      //load CurrentUserNotes Vector
      try{
          NotesControl.loadCurrentUserNotesVector(SessionStore.CurrentUserHomeDir);
          System.out.println("find CurrentUserNotes : "+NotesControl.CurrentUserNotesVector.size());
      }
      catch(Exception e){
         System.out.println("Fail to loadCurrentUserNotesVector\n"+e);
      }

      //load CurrentUserInsulinVector
      try{
          InsulinControl.loadCurrentUserInsulinVector(SessionStore.CurrentUserHomeDir);
          System.out.println("find CurrentUserInsulin : "+InsulinControl.CurrentUserInsulinVector.size());
      }
      catch(Exception e){
         System.out.println("Fail to loadCurrentUserInsulinVector\n"+e);
      }
      //load CurrentUserInsulinDefVector
      try{
          InsulinDefControl.loadCurrentUserInsulinDefVector(SessionStore.CurrentUserHomeDir);
          System.out.println("find CurrentUserInsulinDef : "+InsulinDefControl.CurrentUserInsulinDefVector.size());
      }
      catch(Exception e){
        System.out.println("Fail to loadCurrentUserInsulinDefVector\n"+e);
      }

      try{
          MealDefControl.loadMealVector(SessionStore.CurrentUserHomeDir);
          System.out.println("Find CurrentUserMeal : "+MealDefControl.MealVector.size());
      }
      catch(Exception e){
          System.out.println("Fail to loadCurrentUserMealVector\n"+e);
      }
		//load CurrentUserTestEventVector
		try
		{
			TestEventControl.loadCurrentUserTestEventVector(SessionStore.CurrentUserHomeDir);
			System.out.println("find CurrentUserTestEventVector : "+TestEventControl.CurrentUserTestEventVector.size());
		}catch(Exception e)
		{
			System.out.println("Fail to loadCurrentUserTestEventVector\n"+e);
		}
		//load CurrentUserTestEventDefVector
		try
		{
			// Predefined definitions load before the user's own. Both share one try, so if the
			// first throws, the second is skipped.
			TestEventDefControl.loadCurrentUserPredefinedTestEventDefVector(SessionStore.CurrentUserHomeDir);
			TestEventDefControl.loadCurrentUserTestEventDefVector(SessionStore.CurrentUserHomeDir);
			System.out.println("find CurrentUserPredefinedTestEventDefVector : "+TestEventDefControl.CurrentUserPredefinedTestEventDefVector.size());
			System.out.println("find CurrentUserTestEventDefVector : "+TestEventDefControl.CurrentUserTestEventDefVector.size());
		}
		catch(Exception e)
		{
			System.out.println("Fail to loadCurrentUserTestEventDefVector\n"+e);
		}

		//load CurrentUserNotificationDefVector
		try
		{
			NotificationDefControl.loadCurrentUserNotificationDefVector(SessionStore.CurrentUserHomeDir);
			System.out.println("find CurrentUserNotificationDefVector : "+NotificationDefControl.CurrentUserNotificationDefVector.size());
		}
		catch(Exception e)
		{
		 	System.out.println("Fail to loadCurrentUserNotificationDefVector\n"+e);
		}

		//load CurrentUserFqFoodVector
		try
		{
			FqFoodControl.loadFqFoodVector(SessionStore.CurrentUserHomeDir);
			System.out.println("find CurrentUserFqFood : "+FqFoodControl.FqFoodVector.size());
		}
		catch(Exception e)
		{
			System.out.println("Fail to load current user FqFoodVector!\n"+e);
		}

		//load CurrentUserFqRecipeVector
		try
		{
			FqRecipeControl.loadFqRecipeVector(SessionStore.CurrentUserHomeDir);
			System.out.println("Find CurrentUserFqRecipe : "+FqRecipeControl.FqRecipeVector.size());
		}
		catch(Exception e)
		{
			System.out.println("Fail to load current user FqRecipeVector!\n"+e);
		}

		//load CurrentUserFqActivityVector
		try
		{
			FqActivityControl.loadCurrentUserFqActivityVector(SessionStore.CurrentUserHomeDir);
			System.out.println("find CurrentUserFqActivity : "+FqActivityControl.CurrentUserFqActivityVector.size());
		}
		catch(Exception e)
		{
			System.out.println("Fail to loadCurrentUserFqActivityVector\n"+e);
		}

		// One FireObjectControl is reused for all the health-record modules below. Each block
		// calls init with the module before loading and then stores getList into the matching
		// SessionStore field. Without the init, a load would use the previous module's setting.
		final String WARNING_MESSAGE = "Warning: cannot load initialization data for module ";
		FireObjectControl control = new FireObjectControl();

		//load Contact Information
		control.init(IAbstractFactory.CONTACT_INFORMATION_MODULE);

		try {
			// Only IOException is caught. When it occurs, the SessionStore field for that module
			// keeps whatever value it held before this call.
			control.loadCurrentUserData(SessionStore.CurrentUserHomeDir);
			SessionStore.contactInformationList = control.getList();
			System.out.println("find Contact Information data : "+control.getList().size());
		} catch (IOException e) {
			System.out.println(WARNING_MESSAGE+"Contact Information");
		}

		//load Additional Information
		control.init(IAbstractFactory.ADDITIONAL_INFORMATION_MODULE);

		try {
			control.loadCurrentUserData(SessionStore.CurrentUserHomeDir);
			SessionStore.additionalInformationList = control.getList();
			System.out.println("find Additional Information data : "+control.getList().size());
		} catch (IOException e) {
			System.out.println(WARNING_MESSAGE+"Additional Information");
		}

		//load Emergency Contacts
		control.init(IAbstractFactory.EMERGENCY_CONTACTS_MODULE);

		try {
			control.loadCurrentUserData(SessionStore.CurrentUserHomeDir);
			SessionStore.emergencyContactList = control.getList();
			System.out.println("find data for Emergency Contacts : "+control.getList().size());
		} catch (IOException e) {
			System.out.println(WARNING_MESSAGE+"Emergency Contacts");
		}

		//load Healthcare Providers
		control.init(IAbstractFactory.HEALTH_CARE_PROVIDERS_MODULE);

		try {
			control.loadCurrentUserData(SessionStore.CurrentUserHomeDir);
			SessionStore.healthCareProvidersList = control.getList();
			System.out.println("find data Healthcare Providers : "+control.getList().size());
		} catch (IOException e) {
			System.out.println(WARNING_MESSAGE+"Healthcare Providers");
		}

		//load Insurance Coverage
		control.init(IAbstractFactory.INSURANCE_COVERAGE_MODULE);

		try {
			control.loadCurrentUserData(SessionStore.CurrentUserHomeDir);
			SessionStore.insuranceCoverageList = control.getList();
			System.out.println("find data for Insurance Coverage : "+control.getList().size());
		} catch (IOException e) {
			System.out.println(WARNING_MESSAGE+"Insurance Coverage");
		}

		//load Illnesses
		control.init(IAbstractFactory.ILLNESSES_MODULE);

		try {
			control.loadCurrentUserData(SessionStore.CurrentUserHomeDir);
			SessionStore.illnessesList = control.getList();
			System.out.println("find data for Ilnesses : "+control.getList().size());
		} catch (IOException e) {
			System.out.println(WARNING_MESSAGE+"Ilnesses");
		}

		//load Hospitalizations
		control.init(IAbstractFactory.HOSPITALIZATIONS_MODULE);

		try {
			control.loadCurrentUserData(SessionStore.CurrentUserHomeDir);
			SessionStore.hospitalizationsList = control.getList();
			System.out.println("find data for Hospitalizations : "+control.getList().size());
		} catch (IOException e) {
			System.out.println(WARNING_MESSAGE+"Hospitalizations");
		}

		//load Surgeries And Procedures
		control.init(IAbstractFactory.SURGERIES_MODULE);

		try {
			control.loadCurrentUserData(SessionStore.CurrentUserHomeDir);
			SessionStore.surgeriesAndProceduresList = control.getList();
			System.out.println("find data Surgeries And Procedures : "+control.getList().size());
		} catch (IOException e) {
			System.out.println(WARNING_MESSAGE+"Surgeries And Procedures");
		}

		//load Immunizations
		control.init(IAbstractFactory.IMMUNIZATIONS_MODULE);

		try {
			control.loadCurrentUserData(SessionStore.CurrentUserHomeDir);
			SessionStore.immunizationsList = control.getList();
			System.out.println("find data for Immunizations : "+control.getList().size());
		} catch (IOException e) {
			System.out.println(WARNING_MESSAGE+"Immunizations");
		}

		//load Immunizations List
		control.init(IAbstractFactory.IMMUNIZATIONS_LIST_MODULE);

		try {
			control.loadCurrentUserData(SessionStore.CurrentUserHomeDir);
			SessionStore.immunizationsListList = control.getList();
			System.out.println("find data Immunizations List : "+control.getList().size());
		} catch (IOException e) {
			System.out.println(WARNING_MESSAGE+"Immunizations List");
		}

		//load Family History
		control.init(IAbstractFactory.FAMILY_HISTORY_MODULE);

		try {
			control.loadCurrentUserData(SessionStore.CurrentUserHomeDir);
			SessionStore.familyHistoryList = control.getList();
			System.out.println("find data for Family History : "+control.getList().size());
		} catch (IOException e) {
			System.out.println(WARNING_MESSAGE+"Family History");
		}

		//load Conditions List
		control.init(IAbstractFactory.CONDITIONS_LIST_MODULE);

		try {
			control.loadCurrentUserData(SessionStore.CurrentUserHomeDir);
			SessionStore.conditionsList = control.getList();
			System.out.println("find data Conditions List : "+control.getList().size());
		} catch (IOException e) {
			System.out.println(WARNING_MESSAGE+"Conditions List");
		}

		//load Allergies And Drugs Sensitivities
		control.init(IAbstractFactory.ALLERGIES_SENSITIVITIES_MODULE);

		try {
			control.loadCurrentUserData(SessionStore.CurrentUserHomeDir);
			SessionStore.allergiesAndDrugsSensitivitiesList = control.getList();
			System.out.println("find data Allergies And Drugs Sensitivities : "+control.getList().size());
		} catch (IOException e) {
			System.out.println(WARNING_MESSAGE+"Allergies And Drugs Sensitivities");
		}
}

/**
 * Writes every module of the current user back to CurrentUserHomeDir and collects the names of
 * failed saves into one message. When no user folder is set, it only logs and returns. Each save
 * has its own try, so one failure does not stop the rest.
 */
public static void saveSessionData(){
 // Created up front but shown only at the end, and only if at least one save failed.
 Warning W =new Warning();
 // Gets one line per failed module. For example, failed Notes and Insulin saves produce a two-line
 // message in a single warning.
 String ErrMsg="";
  if(SessionStore.CurrentUserHomeDir.equals("")){
    System.out.println("No current user selected! Skip saving user session info.");
    return;
  }
 //update userInfo profile (save)
      try{
        UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
      }
      catch(Exception e)
      {
        System.out.println("Fail to save all UserInfo Objects!\n"+e);
		ErrMsg+="Fail to save UserInfo\n";
      }
      //update MRecord
      try{
        MRecordControl.saveCurrentUserMRecordVector(SessionStore.CurrentUserHomeDir);
      }
      catch(Exception e)
      {
        System.out.println("Fail to save all MRecords Objects!\n"+e);
		ErrMsg+="Fail to save MRecords\n";
      }
      //update Medication
      try{
          MedicationControl.saveCurrentUserMedicationVector(SessionStore.CurrentUserHomeDir);
      }
      catch(Exception e){
          System.out.println("Fail to save all Medication Objects!\n"+e);
		ErrMsg+="Fail to save Medications\n";
      }
      //update MedicationDef
      try{
          MedicationDefControl.saveCurrentUserMedicationDefVector(SessionStore.CurrentUserHomeDir);
      }
      catch(Exception e){
          System.out.println("Fail to save all MedicationDef Objects!\n"+e);
		ErrMsg+="Fail to save medication Def\n";
      }
      //Meal Vector
      try{
          // As in loadSessionData, the meal, meal plan and my-meal holders are saved with no
          // folder argument.
          MealControl.saveMealVector();
      }
      catch(Exception e){
          System.out.println("Fail to save all Meal Objects!\n"+e);
		ErrMsg+="Fail to save meals \n";
      }
      //MealPlan Vector
      try{
          MealPlanControl.saveMealPlanVector();
      }
      catch(Exception e){
          System.out.println("Fail to save all MealPlan Objects!\n"+e);
		ErrMsg+="Fail to save meal plans \n";
      }
      //MyMeal Vector
      try{
          MyMealControl.saveMyMealVector();
      }
      catch(Exception e){
          System.out.println("Fail to save all MyMeal Objects!\n"+e);
		ErrMsg+="Fail to save my meal \n";
      }
      //save current user MyFoodDef
      try{
          FoodDefControl.saveMyFoodDefVector(SessionStore.CurrentUserHomeDir);
      }
      catch(Exception e){
         System.out.println("Fail to save current user MyFood Objects!\n"+e);
		ErrMsg+="Fail to save my foods \n";
      }
      //UserActivity Vector
      try{
          ActivityControl.saveCurrentUserActivityVector(SessionStore.CurrentUserHomeDir);
      }
      catch(Exception e){
          System.out.println("Fail to save all Activity Objects!\n"+e);
		ErrMsg+="Fail to save Activity\n";
      }
      //UserNotes Vector
      try{
          NotesControl.saveCurrentUserNotesVector(SessionStore.CurrentUserHomeDir);
      }
      catch(Exception e){
          System.out.println("Fail to save all Notes Objects!\n"+e);
		ErrMsg+="Fail to save Notes\n";
      }
      //UserInsulin Vector
      try{
          InsulinControl.saveCurrentUserInsulinVector(SessionStore.CurrentUserHomeDir);
      }
      catch(Exception e){
          System.out.println("Fail to save all Insulin Objects!\n"+e);
		ErrMsg+="Fail to save Insulin\n";
      }
      //update InsulinDef
      try{
          InsulinDefControl.saveCurrentUserInsulinDefVector(SessionStore.CurrentUserHomeDir);
      }
      catch(Exception e){
         System.out.println("Fail to save current user InsulinDef Objects!\n"+e);
		ErrMsg+="Fail to save InsulinDef\n";
      }
      //save CurrentUserTestEvent
      try{
          TestEventControl.saveCurrentUserTestEventVector(SessionStore.CurrentUserHomeDir);
      }
      catch(Exception e){
         System.out.println("Fail to save CurrentUserTestEventVector Objects!\n"+e);
		ErrMsg+="Fail to save CurrentUserTestEventVector\n";
      }
      //save CurrentUserTestEventDef
      try{
          // The user's own definitions are saved before the predefined ones. One try covers both,
          // so a failure in the first skips the second.
          TestEventDefControl.saveCurrentUserTestEventDefVector(SessionStore.CurrentUserHomeDir);
          TestEventDefControl.saveCurrentUserPredefinedTestEventDefVector(SessionStore.CurrentUserHomeDir);
      }
      catch(Exception e){
          System.out.println("Fail to save CurrentUser TestEventDef Objects!\n"+e);
		ErrMsg+="Fail to save CurrentUserTestEventDefVector\n";
      }
      //save CurrentUserNotificationDef
      try{
          NotificationDefControl.saveCurrentUserNotificationDefVector(SessionStore.CurrentUserHomeDir);
      }
      catch(Exception e){
         System.out.println("Fail to save CurrentUserNotificationDefVector Objects!\n"+e);
         ErrMsg+="Fail to save CurrentUserNotificationDefVector\n";
      }

	//save current user fq foods
	try {
		FqFoodControl.saveFqFoodVector(SessionStore.CurrentUserHomeDir);
	} catch (Exception e) {
		System.out.println("Fail to save current user FqFoodVector!\n"+e);
		ErrMsg+="Fail to save Frequent Foods List\n";
	}

	//save current user fq activity
	try {
		FqActivityControl.saveCurrentUserFqActivityVector(SessionStore.CurrentUserHomeDir);
	} catch (Exception e) {
		System.out.println("Fail to save current user FqActivityVector!\n"+e);
		ErrMsg+="Fail to save Frequent Activities List\n";
	}

	//Save Contact Information
	FireObjectControl control = new FireObjectControl(IAbstractFactory.CONTACT_INFORMATION_MODULE);

	// Lists left null, for example modules whose load never assigned a value, are skipped so that
	// no empty data is written for them.
	if (SessionStore.contactInformationList!=null) {
		try {
			control.setList(SessionStore.contactInformationList);
			// Unlike the loads, which catch only IOException, these stores catch every Exception.
			// Any failure is added to ErrMsg.
			control.storeCurrentUserData(SessionStore.CurrentUserHomeDir);
		} catch (Exception e) {
			System.out.println("Error while storing Contact Information data");
			ErrMsg += "Fail to save Contact Information data\n";
		}
	}

	//Save Additional Information
	if (SessionStore.additionalInformationList!=null) {
		control.init(IAbstractFactory.ADDITIONAL_INFORMATION_MODULE);

		try {
			control.setList(SessionStore.additionalInformationList);
			control.storeCurrentUserData(SessionStore.CurrentUserHomeDir);
		} catch (Exception e) {
			System.out.println("Error while storing Additional Information data");
			ErrMsg += "Fail to save Additional Information data\n";
		}
	}

	//Save Emergency Contacts
	if (SessionStore.emergencyContactList!=null) {
		control.init(IAbstractFactory.EMERGENCY_CONTACTS_MODULE);

		try {
			control.setList(SessionStore.emergencyContactList);
			control.storeCurrentUserData(SessionStore.CurrentUserHomeDir);
		} catch (Exception e) {
			System.out.println("Error while storing Emergency Contacts data");
			ErrMsg += "Fail to save Emergency Contacts data\n";
		}
	}

	//Save Healthcare Providers
	if (SessionStore.healthCareProvidersList!=null) {
		control.init(IAbstractFactory.HEALTH_CARE_PROVIDERS_MODULE);

		try {
			control.setList(SessionStore.healthCareProvidersList);
			control.storeCurrentUserData(SessionStore.CurrentUserHomeDir);
		} catch (Exception e) {
			System.out.println("Error while storing Healthcare Providers data");
			ErrMsg += "Fail to save Healthcare Providers data\n";
		}
	}

	//Save Insurance Coverage
	if (SessionStore.insuranceCoverageList!=null) {
		control.init(IAbstractFactory.INSURANCE_COVERAGE_MODULE);

		try {
			control.setList(SessionStore.insuranceCoverageList);
			control.storeCurrentUserData(SessionStore.CurrentUserHomeDir);
		} catch (Exception e) {
			System.out.println("Error while storing Insurance Coverage data");
			ErrMsg += "Fail to save Insurance Coverage data\n";
		}
	}

	//Save Illnesses
	if (SessionStore.illnessesList!=null) {
		control.init(IAbstractFactory.ILLNESSES_MODULE);

		try {
			control.setList(SessionStore.illnessesList);
			control.storeCurrentUserData(SessionStore.CurrentUserHomeDir);
		} catch (Exception e) {
			System.out.println("Error while storing Illnesses data");
			ErrMsg += "Fail to save Illnesses data\n";
		}
	}

	//Save Hospitalizations
	if (SessionStore.hospitalizationsList!=null) {
		control.init(IAbstractFactory.HOSPITALIZATIONS_MODULE);

		try {
			control.setList(SessionStore.hospitalizationsList);
			control.storeCurrentUserData(SessionStore.CurrentUserHomeDir);
		} catch (Exception e) {
			System.out.println("Error while storing Hospitalizations data");
			ErrMsg += "Fail to save Hospitalizations data\n";
		}
	}

	//Save Surgeries And Procedures
	if (SessionStore.surgeriesAndProceduresList!=null) {
		control.init(IAbstractFactory.SURGERIES_MODULE);

		try {
			control.setList(SessionStore.surgeriesAndProceduresList);
			control.storeCurrentUserData(SessionStore.CurrentUserHomeDir);
		} catch (Exception e) {
			System.out.println("Error while storing Surgeries And Procedures data");
			ErrMsg += "Fail to save Surgeries And Procedures data\n";
		}
	}

	//Save Immunizations
	if (SessionStore.immunizationsList!=null) {
		control.init(IAbstractFactory.IMMUNIZATIONS_MODULE);

		try {
			control.setList(SessionStore.immunizationsList);
			control.storeCurrentUserData(SessionStore.CurrentUserHomeDir);
		} catch (Exception e) {
			System.out.println("Error while storing Immunizations data");
			ErrMsg += "Fail to save Immunizations data\n";
		}
	}

	//Save Immunizations List
	if (SessionStore.immunizationsListList!=null) {
		control.init(IAbstractFactory.IMMUNIZATIONS_LIST_MODULE);

		try {
			control.setList(SessionStore.immunizationsListList);
			control.storeCurrentUserData(SessionStore.CurrentUserHomeDir);
		} catch (Exception e) {
			System.out.println("Error while storing Immunizations List data");
			ErrMsg += "Fail to save Immunizations List data\n";
		}
	}

	//Save Family History
	if (SessionStore.familyHistoryList!=null) {
		control.init(IAbstractFactory.FAMILY_HISTORY_MODULE);

		try {
			control.setList(SessionStore.familyHistoryList);
			control.storeCurrentUserData(SessionStore.CurrentUserHomeDir);
		} catch (Exception e) {
			System.out.println("Error while storing Family History data");
			ErrMsg += "Fail to save Family History data\n";
		}
	}

	//Save Conditions List
	if (SessionStore.conditionsList!=null) {
		control.init(IAbstractFactory.CONDITIONS_LIST_MODULE);

		try {
			control.setList(SessionStore.conditionsList);
			control.storeCurrentUserData(SessionStore.CurrentUserHomeDir);
		} catch (Exception e) {
			System.out.println("Error while storing Conditions List data");
			ErrMsg += "Fail to save Conditions List data\n";
		}
	}

	//Save Allergies And Drugs Sensitivities
	if (SessionStore.allergiesAndDrugsSensitivitiesList!=null) {
		control.init(IAbstractFactory.ALLERGIES_SENSITIVITIES_MODULE);

		try {
			control.setList(SessionStore.allergiesAndDrugsSensitivitiesList);
			control.storeCurrentUserData(SessionStore.CurrentUserHomeDir);
		} catch (Exception e) {
			System.out.println("Error while storing Allergies And Drugs Sensitivities data");
			ErrMsg += "Fail to save Allergies And Drugs Sensitivities data\n";
		}
	}

	// A single warning lists every failed module. When all saves succeed nothing is shown.
	if(!ErrMsg.equals("")){
		W.setLabel(ErrMsg);
		W.setVisible(true);
	}

}


}
