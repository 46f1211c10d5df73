/*
 * Lets the user pick one FoodDef, either from a category list or from a text search, in a dialog
 * that can be modal or not. jbInit places fixed-position components, wires the listeners and fills
 * the category combo. Choosing a category fills SubFoodDefVector01 and JList1; Search or Enter
 * fills SubFoodDefVector02 and JList2. Each list shows its vector's long names in the same order,
 * so a clicked row index picks the matching FoodDef into SelectedFoodDef and clears the other
 * list's highlight. OK hides the dialog and keeps that pick, Cancel clears it first, and callers
 * read getSelectedFoodDef and call init before reuse.
 */
package com.pelnotec.healthengage.comm;

import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;
import com.stevesoft.pat.Regex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

public class FoodPickDialog extends JDialog {

	private static Logger logger = Logger.getLogger(com.pelnotec.healthengage.comm.FoodPickDialog.class);

	/**
	 * JButton1 is OK, JButton2 is Cancel and JButton3 is Search; JList1 shows the chosen category
	 * and JList2 shows the search results.
	 */
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();

	JLabel JLabel1 = new JLabel();
	JComboBox JComboBox1 = new JComboBox();

    JScrollPane JScrollPane1 = new JScrollPane();
    JList      JList1 = new JList();

	JLabel JLabel2 = new JLabel();
	JTextField JTextField1 = new JTextField();
    JScrollPane JScrollPane2 = new JScrollPane();
    JList      JList2 = new JList();
	JButton JButton3 = new JButton();


	/**
	 * Backing vectors for JList1 and JList2: row t of each list is element t of its vector, an
	 * order that setupJList1 and setupJList2 keep.
	 */
	private Vector SubFoodDefVector01 = new Vector();
	private Vector SubFoodDefVector02 = new Vector();
	/**
	 * Set only by a click on a list row, and nulled by Cancel or by a click that selects no row;
	 * callers read it through getSelectedFoodDef after the dialog hides.
	 */
	private FoodDef SelectedFoodDef;


	private void jbInit() throws Exception
    {
		setTitle("Food Selector");
		setResizable(false);
		// With a null layout every component is placed by the setBounds calls below, and
		// setResizable(false) keeps those fixed positions valid.
		getContentPane().setLayout(null);

		setSize(400,484);
		setVisible(false);

		JButton1.setText("OK");
		JButton1.addActionListener(new java.awt.event.ActionListener()
		                           {
			public void actionPerformed(ActionEvent e)
            {
				JButton1_actionPerformed(e);
			}
		});
		JButton1.setActionCommand("OK");

		JComboBox1.addActionListener(new java.awt.event.ActionListener()
		                             {
			public void actionPerformed(ActionEvent e)
            {
				JComboBox1_actionPerformed(e);
			}
		});

		// Mouse clicks, not selection events, drive the pick, so moving through a list with the
		// arrow keys does not change SelectedFoodDef.
		JList1.addMouseListener(new FoodPickDialog.JList1_MouseListener(this));
		JList2.addMouseListener(new FoodPickDialog.JList2_MouseListener(this));


		JButton3.addActionListener(new java.awt.event.ActionListener()
		                           {
			public void actionPerformed(ActionEvent e)
            {
				JButton3_actionPerformed(e);
			}
		});



		JList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

		JList2.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);



		JButton2.addActionListener(new java.awt.event.ActionListener()
		                           {
			public void actionPerformed(ActionEvent e)
            {
				JButton2_actionPerformed(e);
			}
		});


		JComboBox1.addActionListener(new java.awt.event.ActionListener()
		                           {
			public void actionPerformed(ActionEvent e)
            {
				JComboBox1_actionPerformed(e);
			}
		});





		getContentPane().add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(310, 406, 75, 20);

		JButton2.setText("Cancel");
		JButton2.setActionCommand("Cancel");
		getContentPane().add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(10, 406, 75, 20);


		JLabel1.setText("Please select your food item:");
		getContentPane().add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10, 5, 200, 18);

		getContentPane().add(JComboBox1);
		JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox1.setBounds(10, 20, 375, 23);

		JScrollPane1.setAutoscrolls(true);
		JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.
												VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		getContentPane().add(JScrollPane1);
		JScrollPane1.setBounds(10, 45, 375, 184);

		JScrollPane1.getViewport().add(JList1);
		JList1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JList1.setBounds(0, 0, 355, 180);





		JLabel2.setText("Search Food Database:");
		getContentPane().add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(10, 239, 166, 20);

		getContentPane().add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField1.setBounds(10, 259, 290, 20);

		JScrollPane2.setAutoscrolls(true);
		JScrollPane2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.
												VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane2.setOpaque(true);
		getContentPane().add(JScrollPane2);
		JScrollPane2.setBounds(10, 284, 375, 115);

		JScrollPane2.getViewport().add(JList2);
		JList2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JList2.setBounds(0, 0, 355, 111);



		JButton3.setText("Search");
		JButton3.setActionCommand("Search");
		getContentPane().add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(310, 259, 75, 20);



		getContentPane().setBackground(new Color(224, 233, 244));

		// The combo listeners are already attached here, so the first item added becomes selected
		// and fires JComboBox1_actionPerformed, which fills JList1 with the first sorted category.
		setupJComboBox1();

		//////////////////
		//pop up in the center
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		// Example: on a 1024x768 screen the 400x484 dialog lands at (312, 142).
		setLocation( (screenDim.width - getSize().width) / 2, (screenDim.height - getSize().height) / 2);//pop up in the middle of the screen

		///////
		SymWindow aSymWindow = new SymWindow(this); //Adapter for Close window event
		this.addWindowListener(aSymWindow);

		// Enter in the search field runs the same search as the Search button.
		SymKey aSymKey = new SymKey(this);
		JTextField1.addKeyListener(aSymKey);
	}


	/**
	 * Resets per-use state before the dialog is shown again; the category list is rebuilt by the
	 * combo selection and the search list is emptied here.
	 */
	public void init()
	{
	   SubFoodDefVector01 = new Vector();
	   SubFoodDefVector02 = new Vector();
	   // With the fresh empty vector, setupJList2 installs an empty model and clears the previous
	   // results.
	   setupJList2();

	   if (JComboBox1.getItemCount() > 0)
	   {
		 // setSelectedIndex fires the combo's action event even when index 0 is already selected,
		 // so JList1 is rebuilt from the first category.
		 JComboBox1.setSelectedIndex(0);
	   }

	   JTextField1.setText("");
	}




	public FoodPickDialog(boolean modal)
    {
		// A new hidden Frame is the owner, so the dialog is not tied to any application window.
		super(new Frame(), modal);
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			// A failure in jbInit is only printed; the dialog is still returned, possibly only
			// partly built.
			e.printStackTrace();
		}
	}



	/**
	 * Null if no row was clicked, after Cancel, or after a click that selected no row.
	 */
	public FoodDef getSelectedFoodDef()
	{
		return SelectedFoodDef;
	}


	/**
	 * Called by SymWindow on the close box. It clears ConstantsStore.CurrentFood and hides the
	 * dialog; SelectedFoodDef keeps whatever was last clicked.
	 */
	void FoodPickDialog_WindowClosing(WindowEvent event)
    {
	  ConstantsStore.CurrentFood = null;
	  setVisible(false);
	}


    /**
     * OK keeps SelectedFoodDef as the last list click left it.
     */
    void JButton1_actionPerformed(ActionEvent event)
    {
		setVisible(false);
	}

	void JButton2_actionPerformed(ActionEvent event)
	{
		SelectedFoodDef= null;
		setVisible(false);
	}

    void JComboBox1_actionPerformed(ActionEvent event)
    {
	   String S = (String)JComboBox1.getSelectedItem();
	   // Null when the combo has no selected item.
	   if(S == null) return;

	   SubFoodDefVector01 = new Vector();

	   Vector FoodDefVector = null;

	   // "My Foods" is the entry setupJComboBox1 appends last. Any other text is a category name,
	   // matched case-insensitively against each NDB food's getCategoryInString.
	   if ( S.equalsIgnoreCase( "My Foods" ) )
	   {
		  FoodDefControl.getVisibleMyFoodDefVector();
		  // The returned vector itself is kept and sorted below; no copy is made here.
		  SubFoodDefVector01 = FoodDefControl.getVisibleMyFoodDefVector();//reference only !!!
	   }
	   else
	   {
		 FoodDef CurrentFoodDef = null;

		 for(int i=0; i < FoodDefControl.NDBFoodDefVector.size(); i++)
		 {
		   CurrentFoodDef = (FoodDef)FoodDefControl.NDBFoodDefVector.elementAt(i);
		   if (S.equalsIgnoreCase(CurrentFoodDef.getCategoryInString() ))
		   {
			  SubFoodDefVector01.addElement(CurrentFoodDef);
		   }
		 }
	   }



	   // Sorting before setupJList1 makes the list order equal the vector order, which the
	   // row-to-FoodDef lookup in JList1_MouseClicked depends on.
	   HelpTool.sortVector(SubFoodDefVector01, new FoodDef(), 1);
	   setupJList1() ;

	  // Both lists end with no highlighted row. SelectedFoodDef is not touched here, so an earlier
	  // pick stays until the next click, OK or Cancel.
	  if (JList1.getModel()!= null && JList1.getModel().getSize() > 0)
	  {
		  JList1.setSelectedIndex(-1);
	  }
	  if (JList2.getModel()!= null && JList2.getModel().getSize() > 0)
	  {
		  JList2.setSelectedIndex(-1);
	  }

	}



	  void JButton3_actionPerformed(ActionEvent event)
	  {

		//search the NDB database
		logger.debug("\nText Search ......");
		SubFoodDefVector02 = new Vector();

		Warning W = null;


		String SearchPattern = JTextField1.getText();


		// Blank or whitespace-only text skips the search; setupJList2 then shows the empty
		// vector, so the earlier results are cleared.
		if (SearchPattern != null && !SearchPattern.trim().equals(""))
		{
		  // Upper-casing both the pattern and the names makes matching case-insensitive. Typing
		  // "apple" becomes APPLE and matches "APPLES, RAW" or "PINEAPPLE JUICE", because search
		  // finds the pattern anywhere in the name.
		  SearchPattern = SearchPattern.trim().toUpperCase();

		  // The text is compiled as a regular expression, so characters such as . * ( [ act as
		  // pattern syntax rather than as literals.
		  Regex r1 = new Regex(SearchPattern);

		  FoodDef CurrentFoodDef = null;

		  // NDB matches are added first, then the user's own foods; the sort at the end reorders
		  // the combined vector.
		  for(int i=0; i < FoodDefControl.NDBFoodDefVector.size(); i++)
		  {
			  CurrentFoodDef = (FoodDef)FoodDefControl.NDBFoodDefVector.elementAt(i);
			  if (r1.search ( CurrentFoodDef.getFoodNameLong().toUpperCase()  ) )
			  {
				 SubFoodDefVector02.addElement(CurrentFoodDef);
			  }
		  }



		  // also search the user's own foods
		  Vector FoodVector = FoodDefControl.getVisibleMyFoodDefVector();

		  for(int i=0; i < FoodVector.size(); i++)
		  {
			  CurrentFoodDef = (FoodDef)FoodVector.elementAt(i);
			  if (r1.search ( CurrentFoodDef.getFoodNameLong().toUpperCase()  ) )
			  {
				 SubFoodDefVector02.addElement(CurrentFoodDef);
			  }
		  }

		  logger.debug("found mathed food = " + SubFoodDefVector02.size());

		  HelpTool.sortVector(SubFoodDefVector02, new Food(), 1);
		}

		  setupJList2() ;
	  }

	  void JTextField1_keyPressed(KeyEvent event)
	  {
		 if (event.getKeyCode() == KeyEvent.VK_ENTER )
		 {
		   // The handler ignores its event argument, so null is passed.
		   JButton3_actionPerformed(null);
		 }
	  }



	  //=================================================================
		private void setupJComboBox1() {

	       // The values of FoodCategoryProp are the category names shown; its keys are not used.
	       Iterator IT = FoodCategoryDef.FoodCategoryProp.values().iterator();

           // every category except "My Foods", which is appended last
           String A[] = new String[ FoodCategoryDef.FoodCategoryProp.size() - 1  ];
		   int i=0;

		   // The array length relies on exactly one value equalling "My Foods". For example, with
		   // 6 values A gets 5 slots, filled in iteration order and then sorted, and the combo
		   // ends with those 5 followed by "My Foods".
		   while(IT.hasNext())
		   {
		       String Value = (String)IT.next();
		       if ( Value.equals("My Foods") )
		       {

		       }
		       else
		       {
		         A[i] = Value;
		         i++;
		       }
           }

           // sort A
	       Arrays.sort(A) ;


           for (int j=0; j<A.length; j++)
           {
              JComboBox1.addItem( A[j] );
           }


           JComboBox1.addItem( "My Foods" );


           // One row per item, so the whole drop-down opens without a scroll bar.
           JComboBox1.setMaximumRowCount( A.length + 1);
        }


	        //=================================================================
		    private void setupJList1()
			{

			   // A null vector leaves the current model in place.
			   if (SubFoodDefVector01 == null) return;

			   int f = SubFoodDefVector01.size();

			   DefaultListModel listModel = new DefaultListModel();
			   String FoodNameLong = null;


		       for (int t=0; t < f; t++)
		       {
		           // Names are added in vector order, so list row t maps back to element t.
		           FoodNameLong = ((FoodDef)SubFoodDefVector01.elementAt(t)).getFoodNameLong();
			       listModel.addElement(FoodNameLong);
			   }

			    // Installing a new model also drops any highlighted row.
			    JList1.setModel(listModel);

			}


		      //=================================================================
		    private void setupJList2()
			{

			   if (SubFoodDefVector02 == null) return;

			   int f = SubFoodDefVector02.size();
			   // An empty result shows an empty JList2, like setupJList1.
			   if(f == 0) { JList2.setModel(new DefaultListModel()); return; }

			   DefaultListModel listModel = new DefaultListModel();
			   String FoodNameLong = null;

		       for (int t=0; t < f; t++)
		       {
		           FoodNameLong = ((FoodDef)SubFoodDefVector02.elementAt(t)).getFoodNameLong();
			       listModel.addElement(FoodNameLong);
			   }

			    JList2.setModel(listModel);


			}



   //=================================================================
     void JList1_MouseClicked( )
	 {

	   // Cleared first, so a click on an empty list or one that selects no row leaves no pick.
	   SelectedFoodDef = null;

	   // An empty or missing model leaves nothing to pick, and JList2 keeps its highlight.
	   if (JList1.getModel()!= null && JList1.getModel().getSize() != 0  )
	   {
	   }
	   else
	   {
	        return;
	   }


	   // Only one list may show a highlighted row, matching the single SelectedFoodDef.
	   if (JList2.getModel()!= null && JList2.getModel().getSize() > 0)
	   {
		   JList2.clearSelection();
		   JList2.repaint();
	   }


	   int t = JList1.getSelectedIndex();
	   logger.debug("JList1 selected index = " + t );

	   // -1 means the click selected no row.
	   if (t < 0) return;

	   //food picked from the category list
	   SelectedFoodDef = (FoodDef)SubFoodDefVector01.elementAt( t );
       logger.debug( SelectedFoodDef.toString() );

	 }

	   //=================================================================
     void JList2_MouseClicked()
	 {

	   logger.debug("\n\n\n\n\nJList2_valueChanged()......");


	   // Same steps as JList1_MouseClicked but without the empty-list check; an empty JList2 gives
	   // index -1 and returns below.
	   SelectedFoodDef = null;

	   if (JList1.getModel()!= null && JList1.getModel().getSize() > 0)
	   {
		   JList1.clearSelection();
		   JList1.repaint();
	   }

	   int t = JList2.getSelectedIndex();
	   logger.debug("JList2 selected index = " + t );

	   if (t < 0) return;

		//food picked from the search results (NDB or my foods)
	   SelectedFoodDef = (FoodDef)SubFoodDefVector02.elementAt( t );
	   logger.debug( "\n" + SelectedFoodDef.toString() );

	 }



//===============================================================
	class SymKey extends java.awt.event.KeyAdapter
    {
	  FoodPickDialog adaptee;
      SymKey(FoodPickDialog adaptee) {
		this.adaptee = adaptee;
	  }

	  public void keyPressed(KeyEvent event)
	  {

		 Object object = event.getSource();
			// Key presses from any other component are ignored.
			if (object == adaptee.JTextField1)
			 adaptee.JTextField1_keyPressed(event);
	  }
    }


//===============================================================
	class SymWindow extends java.awt.event.WindowAdapter
    {
	  FoodPickDialog adaptee;
      SymWindow(FoodPickDialog adaptee) {
		this.adaptee = adaptee;
	  }

	  public void windowClosing(WindowEvent event)
      {

		 Object object = event.getSource();
		 // Only closing events whose source is this dialog are forwarded.
		 if (object == adaptee)
			 adaptee.FoodPickDialog_WindowClosing(event);

	  }

	}

//=================================================================
	class JList1_MouseListener extends MouseAdapter
	{
      FoodPickDialog adaptee;
      JList1_MouseListener(FoodPickDialog adaptee) {
		this.adaptee = adaptee;
	  }

       /**
        * Every click, single or double, is forwarded; the list has already updated its selection
        * on the press, so the handler reads the new index.
        */
       public void mouseClicked(MouseEvent m){
         adaptee.JList1_MouseClicked();
       }
    }

	  //=================================================================
	class JList2_MouseListener extends MouseAdapter
	{
      FoodPickDialog adaptee;
      JList2_MouseListener(FoodPickDialog adaptee) {
		this.adaptee = adaptee;
	  }

       public void mouseClicked(MouseEvent m){
         adaptee.JList2_MouseClicked();
       }

	 }

  }
