/*
 * Loads font files bundled in the app's assets and keeps each Typeface in one static map keyed by
 * asset path, so every widget in the process that asks for the same font shares a single instance.
 * Each loader checks the map, creates the typeface only on the first request for its path, and
 * then returns the stored entry.
 */
package com.talvenor.fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontCache {

	/**
	 * Shared by all loaders for the life of the process; keys are asset paths, values the loaded
	 * typefaces.
	 */
	private static final Map<String, Typeface> cache = new HashMap<String, Typeface>();
	
	public static Typeface loadRumRaisin(Context context) {
		String fileName = "fonts/RumRaisin-Regular.ttf";
		if (!cache.containsKey(fileName)) {			
			// If createFromAsset throws, nothing is stored, so the next call for this path tries
			// again.
			Typeface typeface = Typeface.createFromAsset(context.getAssets(), fileName);
			cache.put(fileName, typeface);
		}
		
		return cache.get(fileName);
	}
	
	public static Typeface loadRoboto(Context context, int style) {
		String fileName;
		
		// Only BOLD picks the bold file; NORMAL and any other value, such as Typeface.ITALIC, fall
		// through to the regular file.
		switch (style) {
			case Typeface.BOLD:
				fileName = "fonts/Roboto-Bold.ttf";
				break;
			case Typeface.NORMAL:
			default:
				fileName = "fonts/Roboto-Regular.ttf";
				break;
		}

		if (!cache.containsKey(fileName)) {			
			Typeface typeface = Typeface.createFromAsset(context.getAssets(), fileName);
			cache.put(fileName, typeface);
		}
		
		return cache.get(fileName);
	}
	
	/**
	 * Loads the Roboto Slab Light typeface.
	 *
	 * @param context the app environment.
	 * @return the typeface.
	 */
	public static Typeface loadRobotoSlabLight(Context context) {
		String fileName = "fonts/RobotoSlab-Light.ttf";
		if (!cache.containsKey(fileName)) {			
			Typeface typeface = Typeface.createFromAsset(context.getAssets(), fileName);
			cache.put(fileName, typeface);
		}
		
		return cache.get(fileName);
	}

	/**
	 * Loads the Roboto Slab Bold typeface.
	 *
	 * @param context the app environment.
	 * @return the typeface.
	 */
	public static Typeface loadRobotoSlabBold(Context context) {
		String fileName = "fonts/RobotoSlab-Bold.ttf";
		if (!cache.containsKey(fileName)) {
			Typeface typeface = Typeface.createFromAsset(context.getAssets(), fileName);
			cache.put(fileName, typeface);
		}

		return cache.get(fileName);
	}

	/**
	 * Loads the Roboto Light typeface.
	 *
	 * @param context the app environment.
	 * @return the typeface.
	 */
	public static Typeface loadRobotoLight(Context context) {
		String fileName = "fonts/Roboto-Light.ttf";
		if (!cache.containsKey(fileName)) {
			Typeface typeface = Typeface.createFromAsset(context.getAssets(), fileName);
			cache.put(fileName, typeface);
		}

		return cache.get(fileName);
	}

}
