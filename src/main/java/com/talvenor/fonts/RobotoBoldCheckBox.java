/*
 * CheckBox whose label uses bold Roboto from FontCache. The font is set after every super
 * constructor call, so it overrides any typeface given in the layout XML.
 */
package com.talvenor.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

public final class RobotoBoldCheckBox extends CheckBox {

	public RobotoBoldCheckBox(Context context) {
		super(context);
		applyTypeface(context);
	}

	public RobotoBoldCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface(context);
	}

	public RobotoBoldCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyTypeface(context);
	}

	private void applyTypeface(Context context) {
		// Layout editor previews skip this and keep the default font.
		if (!isInEditMode()) {
			Typeface robotoBold = FontCache.loadRoboto(context, Typeface.BOLD);	
			setTypeface(robotoBold);
		}
	}

}
