/*
 * Groups the icon view and label view of one list row.
 */
package com.talvenor.quest.popup;

import android.widget.ImageView;
import android.widget.TextView;

final class RowHolder
{
  ImageView icon;
  TextView label;
}
