package com.talvenor.quest.view;

import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;

/**
 * Removes the animated tile image from the tile's container.
 */
class RemoveViewListener implements Animator.AnimatorListener {
  final BonusAnimationListener animationListener;
  private final ImageView tileImage;

  RemoveViewListener(BonusAnimationListener animationListener, ImageView tileImage) {
    this.animationListener = animationListener;
    this.tileImage = tileImage;
  }

  @Override
  public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Remove
    animationListener.tile.container.removeView(tileImage);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }
}
