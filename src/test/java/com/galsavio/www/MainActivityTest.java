/*
 * Robolectric tests for the browser activity. Each test starts from a freshly launched activity
 * built in the @Before method. It then drives the address field, the Go button, the web view
 * client or the options menu, and checks the outcome through Robolectric shadows instead of real
 * page loads.
 */
package com.galsavio.www;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private EditText address;
	private Button go;
	private WebView webView;

	@Before
	public void launch() {
		// The launcher intent comes from the package manager, so the activity started is whichever
		// one the package declares as launcher; the first test checks that it is MainActivity.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.galsavio.www");
		// setup() runs the create, start and resume steps, so the views exist and the home page
		// has already been requested before any test body runs.
		activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		address = activity.findViewById(R.id.addressTV);
		go = activity.findViewById(R.id.goBtn);
		webView = activity.findViewById(R.id.webView1);
	}

	@Test
	public void launchShowsFieldAndLoadsHomePage() {
		assertEquals(MainActivity.class.getName(), activity.getIntent().getComponent().getClassName());
		assertEquals("Browser", activity.getActionBar().getTitle());
		assertEquals(Color.parseColor("#388CBB"), activity.getWindow().getStatusBarColor());
		// The field shows a different address from the one the web view loaded, so the field's
		// initial text is not what gets loaded at launch.
		assertEquals("http://www.anacodeide.com", address.getText().toString());
		assertEquals("Go", go.getText().toString());
		assertEquals("https://www.homepage.example", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertTrue(webView.getSettings().getDomStorageEnabled());
		assertTrue(shadowOf(webView).getWebViewClient() instanceof MainActivity.PageClient);
	}

	@Test
	public void goLoadsTypedAddressAddingMissingScheme() {
		address.setText("example.org/a");
		go.performClick();
		assertEquals("http://example.org/a", shadowOf(webView).getLastLoadedUrl());
		address.setText("https://example.org/b");
		go.performClick();
		assertEquals("https://example.org/b", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void emptyAddressShowsInfoDialogAndLoadsNothing() {
		address.setText("");
		go.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Info", shadowOf(dialog).getTitle().toString());
		assertEquals("Please provide an URL address", shadowOf(dialog).getMessage().toString());
		assertEquals("Ok", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		// The last loaded URL is still the home page, which shows that the empty input started no
		// load.
		assertEquals("https://www.homepage.example", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void pageLoadDrivesButtonAndField() {
		// The client callbacks are called directly, so no network is involved.
		WebViewClient client = shadowOf(webView).getWebViewClient();
		client.onPageStarted(webView, "http://example.org/", null);
		assertFalse(go.isEnabled());
		assertEquals("Loading...", go.getText().toString());
		// The finished URL differs from the started one, which shows that the field takes the URL
		// reported on finish.
		client.onPageFinished(webView, "https://example.org/home");
		assertTrue(go.isEnabled());
		assertEquals("Go", go.getText().toString());
		assertEquals("https://example.org/home", address.getText().toString());
		// Returning false leaves link navigation to the web view itself.
		assertFalse(client.shouldOverrideUrlLoading(webView, "http://example.org/link"));
	}

	@Test
	public void menuMovesBackAndForward() {
		// The PopupMenu only supplies an empty Menu instance for the activity to inflate into.
		Menu menu = new PopupMenu(activity, go).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(2, menu.size());
		ShadowWebView shadow = shadowOf(webView);
		// The shadow only counts back and forward calls, so the two history entries just make both
		// moves possible.
		shadow.pushEntryToHistory("http://example.org/1");
		shadow.pushEntryToHistory("http://example.org/2");
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.menu_back)));
		assertEquals(1, shadow.getGoBackInvocations());
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.menu_forward)));
		assertEquals(1, shadow.getGoForwardInvocations());
	}
}
