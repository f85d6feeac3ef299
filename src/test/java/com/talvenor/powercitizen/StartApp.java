/*
 * Walks the app one screen at a time. Each activity is built from the intent the previous one
 * started, the previous controller is paused and stopped around the setup, and the main looper is
 * idled before the texts are printed and a PNG is written. The walk ends when no further in-app
 * activity is started, or at the first activity that fails to open, after printing its stack
 * trace.
 */
package com.talvenor.powercitizen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README start command: starts the app as Android would, follows each activity it starts and, per screen, prints
 * its class and visible texts and writes target/screens/NN-Class.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartApp {

  @Test
  public void start() throws Exception {
    System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
    File dir = new File("target/screens");
    dir.mkdirs();
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), PowerCitizenActivity.class);
    ActivityController<? extends Activity> previous = null;
    for (int screen = 1; intent != null; screen++) {
      String name = intent.getComponent().getClassName();
      ActivityController<? extends Activity> controller;
      try {
        if (previous != null) {
          // The previous activity is paused before the new one is set up and stopped after it, the
          // order Android uses when one activity starts another.
          previous.pause();
        }
        // setup runs create, start, post-create, resume and visible in one call; the class is
        // loaded by the name the intent carries.
        controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
        if (previous != null) {
          previous.stop();
        }
        ShadowLooper.idleMainLooper();
      } catch (Throwable t) {
        System.out.println("screen " + screen + ": " + name + " failed to open:");
        t.printStackTrace(System.out);
        return;
      }
      Activity activity = controller.get();
      System.out.println("screen " + screen + ": " + activity.getClass().getName()
          + (activity.isFinishing() ? " (finishing)" : ""));
      View decor = activity.getWindow().getDecorView();
      List<String> texts = new ArrayList<String>();
      collectTexts(decor, texts);
      for (String text : texts) {
        System.out.println("  text: " + text);
      }
      // %02d pads the number to two digits, so screen 3 of QuestMapScreenActivity gives
      // 03-QuestMapScreenActivity.png.
      File png = new File(dir, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName()));
      writePng(decor, png);
      System.out.println("  png: " + png.getPath());
      intent = nextIntent(activity);
      previous = controller;
    }
  }

  /** The next started intent that names an activity of the app; others (e.g. the TTS data check) are only printed. */
  private static Intent nextIntent(Activity activity) {
    while (true) {
      // getNextStartedActivity removes the intent it returns, so each pass sees the next one.
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next == null) {
        System.out.println("no further activity started");
        return null;
      }
      // Only intents with an explicit component in the app's own package continue the walk;
      // implicit intents have no component and are only printed.
      if (next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
        System.out.println("  starts: " + next.getComponent().getClassName());
        return next;
      }
      System.out.println("  starts (outside the app): " + next);
    }
  }

  private static void collectTexts(View view, List<String> texts) {
    // A view that is not shown is skipped together with all its children.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      // Blank texts are left out, and line breaks become spaces so each text prints on one line.
      if (text != null && text.toString().trim().length() > 0) {
        texts.add(text.toString().replace('\n', ' '));
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectTexts(group.getChildAt(i), texts);
      }
    }
  }

  private static void writePng(View decor, File file) throws Exception {
    int width = decor.getWidth();
    int height = decor.getHeight();
    // A decor view that was never laid out has zero size, so it is measured and laid out at the
    // display size first; a zero width or height would make createBitmap fail.
    if (width == 0 || height == 0) {
      width = decor.getResources().getDisplayMetrics().widthPixels;
      height = decor.getResources().getDisplayMetrics().heightPixels;
      decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
      decor.layout(0, 0, width, height);
    }
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    OutputStream out = new FileOutputStream(file);
    try {
      // PNG is lossless, so the quality value 100 is ignored.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } finally {
      // The stream is closed even when compress throws.
      out.close();
    }
  }
}
