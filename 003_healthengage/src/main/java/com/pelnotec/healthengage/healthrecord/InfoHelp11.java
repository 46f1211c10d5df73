/*
 * A Swing wizard step that collects a user name, password and optional e-mail, and a choice
 * between two storage options. init() copies the session user's values into the fields, and the
 * constructor lays out every widget at fixed coordinates. One SymAction listener routes button and
 * radio clicks to the handler methods. Next validates the input and writes it into the shared
 * SessionStore user, where a new user gets a data folder and seeded lists, and an existing user's
 * folder is renamed when the ID changes. Navigation then goes through the PanelEvent callback.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.AppInfoControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.healthrecord.beans.CommonListBean;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Reads and writes the static session state held in SessionStore and UserInfoControl, so its
 * effects reach past this panel. Call init() each time the panel is shown so the fields match the
 * current user rather than the constructor defaults.
 */
public class InfoHelp11 extends JPanel {

    /**
     * Overwrites every input field from SessionStore.CurrentUser. The user name and password are
     * filled together only when both are non-null, so a user with an ID but no password shows two
     * empty fields. The e-mail is handled on its own.
     */
    public void init() {
        String UserID = SessionStore.CurrentUser.getUserID();
        String Password = SessionStore.CurrentUser.getPassword();
        String Email = SessionStore.CurrentUser.getEmail();
        if (UserID != null && Password != null) {
            JTextField1.setText(UserID);
            JPasswordField1.setText(Password);
        } else {
            JTextField1.setText("");
            JPasswordField1.setText("");
        }
        if (Email != null) {
            JTextField2.setText(Email);
        } else {
            JTextField2.setText("");
        }

        // Any non-zero licence flag enables the first option, for example 2 enables it as well as
        // 1. The two setSelected calls that follow always leave exactly one button selected,
        // whatever the stored flag is.
        JRadioButton1.setEnabled(AppInfoControl.CurrentAppInfo.getIsLicensed()!=0);
        JRadioButton1
                .setSelected(SessionStore.CurrentUser.getRegisteredOnline());
        JRadioButton2.setSelected(!SessionStore.CurrentUser.getRegisteredOnline());
    }

    /**
     * Back button, which JButton1_actionPerformed turns into pe.Back.
     */
    JButton JButton1 = new JButton();

    /**
     * Next button, which runs the validation and save in JButton2_actionPerformed.
     */
    JButton JButton2 = new JButton();

    TitledBorder titledBorder2 = new TitledBorder();

    TitledBorder titledBorder3 = new TitledBorder();

    /**
     * The two storage-option buttons are not in a ButtonGroup, so the radio handlers keep only one
     * of them selected.
     */
    JRadioButton JRadioButton1 = new JRadioButton();

    JRadioButton JRadioButton2 = new JRadioButton();

    /**
     * User name input, placed beside the "User Name:" label. Its text is trimmed before it is
     * checked and stored.
     */
    JTextField JTextField1 = new JTextField();

    /**
     * Password input, read back through getText() as a String and trimmed like the user name.
     */
    JPasswordField JPasswordField1 = new JPasswordField();

    /**
     * Optional e-mail input. It is checked only for '@' and '.' when it is not blank.
     */
    JTextField JTextField2 = new JTextField();

    JLabel JLabel4 = new JLabel();

    /**
     * JLabel14 and JLabel6 are opaque gray labels one pixel high, so they draw as horizontal rules
     * under the two headings. Their "jlabel" text never shows.
     */
    JLabel JLabel14 = new JLabel();

    JLabel JLabel1 = new JLabel();

    JLabel JLabel2 = new JLabel();

    JLabel JLabel3 = new JLabel();

    JLabel JLabel5 = new JLabel();

    JLabel JLabel6 = new JLabel();

    /**
     * JTextArea1 and JTextArea2 are read-only, word-wrapped descriptions placed to the right of
     * the matching radio button.
     */
    JTextArea JTextArea1 = new JTextArea();

    JTextArea JTextArea2 = new JTextArea();

    /**
     * Builds the fixed layout. With setLayout(null) every component needs its own setBounds, or it
     * is not drawn. The defaults set here have the first option disabled and the second selected,
     * and init() overrides them later.
     */
    public InfoHelp11() {
        setLayout(null);
        setBackground(new java.awt.Color(224, 233, 244));
        setSize(700, 370);
        JButton1.setText("Back");
        JButton1.setActionCommand("Back");
        add(JButton1);
        JButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton1.setBounds(18, 338, 60, 20);
        JButton2.setText("Next");
        JButton2.setActionCommand("Next");
        add(JButton2);
        JButton2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton2.setBounds(622, 338, 60, 20);
        titledBorder2.setTitleFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        titledBorder2.setTitle(" Please create your user account ");
        titledBorder2.setTitleColor(Color.black);
        titledBorder3.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        titledBorder3.setTitle(" Please select your data storage options ");
        titledBorder3.setTitleColor(Color.black);
        JRadioButton1.setVerticalAlignment(SwingConstants.TOP);
        JRadioButton1.setText("Local and Remote");
        JRadioButton1.setActionCommand("Local and Remote");
        // Disabled until init() checks the licence flag.
        JRadioButton1.setEnabled(false);
        add(JRadioButton1);
        JRadioButton1.setBackground(new java.awt.Color(224, 234, 244));
        JRadioButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JRadioButton1.setBounds(48, 210, 128, 20);
        JRadioButton2.setVerticalAlignment(SwingConstants.TOP);
        JRadioButton2.setText("Local Only");
        JRadioButton2.setActionCommand("Local Only");
        // Default selection for a panel that has not been through init().
        JRadioButton2.setSelected(true);
        add(JRadioButton2);
        JRadioButton2.setBackground(new java.awt.Color(224, 234, 244));
        JRadioButton2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JRadioButton2.setBounds(48, 276, 118, 23);
        JTextField1.setSelectionColor(new java.awt.Color(204, 204, 255));
        JTextField1.setSelectedTextColor(Color.black);
        JTextField1.setCaretColor(Color.black);
        JTextField1.setDisabledTextColor(new java.awt.Color(153, 153, 153));
        add(JTextField1);
        JTextField1.setBackground(Color.white);
        JTextField1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField1.setBounds(314, 66, 150, 20);
        JPasswordField1.setSelectionColor(new java.awt.Color(204, 204, 255));
        JPasswordField1.setSelectedTextColor(Color.black);
        JPasswordField1.setCaretColor(Color.black);
        JPasswordField1.setDisabledTextColor(new java.awt.Color(153, 153, 153));
        add(JPasswordField1);
        JPasswordField1.setBackground(Color.white);
        JPasswordField1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JPasswordField1.setBounds(314, 96, 150, 20);
        add(JTextField2);
        JTextField2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField2.setBounds(314, 126, 150, 20);
        JLabel4.setText("Create your user account:");
        add(JLabel4);
        JLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel4.setBounds(25, 20, 216, 20);
        JLabel14.setText("jlabel");
        JLabel14.setOpaque(true);
        add(JLabel14);
        JLabel14.setBackground(Color.gray);
        JLabel14.setForeground(Color.gray);
        JLabel14.setBounds(25, 48, 650, 1);
        JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel1.setText("User Name:");
        add(JLabel1);
        JLabel1.setBackground(new java.awt.Color(204, 204, 204));
        JLabel1.setForeground(Color.black);
        JLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel1.setBounds(200, 66, 102, 20);
        JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel2.setText("Password:");
        add(JLabel2);
        JLabel2.setBackground(new java.awt.Color(204, 204, 204));
        JLabel2.setForeground(Color.black);
        JLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel2.setBounds(200, 96, 102, 20);
        JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel3.setText("Email:");
        add(JLabel3);
        JLabel3.setForeground(Color.black);
        JLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel3.setBounds(200, 126, 103, 20);
        JLabel5.setText("Select data storage options:");
        add(JLabel5);
        JLabel5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel5.setBounds(25, 162, 275, 20);
        JLabel6.setText("jlabel");
        JLabel6.setOpaque(true);
        add(JLabel6);
        JLabel6.setBackground(Color.gray);
        JLabel6.setForeground(Color.gray);
        JLabel6.setBounds(25, 190, 650, 1);
        JTextArea1
                .setText("The data will be stored on your computer and on a secure server, so that no matter where you are, you always have access to your data. Please make sure you are connected to the Internet before clicking Next!");
        JTextArea1.setSelectionColor(new java.awt.Color(204, 204, 255));
        JTextArea1.setSelectedTextColor(Color.black);
        JTextArea1.setLineWrap(true);
        JTextArea1.setWrapStyleWord(true);
        JTextArea1.setCaretColor(Color.black);
        JTextArea1.setDisabledTextColor(new java.awt.Color(153, 153, 153));
        JTextArea1.setEditable(false);
        add(JTextArea1);
        JTextArea1.setBackground(new java.awt.Color(224, 234, 244));
        JTextArea1.setForeground(Color.black);
        JTextArea1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        JTextArea1.setBounds(192, 210, 461, 47);
        JTextArea2
                .setText("The data will only be stored on your computer. It will only be accessible from your computer.");
        JTextArea2.setSelectionColor(new java.awt.Color(204, 204, 255));
        JTextArea2.setSelectedTextColor(Color.black);
        JTextArea2.setLineWrap(true);
        JTextArea2.setWrapStyleWord(true);
        JTextArea2.setCaretColor(Color.black);
        JTextArea2.setDisabledTextColor(new java.awt.Color(153, 153, 153));
        JTextArea2.setEditable(false);
        add(JTextArea2);
        JTextArea2.setBackground(new java.awt.Color(224, 234, 244));
        JTextArea2.setForeground(Color.black);
        JTextArea2.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        JTextArea2.setBounds(192, 276, 461, 39);
        // One listener instance serves all four controls. It tells them apart by event source, not
        // by action command.
        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);
        JButton2.addActionListener(lSymAction);
        JRadioButton1.addActionListener(lSymAction);
        JRadioButton2.addActionListener(lSymAction);

        // Fixes the panel at y=80 inside its parent, 700x370 pixels, matching the setSize call
        // above.
        this.setBounds(0, 80, 700, 370);
        String osName = System.getProperty("os.name");
        Color c = new java.awt.Color(224, 234, 244);
        if (osName.startsWith("Mac")) {
        }
    }

    /**
     * Navigation callback for Back and Next. It is assigned only by the PanelEvent constructor, so
     * a panel built with the no-arg constructor has no target for either button.
     */
    private PanelEvent pe;

    /**
     * Runs the full layout first through this(), then stores the callback.
     */
    public InfoHelp11(PanelEvent evt) {
        this();
        pe = evt;
    }

    /**
     * Routes each event by comparing its source to the four fields by reference. An event from any
     * other source is ignored.
     */
    class SymAction implements java.awt.event.ActionListener {

        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == JButton1)
                JButton1_actionPerformed(event);
            else if (object == JButton2) {
                JButton2_actionPerformed(event);
            } else if (object == JRadioButton1) {
                JRadioButton1_actionPerformed(event);
            } else if (object == JRadioButton2)
                JRadioButton2_actionPerformed(event);
        }
    }

    /**
     * Hands control back to the owner with no extra data and saves nothing.
     */
    void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
        pe.Back(this, null);
    }

    /**
     * Checks run in a fixed order, and each failure shows one Warning and returns before any
     * session state is touched: required ID and password, e-mail shape, then no spaces in the ID
     * or password, then ID uniqueness. Only after all checks pass are the session user, the data
     * folder and the name list updated, and then pe.Proceed is called.
     */
    void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
        Warning W = new Warning();
        String UserID = JTextField1.getText();
        String Password = JPasswordField1.getText();
        // A value of only spaces counts as empty, so "   " is rejected here just like "".
        if (UserID == null || Password == null || UserID.trim().equals("")
                || Password.trim().equals("")) {
            W.setLabel("Both UserID and Password are required!");
            W.setVisible(true);
            return;
        }
        // The stored values are trimmed, so " bob " becomes "bob". The space checks below
        // therefore catch only inner spaces, as in "bo b".
        UserID = UserID.trim();
        Password = Password.trim();
        String Email = JTextField2.getText();
        int t01, t02;
        if (Email != null && !Email.trim().equals("")) {
            t01 = Email.indexOf("@");
            t02 = Email.indexOf(".");
            if (t01 < 0 || t02 < 0) {
                W.setLabel("Invalid E-mail Address!");
                W.setVisible(true);
                return;
            }
        }
        int t = UserID.indexOf(" ");
        if (t >= 0) {
            W.setLabel("UserID can not have empty space!");
            W.setVisible(true);
            return;
        }
        t = Password.indexOf(" ");
        if (t >= 0) {
            W.setLabel("Password can not have empty space!");
            W.setVisible(true);
            return;
        }
        // A new ID must differ from every known name, ignoring case, so "Bob" collides with an
        // existing "bob".
        if(SessionStore.IsNewUser) {
            int size = SessionStore.AllUserNameList.size();
            for (int i = 0; i < size; i++) {
                String S = (String) SessionStore.AllUserNameList.elementAt(i);
                if (UserID.equalsIgnoreCase(S)) {
                    W.setVisible(true);
                    W.setLabel("The User ID '" + S + "' is already taken.\nPlease try another one.");
                    return;
                }
            }
            // Marks the record 'N' on the new-user path. The edit path marks it 'U' instead.
            SessionStore.CurrentUser.setState('N');
        } else {
            //renames the user dir when the user ID changes
            if(!UserID.equalsIgnoreCase(SessionStore.CurrentUser.getUserID())) {
                // Reached only when the ID really changes, ignoring case. Renaming "Bob" to "bob"
                // skips both the check and the folder rename.
                int size = SessionStore.AllUserNameList.size();
                for (int i = 0; i < size; i++) {
                    String S = (String) SessionStore.AllUserNameList.elementAt(i);
                    if (UserID.equalsIgnoreCase(S) && !UserID.equalsIgnoreCase(SessionStore.CurrentUser.getUserID())) {
                        W.setVisible(true);
                        W.setLabel("The User ID '" + S + "' is already taken locally.\nPlease try another one.");
                        return;
                    }
                }
                try{
                    String path = SessionStore.CurrentUserHomeDir;
                    // The new home path is the old one with the last occurrence of the old ID
                    // replaced, e.g. "data/alice" becomes "data/bob".
                    String oldID = SessionStore.CurrentUser.getUserID();
                    int idx = path.lastIndexOf(oldID);
                    if (idx >= 0)
                        path = path.substring(0, idx) + UserID + path.substring(idx + oldID.length());
                    // File.renameTo reports failure by returning false, not by throwing. Turning
                    // false into an IOException sends it through the same catch block as other
                    // errors.
                    File file = new File(SessionStore.CurrentUserHomeDir);
                    if (!file.renameTo(new File(path)))
                        throw new IOException("renameTo failed");
                    // The home dir and the user ID are updated only after renameTo has
                    // succeeded, so the session keeps pointing at the folder's new name.
                    SessionStore.CurrentUserHomeDir = path;
                    SessionStore.CurrentUser.setUserID(UserID);
                } catch (Exception ex) {
                    System.out.println("Couldn't rename the user's dir");
                    ex.printStackTrace();
                    // This message shows the old ID, because setUserID(UserID) above runs only
                    // after a successful rename.
                    W.setLabel("Can't rename user from "+SessionStore.CurrentUser.getUserID() + " to " + UserID);
                    W.setVisible(true);
                    return;
                }
            }

            // Any successful edit ends here, whether or not the ID changed.
            SessionStore.CurrentUser.setState('U');
        }
        // Sets the ID on both paths. For a new user, or an existing user whose ID is unchanged,
        // this is where the trimmed ID is stored.
        SessionStore.CurrentUser.setUserID(UserID);
        SessionStore.CurrentUser.setPassword(Password);
        SessionStore.CurrentUser.setEmail(Email);
        // Every save stamps the update date. Only new users also get a creation date.
        SessionStore.CurrentUser.setLastUpdateDate(new GregorianCalendar());
        if(SessionStore.IsNewUser)
            SessionStore.CurrentUser.setCreateDate(new GregorianCalendar());
        // Only a flag of exactly 1 marks the user licensed. A flag of 2 enables the online option
        // in init() but does not set it here.
        if (AppInfoControl.CurrentAppInfo.getIsLicensed() == 1) {
            SessionStore.CurrentUser.setLicensed(true);
        }

        if(SessionStore.IsNewUser) {

            // From here on UserInfoControl.CurrentUser and SessionStore.CurrentUser point to the
            // same object, so the registered-online flag set below lands on the session user too.
            UserInfoControl.CurrentUser = SessionStore.CurrentUser;

            //create new users directory

            try {
                // The folder path is relative to the working directory. An existing folder with
                // that name is reused rather than treated as an error.
                File NewUserDir = new File("data/" + UserID);
                if (!NewUserDir.exists() && !NewUserDir.mkdirs())
                    throw new IOException("mkdirs failed");
            } catch (Exception e) {
                W = new Warning();
                W.setLabel("Fail to create data folder for new user.");
                W.setVisible(true);
                return;
            }
            // The home dir and the name list are updated only after the folder exists, so a failed
            // mkdirs leaves both unchanged.
            SessionStore.CurrentUserHomeDir = "data/"+UserID;
            SessionStore.AllUserNameList.addElement(UserID);

            // Always true here, since the enclosing block already requires IsNewUser. It seeds the
            // new user with fresh default lists that replace any lists left from an earlier user:
            // 16 immunization entries and 68 condition entries, each a CommonListBean built from
            // one label.
            if(SessionStore.IsNewUser) {
                    //Vaccine Data
                    SessionStore.immunizationsListList = new ArrayList<CommonListBean>();
                    SessionStore.immunizationsListList.add( new CommonListBean("DPT (diphtheria, pertussis, tetanus)")) ;
                    SessionStore.immunizationsListList.add( new CommonListBean("MMR (mumps, measles, rubella)")) ;
                    SessionStore.immunizationsListList.add( new CommonListBean("Hib (haemophilus b conjugate)")) ;
                    SessionStore.immunizationsListList.add( new CommonListBean("Polio")) ;
                    SessionStore.immunizationsListList.add( new CommonListBean("Varicella")) ;
                    SessionStore.immunizationsListList.add( new CommonListBean("Tetanus booster")) ;
                    SessionStore.immunizationsListList.add( new CommonListBean("Yellow fever")) ;
                    SessionStore.immunizationsListList.add( new CommonListBean("LymeRix")) ;
                    SessionStore.immunizationsListList.add( new CommonListBean("Measles booster")) ;
                    SessionStore.immunizationsListList.add( new CommonListBean("Hepatitis A")) ;
                    SessionStore.immunizationsListList.add( new CommonListBean("Hepatitis B")) ;
                    SessionStore.immunizationsListList.add( new CommonListBean("Pneumovax")) ;
                    SessionStore.immunizationsListList.add( new CommonListBean("Flu")) ;
                    SessionStore.immunizationsListList.add( new CommonListBean("Typhoid")) ;
                    SessionStore.immunizationsListList.add( new CommonListBean("Cholera")) ;
                    SessionStore.immunizationsListList.add( new CommonListBean("TB (tuberculosis)")  ) ;

                    SessionStore.conditionsList = new ArrayList<CommonListBean>();
                    SessionStore.conditionsList.add( new CommonListBean("AIDS/Positive HIV")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Alcoholism")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Allergies")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Alzheimer's")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Anemia")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Angina")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Arthritis")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Asthma")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Astigmatism")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Back pain")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Bipolar disorder")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Bleeding Disorder")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Blood pressure")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Bone spur")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Breast cancer")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Cancer or Tumor")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Cataracts")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Chlamydia")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Chronic bronchitis")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Colitis")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Colorblindness")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Congestive heart failure")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Convulsions or Seizures")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Coronary artery disease")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Diabetes")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Drug Addiction")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Eating Disorder")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Emphysema")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Endometriosis")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Epilepsy, seizure")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Fibromyalgia")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Genital Herpes")) ;
                    SessionStore.conditionsList.add( new CommonListBean("GERD")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Glaucoma")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Gonorrhea")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Heart Disease")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Heart Murmur")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Hepatitis")) ;
                    SessionStore.conditionsList.add( new CommonListBean("High Blood Pressure")) ;
                    SessionStore.conditionsList.add( new CommonListBean("High Cholesterol")) ;
                    SessionStore.conditionsList.add( new CommonListBean("HPV/Genital Warts")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Hypoglycemia")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Impotence")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Incontinence")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Insomnia")  ) ;
                    SessionStore.conditionsList.add( new CommonListBean("Irritable bowel")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Jaundice")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Kidney stones")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Kidney/Bladder Disease")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Lactose intolerance")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Lupus")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Lyme disease")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Memory problems")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Mental Illness")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Migraine Headaches")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Mononucleosis")) ;
                    SessionStore.conditionsList.add( new CommonListBean("OCD")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Osteoporosis")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Parkinson's")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Phobias")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Pneumonia")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Prostate")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Rheumatic Fever")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Seasonal affective disorder")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Stomach/Duodenal Ulcers")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Stroke")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Thyroid Problem")) ;
                    SessionStore.conditionsList.add( new CommonListBean("Tuberculosis")) ;
            }

            // Called only after the folder, home dir, name list and default lists are in place, so
            // the save sees all of them. The edit path never reaches this call.
            loginWindow.saveSessionData();

        }

        // Copies the radio choice onto UserInfoControl.CurrentUser on both paths. For an existing
        // user this is whatever object that field already holds.
        if (JRadioButton1.isSelected())
            UserInfoControl.CurrentUser.setRegisteredOnline(true);
        else
            UserInfoControl.CurrentUser.setRegisteredOnline(false);
        System.out.println(UserInfoControl.CurrentUser.toString());
        // The "NewUser" tag lets the owner tell a new account from an edit. An edit passes null.
        if(SessionStore.IsNewUser)
            pe.Proceed(this, "NewUser");
        else
            pe.Proceed(this, null);
    }

    /**
     * Selecting one option clears the other by hand, since no ButtonGroup links them. A click on
     * an already selected button keeps it selected instead of turning it off.
     */
    void JRadioButton1_actionPerformed(java.awt.event.ActionEvent event) {
        JRadioButton1.setSelected(true);
        JRadioButton2.setSelected(false);
    }

    /**
     * Mirror of the handler above for the local-only option.
     */
    void JRadioButton2_actionPerformed(java.awt.event.ActionEvent event) {
        JRadioButton1.setSelected(false);
        JRadioButton2.setSelected(true);
    }

}
