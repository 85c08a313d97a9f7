/*
 * Loads a drawable in the background from the path given as the first execute argument, using
 * Utils.getImagesFilesFromToAPK, then sets it on the ImageView on the UI thread. A null result
 * leaves the view unchanged.
 */
package com.lanrevel.scotturb.AsyncTasks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.lanrevel.scotturb.Utils;

public class ReadAndShowImagesAsyncTask extends AsyncTask<String, Void, Void> {
	
	private Context			context 			= 		  		null;
	private ImageView		imageview 			= 				null;
	/**
	 * Written by doInBackground on the worker thread and read in onPostExecute, which AsyncTask
	 * runs only after doInBackground returns.
	 */
	private Drawable		img_readed 			= 				null;
	//INIT
	public ReadAndShowImagesAsyncTask (Context cxt , ImageView img) {
		this.context = cxt;
		this.imageview = img;
	}

	@Override
	protected Void doInBackground(String... params) {
		// Calling execute() with no argument makes params[0] throw ArrayIndexOutOfBoundsException.
		this.img_readed = Utils.getImagesFilesFromToAPK(this.context, params[0]);
		return null;
	}

	// Views may only be touched on the UI thread
	@Override
	protected void onPostExecute(Void result) {
		if(this.img_readed != null){
			this.imageview.setImageDrawable(this.img_readed);
		}
	}
	
}
