/*
 * Points one recorded food at its definition. Category 99 marks a user-defined food found by
 * MyFood_ID, and any other category an NDB food found by NDB_ID. getFoodDef repeats that lookup on
 * every call, and toString appends the resolved definition after the FireObject fields.
 */
package com.pelnotec.healthengage.comm;

public class FqFood extends FireObject
  {
	 // special variables for Sub Category  ============
	 private int categoryID; // 99 means My Food

     private int NDB_ID;

	 private long MyFood_ID;

	 public void setCategoryID(int t)
	 {
			categoryID = t;
	 }

	 public int getCategoryID()
	 {
			return categoryID;
	 }


	 public void setNDB_ID(int t)
	 {
			NDB_ID = t;
	 }

	 public int getNDB_ID()
	 {
			return NDB_ID;
	 }

	 public void setMyFood_ID(long L)
	 {
			MyFood_ID = L;
	 }

	 public long getMyFood_ID()
	 {
			return MyFood_ID;
	 }



   public FoodDef getFoodDef()
   {
	      FoodDef FD = null;
	      // Example: categoryID 99 with MyFood_ID 12 calls lookupMyFood(12), while categoryID 5
	      // with NDB_ID 1001 ignores MyFood_ID and calls lookupNDBFood(1001).
	      if (categoryID == 99) // check if it is My Food or not
	      {
		        FD = FoodDefControl.lookupMyFood(MyFood_ID);
	      }
          else
          {

			    FD = FoodDefControl.lookupNDBFood(NDB_ID);
          }
	      return FD;
   }


   public java.lang.String toString()
   {
	  String S = "";
	  S += "\n\n===================== FqFood ===========================";
	  S += super.toString();
      S += "\n" + "categoryID            : " + categoryID;
      S += "\n" + "NDB_ID                : " + NDB_ID;
      S += "\n" + "MyFood_ID             : " + MyFood_ID;

      FoodDef FD = getFoodDef();
      // A failed lookup gives null, which is printed as a note instead of a definition.
      if ( FD != null)
      {
	    	S += "\n" + FD.toString();
      }
      else
      {
	    	S += "\n" + "FoodDef is Null";
      }
      S += "\n============================================================\n\n";
      return S;
   }



  }
