/*
 * Enables or disables a button or image view and shows the state by opacity. A null view is
 * ignored.
 */
package com.talvenor.quest.utils;

import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

public class ViewEnabler {
	public static void setButtonEnabledAnimated(Button button, boolean enabled) {
		if (button != null) {
			button.setEnabled(enabled);
			if (enabled) {
				button.clearAnimation();
			} else {
				// fillAfter keeps the view at half opacity after the animation ends, until
				// clearAnimation is called on re-enable and restores full opacity.
				AlphaAnimation alpha = new AlphaAnimation(1, 0.5f);
				alpha.setFillAfter(true);
				button.startAnimation(alpha);
			}
		}
	}
	
	public static void setImageViewEnabledAnimated(ImageView imageView, boolean enabled) {
		if (imageView != null) {
			imageView.setEnabled(enabled);
			if (enabled) {
				imageView.clearAnimation();
			} else {
				AlphaAnimation alpha = new AlphaAnimation(1, 0.5f);
				alpha.setFillAfter(true);
				imageView.startAnimation(alpha);
			}
		}
	}
}
