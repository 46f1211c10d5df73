package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;

/**
 * Options panel of the to do task (by date) report. The report has no options of its own, so like NotesSubPanel_P it only asks for a date range.
 */
public class NotesSubPanel_H extends NotesSubPanel_P {

    public NotesSubPanel_H(PanelEvent p) {
        super();
        titleLabel.setText("To do tasks by date:");
        titleLabel.setBounds(10, 5, 250, 20);
    }
}
