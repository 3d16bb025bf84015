/*
 * Turns a DH, field altitude, QNH and temperature into four corrected heights in ft with integer
 * arithmetic, sharing one ISA helper and keeping no state.
 */
package com.example.alexandre.airforce;

public class TakeOffCalculation {

    // ISA temperature in °C at an altitude in ft: 15 °C at sea level, 2 °C less per 1000 ft.
    private static int isa(int altitude) {
        // Integer division makes this step every 500 ft, so 500 ft gives 15 - 1 = 14.
        return 15 - 2 * altitude / 1000;
    }

    // Returns {xSAAH, xSLAAH, xDATH, xDH}, all in ft.
    public static int[] calculation(String strDH, int altitude, int qnh, int temp) {
        // A non-numeric DH makes parseInt throw NumberFormatException.
        int dh = Integer.parseInt(strDH);

        // DH raised by 4 % for every 10 °C below ISA at the field, unchanged when warmer.
        int xDH = dh + dh * 4 * Math.max(0, isa(altitude) - temp) / 1000;
        // Decision altitude over the threshold.
        int xDATH = altitude + xDH;
        // Pressure altitude, 28 ft per hPa below 1013.
        int xSAAH = altitude + 28 * (1013 - qnh);
        // Density altitude, 120 ft per °C off ISA.
        int xSLAAH = xSAAH + 120 * (temp - isa(xSAAH));

        return new int[]{xSAAH, xSLAAH, xDATH, xDH};
    }
}
