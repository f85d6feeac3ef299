/*
 * Cached views of one results row, kept in the row's tag.
 */
package com.talvenor.quest.view;

import android.widget.ImageView;
import android.widget.TextView;

final class ResultRowHolder {
	ImageView resultIcon;
	TextView wordText;
}
