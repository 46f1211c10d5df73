/*
 * Shows the predefined tests from TestEventDefControl.SystemTestEventDefDBVector on the left and
 * the user's custom tests from CurrentUserTestEventDefVector on the right. The Add and both Edit
 * buttons do not edit on this panel. Instead they place the chosen or new UserEvent in
 * SessionStore.CurrentUserEventDef, set IsNewEventDef and PageID_A, and then call pe.Proceed with
 * "Edit", so the next page works from that shared state. Delete removes the selected entry from
 * the shared custom vector and redraws the right list. init loads both lists, which stay empty
 * until it is called.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

import org.apache.log4j.Logger;

public class InfoHelp09 extends JPanel {

	private static Logger logger = Logger.getLogger(InfoHelp09.class);
	
   /**
    * Call this whenever the shared vectors may have changed: the list models are only refreshed
    * here and after a delete.
    */
   public void init( ) {
      logger.debug("\n\n\nInfoHelp09 init() start ==============================");
      setupJList1( );
      setupJList2( );
      logger.debug("InfoHelp09 init() finished ==============================\n\n\n");
   }
   JButton JButton1 = new JButton();
   JButton JButton2 = new JButton();
   TitledBorder titledBorder1 = new TitledBorder();
   StringListModel stringListModel1 = new StringListModel();
   StringListModel stringListModel2 = new StringListModel();
   JScrollPane JScrollPane1 = new JScrollPane();
   JList JList1 = new JList<>();
   JButton JButton10 = new JButton();
   JScrollPane JScrollPane2 = new JScrollPane();
   JList JList2 = new JList<>();
   JButton JButton3 = new JButton();
   JButton JButton4 = new JButton();
   JButton JButton5 = new JButton();
   JLabel JLabel4 = new JLabel();
   JLabel JLabel3 = new JLabel();
   JLabel JLabel2 = new JLabel();
   JLabel JLabel1 = new JLabel();
   JTextArea JTextArea1 = new JTextArea();
   JLabel JLabel14 = new JLabel();
   JLabel JLabel5 = new JLabel();
   /**
    * Set only by the PanelEvent constructor; every navigation handler calls through it.
    */
   private PanelEvent pe;



   public InfoHelp09() {
      setLayout( null );
      setBackground( new Color(224, 233, 244) );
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
      titledBorder1.setTitle(" Tests ");
      titledBorder1.setTitleColor(Color.black);
      JScrollPane1.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      JScrollPane1.setOpaque(true);
      add(JScrollPane1);
      JScrollPane1.setBounds(25,148,294,141);
      JList1.setModel( stringListModel1);
      JScrollPane1.getViewport().add(JList1);
      JList1.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JList1.setBounds(0,0,274,137);
      JButton10.setText("Edit");
      JButton10.setActionCommand("Edit");
      add(JButton10);
      JButton10.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JButton10.setBounds(120,298,82,20);
      JScrollPane2.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      JScrollPane2.setOpaque(true);
      add(JScrollPane2);
      JScrollPane2.setBounds(350,148,294,141);
      JList2.setModel( stringListModel2);
      JScrollPane2.getViewport().add(JList2);
      JList2.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JList2.setBounds(0,0,274,137);
      JButton3.setText("Add");
      JButton3.setActionCommand("Add");
      add(JButton3);
      JButton3.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JButton3.setBounds(350,298,82,20);
      JButton4.setText("Edit");
      JButton4.setActionCommand("Edit");
      add(JButton4);
      JButton4.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JButton4.setBounds(456,298,82,20);
      JButton5.setText("Delete");
      JButton5.setActionCommand("Delete");
      add(JButton5);
      JButton5.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JButton5.setBounds(562,298,82,20);
      // A one-pixel-wide gray label at x=334, placed between the two scroll panes (which end at
      // 319 and start at 350), acting as a vertical divider.
      JLabel4.setText("jlabel");
      JLabel4.setOpaque(true);
      add(JLabel4);
      JLabel4.setBackground(Color.gray);
      JLabel4.setBounds(334,124,1,195);
      JLabel3.setText("Custom Tests:");
      add(JLabel3);
      JLabel3.setForeground(Color.black);
      JLabel3.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JLabel3.setBounds(350,122,110,18);
      JLabel2.setText("Predefined Tests:");
      add(JLabel2);
      JLabel2.setForeground(Color.black);
      JLabel2.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JLabel2.setBounds(25,122,150,18);
      // A one-pixel-high gray rule under the explanatory text. Its gray foreground hides the
      // placeholder text.
      JLabel1.setText("jlabel");
      JLabel1.setOpaque(true);
      add(JLabel1);
      JLabel1.setBackground(Color.gray);
      JLabel1.setForeground(Color.gray);
      JLabel1.setBounds(25,112,650,1);
      JTextArea1.setText("The list of Predefined Tests includes several major recommended tests. You can edit them for your specific measurement ranges, units, etc. You can also define and set up any test or track any symptom or observation by adding a new cutom test.");
      JTextArea1.setLineWrap(true);
      JTextArea1.setWrapStyleWord(true);
      JTextArea1.setEditable(false);
      add(JTextArea1);
      JTextArea1.setBackground(new Color(224, 233, 244));
      JTextArea1.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JTextArea1.setBounds(25,58,648,52);
      JLabel14.setText("jlabel");
      JLabel14.setOpaque(true);
      add(JLabel14);
      JLabel14.setBackground(Color.gray);
      JLabel14.setForeground(Color.gray);
      JLabel14.setBounds(25,48,650,1);
      JLabel5.setText("Your Tests and Observations:");
      add(JLabel5);
      JLabel5.setFont( new Font("SansSerif", Font.BOLD, 11) );
      JLabel5.setBounds(25,20,216,20);

      // One shared listener; JButton10 is the Edit button under the predefined list, and JButton4
      // is the Edit button under the custom list.
      SymAction lSymAction = new SymAction();
      JButton1.addActionListener(lSymAction);
      JButton2.addActionListener(lSymAction);
      JButton10.addActionListener(lSymAction);
      JButton3.addActionListener(lSymAction);
      JButton4.addActionListener(lSymAction);
      JButton5.addActionListener(lSymAction);

      setBounds(0,80,700,370);
      String osName = System.getProperty( "os.name" );
      Color default_color = new Color(224, 234, 244);
      if ( osName.startsWith( "Mac"))
         {
         }
      else
         {
         }
   }

   public InfoHelp09(PanelEvent pe_src) {
      this();
      
      pe = pe_src;
   }


   class SymAction implements java.awt.event.ActionListener {
      public void actionPerformed(java.awt.event.ActionEvent event) {
         // The two if-chains are independent. Since an event has a single source, at most one
         // handler across both chains runs.
         Object object = event.getSource();
         if (object == JButton1)
            JButton1_actionPerformed(event);
         else if (object == JButton2)
            JButton2_actionPerformed(event);

         if (object == JButton10)
            JButton10_actionPerformed(event);
         else if (object == JButton3)
            JButton3_actionPerformed(event);
         else if (object == JButton4)
            JButton4_actionPerformed(event);
         else if (object == JButton5)
            JButton5_actionPerformed(event);
      }
   }

   void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
      
      pe.Back(this,null);
   }
   void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
      // Next passes "1" to Proceed, while the Edit handlers pass "Edit"; the PanelEvent decides
      // what each argument means.
      pe.Proceed(this,"1");
   }

   void JButton10_actionPerformed(java.awt.event.ActionEvent event) {
	   // Index t is used later to pick the matching system definition, so it must be read before
	   // any lookup.
	   int t = JList1.getSelectedIndex();
	   if (t<0) {
			 Warning W = new Warning();
			 W.setLabel("Please a test first!");
			 W.setVisible(true);
			 return;
	   }
	   // be sure that if no existing instance, create a new one for editing, otherwise edit the existing instance 
	   String SelectedName = (String)JList1.getSelectedValue(); 
	   logger.debug("Selectedname = "+SelectedName);
	   UserEvent SelectedEventDef = null;
	   // The search looks for the user's own copy of this predefined test. A copy found here is
	   // edited in place rather than created again.
	   Vector V = TestEventDefControl.CurrentUserPredefinedTestEventDefVector ;
	   for (int i=0; i<V.size(); i++) {
		   UserEvent tempEventDef = (UserEvent)(V.elementAt(i));
		  String eventName = tempEventDef.getEventName();
		  logger.debug("temp name = "+eventName);
		  // Only the stored name is trimmed, and case is ignored. For example, a stored "Blood
		  // Pressure " matches a selected "blood pressure".
		  if ( eventName.trim().equalsIgnoreCase(SelectedName) ) {
			 SelectedEventDef = tempEventDef;                                              
			 logger.debug("find pre-defined TestEventDef instance ......");
			 break;
		  } 
	   }
	   if (SelectedEventDef == null) {
			  logger.debug("Create a new pre-defined TestEventDef instance ......");
			  // The selected row maps to the same index in SystemTestEventDefDBVector because
			  // setupJList1 builds the rows in that vector's order.
			  SelectedEventDef = (UserEvent)TestEventDefControl.SystemTestEventDefDBVector.elementAt(t);
			  // The editor receives whatever getClone returns rather than the system vector
			  // element itself, and IsNewEventDef marks it as not yet belonging to the user.
			  SelectedEventDef = SelectedEventDef.getClone();
			  SessionStore.IsNewEventDef = true;
	   } else {
		   SessionStore.IsNewEventDef = false;
	   }
	   // Marks the definition as predefined, type 0, whether it was found or cloned.
	   SelectedEventDef.setEventType(0);
	   SessionStore.CurrentUserEventDef = SelectedEventDef;
	   // Records this page's name in the shared session state before control passes on.
	   SessionStore.PageID_A = "InfoHelp09";
	   pe.Proceed(this,"Edit");
   }
   public void setupJList1( ) {
	   // Row i of the left list is element i of the system vector; the predefined Edit handler
	   // depends on this ordering.
	   Vector V = TestEventDefControl.SystemTestEventDefDBVector;
	   String[] tempString = new String[V.size()];
	   for (int i=0; i<V.size(); i++)
	   	 tempString[i] = ((UserEvent)(V.elementAt(i))).getEventName();    
	   stringListModel1.setItems( tempString ); 
   }
   public void setupJList2( ) {
	   // Row i of the right list is element i of the user's custom vector; the custom Edit and
	   // Delete handlers use row indexes as vector indexes.
	   Vector V = TestEventDefControl.CurrentUserTestEventDefVector;
	   String[] tempString = new String[V.size()];
	   for (int i=0; i<V.size(); i++)
		  tempString[i] = ((UserEvent)(V.elementAt(i))).getEventName();    
	   stringListModel2.setItems( tempString ); 
   }
   
   void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
	   UserEvent userEvent = new UserEvent();
 	   // UserInfoControl.CurrentUser must already be set, because the new definition takes its
 	   // owner id from it.
 	   userEvent.setOwnerObjID( UserInfoControl.CurrentUser.getObjID() );
	   
	   SessionStore.CurrentUserEventDef = userEvent;
	   SessionStore.CurrentUserEventDef.setEventType(1);    // custom health measurement, 0 is predefined
	   SessionStore.IsNewEventDef = true;
	   SessionStore.PageID_A = "InfoHelp09";
	   pe.Proceed(this,"Edit");
	   
   }
   void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
	  int t = JList2.getSelectedIndex();
	  if (t<0) {
		      Warning W = new Warning();
		      W.setLabel("No item selected !");
		      W.setVisible(true);
		      return;
	  }
	
	  Vector V = TestEventDefControl.CurrentUserTestEventDefVector;
	  // The object stored in the user's vector is handed over directly rather than copied, and
	  // IsNewEventDef is false because it already exists there.
	  SessionStore.CurrentUserEventDef = (UserEvent)(V.elementAt(t));
	  SessionStore.IsNewEventDef = false;
	  SessionStore.PageID_A = "InfoHelp09";
	  pe.Proceed(this,"Edit");
   }
   
   void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
	  int t = JList2.getSelectedIndex();
	  if (t<0) {
	      Warning W = new Warning();
	      W.setLabel("No item selected !");
	      W.setVisible(true);
	      return;
	  }
	  Vector V = TestEventDefControl.CurrentUserTestEventDefVector;
	  UserEvent SelectedEvent = (UserEvent)( V.elementAt(t) );
	  
	  // The entry is removed by object rather than by index t. Vector.removeElement removes the
	  // first element for which equals matches, and the list is then rebuilt so that row indexes
	  // stay aligned with the vector.
	  TestEventDefControl.CurrentUserTestEventDefVector.removeElement(SelectedEvent);
	  setupJList2( );
   }

}
