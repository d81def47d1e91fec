/*
 * A single-screen web browser. onCreate finds the WebView, the address field and the Go button,
 * then sets them up and starts loading a page. PageClient's callbacks disable the button while a
 * page loads, and put the loaded URL into the field when it finishes. GoButtonClickListener reads
 * the field and loads that address. All three view fields are assigned in onCreate, so the
 * callbacks rely on it having run first.
 */
package com.galsavio.www;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

public class MainActivity extends Activity {

	private WebView mWebView1;
	private EditText mAddressTV;
	private View.OnClickListener mGoBtnClick = new GoButtonClickListener();
	private Button mGoBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		try {
			getWindow().setStatusBarColor(Color.parseColor("#388CBB"));
		}
		catch (Exception | NoSuchMethodError e) { }

		mWebView1 = findViewById(R.id.webView1);
		mWebView1.setWebViewClient(new PageClient());
		mWebView1.getSettings().setDomStorageEnabled(true);
		mWebView1.getSettings().setJavaScriptEnabled(true);
		mAddressTV = findViewById(R.id.addressTV);
		// Once onPageFinished fires, this text is replaced by the URL that loaded.
		mAddressTV.setText("http://www.anacodeide.com");
		mGoBtn = findViewById(R.id.goBtn);
		mGoBtn.setOnClickListener(mGoBtnClick);
		mWebView1.loadUrl("https://www.homepage.example");

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_back:
			mWebView1.goBack();
			break;
		case R.id.menu_forward:
			mWebView1.goForward();
			break;
		}
		// Returns true for every item, including IDs not matched above.
		return true;
	}

	public static void Alert(Context context, String title, String message, String buttonText, DialogInterface.OnClickListener lst) {
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setTitle(title);
		dialog.setMessage(message);
		// Because the dialog cannot be cancelled, it closes only through its single positive
		// button.
		dialog.setCancelable(false);
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, buttonText, lst);
		dialog.show();
	}


	class PageClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			mAddressTV.setText(url);
			mGoBtn.setEnabled(true);
			mGoBtn.setText("Go");
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// The button is re-enabled only in onPageFinished.
			mGoBtn.setEnabled(false);
			mGoBtn.setText("Loading...");
		}

	}

	class GoButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			String url = mAddressTV.getText().toString();
			if (url.isEmpty()) {
				Alert(MainActivity.this, "Info", "Please provide an URL address", "Ok", null);
			}
			else {
				// Prepend a scheme when the address has none
				if (!url.startsWith("http://") && !url.startsWith("https://")) {
					url = "http://" + url;
				}
				mWebView1.loadUrl(url);
			}
		}
	}

}
