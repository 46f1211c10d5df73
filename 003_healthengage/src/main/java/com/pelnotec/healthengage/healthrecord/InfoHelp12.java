/*
 * Final wizard panel that, when init() runs for a new user, stores the session's diets and
 * nutrients in the food module and then shows the current user's ID. Its Start button passes
 * control on through the PanelEvent given at construction. The no-arg constructor places every
 * control with absolute bounds and routes their events through one SymAction listener. init()
 * reads and then clears SessionStore.IsNewUser, so the saving block runs at most once until that
 * flag is set again.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.LoadFoodThread;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomDiets;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomNutrients;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class InfoHelp12 extends JPanel
{
  private PanelEvent pe;

  public void init(){

    if(SessionStore.IsNewUser){
      // foodmodule stuff
      LoadFoodThread foodTh = LoadFoodThread.getInstance();
      // The load starts only when the food thread has neither finished nor begun, so a repeated
      // init call does not start a second load.
      if(!foodTh.isLoaded() && !foodTh.isLoading()){
        System.out.println("starting load food db3...");
        foodTh.loadData();
      }
      
      Diet diet = null;
      // Each diet is saved to the custom diets table. Because diet still holds the last element
      // after the loop, with three diets the third becomes the default. An empty list sets no
      // default diet here.
      if(SessionStore.diets.size() > 0){

        for(int i=0; i < SessionStore.diets.size(); i++){

          diet = (Diet) SessionStore.diets.get(i);
          XMLDB db = XMLDB.getInstance();
          TableCustomDiets tableCustomDiets = (TableCustomDiets) db.getTable(TableCustomDiets.NAME);
          tableCustomDiets.save(diet);

        }

        // Setting default diet
        FoodModule.getSettings().setDiet(diet);

      }

      // Setting default user nutrients
      FoodModule.getSettings().setDefaultNutrients(SessionStore.selectedNutrients);

      /////////// nutrient work ///////////

      if(SessionStore.nutrients.size() > 0){

        // Saving user nutrients in the database
        XMLDB db = XMLDB.getInstance();
        // This table is saved only when SessionStore.nutrients has entries, while the default
        // nutrients above are set even when it is empty.
        TableCustomNutrients table = (TableCustomNutrients) db.getTable(TableCustomNutrients.NAME);
        table.save();

      }
    }

    // The flag is cleared for every user, so a later init call skips the saving block and only
    // refreshes the label.
    SessionStore.IsNewUser = false;

    // UserInfoControl.CurrentUser has to be set before init runs, because its ID is read here.
    JLabel1.setText("Your User ID is : " + UserInfoControl.CurrentUser.getUserID());
  } // end init

  public InfoHelp12()
  {
    //{{INIT_CONTROLS
    setLayout(null);
    setBackground(new java.awt.Color(224, 233, 244));
    setSize(700,370);
    // JLabel2 and JLabel14 are opaque, gray and one pixel high, so they draw as horizontal rules
    // at y 184 and y 128.
    JLabel2.setText("jlabel");
    JLabel2.setOpaque(true);
    add(JLabel2);
    JLabel2.setBackground(java.awt.Color.gray);
    JLabel2.setForeground(java.awt.Color.gray);
    JLabel2.setBounds(16,184,650,1);
    JLabel14.setText("jlabel");
    JLabel14.setOpaque(true);
    add(JLabel14);
    JLabel14.setBackground(java.awt.Color.gray);
    JLabel14.setForeground(java.awt.Color.gray);
    JLabel14.setBounds(16,128,650,1);
    JTextArea1.setText("Congratulations! Your settings have been saved! You can always access and modify them in the Inso/Sync section of this application.");
    JTextArea1.setLineWrap(true);
    JTextArea1.setWrapStyleWord(true);
    JTextArea1.setEditable(false);
    add(JTextArea1);
    JTextArea1.setBackground(new java.awt.Color(224, 233, 244));
    JTextArea1.setForeground(java.awt.Color.black);
    JTextArea1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JTextArea1.setBounds(156,80,387,40);
    JButton3.setText("Start");
    JButton3.setActionCommand("Start!");
    add(JButton3);
    JButton3.setForeground(java.awt.Color.black);
    JButton3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JButton3.setBounds(315,220,70,20);
    JPanel1.setLayout(null);
    add(JPanel1);
    JPanel1.setBackground(new java.awt.Color(224, 234, 244));
    JPanel1.setBounds(4,76,692,136);
    JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel1.setText("Your user ID is xxxxxx");
    JPanel1.add(JLabel1);
    JLabel1.setForeground(java.awt.Color.black);
    JLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    // These bounds are relative to JPanel1, which starts at (4,76), so on this panel the label
    // sits near (198,146).
    JLabel1.setBounds(194,70,300,21);
    //}}

    //{{REGISTER_LISTENERS
    SymAction lSymAction = new SymAction();
    JButton3.addActionListener(lSymAction);
    //}}
    this.setBounds(0,80,700,370);

    String osName = System.getProperty("os.name");
    Color FLColor = new java.awt.Color(224, 234, 244);
    // On Mac the button background is set to nearly the panel's own light blue.
    if(osName.startsWith("Mac")){

      JButton3.setBackground(FLColor);

    }
  }

  public InfoHelp12(PanelEvent evt)
  {
    // Chains to the no-arg constructor so that all controls exist before the event target is
    // stored.
    this();
    pe = evt;
  }

  //{{DECLARE_CONTROLS
  JLabel JLabel2 = new JLabel();
  JLabel JLabel14 = new JLabel();
  JTextArea JTextArea1 = new JTextArea();
  JButton JButton3 = new JButton();
  JPanel JPanel1 = new JPanel();
  JLabel JLabel1 = new JLabel();
  //}}

  TitledBorder titledBorder1 = new TitledBorder();

  class SymAction implements java.awt.event.ActionListener
  {
    public void actionPerformed(java.awt.event.ActionEvent event)
    {
      Object object = event.getSource();
      // Only JButton3 is registered with this listener.
      if (object == JButton3)
        JButton3_actionPerformed(event);
    }
  }

  void JButton3_actionPerformed(java.awt.event.ActionEvent event)
  {
    // Passes this panel and no data to the PanelEvent's Proceed.
    pe.Proceed(this, null);
  }
}
