/*
 * TextView that shows its text in bold Roboto, taken from FontCache. The typeface is set after
 * each super constructor, so it replaces any typeface from XML attributes.
 */
package com.talvenor.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public final class RobotoBoldTextView extends TextView {

	public RobotoBoldTextView(Context context) {
		super(context);
		applyTypeface(context);
	}

	public RobotoBoldTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface(context);
	}

	public RobotoBoldTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyTypeface(context);
	}

	private void applyTypeface(Context context) {
		// Not applied in the layout editor, where asset fonts are not loaded.
		if (!isInEditMode()) {
			Typeface robotoBold = FontCache.loadRoboto(context, Typeface.BOLD);	
			setTypeface(robotoBold);
		}
	}

}
