/*
 * Holds one record's values in plain fields with a getter and setter for each; the setters store
 * what they are given without range checks. The three index fields become display names through
 * fixed string tables, and nameOf turns any index outside a table into "None". Glucose is
 * converted to mmol/L only when read, and toString builds a multi-line dump that places the
 * parent's own text first.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.FireObject;

/**
 * Master record of one collect session: glucose reading, mood and physical state, blood pressure,
 * heart rate, weight, the answers Q1..Q30, the life event and the in-period flag. The XML tags
 * T5..T46 of XML_MRecordPacker and XML_MRecordHandler map to these fields in this order.
 */
public class MRecord extends FireObject {

	/**
	 * Held as a float in mg/dL; getGlucoseValueInMMol derives the mmol/L figure on each call, so
	 * nothing else needs updating when this value changes.
	 */
	private float GlucoseValue;
	/**
	 * Read as a position in DayPeriodNames (nine entries, 0 to 8); 0, the default, reads as
	 * "None".
	 */
	private int DayPeriodIndex;
	/**
	 * Read as a position in EventNames (thirteen entries, 0 to 12); 0 reads as "None".
	 */
	private int EventIndex;
	private int PhysicalFeelingIndex;
	private int EmotionFeelingIndex;
	/**
	 * Kept apart from BP_Low; toString prints the pair as High/Low, for example 120/80.
	 */
	private int BP_High;
	private int BP_Low;
	/**
	 * GraphData01.fitScaleToRecords reads this through getWeight to size the weight chart's y
	 * scale.
	 */
	private float Weight;
	/**
	 * The answers have no initialiser and so start at 0; toString prints them in order from Q1 to
	 * Q30.
	 */
	private int Q1;
	private int Q2;
	private int Q3;
	private int Q4;
	private int Q5;
	private int Q6;
	private int Q7;
	private int Q8;
	private int Q9;
	private int Q10;
	private int Q11;
	private int Q12;
	private int Q13;
	private int Q14;
	private int Q15;
	private int Q16;
	private int Q17;
	private int Q18;
	private int Q19;
	private int Q20;
	private int Q21;
	private int Q22;
	private int Q23;
	private int Q24;
	private int Q25;
	private int Q26;
	private int Q27;
	private int Q28;
	private int Q29;
	private int Q30;
	private int HeartRate;
	/**
	 * Read as a position in TimePeriodNames (six entries, 0 to 5), so 5 reads "Bedtime".
	 */
	private int TimePeriodIndex;
	/**
	 * Starts as an empty string rather than null; setLifeEvent stores whatever it is given, null
	 * included.
	 */
	private String LifeEvent = "";
	/**
	 * An int whose values the code does not check; toString prints it as a number.
	 */
	private int InPeriod;

	/** Day periods as CollectData01 stores them (its combo index minus one). */
	private static final String[] DayPeriodNames = {"None", "Before Breakfast", "After Breakfast",
		"Before Lunch", "After Lunch", "Before Dinner", "After Dinner", "Bedtime", "Overnight"};

	/** Time periods as CollectData01 stores them: 1 before a meal, 2..4 hours after, 5 bedtime. */
	private static final String[] TimePeriodNames = {"None", "Before meal", "1 hr after meal", "2 hrs after meal",
		"3 hrs after meal", "Bedtime"};

	/** Events in the order of CollectData01's event combo. */
	private static final String[] EventNames = {"None", "Fasting", "Before Exercise",
		"After Exercise", "Illness", "Hypoglycemic", "Hyperglycemic", "Carb Intake", "Insulin Dose",
		"Invalid Test", "Stress", "Oral Medication", "See Notes"};

	/**
	 * Leaves every numeric field at 0, so all three index names read "None" until they are set.
	 */
	public MRecord() {
	}

	public void setGlucoseValue(float glucoseValue) {
		this.GlucoseValue = glucoseValue;
	}

	public float getGlucoseValue() {
		return GlucoseValue;
	}

	public void setDayPeriodIndex(int dayPeriodIndex) {
		this.DayPeriodIndex = dayPeriodIndex;
	}

	public int getDayPeriodIndex() {
		return DayPeriodIndex;
	}

	public void setEventIndex(int eventIndex) {
		this.EventIndex = eventIndex;
	}

	public int getEventIndex() {
		return EventIndex;
	}

	public void setPhysicalFeelingIndex(int physicalFeelingIndex) {
		this.PhysicalFeelingIndex = physicalFeelingIndex;
	}

	public int getPhysicalFeelingIndex() {
		return PhysicalFeelingIndex;
	}

	public void setEmotionFeelingIndex(int emotionFeelingIndex) {
		this.EmotionFeelingIndex = emotionFeelingIndex;
	}

	public int getEmotionFeelingIndex() {
		return EmotionFeelingIndex;
	}

	public void setBP_High(int bp_high) {
		this.BP_High = bp_high;
	}

	public int getBP_High() {
		return BP_High;
	}

	public void setBP_Low(int bp_low) {
		this.BP_Low = bp_low;
	}

	public int getBP_Low() {
		return BP_Low;
	}

	public void setWeight(float weight) {
		this.Weight = weight;
	}

	public float getWeight() {
		return Weight;
	}

	public void setQ1(int q1) {
		this.Q1 = q1;
	}

	public int getQ1() {
		return Q1;
	}

	public void setQ2(int q2) {
		this.Q2 = q2;
	}

	public int getQ2() {
		return Q2;
	}

	public void setQ3(int q3) {
		this.Q3 = q3;
	}

	public int getQ3() {
		return Q3;
	}

	public void setQ4(int q4) {
		this.Q4 = q4;
	}

	public int getQ4() {
		return Q4;
	}

	public void setQ5(int q5) {
		this.Q5 = q5;
	}

	public int getQ5() {
		return Q5;
	}

	public void setQ6(int q6) {
		this.Q6 = q6;
	}

	public int getQ6() {
		return Q6;
	}

	public void setQ7(int q7) {
		this.Q7 = q7;
	}

	public int getQ7() {
		return Q7;
	}

	public void setQ8(int q8) {
		this.Q8 = q8;
	}

	public int getQ8() {
		return Q8;
	}

	public void setQ9(int q9) {
		this.Q9 = q9;
	}

	public int getQ9() {
		return Q9;
	}

	public void setQ10(int q10) {
		this.Q10 = q10;
	}

	public int getQ10() {
		return Q10;
	}

	public void setQ11(int q11) {
		this.Q11 = q11;
	}

	public int getQ11() {
		return Q11;
	}

	public void setQ12(int q12) {
		this.Q12 = q12;
	}

	public int getQ12() {
		return Q12;
	}

	public void setQ13(int q13) {
		this.Q13 = q13;
	}

	public int getQ13() {
		return Q13;
	}

	public void setQ14(int q14) {
		this.Q14 = q14;
	}

	public int getQ14() {
		return Q14;
	}

	public void setQ15(int q15) {
		this.Q15 = q15;
	}

	public int getQ15() {
		return Q15;
	}

	public void setQ16(int q16) {
		this.Q16 = q16;
	}

	public int getQ16() {
		return Q16;
	}

	public void setQ17(int q17) {
		this.Q17 = q17;
	}

	public int getQ17() {
		return Q17;
	}

	public void setQ18(int q18) {
		this.Q18 = q18;
	}

	public int getQ18() {
		return Q18;
	}

	public void setQ19(int q19) {
		this.Q19 = q19;
	}

	public int getQ19() {
		return Q19;
	}

	public void setQ20(int q20) {
		this.Q20 = q20;
	}

	public int getQ20() {
		return Q20;
	}

	public void setQ21(int q21) {
		this.Q21 = q21;
	}

	public int getQ21() {
		return Q21;
	}

	public void setQ22(int q22) {
		this.Q22 = q22;
	}

	public int getQ22() {
		return Q22;
	}

	public void setQ23(int q23) {
		this.Q23 = q23;
	}

	public int getQ23() {
		return Q23;
	}

	public void setQ24(int q24) {
		this.Q24 = q24;
	}

	public int getQ24() {
		return Q24;
	}

	public void setQ25(int q25) {
		this.Q25 = q25;
	}

	public int getQ25() {
		return Q25;
	}

	public void setQ26(int q26) {
		this.Q26 = q26;
	}

	public int getQ26() {
		return Q26;
	}

	public void setQ27(int q27) {
		this.Q27 = q27;
	}

	public int getQ27() {
		return Q27;
	}

	public void setQ28(int q28) {
		this.Q28 = q28;
	}

	public int getQ28() {
		return Q28;
	}

	public void setQ29(int q29) {
		this.Q29 = q29;
	}

	public int getQ29() {
		return Q29;
	}

	public void setQ30(int q30) {
		this.Q30 = q30;
	}

	public int getQ30() {
		return Q30;
	}

	public void setHeartRate(int heartRate) {
		this.HeartRate = heartRate;
	}

	public int getHeartRate() {
		return HeartRate;
	}

	public void setTimePeriodIndex(int timePeriodIndex) {
		this.TimePeriodIndex = timePeriodIndex;
	}

	public int getTimePeriodIndex() {
		return TimePeriodIndex;
	}

	public void setLifeEvent(String lifeEvent) {
		this.LifeEvent = lifeEvent;
	}

	public String getLifeEvent() {
		return LifeEvent;
	}

	public void setInPeriod(int inPeriod) {
		this.InPeriod = inPeriod;
	}

	public int getInPeriod() {
		return InPeriod;
	}

	/** The glucose value (stored in mg/dL) in mmol/L, rounded to one decimal. */
	public float getGlucoseValueInMMol() {
		// Divides by 18 to convert, then rounds to tenths through an int. For example, 100 mg/dL
		// gives 100 × 10 / 18 = 55.56, which rounds to 56 and then becomes 5.6.
		return Math.round(GlucoseValue * 10.0f / 18.0f) / 10.0f;
	}

	/**
	 * Goes through nameOf, so index 3 gives "Before Lunch", while 9 or -1 give "None".
	 */
	public String getDayPeroidIndexInString() {
		return nameOf(DayPeriodNames, DayPeriodIndex);
	}

	/**
	 * TimePeriodNames ends at index 5, so index 6 falls outside the table and reads "None".
	 */
	public String getTimePeroidIndexInString() {
		return nameOf(TimePeriodNames, TimePeriodIndex);
	}

	/**
	 * Index 12 gives "See Notes", the last entry; any higher index reads "None".
	 */
	public String getEventIndexInString() {
		return nameOf(EventNames, EventIndex);
	}

	/**
	 * An index out of range returns the same "None" as index 0, so a caller cannot tell a bad
	 * index from an unset one.
	 */
	private static String nameOf(String[] names, int index) {
		// never empty: the tables that list these split their rows on a separator and drop empty fields
		if (index < 0 || index >= names.length)
			return "None";
		return names[index];
	}

	public String toString() {
		// The header comes first, then super.toString() appends the fields FireObject prints, and
		// then this record's own fields follow.
		StringBuffer S = new StringBuffer("\nMRecord ======================================");
		S.append(super.toString());
		S.append("\nGlucoseValue = ").append(GlucoseValue);
		S.append("\nDayPeriod = ").append(getDayPeroidIndexInString());
		S.append("\nTimePeriod = ").append(getTimePeroidIndexInString());
		S.append("\nEvent = ").append(getEventIndexInString());
		S.append("\nPhysicalFeelingIndex = ").append(PhysicalFeelingIndex);
		S.append("\nEmotionFeelingIndex = ").append(EmotionFeelingIndex);
		S.append("\nBP = ").append(BP_High).append("/").append(BP_Low);
		S.append("\nHeartRate = ").append(HeartRate);
		S.append("\nWeight = ").append(Weight);
		S.append("\nLifeEvent = ").append(LifeEvent);
		S.append("\nInPeriod = ").append(InPeriod);
		S.append("\nQ1..Q30 =");
		// The answers are copied into an array so that one loop can append them; the order of this
		// list sets the printed order.
		int[] Q = {Q1, Q2, Q3, Q4, Q5, Q6, Q7, Q8, Q9, Q10, Q11, Q12, Q13, Q14, Q15, Q16, Q17, Q18,
			Q19, Q20, Q21, Q22, Q23, Q24, Q25, Q26, Q27, Q28, Q29, Q30};
		// Each answer gets a leading space, so three answers of 0 would print as " 0 0 0" after
		// the "=".
		for (int i = 0; i < Q.length; i++)
			S.append(" ").append(Q[i]);
		S.append("\n==============================================\n");
		return S.toString();
	}
}
