package com.pelnotec.healthengage.depression.food.collect.forms;

import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Cuisine;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.Rating;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.beans.RecipeGroup;
import com.pelnotec.healthengage.depression.food.beans.RecipeMeal;
import com.pelnotec.healthengage.depression.food.collect.chart.NutrientChart;
import com.pelnotec.healthengage.depression.food.collect.model.DoubleCellEditor;
import com.pelnotec.healthengage.depression.food.collect.model.RecipeTreeCellRenderer;
import com.pelnotec.healthengage.depression.food.collect.model.RecipeTreeTableModel;
import com.pelnotec.healthengage.depression.food.collect.model.ServingsListModel;
import com.pelnotec.healthengage.fw.ui.model.CollectionListModel;
import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;
import com.pelnotec.healthengage.fw.util.ImageCache;
import com.pelnotec.healthengage.fw.util.Log;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;

public class EditRecipeForm extends ActionEventForm implements ActionListener, ListSelectionListener, TableModelListener{
  private JButton btnSave;
  private JButton btnBack;
  private JPanel panelChart;
  private JTextField txtHours;
  private JTextArea txtRecipeDescription;
  private JTextField txtMinutes;
  private JScrollPane panelResults;
  private JComboBox cmbRating;
  private JComboBox cmbCategory;
  private JComboBox cmbCuisine;
  private JComboBox cmbMeal;
  private JTextField txtPortions;
  private JTextField txtRecipeName;
  private JButton btnAddItem;
  private List nutrients;
  private JTreeTable tableContents;
  private RecipeTreeTableModel tableModel;
  private Recipe recipe;
  public static final int ACTION_ADD_ITEM = 1;
  public static final int ACTION_BACK = 2;
  public static final int ACTION_SAVE = 3;
  public static final int ACTION_DELETE = 4;
  public static final int ACTION_EDIT_RECIPE = 5;
  public static final int ACTION_VIEW_FOOD = 6;
  public static final int ACTION_REMOVE = 7;
  private JPanel content;
  private JButton btnDelete;
  private NutrientChart nutrientChart;
  private JPanel panelLegend;
  private JPanel panelChartAndHistory;
  private JLabel lblTitle;
  private JPanel panelSeparator;
  private JComboBox cmbServingType;
  private JLabel lblIngredients;
  private JLabel lblPreparation;
  private JLabel lblSummary;
  private JLabel lblRecipeName;
  private JLabel lblServings;
  private JLabel lblCategory;
  private JLabel lblMeal;
  private JLabel lblCuisin;
  private JLabel lblRating;
  private JLabel lblTime2Prepare;
  private JLabel lblHours;
  private JLabel lblMinutes;
  private JPanel pnlSub1;
  private JPanel pnlSub2;
  private JPanel pnlSub3;
  private JPanel pnlSub4;
  private JPanel pnlSub5;
  private JPanel pnlSub6;
  private Recipe initialRecipe;
  private Recipe clonedRecipe;

  private static boolean somethingChanged = false;

  public EditRecipeForm() {
    $$$setupUI$$$();
    nutrients = FoodModule.getSettings().getDefaultNutrients();

    btnAddItem = new JButton();
    Icon icon = ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/depression/food/images/plus.gif");
    btnAddItem.setIcon(icon);
    btnAddItem.setMargin(new Insets(2, 0, 2, 0));
    btnAddItem.setBorderPainted(false);
    btnAddItem.setContentAreaFilled(false);
    btnAddItem.setPreferredSize(new Dimension(icon.getIconWidth(), icon.getIconHeight()));
    btnAddItem.addActionListener(this);

    btnBack.addActionListener(this);
    btnSave.addActionListener(this);
    btnDelete.addActionListener(this);

    txtHours.setHorizontalAlignment(SwingConstants.RIGHT);
    txtMinutes.setHorizontalAlignment(SwingConstants.RIGHT);

    cmbCategory.setModel(new CollectionListModel(RecipeGroup.getAll()));
    cmbCuisine.setModel(new CollectionListModel(Cuisine.getAll()));
    cmbMeal.setModel(new CollectionListModel(RecipeMeal.getAll()));
    cmbMeal.setSelectedIndex(0);
    cmbRating.setModel(new CollectionListModel(Rating.getAll()));

    nutrientChart = new NutrientChart();
    panelChart.setLayout(new BorderLayout());
    panelChart.add(nutrientChart.getContent(), BorderLayout.CENTER);

    panelLegend.setLayout(new BorderLayout());
    nutrientChart.getLegend().setPreferredSize(new Dimension(panelChartAndHistory.getPreferredSize().width / 2, -1));
    panelLegend.add(nutrientChart.getLegend(), BorderLayout.CENTER);

    cmbServingType = new JComboBox();
    lblTitle.setFont(new Font(lblTitle.getFont().getName(), Font.BOLD, 13));
    lblIngredients.setFont(new Font(lblTitle.getFont().getName(), Font.BOLD, 11));
    lblPreparation.setFont(new Font(lblTitle.getFont().getName(), Font.BOLD, 11));
    lblSummary.setFont(new Font(lblTitle.getFont().getName(), Font.BOLD, 11));

    panelSeparator.setLayout(new BorderLayout());
    panelSeparator.add(new JSeparator(JSeparator.HORIZONTAL), BorderLayout.CENTER);

    Recipe dummyRecipe = new Recipe();
    setRecipe(dummyRecipe);

    lblTitle.setText("Compose or Edit Recipe");
    lblRecipeName.setText("Recipe name");
    lblServings.setText("Servings / Portions:");
    lblCategory.setText("Category");
    lblMeal.setText("Meal");
    lblCuisin.setText("Cuisine");
    lblRating.setText("Rating");

    lblTime2Prepare.setText("Time to prepare:");
    lblHours.setText("hours");
    lblMinutes.setText("minutes");

    lblIngredients.setText("INGREDIENTS:");
    lblPreparation.setText("PREPARATION:");
    lblSummary.setText("CALORIC BREAKDOWN SUMMARY (% kcal)");

    btnBack.setText("Cancel");
    btnDelete.setText("Delete");
    btnSave.setText("Save");

    btnBack.setBackground(Constants.BACKGROUND_COLOR);
    btnSave.setBackground(Constants.BACKGROUND_COLOR);
    btnAddItem.setBackground(Constants.BACKGROUND_COLOR);
    btnDelete.setBackground(Constants.BACKGROUND_COLOR);
    pnlSub1.setBackground(Constants.BACKGROUND_COLOR);
    pnlSub2.setBackground(Constants.BACKGROUND_COLOR);
    pnlSub3.setBackground(Constants.BACKGROUND_COLOR);
    pnlSub4.setBackground(Constants.BACKGROUND_COLOR);
    pnlSub5.setBackground(Constants.BACKGROUND_COLOR);
    pnlSub6.setBackground(Constants.BACKGROUND_COLOR);

    panelResults.setBackground(Constants.BACKGROUND_COLOR);
    panelChart.setBackground(Constants.BACKGROUND_COLOR);
    panelLegend.setBackground(Constants.BACKGROUND_COLOR);
    panelChartAndHistory.setBackground(Constants.BACKGROUND_COLOR);
    panelSeparator.setBackground(Constants.BACKGROUND_COLOR);

    cmbRating.setBackground(Constants.BACKGROUND_COLOR);
    cmbCategory.setBackground(Constants.BACKGROUND_COLOR);
    cmbCuisine.setBackground(Constants.BACKGROUND_COLOR);
    cmbMeal.setBackground(Constants.BACKGROUND_COLOR);
    content.setBackground(Constants.BACKGROUND_COLOR);

    tableContents.getModel().addTableModelListener(this);
    tableContents.getSelectionModel().addListSelectionListener(this);
  }

  public JComponent getContent() {
    return content;
  }

  public void setRecipe(Recipe newRecipe) {
    somethingChanged = false;
    if (newRecipe.getId() == null) {
      newRecipe.setId("" + System.currentTimeMillis());
      newRecipe.setName("New Recipe");
      newRecipe.setContents(new ArrayList());
      newRecipe.setMaxPortions(10);
      newRecipe.setGroup((RecipeGroup) RecipeGroup.getAll().get(0));
      newRecipe.setCuisine((Cuisine) Cuisine.getAll().get(0));
      newRecipe.setRecipeMeal((RecipeMeal) RecipeMeal.getAll().get(0));
      newRecipe.setRating((Rating) Rating.getAll().get(0));
      newRecipe.setGroup((RecipeGroup) RecipeGroup.getAll().get(0));
      newRecipe.setCuisine((Cuisine) Cuisine.getAll().get(0));
      newRecipe.setRecipeMeal((RecipeMeal) RecipeMeal.getAll().get(0));
      newRecipe.setRating((Rating) Rating.getAll().get(0));
    }

    initialRecipe = new Recipe();
    initialRecipe.setId(newRecipe.getId());
    initialRecipe.setName(newRecipe.getName());
    initialRecipe.setContents(newRecipe.getContents());
    initialRecipe.setMaxPortions(newRecipe.getMaxPortions());
    initialRecipe.setGroup(newRecipe.getGroup());
    initialRecipe.setCuisine(newRecipe.getCuisine());
    initialRecipe.setRating(newRecipe.getRating());
    initialRecipe.setRecipeMeal(newRecipe.getRecipeMeal());
    initialRecipe.setPreparation(newRecipe.getPreparation());
    initialRecipe.setTime(newRecipe.getTime());

    clonedRecipe = new Recipe();
    clonedRecipe.setId(newRecipe.getId());
    clonedRecipe.setName(newRecipe.getName());
    clonedRecipe.setContents(new ArrayList(newRecipe.getContents()));
    clonedRecipe.setMaxPortions(newRecipe.getMaxPortions());
    clonedRecipe.setGroup(newRecipe.getGroup());
    clonedRecipe.setCuisine(newRecipe.getCuisine());
    clonedRecipe.setRating(newRecipe.getRating());
    clonedRecipe.setRecipeMeal(newRecipe.getRecipeMeal());
    clonedRecipe.setPreparation(newRecipe.getPreparation());
    clonedRecipe.setTime(newRecipe.getTime());

    txtRecipeName.setText(clonedRecipe.getName());
    txtPortions.setText("" + clonedRecipe.getMaxPortions());

    txtRecipeDescription.setText(clonedRecipe.getPreparation());

    if (clonedRecipe.getGroup() != null)
      cmbCategory.setSelectedItem(clonedRecipe.getGroup());

    if (clonedRecipe.getCuisine() != null)
      cmbCuisine.setSelectedItem(clonedRecipe.getCuisine());

    if (clonedRecipe.getRecipeMeal() != null)
      cmbMeal.setSelectedItem(clonedRecipe.getRecipeMeal());

    if (clonedRecipe.getRating() != null)
      cmbRating.setSelectedItem(clonedRecipe.getRating());

    int hours = clonedRecipe.getTime() / 60;
    int minutes = clonedRecipe.getTime() % 60;
    if (hours == 0) {
      txtHours.setText("");
    } else {
      txtHours.setText(hours + "");
    }
    if (minutes == 0) {
      txtMinutes.setText("");
    } else {
      txtMinutes.setText(minutes + "");
    }

    if (this.tableContents == null) {
      tableModel = new RecipeTreeTableModel(clonedRecipe, nutrients, btnAddItem);
      tableContents = new JTreeTable(tableModel);
      tableContents.getTree().setCellRenderer(new RecipeTreeCellRenderer(tableContents, this));
      tableContents.getTableHeader().setFont(new Font(tableContents.getFont().getName(), Font.BOLD, 10));

      tableContents.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer() {
        public Component getTableCellRendererComponent(final javax.swing.JTable table, final java.lang.Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
          super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
          table.setRowHeight(
              ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/depression/food/images/minus.gif").getIconHeight() + 4);
          if (column == 1) {
            this.setHorizontalAlignment(SwingConstants.RIGHT);
          } else if (column == 2) {
            this.setHorizontalAlignment(SwingConstants.LEFT);
          } else if (column > 2) {
            this.setHorizontalAlignment(SwingConstants.RIGHT);
          }

          if (isSelected) {
            this.setBackground(table.getSelectionBackground());
            this.setForeground(table.getSelectionForeground());
          } else {
            this.setForeground(table.getForeground());
            if (row % 2 == 0) {
              this.setBackground(new Color(237, 243, 254));
            } else {
              this.setBackground(table.getBackground());
            }
          }

          return this;
        }
      };
      tableContents.setDefaultRenderer(Object.class, dtcr);
      panelResults.getViewport().add(tableContents);
    }

    this.recipe = clonedRecipe;
    refreshContentsTable();
  }

  private void refreshContentsTable() {
    tableContents.setModel(new RecipeTreeTableModel(recipe, nutrients, btnAddItem));
    tableContents.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tableContents.setDefaultEditor(Double.class, new DoubleCellEditor());
    tableContents.getTree().setRootVisible(false);

    tableContents.getColumnModel().getColumn(0).setMinWidth(350);

    nutrientChart.setData(recipe);

    tableContents.updateUI();
    content.updateUI();
    panelResults.updateUI();
    SwingUtilities.updateComponentTreeUI(content);
  }

  public Recipe getRecipe() {
    Recipe rezult = null;
    try {
      if (txtRecipeName.getText().trim().length() < 1)
        throw new Exception("Recipe name is too short");
      recipe.setName(txtRecipeName.getText());
      if (txtPortions.getText().trim().equals(""))
        return null;
      else {
        int portions = Integer.parseInt(txtPortions.getText());
        if (portions <= 0)
          throw new Exception("Servings/portions size should be positive number");
        else
          recipe.setMaxPortions(portions);
      }
      recipe.setGroup((RecipeGroup) cmbCategory.getSelectedItem());
      recipe.setCuisine((Cuisine) cmbCuisine.getSelectedItem());
      recipe.setRecipeMeal((RecipeMeal) cmbMeal.getSelectedItem());
      recipe.setRating((Rating) cmbRating.getSelectedItem());

      int hours;
      int minutes;

      try {
        if (txtHours.getText().trim().equals(""))
          hours = 0;
        else
          hours = Integer.parseInt(txtHours.getText());

        if (txtMinutes.getText().trim().equals(""))
          minutes = 0;
        else
          minutes = Integer.parseInt(txtMinutes.getText());
      } catch (Exception e) {
        return null;
      }

      if (hours < 0 || minutes < 0)
        return null;
      else {
        int time = 60 * hours + minutes;
        recipe.setTime(time);
      }

      recipe.setPreparation(txtRecipeDescription.getText());
      rezult = recipe;
    } catch (Exception ex) {
      Log.error("Error setting values for recipe", ex);
    }
    return rezult;
  }

  public void addItem(Object item) {
    if (item instanceof RecipeData) {
      if (((RecipeData) item).getRecipe().containsRecipe(recipe))
        return;
      try {
        recipe.getContents().add(((RecipeData) item).clone());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (item instanceof FoodData) {
      try {
        recipe.getContents().add(((FoodData) item).clone());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    refreshContentsTable();
  }

  public void actionPerformed(ActionEvent e) {
    int rezult = 0;
    if (e.getSource() == btnAddItem)
      rezult = ACTION_ADD_ITEM;
    if (e.getSource() == btnBack) {
      if (somethingChanged || !isEqualRecipes(initialRecipe, getRecipe())) {
        rezult = showLeaveRecipeMessage(rezult);
      } else {
        rezult = ACTION_BACK;
      }
    }
    if (e.getSource() == btnSave && this.getRecipe() != null) {
      if (this.getRecipe().getContents().size() == 0)
        return;
      rezult = ACTION_SAVE;
    }
    if (e.getSource() == btnDelete)
      rezult = ACTION_DELETE;

    if ((e.getSource() instanceof FoodData) || (e.getSource() instanceof RecipeData)) {
      rezult = e.getID();
      if (rezult == ACTION_REMOVE) {
        int selRow = tableContents.getSelectedRow();
        Object obj = tableContents.getUserObject(selRow);
        if (obj != null) {
          int i = 0;
          for (Iterator j = recipe.getContents().iterator(); j.hasNext(); ) {
            if (obj == j.next()) {
              String message = "Are you sure you would like to remove this " + (obj instanceof FoodData ? "food" : "recipe") + " " + "from the recipe?";
              recipe.getContents().remove(i);
              break;
            }
            i++;
          }
          refreshContentsTable();
          return;
        } else {
          return;
        }
      }
    }

    fireActionPerformed(new ActionEvent(this, rezult, null));
  }

  private static int showLeaveRecipeMessage(int rezult) {
    somethingChanged = false;
    rezult = ACTION_BACK;
    return rezult;
  }

  public void setCurrentItem(Object resultsTableItem) {
    if (resultsTableItem instanceof FoodData) {
      cmbServingType.setModel(new ServingsListModel((FoodData) resultsTableItem));
    }
  }

  public void valueChanged(ListSelectionEvent e) {
    somethingChanged = true;
    int selRow = ((ListSelectionModel) e.getSource()).getLeadSelectionIndex();
    Object selItem = tableContents.getUserObject(selRow);
    setCurrentItem(selItem);
  }

  public Object getSelectedObject() {
    Object rezult = null;
    int selIndex = tableContents.getSelectedRow();
    rezult = tableContents.getUserObject(selIndex);
    return rezult;
  }

  public void tableChanged(TableModelEvent e) {
    tableContents.repaint();
    nutrientChart.setData(recipe);
  }

  public boolean isEqualRecipes(Recipe r1, Recipe r2) {
    // an invalid (null) edited recipe never matches the initial one
    if (r2 == null)
      return false;
    if (!r1.getContents().equals(r2.getContents()))
      return false;
    if (!r1.getCuisine().equals(r2.getCuisine()))
      return false;
    if (r1.getMaxPortions() != r2.getMaxPortions())
      return false;
    if (!r1.getName().equals(r2.getName()))
      return false;
    if (!r1.getRating().equals(r2.getRating()))
      return false;
    if (r1.getRecipeMeal() != null && !r1.getRecipeMeal().equals(r2.getRecipeMeal()))
      return false;
    if (!r1.getPreparation().equals(r2.getPreparation()))
      return false;
    return true;
  }

  /**
   * Method generated by IntelliJ IDEA GUI Designer
   * >>> IMPORTANT!! <<<
   * DO NOT edit this method OR call it in your code!
   *
   * @noinspection ALL
   */
  private void $$$setupUI$$$() {
    final JPanel contentPanel;
    contentPanel = new JPanel();
    content = contentPanel;
    contentPanel.setLayout(new GridLayoutManager(10, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
    contentPanel.setBackground(new Color(-2037260));
    final JPanel sub1Panel;
    sub1Panel = new JPanel();
    pnlSub1 = sub1Panel;
    sub1Panel.setLayout(new GridLayoutManager(4, 6, new Insets(0, 0, 0, 0), -1, -1, false, false));
    sub1Panel.setBackground(new Color(-2037260));
    contentPanel.add(sub1Panel, new GridConstraints(3, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
    final JLabel recipeNameLabel;
    recipeNameLabel = new JLabel();
    lblRecipeName = recipeNameLabel;
    recipeNameLabel.setText("Recipe name:");
    sub1Panel.add(recipeNameLabel, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final JLabel servingsLabel;
    servingsLabel = new JLabel();
    lblServings = servingsLabel;
    servingsLabel.setText("Servings / Portions:");
    sub1Panel.add(servingsLabel, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final JLabel categoryLabel;
    categoryLabel = new JLabel();
    lblCategory = categoryLabel;
    categoryLabel.setText("Category:");
    sub1Panel.add(categoryLabel, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final JTextField recipeNameField;
    recipeNameField = new JTextField();
    txtRecipeName = recipeNameField;
    recipeNameField.setColumns(0);
    sub1Panel.add(recipeNameField, new GridConstraints(1, 1, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(100, -1), new Dimension(330, -1)));
    final JTextField portionsField;
    portionsField = new JTextField();
    txtPortions = portionsField;
    sub1Panel.add(portionsField, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(10, -1), new Dimension(50, -1)));
    final Spacer portionsSpacer;
    portionsSpacer = new Spacer();
    sub1Panel.add(portionsSpacer, new GridConstraints(2, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, 1, null, new Dimension(70, -1), null));
    final JLabel mealLabel;
    mealLabel = new JLabel();
    lblMeal = mealLabel;
    mealLabel.setText("Meal:");
    sub1Panel.add(mealLabel, new GridConstraints(1, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final JLabel cuisineLabel;
    cuisineLabel = new JLabel();
    lblCuisin = cuisineLabel;
    cuisineLabel.setText("Cuisine:");
    sub1Panel.add(cuisineLabel, new GridConstraints(2, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final JComboBox mealCombo;
    mealCombo = new JComboBox();
    cmbMeal = mealCombo;
    mealCombo.setEnabled(true);
    mealCombo.setMaximumRowCount(30);
    sub1Panel.add(mealCombo, new GridConstraints(1, 4, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final JComboBox cuisineCombo;
    cuisineCombo = new JComboBox();
    cmbCuisine = cuisineCombo;
    cuisineCombo.setEnabled(true);
    cuisineCombo.setMaximumRowCount(30);
    sub1Panel.add(cuisineCombo, new GridConstraints(2, 4, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final JComboBox categoryCombo;
    categoryCombo = new JComboBox();
    cmbCategory = categoryCombo;
    categoryCombo.setEnabled(true);
    categoryCombo.setMaximumRowCount(20);
    sub1Panel.add(categoryCombo, new GridConstraints(3, 1, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final JLabel ratingLabel;
    ratingLabel = new JLabel();
    lblRating = ratingLabel;
    ratingLabel.setText("Rating:");
    sub1Panel.add(ratingLabel, new GridConstraints(3, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final JComboBox ratingCombo;
    ratingCombo = new JComboBox();
    cmbRating = ratingCombo;
    ratingCombo.setEnabled(true);
    ratingCombo.setMaximumRowCount(15);
    sub1Panel.add(ratingCombo, new GridConstraints(3, 4, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final Spacer sub1TopSpacer;
    sub1TopSpacer = new Spacer();
    sub1Panel.add(sub1TopSpacer, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 10), null));
    final Spacer sub1RightSpacer;
    sub1RightSpacer = new Spacer();
    sub1Panel.add(sub1RightSpacer, new GridConstraints(1, 5, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, 1, null, null, null));
    final JPanel sub2Panel;
    sub2Panel = new JPanel();
    pnlSub2 = sub2Panel;
    sub2Panel.setLayout(new GridLayoutManager(3, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
    sub2Panel.setBackground(new Color(-2037260));
    contentPanel.add(sub2Panel, new GridConstraints(4, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
    final JLabel ingredientsLabel;
    ingredientsLabel = new JLabel();
    lblIngredients = ingredientsLabel;
    ingredientsLabel.setText("INGREDIENTS:");
    sub2Panel.add(ingredientsLabel, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final JScrollPane resultsPane;
    resultsPane = new JScrollPane();
    panelResults = resultsPane;
    sub2Panel.add(resultsPane, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, new Dimension(-1, 100), null));
    final Spacer sub2TopSpacer;
    sub2TopSpacer = new Spacer();
    sub2Panel.add(sub2TopSpacer, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 5), null));
    final JPanel sub3Panel;
    sub3Panel = new JPanel();
    pnlSub3 = sub3Panel;
    sub3Panel.setLayout(new GridLayoutManager(1, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
    sub3Panel.setBackground(new Color(-2037260));
    contentPanel.add(sub3Panel, new GridConstraints(6, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
    final JPanel sub4Panel;
    sub4Panel = new JPanel();
    pnlSub4 = sub4Panel;
    sub4Panel.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
    sub4Panel.setBackground(new Color(-2037260));
    sub3Panel.add(sub4Panel, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
    final JPanel chartAndHistoryPanel;
    chartAndHistoryPanel = new JPanel();
    panelChartAndHistory = chartAndHistoryPanel;
    chartAndHistoryPanel.setLayout(new GridLayoutManager(3, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
    chartAndHistoryPanel.setBackground(new Color(-2037260));
    sub4Panel.add(chartAndHistoryPanel, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
    final JPanel legendPanel;
    legendPanel = new JPanel();
    panelLegend = legendPanel;
    legendPanel.setBackground(new Color(-2037260));
    chartAndHistoryPanel.add(legendPanel, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
    final JPanel chartPanel;
    chartPanel = new JPanel();
    panelChart = chartPanel;
    chartPanel.setBackground(new Color(-2037260));
    chartAndHistoryPanel.add(chartPanel, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(75, 50), null));
    final Spacer chartBottomSpacer;
    chartBottomSpacer = new Spacer();
    chartAndHistoryPanel.add(chartBottomSpacer, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
    final JLabel summaryLabel;
    summaryLabel = new JLabel();
    lblSummary = summaryLabel;
    summaryLabel.setText("CALORIC BREAKDOWN SUMMARY (% kcal)");
    chartAndHistoryPanel.add(summaryLabel, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final Spacer chartTopSpacer;
    chartTopSpacer = new Spacer();
    chartAndHistoryPanel.add(chartTopSpacer, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 25), null));
    final Spacer sub3MiddleSpacer;
    sub3MiddleSpacer = new Spacer();
    sub3Panel.add(sub3MiddleSpacer, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, 1, null, new Dimension(15, -1), null));
    final JPanel sub5Panel;
    sub5Panel = new JPanel();
    pnlSub5 = sub5Panel;
    sub5Panel.setLayout(new GridLayoutManager(3, 8, new Insets(0, 0, 0, 0), -1, -1, false, false));
    sub5Panel.setBackground(new Color(-2037260));
    sub3Panel.add(sub5Panel, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
    final Spacer sub5Spacer;
    sub5Spacer = new Spacer();
    sub5Panel.add(sub5Spacer, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, 1, null, null, null));
    final JLabel hoursLabel;
    hoursLabel = new JLabel();
    lblHours = hoursLabel;
    hoursLabel.setText("hours");
    sub5Panel.add(hoursLabel, new GridConstraints(0, 5, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final JLabel minutesLabel;
    minutesLabel = new JLabel();
    lblMinutes = minutesLabel;
    minutesLabel.setText("minutes");
    sub5Panel.add(minutesLabel, new GridConstraints(0, 7, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final JTextField minutesField;
    minutesField = new JTextField();
    txtMinutes = minutesField;
    minutesField.setEnabled(true);
    sub5Panel.add(minutesField, new GridConstraints(0, 6, 1, 1, 6, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, new Dimension(30, 20), null));
    final JLabel timeLabel;
    timeLabel = new JLabel();
    lblTime2Prepare = timeLabel;
    timeLabel.setText("Time to prepare: ");
    sub5Panel.add(timeLabel, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final JTextField hoursField;
    hoursField = new JTextField();
    txtHours = hoursField;
    hoursField.setEnabled(true);
    sub5Panel.add(hoursField, new GridConstraints(0, 4, 1, 1, 6, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, new Dimension(30, 20), null));
    final JLabel preparationLabel;
    preparationLabel = new JLabel();
    lblPreparation = preparationLabel;
    preparationLabel.setText("PREPARATION:");
    sub5Panel.add(preparationLabel, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final JScrollPane preparationPane;
    preparationPane = new JScrollPane();
    preparationPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    sub5Panel.add(preparationPane, new GridConstraints(1, 1, 1, 7, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, new Dimension(-1, 100), null, null));
    final JTextArea preparationArea;
    preparationArea = new JTextArea();
    txtRecipeDescription = preparationArea;
    preparationArea.setWrapStyleWord(true);
    preparationArea.setLineWrap(true);
    preparationArea.setRows(4);
    preparationPane.setViewportView(preparationArea);
    final Spacer sub5BottomSpacer;
    sub5BottomSpacer = new Spacer();
    sub5Panel.add(sub5BottomSpacer, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
    final Spacer sub5TopSpacer;
    sub5TopSpacer = new Spacer();
    sub5Panel.add(sub5TopSpacer, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 25), null));
    final JPanel sub6Panel;
    sub6Panel = new JPanel();
    pnlSub6 = sub6Panel;
    sub6Panel.setLayout(new GridLayoutManager(1, 4, new Insets(0, 0, 0, 0), -1, -1, false, false));
    sub6Panel.setBackground(new Color(-2037260));
    contentPanel.add(sub6Panel, new GridConstraints(8, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
    final Spacer buttonsSpacer;
    buttonsSpacer = new Spacer();
    sub6Panel.add(buttonsSpacer, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, 1, null, null, null));
    final JButton backButton;
    backButton = new JButton();
    btnBack = backButton;
    final Font backFont;
    backFont = backButton.getFont();
    backButton.setFont(new Font(backFont.getName(), Font.BOLD, backFont.getSize()));
    backButton.setText("Back");
    backButton.setEnabled(true);
    backButton.setMargin(new Insets(2, 14, 2, 14));
    sub6Panel.add(backButton, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
    final JButton deleteButton;
    deleteButton = new JButton();
    btnDelete = deleteButton;
    final Font deleteFont;
    deleteFont = deleteButton.getFont();
    deleteButton.setFont(new Font(deleteFont.getName(), Font.BOLD, deleteFont.getSize()));
    deleteButton.setText("Delete");
    deleteButton.setEnabled(true);
    deleteButton.setMargin(new Insets(2, 14, 2, 14));
    sub6Panel.add(deleteButton, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
    final JButton saveButton;
    saveButton = new JButton();
    btnSave = saveButton;
    final Font saveFont;
    saveFont = saveButton.getFont();
    saveButton.setFont(new Font(saveFont.getName(), Font.BOLD, saveFont.getSize()));
    saveButton.setText("Save");
    saveButton.setEnabled(true);
    saveButton.setMargin(new Insets(2, 14, 2, 14));
    sub6Panel.add(saveButton, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
    final Spacer leftSpacer;
    leftSpacer = new Spacer();
    contentPanel.add(leftSpacer, new GridConstraints(4, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
    final Spacer titleLeftSpacer;
    titleLeftSpacer = new Spacer();
    contentPanel.add(titleLeftSpacer, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW, null, new Dimension(-1, 5), null));
    final Spacer chartLeftSpacer;
    chartLeftSpacer = new Spacer();
    contentPanel.add(chartLeftSpacer, new GridConstraints(6, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, 1, null, new Dimension(15, -1), null));
    final JLabel titleLabel;
    titleLabel = new JLabel();
    lblTitle = titleLabel;
    titleLabel.setText("Compose or Edit Recipe");
    contentPanel.add(titleLabel, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    final JPanel separatorPanel;
    separatorPanel = new JPanel();
    panelSeparator = separatorPanel;
    separatorPanel.setBackground(new Color(-2037260));
    contentPanel.add(separatorPanel, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
    final Spacer rightSpacer;
    rightSpacer = new Spacer();
    contentPanel.add(rightSpacer, new GridConstraints(4, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, 1, null, new Dimension(15, -1), null));
    final Spacer middleSpacer;
    middleSpacer = new Spacer();
    contentPanel.add(middleSpacer, new GridConstraints(5, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 5), null));
    final Spacer topSpacer;
    topSpacer = new Spacer();
    contentPanel.add(topSpacer, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 10), null));
    final Spacer bottomSpacer;
    bottomSpacer = new Spacer();
    contentPanel.add(bottomSpacer, new GridConstraints(9, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 5), null));
    final Spacer buttonsTopSpacer;
    buttonsTopSpacer = new Spacer();
    contentPanel.add(buttonsTopSpacer, new GridConstraints(7, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 10), null));
  }

  /**
   * @noinspection ALL
   */
  public JComponent $$$getRootComponent$$$() { return content; }
}
