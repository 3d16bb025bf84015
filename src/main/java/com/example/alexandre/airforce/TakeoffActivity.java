/*
 * Android screen that recomputes four takeoff figures each time the altitude, QNH or temperature
 * text changes or the radio choice changes. onCreate attaches one shared TextWatcher to the three
 * fields and a listener to the radio group. Both route to callCalculation, which reads the current
 * inputs, feeds them to TakeOffCalculation.calculation and writes the returned array into four
 * text views.
 */
package com.example.alexandre.airforce;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class TakeoffActivity extends AppCompatActivity {

    private static final String TAG = "TakeOffLog";
    protected TextWatcher myTextWatcher;

    protected void callCalculation() {
        RadioGroup radioDHGroup = (RadioGroup) findViewById(R.id.RadioDH);
        // The checked button's visible label, not its id, is what gets passed on to the
        // calculation.
        RadioButton selectedRadioDH = (RadioButton) findViewById(radioDHGroup.getCheckedRadioButtonId());
        String strSelectedRadioDH = selectedRadioDH.getText().toString();

        String strEditTextAltitude = ((EditText) findViewById(R.id.editTextAltitude)).getText().toString();
        String strEditTextQNH = ((EditText) findViewById(R.id.editTextQNH)).getText().toString();
        String strEditTextTemp = ((EditText) findViewById(R.id.editTextTemp)).getText().toString();

        // If any one field is empty, or the temperature a lone "-", all four outputs show "?" rather than a partial result.
        if (TextUtils.isEmpty(strEditTextAltitude) || TextUtils.isEmpty(strEditTextQNH) || !strEditTextTemp.matches("-?\\d+")){
            ((TextView)findViewById(R.id.R7)).setText("?");
            ((TextView)findViewById(R.id.D7)).setText("?");
            ((TextView)findViewById(R.id.R9)).setText("?");
            ((TextView)findViewById(R.id.D9)).setText("?");
        } else {
            // Temperature has already passed the regex, so "-5" parses to -5. Altitude and QNH
            // were only checked as non-empty.
            int editTextAltitude = Integer.parseInt(strEditTextAltitude);
            int editTextQNH = Integer.parseInt(strEditTextQNH);
            int editTextTemp = Integer.parseInt(strEditTextTemp);

            int xDH;
            int xSAAH;
            int xDATH;
            int xSLAAH;

            // The result is read back in reverse index order: element 3 goes to R7, 2 to D7, 1 to
            // R9 and 0 to D9.
            int[] resultTakeoff = TakeOffCalculation.calculation(strSelectedRadioDH, editTextAltitude, editTextQNH, editTextTemp);
            xDH = resultTakeoff[3];

            ((TextView)findViewById(R.id.R7)).setText(Integer.toString(xDH));

            xDATH = resultTakeoff[2];
            ((TextView)findViewById(R.id.D7)).setText(Integer.toString(xDATH));

            xSLAAH = resultTakeoff[1];
            ((TextView)findViewById(R.id.R9)).setText(Integer.toString(xSLAAH));

            xSAAH = resultTakeoff[0];
            ((TextView)findViewById(R.id.D9)).setText(Integer.toString(xSAAH));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One watcher instance serves all three fields. onTextChanged fires on every keystroke, so
        // results refresh live without a button.
        myTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e(TAG, "onTextChanged : " + s);
                callCalculation();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        };

        // The layout must be set here, before the findViewById calls below, or those lookups find
        // no views to attach listeners to.
        setContentView(R.layout.activity_takeoff);

        ((EditText) findViewById(R.id.editTextAltitude)).addTextChangedListener(myTextWatcher);
        ((EditText) findViewById(R.id.editTextQNH)).addTextChangedListener(myTextWatcher);
        ((EditText) findViewById(R.id.editTextTemp)).addTextChangedListener(myTextWatcher);

        ((RadioGroup) findViewById(R.id.RadioDH)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Switching the radio choice recomputes with the field values already entered.
                callCalculation();
            }
        });
    }
}
