package com.pelnotec.healthengage.aids.food.settings.form;

import com.pelnotec.healthengage.aids.SessionStore;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.beans.NamedList;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.NutrientData;
import com.pelnotec.healthengage.depression.food.beans.NutrientGroupManager;
import com.pelnotec.healthengage.depression.food.collect.chart.NutrientChart;
import com.pelnotec.healthengage.depression.food.collect.forms.ActionEventForm;
import com.pelnotec.healthengage.depression.food.collect.forms.Constants;
import com.pelnotec.healthengage.depression.food.collect.model.DoubleCellEditor;
import com.pelnotec.healthengage.depression.food.collect.model.NutrientTreeCellRenderer;
import com.pelnotec.healthengage.depression.food.collect.model.NutrientTreeItem;
import com.pelnotec.healthengage.depression.food.collect.model.OtherNutrientsTreeTableModel;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomDiets;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomNutrients;
import com.pelnotec.healthengage.depression.food.data.tables.TableDiets;
import com.pelnotec.healthengage.depression.food.settings.form.model.DefaultDietsModel;
import com.pelnotec.healthengage.depression.food.settings.form.model.DietTypeModel;
import com.pelnotec.healthengage.depression.food.settings.form.model.DisabledMouseListener;
import com.pelnotec.healthengage.depression.food.settings.form.model.DisabledMouseMotionListener;
import com.pelnotec.healthengage.depression.food.settings.form.model.UserDietsModel;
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
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicSliderUI;
import javax.swing.table.DefaultTableCellRenderer;

public class FoodSettingsForm1 extends ActionEventForm implements ActionListener {
    private static final int NEW = 0;
    private static final int PRESET = 1;
    private static final int SAVED = 2;

    private JPanel content;
    private JTextField txtTotalCal;
    private DefaultDietsModel defaultDietsModel;
    private JTextField txtName;
    private JButton btnDeleteSaved;
    private JButton btnModifySaved;
    private JButton btnModifyPreset;
    private JComboBox cmbSaved;
    private JButton btnNew;
    private JComboBox cmbPreset;
    private JLabel lblSelectPresetDiet;
    private JLabel lblSelectSavedDiet;
    private JLabel lblCreateDiet;
    private JLabel lblType;
    private JLabel lblDesc;
    private JLabel lblTitle;
    public static final int ACTION_BACK = 1;
    public static final int ACTION_NEXT = 2;
    private Diet diet;
    private Diet target;
    private Set invalidFields;
    private UserDietsModel userDietsModel;
    private JPanel p2;
    private OtherNutrientsTreeTableModel otherModel;
    private boolean modify;
    private JPanel panelLegend;
    private JPanel panelChart;
    private NutrientChart nutrientChart;
    private JScrollPane scrollNutrients;
    private JComboBox cmbType;
    private JLabel lblBreakfast;
    private JLabel lblLunch;
    private JLabel lblDinner;
    private JLabel lblAllSnacks;
    private JLabel lblDayTotals;
    private JLabel lblDailyGoalForOtherNutr;
    private JLabel lblSummary;
    private JLabel lblCarbs;
    private JLabel lblFat;
    private JLabel lblProtein;
    private JLabel lblDayTotals2;
    private JLabel lblMealKcal0;
    private JLabel k10;
    private JLabel lblMealProc0;
    private JPanel separatorPanel;

    private JPanel separatorPanel2;
    private JPanel separatorPanel3;
    private JPanel vSepP1;
    private JPanel vSepP2;
    private JPanel vSepP3;
    private JPanel vSepP4;
    private JLabel lblKcal13;
    private JLabel lblKcal12;
    private JLabel lblKcal11;
    private JLabel lblG11;
    private JLabel lblG12;
    private JLabel lblG13;
    private JLabel lblKcal21;
    private JLabel lblKcal22;
    private JLabel lblKcal23;
    private JLabel lblG21;
    private JLabel lblG22;
    private JLabel lblG23;
    private JLabel lblProc11;
    private JLabel lblProc12;
    private JLabel lblProc13;
    private JLabel lblProc21;
    private JLabel lblProc22;
    private JLabel lblProc23;
    private JPanel separatorPanel4;
    private JLabel lblKcal31;
    private JLabel lblKcal33;
    private JLabel lblKcal32;
    private JLabel lblG32;
    private JLabel lblG31;
    private JLabel lblG33;
    private JLabel lblProc31;
    private JLabel lblProc32;
    private JLabel lblProc33;
    private JLabel lblKcal41;
    private JLabel lblKcal42;
    private JLabel lblKcal43;
    private JLabel lblG41;
    private JLabel lblG42;
    private JLabel lblG43;
    private JLabel lblProc41;
    private JLabel lblProc42;
    private JLabel lblProc43;
    private JLabel lblKcal51;
    private JLabel lblKcal52;
    private JLabel lblKcal53;
    private JLabel lblG53;
    private JLabel lblG52;
    private JLabel lblG51;
    private JLabel lblProc51;
    private JLabel lblProc52;
    private JLabel lblProc53;
    private JSlider slider44;
    private JSlider slider43;
    private JSlider slider42;
    private JSlider slider41;
    private JSlider slider53;
    private JSlider slider52;
    private JSlider slider51;
    private JSlider slider34;
    private JSlider slider33;
    private JSlider slider32;
    private JSlider slider31;
    private JSlider slider24;
    private JSlider slider23;
    private JSlider slider22;
    private JSlider slider21;
    private JSlider slider14;
    private JSlider slider13;
    private JSlider slider12;
    private JSlider slider11;
    JTreeTable otherNutrientTable;
    private JLabel lblMealProc1;
    private JLabel lblMealKcal1;
    private JLabel lblMealProc2;
    private JLabel lblMealKcal2;
    private JLabel lblMealProc3;
    private JLabel lblMealKcal3;
    private JLabel lblTotalCalories;
    private JButton btnSave;
    ChangeListener changeListener;
    boolean isListenerLocked;
    private boolean saveRejected;
    int currentType;
    public boolean isAllAdjusted;

    private JButton buttonBack;
    private JButton buttonNext;
    private JButton button1;
    private JPanel Panel_1;
    private JPanel Panel_2;
    private JPanel Panel_3;
    private JPanel Panel_4;
    private JPanel Panel_5;
    private JPanel Panel_6;
    private JPanel Panel_7;
    private JPanel Panel_8;
    private JPanel Panel_9;


    public FoodSettingsForm1() {
        $$$setupUI$$$();
        modify = true;
        isListenerLocked = false;
        currentType = Diet.TYPE_AMOUNT;


        content.setBackground(Constants.BACKGROUND_COLOR);
        Panel_1.setBackground(Constants.BACKGROUND_COLOR);
        Panel_2.setBackground(Constants.BACKGROUND_COLOR);
        Panel_3.setBackground(Constants.BACKGROUND_COLOR);
        Panel_4.setBackground(Constants.BACKGROUND_COLOR);
        Panel_5.setBackground(Constants.BACKGROUND_COLOR);
        Panel_6.setBackground(Constants.BACKGROUND_COLOR);
        Panel_7.setBackground(Constants.BACKGROUND_COLOR);
        Panel_8.setBackground(Constants.BACKGROUND_COLOR);
        Panel_9.setBackground(Constants.BACKGROUND_COLOR);

        slider11.setBackground(Constants.BACKGROUND_COLOR);
        slider12.setBackground(Constants.BACKGROUND_COLOR);
        slider13.setBackground(Constants.BACKGROUND_COLOR);
        slider14.setBackground(Constants.BACKGROUND_COLOR);
        slider21.setBackground(Constants.BACKGROUND_COLOR);
        slider22.setBackground(Constants.BACKGROUND_COLOR);
        slider23.setBackground(Constants.BACKGROUND_COLOR);
        slider24.setBackground(Constants.BACKGROUND_COLOR);
        slider31.setBackground(Constants.BACKGROUND_COLOR);
        slider32.setBackground(Constants.BACKGROUND_COLOR);
        slider33.setBackground(Constants.BACKGROUND_COLOR);
        slider34.setBackground(Constants.BACKGROUND_COLOR);
        slider41.setBackground(Constants.BACKGROUND_COLOR);
        slider42.setBackground(Constants.BACKGROUND_COLOR);
        slider43.setBackground(Constants.BACKGROUND_COLOR);
        slider44.setBackground(Constants.BACKGROUND_COLOR);
        slider51.setBackground(Constants.BACKGROUND_COLOR);
        slider52.setBackground(Constants.BACKGROUND_COLOR);
        slider53.setBackground(Constants.BACKGROUND_COLOR);

        btnDeleteSaved.setBackground(Constants.BACKGROUND_COLOR);
        btnModifyPreset.setBackground(Constants.BACKGROUND_COLOR);
        btnModifySaved.setBackground(Constants.BACKGROUND_COLOR);
        btnNew.setBackground(Constants.BACKGROUND_COLOR);
        btnSave.setBackground(Constants.BACKGROUND_COLOR);
        buttonBack.setBackground(Constants.BACKGROUND_COLOR);
        buttonNext.setBackground(Constants.BACKGROUND_COLOR);

        cmbPreset.setBackground(Constants.BACKGROUND_COLOR);
        cmbSaved.setBackground(Constants.BACKGROUND_COLOR);
        cmbType.setBackground(Constants.BACKGROUND_COLOR);

        invalidFields = new HashSet();

        setToolTipsForSliders("To set a precise number, use \"up\" and \"down\" arrow keys on your keyboard.");

        userDietsModel = new UserDietsModel();
        defaultDietsModel = new DefaultDietsModel();

        cmbPreset.setModel(defaultDietsModel);
        cmbSaved.setModel(userDietsModel);

        txtTotalCal.addActionListener(new EditTotalAdapter());

        txtName.setDocument(new TextDocument(new ITextModel() {
            String text = "";

            public void setText(String text) throws Exception {
                this.text = text;
                modifyDiet(false);
            }

            public String getText() {
                return text;
            }

        }));

        //Actions

        ButtonsAdapter buttonsAdapter = new ButtonsAdapter();
        btnDeleteSaved.addActionListener(buttonsAdapter);
        btnModifyPreset.addActionListener(buttonsAdapter);
        btnModifySaved.addActionListener(buttonsAdapter);
        btnNew.addActionListener(buttonsAdapter);
        btnSave.addActionListener(buttonsAdapter);        

        buttonBack.addActionListener(buttonsAdapter);
        buttonNext.addActionListener(buttonsAdapter);

        //fonts
        txtName.setFont(txtName.getFont().deriveFont(Font.BOLD, 11.0F));


        nutrientChart = new NutrientChart(true,false);

        panelChart.setLayout(new BorderLayout());
        panelChart.add(nutrientChart.getContent());

        panelLegend.setLayout(new BorderLayout());

        nutrientChart.getLegend().setPreferredSize(new Dimension(200, -1));
        nutrientChart.formatLegendForNutritionalGoalsScreen();        
        panelLegend.add(nutrientChart.getLegend());

        cmbType.setModel(new DietTypeModel());
        cmbType.setSelectedIndex(0);

        cmbType.addActionListener(this);



        lblSummary.setText("CALORIC BREAKDOWN SUMMARY (% daily kcal)");
        lblSummary.setFont(lblSummary.getFont().deriveFont(Font.BOLD));

        lblSelectPresetDiet.setText("Select Preset Diet:");
        lblSelectSavedDiet.setText("Select Saved Diet:");
        lblCreateDiet.setText("Create New Diet:");
        lblType.setText("Type:");

        lblBreakfast.setText("BREAKFAST");
        lblLunch.setText("LUNCH");
        lblAllSnacks.setText("ALL SNACKS");
        lblDayTotals.setText("DAY TOTALS");
        lblDayTotals2.setText("DAY TOTALS");
        lblDinner.setText("DINNER");
        lblDailyGoalForOtherNutr.setText("Daily Goals for Other Nutrients:");

        lblCarbs.setText("Carbs");
        lblFat.setText("Fat");
        lblProtein.setText("Protein");

        lblTitle.setText("Select Your Daily Nutritional Goals");
            lblDesc.setText("<HTML>For the amount based diet, you can define the precise amounts - in calories or grams - of carbs, fat and protein for every meal of the day. <BR>Your daily and meal calorie totals will be automatically calculated.</HTML>");

        lblTitle.setFont(lblTitle.getFont().deriveFont(Font.BOLD, 13.0F));

        lblSelectPresetDiet.setFont(lblSelectPresetDiet.getFont().deriveFont(Font.BOLD));
        lblSelectSavedDiet.setFont(lblSelectSavedDiet.getFont().deriveFont(Font.BOLD));
        lblCreateDiet.setFont(lblCreateDiet.getFont().deriveFont(Font.BOLD));

        lblType.setFont(lblType.getFont().deriveFont(Font.BOLD));

        lblBreakfast.setFont(lblBreakfast.getFont().deriveFont(Font.BOLD));
        lblDayTotals.setFont(lblBreakfast.getFont().deriveFont(Font.BOLD));
        lblDayTotals2.setFont(lblBreakfast.getFont().deriveFont(Font.BOLD));

        lblLunch.setFont(lblLunch.getFont().deriveFont(Font.BOLD));
        lblAllSnacks.setFont(lblAllSnacks.getFont().deriveFont(Font.BOLD));
        lblDinner.setFont(lblDinner.getFont().deriveFont(Font.BOLD));
        lblDailyGoalForOtherNutr.setFont(lblDailyGoalForOtherNutr.getFont().deriveFont(Font.BOLD));

        lblCarbs.setFont(lblCarbs.getFont().deriveFont(Font.BOLD));
        lblFat.setFont(lblFat.getFont().deriveFont(Font.BOLD));
        lblProtein.setFont(lblProtein.getFont().deriveFont(Font.BOLD));

        lblTotalCalories.setFont(lblTotalCalories.getFont().deriveFont(Font.BOLD));

        btnModifyPreset.setText("View and Modify");
        btnModifySaved.setText("View and Modify");
        btnDeleteSaved.setText("Delete");
        btnNew.setText("New");

        separatorPanel.setLayout(new BorderLayout());
        separatorPanel.add(new JSeparator(SwingConstants.HORIZONTAL), BorderLayout.CENTER);
        separatorPanel2.setLayout(new BorderLayout());
        separatorPanel2.add(new JSeparator(SwingConstants.HORIZONTAL), BorderLayout.CENTER);
        separatorPanel3.setLayout(new BorderLayout());
        separatorPanel3.add(new JSeparator(SwingConstants.HORIZONTAL), BorderLayout.CENTER);
        Color gray = new Color(123, 123, 123);
	    JSeparator sep5 = new JSeparator(SwingConstants.HORIZONTAL);
        sep5.setForeground(gray);
	    separatorPanel4.setLayout(new BorderLayout());
        separatorPanel4.add(sep5, BorderLayout.CENTER);        

        JSeparator sep1 = new JSeparator(SwingConstants.VERTICAL);
        sep1.setForeground(gray);
        vSepP1.setLayout(new BorderLayout());
        vSepP1.add(sep1, BorderLayout.CENTER);
        vSepP2.setLayout(new BorderLayout());
        JSeparator sep2 = new JSeparator(SwingConstants.VERTICAL);
        sep2.setForeground(gray);
        vSepP2.add(sep2, BorderLayout.CENTER);
        vSepP3.setLayout(new BorderLayout());
        JSeparator sep3 = new JSeparator(SwingConstants.VERTICAL);
        sep3.setForeground(gray);
        vSepP3.add(sep3, BorderLayout.CENTER);
        vSepP4.setLayout(new BorderLayout());
        JSeparator sep4 = new JSeparator(SwingConstants.VERTICAL);
        sep4.setForeground(gray);

        vSepP4.add(sep4, BorderLayout.CENTER);

        lblG11.setFont(lblG11.getFont().deriveFont(10.0F));
        lblG12.setFont(lblG12.getFont().deriveFont(10.0F));
        lblG13.setFont(lblG13.getFont().deriveFont(10.0F));
        lblG21.setFont(lblG21.getFont().deriveFont(10.0F));
        lblG22.setFont(lblG22.getFont().deriveFont(10.0F));
        lblG23.setFont(lblG23.getFont().deriveFont(10.0F));

        lblProc11.setFont(lblProc11.getFont().deriveFont(10.0F));
        lblProc12.setFont(lblProc12.getFont().deriveFont(10.0F));
        lblProc13.setFont(lblProc13.getFont().deriveFont(10.0F));
        lblProc21.setFont(lblProc21.getFont().deriveFont(10.0F));
        lblProc22.setFont(lblProc22.getFont().deriveFont(10.0F));
        lblProc23.setFont(lblProc23.getFont().deriveFont(10.0F));

        lblKcal11.setFont(lblKcal11.getFont().deriveFont(10.0F));
        lblKcal12.setFont(lblKcal12.getFont().deriveFont(10.0F));
        lblKcal13.setFont(lblKcal13.getFont().deriveFont(10.0F));
        lblKcal21.setFont(lblKcal21.getFont().deriveFont(10.0F));
        lblKcal22.setFont(lblKcal22.getFont().deriveFont(10.0F));
        lblKcal23.setFont(lblKcal23.getFont().deriveFont(10.0F));


        lblG31.setFont(lblG31.getFont().deriveFont(10.0F));
        lblG32.setFont(lblG32.getFont().deriveFont(10.0F));
        lblG33.setFont(lblG33.getFont().deriveFont(10.0F));
        lblG41.setFont(lblG41.getFont().deriveFont(10.0F));
        lblG42.setFont(lblG42.getFont().deriveFont(10.0F));
        lblG43.setFont(lblG43.getFont().deriveFont(10.0F));

        lblProc31.setFont(lblProc31.getFont().deriveFont(10.0F));
        lblProc32.setFont(lblProc32.getFont().deriveFont(10.0F));
        lblProc33.setFont(lblProc33.getFont().deriveFont(10.0F));
        lblProc41.setFont(lblProc41.getFont().deriveFont(10.0F));
        lblProc42.setFont(lblProc42.getFont().deriveFont(10.0F));
        lblProc43.setFont(lblProc43.getFont().deriveFont(10.0F));

        lblKcal31.setFont(lblKcal31.getFont().deriveFont(10.0F));
        lblKcal32.setFont(lblKcal32.getFont().deriveFont(10.0F));
        lblKcal33.setFont(lblKcal33.getFont().deriveFont(10.0F));
        lblKcal41.setFont(lblKcal41.getFont().deriveFont(10.0F));
        lblKcal42.setFont(lblKcal42.getFont().deriveFont(10.0F));
        lblKcal43.setFont(lblKcal43.getFont().deriveFont(10.0F));


        lblG51.setFont(lblG51.getFont().deriveFont(10.0F));
        lblG52.setFont(lblG52.getFont().deriveFont(10.0F));
        lblG53.setFont(lblG53.getFont().deriveFont(10.0F));

        lblKcal51.setFont(lblKcal51.getFont().deriveFont(10.0F));
        lblKcal52.setFont(lblKcal52.getFont().deriveFont(10.0F));
        lblKcal53.setFont(lblKcal53.getFont().deriveFont(10.0F));

        lblProc51.setFont(lblProc51.getFont().deriveFont(10.0F));
        lblProc52.setFont(lblProc52.getFont().deriveFont(10.0F));
        lblProc53.setFont(lblProc53.getFont().deriveFont(10.0F));

        lblMealKcal0.setFont(lblMealKcal0.getFont().deriveFont(10.0F));
        lblMealKcal1.setFont(lblMealKcal1.getFont().deriveFont(10.0F));
        lblMealKcal2.setFont(lblMealKcal2.getFont().deriveFont(10.0F));
        lblMealKcal3.setFont(lblMealKcal3.getFont().deriveFont(10.0F));

        lblMealProc0.setFont(lblMealProc0.getFont().deriveFont(10.0F));
        lblMealProc1.setFont(lblMealProc1.getFont().deriveFont(10.0F));
        lblMealProc2.setFont(lblMealProc2.getFont().deriveFont(10.0F));
        lblMealProc3.setFont(lblMealProc3.getFont().deriveFont(10.0F));


        changeListener = new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (isListenerLocked) return;
                if(currentType == Diet.TYPE_AMOUNT) {
                    if (e.getSource() == slider11) diet.setCarbsKCal(Diet.MEAL_BREAKFAST, slider11.getValue());
                    else if (e.getSource() == slider12) diet.setFatKCal(Diet.MEAL_BREAKFAST, slider12.getValue());
                    else if (e.getSource() == slider13) diet.setProteinKCal(Diet.MEAL_BREAKFAST, slider13.getValue());
                    else if (e.getSource() == slider14) {
                        // breakfast total is not set directly in amount mode
                    } else if (e.getSource() == slider21) diet.setCarbsKCal(Diet.MEAL_LUNCH, slider21.getValue());
                    else if (e.getSource() == slider22) diet.setFatKCal(Diet.MEAL_LUNCH, slider22.getValue());
                    else if (e.getSource() == slider23) diet.setProteinKCal(Diet.MEAL_LUNCH, slider23.getValue());
                    else if (e.getSource() == slider24) diet.setMealKCal(Diet.MEAL_LUNCH, slider24.getValue());
                    else if (e.getSource() == slider31) diet.setCarbsKCal(Diet.MEAL_DINNER, slider31.getValue());
                    else if (e.getSource() == slider32) diet.setFatKCal(Diet.MEAL_DINNER, slider32.getValue());
                    else if (e.getSource() == slider33) diet.setProteinKCal(Diet.MEAL_DINNER, slider33.getValue());
                    else if (e.getSource() == slider34) diet.setMealKCal(Diet.MEAL_DINNER, slider34.getValue());
                    else if (e.getSource() == slider41) diet.setCarbsKCal(Diet.MEAL_SNACKS, slider41.getValue());
                    else if (e.getSource() == slider42) diet.setFatKCal(Diet.MEAL_SNACKS, slider42.getValue());
                    else if (e.getSource() == slider43) diet.setProteinKCal(Diet.MEAL_SNACKS, slider43.getValue());
                    else if (e.getSource() == slider44) diet.setMealKCal(Diet.MEAL_SNACKS, slider44.getValue());
                    else if (e.getSource() == slider51) diet.setCarbsKCal(slider51.getValue());
                    else if (e.getSource() == slider52) diet.setFatKCal(slider52.getValue());
                    else if (e.getSource() == slider53) diet.setProteinKCal(slider53.getValue());
                }
                else {
                    if (e.getSource() == slider11) {
                        diet.setCarbsPercents(Diet.MEAL_BREAKFAST, slider11.getValue());
                        recalculateTotalValues();
                    }
                    else if (e.getSource() == slider12) {
                        diet.setFatPercents(Diet.MEAL_BREAKFAST, slider12.getValue());
                        recalculateTotalValues();
                    }
                    else if (e.getSource() == slider13) {
                        diet.setProteinPercents(Diet.MEAL_BREAKFAST, slider13.getValue());
                        recalculateTotalValues();
                    }
                    else if (e.getSource() == slider14) {
                        if(currentType == Diet.TYPE_PERCENTAGE) {
                            diet.setMealKCal(Diet.MEAL_BREAKFAST, slider14.getValue());
                            recalculateTotalValues();
                        }
                        else {
                            diet.setMealPercents(Diet.MEAL_BREAKFAST, slider14.getValue());
                            diet.setMealKCal(Diet.MEAL_BREAKFAST,diet.getTotalCalories()/100. * diet.getMealPercents(Diet.MEAL_BREAKFAST));
                            recalculateTotalValues();
                        }
                    }
                    else if (e.getSource() == slider21) {
                        diet.setCarbsPercents(Diet.MEAL_LUNCH, slider21.getValue());
                        recalculateTotalValues();
                    }
                    else if (e.getSource() == slider22) {
                        diet.setFatPercents(Diet.MEAL_LUNCH, slider22.getValue());
                        recalculateTotalValues();
                    }
                    else if (e.getSource() == slider23) {
                        diet.setProteinPercents(Diet.MEAL_LUNCH, slider23.getValue());
                        recalculateTotalValues();
                    }
                    else if (e.getSource() == slider24) {
                        if(currentType == Diet.TYPE_PERCENTAGE) {
                            diet.setMealKCal(Diet.MEAL_LUNCH, slider24.getValue());
                            recalculateTotalValues();
                        }
                        else {
                            diet.setMealPercents(Diet.MEAL_LUNCH, slider24.getValue());
                            diet.setMealKCal(Diet.MEAL_LUNCH,diet.getTotalCalories()/100. * diet.getMealPercents(Diet.MEAL_LUNCH));
                            recalculateTotalValues();
                        }
                    }
                    else if (e.getSource() == slider31) {
                        diet.setCarbsPercents(Diet.MEAL_DINNER, slider31.getValue());
                        recalculateTotalValues();
                    }
                    else if (e.getSource() == slider32) {
                        diet.setFatPercents(Diet.MEAL_DINNER, slider32.getValue());
                        recalculateTotalValues();
                    }
                    else if (e.getSource() == slider33) {
                        diet.setProteinPercents(Diet.MEAL_DINNER, slider33.getValue());
                        recalculateTotalValues();
                    }
                    else if (e.getSource() == slider34) {
                        if(currentType == Diet.TYPE_PERCENTAGE) {
                            diet.setMealKCal(Diet.MEAL_DINNER, slider34.getValue());
                            recalculateTotalValues();
                        }
                        else {
                            diet.setMealPercents(Diet.MEAL_DINNER, slider34.getValue());
                            diet.setMealKCal(Diet.MEAL_DINNER,diet.getTotalCalories()/100. * diet.getMealPercents(Diet.MEAL_DINNER));
                            recalculateTotalValues();
                        }
                    }
                    else if (e.getSource() == slider41) {
                        diet.setCarbsPercents(Diet.MEAL_SNACKS, slider41.getValue());
                        recalculateTotalValues();
                    }
                    else if (e.getSource() == slider42) {
                        diet.setFatPercents(Diet.MEAL_SNACKS, slider42.getValue());
                        recalculateTotalValues();
                    }
                    else if (e.getSource() == slider43) {
                        diet.setProteinPercents(Diet.MEAL_SNACKS, slider43.getValue());
                        recalculateTotalValues();
                    }
                    else if (e.getSource() == slider44) {
                        if(currentType == Diet.TYPE_PERCENTAGE) {
                            diet.setMealKCal(Diet.MEAL_SNACKS, slider44.getValue());
                            recalculateTotalValues();
                        }
                        else {
                            diet.setMealPercents(Diet.MEAL_SNACKS, slider44.getValue());
                            diet.setMealKCal(Diet.MEAL_SNACKS,diet.getTotalCalories()/100. * diet.getMealPercents(Diet.MEAL_SNACKS));
                            recalculateTotalValues();
                        }
                    }
                    else if (e.getSource() == slider51) {
                        int sliderVal = slider51.getValue();
                        diet.setDayTotalCarbsPercents(sliderVal);
                        if(currentType == Diet.TYPE_DAY_PERCENTAGE) {
                            diet.setCarbsPercents(Diet.MEAL_BREAKFAST, sliderVal);
                            diet.setCarbsPercents(Diet.MEAL_LUNCH, sliderVal);
                            diet.setCarbsPercents(Diet.MEAL_DINNER, sliderVal);
                            diet.setCarbsPercents(Diet.MEAL_SNACKS, sliderVal);
                        }

                    }
                    else if (e.getSource() == slider52) {
                        int sliderVal = slider52.getValue();
                        diet.setDayTotalFatPercents(sliderVal);
                        if(currentType == Diet.TYPE_DAY_PERCENTAGE) {
                            diet.setFatPercents(Diet.MEAL_BREAKFAST, sliderVal);
                            diet.setFatPercents(Diet.MEAL_LUNCH, sliderVal);
                            diet.setFatPercents(Diet.MEAL_DINNER, sliderVal);
                            diet.setFatPercents(Diet.MEAL_SNACKS, sliderVal);
                        }
                    }
                    else if (e.getSource() == slider53) {
                        int sliderVal = slider53.getValue();
                        diet.setDayTotalProteinPercents(sliderVal);
                        if(currentType == Diet.TYPE_DAY_PERCENTAGE) {
                            diet.setProteinPercents(Diet.MEAL_BREAKFAST, sliderVal);
                            diet.setProteinPercents(Diet.MEAL_LUNCH, sliderVal);
                            diet.setProteinPercents(Diet.MEAL_DINNER, sliderVal);
                            diet.setProteinPercents(Diet.MEAL_SNACKS, sliderVal);
                        }
                    }
                }
                isListenerLocked = true;
                refreshFormElements();
                updateSliderValues();

                isListenerLocked = false;

            }
        };

        slider11.setMinimum(0);slider11.setMaximum(2000);
        slider12.setMinimum(0);slider12.setMaximum(2000);
        slider13.setMinimum(0);slider13.setMaximum(2000);
        slider14.setMinimum(0);slider14.setMaximum(3000);
        slider21.setMinimum(0);slider21.setMaximum(2000);
        slider22.setMinimum(0);slider22.setMaximum(2000);
        slider23.setMinimum(0);slider23.setMaximum(2000);
        slider24.setMinimum(0);slider24.setMaximum(3000);
        slider31.setMinimum(0);slider31.setMaximum(2000);
        slider32.setMinimum(0);slider32.setMaximum(2000);
        slider33.setMinimum(0);slider33.setMaximum(2000);
        slider34.setMinimum(0);slider34.setMaximum(3000);
        slider41.setMinimum(0);slider41.setMaximum(2000);
        slider42.setMinimum(0);slider42.setMaximum(2000);
        slider43.setMinimum(0);slider43.setMaximum(2000);
        slider44.setMinimum(0);slider44.setMaximum(3000);
        slider51.setMinimum(0);slider51.setMaximum(5000);
        slider52.setMinimum(0);slider52.setMaximum(5000);
        slider53.setMinimum(0);slider53.setMaximum(5000);

        slider11.addChangeListener(changeListener);
        slider12.addChangeListener(changeListener);
        slider13.addChangeListener(changeListener);
        slider14.addChangeListener(changeListener);
        slider21.addChangeListener(changeListener);
        slider22.addChangeListener(changeListener);
        slider23.addChangeListener(changeListener);
        slider24.addChangeListener(changeListener);
        slider31.addChangeListener(changeListener);
        slider32.addChangeListener(changeListener);
        slider33.addChangeListener(changeListener);
        slider34.addChangeListener(changeListener);
        slider41.addChangeListener(changeListener);
        slider42.addChangeListener(changeListener);
        slider43.addChangeListener(changeListener);
        slider44.addChangeListener(changeListener);
        slider51.addChangeListener(changeListener);
        slider52.addChangeListener(changeListener);
        slider53.addChangeListener(changeListener);



    }

    private void setToolTipsForSliders(String text) {
        slider11.setToolTipText(text);
        slider12.setToolTipText(text);
        slider13.setToolTipText(text);
        slider14.setToolTipText(text);
        slider21.setToolTipText(text);
        slider22.setToolTipText(text);
        slider23.setToolTipText(text);
        slider24.setToolTipText(text);
        slider31.setToolTipText(text);
        slider32.setToolTipText(text);
        slider33.setToolTipText(text);
        slider34.setToolTipText(text);
        slider41.setToolTipText(text);
        slider42.setToolTipText(text);
        slider43.setToolTipText(text);
        slider44.setToolTipText(text);
        slider51.setToolTipText(text);
        slider52.setToolTipText(text);
        slider53.setToolTipText(text);
    }


    public void recalculateTotalValues() {
        if (currentType == Diet.TYPE_PERCENTAGE)
        diet.setTotalCalories(diet.getMealKCal(Diet.MEAL_BREAKFAST) +
                diet.getMealKCal(Diet.MEAL_LUNCH) +
                diet.getMealKCal(Diet.MEAL_DINNER) +
                diet.getMealKCal(Diet.MEAL_SNACKS));

        diet.setDayTotalCarbsPercents(
                (diet.getMealKCal(Diet.MEAL_BREAKFAST)/100.*diet.getCarbsPercents(Diet.MEAL_BREAKFAST)+
                diet.getMealKCal(Diet.MEAL_LUNCH)/100.*diet.getCarbsPercents(Diet.MEAL_LUNCH)+
                diet.getMealKCal(Diet.MEAL_DINNER)/100.*diet.getCarbsPercents(Diet.MEAL_DINNER)+
                diet.getMealKCal(Diet.MEAL_SNACKS)/100.*diet.getCarbsPercents(Diet.MEAL_SNACKS))/
                diet.getTotalCalories()*100.);
        diet.setDayTotalFatPercents(
                (diet.getMealKCal(Diet.MEAL_BREAKFAST)/100.*diet.getFatPercents(Diet.MEAL_BREAKFAST)+
                diet.getMealKCal(Diet.MEAL_LUNCH)/100.*diet.getFatPercents(Diet.MEAL_LUNCH)+
                diet.getMealKCal(Diet.MEAL_DINNER)/100.*diet.getFatPercents(Diet.MEAL_DINNER)+
                diet.getMealKCal(Diet.MEAL_SNACKS)/100.*diet.getFatPercents(Diet.MEAL_SNACKS))/
                diet.getTotalCalories()*100.);
        diet.setDayTotalProteinPercents(
                (diet.getMealKCal(Diet.MEAL_BREAKFAST)/100.*diet.getProteinPercents(Diet.MEAL_BREAKFAST)+
                diet.getMealKCal(Diet.MEAL_LUNCH)/100.*diet.getProteinPercents(Diet.MEAL_LUNCH)+
                diet.getMealKCal(Diet.MEAL_DINNER)/100.*diet.getProteinPercents(Diet.MEAL_DINNER)+
                diet.getMealKCal(Diet.MEAL_SNACKS)/100.*diet.getProteinPercents(Diet.MEAL_SNACKS))/
                diet.getTotalCalories()*100.);
    }

    public void populateTable(Diet diet) {
        NutrientGroupManager ngm = NutrientGroupManager.getInstance();
        ArrayList tdm = new ArrayList();
        XMLDB db = XMLDB.getInstance();
        NutrientData nutr;
        Nutrient n;
        Iterator i;
        NutrientTreeItem nti;
        ArrayList nt;

        List allNutrients = db.getTable(TableCustomNutrients.NAME).find(null);

        nti = new NutrientTreeItem();
        nti.setGroup("Custom Nutrients");
        nt = new ArrayList();

        i = allNutrients.iterator();
        while (i.hasNext()) {
            nutr = new NutrientData();
            n = (Nutrient) i.next();
            nutr.setNutrient(n);
            nutr.setValue(diet.getNutrientAmount(n));
            nt.add(nutr);
        }
        nti.setNutrientData(nt);
        tdm.add(nti);

        nti = new NutrientTreeItem();
        nti.setGroup("Main Nutrients");
        nt = new ArrayList();

        i = ngm.getCuttedMainNutrients().iterator();
        while (i.hasNext()) {
            nutr = new NutrientData();
            n = (Nutrient) i.next();
            nutr.setNutrient(n);
            nutr.setValue(diet.getNutrientAmount(n));
            nt.add(nutr);
        }
        nti.setNutrientData(nt);
        tdm.add(nti);

        i = ngm.getOptionalNutrients().iterator();
        while (i.hasNext()) {
            NamedList namedList = (NamedList) i.next();
            String groupStr = namedList.toString();
            nti = new NutrientTreeItem();

            nti.setGroup(groupStr);
            nt = new ArrayList();

            Iterator j = namedList.iterator();
            while (j.hasNext()) {
                nutr = new NutrientData();
                n = (Nutrient) j.next();
                nutr.setNutrient(n);
                nutr.setValue(diet.getNutrientAmount(n));
                nt.add(nutr);
            }
            nti.setNutrientData(nt);
            tdm.add(nti);
        }

        otherModel = new OtherNutrientsTreeTableModel(tdm, new ArrayList(), true);
        otherNutrientTable = new JTreeTable(otherModel);

        otherNutrientTable.getTableHeader().setFont(new Font(otherNutrientTable.getFont().getName(), Font.BOLD, 10));


        DefaultTableCellRenderer tableCellRenderer = new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                if (column == 1) this.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
                else this.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);

                if (isSelected) {
                    setBackground(table.getSelectionBackground());
                    setForeground(table.getSelectionForeground());
                } else {
                    setForeground(table.getForeground());
                    if (row % 2 == 0)
                        setBackground(new Color(237, 243, 254));
                    else
                        setBackground(table.getBackground());
                }
                return this;
            }
        };

        otherNutrientTable.getTree().setCellRenderer(new NutrientTreeCellRenderer(otherNutrientTable));
        otherNutrientTable.getTree().setRootVisible(false);
        otherNutrientTable.getTree().setShowsRootHandles(true);
        otherNutrientTable.setRowHeight(15);
        otherNutrientTable.getColumnModel().getColumn(0).setMinWidth(110);
        otherNutrientTable.getColumnModel().getColumn(1).setMaxWidth(65);
        otherNutrientTable.getColumnModel().getColumn(2).setMaxWidth(75);

        otherNutrientTable.getTree().putClientProperty("JTree.lineStyle", "None");

        otherNutrientTable.getTree().setToggleClickCount(2);


        otherNutrientTable.setDefaultRenderer(Object.class, tableCellRenderer);
        for (int j = otherNutrientTable.getTree().getRowCount(); j >= 0; j--) {
            otherNutrientTable.getTree().expandRow(j);
        }

        otherNutrientTable.setDefaultEditor(Double.class, new DoubleCellEditor());

        scrollNutrients.setViewportView(otherNutrientTable);

    }

    private int typePreset() {
        TableDiets defTableDiets = (TableDiets) XMLDB.getInstance().getTable(TableDiets.NAME);

        if (defTableDiets.get(diet.getId()) != null) {
            return PRESET;
        } else {
            TableCustomDiets tableCustomDiets = (TableCustomDiets) XMLDB.getInstance().getTable(TableCustomDiets.NAME);
            if (tableCustomDiets.get(diet.getId()) != null) return SAVED;
        }
        return NEW;
    }

    public void setDiet(Diet diet) {
        this.diet = diet;
        this.currentType = diet.getType();
        isListenerLocked = true;
        setDietTypeMode(diet.getType());
        updateSliderValues();
        isListenerLocked = false;
        cmbSaved.setSelectedIndex(0);
        cmbPreset.setSelectedIndex(0);
        int type = typePreset();
        if (type == PRESET) cmbPreset.setSelectedItem(diet);
        else if (type == SAVED) cmbSaved.setSelectedItem(diet);
        cmbSaved.repaint();
        cmbPreset.repaint();

        modify = true;
        refreshFormElements();
        txtName.setText(diet.getName());
        cmbType.setSelectedIndex(diet.getType());
        cmbType.repaint();
        modify = false;
        populateTable(diet);
    }
    public void fillDietWithPercentageValues() {
        diet.setTotalCalories(diet.getMealKCal(Diet.MEAL_BREAKFAST) +
                diet.getMealKCal(Diet.MEAL_LUNCH) +
                diet.getMealKCal(Diet.MEAL_DINNER) +
                diet.getMealKCal(Diet.MEAL_SNACKS));
        diet.setCarbsPercents(Diet.MEAL_BREAKFAST, diet.getCarbsPercent(Diet.MEAL_BREAKFAST));
        diet.setCarbsPercents(Diet.MEAL_LUNCH, diet.getCarbsPercent(Diet.MEAL_LUNCH));
        diet.setCarbsPercents(Diet.MEAL_DINNER, diet.getCarbsPercent(Diet.MEAL_DINNER));
        diet.setCarbsPercents(Diet.MEAL_SNACKS, diet.getCarbsPercent(Diet.MEAL_SNACKS));
        diet.setFatPercents(Diet.MEAL_BREAKFAST, diet.getFatPercent(Diet.MEAL_BREAKFAST));
        diet.setFatPercents(Diet.MEAL_LUNCH, diet.getFatPercent(Diet.MEAL_LUNCH));
        diet.setFatPercents(Diet.MEAL_DINNER, diet.getFatPercent(Diet.MEAL_DINNER));
        diet.setFatPercents(Diet.MEAL_SNACKS, diet.getFatPercent(Diet.MEAL_SNACKS));
        diet.setProteinPercents(Diet.MEAL_BREAKFAST, diet.getProteinPercent(Diet.MEAL_BREAKFAST));
        diet.setProteinPercents(Diet.MEAL_LUNCH, diet.getProteinPercent(Diet.MEAL_LUNCH));
        diet.setProteinPercents(Diet.MEAL_DINNER, diet.getProteinPercent(Diet.MEAL_DINNER));
        diet.setProteinPercents(Diet.MEAL_SNACKS, diet.getProteinPercent(Diet.MEAL_SNACKS));
        diet.setMealPercents(Diet.MEAL_BREAKFAST, diet.getMealPercent(Diet.MEAL_BREAKFAST));
        diet.setMealPercents(Diet.MEAL_LUNCH, diet.getMealPercent(Diet.MEAL_LUNCH));
        diet.setMealPercents(Diet.MEAL_DINNER, diet.getMealPercent(Diet.MEAL_DINNER));
        diet.setMealPercents(Diet.MEAL_SNACKS, diet.getMealPercent(Diet.MEAL_SNACKS));

        diet.setMealCalories(Diet.MEAL_BREAKFAST, diet.getCarbsKCal(Diet.MEAL_BREAKFAST) + diet.getFatKCal(Diet.MEAL_BREAKFAST) + diet.getProteinKCal(Diet.MEAL_BREAKFAST));
        diet.setMealCalories(Diet.MEAL_LUNCH, diet.getCarbsKCal(Diet.MEAL_LUNCH) + diet.getFatKCal(Diet.MEAL_LUNCH) + diet.getProteinKCal(Diet.MEAL_LUNCH));
        diet.setMealCalories(Diet.MEAL_DINNER, diet.getCarbsKCal(Diet.MEAL_DINNER) + diet.getFatKCal(Diet.MEAL_DINNER) + diet.getProteinKCal(Diet.MEAL_DINNER));
        diet.setMealCalories(Diet.MEAL_SNACKS, diet.getCarbsKCal(Diet.MEAL_SNACKS) + diet.getFatKCal(Diet.MEAL_SNACKS) + diet.getProteinKCal(Diet.MEAL_SNACKS));
        recalculateTotalValues();
    }

    public void fillDietWithAmountValues() {
            diet.setCarbsKCal(Diet.MEAL_BREAKFAST,
                    diet.getMealCalories(Diet.MEAL_BREAKFAST)/100. * diet.getCarbsPercents(Diet.MEAL_BREAKFAST));
            diet.setCarbsKCal(Diet.MEAL_LUNCH,
                    diet.getMealCalories(Diet.MEAL_LUNCH)/100. * diet.getCarbsPercents(Diet.MEAL_LUNCH));
            diet.setCarbsKCal(Diet.MEAL_DINNER,
                    diet.getMealCalories(Diet.MEAL_DINNER)/100. * diet.getCarbsPercents(Diet.MEAL_DINNER));
            diet.setCarbsKCal(Diet.MEAL_SNACKS,
                    diet.getMealCalories(Diet.MEAL_SNACKS)/100. * diet.getCarbsPercents(Diet.MEAL_SNACKS));

            diet.setFatKCal(Diet.MEAL_BREAKFAST,
                    diet.getMealCalories(Diet.MEAL_BREAKFAST)/100. * diet.getFatPercents(Diet.MEAL_BREAKFAST));
            diet.setFatKCal(Diet.MEAL_LUNCH,
                    diet.getMealCalories(Diet.MEAL_LUNCH)/100. * diet.getFatPercents(Diet.MEAL_LUNCH));
            diet.setFatKCal(Diet.MEAL_DINNER,
                    diet.getMealCalories(Diet.MEAL_DINNER)/100. * diet.getFatPercents(Diet.MEAL_DINNER));
            diet.setFatKCal(Diet.MEAL_SNACKS,
                    diet.getMealCalories(Diet.MEAL_SNACKS)/100. * diet.getFatPercents(Diet.MEAL_SNACKS));

            diet.setProteinKCal(Diet.MEAL_BREAKFAST,
                    diet.getMealCalories(Diet.MEAL_BREAKFAST)/100. * diet.getProteinPercents(Diet.MEAL_BREAKFAST));
            diet.setProteinKCal(Diet.MEAL_LUNCH,
                    diet.getMealCalories(Diet.MEAL_LUNCH)/100. * diet.getProteinPercents(Diet.MEAL_LUNCH));
            diet.setProteinKCal(Diet.MEAL_DINNER,
                    diet.getMealCalories(Diet.MEAL_DINNER)/100. * diet.getProteinPercents(Diet.MEAL_DINNER));
            diet.setProteinKCal(Diet.MEAL_SNACKS,
                    diet.getMealCalories(Diet.MEAL_SNACKS)/100. * diet.getProteinPercents(Diet.MEAL_SNACKS));

    }

    public void disableSlider(JSlider slider) {
        int j;

        j = slider.getMouseListeners().length;        	
        for (int i=0;i<j;i++) slider.removeMouseListener(slider.getMouseListeners()[0]);
        j = slider.getMouseMotionListeners().length;
        for (int i=0;i<j;i++) slider.removeMouseMotionListener(slider.getMouseMotionListeners()[0]);

        slider.addMouseListener(new DisabledMouseListener());
        slider.addMouseMotionListener(new DisabledMouseMotionListener());
        
    }

    public void enableSlider(JSlider slider) {
        new BasicSliderUI(slider).installUI(slider);
    }

   

    public void setDietTypeMode(int type) {
               // Amount
               Color gray = new Color(123,123,123);
               recalculateTotalValues();
        if (type == Diet.TYPE_AMOUNT) {
            if(currentType > Diet.TYPE_AMOUNT) fillDietWithAmountValues();
            enableSlider(slider11);enableSlider(slider12);enableSlider(slider13);
            enableSlider(slider21);enableSlider(slider22);enableSlider(slider23);
            enableSlider(slider31);enableSlider(slider32);enableSlider(slider33);
            enableSlider(slider41);enableSlider(slider42);enableSlider(slider43);
            disableSlider(slider14);
            disableSlider(slider24);
            disableSlider(slider34);
            disableSlider(slider44);
            disableSlider(slider51);
            disableSlider(slider52);
            disableSlider(slider53);
            currentType = type;
            slider11.setMinimum(0);slider11.setMaximum(2000);
            slider12.setMinimum(0);slider12.setMaximum(2000);
            slider13.setMinimum(0);slider13.setMaximum(2000);
            slider14.setMinimum(0);slider14.setMaximum(3000);
            slider21.setMinimum(0);slider21.setMaximum(2000);
            slider22.setMinimum(0);slider22.setMaximum(2000);
            slider23.setMinimum(0);slider23.setMaximum(2000);
            slider24.setMinimum(0);slider24.setMaximum(3000);
            slider31.setMinimum(0);slider31.setMaximum(2000);
            slider32.setMinimum(0);slider32.setMaximum(2000);
            slider33.setMinimum(0);slider33.setMaximum(2000);
            slider34.setMinimum(0);slider34.setMaximum(3000);
            slider41.setMinimum(0);slider41.setMaximum(2000);
            slider42.setMinimum(0);slider42.setMaximum(2000);
            slider43.setMinimum(0);slider43.setMaximum(2000);
            slider44.setMinimum(0);slider44.setMaximum(3000);
            slider51.setMinimum(0);slider51.setMaximum(5000);
            slider52.setMinimum(0);slider52.setMaximum(5000);
            slider53.setMinimum(0);slider53.setMaximum(5000);

            lblKcal11.setFont(lblKcal11.getFont().deriveFont(Font.BOLD));
            lblKcal12.setFont(lblKcal12.getFont().deriveFont(Font.BOLD));
            lblKcal13.setFont(lblKcal13.getFont().deriveFont(Font.BOLD));

            lblG11.setFont(lblG11.getFont().deriveFont(Font.BOLD));
            lblG12.setFont(lblG12.getFont().deriveFont(Font.BOLD));
            lblG13.setFont(lblG13.getFont().deriveFont(Font.BOLD));

            lblProc11.setFont(lblProc11.getFont().deriveFont(Font.PLAIN));
            lblProc12.setFont(lblProc12.getFont().deriveFont(Font.PLAIN));
            lblProc13.setFont(lblProc13.getFont().deriveFont(Font.PLAIN));
            lblMealProc0.setFont(lblMealProc0.getFont().deriveFont(Font.PLAIN));
            lblMealKcal0.setFont(lblMealKcal0.getFont().deriveFont(Font.PLAIN));

            lblKcal21.setFont(lblKcal21.getFont().deriveFont(Font.BOLD));
            lblKcal22.setFont(lblKcal22.getFont().deriveFont(Font.BOLD));
            lblKcal23.setFont(lblKcal23.getFont().deriveFont(Font.BOLD));

            lblG21.setFont(lblG21.getFont().deriveFont(Font.BOLD));
            lblG22.setFont(lblG22.getFont().deriveFont(Font.BOLD));
            lblG23.setFont(lblG23.getFont().deriveFont(Font.BOLD));

            lblProc21.setFont(lblProc21.getFont().deriveFont(Font.PLAIN));
            lblProc22.setFont(lblProc22.getFont().deriveFont(Font.PLAIN));
            lblProc23.setFont(lblProc23.getFont().deriveFont(Font.PLAIN));
            lblMealProc1.setFont(lblMealProc1.getFont().deriveFont(Font.PLAIN));
            lblMealKcal1.setFont(lblMealKcal1.getFont().deriveFont(Font.PLAIN));

            lblKcal31.setFont(lblKcal31.getFont().deriveFont(Font.BOLD));
            lblKcal32.setFont(lblKcal32.getFont().deriveFont(Font.BOLD));
            lblKcal33.setFont(lblKcal33.getFont().deriveFont(Font.BOLD));

            lblG31.setFont(lblG31.getFont().deriveFont(Font.BOLD));
            lblG32.setFont(lblG32.getFont().deriveFont(Font.BOLD));
            lblG33.setFont(lblG33.getFont().deriveFont(Font.BOLD));

            lblProc31.setFont(lblProc31.getFont().deriveFont(Font.PLAIN));
            lblProc32.setFont(lblProc32.getFont().deriveFont(Font.PLAIN));
            lblProc33.setFont(lblProc33.getFont().deriveFont(Font.PLAIN));
            lblMealProc2.setFont(lblMealProc2.getFont().deriveFont(Font.PLAIN));
            lblMealKcal2.setFont(lblMealKcal2.getFont().deriveFont(Font.PLAIN));

            lblKcal41.setFont(lblKcal41.getFont().deriveFont(Font.BOLD));
            lblKcal42.setFont(lblKcal42.getFont().deriveFont(Font.BOLD));
            lblKcal43.setFont(lblKcal43.getFont().deriveFont(Font.BOLD));

            lblG41.setFont(lblG41.getFont().deriveFont(Font.BOLD));
            lblG42.setFont(lblG42.getFont().deriveFont(Font.BOLD));
            lblG43.setFont(lblG43.getFont().deriveFont(Font.BOLD));

            lblProc41.setFont(lblProc41.getFont().deriveFont(Font.PLAIN));
            lblProc42.setFont(lblProc42.getFont().deriveFont(Font.PLAIN));
            lblProc43.setFont(lblProc43.getFont().deriveFont(Font.PLAIN));
            lblMealProc3.setFont(lblMealProc3.getFont().deriveFont(Font.PLAIN));
            lblMealKcal3.setFont(lblMealKcal3.getFont().deriveFont(Font.PLAIN));


            lblKcal51.setFont(lblKcal51.getFont().deriveFont(Font.PLAIN));
            lblKcal52.setFont(lblKcal52.getFont().deriveFont(Font.PLAIN));
            lblKcal53.setFont(lblKcal53.getFont().deriveFont(Font.PLAIN));

            lblG51.setFont(lblG51.getFont().deriveFont(Font.PLAIN));
            lblG52.setFont(lblG52.getFont().deriveFont(Font.PLAIN));
            lblG53.setFont(lblG53.getFont().deriveFont(Font.PLAIN));

            lblProc51.setFont(lblProc51.getFont().deriveFont(Font.PLAIN));
            lblProc52.setFont(lblProc52.getFont().deriveFont(Font.PLAIN));
            lblProc53.setFont(lblProc53.getFont().deriveFont(Font.PLAIN));

            txtTotalCal.setEnabled(false);




	       lblProc11.setForeground(gray);
	       lblProc12.setForeground(gray);
	       lblProc13.setForeground(gray);
	       
	       lblProc21.setForeground(gray);
	       lblProc22.setForeground(gray);
	       lblProc23.setForeground(gray);
	       
	       lblProc31.setForeground(gray);
	       lblProc32.setForeground(gray);
	       lblProc33.setForeground(gray);
	       
	       lblProc41.setForeground(gray);
	       lblProc42.setForeground(gray);
	       lblProc43.setForeground(gray);
	       
	       lblProc51.setForeground(gray);
	       lblProc52.setForeground(gray);
	       lblProc53.setForeground(gray);

            lblG51.setForeground(gray);
            lblG52.setForeground(gray);
            lblG53.setForeground(gray);

            lblKcal51.setForeground(gray);
            lblKcal52.setForeground(gray);
            lblKcal53.setForeground(gray);


        lblG11.setForeground(Color.BLACK);
        lblG12.setForeground(Color.BLACK);
        lblG13.setForeground(Color.BLACK);

        lblKcal11.setForeground(Color.BLACK);
        lblKcal12.setForeground(Color.BLACK);
        lblKcal13.setForeground(Color.BLACK);

        lblG21.setForeground(Color.BLACK);
        lblG22.setForeground(Color.BLACK);
        lblG23.setForeground(Color.BLACK);

        lblKcal21.setForeground(Color.BLACK);
        lblKcal22.setForeground(Color.BLACK);
        lblKcal23.setForeground(Color.BLACK);

	       lblG31.setForeground(Color.BLACK);
	       lblG32.setForeground(Color.BLACK);
	       lblG33.setForeground(Color.BLACK);

	       lblKcal31.setForeground(Color.BLACK);
	       lblKcal32.setForeground(Color.BLACK);
	       lblKcal33.setForeground(Color.BLACK);

	       lblG41.setForeground(Color.BLACK);
	       lblG42.setForeground(Color.BLACK);
	       lblG43.setForeground(Color.BLACK);

	       lblKcal41.setForeground(Color.BLACK);
	       lblKcal42.setForeground(Color.BLACK);
	       lblKcal43.setForeground(Color.BLACK);

            lblG51.setForeground(gray);
            lblG52.setForeground(gray);
            lblG53.setForeground(gray);

            lblKcal51.setForeground(gray);
            lblKcal52.setForeground(gray);
            lblKcal53.setForeground(gray);

            lblProc51.setForeground(gray);
            lblProc52.setForeground(gray);
            lblProc53.setForeground(gray);

            lblMealProc0.setForeground(gray);
            lblMealProc1.setForeground(gray);
            lblMealProc2.setForeground(gray);
            lblMealProc3.setForeground(gray);

            lblMealKcal0.setForeground(gray);
            lblMealKcal1.setForeground(gray);
            lblMealKcal2.setForeground(gray);
            lblMealKcal3.setForeground(gray);
            k10.setForeground(gray);
        }
        else if (type == Diet.TYPE_PERCENTAGE) {
            // kcals
            if( currentType == Diet.TYPE_AMOUNT)fillDietWithPercentageValues();
            enableSlider(slider11);enableSlider(slider12);enableSlider(slider13);
            enableSlider(slider21);enableSlider(slider22);enableSlider(slider23);
            enableSlider(slider31);enableSlider(slider32);enableSlider(slider33);
            enableSlider(slider41);enableSlider(slider42);enableSlider(slider43);
            enableSlider(slider14);
            enableSlider(slider24);
            enableSlider(slider34);
            enableSlider(slider44);
            disableSlider(slider51);
            disableSlider(slider52);
            disableSlider(slider53);
            currentType = type;
            slider11.setMinimum(0);slider11.setMaximum(100);
            slider12.setMinimum(0);slider12.setMaximum(100);
            slider13.setMinimum(0);slider13.setMaximum(100);
            slider14.setMinimum(0);slider14.setMaximum(3000);
            slider21.setMinimum(0);slider21.setMaximum(100);
            slider22.setMinimum(0);slider22.setMaximum(100);
            slider23.setMinimum(0);slider23.setMaximum(100);
            slider24.setMinimum(0);slider24.setMaximum(3000);
            slider31.setMinimum(0);slider31.setMaximum(100);
            slider32.setMinimum(0);slider32.setMaximum(100);
            slider33.setMinimum(0);slider33.setMaximum(100);
            slider34.setMinimum(0);slider34.setMaximum(3000);
            slider41.setMinimum(0);slider41.setMaximum(100);
            slider42.setMinimum(0);slider42.setMaximum(100);
            slider43.setMinimum(0);slider43.setMaximum(100);
            slider44.setMinimum(0);slider44.setMaximum(3000);
            slider51.setMinimum(0);slider51.setMaximum(100);
            slider52.setMinimum(0);slider52.setMaximum(100);
            slider53.setMinimum(0);slider53.setMaximum(100);
            lblKcal11.setFont(lblKcal11.getFont().deriveFont(Font.PLAIN));
            lblKcal12.setFont(lblKcal12.getFont().deriveFont(Font.PLAIN));
            lblKcal13.setFont(lblKcal13.getFont().deriveFont(Font.PLAIN));

            lblG11.setFont(lblG11.getFont().deriveFont(Font.PLAIN));
            lblG12.setFont(lblG12.getFont().deriveFont(Font.PLAIN));
            lblG13.setFont(lblG13.getFont().deriveFont(Font.PLAIN));

            lblProc11.setFont(lblProc11.getFont().deriveFont(Font.BOLD));
            lblProc12.setFont(lblProc12.getFont().deriveFont(Font.BOLD));
            lblProc13.setFont(lblProc13.getFont().deriveFont(Font.BOLD));
            lblMealProc0.setFont(lblMealProc0.getFont().deriveFont(Font.PLAIN));
            lblMealKcal0.setFont(lblMealKcal0.getFont().deriveFont(Font.BOLD));

            lblKcal21.setFont(lblKcal21.getFont().deriveFont(Font.PLAIN));
            lblKcal22.setFont(lblKcal22.getFont().deriveFont(Font.PLAIN));
            lblKcal23.setFont(lblKcal23.getFont().deriveFont(Font.PLAIN));

            lblG21.setFont(lblG21.getFont().deriveFont(Font.PLAIN));
            lblG22.setFont(lblG22.getFont().deriveFont(Font.PLAIN));
            lblG23.setFont(lblG23.getFont().deriveFont(Font.PLAIN));

            lblProc21.setFont(lblProc21.getFont().deriveFont(Font.BOLD));
            lblProc22.setFont(lblProc22.getFont().deriveFont(Font.BOLD));
            lblProc23.setFont(lblProc23.getFont().deriveFont(Font.BOLD));
            lblMealProc1.setFont(lblMealProc1.getFont().deriveFont(Font.PLAIN));
            lblMealKcal1.setFont(lblMealKcal1.getFont().deriveFont(Font.BOLD));

            lblKcal31.setFont(lblKcal31.getFont().deriveFont(Font.PLAIN));
            lblKcal32.setFont(lblKcal32.getFont().deriveFont(Font.PLAIN));
            lblKcal33.setFont(lblKcal33.getFont().deriveFont(Font.PLAIN));

            lblG31.setFont(lblG31.getFont().deriveFont(Font.PLAIN));
            lblG32.setFont(lblG32.getFont().deriveFont(Font.PLAIN));
            lblG33.setFont(lblG33.getFont().deriveFont(Font.PLAIN));

            lblProc31.setFont(lblProc31.getFont().deriveFont(Font.BOLD));
            lblProc32.setFont(lblProc32.getFont().deriveFont(Font.BOLD));
            lblProc33.setFont(lblProc33.getFont().deriveFont(Font.BOLD));
            lblMealProc2.setFont(lblMealProc2.getFont().deriveFont(Font.PLAIN));
            lblMealKcal2.setFont(lblMealKcal2.getFont().deriveFont(Font.BOLD));

            lblKcal41.setFont(lblKcal41.getFont().deriveFont(Font.PLAIN));
            lblKcal42.setFont(lblKcal42.getFont().deriveFont(Font.PLAIN));
            lblKcal43.setFont(lblKcal43.getFont().deriveFont(Font.PLAIN));

            lblG41.setFont(lblG41.getFont().deriveFont(Font.PLAIN));
            lblG42.setFont(lblG42.getFont().deriveFont(Font.PLAIN));
            lblG43.setFont(lblG43.getFont().deriveFont(Font.PLAIN));

            lblProc41.setFont(lblProc41.getFont().deriveFont(Font.BOLD));
            lblProc42.setFont(lblProc42.getFont().deriveFont(Font.BOLD));
            lblProc43.setFont(lblProc43.getFont().deriveFont(Font.BOLD));
            lblMealProc3.setFont(lblMealProc3.getFont().deriveFont(Font.PLAIN));
            lblMealKcal3.setFont(lblMealKcal3.getFont().deriveFont(Font.BOLD));


            lblKcal51.setFont(lblKcal51.getFont().deriveFont(Font.PLAIN));
            lblKcal52.setFont(lblKcal52.getFont().deriveFont(Font.PLAIN));
            lblKcal53.setFont(lblKcal53.getFont().deriveFont(Font.PLAIN));

            lblG51.setFont(lblG51.getFont().deriveFont(Font.PLAIN));
            lblG52.setFont(lblG52.getFont().deriveFont(Font.PLAIN));
            lblG53.setFont(lblG53.getFont().deriveFont(Font.PLAIN));

            lblProc51.setFont(lblProc51.getFont().deriveFont(Font.PLAIN));
            lblProc52.setFont(lblProc52.getFont().deriveFont(Font.PLAIN));
            lblProc53.setFont(lblProc53.getFont().deriveFont(Font.PLAIN));

            txtTotalCal.setEnabled(false);
	       lblProc11.setForeground(Color.BLACK);
	       lblProc12.setForeground(Color.BLACK);
	       lblProc13.setForeground(Color.BLACK);

	       lblProc21.setForeground(Color.BLACK);
	       lblProc22.setForeground(Color.BLACK);
	       lblProc23.setForeground(Color.BLACK);

	       lblProc31.setForeground(Color.BLACK);
	       lblProc32.setForeground(Color.BLACK);
	       lblProc33.setForeground(Color.BLACK);

	       lblProc41.setForeground(Color.BLACK);
	       lblProc42.setForeground(Color.BLACK);
	       lblProc43.setForeground(Color.BLACK);

            lblProc51.setForeground(Color.BLACK);
            lblProc52.setForeground(Color.BLACK);
            lblProc53.setForeground(Color.BLACK);

           

	       lblG11.setForeground(gray);
	       lblG12.setForeground(gray);
	       lblG13.setForeground(gray);
	       
	       lblKcal11.setForeground(gray);
	       lblKcal12.setForeground(gray);
	       lblKcal13.setForeground(gray);
	       
	       lblG21.setForeground(gray);
	       lblG22.setForeground(gray);
	       lblG23.setForeground(gray);
	       
	       lblKcal21.setForeground(gray);
	       lblKcal22.setForeground(gray);
	       lblKcal23.setForeground(gray);
	       
	       lblG31.setForeground(gray);
	       lblG32.setForeground(gray);
	       lblG33.setForeground(gray);
	       
	       lblKcal31.setForeground(gray);
	       lblKcal32.setForeground(gray);
	       lblKcal33.setForeground(gray);
	       
	       lblG41.setForeground(gray);
	       lblG42.setForeground(gray);
	       lblG43.setForeground(gray);
	       
	       lblKcal41.setForeground(gray);
	       lblKcal42.setForeground(gray);
	       lblKcal43.setForeground(gray);

            lblG51.setForeground(gray);
            lblG52.setForeground(gray);
            lblG53.setForeground(gray);

            lblKcal51.setForeground(gray);
            lblKcal52.setForeground(gray);
            lblKcal53.setForeground(gray);

            lblProc51.setForeground(gray);
            lblProc52.setForeground(gray);
            lblProc53.setForeground(gray);

           

            lblMealProc0.setForeground(gray);
            lblMealProc1.setForeground(gray);
            lblMealProc2.setForeground(gray);
            lblMealProc3.setForeground(gray);

            lblMealKcal0.setForeground(Color.BLACK);
            lblMealKcal1.setForeground(Color.BLACK);
            lblMealKcal2.setForeground(Color.BLACK);
            lblMealKcal3.setForeground(Color.BLACK);
            k10.setForeground(gray);
         }
        else if (type == Diet.TYPE_NUTRIENT_PERCENTAGE) {
            // %s from meal
            if( currentType == Diet.TYPE_AMOUNT)fillDietWithPercentageValues();
            enableSlider(slider11);enableSlider(slider12);enableSlider(slider13);
            enableSlider(slider21);enableSlider(slider22);enableSlider(slider23);
            enableSlider(slider31);enableSlider(slider32);enableSlider(slider33);
            enableSlider(slider41);enableSlider(slider42);enableSlider(slider43);
            enableSlider(slider14);
            enableSlider(slider24);
            enableSlider(slider34);
            enableSlider(slider44);
            disableSlider(slider51);
            disableSlider(slider52);
            disableSlider(slider53);
            currentType = type;
            slider11.setMinimum(0);slider11.setMaximum(100);
            slider12.setMinimum(0);slider12.setMaximum(100);
            slider13.setMinimum(0);slider13.setMaximum(100);
            slider14.setMinimum(0);slider14.setMaximum(100);
            slider21.setMinimum(0);slider21.setMaximum(100);
            slider22.setMinimum(0);slider22.setMaximum(100);
            slider23.setMinimum(0);slider23.setMaximum(100);
            slider24.setMinimum(0);slider24.setMaximum(100);
            slider31.setMinimum(0);slider31.setMaximum(100);
            slider32.setMinimum(0);slider32.setMaximum(100);
            slider33.setMinimum(0);slider33.setMaximum(100);
            slider34.setMinimum(0);slider34.setMaximum(100);
            slider41.setMinimum(0);slider41.setMaximum(100);
            slider42.setMinimum(0);slider42.setMaximum(100);
            slider43.setMinimum(0);slider43.setMaximum(100);
            slider44.setMinimum(0);slider44.setMaximum(100);
            slider51.setMinimum(0);slider51.setMaximum(100);
            slider52.setMinimum(0);slider52.setMaximum(100);
            slider53.setMinimum(0);slider53.setMaximum(100);



            lblKcal11.setFont(lblKcal11.getFont().deriveFont(Font.PLAIN));
            lblKcal12.setFont(lblKcal12.getFont().deriveFont(Font.PLAIN));
            lblKcal13.setFont(lblKcal13.getFont().deriveFont(Font.PLAIN));

            lblG11.setFont(lblG11.getFont().deriveFont(Font.PLAIN));
            lblG12.setFont(lblG12.getFont().deriveFont(Font.PLAIN));
            lblG13.setFont(lblG13.getFont().deriveFont(Font.PLAIN));

            lblProc11.setFont(lblProc11.getFont().deriveFont(Font.BOLD));
            lblProc12.setFont(lblProc12.getFont().deriveFont(Font.BOLD));
            lblProc13.setFont(lblProc13.getFont().deriveFont(Font.BOLD));
            lblMealProc0.setFont(lblMealProc0.getFont().deriveFont(Font.BOLD));
            lblMealKcal0.setFont(lblMealKcal0.getFont().deriveFont(Font.PLAIN));

            lblKcal21.setFont(lblKcal21.getFont().deriveFont(Font.PLAIN));
            lblKcal22.setFont(lblKcal22.getFont().deriveFont(Font.PLAIN));
            lblKcal23.setFont(lblKcal23.getFont().deriveFont(Font.PLAIN));

            lblG21.setFont(lblG21.getFont().deriveFont(Font.PLAIN));
            lblG22.setFont(lblG22.getFont().deriveFont(Font.PLAIN));
            lblG23.setFont(lblG23.getFont().deriveFont(Font.PLAIN));

            lblProc21.setFont(lblProc21.getFont().deriveFont(Font.BOLD));
            lblProc22.setFont(lblProc22.getFont().deriveFont(Font.BOLD));
            lblProc23.setFont(lblProc23.getFont().deriveFont(Font.BOLD));
            lblMealProc1.setFont(lblMealProc1.getFont().deriveFont(Font.BOLD));
            lblMealKcal1.setFont(lblMealKcal1.getFont().deriveFont(Font.PLAIN));

            lblKcal31.setFont(lblKcal31.getFont().deriveFont(Font.PLAIN));
            lblKcal32.setFont(lblKcal32.getFont().deriveFont(Font.PLAIN));
            lblKcal33.setFont(lblKcal33.getFont().deriveFont(Font.PLAIN));

            lblG31.setFont(lblG31.getFont().deriveFont(Font.PLAIN));
            lblG32.setFont(lblG32.getFont().deriveFont(Font.PLAIN));
            lblG33.setFont(lblG33.getFont().deriveFont(Font.PLAIN));

            lblProc31.setFont(lblProc31.getFont().deriveFont(Font.BOLD));
            lblProc32.setFont(lblProc32.getFont().deriveFont(Font.BOLD));
            lblProc33.setFont(lblProc33.getFont().deriveFont(Font.BOLD));
            lblMealProc2.setFont(lblMealProc2.getFont().deriveFont(Font.BOLD));
            lblMealKcal2.setFont(lblMealKcal2.getFont().deriveFont(Font.PLAIN));

            lblKcal41.setFont(lblKcal41.getFont().deriveFont(Font.PLAIN));
            lblKcal42.setFont(lblKcal42.getFont().deriveFont(Font.PLAIN));
            lblKcal43.setFont(lblKcal43.getFont().deriveFont(Font.PLAIN));

            lblG41.setFont(lblG41.getFont().deriveFont(Font.PLAIN));
            lblG42.setFont(lblG42.getFont().deriveFont(Font.PLAIN));
            lblG43.setFont(lblG43.getFont().deriveFont(Font.PLAIN));

            lblProc41.setFont(lblProc41.getFont().deriveFont(Font.BOLD));
            lblProc42.setFont(lblProc42.getFont().deriveFont(Font.BOLD));
            lblProc43.setFont(lblProc43.getFont().deriveFont(Font.BOLD));
            lblMealProc3.setFont(lblMealProc3.getFont().deriveFont(Font.BOLD));
            lblMealKcal3.setFont(lblMealKcal3.getFont().deriveFont(Font.PLAIN));


            lblKcal51.setFont(lblKcal51.getFont().deriveFont(Font.PLAIN));
            lblKcal52.setFont(lblKcal52.getFont().deriveFont(Font.PLAIN));
            lblKcal53.setFont(lblKcal53.getFont().deriveFont(Font.PLAIN));

            lblG51.setFont(lblG51.getFont().deriveFont(Font.PLAIN));
            lblG52.setFont(lblG52.getFont().deriveFont(Font.PLAIN));
            lblG53.setFont(lblG53.getFont().deriveFont(Font.PLAIN));

            lblProc51.setFont(lblProc51.getFont().deriveFont(Font.PLAIN));
            lblProc52.setFont(lblProc52.getFont().deriveFont(Font.PLAIN));
            lblProc53.setFont(lblProc53.getFont().deriveFont(Font.PLAIN));

            txtTotalCal.setEnabled(true);
           

	       lblProc11.setForeground(Color.BLACK);
	       lblProc12.setForeground(Color.BLACK);
	       lblProc13.setForeground(Color.BLACK);

	       lblProc21.setForeground(Color.BLACK);
	       lblProc22.setForeground(Color.BLACK);
	       lblProc23.setForeground(Color.BLACK);

	       lblProc31.setForeground(Color.BLACK);
	       lblProc32.setForeground(Color.BLACK);
	       lblProc33.setForeground(Color.BLACK);

	       lblProc41.setForeground(Color.BLACK);
	       lblProc42.setForeground(Color.BLACK);
	       lblProc43.setForeground(Color.BLACK);

            lblProc51.setForeground(Color.BLACK);
            lblProc52.setForeground(Color.BLACK);
            lblProc53.setForeground(Color.BLACK);

           

	       lblG11.setForeground(gray);
	       lblG12.setForeground(gray);
	       lblG13.setForeground(gray);
	       
	       lblKcal11.setForeground(gray);
	       lblKcal12.setForeground(gray);
	       lblKcal13.setForeground(gray);
	       
	       lblG21.setForeground(gray);
	       lblG22.setForeground(gray);
	       lblG23.setForeground(gray);
	       
	       lblKcal21.setForeground(gray);
	       lblKcal22.setForeground(gray);
	       lblKcal23.setForeground(gray);
	       
	       lblG31.setForeground(gray);
	       lblG32.setForeground(gray);
	       lblG33.setForeground(gray);
	       
	       lblKcal31.setForeground(gray);
	       lblKcal32.setForeground(gray);
	       lblKcal33.setForeground(gray);
	       
	       lblG41.setForeground(gray);
	       lblG42.setForeground(gray);
	       lblG43.setForeground(gray);
	       
	       lblKcal41.setForeground(gray);
	       lblKcal42.setForeground(gray);
	       lblKcal43.setForeground(gray);

            lblG51.setForeground(gray);
            lblG52.setForeground(gray);
            lblG53.setForeground(gray);

            lblKcal51.setForeground(gray);
            lblKcal52.setForeground(gray);
            lblKcal53.setForeground(gray);

            lblProc51.setForeground(gray);
            lblProc52.setForeground(gray);
            lblProc53.setForeground(gray);

            

            lblMealProc0.setForeground(Color.BLACK);
            lblMealProc1.setForeground(Color.BLACK);
            lblMealProc2.setForeground(Color.BLACK);
            lblMealProc3.setForeground(Color.BLACK);

       lblMealKcal0.setForeground(gray);
       lblMealKcal1.setForeground(gray);
       lblMealKcal2.setForeground(gray);
       lblMealKcal3.setForeground(gray);
       k10.setForeground(Color.BLACK);
	    }
       else if (type == Diet.TYPE_DAY_PERCENTAGE) {
            // day percents
           if( currentType == Diet.TYPE_AMOUNT)fillDietWithPercentageValues();
           enableSlider(slider14);
           enableSlider(slider24);
           enableSlider(slider34);
           enableSlider(slider44);
           enableSlider(slider51);
           enableSlider(slider52);
           enableSlider(slider53);

           disableSlider(slider11);
           disableSlider(slider12);
           disableSlider(slider13);
           disableSlider(slider21);
           disableSlider(slider22);
           disableSlider(slider23);
           disableSlider(slider31);
           disableSlider(slider32);
           disableSlider(slider33);
           disableSlider(slider41);
           disableSlider(slider42);
           disableSlider(slider43);

            currentType = type;
            double val;
            val = diet.getDayTotalCarbsPercents();
            diet.setCarbsPercents(Diet.MEAL_BREAKFAST,val);
            diet.setCarbsPercents(Diet.MEAL_LUNCH,val);
            diet.setCarbsPercents(Diet.MEAL_DINNER,val);
            diet.setCarbsPercents(Diet.MEAL_SNACKS,val);

            val = diet.getDayTotalFatPercents();
            diet.setFatPercents(Diet.MEAL_BREAKFAST,val);
            diet.setFatPercents(Diet.MEAL_LUNCH,val);
            diet.setFatPercents(Diet.MEAL_DINNER,val);
            diet.setFatPercents(Diet.MEAL_SNACKS,val);

            val = diet.getDayTotalProteinPercents();
            diet.setProteinPercents(Diet.MEAL_BREAKFAST,val);
            diet.setProteinPercents(Diet.MEAL_LUNCH,val);
            diet.setProteinPercents(Diet.MEAL_DINNER,val);
            diet.setProteinPercents(Diet.MEAL_SNACKS,val);

            slider11.setMinimum(0);slider11.setMaximum(100);
            slider12.setMinimum(0);slider12.setMaximum(100);
            slider13.setMinimum(0);slider13.setMaximum(100);
            slider14.setMinimum(0);slider14.setMaximum(100);
            slider21.setMinimum(0);slider21.setMaximum(100);
            slider22.setMinimum(0);slider22.setMaximum(100);
            slider23.setMinimum(0);slider23.setMaximum(100);
            slider24.setMinimum(0);slider24.setMaximum(100);
            slider31.setMinimum(0);slider31.setMaximum(100);
            slider32.setMinimum(0);slider32.setMaximum(100);
            slider33.setMinimum(0);slider33.setMaximum(100);
            slider34.setMinimum(0);slider34.setMaximum(100);
            slider41.setMinimum(0);slider41.setMaximum(100);
            slider42.setMinimum(0);slider42.setMaximum(100);
            slider43.setMinimum(0);slider43.setMaximum(100);
            slider44.setMinimum(0);slider44.setMaximum(100);

            slider51.setMinimum(0);slider51.setMaximum(100);
            slider52.setMinimum(0);slider52.setMaximum(100);
            slider53.setMinimum(0);slider53.setMaximum(100);



            lblKcal11.setFont(lblKcal11.getFont().deriveFont(Font.PLAIN));
            lblKcal12.setFont(lblKcal12.getFont().deriveFont(Font.PLAIN));
            lblKcal13.setFont(lblKcal13.getFont().deriveFont(Font.PLAIN));

            lblG11.setFont(lblG11.getFont().deriveFont(Font.PLAIN));
            lblG12.setFont(lblG12.getFont().deriveFont(Font.PLAIN));
            lblG13.setFont(lblG13.getFont().deriveFont(Font.PLAIN));

            lblProc11.setFont(lblProc11.getFont().deriveFont(Font.PLAIN));
            lblProc12.setFont(lblProc12.getFont().deriveFont(Font.PLAIN));
            lblProc13.setFont(lblProc13.getFont().deriveFont(Font.PLAIN));
            lblMealProc0.setFont(lblMealProc0.getFont().deriveFont(Font.BOLD));
            lblMealKcal0.setFont(lblMealKcal0.getFont().deriveFont(Font.PLAIN));

            lblKcal21.setFont(lblKcal21.getFont().deriveFont(Font.PLAIN));
            lblKcal22.setFont(lblKcal22.getFont().deriveFont(Font.PLAIN));
            lblKcal23.setFont(lblKcal23.getFont().deriveFont(Font.PLAIN));

            lblG21.setFont(lblG21.getFont().deriveFont(Font.PLAIN));
            lblG22.setFont(lblG22.getFont().deriveFont(Font.PLAIN));
            lblG23.setFont(lblG23.getFont().deriveFont(Font.PLAIN));

            lblProc21.setFont(lblProc21.getFont().deriveFont(Font.PLAIN));
            lblProc22.setFont(lblProc22.getFont().deriveFont(Font.PLAIN));
            lblProc23.setFont(lblProc23.getFont().deriveFont(Font.PLAIN));
            lblMealProc1.setFont(lblMealProc1.getFont().deriveFont(Font.BOLD));
            lblMealKcal1.setFont(lblMealKcal1.getFont().deriveFont(Font.PLAIN));

            lblKcal31.setFont(lblKcal31.getFont().deriveFont(Font.PLAIN));
            lblKcal32.setFont(lblKcal32.getFont().deriveFont(Font.PLAIN));
            lblKcal33.setFont(lblKcal33.getFont().deriveFont(Font.PLAIN));

            lblG31.setFont(lblG31.getFont().deriveFont(Font.PLAIN));
            lblG32.setFont(lblG32.getFont().deriveFont(Font.PLAIN));
            lblG33.setFont(lblG33.getFont().deriveFont(Font.PLAIN));

            lblProc31.setFont(lblProc31.getFont().deriveFont(Font.PLAIN));
            lblProc32.setFont(lblProc32.getFont().deriveFont(Font.PLAIN));
            lblProc33.setFont(lblProc33.getFont().deriveFont(Font.PLAIN));
            lblMealProc2.setFont(lblMealProc2.getFont().deriveFont(Font.BOLD));
            lblMealKcal2.setFont(lblMealKcal2.getFont().deriveFont(Font.PLAIN));

            lblKcal41.setFont(lblKcal41.getFont().deriveFont(Font.PLAIN));
            lblKcal42.setFont(lblKcal42.getFont().deriveFont(Font.PLAIN));
            lblKcal43.setFont(lblKcal43.getFont().deriveFont(Font.PLAIN));

            lblG41.setFont(lblG41.getFont().deriveFont(Font.PLAIN));
            lblG42.setFont(lblG42.getFont().deriveFont(Font.PLAIN));
            lblG43.setFont(lblG43.getFont().deriveFont(Font.PLAIN));

            lblProc41.setFont(lblProc41.getFont().deriveFont(Font.PLAIN));
            lblProc42.setFont(lblProc42.getFont().deriveFont(Font.PLAIN));
            lblProc43.setFont(lblProc43.getFont().deriveFont(Font.PLAIN));
            lblMealProc3.setFont(lblMealProc3.getFont().deriveFont(Font.BOLD));
            lblMealKcal3.setFont(lblMealKcal3.getFont().deriveFont(Font.PLAIN));


            lblKcal51.setFont(lblKcal51.getFont().deriveFont(Font.PLAIN));
            lblKcal52.setFont(lblKcal52.getFont().deriveFont(Font.PLAIN));
            lblKcal53.setFont(lblKcal53.getFont().deriveFont(Font.PLAIN));

            lblG51.setFont(lblG51.getFont().deriveFont(Font.PLAIN));
            lblG52.setFont(lblG52.getFont().deriveFont(Font.PLAIN));
            lblG53.setFont(lblG53.getFont().deriveFont(Font.PLAIN));

            lblProc51.setFont(lblProc51.getFont().deriveFont(Font.BOLD));
            lblProc52.setFont(lblProc52.getFont().deriveFont(Font.BOLD));
            lblProc53.setFont(lblProc53.getFont().deriveFont(Font.BOLD));

            txtTotalCal.setEnabled(true);
            

	       lblProc11.setForeground(gray);
	       lblProc12.setForeground(gray);
	       lblProc13.setForeground(gray);
	       
	       lblProc21.setForeground(gray);
	       lblProc22.setForeground(gray);
	       lblProc23.setForeground(gray);
	       
	       lblProc31.setForeground(gray);
	       lblProc32.setForeground(gray);
	       lblProc33.setForeground(gray);
	       
	       lblProc41.setForeground(gray);
	       lblProc42.setForeground(gray);
	       lblProc43.setForeground(gray);
	       
	       lblProc51.setForeground(Color.BLACK);
	       lblProc52.setForeground(Color.BLACK);
	       lblProc53.setForeground(Color.BLACK);

           

	       lblG11.setForeground(gray);
	       lblG12.setForeground(gray);
	       lblG13.setForeground(gray);

	       lblKcal11.setForeground(gray);
	       lblKcal12.setForeground(gray);
	       lblKcal13.setForeground(gray);

	       lblG21.setForeground(gray);
	       lblG22.setForeground(gray);
	       lblG23.setForeground(gray);

	       lblKcal21.setForeground(gray);
	       lblKcal22.setForeground(gray);
	       lblKcal23.setForeground(gray);

	       lblG31.setForeground(gray);
	       lblG32.setForeground(gray);
	       lblG33.setForeground(gray);
	       
	       lblKcal31.setForeground(gray);
	       lblKcal32.setForeground(gray);
	       lblKcal33.setForeground(gray);
	       
	       lblG41.setForeground(gray);
	       lblG42.setForeground(gray);
	       lblG43.setForeground(gray);
	       
	       lblKcal41.setForeground(gray);
	       lblKcal42.setForeground(gray);
	       lblKcal43.setForeground(gray);
	       
	       lblG51.setForeground(gray);
	       lblG52.setForeground(gray);
	       lblG53.setForeground(gray);
	       
	       lblKcal51.setForeground(gray);
	       lblKcal52.setForeground(gray);
	       lblKcal53.setForeground(gray);
	       
	       lblProc51.setForeground(Color.BLACK);
	       lblProc52.setForeground(Color.BLACK);
	       lblProc53.setForeground(Color.BLACK);

           

      

            lblMealProc0.setForeground(Color.BLACK);
	       lblMealProc1.setForeground(Color.BLACK);
	       lblMealProc2.setForeground(Color.BLACK);
	       lblMealProc3.setForeground(Color.BLACK);

	       lblMealKcal0.setForeground(gray);
	       lblMealKcal1.setForeground(gray);
	       lblMealKcal2.setForeground(gray);
	       lblMealKcal3.setForeground(gray);



            k10.setForeground(Color.BLACK);

	    }
    }

    public void refreshFormElementsAmount() {

        if (currentType == Diet.TYPE_AMOUNT) {
            setValue(lblG11, (diet.getCarbs(Diet.MEAL_BREAKFAST)), " g");
            setValue(lblG21, (diet.getCarbs(Diet.MEAL_LUNCH)), " g");
            setValue(lblG31, (diet.getCarbs(Diet.MEAL_DINNER)), " g");
            setValue(lblG41, (diet.getCarbs(Diet.MEAL_SNACKS)), " g");

            setValue(lblG12, (diet.getFat(Diet.MEAL_BREAKFAST)), " g");
            setValue(lblG22, (diet.getFat(Diet.MEAL_LUNCH)), " g");
            setValue(lblG32, (diet.getFat(Diet.MEAL_DINNER)), " g");
            setValue(lblG42, (diet.getFat(Diet.MEAL_SNACKS)), " g");

            setValue(lblG13, (diet.getProtein(Diet.MEAL_BREAKFAST)), " g");
            setValue(lblG23, (diet.getProtein(Diet.MEAL_LUNCH)), " g");
            setValue(lblG33, (diet.getProtein(Diet.MEAL_DINNER)), " g");
            setValue(lblG43, (diet.getProtein(Diet.MEAL_SNACKS)), " g");

            setValue(lblKcal11, (diet.getCarbsKCal(Diet.MEAL_BREAKFAST)), " kcal");
            setValue(lblKcal21, (diet.getCarbsKCal(Diet.MEAL_LUNCH)), " kcal");
            setValue(lblKcal31, (diet.getCarbsKCal(Diet.MEAL_DINNER)), " kcal");
            setValue(lblKcal41, (diet.getCarbsKCal(Diet.MEAL_SNACKS)), " kcal");

            setValue(lblKcal12, (diet.getFatKCal(Diet.MEAL_BREAKFAST)), " kcal");
            setValue(lblKcal22, (diet.getFatKCal(Diet.MEAL_LUNCH)), " kcal");
            setValue(lblKcal32, (diet.getFatKCal(Diet.MEAL_DINNER)), " kcal");
            setValue(lblKcal42, (diet.getFatKCal(Diet.MEAL_SNACKS)), " kcal");

            setValue(lblKcal13, (diet.getProteinKCal(Diet.MEAL_BREAKFAST)), " kcal");
            setValue(lblKcal23, (diet.getProteinKCal(Diet.MEAL_LUNCH)), " kcal");
            setValue(lblKcal33, (diet.getProteinKCal(Diet.MEAL_DINNER)), " kcal");
            setValue(lblKcal43, (diet.getProteinKCal(Diet.MEAL_SNACKS)), " kcal");

            setValue(lblG51, (diet.getTotalCarbs()), " g");
            setValue(lblG52, (diet.getTotalFat()), " g");
            setValue(lblG53, (diet.getTotalProtein()), " g");

            setValue(lblKcal51, (diet.getTotalCarbsKCal()), " kcal");
            setValue(lblKcal52, (diet.getTotalFatKCal()), " kcal");
            setValue(lblKcal53, (diet.getTotalProteinKCal()), " kcal");

            setValue(lblProc51, (diet.getTotalCarbsPercent()), "%");
            setValue(lblProc52, (diet.getTotalFatPercent()), "%");
            setValue(lblProc53, (diet.getTotalProteinPercent()), "%");

            System.out.println("\n\n ->" + diet.getTotalCarbsPercent());
            System.out.println(" ->" + diet.getTotalFatPercent());
            System.out.println(" ->" + diet.getTotalProteinPercent());


            System.out.println(" ->" + diet.getDayTotalCarbsPercents());
            System.out.println(" ->" + diet.getDayTotalFatPercents());
            System.out.println(" ->" + diet.getDayTotalProteinPercents());
        }
        else {
            setValue(lblG11, (diet.getMealCalories(Diet.MEAL_BREAKFAST)/4./100 * diet.getCarbsPercents(Diet.MEAL_BREAKFAST)), " g");
            setValue(lblG21, (diet.getMealCalories(Diet.MEAL_LUNCH)/4./100 * diet.getCarbsPercents(Diet.MEAL_LUNCH)), " g");
            setValue(lblG31, (diet.getMealCalories(Diet.MEAL_DINNER)/4./100 * diet.getCarbsPercents(Diet.MEAL_DINNER)), " g");
            setValue(lblG41, (diet.getMealCalories(Diet.MEAL_SNACKS)/4./100 * diet.getCarbsPercents(Diet.MEAL_SNACKS)), " g");

            setValue(lblG12, (diet.getMealCalories(Diet.MEAL_BREAKFAST)/9./100 * diet.getFatPercents(Diet.MEAL_BREAKFAST)), " g");
            setValue(lblG22, (diet.getMealCalories(Diet.MEAL_LUNCH)/9./100 * diet.getFatPercents(Diet.MEAL_LUNCH)), " g");
            setValue(lblG32, (diet.getMealCalories(Diet.MEAL_DINNER)/9./100 * diet.getFatPercents(Diet.MEAL_DINNER)), " g");
            setValue(lblG42, (diet.getMealCalories(Diet.MEAL_SNACKS)/9./100 * diet.getFatPercents(Diet.MEAL_SNACKS)), " g");

            setValue(lblG13, (diet.getMealCalories(Diet.MEAL_BREAKFAST)/4./100 * diet.getProteinPercents(Diet.MEAL_BREAKFAST)), " g");
            setValue(lblG23, (diet.getMealCalories(Diet.MEAL_LUNCH)/4./100 * diet.getProteinPercents(Diet.MEAL_LUNCH)), " g");
            setValue(lblG33, (diet.getMealCalories(Diet.MEAL_DINNER)/4./100 * diet.getProteinPercents(Diet.MEAL_DINNER)), " g");
            setValue(lblG43, (diet.getMealCalories(Diet.MEAL_SNACKS)/4./100 * diet.getProteinPercents(Diet.MEAL_SNACKS)), " g");

            setValue(lblKcal11, (diet.getMealCalories(Diet.MEAL_BREAKFAST)/100. * diet.getCarbsPercents(Diet.MEAL_BREAKFAST)), " kcal");
            setValue(lblKcal21, (diet.getMealCalories(Diet.MEAL_LUNCH)/100. * diet.getCarbsPercents(Diet.MEAL_LUNCH)), " kcal");
            setValue(lblKcal31, (diet.getMealCalories(Diet.MEAL_DINNER)/100. * diet.getCarbsPercents(Diet.MEAL_DINNER)), " kcal");
            setValue(lblKcal41, (diet.getMealCalories(Diet.MEAL_SNACKS)/100. * diet.getCarbsPercents(Diet.MEAL_SNACKS)), " kcal");

            setValue(lblKcal12, (diet.getMealCalories(Diet.MEAL_BREAKFAST)/100. * diet.getFatPercents(Diet.MEAL_BREAKFAST)), " kcal");
            setValue(lblKcal22, (diet.getMealCalories(Diet.MEAL_LUNCH)/100. * diet.getFatPercents(Diet.MEAL_LUNCH)), " kcal");
            setValue(lblKcal32, (diet.getMealCalories(Diet.MEAL_DINNER)/100. * diet.getFatPercents(Diet.MEAL_DINNER)), " kcal");
            setValue(lblKcal42, (diet.getMealCalories(Diet.MEAL_SNACKS)/100. * diet.getFatPercents(Diet.MEAL_SNACKS)), " kcal");

            setValue(lblKcal13, (diet.getMealCalories(Diet.MEAL_BREAKFAST)/100. * diet.getProteinPercents(Diet.MEAL_BREAKFAST)), " kcal");
            setValue(lblKcal23, (diet.getMealCalories(Diet.MEAL_LUNCH)/100. * diet.getProteinPercents(Diet.MEAL_LUNCH)), " kcal");
            setValue(lblKcal33, (diet.getMealCalories(Diet.MEAL_DINNER)/100. * diet.getProteinPercents(Diet.MEAL_DINNER)), " kcal");
            setValue(lblKcal43, (diet.getMealCalories(Diet.MEAL_SNACKS)/100. * diet.getProteinPercents(Diet.MEAL_SNACKS)), " kcal");

            setValue(lblG51, (diet.getTotalCalories()/4./100. * diet.getDayTotalCarbsPercents()), " g");
            setValue(lblG52, (diet.getTotalCalories()/9./100. * diet.getDayTotalFatPercents()), " g");
            setValue(lblG53, (diet.getTotalCalories()/4./100. * diet.getDayTotalProteinPercents()), " g");

            setValue(lblKcal51, (diet.getTotalCalories()/100. * diet.getDayTotalCarbsPercents()), " kcal");
            setValue(lblKcal52, (diet.getTotalCalories()/100. * diet.getDayTotalFatPercents()), " kcal");
            setValue(lblKcal53, (diet.getTotalCalories()/100. * diet.getDayTotalProteinPercents()), " kcal");

            setValue(lblProc51, (diet.getDayTotalCarbsPercents()), "%");
            setValue(lblProc52, (diet.getDayTotalFatPercents()), "%");
            setValue(lblProc53, (diet.getDayTotalProteinPercents()), "%");

        }

        nutrientChart.setData(diet);
        lblTotalCalories.setText("TOTAL CALORIES: " +
                NumberHelper.formatDouble(diet.getTotalCalories()) +
                " kcal");



    }

    public void refreshFormElementsTotal() {
        setValue(txtTotalCal, diet.getTotalCalories());

    }

    public void updateSliderValues() {

        if (currentType == Diet.TYPE_AMOUNT) { //Amount
            slider11.setValue((int) Math.round(diet.getCarbsKCal(Diet.MEAL_BREAKFAST)));
            slider12.setValue((int) Math.round(diet.getFatKCal(Diet.MEAL_BREAKFAST)));
            slider13.setValue((int) Math.round(diet.getProteinKCal(Diet.MEAL_BREAKFAST)));
            slider21.setValue((int) Math.round(diet.getCarbsKCal(Diet.MEAL_LUNCH)));
            slider22.setValue((int) Math.round(diet.getFatKCal(Diet.MEAL_LUNCH)));
            slider23.setValue((int) Math.round(diet.getProteinKCal(Diet.MEAL_LUNCH)));
            slider31.setValue((int) Math.round(diet.getCarbsKCal(Diet.MEAL_DINNER)));
            slider32.setValue((int) Math.round(diet.getFatKCal(Diet.MEAL_DINNER)));
            slider33.setValue((int) Math.round(diet.getProteinKCal(Diet.MEAL_DINNER)));
            slider41.setValue((int) Math.round(diet.getCarbsKCal(Diet.MEAL_SNACKS)));
            slider42.setValue((int) Math.round(diet.getFatKCal(Diet.MEAL_SNACKS)));
            slider43.setValue((int) Math.round(diet.getProteinKCal(Diet.MEAL_SNACKS)));

            slider14.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_BREAKFAST)));
            slider24.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_LUNCH)));
            slider34.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_DINNER)));
            slider44.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_SNACKS)));

            slider51.setValue((int) Math.round(diet.getTotalCarbsKCal()));
            slider52.setValue((int) Math.round(diet.getTotalFatKCal()));
            slider53.setValue((int) Math.round(diet.getTotalProteinKCal()));

        }
        else {
            if (currentType == Diet.TYPE_PERCENTAGE) {
                slider14.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_BREAKFAST)));
                slider24.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_LUNCH)));
                slider34.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_DINNER)));
                slider44.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_SNACKS)));
            }
            else  {
                slider14.setValue((int) Math.round(diet.getMealPercents(Diet.MEAL_BREAKFAST)));
                slider24.setValue((int) Math.round(diet.getMealPercents(Diet.MEAL_LUNCH)));
                slider34.setValue((int) Math.round(diet.getMealPercents(Diet.MEAL_DINNER)));
                slider44.setValue((int) Math.round(diet.getMealPercents(Diet.MEAL_SNACKS)));
            }
            slider11.setValue((int) Math.round(diet.getCarbsPercents(Diet.MEAL_BREAKFAST)));
            slider12.setValue((int) Math.round(diet.getFatPercents(Diet.MEAL_BREAKFAST)));
            slider13.setValue((int) Math.round(diet.getProteinPercents(Diet.MEAL_BREAKFAST)));
            slider21.setValue((int) Math.round(diet.getCarbsPercents(Diet.MEAL_LUNCH)));
            slider22.setValue((int) Math.round(diet.getFatPercents(Diet.MEAL_LUNCH)));
            slider23.setValue((int) Math.round(diet.getProteinPercents(Diet.MEAL_LUNCH)));
            slider31.setValue((int) Math.round(diet.getCarbsPercents(Diet.MEAL_DINNER)));
            slider32.setValue((int) Math.round(diet.getFatPercents(Diet.MEAL_DINNER)));
            slider33.setValue((int) Math.round(diet.getProteinPercents(Diet.MEAL_DINNER)));
            slider41.setValue((int) Math.round(diet.getCarbsPercents(Diet.MEAL_SNACKS)));
            slider42.setValue((int) Math.round(diet.getFatPercents(Diet.MEAL_SNACKS)));
            slider43.setValue((int) Math.round(diet.getProteinPercents(Diet.MEAL_SNACKS)));

            slider51.setValue((int) Math.round(diet.getDayTotalCarbsPercents()));
            slider52.setValue((int) Math.round(diet.getDayTotalFatPercents()));
            slider53.setValue((int) Math.round(diet.getDayTotalProteinPercents()));



        }

    }

    public void refreshFormElements() {
        refreshFormElementsAmount();
        refreshFormElementsTotal();
        setValue(lblMealKcal0, diet.getMealKCal(Diet.MEAL_BREAKFAST), " kcal");
        setValue(lblMealKcal1, diet.getMealKCal(Diet.MEAL_LUNCH), " kcal");
        setValue(lblMealKcal2, diet.getMealKCal(Diet.MEAL_DINNER), " kcal");
        setValue(lblMealKcal3, diet.getMealKCal(Diet.MEAL_SNACKS), " kcal");

        if (currentType == Diet.TYPE_AMOUNT) { //Amount
            setValue(lblProc11, (diet.getCarbsPercent(Diet.MEAL_BREAKFAST)), "%");
            setValue(lblProc21, (diet.getCarbsPercent(Diet.MEAL_LUNCH)), "%");
            setValue(lblProc31, (diet.getCarbsPercent(Diet.MEAL_DINNER)), "%");
            setValue(lblProc41, (diet.getCarbsPercent(Diet.MEAL_SNACKS)), "%");

            setValue(lblProc12, (diet.getFatPercent(Diet.MEAL_BREAKFAST)), "%");
            setValue(lblProc22, (diet.getFatPercent(Diet.MEAL_LUNCH)), "%");
            setValue(lblProc32, (diet.getFatPercent(Diet.MEAL_DINNER)), "%");
            setValue(lblProc42, (diet.getFatPercent(Diet.MEAL_SNACKS)), "%");

            setValue(lblProc13, (diet.getProteinPercent(Diet.MEAL_BREAKFAST)), "%");
            setValue(lblProc23, (diet.getProteinPercent(Diet.MEAL_LUNCH)), "%");
            setValue(lblProc33, (diet.getProteinPercent(Diet.MEAL_DINNER)), "%");
            setValue(lblProc43, (diet.getProteinPercent(Diet.MEAL_SNACKS)), "%");

            setValue(lblMealProc0, diet.getMealPercent(Diet.MEAL_BREAKFAST), "%");
            setValue(lblMealProc1, diet.getMealPercent(Diet.MEAL_LUNCH), "%");
            setValue(lblMealProc2, diet.getMealPercent(Diet.MEAL_DINNER), "%");
            setValue(lblMealProc3, diet.getMealPercent(Diet.MEAL_SNACKS), "%");
        }
        else {
            setValue(lblProc11, (diet.getCarbsPercents(Diet.MEAL_BREAKFAST)), "%");
            setValue(lblProc21, (diet.getCarbsPercents(Diet.MEAL_LUNCH)), "%");
            setValue(lblProc31, (diet.getCarbsPercents(Diet.MEAL_DINNER)), "%");
            setValue(lblProc41, (diet.getCarbsPercents(Diet.MEAL_SNACKS)), "%");

            setValue(lblProc12, (diet.getFatPercents(Diet.MEAL_BREAKFAST)), "%");
            setValue(lblProc22, (diet.getFatPercents(Diet.MEAL_LUNCH)), "%");
            setValue(lblProc32, (diet.getFatPercents(Diet.MEAL_DINNER)), "%");
            setValue(lblProc42, (diet.getFatPercents(Diet.MEAL_SNACKS)), "%");

            setValue(lblProc13, (diet.getProteinPercents(Diet.MEAL_BREAKFAST)), "%");
            setValue(lblProc23, (diet.getProteinPercents(Diet.MEAL_LUNCH)), "%");
            setValue(lblProc33, (diet.getProteinPercents(Diet.MEAL_DINNER)), "%");
            setValue(lblProc43, (diet.getProteinPercents(Diet.MEAL_SNACKS)), "%");

            setValue(lblMealProc0, diet.getMealPercents(Diet.MEAL_BREAKFAST), "%");
            setValue(lblMealProc1, diet.getMealPercents(Diet.MEAL_LUNCH), "%");
            setValue(lblMealProc2, diet.getMealPercents(Diet.MEAL_DINNER), "%");
            setValue(lblMealProc3, diet.getMealPercents(Diet.MEAL_SNACKS), "%");
        }

    }

        private void onTotalMealCalChanged() {


            diet.setTotalKCal(Double.parseDouble(txtTotalCal.getText().trim()));

            isListenerLocked = true;
            updateSliderValues();
            refreshFormElements();
            isListenerLocked = false;



    }


    private void setValue(JTextField input, double value) {
        input.setText(NumberHelper.formatDouble(Math.round(value)));
    }


    private void setValue(JLabel input, double value, String postfix) {
        try {
            input.setText(NumberHelper.formatDouble(value) + postfix);
        } catch (Exception e) {
        }
    }


    public JPanel getContent1() {
        return content;
    }

    public JComponent getContent() {        
        return content;
    }

    private abstract class EditAdapter implements ActionListener, ITextModel, FocusListener {
        private String text = "";
        private boolean update;

        public void setText(String text) {
            this.text = text;
            modifyDiet(true);
            update = true;
        }

        public String getText() {
            return text;
        }

        public void focusGained(FocusEvent e) {
            update = false;
        }

        public void focusLost(FocusEvent e) {
            if (update) {
                actionPerformed(null);
                update = false;
            }
        }
    }

    private class EditTotalAdapter extends EditAdapter {
        public void actionPerformed(ActionEvent e) {
            onTotalMealCalChanged();
        }
    }

    public void actionPerformed(ActionEvent e) {
        int type = cmbType.getSelectedIndex();
        switch(type) {
            case Diet.TYPE_AMOUNT:
               lblDesc.setText("<HTML>For the amount based diet, you can define the precise amounts - in calories or grams - of carbs, fat and protein for every meal of the day. <BR>Your daily and meal calorie totals will be automatically calculated.</HTML>");
                isListenerLocked = true;
                setDietTypeMode(Diet.TYPE_AMOUNT);
                updateSliderValues();
                refreshFormElements();
                isListenerLocked = false;
                break;
            case Diet.TYPE_PERCENTAGE:
               lblDesc.setText("<HTML>For the percentage based diet, you can define the total number of calories for every meal of the day and then indicate what proportion of <BR>each meal should come from carbs, fat, protein by setting the percentages for these nutrients.</HTML>");
                isListenerLocked = true;
                setDietTypeMode(Diet.TYPE_PERCENTAGE);
                updateSliderValues();
                refreshFormElements();
                isListenerLocked = false;
                break;
            case Diet.TYPE_NUTRIENT_PERCENTAGE:
               lblDesc.setText("<HTML>For the nutrient percentage based diet, enter total daily calories, show the proportion or percentage of these calories for every <BR>meal of the day, and then indicate what proportion of each meal should come from carbs, fat, protein by setting the percentages for these nutrients.</HTML>");
                isListenerLocked = true;
                setDietTypeMode(Diet.TYPE_NUTRIENT_PERCENTAGE);
                updateSliderValues();
                refreshFormElements();
                isListenerLocked = false;
                break;
            case Diet.TYPE_DAY_PERCENTAGE:
               lblDesc.setText("<HTML>For the day percentage based diet, enter total daily calories, show the proportion or percentage of these calories for every meal " +
                "<BR>of the day, and then indicate what proportion of daily calories should come from carbs, fat, protein by setting the percentages for these nutrients.</HTML>");
                isListenerLocked = true;
                setDietTypeMode(Diet.TYPE_DAY_PERCENTAGE);
                updateSliderValues();
                refreshFormElements();
                isListenerLocked = false;
                break;
        }
         currentType = type;
            diet.setType(type);

            modifyDiet(true);

    }

    private void modifyDiet(boolean value) {
        if(!modify) {
        target = diet;
        if (typePreset() == SAVED) {
            target = diet;
        } else if (diet == null) {
            target = new Diet();
            target.setId(System.currentTimeMillis() + "");
            if (value) {
                txtName.setText("Modified " + diet.getName());
            }
        }
        diet = (Diet) target.clone();
        diet.setId(target.getId());
        modify = true;
        }
    }

    public boolean checkModify() {
        if (modify) {
            String str = "Would you like to save the changes to this diet before proceeding?";
            int rezult = JOptionPane.showConfirmDialog(content, str, "Warning", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (rezult == JOptionPane.YES_OPTION) {
                target = diet;
                if (txtName.getText().equals("")) return false;
                diet.setName(txtName.getText());
                diet.setType(cmbType.getSelectedIndex());
                save();
                if (saveRejected) return false;
            } else if (rezult == JOptionPane.CANCEL_OPTION) return false;
        }
        return true;
    }

    private class ButtonsAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == buttonBack) {
                fireActionPerformed(new ActionEvent("form1", FoodSettingsForm1.ACTION_BACK, null));
            }
            if (e.getSource() == buttonNext) {
                fireActionPerformed(new ActionEvent("form1", FoodSettingsForm1.ACTION_NEXT, null));
            }
            if (e.getSource() == btnNew) {
                //Default diet
                Diet diet = new Diet();
                diet.setName("New Diet");
                diet.setId(System.currentTimeMillis() + "");
                diet.setType(Diet.TYPE_AMOUNT);
                diet.setTotalKCal(2000.);
                diet.setCarbsKCal(600.);
                diet.setFatKCal(600.);
                diet.setProteinKCal(800.);
                diet.setMealKCal(Diet.MEAL_BREAKFAST, 400.);
                diet.setMealKCal(Diet.MEAL_LUNCH, 600.);
                diet.setMealKCal(Diet.MEAL_DINNER, 800.);
                diet.setMealKCal(Diet.MEAL_SNACKS, 200.);
                if (!checkModify()) return;
                setDiet(diet);
            }
            if (e.getSource() == btnModifyPreset) {
                Diet diet = (Diet) defaultDietsModel.getSelectedItem();
                diet = (Diet) diet.clone();
                if (diet != null) {
                    if (!checkModify()) return;
                    diet.setId(System.currentTimeMillis() + "");
                    diet.setName(((Diet) defaultDietsModel.getSelectedItem()).getName() + " my");
                    setDiet(diet);
                }
            }
            if (e.getSource() == btnModifySaved) {
                Diet diet = (Diet) userDietsModel.getSelectedItem();
                if (diet != null) {
                    if (!checkModify()) return;
                    setDiet(diet);
                }
            }
            if (e.getSource() == btnDeleteSaved) {
                Diet diet = (Diet) userDietsModel.getSelectedItem();
                if (diet != null) {
                    try {
                        TableCustomDiets table = (TableCustomDiets) XMLDB.getInstance().getTable(TableCustomDiets.NAME);
                        table.delete(diet);
                        refreshDietList();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
            if (e.getSource() == btnSave) {
                save();
            }
        }
    }
    public void refreshDietList() {
        userDietsModel = new UserDietsModel();
        cmbSaved.setModel(userDietsModel);
        cmbSaved.setSelectedIndex(0);
        cmbSaved.setSelectedItem(diet);
    }

    /* Adjusting Section*/
    
    public double getMealSumPercents(int mealIndex) {
        return diet.getCarbsPercents(mealIndex) +
               diet.getFatPercents(mealIndex) +
               diet.getProteinPercents(mealIndex);
    }
    /**
     * @param optionIndex - option adjusting
     * 0 - carbs adjusting
     * 1 - fat adjusting
     * 2 - protein adjusting
     *
     */
    public boolean adjustPercentsForMeal(int mealIndex, int optionIndex) {

        double adjustedPercents = -1.;

        switch(optionIndex) {
            case 0: // Carbs
                adjustedPercents = 100. - diet.getFatPercents(mealIndex) - diet.getProteinPercents(mealIndex);
            break;
            case 1: // Fat
                adjustedPercents = 100. - diet.getCarbsPercents(mealIndex) - diet.getProteinPercents(mealIndex);
            break;
            case 2: // Protein
                adjustedPercents = 100. - diet.getFatPercents(mealIndex) - diet.getCarbsPercents(mealIndex);
            break;
            default:
                adjustedPercents = -1.;
        }

        if(adjustedPercents < 0) {
            JOptionPane.showMessageDialog(getContent(),"Can't be adjusted using this option!","Error",JOptionPane.WARNING_MESSAGE);
            isAllAdjusted = false;
            return false;
        }
        switch(optionIndex) {
            case 0: // Carbs
                diet.setCarbsPercents(mealIndex,adjustedPercents);
            break;
            case 1: // Fat
                 diet.setFatPercents(mealIndex,adjustedPercents);
            break;
            case 2: // Protein
                diet.setProteinPercents(mealIndex,adjustedPercents);
            break;
            default: return false;
        }
        return true;
    }

    public double getTotalSumPercents() {
        return (diet.getMealPercents(Diet.MEAL_BREAKFAST) +
               diet.getMealPercents(Diet.MEAL_LUNCH) +
               diet.getMealPercents(Diet.MEAL_DINNER) +
               diet.getMealPercents(Diet.MEAL_SNACKS));
    }

    public boolean adjustTotalPercents(int mealIndex) {
        double adjustedPercents;
        switch(mealIndex) {
            case Diet.MEAL_BREAKFAST:
                adjustedPercents = 100 -
                diet.getMealPercents(Diet.MEAL_LUNCH) -
                diet.getMealPercents(Diet.MEAL_DINNER) -
                diet.getMealPercents(Diet.MEAL_SNACKS);
            break;
            case Diet.MEAL_LUNCH:
                adjustedPercents = 100 -
                diet.getMealPercents(Diet.MEAL_BREAKFAST) -
                diet.getMealPercents(Diet.MEAL_DINNER) -
                diet.getMealPercents(Diet.MEAL_SNACKS);
            break;
            case Diet.MEAL_DINNER:
                adjustedPercents = 100 -
                diet.getMealPercents(Diet.MEAL_BREAKFAST) -
                diet.getMealPercents(Diet.MEAL_LUNCH) -
                diet.getMealPercents(Diet.MEAL_SNACKS);
            break;
            case Diet.MEAL_SNACKS:
                adjustedPercents = 100 -
                diet.getMealPercents(Diet.MEAL_BREAKFAST) -
                diet.getMealPercents(Diet.MEAL_LUNCH) -
                diet.getMealPercents(Diet.MEAL_DINNER);
            break;
            default:
                adjustedPercents = -1.;
        }

        if(adjustedPercents < 0) {
            JOptionPane.showMessageDialog(getContent(),"Can't be adjusted using this option!","Error",JOptionPane.WARNING_MESSAGE);
            isAllAdjusted = false;
            return false;
        }

        diet.setMealPercents(mealIndex,adjustedPercents);
        return true;
    }


    public boolean checkForAdjusting() {
        String str;
        int result;

        if(cmbType.getSelectedIndex() > Diet.TYPE_AMOUNT) {
            if(Math.round(getMealSumPercents(Diet.MEAL_BREAKFAST)) != 100) {
                str = "<HTML>The percentage numbers for BREAKFAST nutrients do not add up to 100% for this meal. <BR>You can either adjust these numbers manually or the application can assist you in making the total equal 100%.</HTML>";
                result = JOptionPane.showOptionDialog(getContent(),str,"Warning",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,new String[]{"I will adjust manually","Please assist"},null);
                if(result == JOptionPane.OK_OPTION) isAllAdjusted = false;
                else {
                    AdjustingPercentsDialog dialog = new AdjustingPercentsDialog(this,false,Diet.MEAL_BREAKFAST);
                    dialog.show();
                }
            }

            if(Math.round(getMealSumPercents(Diet.MEAL_LUNCH)) != 100) {
                str = "<HTML>The percentage numbers for LUNCH nutrients do not add up to 100% for this meal. <BR>You can either adjust these numbers manually or the application can assist you in making the total equal 100%.</HTML>";
                result = JOptionPane.showOptionDialog(getContent(),str,"Warning",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,new String[]{"I will adjust manually","Please assist"},null);
                if(result == JOptionPane.OK_OPTION) isAllAdjusted = false;
                else {
                    AdjustingPercentsDialog dialog = new AdjustingPercentsDialog(this,false,Diet.MEAL_LUNCH);
                    dialog.show();
                }
            }

            if(Math.round(getMealSumPercents(Diet.MEAL_DINNER)) != 100) {
                str = "<HTML>The percentage numbers for DINNER nutrients do not add up to 100% for this meal. <BR>You can either adjust these numbers manually or the application can assist you in making the total equal 100%.</HTML>";
                result = JOptionPane.showOptionDialog(getContent(),str,"Warning",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,new String[]{"I will adjust manually","Please assist"},null);
            if(result == JOptionPane.OK_OPTION) isAllAdjusted = false;
                else {
                    AdjustingPercentsDialog dialog = new AdjustingPercentsDialog(this,false,Diet.MEAL_DINNER);
                    dialog.show();
                }
            }

            if(Math.round(getMealSumPercents(Diet.MEAL_SNACKS)) != 100) {
                str = "<HTML>The percentage numbers for ALL SNACKS nutrients do not add up to 100% for this meal. <BR>You can either adjust these numbers manually or the application can assist you in making the total equal 100%.</HTML>";
                result = JOptionPane.showOptionDialog(getContent(),str,"Warning",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,new String[]{"I will adjust manually","Please assist"},null);
            if(result == JOptionPane.OK_OPTION) isAllAdjusted = false;
                else {
                    AdjustingPercentsDialog dialog = new AdjustingPercentsDialog(this,false,Diet.MEAL_SNACKS);
                    dialog.show();
                }
            }


            if(Math.round(getTotalSumPercents()) != 100) {
                str = "<HTML>The percentage numbers for daily meals do not add up to 100% for the day. <BR>You can either adjust these numbers manually or the application can assist you in making the total equal 100%.</HTML>";
                result = JOptionPane.showOptionDialog(getContent(),str, "Warning", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,new String[]{"I will adjust manually","Please assist"},null);
                if(result == JOptionPane.OK_OPTION) isAllAdjusted = false;
                else {
                    AdjustingPercentsDialog dialog = new AdjustingPercentsDialog(this,true,-1);
                    dialog.show();
                }
            }

            if(!isAllAdjusted) return isAllAdjusted;

            isListenerLocked = true;
            refreshFormElements();
            updateSliderValues();
            isListenerLocked = false;
            
        }
        
        return true;

    }

    public void save() {
        saveRejected = false;
        isAllAdjusted = true;
        int type = cmbType.getSelectedIndex();
        if(txtName.getText().equals("")) {
        JOptionPane.showMessageDialog(null,"Please enter diet name");
        return;
        }
    diet.setName(txtName.getText());
    diet.setType(type);

        System.out.println(
            "\n\n\n\n\n" +
            "FAT1 -----------------------------"
            );
        System.out.println(
        "breakfast = "+diet.getFatPercent(Diet.MEAL_BREAKFAST)
        );

        System.out.println(
        "lunch     = "+diet.getFatPercent(Diet.MEAL_LUNCH)
        );

        System.out.println(
        "dinner    = "+diet.getFatPercent(Diet.MEAL_DINNER)
        );
        System.out.println(
        "snacks    = "+diet.getFatPercent(Diet.MEAL_SNACKS)
        );

    try {
        TableCustomDiets table = (TableCustomDiets) XMLDB.getInstance().getTable(TableCustomDiets.NAME);
        List list = table.find(null);
        Diet savedDiet;
        for (Iterator i = list.iterator(); i.hasNext();) {
            savedDiet = (Diet)i.next();
            if ((savedDiet.getName().equals(diet.getName())) && !(savedDiet.getId().equals(diet.getId()))) {
                JOptionPane.showMessageDialog(null, "A diet with this name already exists. Please enter a new diet name before saving this diet.");
                saveRejected = true;
                return;
            }
        }
            List g = otherModel.getGroups();
            ArrayList tmpList = new ArrayList();
            for (int i = 0; i < g.size(); i++) {
                List tmpNutrData = ((NutrientTreeItem)g.get(i)).getNutrientData();
                for (int j = 0; j < tmpNutrData.size(); j++) {
                    NutrientData data = (NutrientData)tmpNutrData.get(j);
                    if (data.getValue() > 0) tmpList.add(data);
                }
            }
            diet.setNutrientData(tmpList);

        if (!SessionStore.IsNewUser) {
            table.save(diet);
            FoodModule.getSettings().setDiet(diet);
        } else {
            SessionStore.diets.add(diet);
        }
        refreshDietList();
    }
    catch (Exception e) {
        e.printStackTrace();
        JOptionPane.showMessageDialog(null, "The diet could not be saved.", "Error", JOptionPane.ERROR_MESSAGE);
    }

    }

    /* End Adjusting Section */

    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        JPanel jPanel;
        jPanel = new JPanel();
        content = jPanel;
        jPanel.setLayout(new GridLayoutManager(9, 2, new Insets(5, 5, 5, 5), -1, -1, false, false));
        jPanel.setMinimumSize(new Dimension(-1, 680));
        jPanel.setMaximumSize(new Dimension(-1, -1));
        jPanel.setPreferredSize(new Dimension(-1, 680));
        JPanel jPanel1;
        jPanel1 = new JPanel();
        this.Panel_1 = jPanel1;
        jPanel1.setLayout(new GridLayoutManager(2, 7, new Insets(0, 0, 0, 0), -1, -1, false, false));
        jPanel.add(jPanel1, new GridConstraints(2, 0, 1, 1, 9, 0, 1, 0, null, null, null));
        JLabel jLabel;
        jLabel = new JLabel();
        this.lblSelectPresetDiet = jLabel;
        jLabel.setText("Select a Preset Diet");
        jPanel1.add(jLabel, new GridConstraints(0, 0, 1, 1, 8, 0, 0, 0, null, null, null));
        JComboBox jComboBox;
        jComboBox = new JComboBox();
        this.cmbPreset = jComboBox;
        jPanel1.add(jComboBox, new GridConstraints(0, 1, 1, 1, 8, 0, 2, 0, null, null, null));
        JButton jButton;
        jButton = new JButton();
        this.btnModifyPreset = jButton;
        jButton.setMargin(new Insets(2, 15, 2, 15));
        jButton.setText("View and Modify");
        jPanel1.add(jButton, new GridConstraints(0, 2, 1, 1, 8, 0, 3, 0, null, null, null));
        JLabel jLabel1;
        jLabel1 = new JLabel();
        this.lblSelectSavedDiet = jLabel1;
        jLabel1.setText("Or Select a Saved diet");
        jPanel1.add(jLabel1, new GridConstraints(1, 0, 1, 1, 8, 0, 0, 0, null, null, null));
        JComboBox jComboBox1;
        jComboBox1 = new JComboBox();
        this.cmbSaved = jComboBox1;
        jPanel1.add(jComboBox1, new GridConstraints(1, 1, 1, 1, 8, 0, 2, 0, null, null, null));
        JButton jButton1;
        jButton1 = new JButton();
        this.btnModifySaved = jButton1;
        jButton1.setMargin(new Insets(2, 15, 2, 15));
        jButton1.setText("View and Modify");
        jPanel1.add(jButton1, new GridConstraints(1, 2, 1, 1, 8, 0, 3, 0, null, null, null));
        JButton jButton2;
        jButton2 = new JButton();
        this.btnDeleteSaved = jButton2;
        jButton2.setMargin(new Insets(2, 2, 2, 2));
        jButton2.setText("Delete");
        jPanel1.add(jButton2, new GridConstraints(1, 3, 1, 1, 8, 0, 3, 0, null, null, null));
        JButton jButton3;
        jButton3 = new JButton();
        this.btnNew = jButton3;
        jButton3.setMargin(new Insets(0, 14, 0, 14));
        jButton3.setText("New");
        jPanel1.add(jButton3, new GridConstraints(0, 6, 1, 1, 8, 0, 3, 0, null, null, null));
        JLabel jLabel2;
        jLabel2 = new JLabel();
        this.lblCreateDiet = jLabel2;
        jLabel2.setText("or Create Your Own from Scratch");
        jPanel1.add(jLabel2, new GridConstraints(0, 5, 1, 1, 8, 0, 0, 0, null, null, null));
        final Spacer spacer;
        spacer = new Spacer();
        jPanel1.add(spacer, new GridConstraints(0, 4, 1, 1, 0, 1, 2, 1, null, new Dimension(25, -1), null));
        JPanel jPanel2;
        jPanel2 = new JPanel();
        this.Panel_2 = jPanel2;
        jPanel2.setLayout(new GridLayoutManager(2, 6, new Insets(0, 0, 0, 0), -1, -1, false, false));
        jPanel.add(jPanel2, new GridConstraints(4, 0, 1, 1, 8, 0, 3, 0, null, null, null));
        JTextField jTextField;
        jTextField = new JTextField();
        this.txtName = jTextField;
        jPanel2.add(jTextField, new GridConstraints(0, 0, 1, 1, 8, 1, 2, 0, null, new Dimension(300, -1), null));
        JLabel jLabel3;
        jLabel3 = new JLabel();
        this.lblType = jLabel3;
        jLabel3.setText("Type:");
        jPanel2.add(jLabel3, new GridConstraints(0, 4, 1, 1, 8, 0, 0, 0, null, null, null));
        JComboBox jComboBox2;
        jComboBox2 = new JComboBox();
        this.cmbType = jComboBox2;
        jPanel2.add(jComboBox2, new GridConstraints(0, 5, 1, 1, 8, 1, 2, 0, null, new Dimension(150, -1), null));
        JLabel jLabel4;
        jLabel4 = new JLabel();
        this.lblDesc = jLabel4;
        jLabel4.setText("Label");
        jPanel2.add(jLabel4, new GridConstraints(1, 0, 1, 6, 8, 2, 0, 0, null, null, null));
        JButton jButton4;
        jButton4 = new JButton();
        this.btnSave = jButton4;
        jButton4.setMargin(new Insets(2, 14, 2, 14));
        jButton4.setText("Save Diet");
        jButton4.setEnabled(true);
        jPanel2.add(jButton4, new GridConstraints(0, 2, 1, 1, 8, 0, 3, 0, null, null, null));
        final Spacer spacer1;
        spacer1 = new Spacer();
        jPanel2.add(spacer1, new GridConstraints(0, 3, 1, 1, 0, 0, 2, 1, null, new Dimension(10, -1), null));
        final Spacer spacer2;
        spacer2 = new Spacer();
        jPanel2.add(spacer2, new GridConstraints(0, 1, 1, 1, 0, 1, 0, 1, null, new Dimension(10, -1), null));
        JLabel jLabel5;
        jLabel5 = new JLabel();
        this.lblTitle = jLabel5;
        jLabel5.setText("Label");
        jPanel.add(jLabel5, new GridConstraints(0, 0, 1, 1, 8, 0, 0, 0, null, null, null));
        JPanel jPanel3;
        jPanel3 = new JPanel();
        this.separatorPanel = jPanel3;
        jPanel.add(jPanel3, new GridConstraints(1, 0, 1, 1, 0, 1, 1, 0, null, null, null));
        JPanel jPanel4;
        jPanel4 = new JPanel();
        this.Panel_3 = jPanel4;
        jPanel4.setLayout(new GridLayoutManager(11, 21, new Insets(0, 0, 0, 0), -1, -1, false, false));
        jPanel.add(jPanel4, new GridConstraints(5, 0, 1, 1, 8, 2, 1, 0, null, null, null));
        JLabel jLabel6;
        jLabel6 = new JLabel();
        this.lblBreakfast = jLabel6;
        jLabel6.setText("BREAKFAST");
        jPanel4.add(jLabel6, new GridConstraints(0, 2, 1, 3, 0, 0, 0, 0, null, null, null));
        final Spacer spacer3;
        spacer3 = new Spacer();
        jPanel4.add(spacer3, new GridConstraints(1, 2, 1, 1, 0, 0, 1, 0, null, new Dimension(-1, 5), null));
        JLabel jLabel7;
        jLabel7 = new JLabel();
        this.lblLunch = jLabel7;
        jLabel7.setText("LUNCH");
        jPanel4.add(jLabel7, new GridConstraints(0, 6, 1, 3, 0, 0, 0, 0, null, null, null));
        JLabel jLabel8;
        jLabel8 = new JLabel();
        this.lblKcal11 = jLabel8;
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("Label");
        jPanel4.add(jLabel8, new GridConstraints(2, 2, 1, 1, 4, 0, 0, 0, null, new Dimension(55, -1), null));
        JLabel jLabel9;
        jLabel9 = new JLabel();
        this.lblG11 = jLabel9;
        jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setText("Label");
        jPanel4.add(jLabel9, new GridConstraints(2, 3, 1, 1, 4, 0, 0, 0, null, new Dimension(40, -1), null));
        JSlider jSlider;
        jSlider = new JSlider();
        this.slider11 = jSlider;
        jPanel4.add(jSlider, new GridConstraints(3, 2, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JLabel jLabel10;
        jLabel10 = new JLabel();
        this.lblKcal12 = jLabel10;
        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText("Label");
        jPanel4.add(jLabel10, new GridConstraints(4, 2, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel11;
        jLabel11 = new JLabel();
        this.lblG12 = jLabel11;
        jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setText("Label");
        jPanel4.add(jLabel11, new GridConstraints(4, 3, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel12;
        jLabel12 = new JLabel();
        this.lblProc12 = jLabel12;
        jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setText("Label");
        jPanel4.add(jLabel12, new GridConstraints(4, 4, 1, 1, 4, 0, 0, 0, null, null, null));
        JSlider jSlider1;
        jSlider1 = new JSlider();
        this.slider12 = jSlider1;
        jPanel4.add(jSlider1, new GridConstraints(5, 2, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JLabel jLabel13;
        jLabel13 = new JLabel();
        this.lblKcal13 = jLabel13;
        jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel13.setText("Label");
        jPanel4.add(jLabel13, new GridConstraints(6, 2, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel14;
        jLabel14 = new JLabel();
        this.lblG13 = jLabel14;
        jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel14.setText("Label");
        jPanel4.add(jLabel14, new GridConstraints(6, 3, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel15;
        jLabel15 = new JLabel();
        this.lblProc13 = jLabel15;
        jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel15.setText("Label");
        jPanel4.add(jLabel15, new GridConstraints(6, 4, 1, 1, 4, 0, 0, 0, null, null, null));
        JSlider jSlider2;
        jSlider2 = new JSlider();
        this.slider13 = jSlider2;
        jPanel4.add(jSlider2, new GridConstraints(7, 2, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JLabel jLabel16;
        jLabel16 = new JLabel();
        this.lblMealKcal0 = jLabel16;
        jLabel16.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel16.setText("Label");
        jPanel4.add(jLabel16, new GridConstraints(9, 2, 1, 1, 4, 1, 0, 0, null, null, null));
        JLabel jLabel17;
        jLabel17 = new JLabel();
        this.lblMealProc0 = jLabel17;
        jLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel17.setText("Label");
        jPanel4.add(jLabel17, new GridConstraints(9, 4, 1, 1, 4, 1, 0, 0, null, null, null));
        JSlider jSlider3;
        jSlider3 = new JSlider();
        this.slider14 = jSlider3;
        jPanel4.add(jSlider3, new GridConstraints(10, 2, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JLabel jLabel18;
        jLabel18 = new JLabel();
        this.lblCarbs = jLabel18;
        jLabel18.setText("Label");
        jPanel4.add(jLabel18, new GridConstraints(2, 0, 2, 1, 8, 0, 0, 0, null, null, null));
        JLabel jLabel19;
        jLabel19 = new JLabel();
        this.lblFat = jLabel19;
        jLabel19.setText("Label");
        jPanel4.add(jLabel19, new GridConstraints(4, 0, 2, 1, 8, 0, 0, 0, null, null, null));
        JLabel jLabel20;
        jLabel20 = new JLabel();
        this.lblProtein = jLabel20;
        jLabel20.setText("Label");
        jPanel4.add(jLabel20, new GridConstraints(6, 0, 2, 1, 8, 0, 0, 0, null, null, null));
        JLabel jLabel21;
        jLabel21 = new JLabel();
        this.lblDayTotals2 = jLabel21;
        jLabel21.setText("Label");
        jPanel4.add(jLabel21, new GridConstraints(9, 0, 2, 1, 8, 0, 0, 0, null, null, null));
        JLabel jLabel22;
        jLabel22 = new JLabel();
        this.lblKcal21 = jLabel22;
        jLabel22.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel22.setText("Label");
        jPanel4.add(jLabel22, new GridConstraints(2, 6, 1, 1, 4, 0, 0, 0, null, new Dimension(55, -1), null));
        JLabel jLabel23;
        jLabel23 = new JLabel();
        this.lblG21 = jLabel23;
        jLabel23.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel23.setText("Label");
        jPanel4.add(jLabel23, new GridConstraints(2, 7, 1, 1, 4, 0, 0, 0, null, new Dimension(40, -1), null));
        JLabel jLabel24;
        jLabel24 = new JLabel();
        this.lblProc21 = jLabel24;
        jLabel24.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel24.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel24.setText("Label");
        jPanel4.add(jLabel24, new GridConstraints(2, 8, 1, 1, 4, 0, 0, 0, null, new Dimension(30, -1), null));
        JSlider jSlider4;
        jSlider4 = new JSlider();
        this.slider21 = jSlider4;
        jPanel4.add(jSlider4, new GridConstraints(3, 6, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JSlider jSlider5;
        jSlider5 = new JSlider();
        this.slider22 = jSlider5;
        jPanel4.add(jSlider5, new GridConstraints(5, 6, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JSlider jSlider6;
        jSlider6 = new JSlider();
        this.slider23 = jSlider6;
        jPanel4.add(jSlider6, new GridConstraints(7, 6, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JSlider jSlider7;
        jSlider7 = new JSlider();
        this.slider24 = jSlider7;
        jPanel4.add(jSlider7, new GridConstraints(10, 6, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JLabel jLabel25;
        jLabel25 = new JLabel();
        this.lblKcal22 = jLabel25;
        jLabel25.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel25.setText("Label");
        jPanel4.add(jLabel25, new GridConstraints(4, 6, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel26;
        jLabel26 = new JLabel();
        this.lblG22 = jLabel26;
        jLabel26.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel26.setText("Label");
        jPanel4.add(jLabel26, new GridConstraints(4, 7, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel27;
        jLabel27 = new JLabel();
        this.lblProc22 = jLabel27;
        jLabel27.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel27.setText("Label");
        jPanel4.add(jLabel27, new GridConstraints(4, 8, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel28;
        jLabel28 = new JLabel();
        this.lblKcal23 = jLabel28;
        jLabel28.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel28.setText("Label");
        jPanel4.add(jLabel28, new GridConstraints(6, 6, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel29;
        jLabel29 = new JLabel();
        this.lblG23 = jLabel29;
        jLabel29.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel29.setText("Label");
        jPanel4.add(jLabel29, new GridConstraints(6, 7, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel30;
        jLabel30 = new JLabel();
        this.lblProc23 = jLabel30;
        jLabel30.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel30.setText("Label");
        jPanel4.add(jLabel30, new GridConstraints(6, 8, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel31;
        jLabel31 = new JLabel();
        this.lblMealKcal1 = jLabel31;
        jLabel31.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel31.setText("Label");
        jPanel4.add(jLabel31, new GridConstraints(9, 6, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel32;
        jLabel32 = new JLabel();
        this.lblMealProc1 = jLabel32;
        jLabel32.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel32.setText("Label");
        jPanel4.add(jLabel32, new GridConstraints(9, 8, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel33;
        jLabel33 = new JLabel();
        this.lblDinner = jLabel33;
        jLabel33.setText("DINNER");
        jPanel4.add(jLabel33, new GridConstraints(0, 10, 1, 3, 0, 0, 0, 0, null, null, null));
        JLabel jLabel34;
        jLabel34 = new JLabel();
        this.lblKcal31 = jLabel34;
        jLabel34.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel34.setText("Label");
        jPanel4.add(jLabel34, new GridConstraints(2, 10, 1, 1, 4, 0, 0, 0, null, new Dimension(55, -1), null));
        JLabel jLabel35;
        jLabel35 = new JLabel();
        this.lblG31 = jLabel35;
        jLabel35.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel35.setText("Label");
        jPanel4.add(jLabel35, new GridConstraints(2, 11, 1, 1, 4, 0, 0, 0, null, new Dimension(40, -1), null));
        JLabel jLabel36;
        jLabel36 = new JLabel();
        this.lblProc31 = jLabel36;
        jLabel36.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel36.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel36.setText("Label");
        jPanel4.add(jLabel36, new GridConstraints(2, 12, 1, 1, 4, 0, 0, 0, null, new Dimension(30, -1), null));
        JSlider jSlider8;
        jSlider8 = new JSlider();
        this.slider31 = jSlider8;
        jPanel4.add(jSlider8, new GridConstraints(3, 10, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JLabel jLabel37;
        jLabel37 = new JLabel();
        this.lblKcal32 = jLabel37;
        jLabel37.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel37.setText("Label");
        jPanel4.add(jLabel37, new GridConstraints(4, 10, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel38;
        jLabel38 = new JLabel();
        this.lblG32 = jLabel38;
        jLabel38.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel38.setText("Label");
        jPanel4.add(jLabel38, new GridConstraints(4, 11, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel39;
        jLabel39 = new JLabel();
        this.lblProc32 = jLabel39;
        jLabel39.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel39.setText("Label");
        jPanel4.add(jLabel39, new GridConstraints(4, 12, 1, 1, 4, 0, 0, 0, null, null, null));
        JSlider jSlider9;
        jSlider9 = new JSlider();
        this.slider32 = jSlider9;
        jPanel4.add(jSlider9, new GridConstraints(5, 10, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JLabel jLabel40;
        jLabel40 = new JLabel();
        this.lblKcal33 = jLabel40;
        jLabel40.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel40.setText("Label");
        jPanel4.add(jLabel40, new GridConstraints(6, 10, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel41;
        jLabel41 = new JLabel();
        this.lblG33 = jLabel41;
        jLabel41.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel41.setText("Label");
        jPanel4.add(jLabel41, new GridConstraints(6, 11, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel42;
        jLabel42 = new JLabel();
        this.lblProc33 = jLabel42;
        jLabel42.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel42.setText("Label");
        jPanel4.add(jLabel42, new GridConstraints(6, 12, 1, 1, 4, 0, 0, 0, null, null, null));
        JSlider jSlider10;
        jSlider10 = new JSlider();
        this.slider33 = jSlider10;
        jPanel4.add(jSlider10, new GridConstraints(7, 10, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JLabel jLabel43;
        jLabel43 = new JLabel();
        this.lblMealKcal2 = jLabel43;
        jLabel43.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel43.setText("Label");
        jPanel4.add(jLabel43, new GridConstraints(9, 10, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel44;
        jLabel44 = new JLabel();
        this.lblMealProc2 = jLabel44;
        jLabel44.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel44.setText("Label");
        jPanel4.add(jLabel44, new GridConstraints(9, 12, 1, 1, 4, 0, 0, 0, null, null, null));
        JSlider jSlider11;
        jSlider11 = new JSlider();
        this.slider34 = jSlider11;
        jPanel4.add(jSlider11, new GridConstraints(10, 10, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JLabel jLabel45;
        jLabel45 = new JLabel();
        this.lblAllSnacks = jLabel45;
        jLabel45.setText("ALL SNACKS");
        jPanel4.add(jLabel45, new GridConstraints(0, 14, 1, 3, 0, 0, 0, 0, null, null, null));
        JLabel jLabel46;
        jLabel46 = new JLabel();
        this.lblKcal41 = jLabel46;
        jLabel46.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel46.setText("Label");
        jPanel4.add(jLabel46, new GridConstraints(2, 14, 1, 1, 4, 0, 0, 0, null, new Dimension(55, -1), null));
        JLabel jLabel47;
        jLabel47 = new JLabel();
        this.lblG41 = jLabel47;
        jLabel47.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel47.setText("Label");
        jPanel4.add(jLabel47, new GridConstraints(2, 15, 1, 1, 4, 0, 0, 0, null, new Dimension(40, -1), null));
        JLabel jLabel48;
        jLabel48 = new JLabel();
        this.lblProc41 = jLabel48;
        jLabel48.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel48.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel48.setText("Label");
        jPanel4.add(jLabel48, new GridConstraints(2, 16, 1, 1, 4, 0, 0, 0, null, new Dimension(30, -1), null));
        JSlider jSlider12;
        jSlider12 = new JSlider();
        this.slider41 = jSlider12;
        jPanel4.add(jSlider12, new GridConstraints(3, 14, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JLabel jLabel49;
        jLabel49 = new JLabel();
        this.lblKcal42 = jLabel49;
        jLabel49.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel49.setText("Label");
        jPanel4.add(jLabel49, new GridConstraints(4, 14, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel50;
        jLabel50 = new JLabel();
        this.lblG42 = jLabel50;
        jLabel50.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel50.setText("Label");
        jPanel4.add(jLabel50, new GridConstraints(4, 15, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel51;
        jLabel51 = new JLabel();
        this.lblProc42 = jLabel51;
        jLabel51.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel51.setText("Label");
        jPanel4.add(jLabel51, new GridConstraints(4, 16, 1, 1, 4, 0, 0, 0, null, null, null));
        JSlider jSlider13;
        jSlider13 = new JSlider();
        this.slider42 = jSlider13;
        jPanel4.add(jSlider13, new GridConstraints(5, 14, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JLabel jLabel52;
        jLabel52 = new JLabel();
        this.lblKcal43 = jLabel52;
        jLabel52.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel52.setText("Label");
        jPanel4.add(jLabel52, new GridConstraints(6, 14, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel53;
        jLabel53 = new JLabel();
        this.lblG43 = jLabel53;
        jLabel53.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel53.setText("Label");
        jPanel4.add(jLabel53, new GridConstraints(6, 15, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel54;
        jLabel54 = new JLabel();
        this.lblProc43 = jLabel54;
        jLabel54.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel54.setText("Label");
        jPanel4.add(jLabel54, new GridConstraints(6, 16, 1, 1, 4, 0, 0, 0, null, null, null));
        JSlider jSlider14;
        jSlider14 = new JSlider();
        this.slider43 = jSlider14;
        jPanel4.add(jSlider14, new GridConstraints(7, 14, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JLabel jLabel55;
        jLabel55 = new JLabel();
        this.lblMealKcal3 = jLabel55;
        jLabel55.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel55.setText("Label");
        jPanel4.add(jLabel55, new GridConstraints(9, 14, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel56;
        jLabel56 = new JLabel();
        this.lblMealProc3 = jLabel56;
        jLabel56.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel56.setText("Label");
        jPanel4.add(jLabel56, new GridConstraints(9, 16, 1, 1, 4, 0, 0, 0, null, null, null));
        JSlider jSlider15;
        jSlider15 = new JSlider();
        this.slider44 = jSlider15;
        jPanel4.add(jSlider15, new GridConstraints(10, 14, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JLabel jLabel57;
        jLabel57 = new JLabel();
        this.lblDayTotals = jLabel57;
        jLabel57.setText("DAY TOTALS");
        jPanel4.add(jLabel57, new GridConstraints(0, 18, 1, 3, 0, 0, 0, 0, null, null, null));
        JLabel jLabel58;
        jLabel58 = new JLabel();
        this.lblKcal51 = jLabel58;
        jLabel58.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel58.setText("Label");
        jPanel4.add(jLabel58, new GridConstraints(2, 18, 1, 1, 4, 0, 0, 0, null, new Dimension(55, -1), null));
        JLabel jLabel59;
        jLabel59 = new JLabel();
        this.lblG51 = jLabel59;
        jLabel59.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel59.setText("Label");
        jPanel4.add(jLabel59, new GridConstraints(2, 19, 1, 1, 4, 0, 0, 0, null, new Dimension(40, -1), null));
        JLabel jLabel60;
        jLabel60 = new JLabel();
        this.lblProc51 = jLabel60;
        jLabel60.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel60.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel60.setText("Label");
        jPanel4.add(jLabel60, new GridConstraints(2, 20, 1, 1, 4, 0, 0, 0, null, new Dimension(30, -1), null));
        JSlider jSlider16;
        jSlider16 = new JSlider();
        this.slider51 = jSlider16;
        jPanel4.add(jSlider16, new GridConstraints(3, 18, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JLabel jLabel61;
        jLabel61 = new JLabel();
        this.lblKcal52 = jLabel61;
        jLabel61.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel61.setText("Label");
        jPanel4.add(jLabel61, new GridConstraints(4, 18, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel62;
        jLabel62 = new JLabel();
        this.lblG52 = jLabel62;
        jLabel62.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel62.setText("Label");
        jPanel4.add(jLabel62, new GridConstraints(4, 19, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel63;
        jLabel63 = new JLabel();
        this.lblProc52 = jLabel63;
        jLabel63.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel63.setText("Label");
        jPanel4.add(jLabel63, new GridConstraints(4, 20, 1, 1, 4, 0, 0, 0, null, null, null));
        JSlider jSlider17;
        jSlider17 = new JSlider();
        this.slider52 = jSlider17;
        jPanel4.add(jSlider17, new GridConstraints(5, 18, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JLabel jLabel64;
        jLabel64 = new JLabel();
        this.lblKcal53 = jLabel64;
        jLabel64.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel64.setText("Label");
        jPanel4.add(jLabel64, new GridConstraints(6, 18, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel65;
        jLabel65 = new JLabel();
        this.lblG53 = jLabel65;
        jLabel65.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel65.setText("Label");
        jPanel4.add(jLabel65, new GridConstraints(6, 19, 1, 1, 4, 0, 0, 0, null, null, null));
        JLabel jLabel66;
        jLabel66 = new JLabel();
        this.lblProc53 = jLabel66;
        jLabel66.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel66.setText("Label");
        jPanel4.add(jLabel66, new GridConstraints(6, 20, 1, 1, 4, 0, 0, 0, null, null, null));
        JSlider jSlider18;
        jSlider18 = new JSlider();
        this.slider53 = jSlider18;
        jPanel4.add(jSlider18, new GridConstraints(7, 18, 1, 3, 4, 0, 0, 0, null, new Dimension(130, -1), null));
        JPanel jPanel5;
        jPanel5 = new JPanel();
        this.Panel_9 = jPanel5;
        jPanel5.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        jPanel4.add(jPanel5, new GridConstraints(9, 18, 2, 3, 0, 0, 0, 0, null, null, null));
        JTextField jTextField1;
        jTextField1 = new JTextField();
        this.txtTotalCal = jTextField1;
        jPanel5.add(jTextField1, new GridConstraints(0, 0, 1, 1, 4, 0, 0, 0, null, new Dimension(55, -1), null));
        JLabel jLabel67;
        jLabel67 = new JLabel();
        this.k10 = jLabel67;
        jLabel67.setText("kcal");
        jPanel5.add(jLabel67, new GridConstraints(0, 1, 1, 1, 8, 0, 0, 0, null, null, null));
        JPanel jPanel6;
        jPanel6 = new JPanel();
        this.separatorPanel4 = jPanel6;
        jPanel4.add(jPanel6, new GridConstraints(8, 0, 1, 21, 0, 0, 0, 0, null, null, null));
        JPanel jPanel7;
        jPanel7 = new JPanel();
        this.vSepP1 = jPanel7;
        jPanel4.add(jPanel7, new GridConstraints(0, 5, 11, 1, 0, 2, 0, 0, null, new Dimension(1, -1), null));
        JPanel jPanel8;
        jPanel8 = new JPanel();
        this.vSepP2 = jPanel8;
        jPanel4.add(jPanel8, new GridConstraints(0, 9, 11, 1, 0, 2, 0, 0, null, new Dimension(1, -1), null));
        JPanel jPanel9;
        jPanel9 = new JPanel();
        this.vSepP3 = jPanel9;
        jPanel4.add(jPanel9, new GridConstraints(0, 13, 11, 1, 0, 2, 0, 0, null, new Dimension(1, -1), null));
        JPanel jPanel10;
        jPanel10 = new JPanel();
        this.vSepP4 = jPanel10;
        jPanel4.add(jPanel10, new GridConstraints(0, 17, 11, 1, 0, 2, 0, 0, null, new Dimension(1, -1), null));
        JLabel jLabel68;
        jLabel68 = new JLabel();
        this.lblProc11 = jLabel68;
        jLabel68.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel68.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel68.setText("Label");
        jPanel4.add(jLabel68, new GridConstraints(2, 4, 1, 1, 4, 0, 0, 0, null, new Dimension(30, -1), null));
        JPanel jPanel11;
        jPanel11 = new JPanel();
        this.separatorPanel3 = jPanel11;
        jPanel.add(jPanel11, new GridConstraints(6, 0, 1, 1, 0, 1, 0, 0, null, new Dimension(-1, 1), null));
        JPanel jPanel12;
        jPanel12 = new JPanel();
        this.Panel_4 = jPanel12;
        jPanel12.setLayout(new GridLayoutManager(2, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        jPanel.add(jPanel12, new GridConstraints(7, 0, 1, 1, 9, 0, 1, 1, null, null, null));
        Container container;
        container = new JPanel();
        container.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        jPanel12.add(container, new GridConstraints(1, 0, 1, 1, 0, 3, 3, 7, null, null, null));
        JScrollPane jScrollPane;
        jScrollPane = new JScrollPane();
        this.scrollNutrients = jScrollPane;
        jScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        container.add(jScrollPane, new GridConstraints(0, 0, 1, 1, 0, 3, 1, 1, null, new Dimension(-1, 100), null));
        JLabel jLabel69;
        jLabel69 = new JLabel();
        this.lblDailyGoalForOtherNutr = jLabel69;
        jLabel69.setText("Daily goal for other nutrients");
        jPanel12.add(jLabel69, new GridConstraints(0, 0, 1, 1, 8, 0, 0, 0, null, null, null));
        JPanel jPanel13;
        jPanel13 = new JPanel();
        this.Panel_6 = jPanel13;
        jPanel13.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        jPanel12.add(jPanel13, new GridConstraints(1, 2, 1, 1, 1, 1, 0, 0, null, null, null));
        JPanel jPanel14;
        jPanel14 = new JPanel();
        this.Panel_8 = jPanel14;
        jPanel14.setLayout(new GridLayoutManager(3, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        jPanel13.add(jPanel14, new GridConstraints(0, 0, 1, 1, 1, 3, 3, 3, null, null, null));
        final Spacer spacer4;
        spacer4 = new Spacer();
        jPanel14.add(spacer4, new GridConstraints(2, 0, 1, 1, 0, 2, 1, 6, null, null, null));
        JPanel jPanel15;
        jPanel15 = new JPanel();
        this.panelChart = jPanel15;
        jPanel14.add(jPanel15, new GridConstraints(1, 0, 1, 1, 0, 3, 0, 0, null, new Dimension(97, 65), null));
        final Spacer spacer5;
        spacer5 = new Spacer();
        jPanel14.add(spacer5, new GridConstraints(0, 0, 1, 1, 0, 2, 1, 0, null, new Dimension(-1, 20), null));
        JPanel jPanel16;
        jPanel16 = new JPanel();
        this.Panel_7 = jPanel16;
        jPanel16.setLayout(new GridLayoutManager(6, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        jPanel13.add(jPanel16, new GridConstraints(0, 1, 1, 1, 1, 1, 3, 7, null, null, null));
        JPanel jPanel17;
        jPanel17 = new JPanel();
        this.panelLegend = jPanel17;
        jPanel16.add(jPanel17, new GridConstraints(2, 0, 1, 1, 0, 3, 3, 3, null, null, null));
        final Spacer spacer6;
        spacer6 = new Spacer();
        jPanel16.add(spacer6, new GridConstraints(5, 0, 1, 2, 0, 2, 1, 6, null, null, null));
        JLabel jLabel70;
        jLabel70 = new JLabel();
        this.lblSummary = jLabel70;
        jLabel70.setText("CALORIC BREAKDOWN SUMMARY (% daily kcal)");
        jPanel16.add(jLabel70, new GridConstraints(0, 0, 1, 2, 8, 0, 0, 0, null, null, null));
        final Spacer spacer7;
        spacer7 = new Spacer();
        jPanel16.add(spacer7, new GridConstraints(2, 1, 1, 1, 0, 1, 6, 1, null, null, null));
        final Spacer spacer8;
        spacer8 = new Spacer();
        jPanel16.add(spacer8, new GridConstraints(1, 0, 1, 1, 0, 2, 1, 0, null, new Dimension(-1, 10), null));
        JLabel jLabel71;
        jLabel71 = new JLabel();
        this.lblTotalCalories = jLabel71;
        jLabel71.setText("TOTAL CALORIES: 2000 kcal");
        jPanel16.add(jLabel71, new GridConstraints(4, 0, 1, 2, 8, 0, 0, 0, null, null, null));
        final Spacer spacer9;
        spacer9 = new Spacer();
        jPanel16.add(spacer9, new GridConstraints(3, 0, 1, 1, 0, 2, 1, 0, null, new Dimension(-1, 10), null));
        final Spacer spacer10;
        spacer10 = new Spacer();
        jPanel12.add(spacer10, new GridConstraints(1, 1, 1, 1, 0, 0, 0, 1, null, new Dimension(40, -1), null));
        JPanel jPanel18;
        jPanel18 = new JPanel();
        this.separatorPanel2 = jPanel18;
        jPanel18.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        jPanel.add(jPanel18, new GridConstraints(3, 0, 1, 1, 0, 1, 3, 0, null, new Dimension(-1, 1), null));
        JPanel jPanel19;
        jPanel19 = new JPanel();
        this.Panel_5 = jPanel19;
        jPanel19.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        jPanel.add(jPanel19, new GridConstraints(8, 0, 1, 1, 1, 1, 1, 0, null, null, null));
        JButton jButton5;
        jButton5 = new JButton();
        this.buttonBack = jButton5;
        jButton5.setText("Back");
        jPanel19.add(jButton5, new GridConstraints(0, 0, 1, 1, 8, 0, 3, 0, null, null, null));
        JButton jButton6;
        jButton6 = new JButton();
        this.buttonNext = jButton6;
        jButton6.setText("Next");
        jPanel19.add(jButton6, new GridConstraints(0, 1, 1, 1, 4, 0, 3, 0, null, null, null));
        final Spacer spacer11;
        spacer11 = new Spacer();
        jPanel.add(spacer11, new GridConstraints(2, 1, 1, 1, 8, 0, 2, 1, null, null, new Dimension(10, -1)));
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return this.content;
    }
}
