/*
 * Collects a patient's lifestyle answers in a Swing form of nine yes/no questions, seven of which
 * have a detail field that is enabled only while Yes is chosen. Values move between the widgets
 * and an AdditionalInformationBean. init or setFormData loads the first bean from
 * SessionStore.additionalInformationList into the widgets. saveValues reads the widgets back into
 * the bean and makes it the list's only entry. A single SymAction listener sends every radio click
 * and the save click to backButtonActionPerformed, which keeps each yes/no pair exclusive,
 * switches detail fields on and off, and saves before navigating back.
 */
package com.pelnotec.healthengage.healthrecord.gui;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.healthrecord.ReportViewer;
import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.healthrecord.beans.AdditionalInformationBean;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class AdditionalInformationPanel extends AbstractPanel
{
    /**
     * Bean that the widgets are read from and written into; setFormData replaces it, so after
     * loading it is the same object held in the session list.
     */
    private AdditionalInformationBean addInfo = new AdditionalInformationBean();
    /**
     * Question labels are indexed 0..8 in the order of questionsString; detail labels exist only
     * for indices 0..6, the questions that have a detail field.
     */
    private JLabel[] questions = new JLabel[9],
    additionalInfo = new JLabel[7];
    /**
     * The index of each question here is the index shared by questions, radioYes, radioNo and, for
     * 0..6, additionalString and elementList.
     */
    private String[] questionsString =
    {
        "Are you a student?",
        "Do you work?",
        "Do you smoke",
        "Do you consume coffee/tea/cola?",
        "Do you consume alcohol?",
        "Do you use recreational drugs?",
        "Do you exercise 2+ times per week?",
        "Do you have a living will?",
        "Do you have Power af Attorney for Health Care?"
    },
    additionalString =
    {
        "If yes, please select program type:",
        "If yes, how many hours per week:",
        "If yes, how many packs per day:",
        "If yes, amount:",
        "If yes, amount:",
        "If yes, amount:",
        "# of hours/week:"
    };

    /**
     * Inner container that holds every widget; it is added to this panel at the end of
     * initComponents and sized to fill it.
     */
    JPanel panel = new JPanel();
    JButton saveButton = new JButton("Save and Go Back");

    /* Components for the first column (student/not student) */
    private String[] programTypes =
    {
        "Undergraduate Full Time ",
        "Undergraduate Part Time ",
        "Graduate Full Time ",
        "Graduate Part Time ",
        "Postgraduate Full Time ",
        "Postgraduate Part Time "
    };
    /**
     * Yes/No buttons per question; they are not in a ButtonGroup, so the action handler clears the
     * opposite button itself.
     */
    private JRadioButton[] radioYes = new JRadioButton[9],
    radioNo = new JRadioButton[9];
    /**
     * Model behind the program-type combo; it is filled with programTypes in initComponents before
     * the combo is shown.
     */
    StringComboBoxModel stringComboBoxModel2  = new StringComboBoxModel();
    JComboBox programTypeCombo = new JComboBox( stringComboBoxModel2 );

    /* Components for the second column (work info) */
    JTextField workHoursField = new JTextField();

    /* Components for the third column (smoking info) */
    JTextField smokePacksField = new JTextField();

    /* Components for the fourth column (alcohol/drugs info) */
    JTextField softDrinksField = new JTextField();
    JTextField alcoholField = new JTextField();
    JTextField drugsField = new JTextField();

    /* Components for the fifth column (exercise) */
    JTextField exerciseField = new JTextField();

    /* A list to hold all the components above */
    List elementList = new ArrayList();


    /**
     * Loads only the first stored bean, if any; with a null or empty list the widgets keep
     * whatever state they already have.
     */
    public void init()
    {
        if ((SessionStore.additionalInformationList != null) &&
                (SessionStore.additionalInformationList.size() > 0))
        {

            setFormData(SessionStore.additionalInformationList.get(0));
        }
    }

    /**
     * The PanelEvent goes to the superclass, and the save handler later calls Back on pe to leave
     * this panel.
     */
    public AdditionalInformationPanel( PanelEvent pe)
    {
        super(pe);
        // Widgets are built once here, so later calls to init or setFormData only change their
        // values.
        initComponents();
    }

    /**
     * Lays out every widget with absolute pixel bounds; row i of the question grid sits at y = 75
     * + 29*i.
     */
    protected void initComponents()
    {
        // With a null layout each component shows only where its own setBounds puts it; a
        // component added without bounds has zero size.
        setLayout(null);
        setBackground(new Color(224,234,244));
        setForeground(Color.black);
        setFont(
                new Font(
                    "SansSerif",
                    Font.PLAIN,
                    11));
        setBounds(0,80,700,370);
        // The panel starts hidden; it only appears once something calls setVisible(true) on it.
        setVisible(false);

        JLabel title = new JLabel("Additional/Lifestyle Information");
        title.setForeground(Color.black);
        title.setFont(
                new Font(
                    "SansSerif",
                    Font.BOLD,
                    11));
        title.setBounds(20, 10, 280, 30);
        panel.add(title);

        JTextArea area = new JTextArea("Please answer the questions below. This information is only used in the health record report for you doctor to complete your medical history.");
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setEditable(false);
        area.setOpaque(false);
        area.setBackground(new Color(224,234,244));
        area.setFont(
                new Font(
                    "SansSerif",
                    Font.PLAIN,
                    11));
        area.setBounds(20, 45, 600, 32);
        panel.add(area);

        panel.setLayout(null);

        // Horizontal line under the title
        JLabel line = new JLabel();
        line.setOpaque(true);
        line.setBackground(Color.gray);
        line.setForeground(Color.gray);
        line.setBounds(20, 35, 660, 1);
        panel.add(line);


        /* Questions */
        for (int i=0; i < 9; i++){
            // Horizontal lines under questions
            line = new JLabel();
            line.setOpaque(true);
            line.setBackground(Color.gray);
            line.setForeground(Color.gray);
            // Divider sits 23 px below its row's top edge, e.g. i = 3 gives 98 + 87 = 185. Only
            // rows 0..6 add it to the panel, so the lines built for i = 7 and 8 are never shown.
            line.setBounds(20, 98+29*i, 660, 1);

            questions[i] = new JLabel(questionsString[i]);
            radioYes[i] = new JRadioButton();
            radioNo[i] = new JRadioButton();

            // Only the first seven questions get a detail label, matching the seven entries of
            // additionalString and the seven detail widgets in elementList.
            if(i < 7){
                additionalInfo[i] = new JLabel(additionalString[i]);
                additionalInfo[i].setForeground(Color.black);
                additionalInfo[i].setFont(
                        new Font(
                            "SansSerif",
                            Font.BOLD,
                            11));
                panel.add(additionalInfo[i]);
            }

            // Questions 0..2 have shorter text, so their buttons start at x = 160. Rows 3..6 below
            // shift the buttons to x = 260 to make room for longer question text.
            if(i >= 0 && i < 3){
                // Radio buttons for the questions in the 1st column
                radioYes[i].setBounds(160, 75+29*i, 50, 20);
                radioNo[i].setBounds(210, 75+29*i, 50, 20);

                questions[i].setBounds(20, 75+29*i, 120, 20);
                additionalInfo[i].setBounds(280, 75+29*i, 240, 20);

                panel.add(line);
            }
            if(i >= 3 && i < 7){
                // Radio buttons for the questions in the 2nd column and Additional Info 1st field
                radioYes[i].setBounds(260, 75+29*i, 50, 20);
                radioNo[i].setBounds(310, 75+29*i, 50, 20);

                questions[i].setBounds(20, 75+29*i, 220, 20);
                additionalInfo[i].setBounds(380, 75+29*i, 140, 20);

                panel.add(line);
            }
            // Row 7 is at y = 75 + 29*7 = 278, the same y hard-coded for question 8. The two
            // questions therefore share one row, with question 8 on the right half starting at x =
            // 310.
            if(i == 7){
                // Radio buttons for the questions in the 3rd column
                radioYes[i].setBounds(200, 75+29*i, 50, 20);
                radioNo[i].setBounds(250, 75+29*i, 50, 20);

                questions[i].setBounds(20, 75+29*i, 160, 20);
            }
            if(i == 8){
                // Radio buttons for the questions in the 4th column, on the same row as the living will question
                radioYes[i].setBounds(580, 278, 50, 20);
                radioNo[i].setBounds(630, 278, 50, 20);

                questions[i].setBounds(310, 278, 280, 20);
            }

            questions[i].setForeground(Color.black);
            questions[i].setFont(
                    new Font(
                        "SansSerif",
                        Font.BOLD,
                        11));
            panel.add(questions[i]);

            // Action commands are set to Yes/No, but the handler identifies buttons by source
            // object, not by command.
            radioYes[i].setText("Yes");
            radioNo[i].setText("No");
            radioYes[i].setActionCommand("Yes");
            radioNo[i].setActionCommand("No");
            radioYes[i].setBackground(new Color(224,234,244));
            radioYes[i].setFont(
                    new Font(
                        "SansSerif",
                        Font.BOLD,
                        11));
            radioNo[i].setBackground(new Color(224,234,244));
            radioNo[i].setFont(
                    new Font(
                        "SansSerif",
                        Font.BOLD,
                        11));

            panel.add(radioYes[i]);
            panel.add(radioNo[i]);
        }

        // Horizontal line
        line = new JLabel();
        line.setOpaque(true);
        line.setBackground(Color.gray);
        line.setForeground(Color.gray);
        line.setBounds(20, 310, 660, 1);
        panel.add(line);

        // Additional Information Fields
        /* 1st field 1st column */
        stringComboBoxModel2.setItems(programTypes);
        // The detail widgets must be appended to elementList in question order, 0 through 6. The
        // handler enables elementList.get(i) for question i, so reordering these blocks would
        // toggle the wrong field.
        programTypeCombo.setFont(new Font("SansSerif",Font.BOLD,11));
        programTypeCombo.setBounds(490, 75, 170, 20);
        panel.add(programTypeCombo);
        elementList.add(programTypeCombo);

        /* 1st field 2nd column */
        workHoursField.setBounds(490, 104, 30, 20);
        workHoursField.setFont(new Font("SansSerif",Font.PLAIN,11));
        panel.add(workHoursField);
        elementList.add(workHoursField);

        /* 1st field 3rd column */
        smokePacksField.setBounds(490, 134, 30, 20);
        smokePacksField.setFont(new Font("SansSerif",Font.PLAIN,11));
        panel.add(smokePacksField);
        elementList.add(smokePacksField);

        /* 1st field 4th column */
        softDrinksField.setBounds(490, 162, 160, 20);
        softDrinksField.setFont(new Font("SansSerif",Font.PLAIN,11));
        panel.add(softDrinksField);
        elementList.add(softDrinksField);

        alcoholField.setBounds(490, 191, 160, 20);
        alcoholField.setFont(new Font("SansSerif",Font.PLAIN,11));
        panel.add(alcoholField);
        elementList.add(alcoholField);

        drugsField.setBounds(490, 220, 160, 20);
        drugsField.setFont(new Font("SansSerif",Font.PLAIN,11));
        panel.add(drugsField);
        elementList.add(drugsField);

        /* 1st field 5th column */
        exerciseField.setBounds(490, 249, 160, 20);
        exerciseField.setFont(new Font("SansSerif",Font.PLAIN,11));
        panel.add(exerciseField);
        elementList.add(exerciseField);

        // Buttons
        saveButton.setBounds(17, 338, 150, 20);
        saveButton.setFont(
                new Font(
                    "SansSerif",
                    Font.BOLD,
                    11));
        panel.add(saveButton);

        /* Add all the elements to the base panel */
        add(panel);

        panel.setBackground(new Color(224,234,244));
        panel.setBounds(0,0,700,370);

        // One listener instance serves all eighteen radio buttons and the save button; the handler
        // tells them apart by event source.
        SymAction lSymAction = new SymAction();
        for (int i=0; i<9; i++)
        {
            radioYes[i].addActionListener(lSymAction);
            radioNo[i].addActionListener(lSymAction);
        }
        saveButton.addActionListener(lSymAction);
    }

    /**
     * Copies the bean into the widgets. A value other than exactly "Yes" (including null) selects
     * No and disables that question's detail field. Only the Yes branches fill in the detail
     * values.
     */
    private void initValues()
    {
        /* Set the values to the components */
        /* Student */
        if("Yes".equals(addInfo.getStudent()))
        {
            radioYes[0].setSelected(true);
            // setSelectedItem is given the stored string as is; programTypes entries end with a
            // space, so the stored value must match that text exactly to select it.
            programTypeCombo.setSelectedItem(addInfo.getStudentProgramType());
        }
        else
        {
            radioNo[0].setSelected(true);
            programTypeCombo.setEnabled(false);
            // With No selected the combo is reset to the first program type, which saveValues
            // never stores because it writes an empty type for non-students.
            programTypeCombo.setSelectedIndex(0);
        }

        /* Work */
        if("Yes".equals(addInfo.getWork())){
            radioYes[1].setSelected(true);
            // Integer work hours become text by string concatenation, so a stored 0 is shown as
            // "0".
            workHoursField.setText(""+addInfo.getWorkHours());
        }
        else{
            radioNo[1].setSelected(true);
            workHoursField.setEnabled(false);
        }

        /* Smoke */
        if("Yes".equals(addInfo.getSmoke())){
            radioYes[2].setSelected(true);
            smokePacksField.setText(""+addInfo.getSmokePacks());
        }
        else{
            radioNo[2].setSelected(true);
            smokePacksField.setEnabled(false);
        }

        /* CoffeeConsume */
        if("Yes".equals(addInfo.getCoffeeConsume())){
            radioYes[3].setSelected(true);
            softDrinksField.setText(""+addInfo.getCoffeeAmount());
        }
        else{
            radioNo[3].setSelected(true);
            softDrinksField.setEnabled(false);
        }

        /* AlcoholConsume */
        if("Yes".equals(addInfo.getAlcoholConsume())){
            radioYes[4].setSelected(true);
            alcoholField.setText(""+addInfo.getAlcoholAmount());
        }
        else{
            radioNo[4].setSelected(true);
            alcoholField.setEnabled(false);
        }

        /* DrugsRecreational */
        if("Yes".equals(addInfo.getDrugsRecreational())){
            radioYes[5].setSelected(true);
            drugsField.setText(""+addInfo.getDrugsAmount());
        }
        else{
            radioNo[5].setSelected(true);
            drugsField.setEnabled(false);
        }

        /* Exercise */
        if("Yes".equals(addInfo.getExercise())){
            radioYes[6].setSelected(true);
            exerciseField.setText(""+addInfo.getExerciseNumbers());
        }
        else{
            radioNo[6].setSelected(true);
            exerciseField.setEnabled(false);
        }

        /* HaveLivingWill */
        if("Yes".equals(addInfo.getHaveLivingWill()))
            radioYes[7].setSelected(true);
        else
            radioNo[7].setSelected(true);

        /* HavePowerOfAttorney */
        if("Yes".equals(addInfo.getHavePowerOfAttorney()))
            radioYes[8].setSelected(true);
        else
            radioNo[8].setSelected(true);

    }

    /**
     * Handles every action on the form. A radio click selects that button, clears its partner and,
     * for questions 0..6, enables or disables the matching detail widget. The save click saves the
     * form and navigates back.
     */
    protected void backButtonActionPerformed(ActionEvent event)
    {
        Object object = event.getSource();
        for (int i=0; i<9; i++)
        {
            if (object == radioYes[i])
            {
                radioYes[i].setSelected(true);
                radioNo[i].setSelected(false);
                // Questions 7 and 8 have no detail widget, so elementList (size 7) is consulted
                // only below index 7.
                if(i < 7){
                    JComponent comp = (JComponent)elementList.get(i);
                    comp.setEnabled(true);
                }
            }
            if (object == radioNo[i])
            {
                radioYes[i].setSelected(false);
                radioNo[i].setSelected(true);
                if(i < 7){
                    JComponent comp = (JComponent)elementList.get(i);
                    comp.setEnabled(false);
                }
            }
        }
        // Navigation happens only if saveValues returns normally; on a parse failure the user
        // stays on the form.
        if ( object == saveButton ){
            try
            {
                saveValues();
                pe.Back(this,null);
            }
            catch(NumberFormatException e)
            {
                Warning warning = new Warning();
                // saveValues has already shown its own field-specific warning before rethrowing,
                // so this message follows it.
                warning.setLabel("Work hours and smoke packs fields should be numbers");
                warning.setVisible(true);
            }
        }
    }

    /**
     * Adapter that routes every registered component's ActionEvent into backButtonActionPerformed.
     */
    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            backButtonActionPerformed(event);
        }
    }

    /* Populates the source bean with all new data from the components */
    protected void saveValues() throws NumberFormatException
    {
        /* Set the values to the src bean */
        addInfo.setStudent(radioYes[0].isSelected() ? "Yes" : "No");
        // Each answer is stored as "Yes" only when its Yes button is selected; a pair with neither
        // button selected is stored as "No".
        addInfo.setWork(radioYes[1].isSelected() ? "Yes" : "No");
        addInfo.setSmoke(radioYes[2].isSelected() ? "Yes" : "No");
        addInfo.setCoffeeConsume(radioYes[3].isSelected() ? "Yes" : "No");
        addInfo.setAlcoholConsume(radioYes[4].isSelected() ? "Yes" : "No");
        addInfo.setDrugsRecreational(radioYes[5].isSelected() ? "Yes" : "No");
        addInfo.setExercise(radioYes[6].isSelected() ? "Yes" : "No");
        addInfo.setHaveLivingWill(radioYes[7].isSelected() ? "Yes" : "No");
        addInfo.setHavePowerOfAttorney(radioYes[8].isSelected() ? "Yes" : "No");

        // The detail value of each question is kept only for a Yes answer; for No it is cleared to
        // "" or 0, so stale details never survive a No.
        if("Yes".equals(addInfo.getStudent()))
            addInfo.setStudentProgramType( (String)programTypeCombo.getSelectedItem() );
        else
            addInfo.setStudentProgramType("");

        if("Yes".equals(addInfo.getWork())){
            try {
                // The trimmed text must parse as a decimal int: "12" is stored as 12, while "" or
                // "12h" throws NumberFormatException.
                addInfo.setWorkHours( new Integer( workHoursField.getText().trim() ) );
            } catch (NumberFormatException nfex) {
                showWarning( "The field containing hours per week must be a positive digit" );
                // Rethrown so the caller can stop. The answers already set above stay changed on
                // the bean, but the session list below is not touched.
                throw nfex;
            }
        } else {
            addInfo.setWorkHours(0);
        }

        if("Yes".equals(addInfo.getSmoke())){
            try{
                addInfo.setSmokePacks( new Integer ( smokePacksField.getText().trim() ) );
            } catch (NumberFormatException nfex) {
                showWarning("The field containing packs per day must be a positive digit");
                throw nfex;
            }
        } else {
            addInfo.setSmokePacks(0);
        }

        // Coffee, alcohol, drug and exercise amounts are free text and stored without trimming or
        // validation.
        if("Yes".equals(addInfo.getCoffeeConsume()))
            addInfo.setCoffeeAmount( softDrinksField.getText() );
        else
            addInfo.setCoffeeAmount("");

        if("Yes".equals(addInfo.getAlcoholConsume()))
            addInfo.setAlcoholAmount( alcoholField.getText() );
        else
            addInfo.setAlcoholAmount("");

        if("Yes".equals(addInfo.getDrugsRecreational()))
            addInfo.setDrugsAmount( drugsField.getText() );
        else
            addInfo.setDrugsAmount("");

        if("Yes".equals(addInfo.getExercise()))
            addInfo.setExerciseNumbers( exerciseField.getText() );
        else
            addInfo.setExerciseNumbers("");

        // The list ends up holding exactly this one bean; earlier entries are discarded, which
        // matches init reading only element 0.
        if ( SessionStore.additionalInformationList == null )
        {
            SessionStore.additionalInformationList = new ArrayList();
        }
        else
        {
            SessionStore.additionalInformationList.clear();
        }
        SessionStore.additionalInformationList.add( addInfo );
    }

    /**
     * Sets the source bean to another bean
     */
    public void setFormData(Object data)
    {
        // The argument must be an AdditionalInformationBean, or the cast throws
        // ClassCastException. A null passes the cast, but initValues then fails when it reads from
        // the bean.
        addInfo = (AdditionalInformationBean)data;
        initValues();
    }
    /**
     * Returns the source bean
     */
    public Object getFormData()
    {
        return addInfo;
    }

    /**
     * Saves the form, then opens the compiled report with the bean as its only data row for the
     * current user.
     */
    protected void printButtonActionPerformed(ActionEvent actionEvent) {
        try
        {
            saveValues();
        }
        catch(NumberFormatException nfex)
        {
            // No extra message is needed here because saveValues has already shown a warning for
            // the field that failed to parse.
            return;
        }

        // The report viewer takes a collection, so the single bean is wrapped in a one-element
        // list.
        ArrayList list = new ArrayList( 1 );
        list.add( getFormData() );
        ReportViewer.showReport("./iReports/r-additionalinfo.jasper", list, UserInfoControl.CurrentUser.getUserID() );
    }

    /**
     * Opens a new Warning dialog each time it is called, with the given text as its label.
     */
    private void showWarning(String message)
    {
        Warning warning = new Warning();
        warning.setLabel(message);
        warning.setVisible(true);
    }

}
