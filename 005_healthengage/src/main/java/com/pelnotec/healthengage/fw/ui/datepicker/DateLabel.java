/*
 * Shows one day of a month grid as a centered number and paints translucent marks over it for the
 * states its owner sets. setValue sets the text and works out whether the day is DateModel.TODAY.
 * setCurrentMonthValue applies one of two stored style sets, one for the current month and one for
 * neighboring months. The selected flag, the current flag and the hover flag set by the mouse
 * adapter are read only in paintComponent.
 */
package com.pelnotec.healthengage.fw.ui.datepicker;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class DateLabel extends JLabel {

    /**
     * Hover tracking: entering sets the flag and repaints so paintComponent draws the highlight,
     * and exiting clears it and repaints.
     */
    private class LabelMouseAdapter extends MouseAdapter {
        public void mouseEntered(MouseEvent e) {
            mouseEntered = true;

            repaint();
        }

        public void mouseExited(MouseEvent e) {
            mouseEntered = false;

            repaint();
        }
    }

    private boolean mouseEntered = false;
    private boolean isCurrentMonthValue = true;
    private boolean isSelectedValue = false;
    private boolean isCurrentValue = false;
    private LabelMouseAdapter lma = new LabelMouseAdapter();
    /**
     * True when the shown day has the same year, month and day as DateModel.TODAY, as set in
     * setValue; the time of day is ignored.
     */
    private boolean isToday;
    private Color currentMonthForeground = Color.BLACK;
    private Color currentMonthBackground = Color.WHITE;
    private Border currentMonthBorder;
    private Font currentMonthFont = new Font("Arial", Font.PLAIN, 11);
    private Color previousNextMonthForeground = Color.GRAY;
    private Color previousNextMonthBackground = Color.WHITE;
    private Border previousNextMonthBorder;
    private Font previousNextMonthFont = new Font("Arial", Font.ITALIC, 11);
    public static final int RECT = 0;
    public static final int OVAL = 1;
    /**
     * RECT or OVAL. setDateSelectionShape accepts any int, and every value other than OVAL paints
     * as a rectangle.
     */
    private int selectionDrawType = RECT;
    private Color highLightColor = Color.DARK_GRAY;
    public static final float ALPHA = .5f;
    private float alpha = ALPHA;
    /**
     * Built once from alpha when the label is created, so each overlay in paintComponent is
     * blended at 50 percent over the label instead of hiding the day number.
     */
    private Composite c = AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
        alpha);

    DateLabel () {
        initDayLabel();
    }

    public void setValue(Calendar value) {
        // A null value is rejected, since both the today test and the day text read fields from
        // it.
        if (value == null) {
            throw new RuntimeException("Null Calendar");
        }
        isToday = DateModel.TODAY.get(Calendar.YEAR) == value.get(Calendar.YEAR) &&
            DateModel.TODAY.get(Calendar.MONTH) == value.get(Calendar.MONTH) &&
            DateModel.TODAY.get(Calendar.DAY_OF_MONTH) == value.get(Calendar.DAY_OF_MONTH);
        // Only the day of month is shown; a Calendar on the 7th shows "7", and month and year go
        // only into the today test.
        setText(String.valueOf(value.get(Calendar.DAY_OF_MONTH)));
    }

    private void initDayLabel () {
        addMouseListener(lma);
        setHorizontalAlignment(SwingConstants.CENTER);
        // Opaque so that super.paintComponent fills the background chosen by setCurrentMonthValue
        // before the overlays are drawn.
        setOpaque(true);
    }

    public void paintComponent (Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        // The background and number are painted first. The marks then go over them in this order:
        // hover fill, today's red oval outline, the selected red cross, then the current-value
        // fill, so later marks blend over earlier ones.
        super.paintComponent(g);
        g2.setComposite(c);

        if (mouseEntered) {
            g2.setColor(highLightColor);

            if (selectionDrawType == OVAL) {
                // The oval is inset from the edges; for a 30 by 20 label it starts at (2,1) and is
                // 24 by 17 pixels.
                g2.fillOval(2, 1, getWidth() - 6, getHeight() - 3);
            } else {
                g2.fillRect(1, 1, getWidth() - 1, getHeight() - 1);
            }
        }

        if (isToday) {
            g2.setColor(Color.RED);
            g2.drawOval(2, 1, getWidth() - 6, getHeight() - 3);
        }

        if (isSelectedValue) {
            g2.setColor(Color.RED);
            g2.drawLine(1, 1, getWidth() - 1, getHeight() - 1);
            g2.drawLine(1, getHeight() - 1, getWidth() - 1, 1);
        }

        if (isCurrentValue) {
            g2.setColor(highLightColor);

            if (selectionDrawType == OVAL) {
                g2.fillOval(2, 1, getWidth() - 6, getHeight() - 3);
            } else {
                g2.fillRect(1, 1, getWidth() - 1, getHeight() - 1);
            }
        }

        // Cleared after each paint, so the hover fill shows only on the paint that follows
        // mouseEntered; later repaints leave it out until the pointer enters again.
        mouseEntered = false;
    }

    public void setCurrentMonthValue (boolean currentMonth) {
        isCurrentMonthValue = currentMonth;

        if (isCurrentMonthValue) {
            setForeground(currentMonthForeground);

            // A null background or border leaves the label's present one in place, while the
            // foreground and font are always set.
            if (currentMonthBackground != null) {
                setBackground(currentMonthBackground);
            }

            if (currentMonthBorder != null) {
                setBorder(currentMonthBorder);
            }

            setFont(currentMonthFont);
        } else {
            setForeground(previousNextMonthForeground);

            if (previousNextMonthBackground != null) {
                setBackground(previousNextMonthBackground);
            }

            if (previousNextMonthBorder != null) {
                setBorder(previousNextMonthBorder);
            }

            setFont(previousNextMonthFont);
        }
    }

    public boolean isCurrentMonthValue() {
        return isCurrentMonthValue;
    }

    public void setSelectedValue(boolean select) {
        isSelectedValue = select;
    }

    public boolean isSelectedValue() {
        return isSelectedValue;
    }

    public boolean isCurrentValue() {
        return isCurrentValue;
    }

    public void setCurrentValue(boolean selected) {
        isCurrentValue = selected;
    }

    /**
     * This and the other style setters only store the value; it shows on the next
     * setCurrentMonthValue call.
     */
    public void setCurrentMonthForeground (Color color) {
        currentMonthForeground = color;
    }

    public Color getCurrentMonthForeground () {
        return currentMonthForeground;
    }

    public void setCurrentMonthBackground (Color color) {
        currentMonthBackground = color;
    }

    public Color getCurrentMonthBackground () {
        return currentMonthBackground;
    }

    public void setCurrentMonthFont (Font font) {
        currentMonthFont = font;
    }

    public Font getCurrentMonthFont () {
        return currentMonthFont;
    }

    public void setCurrentMonthBorder (
        Border border) {
        currentMonthBorder = border;
    }

    public Border getCurrentMonthBorder () {
        return currentMonthBorder;
    }

    public void setPreviousNextMonthForeground (Color color) {
        previousNextMonthForeground = color;
    }

    public Color getPreviousNextMonthForeground () {
        return previousNextMonthForeground;
    }

    public void setPreviousNextMonthBackground (Color color) {
        previousNextMonthBackground = color;
    }

    public Color getPreviousNextMonthBackground () {
        return previousNextMonthBackground;
    }

    public void setPreviousNextMonthFont (Font font) {
        previousNextMonthFont = font;
    }

    public Font getPreviousNextMonthFont () {
        return previousNextMonthFont;
    }

    public void setPreviousNextMonthBorder (
        Border border) {
        previousNextMonthBorder = border;
    }

    public Border getPreviousNextMonthBorder () {
        return previousNextMonthBorder;
    }

    public void setDateSelectionShape (int shape) {
        selectionDrawType = shape;
    }

    public void setHightLightColor (Color color) {
        highLightColor = color;
    }
}
