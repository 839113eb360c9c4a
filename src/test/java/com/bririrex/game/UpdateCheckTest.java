/*
 * Drives proxy.checkUpdate against the backend's /update reply, which the test alters through
 * backend.data. It then checks the dialogs, downloads, toasts and started activities that follow.
 * checkUpdate settles and returns the latest alert dialog, or null when none has been shown in
 * this test.
 */
package com.bririrex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class UpdateCheckTest extends GameTestBase {

	private AlertDialog checkUpdate() throws InterruptedException {
		proxy.checkUpdate(act);
		settle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void pressOk(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Running the looper after the click lets work posted by the button's handler start.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void anOldVersionDownloadsAndInstallsTheUpdateOrTellsOfAFailure() throws Exception {
		// Set above the app's version code, so /update answers update true with the apk url.
		backend.data.setProperty("latestVersion", "2");
		pressOk(checkUpdate());
		// Taken before settle, because the download runs during settle and the dialog is dismissed
		// once it ends.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		settle();
		assertEquals(100, progress.getProgress());
		assertFalse(progress.isShowing());
		Intent install = shadowOf(act).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Equal lengths show the whole apk was written to the file the install intent points at.
		assertEquals(new File("stubs/files/game.apk").length(), new File(install.getData().getPath()).length());

		// No such file exists, so the backend's /files/ route answers 404 and the download fails.
		backend.data.setProperty("apk", "missing.apk");
		pressOk(checkUpdate());
		settle();
		assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void aCurrentVersionShowsTheAdWhoseTapOpensItsDownloadAndAFailedImageIsNotKept() throws Exception {
		AlertDialog ad = checkUpdate();
		FrameLayout layout = (FrameLayout) shadowOf(ad).getView();
		// With the image loaded, child 1 stays hidden and child 0 is the image.
		assertEquals(View.GONE, layout.getChildAt(1).getVisibility());
		ImageView image = (ImageView) layout.getChildAt(0);
		// A width of 120 shows the image was fetched and decoded, not just placed.
		assertEquals(120, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		// The tap dismisses the ad and starts a view of its download url.
		image.performClick();
		assertFalse(ad.isShowing());
		assertEquals(backend.url() + "files/game.apk", shadowOf(act).getNextStartedActivity().getDataString());

		// The backend replaces {base} with its own address, so the image url points at a file it
		// does not have and answers 404.
		backend.data.setProperty("at", "{\"type\":\"ad\",\"ad\":{\"imageUrl\":\"{base}files/no.png\",\"downloadUrl\":[]}}");
		layout = (FrameLayout) shadowOf(checkUpdate()).getView();
		assertEquals(View.GONE, layout.getChildAt(1).getVisibility());
		// Nothing is kept under the storage folder for an image that failed to download.
		assertFalse(new File(SGGameProxyCommon.getStoragePath(act), "bririrex/no.png").exists());
	}

	@Test
	public void aNoticeShowsItsTextAndItsButtonOpensTheUrlForTypeOne() throws Exception {
		// isClose false gives a dialog that cannot be cancelled. Type 1 makes the positive button
		// open downloadUrl.
		backend.data.setProperty("at", "{\"type\":\"notice\",\"notice\":{\"title\":\"News\",\"content\":\"Moved\","
				+ "\"btnMsg\":\"Get\",\"downloadUrl\":\"http://x.org/new\",\"type\":1,\"isClose\":false}}");
		AlertDialog dialog = checkUpdate();
		assertEquals("News", shadowOf(dialog).getTitle());
		assertEquals("Moved", shadowOf(dialog).getMessage());
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("Get", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		pressOk(dialog);
		assertEquals("http://x.org/new", shadowOf(act).getNextStartedActivity().getDataString());
	}

	@Test
	public void badJsonAMissingKeyOrNoReplyShowNothing() throws Exception {
		// Covers truncated JSON, a notice without its other keys, and a stopped backend. Each case
		// must end without a dialog and without an exception.
		backend.data.setProperty("at", "{\"type\":");
		assertNull(checkUpdate());
		backend.data.setProperty("at", "{\"type\":\"notice\",\"notice\":{\"title\":\"News\"}}");
		assertNull(checkUpdate());
		backend.stop();
		assertNull(checkUpdate());
	}
}
