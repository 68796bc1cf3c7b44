/*
 * Robolectric tests of the options list, which has 11 rows: two disabled section headers and nine
 * actions. Clicking a row opens widget help, the reminder settings, a clear-data confirmation, a
 * language chooser, the "more" web page, a web page or a mail draft. click() builds the row view
 * from the adapter, because performItemClick needs a view, position and id.
 */
package com.seltavio.situpspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seltavio.situpspro.utils.SettingsPrefs;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class OptionsTest extends AppTestCase {

	static OptionsActivity options() {
		return Robolectric.buildActivity(OptionsActivity.class).setup().get();
	}

	static void click(OptionsActivity options, int position) {
		ListView list = options.findViewById(R.id.listView1);
		// The position is passed as both the position and the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private int rows() {
		SitUpsRecordStore store = new SitUpsRecordStore(app);
		store.open();
		// Number of stored rows across all record types, used to show whether clear-data deleted
		// anything.
		int rows = store.queryAllRecords().getCount();
		store.close();
		return rows;
	}

	@Test
	public void listsRowsAndOpensWidgetHelpAndReminder() {
		OptionsActivity options = options();
		ListView list = options.findViewById(R.id.listView1);
		ListAdapter adapter = list.getAdapter();
		int[] titles = { R.string.page02title1, R.string.page02widget, R.string.page02alarm,
				R.string.page02backup, R.string.page02restore, R.string.page02clear, R.string.page02language,
				R.string.page02title2, R.string.page02more, R.string.page02facebook, R.string.page02feedback };
		assertEquals(11, adapter.getCount());
		for (int i = 0; i < titles.length; i++) {
			// The title is the first child of each row's layout.
			TextView title = (TextView) ((ViewGroup) adapter.getView(i, null, list)).getChildAt(0);
			assertEquals(app.getString(titles[i]), title.getText().toString());
			// Rows 0 and 7 are section headers and are disabled; every other row is clickable.
			assertEquals(i != 0 && i != 7, adapter.isEnabled(i));
		}

		click(options, 1);
		assertEquals(WidgetSubActivity.class, next(options));
		WidgetSubActivity widgetHelp = Robolectric.buildActivity(WidgetSubActivity.class).setup().get();
		// The back key on widget help returns to the options list.
		widgetHelp.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(OptionsActivity.class, next(widgetHelp));

		options = options();
		click(options, 2);
		assertEquals(ReminderSettings.class, next(options));
	}

	@Test
	public void clearDataYesEmptiesRecordsNoKeepsThem() {
		// One which=1 row plus stored record 40 and today's record 20, so the two answers to
		// clear-data have something to keep or delete.
		record(2024, 3, 5, 0, 0, 30, 1);
		SettingsPrefs.setRecord(app, 40);
		SettingsPrefs.setTodayRecord(app, 20);
		OptionsActivity options = options();

		click(options, 5);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.no).performClick();
		assertFalse(dialog.isShowing());
		// "no" leaves the row and the record alone.
		assertEquals(1, rows());
		assertEquals(40, SettingsPrefs.getRecord(app));

		click(options, 5);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.yes).performClick();
		assertFalse(dialog.isShowing());
		// "yes" deletes every row, zeroes both records and shows the clear toast.
		assertEquals(0, rows());
		assertEquals(0, SettingsPrefs.getRecord(app));
		assertEquals(0, SettingsPrefs.getTodayRecord(app));
		assertEquals(app.getString(R.string.clear_toast), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pickingALanguageStoresAppliesAndReopens() {
		OptionsActivity options = options();
		click(options, 6);
		// The fourth language is stored as index 3 and applied as Japanese. The screen then
		// finishes and reopens itself so the new locale is used.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		idle();

		assertEquals(3, SettingsPrefs.getLanguage(app));
		assertEquals(Locale.JAPANESE, options.getResources().getConfiguration().locale);
		assertTrue(options.isFinishing());
		assertEquals(OptionsActivity.class, next(options));
	}

	@Test
	public void moreLoadsItsPageAndHidesLoadingWhenDone() {
		OptionsActivity options = options();
		click(options, 8);
		Intent intent = shadowOf(options).getNextStartedActivity();
		assertEquals(More.class, classOf(intent));

		// The intent sent by options is passed on, so More is built from the same extras.
		More more = Robolectric.buildActivity(More.class, intent).setup().get();
		WebView web = more.findViewById(R.id.webview);
		assertEquals(app.getString(R.string.more_url), shadowOf(web).getLastLoadedUrl());
		View loading = more.findViewById(R.id.loading);
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
		// The loading view stays visible part-way through the load and is hidden once progress
		// reaches 100.
		assertEquals(View.VISIBLE, loading.getVisibility());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, loading.getVisibility());
	}

	@Test
	public void facebookAndFeedbackOpenPageAndMail() {
		OptionsActivity options = options();
		click(options, 9);
		Intent page = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(app.getString(R.string.facebook_url), page.getDataString());

		click(options, 10);
		Intent mail = shadowOf(options).getNextStartedActivity();
		// Feedback composes a mail through ACTION_SENDTO with mailto: data, while the page row
		// opens its address with ACTION_VIEW.
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals(app.getString(R.string.feedback_mail), mail.getDataString());
		assertTrue(mail.getDataString().startsWith("mailto:"));
	}
}
