/*
 * Runs the desktop application's start-up and login screen. main shows a splash window, loads
 * application settings, applies the chosen Swing look and feel, and builds this frame. init then
 * loads shared databases and the user list before the frame is shown. Users are the subdirectories
 * of data/. Picking one loads that profile and updates the trial launch counter; logging in checks
 * the password, counts a launch, loads that user's records into static control classes, rebuilds a
 * food and recipe search index and hands control to mainWindow. State moves through static fields
 * of SessionStore, UserInfoControl, AppInfoControl and the other control classes, so a user must
 * be selected, which sets CurrentUserHomeDir, before login or saving means anything.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.IntroWindow;
import com.pelnotec.healthengage.depression.LoadFoodThread;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.NotesControl;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.AppInfoControl;
import com.pelnotec.healthengage.comm.FoodDef;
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
import com.pelnotec.healthengage.depression.food.engage.RecipeDef;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;
import com.incors.plaf.kunststoff.KunststoffLookAndFeel;
import com.l2fprod.gui.plaf.skin.Skin;
import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;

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
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import org.apache.log4j.Logger;
import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexWriter;

import symantec.itools.net.RelativeURL;



public class loginWindow extends  JFrame implements PanelEvent{

	

	
	// redirect standard output and error into ./console.log
	static {
		try {
			// Runs once when the class is loaded, which is before main starts. An existing log is
			// deleted first, so each run starts with an empty file instead of appending to the
			// last one. If this fails, output stays on the normal console.
			File log_file = new File("./console.log");
			if(log_file.exists())
				log_file.delete();
			log_file.createNewFile();
			FileOutputStream fos = new FileOutputStream(log_file);
			PrintStream out = new PrintStream(fos);
			System.setOut(out);
			System.setErr(out);
			
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Main application window. init creates it and later calls reuse it; login creates it again
	 * only if it is still null. Register and Back both assume it already exists.
	 */
	private mainWindow MW = null;
    /**
     * Static so that the static helpers (loadAppInfo, setLookAndFeel, loadSessionData,
     * saveSessionData) can log as well.
     */
    private static Logger logger = Logger.getLogger(loginWindow.class);
    
	
    
      
    

	javax.swing.JPanel JPanel1 = new javax.swing.JPanel();
	javax.swing.JLabel JLabel_userid = new javax.swing.JLabel();
	javax.swing.JLabel JLabel_password = new javax.swing.JLabel();
	javax.swing.JPasswordField txtPassword = new javax.swing.JPasswordField();
	javax.swing.JCheckBox JCheckBox1 = new javax.swing.JCheckBox();
	javax.swing.JLabel JLabel_remember = new javax.swing.JLabel();
	javax.swing.JButton JButton_login = new javax.swing.JButton();
	javax.swing.JButton JButton_cancel = new javax.swing.JButton();
	javax.swing.JButton JButton_register = new javax.swing.JButton();
	javax.swing.JComboBox JComboBox1 = new javax.swing.JComboBox();
	javax.swing.JProgressBar JProgressBar1 = new javax.swing.JProgressBar();
	javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
	javax.swing.JButton JButton1 = new javax.swing.JButton();
	javax.swing.JLabel JLabel6 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
	/**
	 * Holds the splash image that jbInit loads from Images/SplashScreen.gif and shows in JLabel1,
	 * the large label at the top of the frame.
	 */
	com.lanretro.itools.javax.swing.icons.ImageIcon imageIcon1 = new com.lanretro.itools.javax.swing.icons.ImageIcon();
	/**
	 * Backing model of the user combo box. setUpUserListComboBox replaces its items with the
	 * folder names found under data/.
	 */
	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel1 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	private JLabel lblPurchaseLicense = new JLabel();
	private JLabel lblInfoExpired = new JLabel();
/**
 * Only lays out the components. Data loading is left to init, which main calls after the look and
 * feel is set. A layout failure is printed, and the frame is still created.
 */
public loginWindow()
{
	super();

	try {
		jbInit();
	} catch (Exception e) {
		e.printStackTrace();
	}
	
}
public static void main(String args[])
{
	// The splash window stays up while settings, databases and the user list load, and it is
	// disposed only after the login frame becomes visible.
	IntroWindow IntroWin = new IntroWindow();
	IntroWin.setMsg("Application is starting up ...");

	// Centres the splash window. For example, a 1280-pixel-wide screen and a 400-pixel-wide window
	// give x = (1280 - 400) / 2 = 440.
	Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
	IntroWin.setLocation( (screenDim.width - IntroWin.getSize().width) / 2,(screenDim.height - IntroWin.getSize().height) / 2);
	IntroWin.setVisible(true);
	
	// Must run before setLookAndFeel, which reads the look-and-feel index from
	// AppInfoControl.CurrentAppInfo.
	loadAppInfo();
	
	// Set before any frame is constructed, so the components built in jbInit are created with the
	// chosen look and feel.
	setLookAndFeel();
	
	
	loginWindow login = new loginWindow();
	// init returns false when the user list, the activity database or the predefined test event
	// definitions fail to load. The application then shows a warning and exits without showing the
	// login frame.
	boolean b = login.init();
	if(!b)
	{
		Warning warning = new Warning();
		warning.setLabel("Fail to initialize the application !");
		warning.setVisible(true);
		System.exit(0);
	}
    login.setVisible(true);
    IntroWin.dispose();
    
}

/**
 * Uses absolute positioning (null layouts) in a fixed 470 x 450 frame. The splash label fills the
 * top area, and JPanel1, starting at y = 276, holds the login controls. Moving a component means
 * editing its bounds by hand.
 */
private void jbInit() throws Exception {
	
	setResizable(false);

	// Clears the content pane so that calling jbInit again would not add duplicate components.
	getContentPane().removeAll();
	getContentPane().setLayout(null);
	getContentPane().setBackground(new Color(224, 234, 244));
	
	this.setSize(470,450);
	this.setVisible(false);
	
	JPanel1.setLayout(null);
	JPanel1.add(lblPurchaseLicense, null);

	
	
	JButton_cancel.addActionListener(new ActionListener() { 
		public void actionPerformed(ActionEvent e) {
			JButton_cancel_actionPerformed(e);
		} 
	});
	JButton_cancel.addActionListener(new ActionListener() { 
		public void actionPerformed(ActionEvent e) {
			JButton_cancel_actionPerformed(e);
		} 
	});
	JButton_cancel.addActionListener(new ActionListener() { 
		public void actionPerformed(ActionEvent e) {
			JButton_cancel_actionPerformed(e);
		} 
	});
	// Each button routes to a handler method in this class. Enter in the password field also calls
	// the login handler directly.
	JButton_login.addActionListener(new ActionListener() { 
		public void actionPerformed(ActionEvent e) {
			JButton_login_actionPerformed(e);
		} 
	});
	JButton_register.addActionListener(new ActionListener() { 
		public void actionPerformed(ActionEvent e) {
			JButton_register_actionPerformed(e);
		} 
	});
	JButton1.addActionListener(new ActionListener() { 
		public void actionPerformed(ActionEvent e) {
			JButton1_actionPerformed(e);
		} 
	});
	JComboBox1.addActionListener(new ActionListener() { 
		public void actionPerformed(ActionEvent e) {
			JComboBox1_actionPerformed(e);
		} 
	});
	JLabel5.setToolTipText("");
	    

	

	
	
	
	getContentPane().add(JPanel1);
	JPanel1.setBackground(new Color(224, 234, 244));
	JPanel1.setBounds(10,276,450,154);
	
	JLabel_userid.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	JLabel_userid.setText("User ID");
	JPanel1.add(JLabel_userid);
	JLabel_userid.setBackground(new Color(204, 204, 204));
	JLabel_userid.setForeground(new Color(0,53,89));
	JLabel_userid.setFont(new Font("SansSerif",Font.BOLD,11));
	JLabel_userid.setBounds(150,54,70,20);
	
	JLabel_password.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	JLabel_password.setText("Password");
	JPanel1.add(JLabel_password);
	JPanel1.add(lblInfoExpired);
	lblInfoExpired.setFont(new Font("SansSerif", Font.BOLD, 11));
	
	lblPurchaseLicense.setText("<HTML><A HREF=\"#\">Purchase License</A></HTML>");
	lblPurchaseLicense.setBounds(new Rectangle(15, 110, 100, 20));
	lblPurchaseLicense.setFont(new Font("SansSerif", Font.BOLD, 11));
	lblPurchaseLicense.setCursor(new Cursor(Cursor.HAND_CURSOR));
	lblPurchaseLicense.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				try{
					BrowserLauncher.openURL("https://www.vendor.example/store");
				}catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
	});
	JLabel_password.setBackground(new Color(204, 204, 204));
	JLabel_password.setForeground(new Color(0,53,89));
	JLabel_password.setFont(new Font("SansSerif",Font.BOLD,11));
	JLabel_password.setBounds(150,84,70,20);
	
	txtPassword.setSelectionColor(new Color(204, 204, 255));
	txtPassword.setSelectedTextColor(Color.black);
	txtPassword.setCaretColor(Color.black);
	txtPassword.setDisabledTextColor(new Color(153, 153, 153));
	txtPassword.addKeyListener(new KeyAdapter(){
		public void keyPressed(KeyEvent e){
			super.keyPressed(e);
			// Builds a synthetic event whose source is the login button, so pressing Enter behaves
			// exactly like clicking Log In.
			if(e.getKeyCode() == KeyEvent.VK_ENTER){				
				JButton_login_actionPerformed(new ActionEvent(JButton_login,1,""));				
			}
		}
	});	
	JPanel1.add(txtPassword);
	txtPassword.setBackground(Color.white);
	txtPassword.setFont(new Font("SansSerif",Font.BOLD,11));
	txtPassword.setBounds(228,84,105,20);
	
	JCheckBox1.setText("jcheckBox");
	JCheckBox1.setActionCommand("jcheckBox");
	JPanel1.add(JCheckBox1);
	JCheckBox1.setBackground(new Color(224, 234, 244));
	JCheckBox1.setFont(new Font("Dialog", Font.BOLD, 12));
	JCheckBox1.setBounds(228,114,20,18);
	
	JLabel_remember.setText("Remember Me");
	JPanel1.add(JLabel_remember);
	JLabel_remember.setBackground(new Color(224, 234, 244));
	JLabel_remember.setForeground(new Color(0,53,89));
	JLabel_remember.setFont(new Font("SansSerif",Font.BOLD,11));
	JLabel_remember.setBounds(250,114,108,20);
	
	JButton_login.setText("Log In");
	JButton_login.setActionCommand("Log In");
	JPanel1.add(JButton_login);
	JButton_login.setBackground(Color.lightGray);
	JButton_login.setFont(new Font("SansSerif",Font.BOLD,11));
	
	// Log In and Quit sit at the right of the user ID and password rows. When the trial expires,
	// the combo box handler moves Quit and Set License down to y = 109.
	JButton_login.setBounds(351,54,80,20);
	
	JButton_cancel.setText("Quit");
	JButton_cancel.setActionCommand("cancel");
	JPanel1.add(JButton_cancel);
	JButton_cancel.setBackground(Color.lightGray);
	JButton_cancel.setFont(new Font("SansSerif",Font.BOLD,11));
	JButton_cancel.setBounds(351,84,80,20);
	
	JButton_register.setText("Setup");
	JButton_register.setActionCommand("Register");
	JPanel1.add(JButton_register);
	JButton_register.setBackground(Color.lightGray);
	JButton_register.setForeground(Color.black);
	JButton_register.setFont(new Font("SansSerif",Font.BOLD,11));
	JButton_register.setBounds(12,54,105,20);
	
	JComboBox1.setModel(stringComboBoxModel1);
	JPanel1.add(JComboBox1);
	JComboBox1.setFont(new Font("SansSerif",Font.BOLD,11));
	JComboBox1.setBounds(228,54,105,23);
	
	JProgressBar1.setStringPainted(true);
	JProgressBar1.setString("");
	// Maximum of 15 matches the trial launch limit checked in the combo box handler and in Back,
	// so the bar fills as launches are used.
	JProgressBar1.setMaximum(15);
	JPanel1.add(JProgressBar1);
	JProgressBar1.setBackground(new Color(224,234,244));
	JProgressBar1.setForeground(new Color(1,148,76));
	JProgressBar1.setFont(new Font("SansSerif",Font.BOLD,11));
	JProgressBar1.setBounds(12,6,420,18);
	
	JLabel2.setText("0");
	JPanel1.add(JLabel2);
	JLabel2.setBackground(new Color(224, 234, 244));
	JLabel2.setForeground(Color.black);
	JLabel2.setFont(new Font("SansSerif",Font.BOLD,11));
	JLabel2.setBounds(12,28,42,15);
	
	JLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	JLabel3.setText("15 Launches");
	JPanel1.add(JLabel3);
	JLabel3.setBackground(new Color(224, 234, 244));
	JLabel3.setForeground(Color.black);
	JLabel3.setFont(new Font("SansSerif",Font.BOLD,11));
	JLabel3.setBounds(361,28,70,15);
	
	JButton1.setText("Set License");
	JButton1.setActionCommand("set Licence");
	JPanel1.add(JButton1);
	JButton1.setBackground(Color.lightGray);
	JButton1.setFont(new Font("SansSerif",Font.BOLD,11));
	JButton1.setBounds(12,84,105,20);
	
	JLabel6.setText("Build No. and Date");
	JLabel6.setEnabled(false);
	JPanel1.add(JLabel6);
	JLabel6.setForeground(Color.lightGray);
	JLabel6.setFont(new Font("SansSerif",Font.BOLD,9));
	JLabel6.setBounds(16,114,114,20);
	
	JLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	JLabel4.setText("15 launch(es) left");
	JPanel1.add(JLabel4);
	JLabel4.setForeground(Color.black);
	JLabel4.setFont(new Font("SansSerif",Font.BOLD,11));
	JLabel4.setBounds(120,24,205,20);
	
	// If the image URL cannot be formed, the exception is ignored and the splash label stays
	// without an icon.
	try{
		imageIcon1.setImageLocation(RelativeURL.getURL("Images/SplashScreen.gif"));
	}catch    
	(MalformedURLException error){}
	
	JLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	JLabel1.setIconTextGap(0);
	getContentPane().add(JLabel1);
	JLabel1.setBackground(new Color(224, 234, 244));
	JLabel1.setBounds(10,10,450,246);
	
	
	JLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	JLabel5.setText("No ");
	getContentPane().add(JLabel5);
	JLabel5.setBackground(new Color(224, 234, 244));
	JLabel5.setForeground(Color.black);
	JLabel5.setFont(new Font("SansSerif",Font.BOLD,11));
	JLabel5.setBounds(101,260,267,18);
	
	JLabel1.setIcon(imageIcon1);
	
	
	// Routes the window's close button through the same save-and-exit path as Quit.
	SymWindow aSymWindow = new SymWindow();
	this.addWindowListener(aSymWindow);
	
	this.setIconImage(HelpTool.loadImage("Images/HE-APP.gif", this, true));
	
	
	this.setResizable(false);
	
	JLabel5.setText("Version 3.9.3.2");
	
	JLabel6.setText("");
	
	// The launch counter labels take the application's default colour from SessionStore, replacing
	// the black set above.
	JLabel2.setForeground(SessionStore.Color_App_Default);
	JLabel3.setForeground(SessionStore.Color_App_Default);
	JLabel4.setForeground(SessionStore.Color_App_Default);
	

	
	String osName = System.getProperty("os.name");
	
	java.awt.Color FLColor = new java.awt.Color(224, 234, 244);
	
	// On macOS the buttons and combo box get the window background colour instead of light grey.
	if(osName.startsWith("Mac"))
	{
		JButton_register.setBackground(FLColor);
		JButton1.setBackground(FLColor);
		JButton_login.setBackground(FLColor);
		JButton_cancel.setBackground(FLColor);
		JComboBox1.setBackground(FLColor);
	}
	
	
	 // Centres the frame: on a 1280 x 800 screen the 470 x 450 frame lands at ((1280 - 470) / 2,
	 // (800 - 450) / 2) = (405, 175).
	 Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
	 this.setLocation(   ( screenDim.width - this.getSize().width ) / 2, (screenDim.height  - this.getSize().height ) / 2 );
}





/**
 * Loads shared data in a fixed order: user names, activity database, predefined test event
 * definitions, then application settings. A failure in any of the first three shows a warning and
 * returns false. A settings failure is only logged, because main has already loaded them once.
 * After that it fills the user list, sets the trial labels and builds the main window.
 */
public boolean init() {
	
	logger.debug("loginWindow.init() :: start");
	lblPurchaseLicense.setVisible(true);
	
	// loadAllUserName appends to SessionStore.AllUserNameList, so this first load relies on that
	// list starting empty.
	try {
	    loadAllUserName();
		} catch(Exception e) {
			logger.error("Fail to load User Names Error:\n" + e);
			Warning warning = new Warning();
			warning.setLabel("Fail to load User Accounts !");
			warning.setVisible(true);
			return false;
		}
	logger.debug("Load " + SessionStore.AllUserNameList.size() + " User Names");
	
	try {
			ActivityControl.loadActivityDB();
			logger.debug("LoadActivityDB OK! Size = " + ActivityControl.ActivityDBVector.size());
		} catch(Exception e) {
			logger.error("Fail to load ActivityDB Error:\n" + e);
			Warning warning = new Warning();
			warning.setLabel("Fail to load Activity DataBase !");
			warning.setVisible(true);
			return false;
		}
	
	try{
		    TestEventDefControl.loadSystemTestEventDefDBVector();	
			logger.debug("Load TestEventDefDB OK! size = " + TestEventDefControl.SystemTestEventDefDBVector.size());
		}catch(Exception e){
			logger.error("Fail to load TestEventDefDBVector!");
			Warning warning = new Warning();
			warning.setLabel("Fail to load pre-defined Test Event DataBase!");
			warning.setVisible(true);
			return false; 
		}
	
		try{
		    AppInfoControl.loadAppInfo();
			logger.debug("Load AppInfo OK!");
		}catch(Exception e){
			logger.error("Fail to load AppInfo!");
		}
	
	
	
	
	// Leaves nothing selected, so no profile is loaded until the user picks a name.
	setUpUserListComboBox();
	
	txtPassword.setText("");
	
	// A value of 0 means trial mode, which shows the 0 and "15 Launches" end labels. Any other
	// value hides them and shows "Fully Licensed Version" instead of a launch count.
	int LicenseStatus = AppInfoControl.CurrentAppInfo.getIsLicensed();
	if(LicenseStatus == 0)
	{
		JLabel2.setVisible(true);
		JLabel3.setVisible(true);
		JLabel4.setVisible(false);
	}
	else{
		JLabel2.setVisible(false);
		JLabel3.setVisible(false);
		JLabel4.setText("Fully Licensed Version");
	}
	
	// Created here so that the Setup and Log In handlers can use it directly.
	MW = new mainWindow(this);
	MW.init();
	logger.debug("loginWindow.init() :: end");
	return true;
}
/**
 * Copies the user-name vector into an array because the combo box model takes a String array. An
 * empty list gives an empty combo box.
 */
private void setUpUserListComboBox() {
	
	int size = SessionStore.AllUserNameList.size();
	String[] tempString = new String[size];
	for(int i=0;i<size;i++)
	{
		tempString[i] = (String)SessionStore.AllUserNameList.elementAt(i);
	}
	
	stringComboBoxModel1.setItems(tempString);
	// Selecting -1 can fire the combo box's action event. JComboBox1_actionPerformed returns at
	// once for index -1, so no profile is loaded here.
	JComboBox1.setSelectedIndex(-1);
}

    

/**
 * Shared by Quit and the window-close path, which passes a null event; the event is never read.
 * Application settings are saved after the frame is disposed, and the process exits even if saving
 * fails, with the failure only logged.
 */
void JButton_cancel_actionPerformed(ActionEvent event) {
	this.dispose();
	try{
		AppInfoControl.saveAppInfo();
		logger.debug("Save AppInfo OK!\n" + AppInfoControl.CurrentAppInfo.toString());
	}catch(Exception e){
		logger.error("Fail to save AppInfo!\n" + e);
	}
	System.exit(0);
}

/**
 * Opens the new-user setup panel if the user limit allows it. In trial mode (value 0) only one
 * user may exist. Otherwise the stored value is used as the maximum number of users: with 3 and
 * three user folders, the request is refused.
 */
void JButton_register_actionPerformed(ActionEvent event) {
	int LicensesAmount = AppInfoControl.CurrentAppInfo.getIsLicensed();
	if(LicensesAmount == 0)
	{
		if(SessionStore.AllUserNameList.size()>=1)
		{
			Warning warning = new Warning();
			warning.setLabel("Only one user can use the trial version!");
			warning.setVisible(true);
			return;		
		}
		else
		{
			// The six main-window buttons are disabled during setup, so the user can only work in
			// the first setup panel. Login enables them again.
			MW.JButton1.setEnabled(false);
			MW.JButton2.setEnabled(false);
			MW.JButton3.setEnabled(false);
			MW.JButton4.setEnabled(false);
			MW.JButton5.setEnabled(false);
			MW.JButton6.setEnabled(false);
			
			// An empty UserInfo plus IsNewUser = true tells the setup panel it is creating an
			// account, not editing one.
			SessionStore.IsNewUser = true;
			SessionStore.CurrentUser = new UserInfo();
			MW.setAllPanelsInvisible();
			MW.IHPanel00.init();
			MW.IHPanel00.setVisible(true);
			MW.setVisible(true);
			this.setVisible(false);
			
		}
	}
	else
	{
		if(SessionStore.AllUserNameList.size() >= LicensesAmount)
		{
			Warning warning = new Warning();
			warning.setLabel("Current license is for up to " + LicensesAmount +" users.\nPlease purchase additional license from:\nwww.vendor.example");
			warning.setVisible(true);
			return;
		}
		else
		{
			MW.JButton1.setEnabled(false);
			MW.JButton2.setEnabled(false);
			MW.JButton3.setEnabled(false);
			MW.JButton4.setEnabled(false);
			MW.JButton5.setEnabled(false);
			MW.JButton6.setEnabled(false);
			
			SessionStore.IsNewUser = true;
			SessionStore.CurrentUser = new UserInfo();
			MW.setAllPanelsInvisible();
			MW.IHPanel00.init();
			MW.IHPanel00.setVisible(true);
			MW.setVisible(true);
			this.setVisible(false);
			
		}
	}

	
}

/**
 * Checks the selected name and the typed password against UserInfoControl.CurrentUser. That object
 * was loaded when the name was picked in the combo box, so selection must come before login.
 */
void JButton_login_actionPerformed(ActionEvent event) {
	logger.debug("Login User :: begin");
	Warning warning = new Warning();
	// No selection happens when no user folders exist yet or when nothing has been picked.
	int t = JComboBox1.getSelectedIndex();
	if(t<0)
	{
		warning.setLabel("No user selected.\nPlease register first!");
		warning.setVisible(true);
		return;
	}
	String SelectedUserID =  (String)JComboBox1.getSelectedItem();
	
	String SelectedUserPassword = txtPassword.getText();
	if(SelectedUserPassword == null)
	{
		Warning tmpWarning = new Warning();
		tmpWarning.setVisible(true);
		tmpWarning.setLabel("Please enter Password!");
		return;
	}
	// Both sides are trimmed (the typed values) and compared without regard to case, against the
	// stored profile of the selected user.
	if(SelectedUserPassword.trim().equalsIgnoreCase(UserInfoControl.CurrentUser.getPassword()) 
		&& (SelectedUserID.trim().equalsIgnoreCase(UserInfoControl.CurrentUser.getUserID())))
	{
		if(JCheckBox1.isSelected())
		{
			UserInfoControl.CurrentUser.setRememberMe(true);	
		}
		else{
			UserInfoControl.CurrentUser.setRememberMe(false);		
		}
		// Each successful login adds one launch and saves the profile at once. The combo box
		// handler compares this stored count with the 15-launch trial limit the next time the user
		// is selected.
		int n = UserInfoControl.CurrentUser.getLaunchTimes();
		n++;
		UserInfoControl.CurrentUser.setLaunchTimes(n);
		try{
			UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
		}catch(Exception e){logger.error("Fail to save all UserInfo Objects!");}
	    
        // Starts loading the food database in the background only if it has neither finished nor
        // already started, so repeated logins do not start it twice.
        LoadFoodThread foodTh = LoadFoodThread.getInstance();
        if(!foodTh.isLoaded() && !foodTh.isLoading()){
        	System.out.println("starting load food db2...");
        	foodTh.loadData();
        }

		// Loads every per-user record set from CurrentUserHomeDir into the static control classes
		// before the main window's init reads them.
		loadSessionData();
		SessionStore.IsNewUser = false;
		// MW is normally created by init. This creates it again only if it is null.
		if(MW == null)
		{
			MW = new mainWindow(this);
		}
		MW.setAllPanelsInvisible();
		MW.init();
		MW.JButton1.setEnabled(true);
		MW.JButton2.setEnabled(true);
		MW.JButton3.setEnabled(true);
		MW.JButton4.setEnabled(true);
		MW.JButton5.setEnabled(true);
		MW.JButton6.setEnabled(true);
		MW.resetAllButton();
		this.setVisible(false);
		MW.setVisible(true);
		
		logger.debug("Login User :: end");
		return;
	}
	else
	{
		warning.setLabel("Invalid UserID/Password!");
		warning.setVisible(true);
		return;
	}

}

/**
 * Runs when a name is selected. It points CurrentUserHomeDir at data/<name>, loads that profile
 * and then updates the trial display. For example, selecting user1 loads the profile from
 * data/user1.
 */
void JComboBox1_actionPerformed(ActionEvent event) {
	
	
	
	int t = JComboBox1.getSelectedIndex();
	// Index -1 comes from clearing the selection, as setUpUserListComboBox does; there is nothing
	// to load.
	if(t==-1)
	{
		return;
	}
	String selectedUserID = (String)JComboBox1.getSelectedItem();
	
	
	SessionStore.CurrentUserHomeDir = "data/" + selectedUserID;
	
	try{
		// If the profile cannot be loaded, a warning is shown and the method returns.
		// CurrentUserHomeDir has already been changed to the new folder at that point.
		UserInfoControl.loadCurrentUserInfo(SessionStore.CurrentUserHomeDir);
	}catch(Exception eee){ 
		
		Warning W = new Warning();
		W.setLabel("Fail to load user's profile !");
		W.setVisible(true);
		return;
	}	
	
	int LicenseStatus = AppInfoControl.CurrentAppInfo.getIsLicensed();
	if(LicenseStatus == 0)
	{
		int Launch = UserInfoControl.CurrentUser.getLaunchTimes();
		JProgressBar1.setValue(Launch);
		// At 15 or more launches the trial is marked expired, and the login controls are hidden
		// rather than disabled. Only Quit, Set License and a purchase link stay visible, with the
		// two buttons moved down into the freed space.
		if(Launch >= 15)
		{
			AppInfoControl.CurrentAppInfo.setIsExpired(1);
			JButton_login.setVisible(false);
			JButton_register.setVisible(false);
			JLabel_password.setVisible(false);
			JLabel_remember.setVisible(false);
			JLabel_userid.setVisible(false);
			JCheckBox1.setVisible(false);
			txtPassword.setVisible(false);
			JButton_cancel.setBounds(351,109,80,20);
			JButton1.setBounds(12,109,105,20);
			JComboBox1.setVisible(false);
			lblInfoExpired.setHorizontalAlignment(SwingConstants.CENTER);
			lblInfoExpired.setHorizontalTextPosition(SwingConstants.CENTER);
			lblInfoExpired.setBounds(new Rectangle(15, 50, 420, 35));
			lblInfoExpired.setText("<HTML><CENTER>To continue using this application and the data you have already entered<BR>please purchase a user license at</CENTER></HTML>");
			// A new link label is added each time an expired user is selected. It is placed over
			// the area left by the hidden controls.
			JLabel lblLink = new JLabel("<HTML><a href='#'>https://www.vendor.example/store</a></HTML>");
			lblLink.setCursor(new Cursor(Cursor.HAND_CURSOR));
			lblLink.setFont(new Font("SansSerif",Font.BOLD,11));
			JPanel1.add(lblLink);
			lblPurchaseLicense.setVisible(false);
			lblLink.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					try{
						BrowserLauncher.openURL("https://www.vendor.example/store");
					}catch(Exception ex)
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
		else
		{
			// Shows the launches left; for example, 12 launches used gives "3 launch(es) Left".
			JLabel4.setText("" + (15- Launch) + " launch(es) Left");
			lblInfoExpired.setVisible(false);
		}
		JLabel4.setVisible(true);
	}
	else
	{
		lblInfoExpired.setVisible(false);
	}
			// With Remember Me set, the stored password is filled in, so logging in only needs the
			// Log In button.
			if(UserInfoControl.CurrentUser.getRememberMe())
			{
			txtPassword.setText(UserInfoControl.CurrentUser.getPassword());
			JCheckBox1.setSelected(true);
			}
			else{
			txtPassword.setText("");
			JCheckBox1.setSelected(false);
				}

			if(AppInfoControl.CurrentAppInfo.getIsLicensed()==1)
			{
				UserInfoControl.CurrentUser.setLicensed(true);
			}
			else
			{
				UserInfoControl.CurrentUser.setLicensed(false);
			}

	
	logger.debug(UserInfoControl.CurrentUser.toString());
}

/**
 * Opens the license dialog centred on the screen. The dialog receives this frame as its owner and
 * reports back through the PanelEvent methods.
 */
void JButton1_actionPerformed(ActionEvent event) {
	
	LicenseFrame LF = new LicenseFrame(this);
	
	Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();

	LF.setLocation( (screenDim.width - LF.getSize().width) / 2, (screenDim.height  - LF.getSize().height) / 2);

	LF.setVisible(true);
	

}
/**
 * Required by PanelEvent. The login window takes no action when a panel proceeds.
 */
public void Proceed(Object obj,Object message)
{
}

/**
 * Called when a panel hands control back. Only a return from mainWindow does anything: it hides
 * that window, saves the user's session, refreshes the trial counter, reloads the user list and
 * shows this frame again.
 */
public void Back(Object obj,Object message)
{
	if(obj instanceof LicenseFrame)
	{
	}
	if(obj instanceof mainWindow)
	{
		// Saving uses CurrentUserHomeDir, which still points at the user who was just logged in.
		MW.setVisible(false);
		saveSessionData();
		
		
				
				
				if(AppInfoControl.CurrentAppInfo.getIsLicensed()==0)
				{
				
				
					int Launch = UserInfoControl.CurrentUser.getLaunchTimes();
					JProgressBar1.setValue(Launch);
					// Here an expired trial disables Log In and Setup instead of hiding them, as
					// the combo box handler does. The counter still reflects the launch counted at
					// login.
					if(Launch >= 15)
					{
						AppInfoControl.CurrentAppInfo.setIsExpired(1);
						JButton_login.setEnabled(false);
						JButton_register.setEnabled(false);
						JLabel4.setText("Application expired!");
					}
					else
					{
						JLabel4.setText("" + (15- Launch) + " launch(es) Left");
					}
					JLabel4.setVisible(true);
				}
		
		
		try{
			// A fresh vector is needed because loadAllUserName only appends. Without it, every
			// name would appear twice, picking up any user created during setup.
			SessionStore.AllUserNameList = new Vector<String>();
		    loadAllUserName();
		}catch(Exception e){
			logger.error("Fail to load User Names Error:\n" + e);
			Warning warning = new Warning();
			warning.setLabel("Fail to load User Accounts !");
			warning.setVisible(true);
		}
		logger.debug("load " + SessionStore.AllUserNameList.size() + " User Names");
		
		
		
		setVisible(true);
		
		// Refilling the list clears the selection. The next login therefore requires picking a
		// name again, which reloads that profile.
		setUpUserListComboBox();
	}	
	
	
}

	
/**
 * Closing the window goes through the same path as Quit: settings are saved and the process exits.
 */
void loginWindow_windowClosing(WindowEvent event) {
	JButton_cancel_actionPerformed(null);
}



/**
 * A failed load is treated as the first run of the application: the start day is set to today. A
 * successful load marks the settings as not first use.
 */
private static void loadAppInfo(){
	
	
	 try {
     AppInfoControl.loadAppInfo();
     logger.debug("AppInfoControl.loadAppInfo() OK !! >> This is NOT the first time to use the application!\n");
     
 	// Reset only in memory here. It reaches disk when Quit saves the settings.
 	AppInfoControl.CurrentAppInfo.setIsFirstTimeUse(0);
     
     }catch(Exception e){
     	logger.error("AppInfoControl.loadAppInfo() Fail !! >> This is the first time to use the applicaiton!");
     	AppInfoControl.CurrentAppInfo.setStart_Day(new GregorianCalendar());
     }
     logger.debug(AppInfoControl.CurrentAppInfo.toString());

}




/**
 * Applies the look and feel selected by the stored index, from 0 to 9. Index 0 is the system look,
 * 1 the cross-platform Java look, 2 Kunststoff, and 3 to 9 skin theme packs under lib/themes. Any
 * other value leaves the current look unchanged. A failure is only logged, and the application
 * continues with whatever look was in effect.
 */
private static void setLookAndFeel()
{
	logger.debug("setLookAndFeel() :: start");
	int LookAndFeelId = AppInfoControl.CurrentAppInfo.getLandFIndex();
	if(LookAndFeelId == 0){
		try{
		    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}catch(Exception e)
		{
			logger.error("Load System Default Look and Feel Error:\n" + e);
		}
		logger.debug("Set Look&Feel to System Default");
	}
	if(LookAndFeelId == 1){
		try{
		    UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		}catch(Exception e)
		{
			logger.error("Load Java Look and Feel Error:\n" + e);
		}
		logger.debug("Set Look&Feel to Java");
	}
	if(LookAndFeelId == 2){
		try{
			UIManager.setLookAndFeel(new KunststoffLookAndFeel());
		}catch(Exception e)
		{
			logger.error("Load Kunststoff Look&Feel Error:\n" + e);
		}
		logger.debug("Set Look&Feel to Kunststoff");
	}
	if(LookAndFeelId == 3){
		try{
			// Skin themes load a theme pack zip, install it as the current skin, then activate
			// SkinLookAndFeel. The skin must be set before the look and feel is installed.
			String Theme = "lib/themes/themepack.zip";
			Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			SkinLookAndFeel.setSkin(skin);
			UIManager.setLookAndFeel(new SkinLookAndFeel());
		}catch(Exception e)
		{
			logger.error("Load System Default Look&Feel Error:\n" + e);
		}
		logger.debug("Set Look&Feel to Skin Default");
	}
	if(LookAndFeelId == 4){
		try{
			String Theme = "lib/themes/aquathemepack.zip";
			Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			SkinLookAndFeel.setSkin(skin);
			UIManager.setLookAndFeel(new SkinLookAndFeel());
		}catch(Exception e)
		{
			logger.error("Load custom skin Acqua Look&Feel Error:\n" + e);
		}
		logger.debug("Set Look&Feel to Skin Acqua");
	}
	if(LookAndFeelId == 5){
		try{
			String Theme = "lib/themes/beosthemepack.zip";
			Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			SkinLookAndFeel.setSkin(skin);
			UIManager.setLookAndFeel(new SkinLookAndFeel());
		}catch(Exception e)
		{
			logger.error("Load custom skin BeOS Look&Feel Error:\n" + e);
		}
		logger.debug("Set Look&Feel to BeOS");
	}
	if(LookAndFeelId == 6){
		try{
			String Theme = "lib/themes/macosthemepack.zip";
			Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			SkinLookAndFeel.setSkin(skin);
			UIManager.setLookAndFeel(new SkinLookAndFeel());
		}catch(Exception e)
		{
			logger.error("Load custom skin MacOS Look&Feel Error:\n" + e);
		}
		logger.debug("Set Look&Feel to MacOS");
	}
	if(LookAndFeelId == 7){
		try{
			String Theme = "lib/themes/modernthemepack.zip";
			Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			SkinLookAndFeel.setSkin(skin);
			UIManager.setLookAndFeel(new SkinLookAndFeel());
		}catch(Exception e)
		{
			logger.error("Load custom skin Modern Look&Feel Error:\n" + e);
		}
		logger.debug("Set Look&Feel to skin Modern");
	}
	if(LookAndFeelId == 8){
		try{
			String Theme = "lib/themes/whistlerthemepack.zip";
			Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			SkinLookAndFeel.setSkin(skin);
			UIManager.setLookAndFeel(new SkinLookAndFeel());
		}catch(Exception e)
		{
			logger.error("Load custom skin Whistler Look&Feel Error:\n" + e);
		}
		logger.debug("Set Look&Feel to Whistler");
	}
	if(LookAndFeelId == 9){
		try{
			String Theme = "lib/themes/xplunathemepack.zip";
			Skin skin = SkinLookAndFeel.loadThemePack(Theme);
			SkinLookAndFeel.setSkin(skin);
			UIManager.setLookAndFeel(new SkinLookAndFeel());
		}catch(Exception e)
		{
			logger.error("Load custom skin XP Look&Feel Error:\n" + e);
		}
		logger.debug("Set Look&Feel to XP");
	}
	logger.debug("setLookAndFeel() :: end");
}





/**
 * Every subdirectory of data/ counts as one user account, named after the folder; plain files are
 * ignored. Names are appended to SessionStore.AllUserNameList, and the order is whatever File.list
 * returns, which is not guaranteed to be sorted.
 */
private void loadAllUserName() throws Exception{
	
	File DataFolder = new File("data/");
	// Creates data/ on first run, so list() below returns an empty array instead of failing on a
	// missing folder.
	if(!DataFolder.exists()) DataFolder.mkdirs();
	
	String[] NameList = DataFolder.list();
	File tempFile = null;
	for(int i=0;i<NameList.length;i++)
	{
		tempFile = new File("data/" + NameList[i]);
		if(tempFile.isDirectory()) SessionStore.AllUserNameList.addElement(NameList[i]);
	}
	
}




/**
 * Loads each per-user record set from CurrentUserHomeDir into the static vectors of its control
 * class. Each load has its own try block, so one missing or unreadable file is logged and the rest
 * still load. Failures are not shown to the user.
 */
public static void loadSessionData()
{
	
	try{
		MRecordControl.loadCurrentUserMRecordVector(SessionStore.CurrentUserHomeDir);
			logger.debug("Find CurrentUserMRecord : " + MRecordControl.CurrentUserMRecordVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserMRecordVector\n" + e);
	}
	
	try{
		MedicationControl.loadCurrentUserMedicationVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserMedication : " + MedicationControl.CurrentUserMedicationVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserMedicationVector()\n" + e);
	}
	
	try{
		MedicationDefControl.loadCurrentUserMedicationDefVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserMedicationDef : " + MedicationDefControl.CurrentUserMedicationDefVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserMedicationDef()\n" + e);
	}
	
	logger.debug("Loading CurrentUserMeal :: start");
	try{
		MealControl.loadMealVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserMeal : " + MealControl.MealVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserMealVector\n" + e);
	}
	logger.debug("Loading CurrentUserMeal :: end");
	
	logger.debug("Loading CurrentUserMealPlan :: start");
	try{
		MealPlanControl.loadMealPlanVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find MealPlan : " + MealPlanControl.MealPlanVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserMealPlanVector\n" + e);
	}
	logger.debug("Loading CurrentUserMealPlan :: end");
	
	logger.debug("Loading CurrentUser MyMeal :: start");
	try{
		MyMealControl.loadMyMealVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find MyMeal : " + MyMealControl.MyMealVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUser MyMealVector\n" + e);
	}
	logger.debug("Loading CurrentUser MyMeal :: end");

	
	
	
	
	
	
	
	
	
	try
	{
	FoodDefControl.loadMyFoodDefVector(SessionStore.CurrentUserHomeDir);
	logger.debug("Find CurrentUserMyFood : " + FoodDefControl.MyFoodDefVector.size());
	}
	catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserMyFoodDefVector\n" + e);
	}
	
	try{
		RecipeControl.loadRecipeVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserRecipe : " + RecipeControl.RecipeVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserRecipeVector\n" + e);
	}
	try{
		NutrientCustomControl.loadNutrientCustomVector(SessionStore.CurrentUserHomeDir);
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserMyNutrientVector\n" + e);
	}
	
	// Must follow the my-foods and recipe loads, because the index is built from
	// FoodDefControl.MyFoodDefVector and RecipeControl.RecipeVector.
	indexFoods();
	
	try{
		DietControl.loadDietVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserDiet : " + DietControl.DietVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserDietVector\n" + e);
	}

	try{
		DietCustomControl.loadDietCustomVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserCustomDiet : " + DietCustomControl.DietVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserDietCustomVector\n" + e);
	}
	
	try{
		MealDefControl.loadMealVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserMeal : " + MealDefControl.MealVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserMealVector\n" + e);
	}
	
	
	logger.debug("Loading CurrentUserActivity :: start");
	try{
		ActivityControl.loadCurrentUserActivityVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserActivity : " + ActivityControl.CurrentUserActivityVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserActivity()\n" + e);
	}
	logger.debug("Loading CurrentUserActivity :: end");
	
	try{
		NotesControl.loadCurrentUserNotesVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserNotes : " + NotesControl.CurrentUserNotesVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserNotesVector\n" + e);
	}
	
	try{
		InsulinControl.loadCurrentUserInsulinVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserInsulin : " + InsulinControl.CurrentUserInsulinVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserInsulinVector\n" + e);
	}
	
	
	
	try{
		InsulinDefControl.loadCurrentUserInsulinDefVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserInsulinDef : " + InsulinDefControl.CurrentUserInsulinDefVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserInsulinDefVector\n" + e);
	}
	
	try{
		TestEventControl.loadCurrentUserTestEventVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserTestEventVector : " + TestEventControl.CurrentUserTestEventVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserTestEventVector\n" + e);
	}
	try{
		TestEventDefControl.loadCurrentUserPredefinedTestEventDefVector(SessionStore.CurrentUserHomeDir);
		TestEventDefControl.loadCurrentUserTestEventDefVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserPredefinedTestEventDefVector : " + TestEventDefControl.CurrentUserPredefinedTestEventDefVector.size());
		logger.debug("Find CurrentUserTestEventDefVector : " + TestEventDefControl.CurrentUserTestEventDefVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserTestEventDefVector\n" + e);
	}
	
	
	
	try{
		NotificationDefControl.loadCurrentUserNotificationDefVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserNotificationDefVector : " + NotificationDefControl.CurrentUserNotificationDefVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserNotificationDefVector\n" + e);
	}
	
	try{
		FqFoodControl.loadFqFoodVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserFqFood : " + FqFoodControl.FqFoodVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to load current user FqFoodVector!\n" + e);
	}
	
	try{
		FqRecipeControl.loadFqRecipeVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserFqRecipe : " + FqRecipeControl.FqRecipeVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to load current user FqRecipeVector!\n" + e);
	}
	
	
	
	try{
		FqActivityControl.loadCurrentUserFqActivityVector(SessionStore.CurrentUserHomeDir);
		logger.debug("Find CurrentUserFqActivity : " + FqActivityControl.CurrentUserFqActivityVector.size());
	}catch(Exception e)
	{
		logger.error("Fail to loadCurrentUserFqActivityVector\n" + e);
	}
	
	
	
}

/**
 * Builds a Lucene full-text index under <user home>/search_index/ from the user's own food long
 * names and recipe names. Each one becomes a single document with one stored, tokenized field. Any
 * failure is printed, and no index is written when the writer cannot be opened.
 */
public static void indexFoods(){
	
	
		
		
	    Analyzer analyzer = new StandardAnalyzer();
	    // With create set to true, the IndexWriter replaces any existing index, so every login
	    // rebuilds it from the current vectors instead of adding duplicates.
	    boolean createFlag = true;
	    String indexDir = SessionStore.CurrentUserHomeDir + "/search_index/";

	    try {
	    	IndexWriter ind = new IndexWriter(indexDir, analyzer, createFlag);
	    	
	    	
	    	// Foods come first, then recipes, all into the same field name, so a single search
	    	// covers both kinds of entry.
	    	for(int i = 0; i < FoodDefControl.MyFoodDefVector.size(); i++){
	    		FoodDef f = (FoodDef) FoodDefControl.MyFoodDefVector.get(i);
	    		String longname = f.getFoodNameLong();
	    		Document document = new Document();
	            org.apache.lucene.document.Field fd = new org.apache.lucene.document.Field("f3", longname, org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.TOKENIZED);
	            document.add(fd);
	            ind.addDocument(document);
	    	}
	    	
	    	for(int i = 0; i < RecipeControl.RecipeVector.size(); i++){
	    		RecipeDef r = (RecipeDef) RecipeControl.RecipeVector.get(i);
	    		String name = r.getName();
	    		Document document = new Document();
	            org.apache.lucene.document.Field fd = new org.apache.lucene.document.Field("f3", name, org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.TOKENIZED);
	            document.add(fd);
	            ind.addDocument(document);
	    	}	    	
	        // Closing the writer commits the added documents. If an exception occurs before this
	        // point, the writer is never closed.
	        ind.close();
	    }
	    catch (Exception e) {
	    	e.printStackTrace();
	    }
	    
}
        
    
    





/**
 * Writes back every per-user record set loaded by loadSessionData, plus the user profile, each in
 * its own try block. Failure messages are gathered into one text and shown in a single warning at
 * the end. When no user has been selected, nothing is saved.
 */
public static void saveSessionData()
{
	Warning warning = new Warning();
	String ErrMsg = "";
	
	// An empty home directory means no user was ever selected, so there is no folder to write
	// into.
	if(SessionStore.CurrentUserHomeDir.equals("")) 
	{
		logger.debug("No current user selected! Skip saving user session info.");
		return;
	}
	try{
		UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir); 
	}catch(Exception e)
	{
		logger.error("Fail to save all UserInfo Objects!\n" + e);
		ErrMsg = ErrMsg + "Fail to save UserInfo\n";
	}
	
	try{
		MRecordControl.saveCurrentUserMRecordVector(SessionStore.CurrentUserHomeDir); 
	}catch(Exception e)
	{
		logger.error("Fail to save all MRecords Objects!\n" + e);
		ErrMsg = ErrMsg + "Fail to save MRecords\n";
	}
	
	try{
		MedicationControl.saveCurrentUserMedicationVector(SessionStore.CurrentUserHomeDir); 
	}catch(Exception e)
	{
		logger.error("Fail to save all Medication Objects!\n" + e);
		ErrMsg = ErrMsg + "Fail to save Medications\n";
	}
	
	try{
		MedicationDefControl.saveCurrentUserMedicationDefVector(SessionStore.CurrentUserHomeDir);
	}catch(Exception e)
	{
		logger.error("Fail to save all MedicationDef Objects!\n" + e);
		ErrMsg = ErrMsg + "Fail to save medication Def\n";
	}
	
	try{
		// The meal, meal plan and my-meal saves are called without the home directory, unlike the
		// other saves here.
		MealControl.saveMealVector();
	}catch(Exception e)
	{
		logger.error("Fail to save all Meal Objects!\n" + e);
		ErrMsg = ErrMsg + "Fail to save meals \n";
	}
	
	try{
		MealPlanControl.saveMealPlanVector();
	}catch(Exception e)
	{
		logger.error("Fail to save all MealPlan Objects!\n" + e);
		ErrMsg = ErrMsg + "Fail to save meal plans \n";
	}
	
	try{
		MyMealControl.saveMyMealVector();
	}catch(Exception e)
	{
		logger.error("Fail to save all MyMeal Objects!\n" + e);
		ErrMsg = ErrMsg + "Fail to save my meal \n";
	}
	
	try{
		FoodDefControl.saveMyFoodDefVector(SessionStore.CurrentUserHomeDir);
	}catch(Exception e)
	{
		logger.error("Fail to save current user MyFood Objects!\n" + e);
		ErrMsg = ErrMsg + "Fail to save my foods \n";
	}
	
	try{
		ActivityControl.saveCurrentUserActivityVector(SessionStore.CurrentUserHomeDir); 
	}catch(Exception e)
	{
		logger.error("Fail to save all Activity Objects!\n" + e);
		ErrMsg = ErrMsg + "Fail to save Activity\n";
	}
	
	
	try{
		NotesControl.saveCurrentUserNotesVector(SessionStore.CurrentUserHomeDir); 
	}catch(Exception e)
	{
		logger.error("Fail to save all Notes Objects!\n" + e);
		ErrMsg = ErrMsg + "Fail to save Notes\n";
	}
	
	try{
		InsulinControl.saveCurrentUserInsulinVector(SessionStore.CurrentUserHomeDir); 
	}catch(Exception e)
	{
		logger.error("Fail to save all Insulin Objects!\n" + e);
		ErrMsg = ErrMsg + "Fail to save Insulin\n";
	}
	
	try{
		InsulinDefControl.saveCurrentUserInsulinDefVector(SessionStore.CurrentUserHomeDir); 
	}catch(Exception e)
	{
		logger.error("Fail to save current user InsulinDef Objects!\n" + e);
		ErrMsg = ErrMsg + "Fail to save InsulinDef\n";
	}
	
	
	try{
		TestEventControl.saveCurrentUserTestEventVector(SessionStore.CurrentUserHomeDir); 
	}catch(Exception e)
	{
		logger.error("Fail to save CurrentUserTestEventVector Objects!\n" + e);
		ErrMsg = ErrMsg + "Fail to save CurrentUserTestEventVector\n";
	}
	try{
		TestEventDefControl.saveCurrentUserTestEventDefVector(SessionStore.CurrentUserHomeDir);
		TestEventDefControl.saveCurrentUserPredefinedTestEventDefVector(SessionStore.CurrentUserHomeDir);
	}catch(Exception e)
	{
		logger.error("Fail to save CurrentUser TestEventDef Objects!\n" + e);
		ErrMsg = ErrMsg + "Fail to save CurrentUserTestEventDefVector\n";
	}
	
	try{
		NotificationDefControl.saveCurrentUserNotificationDefVector(SessionStore.CurrentUserHomeDir); 
	}catch(Exception e)
	{
		logger.error("Fail to save CurrentUserNotificationDefVector Objects!\n" + e);
		ErrMsg = ErrMsg + "Fail to save CurrentUserNotificationDefVector\n";
	}
	
	try{
		FqFoodControl.saveFqFoodVector(SessionStore.CurrentUserHomeDir);
	}catch(Exception e)
	{
		logger.error("Fail to save current user FqFoodVector!\n" + e);
		ErrMsg = ErrMsg + "Fail to save Frequent Foods List\n";
	}
	
	try{
		FqRecipeControl.saveFqRecipeVector(SessionStore.CurrentUserHomeDir);
	}catch(Exception e)
	{
		logger.error("Fail to save current user FqRecipeVector!\n" + e);
		ErrMsg = ErrMsg + "Fail to save Frequent Recipes List\n";
	}
	try{
		FqActivityControl.saveCurrentUserFqActivityVector(SessionStore.CurrentUserHomeDir);
	}catch(Exception e)
	{
		logger.error("Fail to save current user FqActivityVector!\n" + e);
		ErrMsg = ErrMsg + "Fail to save Frequent Activities List\n";
	}
		
	
	
	// Only shown when at least one save failed. The message lists one line per failed record set.
	if(!ErrMsg.equals(""))
	{
		warning.setLabel(ErrMsg);
		warning.setVisible(true);	
	}
}

	/**
	 * Closing the login frame ends the application through the cancel handler. The source check
	 * only reacts to events from this frame.
	 */
	class SymWindow extends java.awt.event.WindowAdapter {
		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == loginWindow.this)
				loginWindow_windowClosing(event);
		}
	}

}
