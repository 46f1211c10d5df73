/*
 * Collects the health record module's string constants: XML element names, data file names and the
 * fixed choices shown in combo boxes. They are grouped by record type, and each group ends with
 * its data file, RecordData plus a two-digit number plus FL_EXTENSION, numbered 01 through 13.
 * Each category key sent by HealthRecordPanel equals a tag value here. The DATE_FORMAT pattern
 * here is yyyy/MM/dd, while IConstants uses MMM dd, yyyy, so a class implementing both interfaces
 * must qualify DATE_FORMAT with its interface name.
 */
package com.pelnotec.healthengage.healthrecord;

import java.text.SimpleDateFormat;

/** Constants used in health record module. */
public interface IHealthRecordConstants {

	/* Constants which are applicable to the whole module goes in to here. */
	public static final String FL_EXTENSION = ".fl";

	/* XML related constant values go in to here. */
	public static final String BRACKET_OPEN = "<";
	/**
	 * Despite its name, this holds the start of a closing tag. BRACKET_OPEN + TAG_ITEM +
	 * BRACKET_RIGHT gives <item>, and BRACKET_CLOSE + TAG_ITEM + BRACKET_RIGHT gives </item>.
	 */
	public static final String BRACKET_CLOSE = "</";
	public static final String BRACKET_RIGHT = ">";
	public static final String TAG_ITEM = "item";
	public static final String TAG_ENTITY = "entity";
	public static final String EMPTY = "";

	/**
	 * Contact info tags cover the name parts, birth date and email, then two addresses with the
	 * same five parts (street, city, state, zip, country) under primary and secondary prefixes,
	 * then four phones.
	 */
	public static final String TAG_CONTACT_INFO = "contactinfo";
	public static final String TAG_FIRST_NAME = "firstname";
	public static final String TAG_MIDDLE_NAME = "middlename";
	public static final String TAG_LAST_NAME = "lastname";
	public static final String TAG_DATE_OF_BIRTH = "dateofbirth";
	public static final String TAG_EMAIL_ADDRESS = "emailaddress";
	public static final String TAG_PRIMARY_STREET_ADDRESS = "primarystreetaddress";
	public static final String TAG_PRIMARY_CITY = "primarycity";
	public static final String TAG_PRIMARY_STATE = "primarystate";
	public static final String TAG_PRIMARY_ZIP = "primaryzip";
	public static final String TAG_PRIMARY_COUNTRY = "primarycountry";
	public static final String TAG_SECONDARY_STREET_ADDRESS = "secondarystreetaddress";
	public static final String TAG_SECONDARY_CITY = "secondarycity";
	public static final String TAG_SECONDARY_STATE = "secondarystate";
	public static final String TAG_SECONDARY_ZIP = "secondaryzip";
	public static final String TAG_SECONDARY_COUNTRY = "secondarycountry";
	public static final String TAG_PHONE_WORK = "phonework";
	public static final String TAG_PHONE_HOME = "phonehome";
	public static final String TAG_PHONE_MOBILE = "phonemobile";
	public static final String TAG_PHONE_OTHER = "phoneother";
	/**
	 * Evaluates to RecordData01.fl. The concatenation is a compile-time constant, so it is copied
	 * into every class that uses it, and changing FL_EXTENSION needs those classes recompiled too.
	 */
	public static final String FILE_NAME_CONTACT_INFO = "RecordData01" + FL_EXTENSION;

	/**
	 * Root tag for the lifestyle data that HealthRecordPanel opens with the additionalinfo key.
	 * Most habit tags come in pairs whose names add an amount, such as smoke and smokepacks.
	 */
	public static final String TAG_ADDITIONAL_INFO = "additionalinfo";
	public static final String TAG_STUDENT = "student";
	public static final String TAG_STUDENT_PROGRAM_TYPE = "studentprogramtype";
	public static final String TAG_WORK = "work";

	public static final String TAG_WORK_HOURS = "workhours";
	public static final String TAG_SMOKE = "smoke";
	public static final String TAG_SMOKE_PACKS = "smokepacks";
	public static final String TAG_COFFEE_CONSUME = "coffeeconsume";
	public static final String TAG_COFFEE_AMOUNT = "coffeeamount";
	public static final String TAG_ALCOHOL_CONSUME = "alcoholconsume";
	public static final String TAG_ALCOHOL_AMOUNT = "alcoholamount";
	public static final String TAG_DRUGS_RECREATIONAL = "drugsrecreational";
	public static final String TAG_DRUGS_AMOUNT = "drugsamount";
	public static final String TAG_EXERCISE = "exercise";
	public static final String TAG_EXERCISE_NUMBERS = "exercisenumbers";
	public static final String TAG_HAVE_LIVING_WILL = "havelivingwill";
	public static final String TAG_HAVE_POWER_OF_ATTORNEY = "havepowerofattorney";
	public static final String FILE_NAME_ADDITIONAL_INFO = "RecordData02" + FL_EXTENSION;

	/**
	 * Emergency contact tags. The relationship names offered for these contacts are in
	 * EMERGENCY_CONTACTS_RELATIONSHIP_VALUES below, whose first entry is Please Select.
	 */
	public static final String TAG_EMERGENCY_CONTACTS = "emergencycontacts";
	public static final String TAG_NAME = "name";
	/**
	 * The constant name is plural, but the element text is the singular relationship.
	 */
	public static final String TAG_RELATIONSHIPS = "relationship";
	public static final String FILE_NAME_EMERGENCY_CONTACTS = "RecordData03" + FL_EXTENSION;

	/**
	 * Provider tags. TAG_TYPE has the generic text type, and HEALTHCARE_PROVIDER_TYPE_VALUES below
	 * lists five provider types.
	 */
	public static final String TAG_HEALTH_CARE_PROVIDER = "healthcareprovider";
	public static final String TAG_TYPE = "type";
	/**
	 * The constant is spelled SPECIALITY, but its element text is specialty.
	 */
	public static final String TAG_SPECIALITY = "specialty";
	public static final String TAG_PHONE = "phone";
	public static final String TAG_LOCATION = "location";
	public static final String FILE_NAME_HEALTH_CARE_PROVIDERS = "RecordData04" + FL_EXTENSION;

	/**
	 * Insurance tags. INSURANCE_COVERAGE_TYPE_VALUES below lists six coverage kinds after Please
	 * Select.
	 */
	public static final String TAG_INSURANCE_COVERAGE = "insurancecoverage";
	public static final String TAG_INSURANCE_NAME = "insurancename";
	public static final String TAG_MEMBER_ID = "memberid";
	public static final String TAG_POLICY_NUMBER = "policynumber";
	public static final String TAG_PRIMARY = "primary";
	/**
	 * The constant name is spelled GENEREL, while its element text is generalphone.
	 */
	public static final String TAG_GENEREL_PHONE = "generalphone";
	public static final String TAG_CLAIMS_PHONE = "claimsphone";
	public static final String FILE_NAME_INSURANCE_COVERAGE = "RecordData05" + FL_EXTENSION;

	/**
	 * Illness tags. ILLNESSES_MEASURE_VALUES below holds the four strings days, weeks, month and
	 * years.
	 */
	public static final String TAG_ILLNESSES = "illnesses";
	public static final String TAG_MAIN_COMPLAINT = "maincomplaint";
	public static final String TAG_START_DATE = "startdate";
	public static final String TAG_DESCRIPTION = "description";
	public static final String TAG_DURATION = "duration";
	public static final String TAG_DURATION_MEASURE = "durationmeasure";
	public static final String FILE_NAME_ILLNESSES = "RecordData06" + FL_EXTENSION;

	/**
	 * Hospitalization tags. The group defines no tag for the stay's measure unit, only
	 * lengthofstay.
	 */
	public static final String TAG_HOSPITALIZATIONS = "hospitalizations";
	public static final String TAG_REASON = "reason";
	public static final String TAG_HOSPITALIZED_DATE = "hospitalizeddate";
	public static final String TAG_LENGTH_OF_STAY = "lengthofstay";
	public static final String FILE_NAME_HOSPITALIZATIONS = "RecordData07" + FL_EXTENSION;

	/**
	 * Surgery and procedure tags. SURGERIES_AND_PROCEDURES_ACTUAL_PLANNED_VALUES below holds
	 * Actual and Planned.
	 */
	public static final String TAG_SURGERIES_AND_PROCEDURES = "surgeriesandprocedures";
	public static final String TAG_DATE = "date";
	public static final String TAG_ACTUAL = "actual";
	public static final String FILE_NAME_SURGERIES_AND_PROCEDURES = "RecordData08" + FL_EXTENSION;

	/**
	 * Two immunization tags differ only by the final s. The plural is the group tag, and
	 * HealthRecordPanel sends the singular as its key.
	 */
	public static final String TAG_IMMUNIZATIONS = "immunizations";
	public static final String TAG_IMMUNIZATION = "immunization";
	/**
	 * The constant is named ADMINISTRATE_DATE, but its element text is administered.
	 */
	public static final String TAG_ADMINISTRATE_DATE = "administered";
	public static final String TAG_ADVERSE_REACTION = "adversereaction";
	public static final String FILE_NAME_IMMUNIZATIONS = "RecordData09" + FL_EXTENSION;

	/**
	 * The immunizations list has its own tag and file, RecordData10.fl, matching
	 * IMMUNIZATIONS_LIST_MODULE in IAbstractFactory.
	 */
	public static final String TAG_IMMUNIZATIONS_LIST = "immunizationslist";
	public static final String FILE_NAME_IMMUNIZATIONS_LIST = "RecordData10" + FL_EXTENSION;

	/**
	 * Family history tags. The condition tag is followed by one tag for each relation: you,
	 * father, mother, sibling, grandparent and other blood relative.
	 */
	public static final String TAG_FAMILY_HISTORY = "familyhistory";
	public static final String TAG_CONDITION = "condition";
	public static final String TAG_YOU = "you";
	public static final String TAG_FATHER = "father";
	public static final String TAG_MOTHER = "mother";
	public static final String TAG_SIBLING = "sibling";
	public static final String TAG_GRAND_PARENT = "grandparent";
	public static final String TAG_OTHER_BLOOD_RELATIVE = "otherbloodrelative";
	public static final String FILE_NAME_FAMILY_HISTORY = "RecordData11" + FL_EXTENSION;

	/**
	 * The conditions list gets file 12 and matches CONDITIONS_LIST_MODULE in IAbstractFactory.
	 */
	public static final String TAG_CONDITIONS_LIST = "conditionslist";
	public static final String FILE_NAME_CONDITIONS_LIST = "RecordData12" + FL_EXTENSION;

	/**
	 * Allergy tags. ALLERGIES_DRUG_SENSITIVITIES_REACTIONS_STRENGTH below holds six levels, from
	 * Negative up to Positive ++++.
	 */
	public static final String TAG_ALLERGIE_AND_DRUGS_SENSITIVITIES = "allergieanddrugsensitivities";
	public static final String TAG_SUBSTANCE = "substance";
	public static final String TAG_REACTION_DESCRIPTION = "reactiondescription";
	public static final String TAG_TESTED_BY_ALLERGIST = "testedbyallergist";
	public static final String TAG_REACTION_STRENGTH = "reactionstrength";
	public static final String TAG_TEST_DATE = "testdate";
	/**
	 * Last of the thirteen file names. Numbers 01 to 13 each appear once, so every group writes to
	 * its own file.
	 */
	public static final String FILE_NAME_ALLERGIE_AND_DRUGS_SENSITIVITIES = "RecordData13" + FL_EXTENSION;

	/** Designates the date format used. */
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd");
    
    
	/** Designates the relationship combo items. */
	public static final String[] EMERGENCY_CONTACTS_RELATIONSHIP_VALUES = {
		"Please Select",
		"Spouse",
		"Daughter",
		"Son",
		"Mother",
		"Father",
		"Sister",
		"Brother",
		"Aunt",
		"Uncle",
		"Neighbor",
		"Friend" };

	/** Designates the type of healthcare providers. */
	public static final String[] HEALTHCARE_PROVIDER_TYPE_VALUES = { "Primary care", "Specialist", "Nurse",
			"Pharmacist", "Other" };
	
	/** Designates the measure applicable for duration. */
	public static final String[] ILLNESSES_MEASURE_VALUES = { "days","weeks","month","years" };
	
	/** Designates the planned or actual values for Surgeries and procedures. */
	public static final String[] SURGERIES_AND_PROCEDURES_ACTUAL_PLANNED_VALUES = { "Actual","Planned" };
	
	/** Displays the insurance coverage types. */
	public static final String[] INSURANCE_COVERAGE_TYPE_VALUES = {"Please Select", "Health", "Dental", "Vision", "Disability", 
		"Medication Card", "Other"};
	
	/** Displays the strengths of reactions*/
	public static final String[] ALLERGIES_DRUG_SENSITIVITIES_REACTIONS_STRENGTH = {"Negative", "Positive", "Positive +", "Positive ++",
		"Positive +++", "Positive ++++"};
}
