package com.pelnotec.healthengage.comm;

import java.util.Vector;

/**
 * A symptom (QuestionCategory 0) or to-do (1) question: a definition names it and lists its
 * choices; an answer holds the value given on the day CreateDate.
 */
public class UserQuestion extends FireObject
{
	private String QuestionName = "";
	private int QuestionCategory;
	private int QuestionType;
	private int QuestionValue;
	private String QuestionRemarks = "";
	private Vector QuestionChoiceVector = new Vector();

	public void setQuestionName(String value)
	{
		QuestionName = value;
	}

	public String getQuestionName()
	{
		return QuestionName;
	}

	public void setQuestionCategory(int value)
	{
		QuestionCategory = value;
	}

	public int getQuestionCategory()
	{
		return QuestionCategory;
	}

	public void setQuestionType(int value)
	{
		QuestionType = value;
	}

	public int getQuestionType()
	{
		return QuestionType;
	}

	public void setQuestionValue(int value)
	{
		QuestionValue = value;
	}

	public int getQuestionValue()
	{
		return QuestionValue;
	}

	public void setQuestionRemarks(String value)
	{
		QuestionRemarks = value;
	}

	public String getQuestionRemarks()
	{
		return QuestionRemarks;
	}

	public void setQuestionChoiceVector(Vector value)
	{
		QuestionChoiceVector = value;
	}

	public Vector getQuestionChoiceVector()
	{
		return QuestionChoiceVector;
	}

	/**
	 * A copy with its own ID and its own list of choices.
	 */
	public UserQuestion getClone()
	{
		UserQuestion Q = new UserQuestion();
		Q.setOwnerObjID(OwnerObjID);
		Q.setCreateDate(CreateDate);
		Q.setLastUpdateDate(LastUpdateDate);
		Q.setVisible(Visible);
		Q.setQuestionName(QuestionName);
		Q.setQuestionCategory(QuestionCategory);
		Q.setQuestionType(QuestionType);
		Q.setQuestionValue(QuestionValue);
		Q.setQuestionRemarks(QuestionRemarks);
		// Vector.clone is shallow: the copy has its own list but the same choice objects.
		Q.setQuestionChoiceVector((Vector) QuestionChoiceVector.clone());
		return Q;
	}

	/**
	 * The definition as a handheld record: category@name@visible@lastUpdate, the date as
	 * M/D/YYYY/H:M:S. The category (0 symptom, 1 to-do) comes first, which is how the handheld sync
	 * tells these records from medications.
	 */
	public String toPalmString()
	{
		// Fields are joined with "@" as they are, so a name holding "@" reads back as more fields
		// than four.
		return QuestionCategory + "@" + QuestionName + "@" + Visible + "@" + toPalmDate(LastUpdateDate);
	}
}
