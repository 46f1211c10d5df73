/*
 * Swing panel listing the user's record actions: edit profile, sync with the web, sync with a PDA,
 * export to an iPod, and back up or restore. All five buttons share one SymAction listener. Four
 * of them only switch screens by passing a panel name to PanelEvent.Proceed. Web sync does its
 * work in place: it saves the session, logs in, creates the remote account when login reports
 * neither "OK" nor "INVALID PASS", syncs, then reloads every local store from the user's home
 * directory. Call init after construction, because the constructor leaves web sync disabled and
 * only init applies the license checks.
 */
package com.pelnotec.healthengage.depression;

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
import com.pelnotec.healthengage.comm.NotificationDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventControl;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.sync.HealthEngageClientSyncSource;
import com.pelnotec.healthengage.sync.Test;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.EtchedBorder;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class InfoHelp01 extends JPanel {
	/**
	 * Sets button availability from global state. Web sync needs a licence flag other than 0 and
	 * an online registration. For example, licence 1 with no registration disables web sync but
	 * enables backup. On an OS whose name starts with "Sun", the PDA button is disabled; init
	 * never re-enables it.
	 */
	public void init() {
		String osName = System.getProperty("os.name");
		btnSyncWeb.setEnabled( (AppInfoControl.CurrentAppInfo.getIsLicensed() != 0) && UserInfoControl.CurrentUser.getRegisteredOnline() );
		btnBackup.setEnabled( (AppInfoControl.CurrentAppInfo.getIsLicensed() != 0) );
		if(osName.startsWith("Sun")) JButton4.setEnabled(false);//pda sync isn't enabled in sun os
	}
			/**
			 * The layout is null, so each component sits only where its setBounds puts it. Buttons
			 * sit at x 48 and descriptions at x 234. The rows are at y 28, 98, 188, 248 and 310,
			 * separated by rules at y 78, 168, 238 and 300.
			 */
			public InfoHelp01() {		
		setLayout(null);
		setBackground(new Color(224,233,244));
		setSize(700,370);
		JButton3.setText("Edit My Profile");
		JButton3.setActionCommand("jbutton");
		add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(48,28,150,25);
		JTextArea1.setBounds(234,26,394,35);
		JTextArea1.setText("You can modify any part of your permanent record, information, and test settings, from glucose ranges to medication, food, and test lists.");
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JTextArea1.setEditable(false);
		add(JTextArea1);
		JTextArea1.setBackground(new Color(224,234,244));
		JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		// The text colour matches the gray background and the height is 1 pixel, so this label
		// shows only as a horizontal rule; the same holds for JLabel2, JLabel3 and lblSeparator1.
		JLabel1.setText("jlabel");
		JLabel1.setOpaque(true);
		add(JLabel1);
		JLabel1.setBackground(Color.gray);
		JLabel1.setForeground(Color.gray);
		JLabel1.setBounds(25,78,650,1);
		btnSyncWeb.setText("Sync with Web");
		btnSyncWeb.setActionCommand("Sync Data");
		// Web sync starts disabled; only init can enable it, after checking the licence and
		// registration.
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
		JTextArea2.setBounds(234,98,394,67);
		btnSyncWeb.setBounds(48,98,150,25);
		JLabel2.setText("jlabel");
		JLabel2.setOpaque(true);
		add(JLabel2);
		JLabel2.setBackground(Color.gray);
		JLabel2.setForeground(Color.gray);
		JLabel2.setBounds(25,168,650,1);
		JTextArea4.setText("Get your data from and to your PDA organizer, so that both your computer and your PDA can keep track of your data, no matter where you are.");
		JTextArea4.setLineWrap(true);
		JTextArea4.setWrapStyleWord(true);
		JTextArea4.setEditable(false);
		add(JTextArea4);
		JTextArea4.setBackground(new Color(224,234,244));
		JTextArea4.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea4.setBounds(234,188,394,35);
		JButton4.setText("Sync with PDA");
		JButton4.setActionCommand("Sync with Palm");
		add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(48,188,150,25);
		JLabel3.setText("jlabel");
		JLabel3.setOpaque(true);
		add(JLabel3);
		JLabel3.setBackground(Color.gray);
		JLabel3.setForeground(Color.gray);
		JLabel3.setBounds(25,238,650,1);
		
		txtIPod.setText("Transfer your shopping, recipe, and/or exercise lists to your iPod.");
		txtIPod.setLineWrap(true);
		txtIPod.setWrapStyleWord(true);
		txtIPod.setEditable(false);
		add(txtIPod);
		txtIPod.setBackground(new Color(224,234,244));
		txtIPod.setFont(new Font("SansSerif", Font.PLAIN, 11));
		txtIPod.setBounds(234,248,394,30);
		
		btnIPod.setText("Sync with iPod");
		add(btnIPod);
		btnIPod.setFont(new Font("SansSerif", Font.BOLD, 11));
		btnIPod.setBounds(48,248,150,25);
		btnIPod.setBackground( new Color(224,234,244) );
		
		lblSeparator1.setText("jlabel");
		lblSeparator1.setOpaque(true);
		add(lblSeparator1);
		lblSeparator1.setBackground(Color.gray);
		lblSeparator1.setForeground(Color.gray);
		lblSeparator1.setBounds(25,300,650,1);
	
		txtBackup.setText("Backup/Restore your data to local file.");
		txtBackup.setLineWrap(true);
		txtBackup.setWrapStyleWord(true);
		txtBackup.setEditable(false);
		add(txtBackup);
		txtBackup.setBackground(new Color(224,234,244));
		txtBackup.setFont(new Font("SansSerif", Font.PLAIN, 11));
		txtBackup.setBounds(234,310,394,27);
		
		btnBackup.setText("Backup/Restore");
		add(btnBackup);
		btnBackup.setFont(new Font("SansSerif", Font.BOLD, 11));
		btnBackup.setBounds(48,310,150,25);		
		btnBackup.setBackground( new Color(224,234,244) );
	
		// A single listener serves all five buttons and picks the handler by comparing the event
		// source.
		SymAction lSymAction = new SymAction();
		btnSyncWeb.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		btnIPod.addActionListener(lSymAction);
		btnBackup.addActionListener(lSymAction);
		
		// Places the panel at (0,80) in its parent, keeping the 700x370 size set above.
		setBounds(0,80,700,370);
		String osName = System.getProperty("os.name");
		Color FLColor = new Color(224,234,244);
		// The iPod and backup buttons already received this tint unconditionally; on Mac the other
		// three buttons are tinted here to match.
		if(osName.startsWith("Mac")){
				btnSyncWeb.setBackground(FLColor);
				JButton3.setBackground(FLColor);
				JButton4.setBackground(FLColor);
		}   
	}

	public InfoHelp01(PanelEvent evt) {
		this();
		pe = evt;
	}
	
	JFrame jf = new JFrame();
	FileDialog openFileDialog = new FileDialog(jf);
	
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

	private JTextArea txtIPod = new JTextArea();
	private JButton btnIPod = new JButton();
	
	private JLabel lblSeparator1 = new JLabel();
	private JTextArea txtBackup = new JTextArea();	
	private JButton btnBackup = new JButton();

	/**
	 * Set only by the PanelEvent constructor. Every navigation handler calls Proceed on it, so the
	 * panel must be built through that constructor before any navigation button is used.
	 */
	private PanelEvent pe;

	/**
	 * The source is a single button, so at most one handler runs, even though the checks form
	 * separate if chains.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == btnSyncWeb)
				JButton2_actionPerformed(event);
			else if (object == JButton3)
				JButton3_actionPerformed(event);
			if (object == JButton4)
				JButton4_actionPerformed(event);
			if (object == btnIPod)
				goToIPodScreen();
			else if( object == btnBackup ){
				goToBackupScreen();
			}
		}
	}
		
	/**
	 * Web sync handler for btnSyncWeb. It logs in with the current user's ID and password against
	 * the files in SessionStore.CurrentUserHomeDir. If login fails with "INVALID PASS", it reports
	 * a name clash and stops. For any other non-"OK" result it creates the account first and then
	 * syncs. After a sync, each control reloads its in-memory data so the screens show the merged
	 * records.
	 */
	void JButton2_actionPerformed(ActionEvent event) {
		try{
			// the sync sends the files in the home directory: this session's records go there first
			loginWindow.saveSessionData();
			HealthEngageClientSyncSource sps = new HealthEngageClientSyncSource(SessionStore.CurrentUserHomeDir,UserInfoControl.CurrentUser.getUserID(),UserInfoControl.CurrentUser.getPassword());
			// The login reply is converted to text and compared case-insensitively below, so "ok"
			// and "OK" are handled the same.
			String result = Test.getResult(sps.login());
			System.out.println("USER LOGIN : "+result);
			
			if(result.equalsIgnoreCase("OK")){
				// The sync must finish before the reloads, since the loaders read the files the
				// sync has just updated.
				sps.sync();
				UserInfoControl.loadCurrentUserInfo(SessionStore.CurrentUserHomeDir);
				ActivityControl.loadCurrentUserActivityVector(SessionStore.CurrentUserHomeDir); 
				FqActivityControl.loadCurrentUserFqActivityVector(SessionStore.CurrentUserHomeDir);																
				FqFoodControl.loadFqFoodVector(SessionStore.CurrentUserHomeDir); 
				InsulinControl.loadCurrentUserInsulinVector(SessionStore.CurrentUserHomeDir); 
				InsulinDefControl.loadCurrentUserInsulinDefVector(SessionStore.CurrentUserHomeDir); 
				// MealControl and MealPlanControl are reloaded without the home directory
				// argument, unlike the other stores.
				MealControl.loadMealVector();
				MealPlanControl.loadMealPlanVector();
				MedicationControl.loadCurrentUserMedicationVector(SessionStore.CurrentUserHomeDir); 
				MedicationDefControl.loadCurrentUserMedicationDefVector(SessionStore.CurrentUserHomeDir); 
				MRecordControl.loadCurrentUserMRecordVector(SessionStore.CurrentUserHomeDir); 
				FoodDefControl.loadMyFoodDefVector(SessionStore.CurrentUserHomeDir);
				NotesControl.loadCurrentUserNotesVector(SessionStore.CurrentUserHomeDir); 
				NotificationDefControl.loadCurrentUserNotificationDefVector(SessionStore.CurrentUserHomeDir); 
				TestEventControl.loadCurrentUserTestEventVector(SessionStore.CurrentUserHomeDir); 
				TestEventDefControl.loadCurrentUserTestEventDefVector(SessionStore.CurrentUserHomeDir); 
				TestEventDefControl.loadCurrentUserPredefinedTestEventDefVector(SessionStore.CurrentUserHomeDir);
			}else{
				// A user with this name exists remotely but the password differs; nothing is
				// synced or reloaded.
				if(result.equalsIgnoreCase("INVALID PASS")){
					//there is user in database with same username as current user, but password is different
					JOptionPane.showMessageDialog(this,"User with such username already exists in database." +
					" \nPlease change your name to sync with web.","Warning",JOptionPane.ERROR_MESSAGE);
					// Returns without the success message at the end.
					return;
				}else{
					sps.create();//user doesn't exist, so create user with such username and given password
					sps.sync();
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
					NotesControl.loadCurrentUserNotesVector(SessionStore.CurrentUserHomeDir); 
					NotificationDefControl.loadCurrentUserNotificationDefVector(SessionStore.CurrentUserHomeDir); 
					TestEventControl.loadCurrentUserTestEventVector(SessionStore.CurrentUserHomeDir); 
					TestEventDefControl.loadCurrentUserTestEventDefVector(SessionStore.CurrentUserHomeDir); 
					TestEventDefControl.loadCurrentUserPredefinedTestEventDefVector(SessionStore.CurrentUserHomeDir);
				}
			}
			// Reached on both the "OK" path and the create path.
			sps.close();
		}catch(Exception e){
			e.printStackTrace();
			Warning W=new Warning();
			W.setVisible(true);
			W.setLabel("Couldn't get user profile from remote database!");
			return;
		}
		// Shown only after a completed sync: no exception was thrown and the name-clash branch did
		// not return.
		Warning W=new Warning();
		W.setVisible(true);
		W.setLabel("Synchronization finished successfully!");
	}

	/**
	 * Each navigation handler asks pe to replace this panel with the screen named by the string:
	 * "InfoHelp02", "InfoHelpPDA", "IPodExportPanel" or "BackupPanel".
	 */
	void JButton3_actionPerformed(ActionEvent event) {
		pe.Proceed(this,"InfoHelp02");
	}

	void JButton4_actionPerformed(ActionEvent event) {
		pe.Proceed(this,"InfoHelpPDA");
	}

	void goToIPodScreen(){
		pe.Proceed(this, "IPodExportPanel");
	}
	
	private void goToBackupScreen(){
		pe.Proceed(this, "BackupPanel");
	}
}
