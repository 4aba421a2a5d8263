package com.example.data;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {
	@Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
	
	  // the field's text as it will read once the typed text replaces dest[dstart, dend)
	  String inputstring = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
			  + dest.subSequence(dend, dest.length());
       try{
          float inputmark = Float.parseFloat(inputstring);
          if(isInRange(min, max, inputmark)){
             return null;
          }
       } catch (NumberFormatException nfe) {}
       return "";
    }
    
	    private boolean isInRange(float a, float b, float c) {
	        return c >= a && c <= b;
	    }
	private float min, max;
	
	/**
	 * Limits the input to values between min and max.
	 * @param min 
	 * @param max
	 */
	public InputFilterMinMax(float min, float max) {
	        this.min = min;
	        this.max = max;
	}
	/**
	 * Limits the input to values between min and max, given as strings
	 * that are parsed to floats.
	 * @param min String
	 * @param max String
	 */
	public InputFilterMinMax(String min, String max) {
	        this.min = Float.parseFloat(min);
	        this.max = Float.parseFloat(max);
	}
}
