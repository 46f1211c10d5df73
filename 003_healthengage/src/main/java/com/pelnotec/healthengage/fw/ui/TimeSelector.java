/*
 * Provides a Swing hour-and-minute picker that edits a Calendar supplied by the caller in place.
 * The constructor first builds the panel, combo boxes and arrow buttons. It then binds hour and
 * minute models to that same Calendar and registers itself as listener on the four buttons. A
 * button click reaches actionPerformed, which shifts the Calendar by one hour or one minute,
 * refreshes both combo boxes and notifies every listener added through addActionListener with an
 * event whose source is this selector. Host code places the panel from getContent and reads the
 * time back from its own Calendar.
 */
package com.pelnotec.healthengage.fw.ui;

import com.pelnotec.healthengage.fw.ui.selector.HourCellRenderer;
import com.pelnotec.healthengage.fw.ui.selector.HourComboBoxModel;
import com.pelnotec.healthengage.fw.ui.selector.MinuteComboBoxModel;
import com.pelnotec.healthengage.fw.util.ImageCache;
import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TimeSelector implements ActionListener {
    private JPanel content;
    private JComboBox cmbHour;
    private JButton btnMinutePlus;
    private JButton btnMinuteMinus;
    private JComboBox cmbMinute;
    private JButton btnHourPlus;
    private JButton btnHourMinus;

    private ComboBoxModel modelHour;
    private DefaultComboBoxModel modelMinute;
    private Calendar cal;
    private List calendarChangeListeners;

    /**
     * Keeps the Calendar it is given in a field without copying it, so every later button press
     * changes the caller's own object.
     */
    public TimeSelector(Calendar cal) {
        // Must run before anything else here: it creates content, both combo boxes and all four
        // buttons, and the lines below dereference those fields.
        $$$setupUI$$$();
        this.cal = cal;

        //  Hour
        modelHour = new HourComboBoxModel(cal);
        // Both models receive the same Calendar as the field, so the boxes and the arrow buttons
        // work on one shared time value.
        cmbHour.setModel(modelHour);
        cmbHour.setRenderer(new HourCellRenderer());

        //  Minute
        modelMinute = new MinuteComboBoxModel(cal);
        cmbMinute.setModel(modelMinute);


        //  Icons for buttons
        btnMinuteMinus.setIcon(ImageCache.getInstance().getIcon("/com/pelnotec/firecat/desktop/module/food/images/left-arrow-firecat.gif"));
        // Both minus buttons share one icon path and both plus buttons share the other; the icons
        // differ only in image, and the behaviour comes from actionPerformed.
        btnMinutePlus.setIcon(ImageCache.getInstance().getIcon("/com/pelnotec/firecat/desktop/module/food/images/right-arrow-firecat.gif"));
        btnHourMinus.setIcon(ImageCache.getInstance().getIcon("/com/pelnotec/firecat/desktop/module/food/images/left-arrow-firecat.gif"));
        btnHourPlus.setIcon(ImageCache.getInstance().getIcon("/com/pelnotec/firecat/desktop/module/food/images/right-arrow-firecat.gif"));

        //  Register listeners buttons
        btnMinuteMinus.addActionListener(this);
        // One handler serves all four buttons; actionPerformed tells them apart by comparing the
        // event source with each button field.
        btnMinutePlus.addActionListener(this);
        btnHourMinus.addActionListener(this);
        btnHourPlus.addActionListener(this);
    }

    /**
     * Returns main panel
     *
     * @return main panel
     */
    public JPanel getContent() {
        return content;
    }

    /**
     * Adds the number of hours given to the hour counter
     * @param count Number of hours to add
     */
    public void addHour(int count) {
        // Calendar.add carries into the larger fields, so 23:30 plus one hour becomes 00:30 on the
        // following day and the date changes too; negative counts go back the same way.
        cal.add(Calendar.HOUR_OF_DAY, count);
        // The boxes are refreshed before listeners run, so any listener that looks at them already
        // sees the new hour.
        updateElements();
        fireCalendarChanged();
    }

    /**
     * Adds the number of minutes given to the minute counter
     * @param count Number of minutes to add
     */
    public void addMinute(int count) {
        // As with hours, the minute carries over: 10:00 minus one minute gives 09:59, and 00:00
        // minus one minute moves to 23:59 of the previous day.
        cal.add(Calendar.MINUTE, count);
        updateElements();
        fireCalendarChanged();
    }

    /**
     * Updates combo boxes
     */
    private void updateElements() {
        // updateUI reinstalls each box's look-and-feel delegate, which makes it redraw from its
        // model; no model change event is fired here.
        cmbHour.updateUI();
        cmbMinute.updateUI();
    }


    public void actionPerformed(ActionEvent e) {
        // Each check is an identity comparison on the event source; a click comes from one button,
        // so a press moves the time by a single unit.
        if (e.getSource() == btnHourMinus) {
            addHour(-1);
        }
        if (e.getSource() == btnHourPlus) {
            addHour(1);
        }
        if (e.getSource() == btnMinuteMinus) {
            addMinute(-1);
        }
        if (e.getSource() == btnMinutePlus) {
            addMinute(1);
        }

        //  events fired by this component itself need no further UI update
        if (e.getSource() != this) updateElements();
    }


    /**
     * Registers a listener for time changes; the list is created on first use, and adding the same
     * listener twice makes it run twice per change.
     */
    public void addActionListener(ActionListener l) {
        if (calendarChangeListeners == null) {
            calendarChangeListeners = new LinkedList();
        }
        calendarChangeListeners.add(l);
    }


    /**
     * Notifies change to all listeners
     */
    public void fireCalendarChanged() {
        // With no listener ever added the list is still null and nothing is sent.
        if (calendarChangeListeners != null) {
            // One event object, with id 0, command Updated and this selector as source, is shared
            // by every listener, called in the order they were added; an exception in one listener
            // stops the rest from running.
            ActionEvent aEvt = new ActionEvent(this, 0, "Updated");
            for (Iterator it = calendarChangeListeners.iterator(); it.hasNext();) {
                ActionListener l = (ActionListener) it.next();
                l.actionPerformed(aEvt);
            }
        }
    }

    /**
     * Builds the component tree (IntelliJ IDEA GUI Designer layout).
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        content = new JPanel();
        // One row of eleven columns: label at 0, hour box at 1, hour minus and plus at 3 and 4,
        // minute box at 6, minute minus and plus at 8 and 9, and spacers filling 2, 5, 7 and 10.
        content.setLayout(new GridLayoutManager(1, 11, new Insets(0, 0, 0, 0), 0, 0, false, false));
        content.setOpaque(false);
        final JComboBox hourBox;
        hourBox = new JComboBox();
        cmbHour = hourBox;
        // The hour box gets a preferred width of 30 pixels; the -1 leaves its preferred height
        // unset.
        content.add(hourBox, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(30, -1), null));
        final JButton hourMinusButton;
        hourMinusButton = new JButton();
        btnHourMinus = hourMinusButton;
        hourMinusButton.setIconTextGap(4);
        hourMinusButton.setMargin(new Insets(0, 0, 0, 0));
        hourMinusButton.setOpaque(true);
        hourMinusButton.setText("");
        hourMinusButton.setBorderPainted(false);
        // Arrow buttons have zero margin, no painted border and a preferred size of 22 by 22, so
        // the icon alone fills each one.
        content.add(hourMinusButton, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(22, 22), null));
        final JButton hourPlusButton;
        hourPlusButton = new JButton();
        btnHourPlus = hourPlusButton;
        hourPlusButton.setMargin(new Insets(0, 0, 0, 0));
        hourPlusButton.setOpaque(true);
        hourPlusButton.setText("");
        hourPlusButton.setBorderPainted(false);
        content.add(hourPlusButton, new GridConstraints(0, 4, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(22, 22), null));
        final JComboBox minuteBox;
        minuteBox = new JComboBox();
        cmbMinute = minuteBox;
        content.add(minuteBox, new GridConstraints(0, 6, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JButton minuteMinusButton;
        minuteMinusButton = new JButton();
        btnMinuteMinus = minuteMinusButton;
        minuteMinusButton.setMargin(new Insets(0, 0, 0, 0));
        minuteMinusButton.setText("");
        minuteMinusButton.setBorderPainted(false);
        content.add(minuteMinusButton, new GridConstraints(0, 8, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(22, 22), null));
        final JButton minutePlusButton;
        minutePlusButton = new JButton();
        btnMinutePlus = minutePlusButton;
        minutePlusButton.setMargin(new Insets(0, 0, 0, 0));
        minutePlusButton.setText("");
        minutePlusButton.setBorderPainted(false);
        content.add(minutePlusButton, new GridConstraints(0, 9, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(22, 22), null));
        final JLabel timeLabel;
        timeLabel = new JLabel();
        timeLabel.setText("Time:");
        content.add(timeLabel, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(40, -1), null));
        final Spacer spacer1;
        spacer1 = new Spacer();
        content.add(spacer1, new GridConstraints(0, 5, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(10, -1), null));
        final Spacer spacer2;
        spacer2 = new Spacer();
        content.add(spacer2, new GridConstraints(0, 10, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(10, -1), null));
        final Spacer spacer3;
        spacer3 = new Spacer();
        content.add(spacer3, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(5, -1), null));
        final Spacer spacer4;
        spacer4 = new Spacer();
        content.add(spacer4, new GridConstraints(0, 7, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(5, -1), null));
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        // Returns the same panel as getContent.
        return content;
    }
}
