/*
 * Provides a Swing form for creating or editing one food: its name, its category, a single serving
 * with its weight in grams, twelve required nutrients in fixed fields, every other nutrient in an
 * editable tree table, and a calorie chart. setFood must be called first. It picks the Food to
 * edit, keeps a clone for change detection, fills the header fields and calls refreshValues, which
 * rebuilds the nutrient tables, chart and summary from a FoodData. getFood later reads the widgets
 * back into a brand-new Food. actionPerformed checks that Food on Save, asks for confirmation, and
 * tells listeners which button ended the edit through the id of the event it fires.
 */
package com.pelnotec.healthengage.depression.food.collect.forms;

import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.FoodGroup;
import com.pelnotec.healthengage.depression.food.beans.NamedList;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.NutrientData;
import com.pelnotec.healthengage.depression.food.beans.NutrientGroupManager;
import com.pelnotec.healthengage.depression.food.beans.Serving;
import com.pelnotec.healthengage.depression.food.collect.chart.NutrientChart;
import com.pelnotec.healthengage.depression.food.collect.forms.elements.EditRequireNutrientsTableForm;
import com.pelnotec.healthengage.depression.food.collect.model.DoubleCellEditor;
import com.pelnotec.healthengage.depression.food.collect.model.NutrientTreeCellRenderer;
import com.pelnotec.healthengage.depression.food.collect.model.NutrientTreeItem;
import com.pelnotec.healthengage.depression.food.collect.model.OtherNutrientsTreeTableModel;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableFoodGroups;
import com.pelnotec.healthengage.depression.food.data.tables.TableNutrients;
import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;
import com.pelnotec.healthengage.fw.util.Log;
import com.pelnotec.healthengage.fw.util.NumberHelper;
import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Logger;

/**
 * Listens to its own Back, Save and Delete buttons and to the serving-name combo. Each finished
 * button click is passed on to listeners of the base form as an ActionEvent whose id is one of the
 * ACTION_ constants, or 0 when the click's conditions were not met.
 */
public class EditFoodForm extends ActionEventForm implements ActionListener {
    private static Logger logger = Logger.getLogger(EditFoodForm.class);

    /**
     * These values travel as the id of the event built in actionPerformed. A Delete click whose
     * getFood returns null fires id 0 rather than one of these, and so does a Save click on an
     * unchanged food whose getFood returns null.
     */
    public static final int ACTION_BACK = 0x0008;
    public static final int ACTION_SAVE = 0x0009;
    public static final int ACTION_DELETE = 0x000A;

    private JPanel content;
    private JButton btnSave;
    private JButton btnBack;
    private JScrollPane scrollNutrients;
    private JScrollPane scrollNutrients2;
    private JTextField txtEquals;
    private JTextField txtServingSize;
    private JComboBox cmbServingName;
    private JComboBox cmbCategory;
    private JPanel panelCharts;
    private JTextField txtName;
    /**
     * The Food being edited. For a non-custom food it is a trimmed copy holding only the first
     * serving. Every successful getFood call replaces it with the newly built Food.
     */
    private Food food;
    /**
     * All food groups from the database, sorted by name and shown in cmbCategory in that order.
     */
    private List foodGroups;
    /**
     * After each refresh it holds the twelve required Nutrient objects. They are index-aligned
     * with getTxt1 to getTxt12 of requireNutrientsForm, so getFood pairs index i with text field
     * i+1.
     */
    private List listNutrientEditors;
    private JPanel panelSeparator;
    private JPanel panelSeparator2;
    private JPanel panelRequiredNutrients;
    private JLabel lblFoodName;
    private JLabel lblDailyGoal;
    private NutrientChart nutrientChart;
    private JPanel panelChart;
    private JPanel panelLegend;

    private JTreeTable otherNutrientTable;

    /**
     * Pairs the food with the selected serving and amount. It is the only source of the amounts
     * shown in both nutrient tables, the chart and the calorie summary.
     */
    private FoodData foodData;
    private JLabel lblSummary;
    private JLabel lblCategory;
    /**
     * List of NutrientTreeItem group nodes handed to the tree-table model. getFood and
     * actionPerformed reload it from otherModel.getGroups() to read the edited values.
     */
    private ArrayList nutrientGroups;
    /**
     * Backs the current tree table. It is recreated on every refreshValues call, so edits held in
     * an earlier model are dropped.
     */
    private OtherNutrientsTreeTableModel otherModel;
    /**
     * Panel holding the fixed required-nutrient rows. getFood and actionPerformed parse its text
     * fields, so it must exist, which happens once refreshValues has run.
     */
    EditRequireNutrientsTableForm requireNutrientsForm;
    private JLabel lblServingSize;
    private JLabel lblServingName;
    private JLabel lblEquals;
    private JLabel lblUnits;
    private JButton btnDelete;
    private JPanel pnlSub1;
    private JPanel pnlSub2;
    private JPanel pnlSub3;
    private JPanel pnlSub4;
    private JPanel pnlSub5;
    private JPanel pnlSub6;
    private JPanel pnlSub7;
    private JPanel pnlSub8;
    /**
     * Preset serving names offered in the editable combo. "New Serving" comes first and matches
     * the name given to the default serving of a new food.
     */
    private String[] servingNames;
    /**
     * Snapshot taken in setFood. On Save, isEqual compares the edited food against it to decide
     * whether the checks and confirmation dialog are needed.
     */
    private Food initialFood;

    /**
     * Builds the widgets first so that every field used below is non-null. It then loads and sorts
     * the food groups, fills both combos, styles labels and panels, and wires the listeners. No
     * food data is shown until setFood is called.
     */
    public EditFoodForm()
    {
        this.$$$setupUI$$$();

        servingNames = new String[] {
                "New Serving", "baby ear", "bag", "bar", "beans", "berry", "bird", "biscuit", "block",
                "bottle", "box", "breast", "bulb", "bunch", "cake", "can", "caps", "chips", "chop",
                "clove", "cone", "container", "cookie", "cracker", "cube", "cubic inch", "cup", "dash",
                "drink box", "drink", "drumstick", "ear", "egg", "envelope", "extra large", "fillet",
                "fl oz", "flower", "floweret", "foot", "frond", "fruit", "glass", "gumdrop", "half",
                "head", "heart", "individual", "item", "jar", "jumbo", "kernels", "large", "lb", "leaf",
                "leg", "link", "loaf", "medium", "mini", "nut", "oz", "pack", "package", "packet", "pad",
                "pastry", "pat", "patty", "pie", "piece", "pita", "pod", "portion", "pouch", "puff",
                "quart", "recipe", "regular", "ring", "roast", "roll", "root", "rusk", "sandwich",
                "sausage", "scoop", "seeds", "serving", "sheet", "shell", "shoot", "skin", "slice",
                "slice, large", "slice, medium", "slice, regular", "slice, small", "slice, thick",
                "slice, thin", "slice, very thin", "small", "snack", "spear", "spice drop",
                "spice stick", "sprig", "sprout", "square", "stalk", "steak", "stem", "stick", "strip",
                "sundae", "tablet", "tbsp", "thigh", "toast", "tortilla", "tsp", "twist", "unit",
                "wafer", "waffle", "wedge", "wing", "wrapper"
        };
        // Loads the group rows with find(null, null). Collections.sort below reorders this list in
        // place, so the table must return a modifiable list.
        this.foodGroups = XMLDB.getInstance().getTable(TableFoodGroups.NAME).find(null, null);
        Collections.sort(foodGroups, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                // String.compareTo is case-sensitive, so a name starting with an upper-case letter
                // sorts before any name starting with a lower-case one.
                return ((FoodGroup)o1).getName().compareTo(((FoodGroup)o2).getName());
            }
        });

        Iterator it = foodGroups.iterator();
        while (it.hasNext())
        {
            cmbCategory.addItem(it.next());
        }

        // Making the combo editable lets the user type a serving name that is not in the preset
        // list; getFood reads the typed text through getSelectedItem.
        cmbServingName.setEditable(true);
        for (int i = 0; i < servingNames.length; i++) {
            String s = servingNames[i];
            cmbServingName.addItem(s);
        }
        cmbServingName.updateUI();

        scrollNutrients.setBorder(BorderFactory.createEmptyBorder());

        panelSeparator.setLayout(new BorderLayout());
        panelSeparator.add(new JSeparator(SwingConstants.HORIZONTAL), BorderLayout.CENTER);

        panelSeparator2.setLayout(new BorderLayout());
        panelSeparator2.add(new JSeparator(SwingConstants.HORIZONTAL), BorderLayout.CENTER);

        // Every one of these uses lblFoodName's font family, in bold at 11 points.
        lblFoodName.setFont(new Font(lblFoodName.getFont().getName(), Font.BOLD, 11));
        lblSummary.setFont(new Font(lblFoodName.getFont().getName(), Font.BOLD, 11));
        lblCategory.setFont(new Font(lblFoodName.getFont().getName(), Font.BOLD, 11));
        txtName.setFont(new Font(lblFoodName.getFont().getName(), Font.BOLD, 11));
        lblDailyGoal.setFont(new Font(lblFoodName.getFont().getName(), Font.BOLD, 11));

        nutrientChart = new NutrientChart();
        panelChart.setLayout(new BoxLayout(panelChart, BoxLayout.X_AXIS));
        panelChart.add(nutrientChart.getContent(), BorderLayout.CENTER);

        panelLegend.setLayout(new BorderLayout());
        // The legend is given a quarter of the charts panel's preferred width, which is already
        // known from the layout built in $$$setupUI$$$; for example, 400 pixels gives a 100-pixel
        // legend. A height of -1 leaves the height to the layout.
        nutrientChart.getLegend().setPreferredSize(new Dimension(panelCharts.getPreferredSize().width / 4, -1));
        panelLegend.add(nutrientChart.getLegend(), BorderLayout.CENTER);
        // The chart starts empty; refreshValues gives it foodData once a food has been set.
        nutrientChart.setData(null);

        btnBack.addActionListener(this);
        btnSave.addActionListener(this);
        btnDelete.addActionListener(this);

        btnBack.setBackground(Constants.BACKGROUND_COLOR);
        btnSave.setBackground(Constants.BACKGROUND_COLOR);
        btnDelete.setBackground(Constants.BACKGROUND_COLOR);

        // These texts replace the ones set while building the widgets, so the Back button reads
        // "Cancel".
        btnBack.setText("Cancel");
        btnSave.setText("Save");
        btnDelete.setText("Delete");

        lblFoodName.setText("Food Name");
        lblCategory.setText("Food Category");
        lblFoodName.setText("Food Name");
        lblSummary.setText("CALORIC BREAKDOWN SUMMARY (% kcal)");
        lblUnits.setText("g or ml");
        lblServingSize.setText("Serving Size");
        lblServingName.setText("Serving Name");
        lblEquals.setText("equals");
        lblUnits.setText("g or ml");
        lblDailyGoal.setText("% YOUR DAILY GOAL");

        // Choosing "g" in this combo copies the serving size into the equals field, because one
        // gram per unit makes the two values equal.
        cmbServingName.addActionListener(this);

        content.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub1.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub2.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub3.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub4.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub5.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub6.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub7.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub8.setBackground(Constants.BACKGROUND_COLOR);

        // Hides the category row. cmbCategory keeps the item selected by setFood, and getFood
        // still saves that item as the group.
        pnlSub6.setVisible(false);

        panelCharts.setBackground(Constants.BACKGROUND_COLOR);
        panelChart.setBackground(Constants.BACKGROUND_COLOR);
        panelSeparator.setBackground(Constants.BACKGROUND_COLOR);
        panelSeparator2.setBackground(Constants.BACKGROUND_COLOR);
        panelRequiredNutrients.setBackground(Constants.BACKGROUND_COLOR);
        panelLegend.setBackground(Constants.BACKGROUND_COLOR);

        btnBack.setBackground(Constants.BACKGROUND_COLOR);
        btnSave.setBackground(Constants.BACKGROUND_COLOR);
        btnDelete.setBackground(Constants.BACKGROUND_COLOR);
        cmbServingName.setBackground(Constants.BACKGROUND_COLOR);
    }

    /**
     * Chooses what gets edited. A Food with a null id becomes a new custom food with one default
     * serving, and Delete is hidden. A non-custom food is replaced by a copy holding only its
     * first serving; Delete is hidden and, on Save, getFood keeps that id while actionPerformed
     * marks the result custom. A custom food is edited directly and can be deleted. This must run
     * before getFood or actionPerformed, since it creates foodData, initialFood and the
     * required-nutrient form.
     */
    public void setFood(Food food)
    {
        System.out.println("\n\n\n\nFOOD ID = " + food.getId());

        if (food.getId() == null) {
            food.setCustom(true);
            // Both the food id and the serving id come from the system clock. The default serving
            // is 1 unit weighing 100 g, so the equals field will show 100.0.
            food.setId("" + System.currentTimeMillis());
            food.setName("New Food");
            Serving serving = new Serving();
            serving.setId("" + System.currentTimeMillis());
            serving.setName("New Serving");
            serving.setDefaultAmount(1d);
            serving.setWeight(100d);
            food.setServings(new Serving[] { serving });
            this.food = food;
            btnDelete.setVisible(false);
        }
        else {
            System.out.println("isCustom = " + food.isCustom());
            if (!food.isCustom()) {
                this.food = new Food();
                this.food.setId(food.getId());
                this.food.setName(food.getName());
                this.food.setGroup(food.getGroup());
                this.food.setNutrientData(food.getNutrientData());
                Serving serving = null;
                // Either branch keeps servings[0]. A food with an empty servings array throws
                // ArrayIndexOutOfBoundsException here.
                if (food.getServings().length > 1) {
                    serving = food.getServings()[0];
                }
                else {
                    serving = food.getServings()[0];
                }
                this.food.setServings(new Serving[] {serving});
                btnDelete.setVisible(false);
            }
            else {
                this.food = food;
                btnDelete.setVisible(true);
            }
        }

        // foodData is built from the passed food, not from this.food. For a non-custom food that
        // passed food still has all its servings, but index 0 is selected, which is the same
        // serving the copy keeps.
        foodData = new FoodData();
        foodData.setFood(food);
        int index = 0; // selected serving
        // The first serving is always the one selected. After a custom food has been saved, index
        // 0 is the "g" serving that getFood puts first.
        foodData.setServing(food.getServings()[index]);
        foodData.setAmount(food.getServings()[index].getDefaultAmount());


        System.out.println("\n\n\nKKK1 --------------------------------------");
        System.out.println(food.getServings().length);
        System.out.println(food.getServings()[index].getName());
        System.out.println(food.getServings()[index].getWeight());
        System.out.println(food.getServings()[index].getDefaultAmount());

        txtName.setText(this.food.getName());
        if (this.food.getGroup() != null) {
            cmbCategory.setSelectedItem(this.food.getGroup());
        }
        else {
            cmbCategory.setSelectedIndex(0);
        }


        Serving serving = this.food.getServings()[index];
        // Concatenation with a double gives text such as "1.0" or "100.0". getFood parses it back
        // with Double.parseDouble.
        txtServingSize.setText("" + serving.getDefaultAmount());

        boolean isFound = false;
        // Looks for the serving name without regard to case. A name that is not found is inserted
        // at the top and selected, so each such setFood call adds one item to the combo.
        for (int i = 0; i < cmbServingName.getItemCount(); i++) {
            if (((String)cmbServingName.getItemAt(i)).equalsIgnoreCase(serving.getName())) {
                cmbServingName.setSelectedIndex(i);
                isFound = true;
                break;
            }
        }
        if (!isFound) {
            cmbServingName.insertItemAt(serving.getName(), 0);
            cmbServingName.setSelectedIndex(0);
        }
        // Shows the whole serving's weight, which is the per-unit weight times the default amount.
        // For example, 30 g per unit with a default of 2 shows "60.0", and getFood divides 60 by 2
        // to store 30 again.
        txtEquals.setText("" + serving.getWeight() * serving.getDefaultAmount());

        listNutrientEditors = new LinkedList();

        // Clones the passed food, not this.food, for the Save comparison.
        initialFood = (Food) food.clone();

        refreshValues();
    }

    /**
     * Rebuilds every nutrient view from foodData. It creates a new tree table (replacing the old
     * one in scrollNutrients2) and a new required-nutrients panel, then updates the chart data and
     * the calorie summary. Values typed into the old widgets are lost, since all of them are
     * recreated. listNutrientEditors is emptied here and refilled by populateRNTable, so the two
     * must stay together.
     */
    public void refreshValues()
    {
        listNutrientEditors = new LinkedList();

        BorderLayout layout = new BorderLayout();

        NutrientGroupManager nutrientGroupManager = NutrientGroupManager.getInstance();

        nutrientGroups = new ArrayList();

/*    start of custom nutrients section    */
        List allNutrients = XMLDB.getInstance().getTable(TableNutrients.NAME).find(null);

        // The first tree group lists every nutrient in the nutrient table, each with the amount
        // foodData gives for the current serving. This lets nutrients outside the optional groups
        // be edited too; the required ones also appear here.
        NutrientTreeItem nti = new NutrientTreeItem();
        nti.setGroup("Custom Nutrients");

        ArrayList data = new ArrayList();
        for (Iterator nutrients = allNutrients.iterator(); nutrients.hasNext(); ) {
            NutrientData nutr = new NutrientData();
            Nutrient n = (Nutrient) nutrients.next();
            nutr.setNutrient(n);

            // The amount shown is scaled to the selected serving and amount by foodData, not read
            // straight from the stored nutrient data.
            nutr.setValue(this.foodData.getNutrientAmount(n));
            data.add(nutr);
        }

        nti.setNutrientData(data);
        nutrientGroups.add(nti);
/*  end of custom nutrients section  */

        for (Iterator otherGroups = nutrientGroupManager.getOptionalNutrients().iterator(); otherGroups.hasNext(); ) {
            // Each optional group from NutrientGroupManager becomes one tree node, labelled with
            // the group's toString and holding a NutrientData row per member nutrient.
            NamedList group = (NamedList) otherGroups.next();

            String groupStr = group.toString();

            nti = new NutrientTreeItem();
            nti.setGroup(groupStr);

            data = new ArrayList();
            for (Iterator groupNutrients = group.iterator(); groupNutrients.hasNext(); ) {
                NutrientData nutr = new NutrientData();
                Nutrient n = (Nutrient) groupNutrients.next();
                nutr.setNutrient(n);
                nutr.setValue(this.foodData.getNutrientAmount(n));
                data.add(nutr);
            }

            nti.setNutrientData(data);
            nutrientGroups.add(nti);
        }

        // The model keeps the nutrientGroups list, and getGroups later returns the groups whose
        // NutrientData values the user edited in the table.
        otherModel = new OtherNutrientsTreeTableModel(nutrientGroups, new ArrayList(), true);
        otherNutrientTable = new JTreeTable(otherModel);
        otherNutrientTable.getTableHeader().setFont(new Font(otherNutrientTable.getFont().getName(), Font.BOLD, 10));
        // Renders the non-tree cells. Column 1 is right-aligned and the other columns
        // left-aligned. Unselected even rows get a light blue stripe and odd rows get the table's
        // own background.
        DefaultTableCellRenderer tableCellRenderer = new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value,
                                                           boolean isSelected, boolean hasFocus, int row, int column) {

                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

                if (column == 1) {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                }
                else {
                    setHorizontalAlignment(SwingConstants.LEFT);
                }

                if (isSelected) {
                    setBackground(table.getSelectionBackground());
                    setForeground(table.getSelectionForeground());
                } else {
                    setForeground(table.getForeground());
                    // Striping follows the view row index, so the stripes stay alternating when
                    // groups are expanded or collapsed.
                    if (row%2 == 0) {
                        setBackground(new Color(237, 243, 254));
                    }
                    else {
                        setBackground(table.getBackground());
                    }
                }
                return this;
            }
        };

        // The tree column draws its cells with NutrientTreeCellRenderer. The root is hidden, so
        // the group nodes appear as top-level rows with expand handles.
        otherNutrientTable.getTree().setCellRenderer(new NutrientTreeCellRenderer(otherNutrientTable));
        otherNutrientTable.getTree().setRootVisible(false);
        otherNutrientTable.getTree().setShowsRootHandles(true);

        // Column 0 keeps at least 110 pixels; columns 1 and 2 are capped at 65 and 75 pixels.
        otherNutrientTable.getColumnModel().getColumn(0).setMinWidth(110);

        otherNutrientTable.getColumnModel().getColumn(1).setMaxWidth(65);
        otherNutrientTable.getColumnModel().getColumn(2).setMaxWidth(75);

        // Under the Metal look and feel, "None" hides the lines joining tree nodes.
        otherNutrientTable.getTree().putClientProperty("JTree.lineStyle", "None");
        // A group opens or closes on a double click. A single click stays free for selecting or
        // editing cells.
        otherNutrientTable.getTree().setToggleClickCount(2);

        // Applies to every column whose class resolves to Object. The tree column keeps the
        // renderer set just above.
        otherNutrientTable.setDefaultRenderer(Object.class, tableCellRenderer);

        // Expands from the bottom up so that the row indexes not yet visited stay the same; an
        // expanded node's children are inserted below it. The loop starts at getRowCount(), one
        // past the last row.
        for (int i = otherNutrientTable.getTree().getRowCount(); i >= 0; i--) {
            otherNutrientTable.getTree().expandRow(i);
        }
        // Cells of class Double are edited with DoubleCellEditor, so the values land in the
        // model's NutrientData as doubles.
        otherNutrientTable.setDefaultEditor(Double.class, new DoubleCellEditor());

        scrollNutrients2.setViewportView(otherNutrientTable);

        // Removes the previous required-nutrients form before adding the new one, so repeated
        // refreshes do not stack panels.
        panelRequiredNutrients.removeAll();
        panelRequiredNutrients.setLayout(layout);
        requireNutrientsForm = new EditRequireNutrientsTableForm();

        requireNutrientsForm.getContent().setBackground(new Color(224, 233, 244));
        panelRequiredNutrients.add(requireNutrientsForm.getContent(), BorderLayout.CENTER);

        // Must follow the creation of requireNutrientsForm, since populateRNTable fills its fields
        // and refills listNutrientEditors.
        populateRNTable(requireNutrientsForm);

        panelRequiredNutrients.updateUI();

        panelRequiredNutrients.updateUI();
        otherNutrientTable.updateUI();

        nutrientChart.setData(foodData);
        TableNutrients tableNutrients = (TableNutrients) XMLDB.getInstance().getTable(TableNutrients.NAME);

        // Adds the calories foodData computes for three nutrients looked up by id. For example,
        // 45.2 + 120.6 + 34.1 = 199.9, which Math.round turns into "200 kcal".
        double dayCalories = foodData.getNutrientCalories((Nutrient) tableNutrients.get("205") ) + foodData.getNutrientCalories((Nutrient) tableNutrients.get("204") ) + foodData.getNutrientCalories((Nutrient) tableNutrients.get("203") );

        lblSummary.setText("CALORIC BREAKDOWN SUMMARY (" + Math.round(dayCalories) + " kcal)");
    }

    /**
     * Fills the fixed required-nutrient form with bold headers, row captions, unit labels, current
     * amounts and the percent of the user's daily goal. It assumes the required list has at least
     * twelve entries, in the order given by the captions (index 0 for Energy through index 11 for
     * Protein). A shorter list throws IndexOutOfBoundsException. The twelve nutrients are appended
     * to listNutrientEditors, which must be empty beforehand for the indexes to line up.
     */
    public void populateRNTable(EditRequireNutrientsTableForm form)
    {
        ArrayList data = new ArrayList();
        NutrientGroupManager nutrientGroupManager = NutrientGroupManager.getInstance();
        // The result is cast to ArrayList, so the manager must return that class or a
        // ClassCastException is thrown. The empty list created above is simply replaced.
        data = (ArrayList) nutrientGroupManager.getRequredNutrients();

        Font bold = new Font(form.getLbl1().getFont().getName(), Font.BOLD, 11);
        form.getLbl1().setFont(bold);
        form.getLbl2().setFont(bold);
        form.getLbl7().setFont(bold);
        form.getLbl8().setFont(bold);
        form.getLbl9().setFont(bold);
        form.getLbl102().setFont(bold);
        form.getLbl11().setFont(bold);
        form.getLbl12().setFont(bold);
        form.getLbl17().setFont(bold);
        form.getLbl18().setFont(bold);
        form.getLbl19().setFont(bold);
        form.getLbl202().setFont(bold);
        form.getLbl21().setFont(bold);
        form.getLbl22().setFont(bold);
        form.getLbl27().setFont(bold);
        form.getLbl28().setFont(bold);
        form.getLbl29().setFont(bold);
        form.getLbl302().setFont(bold);

        // The leading spaces indent the sub-rows under Total Fat and Carbohydrate.
        form.getLbl1().setText("Energy");
        form.getLbl2().setText("Total Fat");
        form.getLbl3().setText("       Saturated Fat");
        form.getLbl4().setText("       Polyunsaturated Fat");
        form.getLbl5().setText("       Monounsaturated Fat");
        form.getLbl6().setText("       Trans Fat");
        form.getLbl7().setText("Cholesterol");
        form.getLbl8().setText("Sodium");
        form.getLbl9().setText("Carbohydrate");
        form.getLbl10().setText("       Dietary Fiber");
        form.getLbl101().setText("       Sugars");
        form.getLbl102().setText("Protein");
        form.getLbl11().setText(((Nutrient)data.get(0)).getUnitName());
        form.getLbl12().setText(((Nutrient)data.get(1)).getUnitName());
        form.getLbl13().setText(((Nutrient)data.get(2)).getUnitName());
        form.getLbl14().setText(((Nutrient)data.get(3)).getUnitName());
        form.getLbl15().setText(((Nutrient)data.get(4)).getUnitName());
        form.getLbl16().setText(((Nutrient)data.get(5)).getUnitName());
        form.getLbl17().setText(((Nutrient)data.get(6)).getUnitName());
        form.getLbl18().setText(((Nutrient)data.get(7)).getUnitName());
        form.getLbl19().setText(((Nutrient)data.get(8)).getUnitName());
        form.getLbl20().setText(((Nutrient)data.get(9)).getUnitName());
        form.getLbl201().setText(((Nutrient)data.get(10)).getUnitName());
        form.getLbl202().setText(((Nutrient)data.get(11)).getUnitName());


        // "0.##" drops trailing zeros and keeps at most two decimals: 3.14159 becomes "3.14" and
        // 2.0 becomes "2". The separator is forced to '.' in every locale, so getFood's
        // Double.valueOf and the Float.parseFloat calls on Save can read these texts back.
        DecimalFormat decFormat = new DecimalFormat("0.##");
        DecimalFormatSymbols decimalFormatSymbols = decFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        decFormat.setDecimalFormatSymbols(decimalFormatSymbols);

        // The first field shows foodData's total calories rather than the amount of nutrient 0.
        // getFood then saves that text as the value of nutrient 0.
        form.getTxt1().setText(decFormat.format(this.foodData.getTotalCalories()));
        form.getTxt2().setText(decFormat.format(this.foodData.getNutrientAmount((Nutrient) data.get(1))));
        form.getTxt3().setText(decFormat.format(this.foodData.getNutrientAmount((Nutrient) data.get(2))));
        form.getTxt4().setText(decFormat.format(this.foodData.getNutrientAmount((Nutrient) data.get(3))));
        form.getTxt5().setText(decFormat.format(this.foodData.getNutrientAmount((Nutrient) data.get(4))));
        form.getTxt6().setText(decFormat.format(this.foodData.getNutrientAmount((Nutrient) data.get(5))));
        form.getTxt7().setText(decFormat.format(this.foodData.getNutrientAmount((Nutrient) data.get(6))));
        form.getTxt8().setText(decFormat.format(this.foodData.getNutrientAmount((Nutrient) data.get(7))));
        form.getTxt9().setText(decFormat.format(this.foodData.getNutrientAmount((Nutrient) data.get(8))));
        form.getTxt10().setText(decFormat.format(this.foodData.getNutrientAmount((Nutrient) data.get(9))));
        form.getTxt11().setText(decFormat.format(this.foodData.getNutrientAmount((Nutrient) data.get(10))));
        form.getTxt12().setText(decFormat.format(this.foodData.getNutrientAmount((Nutrient) data.get(11))));

        // Order matters: position i here must match getTxt(i+1), because getFood and
        // isRequiredNutrient rely on it.
        listNutrientEditors.add((Nutrient)data.get(0));
        listNutrientEditors.add((Nutrient)data.get(1));
        listNutrientEditors.add((Nutrient)data.get(2));
        listNutrientEditors.add((Nutrient)data.get(3));
        listNutrientEditors.add((Nutrient)data.get(4));
        listNutrientEditors.add((Nutrient)data.get(5));
        listNutrientEditors.add((Nutrient)data.get(6));
        listNutrientEditors.add((Nutrient)data.get(7));
        listNutrientEditors.add((Nutrient)data.get(8));
        listNutrientEditors.add((Nutrient)data.get(9));
        listNutrientEditors.add((Nutrient)data.get(10));
        listNutrientEditors.add((Nutrient)data.get(11));

        // The user's diet supplies the daily goal amount for each required nutrient.
        Diet userDiet = FoodModule.getSettings().getDiet();

        // Percent of goal equals amount × 100 / goal. For example, 5 g of fat against a 65 g goal
        // gives about 7.69 before NumberHelper formats it. A goal of 0 or less leaves the label
        // blank, which avoids dividing by zero.
        if (userDiet.getNutrientAmount((Nutrient) data.get(0)) > 0)
            form.getLbl21().setText(NumberHelper.formatDouble(this.foodData.getNutrientAmount((Nutrient) data.get(0)) * 100
                    / userDiet.getNutrientAmount((Nutrient) data.get(0))) + "%");
        else
            form.getLbl21().setText("");
        if (userDiet.getNutrientAmount((Nutrient) data.get(1)) > 0)
            form.getLbl22().setText(NumberHelper.formatDouble(this.foodData.getNutrientAmount((Nutrient) data.get(1)) * 100
                    / userDiet.getNutrientAmount((Nutrient) data.get(1))) + "%");
        else
            form.getLbl22().setText("");
        if (userDiet.getNutrientAmount((Nutrient) data.get(2)) > 0)
            form.getLbl23().setText(NumberHelper.formatDouble(this.foodData.getNutrientAmount((Nutrient) data.get(2)) * 100
                    / userDiet.getNutrientAmount((Nutrient) data.get(2))) + "%");
        else
            form.getLbl23().setText("");
        if (userDiet.getNutrientAmount((Nutrient) data.get(3)) > 0)
            form.getLbl24().setText(NumberHelper.formatDouble(this.foodData.getNutrientAmount((Nutrient) data.get(3)) * 100
                    / userDiet.getNutrientAmount((Nutrient) data.get(3))) + "%");
        else
            form.getLbl24().setText("");
        if (userDiet.getNutrientAmount((Nutrient) data.get(4)) > 0)
            form.getLbl25().setText(NumberHelper.formatDouble(this.foodData.getNutrientAmount((Nutrient) data.get(4)) * 100
                    / userDiet.getNutrientAmount((Nutrient) data.get(4))) + "%");
        else
            form.getLbl25().setText("");
        if (userDiet.getNutrientAmount((Nutrient) data.get(5)) > 0)
            form.getLbl26().setText(NumberHelper.formatDouble(this.foodData.getNutrientAmount((Nutrient) data.get(5)) * 100
                    / userDiet.getNutrientAmount((Nutrient) data.get(5))) + "%");
        else
            form.getLbl26().setText("");
        if (userDiet.getNutrientAmount((Nutrient) data.get(6)) > 0)
            form.getLbl27().setText(NumberHelper.formatDouble(this.foodData.getNutrientAmount((Nutrient) data.get(6)) * 100
                    / userDiet.getNutrientAmount((Nutrient) data.get(6))) + "%");
        else
            form.getLbl27().setText("");
        if (userDiet.getNutrientAmount((Nutrient) data.get(7)) > 0)
            form.getLbl28().setText(NumberHelper.formatDouble(this.foodData.getNutrientAmount((Nutrient) data.get(7)) * 100
                    / userDiet.getNutrientAmount((Nutrient) data.get(7))) + "%");
        else
            form.getLbl28().setText("");
        if (userDiet.getNutrientAmount((Nutrient) data.get(8)) > 0)
            form.getLbl29().setText(NumberHelper.formatDouble(this.foodData.getNutrientAmount((Nutrient) data.get(8)) * 100
                    / userDiet.getNutrientAmount((Nutrient) data.get(8))) + "%");
        else
            form.getLbl29().setText("");
        if (userDiet.getNutrientAmount((Nutrient) data.get(9)) > 0)
            form.getLbl30().setText(NumberHelper.formatDouble(this.foodData.getNutrientAmount((Nutrient) data.get(9)) * 100
                    / userDiet.getNutrientAmount((Nutrient) data.get(9))) + "%");
        else
            form.getLbl30().setText("");
        if (userDiet.getNutrientAmount((Nutrient) data.get(10)) > 0)
            form.getLbl301().setText(NumberHelper.formatDouble(this.foodData.getNutrientAmount((Nutrient) data.get(10)) * 100
                    / userDiet.getNutrientAmount((Nutrient) data.get(10))) + "%");
        else
            form.getLbl301().setText("");
        if (userDiet.getNutrientAmount((Nutrient) data.get(11)) > 0)
            form.getLbl302().setText(NumberHelper.formatDouble(this.foodData.getNutrientAmount((Nutrient) data.get(11)) * 100
                    / userDiet.getNutrientAmount((Nutrient) data.get(11))) + "%");
        else
            form.getLbl302().setText("");
    }

    /**
     * Builds a new Food from the widget contents, not from foodData. It checks the name, serving
     * size, serving name and weight; turns the twelve required fields and every positive tree
     * value into NutrientData; stores the result in this.food; and returns it. Any exception,
     * including a non-numeric field, is logged and shown in a warning dialog, and the method
     * returns null. Each call creates new Serving and NutrientData objects and a new serving id.
     */
    public Food getFood() {
        Food rezult = null;
        try {
            Food food = new Food();
            // The id is kept from the food being edited, so a saved copy of a non-custom food
            // carries the original id.
            food.setId(this.food.getId());

            // The name must have at least one character after trimming. A name of only spaces is
            // rejected, but an accepted name is stored untrimmed.
            if (this.txtName.getText().trim().length() < 1) {
                throw new Exception("Food name is too short");
            }

            food.setName(this.txtName.getText());

            Serving serving = new Serving();
            serving.setId("" + System.currentTimeMillis());
            // Blank or non-numeric text throws NumberFormatException, which the catch below turns
            // into a dialog showing that exception's message.
            double servingSize = Double.parseDouble(txtServingSize.getText());
            if (servingSize <= 0) {
                throw new Exception("Serving size should be positive number");
            }
            serving.setDefaultAmount(servingSize);

            // The editable combo returns the typed String. If nothing is selected, the result is
            // null and the resulting exception also ends in the catch below.
            if (((String)this.cmbServingName.getSelectedItem()).trim().length() < 1) {
                throw new Exception("Serving name is too short");
            }

            serving.setName((String)this.cmbServingName.getSelectedItem());
            double servingWeight = Double.parseDouble(txtEquals.getText());
            if (servingWeight <= 0) {
                throw new Exception("Serving wight should be positive number");
            }
            // Stores the weight of one unit: 60 g entered for a serving size of 2 gives 30 g per
            // unit. setFood multiplies it back to 60 when the food is reopened.
            serving.setWeight(servingWeight / servingSize);

            // Unless the serving is itself named "g" (in any case), a gram serving of weight 1
            // with a default amount of 100 is put first, so the user's serving ends up at index 1.
            if (!serving.getName().equalsIgnoreCase("g")) {
                Serving g = new Serving();
                g.setId("0");
                g.setName("g");
                g.setWeight(1d);
                g.setDefaultAmount(100d);
                food.setServings(new Serving[] { g, serving });
            }
            else {
                food.setServings(new Serving[] { serving });
            }
            // Saves whichever group the combo holds, even though its row is hidden.
            food.setGroup((FoodGroup) cmbCategory.getSelectedItem());

             // Each required field is trimmed and parsed, and its value is kept only when it is
             // greater than zero. A blank field throws NumberFormatException and aborts the whole
             // build with a dialog.
             List nutrientDatas = new LinkedList<NutrientData>();
             NutrientData nd = new NutrientData();
             nd.setNutrient((Nutrient)listNutrientEditors.get(0));
             // Index 0 of listNutrientEditors goes with getTxt1, and so on through index 11 with
             // getTxt12.
             double dValue = Double.valueOf(requireNutrientsForm.getTxt1().getText().trim()).doubleValue();
             nd.setValue(dValue);
             if (dValue> 0) nutrientDatas.add(nd);

             nd = new NutrientData();
             nd.setNutrient((Nutrient)listNutrientEditors.get(1));
             dValue = Double.valueOf(requireNutrientsForm.getTxt2().getText().trim()).doubleValue();
             nd.setValue(dValue);
             if (dValue> 0) nutrientDatas.add(nd);

             nd = new NutrientData();
             nd.setNutrient((Nutrient)listNutrientEditors.get(2));
             dValue = Double.valueOf(requireNutrientsForm.getTxt3().getText().trim()).doubleValue();
             nd.setValue(dValue);
             if (dValue> 0) nutrientDatas.add(nd);

             nd = new NutrientData();
             nd.setNutrient((Nutrient)listNutrientEditors.get(3));
             dValue = Double.valueOf(requireNutrientsForm.getTxt4().getText().trim()).doubleValue();
             nd.setValue(dValue);
             if (dValue> 0) nutrientDatas.add(nd);

             nd = new NutrientData();
             nd.setNutrient((Nutrient)listNutrientEditors.get(4));
             dValue = Double.valueOf(requireNutrientsForm.getTxt5().getText().trim()).doubleValue();
             nd.setValue(dValue);
             if (dValue> 0) nutrientDatas.add(nd);

             nd = new NutrientData();
             nd.setNutrient((Nutrient)listNutrientEditors.get(5));
             dValue = Double.valueOf(requireNutrientsForm.getTxt6().getText().trim()).doubleValue();
             nd.setValue(dValue);
             if (dValue> 0) nutrientDatas.add(nd);

             nd = new NutrientData();
             nd.setNutrient((Nutrient)listNutrientEditors.get(6));
             dValue = Double.valueOf(requireNutrientsForm.getTxt7().getText().trim()).doubleValue();
             nd.setValue(dValue);
             if (dValue> 0) nutrientDatas.add(nd);

             nd = new NutrientData();
             nd.setNutrient((Nutrient)listNutrientEditors.get(7));
             dValue = Double.valueOf(requireNutrientsForm.getTxt8().getText().trim()).doubleValue();
             nd.setValue(dValue);
             if (dValue> 0) nutrientDatas.add(nd);

             nd = new NutrientData();
             nd.setNutrient((Nutrient)listNutrientEditors.get(8));
             dValue = Double.valueOf(requireNutrientsForm.getTxt9().getText().trim()).doubleValue();
             nd.setValue(dValue);
             if (dValue> 0) nutrientDatas.add(nd);

             nd = new NutrientData();
             nd.setNutrient((Nutrient)listNutrientEditors.get(9));
             dValue = Double.valueOf(requireNutrientsForm.getTxt10().getText().trim()).doubleValue();
             nd.setValue(dValue);
             if (dValue> 0) nutrientDatas.add(nd);

             nd = new NutrientData();
             nd.setNutrient((Nutrient)listNutrientEditors.get(10));
             dValue = Double.valueOf(requireNutrientsForm.getTxt11().getText().trim()).doubleValue();
             nd.setValue(dValue);
             if (dValue> 0) nutrientDatas.add(nd);

             nd = new NutrientData();
             nd.setNutrient((Nutrient)listNutrientEditors.get(11));
             dValue = Double.valueOf(requireNutrientsForm.getTxt12().getText().trim()).doubleValue();
             nd.setValue(dValue);
             if (dValue> 0) nutrientDatas.add(nd);

            // Adds the positive values from the tree table, skipping the required nutrients that
            // were already taken from the fields above.
            nutrientGroups = otherModel.getGroups();

            // The tree's own NutrientData objects are added to the new food as they are, without
            // new instances being made.
            for(int i=0; i<nutrientGroups.size(); i++) {
                List nutrs = ((NutrientTreeItem)nutrientGroups.get(i)).getNutrientData();
                for (int j=0; j<nutrs.size(); j++) {
                    if (((NutrientData)nutrs.get(j)).getValue() > 0
                            && !isRequiredNutrient(((NutrientData)nutrs.get(j)).getNutrient())) {
                        nutrientDatas.add((NutrientData)nutrs.get(j));
                    }
                }
            }
            // Only positive values reach the food. Zero or negative amounts, in the fields or the
            // tree, are left out.
            food.setNutrientData(nutrientDatas);

            // Replaces the edited food, so later calls build from this Food's id, which is
            // unchanged.
            this.food = food;
            rezult = this.food;
        }
        catch (Exception ex) {
            Log.error("Error setting values for recipe", ex);
            JOptionPane.showMessageDialog(this.getContent(), ex.getMessage(), "Warning", JOptionPane.WARNING_MESSAGE);
        }
        return rezult;
    }

    public JComponent getContent() {
        return content;
    }

    /**
     * Matches by nutrient name against the twelve required nutrients, so any tree row whose name
     * equals a required one is skipped in getFood.
     */
    private boolean isRequiredNutrient(Nutrient n) {
        for (int i = 0; i < listNutrientEditors.size(); i++) {
            if (((Nutrient) listNutrientEditors.get(i)).getName().equals(n.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares two foods by name, group, nutrient data and servings, stopping at the first
     * difference. All four must be non-null on food1, or a NullPointerException is thrown. Save
     * uses the result to choose between a direct save and the checked, confirmed path.
     */
    public boolean isEqual(Food food1, Food food2) {
        boolean rezult = true;
        if (!food1.getName().equals(food2.getName())) {
            return false;
        }
        if (!food1.getGroup().equals(food2.getGroup())) {
            return false;
        }
        // List equality compares element by element, in order, using each NutrientData's equals.
        if (!food1.getNutrientData().equals(food2.getNutrientData())) {
            logger.debug("Nutrient data doesn't match");
            return false;
        }
        if (!food1.getServings().equals(food2.getServings())) {
            return false;
        }
        return rezult;
    }

    /**
     * Turns clicks into outcomes. Cancel fires ACTION_BACK. Save builds the food, runs the
     * nutrient checks when it differs from the snapshot, asks for confirmation and fires
     * ACTION_SAVE. Delete fires ACTION_DELETE if the form still builds a valid food. A
     * serving-name change only syncs the equals field and fires nothing. Every validation failure
     * returns early without firing any event.
     */
    public void actionPerformed(ActionEvent e) {
        int rezult = 0;

        if (e.getSource() == btnBack) {
            rezult = ACTION_BACK;
        }
        if (e.getSource() == btnSave) {
            System.out.println("\n\n\nFoodContent = " + this.getContent());

            // A null result means getFood has already shown its warning, so the click ends here.
            Food edited = this.getFood();
            if (edited == null) {
                return;
            }
            // Only a changed food goes through the checks and the confirmation; an unchanged one
            // is saved directly in the else branch.
            if (!isEqual(edited, initialFood)) {
                /*   start nutrient value error    */
                float maxValue = Float.parseFloat(txtEquals.getText());
                float totFat = 0, satFat = 0, polFat = 0, monFat = 0, trFat = 0, chol = 0, sod = 0;
                float carb = 0, diet = 0, sug = 0, prot = 0;
                float valForMinus = 0;


                // Parses the serving weight and the eleven required fields after Energy. A field
                // that does not parse ends the click silently, with no dialog and no event.
                try
                {
                    maxValue = Float.parseFloat(txtEquals.getText());
                    totFat = Float.parseFloat(requireNutrientsForm.getTxt2().getText());
                    satFat = Float.parseFloat(requireNutrientsForm.getTxt3().getText());
                    polFat = Float.parseFloat(requireNutrientsForm.getTxt4().getText());
                    monFat = Float.parseFloat(requireNutrientsForm.getTxt5().getText());
                    trFat = Float.parseFloat(requireNutrientsForm.getTxt6().getText());
                    chol = Float.parseFloat(requireNutrientsForm.getTxt7().getText());
                    sod = Float.parseFloat(requireNutrientsForm.getTxt8().getText());
                    carb = Float.parseFloat(requireNutrientsForm.getTxt9().getText());
                    diet = Float.parseFloat(requireNutrientsForm.getTxt10().getText());
                    sug = Float.parseFloat(requireNutrientsForm.getTxt11().getText());
                    prot = Float.parseFloat(requireNutrientsForm.getTxt12().getText());
                    // A plain sum of the eleven field values as typed, with no unit conversion; it
                    // is later subtracted from the tree total.
                    valForMinus = totFat + satFat + polFat + monFat + trFat + chol + sod + carb + diet + sug + prot;
                }
                catch (Exception exc)
                {
                    return;
                }
                /*  start total fat = saturated + polyunsaturated + mono + trans error*/
                if (satFat + polFat + monFat + trFat > totFat)
                {
                    JOptionPane.showMessageDialog(this.getContent(), "Error: Total Fat must be >= sum (other fat)");
                    return;
                }
                /*  end total fat = saturated + polyunsaturated + mono + trans error*/

                /*   start carbohydrate >= dietary + sugars   */
                if (diet + sug > carb) {
                    JOptionPane.showMessageDialog(this.getContent(), "Error: Carbohydrate must be >= sum (Dietary Fiber + Sugars)");
                    return;
                }
                /*  end carbohydrate >= dietary + sugars  */

                /* sum of total fat, cholesterol, sodium, carbohydrate, protein > foodweight */
                if (totFat + chol / 1000 + sod / 1000 + carb + prot > maxValue) {
                    JOptionPane.showMessageDialog(this.getContent(), "Error: Serving Weight must be >= sum (Total Fat, Cholesterol, Sodium, Carbohydrate, Protein)");
                    return;
                }
                /*   end  sum of total fat, cholesterol, sodium, carbohydrate, protein > foodweight  */

                boolean hasErr = false;
                String messageErr = "";
                double totalValueN = 0;
                try
                {
                    // Reads the edited values back from the model behind the tree table.
                    nutrientGroups = otherModel.getGroups();

                    for(int i=0; i < nutrientGroups.size(); i++) {
                        List nutrs = ((NutrientTreeItem)nutrientGroups.get(i)).getNutrientData();

                        for (int j=0; j<nutrs.size(); j++)
                        {
                            String nameN = ((NutrientData)nutrs.get(j)).getNutrient().getName();
                            double valueN = ((NutrientData)nutrs.get(j)).getValue();
                            String unitN = ((NutrientData)nutrs.get(j)).getNutrient().getUnitName().toLowerCase().trim();
                            // Only g, mg and mcg units are checked; other units are skipped. Each
                            // value is capped by the serving weight in its own unit (mg against
                            // weight × 1000, mcg against weight × 1,000,000) and added to the
                            // total in grams. For example, 250 mg adds 0.25.
                            if (unitN.equals("g"))
                            {
                                if (valueN > maxValue)
                                {
                                    messageErr = "Error: Serving Weight must be >= value of " + nameN;
                                    hasErr = true;
                                    // The break leaves only the current group's loop. Later groups
                                    // are still scanned and can replace messageErr with another
                                    // nutrient's name.
                                    break;
                                }
                                totalValueN += valueN;
                            }
                            if (unitN.equals("mg"))
                            {
                                if (valueN > maxValue * 1000)
                                {
                                    messageErr = "Error: Serving Weight must be >= value of " + nameN;
                                    hasErr = true;
                                    break;
                                }
                                totalValueN += valueN / 1000;
                            }
                            if (unitN.equals("mcg"))
                            {
                                if (valueN > maxValue * 1000000)
                                {
                                    messageErr = "Error: Serving Weight must be >= value of " + nameN;
                                    hasErr = true;
                                    break;
                                }
                                totalValueN += valueN / 1000000;
                            }
                        }
                    }
                }
                catch (Exception exc)
                {
                    return;
                }
                /*   start sum of value all nutrient - sum(main nutrient) > foodweight    */
                if (totalValueN - valForMinus > maxValue)
                {
                    messageErr = "Error: Serving Weight must be >= sum (value of all nutrients)";
                    hasErr = true;
                }
                /*  end sum of value all nutrient - sum(main nutrient) > foodweight  */

                if (hasErr)
                {
                    JOptionPane.showMessageDialog(this.getContent(), messageErr);
                    return;
                }

                // Only OK continues; Cancel or closing the dialog leaves rezult at 0 and fires an
                // event with id 0.
                if (
                        JOptionPane.showConfirmDialog(this.getContent(), "<HTML>Are you sure you want to save the changes?</HTML>", "Warning", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE)
                        == JOptionPane.OK_OPTION
                   )
                {
                    // getFood is called twice more. Each call rebuilds this.food, so
                    // setCustom(true) marks the instance this.food holds after the second call.
                    if (getFood() != null)
                    {
                        getFood().setCustom(true);
                        rezult = ACTION_SAVE;
                    }

                }
            }
            else {
                // An unchanged food skips every check and the confirmation, and is still marked
                // custom before ACTION_SAVE.
                if (getFood() != null)
                {
                    getFood().setCustom(true);
                    rezult = ACTION_SAVE;
                }
            }

        }
        // Delete also requires the form to build a valid food; otherwise a warning has been shown
        // and the event id stays 0.
        if (e.getSource() == btnDelete) {
            if (getFood() != null) {
                rezult = ACTION_DELETE;
            }
        }
        // Returns before any event is fired, so changing the serving name never reaches listeners.
        // Only the exact name "g" copies the serving size into the equals field.
        if (e.getSource() == cmbServingName) {
            if (((String)cmbServingName.getSelectedItem()).equals("g")) {
                txtEquals.setText(txtServingSize.getText());
            }
            return;
        }

        // Sends the outcome to the base form's listeners, with this form as the source and rezult
        // as the event id.
        fireActionPerformed(new ActionEvent(this, rezult, null));
    }

    /**
     * Creates every widget and places it on GridLayoutManager grids; the constructor relies on all
     * the fields set here. The 7×5 content grid has the name row in row 1 and a separator in row
     * 2. Row 3, column 1 holds the chart panel. Row 4, column 1 holds the serving row and the
     * required-nutrients scroll pane. The tree-table scroll pane spans rows 3 and 4 in column 3,
     * and row 5 holds the buttons. Spacers fill the remaining cells.
     */
    private void $$$setupUI$$$() {
        content = new JPanel();
        content.setLayout(new GridLayoutManager(7, 5, new Insets(0, 0, 0, 0), -1, -1, false, false));
        content.setBackground(new Color(-2037260));
        pnlSub1 = new JPanel();
        pnlSub1.setLayout(new GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        pnlSub1.setBackground(new Color(-2037260));
        content.add(pnlSub1, new GridConstraints(3, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        panelCharts = new JPanel();
        panelCharts.setLayout(new GridLayoutManager(3, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panelCharts.setBackground(new Color(-2037260));
        pnlSub1.add(panelCharts, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        panelLegend = new JPanel();
        panelLegend.setBackground(new Color(-2037260));
        panelCharts.add(panelLegend, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_NORTHWEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        lblSummary = new JLabel();
        lblSummary.setText("CALORIC BREAKDOWN SUMMARY (% kcal)");
        panelCharts.add(lblSummary, new GridConstraints(0, 1, 1, 2, GridConstraints.ANCHOR_SOUTHWEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer1 = new Spacer();
        panelCharts.add(spacer1, new GridConstraints(2, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(100, -1), null));
        panelChart = new JPanel();
        panelChart.setBackground(new Color(-2037260));
        // The chart area is fixed at a preferred size of 120×80 and spans the charts panel's three
        // rows in column 0, to the left of the summary label and the legend.
        panelCharts.add(panelChart, new GridConstraints(0, 0, 3, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(120, 80), null));
        final Spacer spacer2 = new Spacer();
        panelCharts.add(spacer2, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 4), null));
        final Spacer spacer3 = new Spacer();
        pnlSub1.add(spacer3, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 3), null));
        pnlSub8 = new JPanel();
        // Rows from top to bottom: the serving row, a separator, the "% YOUR DAILY GOAL" header
        // and the required-nutrients scroll pane. Only the scroll pane may grow vertically.
        pnlSub8.setLayout(new GridLayoutManager(4, 1, new Insets(5, 0, 0, 0), -1, -1, false, false));
        pnlSub8.setBackground(new Color(-2037260));
        content.add(pnlSub8, new GridConstraints(4, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        lblDailyGoal = new JLabel();
        lblDailyGoal.setText("% YOUR DAILY GOAL");
        pnlSub8.add(lblDailyGoal, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        panelSeparator2 = new JPanel();
        panelSeparator2.setBackground(new Color(-2037260));
        pnlSub8.add(panelSeparator2, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        pnlSub2 = new JPanel();
        // Columns in order: serving-size label, size field, serving-name label, name combo,
        // "equals" label, weight field and units label.
        pnlSub2.setLayout(new GridLayoutManager(1, 7, new Insets(0, 0, 0, 0), -1, -1, false, false));
        pnlSub2.setBackground(new Color(-2037260));
        pnlSub8.add(pnlSub2, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        lblServingSize = new JLabel();
        lblServingSize.setText("Serving size:");
        pnlSub2.add(lblServingSize, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        txtServingSize = new JTextField();
        txtServingSize.setEnabled(true);
        txtServingSize.setEditable(true);
        pnlSub2.add(txtServingSize, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(50, -1), null));
        lblServingName = new JLabel();
        lblServingName.setText("Serving name:");
        pnlSub2.add(lblServingName, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        txtEquals = new JTextField();
        txtEquals.setEnabled(true);
        txtEquals.setEditable(true);
        pnlSub2.add(txtEquals, new GridConstraints(0, 5, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(40, -1), null));
        lblEquals = new JLabel();
        lblEquals.setText("equals");
        pnlSub2.add(lblEquals, new GridConstraints(0, 4, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblUnits = new JLabel();
        lblUnits.setText("g or ml");
        pnlSub2.add(lblUnits, new GridConstraints(0, 6, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        cmbServingName = new JComboBox();
        cmbServingName.setMaximumRowCount(20);
        cmbServingName.setEditable(true);
        pnlSub2.add(cmbServingName, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        scrollNutrients = new JScrollPane();
        scrollNutrients.setBackground(new Color(-2037260));
        pnlSub8.add(scrollNutrients, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        panelRequiredNutrients = new JPanel();
        panelRequiredNutrients.setBackground(new Color(-2037260));
        // panelRequiredNutrients is the viewport's view. refreshValues empties it and adds a fresh
        // required-nutrients form each time.
        scrollNutrients.setViewportView(panelRequiredNutrients);
        panelSeparator = new JPanel();
        panelSeparator.setBackground(new Color(-2037260));
        content.add(panelSeparator, new GridConstraints(2, 1, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        pnlSub3 = new JPanel();
        pnlSub3.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        pnlSub3.setBackground(new Color(-2037260));
        content.add(pnlSub3, new GridConstraints(5, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        final Spacer spacer4 = new Spacer();
        pnlSub3.add(spacer4, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(15, -1), null));
        btnBack = new JButton();
        btnBack.setText("Back");
        btnBack.setEnabled(true);
        btnBack.setMargin(new Insets(2, 14, 2, 14));
        Font btnBackFont = btnBack.getFont();
        btnBack.setFont(new Font(btnBackFont.getName(), Font.BOLD, btnBackFont.getSize()));
        pnlSub3.add(btnBack, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer5 = new Spacer();
        content.add(spacer5, new GridConstraints(3, 4, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(15, -1), null));
        scrollNutrients2 = new JScrollPane();
        // Minimum and preferred width are both 250 pixels. The tree table is placed in its
        // viewport by refreshValues, not here.
        content.add(scrollNutrients2, new GridConstraints(3, 3, 2, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, new Dimension(250, -1), new Dimension(250, -1), null));
        final Spacer spacer6 = new Spacer();
        content.add(spacer6, new GridConstraints(5, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(15, -1), null));
        final Spacer spacer7 = new Spacer();
        content.add(spacer7, new GridConstraints(4, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        final Spacer spacer8 = new Spacer();
        content.add(spacer8, new GridConstraints(3, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(5, -1), null));
        pnlSub4 = new JPanel();
        pnlSub4.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        pnlSub4.setBackground(new Color(-2037260));
        content.add(pnlSub4, new GridConstraints(1, 1, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        pnlSub5 = new JPanel();
        pnlSub5.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        pnlSub5.setBackground(new Color(-2037260));
        pnlSub4.add(pnlSub5, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        lblFoodName = new JLabel();
        lblFoodName.setText("Food Name");
        pnlSub5.add(lblFoodName, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(80, -1), null));
        txtName = new JTextField();
        pnlSub5.add(txtName, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, new Dimension(300, -1), new Dimension(350, -1), null));
        pnlSub6 = new JPanel();
        pnlSub6.setLayout(new GridLayoutManager(1, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        pnlSub6.setBackground(new Color(-2037260));
        // The category row sits beside the name row in pnlSub4; the constructor hides it.
        pnlSub4.add(pnlSub6, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        lblCategory = new JLabel();
        lblCategory.setText("Food Category");
        pnlSub6.add(lblCategory, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        cmbCategory = new JComboBox();
        cmbCategory.setMaximumRowCount(30);
        pnlSub6.add(cmbCategory, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer9 = new Spacer();
        pnlSub6.add(spacer9, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        pnlSub7 = new JPanel();
        pnlSub7.setLayout(new GridLayoutManager(1, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        pnlSub7.setBackground(new Color(-2037260));
        // The growing spacer in column 0 pushes Delete and Save to the right edge of their cell.
        content.add(pnlSub7, new GridConstraints(5, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        final Spacer spacer10 = new Spacer();
        pnlSub7.add(spacer10, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        btnDelete = new JButton();
        btnDelete.setText("Delete");
        btnDelete.setEnabled(true);
        btnDelete.setMargin(new Insets(2, 14, 2, 14));
        Font btnDeleteFont = btnDelete.getFont();
        btnDelete.setFont(new Font(btnDeleteFont.getName(), Font.BOLD, btnDeleteFont.getSize()));
        pnlSub7.add(btnDelete, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnSave = new JButton();
        btnSave.setText("Save");
        btnSave.setEnabled(true);
        btnSave.setMargin(new Insets(2, 14, 2, 14));
        Font btnSaveFont = btnSave.getFont();
        btnSave.setFont(new Font(btnSaveFont.getName(), Font.BOLD, btnSaveFont.getSize()));
        pnlSub7.add(btnSave, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer11 = new Spacer();
        content.add(spacer11, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 10), null));
        final Spacer spacer12 = new Spacer();
        content.add(spacer12, new GridConstraints(6, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 5), null));
    }

    /**
     * Returns the same root panel as getContent.
     */
    public JComponent $$$getRootComponent$$$() {
        return content;
    }
}
