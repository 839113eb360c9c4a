/*
 * Downloads an image into a bririrex folder under the proxy's storage path, naming it after the
 * url's last path segment, and reuses the file if it already exists. The decoded bitmap then goes
 * to ImageShowTask on the UI thread together with the progress bar and image view. Because run
 * does network and file work, it has to run off the UI thread.
 */
package com.bririrex.game;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

final class ImageDownloadTask implements Runnable {

	final SGGameProxyCommon proxy;
	
	private final Activity activity;
	private final String url;
	private final ProgressBar progressBar;
	private final ImageView imageView;

	ImageDownloadTask(SGGameProxyCommon common, Activity act, String url, ProgressBar progressBar, ImageView imageView) {
		proxy = common;
		activity = act;
		this.url = url;
		this.progressBar = progressBar;
		this.imageView = imageView;
	}
	
	
	@Override
	public final void run() {
	    File folder = new File(SGGameProxyCommon.getStoragePath(activity) + "/bririrex");
	    if(!folder.exists()) {//判断有没有文件夹
	        folder.mkdirs();//创建文件夹
	    }

	    // For example, a url ending in /img/a.png gives a.png. A url ending in / gives an empty
	    // name, so the fixed fallback name is used.
	    String fileName = url.substring(url.lastIndexOf("/") + 1);

	     if(TextUtils.isEmpty(fileName)){
	         fileName="49ba59abbe56e057.png";
	     }
	     File file = new File(folder,fileName);
	     try {
	         // A cached file is never refreshed, so two urls with the same last segment share one
	         // file.
	         if(!file.exists()){//判断文件是否存在
	             try (OutputStream outputStream = new FileOutputStream(file); InputStream inputStream = new URL(url).openStream()) {
	                 byte[] buffer = new byte[1024];
	                 int len = 0;
	                 // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
	                 while((len = inputStream.read(buffer)) != -1){
	                     outputStream.write(buffer, 0, len);
	                 }
	             }
	         }

	         // decodeFile returns null for a file it can't decode, and that null is still handed
	         // to ImageShowTask.
	         Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
	         //回到UI线程 设置图片
	         activity.runOnUiThread(new ImageShowTask(this, progressBar, imageView, bitmap));
		 } catch (Exception e) {
	         // A failed download is not kept, and the progress bar still goes.
	         e.printStackTrace();
	         file.delete();
	         activity.runOnUiThread(new ImageShowTask(this, progressBar, imageView, null));
		 }
	    
	}

}
