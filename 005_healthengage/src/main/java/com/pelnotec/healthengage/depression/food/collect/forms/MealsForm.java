package com.pelnotec.healthengage.depression.food.collect.forms;

import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.INutrientDataProvider;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.depression.food.beans.NamedList;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.collect.chart.DifferenceGoalChart;
import com.pelnotec.healthengage.depression.food.collect.chart.NutrientChart;
import com.pelnotec.healthengage.depression.food.collect.model.DoubleCellEditor;
import com.pelnotec.healthengage.depression.food.collect.model.MealTreeItem;
import com.pelnotec.healthengage.depression.food.collect.model.MealsTreeCellRenderer;
import com.pelnotec.healthengage.depression.food.collect.model.MealsTreeTableModel;
import com.pelnotec.healthengage.depression.food.collect.model.ServingsListModel;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableMeals;
import com.pelnotec.healthengage.depression.food.data.tables.TableNutrients;
import com.pelnotec.healthengage.fw.ui.DateSelector;
import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;
import com.pelnotec.healthengage.fw.util.DateHelper;
import com.pelnotec.healthengage.fw.util.ImageCache;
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
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class MealsForm extends ActionEventForm implements ActionListener, TableModelListener, ListSelectionListener
{
    private static Logger logger = Logger.getLogger(MealsForm.class);

    public static final int ACTION_ADD_FOOD = 1;
    public static final int ACTION_SEARCH_RECIPES = 2;
    public static final int ACTION_SEARCH_FOODS = 3;
    public static final int ACTION_EDIT_RECIPE = 4;
    public static final int ACTION_EDIT_FOOD = 5;
    public static final int ACTION_SEARCH_CUSTOM_FOODS = 6;
    public static final int ACTION_VIEW_FOOD = 7;
    public static final int ACTION_DELETE = 8;
    public static final int ACTION_SAVE_MEAL = 9;
    public static final int ACTION_BACK = 10;
    private JPanel content;
    private JScrollPane scrollTable;

    private JTreeTable tableMeals;
    private MealsTreeTableModel mealsTableModel;
    private List nutrients;
    private GregorianCalendar date;
    private Meal lastSelectedMeal;
    private JButton btnSaveMeal;
    private JButton btnBackFromMeal;
    private JButton btnRecipes;
    private JButton btnFoods;
    private JPanel panelDate;
    private DateSelector dateSelector;
    private JLabel labelDate;
    private JPanel panelChart3;
    private JPanel panelLegend3;
    private JPanel panelChart2;
    private JPanel panelLegend2;
    private JPanel panelChart1;
    private JPanel panelLegend1;
    private NutrientChart nutrientChart;
    private NutrientChart dailyGoalChart;
    private DifferenceGoalChart differenceGoalChart;
    private JPanel panelCharts;
    private JButton btnCustomFoods;
    private JLabel lblTitle;
    private JLabel lblConclusion;
    private JTextArea conclusionArea;
    private List listMeals;
    private JComboBox cmbServingType;
    private JLabel lblStatDay;
    private JLabel lblStatGoal;
    private JLabel lblStatGoalDiff;
    private JButton btnCustomFoods1;
    private JPanel pnlSub1;
    private JPanel pnlSub2;
    private JPanel pnlSub4;
    private JPanel pnlSub5;
    private JPanel pnlSub6;
    private JPanel pnlSub7;
    private JPanel pnlSub8;
    private JButton btnBack;
    private JButton btnDone;

    public MealsForm() {
        $$$setupUI$$$();
        this.content.setBackground(Constants.BACKGROUND_COLOR);
        this.panelCharts.setBackground(Constants.BACKGROUND_COLOR);
        this.panelDate.setBackground(Constants.BACKGROUND_COLOR);
        this.pnlSub1.setBackground(Constants.BACKGROUND_COLOR);
        this.pnlSub2.setBackground(Constants.BACKGROUND_COLOR);
        this.pnlSub4.setBackground(Constants.BACKGROUND_COLOR);
        this.pnlSub5.setBackground(Constants.BACKGROUND_COLOR);
        this.pnlSub6.setBackground(Constants.BACKGROUND_COLOR);
        this.pnlSub7.setBackground(Constants.BACKGROUND_COLOR);
        this.pnlSub8.setBackground(Constants.BACKGROUND_COLOR);
        this.panelLegend1.setBackground(Constants.BACKGROUND_COLOR);
        this.panelLegend2.setBackground(Constants.BACKGROUND_COLOR);
        this.panelLegend3.setBackground(Constants.BACKGROUND_COLOR);
        this.panelChart1.setBackground(Constants.BACKGROUND_COLOR);
        this.panelChart2.setBackground(Constants.BACKGROUND_COLOR);
        this.panelChart3.setBackground(Constants.BACKGROUND_COLOR);
        this.conclusionArea.setBackground(Constants.BACKGROUND_COLOR);

        date = new GregorianCalendar();

        this.dateSelector = new DateSelector(date);
        this.dateSelector.setDateLabelVisible(false);
        this.dateSelector.setDateButtonsVisible(true);
        this.dateSelector.setDateComboVisible(false);
        this.dateSelector.setMonthButtonsVisible(false);
        this.dateSelector.setMonthComboVisible(false);
        this.dateSelector.setYearComboVisible(false);

        nutrientChart = new NutrientChart();
        panelChart1.setLayout(new BorderLayout());
        panelChart1.add(nutrientChart.getContent(), BorderLayout.CENTER);
        panelLegend1.setLayout(new BorderLayout());
        nutrientChart.getLegend().setPreferredSize(new Dimension(this.panelCharts.getPreferredSize().width / 6, -1));
        nutrientChart.getLegend().setBackground(Constants.BACKGROUND_COLOR);
        this.btnCustomFoods.setBackground(Constants.BACKGROUND_COLOR);
        this.btnFoods.setBackground(Constants.BACKGROUND_COLOR);
        this.btnRecipes.setBackground(Constants.BACKGROUND_COLOR);
        this.btnSaveMeal.setBackground(Constants.BACKGROUND_COLOR);
        this.btnBackFromMeal.setBackground(Constants.BACKGROUND_COLOR);
        this.btnCustomFoods1.setBackground(Constants.BACKGROUND_COLOR);
        panelLegend1.add(nutrientChart.getLegend(), BorderLayout.CENTER);

        dailyGoalChart = new NutrientChart(false);
        dailyGoalChart.setData(FoodModule.getSettings().getDiet());
        panelChart2.setLayout(new BorderLayout());
        panelChart2.add(dailyGoalChart.getContent(), BorderLayout.CENTER);
        panelLegend2.setLayout(new BorderLayout());
        dailyGoalChart.getLegend().setPreferredSize(new Dimension(this.panelCharts.getPreferredSize().width / 6, -1));
        dailyGoalChart.getLegend().setBackground(new Color(224, 233, 244));
        panelLegend2.add(dailyGoalChart.getLegend(), BorderLayout.CENTER);

        differenceGoalChart = new DifferenceGoalChart(false);
        panelChart3.setLayout(new BorderLayout());
        panelChart3.add(differenceGoalChart.getContent(), BorderLayout.CENTER);
        panelLegend3.setLayout(new BorderLayout());
        differenceGoalChart.getLegend().setPreferredSize(new Dimension(this.panelCharts.getPreferredSize().width / 6, -1));
        differenceGoalChart.getLegend().setBackground(new Color(224, 233, 244));
        panelLegend3.add(differenceGoalChart.getLegendGoal(), BorderLayout.CENTER);

        getMeals(date);
        mealsTableModel = new MealsTreeTableModel(new ArrayList(), new ArrayList());
        this.tableMeals = new JTreeTable(mealsTableModel);

        //Set the font
        this.tableMeals.getTableHeader().setFont(new Font(this.tableMeals.getFont().getName(), Font.BOLD, 10));

        this.tableMeals.getTree().setCellRenderer(new MealsTreeCellRenderer(this.tableMeals, this));
        this.tableMeals.getTree().setRootVisible(true);
        this.tableMeals.getTree().setShowsRootHandles(true);

        DefaultTableCellRenderer tableCellRenderer = new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                if (column == 1) {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                }
                if (column == 2) {
                    setHorizontalAlignment(SwingConstants.LEFT);
                }
                if (column > 2) {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                }

                Object obj = tableMeals.getUserObject(row);
                //Set font
                Font labelFont=new JLabel().getFont();
                setFont(new Font(labelFont.getName(),Font.PLAIN,11));
                if (obj instanceof Meal || obj instanceof MealTreeItem || obj instanceof String) {
                    setFont(getFont().deriveFont(Font.BOLD));
                }

                if (isSelected) {
                    setBackground(tableMeals.getSelectionBackground());
                    setForeground(tableMeals.getSelectionForeground());
                }
                else {
                    setForeground(tableMeals.getForeground());
                    if (row % 2 == 0) {
                        setBackground(new Color(237, 243, 254));
                    }
                    else {
                        setBackground(tableMeals.getBackground());
                    }
                }
                return this;
            }
        };
        this.tableMeals.getTableHeader().setUpdateTableInRealTime(false);
        this.tableMeals.getColumnModel().addColumnModelListener(new TableColumnModelListener() {
            boolean isDragging = false;
            int draggedIndex = -1;
            JTableHeader header = tableMeals.getTableHeader();
            public void columnMarginChanged(ChangeEvent e) {}

            public void columnSelectionChanged(ListSelectionEvent e) {}

            public void columnAdded(TableColumnModelEvent e) {}

            public void columnMoved(TableColumnModelEvent e) {
                if (!isDragging && header.getDraggedDistance() != 0) {
                    isDragging = true;
                    draggedIndex = header.getDraggedColumn().getModelIndex();
                }
                else if (isDragging && header.getDraggedDistance() == 0) {
                    isDragging = false;
                    int from = draggedIndex;
                    int to = e.getToIndex();
                    if (from >= 3 && to >= 3) { //Only nutrient columns (after the first three) are reordered
                        from -= 3;
                        to -= 3;
                        Collections.swap(nutrients, from, to);
                        FoodModule.getSettings().setDefaultNutrients(nutrients);
                        refreshValues(date);
                    }
                }
            }

            public void columnRemoved(TableColumnModelEvent e) {}
        });

        this.tableMeals.getTree().putClientProperty("JTree.lineStyle", "None");

        this.tableMeals.setDefaultRenderer(Object.class, tableCellRenderer);
        this.tableMeals.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        scrollTable.getViewport().add(tableMeals);
        scrollTable.setViewportBorder(BorderFactory.createEmptyBorder());
        this.cmbServingType = new JComboBox();

        refreshValues(date);
        panelChart1.setPreferredSize(new Dimension(102, 68));
        panelChart2.setPreferredSize(new Dimension(102, 68));
        panelChart3.setPreferredSize(new Dimension(102, 68));

        panelDate.setLayout(new BorderLayout());
        panelDate.add(dateSelector.getContent(), BorderLayout.WEST);

        //Set font
        this.lblTitle.setFont(new Font(this.lblTitle.getFont().getName(),Font.BOLD,12));
        this.labelDate.setFont(new Font(this.lblTitle.getFont().getName(),Font.BOLD,14));
        this.lblConclusion.setFont(new Font(this.lblConclusion.getFont().getName(),Font.BOLD,11));
        Font boldFont2=new Font(this.lblConclusion.getFont().getName(),Font.BOLD,11);
        this.lblStatDay.setFont(boldFont2);
        this.lblStatGoal.setFont(boldFont2);
        this.lblStatGoalDiff.setFont(boldFont2);
        this.conclusionArea.setOpaque(false);
        this.conclusionArea.setAlignmentY(0.0f);
        this.conclusionArea.setFont(new Font(this.conclusionArea.getFont().getName(),Font.PLAIN,11));
        this.btnCustomFoods.setMargin(new Insets(2,8,2,8));

        btnSaveMeal.addActionListener(this);
        btnBackFromMeal.addActionListener(this);
        btnFoods.addActionListener(this);
        btnRecipes.addActionListener(this);
        btnCustomFoods.addActionListener(this);
        btnCustomFoods1.addActionListener(this);
        dateSelector.addActionListener(this);

        localize();
    }
    public void localize()
    {
        lblTitle.setText("Recorded or Planned Meals");
        lblStatDay.setText("DAY(% kcal)");
        lblStatGoal.setText("GOAL (% kcal)");
        lblStatGoalDiff.setText("GOAL DIFFERENCE (% kcal)");
        lblConclusion.setText("CONCLUSION");
        btnSaveMeal.setText("Done");
        btnBackFromMeal.setText("Back");
        btnFoods.setText("Foods");
        btnRecipes.setText("Recipes");
        btnCustomFoods.setText("Custom Foods");

    }

    public void updateChartPanel(int x, int y) {
        int y_chart,x_chart,y_leg1,y_leg2,y_leg3,x_leg1,x_leg2,x_leg3;
        y_chart=(int)(y*0.12);
        x_chart=(int)(y_chart*1.5);

        y_leg1=(int)(y*0.12);
        y_leg2=(int)(y*0.12);
        y_leg3=(int)(y*0.12);

        x_leg1=270;
        x_leg2=170;
        x_leg3=170;

        if ( (x_leg1+x_leg2+x_leg3+3*x_chart+70)>x ){
            int difer = (x_leg1+x_leg2+x_leg3+3*x_chart+70) - x;
            x_chart = x_chart - difer/3;
            y_chart = (int)(x_chart / 1.5);
            y_leg1=y_leg2=y_leg3=y_chart;
        }
        scrollTable.setPreferredSize(new Dimension(x,(int)(y * 0.5)));
        panelCharts.setPreferredSize(new Dimension(x,(int)(y * 0.2)));
        panelChart1.setPreferredSize(new Dimension(x_chart,y_chart));
        panelChart2.setPreferredSize(new Dimension(x_chart,y_chart));
        panelChart3.setPreferredSize(new Dimension(x_chart,y_chart));
        panelLegend1.setPreferredSize(new Dimension(x_leg1,y_leg1));
        panelLegend2.setPreferredSize(new Dimension(x_leg2,y_leg2));
        panelLegend3.setPreferredSize(new Dimension(x_leg3,y_leg3));
        scrollTable.updateUI();
        panelCharts.updateUI();
    }

    private void refreshValues(GregorianCalendar date)
    {
        logger.debug("refreshValues() :: 1");
        this.labelDate.setText(new SimpleDateFormat("EEEE, MMMM d, yyyy").format(new Date(date.getTimeInMillis())));

        nutrients = FoodModule.getSettings().getDefaultNutrients();

        mealsTableModel = new MealsTreeTableModel(getMeals(date), nutrients);
        tableMeals.setModel(mealsTableModel);
        tableMeals.getModel().addTableModelListener(this);
        tableMeals.setRowHeight(ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/depression/food/images/minus.gif").getIconHeight() + 4);
        tableMeals.getColumnModel().getColumn(1).setCellEditor(new DoubleCellEditor());
        this.tableMeals.getSelectionModel().addListSelectionListener(this);
        tableMeals.getColumnModel().getColumn(0).setMinWidth(350);

        JTree tree = tableMeals.getTree();
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);

        tree.putClientProperty("JTree.lineStyle", "None");
        // Expand all meals
        TreeModel model = tree.getModel();
        Object root = model.getRoot();
        for (int i = 0; i < listMeals.size(); i++)
        {
            tree.expandPath(new TreePath(new Object[]{root, model.getChild(root, i)}));
        }

        updateCharts();
    }

    private List getMeals(GregorianCalendar date)
    {
        List rezult = new NamedList(DateHelper.getUserDate(date.getTimeInMillis()));
        XMLDB db = XMLDB.getInstance();
        TableMeals tableUserMeals = (TableMeals) db.getTable(TableMeals.NAME);
        long exactDate = DateHelper.getTruncatedDate(date.getTimeInMillis());

        // make sure the meals exist
        for (int i = 0; i < Meal.getMealHours().length; i++)
        {
            int mealHour = Meal.getMealHours()[i];
            long mealTime = exactDate + 3600000 * mealHour;
            if (tableUserMeals.get(mealTime + "") == null)
            {
                Meal meal = new Meal();
                meal.setTime(mealTime);
                meal.setId(mealTime + "");
                tableUserMeals.save(meal);
            }
        }

        Object filter = TableMeals.getDateFilter(exactDate);
        Comparator sorter = TableMeals.getTimeComparator(true);
        listMeals = tableUserMeals.find(filter, sorter);
        Iterator iterator = listMeals.iterator();
        while (iterator.hasNext())
        {
            Meal meal = (Meal) iterator.next();
            rezult.add(new MealTreeItem(meal, this));
        }
        NamedList list = new NamedList("Meals");
        list.addAll(rezult);
        return list;
    }

    public JComponent getContent() {
        return content;
    }

    public Meal getSelectedMeal() {
        Meal rezult = null;
        int           selIndex = this.tableMeals.getSelectedRow();
        for (; selIndex >= 0; selIndex--) {
            Object obj = this.tableMeals.getUserObject(selIndex);
            if (obj instanceof MealTreeItem) {
                rezult = ((MealTreeItem)obj).getMeal();
                break;
            }
        }
        return rezult;
    }

    public void actionPerformed(ActionEvent e) {
        //Add food to meal
        if (e.getSource() instanceof MealTreeItem) {
            MealTreeItem mealTreeItem = (MealTreeItem)e.getSource();
            this.lastSelectedMeal = mealTreeItem.getMeal();
            fireActionPerformed(new ActionEvent(this, ACTION_ADD_FOOD, null));
        }

        if (e.getSource() == btnSaveMeal) {
            this.lastSelectedMeal = null;
            fireActionPerformed(new ActionEvent(this, ACTION_SAVE_MEAL, null));
        }
        if (e.getSource() == btnBackFromMeal) {
            fireActionPerformed(new ActionEvent(this, ACTION_BACK, null));
        }
        if (e.getSource() == this.btnRecipes) {
            this.lastSelectedMeal = null;
            fireActionPerformed(new ActionEvent(this, ACTION_SEARCH_RECIPES, null));
        }
        if (e.getSource() == this.btnFoods) {
            this.lastSelectedMeal = null;
            fireActionPerformed(new ActionEvent(this, ACTION_SEARCH_FOODS, null));
        }

        if (e.getSource() == this.btnCustomFoods || e.getSource()==this.btnCustomFoods1) {
            this.lastSelectedMeal = null;
            fireActionPerformed(new ActionEvent(this, ACTION_SEARCH_CUSTOM_FOODS, null));
        }
        if (e.getSource() == this.dateSelector) {
            refreshValues(date);
        }
        if (e.getSource() instanceof FoodData || e.getSource() instanceof RecipeData) {
            if (e.getID() == ACTION_DELETE) {
                Object obj = getSelectedObject();
                Meal meal = getSelectedMeal();
                boolean thisObjInMeal = false;
                int i = 0;
                for(final Object o : meal.getContents()) {
                    if(obj == o) {
                        thisObjInMeal = true;
                        break;
                    }
                    i++;
                }
                if (thisObjInMeal) {
                    String message = "Are you sure you would like to remove this " +
                            ((obj instanceof FoodData)?"food":"recipe") + " from the meal?";
                    if (JOptionPane.showConfirmDialog(this.content, message, "Warning",
                            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
                        removeFromMeal();
                    }
                    return;  /** Additional fireActionPerformed not needed at this moment */
                }
                else {
                    JOptionPane.showMessageDialog(this.content, "You can not remove this component");
                    return;  /** Additional fireActionPerformed not needed at this moment */
                }
            }
            fireActionPerformed(new ActionEvent(this, e.getID(), null));
        }
    }

    private void removeFromMeal() {
        Object obj = getSelectedObject();
        if (obj != null) {
            if (obj instanceof MealTreeItem) {
                ((MealTreeItem)obj).getMeal().getContents().clear();
            }
            else {
                Meal meal = getSelectedMeal();
                if (meal != null) {
                    int i = 0;
                    for(final Object o : meal.getContents()) {
                        if(obj == o) {
                            meal.getContents().remove(i);
                            break;
                        }
                        i++;
                    }
                }
                meal.getContents().remove(obj);
            }
            refreshValues(date);
        }
    }

    public void updateCharts() {
        INutrientDataProvider nutrientDataProvider = new INutrientDataProvider()
        {
            public double getNutrientAmount(Nutrient nutrient)
            {
                double rezult = 0;
                Iterator iterator = listMeals.iterator();
                while (iterator.hasNext())
                {
                    rezult += ((Meal) iterator.next()).getNutrientAmount(nutrient);
                }
                return rezult;
            }

            public double getNutrientCalories(Nutrient nutrient)
            {
                double rezult = 0;
                Iterator iterator = listMeals.iterator();
                while (iterator.hasNext())
                {
                    rezult += ((Meal) iterator.next()).getNutrientCalories(nutrient);
                }
                return rezult;
            }

            public double getTotalCalories()
            {
                double rezult = 0;
                Iterator iterator = listMeals.iterator();
                while (iterator.hasNext())
                {
                    rezult += ((Meal) iterator.next()).getTotalCalories();
                }
                return rezult;
            }
        };

        nutrientChart.setData(nutrientDataProvider);
        differenceGoalChart.setData(nutrientDataProvider);

        Diet currentDiet = FoodModule.getSettings().getDiet();
        /**
         * Update conclusion text
         */
        StringBuffer many = new StringBuffer("");
        StringBuffer few  = new StringBuffer("");
        TableNutrients tableNutrients = (TableNutrients) XMLDB.getInstance().getTable(TableNutrients.NAME);
        List defaultNutrients = new LinkedList();

        /**
         * Update daily caloric information
         */
        double dayCalories = nutrientDataProvider.getNutrientCalories((Nutrient) tableNutrients.get("205")) + nutrientDataProvider.getNutrientCalories((Nutrient) tableNutrients.get("204")) + nutrientDataProvider.getNutrientCalories((Nutrient) tableNutrients.get("203"));
        double goalCalories = currentDiet.getNutrientCalories((Nutrient)tableNutrients.get("205"))+
            currentDiet.getNutrientCalories((Nutrient)tableNutrients.get("204"))+
            currentDiet.getNutrientCalories((Nutrient)tableNutrients.get("203"));
        this.lblStatDay.setText("DAY ("+ Math.round(dayCalories)+" kcal)");
        this.lblStatGoal.setText("GOAL ("+ Math.round(goalCalories)+" kcal)");
        this.lblStatGoalDiff.setText("GOAL DIFFERENCE ("+ Math.round(dayCalories-goalCalories)+" kcal)");

        Nutrient nutrientCarbon = (Nutrient) tableNutrients.get("205");
        Nutrient nutrientFat = (Nutrient) tableNutrients.get("204");
        Nutrient nutrientProtein = (Nutrient) tableNutrients.get("203");
        defaultNutrients.add(nutrientCarbon);
        defaultNutrients.add(nutrientFat);
        defaultNutrients.add(nutrientProtein);
        for(Iterator it = defaultNutrients.iterator();it.hasNext();){
            Nutrient nutrient = (Nutrient) it.next();
            if (nutrientDataProvider.getNutrientAmount(nutrient) < currentDiet.getNutrientAmount(nutrient)) {
                if (few.toString().equals(""))
                    few.append("too few foods containing ");
                else
                    few.append(", ");
                few.append(nutrient.getName().toLowerCase());
            }

            if (nutrientDataProvider.getNutrientAmount(nutrient) > currentDiet.getNutrientAmount(nutrient)) {
                if (many.toString().equals(""))
                    many.append("too many foods containing ");
                else
                    many.append(", ");
                many.append(nutrient.getName().toLowerCase());
            }
        }
        this.conclusionArea.setText((few.toString().equals("") && many.toString().equals("")?"":"Based on the nutritional requirements you selected, you consumed ")+
            few.toString() + (!few.toString().equals("") && !many.toString().equals("")?" and ":"") + many.toString()+".");
    }

    public Object getSelectedObject()
    {
        Object rezult = null;
        int           selIndex = this.tableMeals.getSelectedRow();
        rezult = this.tableMeals.getUserObject(selIndex);
        return rezult;
    }

    public void refreshAfterUpdate() {
        refreshValues(this.date);
    }

    public boolean addToMeal(Object object)
    {
        logger.debug("addToMeal() :: 1");
        if (object instanceof RecipeData) {
            RecipeData rd = (RecipeData)object;
            double portions = rd.getPortions();
            Recipe rec = rd.getRecipe();
            for (int i = 0; i < rec.getContents().size(); i++) {
                Object obj = rec.getContents().get(i);
                if (obj instanceof FoodData) {
                    FoodData fd = (FoodData)obj;
                    if (fd.getInitialAmount() == 0) {
                        fd.setInitialAmount(fd.getAmount());
                    }
                    fd.setAmount( fd.getInitialAmount() / rec.getMaxPortions() * portions );
                }

            }
        }
        try {
            if (object instanceof RecipeData)
                object = ((RecipeData)object).clone();
            else if (object instanceof FoodData)
                object = ((FoodData)object).clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.lastSelectedMeal != null) { //user pressed button near meal
            logger.debug("Meal != null");
            lastSelectedMeal.getContents().add(object);
        }
        else {
            logger.debug("Meal == null");
            JList     list = new JList(new Vector(listMeals));
            JOptionPane optionPane = new JOptionPane(new JScrollPane(list),
                    JOptionPane.QUESTION_MESSAGE,
                    JOptionPane.YES_NO_OPTION);
            final JDialog dialog = new JDialog(JOptionPane.getRootFrame(),
                    "Select meal from list",
                    true);
            optionPane.addPropertyChangeListener(new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e) {
                        String prop = e.getPropertyName();

                        if (dialog.isVisible()
                            && (e.getSource() == optionPane)
                            && (prop.equals(JOptionPane.VALUE_PROPERTY) ||
                            prop.equals(JOptionPane.INPUT_VALUE_PROPERTY))) {
                                  dialog.setVisible(false);
                        }
                }
            });
            dialog.getContentPane().add(optionPane);

            dialog.pack();
            dialog.setLocationRelativeTo(this.content);
            dialog.setVisible(true);

            // Closing the dialog without choosing an option leaves a non-Integer value
            Object selectedOption = optionPane.getValue();
            int value = (selectedOption instanceof Integer) ? ((Integer)selectedOption).intValue() : JOptionPane.CLOSED_OPTION;
            int selValue = list.getSelectedIndex();

            if (value == JOptionPane.OK_OPTION && selValue != -1)
                ((Meal)listMeals.get(selValue)).getContents().add(object);
            else
                return false;
        }
        refreshValues(date);
        return true;
    }

    public void tableChanged(TableModelEvent e)
    {
        tableMeals.repaint();
        updateCharts();
    }

    public void valueChanged(ListSelectionEvent e) {
        Object obj = getSelectedObject();
        if (obj instanceof FoodData) {
            this.cmbServingType.setModel(new ServingsListModel((FoodData)obj));
        }
    }

    /** Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code! */
    private void $$$setupUI$$$() {
        JPanel panel;
        panel = new JPanel();
        this.content = panel;
        panel.setLayout(new GridLayoutManager(7,3,new Insets(0,0,0,0),-1,-1,false,false));
        final JPanel panel1;
        panel1 = new JPanel();
        this.pnlSub2 = panel1;
        panel1.setLayout(new GridLayoutManager(1,3,new Insets(0,0,0,0),-1,-1,false,false));
        panel.add(panel1,new GridConstraints(1,1,1,1,0,3,7,1,null,null,null));
        final JPanel panel2;
        panel2 = new JPanel();
        this.pnlSub1 = panel2;
        panel2.setLayout(new GridLayoutManager(2,1,new Insets(0,0,0,0),-1,-1,false,false));
        panel1.add(panel2,new GridConstraints(0,0,1,1,0,3,1,3,null,null,null));
        final JLabel label;
        label = new JLabel();
        this.lblTitle = label;
        label.setText("Recorded or Planned Meals");
        panel2.add(label,new GridConstraints(0,0,1,1,8,0,0,0,null,null,null));
        final JPanel panel3;
        panel3 = new JPanel();
        this.pnlSub8 = panel3;
        panel3.setLayout(new GridLayoutManager(1,3,new Insets(0,0,0,0),-1,-1,false,false));
        panel2.add(panel3,new GridConstraints(1,0,1,1,0,3,3,3,null,null,null));
        final JLabel label1;
        label1 = new JLabel();
        this.labelDate = label1;
        label1.setText("date");
        panel3.add(label1,new GridConstraints(0,0,1,1,8,2,0,0,null,null,null));
        final JPanel panel4;
        panel4 = new JPanel();
        this.panelDate = panel4;
        panel4.setEnabled(false);
        panel3.add(panel4,new GridConstraints(0,1,1,1,8,3,1,3,null,null,null));
        final Spacer spacer;
        spacer = new Spacer();
        panel3.add(spacer,new GridConstraints(0,2,1,1,0,1,6,1,null,null,null));
        final JPanel panel5;
        panel5 = new JPanel();
        this.pnlSub5 = panel5;
        panel5.setLayout(new GridLayoutManager(2,3,new Insets(0,0,0,0),-1,-1,false,false));
        panel1.add(panel5,new GridConstraints(0,2,1,1,0,3,3,3,null,null,null));
        final JPanel panel6;
        panel6 = new JPanel();
        this.pnlSub4 = panel6;
        panel6.setLayout(new GridLayoutManager(1,3,new Insets(0,0,0,0),-1,-1,false,false));
        panel5.add(panel6,new GridConstraints(1,0,1,1,8,0,2,1,null,null,null));
        final JButton button;
        button = new JButton();
        this.btnFoods = button;
        button.setText("Foods");
        button.setEnabled(true);
        button.setMargin(new Insets(2,2,2,2));
        panel6.add(button,new GridConstraints(0,0,1,1,8,0,3,0,null,new Dimension(70,-1),null));
        final JButton button1;
        button1 = new JButton();
        this.btnRecipes = button1;
        button1.setText("Recipes");
        button1.setMargin(new Insets(2,2,2,2));
        panel6.add(button1,new GridConstraints(0,1,1,1,8,0,3,0,null,new Dimension(70,-1),null));
        final Spacer spacer1;
        spacer1 = new Spacer();
        panel5.add(spacer1,new GridConstraints(0,0,1,1,0,2,1,6,null,null,null));
        final JButton button2;
        button2 = new JButton();
        this.btnCustomFoods1 = button2;
        button2.setText("Custom Foods");
        button2.setMargin(new Insets(2,10,2,10));
        panel5.add(button2,new GridConstraints(1,2,1,1,0,1,3,0,null,null,null));
        final JButton button3;
        button3 = new JButton();
        this.btnCustomFoods = button3;
        button3.setVisible(false);
        button3.setText("Custom Foods");
        button3.setEnabled(true);
        button3.setMargin(new Insets(2,2,2,2));
        panel5.add(button3,new GridConstraints(1,1,1,1,8,0,3,0,null,null,null));
        final Spacer spacer2;
        spacer2 = new Spacer();
        panel1.add(spacer2,new GridConstraints(0,1,1,1,0,1,6,1,null,null,null));
        final JPanel panel7;
        panel7 = new JPanel();
        this.panelCharts = panel7;
        panel7.setLayout(new GridLayoutManager(4,8,new Insets(0,0,0,0),-1,-1,false,false));
        panel.add(panel7,new GridConstraints(4,1,1,1,0,3,3,3,null,null,null));
        final JLabel label2;
        label2 = new JLabel();
        label2.setVisible(false);
        label2.setText("GOAL Difference (% kcal)");
        panel7.add(label2,new GridConstraints(0,7,1,1,0,0,0,0,null,null,null));
        final JPanel panel8;
        panel8 = new JPanel();
        this.panelLegend1 = panel8;
        panel8.setLayout(new GridLayoutManager(1,1,new Insets(0,0,0,0),-1,-1,false,false));
        panel7.add(panel8,new GridConstraints(2,1,1,1,8,3,3,0,null,null,null));
        final JPanel panel9;
        panel9 = new JPanel();
        this.panelLegend2 = panel9;
        panel9.setLayout(new GridLayoutManager(1,1,new Insets(0,0,0,0),-1,-1,false,false));
        panel7.add(panel9,new GridConstraints(2,3,1,1,4,3,3,0,null,null,null));
        final JPanel panel10;
        panel10 = new JPanel();
        this.panelLegend3 = panel10;
        panel10.setLayout(new GridLayoutManager(1,1,new Insets(0,0,0,0),-1,-1,false,false));
        panel7.add(panel10,new GridConstraints(2,5,1,1,4,3,3,0,null,null,null));
        final JLabel label3;
        label3 = new JLabel();
        this.lblStatGoal = label3;
        label3.setHorizontalAlignment(SwingConstants.LEFT);
        label3.setHorizontalTextPosition(SwingConstants.LEFT);
        label3.setText("    GOAL (% kcal)");
        panel7.add(label3,new GridConstraints(0,3,1,2,10,0,0,0,null,null,null));
        final JLabel label4;
        label4 = new JLabel();
        this.lblStatGoalDiff = label4;
        label4.setHorizontalAlignment(SwingConstants.LEFT);
        label4.setHorizontalTextPosition(SwingConstants.LEFT);
        label4.setText("GOAL DIFFERENCE (% kcal)");
        panel7.add(label4,new GridConstraints(0,5,1,2,10,0,0,0,null,null,null));
        final JPanel panel11;
        panel11 = new JPanel();
        this.pnlSub7 = panel11;
        panel11.setLayout(new GridLayoutManager(1,1,new Insets(0,0,0,0),-1,-1,false,false));
        panel7.add(panel11,new GridConstraints(0,1,1,1,4,3,1,1,null,null,null));
        final JLabel label5;
        label5 = new JLabel();
        this.lblStatDay = label5;
        label5.setHorizontalAlignment(SwingConstants.RIGHT);
        label5.setVerticalAlignment(SwingConstants.BOTTOM);
        label5.setVerticalTextPosition(SwingConstants.BOTTOM);
        label5.setHorizontalTextPosition(SwingConstants.RIGHT);
        label5.setText("DAY(% kcal)");
        panel11.add(label5,new GridConstraints(0,0,1,1,2,0,0,0,new Dimension(120,-1),new Dimension(110,-1),new Dimension(120,-1)));
        final JPanel panel12;
        panel12 = new JPanel();
        this.panelChart2 = panel12;
        panel12.setLayout(new GridLayoutManager(1,1,new Insets(0,0,0,0),-1,-1,true,true));
        panel7.add(panel12,new GridConstraints(2,4,1,1,0,0,0,0,null,null,null));
        final JPanel panel13;
        panel13 = new JPanel();
        this.panelChart1 = panel13;
        panel13.setLayout(new GridLayoutManager(1,1,new Insets(0,0,0,0),-1,-1,true,true));
        panel7.add(panel13,new GridConstraints(2,2,1,1,0,0,0,0,null,null,null));
        final JPanel panel14;
        panel14 = new JPanel();
        this.panelChart3 = panel14;
        panel14.setLayout(new GridLayoutManager(1,1,new Insets(0,0,0,0),-1,-1,true,false));
        panel14.setEnabled(true);
        panel7.add(panel14,new GridConstraints(2,6,1,1,1,0,0,0,null,null,new Dimension(300,-1)));
        final Spacer spacer3;
        spacer3 = new Spacer();
        panel7.add(spacer3,new GridConstraints(1,1,1,1,0,2,1,0,null,new Dimension(-1,5),null));
        final Spacer spacer4;
        spacer4 = new Spacer();
        panel7.add(spacer4,new GridConstraints(1,0,1,1,0,1,6,1,null,null,null));
        final Spacer spacer5;
        spacer5 = new Spacer();
        panel7.add(spacer5,new GridConstraints(1,7,1,1,0,1,6,1,null,null,null));
        final Spacer spacer6;
        spacer6 = new Spacer();
        panel7.add(spacer6,new GridConstraints(3,0,1,1,0,2,1,0,null,new Dimension(-1,10),null));
        final JPanel panel15;
        panel15 = new JPanel();
        this.pnlSub6 = panel15;
        panel15.setLayout(new GridLayoutManager(2,4,new Insets(0,0,0,0),-1,-1,false,false));
        panel.add(panel15,new GridConstraints(5,1,1,1,0,0,3,0,null,null,null));
        final JLabel label6;
        label6 = new JLabel();
        this.lblConclusion = label6;
        label6.setHorizontalAlignment(SwingConstants.RIGHT);
        label6.setVerticalAlignment(SwingConstants.BOTTOM);
        label6.setVerticalTextPosition(SwingConstants.BOTTOM);
        label6.setHorizontalTextPosition(SwingConstants.RIGHT);
        label6.setText("CONCLUSION");
        panel15.add(label6,new GridConstraints(0,1,1,1,2,0,0,0,null,null,null));
        final Spacer spacer7;
        spacer7 = new Spacer();
        panel15.add(spacer7,new GridConstraints(1,1,1,1,0,2,1,6,null,null,null));
        final JTextArea area;
        area = new JTextArea();
        this.conclusionArea = area;
        area.setEditable(false);
        area.setRows(2);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        panel15.add(area,new GridConstraints(0,2,2,1,9,3,2,2,new Dimension(750,-1),new Dimension(-1,30),null));
        final Spacer spacer8;
        spacer8 = new Spacer();
        panel15.add(spacer8,new GridConstraints(0,3,1,1,0,1,6,1,null,null,null));
        final Spacer spacer9;
        spacer9 = new Spacer();
        panel15.add(spacer9,new GridConstraints(0,0,1,1,0,1,6,1,null,null,null));
        final JButton button4;
        button4 = new JButton();
        this.btnBackFromMeal = button4;
        Font font = button4.getFont();
        font = new Font(font.getName(),Font.BOLD,font.getSize());
        button4.setFont(font);
        button4.setText("Back");
        panel15.add(button4,new GridConstraints(1,0,1,1,0,1,3,0,null,null,null));
        final JButton button5;
        button5 = new JButton();
        this.btnSaveMeal = button5;
        Font font1 = button5.getFont();
        font1 = new Font(font1.getName(),Font.BOLD,font1.getSize());
        button5.setFont(font1);
        button5.setText("Done");
        panel15.add(button5,new GridConstraints(1,3,1,1,0,1,3,0,null,null,null));
        final Spacer spacer10;
        spacer10 = new Spacer();
        panel.add(spacer10,new GridConstraints(2,0,1,1,0,2,1,6,null,null,null));
        final Spacer spacer11;
        spacer11 = new Spacer();
        panel.add(spacer11,new GridConstraints(4,0,1,1,0,1,0,1,null,new Dimension(15,-1),null));
        final Spacer spacer12;
        spacer12 = new Spacer();
        panel.add(spacer12,new GridConstraints(2,2,1,1,0,1,0,1,null,new Dimension(15,-1),null));
        final Spacer spacer13;
        spacer13 = new Spacer();
        panel.add(spacer13,new GridConstraints(0,1,1,1,0,2,1,0,null,new Dimension(-1,10),null));
        final Spacer spacer14;
        spacer14 = new Spacer();
        panel.add(spacer14,new GridConstraints(6,1,1,1,0,2,1,0,null,new Dimension(-1,5),null));
        final Spacer spacer15;
        spacer15 = new Spacer();
        panel.add(spacer15,new GridConstraints(3,1,1,1,0,2,1,0,null,new Dimension(-1,7),null));
        final JScrollPane pane;
        pane = new JScrollPane();
        this.scrollTable = pane;
        panel.add(pane,new GridConstraints(2,1,1,1,1,3,3,3,null,null,null));
    }

    /** @noinspection ALL */
    public JComponent $$$getRootComponent$$$() {return content;}

}
