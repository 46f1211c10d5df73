/*
 * Builds and checks numeric license keys made of four four-digit parts, derived from an
 * application ID, a check string, a user total and a PDA index. generateLicenseKey interleaves the
 * parts digit by digit into four dashed groups. verifyLicenseKey recomputes the ID and
 * check-string parts from the raw 16-digit form and compares them, and the two getters re-verify
 * and then decode the user-total and PDA parts. A separate simple scheme builds a prefix, a random
 * number and a weighted character sum from the check string.
 */
package com.pelnotec.healthengage.comm;

import org.apache.log4j.Logger;

public class LicenseKey {

  /**
   * Caches the Class object used to name the logger.
   */
  static Class licenseKeyClass;

    private static Logger logger =
                           Logger.getLogger(( licenseKeyClass == null ) ? licenseKeyClass = classForName("com.pelnotec.healthengage.comm.LicenseKey") : licenseKeyClass);


    /**
     * Inputs shorter than six characters get a message string back instead of a key. For user
     * "abcdef" and app 0, the codes 97 to 102 sum to 597, and 597*9571 is 5713887, so a random 42
     * gives "DIAB425713887".
     */
    public static String generateSimpleLicenseKey(int type, int app,String user) {
    // we should construct simple license with app type and check string
        if (user.length() < 6)
            return "Check string must be greater than 6 characters";

        // Only the first six characters affect the sum.
        user=user.substring(0,6);
        String prefix="DIAB";
        if (app==1)
            prefix="DIET";
        // generate first random digits for license key
        double digits = Math.random();
        digits = digits * 100;
        int dig = (int)Math.round(digits);
        logger.debug("random digits: "+dig);
        if (String.valueOf(dig).length()<2) {
            dig=Integer.parseInt("85");
        }

        //3. now we need to get sum of all symbols in checkstring
        int sum=0;
        // Adds the UTF-16 code unit of each character.
        for(int i=0;i<user.length();i++) {
            sum=sum+(int)user.charAt(i);
            logger.debug("char code of "+user.charAt(i)+" = "+(int)user.charAt(i));
        }
        logger.debug("Sum = "+sum);

        //4.and multiply sum of summaries by some int:
        if (app==0){
            sum=sum*9571;
        }
        else{
            // Any app value other than 0 takes this multiplier. Sums of non-ASCII characters can
            // push the int product past its range, where it wraps.
            sum=sum*7749;
        }

        logger.debug("результат генерированного ключа: "+prefix+String.valueOf(dig)+String.valueOf(sum));
        return prefix+String.valueOf(dig)+String.valueOf(sum);
    }

    /**
     * Maps 0 to 25 onto distinct letters; any other input keeps the starting 'A', the same letter
     * as 4.
     */
    private static char mappingIntToChar(int t){
        char c = 'A';
        switch(t){
            case 0:
                c='P';
                break;
            case 1:
                c='D';
                break;
            case 2:
                c='L';
                break;
            case 3:
                c='K';
                break;
            case 4:
                c='A';
                break;
            case 5:
                c='H';
                break;
            case 6:
                c='Q';
                break;
            case 7:
                c='S';
                break;
            case 8:
                c='M';
                break;
            case 9:
                c='B';
                break;
            case 10:
                c='G';
                break;
            case 11:
                c='W';
                break;
            case 12:
                c='O';
                break;
            case 13:
                c='C';
                break;
            case 14:
                c='Y';
                break;
            case 15:
                c='U';
                break;
            case 16:
                c='J';
                break;
            case 17:
                c='N';
                break;
            case 18:
                c='R';
                break;
            case 19:
                c='X';
                break;
            case 20:
                c='E';
                break;
            case 21:
                c='Z';
                break;
            case 22:
                c='F';
                break;
            case 23:
                c='V';
                break;
            case 24:
                c='T';
                break;
            case 25:
                c='I';
                break;
        }
        return c;
    }

    /**
     * Upper-case letters map to four-digit values and anything else maps to 1989. 'O' and 'V'
     * share 1234, so two letters give the same value.
     */
    private static int mappingCharToInt(char c){
        int t = 1000;
        if(c=='A')
            t = 8952;
        else if(c=='B')
            t = 1230;
        else if(c=='C')
            t = 9978;
        else if(c=='D')
            t = 4499;
        else if(c=='E')
            t = 7894;
        else if(c=='F')
            t = 1456;
        else if(c=='G')
            t = 1002;
        else if(c=='H')
            t = 9999;
        else if(c=='I')
            t = 6320;
        else if(c=='J')
            t = 2569;
        else if(c=='K')
            t = 4568;
        else if(c=='L')
            t = 4537;
        else if(c=='M')
            t = 2134;
        else if(c=='N')
            t = 7351;
        else if(c=='O')
            t = 1234;
        else if(c=='P')
            t = 4563;
        else if(c=='Q')
            t = 9563;
        else if(c=='R')
            t = 5148;
        else if(c=='S')
            t = 9825;
        else if(c=='T')
            t = 2335;
        else if(c=='U')
            t = 3587;
        else if(c=='V')
            t = 1234;
        else if(c=='W')
            t = 6587;
        else if(c=='X')
            t = 1240;
        else if(c=='Y')
            t = 4567;
        else if(c=='Z')
            t = 3256;
        else
            t = 1989;
        return t;
    }

    public static boolean verifySimpeLicenseKey(String Key, int type){
        return false;
    }

    /**
     * Returns a 19-character key of four dash-separated groups. Index_A must be 0 to 9, because
     * any other value leaves S04 null and the charAt calls below throw NullPointerException.
     */
    public static String generateLicenseKey(String AppID, String UserID, int TotalUser, int Index_A){
        /*
            First, we generate the first part according to AppID. This part is used for authentication only.
        */
        long t = 7899;
        // Character.getNumericValue gives 0 to 9 for digits and 10 to 35 for letters, and -1 for
        // characters without a value, which Math.abs turns into 1. For AppID "AB", 7899 + 1644*10
        // + 1644*11 = 42423, giving "4242". Because t starts at 7899 and only grows, S01 always
        // has at least four digits.
        for(int i=0;i<AppID.length();i++){
            char ch = AppID.charAt(i);
            t+=(1644*Math.abs(Character.getNumericValue(ch)));
        }
        String S01 = String.valueOf(t);
        int f = S01.length();
        if(f>4)
             S01 = S01.substring(0,4);
        /*
            Second, we generate the second part according to CheckString
        */
        t = 9253;
        // Works the same way, starting at 9253 with weight 761. For "12", 9253 + 761 + 1522 =
        // 11536, giving "1153".
        for(int i=0;i<UserID.length();i++){
            char ch = UserID.charAt(i);
            t+=(761*Math.abs(Character.getNumericValue(ch)));
        }
        String S02 = String.valueOf(t);
        f = S02.length();
        if(f>4)
             S02 = S02.substring(0,4);

        /*
            Third, we generate the third part according to TotalUser
        */
        String S03 = String.valueOf(3241+TotalUser);
        // The value round-trips through getTotalUserFromLicenseKey only while 3241+TotalUser has
        // exactly four digits, from -2241 to 6758. A TotalUser of 10000 gives 13241, which is cut
        // to "1324" and later decodes as -1917.
        f = S03.length();
        if(f>4)
             S03 = S03.substring(0,4);
         /*
            Fourth, we generate the fourth part according to the PDA type
        */
         String S04 = null;
         if(Index_A==0) S04="6528";
         if(Index_A==1) S04="1569";
         if(Index_A==2) S04="7503";
         if(Index_A==3) S04="4152";
         if(Index_A==4) S04="5236";
         if(Index_A==5) S04="9012";
         if(Index_A==6) S04="6302";
         if(Index_A==7) S04="7125";
         if(Index_A==8) S04="8201";
         if(Index_A==9) S04="9201";

         /*
            Calculating the result
         */
            String CorrectOne = "";
            // Group k takes the k-th digit of each part. The parts "4242", "1153", "3251" and
            // "6528" give "4136-2125-4552-2318".
            CorrectOne += S01.charAt(0);
            CorrectOne += S02.charAt(0);
            CorrectOne += S03.charAt(0);
            CorrectOne += S04.charAt(0);
            CorrectOne += "-";
            CorrectOne += S01.charAt(1);
            CorrectOne += S02.charAt(1);
            CorrectOne += S03.charAt(1);
            CorrectOne += S04.charAt(1);
            CorrectOne += "-";
            CorrectOne += S01.charAt(2);
            CorrectOne += S02.charAt(2);
            CorrectOne += S03.charAt(2);
            CorrectOne += S04.charAt(2);
            CorrectOne += "-";
            CorrectOne += S01.charAt(3);
            CorrectOne += S02.charAt(3);
            CorrectOne += S03.charAt(3);
            CorrectOne += S04.charAt(3);
        return CorrectOne;
    }

    /**
     * Accepts the 16-digit key without dashes. Only the AppID and check-string parts are
     * recomputed and compared; the user-total and PDA digits are not checked here.
     */
    public static boolean verifyLicenseKey(String AppID,String UserID, String LicenseString){
        logger.debug("\nverifyLicenseKey() : AppID="+ AppID + " UserID=" + UserID);
        // The length guard also keeps the charAt calls below, up to index 15, in range.
        if(LicenseString.length()!=16)
            return false;
        long t = 7899;
        for(int i=0;i<AppID.length();i++){
            char ch = AppID.charAt(i);
            t+=(1644*Math.abs(Character.getNumericValue(ch)));
        }
        String S01 = String.valueOf(t);
        int f = S01.length();
        if(f>4)
             S01 = S01.substring(0,4);
        /*
            Second, we generate the second part according to CheckString
        */
        t = 9253;
        for(int i=0;i<UserID.length();i++){
            char ch = UserID.charAt(i);
            t+=(761*Math.abs(Character.getNumericValue(ch)));
        }
        String S02 = String.valueOf(t);
        f = S02.length();
        if(f>4)
             S02 = S02.substring(0,4);
        /*
            Comparing with partitions of LicenseString
        */
        String LC_AppID = "";
        // Positions 0, 4, 8 and 12 hold the first digit of each group, which together rebuild S01;
        // the next offset of each group rebuilds S02.
        LC_AppID += LicenseString.charAt(0);
        LC_AppID += LicenseString.charAt(4);
        LC_AppID += LicenseString.charAt(8);
        LC_AppID += LicenseString.charAt(12);
        String LC_UserID = "";
        LC_UserID += LicenseString.charAt(1);
        LC_UserID += LicenseString.charAt(5);
        LC_UserID += LicenseString.charAt(9);
        LC_UserID += LicenseString.charAt(13);

     logger.debug("AppID in LicenseString = " + LC_AppID);
     logger.debug("UserID in Licensestring = " + LC_UserID);

        if(S01.equalsIgnoreCase(LC_AppID) && S02.equalsIgnoreCase(LC_UserID))
            return true;
        else
            return false;

    }

    /**
     * Returns -1 when verification fails. A user-total part of 3240 also decodes to -1. Digits 2,
     * 6, 10 and 14 form the part, so "3251" gives 10, and a non-digit there makes parseInt throw
     * NumberFormatException.
     */
    public static int getTotalUserFromLicenseKey(String AppID,String UserID, String LicenseString){
        boolean b = verifyLicenseKey(AppID,UserID,LicenseString);
        if(!b)
            return -1;
        String S = "";
        S+=LicenseString.charAt(2);
        S+=LicenseString.charAt(6);
        S+=LicenseString.charAt(10);
        S+=LicenseString.charAt(14);
        int t = Integer.parseInt(S) - 3241;
        return t;
    }

    /**
     * Maps the part built from digits 3, 7, 11 and 15 back to its index in the generateLicenseKey
     * table, so 6528 gives 0. Failed verification and unknown codes both give -1.
     */
    public static int getPDATypeFromLicenseKey(String AppID,String UserID, String LicenseString){
        boolean b = verifyLicenseKey(AppID,UserID,LicenseString);
        if(!b)
            return -1;
        String S02 = "";
        S02+=LicenseString.charAt(3);
        S02+=LicenseString.charAt(7);
        S02+=LicenseString.charAt(11);
        S02+=LicenseString.charAt(15);

        int ID = Integer.parseInt(S02);

        if(ID==6528)
            return 0;
        if(ID==1569)
            return 1;
        if(ID==7503)
            return 2;
        if(ID==4152)
            return 3;
        if(ID==5236)
            return 4;
        if(ID==9012)
            return 5;
        if(ID==6302)
            return 6;
        if(ID==7125)
            return 7;
        if(ID==8201)
            return 8;
        if(ID==9201)
            return 9;

        return -1;
    }


    /**
     * Same helper as in LicenseFrame: a missing class becomes NoClassDefFoundError.
     */
    static Class classForName(String className) {
    try {
            return Class.forName(className);
        }
    catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
