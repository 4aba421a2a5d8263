/*
 * Edits the custom exercise time, held between 0 and 90 by an input filter and by the plus and
 * minus buttons. onCreate loads the stored value into the text field. The buttons change only the
 * text; the stored value and its on flag change only on save or cancel, through SavingData.
 */
package com.VellaLia.FullBodyExercises;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.example.data.InputFilterMinMax;
import com.example.data.SavingData;

public class Set_Exercise_Time extends Activity implements View.OnClickListener{

        // EXERCISE TIME
    private ImageButton ExtbtnPlus;
    private ImageButton ExtbtnMinus;
    private EditText ExteditTextNumber;

    /**
     * The bounds 0 and 90 feed both InputFilterMinMax and the button limits, so changing them here
     * changes both checks.
     */
    private int ExttimeEnd = 90;
    private int ExttimeStart = 0;
    private int ExtcurrentTime = 30;


        // exercise time
    public void extcancelRestTime(View view){

        // Cancel stores false through setCustomExerciseTimeOn. Saving stores true.
        SavingData.setCustomExerciseTimeOn(false);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set__exercise__time);

        // EXERCISE TIME
        ExtbtnPlus = findViewById(R.id.extbuttonPlus);
        ExtbtnMinus = findViewById(R.id.extbuttonMinus);
        ExteditTextNumber = findViewById(R.id.exteditTextNumber);
        ExteditTextNumber.setFilters(new InputFilter[]{new InputFilterMinMax(String.valueOf(ExttimeStart), String.valueOf(ExttimeEnd))});

        // The default of 30 above is replaced by the stored value before anything is shown.
        ExtcurrentTime = SavingData.getCostumExerciseTime();
        ExteditTextNumber.setText(String.valueOf(ExtcurrentTime));

        // setting to Listener
        ExtbtnPlus.setOnClickListener(this);
        ExtbtnMinus.setOnClickListener(this);
    }

    @Override

    public void onClick(View v) {
        // This local shadows the field, so the buttons change only the text, never ExtcurrentTime.
        // An empty field counts as the lowest time, as saving it does.
        String ExtvalueTime = String.valueOf(ExteditTextNumber.getText());
        int ExtcurrentTime = ExtvalueTime.equals("") ? ExttimeStart : Integer.parseInt(ExtvalueTime);
        if (v == ExtbtnPlus)
        {
            // Plus stops at 90: from 89 one click gives 90, and further clicks leave the text as
            // it is.
            if (ExtcurrentTime< ExttimeEnd)
            {
                ExtcurrentTime++;
                ExteditTextNumber.setText(String.valueOf(ExtcurrentTime));
            }
        }
        if (v == ExtbtnMinus)
        {
            // Minus stops at 0 in the same way, so the buttons never push the text below the
            // filter's lower bound.
            if (ExtcurrentTime > ExttimeStart)
            {

                ExtcurrentTime--;
                ExteditTextNumber.setText(String.valueOf(ExtcurrentTime));
            }
        }
    }

    public void extsaveRestTime(View view) {
        String ExtvalueTime = String.valueOf(ExteditTextNumber.getText());
        // An empty field is reset to 0 on screen and the flag is turned on, but the stored time
        // keeps its old value and the screen stays open. A second save then parses "0", stores it
        // and closes.
        if (ExtvalueTime.equals("")) {
            ExteditTextNumber.setText(String.valueOf(ExttimeStart));
            SavingData.setCustomExerciseTimeOn(true);
        }
        else
        {   int Extintegervalue = Integer.parseInt(ExtvalueTime);
            SavingData.setCostumExerciseTime(Extintegervalue);
            SavingData.setCustomExerciseTimeOn(true);
            finish();
        }

    }

}
