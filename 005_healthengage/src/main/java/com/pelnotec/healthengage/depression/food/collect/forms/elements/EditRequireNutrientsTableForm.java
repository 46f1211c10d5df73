package com.pelnotec.healthengage.depression.food.collect.forms.elements;

import com.pelnotec.healthengage.depression.food.collect.forms.Constants;
import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class EditRequireNutrientsTableForm {
    public JPanel content;

    public JPanel getContent() {
        return content;
    }

    JLabel lbl1;
    JLabel lbl2;
    JLabel lbl3;
    JLabel lbl4;
    JLabel lbl5;
    JLabel lbl6;
    JLabel lbl7;
    JLabel lbl8;
    JLabel lbl9;
    JLabel lbl10;

    JLabel lbl101;

    JLabel lbl102;




    private JTextField txt1;
    private JTextField txt2;
    private JTextField txt3;
    private JTextField txt4;
    private JTextField txt5;
    private JTextField txt11;
    private JTextField txt12;
    private JTextField txt6;
    private JTextField txt7;
    private JTextField txt8;
    private JTextField txt9;
    private JTextField txt10;

    JLabel lbl11;
    JLabel lbl12;
    JLabel lbl13;
    JLabel lbl14;
    JLabel lbl15;
    JLabel lbl16;
    JLabel lbl17;
    JLabel lbl18;
    JLabel lbl19;
    JLabel lbl20;

    JLabel lbl201;

    JLabel lbl202;

    JLabel lbl21;
    JLabel lbl22;
    JLabel lbl23;
    JLabel lbl24;
    JLabel lbl25;
    JLabel lbl26;
    JLabel lbl27;
    JLabel lbl28;
    JLabel lbl29;
    JLabel lbl30;

    JLabel lbl301;

    JLabel lbl302;


    JPanel pnl1;
    JPanel pnl2;
    JPanel pnl3;
    JPanel pnl4;
    JPanel pnl5;
    JPanel pnl6;
    JPanel pnl7;
    JPanel pnl8;
    JPanel pnl9;
    JPanel pnl10;
    JPanel pnl11;
    JPanel pnl12;
    JPanel pnl13;

    public EditRequireNutrientsTableForm() {
        $$$setupUI$$$();
        content.setBackground(Constants.BACKGROUND_COLOR);
        pnl1.setLayout(new BorderLayout());
        pnl1.add(new JSeparator(SwingConstants.HORIZONTAL));
        pnl2.setLayout(new BorderLayout());
        pnl2.setBackground(Color.BLACK);
        pnl2.setPreferredSize(new Dimension(-1, 3));
        pnl11.setLayout(new BorderLayout());
        pnl11.setBackground(Color.BLACK);
        pnl11.setMinimumSize(new Dimension(-1, 3));
        pnl3.setLayout(new BorderLayout());
        pnl3.add(new JSeparator(SwingConstants.HORIZONTAL));
        pnl3.setBackground(Constants.BACKGROUND_COLOR);
        pnl4.setLayout(new BorderLayout());
        pnl4.add(new JSeparator(SwingConstants.HORIZONTAL));
        pnl4.setBackground(Constants.BACKGROUND_COLOR);
        pnl5.setLayout(new BorderLayout());
        pnl5.add(new JSeparator(SwingConstants.HORIZONTAL));
        pnl5.setBackground(Constants.BACKGROUND_COLOR);
        pnl6.setLayout(new BorderLayout());
        pnl6.add(new JSeparator(SwingConstants.HORIZONTAL));
        pnl6.setBackground(Constants.BACKGROUND_COLOR);
        pnl7.setLayout(new BorderLayout());
        pnl7.add(new JSeparator(SwingConstants.HORIZONTAL));
        pnl7.setBackground(Constants.BACKGROUND_COLOR);
        pnl8.setLayout(new BorderLayout());
        pnl8.add(new JSeparator(SwingConstants.HORIZONTAL));
        pnl8.setBackground(Constants.BACKGROUND_COLOR);
        pnl9.setLayout(new BorderLayout());
        pnl9.add(new JSeparator(SwingConstants.HORIZONTAL));
        pnl9.setBackground(Constants.BACKGROUND_COLOR);
        pnl10.setLayout(new BorderLayout());
        pnl10.add(new JSeparator(SwingConstants.HORIZONTAL));
        pnl10.setBackground(Constants.BACKGROUND_COLOR);
        pnl13.setLayout(new BorderLayout());
        pnl13.add(new JSeparator(SwingConstants.HORIZONTAL));
        pnl13.setBackground(Constants.BACKGROUND_COLOR);
        pnl12.setLayout(new BorderLayout());
        pnl12.add(new JSeparator(SwingConstants.HORIZONTAL));
        pnl12.setBackground(Constants.BACKGROUND_COLOR);
    }


    public void setLbl1(JLabel lbl1) {
        this.lbl1 = lbl1;
    }

    public void setLbl2(JLabel lbl2) {
        this.lbl2 = lbl2;
    }

    public void setLbl3(JLabel lbl3) {
        this.lbl3 = lbl3;
    }

    public void setLbl4(JLabel lbl4) {
        this.lbl4 = lbl4;
    }

    public void setLbl5(JLabel lbl5) {
        this.lbl5 = lbl5;
    }

    public void setLbl6(JLabel lbl6) {
        this.lbl6 = lbl6;
    }

    public void setLbl7(JLabel lbl7) {
        this.lbl7 = lbl7;
    }

    public void setLbl8(JLabel lbl8) {
        this.lbl8 = lbl8;
    }

    public void setLbl9(JLabel lbl9) {
        this.lbl9 = lbl9;
    }

    public void setLbl10(JLabel lbl10) {
        this.lbl10 = lbl10;
    }

    public void setLbl11(JLabel lbl11) {
        this.lbl11 = lbl11;
    }

    public void setLbl12(JLabel lbl12) {
        this.lbl12 = lbl12;
    }

    public void setLbl13(JLabel lbl13) {
        this.lbl13 = lbl13;
    }

    public void setLbl14(JLabel lbl14) {
        this.lbl14 = lbl14;
    }

    public void setLbl15(JLabel lbl15) {
        this.lbl15 = lbl15;
    }

    public void setLbl16(JLabel lbl16) {
        this.lbl16 = lbl16;
    }

    public void setLbl17(JLabel lbl17) {
        this.lbl17 = lbl17;
    }

    public void setLbl18(JLabel lbl18) {
        this.lbl18 = lbl18;
    }

    public void setLbl19(JLabel lbl19) {
        this.lbl19 = lbl19;
    }

    public void setLbl20(JLabel lbl20) {
        this.lbl20 = lbl20;
    }

    public void setLbl21(JLabel lbl21) {
        this.lbl21 = lbl21;
    }

    public void setLbl22(JLabel lbl22) {
        this.lbl22 = lbl22;
    }

    public void setLbl23(JLabel lbl23) {
        this.lbl23 = lbl23;
    }

    public void setLbl24(JLabel lbl24) {
        this.lbl24 = lbl24;
    }

    public void setLbl25(JLabel lbl25) {
        this.lbl25 = lbl25;
    }

    public void setLbl26(JLabel lbl26) {
        this.lbl26 = lbl26;
    }

    public void setLbl27(JLabel lbl27) {
        this.lbl27 = lbl27;
    }

    public void setLbl28(JLabel lbl28) {
        this.lbl28 = lbl28;
    }

    public void setLbl29(JLabel lbl29) {
        this.lbl29 = lbl29;
    }

    public void setLbl30(JLabel lbl30) {
        this.lbl30 = lbl30;
    }


    public JLabel getLbl102() {
        return lbl102;
    }

    public void setLbl102(JLabel lbl102) {
        this.lbl102 = lbl102;
    }


    public JLabel getLbl1() {
        return lbl1;
    }

    public JLabel getLbl2() {
        return lbl2;
    }

    public JLabel getLbl3() {
        return lbl3;
    }

    public JLabel getLbl4() {
        return lbl4;
    }

    public JLabel getLbl5() {
        return lbl5;
    }

    public JLabel getLbl6() {
        return lbl6;
    }

    public JLabel getLbl7() {
        return lbl7;
    }

    public JLabel getLbl8() {
        return lbl8;
    }

    public JLabel getLbl9() {
        return lbl9;
    }

    public JLabel getLbl10() {
        return lbl10;
    }

    public JLabel getLbl11() {
        return lbl11;
    }

    public JLabel getLbl12() {
        return lbl12;
    }

    public JLabel getLbl13() {
        return lbl13;
    }

    public JLabel getLbl14() {
        return lbl14;
    }

    public JLabel getLbl15() {
        return lbl15;
    }

    public JLabel getLbl16() {
        return lbl16;
    }

    public JLabel getLbl17() {
        return lbl17;
    }

    public JLabel getLbl18() {
        return lbl18;
    }

    public JLabel getLbl19() {
        return lbl19;
    }

    public JLabel getLbl20() {
        return lbl20;
    }

    public JLabel getLbl21() {
        return lbl21;
    }

    public JLabel getLbl22() {
        return lbl22;
    }

    public JLabel getLbl23() {
        return lbl23;
    }

    public JLabel getLbl24() {
        return lbl24;
    }

    public JLabel getLbl25() {
        return lbl25;
    }

    public JLabel getLbl26() {
        return lbl26;
    }

    public JLabel getLbl27() {
        return lbl27;
    }

    public JLabel getLbl28() {
        return lbl28;
    }

    public JLabel getLbl29() {
        return lbl29;
    }

    public JLabel getLbl30() {
        return lbl30;
    }


    public JTextField getTxt1() {
        return txt1;
    }

    public JTextField getTxt2() {
        return txt2;
    }

    public JTextField getTxt3() {
        return txt3;
    }

    public JTextField getTxt4() {
        return txt4;
    }

    public JTextField getTxt5() {
        return txt5;
    }

    public JTextField getTxt6() {
        return txt6;
    }

    public JTextField getTxt7() {
        return txt7;
    }

    public JTextField getTxt8() {
        return txt8;
    }

    public JTextField getTxt9() {
        return txt9;
    }

    public JTextField getTxt10() {
        return txt10;
    }

    public JLabel getLbl101() {
        return lbl101;
    }

    public void setLbl101(JLabel lbl101) {
        this.lbl101 = lbl101;
    }

    public JTextField getTxt11() {
        return txt11;
    }

    public void setTxt11(JTextField txt11) {
        this.txt11 = txt11;
    }

    public JTextField getTxt12() {
        return txt12;
    }

    public void setTxt12(JTextField txt12) {
        this.txt12 = txt12;
    }

    public JLabel getLbl201() {
        return lbl201;
    }

    public void setLbl201(JLabel lbl201) {
        this.lbl201 = lbl201;
    }

    public JLabel getLbl202() {
        return lbl202;
    }

    public void setLbl202(JLabel lbl202) {
        this.lbl202 = lbl202;
    }

    public JLabel getLbl301() {
        return lbl301;
    }

    public void setLbl301(JLabel lbl301) {
        this.lbl301 = lbl301;
    }

    public JLabel getLbl302() {
        return lbl302;
    }

    public void setLbl302(JLabel lbl302) {
        this.lbl302 = lbl302;
    }

    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        content = new JPanel();
        content.setLayout(new GridLayoutManager(26, 4, new Insets(0, 0, 0, 0), -1, -1, false, false));
        lbl1 = new JLabel();
        lbl1.setText("Colories");
        content.add(lbl1, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl2 = new JLabel();
        lbl2.setText("Total Fat");
        content.add(lbl2, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl3 = new JLabel();
        lbl3.setText("Saturated Fat");
        content.add(lbl3, new GridConstraints(5, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl4 = new JLabel();
        lbl4.setText("Polyunsaturated Fat");
        content.add(lbl4, new GridConstraints(7, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl5 = new JLabel();
        lbl5.setText("Label");
        content.add(lbl5, new GridConstraints(9, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl6 = new JLabel();
        lbl6.setText("Label");
        content.add(lbl6, new GridConstraints(11, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl7 = new JLabel();
        lbl7.setText("Label");
        content.add(lbl7, new GridConstraints(13, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl8 = new JLabel();
        lbl8.setText("Label");
        content.add(lbl8, new GridConstraints(15, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl9 = new JLabel();
        lbl9.setText("Label");
        content.add(lbl9, new GridConstraints(17, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl10 = new JLabel();
        lbl10.setText("Label");
        content.add(lbl10, new GridConstraints(19, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl11 = new JLabel();
        lbl11.setText("Label");
        content.add(lbl11, new GridConstraints(1, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl12 = new JLabel();
        lbl12.setText("Label");
        content.add(lbl12, new GridConstraints(3, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl13 = new JLabel();
        lbl13.setText("Label");
        content.add(lbl13, new GridConstraints(5, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl14 = new JLabel();
        lbl14.setText("Label");
        content.add(lbl14, new GridConstraints(7, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl15 = new JLabel();
        lbl15.setText("Label");
        content.add(lbl15, new GridConstraints(9, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl16 = new JLabel();
        lbl16.setText("Label");
        content.add(lbl16, new GridConstraints(11, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl17 = new JLabel();
        lbl17.setText("Label");
        content.add(lbl17, new GridConstraints(13, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl18 = new JLabel();
        lbl18.setText("Label");
        content.add(lbl18, new GridConstraints(15, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl19 = new JLabel();
        lbl19.setText("Label");
        content.add(lbl19, new GridConstraints(17, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl20 = new JLabel();
        lbl20.setText("Label");
        content.add(lbl20, new GridConstraints(19, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl21 = new JLabel();
        lbl21.setText("Label");
        content.add(lbl21, new GridConstraints(1, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl22 = new JLabel();
        lbl22.setText("Label");
        content.add(lbl22, new GridConstraints(3, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl23 = new JLabel();
        lbl23.setText("Label");
        content.add(lbl23, new GridConstraints(5, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl24 = new JLabel();
        lbl24.setText("Label");
        content.add(lbl24, new GridConstraints(7, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl25 = new JLabel();
        lbl25.setText("Label");
        content.add(lbl25, new GridConstraints(9, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl26 = new JLabel();
        lbl26.setText("Label");
        content.add(lbl26, new GridConstraints(11, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl27 = new JLabel();
        lbl27.setText("Label");
        content.add(lbl27, new GridConstraints(13, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl28 = new JLabel();
        lbl28.setText("Label");
        content.add(lbl28, new GridConstraints(15, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl29 = new JLabel();
        lbl29.setText("Label");
        content.add(lbl29, new GridConstraints(17, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl30 = new JLabel();
        lbl30.setText("Label");
        content.add(lbl30, new GridConstraints(19, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer1 = new Spacer();
        content.add(spacer1, new GridConstraints(25, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(200, -1), null));
        final Spacer spacer3 = new Spacer();
        content.add(spacer3, new GridConstraints(25, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(120, -1), null));
        pnl2 = new JPanel();
        content.add(pnl2, new GridConstraints(2, 0, 1, 4, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, new Dimension(-1, 3)));
        pnl3 = new JPanel();
        content.add(pnl3, new GridConstraints(4, 0, 1, 4, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK + GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        pnl4 = new JPanel();
        content.add(pnl4, new GridConstraints(6, 0, 1, 4, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK + GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        pnl5 = new JPanel();
        content.add(pnl5, new GridConstraints(8, 0, 1, 4, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK + GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        pnl6 = new JPanel();
        content.add(pnl6, new GridConstraints(10, 0, 1, 4, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK + GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        pnl7 = new JPanel();
        content.add(pnl7, new GridConstraints(12, 0, 1, 4, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK + GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        pnl8 = new JPanel();
        content.add(pnl8, new GridConstraints(14, 0, 1, 4, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK + GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        pnl9 = new JPanel();
        content.add(pnl9, new GridConstraints(16, 0, 1, 4, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK + GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        pnl10 = new JPanel();
        content.add(pnl10, new GridConstraints(18, 0, 1, 4, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK + GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        pnl1 = new JPanel();
        content.add(pnl1, new GridConstraints(0, 0, 1, 4, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK + GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        txt1 = new JTextField();
        content.add(txt1, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW + GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        final Spacer spacer2 = new Spacer();
        content.add(spacer2, new GridConstraints(25, 1, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, new Dimension(50, -1), null));
        txt2 = new JTextField();
        content.add(txt2, new GridConstraints(3, 1, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW + GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        txt3 = new JTextField();
        content.add(txt3, new GridConstraints(5, 1, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        txt4 = new JTextField();
        content.add(txt4, new GridConstraints(7, 1, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        txt5 = new JTextField();
        content.add(txt5, new GridConstraints(9, 1, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        txt6 = new JTextField();
        txt6.setText("");
        content.add(txt6, new GridConstraints(11, 1, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        txt7 = new JTextField();
        content.add(txt7, new GridConstraints(13, 1, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        txt8 = new JTextField();
        content.add(txt8, new GridConstraints(15, 1, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        txt9 = new JTextField();
        content.add(txt9, new GridConstraints(17, 1, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        txt10 = new JTextField();
        content.add(txt10, new GridConstraints(19, 1, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        lbl101 = new JLabel();
        lbl101.setText("Label");
        content.add(lbl101, new GridConstraints(21, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        txt11 = new JTextField();
        content.add(txt11, new GridConstraints(21, 1, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        lbl201 = new JLabel();
        lbl201.setText("Label");
        content.add(lbl201, new GridConstraints(21, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl301 = new JLabel();
        lbl301.setText("Label");
        content.add(lbl301, new GridConstraints(21, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl102 = new JLabel();
        lbl102.setText("Label");
        content.add(lbl102, new GridConstraints(23, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl202 = new JLabel();
        lbl202.setText("Label");
        content.add(lbl202, new GridConstraints(23, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        lbl302 = new JLabel();
        lbl302.setText("Label");
        content.add(lbl302, new GridConstraints(23, 3, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        txt12 = new JTextField();
        content.add(txt12, new GridConstraints(23, 1, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(55, -1), null));
        pnl11 = new JPanel();
        content.add(pnl11, new GridConstraints(24, 0, 1, 4, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK + GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, new Dimension(-1, 3)));
        pnl12 = new JPanel();
        content.add(pnl12, new GridConstraints(20, 0, 1, 4, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK + GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        pnl13 = new JPanel();
        content.add(pnl13, new GridConstraints(22, 0, 1, 4, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK + GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return content;
    }

}
