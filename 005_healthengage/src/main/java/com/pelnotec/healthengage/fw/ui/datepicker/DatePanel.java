/*
 * Lays out a six-week month view as a 6 by 7 grid of 42 DateLabel cells and keeps it in step with
 * a DateModel. setDateModel registers the panel as a listener, and each change the model fires
 * reaches stateChanged, which rebuilds every cell through setView. A click on a cell passes that
 * cell's stored day to the model, whose change event then redraws the grid. setDateModel must run
 * before setView, a click or any style setter, since they all read dateModel.
 */
package com.pelnotec.healthengage.fw.ui.datepicker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DatePanel
extends JComponent
implements ChangeListener {
    private JPanel panelMain;
    private DateModel dateModel;
    private static final int PANEL_SIZE = 62;
    /**
     * Parallel to calendarLabels: values[i] is the day shown by the label at index i. setView
     * fills it and the click handler reads it.
     */
    private java.util.Calendar[] values = new Calendar[42];
    private ArrayList calendarLabels = new ArrayList();
    private int selectionDrawType = DateLabel.RECT;
    private Color highLightColor = Color.GRAY;

    //Creates a DatePanel without a dateModel attached.
    DatePanel() {
        initComponent();
    }

    private void initComponent() {
        setLayout(new BorderLayout());

        //Add panelMain JPanel to Datepanel
        panelMain = new JPanel();
        panelMain.setLayout(new GridLayout(6, 7));

        //Add 42 days to current DatePanel
        for (int i = 0; i < 42; i++) {
            DateLabel label = new DateLabel();
            calendarLabels.add(label);
            panelMain.add(label);

            label.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    //Set the clicked day as the model value
                    Calendar value = values[calendarLabels.indexOf(e.getSource())];
                    // Only year, month and day are set, so the model keeps its own time of day and
                    // applies its selection and reselection rules.
                    dateModel.setValue(value.get(Calendar.YEAR),
                                       value.get(Calendar.MONTH),
                                       value.get(Calendar.DAY_OF_MONTH));
                }
            });
        }

        add(panelMain);
        panelMain.setBackground(Color.WHITE);
    }

    //Upon the occurence of any change event on the DateModel, update view.
    public void stateChanged(ChangeEvent e) {
        // getValue returns a copy, so setView may move it freely while walking the grid.
        setView(dateModel.getValue());
    }

    /**
     * Fills the day labels with the six weeks starting at the first week
     * of the month of the given date.
     */
    public void setView(Calendar value) {
        // check if the date has been set, if not, set it to Today
        if (value == null) {
            value = Calendar.getInstance();
        }

        //Set the calendar to its current month value
        int currentMonth = value.get(java.util.Calendar.MONTH);

        // Moves value to the first week of its month. With minimal days 1, week 1 holds the 1st;
        // otherwise week 0, the week before week 1, is used. For example, with Sunday as the first
        // day and minimal days 1, a month starting on Wednesday begins the grid on the Sunday
        // three days before the 1st.
        if (value.getMinimalDaysInFirstWeek() == 1) {
            value.set(Calendar.WEEK_OF_MONTH, 1);
        } else {
            value.set(Calendar.WEEK_OF_MONTH, 0);
        }

        // Snaps to the first day of that week, which becomes the first cell. Because value is
        // changed in place, a caller passing its own Calendar sees it moved.
        value.set(Calendar.DAY_OF_WEEK, value.getFirstDayOfWeek());

        // Each of the 42 labels gets one consecutive day
        for (int i = 0; i < 42; i++) {
            DateLabel ddl = (DateLabel) calendarLabels.get(i);
            // The label only reads fields from value, while values[i] keeps a clone because value
            // is advanced after each cell.
            ddl.setValue(value);
            ddl.setDateSelectionShape(selectionDrawType);
            ddl.setHightLightColor(highLightColor);
            values[i] = (Calendar) (value.clone());

            // Each label applies its stored colors, fonts and borders here. Cells outside the
            // month the grid was built for get the previous/next month style.
            if (value.get(Calendar.MONTH) == currentMonth) {
                ddl.setCurrentMonthValue(true);
            } else {
                ddl.setCurrentMonthValue(false);
            }

            // The following controls selected dates view on DatePanel only.
            if (dateModel.getSelectedValues().size() != 0) {
                // With AbstractDateModel, contains uses its day-only comparator, so a selected
                // Calendar on the same day matches whatever its time.
                if (dateModel.getSelectedValues().contains(value)) {
                    ddl.setSelectedValue(true);
                } else {
                    ddl.setSelectedValue(false);
                }
            } else {
                ddl.setSelectedValue(false);
            }

            // If there is a value set and it is the same as the Calendar, then set it as current value
            if ((dateModel.getValue() != null) &&
                (value.get(Calendar.YEAR) == dateModel.getValue().get(Calendar.YEAR)) &&
                (value.get(Calendar.MONTH) == dateModel.getValue().get(Calendar.MONTH)) &&
                (value.get(Calendar.DAY_OF_MONTH) ==
                dateModel.getValue().get(Calendar.DAY_OF_MONTH))) {
                ddl.setCurrentValue(true);
            } else {
                ddl.setCurrentValue(false);
            }

            // Adding to DAY_OF_MONTH carries into the next month and year; for example, the 31st
            // of a 31-day month goes to the 1st of the next month.
            value.add(Calendar.DAY_OF_MONTH, 1);
        }

        //Set all changes done on current DatePanel
        revalidate();
        // The selected and current flags only set fields on the labels, so this repaint is what
        // makes their marks appear.
        repaint();
    }

    /**
     * setDateModel
     * sets a model which data is to control on current DatePanel
     * @param dateModel DateModel
     */
    public void setDateModel(DateModel dateModel) {
        // Detaches from the previous model so its events no longer rebuild this panel. The grid is
        // not rebuilt here, and a null model fails on addChangeListener.
        if (this.dateModel != null) {
            this.dateModel.removeChangeListener(this);
        }

        this.dateModel = dateModel;
        this.dateModel.addChangeListener(this);
    }

    public DateModel getDateModel() {
        return dateModel;
    }

    public ArrayList getCalendarLabels() {
        return calendarLabels;
    }

    public void setFont(Font font) {
        // Forwards to both label styles; each of those calls setView, so this rebuilds the grid
        // twice.
        super.setFont(font);
        setCurrentMonthFont(font);
        setPreviousNextMonthFont(font);
    }

    public void setForeground(Color fg) {
        super.setForeground(fg);
        setCurrentMonthForeground(fg);
        setPreviousNextMonthForeground(fg);
    }

    public void setBackground(Color bg) {
        super.setBackground(bg);
        setCurrentMonthBackground(bg);
        setPreviousNextMonthBackground(bg);
    }

    public void setCurrentMonthForeground(Color fg) {
        Iterator it = calendarLabels.iterator();

        while (it.hasNext()) {
            DateLabel ddl = (DateLabel) it.next();
            ddl.setCurrentMonthForeground(fg);
        }

        // Labels apply stored styles only in setCurrentMonthValue, so the grid is rebuilt to show
        // the change; the same holds for the other style setters below.
        setView(dateModel.getValue());
    }

    public void setCurrentMonthBackground(Color bg) {
        Iterator it = calendarLabels.iterator();

        while (it.hasNext()) {
            DateLabel ddl = (DateLabel) it.next();
            ddl.setCurrentMonthBackground(bg);
        }

        setView(dateModel.getValue());
    }

    public void setCurrentMonthFont(Font font) {
        Iterator it = calendarLabels.iterator();

        while (it.hasNext()) {
            DateLabel ddl = (DateLabel) it.next();
            ddl.setCurrentMonthFont(font);
        }

        setView(dateModel.getValue());
    }

    public void setCurrentMonthBorder(Border border) {
        Iterator it = calendarLabels.iterator();

        while (it.hasNext()) {
            DateLabel ddl = (DateLabel) it.next();
            ddl.setCurrentMonthBorder(border);
        }

        setView(dateModel.getValue());
    }

    public void setPreviousNextMonthForeground(Color fg) {
        Iterator it = calendarLabels.iterator();

        while (it.hasNext()) {
            DateLabel ddl = (DateLabel) it.next();
            ddl.setPreviousNextMonthForeground(fg);
        }

        setView(dateModel.getValue());
    }

    public void setPreviousNextMonthBackground(Color bg) {
        Iterator it = calendarLabels.iterator();

        while (it.hasNext()) {
            DateLabel ddl = (DateLabel) it.next();
            ddl.setPreviousNextMonthBackground(bg);
        }

        setView(dateModel.getValue());
    }

    public void setPreviousNextMonthFont(Font font) {
        Iterator it = calendarLabels.iterator();

        while (it.hasNext()) {
            DateLabel ddl = (DateLabel) it.next();
            ddl.setPreviousNextMonthFont(font);
        }

        setView(dateModel.getValue());
    }

    public void setPreviousNextMonthBorder(Border border) {
        Iterator it = calendarLabels.iterator();

        while (it.hasNext()) {
            DateLabel ddl = (DateLabel) it.next();
            ddl.setPreviousNextMonthBorder(border);
        }

        setView(dateModel.getValue());
    }

    public void setDateSelectionShape(int shape) {
        selectionDrawType = shape;
        setView(dateModel.getValue());
    }

    public void setHightLightColor(Color color) {
        highLightColor = color;
        setView(dateModel.getValue());
    }
}
