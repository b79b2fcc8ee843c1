/*
 * Hosts a payment page given by the "ledong_url" intent extra in a full-screen WebView, set up the
 * same way as the help screen but without a back button. Link clicks stay inside the WebView. The
 * page can close the screen through PayPage.clickOnAndroid, or step back through history with
 * ledong.payBack, which finishes only when there is no history. The hardware back key asks for
 * confirmation before leaving.
 */
package com.cyrinix.g2.ledong;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrinix.g2.util.Lang;
import com.cyrinix.g2.util.ManifestMetaData;

@SuppressLint("JavascriptInterface")
public class LeDongPayActivity extends Activity {
	WebView webView;
	LeDongPayActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity = this;

		setContentView(ManifestMetaData.getResourceIdentifier("R.layout.cyrinix_ledong_pay"));

		Intent intent = getIntent();
		String url = intent.getStringExtra("ledong_url");

		webView = (WebView) findViewById(ManifestMetaData.getResourceIdentifier("R.id.cyrinix_ledong_pay_webView"));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.loadUrl(url);
		webView.requestFocus();
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 加载的url可能是外部连接,需要判断,比如拨打外部电话和发送邮件等
				if (url.indexOf("tel:") < 0 && url.indexOf("mailto:") < 0) {
					view.loadUrl(url);
				}
				// true表示此事件在此处被处理,不需要再广播
				return true;
			}
		});
		webView.addJavascriptInterface(new Object() {
					@SuppressWarnings("unused")
					@JavascriptInterface
					public void clickOnAndroid(String tpl , String m , boolean show) {
						// Bridge calls arrive off the UI thread, so finish is posted to it; the
						// arguments are not used.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								finish();
							}
						});
					}
				},
				"PayPage");

		webView.addJavascriptInterface(new Object() {
					@SuppressWarnings("unused")
					@JavascriptInterface
					public void payBack() {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// For example, after the page has moved from its first page to one
								// more, the first payBack goes back and the second closes the
								// activity.
								if(webView.canGoBack()){
									webView.goBack();
								}else {
									finish();
								}
							}
						});
					}
				},
				"ledong");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The dialog cannot be dismissed by tapping outside it, so the user has to choose: "否"
			// does nothing and leaves the payment page open, and "是" finishes the activity.
			new AlertDialog.Builder(activity)
					.setMessage(Lang.XLLocalized("退出支付？"))
					.setCancelable(false)
					.setNegativeButton(Lang.XLLocalized("否"),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							})
					.setPositiveButton(Lang.XLLocalized("是"),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									finish();
								}
							}).show();
			// The key is consumed whether or not the user later confirms, so the default back
			// handling never closes the screen.
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
