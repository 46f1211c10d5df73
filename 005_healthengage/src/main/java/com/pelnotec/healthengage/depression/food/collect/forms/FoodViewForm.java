package com.pelnotec.healthengage.depression.food.collect.forms;

import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.beans.Entity;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.INutrientDataProvider;
import com.pelnotec.healthengage.depression.food.beans.NamedList;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.NutrientData;
import com.pelnotec.healthengage.depression.food.beans.NutrientGroupManager;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.beans.Serving;
import com.pelnotec.healthengage.depression.food.collect.chart.NutrientChart;
import com.pelnotec.healthengage.depression.food.collect.forms.elements.RequiredNutrientsTableForm;
import com.pelnotec.healthengage.depression.food.collect.model.FoodModelFactory;
import com.pelnotec.healthengage.depression.food.collect.model.NutrientTreeCellRenderer;
import com.pelnotec.healthengage.depression.food.collect.model.NutrientTreeItem;
import com.pelnotec.healthengage.depression.food.collect.model.OtherNutrientsTreeTableModel;
import com.pelnotec.healthengage.depression.food.collect.model.ServingsListModel;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableFavourites;
import com.pelnotec.healthengage.depression.food.data.tables.TableNutrients;
import com.pelnotec.healthengage.fw.ui.model.ITextModel;
import com.pelnotec.healthengage.fw.ui.model.TextDocument;
import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;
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
import java.util.Iterator;
import java.util.List;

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

public class FoodViewForm extends ActionEventForm implements ActionListener {
    private static Logger logger = Logger.getLogger(FoodViewForm.class);

    public static final int ACTION_BACK = 1;
    public static final int ACTION_ADD_TO_MEAL = 2;
    public static final int ACTION_MODIFY_FOOD = 3;
    public static final int ACTION_DELETE = 4;

    private JPanel content;
    private JPanel panelLegend;
    private JPanel panelChart;
    private JButton btnModifyFood;
    private JButton btnAddToMeal;
    private JButton btnBack;
    private JButton btnShow;
    private JButton btnDelete;

    private JComboBox cmbServing;
    private JTextField txtAmount;

    private Food food;
    private FoodData foodData;

    private Recipe recipe;
    private RecipeData recipeData;

    private JPanel panelRequiredNutrients;
    private JPanel panelSeparator, panelSeparator2;
    private NutrientChart nutrientChart;
    private JPanel panelCharts;

    private JScrollPane scrollNieznane;
    private JLabel txtFoodName;

    private JLabel lblSummary;
    private JLabel lblDailyGoal;
    private JLabel lblGrams;
    private JTreeTable otherNutrientTable;
    private JLabel lblNutrFactsPer;
    private JButton btnAddToFavorites;
    private JPanel pnlSub1;
    private JPanel pnlSub2;
    private JPanel pnlSub3;
    private JPanel pnlSub4;
    private JPanel pnlSub5;
    private JPanel pnlSub6;

    public FoodViewForm() {
        $$$setupUI$$$();

        nutrientChart = new NutrientChart();
        panelChart.setLayout(new BoxLayout(panelChart, BoxLayout.X_AXIS));
        panelChart.add(nutrientChart.getContent(), BorderLayout.CENTER);

        panelLegend.setLayout(new BorderLayout());
        nutrientChart.getLegend().setPreferredSize(new Dimension(panelCharts.getPreferredSize().width / 4, -1));
        panelLegend.add(nutrientChart.getLegend(), BorderLayout.CENTER);

        btnAddToMeal.addActionListener(this);
        btnBack.addActionListener(this);
        btnModifyFood.addActionListener(this);
        btnShow.addActionListener(this);
        btnDelete.addActionListener(this);

        lblSummary.setFont(new Font(lblSummary.getFont().getName(), Font.BOLD, 11));
        lblDailyGoal.setFont(new Font(lblSummary.getFont().getName(), Font.BOLD, 11));
        lblGrams.setFont(new Font(lblGrams.getFont().getName(), Font.BOLD, 11));
        txtFoodName.setFont(new Font(lblSummary.getFont().getName(), Font.BOLD, 13));
        panelSeparator.setLayout(new BorderLayout());
        panelSeparator.add(new JSeparator(JSeparator.HORIZONTAL));
        panelSeparator2.setLayout(new BorderLayout());
        panelSeparator2.add(new JSeparator(JSeparator.HORIZONTAL));
        btnAddToFavorites.addActionListener(this);

        lblNutrFactsPer.setText("Nutrition facts per ");
        lblSummary.setText("CALORIC BREAKDOWN SUMMARY (% kcal)");
        lblDailyGoal.setText("% YOUR DAILY GOAL");
        btnBack.setText("Cancel");
        btnAddToMeal.setText("Add to Meal");
        btnModifyFood.setText("Modify");
        btnShow.setText("Show");
        btnDelete.setText("Delete");

        btnModifyFood.setBackground(Constants.BACKGROUND_COLOR);
        btnAddToMeal.setBackground(Constants.BACKGROUND_COLOR);
        btnBack.setBackground(Constants.BACKGROUND_COLOR);
        btnShow.setBackground(Constants.BACKGROUND_COLOR);
        btnDelete.setBackground(Constants.BACKGROUND_COLOR);
        btnAddToFavorites.setBackground(Constants.BACKGROUND_COLOR);
        content.setBackground(Constants.BACKGROUND_COLOR);
        panelChart.setBackground(Constants.BACKGROUND_COLOR);
        panelLegend.setBackground(Constants.BACKGROUND_COLOR);
        panelRequiredNutrients.setBackground(Constants.BACKGROUND_COLOR);
        panelCharts.setBackground(Constants.BACKGROUND_COLOR);
        panelSeparator.setBackground(Constants.BACKGROUND_COLOR);
        panelSeparator2.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub1.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub2.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub3.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub4.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub5.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub6.setBackground(Constants.BACKGROUND_COLOR);
    }

    private void setFood(Food food) {
        List nd = food.getNutrientData();
        for (int i = 0; i < nd.size(); i++) {
            NutrientData nutrientData = (NutrientData) nd.get(i);
            Nutrient n = nutrientData.getNutrient();
        }

        recipe = null;

        if (food.isCustom() == false) {
            this.food = new Food();
            this.food.setId(food.getId());
            this.food.setName(food.getName());
            this.food.setGroup(food.getGroup());
            this.food.setNutrientData(food.getNutrientData());

            Serving serving = null;
            if (food.getServings().length > 1)
                serving = food.getServings()[1];
            else
                serving = food.getServings()[0];


            this.food.setServings(new Serving[]{serving});
            btnDelete.setVisible(false);
        } else {
            btnDelete.setVisible(true);
            this.food = food;
        }
        if (foodData == null) {
            foodData = new FoodData();
            foodData.setFood(food);
            foodData.setServing(food.getServings()[0]);
            foodData.setAmount(food.getServings()[0].getDefaultAmount());
        }

        txtFoodName.setText(this.food.getName());
        txtAmount.setDocument(new TextDocument(new ITextModel() {
            public void setText(String text) throws Exception {
                double amount = 0;
                amount = NumberHelper.toDouble(text);
                if (amount <= 0)
                    throw new Exception("Non Positive");

                foodData.setAmount(amount);
            }

            public String getText() {
                return NumberHelper.formatDouble(foodData.getAmount());
            }
        }
        ));

        cmbServing.setModel(new ServingsListModel(foodData));
        ActionListener[] oldListeners = cmbServing.getActionListeners();
        for (int i = 0; i < oldListeners.length; i++)
            cmbServing.removeActionListener(oldListeners[i]);

        cmbServing.addActionListener(new ActionListener() {
            FoodData clone = (FoodData) foodData.clone();

            public void actionPerformed(ActionEvent e) {
                clone.setAmount(foodData.getAmount());
                double oldWeight = clone.getWeight();
                foodData.setWeight(oldWeight);
                clone = (FoodData) foodData.clone();

                txtAmount.setDocument(FoodModelFactory.getServingAmountTextModel(foodData));
            }
        });
        txtAmount.setDocument(FoodModelFactory.getServingAmountTextModel(foodData));

        btnAddToFavorites.setText("Add to Favorites");
        TableFavourites tableFavourites = (TableFavourites) XMLDB.getInstance().getTable(TableFavourites.NAME);
        if (tableFavourites.get(foodData.getFood().getId()) != null) {
            btnAddToFavorites.setText("Remove from Favorites");
        }
    }

    public FoodData getFoodData() {

        return foodData;
    }

    public void setFoodData(FoodData foodData) {
        recipeData = null;
        this.foodData = new FoodData();
        this.foodData.setFood(foodData.getFood());
        this.foodData.setServing(foodData.getServing());
        this.foodData.setAmount(foodData.getAmount());

        DecimalFormat decFormat = new DecimalFormat("0.##");

        DecimalFormatSymbols decimalFormatSymbols = decFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        decFormat.setDecimalFormatSymbols(decimalFormatSymbols);

        txtAmount.setText(decFormat.format(foodData.getAmount()));
        setFood(foodData.getFood());
        refreshElements();
    }

    public void populateRNTable(RequiredNutrientsTableForm form, INutrientDataProvider nutrData) {
        ArrayList data = new ArrayList();

        NutrientGroupManager nutrientGroupManager;
        nutrientGroupManager = NutrientGroupManager.getInstance();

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
        form.getLbl31().setFont(bold);
        form.getLbl32().setFont(bold);
        form.getLbl37().setFont(bold);
        form.getLbl38().setFont(bold);
        form.getLbl39().setFont(bold);
        form.getLbl42().setFont(bold);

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

        DecimalFormat decFormat = new DecimalFormat("0.##");
        DecimalFormatSymbols decimalFormatSymbols = decFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        decFormat.setDecimalFormatSymbols(decimalFormatSymbols);

        if (nutrData instanceof RecipeData) {
            form.getLbl11().setText(decFormat.format(((RecipeData) nutrData).getTotalCaloriesOnPortions()));
            form.getLbl12().setText(decFormat.format(((RecipeData) nutrData).getNutrientAmountCurr((Nutrient) data.get(1))));
            form.getLbl13().setText(decFormat.format(((RecipeData) nutrData).getNutrientAmountCurr((Nutrient) data.get(2))));
            form.getLbl14().setText(decFormat.format(((RecipeData) nutrData).getNutrientAmountCurr((Nutrient) data.get(3))));
            form.getLbl15().setText(decFormat.format(((RecipeData) nutrData).getNutrientAmountCurr((Nutrient) data.get(4))));
            form.getLbl16().setText(decFormat.format(((RecipeData) nutrData).getNutrientAmountCurr((Nutrient) data.get(5))));
            form.getLbl17().setText(decFormat.format(((RecipeData) nutrData).getNutrientAmountCurr((Nutrient) data.get(6))));
            form.getLbl18().setText(decFormat.format(((RecipeData) nutrData).getNutrientAmountCurr((Nutrient) data.get(7))));
            form.getLbl19().setText(decFormat.format(((RecipeData) nutrData).getNutrientAmountCurr((Nutrient) data.get(8))));
            form.getLbl20().setText(decFormat.format(((RecipeData) nutrData).getNutrientAmountCurr((Nutrient) data.get(9))));
            form.getLbl201().setText(decFormat.format(((RecipeData) nutrData).getNutrientAmountCurr((Nutrient) data.get(10))));
            form.getLbl202().setText(decFormat.format(((RecipeData) nutrData).getNutrientAmountCurr((Nutrient) data.get(11))));
        } else {
            form.getLbl11().setText(decFormat.format(nutrData.getTotalCalories()));
            form.getLbl12().setText(decFormat.format(nutrData.getNutrientAmount((Nutrient) data.get(1))));
            form.getLbl13().setText(decFormat.format(nutrData.getNutrientAmount((Nutrient) data.get(2))));
            form.getLbl14().setText(decFormat.format(nutrData.getNutrientAmount((Nutrient) data.get(3))));
            form.getLbl15().setText(decFormat.format(nutrData.getNutrientAmount((Nutrient) data.get(4))));
            form.getLbl16().setText(decFormat.format(nutrData.getNutrientAmount((Nutrient) data.get(5))));
            form.getLbl17().setText(decFormat.format(nutrData.getNutrientAmount((Nutrient) data.get(6))));
            form.getLbl18().setText(decFormat.format(nutrData.getNutrientAmount((Nutrient) data.get(7))));
            form.getLbl19().setText(decFormat.format(nutrData.getNutrientAmount((Nutrient) data.get(8))));
            form.getLbl20().setText(decFormat.format(nutrData.getNutrientAmount((Nutrient) data.get(9))));
            form.getLbl201().setText(decFormat.format(nutrData.getNutrientAmount((Nutrient) data.get(10))));
            form.getLbl202().setText(decFormat.format(nutrData.getNutrientAmount((Nutrient) data.get(11))));
        }

        form.getLbl31().setText(((Nutrient) data.get(0)).getUnitName());
        form.getLbl32().setText(((Nutrient) data.get(1)).getUnitName());
        form.getLbl33().setText(((Nutrient) data.get(2)).getUnitName());
        form.getLbl34().setText(((Nutrient) data.get(3)).getUnitName());
        form.getLbl35().setText(((Nutrient) data.get(4)).getUnitName());
        form.getLbl36().setText(((Nutrient) data.get(5)).getUnitName());
        form.getLbl37().setText(((Nutrient) data.get(6)).getUnitName());
        form.getLbl38().setText(((Nutrient) data.get(7)).getUnitName());
        form.getLbl39().setText(((Nutrient) data.get(8)).getUnitName());
        form.getLbl40().setText(((Nutrient) data.get(9)).getUnitName());
        form.getLbl41().setText(((Nutrient) data.get(10)).getUnitName());
        form.getLbl42().setText(((Nutrient) data.get(11)).getUnitName());

        Diet userDiet = FoodModule.getSettings().getDiet();

        if (userDiet.getNutrientAmount((Nutrient) data.get(0)) > 0.0)
            form.getLbl21().setText(NumberHelper.formatDouble((getRNAmount(nutrData, (Nutrient) data.get(0)) * 100.0) / userDiet.getNutrientAmount((Nutrient) data.get(0))) + "%");
        else
            form.getLbl21().setText("");

        if (userDiet.getNutrientAmount((Nutrient) data.get(1)) > 0.0)
            form.getLbl22().setText(NumberHelper.formatDouble((getRNAmount(nutrData, (Nutrient) data.get(1)) * 100.0) / userDiet.getNutrientAmount((Nutrient) data.get(1))) + "%");
        else
            form.getLbl22().setText("");

        if (userDiet.getNutrientAmount((Nutrient) data.get(2)) > 0.0)
            form.getLbl23().setText(NumberHelper.formatDouble((getRNAmount(nutrData, (Nutrient) data.get(2)) * 100.0) / userDiet.getNutrientAmount((Nutrient) data.get(2))) + "%");
        else
            form.getLbl23().setText("");

        if (userDiet.getNutrientAmount((Nutrient) data.get(3)) > 0.0)
            form.getLbl24().setText(NumberHelper.formatDouble((getRNAmount(nutrData, (Nutrient) data.get(3)) * 100.0) / userDiet.getNutrientAmount((Nutrient) data.get(3))) + "%");
        else
            form.getLbl24().setText("");

        if (userDiet.getNutrientAmount((Nutrient) data.get(4)) > 0.0)
            form.getLbl25().setText(NumberHelper.formatDouble((getRNAmount(nutrData, (Nutrient) data.get(4)) * 100.0) / userDiet.getNutrientAmount((Nutrient) data.get(4))) + "%");
        else
            form.getLbl25().setText("");

        if (userDiet.getNutrientAmount((Nutrient) data.get(5)) > 0.0)
            form.getLbl26().setText(NumberHelper.formatDouble((getRNAmount(nutrData, (Nutrient) data.get(5)) * 100.0) / userDiet.getNutrientAmount((Nutrient) data.get(5))) + "%");
        else
            form.getLbl26().setText("");

        if (userDiet.getNutrientAmount((Nutrient) data.get(6)) > 0.0)
            form.getLbl27().setText(NumberHelper.formatDouble((getRNAmount(nutrData, (Nutrient) data.get(6)) * 100.0) / userDiet.getNutrientAmount((Nutrient) data.get(6))) + "%");
        else
            form.getLbl27().setText("");

        if (userDiet.getNutrientAmount((Nutrient) data.get(7)) > 0.0)
            form.getLbl28().setText(NumberHelper.formatDouble((getRNAmount(nutrData, (Nutrient) data.get(7)) * 100.0) / userDiet.getNutrientAmount((Nutrient) data.get(7))) + "%");
        else
            form.getLbl28().setText("");

        if (userDiet.getNutrientAmount((Nutrient) data.get(8)) > 0.0)
            form.getLbl29().setText(NumberHelper.formatDouble((getRNAmount(nutrData, (Nutrient) data.get(8)) * 100.0) / userDiet.getNutrientAmount((Nutrient) data.get(8))) + "%");
        else
            form.getLbl29().setText("");

        if (userDiet.getNutrientAmount((Nutrient) data.get(9)) > 0.0)
            form.getLbl30().setText(NumberHelper.formatDouble((getRNAmount(nutrData, (Nutrient) data.get(9)) * 100.0) / userDiet.getNutrientAmount((Nutrient) data.get(9))) + "%");
        else
            form.getLbl30().setText("");

        if (userDiet.getNutrientAmount((Nutrient) data.get(10)) > 0.0)
            form.getLbl301().setText(NumberHelper.formatDouble((getRNAmount(nutrData, (Nutrient) data.get(10)) * 100.0) / userDiet.getNutrientAmount((Nutrient) data.get(10))) + "%");
        else
            form.getLbl301().setText("");

        if (userDiet.getNutrientAmount((Nutrient) data.get(11)) > 0.0)
            form.getLbl302().setText(NumberHelper.formatDouble((getRNAmount(nutrData, (Nutrient) data.get(11)) * 100.0) / userDiet.getNutrientAmount((Nutrient) data.get(11))) + "%");
        else
            form.getLbl302().setText("");
    }

    private double getRNAmount(INutrientDataProvider nutrData, Nutrient n) {
        if (nutrData instanceof RecipeData)
            return ((RecipeData) nutrData).getNutrientAmountCurr(n);
        return nutrData.getNutrientAmount(n);
    }

    private void refreshElements() {
        NutrientGroupManager ngm = NutrientGroupManager.getInstance();
        ArrayList array = new ArrayList();

        XMLDB db = XMLDB.getInstance();
        List allNutrients = db.getTable(TableNutrients.NAME).find(null);
        NutrientTreeItem nti = new NutrientTreeItem();
        nti.setGroup("Custom Nutrients");

        ArrayList data = new ArrayList();
        for (Iterator nutrients = allNutrients.iterator(); nutrients.hasNext(); ) {
            NutrientData nutr = new NutrientData();
            Nutrient n = (Nutrient) nutrients.next();
            nutr.setNutrient(n);
            if (recipeData == null)

                nutr.setValue(foodData.getNutrientAmount(n));
            else

                nutr.setValue((recipeData).getNutrientAmount(n));

            data.add(nutr);
        }
        nti.setNutrientData(data);
        array.add(nti);

        for (Iterator otherGroups = ngm.getOptionalNutrients().iterator(); otherGroups.hasNext(); ) {
            NamedList group = (NamedList) otherGroups.next();
            String groupStr = group.toString();

            nti = new NutrientTreeItem();
            nti.setGroup(groupStr);
            data = new ArrayList();

            for (Iterator groupNutrients = group.iterator(); groupNutrients.hasNext(); ) {
                NutrientData nutr = new NutrientData();
                Nutrient n = (Nutrient) groupNutrients.next();
                nutr.setNutrient(n);

                if (recipeData == null)

                    nutr.setValue(foodData.getNutrientAmount(n));
                else

                    nutr.setValue((recipeData).getNutrientAmount(n));

                data.add(nutr);
            }
            nti.setNutrientData(data);
            array.add(nti);

        }
        otherNutrientTable = new JTreeTable(
                new OtherNutrientsTreeTableModel(array, new ArrayList(), false)
        );

        otherNutrientTable.getTableHeader().setFont(new Font(otherNutrientTable.getFont().getName(), Font.BOLD, 10));
        otherNutrientTable.setDragEnabled(false);
        otherNutrientTable.getTree().setCellRenderer(new NutrientTreeCellRenderer(otherNutrientTable));

        DefaultTableCellRenderer tableCellRenderer = new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table,
                                                           Object value,
                                                           boolean isSelected,
                                                           boolean hasFocus,
                                                           int row,
                                                           int column) {

                super.getTableCellRendererComponent(
                        table, value, isSelected, hasFocus, row, column);

                if (column == 1) {
                    this.setHorizontalAlignment(SwingConstants.RIGHT);
                } else {
                    this.setHorizontalAlignment(SwingConstants.LEFT);
                }
                if (isSelected) {
                    this.setBackground(table.getSelectionBackground());
                    this.setForeground(table.getSelectionForeground());
                } else {
                    this.setForeground(table.getForeground());

                    if ((row % 2) == 0) {
                        this.setBackground(new Color(237, 243, 254));
                    } else {
                        this.setBackground(table.getBackground());
                    }
                }
                return this;
            }
        };

        INutrientDataProvider nutrData;

        if (getRecipeData() == null)
            nutrData = getFoodData();
        else
            nutrData = getRecipeData();


        otherNutrientTable.getTree().setRootVisible(false);
        otherNutrientTable.getTree().setShowsRootHandles(true);

        otherNutrientTable.getColumnModel().getColumn(0).setMinWidth(110);
        otherNutrientTable.getColumnModel().getColumn(1).setMaxWidth(65);
        otherNutrientTable.getColumnModel().getColumn(2).setMaxWidth(75);

        otherNutrientTable.getTree().putClientProperty("JTree.lineStyle", "None");
        otherNutrientTable.getTree().setToggleClickCount(2);
        otherNutrientTable.setDefaultRenderer(Object.class, tableCellRenderer);


        for (int i = otherNutrientTable.getTree().getRowCount(); i >= 0; i--) {
            otherNutrientTable.getTree().expandRow(i);
        }
        scrollNieznane.setViewportView(otherNutrientTable);

        panelRequiredNutrients.removeAll();
        panelRequiredNutrients.setLayout(new BorderLayout());
        RequiredNutrientsTableForm form = new RequiredNutrientsTableForm();
        panelRequiredNutrients.add(form.getContent(), BorderLayout.CENTER);
        populateRNTable(form, nutrData);
        panelRequiredNutrients.updateUI();
        panelRequiredNutrients.updateUI();

        otherNutrientTable.updateUI();
        nutrientChart.setData(nutrData);
        TableNutrients tableNutrients = (TableNutrients) XMLDB.getInstance().getTable(TableNutrients.NAME);

        double dayCalories = nutrData.getNutrientCalories((Nutrient) tableNutrients.get("205"))
                + nutrData.getNutrientCalories((Nutrient) tableNutrients.get("204"))
                + nutrData.getNutrientCalories((Nutrient) tableNutrients.get("203"));


        lblSummary.setText("CALORIC BREAKDOWN SUMMARY (" + Math.round(dayCalories) + " kcal)");
        if (recipeData == null)

            lblGrams.setText(Long.toString(
                    Math.round(
                            (Double.valueOf(txtAmount.getText()).doubleValue()) * foodData.getServing().getWeight()
                    )) + " grams");

        else

            lblGrams.setText(Long.toString(
                    Math.round(
                            (recipeData).getWeight()
                    )) + " grams");

    }

    public JComponent getContent() {
        return content;
    }

    public void actionPerformed(ActionEvent e) {

        if (e.getSource() == btnShow) {
            refreshElements();
        }
        if (e.getSource() == btnDelete) {
            fireActionPerformed(new ActionEvent(this, ACTION_DELETE, null));
        }
        if (e.getSource() == btnBack) {
            fireActionPerformed(new ActionEvent(this, ACTION_BACK, null));
        }
        if (e.getSource() == btnModifyFood) {
            fireActionPerformed(new ActionEvent(this, ACTION_MODIFY_FOOD, null));
        }
        if (e.getSource() == btnAddToMeal) {
            fireActionPerformed(new ActionEvent(this, ACTION_ADD_TO_MEAL, null));
        }

        if (e.getSource() == btnAddToFavorites) {
            Entity favourite = null;
            Object currentItem;
            if (recipeData == null)

                currentItem = foodData;
            else

                currentItem = recipeData;

            if (currentItem instanceof FoodData) {
                FoodData foodData = (FoodData) currentItem;
                favourite = foodData.getFood();

            } else if (currentItem instanceof RecipeData) {
                RecipeData recipeData = (RecipeData) currentItem;
                favourite = recipeData.getRecipe();
            }

            if (favourite != null) {
                TableFavourites tableFavourites = (TableFavourites) XMLDB.getInstance().getTable(TableFavourites.NAME);
                if (tableFavourites.get(favourite.getId()) == null) {
                    tableFavourites.save(favourite);
                    JOptionPane.showMessageDialog(content, "Added to Favorites");
                } else {
                    if (JOptionPane.showConfirmDialog(content, "Are you sure you want to remove this item from the list of favorites?", "Warning", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                        tableFavourites.delete(favourite);
                        JOptionPane.showMessageDialog(content, "Removed from Favorites");
                    }
                }
            }

            btnAddToFavorites.setText("Add to Favorites");
            TableFavourites tableFavourites = (TableFavourites) XMLDB.getInstance().getTable(TableFavourites.NAME);
            if (foodData != null) {
                if (tableFavourites.get(foodData.getFood().getId()) != null) {
                    btnAddToFavorites.setText("Remove from Favorites");
                }
            } else
            if (recipeData != null) {
                if (tableFavourites.get(recipeData.getRecipe().getId()) != null) {
                    btnAddToFavorites.setText("Remove from Favorites");
                }
            }
        }
    }


    public Food getFood() {
        return food;
    }


    public Recipe getRecipe() {
        return recipe;
    }


    public RecipeData getRecipeData() {
        return recipeData;
    }

    public void setRecipe(Recipe recipe) {
        btnDelete.setVisible(true);

        food = null;
        this.recipe = new Recipe();
        this.recipe.setId(recipe.getId());
        this.recipe.setName(recipe.getName());
        this.recipe.setContents(recipe.getContents());
        this.recipe.setCuisine(recipe.getCuisine());
        this.recipe.setGroup(recipe.getGroup());
        this.recipe.setMaxPortions(recipe.getMaxPortions());
        this.recipe.setRating(recipe.getRating());
        this.recipe.setRecipeMeal(recipe.getRecipeMeal());
        this.recipe.setTime(recipe.getTime());

        if (recipeData == null) {
            recipeData = new RecipeData();
            recipeData.setRecipe(recipe);
            recipeData.setPortions(this.recipe.getMaxPortions());
        }

        txtFoodName.setText(this.recipe.getName());

        txtAmount.setDocument(new TextDocument(new ITextModel() {
            public void setText(String text) throws Exception {
                double amount = 0;
                amount = NumberHelper.toDouble(text);
                if (amount <= 0)
                    throw new Exception("Non Positive");

                recipeData.setPortions(amount);
            }

            public String getText() {
                return NumberHelper.formatDouble(recipeData.getPortions());
            }
        }
        ));

        cmbServing.setModel(new ServingsListModel(recipeData));
        ActionListener[] oldListeners = cmbServing.getActionListeners();
        for (int i = 0; i < oldListeners.length; i++)
            cmbServing.removeActionListener(oldListeners[i]);

        txtAmount.setDocument(FoodModelFactory.getServingAmountTextModel(recipeData));

        btnAddToFavorites.setText("Add to Favorites");
        TableFavourites tableFavourites = (TableFavourites) XMLDB.getInstance().getTable(TableFavourites.NAME);
        if (tableFavourites.get(recipeData.getRecipe().getId()) != null) {
            btnAddToFavorites.setText("Remove from Favorites");
        }
    }

    public void setRecipeData(RecipeData recipeData) {

        foodData = null;
        this.recipeData = new RecipeData();
        this.recipeData.setRecipe(recipeData.getRecipe());
        this.recipeData.setPortions(recipeData.getPortions());
        this.recipeData.setWeight(recipeData.getWeight());

        DecimalFormat decFormat = new DecimalFormat("0.##");

        DecimalFormatSymbols decimalFormatSymbols = decFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        decFormat.setDecimalFormatSymbols(decimalFormatSymbols);

        System.out.println("\n\nRecipe:   " + recipeData.getRecipe().getName());
        System.out.println("portions: " + recipeData.getPortions());

        txtAmount.setText(decFormat.format(recipeData.getPortions()));
        setRecipe(recipeData.getRecipe());
        refreshElements();
    }

    /**
     * $$$ Generated method $$$
     * IMPORTANT!   DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        JPanel panel1;
        panel1 = new JPanel();
        content = panel1;
        panel1.setLayout(new GridLayoutManager(7, 5, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel1.setBackground(new Color(-2037260));
        Font panel1Font;
        panel1Font = panel1.getFont();
        panel1.setFont(new Font(panel1Font.getName(), Font.BOLD, panel1Font.getSize()));
        JPanel panel2;
        panel2 = new JPanel();
        pnlSub1 = panel2;
        panel2.setLayout(new GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel2.setBackground(new Color(-2037260));
        panel1.add(panel2, new GridConstraints(3, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        JPanel panel3;
        panel3 = new JPanel();
        panelCharts = panel3;
        panel3.setLayout(new GridLayoutManager(3, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel3.setBackground(new Color(-2037260));
        panel2.add(panel3, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        JPanel panel4;
        panel4 = new JPanel();
        panelLegend = panel4;
        panel4.setBackground(new Color(-2037260));
        panel3.add(panel4, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_NORTHWEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        JLabel label1;
        label1 = new JLabel();
        lblSummary = label1;
        label1.setText("CALORIC BREAKDOWN SUMMARY (% kcal)");
        panel3.add(label1, new GridConstraints(0, 1, 1, 2, GridConstraints.ANCHOR_SOUTHWEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        Spacer spacer1;
        spacer1 = new Spacer();
        panel3.add(spacer1, new GridConstraints(2, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, 6, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(100, -1), null));
        JPanel panel5;
        panel5 = new JPanel();
        panelChart = panel5;
        panel5.setBackground(new Color(-2037260));
        panel3.add(panel5, new GridConstraints(0, 0, 3, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(120, 80), null));
        Spacer spacer2;
        spacer2 = new Spacer();
        panel3.add(spacer2, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 4), null));
        Spacer spacer3;
        spacer3 = new Spacer();
        panel2.add(spacer3, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 3), null));
        JPanel panel6;
        panel6 = new JPanel();
        pnlSub2 = panel6;
        panel6.setLayout(new GridLayoutManager(4, 1, new Insets(5, 0, 0, 0), -1, -1, false, false));
        panel6.setBackground(new Color(-2037260));
        panel1.add(panel6, new GridConstraints(4, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        JPanel panel7;
        panel7 = new JPanel();
        pnlSub3 = panel7;
        panel7.setLayout(new GridLayoutManager(1, 4, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel7.setBackground(new Color(-2037260));
        panel6.add(panel7, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        JLabel label2;
        label2 = new JLabel();
        lblNutrFactsPer = label2;
        label2.setText("Nutrition facts per ");
        panel7.add(label2, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        JTextField textField1;
        textField1 = new JTextField();
        txtAmount = textField1;
        panel7.add(textField1, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        JComboBox comboBox1;
        comboBox1 = new JComboBox();
        cmbServing = comboBox1;
        panel7.add(comboBox1, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(120, -1), null));
        JButton button1;
        button1 = new JButton();
        btnShow = button1;
        button1.setMargin(new Insets(2, 14, 2, 14));
        button1.setEnabled(true);
        button1.setText("Show");
        Font buttonFont;
        buttonFont = button1.getFont();
        button1.setFont(new Font(buttonFont.getName(), Font.BOLD, buttonFont.getSize()));
        panel7.add(button1, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        JPanel panel8;
        panel8 = new JPanel();
        panelRequiredNutrients = panel8;
        panel8.setBackground(new Color(-2037260));
        panel6.add(panel8, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        JPanel panel9;
        panel9 = new JPanel();
        panelSeparator2 = panel9;
        panel9.setBackground(new Color(-2037260));
        panel6.add(panel9, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        JPanel panel10;
        panel10 = new JPanel();
        pnlSub4 = panel10;
        panel10.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel10.setBackground(new Color(-2037260));
        panel6.add(panel10, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        JLabel label3;
        label3 = new JLabel();
        lblDailyGoal = label3;
        label3.setText("% YOUR DAILY GOAL");
        panel10.add(label3, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        JLabel label4;
        label4 = new JLabel();
        lblGrams = label4;
        label4.setText("...");
        panel10.add(label4, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        JLabel label5;
        label5 = new JLabel();
        txtFoodName = label5;
        label5.setBackground(new Color(-2037260));
        label5.setText("");
        panel1.add(label5, new GridConstraints(1, 1, 1, 3, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(350, 25), null));
        JPanel panel11;
        panel11 = new JPanel();
        panelSeparator = panel11;
        panel11.setBackground(new Color(-2037260));
        panel1.add(panel11, new GridConstraints(2, 1, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        JPanel panel12;
        panel12 = new JPanel();
        pnlSub5 = panel12;
        panel12.setLayout(new GridLayoutManager(1, 6, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel12.setBackground(new Color(-2037260));
        panel1.add(panel12, new GridConstraints(5, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        Spacer spacer4;
        spacer4 = new Spacer();
        panel12.add(spacer4, new GridConstraints(0, 5, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, 1, null, null, null));
        JButton button2;
        button2 = new JButton();
        btnBack = button2;
        button2.setMargin(new Insets(2, 14, 2, 14));
        button2.setEnabled(true);
        button2.setText("Back");
        Font button2Font;
        button2Font = button2.getFont();
        button2.setFont(new Font(button2Font.getName(), Font.BOLD, button2Font.getSize()));
        panel12.add(button2, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        JButton button3;
        button3 = new JButton();
        btnAddToMeal = button3;
        button3.setMargin(new Insets(2, 14, 2, 14));
        button3.setEnabled(true);
        button3.setText("Add To Meal");
        Font button3Font;
        button3Font = button3.getFont();
        button3.setFont(new Font(button3Font.getName(), Font.BOLD, button3Font.getSize()));
        panel12.add(button3, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        Spacer spacer5;
        spacer5 = new Spacer();
        panel12.add(spacer5, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, 0, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(15, -1), null));
        Spacer spacer6;
        spacer6 = new Spacer();
        panel12.add(spacer6, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, 0, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(15, -1), null));
        JButton button4;
        button4 = new JButton();
        btnAddToFavorites = button4;
        button4.setMargin(new Insets(2, 14, 2, 14));
        button4.setEnabled(true);
        button4.setText("Add To Favorites");
        Font button4Font;
        button4Font = button4.getFont();
        button4.setFont(new Font(button4Font.getName(), Font.BOLD, button4Font.getSize()));
        panel12.add(button4, new GridConstraints(0, 4, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        Spacer spacer7;
        spacer7 = new Spacer();
        panel1.add(spacer7, new GridConstraints(3, 4, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, 0, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(15, -1), null));
        JScrollPane scrollPane1;
        scrollPane1 = new JScrollPane();
        scrollNieznane = scrollPane1;
        panel1.add(scrollPane1, new GridConstraints(3, 3, 2, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, new Dimension(250, -1), null));
        Spacer spacer8;
        spacer8 = new Spacer();
        panel1.add(spacer8, new GridConstraints(5, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, 0, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(15, -1), null));
        Spacer spacer9;
        spacer9 = new Spacer();
        panel1.add(spacer9, new GridConstraints(4, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        Spacer spacer10;
        spacer10 = new Spacer();
        panel1.add(spacer10, new GridConstraints(3, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, 0, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(15, -1), null));
        Spacer spacer11;
        spacer11 = new Spacer();
        panel1.add(spacer11, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 10), null));
        Spacer spacer12;
        spacer12 = new Spacer();
        panel1.add(spacer12, new GridConstraints(6, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 5), null));
        JPanel panel13;
        panel13 = new JPanel();
        pnlSub6 = panel13;
        panel13.setLayout(new GridLayoutManager(1, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel13.setBackground(new Color(-2037260));
        panel1.add(panel13, new GridConstraints(5, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        Spacer spacer13;
        spacer13 = new Spacer();
        panel13.add(spacer13, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, 0, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(5, -1), null));
        JButton button5;
        button5 = new JButton();
        btnModifyFood = button5;
        button5.setMargin(new Insets(2, 14, 2, 14));
        button5.setEnabled(true);
        button5.setText("Modify");
        Font button5Font;
        button5Font = button5.getFont();
        button5.setFont(new Font(button5Font.getName(), Font.BOLD, button5Font.getSize()));
        panel13.add(button5, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        JButton button6;
        button6 = new JButton();
        btnDelete = button6;
        button6.setMargin(new Insets(2, 14, 2, 14));
        button6.setEnabled(true);
        button6.setText("Delete");
        Font button6Font;
        button6Font = button6.getFont();
        button6.setFont(new Font(button6Font.getName(), Font.BOLD, button6Font.getSize()));
        panel13.add(button6, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return content;
    }
}
