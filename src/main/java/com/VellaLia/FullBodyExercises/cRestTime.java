/*
 * Edits the custom rest time, held between 0 and 99, in the same way Set_Exercise_Time handles
 * exercise time. The field loads from SavingData, the plus and minus buttons change only its text,
 * and save or cancel write through SavingData.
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

public class cRestTime extends Activity implements View.OnClickListener {
    private ImageButton btnPlus;
    private ImageButton btnMinus;
    private EditText editTextNumber;

    /**
     * The bounds 0 and 99 serve both the input filter and the button limits.
     */
    private int timeEnd = 99;
    private int timeStart = 0;
    private int currentTime = 30;



    public void cancelRestTime(View view){

        // Cancel stores false through setCustomRestTimeOn. Saving stores true.
        SavingData.setCustomRestTimeOn(false);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_rest_time);

        btnPlus = findViewById(R.id.buttonPlus);
        btnMinus = findViewById(R.id.buttonMinus);
        editTextNumber = findViewById(R.id.editTextNumber);
        editTextNumber.setFilters(new InputFilter[]{new InputFilterMinMax(String.valueOf(timeStart), String.valueOf(timeEnd))});

        // The stored rest time replaces the default of 30 before it is shown.
        currentTime = SavingData.getCostumRestTime();
        editTextNumber.setText(String.valueOf(currentTime));

        // setting to Listener
        btnPlus.setOnClickListener(this);
        btnMinus.setOnClickListener(this);
    }

    @Override

   public void onClick(View v) {
        // This local shadows the field, so the buttons change only the text, never currentTime.
        // An empty field counts as the lowest time, as saving it does.
        String valueTime = String.valueOf(editTextNumber.getText());
        int currentTime = valueTime.equals("") ? timeStart : Integer.parseInt(valueTime);
        if (v == btnPlus)
        {
            // Plus stops at 99: from 98 a click gives 99, and further clicks change nothing.
            if (currentTime< timeEnd)
            {
                currentTime++;
                editTextNumber.setText(String.valueOf(currentTime));
            }
        }
        if (v == btnMinus)
        {
            // Minus stops at 0, which matches the filter's lower bound.
            if (currentTime > timeStart)
            {

                currentTime--;
                editTextNumber.setText(String.valueOf(currentTime));
            }
        }
    }

    public void saveRestTime(View view) {
        String valueTime = String.valueOf(editTextNumber.getText());
        // An empty field is set to 0 and the flag turned on, but the stored rest time keeps its
        // old value and the screen stays open until a second save stores 0 and closes it.
        if (valueTime.equals("")) {
            editTextNumber.setText(String.valueOf(timeStart));
            SavingData.setCustomRestTimeOn(true);
        }
        else
        {   int integervalue = Integer.parseInt(valueTime);
            SavingData.setCostumRestTime(integervalue);
            SavingData.setCustomRestTimeOn(true);
            finish();
        }

    }


}
