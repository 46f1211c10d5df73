/*
 * Shows the account-choice step: start a new account, or restore an existing one from the remote
 * store using an ID and password. The two radio handlers select their own button, clear the other
 * and show or hide the credential fields. The Next handler reads the choice. For a restore it
 * checks the ID against SessionStore's local user list, logs in through
 * HealthEngageClientSyncSource, creates the user's data folder, writes every control's current
 * data there, syncs, then reloads each control from that folder. Success is reported through the
 * PanelEvent passed to the constructor, with Proceed "New" or "Ok"; a failure shows a Warning and
 * the panel stays put.
 */
package com.pelnotec.healthengage.aids;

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
import com.pelnotec.healthengage.comm.NotificationDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventControl;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.NotesControl;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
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

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class InfoHelp00 extends JPanel
{

    /**
     * Hides the ID and password rows, matching the new-account option that starts selected; it
     * does not change which radio button is selected.
     */
    public void init()
    {
        JLabel1.setVisible(false);
        JLabel2.setVisible(false);
        JTextField1.setVisible(false);
        JPasswordField1.setVisible(false);
    }

    /**
     * Uses a null layout, so every child is placed by absolute bounds inside the 700x370 area, and
     * the panel starts hidden.
     */
    public InfoHelp00()
    {
        setLayout(null);
        	setBackground(new Color(224,234,244));
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        this.setSize(700,370);
        setVisible(false);
        JButton1.setText("Next");
        JButton1.setActionCommand("Next");
        add(JButton1);
        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton1.setBounds(622,338,60,20);
        JPanel1.setBorder(titledBorder1);
        JPanel1.setLayout(null);
        add(JPanel1);
        JPanel1.setBackground(new Color(224,233,244));
        JPanel1.setBounds(16,10,668,318);
        JRadioButton1.setText("I am a new user. Create a new account for me.");
        JRadioButton1.setActionCommand("Create a new account for me");
        JRadioButton1.setSelected(true);
        JPanel1.add(JRadioButton1);
        JRadioButton1.setBackground(new Color(224,234,244));
        JRadioButton1.setForeground(Color.black);
        JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JRadioButton1.setBounds(120,96,390,28);
        JRadioButton2.setText("I am a current user. Restore my profile and data from the online backup file.");
        JRadioButton2.setActionCommand("I am a current user. Download my profile and data from on-line.");
        // The restore option starts disabled, so until it is enabled the user can only pick the
        // new-account path through Next.
        JRadioButton2.setEnabled(false);
        JPanel1.add(JRadioButton2);
        JRadioButton2.setBackground(new Color(224,234,244));
        JRadioButton2.setForeground(Color.black);
        JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JRadioButton2.setBounds(120,148,510,19);
        JPanel1.add(JTextField1);
        JTextField1.setFont(new Font("Dialog", Font.PLAIN, 12));
        JTextField1.setBounds(288,178,110,20);
        JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel1.setText("Existing User ID:");
        JPanel1.add(JLabel1);
        JLabel1.setForeground(new Color(0,53,89));
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(150,178,125,20);
        JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel2.setText("Existing Password:");
        JPanel1.add(JLabel2);
        JLabel2.setForeground(new Color(0,53,89));
        JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel2.setBounds(150,208,125,20);
        JPanel1.add(JPasswordField1);
        JPasswordField1.setFont(new Font("Dialog", Font.PLAIN, 12));
        JPasswordField1.setBounds(288,208,110,20);
        JLabel11.setText("jlabel");
        JLabel11.setOpaque(true);
        JPanel1.add(JLabel11);
        JLabel11.setBackground(Color.gray);
        JLabel11.setForeground(Color.gray);
        // An opaque gray label one pixel high and 500 wide, drawn as a divider line between the
        // two options.
        JLabel11.setBounds(122,134,500,1);
        titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
        titledBorder1.setTitle(" Please select one of the account options below ");
        titledBorder1.setTitleColor(new Color(0,53,89));
        // One listener instance serves the button and both radio buttons; it tells them apart by
        // event source.
        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);
        JRadioButton1.addActionListener(lSymAction);
        JRadioButton2.addActionListener(lSymAction);
        
        SymMouse aSymMouse = new SymMouse();
        this.addMouseListener(aSymMouse);
        
        // Keeps the 700x370 size but moves the panel 80 pixels down within its parent.
        setBounds(0,80,700,370);

// On Mac the button background is set to the panel colour.
String osName =
    System.getProperty( "os.name" );
    Color FLColor = new Color(224,234,244);
if ( osName.startsWith( "Mac" ) )
     {
	JButton1.setBackground(FLColor);
     }
   }

    /**
     * Only this constructor sets pe, which the Next handler needs on both of its success paths.
     */
    public InfoHelp00(PanelEvent evt)
    {
        this();
        pe=evt;
    }
    JButton       JButton1       = new JButton();
    JPanel       JPanel1        = new JPanel();
    JRadioButton JRadioButton1  = new JRadioButton();
    JRadioButton JRadioButton2  = new JRadioButton();
    JTextField      JTextField1    = new JTextField();
    JLabel JLabel1         = new JLabel();
    JLabel JLabel2         = new JLabel();
    JPasswordField JPasswordField1 = new JPasswordField();
    JLabel JLabel11        = new JLabel();
    TitledBorder titledBorder1   = new TitledBorder();

    private PanelEvent pe;

    /**
     * Dispatches by comparing the event source's identity with each component field.
     */
    class SymAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            if(object == JButton1)
                JButton1_actionPerformed(event);
            else if(object == JRadioButton1)
                JRadioButton1_actionPerformed(event);
            else if(object == JRadioButton2)
                JRadioButton2_actionPerformed(event);
        }
    }

    /**
     * Takes one of two paths depending on which radio button is selected when Next is pressed.
     */
    void JButton1_actionPerformed(ActionEvent event)
    {
        if(JRadioButton1.isSelected())
        {
        	// A fresh, empty UserInfo is stored before Proceed with "New", so the next panel
        	// starts from a blank profile.
        	SessionStore.IsNewUser = true;
        	// If the user select to create new account.
        	SessionStore.CurrentUser = new UserInfo();
        	pe.Proceed(this, "New");
        }
        else
        {
        	SessionStore.IsNewUser = false;
        	String UserID = JTextField1.getText();
           	String Password = JPasswordField1.getText();
           	Warning W = new Warning();
           	// Either field blank stops here with a warning and no further checks; for example, ID
           	// "bob" with an empty password shows the warning and nothing is contacted.
           	if(UserID == null || Password == null || UserID.equals("") || Password.equals(""))
        	{
        		W.setLabel("User ID and Password are required!");
            	W.setVisible(true);
        	}
        	else
        	{
        		// Determine whether there is already a local account with the same User ID
        		// as the one user entered.
        		boolean Exist = false;
        		// Linear, case-insensitive scan: entering "Bob" when the list holds "bob" counts
        		// as taken and returns before any network call.
        		int size = SessionStore.AllUserNameList.size();
				for(int i = 0; i < size; i++)
				{
					String user = (String)SessionStore.AllUserNameList.elementAt(i);
					if(UserID.equalsIgnoreCase(user))
					{
						Exist = true;
						break;
					}
				}
				if(Exist)
				{
					W.setVisible(true);
					W.setLabel("The User ID '" + UserID + "' is already taken. Please choose another one.");
					return;
				}
				
				
				
				UserInfo searchUser = new UserInfo();
				searchUser.setUserID(UserID);
				searchUser.setPassword(Password);
				
				try
				{
					//Get the user's profile from the remote database.
					HealthEngageClientSyncSource source = new HealthEngageClientSyncSource("data/"+UserID, UserID, Password);
					
					// The login reply is turned into a string by Test.getResult, and only "OK", in
					// any case, lets the restore continue.
					String result = Test.getResult(source.login());
					System.out.println("USER LOGIN : " + result);
					
					if (!result.equalsIgnoreCase("OK"))
					{
						W.setVisible(true);
						W.setLabel("There is no such user in remote database or wrong password!");
						return;
					}
					
				
					// If everything is OK, then create a folder named after the user id on
					// local disk.
					try
					{
						// The folder path matches the one given to the sync source above, so the
						// synced data and the save and load calls below share one directory.
						File NewUserDir = new File("data/"+UserID);
						// mkdirs creates "data" too if absent; a false return is raised as an
						// exception, so it leads to the warning too.
						if (!NewUserDir.exists() && !NewUserDir.mkdirs()) throw new java.io.IOException("mkdirs failed");
					}
					catch(Exception e)
					{
						// A new Warning instance is shown for the folder failure, and the handler
						// returns before the ID is added to the local list.
						W = new Warning();
						W.setLabel("Fail to create data folder for new user.");
						W.setVisible(true);
						return;
					}
						
					// Add the user ID to our list of local account, and initialize all the necessary
					// directories and files.
					SessionStore.AllUserNameList.addElement(UserID);
					// The ID joins the local list before the remote data arrives; the catch below
					// removes it again if any later step throws, so a failed restore can be
					// retried with the same ID.
					SessionStore.CurrentUserHomeDir = "data/"+UserID;
					
					// A blank profile with object ID -1 is written first, then every control saves
					// its in-memory data into the new home directory, except MealControl and
					// MealPlanControl, which take no directory.
					UserInfoControl.CurrentUser = new UserInfo();
					UserInfoControl.CurrentUser.setObjID(-1L);
  					UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
  					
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
  					
  					NotesControl.saveCurrentUserNotesVector(SessionStore.CurrentUserHomeDir);
  					
  					NotificationDefControl.saveCurrentUserNotificationDefVector(SessionStore.CurrentUserHomeDir);
  					
  					TestEventControl.saveCurrentUserTestEventVector(SessionStore.CurrentUserHomeDir);
  					
  					TestEventDefControl.saveCurrentUserTestEventDefVector(SessionStore.CurrentUserHomeDir);
  					
  					TestEventDefControl.saveCurrentUserPredefinedTestEventDefVector(SessionStore.CurrentUserHomeDir);

													
					// The sync runs between the save pass and the load pass, so each load below
					// reads whatever the sync left in the home directory.
					source.sync();
  					
  					// Load the data just downloaded from the remote database to the local disk,
  					// and restore them in system memory.  			
  					UserInfoControl.loadCurrentUserInfo(SessionStore.CurrentUserHomeDir);		
  								
  					// The loads follow the same order and the same controls as the save pass
  					// above.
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
  					
  					// The sync source is closed only after every load has completed without an
  					// exception.
  					source.close();					
															
				}
				catch (Exception e)
				{
					// Any exception from login through the loads ends here: the stack trace is
					// printed, the ID leaves the local list and a warning is shown instead of
					// moving on.
					e.printStackTrace();
					SessionStore.AllUserNameList.removeElement(UserID);
					W.setVisible(true);
					W.setLabel("Couldn't get user profile from remote database!");
					return;
				  }
					
			// Reached only when none of the checks or steps above returned early.
			pe.Proceed(this, "Ok");
        	}
        }

    }

    /**
     * No ButtonGroup links the two radio buttons here, so each handler clears the other button
     * itself.
     */
    void JRadioButton1_actionPerformed(ActionEvent event)
    {
        JRadioButton2.setSelected(false);
        JRadioButton1.setSelected(true);
        JLabel1.setVisible(false);
        JLabel2.setVisible(false);
        JTextField1.setVisible(false);
        JPasswordField1.setVisible(false);
    }

    /**
     * Selecting restore shows the ID and password rows the Next handler reads.
     */
    void JRadioButton2_actionPerformed(ActionEvent event)
    {
        JRadioButton1.setSelected(false);
        JRadioButton2.setSelected(true);
        JLabel1.setVisible(true);
        JLabel2.setVisible(true);
        JTextField1.setVisible(true);
        JPasswordField1.setVisible(true);
    }

    /**
     * Only clicks whose source is the panel itself are forwarded, and their handler does nothing.
     */
    class SymMouse extends MouseAdapter
    {
        public void mouseClicked(MouseEvent event)
        {
        	Object object = event.getSource();
        	if (object == InfoHelp00.this)
        	{
            	InfoHelp00_mouseClicked(event);
        	}
        }
    }

	void InfoHelp00_mouseClicked(MouseEvent event)
	{
	}
}
