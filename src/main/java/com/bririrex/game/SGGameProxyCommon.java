/*
 * The channel-independent half of the proxy: update check (upgrade tip and apk download, ad,
 * notice), server lookup with retries, upload check.
 */
package com.bririrex.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bririrex.game.interf.SGCallBackInf;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;
import com.bririrex.sdk.net.SGHttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.List;

/**
 * Channel-independent backend work. Each request runs on its own thread through SGHttpRequest, and
 * its delegate either posts to mHandler or uses runOnUiThread so that dialogs and callbacks run on
 * the main thread. platform, server, ip, retryCount and serverCallback are state shared by
 * getServer and the lookup's delegate and task classes in this package.
 */
public class SGGameProxyCommon {

	String platform;
	String server;
	String ip;
	int retryCount;
	/**
	 * Bound to the main looper, so ServerResolveDelegate's posted ServerResolveTask runs on the UI
	 * thread rather than the request thread.
	 */
	final Handler mHandler = new Handler(Looper.getMainLooper());
	SGCallBackInf serverCallback;

	private static Uri.Builder backend(String path) {
		return Uri.parse(SGVar.serverUrl).buildUpon().appendPath(path).appendQueryParameter("productId", SGVar.productId);
	}

	/**
	 * Failing to find this app's own package becomes an unchecked IllegalStateException.
	 */
	private static PackageInfo packageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public void checkUpdate(Activity activity) {
		// Example: versionCode 3 gives ".../update?productId=demo&versionCode=3".
		String url = backend("update").appendQueryParameter("versionCode", String.valueOf(packageInfo(activity).versionCode)).toString();
		SGHttpRequest.get(url, new UpdateCheckDelegate(this, activity));
	}

	public void getServer(SGCallBackInf callback) {
		// The callback and the zeroed retry count are stored before the first request, because the
		// lookup's tasks read them when results come in.
		serverCallback = callback;
		retryCount = 0;
		// The -1 result travels with the delegate to ServerResolveTask together with the attempt's
		// own result.
		resolveServer(new SGResult(-1, "no server found", ""));
	}

	void resolveServer(SGResult failResult) {
		SGHttpRequest.get(backend("server").toString(), new ServerResolveDelegate(this, failResult));
	}

	void updatePlatform() {
		// Copies the looked-up platform into SGVar, from where getLoginSuccString puts it into the
		// login JSON.
		SGVar.platform = platform;
	}

	public void checkUpload(Activity activity) {
		SGHttpRequest.get(backend("uploadCheck").toString(), new UploadCheckDelegate(this, activity));
	}

	void startUpload(Activity activity, String t) {
		// Uri.Builder percent-encodes each value, giving a form body like
		// "t=..&packageName=..&versionName=..&model=..".
		String form = new Uri.Builder().appendQueryParameter("t", t)
				.appendQueryParameter("packageName", activity.getPackageName())
				.appendQueryParameter("versionName", packageInfo(activity).versionName)
				.appendQueryParameter("model", Build.MODEL).build().getEncodedQuery();
		// No delegate is passed, so the reply is dropped.
		SGHttpRequest.post(backend("upload").toString(), form, null);
	}

	void upgradeApkTip(final Activity activity, final String url) {
		new AlertDialog.Builder(activity).setTitle("Update").setMessage("A new version is out. Download it now?")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface tip, int which) {
						ProgressDialog dialog = new ProgressDialog(activity);
						dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
						dialog.setMax(100);
						// The dialog cannot be cancelled, and its 0..100 range matches the percent
						// that loadContent sends in arg1.
						dialog.setCancelable(false);
						dialog.show();
						SGGameProxyCommon proxy = SGGameProxyCommon.this;
						// The download runs on a new thread. ProgressDialogHandler carries its
						// messages to the dialog.
						new Thread(new ContentLoadTask(proxy, activity, url, new ProgressDialogHandler(proxy, activity, dialog))).start();
					}
				}).setNegativeButton("Cancel", null).show();
	}

	void showAdView(final Activity activity, String imageUrl, final List<String> downloadUrls) {
		FrameLayout layout = new FrameLayout(activity);
		ImageView imageView = new ImageView(activity);
		ProgressBar progressBar = new ProgressBar(activity);
		layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The spinner sits centred over the image until ImageShowTask hides it.
		layout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		final AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout).show();
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the first URL is opened; with an empty list a click just closes the dialog.
				if (!downloadUrls.isEmpty()) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrls.get(0))));
				}
				dialog.dismiss();
			}
		});
		// The image is fetched off the UI thread, and ImageShowTask shows it.
		new Thread(new ImageDownloadTask(this, activity, imageUrl, progressBar, imageView)).start();
	}

	void showNoticeView(final Activity activity, String title, String content, String btnMsg, final String downloadUrl, final int type, boolean isClose) {
		// isClose decides whether the dialog can be dismissed with back. Only type 1 opens
		// downloadUrl; any other type just closes.
		new AlertDialog.Builder(activity).setTitle(title).setMessage(content).setCancelable(isClose)
				.setPositiveButton(btnMsg, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (type == 1) {
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
						}
					}
				}).show();
	}

	/** Downloads url, sending message 0 with the percent in arg1, then 1 with the file or 2. */
	static void loadContent(Context context, String url, Handler handler) {
		String name = url.substring(url.lastIndexOf("/") + 1);
		File file = new File(getStoragePath(context), TextUtils.isEmpty(name) ? "update.apk" : name);
		try {
			URLConnection conn = new URL(url).openConnection();
			// This is -1 when the server sends no length; no percent messages are sent then, only
			// the final one.
			int total = conn.getContentLength();
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[4096];
				long done = 0;
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
					done += len;
					if (total > 0) {
						// done is a long, so done * 100 cannot overflow for big files. Example:
						// 512 of 2048 bytes sends 25.
						handler.sendMessage(handler.obtainMessage(0, (int) (done * 100 / total), 0));
					}
				}
			}
			// This is sent only after try-with-resources has closed both streams, so the file is
			// fully written when the installer sees it.
			handler.sendMessage(handler.obtainMessage(1, file));
		} catch (IOException e) {
			e.printStackTrace();
			// Any IOException, including one partway through the copy, ends with message 2.
			handler.sendEmptyMessage(2);
		}
	}

	static void handleMessage(Context context, ProgressDialog dialog, Message msg) {
		// Message 0 keeps the dialog open; both 1 and 2 dismiss it.
		if (msg.what == 0) {
			dialog.setProgress(msg.arg1);
			return;
		}
		dialog.dismiss();
		if (msg.what == 1) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile((File) msg.obj), "application/vnd.android.package-archive");
			// NEW_TASK lets a context that is not an Activity start the installer.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
		}
	}

	static String getStoragePath(Context context) {
		return context.getExternalFilesDir(null).getAbsolutePath();
	}
}
