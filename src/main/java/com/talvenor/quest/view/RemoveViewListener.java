package com.talvenor.quest.view;

import android.widget.ImageView;

import com.c.a.a_2;
import com.c.a.b_2;

/**
 * Removes the animated tile image from the tile's container.
 */
class RemoveViewListener implements b_2 {
  final BonusAnimationListener animationListener;
  private final ImageView tileImage;

  RemoveViewListener(BonusAnimationListener animationListener, ImageView tileImage) {
    this.animationListener = animationListener;
    this.tileImage = tileImage;
  }

  @Override
  public void a(a_2 animation) {
  }

  @Override
  public void b(a_2 animation) {
    // Remove
    animationListener.tile.container.removeView(tileImage);
  }

  @Override
  public void c(a_2 animation) {
  }
}
