// Stand-in for the ad service's MobileAds (com.google.android.gms.ads), which is not served here.
// It starts no ad service.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	public static void initialize(Context context, String applicationCode) {
	}
}
