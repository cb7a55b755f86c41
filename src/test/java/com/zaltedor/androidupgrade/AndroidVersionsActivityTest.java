/*
 * Robolectric tests of AndroidVersionsActivity. assertShows checks that the pager page, the four
 * text views and the logo all match the Versions entry for a page. The tests cover the twelve
 * pages, the prev and next buttons wrapping at both ends, a direct page change, the compatibility
 * button and the back arrow.
 */
package com.zaltedor.androidupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltedor.androidupgrade.versions.AndroidVersion;
import com.zaltedor.androidupgrade.versions.Versions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Browsing the Android versions.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidVersionsActivityTest {

	/**
	 * Checks the logo by the resource id its drawable was created from, as Robolectric's shadow
	 * reports it.
	 */
	private static void assertShows(AndroidVersionsActivity screen, int page) {
		AndroidVersion version = Versions.versions.get(page);
		assertEquals(page, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
		assertEquals(version.getVersionName(), ((TextView) screen.findViewById(R.id.android_vers)).getText().toString());
		assertEquals(version.getCodeName(), ((TextView) screen.findViewById(R.id.codename_value)).getText().toString());
		assertEquals(version.getReleaseDate(), ((TextView) screen.findViewById(R.id.launch_value)).getText().toString());
		assertEquals(version.getDescriptionText(),
				((TextView) screen.findViewById(R.id.android_descr)).getText().toString());
		ImageView logo = screen.findViewById(R.id.version_android_logo);
		assertEquals(version.getIconResourceId(), shadowOf(logo.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void pagerHoldsTheTwelveVersionsAndTheButtonsWrapAround() {
		AndroidVersionsActivity screen = Robolectric.buildActivity(AndroidVersionsActivity.class).setup().get();
		ViewPager pager = screen.findViewById(R.id.view_pager);
		assertEquals(12, pager.getAdapter().getCount());
		// Builds the last page straight from the adapter to check its image, then removes it so
		// the pager's own pages are left as they were.
		ImageView page = (ImageView) pager.getAdapter().instantiateItem(pager, 11);
		assertEquals(R.drawable.android70, shadowOf(page.getDrawable()).getCreatedFromResId());
		pager.getAdapter().destroyItem(pager, 11, page);
		assertShows(screen, 0);

		// Prev on the first page wraps to the last (0 to 11), and next on the last wraps back to
		// 0.
		screen.findViewById(R.id.prev_button).performClick();
		assertShows(screen, 11);
		screen.findViewById(R.id.next_button).performClick();
		assertShows(screen, 0);
		screen.findViewById(R.id.next_button).performClick();
		assertShows(screen, 1);

		// Changing the page directly, as a swipe would, must update the texts and logo too, not
		// only the buttons.
		pager.setCurrentItem(5);
		assertShows(screen, 5);
	}

	@Test
	public void compatibilityButtonOpensTheCheckAndBackArrowCloses() {
		AndroidVersionsActivity screen = Robolectric.buildActivity(AndroidVersionsActivity.class).setup().get();
		screen.findViewById(R.id.btn_compatibility_test).performClick();
		// The compatibility button must start CheckDeviceActivity as the next screen.
		assertEquals(CheckDeviceActivity.class.getName(), AppFlowTest.nextScreen(screen));
		screen.findViewById(R.id.viewversions_backbutton).performClick();
		// isFinishing is true once the back arrow has closed the screen.
		assertTrue(screen.isFinishing());
	}
}
