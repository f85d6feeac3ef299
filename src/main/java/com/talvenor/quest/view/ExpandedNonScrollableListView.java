/*
 * Makes a ListView take the full height of all its rows, so its parent shows every row instead of
 * the list scrolling.
 */
package com.talvenor.quest.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class ExpandedNonScrollableListView extends ListView {

	public ExpandedNonScrollableListView(Context context) {
		super(context);
	}

	public ExpandedNonScrollableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandedNonScrollableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	// Stops ListView scrolling
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST spec bounded by MEASURED_SIZE_MASK, the largest size a spec can hold, lets
		// the list measure to the total height of its rows.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST));
		ViewGroup.LayoutParams params = getLayoutParams();
		// Writing the measured height into the layout params fixes that height for the parent. The
		// view must already have layout params, or this throws.
		params.height = getMeasuredHeight();
	}

}
