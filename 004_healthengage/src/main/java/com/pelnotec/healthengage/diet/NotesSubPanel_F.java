package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;

/**
 * Options panel of the symptom (by day) report. The report has no options of its own, so like NotesSubPanel_P it only asks for a date range.
 */
public class NotesSubPanel_F extends NotesSubPanel_P {

    public NotesSubPanel_F(PanelEvent p) {
        super();
        titleLabel.setText("Symptoms by day:");
        titleLabel.setBounds(10, 5, 250, 20);
    }
}
