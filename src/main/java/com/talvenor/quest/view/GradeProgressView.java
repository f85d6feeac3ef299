/*
 * Wraps a grade progress bar: the constructor scales it to the highest grade's percentage and
 * colours the four grade labels, and setProgress sets the value.
 */
package com.talvenor.quest.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvenor.quest.learning.QuizGrade;
import com.talvenor.quest.resources.IdRes;

public class GradeProgressView {

	private final ProgressBar progressBar;
		
	public GradeProgressView(View view, int textColor) {
		progressBar = (ProgressBar) view.findViewById(IdRes.progress_bar);
		// Progress values share the scale of grade percentages, topping out at the highest grade.
		progressBar.setMax(QuizGrade.getHighestGrade().getPercentage());

		((TextView) view.findViewById(IdRes.grade_a)).setTextColor(textColor);
		((TextView) view.findViewById(IdRes.grade_b)).setTextColor(textColor);
		((TextView) view.findViewById(IdRes.grade_c)).setTextColor(textColor);
		((TextView) view.findViewById(IdRes.grade_d)).setTextColor(textColor);
	}
	
	public void setProgress(int progress) {
		progressBar.setProgress(progress);
	}
}
