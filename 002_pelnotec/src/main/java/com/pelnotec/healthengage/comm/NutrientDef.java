/*
 * Translates an integer nutrient id into a display name and a unit string, using two separate
 * static tables. Names live in a Properties object filled once by the static initializer and keyed
 * by the id's decimal text; units come from a switch over the same ids. Both lookups are static,
 * need no instance, and return an empty string instead of null for an id they don't know. Adding a
 * nutrient means adding both a name entry and a unit case, since each table falls back on its own
 * and a missing half shows up only as a blank.
 */
package com.pelnotec.healthengage.comm;

import java.util.Properties;

public class NutrientDef
{
	/**
	 * Public, static and mutable, so any caller can add or overwrite names at runtime and
	 * getNutrientDefString sees the change at once; keys are plain decimal strings with no leading
	 * zeros.
	 */
	public static Properties NutrientDefProp = new Properties();
	
	/**
	 * Empty; every member is static, so an instance carries no state.
	 */
	public NutrientDef()
	{
	}
	
	/**
	 * Runs once when the class is first initialised, before any lookup can read the table. A key
	 * must be written exactly as Java prints the int, because the lookup builds it by string
	 * concatenation: a key such as "0203" would never be reached by 203.
	 */
	static
        {
		NutrientDefProp.setProperty("203", "Protein");
		NutrientDefProp.setProperty("204", "Total lipid (fat)");
		NutrientDefProp.setProperty("205", "Carbohydrate, by difference");
		NutrientDefProp.setProperty("207", "Ash");
		// Energy has two ids, 208 and 268, whose names differ only by the unit in parentheses; the
		// unit table returns "kcal" and "kj" for them.
		NutrientDefProp.setProperty("208", "Energy(KCAL)");
		NutrientDefProp.setProperty("209", "Starch");
		NutrientDefProp.setProperty("210", "Sucrose");
		NutrientDefProp.setProperty("211", "Glucose (dextrose)");
		NutrientDefProp.setProperty("212", "Fructose");
		NutrientDefProp.setProperty("213", "Lactose");
		NutrientDefProp.setProperty("214", "Maltose");
		NutrientDefProp.setProperty("221", "Alcohol, ethyl");
		NutrientDefProp.setProperty("255", "Water");
		NutrientDefProp.setProperty("257", "Adjusted Protein");
		NutrientDefProp.setProperty("262", "Caffeine");
		NutrientDefProp.setProperty("263", "Theobromine");
		NutrientDefProp.setProperty("268", "Energy(KJ)");
		NutrientDefProp.setProperty("269", "Sugars, total");
		NutrientDefProp.setProperty("287", "Galactose");
		NutrientDefProp.setProperty("291", "Fiber, total dietary");
		NutrientDefProp.setProperty("301", "Calcium, Ca");
		NutrientDefProp.setProperty("303", "Iron, Fe");
		NutrientDefProp.setProperty("304", "Magnesium, Mg");
		NutrientDefProp.setProperty("305", "Phosphorus, P");
		NutrientDefProp.setProperty("306", "Potassium, K");
		NutrientDefProp.setProperty("307", "Sodium, Na");
		NutrientDefProp.setProperty("309", "Zinc, Zn");
		NutrientDefProp.setProperty("312", "Copper, Cu");
		NutrientDefProp.setProperty("315", "Manganese, Mn");
		NutrientDefProp.setProperty("317", "Selenium, Se");
		NutrientDefProp.setProperty("318", "Vitamin A, IU");
		NutrientDefProp.setProperty("319", "Retinol");
		NutrientDefProp.setProperty("320", "Vitamin A, RAE");
		NutrientDefProp.setProperty("321", "Carotene, beta");
		NutrientDefProp.setProperty("322", "Carotene, alpha");
		NutrientDefProp.setProperty("323", "Vitamin E (alpha-tocopherol)");
		NutrientDefProp.setProperty("324", "Vitamin D");
		NutrientDefProp.setProperty("334", "Cryptoxanthin, beta");
		NutrientDefProp.setProperty("337", "Lycopene");
		NutrientDefProp.setProperty("338", "Lutein + zeaxanthin");
		NutrientDefProp.setProperty("341", "Tocopherol, beta");
		NutrientDefProp.setProperty("342", "Tocopherol, gamma");
		NutrientDefProp.setProperty("343", "Tocopherol, delta");
		NutrientDefProp.setProperty("401", "Vitamin C, total ascorbic acid");
		NutrientDefProp.setProperty("404", "Thiamin");
		NutrientDefProp.setProperty("405", "Riboflavin");
		NutrientDefProp.setProperty("406", "Niacin");
		NutrientDefProp.setProperty("410", "Pantothenic acid");
		NutrientDefProp.setProperty("415", "Vitamin B-6");
		NutrientDefProp.setProperty("417", "Folate, total");
		NutrientDefProp.setProperty("418", "Vitamin B-12");
		NutrientDefProp.setProperty("430", "Vitamin K (phylloquinone)");
		NutrientDefProp.setProperty("431", "Folic acid");
		NutrientDefProp.setProperty("432", "Folate, food");
		NutrientDefProp.setProperty("435", "Folate, DFE");
		NutrientDefProp.setProperty("501", "Tryptophan");
		NutrientDefProp.setProperty("502", "Threonine");
		NutrientDefProp.setProperty("503", "Isoleucine");
		NutrientDefProp.setProperty("504", "Leucine");
		NutrientDefProp.setProperty("505", "Lysine");
		NutrientDefProp.setProperty("506", "Methionine");
		NutrientDefProp.setProperty("507", "Cystine");
		NutrientDefProp.setProperty("508", "Phenylalanine");
		NutrientDefProp.setProperty("509", "Tyrosine");
		NutrientDefProp.setProperty("510", "Valine");
		NutrientDefProp.setProperty("511", "Arginine");
		NutrientDefProp.setProperty("512", "Histidine");
		NutrientDefProp.setProperty("513", "Alanine");
		NutrientDefProp.setProperty("514", "Aspartic acid");
		NutrientDefProp.setProperty("515", "Glutamic acid");
		NutrientDefProp.setProperty("516", "Glycine");
		NutrientDefProp.setProperty("517", "Proline");
		NutrientDefProp.setProperty("518", "Serine");
		NutrientDefProp.setProperty("521", "Hydroxyproline");
		NutrientDefProp.setProperty("601", "Cholesterol");
		NutrientDefProp.setProperty("605", "Fatty acids, total trans");
		NutrientDefProp.setProperty("606", "Fatty acids, total saturated");
		// From here many names are bare chain labels such as "4:0" or "18:1 t", returned exactly
		// as stored with no prefix, so a caller showing a name alone gets only the label.
		NutrientDefProp.setProperty("607", "4:0");
		NutrientDefProp.setProperty("608", "6:0");
		NutrientDefProp.setProperty("609", "8:0");
		NutrientDefProp.setProperty("610", "10:0");
		NutrientDefProp.setProperty("611", "12:0");
		NutrientDefProp.setProperty("612", "14:0");
		NutrientDefProp.setProperty("613", "16:0");
		NutrientDefProp.setProperty("614", "18:0");
		NutrientDefProp.setProperty("615", "20:0");
		NutrientDefProp.setProperty("617", "18:1 undifferentiated");
		NutrientDefProp.setProperty("618", "18:2 undifferentiated");
		NutrientDefProp.setProperty("619", "18:3 undifferentiated");
		NutrientDefProp.setProperty("620", "20:4 undifferentiated");
		NutrientDefProp.setProperty("621", "22:6 n-3");
		NutrientDefProp.setProperty("624", "22:0");
		NutrientDefProp.setProperty("625", "14:1");
		NutrientDefProp.setProperty("626", "16:1 undifferentiated");
		NutrientDefProp.setProperty("627", "18:4");
		NutrientDefProp.setProperty("628", "20:1");
		NutrientDefProp.setProperty("629", "20:5 n-3");
		NutrientDefProp.setProperty("630", "22:1 undifferentiated");
		NutrientDefProp.setProperty("631", "22:5 n-3");
		NutrientDefProp.setProperty("636", "Phytosterols");
		NutrientDefProp.setProperty("638", "Stigmasterol");
		NutrientDefProp.setProperty("639", "Campesterol");
		NutrientDefProp.setProperty("641", "Beta-sitosterol");
		NutrientDefProp.setProperty("645", "Fatty acids, total monounsaturated");
		NutrientDefProp.setProperty("646", "Fatty acids, total polyunsaturated");
		NutrientDefProp.setProperty("652", "15:0");
		NutrientDefProp.setProperty("653", "17:0");
		NutrientDefProp.setProperty("654", "24:0");
		NutrientDefProp.setProperty("662", "16:1 t");
		NutrientDefProp.setProperty("663", "18:1 t");
		NutrientDefProp.setProperty("666", "18:2 i");
		NutrientDefProp.setProperty("670", "18:2 CLAs");
		NutrientDefProp.setProperty("671", "24:1 c");
		NutrientDefProp.setProperty("672", "20:2 n-6 c,c");
		NutrientDefProp.setProperty("673", "16:1 c");
		NutrientDefProp.setProperty("674", "18:1 c");
		NutrientDefProp.setProperty("675", "18:2 n-6 c,c");
		NutrientDefProp.setProperty("685", "18:3 n-6 c,c,c");
		NutrientDefProp.setProperty("687", "17:1");
		NutrientDefProp.setProperty("689", "20:3 undifferentiated");
		NutrientDefProp.setProperty("693", "Fatty acids, total trans-monoenoic");
		NutrientDefProp.setProperty("695", "Fatty acids, total trans-polyenoic");
		NutrientDefProp.setProperty("696", "13:0");
		NutrientDefProp.setProperty("697", "15:1");
		NutrientDefProp.setProperty("851", "18:3 n-3 c,c,c");
		// Properties is a hash table, so the order of these calls does not affect lookups, and
		// four-digit keys work like the rest; a repeated key would simply overwrite the earlier
		// name.
		NutrientDefProp.setProperty("1004", "Acetic acids");
		NutrientDefProp.setProperty("1005", "Citric acids");
		NutrientDefProp.setProperty("1006", "Lactic acids");
		NutrientDefProp.setProperty("1007", "Malic acids");
		NutrientDefProp.setProperty("1008", "Quinic acids");
		NutrientDefProp.setProperty("1400", "Available carbs");
		NutrientDefProp.setProperty("1401", "Sorbitol");
        }
	
	/**
	 * Builds the key with ""+nutrientID, so 203 becomes "203" and returns "Protein"; 202, 0 or a
	 * negative id such as -1 (key "-1") match nothing.
	 */
	public static String getNutrientDefString(int nutrientID)
	{
		String sRet=NutrientDefProp.getProperty(""+nutrientID);
		// The null from a missing key becomes "", which callers can concatenate or display without
		// a check; since no name set in the static block is empty, an empty result here means the
		// id is unknown.
		if (sRet==null)
			sRet="";
		
		return sRet;
	}
	
	/**
	 * Works apart from the name table: 208 gives "kcal", 268 gives "kj", 317 gives "mcg", and any
	 * id without a case keeps the initial "".
	 */
	public static String getNutrientDefUnit(int nutrientID)
	{
		// Starts as "" because the switch has no default branch; an unmatched id skips every case
		// and this value is returned.
		String sRet="";
		switch (nutrientID)
		{
			case 203:sRet="g";break;
			case 204:sRet="g";break;
			case 205:sRet="g";break;
			case 207:sRet="g";break;
			// The two energy ids carry energy units, lowercase "kj" for 268; callers matching on
			// unit text must use these exact spellings.
			case 208:sRet="kcal";break;
			case 209:sRet="g";break;
			case 210:sRet="g";break;
			case 211:sRet="g";break;
			case 212:sRet="g";break;
			case 213:sRet="g";break;
			case 214:sRet="g";break;
			case 221:sRet="g";break;
			case 255:sRet="g";break;
			case 257:sRet="g";break;
			// Caffeine and theobromine are in mg while the sugars and fibre around them are in g,
			// so a unit cannot be inferred from an id's neighbours.
			case 262:sRet="mg";break;
			case 263:sRet="mg";break;
			case 268:sRet="kj";break;
			case 269:sRet="g";break;
			case 287:sRet="g";break;
			case 291:sRet="g";break;
			case 301:sRet="mg";break;
			case 303:sRet="mg";break;
			case 304:sRet="mg";break;
			case 305:sRet="mg";break;
			case 306:sRet="mg";break;
			case 307:sRet="mg";break;
			case 309:sRet="mg";break;
			case 312:sRet="mg";break;
			case 315:sRet="mg";break;
			case 317:sRet="mcg";break;
			// 318 and 324 use "IU" rather than a mass, so amounts under these ids cannot be summed
			// with mcg or mg values without a conversion this class does not supply.
			case 318:sRet="IU";break;
			case 319:sRet="mcg";break;
			// Composite unit strings, "mcg_RAE" here and "mcg_DFE" for 435, carry an underscore
			// suffix, so comparing against plain "mcg" will not match them.
			case 320:sRet="mcg_RAE";break;
			case 321:sRet="mcg";break;
			case 322:sRet="mcg";break;
			case 323:sRet="mg";break;
			case 324:sRet="IU";break;
			case 334:sRet="mcg";break;
			case 337:sRet="mcg";break;
			case 338:sRet="mcg";break;
			case 341:sRet="mg";break;
			case 342:sRet="mg";break;
			case 343:sRet="mg";break;
			case 401:sRet="mg";break;
			case 404:sRet="mg";break;
			case 405:sRet="mg";break;
			case 406:sRet="mg";break;
			case 410:sRet="mg";break;
			case 415:sRet="mg";break;
			case 417:sRet="mcg";break;
			case 418:sRet="mcg";break;
			case 430:sRet="mcg";break;
			case 431:sRet="mcg";break;
			case 432:sRet="mcg";break;
			case 435:sRet="mcg_DFE";break;
			// Each amino acid id from 501 to 521 is in grams.
			case 501:sRet="g";break;
			case 502:sRet="g";break;
			case 503:sRet="g";break;
			case 504:sRet="g";break;
			case 505:sRet="g";break;
			case 506:sRet="g";break;
			case 507:sRet="g";break;
			case 508:sRet="g";break;
			case 509:sRet="g";break;
			case 510:sRet="g";break;
			case 511:sRet="g";break;
			case 512:sRet="g";break;
			case 513:sRet="g";break;
			case 514:sRet="g";break;
			case 515:sRet="g";break;
			case 516:sRet="g";break;
			case 517:sRet="g";break;
			case 518:sRet="g";break;
			case 521:sRet="g";break;
			// Cholesterol 601 is in mg among gram-valued entries, as are the sterols 636 to 641
			// further down.
			case 601:sRet="mg";break;
			case 605:sRet="g";break;
			case 606:sRet="g";break;
			case 607:sRet="g";break;
			case 608:sRet="g";break;
			case 609:sRet="g";break;
			case 610:sRet="g";break;
			case 611:sRet="g";break;
			case 612:sRet="g";break;
			case 613:sRet="g";break;
			case 614:sRet="g";break;
			case 615:sRet="g";break;
			case 617:sRet="g";break;
			case 618:sRet="g";break;
			case 619:sRet="g";break;
			case 620:sRet="g";break;
			case 621:sRet="g";break;
			case 624:sRet="g";break;
			case 625:sRet="g";break;
			case 626:sRet="g";break;
			case 627:sRet="g";break;
			case 628:sRet="g";break;
			case 629:sRet="g";break;
			case 630:sRet="g";break;
			case 631:sRet="g";break;
			case 636:sRet="mg";break;
			case 638:sRet="mg";break;
			case 639:sRet="mg";break;
			case 641:sRet="mg";break;
			case 645:sRet="g";break;
			case 646:sRet="g";break;
			case 652:sRet="g";break;
			case 653:sRet="g";break;
			case 654:sRet="g";break;
			case 662:sRet="g";break;
			case 663:sRet="g";break;
			case 666:sRet="g";break;
			case 670:sRet="g";break;
			case 671:sRet="g";break;
			case 672:sRet="g";break;
			case 673:sRet="g";break;
			case 674:sRet="g";break;
			case 675:sRet="g";break;
			case 685:sRet="g";break;
			case 687:sRet="g";break;
			case 689:sRet="g";break;
			case 693:sRet="g";break;
			case 695:sRet="g";break;
			case 696:sRet="g";break;
			case 697:sRet="g";break;
			// 851 is the only three-digit id above 697; it and the four-digit ids 1004 to 1401 are
			// all in grams.
			case 851:sRet="g";break;
			case 1004:sRet="g";break;
			case 1005:sRet="g";break;
			case 1006:sRet="g";break;
			case 1007:sRet="g";break;
			case 1008:sRet="g";break;
			case 1400:sRet="g";break;
			case 1401:sRet="g";break;
		}
		
		return sRet;
	}
	
}
