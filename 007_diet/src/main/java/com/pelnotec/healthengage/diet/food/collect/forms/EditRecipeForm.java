package com.pelnotec.healthengage.diet.food.collect.forms;

import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.collect.forms.ActionEventForm;
import com.pelnotec.healthengage.depression.food.collect.forms.Constants;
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
import com.pelnotec.healthengage.fw.util.ThreadHelper;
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

import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;

public class EditRecipeForm extends ActionEventForm implements ActionListener, ListSelectionListener, TableModelListener {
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
    private boolean somethingChanged;

    public EditRecipeForm() {
        $$$setupUI$$$();

        somethingChanged = false;

        nutrients = FoodModule.getSettings().getDefaultNutrients();
        btnAddItem = new JButton();
        Icon icon = ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/diet/food/images/plus.gif");
        btnAddItem.setIcon(icon);
        btnAddItem.setMargin(new Insets(2, 0, 2, 0));
        btnAddItem.setBorderPainted(false);
        btnAddItem.setContentAreaFilled(false);
        btnAddItem.setPreferredSize(new Dimension(icon.getIconWidth(), icon.getIconHeight()));

        btnAddItem.addActionListener(this);

        btnBack.addActionListener(this);
        btnSave.addActionListener(this);
        btnDelete.addActionListener(this);
        txtHours.setHorizontalAlignment(JTextField.RIGHT);
        txtMinutes.setHorizontalAlignment(JTextField.RIGHT);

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
        this.setRecipe(dummyRecipe);
        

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
   
        /*
         *  Set background color for buttons, panels and combo boxes
         */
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
    
    }

    public JComponent getContent() {
        return content;
    }


    public void setRecipe(Recipe newRecipe) {
        somethingChanged = false;

        if(newRecipe.getId() == null) {
            newRecipe.setId(System.currentTimeMillis() + "");
            newRecipe.setName("New Recipe");
            newRecipe.setContents(new ArrayList<>());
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

        /*
         * Saving initially loaded recipe
         * so it could be compared with edited one
         */
        this.initialRecipe = new Recipe();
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
        clonedRecipe.setContents(new ArrayList<>(newRecipe.getContents()));
        clonedRecipe.setMaxPortions(newRecipe.getMaxPortions());
        clonedRecipe.setGroup(newRecipe.getGroup());
        clonedRecipe.setCuisine(newRecipe.getCuisine());
        clonedRecipe.setRating(newRecipe.getRating());
        clonedRecipe.setRecipeMeal(newRecipe.getRecipeMeal());
        clonedRecipe.setPreparation(newRecipe.getPreparation());
        clonedRecipe.setTime(newRecipe.getTime());

        txtRecipeName.setText(clonedRecipe.getName());
        txtPortions.setText(clonedRecipe.getMaxPortions() + "");
        txtRecipeDescription.setText(clonedRecipe.getPreparation());
        if (clonedRecipe.getGroup() != null) {
            cmbCategory.setSelectedItem(clonedRecipe.getGroup());
        }
        if (clonedRecipe.getCuisine() != null) {
            cmbCuisine.setSelectedItem(clonedRecipe.getCuisine());
        }
        if (clonedRecipe.getRecipeMeal() != null) {
            cmbMeal.setSelectedItem(clonedRecipe.getRecipeMeal());
        }
        if (clonedRecipe.getRating() != null) {
            cmbRating.setSelectedItem(clonedRecipe.getRating());
        }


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

        if (tableContents == null) {

            // Create a model of the data.
            tableModel = new RecipeTreeTableModel(clonedRecipe, nutrients, btnAddItem);

            // Create the table
            tableContents = new JTreeTable(tableModel);
            tableContents.getTree().setCellRenderer(new RecipeTreeCellRenderer(tableContents, this));

            tableContents.getTableHeader().setFont(new Font(tableContents.getFont().getName(), Font.BOLD, 10));
            tableContents.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            DefaultTableCellRenderer tableCellRenderer = new DefaultTableCellRenderer() {
                public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
                    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                    table.setRowHeight(ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/diet/food/images/minus.gif").getIconHeight() + 4);
                    if (column == 1) {
                        setHorizontalAlignment(JTextField.RIGHT);  // Right-align column 1.
                    } else if (column == 2) {
                        setHorizontalAlignment(JTextField.LEFT);  // Left-align column 2.
                    } else if (column > 2) {
                        setHorizontalAlignment(JTextField.RIGHT);  // Right-align the remaining columns.
                    }
                    if (isSelected) {
                        setBackground(table.getSelectionBackground());
                        setForeground(table.getSelectionForeground());
                    } else {
                        setForeground(table.getForeground());
                        if (row % 2 == 0) {
                            setBackground(new Color(237, 243, 254));
                        } else {
                            setBackground(table.getBackground());
                        }
                    }
                    return this;
                }
            };
            tableContents.setDefaultRenderer(Object.class, tableCellRenderer);

            panelResults.getViewport().add(tableContents);
        }

        this.recipe = clonedRecipe;
        refreshContentsTable();
    }

    private void refreshContentsTable() {
        tableContents.setModel(new RecipeTreeTableModel(this.recipe, nutrients, btnAddItem));
        tableContents.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tableContents.getModel().addTableModelListener(this);
        tableContents.setDefaultEditor(Double.class, new DoubleCellEditor());
        tableContents.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(cmbServingType));
        tableContents.getSelectionModel().addListSelectionListener(this);

        tableContents.getTree().setRootVisible(false);
        tableContents.getColumnModel().getColumn(0).setMinWidth(350);

        // Refresh nutrient graph
        nutrientChart.setData(recipe);
    }

    public Recipe getRecipe() {
        Recipe rezult = null;

        try {
			/*
			 *  Check data
			 */
            if (txtRecipeName.getText().trim().length() < 1) {
                throw new Exception("Recipe name is too short");
            }
            recipe.setName(txtRecipeName.getText());

            if (txtPortions.getText().trim().equals("")) {
                JOptionPane.showMessageDialog(getContent(), "Please enter the number of portions in this recipe", "Warning", JOptionPane.WARNING_MESSAGE);
                return null;
            }

            int portions = Integer.parseInt(txtPortions.getText());
            if (portions <= 0) {
                throw new Exception("Servings/portions size should be positive number");
            }
            recipe.setMaxPortions(portions);

            recipe.setGroup((RecipeGroup) cmbCategory.getSelectedItem());
            recipe.setCuisine((Cuisine) cmbCuisine.getSelectedItem());
            recipe.setRecipeMeal((RecipeMeal) cmbMeal.getSelectedItem());
            recipe.setRating((Rating) cmbRating.getSelectedItem());

            int hours = 0;
            int minutes = 0;
            try {
                if (txtHours.getText().trim().equals("")) {
                    hours = 0;
                } else {
                    hours = Integer.parseInt(txtHours.getText());
                }

                if (txtMinutes.getText().trim().equals("")) {
                    minutes = 0;
                } else {
                    minutes = Integer.parseInt(txtMinutes.getText());
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(getContent(), "Please enter number values in Hours and/or Minutes fields", "Warning", JOptionPane.WARNING_MESSAGE);
                return null;
            }

            if ((hours < 0) || (minutes < 0)) {
                JOptionPane.showMessageDialog(null, "Please enter the time it would take to prepare this recipe. The numbers for hours and minutes cannot be negative.", "Error", JOptionPane.ERROR_MESSAGE);
                return null;
            }
            int time = hours * 60 + minutes;
            recipe.setTime(time);

            recipe.setPreparation(txtRecipeDescription.getText());

            rezult = recipe;
        } catch (Exception ex) {
            Log.error("Error setting values for recipe", ex);
            JOptionPane.showMessageDialog(getContent(), ex.getMessage(), "Warning", JOptionPane.WARNING_MESSAGE);
        }

        return rezult;
    }

    public void addItem(Object item) {
        if (item instanceof RecipeData) {
            // Check that the recipe does not contain itself
            if (((RecipeData) item).getRecipe().containsRecipe(recipe)) {
                JOptionPane.showMessageDialog(getContent(), "You cannot create recipes containing themselves.", "Error", JOptionPane.ERROR_MESSAGE);
            } else {
                try {
                    recipe.getContents().add(((RecipeData) item).clone());
                } catch (Exception e) {
                    e.printStackTrace();
                }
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

    /**
     * Handle component events
     *
     * @param e event
     */
    public void actionPerformed(ActionEvent e) {
        int rezult = 0;

        if (e.getSource() == btnAddItem) {
            rezult = ACTION_ADD_ITEM;
        }

        if (e.getSource() == btnBack) {
            if(somethingChanged || !isEqualRecipes(initialRecipe, getRecipe())) {
                if(JOptionPane.showConfirmDialog(null,
                            "Are you sure you want to leave this recipe? The changes you made will be lost.",
                            "Warning",
                            JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    somethingChanged = false;
                    rezult = ACTION_BACK;
                }
            }
            else {
                rezult = ACTION_BACK;
            }
        }

        if (e.getSource() == btnSave) {
            if (getRecipe() != null) {
                if (getRecipe().getContents().size() == 0) {
                    JOptionPane.showMessageDialog(getContent(), "Foods list contains no values", "Warning", JOptionPane.WARNING_MESSAGE);
                    return;
                } else {
                    rezult = ACTION_SAVE;
                }
            }
        }

        if (e.getSource() == btnDelete) {
            rezult = ACTION_DELETE;
        }

        if ((e.getSource() instanceof FoodData) || (e.getSource() instanceof RecipeData)) {
            rezult = e.getID();

            if (rezult == EditRecipeForm.ACTION_REMOVE) {
                int selRow = tableContents.getSelectedRow();
                Object obj = tableContents.getUserObject(selRow);

                if (obj != null) {
                    int i = 0;
                    for (Iterator iterator = recipe.getContents().iterator(); iterator.hasNext(); i++) {
                        if (obj == iterator.next()) {
                            String message = "Are you sure you would like to remove this " + (obj instanceof FoodData ? "food" : "recipe") + " ";
                            message += "from the recipe?";
                            if (JOptionPane.showConfirmDialog(content, message, "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
                                recipe.getContents().remove(i);
                            }
                            break;
                        }
                    }
                    refreshContentsTable();
                }

                return;
            }
        }

        fireActionPerformed(new ActionEvent(this, rezult, null));
    }

    public void setCurrentItem(Object resultsTableItem) {
        if (resultsTableItem instanceof FoodData) {
            cmbServingType.setModel(new ServingsListModel((FoodData) resultsTableItem));
        }
    }

    /**
     * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
     */
    public void valueChanged(ListSelectionEvent e) {
        somethingChanged = true;
        final int selRow = ((ListSelectionModel) e.getSource()).getLeadSelectionIndex();
        ThreadHelper.run(new Runnable() {
            public void run() {
                Object selItem = tableContents.getUserObject(selRow);
                setCurrentItem(selItem);
            }
        });
    }

    public Object getSelectedObject() {
        Object rezult = null;

        int selIndex = tableContents.getSelectedRow();
        rezult = tableContents.getUserObject(selIndex);

        return rezult;
    }

    /**
     * The model changed
     *
     * @param e event
     */
    public void tableChanged(TableModelEvent e) {
        tableContents.repaint();
        nutrientChart.setData(recipe);
    }

    public boolean isEqualRecipes(Recipe r1, Recipe r2) {
        if (r2 == null) return false;
        if (!r1.getContents().equals(r2.getContents())) return false;
        if (!r1.getCuisine().equals(r2.getCuisine())) return false;
        if (r1.getMaxPortions() != r2.getMaxPortions()) return false;
        if (!r1.getName().equals(r2.getName())) return false;
        if (!r1.getRating().equals(r2.getRating())) return false;
        if (r1.getRecipeMeal() != null && !r1.getRecipeMeal().equals(r2.getRecipeMeal())) return false;
        if (!r1.getPreparation().equals(r2.getPreparation())) return false;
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
        JPanel mainPanel = new JPanel();
        content = mainPanel;
        mainPanel.setLayout(new GridLayoutManager(10, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        mainPanel.setBackground(new Color(-2037260));
        final JPanel subPanel1 = new JPanel();
        pnlSub1 = subPanel1;
        subPanel1.setLayout(new GridLayoutManager(4, 6, new Insets(0, 0, 0, 0), -1, -1, false, false));
        subPanel1.setBackground(new Color(-2037260));
        mainPanel.add(subPanel1, new GridConstraints(3, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        final JLabel label1 = new JLabel();
        lblRecipeName = label1;
        label1.setText("Recipe name:");
        subPanel1.add(label1, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JLabel label2 = new JLabel();
        lblServings = label2;
        label2.setText("Servings / Portions:");
        subPanel1.add(label2, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JLabel label3 = new JLabel();
        lblCategory = label3;
        label3.setText("Category:");
        subPanel1.add(label3, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JTextField textField1 = new JTextField();
        txtRecipeName = textField1;
        textField1.setColumns(0);
        subPanel1.add(textField1, new GridConstraints(1, 1, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(100, -1), new Dimension(330, -1)));
        final JTextField textField2 = new JTextField();
        txtPortions = textField2;
        subPanel1.add(textField2, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(10, -1), new Dimension(50, -1)));
        final Spacer spacer1 = new Spacer();
        subPanel1.add(spacer1, new GridConstraints(2, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(70, -1), null));
        final JLabel label4 = new JLabel();
        lblMeal = label4;
        label4.setText("Meal:");
        subPanel1.add(label4, new GridConstraints(1, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JLabel label5 = new JLabel();
        lblCuisin = label5;
        label5.setText("Cuisine:");
        subPanel1.add(label5, new GridConstraints(2, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JComboBox comboBox1 = new JComboBox();
        cmbMeal = comboBox1;
        comboBox1.setEnabled(true);
        comboBox1.setMaximumRowCount(30);
        subPanel1.add(comboBox1, new GridConstraints(1, 4, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JComboBox comboBox2 = new JComboBox();
        cmbCuisine = comboBox2;
        comboBox2.setEnabled(true);
        comboBox2.setMaximumRowCount(30);
        subPanel1.add(comboBox2, new GridConstraints(2, 4, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JComboBox comboBox3 = new JComboBox();
        cmbCategory = comboBox3;
        comboBox3.setEnabled(true);
        comboBox3.setMaximumRowCount(20);
        subPanel1.add(comboBox3, new GridConstraints(3, 1, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JLabel label6 = new JLabel();
        lblRating = label6;
        label6.setText("Rating:");
        subPanel1.add(label6, new GridConstraints(3, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JComboBox comboBox4 = new JComboBox();
        cmbRating = comboBox4;
        comboBox4.setEnabled(true);
        comboBox4.setMaximumRowCount(15);
        subPanel1.add(comboBox4, new GridConstraints(3, 4, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer2 = new Spacer();
        subPanel1.add(spacer2, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 10), null));
        final Spacer spacer3 = new Spacer();
        subPanel1.add(spacer3, new GridConstraints(1, 5, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        final JPanel subPanel2 = new JPanel();
        pnlSub2 = subPanel2;
        subPanel2.setLayout(new GridLayoutManager(3, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        subPanel2.setBackground(new Color(-2037260));
        mainPanel.add(subPanel2, new GridConstraints(4, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        final JLabel label7 = new JLabel();
        lblIngredients = label7;
        label7.setText("INGREDIENTS:");
        subPanel2.add(label7, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JScrollPane scrollPane1 = new JScrollPane();
        panelResults = scrollPane1;
        subPanel2.add(scrollPane1, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, new Dimension(-1, 100), null));
        final Spacer spacer4 = new Spacer();
        subPanel2.add(spacer4, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 5), null));
        final JPanel subPanel3 = new JPanel();
        pnlSub3 = subPanel3;
        subPanel3.setLayout(new GridLayoutManager(1, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        subPanel3.setBackground(new Color(-2037260));
        mainPanel.add(subPanel3, new GridConstraints(6, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        final JPanel subPanel4 = new JPanel();
        pnlSub4 = subPanel4;
        subPanel4.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        subPanel4.setBackground(new Color(-2037260));
        subPanel3.add(subPanel4, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        final JPanel panel1 = new JPanel();
        panelChartAndHistory = panel1;
        panel1.setLayout(new GridLayoutManager(3, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel1.setBackground(new Color(-2037260));
        subPanel4.add(panel1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        final JPanel panel2 = new JPanel();
        panelLegend = panel2;
        panel2.setBackground(new Color(-2037260));
        panel1.add(panel2, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        final JPanel panel3 = new JPanel();
        panelChart = panel3;
        panel3.setBackground(new Color(-2037260));
        panel1.add(panel3, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(75, 50), null));
        final Spacer spacer5 = new Spacer();
        panel1.add(spacer5, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        final JLabel label8 = new JLabel();
        lblSummary = label8;
        label8.setText("CALORIC BREAKDOWN SUMMARY (% kcal)");
        panel1.add(label8, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer6 = new Spacer();
        panel1.add(spacer6, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 25), null));
        final Spacer spacer7 = new Spacer();
        subPanel3.add(spacer7, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, 1, null, new Dimension(15, -1), null));
        final JPanel subPanel5 = new JPanel();
        pnlSub5 = subPanel5;
        subPanel5.setLayout(new GridLayoutManager(3, 8, new Insets(0, 0, 0, 0), -1, -1, false, false));
        subPanel5.setBackground(new Color(-2037260));
        subPanel3.add(subPanel5, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        final Spacer spacer8 = new Spacer();
        subPanel5.add(spacer8, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        final JLabel label9 = new JLabel();
        lblHours = label9;
        label9.setText("hours");
        subPanel5.add(label9, new GridConstraints(0, 5, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JLabel label10 = new JLabel();
        lblMinutes = label10;
        label10.setText("minutes");
        subPanel5.add(label10, new GridConstraints(0, 7, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JTextField textField3 = new JTextField();
        txtMinutes = textField3;
        textField3.setEnabled(true);
        subPanel5.add(textField3, new GridConstraints(0, 6, 1, 1, GridConstraints.ANCHOR_SOUTHEAST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(30, 20), null));
        final JLabel label11 = new JLabel();
        lblTime2Prepare = label11;
        label11.setText("Time to prepare: ");
        subPanel5.add(label11, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JTextField textField4 = new JTextField();
        txtHours = textField4;
        textField4.setEnabled(true);
        subPanel5.add(textField4, new GridConstraints(0, 4, 1, 1, GridConstraints.ANCHOR_SOUTHEAST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(30, 20), null));
        final JLabel label12 = new JLabel();
        lblPreparation = label12;
        label12.setText("PREPARATION:");
        subPanel5.add(label12, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JScrollPane scrollPane2 = new JScrollPane();
        scrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        subPanel5.add(scrollPane2, new GridConstraints(1, 1, 1, 7, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, new Dimension(-1, 100), null, null));
        final JTextArea textArea1 = new JTextArea();
        txtRecipeDescription = textArea1;
        textArea1.setLineWrap(true);
        textArea1.setWrapStyleWord(true);
        textArea1.setRows(4);
        scrollPane2.setViewportView(textArea1);
        final Spacer spacer9 = new Spacer();
        subPanel5.add(spacer9, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        final Spacer spacer10 = new Spacer();
        subPanel5.add(spacer10, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 25), null));
        final JPanel subPanel6 = new JPanel();
        pnlSub6 = subPanel6;
        subPanel6.setLayout(new GridLayoutManager(1, 4, new Insets(0, 0, 0, 0), -1, -1, false, false));
        subPanel6.setBackground(new Color(-2037260));
        mainPanel.add(subPanel6, new GridConstraints(8, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        final Spacer spacer11 = new Spacer();
        subPanel6.add(spacer11, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, 1, null, null, null));
        final JButton button1 = new JButton();
        btnBack = button1;
        Font button1Font = button1.getFont();
        button1.setFont(new Font(button1Font.getName(), Font.BOLD, button1Font.getSize()));
        button1.setText("Back");
        button1.setMargin(new Insets(2, 14, 2, 14));
        button1.setEnabled(true);
        subPanel6.add(button1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JButton button2 = new JButton();
        btnDelete = button2;
        Font button2Font = button2.getFont();
        button2.setFont(new Font(button2Font.getName(), Font.BOLD, button2Font.getSize()));
        button2.setText("Delete");
        button2.setMargin(new Insets(2, 14, 2, 14));
        button2.setEnabled(true);
        subPanel6.add(button2, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JButton button3 = new JButton();
        btnSave = button3;
        Font button3Font = button3.getFont();
        button3.setFont(new Font(button3Font.getName(), Font.BOLD, button3Font.getSize()));
        button3.setText("Save");
        button3.setMargin(new Insets(2, 14, 2, 14));
        button3.setEnabled(true);
        subPanel6.add(button3, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer12 = new Spacer();
        mainPanel.add(spacer12, new GridConstraints(4, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        final Spacer spacer13 = new Spacer();
        mainPanel.add(spacer13, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW, null, new Dimension(-1, 5), null));
        final Spacer spacer14 = new Spacer();
        mainPanel.add(spacer14, new GridConstraints(6, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(15, -1), null));
        final JLabel label13 = new JLabel();
        lblTitle = label13;
        label13.setText("Compose or Edit Recipe");
        mainPanel.add(label13, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JPanel panel4 = new JPanel();
        panelSeparator = panel4;
        panel4.setBackground(new Color(-2037260));
        mainPanel.add(panel4, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        final Spacer spacer15 = new Spacer();
        mainPanel.add(spacer15, new GridConstraints(4, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(15, -1), null));
        final Spacer spacer16 = new Spacer();
        mainPanel.add(spacer16, new GridConstraints(5, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 5), null));
        final Spacer spacer17 = new Spacer();
        mainPanel.add(spacer17, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 10), null));
        final Spacer spacer18 = new Spacer();
        mainPanel.add(spacer18, new GridConstraints(9, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 5), null));
        final Spacer spacer19 = new Spacer();
        mainPanel.add(spacer19, new GridConstraints(7, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 10), null));
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return content;
    }

}
