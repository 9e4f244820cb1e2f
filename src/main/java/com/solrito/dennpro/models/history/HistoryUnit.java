/*
 * Holds one set of health readings with its time and date; a new instance starts with every number
 * at zero and both strings empty.
 */
package com.solrito.dennpro.models.history;

public class HistoryUnit {

    public int steps;
    public double systolic;
    public double diastolic;
    public double calories;
    public double pulse;
    public double distance;
    public double temperature;
    public double oxygen;
    public String time;
    public String date;

    public HistoryUnit() {

        steps = 0;
        // The float literal widens to 0.0 in each double, and the chained assignment sets all
        // seven fields.
        systolic = diastolic = calories = pulse = distance = temperature = oxygen = 0.00f;
        time = date = "";

    }

}
