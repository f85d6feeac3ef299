package com.talvenor.quest.view;

import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.talvenor.util.misc.RandomUtil;
import com.c.a.a_2;
import com.c.a.ak;
import com.c.a.b_2;
import com.c.a.q;

/**
 * Starts a second animation set on the tile image and removes the image when that set ends.
 */
class BonusAnimationListener implements b_2 {
  final com.talvenor.quest.view.SparkleCounter tile;
  private final int startY;
  private final ImageView tileImage;

  BonusAnimationListener(com.talvenor.quest.view.SparkleCounter tile, ImageView tileImage, int startY) {
    this.tile = tile;
    this.tileImage = tileImage;
    this.startY = startY;
  }

  @Override
  public void a(a_2 animation) {
  }

  @Override
  public void b(a_2 animation) {
    final LinearInterpolator interpolator = new LinearInterpolator();
    // Scale down
    final ak scaler = q.a(tileImage, "scaleX", 0.75f,
            0.25f);
    scaler.a(interpolator);

    final ak scaler2 = q.a(tileImage, "scaleY", 0.75f,
            0.25f);
    scaler2.a(interpolator);

    // Move down
    final ak mover = q.a(tileImage, "y", startY,
            startY + 25);
    mover.a(interpolator);

    // Random start angle; the end angle is always 45 more than the start.
    final int rotate = RandomUtil.nextInt(90);
    final ak rotater = q.a(tileImage, "rotation", rotate, rotate + 45);
    rotater.a(interpolator);

    final com.c.a.d set = new com.c.a.d();
    set.b(120);
    // RemoveViewListener detaches tileImage from the tile's container.
    set.a(new RemoveViewListener(this, tileImage));
    set.a(mover, scaler, scaler2, rotater);
    set.a();
  }

  @Override
  public void c(a_2 animation) {
  }

}
