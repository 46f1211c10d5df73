package com.pelnotec.healthengage.depression.food.collect.forms;

import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.NamedList;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.collect.search.view.PowerSearchPanel;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomFoods;
import com.pelnotec.healthengage.depression.food.data.tables.TableFavourites;
import com.pelnotec.healthengage.depression.food.data.tables.TableFoods;
import com.pelnotec.healthengage.depression.food.data.tables.TableRecipes;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

public class PowerSearchCardForm extends JPanel implements ActionListener {
    private JPanel panelPowerSearch;
    private JPanel panelPowerCriterias;
    private JTextField txtPowerAmount;
    private PowerSearchPanel powerSearchPanel;
    private JButton btnPowerSearch;
    private double weight;
    private JCheckBox chkPowerRecipes;
    private JCheckBox chkPowerCustomFoods;
    private JCheckBox chkPowerFoods;
    private JLabel lblPowerSearch;
    SearchFoodForm searchForm;
    private List items;
    public JScrollPane scrollPane;
    private JLabel lblShowNutrInfo;
    private JLabel lblMeasureInfo;
    public JPanel panelSeparator;
    public JPanel panelScrollable;
    private JCheckBox chkFavorites;
    private JPanel pnlSub1;
    private JPanel pnlSub2;
    private JPanel pnlSub3;

    public JPanel getContent() {
        panelPowerCriterias.removeAll();
        powerSearchPanel =
                new PowerSearchPanel(searchForm, panelScrollable, scrollPane);
        panelPowerCriterias.add(powerSearchPanel.getContent());
        return panelPowerSearch;
    }

    public PowerSearchCardForm(SearchFoodForm searchForm) {
        $$$setupUI$$$();
        weight = 100;
        this.searchForm = searchForm;
        lblPowerSearch.setFont(new Font(lblPowerSearch.getFont().getName(), Font.BOLD, 12));
        btnPowerSearch.addActionListener(this);
        lblShowNutrInfo.setText("Show nutritional information for");
        lblShowNutrInfo.setBackground(Constants.BACKGROUND_COLOR);
        lblMeasureInfo.setText("g or ml with following characteristics");
        lblMeasureInfo.setBackground(Constants.BACKGROUND_COLOR);
        lblPowerSearch.setText("PowerSearch");
        lblPowerSearch.setBackground(Constants.BACKGROUND_COLOR);
        btnPowerSearch.setText("Search");
        btnPowerSearch.setBackground(Constants.BACKGROUND_COLOR);
        chkPowerFoods.setText("Foods");
        chkPowerFoods.setBackground(Constants.BACKGROUND_COLOR);
        chkPowerRecipes.setText("Recipes");
        chkPowerRecipes.setBackground(Constants.BACKGROUND_COLOR);
        chkPowerCustomFoods.setText("CustomFoods");
        chkPowerCustomFoods.setBackground(Constants.BACKGROUND_COLOR);
        chkFavorites.setBackground(Constants.BACKGROUND_COLOR);
        panelSeparator.setLayout(new BorderLayout());
        panelSeparator.add(new JSeparator(JSeparator.HORIZONTAL), BorderLayout.CENTER);
        panelSeparator.setBackground(Constants.BACKGROUND_COLOR);
        btnPowerSearch.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub1.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub2.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub3.setBackground(Constants.BACKGROUND_COLOR);
        panelPowerCriterias.setBackground(Constants.BACKGROUND_COLOR);
        panelPowerSearch.setBackground(Constants.BACKGROUND_COLOR);
        panelScrollable.setBackground(Constants.BACKGROUND_COLOR);
    }

    public JCheckBox getChkPowerRecipes() {
        return chkPowerRecipes;
    }

    public JCheckBox getChkPowerCustomFoods() {
        return chkPowerCustomFoods;
    }

    public JCheckBox getChkPowerFoods() {
        return chkPowerFoods;
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == btnPowerSearch) {
            double rezult;
            try {
                rezult = NumberHelper.toDouble(txtPowerAmount.getText());
                if (rezult <= 0)
                    throw new Exception("Non Positive");

                weight = rezult;
                searchForm.setWeight(weight);
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                refreshPowerSearch();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(searchForm.getContent(), ex.getMessage(), "Warning", JOptionPane.WARNING_MESSAGE);
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    public void refreshPowerSearch() {
        List rezult = new NamedList("Search Results");
        XMLDB db = XMLDB.getInstance();
        TableFoods tableFoods = (TableFoods) db.getTable(TableFoods.NAME);
        TableCustomFoods customTableFoods = (TableCustomFoods)db.getTable(TableCustomFoods.NAME);
        TableRecipes tableRecipes = (TableRecipes) db.getTable(TableRecipes.NAME);
        TableFavourites tableFavourites = (TableFavourites)db.getTable(TableFavourites.NAME);

        Object filter = powerSearchPanel.getFilter();
        List foods = new NamedList(" Foods");
        Map groups = new HashMap();
        Map groupsRecipes = new HashMap();
        Map groupsCustomFoods = new HashMap();

        Map favGroupsFoods = new HashMap();
        Map favGroupsRecipes = new HashMap();

        if (chkPowerFoods.isSelected()) {
            List foundFoods = tableFoods.find(filter, getGroupSorter());
            Iterator it = foundFoods.iterator();
            while (it.hasNext()) {
                Food f = (Food) it.next();
                if (!groups.containsKey(f.getGroup())) {
                    NamedList group = new NamedList(f.getGroup().getName());
                    groups.put(f.getGroup(), group);
                }
                List group = (List) groups.get(f.getGroup());
                group.add(f);
            }
            foods.addAll(groups.values());
        }

        List customFoods = new NamedList(" Custom Foods");
        if (chkPowerCustomFoods.isSelected()) {
            List foundCustomFoods = customTableFoods.find(filter);
            Iterator it = foundCustomFoods.iterator();
            while (it.hasNext()) {
                Food f = (Food) it.next();
                if (!groupsCustomFoods.containsKey(f.getGroup())) {
                    NamedList group = new NamedList(f.getGroup().getName());
                    groupsCustomFoods.put(f.getGroup(), group);
                }
                List group = (List) groupsCustomFoods.get(f.getGroup());
                group.add(f);
            }
            customFoods.addAll(groupsCustomFoods.values());
        }

        List recipes = new NamedList(" Recipes");
        if (chkPowerRecipes.isSelected()) {
            List foundRecipes = tableRecipes.find(filter);
            Iterator it = foundRecipes.iterator();
            while (it.hasNext()) {
                Recipe f = (Recipe) ((Recipe)it.next()).clone();
                if (!groupsRecipes.containsKey(f.getGroup())) {
                    NamedList group = new NamedList(f.getGroup().getName());
                    groupsRecipes.put(f.getGroup(), group);
                }
                List group = (List) groupsRecipes.get(f.getGroup());
                group.add(f);
            }
            recipes.addAll(groupsRecipes.values());
        }

        // favorite stuff
        List favoriteFoods = new NamedList(" Favorite Foods");
        List favoriteRecipes = new NamedList(" Favorite Recipes");
        if (chkFavorites.isSelected()) {
            List foundFavoriteFoods = tableFavourites.findFavouriteFoods(filter,null);
            List foundFavoriteRecipes = tableFavourites.findFavouriteRecipes(filter,null);
            if (foundFavoriteFoods.size()>0) {
                Iterator it = foundFavoriteFoods.iterator();
                while (it.hasNext()) {
                    Food f = (Food) it.next();
                    if (!favGroupsFoods.containsKey(f.getGroup())) {
                        NamedList group = new NamedList(f.getGroup().getName());
                        favGroupsFoods.put(f.getGroup(), group);
                    }
                    List group = (List) favGroupsFoods.get(f.getGroup());
                    group.add(f);
                }
                favoriteFoods.addAll(favGroupsFoods.values());
            }
            if (foundFavoriteRecipes.size()>0) {
                Iterator it = foundFavoriteRecipes.iterator();
                while (it.hasNext()) {
                    Recipe f = (Recipe) ((Recipe)it.next()).clone();
                    if (!favGroupsRecipes.containsKey(f.getGroup())) {
                        NamedList group = new NamedList(f.getGroup().getName());
                        favGroupsRecipes.put(f.getGroup(), group);
                    }
                    List group = (List) favGroupsRecipes.get(f.getGroup());
                    group.add(f);
                }
               favoriteRecipes.addAll(favGroupsRecipes.values());
            }
        }

        if (!customFoods.isEmpty())
            rezult.add(customFoods);
        if (!recipes.isEmpty())
            rezult.add(recipes);
        if (!favoriteFoods.isEmpty())
            rezult.add(favoriteFoods);
        if (!favoriteRecipes.isEmpty())
            rezult.add(favoriteRecipes);
        if (!foods.isEmpty())
            rezult.add(foods);
        items = rezult;
        searchForm.setItems(items);
        searchForm.fireActionPerformed(new ActionEvent(searchForm,1,null));
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    
    private Comparator getGroupSorter()
    {
        return new Comparator() {
            public int compare(Object o1, Object o2) {
                Food f1 = (Food)o1;
                Food f2 = (Food)o2;
                return f1.getGroup().getId().compareTo(f2.getGroup().getId());
            }
        };
    
    }

    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        panelPowerSearch = new JPanel();
        panelPowerSearch.setLayout(new GridLayoutManager(3, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panelPowerSearch.setBackground(new Color(-2037260));
        scrollPane = new JScrollPane();
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setBackground(new Color(-2037260));
        panelPowerSearch.add(scrollPane, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_NORTH, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, new Dimension(-1, 130), null, null));
        panelScrollable = new JPanel();
        panelScrollable.setLayout(new GridLayoutManager(3, 1, new Insets(5, 5, 5, 0), -1, -1, false, false));
        panelScrollable.setBackground(new Color(-2037260));
        scrollPane.setViewportView(panelScrollable);
        pnlSub1 = new JPanel();
        pnlSub1.setLayout(new GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        pnlSub1.setBackground(new Color(-2037260));
        panelScrollable.add(pnlSub1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_NORTHWEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        pnlSub2 = new JPanel();
        pnlSub2.setLayout(new GridLayoutManager(1, 4, new Insets(0, 0, 0, 0), -1, -1, false, false));
        pnlSub2.setBackground(new Color(-2037260));
        pnlSub1.add(pnlSub2, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        chkPowerFoods = new JCheckBox();
        chkPowerFoods.setText("Foods");
        chkPowerFoods.setSelected(true);
        chkPowerFoods.setBackground(new Color(-2037260));
        pnlSub2.add(chkPowerFoods, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        chkPowerCustomFoods = new JCheckBox();
        chkPowerCustomFoods.setText("Custom Foods");
        chkPowerCustomFoods.setSelected(true);
        chkPowerCustomFoods.setBackground(new Color(-2037260));
        pnlSub2.add(chkPowerCustomFoods, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        chkPowerRecipes = new JCheckBox();
        chkPowerRecipes.setText("Recipes");
        chkPowerRecipes.setSelected(true);
        chkPowerRecipes.setBackground(new Color(-2037260));
        pnlSub2.add(chkPowerRecipes, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        chkFavorites = new JCheckBox();
        chkFavorites.setText("Favorites");
        chkFavorites.setSelected(true);
        chkFavorites.setBackground(new Color(-2037260));
        pnlSub2.add(chkFavorites, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        pnlSub3 = new JPanel();
        pnlSub3.setLayout(new GridLayoutManager(1, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        pnlSub3.setBackground(new Color(-2037260));
        pnlSub1.add(pnlSub3, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        lblShowNutrInfo = new JLabel();
        lblShowNutrInfo.setText("Show nutritional information for ");
        pnlSub3.add(lblShowNutrInfo, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        txtPowerAmount = new JTextField();
        txtPowerAmount.setText("100");
        pnlSub3.add(txtPowerAmount, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(50, -1), null));
        lblMeasureInfo = new JLabel();
        lblMeasureInfo.setText("g or ml with following characteristics");
        pnlSub3.add(lblMeasureInfo, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        panelPowerCriterias = new JPanel();
        panelPowerCriterias.setBackground(new Color(-2037260));
        panelScrollable.add(panelPowerCriterias, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_NORTHWEST, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        btnPowerSearch = new JButton();
        btnPowerSearch.setText("Search");
        btnPowerSearch.setMargin(new Insets(2, 14, 2, 14));
        btnPowerSearch.setEnabled(true);
        Font btnPowerSearchFont = btnPowerSearch.getFont();
        btnPowerSearch.setFont(new Font(btnPowerSearchFont.getName(), Font.BOLD, btnPowerSearchFont.getSize()));
        panelScrollable.add(btnPowerSearch, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_NORTHWEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblPowerSearch = new JLabel();
        lblPowerSearch.setText("Power Search");
        panelPowerSearch.add(lblPowerSearch, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        panelSeparator = new JPanel();
        panelSeparator.setBackground(new Color(-2037260));
        panelPowerSearch.add(panelSeparator, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return panelPowerSearch;
    }
}
