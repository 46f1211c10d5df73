/*
 * Builds a fixed-layout Swing panel that shows step-by-step instructions for picking a PocketPC
 * data directory and then synchronising from it. Choosing a directory through a text input dialog
 * stores the path, sets the configured flag and enables the sync button. Syncing reads profile.txt
 * from that path, parses it into a UserInfo and compares its user ID with
 * UserInfoControl.CurrentUser. On a match, the parsed user replaces the current user, is saved to
 * SessionStore.CurrentUserHomeDir, and WinCEUtil.synchMRecord runs on the same directory;
 * otherwise only a console message is printed. The directory field is the state shared between the
 * two button handlers.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.AppInfoControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Panel that walks the user through configuring a PocketPC device and then reading its profile.txt
 * into a UserInfo that becomes UserInfoControl.CurrentUser when it is the desktop's user.
 */
public class InfoHelpWinCE extends JPanel {
       
    private PanelEvent pe;
    /**
     * Holds the text typed into the directory dialog: null before any choice and after Cancel.
     * Sync builds the profile path by appending /profile.txt to it.
     */
    private String PocketPCUserDir; // values in this directory will be copied to desktop
    /**
     * Set back to true at each sync and cleared only when the parsed user ID equals the current
     * desktop user's ID.
     */
    public boolean isNewUser;  // checks if the Pocket PC user is a new user for the specfic desktop or os updating info on old user
    /**
     * Counts the '@'-separated values in the first profile field. It is reset to zero at the start
     * of each sync and used as the length of the value array.
     */
    public int  stringSize; // from profile.txt file
    /**
     * Holds the UserInfo built by the most recent sync, replaced on every sync.
     */
    private UserInfo user;
    /**
     * Set only by the Choose Directory handler: true once any text was entered, false after
     * Cancel. It is read through getIsWinCEConfigured.
     */
    private boolean isWinCEConfigured;
    
    
   /**
    * Has no body; all set-up happens in the constructor.
    */
   public void init()
   {
   
   }
   
   /**
    * Places every child at absolute pixel bounds because the layout is null. It registers one
    * ActionHandler for all four controls, then resizes the panel.
    */
   public InfoHelpWinCE()
   {
      //{{INIT_CONTROLS
      setLayout(null);
      setBackground(new java.awt.Color(224,234,244));
      setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
      // Later overridden by the setBounds call at the end of the constructor, which leaves the
      // panel 700 by 370.
      setSize(600,300);
      step1Panel.setBorder(step1Border);
      step1Panel.setLayout(null);
      add(step1Panel);
      step1Panel.setBackground(new java.awt.Color(222,233,244));
      step1Panel.setBounds(12,3,576,91);
      step1Panel.add(step1Spacer);
      step1Spacer.setBounds(276,25,0,15);
      step1Instructions.setText("Configure HealthEngage Asthma for your PocketPC device:");
      step1Instructions.setLineWrap(true);
      step1Instructions.setWrapStyleWord(true);
      step1Instructions.setBorder(instructionsBorder);
      step1Instructions.setEditable(false);
      step1Panel.add(step1Instructions);
      step1Instructions.setBackground(new java.awt.Color(222,233,244));
      step1Instructions.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
      step1Instructions.setBounds(10,19,434,17);
      // The two radio buttons belong to no ButtonGroup, so their handlers deselect the other
      // button by hand to keep a single choice.
      hpRadio.setText("jradioButton");
      hpRadio.setActionCommand("jradioButton");
      step1Panel.add(hpRadio);
      hpRadio.setBackground(new java.awt.Color(224,234,244));
      hpRadio.setBounds(33,47,15,25);
      othersRadio.setText("jradioButton");
      othersRadio.setActionCommand("jradioButton");
      step1Panel.add(othersRadio);
      othersRadio.setBackground(new java.awt.Color(224,234,244));
      othersRadio.setBounds(228,47,15,25);
      hpDeviceText.setText("HP Jornada Casio Compaq");
      hpDeviceText.setLineWrap(true);
      hpDeviceText.setWrapStyleWord(true);
      hpDeviceText.setBorder(hpDeviceBorder);
      hpDeviceText.setEditable(false);
      step1Panel.add(hpDeviceText);
      hpDeviceText.setBackground(new java.awt.Color(224,234,244));
      hpDeviceText.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
      hpDeviceText.setBounds(80,40,88,41);
      othersLabel.setText("Others");
      othersLabel.setOpaque(true);
      step1Panel.add(othersLabel);
      othersLabel.setBackground(new java.awt.Color(224,234,244));
      othersLabel.setForeground(java.awt.Color.black);
      othersLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
      othersLabel.setBounds(253,47,65,25);
      step1Border.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
      step1Border.setTitle("  Step 1  ");
      step1Border.setTitleColor(new java.awt.Color(0,53,89));
      step2Border.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
      step2Border.setTitle("  Step 2  ");
      step2Border.setTitleColor(new java.awt.Color(0,53,89));
      // The third panel on screen, step4Panel, carries the border titled Step 3.
      step4Panel.setBorder(step3Border);
      step4Panel.setLayout(null);
      add(step4Panel);
      step4Panel.setBackground(new java.awt.Color(222,233,244));
      step4Panel.setBounds(12,223,576,56);
      syncButton.setText("Sync with PocketPC");
      // ActionHandler dispatches on the event source, not on action commands, so this string has
      // no effect on routing.
      syncButton.setActionCommand("Sync with Palm");
      step4Panel.add(syncButton);
      syncButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
      syncButton.setBounds(13,19,145,25);
      step4Border.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
      step4Border.setTitle("  Step 4  ");
      step4Border.setTitleColor(new java.awt.Color(0,53,89));
      step2Panel.setBorder(step2Border);
      step2Panel.setLayout(null);
      add(step2Panel);
      step2Panel.setBackground(new java.awt.Color(223,234,244));
      step2Panel.setBounds(12,113,576,91);
      chooseDirButton.setText("Choose Directory");
      chooseDirButton.setActionCommand("Choose");
      step2Panel.add(chooseDirButton);
      chooseDirButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
      chooseDirButton.setBounds(13,49,145,25);
      pocketDirLabel.setText("Your PocketPC dir:");
      pocketDirLabel.setBorder(pocketDirBorder);
      step2Panel.add(pocketDirLabel);
      pocketDirLabel.setForeground(java.awt.Color.black);
      pocketDirLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
      pocketDirLabel.setBounds(175,51,380,25);
      step2Instructions.setText("Please select your Pelnotec Data directory. The application will look in this directory for your HealthEngage files. Example: My PocketPC\\PelnotecData");
      step2Instructions.setLineWrap(true);
      step2Instructions.setWrapStyleWord(true);
      step2Instructions.setBorder(directoryInstructionsBorder);
      step2Instructions.setEditable(false);
      step2Panel.add(step2Instructions);
      step2Instructions.setBackground(new java.awt.Color(223,234,244));
      step2Instructions.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
      step2Instructions.setBounds(10,19,554,30);
      step3Border.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
      step3Border.setTitle("  Step 3  ");
      step3Border.setTitleColor(new java.awt.Color(0,53,89));
      //}}

      //{{REGISTER_LISTENERS
      isNewUser=true;
      // The sync button starts enabled, so a sync can run before a directory is chosen. In that
      // case the path field is still null, and the path text begins with "null".
      isWinCEConfigured=false;
      ActionHandler aActionHandler = new ActionHandler();
      syncButton.addActionListener(aActionHandler);
      chooseDirButton.addActionListener(aActionHandler);
      othersRadio.addActionListener(aActionHandler);
      hpRadio.addActionListener(aActionHandler);
      ContainerHandler aContainerHandler = new ContainerHandler();
      // Registered after the children were added, so those earlier adds raise no container events.
      addContainerListener(aContainerHandler);
      //}}
    
      setBounds(0,80,700,370);
        String osName = System.getProperty("os.name");
        
        Color FLColor=new Color(224, 234, 244);
        // On Mac OS the two buttons get the same RGB colour as the panel background.
        if (osName.startsWith("Mac")) {  
          syncButton.setBackground(FLColor);
          chooseDirButton.setBackground(FLColor);
        }
       
   }
   
   /**
    * Runs the default set-up first, then keeps the given PanelEvent.
    */
   public InfoHelpWinCE(PanelEvent evt)
   {
      this();
      pe = evt;
   }
   
   
   //{{DECLARE_CONTROLS
   javax.swing.JPanel step1Panel = new javax.swing.JPanel();
   javax.swing.JTextArea step1Spacer = new javax.swing.JTextArea();
   javax.swing.JTextArea step1Instructions = new javax.swing.JTextArea();
   javax.swing.JRadioButton hpRadio = new javax.swing.JRadioButton();
   javax.swing.JRadioButton othersRadio = new javax.swing.JRadioButton();
   javax.swing.JTextArea hpDeviceText = new javax.swing.JTextArea();
   javax.swing.JLabel othersLabel = new javax.swing.JLabel();
   com.lanretro.itools.javax.swing.borders.TitledBorder step1Border = new com.lanretro.itools.javax.swing.borders.TitledBorder();
   com.lanretro.itools.javax.swing.borders.TitledBorder step2Border = new com.lanretro.itools.javax.swing.borders.TitledBorder();
   javax.swing.JPanel step4Panel = new javax.swing.JPanel();
   javax.swing.JButton syncButton = new javax.swing.JButton();
   com.lanretro.itools.javax.swing.borders.TitledBorder step4Border = new com.lanretro.itools.javax.swing.borders.TitledBorder();
   javax.swing.JPanel step2Panel = new javax.swing.JPanel();
   javax.swing.JButton chooseDirButton = new javax.swing.JButton();
   javax.swing.JLabel pocketDirLabel = new javax.swing.JLabel();
   javax.swing.JTextArea step2Instructions = new javax.swing.JTextArea();
   com.lanretro.itools.javax.swing.borders.TitledBorder step3Border = new com.lanretro.itools.javax.swing.borders.TitledBorder();
   com.lanretro.itools.javax.swing.borders.TitledBorder spareBorder = new com.lanretro.itools.javax.swing.borders.TitledBorder();
   com.lanretro.itools.javax.swing.borders.EmptyBorder hpDeviceBorder = new com.lanretro.itools.javax.swing.borders.EmptyBorder();
   com.lanretro.itools.javax.swing.borders.EmptyBorder instructionsBorder = new com.lanretro.itools.javax.swing.borders.EmptyBorder();
   com.lanretro.itools.javax.swing.borders.EmptyBorder directoryInstructionsBorder = new com.lanretro.itools.javax.swing.borders.EmptyBorder();
   com.lanretro.itools.javax.swing.borders.EmptyBorder pocketDirBorder = new com.lanretro.itools.javax.swing.borders.EmptyBorder();
   //}}

   class ActionHandler implements java.awt.event.ActionListener
   {
      /**
       * Routes by the identity of the source component. The first test stands apart from the
       * else-if chain, but each source is a distinct object, so at most one handler runs per
       * event.
       */
      public void actionPerformed(java.awt.event.ActionEvent event)
      {
         Object object = event.getSource();
         if (object == syncButton)
            JButton1_actionPerformed(event);
         if (object == chooseDirButton)
            JButton2_actionPerformed(event);
         else if (object == othersRadio)
            JRadioButton2_actionPerformed(event);
         else if (object == hpRadio)
            JRadioButton1_actionPerformed(event);
      }
   }

   void JButton1_actionPerformed(java.awt.event.ActionEvent event)
   {
       SynchWithPocketPC();
      
   }

   /**
    * Takes the directory as free text and makes no existence check. A wrong path shows up only
    * when sync fails to open profile.txt.
    */
   void JButton2_actionPerformed(java.awt.event.ActionEvent event)
   {
                // Clearing the field first means every click prompts again and drops the earlier
                // choice.
                PocketPCUserDir="";

                if (PocketPCUserDir.equals("")) 
                {
                   // showInputDialog returns null on Cancel, and the flag and the sync button are
                   // then cleared below.
                   PocketPCUserDir=(String) JOptionPane.showInputDialog( null,   "Please copy PocketPC file directory and paste to the following text fileld", "PocketPC chooser",JOptionPane.INFORMATION_MESSAGE, null, null,"" );
                   System.out.println("PocketPCUserDir = "+PocketPCUserDir);
                   // Only null (Cancel) clears the flag, so pressing OK with nothing typed still
                   // counts as configured and enables sync.
                   isWinCEConfigured=(PocketPCUserDir != null);
                   syncButton.setEnabled(PocketPCUserDir != null);

                 }    
                 else
                 {
                    Warning w = new Warning();
                    w.setLabel_info("PocketPC dir has already been set");
                    w.setVisible(true);
                 }
             System.out.println("saving PocketPC Dir %%%%%%%%%%%%%%%%%%%%%%%%%%%");	
   }

   void JRadioButton2_actionPerformed(java.awt.event.ActionEvent event)
   {
       othersRadio.setSelected(true);
        hpRadio.setSelected(false);
   }

   void JRadioButton1_actionPerformed(java.awt.event.ActionEvent event)
   {
        hpRadio.setSelected(true);
        othersRadio.setSelected(false);
   }
    /**
     * Synchronize the WinCE record file with desktop record
     * The PelnotecDir must have been existed
     */
    public void SynchWithPocketPC ()
    {
        System.out.println("\n\n\n\n>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        System.out.println("InfoHelpWinCE.SynchWithPocketPC");
        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n\n\n\n");
        System.out.println("PocketPCUserDir = "+PocketPCUserDir);
        System.out.println("\n\n\n");
        
        
        // A fresh UserInfo is made for every sync; on the new-user path it is kept only in this
        // field.
        user=new UserInfo();
        /*
         * Load file profile.txt (of the user)
         * created by Pocket PC that contains 
         * user information
         */
        char s[]=new char[2000];
        stringSize=0;
        try 
        {
            // The path is the entered text plus "/profile.txt". A missing file shows a warning and
            // ends the sync before anything is parsed.
            File file = new File(PocketPCUserDir+"/profile.txt");
            BufferedReader in   = new BufferedReader(new FileReader(file));
            // A single read of at most 2000 chars, so anything beyond that is not read. Unfilled
            // slots of s stay NUL chars and become part of infoText.
            in.read(s,0,2000);
            // An IOException during the read or close is ignored, and parsing goes on with
            // whatever chars were read.
            in.close();

        } 
        catch (FileNotFoundException FNFex) 
        {
            Warning w = new Warning();
            w.setLabel("Please configure PocketPC first");
            w.setVisible(true);
            return;
        }
        catch (IOException ex) 
        {
        }
       
        
        
        /*
         * Extracting information from s
         */
        
        String infoText=new String(s).toString(); 
         
        StringTokenizer st;      
        /*
         *  Extracting user bio data desc, UID_PWD and appDesc
         */
        st = new StringTokenizer(infoText,"#");
        // Only the text before the first '#' is parsed. When the file contains a '#', the NUL
        // padding lies after it and is dropped.
        String infoSection= st.nextToken() ;
        /*
         * Extracting personal info desc
         */
        st = new StringTokenizer(infoSection,"|");
        // The '|' fields are, in order: the '@'-separated bio values, the user ID and the
        // password. StringTokenizer skips empty fields, so an empty one shifts every later field
        // forward.
        String s1 = st.nextToken();
        System.out.println("s1 ="+s1);
        StringTokenizer valueSt = new StringTokenizer(s1,"@");
        while(valueSt.hasMoreTokens())
        {
            valueSt.nextToken(); 
            stringSize++;    
        }
        System.out.println("StringSize = "+stringSize);
        // Indices up to 6 are read below, so fewer than seven values throws
        // ArrayIndexOutOfBoundsException.
        String[] value = new String[stringSize];        
        
        /* 
         * Extracting bio-data details
         */
        valueSt = new StringTokenizer(s1,"@");        
        for(int i=0; i<stringSize; i++)
        {
             value[i] = valueSt.nextToken();    
             System.out.println("value["+i+"]: "+value[i]);        
        }
        
        
         /*
         * Extracting UID_PWD
         */
        System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
        System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");

    
        // The next two '|' tokens after the bio field. If either is missing, nextToken throws
        // NoSuchElementException, which nothing here catches.
        String UID= st.nextToken();        
        String PWD= st.nextToken();
        System.out.println("\nUID = "+UID);
        System.out.println("\nPWD = ****");
        user.setUserID(UID);
        user.setPassword(PWD);
        
        
        /*
         * Fill the user from the bio-data values
         */
        if (value[1].equals("male"))
            user.setGender(0);
        else
            user.setGender(1);
            
        
        // In the gender test above, only the exact, case-sensitive text "male" gives 0; any other
        // text gives 1. Dates are month/day/year, and the month is lowered by one because
        // GregorianCalendar months start at zero. Example: "3/15/1990" gives month 2, day 15, year
        // 1990, which is 15 March 1990.
        StringTokenizer mrrn_st = new StringTokenizer(value[2],"/");
        
        int _month=Integer.parseInt(mrrn_st.nextToken())-1;
        int _date=Integer.parseInt(mrrn_st.nextToken());
        int _year=Integer.parseInt(mrrn_st.nextToken());
           
        GregorianCalendar DOB=new GregorianCalendar(_year,_month,_date);
        user.setDOB(DOB);
        
        // Same month/day/year format, stored as the last update date.
        mrrn_st = new StringTokenizer(value[3],"/");
        _month=Integer.parseInt(mrrn_st.nextToken())-1;
        _date=Integer.parseInt(mrrn_st.nextToken());
        _year=Integer.parseInt(mrrn_st.nextToken());
           
        GregorianCalendar lastUpdate=new GregorianCalendar(_year,_month,_date);
        user.setLastUpdateDate(lastUpdate);
        // Weight must be a whole number and height a decimal. Integer.parseInt and
        // Float.parseFloat otherwise throw NumberFormatException, and nothing here catches it.
        int weight=Integer.parseInt(value[4]);
        user.setWeight(weight);
        float height=Float.parseFloat(value[5]);
        user.setHeight(height);
        
        // value[6] must still hold three '/'-separated integers: although the numbers are
        // discarded, a missing or non-numeric part throws.
        mrrn_st = new StringTokenizer(value[6],"/");
        System.out.println("@#@#@#@-----------------------");
        // three numeric fields, parsed but not stored
        Integer.parseInt(mrrn_st.nextToken());
        Integer.parseInt(mrrn_st.nextToken());
        Integer.parseInt(mrrn_st.nextToken());
        
      
        /*
         * Check if the incoming user is the old user of the desktop.
         * if not, this user is a newly added pocketPC user.
         */
        // The desktop has one user, its current user. The first loop below checks it, so isNewUser
        // is cleared when the user IDs match; the second saves the PocketPC user in its place.
        int desktopNumOfUsers=1;
        
        isNewUser=true; // set anew for each sync
        for(int i=0; i<1; i++)
        {
            // Reads CurrentUser on each sync. The ID comparison uses equals, so case and
            // whitespace must match exactly.
            UserInfo DeskTopUser=UserInfoControl.CurrentUser;
            if(DeskTopUser.getUserID().equals(user.getUserID()))
            { 
                 System.out.println("PocketPC user is old user---------------------------?????????");
                 isNewUser=false;
            }            
        }
        
        
        // A new user is only reported on the console; nothing is stored or saved on this path.
        if (isNewUser)
        {    // new user for this desktop
            System.out.println("adding new user .....................................");
        }
        else 
        {      // update the old user's info
             
             System.out.println("modifying old user .........................................");
            
             
             for(int i=0; i<desktopNumOfUsers; i++)
            {
                 // The parsed user replaces the current user outright, so fields the profile does
                 // not set are not carried over from the old user.
                 UserInfoControl.CurrentUser = user;
                 System.out.println(UserInfoControl.CurrentUser.toString());
                 //synch PatientInfo files
                 try 
                 {
                     // Any failure while saving is swallowed, so the record sync and the finished
                     // message follow even when saving failed.
                     UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
                 }
                 catch(Exception ex) {}              
                 
             }
             
            System.out.println("Synchronizing mrecords ......");
            // Uses the same directory that profile.txt was read from.
            WinCEUtil.synchMRecord(PocketPCUserDir);
            
              
            
            // to indicate the pocketPC user is a licensed user
            int licenceUser=AppInfoControl.CurrentAppInfo.getIsLicensed();
            // The licence flag is only read and printed; it does not change the outcome of the
            // sync.
            System.out.println("licenceUser = "+licenceUser);
            
            Warning w = new Warning();
            w.setLabel_info("Synchronization finished");
            w.setVisible(true);
            
            }

    }
    
    /**
     * Reports whether the last Choose Directory dialog returned text; false before any choice and
     * after Cancel.
     */
    public boolean getIsWinCEConfigured()
    {
        return(isWinCEConfigured);
    }
    class ContainerHandler extends java.awt.event.ContainerAdapter
   {
      /**
       * Forwards an event to the handler only when its source is this panel.
       */
      public void componentAdded(java.awt.event.ContainerEvent event)
      {
         Object object = event.getSource();
         if (object == InfoHelpWinCE.this)
            InfoHelpWinCE_componentAdded(event);
      }
   }

   /**
    * Empty hook, reached when a component is added to this panel after construction.
    */
   void InfoHelpWinCE_componentAdded(java.awt.event.ContainerEvent event)
   {
   }

   

}
