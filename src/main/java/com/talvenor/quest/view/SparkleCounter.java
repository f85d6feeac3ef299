package com.talvenor.quest.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenor.util.misc.RandomUtil;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.bitmapcache.BitmapCache;

/**
 * Sparkle bursts around a timer label; the active flag gates notifyState.
 */
public final class SparkleCounter {
	final Activity activity;
	private BitmapCache bitmapCache;
	final TextView timerLabel;
	final RelativeLayout container;
	final int textColorRes;
	private boolean active;
	private void spawnSparkle(BitmapDrawable bitmapdrawable, int i, int j)
	{
		ImageView imageview = new ImageView(activity);
		imageview.setImageDrawable(bitmapdrawable);
		// Add before casting: once inside the RelativeLayout, the view carries that parent's
		// layout params.
		container.addView(imageview);
		((android.widget.RelativeLayout.LayoutParams)imageview.getLayoutParams()).setMargins(i, j, 0, 0);
		AccelerateInterpolator accelerateinterpolator = new AccelerateInterpolator();
		com.nineoldandroids.animation.ValueAnimator ak1 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(imageview, "scaleY", new float[] {
			0.25F, 0.75F
		});
		ak1.setInterpolator(accelerateinterpolator);
		com.nineoldandroids.animation.ValueAnimator ak2 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(imageview, "scaleX", new float[] {
			0.25F, 0.75F
		});
		ak2.setInterpolator(accelerateinterpolator);
		com.nineoldandroids.animation.AnimatorSet d1 = new com.nineoldandroids.animation.AnimatorSet();
		d1.setDuration(70L);
		// Rotation turns 45 degrees from a random start.
		int k = RandomUtil.nextInt(90);
		com.nineoldandroids.animation.ValueAnimator ak3 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(imageview, "rotation", new float[] {
			k, k + 45
		});
		ak3.setInterpolator(new AccelerateInterpolator());
		d1.addListener(new BonusAnimationListener(this, imageview, j));
		d1.playTogether(new com.nineoldandroids.animation.Animator[] {
				ak2, ak1, ak3
		});
		d1.start();
	}
	/**
	 * e.g. 125000 ms gives "2:05"; minutes wrap at 60, so 3600000 gives "0:00".
	 */
	String formatTime(long l)
	{
		int i = (int)(l / 1000L) % 60;
		int j = (int)(l / 60000L % 60L);
		return (new StringBuilder(String.valueOf(String.valueOf(j)))).append(":").append(String.format("%02d", new Object[] {
				Integer.valueOf(i)
		})).toString();
	}
	public SparkleCounter(Activity activity, BitmapCache bitmapCache, TextView timerLabel, RelativeLayout container, int textColorRes)
	{
		this.activity = activity;
		this.bitmapCache = bitmapCache;
		this.timerLabel = timerLabel;
		this.container = container;
		this.textColorRes = textColorRes;
		// Marks active, so notifyState works from construction until stop().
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
		BitmapDrawable bitmapdrawable = bitmapCache.getDrawable(DrawableIds.sparkle);
		int ai[] = new int[2];
		timerLabel.getLocationInWindow(ai);
		if(ai != null)
		{
			for(int i = 0; i < 5; i++)
			{
				// Base offset is 60 px left of and 35 px above the label's window position.
				int j = (-60 + RandomUtil.nextInt(100)) + ai[0];
				int k = (-35 + RandomUtil.nextInt(25)) + ai[1];
				spawnSparkle(bitmapdrawable, j, k);
			}

		}
	}
	public void stop()
	{
		active = false;
	}
	/**
	 * runOnUiThread lets callers use this from any thread.
	 */
	public void updateTime(long remainingMillis)
	{
		activity.runOnUiThread(new TimerTextUpdater(this, remainingMillis));
	}
	public void notifyState(boolean correct)
	{
		if(active)
			activity.runOnUiThread(new TimerPulseRunnable(this, correct));
	}
	public void resetTextColor()
	{
		activity.runOnUiThread(new ResetTextColorTask(this));
	}
}
