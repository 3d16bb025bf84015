/*
 * Drives TakeoffActivity under Robolectric: each test builds the activity, types altitude, QNH and
 * temperature, and reads the four result views as one space-joined string, while the last test
 * checks TakeOffCalculation directly against hand-traced cases.
 */
package com.example.alexandre.airforce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.RadioGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TakeoffActivityTest {

    private TakeoffActivity typed(String strAltitude, String strQNH, String strTemp) {
        // setup() runs the activity through creation so its views exist before text is typed.
        TakeoffActivity activity = Robolectric.buildActivity(TakeoffActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.editTextAltitude)).setText(strAltitude);
        ((TextView) activity.findViewById(R.id.editTextQNH)).setText(strQNH);
        ((TextView) activity.findViewById(R.id.editTextTemp)).setText(strTemp);
        return activity;
    }

    private String results(TakeoffActivity activity) {
        String strResults = "";
        for (int id : new int[]{R.id.R7, R.id.D7, R.id.R9, R.id.D9}) {
            strResults += ((TextView) activity.findViewById(id)).getText() + " ";
        }
        return strResults.trim();
    }

    @Test
    public void fieldsShowResults() {
        // Equals calculation("200", 500, 1013, 35) read as xDH, xDATH, xSLAAH, xSAAH, where 500 +
        // 120 * (35 - 14) = 3020.
        assertEquals("200 700 3020 500", results(typed("500", "1013", "35")));
    }

    @Test
    public void otherDHRecomputes() {
        TakeoffActivity activity = typed("1000", "1003", "-5");
        ((RadioGroup) activity.findViewById(R.id.RadioDH)).check(R.id.radioDH300);
        // At -5 °C, 18 °C below ISA 13, the DH is 300 + 300 * 4 * 18 / 1000 = 321.
        assertEquals("321 1321 -880 1280", results(activity));
    }

    @Test
    public void emptyFieldShowsQuestionMarks() {
        TakeoffActivity activity = typed("1000", "1003", "-5");
        ((TextView) activity.findViewById(R.id.editTextQNH)).setText("");
        assertEquals("? ? ? ?", results(activity));
        // A lone minus sign cannot be parsed either.
        assertEquals("? ? ? ?", results(typed("1000", "1003", "-")));
    }

    @Test
    public void calculationRaisesDHOnlyWhenCold() {
        // At 15 °C against ISA 14 the DH stays 200.
        assertArrayEquals(new int[]{500, 620, 700, 200}, TakeOffCalculation.calculation("200", 500, 1013, 15));
        assertArrayEquals(new int[]{1280, -880, 1321, 321}, TakeOffCalculation.calculation("300", 1000, 1003, -5));
    }
}
