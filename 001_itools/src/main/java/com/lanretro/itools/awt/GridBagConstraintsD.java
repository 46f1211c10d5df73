/*
 * Lets a layout give all eleven GridBagConstraints values, insets included, in a single
 * constructor call that passes them straight to the superclass.
 */
package com.lanretro.itools.awt;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * GridBagConstraints built in one call with every field given.
 */
public class GridBagConstraintsD extends GridBagConstraints {
    public GridBagConstraintsD(int gridx, int gridy, int gridwidth, int gridheight,
            double weightx, double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady) {
        super(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady);
    }
}
