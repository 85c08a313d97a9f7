package com.lanrevel.scotturb.AsyncTasks;

import android.media.MediaPlayer;
import android.os.AsyncTask;

import java.io.IOException;

/**
 * Prepares and starts a player whose data source is set, off the UI thread, then reports onPlay
 * from that thread. It holds the player's lock meanwhile, so whoever releases the player under
 * that lock waits for it, and a task cancelled before it starts leaves the player alone.
 */
public class MediaPlayerAsyncTask extends AsyncTask<Void, Void, Void> {

	public interface AudioPlayTasks {
		public void onStop();
		public void onPlay();
		public void onPause();
	}

	private MediaPlayer mediaPlayer;
	private AudioPlayTasks myCallback;

	public MediaPlayerAsyncTask(MediaPlayer mediaPlayer, AudioPlayTasks callback) {
		this.mediaPlayer = mediaPlayer;
		this.myCallback = callback;
	}

	@Override
	protected Void doInBackground(Void... params) {
		synchronized (mediaPlayer) {
			if (isCancelled())
				return null;
			try {
				mediaPlayer.prepare();
				mediaPlayer.start();
				if (myCallback != null)
					myCallback.onPlay();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
