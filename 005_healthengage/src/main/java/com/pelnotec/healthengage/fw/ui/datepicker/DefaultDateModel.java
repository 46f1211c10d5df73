package com.pelnotec.healthengage.fw.ui.datepicker;

/**
 * A concrete DateModel with no frills.
 * <p>
 * The primary task of a <code>DefaultDateModel</code> (or any class
 * that uses the <code>DateModel</code> interface) is to manage the
 * Calendar representations for a DatePicker, sub-classes should not declare
 * any methods that use non-Calendar objects as model values, as this would break independence.
 */

public class DefaultDateModel extends AbstractDateModel {

    /**
     * Constructor, it takes no arguments, and
     * it invokes the constructor in the class AbstractDateModel
     * using super().
     */
    public DefaultDateModel() {
        // All of the behaviour comes from AbstractDateModel, which starts the model at the current
        // date.
        super();
    }
}
