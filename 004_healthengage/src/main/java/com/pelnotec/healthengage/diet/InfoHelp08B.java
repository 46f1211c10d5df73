/*
 * Lets the user build a list of frequent activities. A combo box of nine fixed categories filters
 * the shared activity database into the left list. The >> and << buttons add names to, or remove
 * them from, the static FqActivityControl.CurrentUserFqActivityVector, which the right list
 * mirrors. Because that vector is shared state, changes made here are visible to any other code
 * that reads it. The right list is rebuilt from the vector after each change rather than edited
 * directly. Back and Next pass control to the PanelEvent given at construction, and init loads the
 * first category and the saved list.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

import org.apache.log4j.Logger;

public class InfoHelp08B extends JPanel {
	
	static private Logger logger = Logger.getLogger(InfoHelp08B.class);
	
	/**
	 * Activities of the current category, rebuilt on every combo box action in the same order as
	 * the names put into the left list, so row k of that list corresponds to element k here.
	 */
	private Vector SubActivityDBVector;

   /**
    * Both lists stay empty until this runs. Selecting index 0 goes through the combo box action
    * listener registered in the constructor, which fills the left list with the first category.
    * The right list is then loaded from the shared vector.
    */
   public void init( ) {
	   logger.debug("\nInfoHelp08B init() start ==============================");
      JComboBox1.setSelectedIndex(0);
      setupJList2();
      logger.debug("InfoHelp08 init() end =====================================\n");
   }
   JButton JButton1 = new JButton();
   JButton JButton2 = new JButton();
   TitledBorder titledBorder1 = new TitledBorder();
   StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
   StringListModel stringListModel1 = new StringListModel();
   StringListModel stringListModel2 = new StringListModel();
   JComboBox JComboBox1 = new JComboBox<>();
   JScrollPane JScrollPane1 = new JScrollPane();
   JList JList1 = new JList<>();
   JButton JButton3 = new JButton();
   JButton JButton4 = new JButton();
   JScrollPane JScrollPane2 = new JScrollPane();
   JList JList2 = new JList<>();
   JLabel JLabel3 = new JLabel();
   JLabel JLabel14 = new JLabel();
   JTextArea JTextArea5 = new JTextArea();
   JLabel JLabel1 = new JLabel();
   JLabel JLabel2 = new JLabel();
   /**
    * Set only by the PanelEvent constructor; the Back and Next handlers call into it.
    */
   private PanelEvent pe;



   public InfoHelp08B() {
      setLayout( null );
      setBackground( new Color(224, 233, 244) );
      setFont( new Font("SansSerif", Font.BOLD, 11) );
      setSize(700,370);
      JButton1.setText("Back");
      JButton1.setActionCommand("Back");
      add(JButton1);
      JButton1.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JButton1.setBounds(18,338,60,20);
      JButton2.setText("Next");
      JButton2.setActionCommand("Next");
      add(JButton2);
      JButton2.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JButton2.setBounds(622,338,60,20);
      titledBorder1.setTitleFont( new Font("SansSerif", Font.BOLD, 11) );
      titledBorder1.setTitle(" List of Your Frequent Activities ");
      titledBorder1.setTitleColor(Color.black);
      JComboBox1.setModel( stringComboBoxModel1);
      add(JComboBox1);
      JComboBox1.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JComboBox1.setBounds(22,120,281,23);
      JScrollPane1.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      JScrollPane1.setOpaque(true);
      add(JScrollPane1);
      JScrollPane1.setBounds(22,150,281,170);
      JList1.setModel( stringListModel1);
      JScrollPane1.getViewport().add(JList1);
      JList1.setFont( new Font("SansSerif", Font.PLAIN, 11) );
      JList1.setBounds(0,0,261,166);
      JButton3.setText(">>");
      JButton3.setActionCommand(">>");
      add(JButton3);
      JButton3.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JButton3.setBounds(321,204,60,18);
      JButton4.setText("<<");
      JButton4.setActionCommand("<<");
      add(JButton4);
      JButton4.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JButton4.setBounds(321,240,60,18);
      JScrollPane2.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      JScrollPane2.setOpaque(true);
      add(JScrollPane2);
      JScrollPane2.setBounds(397,150,281,170);
      JList2.setModel( stringListModel2);
      JScrollPane2.getViewport().add(JList2);
      JList2.setFont( new Font("SansSerif", Font.PLAIN, 11) );
      JList2.setBounds(0,0,261,166);
      JLabel3.setText("Your Frequent Activities:");
      add(JLabel3);
      JLabel3.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JLabel3.setBounds(25,20,216,20);
      JLabel14.setText("jlabel");
      // A one-pixel-high opaque gray label used as a horizontal rule. Setting the foreground to
      // gray hides its placeholder text against the background.
      JLabel14.setOpaque(true);
      add(JLabel14);
      JLabel14.setBackground(Color.gray);
      JLabel14.setForeground(Color.gray);
      JLabel14.setBounds(25,48,650,1);
      JTextArea5.setText("Please list your favorite and most frequent activities and sports, so that you can record your daily activities faster and easier.");
      JTextArea5.setLineWrap(true);
      JTextArea5.setWrapStyleWord(true);
      JTextArea5.setOpaque(false);
      JTextArea5.setEditable(false);
      add(JTextArea5);
      JTextArea5.setBackground(new Color(224, 233, 244));
      JTextArea5.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JTextArea5.setBounds(25,58,648,38);
      JLabel1.setText("Please select your activities:");
      add(JLabel1);
      JLabel1.setForeground(Color.black);
      JLabel1.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JLabel1.setBounds(25,98,188,18);
      JLabel2.setText("My Frequent Activities:");
      add(JLabel2);
      JLabel2.setForeground(Color.black);
      JLabel2.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JLabel2.setBounds(397,120,205,20);

      // One listener instance serves all five sources and dispatches on the event source.
      SymAction lSymAction = new SymAction();
      JButton1.addActionListener(lSymAction);
      JButton2.addActionListener(lSymAction);
      JComboBox1.addActionListener(lSymAction);
      JButton3.addActionListener(lSymAction);
      JButton4.addActionListener(lSymAction);

      
      // The order of these names is load-bearing: the combo box index plus one is compared with
      // Activity.getCategoryIndex(). Reordering or inserting entries changes which activities each
      // name shows.
      String[] tempString = new String[9];
      tempString[0]="Daily Activities";
      tempString[1]="Education & Office";
   	  tempString[2]="Fitness";
 	  tempString[3]="Garden & Land"	 ;
	  tempString[4]="House & Building Tasks";
	  tempString[5]="Music & Arts";
	  tempString[6]="Occupations";
	  tempString[7]="Recreation";
	  tempString[8]="Sports";
	  stringComboBoxModel1.setItems( tempString );
	  
      // Moves the panel to (0,80) and keeps the same 700x370 size that setSize applied earlier.
      setBounds(0,80,700,370);
      String osName = System.getProperty( "os.name" );
      Color default_color = new Color(224, 234, 244);
      JLabel1.setForeground(Color.black);
      if ( osName.startsWith( "Mac"))
         {
         }
      else
         {
         }
      
      
        
   }

   public InfoHelp08B(PanelEvent pe_src) {
      this();
      
      pe = pe_src;
   }


   class SymAction implements java.awt.event.ActionListener {
      public void actionPerformed(java.awt.event.ActionEvent event) {
         // Sources are compared by reference, so only these exact component instances are handled
         // and any other source is ignored.
         Object object = event.getSource();
         if (object == JButton1)
            JButton1_actionPerformed(event);
         else if (object == JButton2)
            JButton2_actionPerformed(event);
         else if (object == JComboBox1 )
            JComboBox1_actionPerformed(event);
         else if (object == JButton3 )
            JButton3_actionPerformed(event);
         else if (object == JButton4 )
            JButton4_actionPerformed(event);
      }
   }

   void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
      
      pe.Back(this,null);
   }
   void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
      // Back passes null as its argument while Next passes the literal "Next"; the PanelEvent
      // decides what each one means.
      pe.Proceed(this,"Next");
   }
   
   private void setupJList2() {
	   // Every element is cast to String, so the shared vector must hold only Strings. Right-list
	   // row i is vector element i, which the << handler relies on.
	   Vector V = com.pelnotec.healthengage.comm.FqActivityControl.CurrentUserFqActivityVector;
	   String[] tempString = new String[V.size()];
	   for (int i=0; i<V.size(); i++) 
		 tempString[i] = (String)(V.elementAt(i));
	   stringListModel2.setItems( tempString );	 
	   JList2.repaint();
   }
   
   
   void JComboBox1_actionPerformed(java.awt.event.ActionEvent event) {
	   // The vector is replaced on each call so that entries from the previous category never
	   // carry over. When t is negative, the method returns with the vector empty and leaves the
	   // left list's items unchanged.
	   SubActivityDBVector = new Vector();
	   int t = JComboBox1.getSelectedIndex();
	   if (t < 0) return;
	   Activity CurrentActivity = null;
	   // activity category indices are 1-based, combo box indices 0-based
	   for (int i=0; i<ActivityControl.ActivityDBVector.size(); i++) {
		  CurrentActivity = (Activity)(ActivityControl.ActivityDBVector.elementAt(i));
		  // For example, choosing "Fitness" gives t = 2, so only activities whose category index
		  // is 3 are kept.
		  if ( CurrentActivity.getCategoryIndex() == (t+1) )
			 SubActivityDBVector.addElement( CurrentActivity );
	   }
	   int f = SubActivityDBVector.size();
	   String[] tempString = new String[f];
	   for (int k=0; k<f; k++)
		 tempString[k] = ((Activity)(SubActivityDBVector.elementAt(k))).getName();        
	   stringListModel1.setItems( tempString );
   }

   void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
	   // getSelectedValue returns null when no row is selected, and a blank name is rejected the
	   // same way.
	   String S = (String)JList1.getSelectedValue();
	   if (S == null || S.trim().equals("") ) 
	   {
		  Warning W = new Warning();
		  W.setLabel("Plese choose an item from the list !");
		  W.setVisible(true);
		  return;
	   }

	   // The name is appended without checking the vector for an existing entry, so adding the
	   // same activity twice lists it twice.
	   com.pelnotec.healthengage.comm.FqActivityControl.CurrentUserFqActivityVector.addElement(S);
	   
	   setupJList2();
   }
   void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
	  int t = JList2.getSelectedIndex();
	  if (t<0) {
	         Warning W = new Warning();
	         W.setLabel("Plese choose an item from the list !");
	         W.setVisible(true);
	         return;
	  }
	  // The selected row index is used directly as the vector index. This is valid because
	  // setupJList2 builds the rows in vector order.
	  com.pelnotec.healthengage.comm.FqActivityControl.CurrentUserFqActivityVector.removeElementAt(t);
	  setupJList2();
   }

}
