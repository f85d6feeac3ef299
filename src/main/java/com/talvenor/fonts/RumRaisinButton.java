/*
 * Button that draws its text in the Rum Raisin font from FontCache. The font is set after each
 * super constructor, so it overrides any typeface from XML attributes.
 */
package com.talvenor.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public final class RumRaisinButton extends Button {

	public RumRaisinButton(Context context) {
		super(context);
		applyTypeface(context);
	}

	public RumRaisinButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface(context);
	}

	public RumRaisinButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyTypeface(context);
	}

	private void applyTypeface(Context context) {
		// Skipped in the layout editor, where asset fonts are not loaded.
		if (!isInEditMode()) {
			Typeface rumRaisin = FontCache.loadRumRaisin(context);	
			setTypeface(rumRaisin);
		}
	}

}
