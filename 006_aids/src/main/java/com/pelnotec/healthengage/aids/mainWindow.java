package com.pelnotec.healthengage.aids;

import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.aids.food.settings.form.FoodSettingsForm1;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserQuestionDefControl;
import com.pelnotec.healthengage.depression.food.engage.DietControl;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/**
 * Start of the aids edition, run from the 006_aids folder. The window shows one aids panel at a
 * time and moves between them on their Proceed/Back calls: setup (InfoHelp00, InfoHelp00A after a
 * restore, InfoHelp_Symptom, InfoHelp_ToDo, diet settings), then collect (CollectData00, 01), the
 * chart picker (GraphSubPanel_A) and the test schedule (ScheduleDialog) from the bar.
 */
public class mainWindow extends JFrame implements PanelEvent, ActionListener
{
    InfoHelp00 IHPanel00;
    InfoHelp00A IHPanel00A;
    InfoHelp_Symptom IH_Symptom;
    InfoHelp_ToDo IH_ToDo;
    CollectData00 CDPanel00;
    CollectData01 CDPanel01;
    GraphSubPanel_A GraphPanel;
    FoodSettingsForm1 DietForm;
    JComponent DietPanel;

    JPanel JPanel1 = new JPanel();      // the bar
    JButton JButton1 = new JButton("Collect");
    JButton JButton2 = new JButton("Graph");
    JButton JButton3 = new JButton("Schedule");
    JLabel JLabel1 = new JLabel();      // the test schedule
    JPanel GDPanel = new JPanel();      // chart picker and the chart chosen
    JTextArea GraphText = new JTextArea();

    public static void main(String args[])
    {
        // the aids SessionStore sets this edition's AppID, version and colours as it initializes
        new SessionStore();
        // every folder under data/ is a user
        File DataFolder = new File("data/");
        String[] NameList = DataFolder.list();
        for (int i = 0; NameList != null && i < NameList.length; i++)
            if (new File("data/" + NameList[i]).isDirectory())
                SessionStore.AllUserNameList.addElement(NameList[i]);
        try
        {
            UserQuestionDefControl.loadSystemQuestionDefVector();
            DietControl.loadDietVector(SessionStore.CurrentUserHomeDir);
        }
        catch (Exception e)
        {
            System.out.println("Fail to load the system DBs\n" + e);
            Warning W = new Warning();
            W.setLabel("Fail to initialize the application !");
            W.setVisible(true);
            System.exit(0);
        }
        mainWindow MW = new mainWindow();
        MW.init();
        MW.setVisible(true);
    }

    public mainWindow()
    {
        getContentPane().setLayout(null);
        getContentPane().setBackground(SessionStore.Color_App_Background01);
        setSize(706, 482);
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        JPanel1.setLayout(null);
        JPanel1.setBackground(SessionStore.Color_App_Default);
        JPanel1.setBounds(0, 0, 1024, 80);
        getContentPane().add(JPanel1);
        JButton[] bar = {JButton1, JButton2, JButton3};
        for (int i = 0; i < bar.length; i++)
        {
            bar[i].setBounds(20 + i * 110, 28, 100, 24);
            bar[i].addActionListener(this);
            JPanel1.add(bar[i]);
        }
        JLabel1.setForeground(Color.white);
        JLabel1.setBounds(360, 28, 320, 24);
        JPanel1.add(JLabel1);

        GDPanel.setLayout(null);
        GDPanel.setBackground(SessionStore.Color_App_Background01);
        GDPanel.setBounds(0, 80, 700, 370);
        GraphText.setEditable(false);
        GraphText.setBackground(SessionStore.Color_App_Background01);
        GraphText.setBounds(15, 130, 670, 40);
        GDPanel.add(GraphText);
        getContentPane().add(GDPanel);
    }

    /**
     * Builds the panels and opens the setup at InfoHelp00 as a new account; the bar waits for the
     * setup to end.
     */
    public void init()
    {
        IHPanel00 = new InfoHelp00(this);
        IHPanel00A = new InfoHelp00A(this);
        IH_Symptom = new InfoHelp_Symptom(this);
        IH_ToDo = new InfoHelp_ToDo(this);
        CDPanel00 = new CollectData00(this);
        CDPanel01 = new CollectData01(this);
        GraphPanel = new GraphSubPanel_A(this);
        JComponent[] panels = {IHPanel00, IHPanel00A, IH_Symptom, IH_ToDo, CDPanel00, CDPanel01};
        for (int i = 0; i < panels.length; i++)
            getContentPane().add(panels[i]);
        GraphPanel.setPreferredSize(GraphPanel.getSize());  // its null layout gives no size of its own
        JScrollPane GraphPane = new JScrollPane(GraphPanel, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        GraphPane.setBounds(15, 27, 670, 90);
        GDPanel.add(GraphPane);

        setBarEnabled(false);
        setAllPanelsInvisible();
        IHPanel00.init();
        IHPanel00.setVisible(true);
    }

    void setBarEnabled(boolean b)
    {
        JButton1.setEnabled(b);
        JButton2.setEnabled(b);
        JButton3.setEnabled(b);
    }

    public void setAllPanelsInvisible()
    {
        IHPanel00.setVisible(false);
        IHPanel00A.setVisible(false);
        IH_Symptom.setVisible(false);
        IH_ToDo.setVisible(false);
        CDPanel00.setVisible(false);
        CDPanel01.setVisible(false);
        GDPanel.setVisible(false);
        if (DietPanel != null)
        {
            getContentPane().remove(DietPanel);
            DietPanel = null;
            setSize(706, 482);
        }
    }

    /**
     * Diet settings, built anew each time like the other editions' InfoHelp20: the food tables, the
     * user's diet, then the form in a wider window.
     */
    void showDietSettings()
    {
        new FoodModule().init();
        DietForm = new FoodSettingsForm1();
        DietForm.setDiet(FoodModule.getSettings().getDiet());
        DietForm.addActionListener(this);
        setSize(1024, 680);
        DietPanel = DietForm.getContent();
        DietPanel.setBounds(0, 80, 1024, 568);
        getContentPane().add(DietPanel);
        validate();
        repaint();
    }

    void showCollect()
    {
        setAllPanelsInvisible();
        CDPanel00.init();
        CDPanel00.setVisible(true);
    }

    /**
     * The bar buttons, and the Back/Next actions of the diet settings form.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object object = e.getSource();
        if (object == JButton1)
            showCollect();
        else if (object == JButton2)
        {
            setAllPanelsInvisible();
            GDPanel.setVisible(true);
        }
        else if (object == JButton3)
        {
            if (SessionStore.CurrentUserEventDef == null)
                SessionStore.CurrentUserEventDef = new UserEvent();
            ScheduleDialog SchedulePicker = new ScheduleDialog(true);
            SchedulePicker.init();
            SchedulePicker.setVisible(true);
            JLabel1.setText("Test schedule: " + SessionStore.CurrentUserEventDef.getOccurenceString());
        }
        else if (e.getID() == FoodSettingsForm1.ACTION_BACK)
        {
            setAllPanelsInvisible();
            IH_ToDo.setVisible(true);
        }
        else if (e.getID() == FoodSettingsForm1.ACTION_NEXT)
        {
            // end of the setup
            setBarEnabled(true);
            showCollect();
        }
    }

    public void Proceed(Object obj, Object message)
    {
        setAllPanelsInvisible();
        if (obj instanceof InfoHelp00)
        {
            // "New" starts the setup questions, "Ok" is a restored account
            if (((String) message).equalsIgnoreCase("New"))
            {
                IH_Symptom.init();
                IH_Symptom.setVisible(true);
            }
            else
            {
                IHPanel00A.init();
                IHPanel00A.setVisible(true);
            }
        }
        else if (obj instanceof InfoHelp00A)
        {
            if (((String) message).equalsIgnoreCase("Welcome"))
            {
                IH_Symptom.init();
                IH_Symptom.setVisible(true);
            }
            else
            {
                IHPanel00.init();
                IHPanel00.setVisible(true);
            }
        }
        else if (obj instanceof InfoHelp_Symptom)
        {
            IH_ToDo.init();
            IH_ToDo.setVisible(true);
        }
        else if (obj instanceof InfoHelp_ToDo)
            showDietSettings();
        else if (obj instanceof CollectData00)
        {
            CDPanel01.init();
            CDPanel01.setVisible(true);
        }
        else if (obj instanceof CollectData01)
            showCollect();
    }

    public void Back(Object obj, Object message)
    {
        if (obj instanceof GraphSubPanel_A)
        {
            // the chart picker reports the chart chosen
            GraphText.setText(SessionStore.Message01 + "\n" + SessionStore.Message02);
            return;
        }
        setAllPanelsInvisible();
        if (obj instanceof InfoHelp_Symptom)
        {
            IHPanel00.setVisible(true);
        }
        else if (obj instanceof InfoHelp_ToDo)
        {
            IH_Symptom.setVisible(true);
        }
        else if (obj instanceof CollectData01)
        {
            CDPanel00.setVisible(true);
        }
    }
}
