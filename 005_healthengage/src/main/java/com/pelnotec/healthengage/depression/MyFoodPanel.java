/*
 * Shows a form for adding a user's own food or editing one, and saves it as a FoodDef whose
 * nutrient values are kept per 100 g of food. init reads SessionStore.IsNewFood and either clears
 * the fields or fills them from SessionStore.CurrentMyFoodDef, scaling each stored value to the
 * saved portion weight. It must therefore run after SessionStore is set and before the form is
 * shown. The Done button goes through SymAction to JButton1_actionPerformed, which validates,
 * converts the typed values back to per-100 g, writes them to a new or the current FoodDef, and
 * returns control through the PanelEvent given at construction, as Cancel and Back do.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FoodWeightMeasure;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Font;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Implements PanelEvent itself so that a panel holding it as its PanelEvent can call Back on it;
 * that call is passed up to pe, and Proceed does nothing.
 */
public class MyFoodPanel extends JPanel implements PanelEvent {
    /**
     * Receiver for leaving the form, set only by the one-argument constructor. Done, Cancel and
     * Back all call pe.Back(this, null), so the panel has to be built with that constructor before
     * any of them is used.
     */
    private PanelEvent pe;
        
    /**
     * Called from outside each time the form is opened; the constructors do not call it. It reads
     * SessionStore.IsNewFood and, when editing, SessionStore.CurrentMyFoodDef, so both must be set
     * first.
     */
    public void init(){
   
        // New-food mode blanks every input, including the gram weight that the constructor preset
        // to 100. It also unlocks the name field.
        if (SessionStore.IsNewFood) {
            titledBorder1.setTitle(" Add New Food ");
            JTextField1.setText("");
            JTextField2.setText("");
            JTextField3.setText("");
            JTextField4.setText("");
            JTextField5.setText("");
            JTextField6.setText("");
            JTextField7.setText("");
            JTextField8.setText("");
            JTextField9.setText("");
            JTextField10.setText("");
            JTextField11.setText("");
            JTextField12.setText("");
            JTextField13.setText("");
            JTextField14.setText("");
            JTextField15.setText("");
            JTextField16.setText("");
            // The name is typed only for new foods, and the save handler checks for duplicate
            // names only in this mode.
            JTextField16.setEditable(true);
       } else {
            titledBorder1.setTitle(" Edit My Food ");
            JTextField16.setText(SessionStore.CurrentMyFoodDef.getFoodNameLong());
            // Locked in edit mode because the save path never writes a name to an existing
            // FoodDef, so a changed name would be lost.
            JTextField16.setEditable(false);

            // Only the first weight measure is loaded. Saving replaces the whole vector with a
            // single measure, so a food saved by this form has just that one entry.
            FoodWeightMeasure FWM = (FoodWeightMeasure)SessionStore.CurrentMyFoodDef.getWeightMeasureVector().elementAt(0);
            if (FWM != null) {
                JComboBox1.setSelectedItem(FWM.getDescription());
                // Amount and gram weight are written as float strings. For example, an amount of 1
                // shows as 1.0 and a weight of 150 shows as 150.0.
                JTextField14.setText(""+FWM.getAmount());
                JTextField15.setText(""+FWM.getGramWeight());
            }

            // Nutrient values are stored per 100 g; scale them to the portion weight.
            float f = 0;
            // Example for the Calories field: a stored 20 with a 150 g portion gives 20/100*150 =
            // 30. Math.round(f*10)/10.0F keeps one decimal, so 30.04 becomes round(300.4) = 300
            // and is shown as 30.0.
            f = SessionStore.CurrentMyFoodDef.getNutrientValue(208)/100*FWM.getGramWeight();           
            JTextField4.setText(""+Math.round(f*10)/10.0F);
            
            // Code 205 goes to the Total Carbs field. Each code-to-field pair here must match the
            // pair used in the save handler; otherwise values land in the wrong box on the next
            // edit.
            f = SessionStore.CurrentMyFoodDef.getNutrientValue(205)/100*FWM.getGramWeight();           
            JTextField1.setText(""+Math.round(f*10)/10.0F);

            // 204 fills the Total Fat field and 203 the Protein field, with the same per-100 g
            // scaling.
            f = SessionStore.CurrentMyFoodDef.getNutrientValue(204)/100*FWM.getGramWeight();           
            JTextField2.setText(""+Math.round(f*10)/10.0F);

            f = SessionStore.CurrentMyFoodDef.getNutrientValue(203)/100*FWM.getGramWeight();           
            JTextField3.setText(""+Math.round(f*10)/10.0F);

            // 269, 291 and 606 go to the Sugar, Fiber and Saturated Fat fields in the left, gram
            // column.
            f = SessionStore.CurrentMyFoodDef.getNutrientValue(269)/100*FWM.getGramWeight();           
            JTextField5.setText(""+Math.round(f*10)/10.0F);

            f = SessionStore.CurrentMyFoodDef.getNutrientValue(291)/100*FWM.getGramWeight();           
            JTextField6.setText(""+Math.round(f*10)/10.0F);

            f = SessionStore.CurrentMyFoodDef.getNutrientValue(606)/100*FWM.getGramWeight();           
            JTextField7.setText(""+Math.round(f*10)/10.0F);

            // The mg values are divided by 100 when saved, so they are not divided again here.
            f = SessionStore.CurrentMyFoodDef.getNutrientValue(307)*FWM.getGramWeight();
            // Example for the Sodium field: 300 mg typed with a 150 g portion was saved as
            // 300/100*100/150 = 2. Here 2*150 = 300 gives back 300.0.
            JTextField8.setText(""+Math.round(f*10)/10.0F);
            // 601, 318, 401, 301 and 303 fill the Cholesterol, Vitamin A, Vitamin C, Calcium and
            // Iron fields in the right, mg column, with the same scaling as sodium.
            f = SessionStore.CurrentMyFoodDef.getNutrientValue(601)*FWM.getGramWeight();
            JTextField9.setText(""+Math.round(f*10)/10.0F);
            f = SessionStore.CurrentMyFoodDef.getNutrientValue(318)*FWM.getGramWeight();
            JTextField10.setText(""+Math.round(f*10)/10.0F);
            f = SessionStore.CurrentMyFoodDef.getNutrientValue(401)*FWM.getGramWeight();
            JTextField11.setText(""+Math.round(f*10)/10.0F);
            f = SessionStore.CurrentMyFoodDef.getNutrientValue(301)*FWM.getGramWeight();
            JTextField12.setText(""+Math.round(f*10)/10.0F);
            f = SessionStore.CurrentMyFoodDef.getNutrientValue(303)*FWM.getGramWeight();
            JTextField13.setText(""+Math.round(f*10)/10.0F);
            // Writes the text form of SessionStore.CurrentFood to standard output; nothing on the
            // form depends on it.
            System.out.println(SessionStore.CurrentFood.toString());
        }

    }
    
    /**
     * Uses absolute positioning with a null layout, so each component's place and size come only
     * from its setBounds call, and moving one means editing coordinates by hand. The panel leaves
     * blank fields except the gram weight 100 and the first unit; init sets the real contents.
     */
    public MyFoodPanel() {
        setLayout(null);
        setBackground(new Color(224,233,244));
        setForeground(new Color(0,53,89));
        setFont(new Font("Dialog", Font.PLAIN, 12));
        setSize(700, 370);
        JButton1.setText("Done");
        // SymAction does not read the action command; it dispatches on the event source.
        JButton1.setActionCommand("Back");
        add(JButton1);
        JButton1.setBackground(new Color(212,208,200));
        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton1.setBounds(363, 338, 90, 20);
        JButton2.setText("Cancel");
        JButton2.setActionCommand("Cancel");
        add(JButton2);
        JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton2.setBounds(247, 338, 90, 20);
        titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
        // init replaces this title with the add or edit wording.
        titledBorder1.setTitle("  Add/Edit My Food: ");
        titledBorder1.setTitleColor(java.awt.Color.black);
        JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel2.setText("Food Name:");
        add(JLabel2);
        JLabel2.setForeground(java.awt.Color.black);
        JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel2.setBounds(158, 64, 75, 20);
        JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel3.setText("Total Carbs");
        add(JLabel3);
        JLabel3.setForeground(java.awt.Color.black);
        JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel3.setBounds(158, 166, 75, 20);
        add(JTextField1);
        JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField1.setBounds(242, 166, 50, 20);
        JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel4.setText("Total Fat");
        add(JLabel4);
        JLabel4.setForeground(java.awt.Color.black);
        JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel4.setBounds(158, 238, 75, 20);
        add(JTextField2);
        JTextField2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField2.setBounds(242, 238, 50, 20);
        JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel5.setText("Protein");
        add(JLabel5);
        JLabel5.setForeground(java.awt.Color.black);
        JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel5.setBounds(158, 286, 75, 20);
        add(JTextField3);
        JTextField3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField3.setBounds(242, 286, 50, 20);
        add(JTextField16);
        JTextField16.setFont(new Font("SansSerif", Font.BOLD, 11));
        // The food name field is wider than the number fields and sits on the first row, beside
        // the Food Name label.
        JTextField16.setBounds(242, 64, 190, 20);
        JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel6.setText("Calories:");
        add(JLabel6);
        JLabel6.setForeground(java.awt.Color.black);
        JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel6.setBounds(158, 120, 75, 20);
        add(JTextField4);
        JTextField4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField4.setBounds(242, 120, 50, 20);
        JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel7.setText("Portion:");
        add(JLabel7);
        JLabel7.setForeground(java.awt.Color.black);
        JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel7.setBounds(164, 92, 70, 20);
        // The combo draws its items from stringComboBoxModel1, which is filled with the unit list
        // near the end of the constructor.
        JComboBox1.setModel(stringComboBoxModel1);
        add(JComboBox1);
        JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JComboBox1.setBounds(299, 92, 80, 23);
        JLabel8.setText("g");
        add(JLabel8);
        JLabel8.setForeground(java.awt.Color.black);
        JLabel8.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel8.setBounds(464, 92, 53, 18);
        JLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel9.setText("Sugar");
        add(JLabel9);
        JLabel9.setForeground(java.awt.Color.black);
        JLabel9.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JLabel9.setBounds(158, 190, 75, 20);
        JLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel10.setText("Fiber");
        add(JLabel10);
        JLabel10.setForeground(java.awt.Color.black);
        JLabel10.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JLabel10.setBounds(158, 214, 75, 20);
        JLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel13.setText("Sodium");
        add(JLabel13);
        JLabel13.setForeground(java.awt.Color.black);
        JLabel13.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel13.setBounds(352, 166, 75, 20);
        add(JTextField5);
        JTextField5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField5.setBounds(242, 190, 50, 20);
        add(JTextField6);
        JTextField6.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField6.setBounds(242, 214, 50, 20);
        add(JTextField7);
        JTextField7.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField7.setBounds(242, 262, 50, 20);
        add(JTextField14);
        JTextField14.setFont(new Font("SansSerif", Font.BOLD, 11));
        // Portion amount: the first box on the Portion row, followed by the unit combo, the '='
        // label, the gram weight box and the 'g' label.
        JTextField14.setBounds(242, 92, 50, 20);
        // Default gram weight for a freshly built panel; init clears it again in new-food mode.
        JTextField15.setText("100");
        add(JTextField15);
        JTextField15.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField15.setBounds(406, 92, 46, 20);
        add(JTextField8);
        JTextField8.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField8.setBounds(436, 166, 50, 20);
        JLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel14.setText("Cholesterol");
        add(JLabel14);
        JLabel14.setForeground(java.awt.Color.black);
        JLabel14.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel14.setBounds(352, 190, 75, 20);
        JLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel15.setText("Vitamin A");
        add(JLabel15);
        JLabel15.setForeground(java.awt.Color.black);
        JLabel15.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel15.setBounds(352, 214, 75, 20);
        JLabel16.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel16.setText("Vitamin C");
        add(JLabel16);
        JLabel16.setForeground(java.awt.Color.black);
        JLabel16.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel16.setBounds(352, 238, 75, 20);
        add(JTextField9);
        JTextField9.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField9.setBounds(436, 190, 50, 20);
        add(JTextField10);
        JTextField10.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField10.setBounds(436, 214, 50, 20);
        add(JTextField11);
        JTextField11.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField11.setBounds(436, 238, 50, 20);
        // An opaque label one pixel high drawn in gray, used as a horizontal rule between the
        // portion row and the nutrient rows. Its text cannot show at that height.
        JLabel19.setText("jlabel");
        JLabel19.setOpaque(true);
        add(JLabel19);
        JLabel19.setBackground(java.awt.Color.gray);
        JLabel19.setForeground(java.awt.Color.gray);
        JLabel19.setBounds(62, 154, 525, 1);
        JLabel20.setText("g");
        add(JLabel20);
        JLabel20.setForeground(java.awt.Color.black);
        JLabel20.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel20.setBounds(298, 166, 53, 20);
        JLabel21.setText("g");
        add(JLabel21);
        JLabel21.setForeground(java.awt.Color.black);
        JLabel21.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel21.setBounds(298, 190, 53, 20);
        JLabel22.setText("g");
        add(JLabel22);
        JLabel22.setForeground(java.awt.Color.black);
        JLabel22.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel22.setBounds(298, 214, 53, 20);
        JLabel23.setText("g");
        add(JLabel23);
        JLabel23.setForeground(java.awt.Color.black);
        JLabel23.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel23.setBounds(298, 238, 53, 20);
        JLabel24.setText("g");
        add(JLabel24);
        JLabel24.setForeground(java.awt.Color.black);
        JLabel24.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel24.setBounds(298, 262, 53, 20);
        JLabel25.setText("g");
        add(JLabel25);
        JLabel25.setForeground(java.awt.Color.black);
        JLabel25.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel25.setBounds(298, 286, 53, 20);
        add(JTextField12);
        JTextField12.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField12.setBounds(436, 262, 50, 20);
        add(JTextField13);
        JTextField13.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField13.setBounds(436, 286, 50, 20);
        JLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel17.setText("Calcium");
        add(JLabel17);
        JLabel17.setForeground(java.awt.Color.black);
        JLabel17.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel17.setBounds(352, 262, 75, 20);
        JLabel18.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel18.setText("Iron");
        add(JLabel18);
        JLabel18.setForeground(java.awt.Color.black);
        JLabel18.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel18.setBounds(352, 286, 75, 20);
        JLabel26.setText("mg");
        add(JLabel26);
        JLabel26.setForeground(java.awt.Color.black);
        JLabel26.setFont(new Font("SansSerif", Font.BOLD, 11));
        // Each mg label at x 492 marks the unit for the right-column field on the same row. The
        // 'g' labels at x 298 do the same for the left column.
        JLabel26.setBounds(492, 166, 53, 20);
        JLabel27.setText("mg");
        add(JLabel27);
        JLabel27.setForeground(java.awt.Color.black);
        JLabel27.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel27.setBounds(492, 190, 53, 20);
        JLabel28.setText("mg");
        add(JLabel28);
        JLabel28.setForeground(java.awt.Color.black);
        JLabel28.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel28.setBounds(492, 214, 53, 20);
        JLabel29.setText("mg");
        add(JLabel29);
        JLabel29.setForeground(java.awt.Color.black);
        JLabel29.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel29.setBounds(492, 238, 53, 20);
        JLabel30.setText("mg");
        add(JLabel30);
        JLabel30.setForeground(java.awt.Color.black);
        JLabel30.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel30.setBounds(492, 262, 53, 20);
        JLabel31.setText("mg");
        add(JLabel31);
        JLabel31.setForeground(java.awt.Color.black);
        JLabel31.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel31.setBounds(492, 286, 53, 20);
        JLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel12.setText("Saturated Fat");
        add(JLabel12);
        JLabel12.setForeground(java.awt.Color.black);
        JLabel12.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JLabel12.setBounds(142, 262, 90, 20);
        JLabel1.setText("Add or Edit My Food:");
        add(JLabel1);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(25, 20, 216, 20);
        // The same one-pixel rule technique, placed under the heading across nearly the full
        // width.
        JLabel32.setText("jlabel");
        JLabel32.setOpaque(true);
        add(JLabel32);
        JLabel32.setBackground(java.awt.Color.gray);
        JLabel32.setForeground(java.awt.Color.gray);
        JLabel32.setBounds(25, 48, 650, 1);
        JLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel11.setText("=");
        add(JLabel11);
        JLabel11.setFont(new Font("SansSerif", Font.BOLD, 12));
        // The '=' sits between the unit combo and the gram box, so the row reads as amount, unit,
        // equals, grams.
        JLabel11.setBounds(382, 94, 24, 19);

        // One listener instance serves both buttons and chooses a handler by event source.
        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);
        JButton2.addActionListener(lSymAction);

        // Fixed list of 64 portion units. The array size must match the number of assignments; any
        // slot left unfilled would stay null and reach the model that way.
        String[] tempString = new String[64];
        tempString[0] = "bar" ;
        tempString[1] = "bean" ;
        tempString[2] = "beet" ;
        tempString[3] = "biscuit" ;
        tempString[4] = "block" ;
        tempString[5] = "box" ;
        tempString[6] = "broadbean" ;
        tempString[7] = "bunch" ;
        tempString[8] = "bulb" ;
        tempString[9] = "can" ;
        tempString[10] = "chop" ;
        tempString[11] = "cookie" ;
        tempString[12] = "cubic inch" ;
        tempString[13] = "cup" ;
        tempString[14] = "ear" ;
        tempString[15] = "envelope" ;
        tempString[16] = "date" ;
        tempString[17] = "foot" ;
        tempString[18] = "fig" ;
        tempString[19] = "fillet" ;
        tempString[20] = "fl oz" ;
        tempString[21] = "flower" ;
        tempString[22] = "fruit" ;
        tempString[23] = "large" ;
        tempString[24] = "giblet" ;
        tempString[25] = "glass" ;
        tempString[26] = "gourd" ;
        tempString[27] = "large" ;
        tempString[28] = "lb" ;
        tempString[29] = "leaf" ;
        tempString[30] = "link" ;
        tempString[31] = "medium" ;
        tempString[32] = "nut" ;
        tempString[33] = "oz" ;
        tempString[34] = "pack" ;
        tempString[35] = "pad" ;
        tempString[36] = "patty" ;
        tempString[37] = "piece" ;
        tempString[38] = "pint" ;
        tempString[39] = "plant" ;
        tempString[40] = "pod" ;
        tempString[41] = "portion" ;
        tempString[42] = "puff" ;
        tempString[43] = "quart" ;
        tempString[44] = "recipe" ;
        tempString[45] = "ring" ;
        tempString[46] = "roll" ;
        tempString[47] = "root" ;
        tempString[48] = "scoop" ;
        tempString[49] = "serving" ;
        tempString[50] = "sheet" ;
        tempString[51] = "shoot" ;
        tempString[52] = "slice" ;
        tempString[53] = "spear" ;
        tempString[54] = "sprout" ;
        tempString[55] = "squash" ;
        tempString[56] = "stalk" ;
        tempString[57] = "stem" ;
        tempString[58] = "strip" ;
        tempString[59] = "toast" ;
        tempString[60] = "tbsp" ;
        tempString[61] = "twist" ;
        tempString[62] = "unit" ;
        tempString[63] = "others" ;

        // The selected item's text is stored as the FoodWeightMeasure description on save, and
        // init selects it again by that text when editing.
        stringComboBoxModel1.setItems(tempString) ;
        // Index 0 is the unit preselected on a new panel.
        JComboBox1.setSelectedIndex(0) ;
        // Replaces the earlier setSize: the panel is placed 80 pixels down in its parent at the
        // same 700 by 370 size.
        setBounds(0, 80, 700, 370);

        String osName = System.getProperty("os.name");
        Color bg = new Color(224, 234, 244);
        if (osName.startsWith("Mac")) {
        }
    }

    /**
     * The constructor meant for use: this() builds and lays out every component, then pe records
     * where Done, Cancel and Back report.
     */
    public MyFoodPanel(PanelEvent evt) {
        this();
        pe = evt;
    }

    /**
     * Done: validates and saves through JButton1_actionPerformed.
     */
    JButton JButton1 = new JButton();
    /**
     * Cancel: leaves without reading or saving any field.
     */
    JButton JButton2 = new JButton();
    StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
    TitledBorder titledBorder1 = new TitledBorder();
    JLabel JLabel2 = new JLabel();
    JLabel JLabel3 = new JLabel();
    /**
     * Total Carbs in grams, saved under nutrient code 205.
     */
    JTextField JTextField1 = new JTextField();
    JLabel JLabel4 = new JLabel();
    /**
     * Total Fat in grams, code 204.
     */
    JTextField JTextField2 = new JTextField();
    JLabel JLabel5 = new JLabel();
    /**
     * Protein in grams, code 203.
     */
    JTextField JTextField3 = new JTextField();
    JTextField JTextField16 = new JTextField();
    JLabel JLabel6 = new JLabel();
    /**
     * Calories, code 208, saved with the same per-100 g conversion as the gram fields.
     */
    JTextField JTextField4 = new JTextField();
    JLabel JLabel7 = new JLabel();
    JComboBox JComboBox1 = new JComboBox();
    JLabel JLabel8 = new JLabel();
    JLabel JLabel9 = new JLabel();
    JLabel JLabel10 = new JLabel();
    JLabel JLabel13 = new JLabel();
    /**
     * Sugar in grams, code 269.
     */
    JTextField JTextField5 = new JTextField();
    /**
     * Fiber in grams, code 291.
     */
    JTextField JTextField6 = new JTextField();
    /**
     * Saturated Fat in grams, code 606.
     */
    JTextField JTextField7 = new JTextField();
    /**
     * Portion amount, parsed as a float and stored as the measure amount.
     */
    JTextField JTextField14 = new JTextField();
    /**
     * Portion gram weight. It is the divisor in every per-100 g conversion on save and the
     * multiplier on load.
     */
    JTextField JTextField15 = new JTextField();
    /**
     * Sodium in mg, code 307, divided by 100 before the per-100 g conversion.
     */
    JTextField JTextField8 = new JTextField();
    JLabel JLabel14 = new JLabel();
    JLabel JLabel15 = new JLabel();
    JLabel JLabel16 = new JLabel();
    /**
     * Cholesterol, Vitamin A and Vitamin C in mg, codes 601, 318 and 401, handled like sodium.
     */
    JTextField JTextField9 = new JTextField();
    JTextField JTextField10 = new JTextField();
    JTextField JTextField11 = new JTextField();
    JLabel JLabel19 = new JLabel();
    JLabel JLabel20 = new JLabel();
    JLabel JLabel21 = new JLabel();
    JLabel JLabel22 = new JLabel();
    JLabel JLabel23 = new JLabel();
    JLabel JLabel24 = new JLabel();
    JLabel JLabel25 = new JLabel();
    /**
     * Calcium and Iron in mg, codes 301 and 303, handled like sodium.
     */
    JTextField JTextField12 = new JTextField();
    JTextField JTextField13 = new JTextField();
    JLabel JLabel17 = new JLabel();
    JLabel JLabel18 = new JLabel();
    JLabel JLabel26 = new JLabel();
    JLabel JLabel27 = new JLabel();
    JLabel JLabel28 = new JLabel();
    JLabel JLabel29 = new JLabel();
    JLabel JLabel30 = new JLabel();
    JLabel JLabel31 = new JLabel();
    JLabel JLabel12 = new JLabel();
    JLabel JLabel1 = new JLabel();
    JLabel JLabel32 = new JLabel();
    JLabel JLabel11 = new JLabel();


    /**
     * Dispatches on source identity, so a new button needs both an addActionListener call in the
     * constructor and a branch here.
     */
    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == JButton1)
                JButton1_actionPerformed(event);
            else if (object == JButton2)
                JButton2_actionPerformed(event);
        }
    }

    /**
     * Validation stops at the first problem, shows it in a Warning dialog and returns. The form
     * and the stored food are left unchanged, and data is written only after every check passes.
     */
    void JButton1_actionPerformed(java.awt.event.ActionEvent event) {           
            Warning W = new Warning();
            
            String FoodName = JTextField16.getText();
            // A name made only of spaces counts as empty; otherwise the trimmed name is used from
            // here on.
            if (FoodName == null || FoodName.trim().equals("") ) {
                W.setLabel("Please enter food name") ;
            	W.setVisible(true) ;
				return;            
            } else
            FoodName = FoodName.trim();

            // The duplicate check ignores case and runs only for new foods. For example, 'Oatmeal'
            // is refused if 'oatmeal' is already in MyFoodDefVector. In edit mode the name field
            // cannot be changed, so there is nothing to check.
            if (SessionStore.IsNewFood)
                for (int i = 0 ; i < FoodDefControl.MyFoodDefVector.size() ; i++) {
            	   String temp = ((FoodDef)FoodDefControl.MyFoodDefVector.elementAt(i)).getFoodNameLong();
            	   if (temp.equalsIgnoreCase(FoodName)) {
                       W.setLabel("Food Name'" + FoodName + "' is taken.\nPlease try another one");
					   W.setVisible(true);
					   return;
            	   }
                }                      

            // Portion amount and gram weight are both required. The nutrient fields below are
            // optional and count as 0 when blank.
            String PortionSize = JTextField14.getText();
            String PortionWeight = JTextField15.getText();

            if (PortionSize == null || PortionSize.trim().equals("") ) {
                W.setLabel("Please enter portion size") ;
            	W.setVisible(true) ;
				return;            
            }
            if (PortionWeight == null || PortionWeight.trim().equals("") ) {
                W.setLabel("Please enter portion weight.") ;
            	W.setVisible(true) ;
				return;            
            }
			
            float portionSize = 0;
            float portionWeight = 0;
            // Float.parseFloat accepts text such as '1.5' or ' 2 ' but throws on 'abc' or '1,5'.
            // The catch then shows one message for either field.
            try {
				portionSize = Float.parseFloat(PortionSize);
			    portionWeight = Float.parseFloat(PortionWeight);
            } catch (Exception e) {
			    W.setLabel("Invalid number !");
			    W.setVisible(true);
				return;
            }
            
            // The unit text from the combo becomes the measure description.
            String Description = (String)JComboBox1.getSelectedItem();
            
            float carbs = 0;
            float fat = 0;
            float protein = 0;
            float calories = 0;
            float sugar = 0;
            float fiber = 0;
            float satfat = 0;
            float sodium = 0;
            float cholesterol = 0;
            float vitA = 0;
            float vitC = 0;
            float calcium = 0;
            float iron = 0;


            // All nutrient fields are parsed in one try block, so a single bad value ends the save
            // before anything is written.
            try {
               String S;
               S = JTextField1.getText();
               if (S != null && !S.trim().equals("") ) {  
                  carbs = Float.parseFloat(S.trim());
               }

               S = JTextField2.getText();
               if (S != null && !S.trim().equals("") ) {  
                  fat= Float.parseFloat(S);
               }

               S = JTextField3.getText();
               if (S != null && !S.trim().equals("") ) {  
                  protein= Float.parseFloat(S);
               } 

               S = JTextField4.getText();
               if (S != null && !S.trim().equals("") ) {  
                  calories= Float.parseFloat(S);
               }
  
               S = JTextField5.getText();
               if (S != null && !S.trim().equals("") ) {  
                  sugar = Float.parseFloat(S);
               }

               S = JTextField6.getText();
               if (S != null && !S.trim().equals("") ) {  
                  fiber = Float.parseFloat(S);
               }
  
               S = JTextField7.getText();
               if (S != null && !S.trim().equals("") ) {  
                  satfat = Float.parseFloat(S);
               }

               S = JTextField8.getText();
               if (S != null && !S.trim().equals("") ) {  
                  // Right-column values in mg are divided by 100 here, before the per-100 g step
                  // below. init undoes both steps by multiplying by the gram weight alone; for
                  // example, 300 becomes 3 here.
                  sodium = Float.parseFloat(S) / 100;
               }
  
               S = JTextField9.getText();
               if (S != null && !S.trim().equals("") ) {  
                cholesterol= Float.parseFloat(S) / 100 ;
               }

               S = JTextField10.getText();
               if (S != null && !S.trim().equals("") ) {  
                  vitA = Float.parseFloat(S) / 100 ;
               }
  
               S = JTextField11.getText();
               if (S != null && !S.trim().equals("") ) {  
                  vitC = Float.parseFloat(S) / 100 ;
               }

               S = JTextField12.getText();
               if (S != null && !S.trim().equals("") ) {  
                  calcium = Float.parseFloat(S) / 100 ;
               }
  
               S = JTextField13.getText();
               if (S != null && !S.trim().equals("") ) {  
                  iron = Float.parseFloat(S) / 100 ;
               }
           } catch (Exception e) {
               // A fresh Warning is built for this message instead of reusing the one made at the
               // top.
               W = new Warning();
               W.setLabel("Invalid Number !");
               W.setVisible(true);                      
               return;

           }
           // A new food gets a fresh FoodDef owned by the current user, with the creation time,
           // category 99 and the typed name. An edit changes SessionStore.CurrentMyFoodDef in
           // place.
           FoodDef MyFoodDef = null ;
           if (SessionStore.IsNewFood) {
              MyFoodDef = new FoodDef();
              MyFoodDef.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
              MyFoodDef.setCreateDate(new GregorianCalendar());
              MyFoodDef.setCategory(99);
              MyFoodDef.setFoodNameLong(FoodName);
           } else {
              MyFoodDef = SessionStore.CurrentMyFoodDef;
           }
           // Replaces the measure list with a single entry, so any other measures the food had are
           // dropped.
           FoodWeightMeasure FWM = new FoodWeightMeasure();
           FWM.setDescription(Description);
           FWM.setAmount(portionSize);
           FWM.setGramWeight(portionWeight);
           Vector V = new Vector();
           V.addElement(FWM);
           MyFoodDef.setWeightMeasureVector(V);

           // Each value becomes an amount per 100 g of food: value*100/gramWeight. For example, 30
           // g of carbs in a 150 g portion is stored as 20. A gram weight of 0 passes the checks
           // above and gives Infinity here, or NaN when the value is also 0.
           MyFoodDef.setNutrientValue(205, (carbs*100)/portionWeight);
           MyFoodDef.setNutrientValue(204, (fat*100)/portionWeight);
           MyFoodDef.setNutrientValue(203, (protein*100)/portionWeight);
           MyFoodDef.setNutrientValue(208, (calories*100)/portionWeight); 
           MyFoodDef.setNutrientValue(269, (sugar*100)/portionWeight);
           MyFoodDef.setNutrientValue(291, (fiber*100)/portionWeight); 
           MyFoodDef.setNutrientValue(606, (satfat*100)/portionWeight);
           MyFoodDef.setNutrientValue(307, (sodium*100)/portionWeight);
           MyFoodDef.setNutrientValue(601, (cholesterol*100)/portionWeight);
           MyFoodDef.setNutrientValue(318, (vitA*100)/portionWeight);
           MyFoodDef.setNutrientValue(401, (vitC*100)/portionWeight);
           MyFoodDef.setNutrientValue(301, (calcium*100)/portionWeight);
           MyFoodDef.setNutrientValue(303, (iron*100)/portionWeight);
           // Both new and edited foods are marked visible and stamped with the update time.
           MyFoodDef.setVisible(true);           
           MyFoodDef.setLastUpdateDate(new GregorianCalendar());
           
           // Only new foods are appended. An edited food is the existing object, so it is not
           // added again.
           if (SessionStore.IsNewFood)
               FoodDefControl.MyFoodDefVector.addElement(MyFoodDef);           
           // After a save, control returns through pe in the same way Cancel does, with this panel
           // as the source and null as the second argument.
           pe.Back(this,null);
    }

    class SymItem implements java.awt.event.ItemListener {
        public void itemStateChanged(java.awt.event.ItemEvent event) {
        }
    }

    /**
     * Part of PanelEvent; calling it has no effect on this panel.
     */
    public void Proceed(Object obj, Object s) {}
    /**
     * Passes a Back request up to pe, naming this panel rather than the original caller as the
     * source.
     */
    public void Back(Object obj, Object s) {
        pe.Back(this,null);
    }
    
    /**
     * Leaves without reading the fields, so anything typed is dropped and the stored food keeps
     * its earlier values.
     */
    void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
        pe.Back(this,null);
    }
}
