/*
 * Ties a sparkle image's lifetime to its animation. Only the end callback acts, reaching the
 * container through the owning listener's sparkleCounter. The start, cancel and repeat callbacks
 * do nothing.
 */
package com.talvenor.quest.view;

import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;

/**
 * Removes the animated sparkle image from the sparkle counter's container.
 */
class RemoveViewListener implements Animator.AnimatorListener {
  final SparkleShrinkListener animationListener;
  /**
   * This image must be a child of that container for removeView to take it out.
   */
  private final ImageView sparkleImage;

  RemoveViewListener(SparkleShrinkListener animationListener, ImageView sparkleImage) {
    this.animationListener = animationListener;
    this.sparkleImage = sparkleImage;
  }

  @Override
  public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Remove
    animationListener.sparkleCounter.container.removeView(sparkleImage);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }
}
