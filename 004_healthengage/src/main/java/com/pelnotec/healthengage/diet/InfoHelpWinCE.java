/*
 * Builds a Swing panel that guides a user through linking a PocketPC data directory and then
 * importing the profile stored there into the desktop application. The Choose button asks for the
 * directory in an input dialog and keeps the answer in a field. The same answer sets the
 * configured flag and enables or disables the sync button. Sync reads profile.txt from that
 * directory and parses its delimited fields into a new UserInfo. When that user's ID matches
 * UserInfoControl.CurrentUser, sync replaces and saves the current user, then passes the same
 * directory to WinCEUtil.synchMRecord, so the directory must be chosen before syncing. Inner
 * listener classes route button and container events by source to the handler methods.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.AppInfoControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.EmptyBorder;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import org.apache.log4j.Logger;

public class InfoHelpWinCE extends JPanel
{
	/**
	 * Shared by all instances; the sync method logs each parsed profile field through it, and
	 * shows the password only as a mask.
	 */
	private static Logger logger = Logger.getLogger(InfoHelpWinCE.class);
	private PanelEvent pe;
	/**
	 * Holds the directory typed into the dialog. It is null before the Choose button is first used
	 * and again after the dialog is cancelled, and the sync builds the profile path from it.
	 */
	private String PocketPCUserDir;
    /**
     * Public, and reset to true at each ID comparison; after a sync it is false only when the
     * profile's user ID equalled the current desktop user's.
     */
    public boolean isNewUser;
    /**
     * Public count of '@'-separated fields in the profile's first section, reset to zero on each
     * sync and used to size the values array.
     */
    public int stringSize;
    private UserInfo user;
    /**
     * False until the directory dialog has been answered; then true when the dialog returned text
     * and false when it was cancelled.
     */
    private boolean isWinCEConfigured;

	public void init()
	{
	}

	JPanel JPanel1 = new JPanel();
	JTextArea JTextArea1 = new JTextArea();
	JTextArea JTextArea2 = new JTextArea();
	JRadioButton JRadioButton1 = new JRadioButton();
	JRadioButton JRadioButton2 = new JRadioButton();
	JTextArea JTextArea4 = new JTextArea();
	JLabel JLabel1 = new JLabel();
	TitledBorder titledBorder1 = new TitledBorder();
	TitledBorder titledBorder2 = new TitledBorder();
	JPanel JPanel3 = new JPanel();
	JButton JButton1 = new JButton();
	TitledBorder titledBorder3 = new TitledBorder();
	JPanel JPanel4 = new JPanel();
	JButton JButton2 = new JButton();
	JLabel JLabel2 = new JLabel();
	JTextArea JTextArea6 = new JTextArea();

	TitledBorder titledBorder4 = new TitledBorder();
	TitledBorder titledBorder5 = new TitledBorder();


	EmptyBorder emptyBorder1 = new EmptyBorder();
	EmptyBorder emptyBorder2 = new EmptyBorder();
	EmptyBorder emptyBorder3 = new EmptyBorder();

	EmptyBorder emptyBorder4 = new EmptyBorder();

	public InfoHelpWinCE()
	{
		// With a null layout every child relies on its explicit setBounds call, so moving one
		// panel means adjusting its neighbours' absolute coordinates as well.
		setLayout(null);
		setBackground(new Color(224,234,244));
		setFont(new Font("SansSerif", Font.PLAIN, 11));
		// The setBounds call at the end of the constructor replaces this size, so the final bounds
		// there are what a parent container sees.
		setSize(600,300);

		// Step 1: device type
		JPanel1.setBorder(titledBorder1);
		JPanel1.setLayout(null);
		add(JPanel1);
		JPanel1.setBackground(new Color(222,233,244));
		JPanel1.setBounds(12,3,576,91);
		JPanel1.add(JTextArea1);
		JTextArea1.setBounds(276,25,0,15);
		JTextArea2.setText("Configure HealthEngage Asthma for your PocketPC device:");
		JTextArea2.setLineWrap(true);
		JTextArea2.setWrapStyleWord(true);
		JTextArea2.setBorder(emptyBorder2);
		JTextArea2.setEditable(false);
		JPanel1.add(JTextArea2);
		JTextArea2.setBackground(new Color(222,233,244));
		JTextArea2.setFont(new Font("SansSerif", Font.PLAIN, 10));
		JTextArea2.setBounds(10,19,434,17);
		JRadioButton1.setText("jradioButton");
		JRadioButton1.setActionCommand("jradioButton");
		JPanel1.add(JRadioButton1);
		JRadioButton1.setBackground(new Color(224,234,244));
		// A width of 15 leaves room for little more than the radio circle; the captions come from
		// the separate text area and label placed to the right.
		JRadioButton1.setBounds(33,47,15,25);
		JRadioButton2.setText("jradioButton");
		JRadioButton2.setActionCommand("jradioButton");
		JPanel1.add(JRadioButton2);
		JRadioButton2.setBackground(new Color(224,234,244));
		JRadioButton2.setBounds(228,47,15,25);
		JTextArea4.setText("HP Jornada Casio Compaq");
		JTextArea4.setLineWrap(true);
		JTextArea4.setWrapStyleWord(true);
		JTextArea4.setBorder(emptyBorder1);
		JTextArea4.setEditable(false);
		JPanel1.add(JTextArea4);
		JTextArea4.setBackground(new Color(224,234,244));
		JTextArea4.setFont(new Font("SansSerif", Font.PLAIN, 10));
		JTextArea4.setBounds(80,40,88,41);
		JLabel1.setText("Others");
		JLabel1.setOpaque(true);
		JPanel1.add(JLabel1);
		JLabel1.setBackground(new Color(224,234,244));
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.PLAIN, 10));
		JLabel1.setBounds(253,47,65,25);
		titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle("  Step 1  ");
		titledBorder1.setTitleColor(new Color(0,53,89));
		titledBorder2.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder2.setTitle("  Step 2  ");
		titledBorder2.setTitleColor(new Color(0,53,89));

		// sync button panel
		JPanel3.setBorder(titledBorder4);
		JPanel3.setLayout(null);
		add(JPanel3);
		JPanel3.setBackground(new Color(222,233,244));
		// This panel carries the Step 3 border and sits lowest at y 223, below the directory panel
		// at y 113, so the on-screen order is device, directory, then sync.
		JPanel3.setBounds(12,223,576,56);
		JButton1.setText("Sync with PocketPC");
		JButton1.setActionCommand("Sync with Palm");
		JPanel3.add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(13,19,145,25);
		titledBorder3.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder3.setTitle("  Step 4  ");
		titledBorder3.setTitleColor(new Color(0,53,89));

		// directory chooser panel
		JPanel4.setBorder(titledBorder2);
		JPanel4.setLayout(null);
		add(JPanel4);
		JPanel4.setBackground(new Color(223,234,244));
		JPanel4.setBounds(12,113,576,91);
		JButton2.setText("Choose Directory");
		JButton2.setActionCommand("Choose");
		JPanel4.add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(13,49,145,25);
		JLabel2.setText("Your PocketPC dir:");
		JLabel2.setBorder(emptyBorder4);
		JPanel4.add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(175,51,380,25);
		JTextArea6.setText("Please select your Pelnotec Data directory. The application will look in this directory for your HealthEngage files. Example: My PocketPC\\PelnotecData");
		JTextArea6.setLineWrap(true);
		JTextArea6.setWrapStyleWord(true);
		JTextArea6.setBorder(emptyBorder3);
		JTextArea6.setEditable(false);
		JPanel4.add(JTextArea6);
		JTextArea6.setBackground(new Color(223,234,244));
		JTextArea6.setFont(new Font("SansSerif", Font.PLAIN, 10));
		JTextArea6.setBounds(10,19,554,30);
		titledBorder4.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder4.setTitle("  Step 3  ");
		titledBorder4.setTitleColor(new Color(0,53,89));

		isNewUser = true;
		isWinCEConfigured = false;

		// One listener instance serves all four controls and tells them apart by event source, so
		// a new control needs both a registration here and a branch in SymAction.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JRadioButton2.addActionListener(lSymAction);
		JRadioButton1.addActionListener(lSymAction);

		SymContainer aSymContainer = new SymContainer();
		addContainerListener(aSymContainer);
		setBounds(0,80,700,370);

		// buttons on Mac need an explicit background colour
		String osName = System.getProperty("os.name");
		Color FLColor = new Color(224,234,244);
		if (osName.startsWith("Mac")) {
			JButton1.setBackground(FLColor);
			JButton2.setBackground(FLColor);
		}
	}

	/**
	 * Runs the default constructor first, so the whole layout and listener wiring exist before the
	 * event object is stored.
	 */
	public InfoHelpWinCE(PanelEvent evt)
	{
		this();
		pe = evt;
	}

	void JButton1_actionPerformed(ActionEvent event)
	{
		SynchWithPocketPC();
	}

	void JButton2_actionPerformed(ActionEvent event)
	{
		PocketPCUserDir="";
		if(PocketPCUserDir.equals("")){
			// The dialog returns null when cancelled, and the flag and the sync button are then
			// cleared below.
			PocketPCUserDir =
			(String)JOptionPane.showInputDialog(null, "Please copy PocketPC file directory and paste to the following text fileld", "PocketPC chooser", JOptionPane.INFORMATION_MESSAGE, null,
			null, "");
			logger.debug("PocketPCUserDir = " + PocketPCUserDir);
			// Both the flag and the sync button follow the dialog result, so a cancelled dialog
			// leaves sync disabled until a directory is entered.
			isWinCEConfigured =(PocketPCUserDir != null);
			JButton1.setEnabled(PocketPCUserDir != null);
		}
		else{
			Warning w = new Warning();
			w.setLabel_info("PocketPC dir has already been set");
			w.setVisible(true);
		}

			logger.debug("saving PocketPC Dir %%%%%%%%%%%%%%%%%%%%%%%%%%%");

	}

	void JRadioButton2_actionPerformed(ActionEvent event)
	{
		// The two handlers keep the pair exclusive without a ButtonGroup. Clicking one selects it
		// and clears the other, and clicking the already selected one selects it again.
		JRadioButton2.setSelected(true);
		JRadioButton1.setSelected(false);
	}

	void JRadioButton1_actionPerformed(ActionEvent event)
	{
		JRadioButton1.setSelected(true);
		JRadioButton2.setSelected(false);
	}
	/**
	 * Expects profile.txt to hold '@'-separated fields, then '|' and the user ID, then '|' and the
	 * password, with text after the first '#' ignored. Fields 1 to 6 hold gender, birth date, last
	 * update date, weight, height and registration date; field 0 is not read here.
	 */
	public void SynchWithPocketPC()
	{
		logger.debug("\n\n\n\n>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		logger.debug("InfoHelpWinCE.SynchWithPocketPC");
		logger.debug(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n\n\n\n");
		logger.debug("PocketPCUserDir = " + PocketPCUserDir);
		logger.debug("\n\n\n");

		user = new UserInfo();
		// At most 2000 characters are read in one call. A longer profile is cut off, and a shorter
		// one leaves the rest of the array as '\0' characters, which become part of the string
		// built below.
		char[] ssc = new char[2000];
		stringSize = 0;
		BufferedReader input;
		try{
			File file = new File(PocketPCUserDir+"/profile.txt");
			input = new BufferedReader(new FileReader(file));
			input.read(ssc, 0, 2000);
			input.close();
		}
		catch (FileNotFoundException fe){
			Warning w = new Warning();
			w.setLabel("Please configure PocketPC first");
			w.setVisible(true);
			return;
		}
		catch (IOException ie){
		}

		String infotmp = new String(ssc);
		// Only the text before the first '#' is used, which also cuts off the trailing '\0'
		// padding when a '#' follows the profile.
		StringTokenizer stt = new StringTokenizer(infotmp, "#");
		String info = stt.nextToken();

		StringTokenizer st = new StringTokenizer(info, "|");
		String s1 = st.nextToken();
		logger.debug("s1 =" + s1);

		StringTokenizer st1 = new StringTokenizer(s1, "@");
		// StringTokenizer skips empty tokens, so "a@@b" counts 2, and an empty field shifts every
		// later field to a lower index.
		while (st1.hasMoreTokens()) { //calculate length
			st1.nextToken();
			stringSize++;
		}
		logger.debug("StringSize = " + stringSize);
		String[] values = new String[stringSize];
		st1 = new StringTokenizer(s1, "@");
		for (int i = 0; i < stringSize; i++) { //get values elements
			values[i] = st1.nextToken();
			logger.debug("value[" + i + "]: " + values[i]);
		}

		logger.debug("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^\n" +
					 "^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
		String UID = st.nextToken();
		String PWD = st.nextToken();
		logger.debug("\nUID = " + UID);
		logger.debug("\nPWD = ****");
		user.setUserID(UID);
		user.setPassword(PWD);

		// Any value other than exactly "male", including a different letter case, maps to gender
		// 1.
		if (values[1].equals("male")) {
			user.setGender(0);
		}
		else {
			user.setGender(1);
		}

		StringTokenizer st2 = new StringTokenizer(values[2], "/");
		// Dates are month/day/year. Subtracting 1 converts to GregorianCalendar's zero-based
		// months, so a month token of 3 becomes calendar month 2. A non-numeric part throws
		// NumberFormatException, which is not caught here.
		int month = Integer.parseInt(st2.nextToken()) - 1;
		int date = Integer.parseInt(st2.nextToken());
		int year = Integer.parseInt(st2.nextToken());
		GregorianCalendar DOB = new GregorianCalendar(year, month, date);
		user.setDOB(DOB);

		st2 = new StringTokenizer(values[3], "/");
		month = Integer.parseInt(st2.nextToken()) - 1;
		date = Integer.parseInt(st2.nextToken());
		year = Integer.parseInt(st2.nextToken());
		GregorianCalendar Last = new GregorianCalendar(year, month, date);
		user.setLastUpdateDate(Last);

		// Weight must be a whole number such as "150", while height accepts a decimal such as
		// "5.9". If either fails to parse, an uncaught NumberFormatException ends the sync.
		int weight = Integer.parseInt(values[4]);
		user.setWeight(weight);

		float height = Float.parseFloat(values[5]);
		user.setHeight(height);

		// registration date is parsed but not used
		st2 = new StringTokenizer(values[6], "/");
		logger.debug("@#@#@#@-----------------------");
		// These parses still throw on a malformed registration date, so that field must be well
		// formed even though its values are discarded.
		Integer.parseInt(st2.nextToken());
		Integer.parseInt(st2.nextToken());
		Integer.parseInt(st2.nextToken());

		//check if user to be added is an existing user, set a flag
		// The loop body runs once and compares the current desktop user, so isNewUser, set anew
		// for each sync, is cleared when the user IDs match.
		isNewUser = true;
		for (int i = 0; i < 1; i++) {
			UserInfo DeskTopUser = UserInfoControl.CurrentUser;
			// Needs UserInfoControl.CurrentUser to be set already; the ID comparison is exact and
			// case-sensitive.
			if (DeskTopUser.getUserID().equals(user.getUserID())) {
				logger.debug("PocketPC user is old user---------------------------?????????");
				isNewUser = false;
			}
		}

		// isNewUser is cleared above when the user IDs match, so the sync work below runs for an
		// existing user.
		if (isNewUser) {
			logger.debug("adding new user .....................................");

		}
		else {
			logger.debug("modifying old user .........................................");
			// The loop runs once and saves the PocketPC user as the desktop's current user.
			for (int i = 0; i < 1; i++) {
				// The parsed object replaces the current user outright, so fields not read from
				// the profile keep whatever a freshly constructed UserInfo holds.
				UserInfoControl.CurrentUser = user;
				logger.debug(UserInfoControl.CurrentUser.toString());
				try {
					// Save errors are swallowed, so the record sync and the finished message below
					// still run after a failed save.
					UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
				}
				catch (Exception ie) {}

			}

			logger.debug("Synchronizing mrecords ......");
			// Runs after the user has been replaced and saved, and uses the same directory the
			// profile came from.
			WinCEUtil.synchMRecord(PocketPCUserDir);
			int licenceUser = AppInfoControl.CurrentAppInfo.getIsLicensed();
			logger.debug("licenceUser = " + licenceUser);
			Warning w = new Warning();
			w.setLabel_info("Synchronization finished");
			w.setVisible(true);
		}

	}
	/**
	 * Reflects only the last directory dialog answer, not whether profile.txt exists in that
	 * directory.
	 */
	public boolean getIsWinCEConfigured(){
		return isWinCEConfigured;
	}

	void InfoHelpWinCE_componentAdded(ContainerEvent event)
	{
	}

	class SymContainer extends ContainerAdapter
	{
		public void componentAdded(ContainerEvent event)
		{
			Object object = event.getSource();
			// Only events whose source is this panel reach the empty hook. The listener is
			// attached to the outer panel only, so components added to the nested panels are not
			// observed here.
			if (object == InfoHelpWinCE.this)
				InfoHelpWinCE_componentAdded(event);
		}
	}

	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			// The JButton1 test is a separate if, so the chain below is still checked after it.
			// The sources are distinct objects, so at most one handler fires per event.
			if (object == JButton1)
				JButton1_actionPerformed(event);
			if (object == JButton2)
				JButton2_actionPerformed(event);
			else if (object == JRadioButton2)
				JRadioButton2_actionPerformed(event);
			else if (object == JRadioButton1)
				JRadioButton1_actionPerformed(event);
		}
	}
}
