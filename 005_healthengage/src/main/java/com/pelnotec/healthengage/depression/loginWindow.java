/*
 * Runs the start-up and sign-in window of a desktop Swing application. main shows a splash window,
 * loads the shared application info, applies a look and feel, then builds this frame and calls
 * init, which loads the shared reference data and lists the user folders under data/. Picking a
 * name in the combo box loads that user's profile into UserInfoControl. Log In then checks the
 * password against it, counts a launch, loads every per-user data store and hands over to a
 * mainWindow. When that window reports back through Back, the session data is saved and this frame
 * returns with a refreshed user list, while a fifteen-launch trial counter and a licensed user cap
 * come from the shared application info.
 */
package com.pelnotec.healthengage.depression;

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
import com.pelnotec.healthengage.comm.SleepControl;
import com.pelnotec.healthengage.comm.TestEventControl;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.comm.UserQuestionControl;
import com.pelnotec.healthengage.comm.UserQuestionDefControl;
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
 * Implements PanelEvent so the mainWindow and the license frame, both given this frame as their
 * parent, can report back through Back; Proceed has no body.
 */
public class loginWindow extends JFrame implements PanelEvent
{
   
   private mainWindow MW = null;
   private JLabel lblInfoExpired= new JLabel();// message shown when the trial has expired
   private JLabel lblPurchaseLicense = new JLabel(); // link to the license store
   
   
    /**
     * Lays out every widget and wires the listeners, but loads no data. init must run before the
     * frame is shown, because it fills the user list, sets the licensing labels and builds the
     * mainWindow that the setup and login handlers use.
     */
    public loginWindow()
    {
        
        setResizable(false);
        // With a null layout every setBounds call below fixes an absolute pixel position, so
        // moving or resizing one control can overlap its neighbours.
        getContentPane().setLayout(null);
        getContentPane().setBackground(new java.awt.Color(224,234,244));
        setSize(470,450);
        // Left hidden here; main makes the frame visible only after init returns true.
        setVisible(false);
        JPanel1.setLayout(null);
        getContentPane().add(JPanel1);
        JPanel1.setBackground(new java.awt.Color(224,234,244));
        // The login panel sits under the splash image. The image label covers y 10 to 256 and the
        // version label starts at 260, so this panel spans y 276 to 430 of the 450-pixel frame.
        JPanel1.setBounds(10,276,450,154);
        JLabel_userid.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel_userid.setText("User ID");
        JPanel1.add(JLabel_userid);
        JLabel_userid.setBackground(new java.awt.Color(204,204,204));
        JLabel_userid.setForeground(new java.awt.Color(0,53,89));
        JLabel_userid.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel_userid.setBounds(150,54,70,20);
        JLabel_password.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel_password.setText("Password");
        JPanel1.add(JLabel_password);
        
        // trial expired message, shown in the login panel
        JPanel1.add(lblInfoExpired);
        
        // purchase license link in the login panel
        JPanel1.add(lblPurchaseLicense, null);
        
        // This label gets no bounds or text here; the expiry path in the combo-box handler sets
        // both when a trial user reaches the launch limit.
        lblInfoExpired.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        
        JLabel_password.setBackground(new java.awt.Color(204,204,204));
        JLabel_password.setForeground(new java.awt.Color(0,53,89));
        JLabel_password.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel_password.setBounds(150,84,70,20);
        JPasswordField1.setSelectionColor(new java.awt.Color(204,204,255));
        JPasswordField1.setSelectedTextColor(java.awt.Color.black);
        JPasswordField1.setCaretColor(java.awt.Color.black);
        JPasswordField1.setDisabledTextColor(new java.awt.Color(153,153,153));
        // pressing Enter in the password field logs in
        JPasswordField1.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e)
			{
				super.keyPressed(e);
				// Enter calls the login handler directly with a synthetic event whose source is
				// the login button, so it runs exactly the checks a click would. The handler never
				// reads the event.
				if( e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					JButtonLogin_actionPerformed(new ActionEvent(JButton_login,1,""));
				}
			}
		});
        JPanel1.add(JPasswordField1);
        JPasswordField1.setBackground(java.awt.Color.white);
        JPasswordField1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JPasswordField1.setBounds(228,84,105,20);
        // At 20 pixels wide the box has no room for its own text; the visible caption is the
        // separate Remember Me label placed just to its right.
        JCheckBox1.setText("jcheckBox");
        JCheckBox1.setActionCommand("jcheckBox");
        JPanel1.add(JCheckBox1);
        JCheckBox1.setBackground(new java.awt.Color(224,234,244));
        JCheckBox1.setFont(new Font("Dialog", Font.BOLD, 12));
        JCheckBox1.setBounds(228,114,20,18);
        JLabel_remember.setText("Remember Me");
        JPanel1.add(JLabel_remember);
        JLabel_remember.setBackground(new java.awt.Color(224,234,244));
        JLabel_remember.setForeground(new java.awt.Color(0,53,89));
        JLabel_remember.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel_remember.setBounds(250,114,108,20);
        JButton_login.setText("Log In");
        JButton_login.setActionCommand("Log In");
        JPanel1.add(JButton_login);
        JButton_login.setBackground(Color.lightGray);
        JButton_login.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton_login.setBounds(351,54,80,20);
        JButton_cancel.setText("Quit");
        JButton_cancel.setActionCommand("cancel");
        JPanel1.add(JButton_cancel);
        JButton_cancel.setBackground(Color.lightGray);
        JButton_cancel.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton_cancel.setBounds(351,84,80,20);
        JButton_register.setText("Setup");
        JButton_register.setActionCommand("Register");
        JPanel1.add(JButton_register);
        JButton_register.setBackground(Color.lightGray);
        JButton_register.setForeground(Color.black);
        JButton_register.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton_register.setBounds(12,54,105,20);
        // The combo box reads its entries from this string model, which setUpUserListComboBox
        // fills from SessionStore.AllUserNameList.
        JComboBox1.setModel(stringComboBoxModel1);
        JPanel1.add(JComboBox1);
        JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JComboBox1.setBounds(228,54,105,23);
        JProgressBar1.setStringPainted(true);
        JProgressBar1.setString("");
        // The bar runs from 0 to 15, matching the fifteen-launch trial limit tested in the
        // combo-box handler and in Back. Its value is the selected user's launch count, so a count
        // of 9 fills it to 9/15.
        JProgressBar1.setMaximum(15);
        JPanel1.add(JProgressBar1);
        JProgressBar1.setBackground(new java.awt.Color(224,234,244));
        JProgressBar1.setForeground(new java.awt.Color(1,148,76));
        JProgressBar1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JProgressBar1.setBounds(12,6,420,18);
        // This label and the one after it mark the two ends of the progress bar, 0 on the left and
        // 15 on the right.
        JLabel2.setText("0");
        JPanel1.add(JLabel2);
        JLabel2.setBackground(new java.awt.Color(224,234,244));
        JLabel2.setForeground(Color.black);
        JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel2.setBounds(12,28,42,15);
        JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel3.setText("15 Launches");
        JPanel1.add(JLabel3);
        JLabel3.setBackground(new java.awt.Color(224,234,244));
        JLabel3.setForeground(Color.black);
        JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel3.setBounds(361,28,70,15);
        JButton1.setText("Set License");
        JButton1.setActionCommand("set Licence");
        JPanel1.add(JButton1);
        JButton1.setBackground(Color.lightGray);
        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton1.setBounds(12,84,105,20);
        JLabel6.setEnabled(false);
        JPanel1.add(JLabel6);
        JLabel6.setForeground(java.awt.Color.lightGray);
        JLabel6.setFont(new Font("SansSerif", Font.BOLD, 9));
        JLabel6.setBounds(16,114,114,20);
        JLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder text. The combo-box handler and Back replace it with the remaining count,
        // and init replaces it for a licensed install.
        JLabel4.setText("15 launch(es) left");
        JPanel1.add(JLabel4);
        JLabel4.setForeground(Color.black);
        JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel4.setBounds(120,24,205,20);
        try
        {
        	// The splash image is found relative to the application's base location. A malformed
        	// URL is caught and ignored, and the label then shows no image.
        	imageIcon1.setImageLocation(RelativeURL.getURL("Images/SplashScreen.gif"));
        }
        catch(MalformedURLException error)
        {
        }
        JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel1.setIconTextGap(0);
        getContentPane().add(JLabel1);
        JLabel1.setBackground(new java.awt.Color(224,234,244));
        JLabel1.setBounds(10,10,450,246);
        JLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel5.setText("Version No");
        getContentPane().add(JLabel5);
        JLabel5.setBackground(new java.awt.Color(224,234,244));
        JLabel5.setForeground(Color.black);
        JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel5.setBounds(101,260,267,18);
        JLabel1.setIcon(imageIcon1);

        // One listener serves three buttons, the license button and the combo box; SymAction tells
        // them apart by comparing the event source.
        SymAction lSymAction = new SymAction();
        JButton_cancel.addActionListener(lSymAction);
        JButton_register.addActionListener(lSymAction);
        JButton_login.addActionListener(lSymAction);
        JComboBox1.addActionListener(lSymAction);
        JButton1.addActionListener(lSymAction);
        // Closing the frame is routed to the Quit handler, so the window's close button also saves
        // the application info and exits.
        SymWindow aSymWindow = new SymWindow();
        this.addWindowListener(aSymWindow);
        SymMouse aSymMouse = new SymMouse();
        JLabel6.addMouseListener(aSymMouse);
        
        setIconImage(HelpTool.loadImage( "Images/HE-APP.gif", this, true));
        setResizable(false);
        // Replaces the Version No placeholder set a few steps earlier.
        JLabel5.setText("Version 3.9.3.2");

        
        // These labels and the bar are recoloured with the shared application color, overriding
        // the colors given while laying them out.
        JLabel2.setForeground(SessionStore.Color_App_Default);
        JLabel3.setForeground(SessionStore.Color_App_Default);
        JLabel4.setForeground(SessionStore.Color_App_Default);
        JLabel5.setForeground(SessionStore.Color_App_Default);
        JProgressBar1.setForeground(SessionStore.Color_App_Default);
        
        // on Macintosh, buttons use the panel background color
       	String osName = System.getProperty("os.name");
       	Color FLColor = new Color(224,234,244);
       	// When os.name begins with Mac, the buttons and combo box take the panel's light blue
       	// instead of light gray.
       	if (osName.startsWith("Mac")) {
       		JButton_register.setBackground(FLColor);
       		JButton1.setBackground(FLColor);
       		JButton_login.setBackground(FLColor);
       		JButton_cancel.setBackground(FLColor);
       		JComboBox1.setBackground(FLColor);
       	}
       	
       	// center on screen
    	Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();

        // Centres the frame on screen. For a 1280 by 800 screen and this 470 by 450 frame the
        // corner lands at ((1280 - 470) / 2, (800 - 450) / 2) = (405, 175).
        setLocation((screenDim.width - this.getSize().width) / 2,
                (screenDim.height - this.getSize().height) / 2);
        
        // purchase license link
        lblPurchaseLicense.setText("<HTML><A HREF=\"#\">Purchase License</A></HTML>");
        // The HTML anchor only styles the text. The click itself is handled by the mouse listener
        // below, which opens the store page in the default browser through BrowserLauncher and
        // prints any failure.
        lblPurchaseLicense.setBounds(new Rectangle(15, 110, 100, 20));
        lblPurchaseLicense.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        lblPurchaseLicense.setCursor(new Cursor(Cursor.HAND_CURSOR));
        lblPurchaseLicense.addMouseListener(new MouseAdapter() {
        	public void mouseClicked(MouseEvent e)
        	{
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
    }
        
    /**
    * Shows How to Run this Frame
    */

    public static void main(String args[])
    {
    	
		// The splash window is shown first so something is on screen while the app info loads and
		// the look and feel is applied.
		IntroWindow IntroWin = new IntroWindow();
		IntroWin.setMsg("Application is starting up ...");

	   //Set Default Location to Middle
	   	Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
	 	IntroWin.setLocation((screenDim.width - IntroWin.getSize().width) / 2,
				(screenDim.height - IntroWin.getSize().height) / 2);

		IntroWin.setVisible(true);

		// App info must load before the look and feel is set, because setLookAndFeel reads its
		// index from it. Both run before the frame is built, since Swing components take their UI
		// delegates from the look and feel current when they are created.
		loadAppInfo();
		setLookAndFeel();
    	
        loginWindow login = new loginWindow();
        
        // If init fails, a warning is shown and the process exits with status 0; the frame is
        // never made visible.
        boolean b = login.init();
        
        if (!b) {
        	Warning W = new Warning();
			W.setLabel("Fail to initialize the application !");
			W.setVisible(true);
        	
        	System.exit(0);
        }
        
                login.setVisible(true);
		// The splash window is removed only after the login frame is showing, so the screen is
		// never left empty.
		IntroWin.dispose();
    }

    /**
     * Loads the shared data in order and returns false at the first fatal failure: user names,
     * then the activity database, then the predefined test events. Question definitions and app
     * info failures are only logged. On success it fills the user list, sets the licensing labels
     * and builds the mainWindow.
     */
    public boolean init() {
    	System.out.println("\n\n\nloginWindow.init() begin");
    	System.out.println("================================================");
    	
    		// The purchase link is shown on every start; the expiry path later hides it in favour
    		// of a larger link.
    		lblPurchaseLicense.setVisible(true);
    		
    	// all user names list
        try
        {
           // A failure here is fatal: the user sees a warning and false is returned, so main
           // exits.
           loadAllUserName();
        }
	    catch(Exception e)
        {
        	System.out.println("Fail to load User Names Error:\n"+e);
        	
        	Warning W = new Warning();
			W.setLabel("Fail to load User Accounts !");
			W.setVisible(true);
			
        	return false;
        }
		System.out.println("load "+SessionStore.AllUserNameList.size()+" User Names");
		// activity DB
		try
		{
			// Also fatal; the same warning-and-false path applies if the activity database cannot
			// be read.
			ActivityControl.loadActivityDB();
			System.out.println("loadActivityDB OK! Size = "+ ActivityControl.ActivityDBVector.size());
		}
	    catch(Exception e)
		{
		   System.out.println("Fail to load ActivityDB Error:\n"+e);
		   
		   Warning W = new Warning();
		   W.setLabel("Fail to load Activity DataBase !");
		   W.setVisible(true);
		   
		   return false;
		}
		// TestEventDefDBVector
		
        try
	    {	
           // Also fatal, like the two loads before it.
           TestEventDefControl.loadSystemTestEventDefDBVector();
	     	
		   System.out.println("load TestEventDefDB OK! size = "+TestEventDefControl.SystemTestEventDefDBVector.size());
        }
        catch(Exception e)
        {
          	System.out.println("Fail to load TestEventDefDBVector=");
          	
    		Warning W = new Warning();
    		W.setLabel("Fail to load pre-defined Test Event DataBase !");
			W.setVisible(true);
			
			return false;
        }
        //SystemQuestionDefDBVector
        try
        {	
            // Not fatal: a failure is only printed and start-up continues without the system
            // question definitions.
            UserQuestionDefControl.loadSystemQuestionDefVector();
	        System.out.println("load SystemQuestionDefVector OK! ");
	        System.out.println("SystemSymptomQuestionDefVector = "+UserQuestionDefControl.SystemSymptomQuestionDefVector.size());
	        System.out.println("SystemToDoQuestionDefVector = "+UserQuestionDefControl.SystemToDoQuestionDefVector.size());
        }
        catch(Exception e)
        {
           System.out.println("Fail to load SystemQuestionDefVector.\n"+e);
        }
        // AppInfo
        try
        {	
            // App info is loaded a second time here, after main's loadAppInfo; a failure is only
            // printed.
            AppInfoControl.loadAppInfo();
	        System.out.println("load AppInfo OK! ");
        }
        catch(Exception e)
        {
           System.out.println("Fail to load AppInfo");
        }
		
        // Must follow the user-name load, since the combo box is built from the list filled there.
        setUpUserListComboBox();

		// Clears any text left from an earlier session before a user is chosen.
		JPasswordField1.setText("");
		
	    // IsLicensed 0 means a trial install. The launch-count labels at the ends of the bar stay
	    // visible, and the remaining-launches label is hidden until a user is picked. Any other
	    // value hides the counters and shows the licensed message instead.
	    if(AppInfoControl.CurrentAppInfo.getIsLicensed()==0) 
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
	    
        // The mainWindow is built once, with this frame as its parent, and initialised here. The
        // setup and login handlers both reuse it.
        MW = new mainWindow(this);
        MW.init();
        
        System.out.println("================================================");
        System.out.println("loginWindow.init() end\n\n\n");
	    
        return true;
	    
    }
    
    /**
     * Copies the user names from SessionStore into a string array for the combo model. With an
     * empty list the combo box is simply left empty.
     */
    private void setUpUserListComboBox() {
    	int size = SessionStore.AllUserNameList.size();
    	String[] tempString = new String[size];
    	
    	for(int i=0; i<size; i++)
    		tempString[i] = (String)(SessionStore.AllUserNameList.elementAt(i));
    	
    	stringComboBoxModel1.setItems(tempString);
    	
    	// Index -1 leaves no user preselected. The combo-box handler returns early on -1, so no
    	// profile is loaded until someone actually picks a name.
    	JComboBox1.setSelectedIndex(-1);
    	
    }
    
    /**
     * These fields are declared after the constructor but still initialised before its body runs,
     * because Java runs field initialisers first.
     */
    JPanel JPanel1 = new JPanel();
    JLabel JLabel_userid = new JLabel();	// user id
    JLabel JLabel_password = new JLabel();	// password
    JPasswordField JPasswordField1 = new JPasswordField();	// password
    JCheckBox JCheckBox1 = new JCheckBox();	// remember me ?
    JLabel JLabel_remember = new JLabel();	// remember
    JButton JButton_login = new JButton();	// log in
    JButton JButton_cancel = new JButton();	// cancel
    JButton JButton_register = new JButton();	// register

    JComboBox JComboBox1 = new JComboBox();	// user name list

    JProgressBar JProgressBar1 = new JProgressBar();
    JLabel JLabel2 = new JLabel();
    JLabel JLabel3 = new JLabel();
    JButton JButton1 = new JButton();
    JLabel JLabel6 = new JLabel();
    JLabel JLabel4 = new JLabel();
    ImageIcon imageIcon1 = new ImageIcon();
    JLabel JLabel1 = new JLabel();
    JLabel JLabel5 = new JLabel();
    StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();

    /**
     * Dispatches on the event source. Any other source falls through every test and is ignored.
     */
    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            Object object = event.getSource();
            if (object == JButton_cancel)
                JButtonCancel_actionPerformed(event);
            else if (object == JButton_register)
                JButtonRegister_actionPerformed(event);
            else if (object == JButton_login)
                JButtonLogin_actionPerformed(event);
            else if (object == JComboBox1)
                JComboBox1_actionPerformed(event);
            else if (object == JButton1)
                JButton1_actionPerformed(event);
        }
    }

    /**
     * Disposes the frame, then saves the shared app info, then exits. The app info holds the
     * expiry flag the trial checks set, so saving it here keeps that flag across runs.
     */
    void JButtonCancel_actionPerformed(java.awt.event.ActionEvent event)
    {
        this.dispose();
        try
        {	
           // A save failure is only printed; the process exits either way.
           AppInfoControl.saveAppInfo();
	       System.out.println("\n\n\nsave AppInfo OK !\n" + AppInfoControl.CurrentAppInfo.toString());
        }
        catch(Exception e)
        {
           System.out.println("Fail to save AppInfo!"+e);
        }
        
        System.exit(0);
   
    }


    /**
     * Starts creating a new user profile, after first checking how many user folders already exist
     * against what the license allows.
     */
    void JButtonRegister_actionPerformed(java.awt.event.ActionEvent event)
    {
    	// check # of users currently registered for applicable license
    	int e = AppInfoControl.CurrentAppInfo.getIsLicensed();
		// IsLicensed works as a user cap. A value of 0 means trial, which allows exactly one user.
		// Any other value is the maximum number of users.
		if(e==0)	// not licensed
		{
			// Only 1 user allowed
			if(SessionStore.AllUserNameList.size()>=1) {
				Warning W = new Warning();
				W.setLabel("Only one user can use the trial version!");
				W.setVisible(true);
				
				return;
			}
		}
		else
		{
			// For example, with IsLicensed 3 and three user folders listed, the size 3 >= 3
			// refuses setup; with two folders it proceeds.
			if(SessionStore.AllUserNameList.size()>=e) {
				Warning W = new Warning();
				W.setLabel("Current license is for up to "+e+ " users.\nPlease purchase additional license from:\nwww.vendor.example");
				W.setVisible(true);
				
				return;
			}
			
		}
		
		// The mainWindow's six buttons stay disabled while the new profile is being set up; a
		// later successful login enables them again.
		MW.JButton1.setEnabled(false);
		MW.JButton2.setEnabled(false);
		MW.JButton3.setEnabled(false);
		MW.JButton4.setEnabled(false);
 		MW.JButton5.setEnabled(false);
 		MW.JButton6.setEnabled(false);
	    
		// create new user profile!
		SessionStore.IsNewUser = true;
		
		// IsNewUser true and a fresh UserInfo in SessionStore mark this as profile creation. Login
		// later sets IsNewUser back to false.
		SessionStore.CurrentUser = new UserInfo();
		
    	// other panels
	    MW.setAllPanelsInvisible();
	    	    
	    // All panels are hidden first, then only the setup panel is initialised and shown.
	    MW.IHPanel00.init();
   	    
	    MW.IHPanel00.setVisible(true);
		
		MW.setVisible(true);
		// The login frame is hidden rather than disposed, so Back can show it again later.
		setVisible(false);
		 
	     
    }



    /**
     * Relies on the combo-box handler having already loaded the chosen user's profile into
     * UserInfoControl.CurrentUser. The credentials are checked against that profile, not read
     * again from disk.
     */
    void JButtonLogin_actionPerformed(java.awt.event.ActionEvent event)
    {
    	System.out.println("\n\n\nlogin User begin");
    	System.out.println("====================================================");
        // log in
    	Warning W = new Warning();
        int t = JComboBox1.getSelectedIndex();
        // Index -1 means no name is picked, which is always the case after setUpUserListComboBox
        // and whenever no user folder exists.
        if(t<0) {
      		W.setLabel("No user selected.\nPlease register first!");
      		W.setVisible(true);
      		return;
        }
        
        // check password
        String SelectedUserID = (String)JComboBox1.getSelectedItem();
        String SelectedUserPassword = JPasswordField1.getText();
        if(SelectedUserPassword==null) {
        	Warning w = new Warning();
	   		w.setVisible(true);
	   		w.setLabel("Please enter Password!");
	   		return;
        }
        else {
        	// The typed password and the selected ID are trimmed and compared ignoring case with
        	// the profile loaded on selection. The stored values are not trimmed, so stored
        	// surrounding spaces would make the match fail.
        	if( SelectedUserPassword.trim().equalsIgnoreCase(UserInfoControl.CurrentUser.getPassword())&&
        		SelectedUserID.trim().equalsIgnoreCase(UserInfoControl.CurrentUser.getUserID()) ) {
	    		
	    		// The checkbox state is stored in the profile; the combo-box handler reads it back
	    		// to prefill the password the next time this user is picked.
	    		if( JCheckBox1.isSelected() ) 
	    			UserInfoControl.CurrentUser.setRememberMe(true);
	    		else
	    			UserInfoControl.CurrentUser.setRememberMe(false);
	    		
	    		// increase launch times
	    		int launchTimes = UserInfoControl.CurrentUser.getLaunchTimes();
	    		// Each successful login adds one launch and saves it at once. A trial user moving
	    		// from 14 to 15 can finish this session, but the next time the name is picked the
	    		// count of 15 triggers the expiry screen.
	    		launchTimes++;
	    		UserInfoControl.CurrentUser.setLaunchTimes(launchTimes);
	    		
	    		//save user info
	    		try
	    		{	
	    		    // A failed profile save is only printed; login continues with the count raised
	    		    // in memory.
	    		    UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
	    		}
	    		catch(Exception e) {
	    			System.out.println("Fail to save all UserInfo Objects!");
	    		}
	    		
	    		// start loading the food database for the user
	    		
	    		LoadFoodThread foodTh = LoadFoodThread.getInstance();
	    		
	    		// The food loader is a single shared instance, and loading starts only when it is
	    		// neither loaded nor already loading. Logging in again in the same run therefore
	    		// does not reload the data.
	    		if(!foodTh.isLoaded() && !foodTh.isLoading() ) {
	    			System.out.println("starting load food db2...");
	    			foodTh.loadData();
	    		}
	    		
	    		// load all session Data
		    	loadSessionData();
		    	
		    	// other panels
		    	SessionStore.IsNewUser = false;
		        
		    	// The mainWindow normally exists already from init; it is created here only if it
		    	// is still missing.
		    	if (MW == null) {
		    		MW = new mainWindow(this);
		    	}
		    	
	    	    // Panels are hidden before init runs, so the mainWindow starts from a clean state
	    	    // after an earlier session or a setup run.
	    	    MW.setAllPanelsInvisible();
	        	MW.init();
		        
		        // enable all buttons
		    	MW.JButton1.setEnabled(true);
				// These re-enable the buttons the setup handler disables, so a login after setup
				// leaves the mainWindow fully usable.
				MW.JButton2.setEnabled(true);
				MW.JButton3.setEnabled(true);
				MW.JButton4.setEnabled(true);
		 		MW.JButton5.setEnabled(true);
		 		MW.JButton6.setEnabled(true);
		 		
		 		// reset the button layout of the main window
		 		MW.resetAllButton();
			 	    
			    // The login frame is hidden rather than disposed, so Back can bring it back when
			    // the user leaves the mainWindow.
			    setVisible(false);
	        	MW.setVisible(true);
		        
		        System.out.println("====================================================");
		        System.out.println("login User end\n\n\n");
	    		return;
	    	}
	    	else {
	    		// The same message is given for a wrong password and a mismatched ID, so the user
	    		// cannot tell which was wrong.
	    		W.setLabel("Invalid UserID/Password!");
	        	W.setVisible(true);
	        	return;
	    	}
        }
    }
    
    
    /**
     * Runs whenever the selection changes, including the programmatic reset to -1. It sets the
     * user's home directory, loads the profile and updates the trial display and the remember-me
     * fields for that user.
     */
    void JComboBox1_actionPerformed(java.awt.event.ActionEvent event)
    {
    	int t = JComboBox1.getSelectedIndex();
    	// -1 comes from setUpUserListComboBox resetting the list; nothing is loaded then.
    	if(t==-1) return;
    	
    	String selectedUserID = (String) JComboBox1.getSelectedItem();
    	
    	// load User info
    	SessionStore.CurrentUserHomeDir = "data/"+selectedUserID;
    	
    	// The profile is read from data/<user name>, and this path stays in SessionStore for
    	// loadSessionData and saveSessionData. On failure a warning is shown and the method stops
    	// before the trial and remember-me steps.
    	try
	    {	
            UserInfoControl.loadCurrentUserInfo(SessionStore.CurrentUserHomeDir);
	    }
	    catch(Exception e) {
	    	Warning W = new Warning();
	    	W.setLabel("Fail to load user's profile !");
			W.setVisible(true);
	    	return;
	    }
	    
	    // The launch counter only applies to a trial install, marked by IsLicensed 0.
	    if(AppInfoControl.CurrentAppInfo.getIsLicensed()==0) // not licensed
	    {
            // adjust Launch Left Info
	        int launchTimes = UserInfoControl.CurrentUser.getLaunchTimes();
	        JProgressBar1.setValue(launchTimes);
	        // At 15 or more launches the install is marked expired in the app info, which the Quit
	        // handler saves. The login, setup and credential controls are hidden and replaced by
	        // the purchase message and a link.
	        if(launchTimes>=15) {
	        		// trial used up: hide the login controls and show the purchase message
	        		AppInfoControl.CurrentAppInfo.setIsExpired(1);
	        		JButton_login.setVisible(false);
	        		JButton_register.setVisible(false);
	        		JLabel_password.setVisible(false);
	        		JLabel_remember.setVisible(false);
	        		JLabel_userid.setVisible(false);
	        		JCheckBox1.setVisible(false);
	        		JPasswordField1.setVisible(false);
	        		// Quit and Set License move down to y 109 to sit below the expiry message,
	        		// since the controls that filled that space are now hidden.
	        		JButton_cancel.setBounds(351,109,80,20);
	        		JButton1.setBounds(12,109,105,20);
	        		JComboBox1.setVisible(false);
	        		lblInfoExpired.setHorizontalAlignment(SwingConstants.CENTER);
	        		lblInfoExpired.setHorizontalTextPosition(SwingConstants.CENTER);
	        		lblInfoExpired.setBounds(new Rectangle(15, 50, 420, 35));
	        		lblInfoExpired.setText("<HTML><CENTER>To continue using this application and the data you have already entered<BR>" +
	        				"please purchase a user license at</CENTER></HTML>");
	        		// A new link label is built and added each time this path runs; its click
	        		// handler opens the store page in the default browser.
	        		JLabel lblLink=new JLabel("<HTML><a href='#'>https://www.vendor.example/store</a></HTML>");
	        		lblLink.setCursor(new Cursor(Cursor.HAND_CURSOR));
	        		lblLink.setFont(new Font("SansSerif", Font.BOLD, 11));
	        		JPanel1.add(lblLink);
	        		lblPurchaseLicense.setVisible(false);
	        		lblLink.addMouseListener(new MouseAdapter() {
	        			public void mouseClicked(MouseEvent e)
	        			{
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
	          else {
	        	// Shows the launches still available, for example a count of 12 gives 15 - 12 = 3
	        	// and the text 3 launch(es) Left.
	        	JLabel4.setText((15 - launchTimes)+" launch(es) Left");
	        	lblInfoExpired.setVisible(false);
	        	
	          }
	          
	          JLabel4.setVisible(true);
	    }
	    else {
	    	// A licensed install never shows the expiry message.
	    	lblInfoExpired.setVisible(false);
	    }
	        
        // With remember-me set, the stored password is put into the field, so Log In or Enter
        // works without typing it.
        if( UserInfoControl.CurrentUser.getRememberMe() ) {
        	JPasswordField1.setText( UserInfoControl.CurrentUser.getPassword() );
        	JCheckBox1.setSelected(true);
        }
        else {
        	JPasswordField1.setText("");
        	JCheckBox1.setSelected(false);
        }	 
        
    
        // Only an IsLicensed value of exactly 1 marks the profile as licensed; 0 and any other
        // value clear the flag.
        if(AppInfoControl.CurrentAppInfo.getIsLicensed()==1) 
        	UserInfoControl.CurrentUser.setLicensed(true);
	    else 
	    	UserInfoControl.CurrentUser.setLicensed(false);

	    System.out.println(UserInfoControl.CurrentUser.toString());
    }


    /**
     * Opens the license frame centred on screen and passes this frame as its parent, so it can
     * report back through Back.
     */
    void JButton1_actionPerformed(java.awt.event.ActionEvent event)
    {
         LicenseFrame LF = new LicenseFrame(this);

  		 //Set Default Location to Middle
  		 Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();

  		 LF.setLocation((screenDim.width - LF.getSize().width) / 2,
    				(screenDim.height - LF.getSize().height) / 2);
  	
  		 LF.setVisible(true);
    
    
    }
    
  

    //implement Interface

    public void Proceed(Object obj, Object message) {

    }


    /**
     * Called by child windows when they close. Only a mainWindow source triggers any work; a
     * LicenseFrame source does nothing.
     */
    public void Back(Object obj, Object message) {
       if(obj instanceof LicenseFrame) {
       }

       // On return from the mainWindow: hide it, save every per-user store, refresh the trial
       // display, reload the user list, then show this frame again.
       if(obj instanceof mainWindow) {
       	 MW.setVisible(false);
       	 
       	 // save session data
       	 saveSessionData();
       	 
       	 // --- adjust Launch Left Info
       	 if(AppInfoControl.CurrentAppInfo.getIsLicensed()==0) // not licensed
    	 {
                   int launchTimes = UserInfoControl.CurrentUser.getLaunchTimes();
                   JProgressBar1.setValue(launchTimes);
                   
                   // Unlike the combo-box handler, reaching the limit here only disables the login
                   // and setup buttons, and the other controls stay visible. For example, a count
                   // of 15 after this session blocks both.
                   if(launchTimes>=15) {
                   		AppInfoControl.CurrentAppInfo.setIsExpired(1);
                   		JButton_login.setEnabled(false);
                   		JButton_register.setEnabled(false);
                   		JLabel4.setText("Application expired!");
                    
                   }
                   else 
                   JLabel4.setText((15 - launchTimes)+" launch(es) Left");
                          
                   JLabel4.setVisible(true);
                         
    	 }
    	    
    	 //Reload all user account
    	 try
         {	
    		 // loadAllUserName appends to the list, so it is replaced with a new empty Vector
    		 // first; otherwise every name would appear twice.
    		 SessionStore.AllUserNameList = new Vector<String>();
    		 loadAllUserName();
         }
    	 catch(Exception e) {
    	   System.out.println("Fail to load User Names Error:\n"+e);
    		
           Warning W = new Warning();
           W.setLabel("Fail to load User Accounts !");
  		   W.setVisible(true);
         }
         System.out.println("load "+SessionStore.AllUserNameList.size()+" User Names");
         
         setVisible(true);
         // Rebuilds the combo box from the fresh list with no selection, so a profile created
         // during setup now appears as a choice.
         setUpUserListComboBox();
         
       }

    }

/**
 * Reacts only to this frame's own close event.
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

void loginWindow_windowClosing(WindowEvent event)
{
   // The Quit handler never reads its event, so passing null is harmless.
   JButtonCancel_actionPerformed(null);
}


class SymMouse extends MouseAdapter
{
    public void mouseClicked(MouseEvent event)
    {
        Object object = event.getSource();
        if (object == JLabel6)
            JLabel6_mouseClicked(event);
    }
}

void JLabel6_mouseClicked(MouseEvent event)
{
   

}

//service

         private static void loadAppInfo()
        {
       	    
       	//AppInfo
			try
			{	
				// A successful load means a saved app info already exists, so the first-use flag
				// is cleared.
				AppInfoControl.loadAppInfo();
			   	System.out.println("\nAppInfoControl.loadAppInfo() OK !!>>This is NOT the first time to use the application!\n");
			   	
			   	AppInfoControl.CurrentAppInfo.setIsFirstTimeUse(0); // Not first
			}
			catch(Exception e)
			{
			   System.out.println("\nAppInfoControl.loadAppInfo() Fail !!>>This is the first time to use the applicaiton!");
			   // Any exception is taken as a first run, and the start day is set to the current
			   // date and time.
			   AppInfoControl.CurrentAppInfo.setStart_Day(new GregorianCalendar());
			   
			}    
			
			System.out.println(AppInfoControl.CurrentAppInfo.toString());
			
		
       	    
		}
         
         /**
          * Picks the look and feel from the LandFIndex stored in the app info. Values 0 to 9 each
          * select one option; any other value leaves the current look and feel in place.
          */
         private static void setLookAndFeel() 
         {
        	 System.out.println("\nsetLookAndFeel() >>>>>>>>>>>>>>>>>>>");
        	 int t = AppInfoControl.CurrentAppInfo.getLandFIndex();
           
        	 if(t==0) 
        	 { 
				try
				{
					// Index 0 uses the platform's native look and feel.
					UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName()); 
			   }
			   catch(Exception e) {
			   	System.out.println("Load System Default Look&Feel Error:\n"+ e);
			   } 
			   
			   System.out.println("\nset Look&Feel to System Default");
           }
			
        	 if(t==1) 
        	 { 
				try
				{
					// Index 1 uses Swing's cross-platform look and feel.
					UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());    
					   
				}
				catch(Exception e) {
	      			 System.out.println("Load Java Look&Feel Error:\n"+ e);
	      		} 
			   
				System.out.println("\nset Look&Feel to Java");
        	 }
           
        	 if(t==2) 
        	 {
				try
	      	   {
					// Index 2 installs the Kunststoff look and feel.
					UIManager.setLookAndFeel(new KunststoffLookAndFeel());
				}
				catch(Exception e) {
	      			 System.out.println("Load custom kunststoff Look&Feel Error:\n"+ e);
	      		} 
			   
				System.out.println("\nset Look&Feel to Kunststoff");
        	 }
        	 
        	 if(t==3) 
        	 {
        		 try {
        			 
 			    	String Theme = "lib/themes/themepack.zip";        			    	
			    	// Indexes 3 to 9 each load a theme-pack zip from lib/themes and install it as
			    	// the skin before activating SkinLookAndFeel. If the pack fails to load, the
			    	// exception skips the install, so the previous look and feel stays.
			    	Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			    	SkinLookAndFeel.setSkin(skin);
			    	UIManager.setLookAndFeel(new SkinLookAndFeel());
				    
        		 }
        		 catch(Exception e) {
	      			 System.out.println("Load custom skin default Look&Feel Error:\n"+ e);
	      		} 
			   
        		 // This message is printed even when the try block above failed, so the log line
        		 // alone does not prove the skin was applied.
        		 System.out.println("\nset Look&Feel to Skin Default");
		
        	 }
			   
        	 if(t==4) 
        	 {
        		try {
 			    	String Theme = "lib/themes/aquathemepack.zip";
 			    	Skin skin = SkinLookAndFeel.loadThemePack(Theme);
 			    	SkinLookAndFeel.setSkin(skin);
 			    	UIManager.setLookAndFeel(new SkinLookAndFeel());
        		}
        		catch(Exception e) {
	      			 System.out.println("Load custom skin acqua Look&Feel Error:\n"+ e);
	      		} 
			   
        		System.out.println("\nset Look&Feel to Skin Acqua");
        	 }
        		 
        	 if(t==5) 
        	 {
        		 
        		try {
			    	String Theme = "lib/themes/beosthemepack.zip";
			    	Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			    	SkinLookAndFeel.setSkin(skin);
			    	UIManager.setLookAndFeel(new SkinLookAndFeel());
        		}
        		catch(Exception e) {
	      			 System.out.println("Load custom skin BeOS Look&Feel Error:\n"+ e);
	      		} 
			   
        		System.out.println("\nset Look&Feel to BeOS");
				
        	 }
        		 
        	 if(t==6) 
        	 {
        		 
        		try {
			    	String Theme = "lib/themes/macosthemepack.zip";
			    	Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			    	SkinLookAndFeel.setSkin(skin);
			    	UIManager.setLookAndFeel(new SkinLookAndFeel());
        		}
        		catch(Exception e) {
	      			 System.out.println("Load custom MacOS skin Look&Feel Error:\n"+ e);
	      		} 
			   
        	   System.out.println("\nset Look&Feel to MacOS");
        	 }
        		 
        	 if(t==7) 
        	 {
        		 
        		try {
			    	String Theme = "lib/themes/modernthemepack.zip";
			    	Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			    	SkinLookAndFeel.setSkin(skin);
			    	UIManager.setLookAndFeel(new SkinLookAndFeel());
        		}
        		catch(Exception e) {
	      			 System.out.println("Load custom skin Modern Look&Feel Error:\n"+ e);
	      		} 
			   
        	   System.out.println("\nset Look&Feel to Skin Modern");
				
        	 }
			   
        	 if(t==8) 
        	 {
        		 
        		try {
			    	String Theme = "lib/themes/whistlerthemepack.zip";
			    	Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			    	SkinLookAndFeel.setSkin(skin);
			    	UIManager.setLookAndFeel(new SkinLookAndFeel());
        		}
        		catch(Exception e) {
	      			 System.out.println("Load custom skin Whistler Look&Feel Error:\n"+ e);
	      		} 
			   
        		System.out.println("\nset Look&Feel to Whistler");
        	 }
			   
        	 if(t==9) 
        	 {
        		 
        		try {
			    	String Theme = "lib/themes/xplunathemepack.zip";
			    	Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			    	SkinLookAndFeel.setSkin(skin);
			    	UIManager.setLookAndFeel(new SkinLookAndFeel());
        		}
        		catch(Exception e) {
	      			 System.out.println("Load custom skin XP Look&Feel Error:\n"+ e);
	      		} 
			   
        	   System.out.println("\nset Look&Feel to XP");
			   
        	 }
		   
        	 System.out.println("setLookAndFeel() <<<<<<<<<<<<<<<<<<<<<<<<<<\n");
 
         }


	/**
	 * Adds the name of every directory directly under data/ to SessionStore.AllUserNameList; plain
	 * files are skipped. The names are appended, so callers must empty the list first if it
	 * already holds names.
	 */
	private void loadAllUserName() throws Exception
	{
		
		File DataFolder = new File("data/");
		if(!DataFolder.exists()) {
			// On a first run the data folder is created, so the listing below finds an empty
			// folder and yields no users instead of failing.
			DataFolder.mkdirs();	// create data folder
		}
		
		// every folder under data/ is a user
		String[] NameList = DataFolder.list();
		File tempFile = null;
		
		// File.list gives no ordering guarantee, so the combo box order follows whatever the file
		// system returns.
		for(int i=0; i<NameList.length; i++) {
			
			tempFile = new File("data/"+NameList[i]);
			if(tempFile.isDirectory()) {
				// The folder name is the user ID; the combo-box handler rebuilds the path as data/
				// plus this name.
				SessionStore.AllUserNameList.addElement(NameList[i]);
			}
		}
		
					
	}
         
         
         
   /**
    * Loads every per-user store from SessionStore.CurrentUserHomeDir, which the combo-box handler
    * sets. Each store has its own try block, so a failure is printed and the remaining stores
    * still load.
    */
   public static void loadSessionData() 
   {
   		System.out.println("\n\n\n\n\nBegin of loadSessionData().............................\n");
   		
         // all MRecords records
        try
	    {	
	        
   		   MRecordControl.loadCurrentUserMRecordVector(SessionStore.CurrentUserHomeDir);
   	     	
		   System.out.println("find CurrentUserMRecord : "+MRecordControl.CurrentUserMRecordVector.size());
        }
        catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserMRecordVector\n"+e);
        }
        
        // all Medication records
        try
	    {	
	        
        MedicationControl.loadCurrentUserMedicationVector(SessionStore.CurrentUserHomeDir);
        	
		   System.out.println("find CurrentUserMedication : "+MedicationControl.CurrentUserMedicationVector.size());
        }
        catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserMedicationVector()\n"+e);
        }
       
       // Medication definitions
       try
	    {	
	        
          MedicationDefControl.loadCurrentUserMedicationDefVector(SessionStore.CurrentUserHomeDir);
     	     	
		  System.out.println("find CurrentUserMedicationDef : "+MedicationDefControl.CurrentUserMedicationDefVector.size());
		  
		  
        }
       catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserMedicationDef()\n"+e);
        } 
        
       // all Meal records
       try
	    {	
	        
           // Meals and meal plans are loaded without the home directory, unlike most stores here.
           MealControl.loadMealVector();
     	     	
		   System.out.println("find CurrentUserMeal : "+MealControl.MealVector.size());
        }
        catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserMealVector\n" +e);
        }
        
        // all Meal Plan records
        try
	    {	
	        
           MealPlanControl.loadMealPlanVector();
     	     	
		   System.out.println("find CurrentUserMealPlan : "+MealPlanControl.MealPlanVector.size());
        }
        catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserMealPlanVector\n" +e);
        }
        
        //  all My Meal
        try
	    {	
            
            MyMealControl.loadMyMealVector(SessionStore.CurrentUserHomeDir);
           
            System.out.println("Find MyMeal : "+ MyMealControl.MyMealVector.size());
       }
       catch(Exception e) {
    	   	System.out.println("Fail to loadCurrentUser MyMealVector\n" +e ); 
       }
       
       // my food
       try
	    {	
            
       	   FoodDefControl.loadMyFoodDefVector(SessionStore.CurrentUserHomeDir);
       	     	
		   System.out.println("find CurrentUserMyFood : "+FoodDefControl.MyFoodDefVector.size());
        }
        catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserMyFoodDefVector\n"+e);
        }
       
       // recipe
       try
	    {	
	        
     	   RecipeControl.loadRecipeVector(SessionStore.CurrentUserHomeDir);
           
           System.out.println("Find CurrentUserRecipe : "+RecipeControl.RecipeVector.size());
        }
        catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserRecipeVector\n" +e );  
        }
       
       // custom nutrient
       try
	    {	
	        
     	  // A failure to load custom nutrients is swallowed without any message.
     	  NutrientCustomControl.loadNutrientCustomVector(SessionStore.CurrentUserHomeDir);
           
      }
      catch(Exception e) {
      }
       
       
       // DietVector
       try
	    {	
	        
     	   DietControl.loadDietVector(SessionStore.CurrentUserHomeDir);
           
           System.out.println("Find CurrentUserDiet : "+DietControl.DietVector.size());
        }
        catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserDietVector\n" +e );  
        }
       
       // DietCustomVector
       try
	    {	
	        
     	   DietCustomControl.loadDietCustomVector(SessionStore.CurrentUserHomeDir);
           
           // The count printed here is the DietVector field of DietCustomControl.
           System.out.println("Find CurrentUserCustomDiet : "+DietCustomControl.DietVector.size());
        }
        catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserDietCustomVector\n" +e );  
        }
       
       
       // MealDef Vector
       try
	   {	
	        
     	 MealDefControl.loadMealVector(SessionStore.CurrentUserHomeDir);
           
           System.out.println("Find CurrentUserMeal : "+MealDefControl.MealVector.size());
       }
       catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserMealVector\n" +e );  
       }
       
       // all Activity records
        try
	    {	
	        
   		   ActivityControl.loadCurrentUserActivityVector(SessionStore.CurrentUserHomeDir);
   	     	
		   System.out.println("find CurrentUserActivity : "+ActivityControl.CurrentUserActivityVector.size());
        }
        catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserActivity()\n"+e);
        }
        
       // Notes
       try
	    {	
	        
   		   NotesControl.loadCurrentUserNotesVector(SessionStore.CurrentUserHomeDir);
   	     	
		   System.out.println("find CurrentUserNotes : "+NotesControl.CurrentUserNotesVector.size());
        }
        catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserNotesVector\n"+e);
        }
        
        // Insulin
       try
	    {	
	        
	      InsulinControl.loadCurrentUserInsulinVector(SessionStore.CurrentUserHomeDir);
	    	     	
		   System.out.println("find CurrentUserInsulin : "+InsulinControl.CurrentUserInsulinVector.size());
        }
        catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserInsulinVector\n"+e);
        }
        
        // Insulin Definitions
        try
	    {	
	        
	      InsulinDefControl.loadCurrentUserInsulinDefVector(SessionStore.CurrentUserHomeDir);
	    	     	
		   System.out.println("find CurrentUserInsulinDef : "+InsulinDefControl.CurrentUserInsulinDefVector.size());
        }
        catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserInsulinDefVector\n"+e);
        } 
        
        // Test Events
        try
	    {	
   		   TestEventControl.loadCurrentUserTestEventVector(SessionStore.CurrentUserHomeDir);
   		   
   		   System.out.println("find CurrentUserTestEventVector : "+TestEventControl.CurrentUserTestEventVector.size());
        }
        catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserTestEventVector\n"+e);
        }
        
        // Test Event Definitions
       try
	    {	
         
          // Predefined definitions load before user-defined ones. Both share one try block, so if
          // the first throws, the second is skipped.
          TestEventDefControl.loadCurrentUserPredefinedTestEventDefVector(SessionStore.CurrentUserHomeDir);
          
          TestEventDefControl.loadCurrentUserTestEventDefVector(SessionStore.CurrentUserHomeDir);
	      	
          System.out.println("find CurrentUserPredefinedTestEventDefVector : "+ TestEventDefControl.CurrentUserPredefinedTestEventDefVector.size());
		  System.out.println("find CurrentUserTestEventDefVector : "+TestEventDefControl.CurrentUserTestEventDefVector.size());
		  
        }
        catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserTestEventDefVector\n"+e);
        }
        
        //  Test Event Notification Definitions
        try
	    {	
           
   		   NotificationDefControl.loadCurrentUserNotificationDefVector(SessionStore.CurrentUserHomeDir);
   		   
   		   System.out.println("find CurrentUserNotificationDefVector : "+NotificationDefControl.CurrentUserNotificationDefVector.size());
        }
        catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserNotificationDefVector\n"+e);
        }
        
        
        // frequent foods
        try
	    {	
	        
     	   FqFoodControl.loadFqFoodVector(SessionStore.CurrentUserHomeDir);
	     	
           System.out.println("Find CurrentUserFqFood : "+FqFoodControl.FqFoodVector.size());
       }
       catch(Exception e) {
        	System.out.println("Fail to load current user FqFoodVector!\n" +e);
       }
         
      // frequent recipe
       try
	    {	
	        
      	   FqRecipeControl.loadFqRecipeVector(SessionStore.CurrentUserHomeDir);
	     	
           System.out.println("Find CurrentUserFqRecipe : "+FqRecipeControl.FqRecipeVector.size());
       }
       catch(Exception e) {
        	System.out.println("Fail to load current user FqRecipeVector!\n" +e);
       }
       
       // frequent activities
       try
	    {	
	        
     	   FqActivityControl.loadCurrentUserFqActivityVector(SessionStore.CurrentUserHomeDir);
	     	
           System.out.println("find CurrentUserFqActivity : "+FqActivityControl.CurrentUserFqActivityVector.size());
       }
       catch(Exception e) {
        	System.out.println("Fail to loadCurrentUserFqActivityVector\n" +e);
       }
       
        // Questions Definitions
       try
	    {	
	      	
         // Question definitions, questions and sleep records are loaded without the home
         // directory.
         UserQuestionDefControl.loadCurrentUserQuestionDefVector();
         
         
         System.out.println("find CurrentUserSymptomQuestionDefVector : "+UserQuestionDefControl.CurrentUserSymptomQuestionDefVector.size());
         System.out.println("find CurrentUserToDoQuestionDefVector : "+UserQuestionDefControl.CurrentUserToDoQuestionDefVector.size());
	     	
        }
       catch(Exception e) {
    	   System.out.println("Fail to loadCurrentUserQuestionDefVector\n"+e);
    	   }
       
        
        // Questions 
       try
	    {	
	      UserQuestionControl.loadCurrentUserQuestionVector();
	    		         
	      System.out.println("find CurrentUserSymptomQuestionVector : "+UserQuestionControl.CurrentUserSymptomQuestionVector.size());
	      System.out.println("find CurrentUserToDoQuestionVector : "+UserQuestionControl.CurrentUserToDoQuestionVector.size());
	       	     	
	     }
	     catch(Exception e) {
	    	 System.out.println("Fail to loadCurrentUserQuestionVector\n" + e); 
	    }
       
       
       // Sleep
       try
	    {	
	      SleepControl.loadCurrentUserSleepVector();
	    		         
	      System.out.println("find CurrentUserSleepVector : "+SleepControl.CurrentUserSleepVector.size());
	       	     	
	     }
	     catch(Exception e) {
	    	 System.out.println("Fail to loadCurrentUserSleepVector\n" + e);
	    }
   		
   		System.out.println("\nEnd of loadSessionData().............................\n\n\n\n\n");
   }
         
         
  /**
   * Saves every per-user store to SessionStore.CurrentUserHomeDir and collects a line for each
   * failed save. A warning is shown only if at least one of the collected saves failed.
   */
  public static void saveSessionData()
  {
  	System.out.println("\n\n\n\n\nBegin loginWindow.saveSessionData()......................\n");
  	
  	// save session data
   	Warning W = new Warning();
   	String ErrMsg = "";
   	
  	// An empty home directory means no user was ever picked, so nothing is saved. The path must
  	// not be null, because equals is called on it.
  	if(SessionStore.CurrentUserHomeDir.equals("")) {
  		System.out.println("SessionStore.CurrentUserHomeDir=" + SessionStore.CurrentUserHomeDir);
  		System.out.println("SessionStore.CurrentUserHomeDir="+SessionStore.CurrentUserHomeDir);
  		
   	    System.out.println("No current user selected! Skip saving user session info.");
   	    return;
    }
  		
  	//save user info
	try
	{	
	    // The user profile is saved first, so the launch count and remember-me choice are written
	    // even if later saves fail.
	    UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
	}
	catch(Exception e) {
		System.out.println("Fail to save all UserInfo Objects!\n"+e);   
		// Each failed store adds one line here, so two failures produce a two-line warning.
		ErrMsg = ErrMsg + "Fail to save UserInfo\n";
		
	}
	
	//all M record
	try
	{	
		MRecordControl.saveCurrentUserMRecordVector(SessionStore.CurrentUserHomeDir);
	}
	catch(Exception e) {
		System.out.println("Fail to save all MRecords Objects!\n"+e);  
		ErrMsg = ErrMsg + "Fail to save MRecords\n";
	}
	
	//all Medication
	try
	{	
		MedicationControl.saveCurrentUserMedicationVector(SessionStore.CurrentUserHomeDir);
	}
	catch(Exception e) {
		System.out.println("Fail to save all Medication Objects!\n" + e); 
		ErrMsg = ErrMsg + "Fail to save Medications\n";
	}
	
	//all Medication Def
	try
	{	
		MedicationDefControl.saveCurrentUserMedicationDefVector(SessionStore.CurrentUserHomeDir);
	}
	catch(Exception e) {
		System.out.println("Fail to save all MedicationDef Objects!\n" + e); 
		ErrMsg = ErrMsg + "Fail to save medication Def\n";
	}
	
	//all Meal Record
	try
	{	
		// Meals and meal plans are saved without the home directory, matching how loadSessionData
		// reads them.
		MealControl.saveMealVector();
	}
	catch(Exception e) {
		System.out.println("Fail to save all Meal Objects!\n" + e); 
		ErrMsg = ErrMsg + "Fail to save meals \n";
	}
	//all MealPlan Record
	try
	{	
		MealPlanControl.saveMealPlanVector();
	}
	catch(Exception e) {
		System.out.println("Fail to save all MealPlan Objects!\n" + e); 
		ErrMsg = ErrMsg + "Fail to save meal plans \n";
	}

	//save my foods
	try
	{	
		FoodDefControl.saveMyFoodDefVector(SessionStore.CurrentUserHomeDir);
	}
	catch(Exception e) {
		System.out.println("Fail to save current user MyFood Objects!\n"+e );  
		ErrMsg = ErrMsg + "Fail to save my foods \n";
	}
	
	//save all Activity record
	try
	{	
		ActivityControl.saveCurrentUserActivityVector(SessionStore.CurrentUserHomeDir);
	}
	catch(Exception e) {
		System.out.println("Fail to save all Activity Objects!\n"+ e); 
		ErrMsg = ErrMsg + "Fail to save Activity\n";
	}
	
	//save all Notes record
	try
	{	
		NotesControl.saveCurrentUserNotesVector(SessionStore.CurrentUserHomeDir);
	}
	catch(Exception e) {
		System.out.println("Fail to save all Notes Objects!\n" + e); 
		ErrMsg = ErrMsg + "Fail to save Notes\n";
	}
	
	//save all Insulin record
	try
	{	
		InsulinControl.saveCurrentUserInsulinVector(SessionStore.CurrentUserHomeDir);
	}
	catch(Exception e) {
		System.out.println("Fail to save all Insulin Objects!\n" + e); 
		ErrMsg = ErrMsg + "Fail to save Insulin\n";
	}
	
	//save all Insulin Def
	try
	{	
		InsulinDefControl.saveCurrentUserInsulinDefVector(SessionStore.CurrentUserHomeDir);
	}
	catch(Exception e) {
		System.out.println("Fail to save current user InsulinDef Objects!\n"+ e); 
		ErrMsg = ErrMsg + "Fail to save InsulinDef\n";
	}
	
	// save TestEvent
	try
	{	
		TestEventControl.saveCurrentUserTestEventVector(SessionStore.CurrentUserHomeDir);
	}
	catch(Exception e) {
		System.out.println("Fail to save CurrentUserTestEventVector Objects!\n"+ e); 
		ErrMsg = ErrMsg + "Fail to save CurrentUserTestEventVector\n";
	}
	
	// save TestEventDef
	try
	{	
		TestEventDefControl.saveCurrentUserTestEventDefVector(SessionStore.CurrentUserHomeDir);
		// Both definition lists share one try block, so a failure on the first skips saving the
		// predefined list.
		TestEventDefControl.saveCurrentUserPredefinedTestEventDefVector(SessionStore.CurrentUserHomeDir);
	}
	catch(Exception e) {
		System.out.println("Fail to save CurrentUser TestEventDef Objects!\n"+ e); 
		ErrMsg = ErrMsg + "Fail to save CurrentUserTestEventDefVector\n";
	}
	
	// save NotificationDefVector
	try
	{	
		NotificationDefControl.saveCurrentUserNotificationDefVector(SessionStore.CurrentUserHomeDir);
	}
	catch(Exception e) {
		System.out.println("Fail to save CurrentUserNotificationDefVector Objects!\n"+ e); 
		ErrMsg = ErrMsg + "Fail to save CurrentUserNotificationDefVector\n";
	}
	
	// save frequent foods
    try
	{	
        
       	FqFoodControl.saveFqFoodVector(SessionStore.CurrentUserHomeDir);
    }
    catch(Exception e) {
    	System.out.println("Fail to save current user FqFoodVector!\n" +e);
    	ErrMsg = ErrMsg + "Fail to save Frequent Foods List\n";
    }
    
    // save frequent activities
    try
	{	
        
       	FqActivityControl.saveCurrentUserFqActivityVector(SessionStore.CurrentUserHomeDir);
    }
    catch(Exception e) {
    	System.out.println("Fail to save current user FqActivityVector!\n" +e);
    	ErrMsg = ErrMsg + "Fail to save Frequent Activities List\n";
    }
    
// save QuestionDef Vector
	try
	{	
		// Failures in this block and the two after it are only printed and never added to the
		// warning text.
		UserQuestionDefControl.saveCurrentUserQuestionDefVector();
	}
	catch(Exception e) {
		System.out.println("Fail to saveCurrentUserQuestionDefVector\n"+ e); 
	}
	
// save Question Vector
	try
	{	
		UserQuestionControl.saveCurrentUserQuestionVector();
	}
	catch(Exception e) {
		System.out.println("Fail to saveCurrentUserQuestionVector\n"+ e); 
	}
	
// save Sleep Vector
	try
	{	
		SleepControl.saveCurrentUserSleepVector();
	}
	catch(Exception e) {
		System.out.println("Fail to saveCurrentUserSleepVector\n"+ e); 
	}
	
	// The warning appears only when something was collected; a clean save prints just the log
	// lines.
	if(!ErrMsg.equals(""))
	{
	    W.setLabel(ErrMsg);
	    W.setVisible(true);
	}
	
	System.out.println("\nEnd loginWindow.saveSessionData()......................\n\n\n\n\n");
  
  }
         
 
}
