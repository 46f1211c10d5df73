/*
 * Describes a serving unit by name, weight and default amount. recalculateValue converts an amount
 * between two units by the ratio of their weights. getDefault builds the shared "g" unit on its
 * first call and then returns that same instance every time.
 */
package com.pelnotec.healthengage.depression.food.beans;

public class Serving extends Entity
{
    private double defaultAmount;
    private String name;
    /**
     * Weight of one unit relative to the default "g" serving, whose weight is 1; recalculateValue
     * divides by the target's weight.
     */
    private double weight;
    private static Serving defaultServing;

    public double getDefaultAmount()
    {
        return defaultAmount;
    }

    public void setDefaultAmount(double defaultAmount)
    {
        this.defaultAmount = defaultAmount;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public double getWeight()
    {
        return weight;
    }

    public void setWeight(double weight)
    {
        this.weight = weight;
    }

    public String toString()
    {
        return getName();
    }

    public static Serving getDefault()
    {
        // Built only on the first call; every caller shares this one instance, so changing it
        // changes it for all.
        if(defaultServing == null)
        {
            defaultServing = new Serving();
            defaultServing.setId("0");
            defaultServing.setDefaultAmount(100);
            defaultServing.setWeight(1);
            defaultServing.setName("g");
        }
        return defaultServing;
    }

    /**
     * Recalculate units from one to another
     * @param from - unit from
     * @param to - unit to
     * @param initialValue - initial value 
     * @return value recalculated
     */
    public static double recalculateValue(Serving from, Serving to, double initialValue)
    {
        double rezult = 0;
        try
        {
            // For example, 2 units of weight 30 converted into the weight-1 default gives 60. A
            // null serving throws and is caught, leaving 0. A zero target weight does not throw in
            // double arithmetic and gives Infinity or NaN instead.
            rezult = from.getWeight() / to.getWeight() * initialValue;
        }
        catch(Exception ex)
        {
            System.err.println("Error (Serving.recalculateValue()):  " + ex);
        }
        
        return rezult;
    }
}
