/*
 * TextView that shows its text in regular Roboto, loaded through FontCache with Typeface.NORMAL.
 * Every constructor sets it after super, replacing any typeface from XML.
 */
package com.talvenor.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public final class RobotoTextView extends TextView {

	public RobotoTextView(Context context) {
		super(context);
		applyTypeface(context);
	}

	public RobotoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface(context);
	}

	public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyTypeface(context);
	}

	private void applyTypeface(Context context) {
		// Layout editor previews skip this and keep the default font.
		if (!isInEditMode()) {
			Typeface roboto = FontCache.loadRoboto(context, Typeface.NORMAL);
			setTypeface(roboto);
		}
	}

}
