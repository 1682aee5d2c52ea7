/*
 * Callback carrying a chosen calculator option or saving-calculator inputs, all as strings.
 */
package com.quaridor.apiinterface;

public interface CalcInterface {
    void getOption(String ps,String pe);
    void getSavingCalc(String lumpsum,String percentage,String year,String month,String type,String tvs,String tve);
}
