/*
 * A Swing panel that lets the user drill down through three linked lists (category, then mode,
 * then filter value), and on the Browse button queries the XMLDB tables and hands grouped results
 * to the owning SearchFoodForm. Selecting in the first list swaps the second list's model and
 * empties the third; selecting in the second list swaps the third list's model. All of this relies
 * on the fixed index order of the list models built in the constructor. actionPerformed validates
 * the amount field, stores it as the weight on both this form and the search form, then calls
 * refreshBrowse. refreshBrowse reads the current selections, runs one filtered table query, groups
 * the hits into named sublists, passes them to the search form and fires its action event. The
 * widget fields are created by the setup method, which the constructor must call before touching
 * any of them.
 */
package com.pelnotec.healthengage.depression.food.collect.forms;

import com.pelnotec.healthengage.depression.food.Alphabet;
import com.pelnotec.healthengage.depression.food.beans.Cuisine;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodGroup;
import com.pelnotec.healthengage.depression.food.beans.NamedList;
import com.pelnotec.healthengage.depression.food.beans.Rating;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeGroup;
import com.pelnotec.healthengage.depression.food.beans.RecipeMeal;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomFoods;
import com.pelnotec.healthengage.depression.food.data.tables.TableFavourites;
import com.pelnotec.healthengage.depression.food.data.tables.TableFoods;
import com.pelnotec.healthengage.depression.food.data.tables.TableRecipes;
import com.pelnotec.healthengage.fw.ui.model.CollectionListModel;
import com.pelnotec.healthengage.fw.util.NumberHelper;
import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class BrowseCardForm extends JPanel implements ActionListener, ListSelectionListener {

    private JTextField txtBrowseNutritionalAmount;
    private JLabel lblBrowse;
    private JList listBrowse1;
    private JList listBrowse3;
    private JList listBrowse2;
    public JPanel panelBrowse;

    /**
     * Fixed models swapped in and out of the three lists; their element order is what the index
     * checks in browseListChanged and refreshBrowse depend on.
     */
    private CollectionListModel modelList1Categories;
    private CollectionListModel modelList2FoodCategories;
    private CollectionListModel modelList2Favourites;
    private CollectionListModel modelList2RecipeModes;
    private CollectionListModel modelList3Alphabet;
    private CollectionListModel modelList3RecipeMeals;
    private CollectionListModel modelList3RecipeCategories;
    private CollectionListModel modelList3RecipeCuisines;
    private CollectionListModel modelList3RecipeRatings;
    /**
     * Shared placeholder with no entries, used for the second and third lists until a selection
     * above them picks a real model.
     */
    private CollectionListModel modelEmpty;


    /**
     * The category-level list chosen by the last refreshBrowse call, or the flat result list when
     * no grouping applied.
     */
    private List items;
    private JButton btnBrowse;
    private JPanel panelSeparator2;
    SearchFoodForm searchForm;
    /**
     * Amount in g or ml for nutritional display; it starts at 100 to match the text field's
     * initial text and changes only after a positive value is parsed.
     */
    private double weight;
    private JLabel lblShowNutrInfo;
    private JLabel lblUnits;
    private JPanel pnlSub1;

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Returns panelBrowse, the panel the widgets are laid out in, rather than this object.
     */
    public JPanel getContent(){
        return panelBrowse;
    }

    public BrowseCardForm(SearchFoodForm searchForm) {
        super();

        // Must run first: it creates the lists, labels, button and panels, so every call below
        // would hit null fields without it.
        $$$setupUI$$$();

        weight = 100;
        this.searchForm = searchForm;
        // Index order here is load-bearing: 0 Foods, 1 Favorites, 2 Custom Foods, 3 Recipes,
        // matching the switch and the if chains below.
        List list1Categories = new ArrayList<Object>();
        list1Categories.add("Foods");
        list1Categories.add("Favorites");
        list1Categories.add("Custom Foods");
        list1Categories.add("Recipes");
        modelList1Categories = new CollectionListModel(list1Categories);

        List foodCategories = new LinkedList();
        foodCategories.add("All");
        List foodGroups = FoodGroup.getAll();
        // Sorted by name before being appended, so "All" stays at index 0 and index greater than 0
        // always means a FoodGroup.
        Collections.sort(foodGroups, getFoodGroupSorter());
        foodCategories.addAll(foodGroups);
        modelList2FoodCategories = new CollectionListModel(foodCategories);

        // Index 0 is Foods and index 1 is Recipes; browseListChanged and refreshBrowse branch on
        // those indexes.
        List foodsOrRecipes = new LinkedList();
        foodsOrRecipes.add("Foods");
        foodsOrRecipes.add("Recipes");
        modelList2Favourites = new CollectionListModel(foodsOrRecipes);

        // Index 0 to 3 map to meal, category, cuisine and rating in both browseListChanged and the
        // grouping branches of refreshBrowse.
        List recipeModes = new LinkedList();
        recipeModes.add("By Meal");
        recipeModes.add("By Category");
        recipeModes.add("By Cusine");
        recipeModes.add("By Rating");
        modelList2RecipeModes = new CollectionListModel(recipeModes);

        // Every third-list model starts with the string "All", so index 0 (or a non-bean value)
        // means no filter.
        List alphabet = new ArrayList();
        alphabet.add("All");
        alphabet.addAll(Alphabet.getAlphabet());
        modelList3Alphabet = new CollectionListModel(alphabet);

        List recipeGroups = new LinkedList();
        recipeGroups.add("All");
        recipeGroups.addAll(RecipeGroup.getAll());
        modelList3RecipeCategories = new CollectionListModel(recipeGroups);

        List recipeCuisines = new LinkedList();
        recipeCuisines.add("All");
        recipeCuisines.addAll(Cuisine.getAll());
        modelList3RecipeCuisines = new CollectionListModel(recipeCuisines);

        List recipeMeals = new LinkedList();
        recipeMeals.add("All");
        recipeMeals.addAll(RecipeMeal.getAll());
        modelList3RecipeMeals = new CollectionListModel(recipeMeals);

        List recipeRatings = new LinkedList();
        recipeRatings.add("All");
        recipeRatings.addAll(Rating.getAll());
        modelList3RecipeRatings = new CollectionListModel(recipeRatings);


        modelEmpty = new CollectionListModel(new LinkedList());

        listBrowse1.setModel(modelList1Categories);
        listBrowse2.setModel(modelEmpty);
        listBrowse3.setModel(modelEmpty);

        // Only the first two lists are listened to; a choice in the third list takes effect only
        // when Browse is pressed.
        listBrowse2.addListSelectionListener(this);
        listBrowse1.addListSelectionListener(this);

        btnBrowse.addActionListener(this);

        // These texts replace the ones set during layout, so the visible wording comes from here.
        lblBrowse.setFont(new Font(lblBrowse.getFont().getName(), Font.BOLD, 12));
        lblBrowse.setText("Browse");
        btnBrowse.setText("Browse");
        lblShowNutrInfo.setText("Show Nutritional Information for:");
        lblUnits.setText("g or ml");

        // The separator panel gets a BorderLayout so the horizontal JSeparator stretches across
        // its full width.
        panelSeparator2.setLayout(new BorderLayout());
        panelSeparator2.add(new JSeparator(SwingConstants.HORIZONTAL), BorderLayout.CENTER);

        // Replaces the colour assigned during layout with the shared constant on the main panel,
        // the sub-panel and the button.
        panelBrowse.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub1.setBackground(Constants.BACKGROUND_COLOR);
        btnBrowse.setBackground(Constants.BACKGROUND_COLOR);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only the Browse button is handled; any other source is ignored.
        if (e.getSource() == btnBrowse) {
            try {
                // Any parse failure and the non-positive case below both land in the catch, which
                // shows the exception message as a warning.
                double rezult = NumberHelper.toDouble(txtBrowseNutritionalAmount.getText());
                if (rezult > 0) {
                    weight = rezult;
                    searchForm.setWeight(weight);
                    // Wait cursor only spans the refresh; the catch also restores the default
                    // cursor in case refreshBrowse throws.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    refreshBrowse();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } else {
                    // Zero or negative amounts are rejected with this message and leave weight and
                    // the search form unchanged.
                    throw new Exception("Non Positive");
                }
            } catch (Exception ex) {
                // The dialog is parented to the search form's content panel, not to this panel.
                JOptionPane.showMessageDialog(searchForm.getContent(), ex.getMessage(), "Warning", JOptionPane.WARNING_MESSAGE);
                ex.printStackTrace();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Selections in the third list are deliberately not routed here.
        if (e.getSource() == listBrowse1 || e.getSource() == listBrowse2) {
            browseListChanged(e.getSource());
        }
    }


    private void browseListChanged(Object source) {
        // A change in the first list resets everything below it: the second list gets the model
        // for the chosen category and the third list goes back to empty.
        if (source == listBrowse1) {
            int selIndex = listBrowse1.getSelectedIndex();
            switch (selIndex) {
                case 0:
                    listBrowse2.setModel(modelList2FoodCategories);
                    break;
                case 1:
                    listBrowse2.setModel(modelList2Favourites);
                    break;
                // Custom Foods reuses the same food-category model as Foods, so both are filtered
                // by food group and letter.
                case 2:
                    listBrowse2.setModel(modelList2FoodCategories);
                    break;
                case 3:
                    listBrowse2.setModel(modelList2RecipeModes);
                    break;
                // Index -1 (nothing selected) leaves the second list's model as it was, but the
                // third list is still cleared below.
                default:
                    break;
            }
            listBrowse3.setModel(modelEmpty);
            // Clears the second list's selection so a stale index from the previous model is not
            // read by refreshBrowse.
            listBrowse2.setSelectedIndex(-1);
        }

        if (source == listBrowse2) {
            int selIndex1 = listBrowse1.getSelectedIndex();
            int selIndex2 = listBrowse2.getSelectedIndex();
            // For Foods and Custom Foods the third list is always the alphabet, whatever is
            // selected in the second list.
            if(selIndex1 == 0 || selIndex1 == 2){
                listBrowse3.setModel(modelList3Alphabet);
            }

            // Favorites: Foods shows food groups as the filter (index 0 "All"), Recipes shows
            // recipe groups.
            if(selIndex1 == 1){
                if(selIndex2 == 0){
                    listBrowse3.setModel(modelList2FoodCategories);
                }
                if(selIndex2 == 1){
                    listBrowse3.setModel(modelList3RecipeCategories);
                }
            }

            // Recipes: the third list offers the values of the chosen grouping, e.g. index 2 (By
            // Cusine) shows the cuisine list.
            if(selIndex1 == 3){
                if(selIndex2 == 0){
                    listBrowse3.setModel(modelList3RecipeMeals);
                }
                if(selIndex2 == 1){
                    listBrowse3.setModel(modelList3RecipeCategories);
                }
                if(selIndex2 == 2){
                    listBrowse3.setModel(modelList3RecipeCuisines);
                }
                if(selIndex2 == 3){
                    listBrowse3.setModel(modelList3RecipeRatings);
                }
            }
        }
    }


    public void refreshBrowse() {
        // Flat holder for raw query hits; it is also the fallback when no grouping produces
        // anything.
        List rezults = new NamedList("Search rezults");
        XMLDB db = XMLDB.getInstance();
        TableFoods tableFoods = (TableFoods) db.getTable(TableFoods.NAME);
        TableRecipes tableRecipes = (TableRecipes) db.getTable(TableRecipes.NAME);
        TableCustomFoods tableCustomFoods = (TableCustomFoods) db.getTable(TableCustomFoods.NAME);
        TableFavourites tableFavourites = (TableFavourites) db.getTable(TableFavourites.NAME);

        // Selections are read once here; index 0 in lists two or three is the "All" entry and -1
        // means nothing selected.
        int selIndex1 = listBrowse1.getSelectedIndex();
        int selIndex2 = listBrowse2.getSelectedIndex();
        int selIndex3 = listBrowse3.getSelectedIndex();
        Object selValue2 = listBrowse2.getSelectedValue();
        Object selValue3 = listBrowse3.getSelectedValue();

        // One map per category, keyed by the bean returned by getGroup, getRecipeMeal, getCuisine
        // or getRating, each value a NamedList of the items in that group.
        Map groups = new HashMap();
        Map groupsCustomFoods = new HashMap();
        Map groupsRecipes = new HashMap();
        Map groupsFavorites = new HashMap();

        // Category-level lists whose elements are the group NamedLists; at most one of them gets
        // filled per call, chosen by selIndex1.
        List foods = new NamedList(" Foods");
        List favorites = new NamedList(" Favorites");
        List customFoods = new NamedList(" Custom Foods");
        List recipes = new NamedList(" Recipes");
        if (selIndex1 == 0) { // Foods
            String startsWith = null;
            FoodGroup group = null;
            // A null group and null startsWith are passed for "All" or no selection, e.g. "All" in
            // list two plus the letter at index 3 in list three gives a filter on that letter
            // only.
            if(selIndex2>0){// if some group is selected  - In case of "All" - no group is selected
                group = (FoodGroup)selValue2;
            }
            if(selIndex3>0){// if some letter is selected - In case of "All" - no letter is selected
                startsWith =  selValue3.toString();
            }
            Object filter = TableFoods.getGroupFilter(group, startsWith);
            // The query is sorted by group id through getGroupSorter.
            rezults.addAll(tableFoods.find(filter, getGroupSorter()));
        }
        // Runs for every category, but rezults only holds entries here when Foods was chosen,
        // because the other branches fill it later; each food joins a NamedList named after its
        // group, created on first sight of that group.
        Iterator it = rezults.iterator();
        while (it.hasNext()) {
            Food f = (Food) it.next();
            if (!groups.containsKey(f.getGroup())) {
                List group = new NamedList(f.getGroup().getName());
                groups.put(f.getGroup(), group);
            }
            List group = (List) groups.get(f.getGroup());
            group.add(f);
        }
        // Group lists are added in HashMap iteration order, so their order is not the group-id
        // order of the query.
        foods.addAll(groups.values());

        if (selIndex1 == 1) { // Favourites
            Object filter = null;
            if (selIndex2 == 0) {// Foods
                if (selIndex3 > 0) {
                    // The third list shows food groups here, so index greater than 0 is a
                    // FoodGroup; "All" leaves the filter null.
                    filter = TableFoods.getGroupFilter((FoodGroup) selValue3);
                }
                // Favourite foods are grouped without cloning, unlike the recipe branches, which
                // group clone() results.
                List foundFavorites = tableFavourites.findFavouriteFoods(filter, null);

                Iterator it1 = foundFavorites.iterator();
                while (it1.hasNext()) {
                    Food f = (Food) it1.next();
                    if (!groupsFavorites.containsKey(f.getGroup())) {
                        List group = new NamedList(f.getGroup().getName());
                        groupsFavorites.put(f.getGroup(), group);
                    }
                    List group = (List) groupsFavorites.get(f.getGroup());
                    group.add(f);
                }
                favorites.addAll(groupsFavorites.values());

            }else if (selIndex2 == 1) { // Recipes
                if (selIndex3 > 0) {
                    // The third list shows recipe groups in this branch, hence the RecipeGroup
                    // cast.
                    filter = TableRecipes.getGroupFilter((RecipeGroup) selValue3);
                }
                List foundFavorites = tableFavourites.findFavouriteRecipes(filter,null);

                Iterator it1 = foundFavorites.iterator();
                while (it1.hasNext()) {
                    Recipe f = (Recipe) ((Recipe) it1.next()).clone();
                    if (!groupsFavorites.containsKey(f.getGroup())) {
                        List group = new NamedList(f.getGroup().getName());
                        groupsFavorites.put(f.getGroup(), group);
                    }
                    List group = (List) groupsFavorites.get(f.getGroup());
                    group.add(f);
                }
                favorites.addAll(groupsFavorites.values());

            }
        }


        // Custom foods use the same group-and-letter filter as Foods but query the custom-foods
        // table; rezults was empty before this, so only custom foods are grouped.
        if (selIndex1 == 2) { // Custom Foods
            String startsWith = null;
            FoodGroup group = null;
            if(selIndex2>0){
                group = (FoodGroup)selValue2;
            }
            if(selIndex3>0){
                startsWith =  selValue3.toString();
            }
            Object filter = TableFoods.getGroupFilter(group, startsWith);
            rezults.addAll(tableCustomFoods.find(filter, getGroupSorter()));

            Iterator it1 = rezults.iterator();
            while (it1.hasNext()) {
                Food f = (Food) it1.next();
                if (!groupsCustomFoods.containsKey(f.getGroup())) {
                    List group2 = new NamedList(f.getGroup().getName());
                    groupsCustomFoods.put(f.getGroup(), group2);
                }
                List group2 = (List) groupsCustomFoods.get(f.getGroup());
                group2.add(f);
            }
            customFoods.addAll(groupsCustomFoods.values());
        }


        if (selIndex1 == 3) { // Recipes
            Object filter = null;
            // At most one of these checks matches the selected value's type; "All" is a String and
            // nothing selected is null, so the filter then stays null.
            if(selValue3 instanceof RecipeMeal){
                filter = TableRecipes.getRecipeMealFilter((RecipeMeal) selValue3);
            }
            if(selValue3 instanceof RecipeGroup){
                filter = TableRecipes.getGroupFilter((RecipeGroup) selValue3);
            }
            if(selValue3 instanceof Cuisine){
                filter = TableRecipes.getCuisineFilter((Cuisine) selValue3);
            }
            if(selValue3 instanceof Rating){
                filter = TableRecipes.getRatingFilter((Rating) selValue3);
            }


            rezults.addAll(tableRecipes.find(filter));

            // Results are grouped by the attribute the second list names; if the second list has
            // no selection (-1) no branch runs, recipes stays empty and the flat rezults list
            // becomes items.
            if (selIndex2 == 0) { // By Meal
                Iterator it1 = rezults.iterator();
                while (it1.hasNext()) {
                    Recipe f = (Recipe) ((Recipe) it1.next()).clone();
                    if (!groupsRecipes.containsKey(f.getRecipeMeal())) {
                        List group2 = new NamedList(f.getRecipeMeal().getName());
                        groupsRecipes.put(f.getRecipeMeal(), group2);
                    }
                    List group2 = (List) groupsRecipes.get(f.getRecipeMeal());
                    group2.add(f);
                }

            }else
            if (selIndex2 == 1) { // By Category
                Iterator it1 = rezults.iterator();
                while (it1.hasNext()) {
                    Recipe f = (Recipe) ((Recipe) it1.next()).clone();
                    if (!groupsRecipes.containsKey(f.getGroup())) {
                        List group2 = new NamedList(f.getGroup().getName());
                        groupsRecipes.put(f.getGroup(), group2);
                    }
                    List group2 = (List) groupsRecipes.get(f.getGroup());
                    group2.add(f);
                }

            }else
            if (selIndex2 == 2) { // By Cuisine
                Iterator it1 = rezults.iterator();
                while (it1.hasNext()) {
                    Recipe f = (Recipe) ((Recipe) it1.next()).clone();
                    if (!groupsRecipes.containsKey(f.getCuisine())) {
                        List group2 = new NamedList(f.getCuisine().getName());
                        groupsRecipes.put(f.getCuisine(), group2);
                    }
                    List group2 = (List) groupsRecipes.get(f.getCuisine());
                    group2.add(f);
                }
            }else
            if (selIndex2 == 3) { // By Rating
                Iterator it1 = rezults.iterator();
                while (it1.hasNext()) {
                    Recipe f = (Recipe) ((Recipe) it1.next()).clone();
                    if (!groupsRecipes.containsKey(f.getRating())) {
                        List group2 = new NamedList(f.getRating().getName());
                        groupsRecipes.put(f.getRating(), group2);
                    }
                    List group2 = (List) groupsRecipes.get(f.getRating());
                    group2.add(f);
                }
            }
            // Recipe group order follows HashMap iteration, as with foods.
            recipes.addAll(groupsRecipes.values());
        }

        // Only one category list can be non-empty, so this picks the one just built; the final
        // else yields either an empty list or ungrouped recipes.
        if (foods.size() > 0) {
            items = foods;
        } else if (favorites.size() > 0) {
            items = favorites;
        } else if (customFoods.size() > 0) {
            items = customFoods;
        } else if (recipes.size() > 0) {
            items = recipes;
        } else {
            items = rezults;
        }

        // Results are nested as wrapper, then category list, then group lists, then foods or
        // recipes.
        NamedList resultsList = new NamedList("Searched foods");
        resultsList.add(items);
        searchForm.setItems(resultsList);

        // Notifies the search form's own listeners with action id 1 and no command string, after
        // its items have been set.
        searchForm.fireActionPerformed(new ActionEvent(searchForm, 1, null));

    }


    /**
     * Orders foods by comparing their groups' ids with compareTo.
     */
    private Comparator getGroupSorter() {
        return new Comparator() {
            public int compare(Object o1, Object o2) {
                Food f1 = (Food) o1;
                Food f2 = (Food) o2;
                return f1.getGroup().getId().compareTo(f2.getGroup().getId());
            }
        };
    }

    /**
     * Orders food groups alphabetically by name, using String compareTo, which is case-sensitive.
     */
    private Comparator getFoodGroupSorter() {
        return new Comparator() {
            public int compare(Object o1, Object o2) {
                FoodGroup f1 = (FoodGroup) o1;
                FoodGroup f2 = (FoodGroup) o2;
                return f1.getName().compareTo(f2.getName());
            }
        };
    }

    private void $$$setupUI$$$() {
        JPanel browsePanel = new JPanel();
        this.panelBrowse = browsePanel;
        // Grid of 4 rows by 3 columns: the title label in row 0, the separator spanning row 1, the
        // three list scroll panes in row 2 (columns 0 to 2) and the amount sub-panel spanning row
        // 3.
        browsePanel.setLayout(new GridLayoutManager(4, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        browsePanel.setBackground(new Color(-2037260));
        browsePanel.setVisible(true);
        JPanel subPanel = new JPanel();
        this.pnlSub1 = subPanel;
        // Two rows by four columns: label, amount field and units in row 0, the Browse button in
        // row 1.
        subPanel.setLayout(new GridLayoutManager(2, 4, new Insets(0, 0, 0, 0), -1, -1, false, false));
        subPanel.setBackground(new Color(-2037260));
        browsePanel.add(subPanel, new GridConstraints(3, 0, 1, 3, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        JLabel showNutrInfoLabel = new JLabel();
        this.lblShowNutrInfo = showNutrInfoLabel;
        showNutrInfoLabel.setText("Show Nutritional  Information for:");
        subPanel.add(showNutrInfoLabel, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        JTextField amountField = new JTextField();
        this.txtBrowseNutritionalAmount = amountField;
        amountField.setText("100");
        // The amount field is given a preferred width of 50 with the height left to the layout.
        subPanel.add(amountField, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(50, -1), null));
        JLabel unitsLabel = new JLabel();
        this.lblUnits = unitsLabel;
        unitsLabel.setText("g or ml");
        subPanel.add(unitsLabel, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        JButton browseButton = new JButton();
        this.btnBrowse = browseButton;
        browseButton.setMargin(new Insets(2, 14, 2, 14));
        browseButton.setText("Browse");
        Font buttonFont = browseButton.getFont();
        browseButton.setFont(new Font(buttonFont.getName(), Font.BOLD, buttonFont.getSize()));
        browseButton.setEnabled(true);
        subPanel.add(browseButton, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        JScrollPane scrollBrowse2 = new JScrollPane();
        // Each list scroll pane has a preferred height of 130 and fills its cell.
        browsePanel.add(scrollBrowse2, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 130), null));
        JList browse2List = new JList();
        this.listBrowse2 = browse2List;
        browse2List.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        scrollBrowse2.setViewportView(browse2List);
        JScrollPane scrollBrowse3 = new JScrollPane();
        browsePanel.add(scrollBrowse3, new GridConstraints(2, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 130), null));
        JList browse3List = new JList();
        this.listBrowse3 = browse3List;
        browse3List.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        scrollBrowse3.setViewportView(browse3List);
        JScrollPane scrollBrowse1 = new JScrollPane();
        browsePanel.add(scrollBrowse1, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 130), null));
        JList browse1List = new JList();
        this.listBrowse1 = browse1List;
        browse1List.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        scrollBrowse1.setViewportView(browse1List);
        JLabel browseLabel = new JLabel();
        this.lblBrowse = browseLabel;
        browseLabel.setText("Browse");
        browsePanel.add(browseLabel, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_SOUTHWEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        JPanel separatorPanel = new JPanel();
        this.panelSeparator2 = separatorPanel;
        separatorPanel.setBackground(new Color(-2037260));
        browsePanel.add(separatorPanel, new GridConstraints(1, 0, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        // Exposes the same root panel that getContent returns.
        return panelBrowse;
    }
}
