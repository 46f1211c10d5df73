package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;

/**
 * Panel for the minimum number of times a to do task must have been done to be reported; the
 * to do twin of NotesSubPanel_D, read through getTimes into SessionStore.todoTimes.
 */
public class NotesSubPanel_G extends NotesSubPanel_D {

    public NotesSubPanel_G(PanelEvent e) {
        super();
        JTextArea5.setText("The report will only show to do tasks, which were done as many or more times during the selected date period as the number, which you entered above.");

        // The default text of 1 matches this starting count.
        SessionStore.todoTimes = 1;
    }
}
