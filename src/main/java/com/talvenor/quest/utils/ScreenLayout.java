/*
 * Classifies the device by the screen-size bits of the application's current configuration.
 */
package com.talvenor.quest.utils;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenLayout {

	public static boolean isSmallScreen(Context context) {
		// The mask keeps only the size bucket, so undefined, small and normal count as small. A
		// large screen is neither small nor large here; only xlarge passes isLargeScreen.
		return (context.getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_NORMAL;
	}

	public static boolean isLargeScreen(Context context) {
		return (context.getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

}
