/*
 * Builds a fixed-layout Swing panel for choosing a Palm or PocketPC directory and running a sync
 * from it. The constructor places every widget at absolute pixel bounds and sends button clicks to
 * SymAction. After construction, the two-argument init enables buttons from the PDA mode in
 * AppInfoControl and reloads any directories saved in two one-line text files. Back and Proceed,
 * when called with a DirChooseFrame as sender, store the Palm or PocketPC directory, enable the
 * matching sync button and save the path to its file. The sync handlers pass the stored directory
 * to PalmDBControl.SyncAll and report the outcome in a Warning.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.AppInfoControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.DirChooseFrame;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import waba.applet.JavaBridge;

public class InfoHelpPDA02 extends JPanel implements PanelEvent{
	/**
	 * Listener that receives Back(this, null) when the Back button is pressed. Only the PanelEvent
	 * constructor sets it, so the no-argument constructor leaves it null.
	 */
	private PanelEvent pe;
	/**
	 * Only logs; all button and directory setup is in the two-argument overload below.
	 */
	public void init(){
		System.out.println("InfoHelpPDA02.init().........");
		
	}
	
	  // Enables the buttons according to the PDA setting and restores the saved directories
	  public void init(InfoHelpWinCE wince, InfoHelpPalm palm){
			System.out.println("InfoHelpPDA02.init().........");
			infohelpWinCE=wince;
			infohelpPalm=palm;
			// Mode 1 enables the Palm chooser, mode 2 the PocketPC chooser and mode 3 both. Any
			// value outside 0 to 3 leaves the buttons as the constructor set them. Every case
			// disables both sync buttons; the file checks below may re-enable them.
			switch( AppInfoControl.CurrentAppInfo.getIsPDAEnabled() ){
				case 0:
					JButton2.setEnabled(false);
					JButton5.setEnabled(false);
					JButton1.setEnabled(false);
					JButton4.setEnabled(false);
					break;
				case 1:
					JButton2.setEnabled(false);
					JButton5.setEnabled(false);
					JButton1.setEnabled(true);
					JButton4.setEnabled(false);
					break;
				case 2:
					JButton2.setEnabled(false);
					JButton5.setEnabled(false);
					JButton1.setEnabled(false);
					JButton4.setEnabled(true);
					break;
				case 3:
					JButton2.setEnabled(false);
					JButton5.setEnabled(false);
					JButton1.setEnabled(true);
					JButton4.setEnabled(true);
					break;
			}
			
			// The file holds one line: the Palm directory last saved by Back. A missing file
			// leaves PalmUserDir as it was, which is "" on a fresh panel.
			String filename="C:/PalmDir.txt";
        	File file=new File(filename);
        	try
        	{
        		if(file.exists()){
					BufferedReader br=new BufferedReader(new FileReader(filename));
					PalmUserDir=br.readLine();
					br.close();
        		}

				// Example: with mode 3 and a saved path, JButton5 is enabled; with mode 2 it stays
				// disabled. An empty file makes readLine return null, so equals throws and the
				// catch leaves JButton5 disabled.
				if(!PalmUserDir.equals("")
					&& (AppInfoControl.CurrentAppInfo.getIsPDAEnabled()==1
					|| AppInfoControl.CurrentAppInfo.getIsPDAEnabled()==3)){
					JButton5.setEnabled(true);
				}
        	}
        	catch(Exception e){}
        	
        	// Same steps for the PocketPC directory, which Proceed writes. Here only modes 2 and 3
        	// re-enable JButton2.
        	filename="C:/PocketPCDir.txt";
        	file=new File(filename);
        	try
        	{
        		if(file.exists()){
        			BufferedReader br=new BufferedReader(new FileReader(filename));
        			PocketPCUserDir=br.readLine();
					br.close();	
					}
        		System.out.println("PocketPC dir = "+PocketPCUserDir);
        		System.out.println("isPDAEnabled = "+AppInfoControl.CurrentAppInfo.getIsPDAEnabled());
        		if(   !PocketPCUserDir.equals("")
					&& ( AppInfoControl.CurrentAppInfo.getIsPDAEnabled()==2
						|| AppInfoControl.CurrentAppInfo.getIsPDAEnabled()==3)){
					JButton2.setEnabled(true);
					
				}
        		
        	}
        	catch(Exception e){}
					
		}
	
	/**
	 * Field initializers run before this body, so every widget declared further down already
	 * exists here. The null layout means each component shows only at the bounds given to it.
	 */
	public InfoHelpPDA02() {
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setSize(700, 370);
		
//////////////////////////PocketPC defaults to DISABLED/////////////////////
		JButton2.setText("Sync with PocketPC");
		// SymAction dispatches on the source button, so this action command does not decide which
		// handler runs.
		JButton2.setActionCommand("Configure PocketPC");
		JButton2.setEnabled(false);
		add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(14, 180, 195, 20);
//////////////////////////Blackberry defaults to DISABLED/////////////////////
		JButton3.setText("Configure Blackberry");
		JButton3.setActionCommand("Configure Blackberry");
		JButton3.setEnabled(false);
		add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(14, 296, 195, 20);

///////////////////////Palm defaults to DISABLED////////////////////////////////////////////////		
		JButton5.setText("Sync with Palm");
		JButton5.setActionCommand("Configure Palm");
		JButton5.setEnabled(false);
		add(JButton5);
		JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton5.setBounds(14, 70, 195, 20);
		

//////////////back //////////////////////////////////////////////////
		JButton7.setText("Back");
		JButton7.setActionCommand("Back");
		add(JButton7);
		JButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton7.setBounds(18, 338, 60, 20);
		
		JButton1.setText("Choose Palm Directory");
		JButton1.setActionCommand("Palm Dir");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(14, 40, 195, 20);
		
		JButton4.setText("Choose PocketPC Directory");
		// This repeats JButton1's command, but dispatch by source still sends the click to
		// JButton4_actionPerformed.
		JButton4.setActionCommand("Palm Dir");
		add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(14, 150, 195, 20);
		
		
		
		JLabel4.setText("Configure and synchronize data from your PDA:");
		add(JLabel4);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(15, 10, 400, 18);
		

		
		// Foreground and background are both gray and the height is 1 pixel, so the label shows as
		// a horizontal rule and its text is hidden.
		JLabel5.setText("jlabel");
		JLabel5.setOpaque(true);
		add(JLabel5);
		JLabel5.setBackground(Color.gray);
		JLabel5.setForeground(Color.gray);
		JLabel5.setBounds(15, 30, 670, 1);
		
		
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(Color.gray);
		JLabel14.setForeground(Color.gray);
		// The rules at y 30, 140, 287 and 326 separate the Palm, PocketPC, Blackberry and Back
		// rows.
		JLabel14.setBounds(15, 140, 670, 1);

		JLabel1.setText("jlabel");
		JLabel1.setOpaque(true);
		add(JLabel1);
		JLabel1.setBackground(Color.gray);
		JLabel1.setForeground(Color.gray);
		JLabel1.setBounds(15, 287, 670, 1);
		
		
		JLabel3.setText("jlabel");
		JLabel3.setOpaque(true);
		add(JLabel3);
		JLabel3.setBackground(Color.gray);
		JLabel3.setForeground(Color.gray);
		JLabel3.setBounds(15, 326, 670, 1);
		
//		////PALM DESCRIPTION TEXT//////////////////////
		JTextArea4.setText("On Palm: Load HealthEngage Palm application files onto your Palm. "+
		"Launch the HealthEnagge application on Palm. Register. Collect data and Exit. "+
		"Hotsync your Palm.");
		// Wrapped, read-only text blocks to the right of the buttons, in the panel's background
		// color.
		JTextArea4.setLineWrap(true);
		JTextArea4.setWrapStyleWord(true);
		JTextArea4.setDisabledTextColor(new Color( 153, 153, 153 ) );
		JTextArea4.setEditable(false);
		add(JTextArea4);
		JTextArea4.setBackground(new Color( 224,234, 244) );
		JTextArea4.setFont(new Font("SansSerif",Font.PLAIN,11));
		JTextArea4.setBounds(220, 35, 465, 45);
		
		JTextArea1.setText("On Desktop: Choose your Palm user directory by clicking on " +
		"the button to the left. Click \"Sync with Palm\" to synchronize your data betwen your Palm and "+
		"desktop applicaitons. When you are finished, Hotsync your Palm again to get "+
		"the latest data onto your Palm.");
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JTextArea1.setDisabledTextColor(new Color( 153, 153,153 ) );
		JTextArea1.setEditable(false);
		add(JTextArea1);
		JTextArea1.setBackground(new Color( 224,234, 244) );
		JTextArea1.setFont(new Font("SansSerif",Font.PLAIN,11));
		JTextArea1.setBounds(220, 81, 465, 57);
		
//		////POCKETPC DESCRIPTION TEXT//////////////////////
		JTextArea5.setText("On PocketPC: Load HealthEngage PocketPC"+
		"application files onto your PDA. Launch the HealthEnagge application on Palm. "+
		"Register. Collect data and Exit. ");
		JTextArea5.setLineWrap(true);
		JTextArea5.setWrapStyleWord(true);
		JTextArea5.setDisabledTextColor(new Color( 153, 153, 153 ) );
		JTextArea5.setEditable(false);
		add(JTextArea5);
		JTextArea5.setBackground(new Color(224,234, 244) );
		JTextArea5.setFont(new Font("SansSerif", Font.PLAIN,11));
		JTextArea5.setBounds(220, 144, 465, 39);
		
		JTextArea7.setText("Connect your PDA to your desktop. Copy your HealthEngage"+
		" data files to your PocketPC desktop folder. ");
		JTextArea7.setLineWrap(true);
		JTextArea7.setWrapStyleWord(true);
		JTextArea7.setDisabledTextColor(new Color( 153, 153,153 ) );
		JTextArea7.setEditable(false);
		add(JTextArea7);
		JTextArea7.setBackground(new Color( 224,234, 244) );
		JTextArea7.setFont(new Font("SansSerif",Font.PLAIN,11));
		JTextArea7.setBounds(220, 183, 465, 29);

		JTextArea6.setText("On Desktop: Choose your PocketPC desktop directory to which you "+
		"copied the files by clicking on the "+
		"button to the left. Click \"Sync with PocketPC\" to synchronize your data. "+
		"When you are finished, copy your data files onto your PDA to get "+
		"the latest data onto your PocketPC.");
		JTextArea6.setLineWrap(true);
		JTextArea6.setWrapStyleWord(true);
		JTextArea6.setDisabledTextColor(new Color( 153, 153,153 ) );
		JTextArea6.setEditable(false);
		add(JTextArea6);
		JTextArea6.setBackground(new Color( 224,234, 244) );
		JTextArea6.setFont(new Font("SansSerif",Font.PLAIN,11));
		JTextArea6.setBounds(220, 216, 465, 68);
		
		
//////////////////////////////////////////////////////////////////////////////////////////
		JTextArea3.setText("Use this button to configure and synchronize with your Blackberry device." );
		JTextArea3.setLineWrap(true);
		JTextArea3.setWrapStyleWord(true);
		JTextArea3.setDisabledTextColor(new Color( 153, 153,153 ) );
		JTextArea3.setEditable(false);
		add(JTextArea3);
		JTextArea3.setBackground(new Color( 224,234, 244) );
		JTextArea3.setFont(new Font("SansSerif",Font.PLAIN,11));
		JTextArea3.setBounds(220, 292, 465, 29);

		
///////////////////////ACTIONS/////////////////////////////////////////////////////////////
		SymAction lSymAction = new SymAction();
		// One listener serves all five wired buttons; SymAction tells them apart by event source.
		JButton7.addActionListener(lSymAction);	
		JButton5.addActionListener(lSymAction);	
		JButton2.addActionListener(lSymAction);	
		JButton1.addActionListener(lSymAction);	
		JButton4.addActionListener(lSymAction);	
		
	/////////////////////////////////////////////////////////////////////////
				
		setBounds(0, 80, 700, 370);
		
				// Only when os.name starts with "Mac" do these four buttons get the panel's
				// background color.
				String osName=System.getProperty("os.name");
				Color FLColor=new Color(224,234, 244);
				if(osName.startsWith("Mac"))
				{
					JButton2.setBackground(FLColor);
					JButton3.setBackground(FLColor);
					JButton5.setBackground(FLColor);
					JButton7.setBackground(FLColor);
				}
	}
	
	/**
	 * Only this constructor sets pe, which the Back button needs.
	 */
	public InfoHelpPDA02(PanelEvent evt){
		this();	
		pe=evt;
	}

	/**
	 * Both directories start as "" so init's equals checks work before any file is read. An empty
	 * value means no directory has been chosen yet.
	 */
	private String PalmUserDir="";
	private String PocketPCUserDir="";
    DirChooseFrame dcf;
    JFrame jf=new JFrame();
    FileDialog openFileDialog=new FileDialog(jf);
		InfoHelpWinCE infohelpWinCE;
		InfoHelpPalm infohelpPalm;

	
	JButton JButton2 = new JButton();
	JButton JButton3 = new JButton();
	JButton JButton5 = new JButton();
	JButton JButton7 = new JButton();
	JButton JButton1 = new JButton();
	JButton JButton4 = new JButton();

	JLabel JLabel4 = new JLabel();
	JLabel JLabel5 = new JLabel();
	JLabel JLabel14 = new JLabel();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel3 = new JLabel();

	JTextArea JTextArea4 = new JTextArea();
	JTextArea JTextArea1 = new JTextArea();
	JTextArea JTextArea5 = new JTextArea();
	JTextArea JTextArea7 = new JTextArea();
	JTextArea JTextArea6 = new JTextArea();
	JTextArea JTextArea3 = new JTextArea();

	/**
	 * Compares the source by reference against each button field.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			// This test stands apart from the else-if chain below. A click from JButton7 matches
			// none of the later tests, so only one handler runs per click.
			if (object == JButton7)
				JButton7_actionPerformed(event);
				if (object == JButton5)
					JButton5_actionPerformed(event);
				else if (object == JButton2)
					JButton2_actionPerformed(event);
				else if (object == JButton1)
					JButton1_actionPerformed(event);
				else if (object == JButton4)
					JButton4_actionPerformed(event);

		}
	}

	/**
	 * Requires pe to be non-null, which holds only after the PanelEvent constructor.
	 */
	void JButton7_actionPerformed(ActionEvent event) {
				pe.Back(this, null);
	}

	void JButton5_actionPerformed(ActionEvent event) {
		// Calls JavaBridge.setNonGUIApp before PalmDBControl is created, on every sync.
		JavaBridge.setNonGUIApp();
		// Catching Throwable also turns Errors from the sync into the failure Warning. The stack
		// trace still goes to standard error.
		try{
		    PalmDBControl tp=new PalmDBControl();
			tp.SyncAll(PalmUserDir);
			Warning w=new Warning();
			w.setLabel_info("Synch with Palm finished!");
		}
		catch(Throwable e){
			Warning w=new Warning();
			w.setLabel("Synch failed,Please reselect your directory");
			e.printStackTrace();
		}
	}

	void JButton2_actionPerformed(ActionEvent event) {
		JavaBridge.setNonGUIApp();
		try{
		    PalmDBControl tp=new PalmDBControl();
			// The same SyncAll call as the Palm handler; only the directory passed in differs.
			tp.SyncAll(PocketPCUserDir);
			Warning w=new Warning();
			w.setLabel_info("Synch with PocketPC finished!");
			}
			catch(Throwable e){
			Warning w=new Warning();
			w.setLabel("Synch failed,Please reselect your directory");
			e.printStackTrace();
			}
	}
    
        void JButton1_actionPerformed(ActionEvent event) {
        	// Mode 0 and the current Palm directory go to the chooser, with this panel as the
        	// sender reference.
        	dcf=new DirChooseFrame(this,0,PalmUserDir);
        	dcf.setVisible(true);
        }

		void JButton4_actionPerformed(ActionEvent event) {
			// Mode 1 selects the PocketPC case; the current PocketPC directory goes along as the
			// starting value.
			dcf=new DirChooseFrame(this,1,PocketPCUserDir);
        	dcf.setVisible(true);
		}	

		// Receives the chosen Palm directory and saves it
		public void Back(Object obj,Object message){
			// Any other sender is ignored. The message is cast to String, so a non-String message
			// throws ClassCastException, and no catch here handles it.
			if(obj instanceof DirChooseFrame){
		      System.out.println("InfoHelp001: received: " + message);
				PalmUserDir = (String)message;
				// Enables the sync button whatever the PDA mode is, unlike init, which checks the
				// mode.
				JButton5.setEnabled(true);
				System.out.println("PalmUserDir= " + PalmUserDir);
			
				String filename="C:/PalmDir.txt";
				File file=new File(filename);
				try
				{
					// Writes the path with no line break, so init's readLine reads back the whole
					// path. Any I/O error is swallowed, so the directory can be set in memory yet
					// missing from the file on the next init.
					if(!file.exists())
						file.createNewFile();
					else
					{
						file.delete();
						file.createNewFile();
					}
					BufferedWriter bw=new BufferedWriter(new FileWriter(filename));
					bw.write(PalmUserDir);
					bw.flush();
					bw.close();
				}
				catch(Exception e){}
			}	
		}
	
			// Receives the chosen PocketPC directory and saves it
			public void Proceed(Object obj,Object message){
				// Mirrors Back for the PocketPC directory and file. It enables JButton2 without
				// checking the PDA mode.
				if(obj instanceof DirChooseFrame){
			      System.out.println("InfoHelp001: received: " + message);
					PocketPCUserDir = (String)message;
					JButton2.setEnabled(true);
					System.out.println("PocketPCUserDir= " + PocketPCUserDir);
				
					String filename="C:/PocketPCDir.txt";
					File file=new File(filename);
					try
					{
						if(!file.exists())
							file.createNewFile();
						else
						{
							file.delete();
							file.createNewFile();
						}
						// Written without a trailing line break, which matches the single readLine
						// in init.
						BufferedWriter bw=new BufferedWriter(new FileWriter(filename));
						bw.write(PocketPCUserDir);
						bw.flush();
						bw.close();
					}
					catch(Exception e){}
				}	
			}
}
