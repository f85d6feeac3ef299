/*
 * RadioButton whose label uses regular Roboto, loaded through FontCache with Typeface.NORMAL. Each
 * constructor sets it after super, overriding any typeface from XML.
 */
package com.talvenor.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

public final class RobotoRadioButton extends RadioButton {

	public RobotoRadioButton(Context context) {
		super(context);
		applyTypeface(context);
	}

	public RobotoRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface(context);
	}

	public RobotoRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyTypeface(context);
	}

	private void applyTypeface(Context context) {
		// Layout editor previews skip loading the asset and keep the default font.
		if (!isInEditMode()) {
			Typeface roboto = FontCache.loadRoboto(context, Typeface.NORMAL);
			setTypeface(roboto);
		}
	}

}
