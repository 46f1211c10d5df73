/*
 * Holds one user's answers about study, work, smoking, coffee, alcohol, recreational drugs,
 * exercise, a living will and a power of attorney, and turns them into one XML item for export
 * under the IExportableBean contract. The fields are filled either all at once by the full
 * constructor or one by one through the setters, and toXml then reads them in a fixed sequence.
 * Fourteen answers are Strings and pass through HelpTool.xmlEscape on output. The two counts, work
 * hours and smoke packs, are ints written as plain decimal digits.
 */
package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.IExportableBean;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.util.HelpTool;

public class AdditionalInformationBean extends FireObject implements IExportableBean, IHealthRecordConstants {

    /**
     * Fields are declared mostly in pairs, such as smoke with smokePacks or coffeeConsume with
     * coffeeAmount, and toXml writes each pair side by side in this declaration order.
     */
    private String student;
    private String studentProgramType;
    private String work;
    /**
     * Primitive int, so an unset bean holds 0 rather than null; toXml then writes a workhours
     * element holding 0.
     */
    private int workHours;
    private String smoke;
    /**
     * Like workHours, a primitive int count that defaults to 0 and is written as raw digits.
     */
    private int smokePacks;
    private String coffeeConsume;
    private String coffeeAmount;
    private String alcoholConsume;
    private String alcoholAmount;
    private String drugsRecreational;
    private String drugsAmount;
    private String exercise;
    private String exerciseNumbers;
    /**
     * The last two answers stand alone, with no amount field beside them.
     */
    private String haveLivingWill;
    private String havePowerOfAttorney;

    /**
     * Leaves all fourteen Strings null and both ints at 0 until the setters fill them.
     */
    public AdditionalInformationBean() {
        super();
    }

    /**
     * Assigns all sixteen fields in declaration order. Only positions four and six are int, so the
     * compiler flags a misplaced count but not two swapped String arguments, such as coffeeAmount
     * and alcoholConsume, which would then be exported under each other's tags. No super() call is
     * written here, yet Java still runs FireObject's no-argument constructor first.
     */
    public AdditionalInformationBean(String student, String studentProgramType, String work,
                                     int workHours, String smoke, int smokePacks,
                                     String coffeeConsume, String coffeeAmount, String alcoholConsume,
                                     String alcoholAmount, String drugsRecreational, String drugsAmount,
                                     String exercise, String exerciseNumbers, String haveLivingWill,
                                     String havePowerOfAttorney) {
        this.student = student;
        this.studentProgramType = studentProgramType;
        this.work = work;
        this.workHours = workHours;
        this.smoke = smoke;
        this.smokePacks = smokePacks;
        this.coffeeConsume = coffeeConsume;
        this.coffeeAmount = coffeeAmount;
        this.alcoholConsume = alcoholConsume;
        this.alcoholAmount = alcoholAmount;
        this.drugsRecreational = drugsRecreational;
        this.drugsAmount = drugsAmount;
        this.exercise = exercise;
        this.exerciseNumbers = exerciseNumbers;
        this.haveLivingWill = haveLivingWill;
        this.havePowerOfAttorney = havePowerOfAttorney;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String string) {
        student = string;
    }

    public String getStudentProgramType() {
        return studentProgramType;
    }

    public void setStudentProgramType(String string) {
        studentProgramType = string;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String string) {
        work = string;
    }

    public int getWorkHours() {
        return workHours;
    }

    public void setWorkHours(int i) {
        workHours = i;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String string) {
        smoke = string;
    }

    public int getSmokePacks() {
        return smokePacks;
    }

    public void setSmokePacks(int i) {
        smokePacks = i;
    }

    public String getCoffeeConsume() {
        return coffeeConsume;
    }

    public void setCoffeeConsume(String string) {
        coffeeConsume = string;
    }

    public String getCoffeeAmount() {
        return coffeeAmount;
    }

    public void setCoffeeAmount(String string) {
        coffeeAmount = string;
    }

    public String getAlcoholConsume() {
        return alcoholConsume;
    }

    public void setAlcoholConsume(String string) {
        alcoholConsume = string;
    }

    public String getAlcoholAmount() {
        return alcoholAmount;
    }

    public void setAlcoholAmount(String string) {
        alcoholAmount = string;
    }

    public String getDrugsRecreational() {
        return drugsRecreational;
    }

    public void setDrugsRecreational(String string) {
        drugsRecreational = string;
    }

    public String getDrugsAmount() {
        return drugsAmount;
    }

    public void setDrugsAmount(String string) {
        drugsAmount = string;
    }

    public String getExercise() {
        return exercise;
    }

    public void setExercise(String string) {
        exercise = string;
    }

    public String getExerciseNumbers() {
        return exerciseNumbers;
    }

    public void setExerciseNumbers(String string) {
        exerciseNumbers = string;
    }

    public String getHaveLivingWill() {
        return haveLivingWill;
    }

    public void setHaveLivingWill(String string) {
        haveLivingWill = string;
    }

    public String getHavePowerOfAttorney() {
        return havePowerOfAttorney;
    }

    public void setHavePowerOfAttorney(String string) {
        havePowerOfAttorney = string;
    }

    /**
     * Writes one item element with one child per field, always in this fixed order, so a reader
     * can rely on the order. String values have XML markup characters escaped.
     */
    public String toXml() {
        // One StringBuffer collects the whole element. Tag names are literal lower-case strings,
        // so renaming one changes the exported format for everything that reads it.
        StringBuffer sb = new StringBuffer();

        // Opens the wrapper; every field element has to be appended between this and the closing
        // tag.
        sb.append("<").append("item").append(">"); // start main tag
        sb.append("<").append("student").append(">").
                append(HelpTool.xmlEscape(student)).append("</").append(
                "student").append(">"); // student
        sb.append("<").append("studentprogramtype").append(">").
                append(HelpTool.xmlEscape(studentProgramType)).append("</").append(
                "studentprogramtype").append(">"); // studentProgramType
        sb.append("<").append("work").append(">").
                append(HelpTool.xmlEscape(work)).append("</").append("work").
                append(">"); // work
        // The int needs no escaping, because decimal digits carry no markup and append(int) writes
        // it in decimal.
        sb.append("<").append("workhours").append(">").
                append(workHours).append("</").append(
                "workhours").append(">"); // workHours
        sb.append("<").append("smoke").append(">").
                append(HelpTool.xmlEscape(smoke)).append("</").append("smoke").
                append(">"); // smoke
        // Smoke packs, like work hours, is appended as a raw int.
        sb.append("<").append("smokepacks").append(">").
                append(smokePacks).append("</").append(
                "smokepacks").append(">"); // smokePacks
        sb.append("<").append("coffeeconsume").append(">").
                append(HelpTool.xmlEscape(coffeeConsume)).append("</").
                append("coffeeconsume").append(">"); // coffeeConsume
        sb.append("<").append("coffeeamount").append(">").
                append(HelpTool.xmlEscape(coffeeAmount)).append("</").append(
                "coffeeamount").append(">"); // coffeeAmount
        sb.append("<").append("alcoholconsume").append(">").
                append(HelpTool.xmlEscape(alcoholConsume)).append("</").
                append("alcoholconsume").append(">"); // alcoholConsume
        sb.append("<").append("alcoholamount").append(">").
                append(HelpTool.xmlEscape(alcoholAmount)).append("</").append(
                "alcoholamount").append(">"); // alcoholAmount
        sb.append("<").append("drugsrecreational").append(">").
                append(HelpTool.xmlEscape(drugsRecreational)).append("</").
                append("drugsrecreational").append(">"); // drugsRecreational
        sb.append("<").append("drugsamount").append(">").
                append(HelpTool.xmlEscape(drugsAmount)).append("</").append(
                "drugsamount").append(">"); // drugsAmount
        sb.append("<").append("exercise").append(">").
                append(HelpTool.xmlEscape(exercise)).append("</").append(
                "exercise").append(">"); // exercise
        sb.append("<").append("exercisenumbers").append(">").
                append(HelpTool.xmlEscape(exerciseNumbers)).append("</").
                append("exercisenumbers").append(">"); // exerciseNumbers
        sb.append("<").append("havelivingwill").append(">").
                append(HelpTool.xmlEscape(haveLivingWill)).append("</").
                append("havelivingwill").append(">"); // haveLivingWill
        sb.append("<").append("havepowerofattorney").append(">").
                append(HelpTool.xmlEscape(havePowerOfAttorney)).append("</").
                append("havepowerofattorney").append(">"); // havePowerOfAttorney
        // Closing the wrapper last keeps all sixteen children nested inside one item element.
        sb.append("</").append("item").append(">"); // end main tag

        // The result is a bare element with no XML declaration in front of it.
        return sb.toString();
    }

    public void fromXml(String xml) {

    }

}
