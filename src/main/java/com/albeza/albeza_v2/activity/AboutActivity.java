/*
 * About screen that shows the app icon, name and version, loads an info page for that app name
 * into a WebView, and runs a version check after asking for storage permissions. Tapping the
 * check-update view shows the HUD, stores a callback on PermissionUtils and requests storage
 * access. Results carrying REQUEST_STORAGE are passed to PermissionUtils.handleResult, and every
 * callback branch dismisses the HUD.
 */
package com.albeza.albeza_v2.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import base.common.lib.util.PermissionUtils;

import com.albeza.albeza_v2.remote.VersionChecker;
import com.albeza.albeza_v2.util.AppUtils;
import com.albeza.albeza_v2.util.HostMapper;
import com.albeza.albeza_v2.util.NetworkUtils;
import com.albeza.albeza_v2_kqb.R;

public class AboutActivity extends ABBaseActivity {

	private ImageView appIcon;
	private TextView appNameView;
	private WebView webView;
	private TextView versionView;
	private TextView checkUpdateView;

	private static final String[] PERMISSIONS = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};
	/**
	 * Request code shared by checkUpdate and onRequestPermissionsResult to pick out this
	 * permission request.
	 */
	final int REQUEST_STORAGE = 100;

	@Override
	protected void eventOnClick() {
		checkUpdateView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProgress();
				checkUpdate();
			}
		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_STORAGE) {
			PermissionUtils.handleResult(grantResults);
		}

	}

	@Override
	protected void initViews() {
		appIcon = (ImageView) getViewById(R.id. iv_app_icon);
		// The icon changes only for that exact package name; any other build keeps the icon from
		// the layout.
		if (getPackageName().equals("com.albeza.albeza_v2_kqb")) {
			appIcon.setImageResource(R.drawable.abort_icon);
		}
		appNameView = (TextView) getViewById(R.id. tv_app_name);
		webView = (WebView) getViewById(R.id. web_view_tip);
		// Must run after appNameView is assigned, because the page URL is built from its text.
		loadWebPage();
		checkUpdateView = (TextView) getViewById(R.id. tv_checkUpdate);
		versionView = (TextView) getViewById(R.id.tv_version_code);
		versionView.setText(AppUtils.getVersion(activity));
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_about;
	}

	private void loadWebPage() {
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		// With a network the normal cache policy applies; when offline, cached copies are used
		// even if they are stale.
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(false);

		webView.setWebViewClient(new MyWebViewClient());
		// The trimmed app name fills the %s in urlTemplate, and HostMapper may replace the host
		// before the page loads.
		String url = String.format(urlTemplate, appNameView
				.getText().toString().trim());
		webView.loadUrl(HostMapper.replaceHostWithMapping(url));
	}

	private final String urlTemplate = "https://www.company.example/zdb-info.html?appname=%s";

	protected class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(final WebView webView, String url) {
			// Every link loads in this WebView instead of going to another app; returning true
			// tells WebView the load has been handled.
			AboutActivity.this.webView.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
			// 默认处理会取消加载
			super.onReceivedSslError(webView, sslErrorHandler, sslError);
		}

	}

	private void checkUpdate() {

		try {
			// The callback is stored in a static field, so it must be set before
			// requestPermissions; each later checkUpdate replaces it.
			PermissionUtils.callback = new PermissionUtils.Callback() {

				@Override
				public void onSuccess() {

					VersionChecker
							.create(activity).setManualCheck(true)
							.setCallBack(new VersionChecker.VersionCheckCallBack() {

								@Override
								public void onNeedUpdate(boolean upgradeDialogIsRunning) {
									// Both VersionChecker outcomes end the HUD, and onMessage also
									// shows the returned text.
									dismissProgress();
								}

								@Override
								public void onMessage(String info) {
									dismissProgress();
									showToast(info);
								}
							}).check();

				}

				@Override
				public void onDenied() {
					dismissProgress();
					Toast.makeText(activity,
							getString(R.string.permission_denied),
							Toast.LENGTH_SHORT).show();
				}
			};
			PermissionUtils.requestPermissions(this, PERMISSIONS, null, REQUEST_STORAGE);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
