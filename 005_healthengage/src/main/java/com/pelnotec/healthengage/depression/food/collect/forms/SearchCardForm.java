package com.pelnotec.healthengage.depression.food.collect.forms;

import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.NamedList;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomFoods;
import com.pelnotec.healthengage.depression.food.data.tables.TableFavourites;
import com.pelnotec.healthengage.depression.food.data.tables.TableFoods;
import com.pelnotec.healthengage.depression.food.data.tables.TableRecipes;
import com.pelnotec.healthengage.fw.util.NumberHelper;
import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.apache.log4j.Logger;
import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Searcher;

public class SearchCardForm extends javax.swing.JPanel implements ActionListener {
    private static Logger logger = Logger.getLogger(SearchCardForm.class);

    public JLabel lblSearch;
    public JCheckBox chkRecipes;
    public JCheckBox chkCustomFoods;
    public JCheckBox chkFoods;

    public JTextField txtSearchString;
    public JTextField txtWeight;
    public JButton btnSearch;
    public JPanel panelSearch;
    public JPanel panelSeparator;

    private double weight = 100;
    private List items;
    SearchFoodForm searchForm;

    private JLabel lblKeyword;
    private JLabel lblShowNutrInfo;
    private JLabel lblUnits;
    private JCheckBox chkFavorites;
    public JComboBox jSearchCombobox;
    private JPanel pnlSub1;

    public JPanel getContent() {
        panelSearch.updateUI();
        return panelSearch;
    }

    public SearchCardForm(SearchFoodForm searchForm) {
        $$$setupUI$$$();

        this.searchForm = searchForm;
        panelSearch.setBackground(Constants.BACKGROUND_COLOR);
        pnlSub1.setBackground(Constants.BACKGROUND_COLOR);

        btnSearch.addActionListener(this);
        lblSearch.setFont(new Font(lblSearch.getFont().getName(), Font.BOLD, 12));

        panelSeparator.setLayout(new BorderLayout());
        panelSeparator.add(new JSeparator(JSeparator.HORIZONTAL), BorderLayout.CENTER);

        lblKeyword.setText("Keyword");
        lblShowNutrInfo.setText("Show Nutritional  Information for:");
        lblUnits.setText("g or ml");
        lblSearch.setText("Search");
        btnSearch.setText("Search");
        chkFoods.setText("Foods");
        chkFoods.setBackground(Constants.BACKGROUND_COLOR);

        chkRecipes.setText("Recipes");
        chkRecipes.setBackground(Constants.BACKGROUND_COLOR);
        chkCustomFoods.setText("Custom Foods");
        chkCustomFoods.setBackground(Constants.BACKGROUND_COLOR);
        chkFavorites.setText("Favorites");
        chkFavorites.setBackground(Constants.BACKGROUND_COLOR);
        btnSearch.setBackground(Constants.BACKGROUND_COLOR);
        jSearchCombobox.setMaximumRowCount(10);
        jSearchCombobox.getEditor().getEditorComponent().addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {

                if (e.getKeyCode() == KeyEvent.VK_SHIFT) return;
                if (e.isActionKey()) return;// prevent up/down etc keys
                JTextField textField = (JTextField) jSearchCombobox.getEditor().getEditorComponent();
                String searchText = textField.getText();
                jSearchCombobox.removeAllItems();
                if (!searchText.equals("")) {
                    jSearchCombobox.addItem(searchText);
                    doCustomSearch(searchText);
                    doSearch(searchText);
                    jSearchCombobox.setPopupVisible(false);
                    jSearchCombobox.setPopupVisible(true);
                }
                textField.setSelectionStart(0);
                textField.setSelectionEnd(0);
                textField.setCaretPosition(textField.getText().length());
            }
        });
        ((JTextField) jSearchCombobox.getEditor().getEditorComponent()).addActionListener(this);

    }

    public void doSearch(String searchText) {
        searchText += "~";
        String searchIndexDir = "./Resource/search/";
        try {
            IndexReader indexReader = IndexReader.open(searchIndexDir);
            Searcher searcher = new IndexSearcher(indexReader);

            Analyzer analyzer = new StandardAnalyzer();

            QueryParser parser = new QueryParser("f3", analyzer);

            Query query = parser.parse(searchText);

            Hits hits = searcher.search(query);

            int max = 20;
            for (int i = 0; i < hits.length() && i < max; i++) {
                Document document = hits.doc(i);
                String f1 = document.get("f3");
                jSearchCombobox.addItem(f1);

            }

            indexReader.close();

        }
        catch (Exception exception) {
            exception.printStackTrace();
        }


    }


    public void doCustomSearch(String searchText) {
        searchText += "~";
        String searchIndexDir = SessionStore.CurrentUserHomeDir + "/search_index/";
        try {
            IndexReader indexReader = IndexReader.open(searchIndexDir);
            Searcher searcher = new IndexSearcher(indexReader);

            Analyzer analyzer = new StandardAnalyzer();

            QueryParser parser = new QueryParser("f3", analyzer);

            Query query = parser.parse(searchText);

            Hits hits = searcher.search(query);

            int max = 20;
            for (int i = 0; i < hits.length() && i < max; i++) {
                Document document = hits.doc(i);
                String f1 = document.get("f3");
                jSearchCombobox.addItem(f1);

            }

            indexReader.close();

        }
        catch (Exception exception) {
            exception.printStackTrace();
        }


    }


    public JCheckBox getChkRecipes() {
        return chkRecipes;
    }

    public JCheckBox getChkCustomFoods() {
        return chkCustomFoods;
    }

    public JCheckBox getChkFoods() {
        return chkFoods;
    }

    public JCheckBox getChkFavorites() {
        return chkFavorites;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    private Comparator getGroupSorter() {
        return
                new Comparator() {
                    public int compare(Object o1, Object o2) {
                        Food f1 = (Food) o1;
                        Food f2 = (Food) o2;
                        return f1.getGroup().getId().compareTo(f2.getGroup().getId());
                    }
                };
    }


    public void refreshSearch() {
        items = null;
        List rezult = new NamedList("Search results");

        XMLDB db = XMLDB.getInstance();
        TableFoods tableFoods = (TableFoods) db.getTable(TableFoods.NAME);
        TableRecipes tableRecipes = (TableRecipes) db.getTable(TableRecipes.NAME);
        TableCustomFoods tableCustomFoods = (TableCustomFoods) db.getTable(TableCustomFoods.NAME);
        TableFavourites tableFavourites = (TableFavourites) db.getTable(TableFavourites.NAME);

        String searchText = ((JTextField) jSearchCombobox.getEditor().getEditorComponent()).getText();
        Object foodFilter = TableFoods.getContainsFilter(searchText);

        Map groupsFoods = new HashMap();
        Map groupsCustomFoods = new HashMap();
        Map groupsRecipes = new HashMap();
        Map favGroupsFoods = new HashMap();
        Map favGroupsRecipes = new HashMap();

        List customFoods = new NamedList(" Custom Foods");
        if (chkCustomFoods.isSelected()) {
            List foundCustomFoods = tableCustomFoods.find(foodFilter, getGroupSorter());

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

        searchText = ((JTextField) jSearchCombobox.getEditor().getEditorComponent()).getText();
        Object recipeFilter = TableRecipes.containsFilter(searchText);

        List recipes = new NamedList(" Recipes");

        System.out.println("\n\n\nWWW1 ------------------");
        System.out.println("searchText = " + searchText);
        System.out.println("recipes.len1 = " + recipes.size());

        if (chkRecipes.isSelected()) {
            List foundRecipe = tableRecipes.find(recipeFilter);
            Iterator it = foundRecipe.iterator();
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


        List favoriteFoods = new NamedList(" Favorite Foods");
        List favoriteRecipes = new NamedList(" Favorite Recipes");

        if (chkFavorites.isSelected()) {
            searchText = ((JTextField) jSearchCombobox.getEditor().getEditorComponent()).getText();
            Object filter = TableFoods.getContainsFilter(searchText);

            List foundFavoriteFoods = tableFavourites.findFavouriteFoods(filter, null);// null=no sort

            List foundFavoriteRecipes = tableFavourites.findFavouriteRecipes(recipeFilter, null);// null=no sort

            if (foundFavoriteFoods.size() > 0) {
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

            if (foundFavoriteRecipes.size() > 0) {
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


        List foods = new NamedList(" Foods");


        if (chkFoods.isSelected()) {


            List foundFoods = tableFoods.find(foodFilter, getGroupSorter());

            logger.debug("SIZE MMM = " + foundFoods.size());
            for (int z = 0; z < foundFoods.size(); z++) {
                Food f = (Food) foundFoods.get(z);
                logger.debug("0 ---   " + f.getName());
            }

            Iterator it = foundFoods.iterator();
            while (it.hasNext()) {
                Food f = (Food) it.next();
                if (!groupsFoods.containsKey(f.getGroup())) {
                    NamedList group = new NamedList(f.getGroup().getName());
                    groupsFoods.put(f.getGroup(), group);
                }
                List group = (List) groupsFoods.get(f.getGroup());
                group.add(f);
            }
            foods.addAll(groupsFoods.values());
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
        searchForm.fireActionPerformed(new ActionEvent(searchForm, 1, null));


    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == btnSearch || e.getSource() == jSearchCombobox.getEditor().getEditorComponent()) {
            try {
                double rezult = NumberHelper.toDouble(txtWeight.getText());
                if (rezult <= 0) {
                    throw new Exception("Non Positive");
                }
                weight = rezult;
                searchForm.setWeight(weight);

                this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

                refreshSearch();

                this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            catch (Exception ex) {

                JOptionPane.showMessageDialog(searchForm.getContent(), ex.getMessage(), "Warning", JOptionPane.WARNING_MESSAGE);
                ex.printStackTrace();
                txtWeight.grabFocus();
                this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }

        }
    }

    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        JPanel panel1 = new JPanel();
        panelSearch = panel1;
        panel1.setLayout(new GridLayoutManager(6, 6, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel1.setBackground(new Color(-2037260));
        JTextField textField1 = new JTextField();
        txtWeight = textField1;
        textField1.setText("100");
        panel1.add(textField1, new GridConstraints(3, 1, 1, 1, 8, 0, 0, 0, null, new Dimension(50, -1), null));
        JLabel label1 = new JLabel();
        lblUnits = label1;
        label1.setText("g or ml");
        panel1.add(label1, new GridConstraints(3, 2, 1, 1, 8, 0, 0, 0, null, null, null));
        JPanel panel2 = new JPanel();
        pnlSub1 = panel2;
        panel2.setLayout(new GridLayoutManager(1, 4, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel2.setBackground(new Color(-2037260));
        panel1.add(panel2, new GridConstraints(4, 0, 1, 2, 9, 0, 3, 3, null, null, null));
        JCheckBox checkBox1 = new JCheckBox();
        chkFoods = checkBox1;
        checkBox1.setSelected(true);
        checkBox1.setBackground(new Color(-2037260));
        checkBox1.setText("Foods");
        panel2.add(checkBox1, new GridConstraints(0, 0, 1, 1, 8, 0, 3, 0, null, null, null));
        JCheckBox checkBox2 = new JCheckBox();
        chkCustomFoods = checkBox2;
        checkBox2.setEnabled(true);
        checkBox2.setSelected(true);
        checkBox2.setBackground(new Color(-2037260));
        checkBox2.setText("Custom foods");
        panel2.add(checkBox2, new GridConstraints(0, 1, 1, 1, 8, 0, 3, 0, null, null, null));
        JCheckBox checkBox3 = new JCheckBox();
        chkRecipes = checkBox3;
        checkBox3.setEnabled(true);
        checkBox3.setSelected(true);
        checkBox3.setBackground(new Color(-2037260));
        checkBox3.setText("Recipes");
        panel2.add(checkBox3, new GridConstraints(0, 2, 1, 1, 8, 0, 3, 0, null, null, null));
        JCheckBox checkBox4 = new JCheckBox();
        chkFavorites = checkBox4;
        checkBox4.setSelected(true);
        checkBox4.setBackground(new Color(-2037260));
        checkBox4.setText("Favorites");
        panel2.add(checkBox4, new GridConstraints(0, 3, 1, 1, 8, 0, 3, 0, null, null, null));
        JLabel label2 = new JLabel();
        lblKeyword = label2;
        label2.setText("Keyword:");
        panel1.add(label2, new GridConstraints(2, 0, 1, 1, 8, 0, 0, 0, null, null, null));
        JLabel label3 = new JLabel();
        lblShowNutrInfo = label3;
        label3.setText("Show Nutritional  Information for:");
        panel1.add(label3, new GridConstraints(2, 1, 1, 3, 8, 0, 0, 0, null, null, null));
        JLabel label4 = new JLabel();
        lblSearch = label4;
        label4.setText("Search");
        panel1.add(label4, new GridConstraints(0, 0, 1, 1, 10, 0, 0, 0, null, null, null));
        final Spacer spacer1 = new Spacer();
        panel1.add(spacer1, new GridConstraints(3, 5, 1, 1, 0, 1, 0, 1, new Dimension(5, -1), null, null));
        JPanel panel3 = new JPanel();
        panelSeparator = panel3;
        panel3.setBackground(new Color(-2037260));
        panel1.add(panel3, new GridConstraints(1, 0, 1, 5, 1, 3, 2, 0, new Dimension(-1, 2), new Dimension(-1, 2), null));
        panel1.add(new Spacer(), new GridConstraints(2, 4, 1, 1, 0, 1, 6, 1, null, null, null));
        panel1.add(new Spacer(), new GridConstraints(3, 3, 1, 1, 0, 1, 6, 1, null, null, null));
        JButton button1 = new JButton();
        btnSearch = button1;
        button1.setEnabled(true);
        Font button1Font = button1.getFont();
        button1.setFont(new Font(button1Font.getName(), Font.BOLD, button1Font.getSize()));
        button1.setText("Search");
        button1.setMargin(new Insets(2, 14, 2, 14));
        panel1.add(button1, new GridConstraints(5, 0, 1, 1, 10, 0, 3, 0, null, null, null));
        final Spacer spacer2 = new Spacer();
        panel1.add(spacer2, new GridConstraints(4, 5, 1, 1, 0, 2, 1, 6, null, null, null));
        JComboBox comboBox1 = new JComboBox();
        jSearchCombobox = comboBox1;
        comboBox1.setModel(new DefaultComboBoxModel());
        comboBox1.setEditable(true);
        panel1.add(comboBox1, new GridConstraints(3, 0, 1, 1, 8, 1, 2, 0, new Dimension(400, -1), null, new Dimension(400, -1)));
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return panelSearch;
    }

}
