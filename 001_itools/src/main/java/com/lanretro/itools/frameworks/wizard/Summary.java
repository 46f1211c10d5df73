/*
 * Holds an optional text summary and an optional component summary for one wizard step; either may
 * be null, and the two has methods report which one is set. SummaryPanel reads these fields
 * together with getPreferredSummary, which here always returns NO_PREFERENCE, so a component is
 * shown in place of the text whenever both are present.
 */
package com.lanretro.itools.frameworks.wizard;

import java.awt.Component;

/**
 * A Summary must have at least a text or a panel summary to display in the SummaryPanel.
 */
public class Summary {
    static public final int SUMMARY_PANEL_WIDTH = 200;
    static public final int PANEL_SUMMARY = 0;
    static public final int TEXT_SUMMARY = 1;
    /**
     * These are the values getPreferredSummary may return; SummaryPanel shows the component only
     * for PANEL_SUMMARY or NO_PREFERENCE.
     */
    static public final int NO_PREFERENCE = 2;


    private String stringSummary;
    private Component panelSummary;

    public Summary(String text) {
        stringSummary = text;
    }

    public Summary(Component component) {
        panelSummary = component;
    }

    public Summary(Component component, String text) {
        stringSummary = text;
        panelSummary = component;
    }

    /**
     * Leaves both fields null, so SummaryPanel adds nothing for this summary until a setter fills
     * one.
     */
    public Summary() {
        stringSummary = null;
        panelSummary = null;
    }

    public boolean hasPanelSummary() {
        if (panelSummary == null) {
            return false;
        }
        else {
            return true;
        }
    }

    public boolean hasStringSummary() {
        if (stringSummary == null) {
            return false;
        }
        else {
            return true;
        }
    }

    public Component getPanelSummary() {
        return panelSummary;
    }

    public void setPanelSummary(Component component) {
        panelSummary = component;
    }

    public String getStringSummary() {
        return stringSummary;
    }

    public void setStringSummary(String text) {
        stringSummary = text;
    }

    /**
     * A subclass returning TEXT_SUMMARY makes SummaryPanel show the text even when a component is
     * set.
     */
    public int getPreferredSummary() {
        return NO_PREFERENCE;
    }
}
