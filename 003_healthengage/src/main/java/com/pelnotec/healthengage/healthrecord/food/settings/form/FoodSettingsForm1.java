/*
 * Swing form for choosing, editing and saving a daily nutritional goal, a Diet. A grid of sliders
 * sets carbs, fat and protein per meal and per day, a tree table sets goals for other nutrients,
 * and labels and a chart show the results. setDiet loads the working diet. cmbType switches
 * between four diet types through setDietTypeMode, which converts the stored values, sets slider
 * ranges and mouse access, and restyles the labels. All 19 sliders share one ChangeListener that
 * writes into the diet and then redraws under isListenerLocked. The modify flag, modifyDiet,
 * checkModify and save decide when edits are cloned, prompted for and stored.
 */
package com.pelnotec.healthengage.healthrecord.food.settings.form;

import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.beans.NamedList;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.NutrientData;
import com.pelnotec.healthengage.depression.food.beans.NutrientGroupManager;
import com.pelnotec.healthengage.depression.food.collect.chart.NutrientChart;
import com.pelnotec.healthengage.depression.food.collect.forms.ActionEventForm;
import com.pelnotec.healthengage.depression.food.collect.forms.Constants;
import com.pelnotec.healthengage.healthrecord.food.collect.model.DoubleCellEditor;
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

/**
 * Extends ActionEventForm, whose fireActionPerformed passes Back and Next on to outside listeners.
 * The ActionListener it implements is registered only on cmbType, so actionPerformed here handles
 * diet-type changes, while button clicks go through ButtonsAdapter.
 */
public class FoodSettingsForm1 extends ActionEventForm  implements ActionListener{
    /**
     * Event ids sent through fireActionPerformed when Back or Next is clicked. The event source is
     * the string form1 and the command is null, so listeners tell the two apart by id.
     */
    public static final int ACTION_BACK = 1;
    public static final int ACTION_NEXT = 2;
    /**
     * Results of typePreset: whether the working diet's id is found in the preset diets table
     * (PRESET), in the custom diets table (SAVED), or in neither (NEW). The preset table is
     * checked first, so an id in both counts as PRESET.
     */
    private static final int NEW = 0;
    private static final int PRESET = 1;
    private static final int SAVED = 2;
    /**
     * Root panel built by $$$setupUI$$$. getContent hands it out, and the confirm and save-error
     * dialogs use it as their parent.
     */
    private JPanel content;
    /**
     * Day total calories field. Only the NUTRIENT_PERCENTAGE and DAY_PERCENTAGE modes enable it.
     * Pressing Enter runs EditTotalAdapter, which parses the text into the diet's total, and
     * refreshFormElementsTotal writes the rounded total back.
     */
    private JTextField txtTotalCal;
    /**
     * Diet name. Its document is backed by an ITextModel whose setText calls modifyDiet(false),
     * and both save and checkModify read the name from here and refuse an empty one.
     */
    private JTextField txtName;
    private JButton btnDeleteSaved;
    private JButton btnModifySaved;
    private JButton btnModifyPreset;
    /**
     * Saved-diet picker backed by userDietsModel. refreshDietList swaps in a fresh model after
     * each save or delete.
     */
    private JComboBox cmbSaved;
    private JButton btnNew;
    /**
     * Preset-diet picker backed by defaultDietsModel. btnModifyPreset loads a clone of its
     * selection under a new id and name.
     */
    private JComboBox cmbPreset;

    /**
     * The working diet that every slider, label, the chart and the nutrient table read and write.
     * setDiet replaces it, and modifyDiet may swap it for a clone with the same id.
     */
    private Diet diet;
    /**
     * The diet that modifyDiet clones from. checkModify also points it at the working diet before
     * saving.
     */
    private Diet target;
    private Set invalidFields;
    /**
     * Saved diets for cmbSaved, rebuilt in refreshDietList. ButtonsAdapter reads its selection for
     * View and Modify and for Delete.
     */
    private UserDietsModel userDietsModel;
    /**
     * Preset diets for cmbPreset. Only its selected item is read, by the View and Modify handler
     * for presets.
     */
    private DefaultDietsModel defaultDietsModel;
    /**
     * Tree-table model of the other nutrient goals, rebuilt on each populateTable call. save reads
     * its groups to collect the edited values, so setDiet must have run before save.
     */
    private OtherNutrientsTreeTableModel otherModel;
    /**
     * Edit state. While true, modifyDiet returns at once. While false, the next edit makes
     * modifyDiet clone the diet and set it true. checkModify prompts to save only when it is true.
     * setDiet holds it true while it fills the fields, then sets it false.
     */
    private boolean modify;
    private JPanel panelLegend;
    private JPanel panelChart;
    /**
     * Chart and legend of the caloric breakdown. refreshFormElementsAmount passes it the diet on
     * every refresh.
     */
    private NutrientChart nutrientChart;
    /**
     * Scroll pane whose viewport populateTable replaces with a newly built otherNutrientTable.
     */
    private JScrollPane scrollNutrients;
    /**
     * Diet type picker. Its selected index is used directly as the diet type constant in setDiet,
     * actionPerformed, checkModify and save, so the order of DietTypeModel entries has to match
     * those constants.
     */
    private JComboBox cmbType;
    private JLabel lblSelectPresetDiet;
    private JLabel lblSelectSavedDiet;
    private JLabel lblCreateDiet;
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
    /**
     * Meal total labels are numbered 0 to 3 for breakfast, lunch, dinner and snacks. lblMealKcal
     * shows the meal's kcal and lblMealProc its percentage.
     */
    private JLabel lblMealKcal0;
    /**
     * The kcal caption placed beside txtTotalCal. setDietTypeMode greys it in the modes that
     * disable the total field and blackens it in the two that enable it.
     */
    private JLabel k10;
    private JLabel lblType;
    private JLabel lblMealProc0;
    private JLabel lblDesc;
    private JLabel lblTitle;
    /**
     * Holders for horizontal separator lines. The constructor gives each one a BorderLayout with a
     * JSeparator in the centre.
     */
    private JPanel separatorPanel;
    private JPanel separatorPanel2;
    private JPanel separatorPanel3;
    /**
     * Holders for the vertical lines between the meal columns of Panel_3. The constructor fills
     * them with gray separators.
     */
    private JPanel vSepP1;
    private JPanel vSepP2;
    private JPanel vSepP3;
    private JPanel vSepP4;
    /**
     * Cell labels are named by meal, then nutrient. The first digit is 1 breakfast, 2 lunch, 3
     * dinner, 4 snacks, 5 day total. The second digit is 1 carbs, 2 fat, 3 protein. lblKcal shows
     * kcal, lblG grams and lblProc percent.
     */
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
    /**
     * Sliders use the same naming, with a fourth nutrient digit for the meal total. slider14 to
     * slider44 set the breakfast to snacks totals, and slider51 to slider53 set the day's carbs,
     * fat and protein. Their ranges, and which of them take mouse input, depend on the diet type.
     */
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
    /**
     * Package-visible tree table of other nutrients. populateTable creates a new instance each
     * time and places it in scrollNutrients.
     */
    JTreeTable otherNutrientTable;
    private JLabel lblMealProc1;
    private JLabel lblMealKcal1;
    private JLabel lblMealProc2;
    private JLabel lblMealKcal2;
    private JLabel lblMealProc3;
    private JLabel lblMealKcal3;
    /**
     * Bold line under the chart legend. refreshFormElementsAmount sets it to the formatted day
     * total.
     */
    private JLabel lblTotalCalories;
    private JButton btnSave;

    /**
     * Builds the components, styles them, wires the listeners and sets the slider ranges. No diet
     * is loaded yet, so setDiet must be called before the sliders are moved or Save is pressed.
     */
    public FoodSettingsForm1() {
        // Must run first: every statement below dereferences components that it creates.
        $$$setupUI$$$();
        // Starts true so modifyDiet does nothing while diet is still null. setDiet clears it once
        // a diet is loaded.
        modify = true;

        isListenerLocked = false;
        // The mode the slider listener assumes until setDiet copies the loaded diet's type.
        currentType = Diet.TYPE_AMOUNT;

        // Gives the panels and also the sliders, buttons and combo boxes one shared background
        // colour.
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
        // All 19 sliders get the same hint about the arrow keys.
        setToolTipsForSliders("To set a precise number, use \"up\" and \"down\" arrow keys on your keyboard.");

        // Both diet lists are built once here. Only the saved list is rebuilt later, in
        // refreshDietList.
        userDietsModel = new UserDietsModel();
        defaultDietsModel = new DefaultDietsModel();
        cmbPreset.setModel(defaultDietsModel);
        cmbSaved.setModel(userDietsModel);

        // Enter in the total field reaches onTotalMealCalChanged through EditTotalAdapter.
        txtTotalCal.addActionListener(new EditTotalAdapter());

        // The name field is backed by this anonymous ITextModel, so text stored in it also marks
        // the diet as edited.
        txtName.setDocument(new TextDocument(new ITextModel(){
            private String text="";
            public void setText(String text) throws Exception {
                this.text = text;
                // Passes false, so storing a name never triggers the Modified prefix path in
                // modifyDiet. While modify is true the call returns at once.
                modifyDiet(false);
            }

            public String getText() {
                return text;
            }
        }));

        // One adapter serves all seven buttons and tells them apart by event source.
        ButtonsAdapter buttonsAdapter = new ButtonsAdapter();
        btnDeleteSaved.addActionListener(buttonsAdapter);
        btnModifyPreset.addActionListener(buttonsAdapter);
        btnModifySaved.addActionListener(buttonsAdapter);
        btnNew.addActionListener(buttonsAdapter);
        btnSave.addActionListener(buttonsAdapter);
        buttonBack.addActionListener(buttonsAdapter);
        buttonNext.addActionListener(buttonsAdapter);

        txtName.setFont(txtName.getFont().deriveFont(Font.BOLD, 11));

        // The chart content fills panelChart and its legend fills panelLegend, each in a
        // BorderLayout centre.
        nutrientChart = new NutrientChart(true, false);
        panelChart.setLayout(new BorderLayout());
        panelChart.add(nutrientChart.getContent());

        panelLegend.setLayout(new BorderLayout());
        // Preferred width 200 with height -1, which leaves the legend's height to the layout.
        nutrientChart.getLegend().setPreferredSize(new Dimension(200, -1));
        nutrientChart.formatLegendForNutritionalGoalsScreen();
        panelLegend.add(nutrientChart.getLegend());

        // The model is set and index 0 is chosen before this form is added as listener, so the
        // selection does not reach actionPerformed while diet is still null.
        cmbType.setModel(new DietTypeModel());
        cmbType.setSelectedIndex(0);
        cmbType.addActionListener(this);
        // These texts replace the placeholder texts that $$$setupUI$$$ set.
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
        // The amount-mode description shown at start. actionPerformed swaps in the matching text
        // whenever the type changes.
        lblDesc.setText("<HTML>For the amount based diet, you can define the precise amounts - in calories or grams - of carbs, fat and protein for every meal of the day. <BR>Your daily and meal calorie totals will be automatically calculated.</HTML>");
        lblTitle.setFont(lblTitle.getFont().deriveFont(Font.BOLD, 13));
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
        // Button captions are set again here and override the ones from $$$setupUI$$$.
        btnModifyPreset.setText("View and Modify");
        btnModifySaved.setText("View and Modify");
        btnDeleteSaved.setText("Delete");
        btnNew.setText("New");
        separatorPanel.setLayout(new BorderLayout());
        separatorPanel.add(new JSeparator(JSeparator.HORIZONTAL), BorderLayout.CENTER);
        separatorPanel2.setLayout(new BorderLayout());
        separatorPanel2.add(new JSeparator(JSeparator.HORIZONTAL), BorderLayout.CENTER);
        separatorPanel3.setLayout(new BorderLayout());
        separatorPanel3.add(new JSeparator(JSeparator.HORIZONTAL), BorderLayout.CENTER);
        // Mid gray (123, 123, 123) for the separator lines. setDietTypeMode uses the same colour
        // for labels the current mode derives rather than sets.
        Color gray = new Color(123, 123, 123);
        JSeparator sep5 = new JSeparator(JSeparator.HORIZONTAL);
        sep5.setForeground(gray);
        separatorPanel4.setLayout(new BorderLayout());
        separatorPanel4.add(sep5, BorderLayout.CENTER);
        JSeparator sep1 = new JSeparator(JSeparator.VERTICAL);
        sep1.setForeground(gray);
        vSepP1.setLayout(new BorderLayout());
        vSepP1.add(sep1, BorderLayout.CENTER);
        vSepP2.setLayout(new BorderLayout());
        JSeparator sep2 = new JSeparator(JSeparator.VERTICAL);
        sep2.setForeground(gray);

        vSepP2.add(sep2, BorderLayout.CENTER);
        vSepP3.setLayout(new BorderLayout());
        JSeparator sep3 = new JSeparator(JSeparator.VERTICAL);
        sep3.setForeground(gray);
        vSepP3.add(sep3, BorderLayout.CENTER);
        vSepP4.setLayout(new BorderLayout());
        JSeparator sep4 = new JSeparator(JSeparator.VERTICAL);
        sep4.setForeground(gray);
        vSepP4.add(sep4, BorderLayout.CENTER);

        // Value labels are set to 10 point. setDietTypeMode later changes only their style, bold
        // or plain, through deriveFont, which keeps this size.
        lblG11.setFont(lblG11.getFont().deriveFont(10.0f));
        lblG12.setFont(lblG12.getFont().deriveFont(10.0f));
        lblG13.setFont(lblG13.getFont().deriveFont(10.0f));
        lblG21.setFont(lblG21.getFont().deriveFont(10.0f));
        lblG22.setFont(lblG22.getFont().deriveFont(10.0f));
        lblG23.setFont(lblG23.getFont().deriveFont(10.0f));
        lblProc11.setFont(lblProc11.getFont().deriveFont(10.0f));
        lblProc12.setFont(lblProc12.getFont().deriveFont(10.0f));
        lblProc13.setFont(lblProc13.getFont().deriveFont(10.0f));
        lblProc21.setFont(lblProc21.getFont().deriveFont(10.0f));
        lblProc22.setFont(lblProc22.getFont().deriveFont(10.0f));
        lblProc23.setFont(lblProc23.getFont().deriveFont(10.0f));
        lblKcal11.setFont(lblKcal11.getFont().deriveFont(10.0f));
        lblKcal12.setFont(lblKcal12.getFont().deriveFont(10.0f));
        lblKcal13.setFont(lblKcal13.getFont().deriveFont(10.0f));
        lblKcal21.setFont(lblKcal21.getFont().deriveFont(10.0f));
        lblKcal22.setFont(lblKcal22.getFont().deriveFont(10.0f));
        lblKcal23.setFont(lblKcal23.getFont().deriveFont(10.0f));
        lblG31.setFont(lblG31.getFont().deriveFont(10.0f));
        lblG32.setFont(lblG32.getFont().deriveFont(10.0f));
        lblG33.setFont(lblG33.getFont().deriveFont(10.0f));
        lblG41.setFont(lblG41.getFont().deriveFont(10.0f));
        lblG42.setFont(lblG42.getFont().deriveFont(10.0f));
        lblG43.setFont(lblG43.getFont().deriveFont(10.0f));
        lblProc31.setFont(lblProc31.getFont().deriveFont(10.0f));
        lblProc32.setFont(lblProc32.getFont().deriveFont(10.0f));
        lblProc33.setFont(lblProc33.getFont().deriveFont(10.0f));
        lblProc41.setFont(lblProc41.getFont().deriveFont(10.0f));
        lblProc42.setFont(lblProc42.getFont().deriveFont(10.0f));
        lblProc43.setFont(lblProc43.getFont().deriveFont(10.0f));
        lblKcal31.setFont(lblKcal31.getFont().deriveFont(10.0f));
        lblKcal32.setFont(lblKcal32.getFont().deriveFont(10.0f));
        lblKcal33.setFont(lblKcal33.getFont().deriveFont(10.0f));
        lblKcal41.setFont(lblKcal41.getFont().deriveFont(10.0f));
        lblKcal42.setFont(lblKcal42.getFont().deriveFont(10.0f));
        lblKcal43.setFont(lblKcal43.getFont().deriveFont(10.0f));
        lblG51.setFont(lblG51.getFont().deriveFont(10.0f));
        lblG52.setFont(lblG52.getFont().deriveFont(10.0f));
        lblG53.setFont(lblG53.getFont().deriveFont(10.0f));
        lblKcal51.setFont(lblKcal51.getFont().deriveFont(10.0f));
        lblKcal52.setFont(lblKcal52.getFont().deriveFont(10.0f));
        lblKcal53.setFont(lblKcal53.getFont().deriveFont(10.0f));
        lblProc51.setFont(lblProc51.getFont().deriveFont(10.0f));
        lblProc52.setFont(lblProc52.getFont().deriveFont(10.0f));
        lblProc53.setFont(lblProc53.getFont().deriveFont(10.0f));
        lblMealKcal0.setFont(lblMealKcal0.getFont().deriveFont(10.0f));
        lblMealKcal1.setFont(lblMealKcal1.getFont().deriveFont(10.0f));
        lblMealKcal2.setFont(lblMealKcal2.getFont().deriveFont(10.0f));
        lblMealKcal3.setFont(lblMealKcal3.getFont().deriveFont(10.0f));
        lblMealProc0.setFont(lblMealProc0.getFont().deriveFont(10.0f));
        lblMealProc1.setFont(lblMealProc1.getFont().deriveFont(10.0f));
        lblMealProc2.setFont(lblMealProc2.getFont().deriveFont(10.0f));
        lblMealProc3.setFont(lblMealProc3.getFont().deriveFont(10.0f));

        // One listener for all 19 sliders. It finds the moved slider by source and writes its
        // value into the diet according to currentType. It then redraws the labels and moves every
        // slider to the diet's resulting values.
        changeListener = new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // Set while the form itself calls setValue or setMaximum on sliders. Those calls
                // raise change events that must not be written back into the diet.
                if (isListenerLocked) return;
                // Amount mode: each slider value is kcal. A nutrient slider sets that nutrient's
                // kcal for its meal, so moving slider21 to 650 stores 650 kcal of lunch carbs.
                if (currentType == Diet.TYPE_AMOUNT) {
                    if (e.getSource() == slider11) {
                        diet.setCarbsKCal(Diet.MEAL_BREAKFAST, slider11.getValue());
                    } else if (e.getSource() == slider12) {
                        diet.setFatKCal(Diet.MEAL_BREAKFAST, slider12.getValue());
                    } else if (e.getSource() == slider13) {
                        diet.setProteinKCal(Diet.MEAL_BREAKFAST, slider13.getValue());
                    } else if (e.getSource() == slider14) {
                        // breakfast total is not edited directly in the amount mode
                    } else if (e.getSource() == slider21) {
                        diet.setCarbsKCal(Diet.MEAL_LUNCH, slider21.getValue());
                    } else if (e.getSource() == slider22) {
                        diet.setFatKCal(Diet.MEAL_LUNCH, slider22.getValue());
                    } else if (e.getSource() == slider23) {
                        diet.setProteinKCal(Diet.MEAL_LUNCH, slider23.getValue());
                    } else if (e.getSource() == slider24) {
                        // The lunch, dinner and snack total sliders set the meal kcal directly. In
                        // this mode setDietTypeMode replaces the mouse listeners on these sliders.
                        diet.setMealKCal(Diet.MEAL_LUNCH, slider24.getValue());
                    } else if (e.getSource() == slider31) {
                        diet.setCarbsKCal(Diet.MEAL_DINNER, slider31.getValue());
                    } else if (e.getSource() == slider32) {
                        diet.setFatKCal(Diet.MEAL_DINNER, slider32.getValue());
                    } else if (e.getSource() == slider33) {
                        diet.setProteinKCal(Diet.MEAL_DINNER, slider33.getValue());
                    } else if (e.getSource() == slider34) {
                        diet.setMealKCal(Diet.MEAL_DINNER, slider34.getValue());
                    } else if (e.getSource() == slider41) {
                        diet.setCarbsKCal(Diet.MEAL_SNACKS, slider41.getValue());
                    } else if (e.getSource() == slider42) {
                        diet.setFatKCal(Diet.MEAL_SNACKS, slider42.getValue());
                    } else if (e.getSource() == slider43) {
                        diet.setProteinKCal(Diet.MEAL_SNACKS, slider43.getValue());
                    } else if (e.getSource() == slider44) {
                        diet.setMealKCal(Diet.MEAL_SNACKS, slider44.getValue());
                    } else if (e.getSource() == slider51) {
                        // Day sliders set the day's kcal for one nutrient through the one-argument
                        // setters.
                        diet.setCarbsKCal(slider51.getValue());
                    } else if (e.getSource() == slider52) {
                        diet.setFatKCal(slider52.getValue());
                    } else if (e.getSource() == slider53) {
                        diet.setProteinKCal(slider53.getValue());
                    }
                } else {
                    // Percentage modes: a meal's three nutrient sliders hold its carbs, fat and
                    // protein percentages. Each per-meal change is followed by
                    // recalculateTotalValues, so the day shares follow it.
                    if (e.getSource() == slider11) {
                        diet.setCarbsPercents(Diet.MEAL_BREAKFAST, slider11.getValue());
                        recalculateTotalValues();
                    } else if (e.getSource() == slider12) {
                        diet.setFatPercents(Diet.MEAL_BREAKFAST, slider12.getValue());
                        recalculateTotalValues();
                    } else if (e.getSource() == slider13) {
                        diet.setProteinPercents(Diet.MEAL_BREAKFAST, slider13.getValue());
                        recalculateTotalValues();
                    } else if (e.getSource() == slider14) {
                        // The meal total slider means kcal in PERCENTAGE mode and percent of the
                        // day in the other two percentage modes.
                        if (currentType == Diet.TYPE_PERCENTAGE) {
                            diet.setMealKCal(Diet.MEAL_BREAKFAST, slider14.getValue());
                            recalculateTotalValues();
                        } else {
                            diet.setMealPercents(Diet.MEAL_BREAKFAST, slider14.getValue());
                            // Meal kcal follows the day total. With 2000 kcal for the day and
                            // slider14 at 25, breakfast gets 2000 / 100 * 25 = 500 kcal.
                            diet.setMealKCal(Diet.MEAL_BREAKFAST, diet.getTotalCalories() / 100 * diet.getMealPercents(Diet.MEAL_BREAKFAST));
                            recalculateTotalValues();
                        }

                    } else if (e.getSource() == slider21) {
                        diet.setCarbsPercents(Diet.MEAL_LUNCH, slider21.getValue());
                        recalculateTotalValues();
                    } else if (e.getSource() == slider22) {
                        diet.setFatPercents(Diet.MEAL_LUNCH, slider22.getValue());
                        recalculateTotalValues();
                    } else if (e.getSource() == slider23) {
                        diet.setProteinPercents(Diet.MEAL_LUNCH, slider23.getValue());
                        recalculateTotalValues();
                    } else if (e.getSource() == slider24) {
                        if (currentType == Diet.TYPE_PERCENTAGE) {
                            diet.setMealKCal(Diet.MEAL_LUNCH, slider24.getValue());
                            recalculateTotalValues();
                        } else {
                            diet.setMealPercents(Diet.MEAL_LUNCH, slider24.getValue());
                            diet.setMealKCal(Diet.MEAL_LUNCH, diet.getTotalCalories() / 100 * diet.getMealPercents(Diet.MEAL_LUNCH));
                            recalculateTotalValues();
                        }
                    } else if (e.getSource() == slider31) {
                        diet.setCarbsPercents(Diet.MEAL_DINNER, slider31.getValue());
                        recalculateTotalValues();
                    } else if (e.getSource() == slider32) {
                        diet.setFatPercents(Diet.MEAL_DINNER, slider32.getValue());
                        recalculateTotalValues();
                    } else if (e.getSource() == slider33) {
                        diet.setProteinPercents(Diet.MEAL_DINNER, slider33.getValue());
                        recalculateTotalValues();
                    } else if (e.getSource() == slider34) {
                        if (currentType == Diet.TYPE_PERCENTAGE) {
                            diet.setMealKCal(Diet.MEAL_DINNER, slider34.getValue());
                            recalculateTotalValues();
                        } else {
                            diet.setMealPercents(Diet.MEAL_DINNER, slider34.getValue());
                            diet.setMealKCal(Diet.MEAL_DINNER, diet.getTotalCalories() / 100 * diet.getMealPercents(Diet.MEAL_DINNER));
                            recalculateTotalValues();
                        }
                    } else if (e.getSource() == slider41) {
                        diet.setCarbsPercents(Diet.MEAL_SNACKS, slider41.getValue());
                        recalculateTotalValues();
                    } else if (e.getSource() == slider42) {
                        diet.setFatPercents(Diet.MEAL_SNACKS, slider42.getValue());
                        recalculateTotalValues();
                    } else if (e.getSource() == slider43) {
                        diet.setProteinPercents(Diet.MEAL_SNACKS, slider43.getValue());
                        recalculateTotalValues();
                    } else if (e.getSource() == slider44) {
                        if (currentType == Diet.TYPE_PERCENTAGE) {
                            diet.setMealKCal(Diet.MEAL_SNACKS, slider44.getValue());
                            recalculateTotalValues();
                        } else {
                            diet.setMealPercents(Diet.MEAL_SNACKS, slider44.getValue());
                            diet.setMealKCal(Diet.MEAL_SNACKS, diet.getTotalCalories() / 100 * diet.getMealPercents(Diet.MEAL_SNACKS));
                            recalculateTotalValues();
                        }
                    } else if (e.getSource() == slider51) {
                        // Day slider: stores the day's carbs percentage. recalculateTotalValues is
                        // not called here, since it would recompute this value from the per-meal
                        // percentages right after it was set.
                        int newValue = slider51.getValue();
                        diet.setDayTotalCarbsPercents(newValue);
                        // In DAY_PERCENTAGE mode every meal takes the day's carbs share. Moving
                        // slider51 to 45 sets 45% carbs for breakfast, lunch, dinner and snacks.
                        if (currentType == Diet.TYPE_DAY_PERCENTAGE) {
                            diet.setCarbsPercents(Diet.MEAL_BREAKFAST, newValue);
                            diet.setCarbsPercents(Diet.MEAL_LUNCH, newValue);
                            diet.setCarbsPercents(Diet.MEAL_DINNER, newValue);
                            diet.setCarbsPercents(Diet.MEAL_SNACKS, newValue);
                        }
                    } else if (e.getSource() == slider52) {
                        int newValue = slider52.getValue();
                        diet.setDayTotalFatPercents(newValue);
                        if (currentType == Diet.TYPE_DAY_PERCENTAGE) {
                            diet.setFatPercents(Diet.MEAL_BREAKFAST, newValue);
                            diet.setFatPercents(Diet.MEAL_LUNCH, newValue);
                            diet.setFatPercents(Diet.MEAL_DINNER, newValue);
                            diet.setFatPercents(Diet.MEAL_SNACKS, newValue);
                        }
                    } else if (e.getSource() == slider53) {
                        int newValue = slider53.getValue();
                        diet.setDayTotalProteinPercents(newValue);
                        if (currentType == Diet.TYPE_DAY_PERCENTAGE) {
                            diet.setProteinPercents(Diet.MEAL_BREAKFAST, newValue);
                            diet.setProteinPercents(Diet.MEAL_LUNCH, newValue);
                            diet.setProteinPercents(Diet.MEAL_DINNER, newValue);
                            diet.setProteinPercents(Diet.MEAL_SNACKS, newValue);
                        }
                    }
                }

                // The write-back runs under the lock. updateSliderValues moves this slider and
                // others to rounded or derived values, and those change events must not re-enter
                // this handler.
                isListenerLocked = true;
                refreshFormElements();
                updateSliderValues();
                isListenerLocked = false;
            }
        };


        // Amount-mode ranges in kcal: up to 2000 for one nutrient of one meal, 3000 for a meal
        // total and 5000 for a day total. setDietTypeMode sets these again whenever the type
        // changes.
        slider11.setMinimum(0);
        slider11.setMaximum(2000);
        slider12.setMinimum(0);
        slider12.setMaximum(2000);
        slider13.setMinimum(0);
        slider13.setMaximum(2000);
        slider14.setMinimum(0);
        slider14.setMaximum(3000);
        slider21.setMinimum(0);
        slider21.setMaximum(2000);
        slider22.setMinimum(0);
        slider22.setMaximum(2000);
        slider23.setMinimum(0);
        slider23.setMaximum(2000);
        slider24.setMinimum(0);
        slider24.setMaximum(3000);
        slider31.setMinimum(0);
        slider31.setMaximum(2000);
        slider32.setMinimum(0);
        slider32.setMaximum(2000);
        slider33.setMinimum(0);
        slider33.setMaximum(2000);
        slider34.setMinimum(0);
        slider34.setMaximum(3000);
        slider41.setMinimum(0);
        slider41.setMaximum(2000);
        slider42.setMinimum(0);
        slider42.setMaximum(2000);
        slider43.setMinimum(0);
        slider43.setMaximum(2000);
        slider44.setMinimum(0);
        slider44.setMaximum(3000);
        slider51.setMinimum(0);
        slider51.setMaximum(5000);
        slider52.setMinimum(0);
        slider52.setMaximum(5000);
        slider53.setMinimum(0);
        slider53.setMaximum(5000);

        // Listeners are added only after the ranges are set, so the range changes above cannot
        // reach the handler while diet is still null.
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


    /**
     * Sets the same tooltip text on all 19 sliders.
     */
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

    /**
     * Recomputes the day's carbs, fat and protein shares from the meals. In PERCENTAGE mode the
     * day total is first set to the sum of the four meal totals. In the other modes the existing
     * total is kept.
     */
    public void recalculateTotalValues() {
        if (currentType == Diet.TYPE_PERCENTAGE) {
            diet.setTotalCalories(
                    diet.getMealKCal(Diet.MEAL_BREAKFAST) +
                    diet.getMealKCal(Diet.MEAL_LUNCH) +
                    diet.getMealKCal(Diet.MEAL_DINNER) +
                    diet.getMealKCal(Diet.MEAL_SNACKS));
        }

        // Weighted share: each meal's kcal times its carbs percent, summed and divided by the day
        // total. Meals of 400, 600, 800 and 200 kcal at 50, 40, 30 and 60% carbs give 200 + 240 +
        // 240 + 120 = 800 kcal, and 800 / 2000 * 100 = 40%.
        diet.setDayTotalCarbsPercents(
                (diet.getMealKCal(Diet.MEAL_BREAKFAST)/100 * diet.getCarbsPercents(Diet.MEAL_BREAKFAST) +
                diet.getMealKCal(Diet.MEAL_LUNCH)/100 * diet.getCarbsPercents(Diet.MEAL_LUNCH) +
                diet.getMealKCal(Diet.MEAL_DINNER)/100 * diet.getCarbsPercents(Diet.MEAL_DINNER) +
                diet.getMealKCal(Diet.MEAL_SNACKS)/100 * diet.getCarbsPercents(Diet.MEAL_SNACKS)    ) / diet.getTotalCalories() * 100d
                );

        // Fat and protein use the same formula with their own per-meal percentages.
        diet.setDayTotalFatPercents(
                (diet.getMealKCal(Diet.MEAL_BREAKFAST)/100 * diet.getFatPercents(Diet.MEAL_BREAKFAST) +
                diet.getMealKCal(Diet.MEAL_LUNCH)/100 * diet.getFatPercents(Diet.MEAL_LUNCH) +
                diet.getMealKCal(Diet.MEAL_DINNER)/100 * diet.getFatPercents(Diet.MEAL_DINNER) +
                diet.getMealKCal(Diet.MEAL_SNACKS)/100 * diet.getFatPercents(Diet.MEAL_SNACKS)    ) / diet.getTotalCalories() * 100d
                );

        diet.setDayTotalProteinPercents(
                (diet.getMealKCal(Diet.MEAL_BREAKFAST)/100 * diet.getProteinPercents(Diet.MEAL_BREAKFAST) +
                diet.getMealKCal(Diet.MEAL_LUNCH)/100 * diet.getProteinPercents(Diet.MEAL_LUNCH) +
                diet.getMealKCal(Diet.MEAL_DINNER)/100 * diet.getProteinPercents(Diet.MEAL_DINNER) +
                diet.getMealKCal(Diet.MEAL_SNACKS)/100 * diet.getProteinPercents(Diet.MEAL_SNACKS)    ) / diet.getTotalCalories() * 100d
                );
    }

    /**
     * Builds the other-nutrients tree table for the diet passed in, which shadows the field. It
     * adds one group for custom nutrients, one for main nutrients, then one per optional group,
     * and each row holds the diet's amount of that nutrient. The previous table and model are
     * discarded.
     */
    public void populateTable(Diet diet) {


        // The same group manager instance supplies both the main list and the optional groups
        // below.
        NutrientGroupManager ngm = NutrientGroupManager.getInstance();

        ArrayList nutriTreeItems = new ArrayList();
        NutrientTreeItem nutrientTreeItem;
        ArrayList nutrientDataList;
        // custom nutrients
        XMLDB db = XMLDB.getInstance();
        // Custom nutrients come from the rows that find(null) returns on the custom nutrients
        // table. The group is added even when that list is empty.
        List customImported = db.getTable(TableCustomNutrients.NAME).find(null);
        nutrientTreeItem = new NutrientTreeItem();
        nutrientTreeItem.setGroup("Custom Nutrients");
        nutrientDataList = new ArrayList();
        for (Iterator iterator = customImported.iterator(); iterator.hasNext();) {
            NutrientData nutrientData = new NutrientData();
            Nutrient nutrient = (Nutrient) iterator.next();
            nutrientData.setNutrient(nutrient);
            // Each row starts at the amount the diet already holds for the nutrient. save later
            // reads these values back from otherModel.
            nutrientData.setValue(diet.getNutrientAmount(nutrient));
            nutrientDataList.add(nutrientData);
        }
        nutrientTreeItem.setNutrientData(nutrientDataList);
        nutriTreeItems.add(nutrientTreeItem);


        // main nutrients
        nutrientTreeItem = new NutrientTreeItem();
        // Main nutrients come from the group manager's getCuttedMainNutrients list, in its order.
        nutrientTreeItem.setGroup("Main Nutrients");
        nutrientDataList = new ArrayList();
        for (Iterator iterator = ngm.getCuttedMainNutrients().iterator(); iterator.hasNext();) {
            NutrientData nutrientData = new NutrientData();
            Nutrient nutrient = (Nutrient) iterator.next();
            nutrientData.setNutrient(nutrient);
            nutrientData.setValue(diet.getNutrientAmount(nutrient));
            nutrientDataList.add(nutrientData);
        }
        nutrientTreeItem.setNutrientData(nutrientDataList);
        nutriTreeItems.add(nutrientTreeItem);

        // other nutrient groups
        for (Iterator iterator = ngm.getOptionalNutrients().iterator(); iterator.hasNext();) {
            // Each optional group becomes one tree item titled by the group's toString value.
            NamedList group = (NamedList) iterator.next();
            String groupString = group.toString();
            nutrientTreeItem = new NutrientTreeItem();
            nutrientTreeItem.setGroup(groupString);
            nutrientDataList = new ArrayList();
            for (Iterator iterator2 = group.iterator(); iterator2.hasNext();) {
                NutrientData nutrientData = new NutrientData();
                Nutrient nutrient = (Nutrient) iterator2.next();
                nutrientData.setNutrient(nutrient);
                nutrientData.setValue(diet.getNutrientAmount(nutrient));
                nutrientDataList.add(nutrientData);
            }
            nutrientTreeItem.setNutrientData(nutrientDataList);
            nutriTreeItems.add(nutrientTreeItem);
        }

        // The model gets the three group lists, an empty second list and true. Because it is built
        // fresh on each call, table edits live in this model until save collects them.
        otherModel = new OtherNutrientsTreeTableModel(nutriTreeItems, new ArrayList(), true);
        otherNutrientTable = new JTreeTable(otherModel);

        otherNutrientTable.getTableHeader().setFont( new Font( otherNutrientTable.getFont().getName(), Font.BOLD, 10) );
        // Renderer for all Object cells. Column 1 is right aligned and the other columns left
        // aligned. Selected rows use the table's selection colours, and unselected rows alternate
        // a light blue with the table background.
        DefaultTableCellRenderer tableCellRenderer = new DefaultTableCellRenderer() {

            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                if (column == 1) {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                } else {
                    setHorizontalAlignment(SwingConstants.LEFT);
                }
                if (isSelected) {
                    setBackground(table.getSelectionBackground());
                    setForeground(table.getSelectionForeground());
                } else {
                    setForeground(table.getForeground());
                    // Even rows (0, 2, 4 and so on) get the light blue stripe. Odd rows keep the
                    // table background.
                    if (row % 2 == 0) {
                        setBackground(new Color(237,243,254));
                    } else {
                        setBackground(table.getBackground());
                    }
                }
                return this;
            }
        };
        // The tree column uses NutrientTreeCellRenderer with the root hidden, so the groups appear
        // as top-level rows with expand handles.
        otherNutrientTable.getTree().setCellRenderer(new NutrientTreeCellRenderer(otherNutrientTable));
        otherNutrientTable.getTree().setRootVisible(false);
        otherNutrientTable.getTree().setShowsRootHandles(true);
        // Rows are 15 px high. Column 0 is at least 110 px wide, and columns 1 and 2 are at most
        // 65 and 75 px.
        otherNutrientTable.setRowHeight(15);
        otherNutrientTable.getColumnModel().getColumn(0).setMinWidth(110);
        otherNutrientTable.getColumnModel().getColumn(1).setMaxWidth(65);
        otherNutrientTable.getColumnModel().getColumn(2).setMaxWidth(75);

        // No tree lines are drawn, and two clicks are needed to expand or collapse a group.
        otherNutrientTable.getTree().putClientProperty("JTree.lineStyle", "None");
        otherNutrientTable.getTree().setToggleClickCount(2);
        otherNutrientTable.setDefaultRenderer(Object.class, tableCellRenderer);

        // Expands from the last row upward. Expanding a row inserts its children below it, so
        // walking backward keeps the indices still to be visited pointing at the same group rows.
        for (int i = otherNutrientTable.getTree().getRowCount(); i>=0 ; i--) {
            otherNutrientTable.getTree().expandRow(i);
        }
        // Double-valued cells are edited with DoubleCellEditor.
        otherNutrientTable.setDefaultEditor(Double.class, new DoubleCellEditor());
        // Replaces whatever table the scroll pane showed before.
        scrollNutrients.setViewportView(otherNutrientTable);
    }

    /**
     * Classifies the working diet by id, looking it up first among the preset diets and then among
     * the custom diets. Requires diet to be set.
     */
    private int typePreset() {
        TableDiets defTableDiets = (TableDiets) XMLDB.getInstance().getTable(TableDiets.NAME);

        if (defTableDiets.get(diet.getId()) != null) {
            return PRESET;
        }


        TableCustomDiets tableCustomDiets = (TableCustomDiets) XMLDB.getInstance().getTable(TableCustomDiets.NAME);

        if (tableCustomDiets.get(diet.getId()) != null) {
            return SAVED;
        }

        // Found in neither table, as for a diet made with New or a preset copied under a fresh
        // timestamp id.
        return NEW; //neither
    }

    /**
     * Loads a diet into the form. It makes the diet the working diet, applies its type mode, syncs
     * the sliders and selects it in the matching picker. It then refreshes the labels, name, type
     * and nutrient table, and leaves modify false.
     */
    public void setDiet(Diet diet) {
        this.diet = diet;
        // currentType is set to the diet's own type before setDietTypeMode, so that method finds
        // no type change and leaves the stored values unconverted.
        currentType = diet.getType();
        // Locked so that the slider range and value changes below are not written back into the
        // diet.
        isListenerLocked = true;

        setDietTypeMode(diet.getType());
        updateSliderValues();
        isListenerLocked = false;

        // Both pickers return to their first entry before the matching one, if any, is selected.
        cmbSaved.setSelectedIndex(0);
        cmbPreset.setSelectedIndex(0);

        int type = typePreset();
        if (type == PRESET) {
            // Marks the preset entry that matches the loaded diet.
            cmbPreset.setSelectedItem(diet);
        } else if (type == SAVED) {
            cmbSaved.setSelectedItem(diet);
        }

        cmbSaved.repaint();
        cmbPreset.repaint();

        // True while the fields are filled, so the name model and the type combo's event call
        // modifyDiet without cloning the diet.
        modify = true;
        refreshFormElements();

        txtName.setText(diet.getName());
        // setSelectedIndex raises an ActionEvent that runs actionPerformed. That reapplies the
        // same type, redraws the form and stores the type in the diet.
        cmbType.setSelectedIndex(diet.getType());
        cmbType.repaint();
        // From here on, the first user edit makes modifyDiet clone the diet, and checkModify will
        // prompt.
        modify = false;
        // Rebuilds the nutrient table last, from the loaded diet.
        populateTable(diet);
    }

    /**
     * Converts an amount diet for the percentage modes. The day total becomes the sum of the four
     * meal kcal values. The per-meal percentage fields are filled from what the singular getters
     * report, and each meal's calories from its three nutrient kcal values.
     */
    public void fillDietWithPercentageValues() {
        diet.setTotalCalories(
                diet.getMealKCal(Diet.MEAL_BREAKFAST) +
                        diet.getMealKCal(Diet.MEAL_LUNCH) +
                        diet.getMealKCal(Diet.MEAL_DINNER) +
                        diet.getMealKCal(Diet.MEAL_SNACKS));
        // Copies what the singular getters report into the plural percentage fields that the other
        // modes read and write. The singular values are the same ones refreshFormElements shows in
        // amount mode.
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
        // Meal calories become carbs plus fat plus protein kcal, so 200 + 150 + 250 gives 600.
        diet.setMealCalories(Diet.MEAL_BREAKFAST, diet.getCarbsKCal(Diet.MEAL_BREAKFAST) + diet.getFatKCal(Diet.MEAL_BREAKFAST) + diet.getProteinKCal(Diet.MEAL_BREAKFAST));
        diet.setMealCalories(Diet.MEAL_LUNCH, diet.getCarbsKCal(Diet.MEAL_LUNCH) + diet.getFatKCal(Diet.MEAL_LUNCH) + diet.getProteinKCal(Diet.MEAL_LUNCH));
        diet.setMealCalories(Diet.MEAL_DINNER, diet.getCarbsKCal(Diet.MEAL_DINNER) + diet.getFatKCal(Diet.MEAL_DINNER) + diet.getProteinKCal(Diet.MEAL_DINNER));
        diet.setMealCalories(Diet.MEAL_SNACKS, diet.getCarbsKCal(Diet.MEAL_SNACKS) + diet.getFatKCal(Diet.MEAL_SNACKS) + diet.getProteinKCal(Diet.MEAL_SNACKS));

        // The day shares are recomputed from the new per-meal values.
        recalculateTotalValues();
    }

    /**
     * Converts back to amounts: a nutrient's kcal for a meal is that meal's calories times its
     * percentage. A 600 kcal lunch with 50% carbs gets 600 / 100 * 50 = 300 carbs kcal. Fat and
     * protein follow the same rule.
     */
    public void fillDietWithAmountValues() {

        diet.setCarbsKCal(Diet.MEAL_BREAKFAST, diet.getMealCalories(Diet.MEAL_BREAKFAST) / 100 * diet.getCarbsPercents(Diet.MEAL_BREAKFAST));
        diet.setCarbsKCal(Diet.MEAL_LUNCH, diet.getMealCalories(Diet.MEAL_LUNCH) / 100 * diet.getCarbsPercents(Diet.MEAL_LUNCH));
        diet.setCarbsKCal(Diet.MEAL_DINNER, diet.getMealCalories(Diet.MEAL_DINNER) / 100 * diet.getCarbsPercents(Diet.MEAL_DINNER));
        diet.setCarbsKCal(Diet.MEAL_SNACKS, diet.getMealCalories(Diet.MEAL_SNACKS) / 100 * diet.getCarbsPercents(Diet.MEAL_SNACKS));


        diet.setFatKCal(Diet.MEAL_BREAKFAST, diet.getMealCalories(Diet.MEAL_BREAKFAST) / 100 * diet.getFatPercents(Diet.MEAL_BREAKFAST));
        diet.setFatKCal(Diet.MEAL_LUNCH, diet.getMealCalories(Diet.MEAL_LUNCH) / 100 * diet.getFatPercents(Diet.MEAL_LUNCH));
        diet.setFatKCal(Diet.MEAL_DINNER, diet.getMealCalories(Diet.MEAL_DINNER) / 100 * diet.getFatPercents(Diet.MEAL_DINNER));
        diet.setFatKCal(Diet.MEAL_SNACKS, diet.getMealCalories(Diet.MEAL_SNACKS) / 100 * diet.getFatPercents(Diet.MEAL_SNACKS));


        diet.setProteinKCal(Diet.MEAL_BREAKFAST, diet.getMealCalories(Diet.MEAL_BREAKFAST) / 100 * diet.getProteinPercents(Diet.MEAL_BREAKFAST));
        diet.setProteinKCal(Diet.MEAL_LUNCH, diet.getMealCalories(Diet.MEAL_LUNCH) / 100 * diet.getProteinPercents(Diet.MEAL_LUNCH));
        diet.setProteinKCal(Diet.MEAL_DINNER, diet.getMealCalories(Diet.MEAL_DINNER) / 100 * diet.getProteinPercents(Diet.MEAL_DINNER));
        diet.setProteinKCal(Diet.MEAL_SNACKS, diet.getMealCalories(Diet.MEAL_SNACKS) / 100 * diet.getProteinPercents(Diet.MEAL_SNACKS));
    }

    /**
     * Blocks mouse input on a slider. It removes all of the slider's mouse and mouse motion
     * listeners and adds the Disabled listeners in their place. The slider stays enabled and keeps
     * its value.
     */
    public void disableSlider(JSlider slider) {
        // The count is taken once and element 0 is removed each time, because the returned array
        // shrinks after each removal. With 3 listeners, three removals of element 0 clear them
        // all.
        int count = slider.getMouseListeners().length;
        for (int i = 0; i < count; i++) {
            slider.removeMouseListener(slider.getMouseListeners()[0]);
        }
        count = slider.getMouseMotionListeners().length;
        for (int i = 0; i < count; i++) {
            slider.removeMouseMotionListener(slider.getMouseMotionListeners()[0]);
        }
        // Adds the placeholder listeners in place of the removed ones.
        slider.addMouseListener(new DisabledMouseListener());
        slider.addMouseMotionListener(new DisabledMouseMotionListener());
    }

    /**
     * Restores mouse handling by installing a new BasicSliderUI on the slider. installUI registers
     * that UI's own mouse listeners on it again.
     */
    public void enableSlider(JSlider slider) {
        new BasicSliderUI(slider).installUI(slider);
    }

    /**
     * Switches the form to one diet type. It converts stored values when moving into or out of
     * amount mode, then sets currentType, the slider ranges, which sliders take mouse input, and
     * the label fonts and colours. Values the user sets in the mode are shown bold and black,
     * derived ones plain and gray.
     */
    public void setDietTypeMode(int type) {

        Color gray = new Color(123, 123, 123);
        // The day shares are refreshed under the old currentType, before any conversion below.
        recalculateTotalValues();
        if (type == Diet.TYPE_AMOUNT) {
            // Converts to amounts only when the previous type compares greater than TYPE_AMOUNT.
            // Loading an amount diet through setDiet skips this step.
            if (currentType > Diet.TYPE_AMOUNT) {
                fillDietWithAmountValues();
            }
            // Amount mode: the twelve per-meal nutrient sliders take mouse input. The four meal
            // totals and the three day totals are locked.
            enableSlider(slider11);
            enableSlider(slider12);
            enableSlider(slider13);
            enableSlider(slider21);
            enableSlider(slider22);
            enableSlider(slider23);
            enableSlider(slider31);
            enableSlider(slider32);
            enableSlider(slider33);

            enableSlider(slider41);
            enableSlider(slider42);
            enableSlider(slider43);
            disableSlider(slider14);
            disableSlider(slider24);
            disableSlider(slider34);
            disableSlider(slider44);
            disableSlider(slider51);
            disableSlider(slider52);
            disableSlider(slider53);
            // Set after the conversion check, which needs the previous type.
            currentType = type;
            // The same kcal ranges as in the constructor: 2000 per nutrient, 3000 per meal, 5000
            // per day.
            slider11.setMinimum(0);
            slider11.setMaximum(2000);
            slider12.setMinimum(0);
            slider12.setMaximum(2000);
            slider13.setMinimum(0);
            slider13.setMaximum(2000);
            slider14.setMinimum(0);
            slider14.setMaximum(3000);
            slider21.setMinimum(0);
            slider21.setMaximum(2000);
            slider22.setMinimum(0);
            slider22.setMaximum(2000);
            slider23.setMinimum(0);
            slider23.setMaximum(2000);
            slider24.setMinimum(0);
            slider24.setMaximum(3000);
            slider31.setMinimum(0);
            slider31.setMaximum(2000);
            slider32.setMinimum(0);
            slider32.setMaximum(2000);
            slider33.setMinimum(0);
            slider33.setMaximum(2000);
            slider34.setMinimum(0);
            slider34.setMaximum(3000);
            slider41.setMinimum(0);
            slider41.setMaximum(2000);
            slider42.setMinimum(0);
            slider42.setMaximum(2000);
            slider43.setMinimum(0);
            slider43.setMaximum(2000);
            slider44.setMinimum(0);
            slider44.setMaximum(3000);
            slider51.setMinimum(0);
            slider51.setMaximum(5000);
            slider52.setMinimum(0);
            slider52.setMaximum(5000);
            slider53.setMinimum(0);
            slider53.setMaximum(5000);

            // Bold kcal and gram labels mark the values the sliders set in this mode. Percentage
            // labels are plain.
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

            // The day total field is not editable in amount mode.
            txtTotalCal.setEnabled(false);

            // Percentage labels and day-total labels are gray, and the per-meal kcal and gram
            // labels are black.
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
            // The kcal caption is greyed along with the disabled total field.
            k10.setForeground(gray);
        } else if (type == Diet.TYPE_PERCENTAGE) {
            // Converts only when coming from amount mode. Moving between the percentage modes
            // keeps the stored percentages.
            if (currentType == Diet.TYPE_AMOUNT) {
                fillDietWithPercentageValues();
            }
            // All sixteen per-meal sliders take mouse input, and the three day sliders are locked.
            enableSlider(slider11);
            enableSlider(slider12);
            enableSlider(slider13);
            enableSlider(slider21);
            enableSlider(slider22);
            enableSlider(slider23);
            enableSlider(slider31);
            enableSlider(slider32);
            enableSlider(slider33);
            enableSlider(slider41);
            enableSlider(slider42);
            enableSlider(slider43);
            enableSlider(slider14);
            enableSlider(slider24);
            enableSlider(slider34);
            enableSlider(slider44);
            disableSlider(slider51);
            disableSlider(slider52);
            disableSlider(slider53);

            currentType = type;
            // Nutrient sliders run from 0 to 100 percent, meal total sliders keep 0 to 3000 kcal,
            // and day sliders run from 0 to 100.
            slider11.setMinimum(0);
            slider11.setMaximum(100);
            slider12.setMinimum(0);
            slider12.setMaximum(100);
            slider13.setMinimum(0);
            slider13.setMaximum(100);
            slider14.setMinimum(0);
            slider14.setMaximum(3000);
            slider21.setMinimum(0);
            slider21.setMaximum(100);
            slider22.setMinimum(0);
            slider22.setMaximum(100);
            slider23.setMinimum(0);
            slider23.setMaximum(100);
            slider24.setMinimum(0);
            slider24.setMaximum(3000);
            slider31.setMinimum(0);
            slider31.setMaximum(100);
            slider32.setMinimum(0);
            slider32.setMaximum(100);
            slider33.setMinimum(0);
            slider33.setMaximum(100);
            slider34.setMinimum(0);
            slider34.setMaximum(3000);
            slider41.setMinimum(0);
            slider41.setMaximum(100);
            slider42.setMinimum(0);
            slider42.setMaximum(100);
            slider43.setMinimum(0);
            slider43.setMaximum(100);
            slider44.setMinimum(0);
            slider44.setMaximum(3000);
            slider51.setMinimum(0);
            slider51.setMaximum(100);
            slider52.setMinimum(0);
            slider52.setMaximum(100);
            slider53.setMinimum(0);
            slider53.setMaximum(100);


            // Bold percentages and bold meal kcal mark the values set in this mode.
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

            // In this mode the day total is the sum of the meals (see recalculateTotalValues), so
            // its field stays disabled.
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
            // Meal kcal labels are black, since their sliders set kcal here.
            lblMealKcal0.setForeground(Color.BLACK);
            lblMealKcal1.setForeground(Color.BLACK);
            lblMealKcal2.setForeground(Color.BLACK);
            lblMealKcal3.setForeground(Color.BLACK);
            k10.setForeground(gray);
        } else if (type == Diet.TYPE_NUTRIENT_PERCENTAGE) {
            if (currentType == Diet.TYPE_AMOUNT) {
                fillDietWithPercentageValues();
            }
            enableSlider(slider11);
            enableSlider(slider12);
            enableSlider(slider13);
            enableSlider(slider21);
            enableSlider(slider22);
            enableSlider(slider23);
            enableSlider(slider31);
            enableSlider(slider32);
            enableSlider(slider33);
            enableSlider(slider41);
            enableSlider(slider42);
            enableSlider(slider43);
            enableSlider(slider14);
            enableSlider(slider24);
            enableSlider(slider34);
            enableSlider(slider44);
            disableSlider(slider51);
            disableSlider(slider52);
            disableSlider(slider53);

            currentType = type;
            // Every slider now runs from 0 to 100 percent, meal totals included.
            slider11.setMinimum(0);
            slider11.setMaximum(100);
            slider12.setMinimum(0);
            slider12.setMaximum(100);
            slider13.setMinimum(0);
            slider13.setMaximum(100);
            slider14.setMinimum(0);
            slider14.setMaximum(100);
            slider21.setMinimum(0);
            slider21.setMaximum(100);
            slider22.setMinimum(0);
            slider22.setMaximum(100);
            slider23.setMinimum(0);
            slider23.setMaximum(100);
            slider24.setMinimum(0);
            slider24.setMaximum(100);
            slider31.setMinimum(0);
            slider31.setMaximum(100);
            slider32.setMinimum(0);
            slider32.setMaximum(100);
            slider33.setMinimum(0);
            slider33.setMaximum(100);
            slider34.setMinimum(0);
            slider34.setMaximum(100);
            slider41.setMinimum(0);
            slider41.setMaximum(100);
            slider42.setMinimum(0);
            slider42.setMaximum(100);
            slider43.setMinimum(0);
            slider43.setMaximum(100);
            slider44.setMinimum(0);
            slider44.setMaximum(100);
            slider51.setMinimum(0);
            slider51.setMaximum(100);
            slider52.setMinimum(0);
            slider52.setMaximum(100);
            slider53.setMinimum(0);
            slider53.setMaximum(100);

            lblKcal11.setFont(lblKcal11.getFont().deriveFont(Font.PLAIN));
            lblKcal12.setFont(lblKcal12.getFont().deriveFont(Font.PLAIN));
            lblKcal13.setFont(lblKcal13.getFont().deriveFont(Font.PLAIN));
            lblG11.setFont(lblG11.getFont().deriveFont(Font.PLAIN));
            lblG12.setFont(lblG12.getFont().deriveFont(Font.PLAIN));
            lblG13.setFont(lblG13.getFont().deriveFont(Font.PLAIN));
            lblProc11.setFont(lblProc11.getFont().deriveFont(Font.BOLD));
            lblProc12.setFont(lblProc12.getFont().deriveFont(Font.BOLD));
            lblProc13.setFont(lblProc13.getFont().deriveFont(Font.BOLD));
            // Meal percentage labels are bold here and meal kcal labels plain, the reverse of
            // percentage mode.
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

            // The day total is typed in this mode, so the field is enabled.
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
        } else if (type == Diet.TYPE_DAY_PERCENTAGE) {
            if (currentType == Diet.TYPE_AMOUNT) {
                fillDietWithPercentageValues();
            }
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

            // Every meal takes the day's shares. With day shares of 50, 30 and 20%, each meal's
            // carbs, fat and protein are set to 50, 30 and 20%.
            diet.setCarbsPercents(Diet.MEAL_BREAKFAST, diet.getDayTotalCarbsPercents());
            diet.setCarbsPercents(Diet.MEAL_LUNCH, diet.getDayTotalCarbsPercents());
            diet.setCarbsPercents(Diet.MEAL_DINNER, diet.getDayTotalCarbsPercents());
            diet.setCarbsPercents(Diet.MEAL_SNACKS, diet.getDayTotalCarbsPercents());
            diet.setFatPercents(Diet.MEAL_BREAKFAST, diet.getDayTotalFatPercents());
            diet.setFatPercents(Diet.MEAL_LUNCH, diet.getDayTotalFatPercents());
            diet.setFatPercents(Diet.MEAL_DINNER, diet.getDayTotalFatPercents());
            diet.setFatPercents(Diet.MEAL_SNACKS, diet.getDayTotalFatPercents());
            diet.setProteinPercents(Diet.MEAL_BREAKFAST, diet.getDayTotalProteinPercents());
            diet.setProteinPercents(Diet.MEAL_LUNCH, diet.getDayTotalProteinPercents());
            diet.setProteinPercents(Diet.MEAL_DINNER, diet.getDayTotalProteinPercents());
            diet.setProteinPercents(Diet.MEAL_SNACKS, diet.getDayTotalProteinPercents());

            // All sliders run from 0 to 100 percent.
            slider11.setMinimum(0);
            slider11.setMaximum(100);
            slider12.setMinimum(0);
            slider12.setMaximum(100);
            slider13.setMinimum(0);
            slider13.setMaximum(100);
            slider14.setMinimum(0);
            slider14.setMaximum(100);
            slider21.setMinimum(0);
            slider21.setMaximum(100);
            slider22.setMinimum(0);
            slider22.setMaximum(100);
            slider23.setMinimum(0);
            slider23.setMaximum(100);
            slider24.setMinimum(0);
            slider24.setMaximum(100);
            slider31.setMinimum(0);
            slider31.setMaximum(100);
            slider32.setMinimum(0);
            slider32.setMaximum(100);
            slider33.setMinimum(0);
            slider33.setMaximum(100);
            slider34.setMinimum(0);
            slider34.setMaximum(100);
            slider41.setMinimum(0);
            slider41.setMaximum(100);
            slider42.setMinimum(0);
            slider42.setMaximum(100);
            slider43.setMinimum(0);
            slider43.setMaximum(100);
            slider44.setMinimum(0);
            slider44.setMaximum(100);
            slider51.setMinimum(0);
            slider51.setMaximum(100);
            slider52.setMinimum(0);
            slider52.setMaximum(100);
            slider53.setMinimum(0);
            slider53.setMaximum(100);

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
            // Day percentages are bold here, since the day sliders set them.
            lblProc51.setFont(lblProc51.getFont().deriveFont(Font.BOLD));
            lblProc52.setFont(lblProc52.getFont().deriveFont(Font.BOLD));
            lblProc53.setFont(lblProc53.getFont().deriveFont(Font.BOLD));

            // The day total is typed in this mode, so the field is enabled.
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

    /**
     * Fills the kcal and gram labels of every cell and the day totals, then updates the chart and
     * the total calories line. Amount mode reads the diet's own gram and kcal getters. The
     * percentage modes derive both from the meal calories and the stored percentages.
     */
    public void refreshFormElementsAmount() {
        if (currentType == Diet.TYPE_AMOUNT) {
            setValue(lblG11, diet.getCarbs(Diet.MEAL_BREAKFAST), " g");
            setValue(lblG21, diet.getCarbs(Diet.MEAL_LUNCH), " g");
            setValue(lblG31, diet.getCarbs(Diet.MEAL_DINNER), " g");
            setValue(lblG41, diet.getCarbs(Diet.MEAL_SNACKS), " g");

            setValue(lblG12, diet.getFat(Diet.MEAL_BREAKFAST), " g");
            setValue(lblG22, diet.getFat(Diet.MEAL_LUNCH), " g");
            setValue(lblG32, diet.getFat(Diet.MEAL_DINNER), " g");
            setValue(lblG42, diet.getFat(Diet.MEAL_SNACKS), " g");

            setValue(lblG13, diet.getProtein(Diet.MEAL_BREAKFAST), " g");
            setValue(lblG23, diet.getProtein(Diet.MEAL_LUNCH), " g");
            setValue(lblG33, diet.getProtein(Diet.MEAL_DINNER), " g");
            setValue(lblG43, diet.getProtein(Diet.MEAL_SNACKS), " g");

            setValue(lblKcal11, diet.getCarbsKCal(Diet.MEAL_BREAKFAST), " kcal");
            setValue(lblKcal21, diet.getCarbsKCal(Diet.MEAL_LUNCH), " kcal");
            setValue(lblKcal31, diet.getCarbsKCal(Diet.MEAL_DINNER), " kcal");
            setValue(lblKcal41, diet.getCarbsKCal(Diet.MEAL_SNACKS), " kcal");

            setValue(lblKcal12, diet.getFatKCal(Diet.MEAL_BREAKFAST), " kcal");
            setValue(lblKcal22, diet.getFatKCal(Diet.MEAL_LUNCH), " kcal");
            setValue(lblKcal32, diet.getFatKCal(Diet.MEAL_DINNER), " kcal");
            setValue(lblKcal42, diet.getFatKCal(Diet.MEAL_SNACKS), " kcal");

            setValue(lblKcal13, diet.getProteinKCal(Diet.MEAL_BREAKFAST), " kcal");
            setValue(lblKcal23, diet.getProteinKCal(Diet.MEAL_LUNCH), " kcal");
            setValue(lblKcal33, diet.getProteinKCal(Diet.MEAL_DINNER), " kcal");
            setValue(lblKcal43, diet.getProteinKCal(Diet.MEAL_SNACKS), " kcal");

            setValue(lblG51, diet.getTotalCarbs(), " g");
            setValue(lblG52, diet.getTotalFat(), " g");
            setValue(lblG53, diet.getTotalProtein(), " g");
            setValue(lblKcal51, diet.getTotalCarbsKCal(), " kcal");
            setValue(lblKcal52, diet.getTotalFatKCal(), " kcal");
            setValue(lblKcal53, diet.getTotalProteinKCal(), " kcal");
            setValue(lblProc51, diet.getTotalCarbsPercent(), "%");
            setValue(lblProc52, diet.getTotalFatPercent(), "%");
            setValue(lblProc53, diet.getTotalProteinPercent(), "%");
            // Writes the computed and stored day shares to standard output.
            System.out.println("\n\n ->" + diet.getTotalCarbsPercent());
            System.out.println(" ->" + diet.getTotalFatPercent());
            System.out.println(" ->" + diet.getTotalProteinPercent());
            System.out.println(" ->" + diet.getDayTotalCarbsPercents());
            System.out.println(" ->" + diet.getDayTotalFatPercents());
            System.out.println(" ->" + diet.getDayTotalProteinPercents());
        } else {
            // grams from kcal: 4 kcal per gram of carbs or protein, 9 per gram of fat
            setValue(lblG11, diet.getMealCalories(Diet.MEAL_BREAKFAST) / 4.0 / 100d * diet.getCarbsPercents(Diet.MEAL_BREAKFAST), " g");
            setValue(lblG21, diet.getMealCalories(Diet.MEAL_LUNCH) / 4.0 / 100d * diet.getCarbsPercents(Diet.MEAL_LUNCH), " g");
            setValue(lblG31, diet.getMealCalories(Diet.MEAL_DINNER) / 4.0 / 100d * diet.getCarbsPercents(Diet.MEAL_DINNER), " g");
            setValue(lblG41, diet.getMealCalories(Diet.MEAL_SNACKS) / 4.0 / 100d * diet.getCarbsPercents(Diet.MEAL_SNACKS), " g");

            // Fat uses 9 kcal per gram: a 900 kcal meal with 30% fat gives 900 / 9 / 100 * 30 = 30
            // g.
            setValue(lblG12, diet.getMealCalories(Diet.MEAL_BREAKFAST) / 9.0 / 100d * diet.getFatPercents(Diet.MEAL_BREAKFAST), " g");
            setValue(lblG22, diet.getMealCalories(Diet.MEAL_LUNCH) / 9.0 / 100d * diet.getFatPercents(Diet.MEAL_LUNCH), " g");
            setValue(lblG32, diet.getMealCalories(Diet.MEAL_DINNER) / 9.0 / 100d * diet.getFatPercents(Diet.MEAL_DINNER), " g");
            setValue(lblG42, diet.getMealCalories(Diet.MEAL_SNACKS) / 9.0 / 100d * diet.getFatPercents(Diet.MEAL_SNACKS), " g");

            setValue(lblG13, diet.getMealCalories(Diet.MEAL_BREAKFAST) / 4.0 / 100d * diet.getProteinPercents(Diet.MEAL_BREAKFAST), " g");
            setValue(lblG23, diet.getMealCalories(Diet.MEAL_LUNCH) / 4.0 / 100d * diet.getProteinPercents(Diet.MEAL_LUNCH), " g");
            setValue(lblG33, diet.getMealCalories(Diet.MEAL_DINNER) / 4.0 / 100d * diet.getProteinPercents(Diet.MEAL_DINNER), " g");
            setValue(lblG43, diet.getMealCalories(Diet.MEAL_SNACKS) / 4.0 / 100d * diet.getProteinPercents(Diet.MEAL_SNACKS), " g");

            // Nutrient kcal is meal calories times percentage, so a 600 kcal meal at 25% protein
            // gives 150 kcal.
            setValue(lblKcal11, diet.getMealCalories(Diet.MEAL_BREAKFAST) / 100d * diet.getCarbsPercents(Diet.MEAL_BREAKFAST), " kcal");
            setValue(lblKcal21, diet.getMealCalories(Diet.MEAL_LUNCH) / 100d * diet.getCarbsPercents(Diet.MEAL_LUNCH), " kcal");
            setValue(lblKcal31, diet.getMealCalories(Diet.MEAL_DINNER) / 100d * diet.getCarbsPercents(Diet.MEAL_DINNER), " kcal");
            setValue(lblKcal41, diet.getMealCalories(Diet.MEAL_SNACKS) / 100d * diet.getCarbsPercents(Diet.MEAL_SNACKS), " kcal");

            setValue(lblKcal12, diet.getMealCalories(Diet.MEAL_BREAKFAST) / 100d * diet.getFatPercents(Diet.MEAL_BREAKFAST), " kcal");
            setValue(lblKcal22, diet.getMealCalories(Diet.MEAL_LUNCH) / 100d * diet.getFatPercents(Diet.MEAL_LUNCH), " kcal");
            setValue(lblKcal32, diet.getMealCalories(Diet.MEAL_DINNER) / 100d * diet.getFatPercents(Diet.MEAL_DINNER), " kcal");
            setValue(lblKcal42, diet.getMealCalories(Diet.MEAL_SNACKS) / 100d * diet.getFatPercents(Diet.MEAL_SNACKS), " kcal");

            setValue(lblKcal13, diet.getMealCalories(Diet.MEAL_BREAKFAST) / 100d * diet.getProteinPercents(Diet.MEAL_BREAKFAST), " kcal");
            setValue(lblKcal23, diet.getMealCalories(Diet.MEAL_LUNCH) / 100d * diet.getProteinPercents(Diet.MEAL_LUNCH), " kcal");
            setValue(lblKcal33, diet.getMealCalories(Diet.MEAL_DINNER) / 100d * diet.getProteinPercents(Diet.MEAL_DINNER), " kcal");
            setValue(lblKcal43, diet.getMealCalories(Diet.MEAL_SNACKS) / 100d * diet.getProteinPercents(Diet.MEAL_SNACKS), " kcal");

            // Day totals use the day total and the day shares. 2000 kcal at 40% carbs gives 2000 /
            // 4 / 100 * 40 = 200 g, and 2000 / 100 * 40 = 800 kcal.
            setValue(lblG51, diet.getTotalCalories() / 4.0 / 100d * diet.getDayTotalCarbsPercents(), " g");
            setValue(lblG52, diet.getTotalCalories() / 9.0 / 100d * diet.getDayTotalFatPercents(), " g");
            setValue(lblG53, diet.getTotalCalories() / 4.0 / 100d * diet.getDayTotalProteinPercents(), " g");
            setValue(lblKcal51, diet.getTotalCalories() / 100d * diet.getDayTotalCarbsPercents(), " kcal");
            setValue(lblKcal52, diet.getTotalCalories() / 100d * diet.getDayTotalFatPercents(), " kcal");
            setValue(lblKcal53, diet.getTotalCalories() / 100d * diet.getDayTotalProteinPercents(), " kcal");
            setValue(lblProc51, diet.getDayTotalCarbsPercents(), "%");
            setValue(lblProc52, diet.getDayTotalFatPercents(), "%");
            setValue(lblProc53, diet.getDayTotalProteinPercents(), "%");
        }

        // The chart is handed the whole diet, so it shows whatever the current mode stored.
        nutrientChart.setData(diet);

        // The total line uses the same NumberHelper formatting as the value labels.
        lblTotalCalories.setText("TOTAL CALORIES: " + NumberHelper.formatDouble(diet.getTotalCalories()) + " kcal");
    }

    /**
     * Writes the day total into txtTotalCal, rounded to a whole number by setValue.
     */
    public void refreshFormElementsTotal() {
        setValue(txtTotalCal, diet.getTotalCalories());
    }

    /**
     * Moves every slider to the diet's current values, rounded to whole numbers. Callers hold
     * isListenerLocked so the resulting change events are ignored. Amount mode shows kcal
     * everywhere. The percentage modes show percentages, except the meal totals in PERCENTAGE
     * mode, which show kcal.
     */
    public void updateSliderValues() {
        if (currentType == Diet.TYPE_AMOUNT) {
            // JSlider clamps a value above its maximum, so a breakfast carbs value over 2000 kcal
            // shows at 2000.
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

            // Meal totals in amount mode show each meal's kcal, up to 3000.
            slider14.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_BREAKFAST)));
            slider24.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_LUNCH)));
            slider34.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_DINNER)));
            slider44.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_SNACKS)));

            // Day sliders show the day's kcal per nutrient, up to 5000.
            slider51.setValue((int) Math.round(diet.getTotalCarbsKCal()));
            slider52.setValue((int) Math.round(diet.getTotalFatKCal()));
            slider53.setValue((int) Math.round(diet.getTotalProteinKCal()));
        } else {
            if (currentType == Diet.TYPE_PERCENTAGE) {
                slider14.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_BREAKFAST)));
                slider24.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_LUNCH)));
                slider34.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_DINNER)));
                slider44.setValue((int) Math.round(diet.getMealKCal(Diet.MEAL_SNACKS)));
            } else {
                // In the two modes based on a day total, the meal sliders show each meal's
                // percentage of the day.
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

            // Day sliders show the day shares rounded, so 39.6% shows as 40.
            slider51.setValue((int) Math.round(diet.getDayTotalCarbsPercents()));
            slider52.setValue((int) Math.round(diet.getDayTotalFatPercents()));
            slider53.setValue((int) Math.round(diet.getDayTotalProteinPercents()));
        }

    }

    /**
     * Refreshes every displayed value: kcal and grams, the total field and the meal kcal labels,
     * then the percentage labels. In amount mode the percentages come from the singular getters,
     * in the other modes from the stored percentage fields.
     */
    public void refreshFormElements() {
        refreshFormElementsAmount();
        refreshFormElementsTotal();

        setValue(lblMealKcal0, diet.getMealKCal(Diet.MEAL_BREAKFAST), " kcal");
        setValue(lblMealKcal1, diet.getMealKCal(Diet.MEAL_LUNCH), " kcal");
        setValue(lblMealKcal2, diet.getMealKCal(Diet.MEAL_DINNER), " kcal");
        setValue(lblMealKcal3, diet.getMealKCal(Diet.MEAL_SNACKS), " kcal");

        // Amount mode shows percentages from the singular getters.
        if (currentType == Diet.TYPE_AMOUNT) {
            setValue(lblProc11, diet.getCarbsPercent(Diet.MEAL_BREAKFAST), "%");
            setValue(lblProc21, diet.getCarbsPercent(Diet.MEAL_LUNCH), "%");
            setValue(lblProc31, diet.getCarbsPercent(Diet.MEAL_DINNER), "%");
            setValue(lblProc41, diet.getCarbsPercent(Diet.MEAL_SNACKS), "%");

            setValue(lblProc12, diet.getFatPercent(Diet.MEAL_BREAKFAST), "%");
            setValue(lblProc22, diet.getFatPercent(Diet.MEAL_LUNCH), "%");
            setValue(lblProc32, diet.getFatPercent(Diet.MEAL_DINNER), "%");
            setValue(lblProc42, diet.getFatPercent(Diet.MEAL_SNACKS), "%");

            setValue(lblProc13, diet.getProteinPercent(Diet.MEAL_BREAKFAST), "%");
            setValue(lblProc23, diet.getProteinPercent(Diet.MEAL_LUNCH), "%");
            setValue(lblProc33, diet.getProteinPercent(Diet.MEAL_DINNER), "%");
            setValue(lblProc43, diet.getProteinPercent(Diet.MEAL_SNACKS), "%");

            setValue(lblMealProc0, diet.getMealPercent(Diet.MEAL_BREAKFAST), "%");
            setValue(lblMealProc1, diet.getMealPercent(Diet.MEAL_LUNCH), "%");
            setValue(lblMealProc2, diet.getMealPercent(Diet.MEAL_DINNER), "%");
            setValue(lblMealProc3, diet.getMealPercent(Diet.MEAL_SNACKS), "%");
        } else {
            // Percentage modes show the stored plural percentage fields.
            setValue(lblProc11, diet.getCarbsPercents(Diet.MEAL_BREAKFAST), "%");
            setValue(lblProc21, diet.getCarbsPercents(Diet.MEAL_LUNCH), "%");
            setValue(lblProc31, diet.getCarbsPercents(Diet.MEAL_DINNER), "%");
            setValue(lblProc41, diet.getCarbsPercents(Diet.MEAL_SNACKS), "%");

            setValue(lblProc12, diet.getFatPercents(Diet.MEAL_BREAKFAST), "%");
            setValue(lblProc22, diet.getFatPercents(Diet.MEAL_LUNCH), "%");
            setValue(lblProc32, diet.getFatPercents(Diet.MEAL_DINNER), "%");
            setValue(lblProc42, diet.getFatPercents(Diet.MEAL_SNACKS), "%");

            setValue(lblProc13, diet.getProteinPercents(Diet.MEAL_BREAKFAST), "%");
            setValue(lblProc23, diet.getProteinPercents(Diet.MEAL_LUNCH), "%");
            setValue(lblProc33, diet.getProteinPercents(Diet.MEAL_DINNER), "%");
            setValue(lblProc43, diet.getProteinPercents(Diet.MEAL_SNACKS), "%");

            setValue(lblMealProc0, diet.getMealPercents(Diet.MEAL_BREAKFAST), "%");
            setValue(lblMealProc1, diet.getMealPercents(Diet.MEAL_LUNCH), "%");
            setValue(lblMealProc2, diet.getMealPercents(Diet.MEAL_DINNER), "%");
            setValue(lblMealProc3, diet.getMealPercents(Diet.MEAL_SNACKS), "%");
        }
    }

    /**
     * Applies a typed day total: stores it in the diet, then moves the sliders and redraws the
     * labels under the listener lock.
     */
    private void onTotalMealCalChanged() {
        // Surrounding spaces are trimmed. Text that Double.parseDouble rejects throws
        // NumberFormatException here, before the diet or the display changes.
        diet.setTotalKCal(Double.parseDouble(txtTotalCal.getText().trim()));
        isListenerLocked = true;
        updateSliderValues();
        refreshFormElements();
        isListenerLocked = false;
    }

    /**
     * Shows a number in a text field rounded to the nearest whole number.
     */
    private void setValue(JTextField input, double value) {

        // For example, 1999.6 becomes 2000 before formatting.
        input.setText(NumberHelper.formatDouble(Math.round(value)));
    }

    /**
     * Shows a formatted number followed by a unit suffix such as g, kcal or %. If formatting
     * throws, the exception is dropped and the label keeps its previous text.
     */
    private void setValue(JLabel input, double value, String postfix) {
        try {
            input.setText(NumberHelper.formatDouble(value) + postfix);
        } catch (Exception ex) {
        }
    }

    /**
     * The shared slider listener built in the constructor.
     */
    ChangeListener changeListener;
    /**
     * Guard read by the slider listener. It is true while the form sets slider values itself.
     */
    boolean isListenerLocked;
    /**
     * Set by save when another custom diet already has the name. checkModify reads it to keep the
     * user on the current diet.
     */
    private boolean saveRejected;

    /**
     * Base for text models that also listen for Enter and focus. setText stores the text, marks
     * the diet edited through modifyDiet(true) and notes a pending update, and focusLost then runs
     * actionPerformed once for that pending update. Subclasses supply actionPerformed.
     */
    private abstract class EditAdapter implements ActionListener, ITextModel, FocusListener {
        private String text;
        private boolean update;

        private EditAdapter() {
            this.text = "";
        }

        /**
         * Marks the diet as edited before flagging the update.
         */
        public void setText(String text) {
            this.text = text;
            modifyDiet(true);
            update = true;
        }

        public String getText() {
            return text;
        }

        /**
         * Entering the field clears any pending update, so only text set while focused triggers
         * actionPerformed on focus loss.
         */
        public void focusGained(FocusEvent e) {
            update = false;
        }

        public void focusLost(FocusEvent e) {
            if (update) {
                // Passes a null event; EditTotalAdapter's actionPerformed does not use its
                // argument.
                this.actionPerformed(null);
                update = false;
            }
        }
    }

    /**
     * Applies the total field's value when its action fires.
     */
    private class EditTotalAdapter extends EditAdapter {
        public void actionPerformed(ActionEvent e) {
            onTotalMealCalChanged();
        }
    }

    /**
     * Diet type the form is showing. setDietTypeMode reads the old value to decide on conversion
     * before replacing it, and the slider listener and the refresh methods branch on it.
     */
    int currentType;

    public JComponent getContent() {
        return content;
    }

    /**
     * Handles a change in cmbType. It shows the type's description, applies the mode under the
     * listener lock and redraws the form, then stores the type in the diet and marks the diet
     * edited. An index outside the four cases changes only currentType and the diet's type.
     */
    public void actionPerformed(ActionEvent e) {
        // The combo index is used as the type constant.
        int typeIndex = cmbType.getSelectedIndex();
        switch (typeIndex) {
            case Diet.TYPE_AMOUNT: {
                lblDesc.setText("<HTML>For the amount based diet, you can define the precise amounts - in calories or grams - of carbs, fat and protein for every meal of the day. <BR>Your daily and meal calorie totals will be automatically calculated.</HTML>");
                // Locked so the range changes and setValue calls in setDietTypeMode and
                // updateSliderValues are not written back.
                isListenerLocked = true;
                setDietTypeMode(Diet.TYPE_AMOUNT);
                updateSliderValues();
                refreshFormElements();
                isListenerLocked = false;
                break;
            }
            case Diet.TYPE_PERCENTAGE: {
                lblDesc.setText("<HTML>For the percentage based diet, you can define the total number of calories for every meal of the day and then indicate what proportion of <BR>each meal should come from carbs, fat, protein by setting the percentages for these nutrients.</HTML>");
                isListenerLocked = true;
                setDietTypeMode(Diet.TYPE_PERCENTAGE);
                updateSliderValues();
                refreshFormElements();
                isListenerLocked = false;
                break;
            }
            case Diet.TYPE_NUTRIENT_PERCENTAGE: {
                lblDesc.setText("<HTML>For the nutrient percentage based diet, enter total daily calories, show the proportion or percentage of these calories for every <BR>meal of the day, and then indicate what proportion of each meal should come from carbs, fat, protein by setting the percentages for these nutrients.</HTML>");
                isListenerLocked = true;
                setDietTypeMode(Diet.TYPE_NUTRIENT_PERCENTAGE);
                updateSliderValues();
                refreshFormElements();
                isListenerLocked = false;
                break;
            }
            case Diet.TYPE_DAY_PERCENTAGE: {
                lblDesc.setText("<HTML>For the day percentage based diet, enter total daily calories, show the proportion or percentage of these calories for every meal <BR>of the day, and then indicate what proportion of daily calories should come from carbs, fat, protein by setting the percentages for these nutrients.</HTML>");
                isListenerLocked = true;
                setDietTypeMode(Diet.TYPE_DAY_PERCENTAGE);
                updateSliderValues();
                refreshFormElements();
                isListenerLocked = false;
                break;
            }
        }

        // Repeats what setDietTypeMode already set for the four known types.
        currentType = typeIndex;

        // Stored on the diet so save and the picker both see the new type.
        diet.setType(typeIndex);

        // Marks the diet edited, cloning it if this is the first edit since setDiet.
        modifyDiet(true);

    }

    /**
     * Starts an edit on the first change after setDiet. It remembers the current diet in target,
     * replaces diet with a clone of it that keeps the same id, and sets modify so later changes
     * skip this. Does nothing while modify is true.
     */
    private void modifyDiet(boolean modifyName) {
        if (!modify) {
            target = diet;
            if (typePreset() == SAVED) {
                target = diet;
            } else if (diet == null) {
                target = new Diet();
                target.setId("" + System.currentTimeMillis());
                if (modifyName) {
                    txtName.setText("Modified "+ diet.getName());
                }
            }

            // The clone becomes the working diet, and target keeps the previous object.
            diet = (Diet) target.clone();
            // The id is set again, so the clone keeps the id of the diet it came from, and save's
            // duplicate-name check treats it as the same diet.
            diet.setId(target.getId());
            modify = true;
        }
    }

    /**
     * Asks whether to save pending edits before another diet is loaded. Returns false when the
     * user cancels or answers yes with an empty or already used name, so the caller stays on the current diet;
     * answering no discards the edits and returns true.
     */
    public boolean checkModify() {
        if (modify) {
            String message = "Would you like to save the changes to this diet before proceeding?";
            int rezult = JOptionPane.showConfirmDialog(content, message, "Warning", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (rezult == JOptionPane.YES_OPTION) {
                // Points target at the working diet before it is saved.
                target = diet;
                if (txtName.getText().equals("")) {
                    return false;
                } else {
                    diet.setName(txtName.getText());
                    // The type is taken from the combo, as save does.
                    diet.setType(cmbType.getSelectedIndex());
                    save();
                    // A duplicate name keeps the user on the current diet.
                    if (saveRejected) return false;
                }
            } else if (rezult == JOptionPane.CANCEL_OPTION) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds the saved-diet list so new and deleted diets show, then reselects the working diet.
     * Index 0 is selected first, so the first entry stays selected if the diet is not in the list.
     */
    public void refreshDietList() {
        userDietsModel = new UserDietsModel();
        cmbSaved.setModel(userDietsModel);
        cmbSaved.setSelectedIndex(0);
        cmbSaved.setSelectedItem(this.diet);
    }

    /**
     * Saves the working diet under the typed name and selected type after rejecting an empty or
     * duplicate name. The nutrient values above zero go into the diet, which is then written to
     * the custom diets table and set in the FoodModule settings, or added to SessionStore.diets
     * for a new user.
     */
    public void save() {
        // Cleared at the start so a rejection from an earlier call does not carry over.
        saveRejected = false;
        int type = cmbType.getSelectedIndex();

        // An empty name shows a message and returns without setting saveRejected.
        if (txtName.getText().equals("")) {
            JOptionPane.showMessageDialog(null,"Please enter diet name");
            return;
        }

        diet.setName(txtName.getText());
        diet.setType(type);

        // Writes the diet's per-meal fat percentages to standard output.
        System.out.println("\n\n\n\n\nFAT1 -----------------------------");
        System.out.println("breakfast = " + diet.getFatPercent(Diet.MEAL_BREAKFAST));
        System.out.println("lunch     = " + diet.getFatPercent(Diet.MEAL_LUNCH));
        System.out.println("dinner    = " + diet.getFatPercent(Diet.MEAL_DINNER));
        System.out.println("snacks    = " + diet.getFatPercent(Diet.MEAL_SNACKS));

        try {
            TableCustomDiets tableCustomDiets = (TableCustomDiets) XMLDB.getInstance().getTable(TableCustomDiets.NAME);
            // Checks every custom diet for the same name under a different id. A matching id means
            // the diet is being saved over itself, which is allowed.
            List diets = tableCustomDiets.find(null);
            Diet savedDiet = new Diet();

            for (Iterator iter = diets.iterator(); iter.hasNext(); ) {
                savedDiet = (Diet) iter.next();
                // For example, saving a diet named Low Carb with id 17 fails if a diet with id 42
                // is named Low Carb, and passes if the only Low Carb diet has id 17.
                if (savedDiet.getName().equals(diet.getName()) && !savedDiet.getId().equals(diet.getId())) {
                    JOptionPane.showMessageDialog(null,"A diet with this name already exists. Please enter a new diet name before saving this diet.");
                    saveRejected = true;
                    return;
                }
            }

            // Collects every nutrient row from every group of the table model and keeps only
            // values above zero, so a row set to 0 drops out of the saved diet.
            List groups = otherModel.getGroups();
            ArrayList nutrCuted = new ArrayList();
            for (int i =0; i<groups.size();i++) {
                List nutrs = ((NutrientTreeItem) groups.get(i)).getNutrientData();
                for (int j=0;j<nutrs.size();j++) {
                    NutrientData nd = ((NutrientData) nutrs.get(j));
                    if (nd.getValue()>0) nutrCuted.add(nd);
               }
            }
            diet.setNutrientData(nutrCuted);

            // A new user's diets stay in SessionStore.diets. Otherwise the diet goes to the custom
            // diets table and becomes the FoodModule settings' diet.
            if (!SessionStore.IsNewUser) {
                tableCustomDiets.save(diet);
                FoodModule.getSettings().setDiet(diet);
            }
            else {
                SessionStore.diets.add(diet);
            }
            // The saved list is rebuilt on both paths.
            refreshDietList();
        } catch (Exception ex) {
            // Any exception from the table work is printed and reported in an error dialog, and
            // the list is not rebuilt.
            ex.printStackTrace();
            JOptionPane.showMessageDialog(getContent(), "The diet could not be saved.", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }


    /**
     * Dispatches the seven buttons by source. Back and Next are passed on. New and both View and
     * Modify buttons load a diet once checkModify allows it. Delete removes the selected saved
     * diet, and Save calls save.
     */
    private class ButtonsAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == buttonBack) {
                // The event source is the string form1, the id is ACTION_BACK and the command is
                // null.
                fireActionPerformed(new ActionEvent("form1", ACTION_BACK, null));
            }

            if (e.getSource() == buttonNext) {
                fireActionPerformed(new ActionEvent("form1", ACTION_NEXT, null));
            }
            if (e.getSource() == btnNew) {
                // New diet: named New Diet, with a timestamp id, amount type and 2000 kcal for the
                // day. It has 600 carbs, 600 fat and 800 protein kcal, and meals of 400, 600, 800
                // and 200 kcal, which add up to 2000.
                Diet diet = new Diet();
                diet.setName("New Diet");
                diet.setId("" + System.currentTimeMillis());
                diet.setType(Diet.TYPE_AMOUNT);

                diet.setTotalKCal(2000);
                diet.setCarbsKCal(600);
                diet.setFatKCal(600);
                diet.setProteinKCal(800);
                diet.setMealKCal(Diet.MEAL_BREAKFAST, 400);
                diet.setMealKCal(Diet.MEAL_LUNCH, 600);
                diet.setMealKCal(Diet.MEAL_DINNER, 800);
                diet.setMealKCal(Diet.MEAL_SNACKS, 200);
                // checkModify runs after the diet is built. Cancelling or a rejected save leaves
                // the current diet on screen.
                if (!checkModify()) return;
                setDiet(diet);
            }
            if (e.getSource() == btnModifyPreset) {
                // Works on a clone of the selected preset.
                Diet diet = (Diet) ((Diet) defaultDietsModel.getSelectedItem()).clone();
                if (diet != null) {
                    if (!checkModify()) return;
                    // A fresh timestamp id and the name suffix my, so typePreset reports the copy
                    // as NEW until it is saved.
                    diet.setId("" + System.currentTimeMillis());
                    diet.setName(((Diet) defaultDietsModel.getSelectedItem()).getName() +" my");
                    setDiet(diet);
                }
            }
            if (e.getSource() == btnModifySaved) {
                // Does nothing when no saved diet is selected.
                Diet diet = (Diet) userDietsModel.getSelectedItem();
                if (diet != null) {
                    if (!checkModify()) return;
                    setDiet(diet);
                }
            }
            if (e.getSource() == btnDeleteSaved) {
                // Deletes the selected saved diet with no confirmation. If the delete throws, the
                // error is printed and the list is not rebuilt.
                Diet diet = (Diet) userDietsModel.getSelectedItem();
                if (diet != null) {

                    try {
                        TableCustomDiets tableCustomDiets = (TableCustomDiets) XMLDB.getInstance().getTable(TableCustomDiets.NAME);
                        tableCustomDiets.delete(diet);
                        refreshDietList();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }
            if (e.getSource() == btnSave) {
                // Saves with no prompt. A rejected name only shows its message.
                save();
            }
        }
    }
    /**
     * Back and Next buttons in the bottom row, handled by ButtonsAdapter.
     */
    private JButton buttonBack;
    private JButton buttonNext;
    /**
     * Layout containers from $$$setupUI$$$. The constructor only sets their background.
     */
    private JPanel Panel_1;
    private JPanel Panel_2;
    private JPanel Panel_3;
    private JPanel Panel_4;
    private JPanel Panel_5;
    private JPanel Panel_6;
    private JPanel Panel_7;
    private JPanel Panel_8;
    private JPanel Panel_9;

    // Builds the component tree of the form.
    private void $$$setupUI$$$() {
        // The root uses a 9 by 2 grid. Row 0 holds the title, 1 a separator, 2 the diet pickers, 3
        // a separator, 4 name, Save and type, 5 the slider grid, 6 a separator, 7 the nutrient
        // table and chart, and 8 Back and Next. Column 1 holds only a spacer.
        content = new JPanel();
        content.setLayout(new GridLayoutManager(9, 2, new Insets(5, 5, 5, 5), -1, -1, false, false));
        content.setMaximumSize(new Dimension(-1, -1));
        // Height 680 px for both preferred and minimum size, while the width is left to the
        // layout.
        content.setPreferredSize(new Dimension(-1, 680));
        content.setMinimumSize(new Dimension(-1, 680));
        // Panel_1 is a 2 by 7 grid: presets on row 0, saved diets on row 1, and New with its
        // caption at the right of row 0.
        Panel_1 = new JPanel();
        Panel_1.setLayout(new GridLayoutManager(2, 7, new Insets(0, 0, 0, 0), -1, -1, false, false));
        content.add(Panel_1, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_NORTHWEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblSelectPresetDiet = new JLabel();
        // Placeholder texts like this one are replaced in the constructor.
        lblSelectPresetDiet.setText("Select a Preset Diet");
        Panel_1.add(lblSelectPresetDiet, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        cmbPreset = new JComboBox();
        Panel_1.add(cmbPreset, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnModifyPreset = new JButton();
        btnModifyPreset.setMargin(new Insets(2, 15, 2, 15));
        btnModifyPreset.setText("View and Modify");
        Panel_1.add(btnModifyPreset, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblSelectSavedDiet = new JLabel();
        lblSelectSavedDiet.setText("Or Select a Saved diet");
        Panel_1.add(lblSelectSavedDiet, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        cmbSaved = new JComboBox();
        Panel_1.add(cmbSaved, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnModifySaved = new JButton();
        btnModifySaved.setMargin(new Insets(2, 15, 2, 15));
        btnModifySaved.setText("View and Modify");
        Panel_1.add(btnModifySaved, new GridConstraints(1, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnDeleteSaved = new JButton();
        btnDeleteSaved.setMargin(new Insets(2, 2, 2, 2));
        btnDeleteSaved.setText("Delete");
        Panel_1.add(btnDeleteSaved, new GridConstraints(1, 3, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnNew = new JButton();
        btnNew.setMargin(new Insets(0, 14, 0, 14));
        btnNew.setText("New");
        Panel_1.add(btnNew, new GridConstraints(0, 6, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblCreateDiet = new JLabel();
        lblCreateDiet.setText("or Create Your Own from Scratch");
        Panel_1.add(lblCreateDiet, new GridConstraints(0, 5, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        // Spacer with a preferred width of 25 px between the preset column and the New caption.
        Panel_1.add(new Spacer(), new GridConstraints(0, 4, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(25, -1), null));
        // Panel_2 is a 2 by 6 grid. Row 0 holds the name, a spacer, Save, a spacer, the Type
        // caption and the combo. Row 1 holds the description across all six columns.
        Panel_2 = new JPanel();
        Panel_2.setLayout(new GridLayoutManager(2, 6, new Insets(0, 0, 0, 0), -1, -1, false, false));
        content.add(Panel_2, new GridConstraints(4, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        txtName = new JTextField();
        // Preferred width of 300 px for the name field.
        Panel_2.add(txtName, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(300, -1), null));
        lblType = new JLabel();
        lblType.setText("Type:");
        Panel_2.add(lblType, new GridConstraints(0, 4, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        cmbType = new JComboBox();
        // Preferred width of 150 px for the type combo.
        Panel_2.add(cmbType, new GridConstraints(0, 5, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        lblDesc = new JLabel();
        lblDesc.setText("Label");
        Panel_2.add(lblDesc, new GridConstraints(1, 0, 1, 6, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnSave = new JButton();
        btnSave.setMargin(new Insets(2, 14, 2, 14));
        btnSave.setText("Save Diet");
        btnSave.setEnabled(true);
        Panel_2.add(btnSave, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        Panel_2.add(new Spacer(), new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(10, -1), null));
        Panel_2.add(new Spacer(), new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(10, -1), null));
        lblTitle = new JLabel();
        lblTitle.setText("Label");
        content.add(lblTitle, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        separatorPanel = new JPanel();
        content.add(separatorPanel, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        // Panel_3 is the 11 by 21 slider grid. Row 0 has the meal headings and row 1 a spacer.
        // Rows 2 to 7 pair value labels with a slider for carbs, fat and protein, row 8 is a line,
        // and rows 9 and 10 hold the meal totals. Each meal uses three columns (2-4, 6-8, 10-12,
        // 14-16, 18-20) for kcal, grams and percent, with separators in 5, 9, 13 and 17.
        Panel_3 = new JPanel();
        Panel_3.setLayout(new GridLayoutManager(11, 21, new Insets(0, 0, 0, 0), -1, -1, false, false));
        content.add(Panel_3, new GridConstraints(5, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblBreakfast = new JLabel();
        lblBreakfast.setText("BREAKFAST");
        Panel_3.add(lblBreakfast, new GridConstraints(0, 2, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        // Fixed 5 px spacer below the headings.
        Panel_3.add(new Spacer(), new GridConstraints(1, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 5), null));
        lblLunch = new JLabel();
        lblLunch.setText("LUNCH");
        Panel_3.add(lblLunch, new GridConstraints(0, 6, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblKcal11 = new JLabel();
        lblKcal11.setText("Label");
        lblKcal11.setHorizontalAlignment(SwingConstants.RIGHT);
        // Preferred widths of 55, 40 and 30 px for the kcal, gram and percent columns are set on
        // each meal's first value row. The rows below share those columns.
        Panel_3.add(lblKcal11, new GridConstraints(2, 2, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        lblG11 = new JLabel();
        lblG11.setText("Label");
        lblG11.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblG11, new GridConstraints(2, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(40, -1), null));
        // Each slider spans its meal's three columns at a preferred width of 130 px.
        slider11 = new JSlider();
        Panel_3.add(slider11, new GridConstraints(3, 2, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        lblKcal12 = new JLabel();
        lblKcal12.setText("Label");
        lblKcal12.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblKcal12, new GridConstraints(4, 2, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblG12 = new JLabel();
        lblG12.setText("Label");
        lblG12.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblG12, new GridConstraints(4, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblProc12 = new JLabel();
        lblProc12.setText("Label");
        lblProc12.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblProc12, new GridConstraints(4, 4, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        slider12 = new JSlider();
        Panel_3.add(slider12, new GridConstraints(5, 2, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        lblKcal13 = new JLabel();
        lblKcal13.setText("Label");
        lblKcal13.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblKcal13, new GridConstraints(6, 2, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblG13 = new JLabel();
        lblG13.setText("Label");
        lblG13.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblG13, new GridConstraints(6, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblProc13 = new JLabel();
        lblProc13.setText("Label");
        lblProc13.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblProc13, new GridConstraints(6, 4, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        slider13 = new JSlider();
        Panel_3.add(slider13, new GridConstraints(7, 2, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        // Row 9 shows the meal's kcal in its first column and its share in its third. The slider
        // below it on row 10 sets the meal total.
        lblMealKcal0 = new JLabel();
        lblMealKcal0.setText("Label");
        lblMealKcal0.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblMealKcal0, new GridConstraints(9, 2, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblMealProc0 = new JLabel();
        lblMealProc0.setText("Label");
        lblMealProc0.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblMealProc0, new GridConstraints(9, 4, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        slider14 = new JSlider();
        Panel_3.add(slider14, new GridConstraints(10, 2, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        // Row captions in column 0 span the label row and the slider row of their nutrient.
        lblCarbs = new JLabel();
        lblCarbs.setText("Label");
        Panel_3.add(lblCarbs, new GridConstraints(2, 0, 2, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblFat = new JLabel();
        lblFat.setText("Label");
        Panel_3.add(lblFat, new GridConstraints(4, 0, 2, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblProtein = new JLabel();
        lblProtein.setText("Label");
        Panel_3.add(lblProtein, new GridConstraints(6, 0, 2, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblDayTotals2 = new JLabel();
        lblDayTotals2.setText("Label");
        Panel_3.add(lblDayTotals2, new GridConstraints(9, 0, 2, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        // Lunch repeats the breakfast layout in columns 6 to 8.
        lblKcal21 = new JLabel();
        lblKcal21.setText("Label");
        lblKcal21.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblKcal21, new GridConstraints(2, 6, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        lblG21 = new JLabel();
        lblG21.setText("Label");
        lblG21.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblG21, new GridConstraints(2, 7, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(40, -1), null));
        lblProc21 = new JLabel();
        lblProc21.setText("Label");
        lblProc21.setHorizontalTextPosition(SwingConstants.LEADING);
        lblProc21.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblProc21, new GridConstraints(2, 8, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(30, -1), null));
        slider21 = new JSlider();
        Panel_3.add(slider21, new GridConstraints(3, 6, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        slider22 = new JSlider();
        Panel_3.add(slider22, new GridConstraints(5, 6, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        slider23 = new JSlider();
        Panel_3.add(slider23, new GridConstraints(7, 6, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        slider24 = new JSlider();
        Panel_3.add(slider24, new GridConstraints(10, 6, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        lblKcal22 = new JLabel();
        lblKcal22.setText("Label");
        lblKcal22.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblKcal22, new GridConstraints(4, 6, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblG22 = new JLabel();
        lblG22.setText("Label");
        lblG22.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblG22, new GridConstraints(4, 7, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblProc22 = new JLabel();
        lblProc22.setText("Label");
        lblProc22.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblProc22, new GridConstraints(4, 8, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblKcal23 = new JLabel();
        lblKcal23.setText("Label");
        lblKcal23.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblKcal23, new GridConstraints(6, 6, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblG23 = new JLabel();
        lblG23.setText("Label");
        lblG23.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblG23, new GridConstraints(6, 7, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblProc23 = new JLabel();
        lblProc23.setText("Label");
        lblProc23.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblProc23, new GridConstraints(6, 8, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblMealKcal1 = new JLabel();
        lblMealKcal1.setText("Label");
        lblMealKcal1.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblMealKcal1, new GridConstraints(9, 6, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblMealProc1 = new JLabel();
        lblMealProc1.setText("Label");
        lblMealProc1.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblMealProc1, new GridConstraints(9, 8, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        // Dinner uses columns 10 to 12.
        lblDinner = new JLabel();
        lblDinner.setText("DINNER");
        Panel_3.add(lblDinner, new GridConstraints(0, 10, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblKcal31 = new JLabel();
        lblKcal31.setText("Label");
        lblKcal31.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblKcal31, new GridConstraints(2, 10, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        lblG31 = new JLabel();
        lblG31.setText("Label");
        lblG31.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblG31, new GridConstraints(2, 11, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(40, -1), null));
        lblProc31 = new JLabel();
        lblProc31.setText("Label");
        lblProc31.setHorizontalTextPosition(SwingConstants.LEADING);
        lblProc31.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblProc31, new GridConstraints(2, 12, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(30, -1), null));
        slider31 = new JSlider();
        Panel_3.add(slider31, new GridConstraints(3, 10, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        lblKcal32 = new JLabel();
        lblKcal32.setText("Label");
        lblKcal32.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblKcal32, new GridConstraints(4, 10, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblG32 = new JLabel();
        lblG32.setText("Label");
        lblG32.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblG32, new GridConstraints(4, 11, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblProc32 = new JLabel();
        lblProc32.setText("Label");
        lblProc32.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblProc32, new GridConstraints(4, 12, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        slider32 = new JSlider();
        Panel_3.add(slider32, new GridConstraints(5, 10, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        lblKcal33 = new JLabel();
        lblKcal33.setText("Label");
        lblKcal33.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblKcal33, new GridConstraints(6, 10, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblG33 = new JLabel();
        lblG33.setText("Label");
        lblG33.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblG33, new GridConstraints(6, 11, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblProc33 = new JLabel();
        lblProc33.setText("Label");
        lblProc33.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblProc33, new GridConstraints(6, 12, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        slider33 = new JSlider();
        Panel_3.add(slider33, new GridConstraints(7, 10, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        lblMealKcal2 = new JLabel();
        lblMealKcal2.setText("Label");
        lblMealKcal2.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblMealKcal2, new GridConstraints(9, 10, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblMealProc2 = new JLabel();
        lblMealProc2.setText("Label");
        lblMealProc2.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblMealProc2, new GridConstraints(9, 12, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        slider34 = new JSlider();
        Panel_3.add(slider34, new GridConstraints(10, 10, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        // Snacks use columns 14 to 16.
        lblAllSnacks = new JLabel();
        lblAllSnacks.setText("ALL SNACKS");
        Panel_3.add(lblAllSnacks, new GridConstraints(0, 14, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblKcal41 = new JLabel();
        lblKcal41.setText("Label");
        lblKcal41.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblKcal41, new GridConstraints(2, 14, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        lblG41 = new JLabel();
        lblG41.setText("Label");
        lblG41.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblG41, new GridConstraints(2, 15, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(40, -1), null));
        lblProc41 = new JLabel();
        lblProc41.setText("Label");
        lblProc41.setHorizontalTextPosition(SwingConstants.LEADING);
        lblProc41.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblProc41, new GridConstraints(2, 16, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(30, -1), null));
        slider41 = new JSlider();
        Panel_3.add(slider41, new GridConstraints(3, 14, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        lblKcal42 = new JLabel();
        lblKcal42.setText("Label");
        lblKcal42.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblKcal42, new GridConstraints(4, 14, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblG42 = new JLabel();
        lblG42.setText("Label");
        lblG42.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblG42, new GridConstraints(4, 15, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblProc42 = new JLabel();
        lblProc42.setText("Label");
        lblProc42.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblProc42, new GridConstraints(4, 16, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        slider42 = new JSlider();
        Panel_3.add(slider42, new GridConstraints(5, 14, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        lblKcal43 = new JLabel();
        lblKcal43.setText("Label");
        lblKcal43.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblKcal43, new GridConstraints(6, 14, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblG43 = new JLabel();
        lblG43.setText("Label");
        lblG43.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblG43, new GridConstraints(6, 15, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblProc43 = new JLabel();
        lblProc43.setText("Label");
        lblProc43.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblProc43, new GridConstraints(6, 16, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        slider43 = new JSlider();
        Panel_3.add(slider43, new GridConstraints(7, 14, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        lblMealKcal3 = new JLabel();
        lblMealKcal3.setText("Label");
        lblMealKcal3.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblMealKcal3, new GridConstraints(9, 14, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblMealProc3 = new JLabel();
        lblMealProc3.setText("Label");
        lblMealProc3.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblMealProc3, new GridConstraints(9, 16, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        slider44 = new JSlider();
        Panel_3.add(slider44, new GridConstraints(10, 14, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        // Day totals use columns 18 to 20. Rows 9 and 10 there hold the total field instead of a
        // slider.
        lblDayTotals = new JLabel();
        lblDayTotals.setText("DAY TOTALS");
        Panel_3.add(lblDayTotals, new GridConstraints(0, 18, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblKcal51 = new JLabel();
        lblKcal51.setText("Label");
        lblKcal51.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblKcal51, new GridConstraints(2, 18, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        lblG51 = new JLabel();
        lblG51.setText("Label");
        lblG51.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblG51, new GridConstraints(2, 19, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(40, -1), null));
        lblProc51 = new JLabel();
        lblProc51.setText("Label");
        lblProc51.setHorizontalTextPosition(SwingConstants.LEADING);
        lblProc51.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblProc51, new GridConstraints(2, 20, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(30, -1), null));
        slider51 = new JSlider();
        Panel_3.add(slider51, new GridConstraints(3, 18, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        lblKcal52 = new JLabel();
        lblKcal52.setText("Label");
        lblKcal52.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblKcal52, new GridConstraints(4, 18, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblG52 = new JLabel();
        lblG52.setText("Label");
        lblG52.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblG52, new GridConstraints(4, 19, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblProc52 = new JLabel();
        lblProc52.setText("Label");
        lblProc52.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblProc52, new GridConstraints(4, 20, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        slider52 = new JSlider();
        Panel_3.add(slider52, new GridConstraints(5, 18, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        lblKcal53 = new JLabel();
        lblKcal53.setText("Label");
        lblKcal53.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblKcal53, new GridConstraints(6, 18, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblG53 = new JLabel();
        lblG53.setText("Label");
        lblG53.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblG53, new GridConstraints(6, 19, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lblProc53 = new JLabel();
        lblProc53.setText("Label");
        lblProc53.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblProc53, new GridConstraints(6, 20, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        slider53 = new JSlider();
        Panel_3.add(slider53, new GridConstraints(7, 18, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(130, -1), null));
        // Panel_9 holds the day total field and its kcal caption, spanning rows 9 and 10 under the
        // day columns.
        Panel_9 = new JPanel();
        Panel_9.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        Panel_3.add(Panel_9, new GridConstraints(9, 18, 2, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        // Preferred width of 55 px, the same as the kcal columns.
        txtTotalCal = new JTextField();
        Panel_9.add(txtTotalCal, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        k10 = new JLabel();
        k10.setText("kcal");
        Panel_9.add(k10, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        // Horizontal line across all 21 columns between the nutrient rows and the meal totals.
        separatorPanel4 = new JPanel();
        Panel_3.add(separatorPanel4, new GridConstraints(8, 0, 1, 21, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        // Vertical separators between the meal blocks, spanning all 11 rows at a preferred width
        // of 1 px.
        vSepP1 = new JPanel();
        Panel_3.add(vSepP1, new GridConstraints(0, 5, 11, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(1, -1), null));
        vSepP2 = new JPanel();
        Panel_3.add(vSepP2, new GridConstraints(0, 9, 11, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(1, -1), null));
        vSepP3 = new JPanel();
        Panel_3.add(vSepP3, new GridConstraints(0, 13, 11, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(1, -1), null));
        vSepP4 = new JPanel();
        Panel_3.add(vSepP4, new GridConstraints(0, 17, 11, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(1, -1), null));
        // Breakfast carbs percent sits in row 2, column 4, like the other meals' percent labels.
        lblProc11 = new JLabel();
        lblProc11.setText("Label");
        lblProc11.setHorizontalTextPosition(SwingConstants.LEADING);
        lblProc11.setHorizontalAlignment(SwingConstants.RIGHT);
        Panel_3.add(lblProc11, new GridConstraints(2, 4, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(30, -1), null));
        // Separator between the slider grid and the nutrient section, with a preferred height of 1
        // px.
        separatorPanel3 = new JPanel();
        content.add(separatorPanel3, new GridConstraints(6, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 1), null));
        // Panel_4 has its caption on row 0. Row 1 holds the nutrient table, a 40 px spacer and the
        // chart block.
        Panel_4 = new JPanel();
        Panel_4.setLayout(new GridLayoutManager(2, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        content.add(Panel_4, new GridConstraints(7, 0, 1, 1, GridConstraints.ANCHOR_NORTHWEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        Panel_4.add(panel1, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        // No horizontal scroll bar, so the table's columns must fit the width. Preferred height is
        // 100 px.
        scrollNutrients = new JScrollPane();
        scrollNutrients.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        panel1.add(scrollNutrients, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(-1, 100), null));
        lblDailyGoalForOtherNutr = new JLabel();
        lblDailyGoalForOtherNutr.setText("Daily goal for other nutrients");
        Panel_4.add(lblDailyGoalForOtherNutr, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        // Panel_6 places the chart block, Panel_8, to the left of the summary and legend block,
        // Panel_7.
        Panel_6 = new JPanel();
        Panel_6.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        Panel_4.add(Panel_6, new GridConstraints(1, 2, 1, 1, GridConstraints.ANCHOR_NORTH, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        Panel_8 = new JPanel();
        Panel_8.setLayout(new GridLayoutManager(3, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        Panel_6.add(Panel_8, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_NORTH, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        Panel_8.add(new Spacer(), new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        // Chart area with a preferred size of 97 by 65 px, below a 20 px spacer and above a spacer
        // that grows.
        panelChart = new JPanel();
        Panel_8.add(panelChart, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, 0, 0, null, new Dimension(97, 65), null));
        Panel_8.add(new Spacer(), new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 20), null));
        // Panel_7 stacks the summary caption, a 10 px gap, the legend, another 10 px gap, the
        // total calories line and a spacer that grows.
        Panel_7 = new JPanel();
        Panel_7.setLayout(new GridLayoutManager(6, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        Panel_6.add(Panel_7, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_NORTH, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        panelLegend = new JPanel();
        Panel_7.add(panelLegend, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        Panel_7.add(new Spacer(), new GridConstraints(5, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        lblSummary = new JLabel();
        lblSummary.setText("CALORIC BREAKDOWN SUMMARY (% daily kcal)");
        Panel_7.add(lblSummary, new GridConstraints(0, 0, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        Panel_7.add(new Spacer(), new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        Panel_7.add(new Spacer(), new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 10), null));
        // Placeholder text that refreshFormElementsAmount replaces with the diet's total.
        lblTotalCalories = new JLabel();
        lblTotalCalories.setText("TOTAL CALORIES: 2000 kcal");
        Panel_7.add(lblTotalCalories, new GridConstraints(4, 0, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        Panel_7.add(new Spacer(), new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 10), null));
        Panel_4.add(new Spacer(), new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(40, -1), null));
        // Separator between the diet pickers and the name row.
        separatorPanel2 = new JPanel();
        separatorPanel2.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        content.add(separatorPanel2, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 1), null));
        // Back sits on the left and Next on the right.
        Panel_5 = new JPanel();
        Panel_5.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        content.add(Panel_5, new GridConstraints(8, 0, 1, 1, GridConstraints.ANCHOR_NORTH, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        buttonBack = new JButton();
        buttonBack.setText("Back");
        Panel_5.add(buttonBack, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        buttonNext = new JButton();
        buttonNext.setText("Next");
        Panel_5.add(buttonNext, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        // Spacer in the second root column with a maximum width of 10 px.
        content.add(new Spacer(), new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, new Dimension(10, -1)));
    }

}
