/*
 * Swing panel that zips the current user's home-directory files whose names end in "fl" into a
 * chosen backup file, and extracts such a zip back into that directory. The last backup directory
 * is read from app.properties at startup and written back there after each backup attempt. All
 * button clicks go through one SymAction listener, which dispatches to back, the two chooser
 * methods, backupData and restoreData. Back is reported to the PanelEvent through Back. A
 * successful backup or restore is reported through Proceed, and a restore first reloads user info
 * and session data.
 */
package com.pelnotec.healthengage.backup;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.loginWindow;
import com.pelnotec.healthengage.depression.mainWindow;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class BackupPanel extends JPanel
{
  
  /**
   * Read-buffer length used when copying each home-directory file into the zip during backup.
   */
  private static final int BUFFER_SIZE = 18024;	
  /**
   * Used both as the extraction read size and as the BufferedOutputStream size during restore.
   */
  private static final int BUFFER_WRITE_SIZE=2048;

  /**
   * Holds the path last picked by either chooser. Both choosers overwrite it, and it is only used
   * to fill their text fields; init and backupData declare a local of the same name that shadows
   * it.
   */
  private String file = "";

    private JLabel lblSelectedFile = new JLabel();
    private JTextField txtSelectedFile = new JTextField();
    private JTextField txtSelectedDir = new JTextField();
    private JLabel lblSelectedDir = new JLabel();
    private JButton btnBackup = new JButton();

 
    JButton btnChooseBackupDir = new JButton();
    JButton btnChooseFile2 = new JButton();
    JButton btnChooseFile3 = new JButton();
    private JButton btnChooseRestoreFile = new JButton();
    private JTextArea jTextArea1 = new JTextArea();
    private JLabel lblRestoreFromFile = new JLabel();
    private JTextField txtRestoreFile = new JTextField();
    private JButton btnRestore = new JButton();
    private JLabel jLabel1 = new JLabel();

    /**
     * Set only by the PanelEvent constructor. back, a successful backupData and restoreData all
     * call into it, so the panel must be built through that constructor.
     */
    private PanelEvent pe;

    /**
     * If app.properties exists in the working directory, the backup-directory field is filled from
     * its backupDirectory key. Otherwise an empty properties file is created, so that backupData's
     * later save, which only happens when the file exists, has something to update. Any exception
     * is printed and ignored.
     */
    public void init()
    {
        try {
        	 File       file       = new File("app.properties");
        	 Properties properties = new Properties();
       		if (file.exists()) {
       	     properties.load(new FileInputStream(file));
       	     txtSelectedDir.setText(properties.getProperty("backupDirectory"));
       	     }
       		else {
       				properties.store(new FileOutputStream(file), "");
       	
       			  }

        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    public BackupPanel()
    {
      // jbInit must run first so the components exist and are laid out before init writes the
      // stored directory into txtSelectedDir.
      jbInit();
      init();
    }

    private void jbInit()
    {
        // With a null layout, every component appears only at the absolute bounds set below. Where
        // a component is configured twice, the later call wins.
        setLayout( null );
        setBackground( new Color(224, 233, 244) );
        setSize(700, 370);
        // JLabel3 and the other capitalised fields are declared further down. Field initializers
        // run before the constructor body, so they are already non-null here.
        JLabel3.setOpaque(true);
        add( jLabel1, null );
        add( btnRestore, null );
        add( txtRestoreFile, null );
        add( lblRestoreFromFile, null );
        add( jTextArea1, null );
        add( btnChooseRestoreFile, null );
        add( lblSelectedDir, null );
        add( txtSelectedDir, null );
        add( btnBackup, null );
        add( txtSelectedFile, null );
        add( lblSelectedFile, null );
          add(JLabel6, null);
        add( JLabel3 );
        add( JLabel14 );

        // A 1-pixel-high opaque grey label serves as a horizontal rule. This one sits at y=326
        // above the Back button, JLabel14 at y=200 divides the backup and restore sections, and
        // JLabel5 at y=30 underlines the title.
        JLabel3.setBackground(Color.gray);
        JLabel3.setForeground(Color.gray);
        JLabel3.setBounds(15,326,670,1);

        JLabel14.setOpaque(true);
        JLabel14.setBackground(Color.gray);
        JLabel14.setForeground(Color.gray);
        JLabel14.setBounds( new Rectangle( 15, 200, 670, 1 ) );


        btnBack.setText("Back");
        add( btnBack );
        add( btnChooseDir);
        btnBack.setFont(new Font("SansSerif", Font.BOLD, 11));
        btnBack.setBounds( new Rectangle( 20, 340, 75, 20 ) );


        btnBackup.setFont(new Font("SansSerif", Font.BOLD, 11));
        btnChooseDir.setText("Select Backup Directory");
        // SymAction dispatches on the source object, so this action command is never consulted.
        btnChooseDir.setActionCommand("Palm Dir");
        btnChooseDir.setFont(new Font("SansSerif", Font.BOLD, 11));
	btnChooseDir.setBounds( new Rectangle( 15, 47, 195, 20 ) );
        // Overrides the previous line, so the final width is 200 rather than 195.
        btnChooseDir.setBounds( 15, 47, 200, 20 );

        JLabel4.setText("Backup Data");
        add( JLabel4 );
        JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel4.setBounds( 15, 10, 400, 18 );


        JLabel5.setOpaque(true);
        add(JLabel5);
        add(JTextArea4);

        JLabel5.setBackground(Color.gray);
        JLabel5.setForeground(Color.gray);
        JLabel5.setBounds(15,30,670,1);
        JTextArea4.setText("Select file in which you want to backup all your data");


        // The non-editable, word-wrapped text area with the panel's background colour acts as a
        // multi-line instruction label.
        JTextArea4.setLineWrap(true);
        JTextArea4.setWrapStyleWord(true);
     
        JTextArea4.setDisabledTextColor(new java.awt.Color(153, 153, 153));
       
        JTextArea4.setEditable(false);

  
        JTextArea4.setBackground(new java.awt.Color(224, 234, 244));
        JTextArea4.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        btnBackup.setText("Backup");
        btnBackup.setBounds(new Rectangle(590, 145, 90, 20));
        lblSelectedFile.setBounds(new Rectangle(25, 130, 100, 20));
        lblSelectedFile.setText("Backup filename:");
        lblSelectedFile.setHorizontalAlignment(SwingConstants.LEFT);
        lblSelectedFile.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        txtSelectedFile.setBounds(new Rectangle(130, 130, 235, 20));
     
        txtSelectedFile.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JTextArea4.setBounds(new Rectangle(235, 45, 450, 40));


        jLabel1.setText("Restore Data");
        jLabel1.setBounds(new Rectangle(15, 175, 220, 20));
        jLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        btnChooseRestoreFile.setText("Select Backup Data File");
        btnChooseRestoreFile.setBounds(new Rectangle(15, 220, 195, 20));
        btnChooseRestoreFile.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        jTextArea1.setText("Select backup data file from which you want to restore your data.");
        jTextArea1.setBounds(new Rectangle(235, 220, 450, 40));
        
        
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
     
        jTextArea1.setDisabledTextColor(new java.awt.Color(153, 153, 153));
       
        jTextArea1.setEditable(false);

  
        jTextArea1.setBackground(new java.awt.Color(224, 234, 244));
        jTextArea1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));


        lblRestoreFromFile.setText("Restore from file:");
        lblRestoreFromFile.setBounds(new Rectangle(25, 270, 110, 20));
        lblRestoreFromFile.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        txtRestoreFile.setBounds(new Rectangle(135, 270, 550, 20));
        // Read-only, so the restore path can only come from chooseRestoreFile.
        txtRestoreFile.setEditable(false);
        txtRestoreFile.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        btnRestore.setText("Restore");
        btnRestore.setBounds(new Rectangle(590, 300, 90, 20));
        btnRestore.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        txtSelectedDir.setBounds(new Rectangle(130, 105, 555, 20));
        txtSelectedDir.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        // Read-only, so the directory comes only from app.properties or chooseBackupDir.
        txtSelectedDir.setEditable(false);
        lblSelectedDir.setBounds(new Rectangle(25, 105, 100, 20));
        lblSelectedDir.setText("Backup directory:");
        lblSelectedDir.setHorizontalAlignment(SwingConstants.LEFT);
        lblSelectedDir.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));

        btnBackup.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        btnBackup.setText("Backup");
        // This later call places the Backup button at y=155, replacing the y=145 set earlier.
        btnBackup.setBounds(new Rectangle(590, 155, 90, 20));
        lblSelectedFile.setBounds(new Rectangle(25, 130, 100, 20));
        lblSelectedFile.setText("Backup filename:");
        lblSelectedFile.setHorizontalAlignment(SwingConstants.LEFT);
        lblSelectedFile.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));



        btnChooseBackupDir.setText("Select Backup Directory");
        btnChooseBackupDir.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));

        // One shared listener handles all five buttons and tells them apart by identity in
        // SymAction.
        SymAction lSymAction = new SymAction();
        btnBack.addActionListener( lSymAction );
        btnChooseDir.addActionListener( lSymAction );
        btnBackup.addActionListener(lSymAction);
        btnChooseRestoreFile.addActionListener(lSymAction);
        btnRestore.addActionListener(lSymAction);

        // These final bounds replace the earlier setSize and put the panel 80 pixels down in its
        // parent.
        this.setBounds(0, 80, 700, 370);

        String osName = System.getProperty("os.name");
        Color FLColor = new java.awt.Color(224, 234, 244);

        if (osName.startsWith("Mac")) {
        btnBack.setBackground(FLColor);
        }

	btnChooseBackupDir.setBounds( 15, 47, 200, 20 );

    }
    /**
     * The only constructor that sets pe. It runs the full no-arg setup first.
     */
    public BackupPanel(PanelEvent evt)
    {
      this();
      pe = evt;
    }

    JLabel JLabel3 = new JLabel();
    JLabel JLabel14 = new JLabel();
    JButton btnBack = new JButton();
    JButton btnChooseDir = new JButton();
    JLabel JLabel4 = new JLabel();
    JLabel JLabel5 = new JLabel();
    JTextArea JTextArea4 = new JTextArea();
    JLabel JLabel6 = new JLabel();

    /**
     * Compares the event source by reference against each button. A source that matches none of
     * them is ignored.
     */
    class SymAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            if( object == btnBack )
                back( event );
            else if( object == btnChooseRestoreFile )
                chooseRestoreFile( event );
            else if( object == btnChooseDir )
                chooseBackupDir( event );
            else if( object == btnBackup )
                backupData();
            else if( object == btnRestore )
                restoreData();
        }
    }

    void back(ActionEvent event)
    {
        pe.Back(BackupPanel.this,null);
    }

    /**
     * The chooser is centred with the panel's size. For example, a 1280x1024 screen and a 700x370
     * panel give the location ((1280-700)/2, (1024-370)/2) = (290, 327). It starts in the working
     * directory. Cancelling returns early and leaves the restore field unchanged.
     */
    void chooseRestoreFile(ActionEvent event)
    {
        Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();

        JFileChooser fc = new JFileChooser();
        fc.setLocation((screenDim.width - getSize().width) / 2, (screenDim.height - getSize().height) / 2);
        fc.setCurrentDirectory(new File("."));
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

        int returnVal = fc.showOpenDialog(mainWindow.mainFrame);
        if (returnVal != JFileChooser.APPROVE_OPTION)
            return;
        fc.setVisible(true);
        File fChoosen = fc.getSelectedFile();
        file = ( fChoosen.toString() );
        txtRestoreFile.setText( file );
    }

    /**
     * Same centring and start directory as chooseRestoreFile, but only directories can be picked.
     * The result lands in txtSelectedDir, which backupData later writes to app.properties.
     */
    void chooseBackupDir(ActionEvent event)
    {
        Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();

        JFileChooser fc = new JFileChooser();
        fc.setLocation((screenDim.width - getSize().width) / 2, (screenDim.height - getSize().height) / 2);
        fc.setCurrentDirectory(new File("."));
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        int returnVal = fc.showOpenDialog(mainWindow.mainFrame);
        if (returnVal != JFileChooser.APPROVE_OPTION)
            return;
        fc.setVisible(true);
        File fChoosen = fc.getSelectedFile();
        file = ( fChoosen.toString() );
        txtSelectedDir.setText( file );
    }


    /**
     * An empty filename stops the backup before anything is touched. Only the filename is checked,
     * so an empty directory yields a path like "/name".
     */
    private void backupData() {
        if(txtSelectedFile.getText().equals("")) {
           JOptionPane.showMessageDialog(this,"Please enter backup data file name first.","Warning",JOptionPane.WARNING_MESSAGE);
           return;
        }
        // The path is built by plain concatenation with "/". For example, directory "C:\bk" and
        // name "data.zip" give "C:\bk/data.zip".
        File backupFile = new File(txtSelectedDir.getText().trim()+"/"+txtSelectedFile.getText().trim());
        try {
           if(backupFile.exists()) {
             int result=JOptionPane.showConfirmDialog(this,
		"The file is already exists. Do you want to overwrite it?","Warning",JOptionPane.YES_NO_CANCEL_OPTION );
              // OK_OPTION and YES_OPTION share the same value, so only Yes continues. No, Cancel
              // or closing the dialog abandons the backup, and the existing file is deleted only
              // after that choice.
              if(result!=JOptionPane.OK_OPTION)
                return;
              backupFile.delete();
           }


	   // The directory is saved only when app.properties already exists. Failures here are printed
	   // and do not stop the backup.
	   try {
        	 File       file       = new File("app.properties");
        	 Properties properties = new Properties();
       	
       		if (file.exists()) {
       	     		 properties.load(new FileInputStream(file));
			properties.setProperty("backupDirectory",txtSelectedDir.getText().trim());
       	     			properties.store(new FileOutputStream(file), "Application Properties");
       	
       			  }
       		

           }
	   catch(Exception e) {
        	e.printStackTrace();
           }
	 
           backupFile.createNewFile();
           // BEST_SPEED trades compression ratio for faster zipping.
           ZipOutputStream out = new ZipOutputStream( new FileOutputStream( backupFile ) );
           out.setLevel( Deflater.BEST_SPEED );
           File userDir=new File(SessionStore.CurrentUserHomeDir);
           // Only top-level files in the home directory are listed, with no recursion. Each entry
           // is stored under its bare file name, which is what lets restoreData place it directly
           // back into the home directory.
           File[] files=userDir.listFiles(new PelnotecFilenameFilter());
           int len;
           byte buffer[] = new byte[BUFFER_SIZE];
           
           for( int i = 0; i < files.length; i++ ) {
              FileInputStream in = new FileInputStream( files[i] );
              out.putNextEntry( new ZipEntry( files[i].getName() ) );
              // read returns the number of bytes filled. The loop ends on -1 at end of file; 0
              // cannot occur with a non-empty buffer.
              while ((len = in.read(buffer)) > 0) { out.write(buffer, 0, len); }
                out.closeEntry();
                in.close();
           }
           out.close();
        } catch( IOException e ) {
            Warning W = new Warning();
            W.setLabel("Error while backup data: "+e.getMessage());
            W.setVisible(true);
            e.printStackTrace();
            return;
        }
        JOptionPane.showMessageDialog(this,"You have successfully backed up your data to\n"+backupFile.getAbsoluteFile());
       	// Passes the panel itself as the second argument. restoreData passes null in that
       	// position.
       	pe.Proceed(this,this);
       	}

   /**
    * Overwrites same-named files in the current user's home directory with the zip's entries. Any
    * entry name is accepted, not just those ending in "fl", provided its canonical parent is the
    * home directory.
    */
   private void restoreData() {
        File restoreFile = new File(txtRestoreFile.getText().trim());
        try {
           if(!restoreFile.exists()) {
              JOptionPane.showMessageDialog(this,
                                            "The file is not exists. Please select backup file to restore data.",
                                            "Warning",JOptionPane.ERROR_MESSAGE);
              return;
           }
           ZipFile zipFile = new ZipFile( restoreFile.getAbsoluteFile(), ZipFile.OPEN_READ );
           // The canonical form is needed because the check below compares canonical paths. A
           // relative or symlinked home path would otherwise never match.
           File homeDir = new File( SessionStore.CurrentUserHomeDir ).getCanonicalFile();
           Enumeration zipFileEntries = zipFile.entries();
           while (zipFileEntries.hasMoreElements()) {
             ZipEntry entry = (ZipEntry) zipFileEntries.nextElement();
             String currentEntry = entry.getName();
            // Logs every entry, including those the parent check below then skips.
            System.out.println("Extracting: " + entry);

           // Worked cases: "a.fl" resolves to home/a.fl and is restored. "sub/a.fl" and "../a.fl"
           // resolve to a different parent and are skipped.
           File destFile = new File( SessionStore.CurrentUserHomeDir , currentEntry);
                   // only restore entries that land directly in the user's home directory
                   if( !homeDir.equals( destFile.getCanonicalFile().getParentFile() ) ) {
                      continue;
                   }
                   if( destFile.exists() ) {
                      // The existing file is removed first, and the FileOutputStream below then
                      // creates it fresh from the entry.
                      destFile.delete();
                   }

            BufferedInputStream is = new BufferedInputStream( zipFile.getInputStream( entry ) );
            byte data[] = new byte[BUFFER_WRITE_SIZE];
            int currentByte;
            FileOutputStream fos = new FileOutputStream( destFile );
            BufferedOutputStream dest = new BufferedOutputStream( fos,BUFFER_WRITE_SIZE );


            while ((currentByte = is.read(data, 0, BUFFER_WRITE_SIZE)) != -1) dest.write(data, 0, currentByte);
           // Flushing before close makes sure the last partial buffer reaches the file.
           dest.flush();
           dest.close();
           is.close();
          }

          // The zip is closed only after every entry is processed. An exception jumps to the
          // handler below, which shows a Warning window and skips the reload and Proceed.
          zipFile.close();

        } catch( IOException e ) {
            Warning W = new Warning();
            W.setLabel("Error while backup data: "+e.getMessage());
            W.setVisible(true);
            e.printStackTrace();
            return;
        }
        JOptionPane.showMessageDialog(this,"You have successfully restored your data from\n"+restoreFile.getAbsoluteFile());
	// Reloads user info from the restored files. A failure is only printed; session data is still
	// reloaded and pe is still notified.
	try {
           UserInfoControl.loadCurrentUserInfo(SessionStore.CurrentUserHomeDir);
        } catch (Exception e) {
           e.printStackTrace();
        }
        loginWindow.loadSessionData();
        pe.Proceed(this,null);
    }


    /**
     * Accepts any name whose last two characters are "fl", such as "a.fl" or "selfl", not only a
     * ".fl" extension.
     */
    private class PelnotecFilenameFilter implements FilenameFilter {
              public boolean accept(File dir, String name){
                
                if(name.endsWith("fl")) return true;
                return false;
              }
    }



}
