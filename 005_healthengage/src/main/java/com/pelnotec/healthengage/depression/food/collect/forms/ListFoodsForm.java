package com.pelnotec.healthengage.depression.food.collect.forms;

import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Entity;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.INutrientDataProvider;
import com.pelnotec.healthengage.depression.food.beans.NamedList;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.collect.chart.NutrientChart;
import com.pelnotec.healthengage.depression.food.collect.model.FoodTreeCellRenderer;
import com.pelnotec.healthengage.depression.food.collect.model.SearchTreeTableModel;
import com.pelnotec.healthengage.depression.food.collect.model.ServingsListModel;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableFavourites;
import com.pelnotec.healthengage.fw.ui.model.CollectionListModel;
import com.pelnotec.healthengage.fw.ui.model.ITextModel;
import com.pelnotec.healthengage.fw.ui.model.TextDocument;
import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;
import com.pelnotec.healthengage.fw.util.ImageCache;
import com.pelnotec.healthengage.fw.util.NumberHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.tree.TreeModel;

import org.apache.log4j.Logger;

public class ListFoodsForm extends ActionEventForm implements ActionListener,
		ListSelectionListener {

	private static Logger logger = Logger.getLogger(ListFoodsForm.class);

	public static final int ACTION_ITEM_SELECTED = 1;
	public static final int ACTION_BACK = 2;
	public static final int ACTION_MODIFY = 3;
	public static final int ACTION_NEW_FOOD = 4;
	public static final int ACTION_NEW_RECIPE = 5;
	public static final int ACTION_FULL_VIEW = 6;
	private JPanel panelSearch;
	private JScrollPane panelResults;
	public JSplitPane splitPane;
	private JPanel content;
	private JButton btnNewFood;
	private JButton btnNewFood2;
	private JButton btnAddToFavourites;
	private JTextArea lblFoodName;
	private JButton btnAddToMeal;
	private JComboBox cmbServingType;
	private JTextField txtServingAmount;
	private JButton btnModify;
	private JButton btnFullView;
	private JButton btnBack;
	private JButton btnBack2;
	private JPanel panelChart;
	private JPanel bottomPanel;
	private JPanel bottomPanel2;
	private JTreeTable resultsTable;
	private SearchFoodForm searchForm;
	private Object currentItem;
	private SearchTreeTableModel tableModel;
	private NutrientChart nutrientChart;
	private JPanel panelLegend;
	private JButton btnNewRecipe;
	private JButton btnNewRecipe2;
	private JLabel lblStatus;
	private JPanel panelSeparator;
	private JPanel panelSeparator2;
	private JPanel pnlSub1;
	private JPanel pnlSub2;
	private JPanel pnlSub3;
	private JPanel pnlSub4;
	private JPanel pnlSub5;
	private JPanel pnlSub6;
	private JPanel pnlSub7;
	private JLabel defaultText;

	public ListFoodsForm() {
		$$$setupUI$$$();
		searchForm = new SearchFoodForm(this);
		content.setBorder(BorderFactory.createEmptyBorder());
		tableModel = new SearchTreeTableModel(new NamedList("No results"),
				new ArrayList(), 100);
		resultsTable = new JTreeTable(tableModel);
		resultsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		resultsTable.setRowHeight(ImageCache.getInstance()
				.getIconFromResource(
						"/com/pelnotec/healthengage/depression/food/images/minus.gif")
				.getIconHeight() + 4);
		resultsTable.getTableHeader().setFont(
				new Font(resultsTable.getFont().getName(), Font.BOLD, 10));
		resultsTable.getTree().setCellRenderer(
				new FoodTreeCellRenderer(resultsTable));
		DefaultTableCellRenderer tableCellRenderer = new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table,
														   Object value, boolean isSelected, boolean hasFocus,
														   int row, int column) {
				super.getTableCellRendererComponent(table, value, isSelected,
						hasFocus, row, column);
				if (column > 0) {
					setHorizontalAlignment(SwingConstants.RIGHT);
				}
				setFont(new Font(getFont().getName(), Font.PLAIN, 11));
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
		resultsTable.setDefaultRenderer(Object.class, tableCellRenderer);

		panelSearch.setLayout(new BorderLayout());

		panelResults.getViewport().setPreferredSize(new Dimension(-1, (int) content.getPreferredSize().getHeight() / 3));

		panelResults.setViewportBorder(BorderFactory.createEmptyBorder());
		content.setBackground(Constants.BACKGROUND_COLOR);
		panelSearch.setBackground(Constants.BACKGROUND_COLOR);
		panelResults.setBackground(Constants.BACKGROUND_COLOR);
		panelChart.setBackground(Constants.BACKGROUND_COLOR);
		panelLegend.setBackground(Constants.BACKGROUND_COLOR);
		panelSeparator.setBackground(Constants.BACKGROUND_COLOR);
		panelSeparator2.setBackground(Constants.BACKGROUND_COLOR);
		splitPane.setBackground(Constants.BACKGROUND_COLOR);
		pnlSub1.setBackground(Constants.BACKGROUND_COLOR);
		pnlSub2.setBackground(Constants.BACKGROUND_COLOR);
		pnlSub3.setBackground(Constants.BACKGROUND_COLOR);
		pnlSub4.setBackground(Constants.BACKGROUND_COLOR);
		pnlSub5.setBackground(Constants.BACKGROUND_COLOR);
		pnlSub6.setBackground(Constants.BACKGROUND_COLOR);
		pnlSub7.setBackground(Constants.BACKGROUND_COLOR);
		bottomPanel.setBackground(Constants.BACKGROUND_COLOR);
		bottomPanel2.setBackground(Constants.BACKGROUND_COLOR);
		cmbServingType.setBackground(Constants.BACKGROUND_COLOR);

		defaultText = new JLabel();
		String type = "food";
		if (!searchForm.panelSearch.getChkFoods().isSelected()
				&& searchForm.panelSearch.getChkRecipes().isSelected()
				&& !searchForm.panelSearch.getChkCustomFoods().isSelected()) {
			type = "recipe";
		} else {
			if (searchForm.panelSearch.getChkCustomFoods().isSelected()
					&& !searchForm.panelSearch.getChkRecipes().isSelected()
					&& !searchForm.panelSearch.getChkFoods().isSelected()) {
				type = "custom food";
			} else {
				if (searchForm.panelSearch.getChkRecipes().isSelected()
						&& (searchForm.panelSearch.getChkCustomFoods()
						.isSelected() || !searchForm.panelSearch
						.getChkFoods().isSelected())) {
					type = "food or a recipe";
				}
			}
		}
		defaultText
				.setText(new StringBuffer()
						.append(
								"<HTML><CENTER><TABLE><TR><TD><P ALIGN=\"CENTER\"><B>Use a search option above to find a ")
						.append(type).append("<BR>")
						.append(
								"or click New Food or New Recipe button below to add a new item</B><BR>")
						.append("</TD>").append("</TR>").append("</TABLE>")
						.append("</CENTER>").append("</HTML>").toString());
		defaultText.setFont(defaultText.getFont().deriveFont((float) 13));
		defaultText.setForeground(new Color(161, 161, 161));
		defaultText.setHorizontalAlignment(SwingConstants.CENTER);
		defaultText.setOpaque(true);

		nutrientChart = new NutrientChart(true, true);
		panelChart.setLayout(new BorderLayout());
		panelChart.add(nutrientChart.getContent(), BorderLayout.CENTER);
		panelLegend.setLayout(new BorderLayout());
		panelLegend.add(nutrientChart.getLegend(), BorderLayout.CENTER);
		panelSeparator.setLayout(new BorderLayout());
		panelSeparator.add(new JSeparator(JSeparator.VERTICAL),
				BorderLayout.CENTER);

		panelSeparator2.setLayout(new BorderLayout());
		panelSeparator2.add(new JSeparator(JSeparator.VERTICAL),
				BorderLayout.CENTER);

		searchForm.addActionListener(this);

		btnBack.addActionListener(this);
		btnBack2.addActionListener(this);
		btnAddToMeal.addActionListener(this);
		btnModify.addActionListener(this);
		btnAddToFavourites.addActionListener(this);
		btnFullView.addActionListener(this);

		txtServingAmount.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				super.mouseClicked(e);
				if (e.getClickCount() == 2) {
					txtServingAmount.setSelectionStart(0);
					txtServingAmount.setSelectionEnd(txtServingAmount.getText().length());
				}
			}
		});

		resultsTable.getSelectionModel()
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		resultsTable.getSelectionModel().addListSelectionListener(this);
		cmbServingType.addActionListener(this);

		lblFoodName.setBackground(panelSeparator.getBackground());
		lblFoodName.setFont(new Font(lblFoodName.getFont().getName(),
				Font.BOLD, 11));

		btnNewFood.addActionListener(this);
		btnNewRecipe.addActionListener(this);
		btnNewFood2.addActionListener(this);
		btnNewRecipe2.addActionListener(this);

		setCurrentItem(null);
		splitPane.setBorder(BorderFactory.createEmptyBorder());
		splitPane.setContinuousLayout(true);
		splitPane.setDividerSize(0);
		btnAddToFavourites.setMargin(new Insets(2, 8, 2, 8));

		btnNewFood.setText("New Food");
		btnNewRecipe.setText("New Recipe");
		btnNewFood2.setText("New Food");
		btnNewRecipe2.setText("New Recipe");
		btnModify.setText("Modify");
		btnFullView.setText("Full View");
		btnBack.setText("Cancel");
		btnBack2.setText("Cancel");

		if (resultsTable.getRowCount() > 1) {
			showSummaryArea();
		} else {
			hideSummaryArea();
			panelResults.setViewportView(defaultText);
		}

		btnNewFood.setBackground(Constants.BACKGROUND_COLOR);
		btnNewFood2.setBackground(Constants.BACKGROUND_COLOR);
		btnAddToFavourites.setBackground(Constants.BACKGROUND_COLOR);
		btnAddToMeal.setBackground(Constants.BACKGROUND_COLOR);
		btnModify.setBackground(Constants.BACKGROUND_COLOR);
		btnFullView.setBackground(Constants.BACKGROUND_COLOR);
		btnBack.setBackground(Constants.BACKGROUND_COLOR);
		btnBack2.setBackground(Constants.BACKGROUND_COLOR);
		btnNewRecipe.setBackground(Constants.BACKGROUND_COLOR);
		btnNewRecipe2.setBackground(Constants.BACKGROUND_COLOR);

	}

	public JComponent getContent() {
		panelSearch.removeAll();
		JComponent searchContent = searchForm.getContent();
		searchContent.setPreferredSize(new Dimension((int) content.getPreferredSize().getWidth(), (int) content.getPreferredSize().getHeight() / 3));
		panelSearch.add(searchContent, BorderLayout.CENTER);
		if (resultsTable.getRowCount() > 1) {
			showSummaryArea();
		} else {
			hideSummaryArea();
			updateDefaultText();
			panelResults.setViewportView(defaultText);
		}
		content.updateUI();
		return content;
	}

	public void updateDefaultText() {
		String type = "food";
		if (!searchForm.panelSearch.getChkFoods().isSelected()
				&& searchForm.panelSearch.getChkRecipes().isSelected()
				&& !searchForm.panelSearch.getChkCustomFoods().isSelected()) {
			type = "recipe";
		} else {
			if (searchForm.panelSearch.getChkCustomFoods().isSelected()
					&& !searchForm.panelSearch.getChkRecipes().isSelected()
					&& !searchForm.panelSearch.getChkFoods().isSelected()) {
				type = "custom food";
			} else {
				if (searchForm.panelSearch.getChkRecipes().isSelected()
						&& (searchForm.panelSearch.getChkCustomFoods()
						.isSelected() || !searchForm.panelSearch
						.getChkFoods().isSelected())) {
					type = "food or a recipe";
				}
			}
		}
		defaultText
				.setText(new StringBuffer()
						.append(
								"<HTML><CENTER><TABLE><TR><TD><P ALIGN=\"CENTER\"><B>Use a search option above to find a ")
						.append(type).append("<BR>")
						.append(
								"or click New Food or New Recipe button below to add a new item</B><BR>")
						.append("</TD>").append("</TR>").append("</TABLE>")
						.append("</CENTER>").append("</HTML>").toString());
	}

	public void setCurrentItem(Object resultsTableItem) {
		currentItem = null;
		lblFoodName.setText("");
		lblFoodName.setForeground(new JLabel().getForeground());
		if (resultsTableItem instanceof Food) {
			Food food = (Food) resultsTableItem;
			logger.debug(new StringBuffer().append("FOOD searching = ")
					.append(food.getName()).toString());
			FoodData foodData = new FoodData();
			foodData.setId(new StringBuffer().append("").append(
					System.currentTimeMillis()).toString());
			foodData.setFood(food);
			foodData.setServing(food.getServings()[0]);
			foodData.setAmount(food.getServings()[0].getDefaultAmount());
			lblFoodName.setText(food.getName());
			resultsTableItem = foodData;
		} else {
			if (resultsTableItem instanceof Recipe) {
				Recipe recipe = (Recipe) resultsTableItem;
				RecipeData recipeData = new RecipeData();
				recipeData.setRecipe(recipe);
				recipeData.setPortions(1);
				resultsTableItem = recipeData;
			}
		}
		if (resultsTableItem instanceof FoodData) {
			final FoodData foodData = (FoodData) resultsTableItem;
			logger.debug(new StringBuffer().append("FOODDATA searching = ")
					.append(foodData.getFood().getName()).toString());
			lblFoodName.setText(foodData.getFood().getName());
			cmbServingType.setModel(new ServingsListModel(foodData));
			ActionListener[] oldListeners = cmbServingType
					.getActionListeners();
			for (int i = 0; i < oldListeners.length; i++) {
				cmbServingType.removeActionListener(oldListeners[i]);
			}

			cmbServingType.addActionListener(new ActionListener() {
				FoodData clone = (FoodData) foodData.clone();

				public void actionPerformed(ActionEvent e) {
					clone.setAmount(Double.valueOf(txtServingAmount.getText()));
					double oldWeight = clone.getWeight();
					foodData.setWeight(oldWeight);
					clone = (FoodData) foodData.clone();
					txtServingAmount.setDocument(getServingAmountTextModel(foodData));
				}
			});

			txtServingAmount.setDocument(getServingAmountTextModel(foodData));
			currentItem = (FoodData) foodData.clone();
			btnFullView.setEnabled(true);
			btnModify.setEnabled(true);
			btnAddToMeal.setEnabled(true);
			btnAddToFavourites.setEnabled(true);
			txtServingAmount.setEnabled(true);
			cmbServingType.setEnabled(true);
		} else {
			if (resultsTableItem instanceof RecipeData) {
				final RecipeData recipeData = (RecipeData) resultsTableItem;
				List list = new LinkedList();
				list.add("portion(s)");
				cmbServingType.setModel(new CollectionListModel(list));
				cmbServingType.setSelectedIndex(0);
				ActionListener[] oldListeners = cmbServingType
						.getActionListeners();
				for (int i = 0; i < oldListeners.length; i++) {
					cmbServingType.removeActionListener(oldListeners[i]);
				}
				cmbServingType.addActionListener(new ActionListener() {
					RecipeData clone = (RecipeData) recipeData.clone();

					public void actionPerformed(ActionEvent e) {
						clone.setPortions(Double.valueOf(txtServingAmount.getText()));
						double oldWeight = clone.getWeight();
						recipeData.setWeight(oldWeight);
						clone = (RecipeData) recipeData.clone();
						txtServingAmount.setDocument(getServingAmountTextModel(recipeData));
					}
				});
				DecimalFormat decFormat = new DecimalFormat("0.##");
				DecimalFormatSymbols decimalFormatSymbols = decFormat
						.getDecimalFormatSymbols();
				decimalFormatSymbols.setDecimalSeparator('.');
				decFormat.setDecimalFormatSymbols(decimalFormatSymbols);
				lblFoodName.setText(new StringBuffer().append(
						recipeData.getRecipe().getName()).append(" (").append(
						recipeData.getRecipe().getMaxPortions()).append(
						" portion(s) in recipe)").toString());
				txtServingAmount
						.setDocument(getServingAmountTextModel(recipeData));
				txtServingAmount.setText(decFormat.format(recipeData
						.getPortions()));
				currentItem = (RecipeData) recipeData.clone();
				btnModify.setEnabled(true);
				btnAddToMeal.setEnabled(true);
				btnAddToFavourites.setEnabled(true);
				txtServingAmount.setEnabled(true);
				cmbServingType.setEnabled(true);
				btnFullView.setEnabled(true);
			} else {
				btnFullView.setEnabled(false);
				btnModify.setEnabled(false);
				btnAddToMeal.setEnabled(false);
				btnAddToFavourites.setEnabled(false);
				txtServingAmount.setEnabled(false);
				cmbServingType.setEnabled(false);
				lblFoodName.setText("Please select an item above");
				lblFoodName.setForeground(Color.GRAY);
				nutrientChart.clear();
				nutrientChart.setData(null);
			}
		}

		btnAddToFavourites.setText("Add to Favorites");
		if ((resultsTableItem instanceof FoodData)
				|| (resultsTableItem instanceof RecipeData)) {
			if (resultsTableItem instanceof FoodData) {
				resultsTableItem = ((FoodData) resultsTableItem).getFood();
			} else {
				resultsTableItem = ((RecipeData) resultsTableItem).getRecipe();
			}
			TableFavourites tableFavourites = (TableFavourites) XMLDB
					.getInstance().getTable(TableFavourites.NAME);
			if (tableFavourites.get(((Entity) resultsTableItem).getId()) != null) {
				btnAddToFavourites.setText("Remove from Favorites");
			}
		}
		if (currentItem instanceof INutrientDataProvider) {
			nutrientChart.setData((INutrientDataProvider) currentItem);
		}
	}

	private TextDocument getServingAmountTextModel(final RecipeData recipeData) {
		try {
			return new TextDocument(new ITextModel() {
				public void setText(String text) throws Exception {
					if (text.equals("")) {
						if (currentItem != null) {
							((RecipeData) currentItem).setPortions(0);
						}
						nutrientChart.setData((RecipeData) currentItem);
						return;
					}
					double portions = NumberHelper.toDouble(text);
					if (portions <= 0) {
						throw new Exception("Non positive");
					}
					if (currentItem != null) {
						((RecipeData) currentItem).setPortions(portions);
					}
					nutrientChart.setData((RecipeData) currentItem);
				}

				public String getText() {
					return NumberHelper.formatDouble(recipeData.getPortions());
				}
			});
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private TextDocument getServingAmountTextModel(final FoodData foodData) {
		try {
			TextDocument rezult = new TextDocument(new ITextModel() {
				public void setText(String text) throws Exception {
					double amount;

					if (text.equals("")) {
						amount = 0;
					} else {
						if (text.indexOf("/") < 0) {
							amount = Double.parseDouble(text);
						} else {
							StringTokenizer st = new StringTokenizer(text, "/");
							if (st.countTokens() <= 1) {
								throw new Exception("not a correct fraction");
							}
							int numerator = Integer.parseInt(st.nextToken());
							int denominator = Integer.parseInt(st.nextToken());
							double dd = numerator;
							amount = dd / denominator;
						}
					}
					if (amount < 0) {
						throw new Exception("Non positive");
					}
					foodData.setAmount(amount);
					currentItem = foodData.clone();
					nutrientChart.setData(foodData);
				}

				public String getText() {
					nutrientChart.setData(foodData);
					return NumberHelper.formatDouble(foodData.getAmount());
				}
			});
			return rezult;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public Object getCurrentItem() {
		logger.debug(new StringBuffer().append("CURRENT ITEM = ").append(
				currentItem).toString());
		return currentItem;
	}

	class AlphaComparator implements Comparator {
		public int compare(Object o1, Object o2) {
			if (o1 instanceof Food) {
				return ((Food) o1).getName()
						.compareTo(((Food) o2).getName());
			} else if (o1 instanceof Recipe) {
				return ((Recipe) o1).getName()
						.compareTo(((Recipe) o2).getName());
			} else if (o1 instanceof NamedList) {
				return ((NamedList) o1).toString().compareTo(
						((NamedList) o2).toString());
			}
			return 0;
		}
	}

	public void setSearchRezults(List rezults) {
		resultsTable.setModel(new SearchTreeTableModel(rezults, FoodModule
				.getSettings().getDefaultNutrients(), searchForm.getWeight()));
		resultsTable.getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		resultsTable.getSelectionModel().addListSelectionListener(this);
		resultsTable.getTree().setRootVisible(false);
		resultsTable.getTree().setShowsRootHandles(false);
		resultsTable.getTree().setLargeModel(true);
		resultsTable.getTree().setToggleClickCount(2);
		resultsTable.getTree()
				.putClientProperty("JTree.lineStyle", "None");
		resultsTable.getColumnModel().getColumn(0).setMinWidth(350);
		lblStatus.setText("");
	}

	public static final int TYPE_MEALS = 0;
	public static final int TYPE_RECIPES = 1;

	public void setType(int type) {
		switch (type) {
			case TYPE_MEALS:
				btnAddToMeal.setText("Add to Meal");
				btnModify.setVisible(true);
				btnNewFood.setVisible(true);
				btnNewRecipe.setVisible(true);
				btnNewFood2.setVisible(true);
				btnNewRecipe2.setVisible(true);
				panelSeparator2.setVisible(true);
				break;
			case TYPE_RECIPES:
				btnAddToMeal.setText("Add to Recipe");
				btnModify.setVisible(false);
				btnNewFood.setVisible(true);
				btnNewRecipe.setVisible(false);
				btnNewFood2.setVisible(true);
				btnNewRecipe2.setVisible(false);
				panelSeparator2.setVisible(false);
				break;
		}
	}

	public void actionPerformed(ActionEvent e) {
		if ((e.getSource() == searchForm)
				&& (e.getID() == 1)) {
			List items = searchForm.getItems();
			int count = 0;
			Object obj;
			for (Iterator i = items.iterator(); i.hasNext(); ) {
				obj = i.next();
				if (obj instanceof List) {
					Collections.sort((List) obj, new AlphaComparator());
					for (Iterator j = ((List) obj).iterator(); j.hasNext(); ) {
						obj = j.next();
						if (obj instanceof List) {
							Collections.sort((List) obj, new AlphaComparator());
							count += ((List) obj).size();
						} else {
							count += 1;
						}
					}
				} else {
					count += 1;
				}
			}
			setSearchRezults(items);
			if (count > 0) {
				TreeModel tm = resultsTable.getTree().getModel();
				Object root = tm.getRoot();
				int cCount = tm.getChildCount(root);
				int rowIndex = 0;
				for (int i = 0; i < cCount; i++) {
					Object subRoot = tm.getChild(root, i);
					int cc2 = tm.getChildCount(subRoot);
					resultsTable.getTree().expandRow(rowIndex);
					rowIndex++;
					for (int j = 0; j < cc2; j++) {
						Object element = tm.getChild(subRoot, j);
						int cc3 = tm.getChildCount(element);
						resultsTable.getTree().expandRow(rowIndex);
						rowIndex += cc3 + 1;
					}
				}
				lblStatus.setText(new StringBuffer().append(count).append(
						"  items found").toString());
				panelResults.setViewportView(resultsTable);
				SwingUtilities.updateComponentTreeUI(panelResults);
				resultsTable.updateUI();
				showSummaryArea();
			} else {
				panelResults.setViewportView(defaultText);
				lblStatus.setText("No items found");
				hideSummaryArea();
			}
		}
		if ((e.getSource() == btnAddToMeal) && (getCurrentItem() != null)) {
			fireActionPerformed(new ActionEvent(this,
					ACTION_ITEM_SELECTED, ""));
		}
		if ((e.getSource() == btnBack) || (e.getSource() == btnBack2)) {
			fireActionPerformed(new ActionEvent(this, ACTION_BACK, ""));
		}
		if ((e.getSource() == btnModify) && (getCurrentItem() != null)) {
			fireActionPerformed(new ActionEvent(this, ACTION_MODIFY,
					null));
		}
		if ((e.getSource() == btnAddToFavourites) && (currentItem != null)) {
			Entity favourite = null;

			if (currentItem instanceof FoodData) {
				FoodData foodData = (FoodData) currentItem;
				favourite = foodData.getFood();
			} else {
				if (currentItem instanceof RecipeData) {
					RecipeData recipeData = (RecipeData) currentItem;
					favourite = recipeData.getRecipe();
				}
			}
			if (favourite != null) {
				TableFavourites tableFavourites = (TableFavourites) XMLDB
						.getInstance().getTable(TableFavourites.NAME);
				if (tableFavourites.get(favourite.getId()) == null) {
					tableFavourites.save(favourite);
					JOptionPane.showMessageDialog(content, "Added to Favorites");
				} else {
					tableFavourites.delete(favourite);
					JOptionPane
							.showMessageDialog(content, "Removed from Favorites");
				}
			}
		}
		if ((e.getSource() == btnNewFood) || (e.getSource() == btnNewFood2)) {
			fireActionPerformed(new ActionEvent(this, ACTION_NEW_FOOD,
					""));
		}
		if ((e.getSource() == btnNewRecipe) || (e.getSource() == btnNewRecipe2)) {
			fireActionPerformed(new ActionEvent(this, ACTION_NEW_RECIPE,
					""));
		}
		if (e.getSource() == btnFullView) {
			if (this.getCurrentItem() instanceof FoodData) {
				fireActionPerformed(new ActionEvent(this, ACTION_FULL_VIEW,
						""));
			}
			if (this.getCurrentItem() instanceof RecipeData) {
				fireActionPerformed(new ActionEvent(this, ACTION_FULL_VIEW,
						""));
			}
		}
	}

	public void valueChanged(ListSelectionEvent e) {
		Object selItem;
		int selRow = ((ListSelectionModel) e.getSource())
				.getLeadSelectionIndex();
		selItem = resultsTable.getUserObject(selRow);
		if (selItem != null) {
			setCurrentItem(selItem);
		}
	}

	public void setSearchMode(boolean isFoodsEnabled,
							  boolean isRecipesEnabled, boolean isCustomFoodsEnabled,
							  boolean isFavorites) {
		searchForm.panelSearch.getChkFoods().setSelected(isFoodsEnabled);
		searchForm.panelSearch.getChkRecipes().setSelected(isRecipesEnabled);
		searchForm.panelSearch.getChkCustomFoods().setSelected(
				isCustomFoodsEnabled);
		searchForm.panelSearch.getChkFavorites().setSelected(isFavorites);
		searchForm.panelPowerSearch.getChkPowerFoods().setSelected(
				isFoodsEnabled);
		searchForm.panelPowerSearch.getChkPowerRecipes().setSelected(
				isRecipesEnabled);
		searchForm.panelPowerSearch.getChkPowerCustomFoods().setSelected(
				isCustomFoodsEnabled);
	}

	public void hideSummaryArea() {
		panelLegend.setVisible(false);
		panelChart.setVisible(false);
		btnFullView.setVisible(false);
		btnModify.setVisible(false);
		lblFoodName.setVisible(false);
		cmbServingType.setVisible(false);
		txtServingAmount.setVisible(false);
		btnAddToMeal.setVisible(false);
		btnAddToFavourites.setVisible(false);
		panelSeparator.setVisible(false);
		bottomPanel.setVisible(false);
		bottomPanel2.setVisible(true);
	}

	public void showSummaryArea() {
		panelLegend.setVisible(true);
		panelChart.setVisible(true);
		btnFullView.setVisible(true);
		btnModify.setVisible(true);
		lblFoodName.setVisible(true);
		cmbServingType.setVisible(true);
		txtServingAmount.setVisible(true);
		btnAddToMeal.setVisible(true);
		btnAddToFavourites.setVisible(true);
		panelSeparator.setVisible(true);
		bottomPanel.setVisible(true);
		bottomPanel2.setVisible(false);
	}

	public SearchFoodForm getSearchForm() {
		return searchForm;
	}

	/**
	 * Method generated by IntelliJ IDEA GUI Designer >>> IMPORTANT!! <<< DO NOT edit this method OR call
	 * it in your code!
	 *
	 * @noinspection ALL
	 */
	private void $$$setupUI$$$() {
		JPanel contentPanel = new JPanel();
		this.content = contentPanel;
		contentPanel.setLayout(new com.intellij.uiDesigner.core.GridLayoutManager(5, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
		contentPanel.setBackground(new Color(-2037260));
		JSplitPane split = new JSplitPane();
		this.splitPane = split;
		split.setOrientation(JSplitPane.VERTICAL_SPLIT);
		split.setDividerSize(5);
		split.setBackground(new Color(-2037260));
		contentPanel.add(split, new com.intellij.uiDesigner.core.GridConstraints(0, 1, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_BOTH, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
		JPanel searchPanel = new JPanel();
		this.panelSearch = searchPanel;
		searchPanel.setBackground(new Color(-2037260));
		split.setLeftComponent(searchPanel);
		JPanel resultsPanel = new JPanel();
		this.pnlSub1 = resultsPanel;
		resultsPanel.setLayout(new com.intellij.uiDesigner.core.GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
		resultsPanel.setBackground(new Color(-2037260));
		split.setRightComponent(resultsPanel);
		JScrollPane scrollPane = new JScrollPane();
		this.panelResults = scrollPane;
		resultsPanel.add(scrollPane, new com.intellij.uiDesigner.core.GridConstraints(1, 0, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_BOTH, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_WANT_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
		JLabel statusLabel = new JLabel();
		this.lblStatus = statusLabel;
		statusLabel.setText("");
		resultsPanel.add(statusLabel, new com.intellij.uiDesigner.core.GridConstraints(0, 0, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_WEST, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(200, -1), null));
		contentPanel.add(new com.intellij.uiDesigner.core.Spacer(), new com.intellij.uiDesigner.core.GridConstraints(0, 0, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_VERTICAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
		contentPanel.add(new com.intellij.uiDesigner.core.Spacer(), new com.intellij.uiDesigner.core.GridConstraints(1, 2, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_HORIZONTAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(15, -1), null));
		JPanel bottomPanel2Local = new JPanel();
		this.bottomPanel2 = bottomPanel2Local;
		bottomPanel2Local.setLayout(new com.intellij.uiDesigner.core.GridLayoutManager(1, 4, new Insets(0, 0, 0, 0), -1, -1, false, false));
		bottomPanel2Local.setBackground(new Color(-2037260));
		contentPanel.add(bottomPanel2Local, new com.intellij.uiDesigner.core.GridConstraints(3, 1, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_BOTH, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
		JButton newFood2Button = new JButton();
		this.btnNewFood2 = newFood2Button;
		newFood2Button.setMargin(new Insets(2, 2, 2, 2));
		newFood2Button.setText("New Food");
		newFood2Button.setEnabled(true);
		Font newFood2Font = newFood2Button.getFont();
		newFood2Button.setFont(new Font(newFood2Font.getName(), Font.BOLD, newFood2Font.getSize()));
		bottomPanel2Local.add(newFood2Button, new com.intellij.uiDesigner.core.GridConstraints(0, 2, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(100, -1), null));
		JButton newRecipe2Button = new JButton();
		this.btnNewRecipe2 = newRecipe2Button;
		newRecipe2Button.setMargin(new Insets(2, 2, 2, 2));
		newRecipe2Button.setText("New Recipe");
		Font newRecipe2Font = newRecipe2Button.getFont();
		newRecipe2Button.setFont(new Font(newRecipe2Font.getName(), Font.BOLD, newRecipe2Font.getSize()));
		bottomPanel2Local.add(newRecipe2Button, new com.intellij.uiDesigner.core.GridConstraints(0, 3, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(100, -1), null));
		bottomPanel2Local.add(new com.intellij.uiDesigner.core.Spacer(), new com.intellij.uiDesigner.core.GridConstraints(0, 1, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_HORIZONTAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_WANT_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
		JButton back2Button = new JButton();
		this.btnBack2 = back2Button;
		back2Button.setMargin(new Insets(2, 2, 2, 2));
		back2Button.setText("Back");
		back2Button.setEnabled(true);
		Font back2Font = back2Button.getFont();
		back2Button.setFont(new Font(back2Font.getName(), Font.BOLD, back2Font.getSize()));
		bottomPanel2Local.add(back2Button, new com.intellij.uiDesigner.core.GridConstraints(0, 0, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		JPanel bottomPanelLocal = new JPanel();
		this.bottomPanel = bottomPanelLocal;
		bottomPanelLocal.setLayout(new com.intellij.uiDesigner.core.GridLayoutManager(2, 7, new Insets(0, 0, 0, 0), -1, -1, false, false));
		bottomPanelLocal.setBackground(new Color(-2037260));
		contentPanel.add(bottomPanelLocal, new com.intellij.uiDesigner.core.GridConstraints(2, 1, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_WEST, com.intellij.uiDesigner.core.GridConstraints.FILL_HORIZONTAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		JPanel sub2Panel = new JPanel();
		this.pnlSub2 = sub2Panel;
		sub2Panel.setLayout(new com.intellij.uiDesigner.core.GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
		sub2Panel.setBackground(new Color(-2037260));
		bottomPanelLocal.add(sub2Panel, new com.intellij.uiDesigner.core.GridConstraints(0, 4, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_SOUTHWEST, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_WANT_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(-1, 93), null));
		JTextArea nameArea = new JTextArea();
		this.lblFoodName = nameArea;
		nameArea.setWrapStyleWord(true);
		nameArea.setRows(3);
		nameArea.setEnabled(true);
		nameArea.setLineWrap(true);
		nameArea.setText("Food Name");
		nameArea.setEditable(false);
		sub2Panel.add(nameArea, new com.intellij.uiDesigner.core.GridConstraints(0, 0, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_NORTHWEST, com.intellij.uiDesigner.core.GridConstraints.FILL_HORIZONTAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_WANT_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(385, -1), null));
		JPanel sub4Panel = new JPanel();
		this.pnlSub4 = sub4Panel;
		sub4Panel.setLayout(new com.intellij.uiDesigner.core.GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
		sub4Panel.setBackground(new Color(-2037260));
		sub2Panel.add(sub4Panel, new com.intellij.uiDesigner.core.GridConstraints(1, 0, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_WEST, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
		JComboBox servingTypeBox = new JComboBox();
		this.cmbServingType = servingTypeBox;
		servingTypeBox.setEnabled(true);
		servingTypeBox.setEditable(false);
		servingTypeBox.setAutoscrolls(true);
		servingTypeBox.setRequestFocusEnabled(true);
		servingTypeBox.setName("");
		sub4Panel.add(servingTypeBox, new com.intellij.uiDesigner.core.GridConstraints(0, 1, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_WEST, com.intellij.uiDesigner.core.GridConstraints.FILL_HORIZONTAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, new Dimension(50, -1), null, null));
		JTextField amountField = new JTextField();
		this.txtServingAmount = amountField;
		amountField.setText("100");
		amountField.setHorizontalAlignment(SwingConstants.TRAILING);
		sub4Panel.add(amountField, new com.intellij.uiDesigner.core.GridConstraints(0, 0, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_WEST, com.intellij.uiDesigner.core.GridConstraints.FILL_HORIZONTAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_WANT_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(50, -1), null));
		JPanel sub3Panel = new JPanel();
		this.pnlSub3 = sub3Panel;
		sub3Panel.setLayout(new com.intellij.uiDesigner.core.GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
		sub3Panel.setBackground(new Color(-2037260));
		bottomPanelLocal.add(sub3Panel, new com.intellij.uiDesigner.core.GridConstraints(1, 4, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_NORTHWEST, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
		JButton favouritesButton = new JButton();
		this.btnAddToFavourites = favouritesButton;
		favouritesButton.setMargin(new Insets(2, 2, 2, 2));
		favouritesButton.setText("Add to Favorites");
		favouritesButton.setEnabled(true);
		Font favouritesFont = favouritesButton.getFont();
		favouritesButton.setFont(new Font(favouritesFont.getName(), Font.BOLD, favouritesFont.getSize()));
		sub3Panel.add(favouritesButton, new com.intellij.uiDesigner.core.GridConstraints(0, 1, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_WEST, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		JButton addToMealButton = new JButton();
		this.btnAddToMeal = addToMealButton;
		addToMealButton.setMargin(new Insets(2, 14, 2, 14));
		addToMealButton.setText("Add to Meal");
		addToMealButton.setEnabled(true);
		Font addToMealFont = addToMealButton.getFont();
		addToMealButton.setFont(new Font(addToMealFont.getName(), Font.BOLD, addToMealFont.getSize()));
		sub3Panel.add(addToMealButton, new com.intellij.uiDesigner.core.GridConstraints(0, 0, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_WEST, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		JButton cancelButton = new JButton();
		this.btnBack = cancelButton;
		cancelButton.setMargin(new Insets(2, 2, 2, 2));
		cancelButton.setText("Cancel");
		Font cancelFont = cancelButton.getFont();
		cancelButton.setFont(new Font(cancelFont.getName(), Font.BOLD, cancelFont.getSize()));
		bottomPanelLocal.add(cancelButton, new com.intellij.uiDesigner.core.GridConstraints(1, 1, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_NORTHWEST, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		JPanel sub5Panel = new JPanel();
		this.pnlSub5 = sub5Panel;
		sub5Panel.setLayout(new com.intellij.uiDesigner.core.GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
		sub5Panel.setBackground(new Color(-2037260));
		bottomPanelLocal.add(sub5Panel, new com.intellij.uiDesigner.core.GridConstraints(1, 2, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_NORTHEAST, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		JButton fullViewButton = new JButton();
		this.btnFullView = fullViewButton;
		fullViewButton.setMargin(new Insets(2, 2, 2, 2));
		fullViewButton.setText("Full view");
		fullViewButton.setEnabled(true);
		Font fullViewFont = fullViewButton.getFont();
		fullViewButton.setFont(new Font(fullViewFont.getName(), Font.BOLD, fullViewFont.getSize()));
		sub5Panel.add(fullViewButton, new com.intellij.uiDesigner.core.GridConstraints(0, 0, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_EAST, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		JButton modifyButton = new JButton();
		this.btnModify = modifyButton;
		modifyButton.setMargin(new Insets(2, 2, 2, 2));
		modifyButton.setText("Modify Food");
		Font modifyFont = modifyButton.getFont();
		modifyButton.setFont(new Font(modifyFont.getName(), Font.BOLD, modifyFont.getSize()));
		sub5Panel.add(modifyButton, new com.intellij.uiDesigner.core.GridConstraints(0, 1, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_EAST, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK | com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_GROW, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		bottomPanelLocal.add(new com.intellij.uiDesigner.core.Spacer(), new com.intellij.uiDesigner.core.GridConstraints(0, 0, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_HORIZONTAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(5, -1), null));
		JPanel separator2Panel = new JPanel();
		this.panelSeparator2 = separator2Panel;
		separator2Panel.setBackground(new Color(-2037260));
		bottomPanelLocal.add(separator2Panel, new com.intellij.uiDesigner.core.GridConstraints(0, 5, 2, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_VERTICAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(-1, 140), null));
		JPanel separatorPanel = new JPanel();
		this.panelSeparator = separatorPanel;
		separatorPanel.setBackground(new Color(-2037260));
		bottomPanelLocal.add(separatorPanel, new com.intellij.uiDesigner.core.GridConstraints(0, 3, 2, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_VERTICAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(-1, 140), null));
		JPanel sub6Panel = new JPanel();
		this.pnlSub6 = sub6Panel;
		sub6Panel.setLayout(new com.intellij.uiDesigner.core.GridLayoutManager(3, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
		sub6Panel.setBackground(new Color(-2037260));
		bottomPanelLocal.add(sub6Panel, new com.intellij.uiDesigner.core.GridConstraints(0, 6, 2, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, new Dimension(140, -1), new Dimension(140, -1), new Dimension(140, -1)));
		JButton newFoodButton = new JButton();
		this.btnNewFood = newFoodButton;
		newFoodButton.setMargin(new Insets(2, 2, 2, 2));
		newFoodButton.setText("New Food");
		newFoodButton.setEnabled(true);
		Font newFoodFont = newFoodButton.getFont();
		newFoodButton.setFont(new Font(newFoodFont.getName(), Font.BOLD, newFoodFont.getSize()));
		sub6Panel.add(newFoodButton, new com.intellij.uiDesigner.core.GridConstraints(0, 0, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(120, -1), null));
		JButton newRecipeButton = new JButton();
		this.btnNewRecipe = newRecipeButton;
		newRecipeButton.setMargin(new Insets(2, 2, 2, 2));
		newRecipeButton.setText("New Recipe");
		Font newRecipeFont = newRecipeButton.getFont();
		newRecipeButton.setFont(new Font(newRecipeFont.getName(), Font.BOLD, newRecipeFont.getSize()));
		sub6Panel.add(newRecipeButton, new com.intellij.uiDesigner.core.GridConstraints(2, 0, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(120, -1), null));
		sub6Panel.add(new com.intellij.uiDesigner.core.Spacer(), new com.intellij.uiDesigner.core.GridConstraints(1, 0, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_VERTICAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 3), null));
		JPanel sub7Panel = new JPanel();
		this.pnlSub7 = sub7Panel;
		sub7Panel.setLayout(new com.intellij.uiDesigner.core.GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
		sub7Panel.setBackground(new Color(-2037260));
		bottomPanelLocal.add(sub7Panel, new com.intellij.uiDesigner.core.GridConstraints(0, 1, 1, 2, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_SOUTH, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		JPanel legendPanel = new JPanel();
		this.panelLegend = legendPanel;
		legendPanel.setBackground(new Color(-2037260));
		sub7Panel.add(legendPanel, new com.intellij.uiDesigner.core.GridConstraints(0, 1, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_NORTHWEST, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		JPanel chartPanel = new JPanel();
		this.panelChart = chartPanel;
		chartPanel.setBackground(new Color(-2037260));
		chartPanel.setEnabled(true);
		sub7Panel.add(chartPanel, new com.intellij.uiDesigner.core.GridConstraints(0, 0, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_NORTHWEST, com.intellij.uiDesigner.core.GridConstraints.FILL_NONE, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(98, 65), new Dimension(98, 65)));
		contentPanel.add(new com.intellij.uiDesigner.core.Spacer(), new com.intellij.uiDesigner.core.GridConstraints(2, 0, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_HORIZONTAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(15, -1), null));
		contentPanel.add(new com.intellij.uiDesigner.core.Spacer(), new com.intellij.uiDesigner.core.GridConstraints(1, 1, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_VERTICAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 5), null));
		contentPanel.add(new com.intellij.uiDesigner.core.Spacer(), new com.intellij.uiDesigner.core.GridConstraints(4, 1, 1, 1, com.intellij.uiDesigner.core.GridConstraints.ANCHOR_CENTER, com.intellij.uiDesigner.core.GridConstraints.FILL_VERTICAL, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_CAN_SHRINK, com.intellij.uiDesigner.core.GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 5), null));
	}

	/**
	 * @noinspection ALL
	 */
	public JComponent $$$getRootComponent$$$() {
		return content;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
