/*
 * Second stage of the sparkle effect: when the first animation ends, a new animator set shrinks,
 * drops and turns the image, then removes it.
 */
package com.talvenor.quest.view;

import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.talvenor.util.misc.RandomUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Starts a second animation set on the sparkle image and removes the image when that set ends.
 */
class SparkleShrinkListener implements Animator.AnimatorListener {
  final SparkleCounter sparkleCounter;
  private final int startY;
  private final ImageView sparkleImage;

  SparkleShrinkListener(SparkleCounter sparkleCounter, ImageView sparkleImage, int startY) {
    this.sparkleCounter = sparkleCounter;
    this.sparkleImage = sparkleImage;
    this.startY = startY;
  }

  @Override
  public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // One linear interpolator is shared, so all four animators move at the same constant rate.
    final LinearInterpolator interpolator = new LinearInterpolator();
    // Scale down
    final ValueAnimator scaler = ObjectAnimator.ofFloat(sparkleImage, "scaleX", 0.75f,
            0.25f);
    scaler.setInterpolator(interpolator);

    final ValueAnimator scaler2 = ObjectAnimator.ofFloat(sparkleImage, "scaleY", 0.75f,
            0.25f);
    scaler2.setInterpolator(interpolator);

    // Move down
    final ValueAnimator mover = ObjectAnimator.ofFloat(sparkleImage, "y", startY,
            startY + 25);
    mover.setInterpolator(interpolator);

    // Random start angle; the end angle is always 45 more than the start.
    final int rotate = RandomUtil.nextInt(90);
    // A start of 30 turns to 75 degrees.
    final ValueAnimator rotater = ObjectAnimator.ofFloat(sparkleImage, "rotation", rotate, rotate + 45);
    rotater.setInterpolator(interpolator);

    final AnimatorSet set = new AnimatorSet();
    // Sets every child's duration, so all four animators last 120 ms and end together.
    set.setDuration(120);
    // RemoveViewListener detaches sparkleImage from the sparkle counter's container.
    set.addListener(new RemoveViewListener(this, sparkleImage));
    // All four start at the same moment; the listener is added before start so the end event is
    // caught.
    set.playTogether(mover, scaler, scaler2, rotater);
    set.start();
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }

}
