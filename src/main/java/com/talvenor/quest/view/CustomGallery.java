package com.talvenor.quest.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

public class CustomGallery extends Gallery {
	public CustomGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Only lays out again when the size or position actually changed
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Layout passes that leave the bounds unchanged are dropped, so the children keep their
		// current positions.
		if(changed)
			super.onLayout(changed, l, t, r, b);
	}
}
