/*
 * Lets the user pick a difficulty with radio buttons, preselecting the stored choice. Save writes
 * the checked button's view ID to `SavingData` and turns off custom exercise time.
 * `ChosenExerciseActivity` compares against these same IDs.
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

public class DifficultyActivity extends Activity {
	private AdView mAdView;
    public TextView txtExerciseDetails;
    private RadioGroup radioGroupDifficulty;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.difficulty);
		
		// Look up the AdView as a resource and load a request.
	    mAdView = findViewById(R.id.adViewad);
        AdRequest adRequest = new AdRequest.Builder()
        		.build();
        mAdView.loadAd(adRequest);
		
		txtExerciseDetails = findViewById(R.id.txtExerciseDetails);
		radioGroupDifficulty = findViewById(R.id.radioGroupDifficulty);
		
		int id = SavingData.getDifficulty();
		
		// The stored value is a radio button view ID, so checking it directly selects that button.
		radioGroupDifficulty.check(id);
		
		}
		
	public void cancelDifficulty (View view){
		finish ();
		
	}
	public void saveDifficulty (View view){  
		
	
// Returns -1 when nothing is checked; then none of the branches match and nothing is saved.
int checkedId = radioGroupDifficulty.getCheckedRadioButtonId();		
	
	if (checkedId == R.id.radio_easy){
	SavingData.setDifficulty(R.id.radio_easy);		
	SavingData.setCustomExerciseTimeOn(false);
	}
	if (checkedId == R.id.radio_medium){
	SavingData.setDifficulty(R.id.radio_medium);
	SavingData.setCustomExerciseTimeOn(false);
	}
	if (checkedId == R.id.radio_hard){
	SavingData.setDifficulty(R.id.radio_hard);
	SavingData.setCustomExerciseTimeOn(false);
	}
	
	// The screen closes whether or not a difficulty was saved.
	finish ();
	}	
}
