/*
 * Button that draws its text in bold Roboto from FontCache. Each constructor applies the font
 * after its super call, so it replaces any typeface set through XML attributes.
 */
package com.talvenor.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public final class RobotoBoldButton extends Button {

	public RobotoBoldButton(Context context) {
		super(context);
		applyTypeface(context);
	}

	public RobotoBoldButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface(context);
	}

	public RobotoBoldButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyTypeface(context);
	}

	private void applyTypeface(Context context) {
		// Skipped in layout editor previews, where asset fonts are not loaded.
		if (!isInEditMode()) {
			Typeface robotoBold = FontCache.loadRoboto(context, Typeface.BOLD);	
			setTypeface(robotoBold);
		}
	}

}
