package com.pelnotec.healthengage.fw.ui.model;

/**
 * The value behind a text field. setText throws when the text is not accepted; the field then
 * keeps the text it had.
 */
public interface ITextModel {
    /**
     * TextDocument ignores the exception's message and only beeps.
     */
    public void setText(String text) throws Exception;

    public String getText();
}
