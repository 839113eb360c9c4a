/*
 * Posted to the UI thread by ImageDownloadTask: hides the progress bar, shows the bitmap.
 */
package com.bririrex.game;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class ImageShowTask implements Runnable {

	final ImageDownloadTask task;

	private final ProgressBar progressBar;
	private final ImageView imageView;
	private final Bitmap bitmap;

	ImageShowTask(ImageDownloadTask task, ProgressBar progressBar, ImageView imageView, Bitmap bitmap) {
		this.task = task;
		this.progressBar = progressBar;
		this.imageView = imageView;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		progressBar.setVisibility(View.GONE);
		imageView.setImageBitmap(bitmap);
	}
}
