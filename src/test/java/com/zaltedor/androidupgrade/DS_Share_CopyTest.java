/*
 * Robolectric tests of DS_Share_Copy, opened with a label under str_lbl and an optional value
 * under str_data. The copy test reads the system clipboard and the latest toast. The share test
 * unwraps the chooser down to its inner ACTION_SEND intent. Both expect the screen to finish after
 * its action.
 */
package com.zaltedor.androidupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Copying or sharing one value.
 */
@RunWith(RobolectricTestRunner.class)
public class DS_Share_CopyTest {

	private static DS_Share_Copy open(String value) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DS_Share_Copy.class)
				.putExtra("str_lbl", "Model");
		// Leaving str_data out, instead of putting a null, tests how the screen handles an absent
		// extra.
		if (value != null) {
			intent.putExtra("str_data", value);
		}
		return Robolectric.buildActivity(DS_Share_Copy.class, intent).setup().get();
	}

	@Test
	public void copyPutsLabelAndValueOnTheClipboardAndCloses() {
		DS_Share_Copy screen = open("Phone 1");
		screen.findViewById(R.id.btn_Copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip text joins the label and the value as label: value.
		assertEquals("Model: Phone 1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied Model: Phone 1 to clipboard", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void shareStartsAChooserWithTheValueAndAMissingValueBecomesASpace() {
		DS_Share_Copy screen = open(null);
		assertEquals(" ", ((TextView) screen.findViewById(R.id.txt_androiddata)).getText().toString());
		screen.findViewById(R.id.btn_Share).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent in EXTRA_INTENT. Its EXTRA_TEXT is the value alone,
		// here the space that replaced the missing value.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(" ", send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(screen.isFinishing());
	}
}
