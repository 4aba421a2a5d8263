/*
 * Lets the user choose between two radio options and stores the checked button's resource id in
 * SavingData, then restores it on open through radioGroupST.check. Cancel closes without saving.
 */
package com.VellaLia.FullBodyExercises;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.data.SavingData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class st extends Activity {
    public TextView txtExerciseDetails;
    private RadioGroup radioGroupST;

    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_st);

         txtExerciseDetails =findViewById(R.id.txtExerciseDetails);
        radioGroupST = findViewById(R.id.radioGroupST);
        // The stored value is a radio button's resource id and is passed straight to check.
        int intSaved = SavingData.getST();
        radioGroupST.check(intSaved);

        mAdView = findViewById(R.id.adViewad);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void cancelST(View view){
        finish();
    }

    public void saveST(View view)
    {
        // If no button is checked, getCheckedRadioButtonId returns -1, so neither branch matches,
        // nothing is stored, and the screen still closes.
        int checkedID = radioGroupST.getCheckedRadioButtonId();
        if(checkedID == R.id.radio_testST)
        {
            SavingData.setST(R.id.radio_testST);

        }
        if(checkedID == R.id.radio_mediumST)
        {
            SavingData.setST(R.id.radio_mediumST);
        }

        finish();

    }
}
