/*
 * Shows a small fixed-layout Swing window where the user types a check string and a sixteen-digit
 * license key split over four fields. Pressing OK validates the fields, joins the four key parts
 * and checks them with LicenseKey against ConstantsStore.AppID, then against
 * ConstantsStore.AppIDME if that is set. On a match it decodes the user total and PDA type from
 * the key, writes them and the app type into AppInfoControl.CurrentAppInfo, and closes the window.
 * Every outcome is reported through a Warning popup; Cancel just disposes the window.
 */
package com.pelnotec.healthengage.comm;

import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class LicenseFrame extends JFrame {

    /**
     * Caches the Class object for the logger; the ternary below fills it on first class
     * initialisation.
     */
    static Class licenseFrameClass;

    private static Logger logger =
                           Logger.getLogger(( licenseFrameClass == null ) ? licenseFrameClass = classForName("com.pelnotec.healthengage.comm.LicenseFrame") : licenseFrameClass);


    /**
     * Decoded from an accepted key by the OK handler and copied into CurrentAppInfo; they keep 0
     * until a key passes verification.
     */
    private int Total = 0;
    private int PDA = 0;
    private PanelEvent pe;
     /**
      * JTextField1 takes the check string; JTextField2 to JTextField5 take the four key groups,
      * left to right.
      */
     JTextField JTextField1 = new JTextField();
     JButton JButton1 = new JButton();
     JButton JButton2 = new JButton();
     JTextField JTextField2 = new JTextField();
     JLabel JLabel2 = new JLabel();
     JLabel JLabel1 = new JLabel();
     JTextField JTextField3 = new JTextField();
     JTextField JTextField4 = new JTextField();
     JTextField JTextField5 = new JTextField();
     JLabel JLabel3 = new JLabel();
     JLabel JLabel4 = new JLabel();
     JLabel JLabel5 = new JLabel();
    public LicenseFrame() {
	    // With a null layout every component is placed by its own setBounds call, and the
	    // hard-coded coordinates assume the 362x153 size set below.
	    getContentPane().setLayout(null);
	    getContentPane().setBackground(new Color(224,233,244));
	    setSize(362,153);
 	    // The frame starts hidden; whoever creates it has to make it visible.
 	    setVisible(false);
	    JTextField1.setSelectionColor(new Color(204,204,255));
	    JTextField1.setSelectedTextColor(Color.black);
	    JTextField1.setCaretColor(Color.black);
	    JTextField1.setDisabledTextColor(new Color(153,153,153));
	    getContentPane().add(JTextField1);
	    JTextField1.setBackground(java.awt.Color.white);
	    JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
	    JTextField1.setBounds(113,24,205,20);
	    JButton1.setText("OK");
	    JButton1.setActionCommand("OK");
	    getContentPane().add(JButton1);
	    JButton1.setBackground(new Color(204,204,204));
	    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
	    JButton1.setBounds(113,90,60,20);
	    JButton2.setText("Cancel");
	    JButton2.setActionCommand("Cancel");
	    getContentPane().add(JButton2);
	    JButton2.setBackground(new Color(204,204,204));
	    JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
	    JButton2.setBounds(234,90,84,20);
	    JTextField2.setSelectionColor(new Color(204,204,255));
	    JTextField2.setSelectedTextColor(Color.black);
	    JTextField2.setCaretColor(Color.black);
	    // setColumns only hints the preferred width; nothing limits a key field to four
	    // characters.
	    JTextField2.setColumns(4);
	    JTextField2.setDisabledTextColor(new Color(153,153,153));
	    getContentPane().add(JTextField2);
	    JTextField2.setBackground(java.awt.Color.white);
	    JTextField2.setFont(new Font("SansSerif", Font.BOLD, 11));
	    JTextField2.setBounds(113,56,40,20);
	    JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
	    JLabel2.setText("Check String");
	    getContentPane().add(JLabel2);
	    JLabel2.setBackground(new Color(204,204,204));
	    JLabel2.setForeground(new Color(0,53,89));
	    JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
	    JLabel2.setBounds(2,24,102,20);
	    JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
	    JLabel1.setText("License Key");
	    getContentPane().add(JLabel1);
	    JLabel1.setForeground(new Color(0,53,89));
	    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
	    // The negative x and wider width keep this label's right edge at 104, lined up with the
	    // Check String label above it.
	    JLabel1.setBounds(-4,54,108,20);
	    JTextField3.setColumns(4);
	    getContentPane().add(JTextField3);
	    JTextField3.setFont(new Font("SansSerif", Font.BOLD, 11));
	    JTextField3.setBounds(168,56,40,20);
	    JTextField4.setColumns(4);
	    getContentPane().add(JTextField4);
	    JTextField4.setFont(new Font("SansSerif", Font.BOLD, 11));
	    JTextField4.setBounds(223,56,40,20);
	    JTextField5.setColumns(4);
	    getContentPane().add(JTextField5);
	    JTextField5.setFont(new Font("SansSerif", Font.BOLD, 11));
	    JTextField5.setBounds(278,56,40,20);
	    JLabel3.setHorizontalAlignment(SwingConstants.CENTER);
	    // The three dash labels sit in the 15-pixel gaps between the key fields, so the row reads
	    // like a dashed key.
	    JLabel3.setText("-");
	    getContentPane().add(JLabel3);
	    JLabel3.setForeground(java.awt.Color.black);
	    JLabel3.setFont(new Font("SansSerif", Font.BOLD, 12));
	    JLabel3.setBounds(153,56,15,20);
	    JLabel4.setHorizontalAlignment(SwingConstants.CENTER);
	    JLabel4.setText("-");
	    getContentPane().add(JLabel4);
	    JLabel4.setForeground(java.awt.Color.black);
	    JLabel4.setFont(new Font("SansSerif", Font.BOLD, 12));
	    JLabel4.setBounds(208,56,15,20);
	    JLabel5.setHorizontalAlignment(SwingConstants.CENTER);
	    JLabel5.setText("-");
	    getContentPane().add(JLabel5);
	    JLabel5.setForeground(java.awt.Color.black);
	    JLabel5.setFont(new Font("SansSerif", Font.BOLD, 12));
	    JLabel5.setBounds(263,56,15,20);

	setIconImage(HelpTool.loadImage("Images/HE-APP.gif",this,true));
	// One listener serves both buttons and dispatches on the event source.
	SymAction lSymAction = new SymAction();
	JButton1.addActionListener(lSymAction);
	JButton2.addActionListener(lSymAction);

	String osName = System.getProperty("os.name");
	Color FLColor = new Color(224,234,244);
      // On Mac OS the buttons take a background close to the content pane colour instead of the
      // grey set above.
      if (osName.startsWith("Mac")) {
          JButton1.setBackground(FLColor);
          JButton2.setBackground(FLColor);
      }
    }

    /**
     * Runs the full layout setup through this() and then keeps the given PanelEvent in pe.
     */
    public LicenseFrame(PanelEvent evt) {
	this();
	pe = evt;
    }

    class SymAction implements java.awt.event.ActionListener {
	public void actionPerformed(ActionEvent event) {
	    Object object = event.getSource();
	    if (object == JButton1)
		JButton1_actionPerformed(event);
	    else if (object == JButton2)
		JButton2_actionPerformed(event);
	}
    }

    /**
     * Checks run in a fixed order, and each failure shows the Warning with its own message and
     * returns, leaving the window open for another try. The check string must be non-empty, and
     * each key field must be non-empty and parse as an int. For example, "12a4" fails the parse
     * and stops the checks.
     */
    protected void JButton1_actionPerformed(ActionEvent event) {
        String UserID = JTextField1.getText();
        String LicenseString01 = JTextField2.getText();
        String LicenseString02 = JTextField3.getText();
        String LicenseString03 = JTextField4.getText();
        String LicenseString04 = JTextField5.getText();

        // One Warning is built up front and shown only on the path that ends the handler.
        Warning w = new Warning();

        if (UserID.equals(null) || UserID.equals("")){
            w.setVisible(true);
            w.setLabel("Please enter Check String!");
            return;
        }

        if (LicenseString01.equals(null) || LicenseString01.equals("")){
            w.setLabel("Please enter your Licence String!");
            w.setVisible(true);
            return;
        }
        // The parsed value is thrown away; the parse only tests the text. The original text,
        // leading zeros included, is what gets joined below.
        try{
            Integer.parseInt(LicenseString01);
        }catch(Exception e){
            w.setLabel("Licence String must be numbers only!");
            w.setVisible(true);
            return;
        }

        if (LicenseString02.equals(null) || LicenseString02.equals("")){
            w.setLabel("Please enter your Licence String!");
            w.setVisible(true);
            return;
        }
        try{
            Integer.parseInt(LicenseString02);
        }catch(Exception e){
            w.setLabel("Licence String must be numbers only!");
            w.setVisible(true);
            return;
        }

        if (LicenseString03.equals(null) || LicenseString03.equals("")){
            w.setLabel("Please enter your Licence String!");
            w.setVisible(true);
            return;
        }
        try{
            Integer.parseInt(LicenseString03);
        }catch(Exception e){
            w.setLabel("Licence String must be numbers only!");
            w.setVisible(true);
            return;
        }

        if (LicenseString04.equals(null) || LicenseString04.equals("")){
            w.setLabel("Please enter your Licence String!");
            w.setVisible(true);
            return;
        }
        try{
            Integer.parseInt(LicenseString04);
        }catch(Exception e){
            w.setLabel("Licence String must be numbers only!");
            w.setVisible(true);
            return;
        }

        // The fields are joined with no dashes. verifyLicenseKey only checks that the total length
        // is 16, so fields of 5, 3, 4 and 4 characters would also pass that check.
        String LicenseString = LicenseString01 + LicenseString02 + LicenseString03 + LicenseString04;
        // first check against the main app ID
        String appId = ConstantsStore.AppID;
        // appId records which ID matched, so the later decoding calls and the app-type choice use
        // the same ID that verified the key.
        boolean b = LicenseKey.verifyLicenseKey(appId,UserID,LicenseString);
        if(!b){
            // if key is not correct then check against the second app ID, if there is one
            if (!ConstantsStore.AppIDME.equals(null) &&
                !ConstantsStore.AppIDME.equals("")) {
                // The second ID is tried only when the first check failed and AppIDME is not
                // empty.
                appId = ConstantsStore.AppIDME;

                b = LicenseKey.verifyLicenseKey(appId,UserID,LicenseString);
            }

        }

        if(!b){
            w.setVisible(true);
            w.setLabel("Your licence key is not correct! Please try again.");
            return;
        }
// get type of app
        Total = LicenseKey.getTotalUserFromLicenseKey(appId,UserID,LicenseString);
        PDA = LicenseKey.getPDATypeFromLicenseKey(appId,UserID,LicenseString);
        AppInfoControl.CurrentAppInfo.setIsLicensed(Total);
        AppInfoControl.CurrentAppInfo.setIsPDAEnabled(PDA);
        // The main ID gives app type 0 and the second ID gives 1.
        if(appId.equals(ConstantsStore.AppID))
            AppInfoControl.CurrentAppInfo.setTypeApp(0);
        else{
            if(appId.equals(ConstantsStore.AppIDME))
                AppInfoControl.CurrentAppInfo.setTypeApp(1);
        }

            logger.debug("\n\nSet License Key result======================================");
            logger.debug("Total allowed users = " + Total);
            logger.debug("PDA license type = " + PDA);
            logger.debug(AppInfoControl.CurrentAppInfo.toString());

        // The frame is hidden before the success popup appears and is disposed after it.
        setVisible(false);

        w.setLabel("License Key set OK! \nPlease re-start the application.");
        w.setVisible(true);

        dispose();
    }

    /**
     * Cancel closes the window without touching CurrentAppInfo.
     */
    void JButton2_actionPerformed(ActionEvent event) {
        dispose();

    }

    /**
     * Wraps the checked ClassNotFoundException in an Error so the call can run inside a static
     * field initialiser.
     */
    static Class classForName(String className) {
    try {
            return Class.forName(className);
        }
    catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
