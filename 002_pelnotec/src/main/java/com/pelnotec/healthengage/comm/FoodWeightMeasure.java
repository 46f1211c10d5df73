/*
 * Holds one household measure of a food: a sequence number, an amount with its description, and
 * the gram weight that amount stands for; toString gives a labelled multi-line dump.
 */
package com.pelnotec.healthengage.comm;

public class FoodWeightMeasure
{

   /**
    * Stays 1 unless setSeqID is called.
    */
   private int seqID = 1;

   private float amount;
   private String Description = "";

   private float gramWeight;



   public void setSeqID(int t)
   {
		seqID = t;
   }

   public int getSeqID()
   {
		return seqID;
   }


   public void setAmount(float f)
   {
		amount = f;
   }

   public float getAmount()
   {
		return amount;
   }

   public void setDescription(String S)
   {
		// Null is ignored, so getDescription never returns null; it starts as an empty string.
		if (S != null)
			Description = S;
   }

   public String getDescription()
   {
		return Description;
   }

   public void setGramWeight(float f)
   {
		gramWeight = f;
   }

   public float getGramWeight()
   {
		return gramWeight;
   }



   public String toString()
   {
	  String S = "";
	  S += "\n\n===================== FoodWeightMeasure ===========================";
	  S += "\n" + "Seq ID : " + seqID;
	  S += "\n" + "Amount : " + amount;
	  S += "\n" + "Description : " + Description;
	  S += "\n" + "Gram Weight : " + gramWeight;
	  S += "\n============================================================\n\n";
      return S;
   }
}
