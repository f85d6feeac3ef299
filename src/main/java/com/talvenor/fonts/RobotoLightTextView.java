/*
 * TextView that shows its text in Roboto Light from FontCache. Unlike the other font views this
 * class is not final, and subclasses inherit the font set in every constructor.
 */
package com.talvenor.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoLightTextView extends TextView {

	public RobotoLightTextView(Context context) {
		super(context);
		applyTypeface(context);
	}

	public RobotoLightTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface(context);
	}

	public RobotoLightTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyTypeface(context);
	}

	private void applyTypeface(Context context) {		
		// The layout editor preview skips this and keeps the default font.
		if (!isInEditMode()) {
			Typeface robotoLight = FontCache.loadRobotoLight(context);
			setTypeface(robotoLight);
		}
	}

}
