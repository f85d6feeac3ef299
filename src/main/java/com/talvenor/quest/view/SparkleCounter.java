/*
 * Drives the visual side of a countdown: timer text updates, label pulses, text color resets and
 * short sparkle bursts drawn over a container. Each public update method hands a runnable built
 * with this object to runOnUiThread, so a background timer may call them. The constructor sets the
 * label color and arms the pulse gate, and stop() disarms it for good, since nothing here sets it
 * true again.
 */
package com.talvenor.quest.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.talvenor.util.misc.RandomUtil;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.bitmapcache.BitmapCache;

/**
 * Sparkle bursts around a timer label; the active flag gates pulseLabel.
 */
public final class SparkleCounter {
	final Activity activity;
	private BitmapCache bitmapCache;
	final TextView timerLabel;
	final RelativeLayout container;
	final int textColorRes;
	private boolean active;
	/**
	 * The x and y values become left and top margins inside the container, and the grow set is
	 * handed to SparkleShrinkListener along with the view and y.
	 */
	private void spawnSparkle(BitmapDrawable sparkleDrawable, int x, int y)
	{
		ImageView sparkleImage = new ImageView(activity);
		sparkleImage.setImageDrawable(sparkleDrawable);
		container.addView(sparkleImage);
		((RelativeLayout.LayoutParams)sparkleImage.getLayoutParams()).setMargins(x, y, 0, 0);
		AccelerateInterpolator interpolator = new AccelerateInterpolator();
		ValueAnimator scaleYAnimator = ObjectAnimator.ofFloat(sparkleImage, "scaleY", 0.25F, 0.75F);
		scaleYAnimator.setInterpolator(interpolator);
		ValueAnimator scaleXAnimator = ObjectAnimator.ofFloat(sparkleImage, "scaleX", 0.25F, 0.75F);
		scaleXAnimator.setInterpolator(interpolator);
		AnimatorSet growAnimation = new AnimatorSet();
		// The set's 70 ms duration applies to all three child animations, which grow the sparkle
		// from a quarter to three quarters of its size while turning it 45 degrees from a random
		// start angle.
		growAnimation.setDuration(70L);
		int startAngle = RandomUtil.nextInt(90);
		ValueAnimator rotationAnimator = ObjectAnimator.ofFloat(sparkleImage, "rotation", startAngle, startAngle + 45);
		rotationAnimator.setInterpolator(new AccelerateInterpolator());
		growAnimation.addListener(new SparkleShrinkListener(this, sparkleImage, y));
		growAnimation.playTogether(scaleXAnimator, scaleYAnimator, rotationAnimator);
		growAnimation.start();
	}
	String formatTime(long millis)
	{
		// Example: 125000 ms gives 125 % 60 = 5 seconds and 2 minutes, so "2:05"; minutes wrap at
		// 60, so hours never appear.
		int seconds = (int)(millis / 1000L) % 60;
		int minutes = (int)(millis / 60000L % 60L);
		return minutes + ":" + String.format("%02d", seconds);
	}
	public SparkleCounter(Activity activity, BitmapCache bitmapCache, TextView timerLabel, RelativeLayout container, int textColorRes)
	{
		this.activity = activity;
		this.bitmapCache = bitmapCache;
		this.timerLabel = timerLabel;
		this.container = container;
		this.textColorRes = textColorRes;
		// Marks active, so pulseLabel works from construction until stop().
		applyTextColor();
	}
	private void applyTextColor()
	{
		timerLabel.setTextColor(activity.getResources().getColor(textColorRes));
		active = true;
	}
	// Spawns five sparkles at random offsets around the timer label.
	final void spawnSparkles()
	{
		BitmapDrawable sparkleDrawable = bitmapCache.getDrawable(DrawableIds.sparkle);
		int labelLocation[] = new int[2];
		timerLabel.getLocationInWindow(labelLocation);
		if(labelLocation != null)
		{
			for(int i = 0; i < 5; i++)
			{
				// Example: with the label at window x 200 and nextInt(100) returning 30, the
				// sparkle lands at x 170.
				int x = (-60 + RandomUtil.nextInt(100)) + labelLocation[0];
				int y = (-35 + RandomUtil.nextInt(25)) + labelLocation[1];
				spawnSparkle(sparkleDrawable, x, y);
			}

		}
	}
	public void stop()
	{
		active = false;
	}
	public void updateTime(long remainingMillis)
	{
		activity.runOnUiThread(new TimerTextUpdater(this, remainingMillis));
	}
	public void pulseLabel(boolean timeRunningOut)
	{
		if(active)
			activity.runOnUiThread(new TimerPulseRunnable(this, timeRunningOut));
	}
	public void resetTextColor()
	{
		activity.runOnUiThread(new ResetTextColorTask(this));
	}
}
