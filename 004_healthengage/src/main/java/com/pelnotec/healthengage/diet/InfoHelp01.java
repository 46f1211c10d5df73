/*
 * Builds a fixed-layout account panel of five rows, each a button beside a read-only description,
 * and routes the button clicks. The profile, PDA, iPod and backup buttons hand control to other
 * screens by name through the PanelEvent given at construction. The web button runs the remote
 * sync itself: it saves the session, logs in or creates the remote account, syncs, and reloads the
 * user's data sets from the home directory. The constructor builds the widgets with the web button
 * disabled, and init must be called afterwards to set button availability from the license and
 * registration state.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.NotesControl;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.AppInfoControl;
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
import com.lanretro.itools.javax.swing.borders.EtchedBorder;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.apache.log4j.Logger;

public class InfoHelp01 extends JPanel
{
    private static Logger logger = Logger.getLogger(InfoHelp01.class);

	private javax.swing.JTextArea txtIPod = new javax.swing.JTextArea();
	private javax.swing.JButton btnIPod = new javax.swing.JButton();
	private javax.swing.JLabel lblSeparator1 = new javax.swing.JLabel();
	private javax.swing.JTextArea txtBackup = new javax.swing.JTextArea();
	private javax.swing.JButton btnBackup = new javax.swing.JButton();

	/**
	 * Screen-change target used by every navigation handler below; only the PanelEvent constructor
	 * assigns it, so navigation needs an instance built that way.
	 */
	private PanelEvent pe;
        JFrame jf=new JFrame();
                 FileDialog openFileDialog=new FileDialog(jf);
         JLabel JLabel1 = new JLabel();
         JLabel JLabel2 = new JLabel();
         JLabel JLabel14 = new JLabel();
         EtchedBorder etchedBorder1 = new EtchedBorder();
         JButton JButton3 = new JButton();
         JTextArea JTextArea1 = new JTextArea();
         JButton btnSyncWeb = new JButton();
         JTextArea JTextArea2 = new JTextArea();
         JTextArea JTextArea4 = new JTextArea();
         JButton JButton4 = new JButton();
         JLabel JLabel3 = new JLabel();
        
	/**
	 * Reads state held by the control classes, so it must run after AppInfoControl.CurrentAppInfo
	 * and UserInfoControl.CurrentUser are loaded. Any nonzero getIsLicensed value counts as
	 * licensed. Web sync also needs the user to be registered online, so a licensed but
	 * unregistered user sees it disabled, and an unlicensed user gets neither web sync nor backup.
	 */
	public void init()
	{
	String osName = System.getProperty("os.name");

		if (AppInfoControl.CurrentAppInfo.getIsLicensed() != 0)
			btnSyncWeb.setEnabled(UserInfoControl.CurrentUser.getRegisteredOnline());
		else
			btnSyncWeb.setEnabled(false);
		if (AppInfoControl.CurrentAppInfo.getIsLicensed() != 0)
			btnBackup.setEnabled(true);
		else
			btnBackup.setEnabled(false);
		
		// When os.name begins with Sun the PDA sync button is disabled, and nothing in this panel
		// enables it again.
		if (osName.startsWith("Sun"))
		{
			JButton4.setEnabled(false);
		}
	}

	public InfoHelp01()
	{
		super();
		// With a null layout every child is placed by the absolute setBounds calls below. Rows
		// start at y 28, 98, 188, 248 and 310, with buttons at x 48, width 150, and descriptions
		// at x 234, width 394.
		setLayout(null);
		setBackground(new Color(224,233,244));
		setSize(700,370);

                JButton3.setText("Edit My Profile");
                JButton3.setActionCommand("jbutton");
                add(JButton3);
                JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
                JButton3.setBounds(48, 28, 150, 25);
                JTextArea1.setBounds(234, 26, 394, 35);
                JTextArea1.setText("You can modify any part of your permanent record, information, and test settings, from glucose ranges to medication, food, and test lists.");
                JTextArea1.setLineWrap(true);
                JTextArea1.setWrapStyleWord(true);
                JTextArea1.setEditable(false);
                add(JTextArea1);
                JTextArea1.setBackground(new Color(224,234,244));
                JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
                // Separator: a 1-pixel-high opaque label whose gray foreground matches its gray
                // background, so its placeholder text never shows; the others sit at y 168, 238
                // and 300.
                JLabel1.setText("jlabel");
                JLabel1.setOpaque(true);
                add(JLabel1);
                JLabel1.setBackground(Color.gray);
                JLabel1.setForeground(Color.gray);
                JLabel1.setBounds(25, 78, 650, 1);
                    
                btnSyncWeb.setText("Sync with Web");
                btnSyncWeb.setActionCommand("Sync Data");
                // Stays disabled until init decides from the license and online registration.
                btnSyncWeb.setEnabled(false);
                add(btnSyncWeb);
                btnSyncWeb.setFont(new Font("SansSerif", Font.BOLD, 11));
                JTextArea2.setText("Make sure your record is backed up on a remote server. You will always have a copy, in case something happens to your primary record or if you would like to access your secure record from another computer, handheld, or a wireless device.");
                JTextArea2.setLineWrap(true);
                JTextArea2.setWrapStyleWord(true);
                JTextArea2.setEditable(false);
                add(JTextArea2);
                JTextArea2.setBackground(new Color(224,234,244));
                JTextArea2.setFont(new Font("SansSerif", Font.PLAIN, 11));
                JTextArea2.setBounds(234, 98, 394, 67);
                btnSyncWeb.setBounds(48, 98, 150, 25);
                JLabel2.setText("jlabel");
                JLabel2.setOpaque(true);
                add(JLabel2);
                JLabel2.setBackground(Color.gray);
                JLabel2.setForeground(Color.gray);
                JLabel2.setBounds(25, 168, 650, 1);
               JTextArea4.setText("Get your data from and to your PDA organizer, so that both your computer and your PDA can keep track of your data, no matter where you are.");
                JTextArea4.setLineWrap(true);
                JTextArea4.setWrapStyleWord(true);
                JTextArea4.setEditable(false);
                add(JTextArea4);
                JTextArea4.setBackground(new Color(224,234,244));
                JTextArea4.setFont(new Font("SansSerif", Font.PLAIN, 11));
                JTextArea4.setBounds(234, 188, 394, 35);
                JButton4.setText("Sync with PDA");
                JButton4.setActionCommand("Sync with Palm");
                add(JButton4);
                JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
                JButton4.setBounds(48, 188, 150, 25);
                JLabel3.setText("jlabel");
                JLabel3.setOpaque(true);
                add(JLabel3);
                JLabel3.setBackground(Color.gray);
                JLabel3.setForeground(Color.gray);
                JLabel3.setBounds(25, 238, 650, 1);
                
                txtIPod.setText("Transfer your shopping, recipe, and/or exercise lists to your iPod.");
                txtIPod.setLineWrap(true);
                txtIPod.setWrapStyleWord(true);
                txtIPod.setEditable(false);
                add(txtIPod);
                txtIPod.setBackground(new Color(224,234,244));
                txtIPod.setFont(new Font("SansSerif", Font.PLAIN, 11));
                txtIPod.setBounds(234, 248, 394, 30);
                btnIPod.setText("Sync with iPod");
                add(btnIPod);
                btnIPod.setFont(new Font("SansSerif", Font.BOLD, 11));
                btnIPod.setBounds(48, 248, 150, 25);
                btnIPod.setBackground(new Color(224,234,244));
                
               	lblSeparator1.setText("jlabel");
	lblSeparator1.setOpaque(true);
	add(lblSeparator1);
	lblSeparator1.setBackground(Color.gray);
	lblSeparator1.setForeground(Color.gray);
	lblSeparator1.setBounds(25, 300, 650, 1);
	
	txtBackup.setText("Backup/Restore your data to local file.");
	txtBackup.setLineWrap(true);
	txtBackup.setWrapStyleWord(true);
	txtBackup.setEditable(false);
	add(txtBackup);
	txtBackup.setBackground(new Color(224,234,244));
	txtBackup.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	txtBackup.setBounds(234, 310, 394, 27);
	
	btnBackup.setText("Backup/Restore");
	add(btnBackup);
	btnBackup.setFont(new Font("SansSerif", Font.BOLD, 11));
	btnBackup.setBounds(48, 310, 150, 25);
	btnBackup.setBackground(new Color(224,234,244));

                
		// One listener serves all five buttons and tells them apart by event source.
		SymAction lSymAction = new SymAction();
		btnSyncWeb.addActionListener(lSymAction);
                        JButton3.addActionListener(lSymAction);
                        JButton4.addActionListener(lSymAction);
                        btnIPod.addActionListener(lSymAction);
                        btnBackup.addActionListener(lSymAction);

		// Final placement in the parent: 80 pixels down, keeping the 700 by 370 size set earlier.
		setBounds(0,80,700,370);
		
		String osName = System.getProperty("os.name");
		Color FLColor = new Color(224,234,244);
		
		// On Mac the three remaining buttons get the description tint, which the iPod and Backup
		// buttons already set on every platform.
		if ( osName.startsWith("Mac") )
		{
			btnSyncWeb.setBackground(FLColor);
			JButton3.setBackground(FLColor);
			JButton4.setBackground(FLColor);
		}
		
	}

	/**
	 * Runs the full widget setup first, then stores the navigation target.
	 */
	public InfoHelp01(PanelEvent evt)
	{
		this();
		pe = evt ;
	}

	// Dispatches button clicks to the matching handler.
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
                        // Sources are compared by identity against the button fields. A click
                        // comes from one button, so even across the separate if chains exactly one
                        // handler runs.
                        if (object == btnSyncWeb)
				JButton2_actionPerformed(event);
                        else if (object == JButton3)
				JButton3_actionPerformed(event);
                        if (object == JButton4)
                                JButton4_actionPerformed(event);
                        if (object == btnIPod)
                            goToIPodScreen();
                        else if (object == btnBackup)
                            goToBackupScreen();
		}
	}
        
        /**
         * Login result comes through Test.getResult and is compared ignoring case. "OK" syncs an
         * existing account. "INVALID PASS" means the name is taken under another password, and the
         * method stops with an error dialog. Any other result is treated as no remote account,
         * which is created before syncing. After either sync path the in-memory data is reloaded,
         * because the sync works on the files in the home directory.
         */
        void JButton2_actionPerformed(ActionEvent event)
        {
                try
                {                    	
                    // the sync sends the files in the home directory: this session's records go there first
                    loginWindow.saveSessionData();
                    HealthEngageClientSyncSource source = new HealthEngageClientSyncSource(SessionStore.CurrentUserHomeDir, UserInfoControl.CurrentUser.getUserID(),UserInfoControl.CurrentUser.getPassword());
                    
                    String result = Test.getResult(source.login());
                    logger.debug("USER LOGIN : " + result);
                    if (result.equalsIgnoreCase("OK"))
                    {
                        source.sync();
                        reloadUserData();
                    }
                    else if (result.equalsIgnoreCase("INVALID PASS") )
                    {
                        JOptionPane.showMessageDialog(this, "User with such username already exists in database. \nPlease change your name to sync with web.", "Warning", JOptionPane.ERROR_MESSAGE);
                        // Returns before the success message below, so the user sees only the
                        // error dialog.
                        return;
                    }
                    else 
                    {	
                    	// No remote account for this user yet: create it, then sync
                    	source.create();
                        source.sync();
                        reloadUserData();
                    } 
                        
                    source.close();
                } 
                catch (Exception e)
                {
                    // Any exception from saving, login, create, sync or the reload lands here,
                    // including a reload that fails partway. The success message below is then not
                    // shown.
                    e.printStackTrace();
                    Warning W = new Warning();
                    W.setVisible(true);
                    W.setLabel("Couldn't get user profile from remote database!");
                    return;
                }
        	
                // Reached only after the OK or create path finished without an exception.
                Warning W = new Warning();
                W.setVisible(true);
                W.setLabel("Synchronization finished successfully!");
		
        }

        // Reloads all of the current user's data from the home directory after a sync
        private void reloadUserData() throws Exception {
            // Most loaders read from the same home directory; MealControl, MealPlanControl and
            // MyMealControl take no argument. Any exception other than the recipe IOException
            // below stops the remaining loads and reaches the sync handler's failure warning.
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
            
            // Recipe loading is the only step whose IOException is caught and just logged, so an
            // unreadable recipe file does not stop the loads after it.
            try {
            RecipeControl.loadRecipeVector(SessionStore.CurrentUserHomeDir);
            } catch (IOException e){
            	logger.debug(e);
            }
            MyMealControl.loadMyMealVector();
            NotesControl.loadCurrentUserNotesVector(SessionStore.CurrentUserHomeDir);
            NotificationDefControl.loadCurrentUserNotificationDefVector(SessionStore.CurrentUserHomeDir);
            TestEventControl.loadCurrentUserTestEventVector(SessionStore.CurrentUserHomeDir);
            TestEventDefControl.loadCurrentUserTestEventDefVector(SessionStore.CurrentUserHomeDir);
            TestEventDefControl.loadCurrentUserPredefinedTestEventDefVector(SessionStore.CurrentUserHomeDir);
        }  

       /**
        * Edit My Profile asks pe to show the screen named InfoHelp02.
        */
       void JButton3_actionPerformed(ActionEvent event)
        {
            pe.Proceed(this, "InfoHelp02");
        }

        /**
         * Sync with PDA asks pe to show the screen named InfoHelpPDA.
         */
        void JButton4_actionPerformed(ActionEvent event)
        {
            pe.Proceed(this, "InfoHelpPDA");
        }
        
        /**
         * Sync with iPod asks pe to show the screen named IPodExportPanel.
         */
        void goToIPodScreen()
        {
        	pe.Proceed(this, "IPodExportPanel");
        }
        
        /**
         * Backup/Restore asks pe to show the screen named BackupPanel.
         */
        private void goToBackupScreen() {
        	pe.Proceed(this, "BackupPanel");
        }

}
