/*
 * Lets the user pick a test definition from two lists and go on to record results for it or edit
 * it. init() fills the left list with names from TestEventDefControl.SystemTestEventDefDBVector
 * and the right list with names from CurrentUserTestEventDefVector, so a row index also indexes
 * its source vector. Each Record or Edit handler puts the chosen UserEvent in
 * SessionStore.CurrentUserEventDef, marks this page as the origin in PageID_B for Record or
 * PageID_A for Edit, and calls Proceed with "Record" or "Edit". For a predefined test the user's
 * own copy in CurrentUserPredefinedTestEventDefVector is preferred, and a clone of the system
 * definition is used when no copy matches by name. Delete works on the custom list only and
 * rebuilds it at once.
 */
package com.pelnotec.healthengage.diet;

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

import org.apache.log4j.Logger;

public class CollectData08 extends JPanel {

    private static Logger logger = Logger.getLogger(CollectData08.class);

    JButton backButton = new JButton();
    JButton nextButton = new JButton();
    TitledBorder titledBorder = new TitledBorder();
    StringListModel predefinedModel = new StringListModel();
    StringListModel customModel = new StringListModel();
    JScrollPane predefinedScroll = new JScrollPane();
    JList predefinedList = new JList();
    JButton recordPredefinedButton = new JButton();
    JScrollPane customScroll = new JScrollPane();
    JList customList = new JList();
    JButton recordCustomButton = new JButton();
    JButton editCustomButton = new JButton();
    JButton deleteCustomButton = new JButton();
    JButton editPredefinedButton = new JButton();
    JLabel recordResultsLabel = new JLabel();
    JLabel topDivider = new JLabel();
    JTextArea descriptionArea = new JTextArea();
    JLabel verticalDivider = new JLabel();
    JLabel customTestsLabel = new JLabel();
    JLabel predefinedTestsLabel = new JLabel();
    /**
     * Navigation target; only the PanelEvent constructor sets it.
     */
    private PanelEvent pe;

    /**
     * Rebuilds both list models from the current vectors so the rows line up with the vector
     * contents, which the index-based handlers depend on.
     */
    public void init() {
        logger.debug("\n\n\nCollect08 init() start ==============================");
        setupJList1();
        setupJList2();

        logger.debug("CollectData08 init() finished ==============================\n\n\n");
    }

    public CollectData08() {

		// Absolute layout; every component is placed by setBounds inside a 700 x 370 panel.
		setLayout( null );
		setBackground( new Color( 224, 233, 244 ) );
		setSize( 700,370 );
		backButton.setText( "Back" );
		backButton.setActionCommand( "Back" );
		add( backButton );
		backButton.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		backButton.setBounds( 18,338,60,20 );
		nextButton.setText( "Next" );
		nextButton.setActionCommand( "Next" );
		add( nextButton );
		nextButton.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		nextButton.setBounds( 622,338,60,20 );
		titledBorder.setTitleFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		titledBorder.setTitle( " Record Test Results " );
		titledBorder.setTitleColor( Color.black );

		predefinedScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		predefinedScroll.setOpaque(true);
		add( predefinedScroll );
		predefinedScroll.setBounds( 25,116,299,170 );
		// The list views read from the StringListModels that setupJList1 and setupJList2 fill.
		predefinedList.setModel( predefinedModel );
		predefinedScroll.getViewport().add( predefinedList );
		predefinedList.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		predefinedList.setBounds( 0,0,279,166 );
		recordPredefinedButton.setText( "Record" );
		// Several buttons share the "Edit" action command; dispatch goes by event source, so the
		// command has no effect on which handler runs.
		recordPredefinedButton.setActionCommand( "Edit" );
		add( recordPredefinedButton );
		recordPredefinedButton.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		recordPredefinedButton.setBounds( 90,296,80,18 );
		customScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		customScroll.setOpaque(true);
		add( customScroll );
		customScroll.setBounds( 360,116,299,170 );
		customList.setModel( customModel );
		customScroll.getViewport().add( customList );
		customList.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		customList.setBounds( 0,0,279,166 );
		recordCustomButton.setText( "Record" );
		recordCustomButton.setActionCommand( "Edit" );
		add( recordCustomButton );
		recordCustomButton.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		recordCustomButton.setBounds( 380,296,80,18 );
		editCustomButton.setText( "Edit" );
		editCustomButton.setActionCommand( "Edit" );
		add( editCustomButton );
		editCustomButton.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		editCustomButton.setBounds( 469,296,80,18 );
		deleteCustomButton.setText( "Delete" );
		deleteCustomButton.setActionCommand( "Delete" );
		add( deleteCustomButton );
		deleteCustomButton.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		deleteCustomButton.setBounds( 558,296,80,18 );
		editPredefinedButton.setText( "Edit" );
		editPredefinedButton.setActionCommand( "Edit" );
		add( editPredefinedButton );
		editPredefinedButton.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		editPredefinedButton.setBounds( 178,296,80,18 );
		recordResultsLabel.setText( "Record Test Results:" );
		add( recordResultsLabel );
		recordResultsLabel.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		recordResultsLabel.setBounds( 25,18,216,20 );
		topDivider.setText( "jlabel" );
		topDivider.setOpaque( true );
		add( topDivider );
		topDivider.setBackground( Color.gray );
		topDivider.setForeground( Color.gray );
		topDivider.setBounds( 25,46,650,1 );
		descriptionArea.setText( "Record test results by choosing a test and clicking the Record button. If you would like to modify Custom test units, description, etc. click on the Edit button." );
		descriptionArea.setLineWrap(true);
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setEditable(false);
		add( descriptionArea );
		descriptionArea.setBackground( new Color( 224, 233, 244 ) );
		descriptionArea.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		descriptionArea.setBounds( 25,54,630,32 );
		verticalDivider.setOpaque( true );
		add( verticalDivider );
		verticalDivider.setBackground( Color.gray );
		verticalDivider.setForeground( Color.gray );
		verticalDivider.setBounds( 342,90,1,225 );
		customTestsLabel.setText( "Custom Tests" );
		add( customTestsLabel );
		customTestsLabel.setForeground( Color.black );
		customTestsLabel.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		customTestsLabel.setBounds( 360,94,110,18 );
		predefinedTestsLabel.setText( "Predefined Tests" );
		add( predefinedTestsLabel );
		predefinedTestsLabel.setForeground( Color.black );
		predefinedTestsLabel.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		predefinedTestsLabel.setBounds( 25,94,150,18 );

		// One listener serves all seven buttons.
		SymAction lSymAction = new SymAction();
		backButton.addActionListener(lSymAction);
		nextButton.addActionListener(lSymAction);
		recordPredefinedButton.addActionListener(lSymAction);
		recordCustomButton.addActionListener(lSymAction);
		deleteCustomButton.addActionListener(lSymAction);
		editCustomButton.addActionListener(lSymAction);
		editPredefinedButton.addActionListener(lSymAction);

		// Moves the panel to y = 80 inside its parent while keeping the 700 x 370 size.
		setBounds(0, 80, 700, 370);

		String osName = System.getProperty("os.name");

		Color normalColor = new Color(224, 234, 244);
		if(osName.startsWith("Mac")) {
		}
	}

    public CollectData08(PanelEvent evt) {
    	this();
    	pe = evt;
    }

	/**
	 * Each branch compares the source by identity; a click comes from one button, so at most one
	 * handler runs even though the chain restarts at recordPredefinedButton.
	 */
	class SymAction implements java.awt.event.ActionListener {

        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == backButton) backButton_actionPerformed(event);
            else if (object == nextButton) nextButton_actionPerformed(event);
            if (object == recordPredefinedButton) recordPredefinedButton_actionPerformed(event);
            if (object == recordCustomButton) recordCustomButton_actionPerformed(event);
            else if (object == deleteCustomButton) deleteCustomButton_actionPerformed(event);
            else if (object == editCustomButton) editCustomButton_actionPerformed(event);
            else if (object == editPredefinedButton) editPredefinedButton_actionPerformed(event);
        }
    }

    void backButton_actionPerformed(java.awt.event.ActionEvent event) {
    	pe.Back(this, null);
    }

    void nextButton_actionPerformed(java.awt.event.ActionEvent event) {
        pe.Proceed(this, null);
    }

    /**
     * Record for a predefined test. The selected name is matched against the user's predefined
     * copies with the stored name trimmed and case ignored, so a stored copy named " Blood Sugar "
     * matches a row "BLOOD SUGAR"; the row value itself is not trimmed.
     */
    void recordPredefinedButton_actionPerformed(java.awt.event.ActionEvent event) {
        // -1 means nothing is selected; a Warning is shown and nothing else changes.
        int t = predefinedList.getSelectedIndex();
        if (t < 0) {
            Warning W = new Warning();
            W.setLabel("Please a test first!");
            W.setVisible(true);
            return;
        }
        String SelectedName = (String)predefinedList.getSelectedValue();

        UserEvent SelectedEventDef = null;
        Vector V = TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
        // If the user holds two copies with the same name, the first one in the vector wins.
        for( int i = 0; i < V.size(); i ++ ) {
            UserEvent tempEventDef = (UserEvent)V.elementAt(i);
            String  temp = tempEventDef.getEventName();
            if(temp.trim().equalsIgnoreCase(SelectedName)) {
                SelectedEventDef = tempEventDef;
                break;
            }
        }
        // no user copy yet: work on a clone of the system definition
        if(SelectedEventDef == null) {
            // Row t is a valid index here because setupJList1 built the rows from this same vector
            // in order.
            SelectedEventDef = (UserEvent)TestEventDefControl.SystemTestEventDefDBVector.elementAt(t);
            SelectedEventDef = SelectedEventDef.getClone();
        }

        SessionStore.CurrentUserEventDef = SelectedEventDef;

        // PageID_B names this page as where the Record flow came from; the Edit flows use PageID_A
        // instead.
        SessionStore.PageID_B = "CollectData08";
        pe.Proceed(this, "Record");
    }

    /**
     * Copies each system definition's name into an array in vector order, so at build time row i
     * is element i of SystemTestEventDefDBVector; an empty vector gives an empty list.
     */
    public void setupJList1() {
        Vector V = TestEventDefControl.SystemTestEventDefDBVector;
        String[] tempString = new String[V.size()];
        for(int i=0; i<V.size(); i++)
            tempString[i] = ((UserEvent)V.elementAt(i)).getEventName();
        predefinedModel.setItems(tempString);
    }


    /**
     * Same as setupJList1 for the user's custom definitions; the delete handler calls it again to
     * drop the removed row.
     */
    public void setupJList2() {
        Vector V = TestEventDefControl.CurrentUserTestEventDefVector;
        String[] tempString = new String[V.size()];
        for(int i=0; i<V.size(); i++)
            tempString[i] = ((UserEvent)V.elementAt(i)).getEventName();
        customModel.setItems(tempString);
    }


    /**
     * Custom tests need no name lookup: the selected row index is used directly on
     * CurrentUserTestEventDefVector, which works because setupJList2 built the rows from that
     * vector in order.
     */
    void recordCustomButton_actionPerformed(java.awt.event.ActionEvent event) {
        int t = customList.getSelectedIndex();
        if (t < 0) {
            Warning W = new Warning();
            W.setLabel("No item selected !");
            W.setVisible(true);
            return;
        }

        Vector V = TestEventDefControl.CurrentUserTestEventDefVector;
        UserEvent SelectedUserEventDef = (UserEvent)V.elementAt(t);

        SessionStore.CurrentUserEventDef = SelectedUserEventDef;

        SessionStore.PageID_B = "CollectData08";
        pe.Proceed(this, "Record");
    }


    /**
     * Takes the object at the selected index and removes it with removeElement, which drops the
     * first element equal to it, then rebuilds the list so rows and indices line up again;
     * deleting row 2 of five shifts rows 3 and 4 down to 2 and 3.
     */
    void deleteCustomButton_actionPerformed(java.awt.event.ActionEvent event) {
        int t = customList.getSelectedIndex();
        if (t < 0) {
            Warning W = new Warning();
            W.setLabel("No item selected !");
            W.setVisible(true);
            return;
        }
        Vector V = TestEventDefControl.CurrentUserTestEventDefVector;
        UserEvent SelectedEvent = (UserEvent)V.elementAt(t);
        TestEventDefControl.CurrentUserTestEventDefVector.removeElement(SelectedEvent);

        setupJList2();
    }


    void editCustomButton_actionPerformed(java.awt.event.ActionEvent event) {
        int t = customList.getSelectedIndex();
        if (t < 0) {
            Warning W = new Warning();
            W.setLabel("No item selected !");
            W.setVisible(true);
            return;
        }

        Vector V = TestEventDefControl.CurrentUserTestEventDefVector;
        SessionStore.CurrentUserEventDef = (UserEvent)V.elementAt(t);

        // Custom edits set event type 1 and predefined edits set 0 before going to the edit page;
        // IsNewEventDef is false because this object is already in the user's vector.
        SessionStore.CurrentUserEventDef.setEventType(1) ;
        SessionStore.IsNewEventDef = false;

        // PageID_A records this page as the origin of the Edit flow.
        SessionStore.PageID_A = "CollectData08";

        pe.Proceed(this, "Edit");

    }


    /**
     * Uses the same name lookup as the predefined Record handler, but also sets IsNewEventDef:
     * true when a clone of the system definition is used because the user has no copy yet, false
     * when an existing user copy was found.
     */
    void editPredefinedButton_actionPerformed(java.awt.event.ActionEvent event) {
        int t = predefinedList.getSelectedIndex();
        if (t < 0) {
            Warning W = new Warning();
            W.setLabel("Please a test first!");
            W.setVisible(true);
            return;
        }
        String SelectedName = (String)predefinedList.getSelectedValue();

        logger.debug("Selectedname = " + SelectedName);

        UserEvent SelectedEventDef = null;
        Vector V = TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
        for( int i = 0; i < V.size(); i ++ ) {
            UserEvent tempEventDef = (UserEvent)V.elementAt(i);
            String  temp = tempEventDef.getEventName();

            logger.debug("temp name = " + temp);
            if(temp.trim().equalsIgnoreCase(SelectedName)) {
                SelectedEventDef = tempEventDef;
                logger.debug("find pre-defined TestEventDef instance ......");
                break;
            }
        }
        if(SelectedEventDef == null) {
            logger.debug("Create a new pre-defined TestEventDef instance ......");
            SelectedEventDef = (UserEvent)TestEventDefControl.SystemTestEventDefDBVector.elementAt(t);
            SelectedEventDef = SelectedEventDef.getClone();
            SessionStore.IsNewEventDef = true;
        }
        else {

            SessionStore.IsNewEventDef = false;
        }
        SessionStore.CurrentUserEventDef = SelectedEventDef;

        // Event type 0 is set on whichever object was chosen, the clone or the user's existing
        // copy.
        SessionStore.CurrentUserEventDef.setEventType(0) ;

        SessionStore.PageID_A = "CollectData08";

        pe.Proceed(this, "Edit");
    }

}
