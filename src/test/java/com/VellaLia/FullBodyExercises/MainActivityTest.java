/*
 * Checks the main screen after a full start: the root of its content holds a container with five
 * children, the options menu is created, and the packaged database asset begins with the SQLite
 * file header. The more-apps button opens the publisher's store page through a view intent.
 */
package com.VellaLia.FullBodyExercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsWithItsFiveButtonsMenuAndDatabaseAsset() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup root = (ViewGroup) main.findViewById(android.R.id.content);
		ViewGroup buttons = (ViewGroup) root.getChildAt(0);
		assertEquals(5, buttons.getChildCount());
		assertTrue(main.onCreateOptionsMenu(new RoboMenu(main)));
		InputStream in = main.getAssets().open("exercisedatedb");
		// The first 15 bytes of SQLite's 16-byte file header, leaving out the trailing zero byte.
		byte[] head = new byte[15];
		assertEquals(15, in.read(head));
		assertEquals("SQLite format 3", new String(head, "US-ASCII"));
	}

	@Test
	public void moreAppsOpensThePublishersStorePage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.tap(main, R.string.more_apps);
		Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(main.getString(R.string.play_more_apps)), intent.getData());
	}
}
