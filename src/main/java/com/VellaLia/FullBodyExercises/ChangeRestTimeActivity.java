/*
 * Shows the rest-time screen: a text view that can scroll its own content and a banner ad.
 * `cancelRestTime` takes a `View`, so it can serve as a click handler, and only closes the screen.
 */
package com.VellaLia.FullBodyExercises;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ChangeRestTimeActivity extends Activity {
	private TextView txt;
	private AdView mAdView;

	public void cancelRestTime (View view){
		finish ();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rest_time);
		
		txt = findViewById(R.id.textView2);
        loadDoc();
		
		// Look up the AdView as a resource and load a request.
	    mAdView = findViewById(R.id.adViewad);
        AdRequest adRequest = new AdRequest.Builder()
        		.build();
        mAdView.loadAd(adRequest);
	}
	 private void loadDoc() {
	    	     
		 // Without this movement method, text taller than the view would be cut off instead of
		 // scrolling.
		 txt.setMovementMethod(new ScrollingMovementMethod());
	    	 }

}
