package com.talvenor.quest.bitmapcache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeFalse;

import android.app.Activity;
import android.graphics.Bitmap;

import com.talvenor.quest.resources.DrawableIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Android's own bitmap scaling, which Robolectric ships for Linux x86-64, macOS and Windows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class BitmapCacheTest {

	@Test
	public void anImageScaledToItsOwnSizeStaysDrawable() {
		assumeFalse(System.getProperty("os.name").startsWith("Linux") && System.getProperty("os.arch").equals("aarch64"));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Half size on a screen of density 2 is the decoded size.
		Bitmap bitmap = new BitmapCache(activity).getDrawable(DrawableIds.sparkle, 0.5f, 0.5f).getBitmap();
		assertFalse(bitmap.isRecycled());
	}
}
