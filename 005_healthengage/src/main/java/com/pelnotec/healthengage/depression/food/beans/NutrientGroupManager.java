package com.pelnotec.healthengage.depression.food.beans;

import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.BaseTable;
import com.pelnotec.healthengage.depression.food.data.tables.TableNutrients;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Lazy singleton without synchronization. Concurrent first calls may create two instances.
 */
public class NutrientGroupManager
{
    private static NutrientGroupManager instance;
    
    public static NutrientGroupManager getInstance()
    {
        if(instance == null)
            instance = new NutrientGroupManager();
        
        return instance;
    }
    
    
    protected NutrientGroupManager()
    {
    }
    
    
    /**
     * Order is kept in getRequredNutrients, so this order is the display order.
     */
    private static String[] GROUP_MAIN =
    {
        "208", //Energy (kcal)
                "204", //Total lipid (fat)
                "606", //Fatty acids, saturated
                "646", //Fatty acids, polyunsaturated
                "645", //Fatty acids, monounsaturated
                "605", //Fatty acids, trans
                "601", //Cholesterol
                "307", //Sodium
                "205", //Carbohydrate, by difference
                "291", //Fiber, total dietary
                "269", //Sugars, total
                "203" //Protein
    };
    
    // main group without energy, fat, carbohydrate and protein
    private static String[] GROUP_MAIN_CUTTED =
    {
        "606", //Fatty acids, saturated
                "646", //Fatty acids, polyunsaturated
                "645", //Fatty acids, monounsaturated
                "605", //Fatty acids, trans
                "601", //Cholesterol
                "307", //Sodium
                "291", //Fiber, total dietary
                "269", //Sugars, total
    };
    
    
    private static String[] GROUP_PROXIMATES =
    {
        "207", //Ash
                "255", //Water
                "287", //Galactose
                "211", //Glucose
                "212", //Fructose
                "210", //Sucrose
                "213", //Lactose
                "214", //Maltose
                "209", //Starch
                "221", //Alcohol
                "262", //Caffeine (mg)
                "263" //Theobromine
    };
    
    private static String[] GROUP_MINERALS =
    {
        "301", //Calcium
                "303", //Iron
                "304", //Magnesium
                "305", //Phosphorus
                "306", //Potassium
                "309", //Zinc
                "312", //Copper
                "315", //Manganese
                "317" //Selenium
    };
    
    private static String[] GROUP_VITAMINS =
    {
        "318", //Vitamin A, IU
                "319", //Retinol (mcg)
                "320", //Vitamin A, RAE units
                "321", //Carotene, beta
                "322", //Carotene, alpha
                "323", //Vitamin E
                "324", //Vitamin D
                "334", //Cryptoxanthin, beta
                "337", //Lycopene
                "338", //Lutein + zeaxanthin
                "341", //Tocopherol, beta
                "342", //Tocopherol, gamma
                "343", //Tocopherol, delta
                "401", //Vitamin C, total ascorbic acid
                "404", //Thiamin
                "405", //Riboflavin
                "406", //Niacin
                "410", //Pantothenic acid
                "415", //Vitamin B-6
                "417", //Folate, total
                "418", //Vitamin B12
                "430", //Vitamin K (phylloquinone)
                "431", //Folic acid
                "432", //Folate, food
                "435" //Folate, DFE
    };
    
    private static String[] GROUP_AMINO_ACIDS =
    {
        "501", //Tryptophan
                "502", //Threonine
                "503", //Isoleucine
                "504", //Leucine
                "505", //Lysine
                "506", //Methionine
                "507", //Cystine
                "508", //Phenylalanine
                "509", //Tyrosine
                "510", //Valine
                "511", //Arginine
                "512", //Histidine
                "513", //Alanine
                "514", //Aspartic acid
                "515", //Glutamic acid
                "516", //Glycine
                "517", //Proline
                "518", //Serine
                "521" //Hydroxyproline
    };
    
    private static String[] GROUP_LIPIDS =
    {
        "636", //Phytosterols
                "638", //Stigmasterol
                "639", //Campesterol
                "641", //Beta-sitosterol
                "693", //Fatty acids, total trans-monoenoic
                "695" //Fatty acids, total trans-polyenoic
    };
    
    
    private List allNutrients;
    
    
    /**
     * Ids absent from the table put whatever get returns into the list, which the sort's getName
     * call then dereferences.
     */
    private List getNutrients(String[] group)
    {
        List rezult = new ArrayList();
        XMLDB db = XMLDB.getInstance();
        BaseTable tableNutrients = db.getTable(TableNutrients.NAME);
        
        for(int i = 0; i < group.length; i ++)
        {
            Nutrient nutrient = (Nutrient)tableNutrients.get(group[i]);
            rezult.add(nutrient);
        }
        
        return rezult;
    }
    
    public List getRequredNutrients()
    {
        return getNutrients(GROUP_MAIN);
    }
    
    public List getCuttedMainNutrients()
    {
        return getNutrients(GROUP_MAIN_CUTTED);
    }
    
    
    private class NutrientNameComparator implements Comparator
    {
        public int compare(Object o1, Object o2)
        {
            // A null first element still reaches getName and throws.
            if(o2==null)
                return 0;
            
            if(o1 instanceof Nutrient)
                return ((Nutrient)o1).getName().compareTo(((Nutrient)o2).getName());
            else
                return 0;
        }
    }
    
    
    public List getOptionalNutrients()
    {
        List rezult = new LinkedList();
        
        NamedList listProximates = new NamedList("Proximates");
        listProximates.addAll(getNutrients(GROUP_PROXIMATES));
        
        NamedList listMinerals = new NamedList("Minerals");
        listMinerals.addAll(getNutrients(GROUP_MINERALS));
        
        NamedList listVitamins = new NamedList("Vitamins");
        listVitamins.addAll(getNutrients(GROUP_VITAMINS));
        
        NamedList listAminoAcids = new NamedList("Amino Acids");
        listAminoAcids.addAll(getNutrients(GROUP_AMINO_ACIDS));
        
        NamedList listLipids = new NamedList("Lipid Components");
        listLipids.addAll(getNutrients(GROUP_LIPIDS));
        
        NamedList listOther = new NamedList("Other Nutrients");
        
        XMLDB db = XMLDB.getInstance();
        // Reloaded each call, separately from the cached allNutrients field.
        List allNutrients = db.getTable(TableNutrients.NAME).find(null, TableNutrients.getWeightSorter());
        listOther.addAll(allNutrients);
        // The remove calls depend on Nutrient equality. If it does not hold, items stay in
        // "Other".
        listOther.removeAll(getRequredNutrients());
        listOther.removeAll(listProximates);
        listOther.removeAll(listMinerals);
        listOther.removeAll(listVitamins);
        listOther.removeAll(listAminoAcids);
        listOther.removeAll(listLipids);
        
        
        Comparator nutrComparator = new NutrientNameComparator();
        
        Collections.sort(listProximates, nutrComparator);
        Collections.sort(listMinerals, nutrComparator);
        Collections.sort(listVitamins, nutrComparator);
        Collections.sort(listAminoAcids, nutrComparator);
        Collections.sort(listLipids, nutrComparator);
        
        
        // Order of insertion is the order of the sections. "Other" stays in weight order rather
        // than by name.
        rezult.add(listProximates);
        rezult.add(listMinerals);
        rezult.add(listVitamins);
        rezult.add(listAminoAcids);
        rezult.add(listLipids);
        rezult.add(listOther);
        
        return rezult;
    }
    
    
    /**
     * Loaded once and cached, so later table changes are not seen.
     */
    public List getAllNutrients()
    {
        if(allNutrients == null)
        {
            XMLDB db = XMLDB.getInstance();
            allNutrients = db.getTable(TableNutrients.NAME).find(null, TableNutrients.getWeightSorter());
        }
        
        return allNutrients;
    }
    
}
