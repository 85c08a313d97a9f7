package com.lanrevel.scotturb.ImageLoader;

import android.content.Context;
import android.widget.ImageView;

import com.lanrevel.scotturb.AsyncTasks.ReadAndShowImagesAsyncTask;

/**
 * Shows asset images in ImageViews, each read off the UI thread.
 */
public class ImageLoader {

	private Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void displayImage(String path, ImageView imageView) {
		new ReadAndShowImagesAsyncTask(context, imageView).execute(path);
	}
}
