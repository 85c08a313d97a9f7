/*
 * Shows one point of interest handed in through the arguments bundle: its name, a swipeable image
 * pager filled from an asset folder, a description read from the database in the chosen language,
 * and a language-specific audio guide. onCreateView wires the views, starts the database read,
 * then creates and starts a one-second polling thread; a play tap builds a MediaPlayer and hands
 * it to MediaPlayerAsyncTask. The polling thread, onPause and onHiddenChanged share mediaPlayer
 * under the fragment's monitor. The thread drives the time label and moves the ball along the bar
 * by ball_step each tick, and onDestroy ends it.
 */
package com.lanrevel.scotturb.Fragments;

import DB_Classes.Sobre;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrevel.scotturb.AsyncTasks.MediaPlayerAsyncTask;
import com.lanrevel.scotturb.AsyncTasks.ReadDatabaseAsyncTask;
import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresse;
import com.lanrevel.scotturb.FragmentsAdapter.PagerSobreAdapter;
import com.lanrevel.scotturb.R;
import com.lanrevel.scotturb.Utils;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("DefaultLocale")
public class SobreFragment extends Fragment {

	/**
	 * Key under which newInstance stores the point and getPontoBundle reads it back.
	 */
	static final String INFO_TOKEN = "PONTODEINTERESSE";

	private PontoDeInteresse ponto = null;
	private ReadDatabaseAsyncTask myTask=null;
	
	private MediaPlayerAsyncTask myPlayer = null;
	private MediaPlayer mediaPlayer;
	
	private ImageView playaudio;
	private TextView time_audio;

	private Activity act;
	/**
	 * Loop flag for the polling thread; onDestroy sets it false so the loop ends at its next
	 * check.
	 */
	private boolean continue_thread=true;

	private TextView bar_audio;
	private ImageView ball_audio;
	/**
	 * Pixels the ball moves on each one-second tick, computed in onPlay.
	 */
	private float ball_step;
	private float ball_audio_posX_initial;
	private Thread background_update_time;

	/**
	 * Stores the point as a Serializable argument, so a fragment the framework recreates gets it
	 * back from its arguments.
	 */
	public static SobreFragment newInstance (PontoDeInteresse ponto){
		SobreFragment s = new SobreFragment();

		Bundle args = new Bundle();
		args.putSerializable(INFO_TOKEN,ponto);

		s.setArguments(args);
		return s;
	}

	/**
	 * Assumes the fragment was built through newInstance; with no arguments bundle getArguments()
	 * is null and this call fails.
	 */
	public PontoDeInteresse getPontoBundle() {return (PontoDeInteresse) getArguments().getSerializable(INFO_TOKEN);}


	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.sobre_fragment, null);
		
		// With no point in the arguments, the inflated layout is returned unfilled, with no
		// listeners, task or thread set up.
		ponto = getPontoBundle();
		if(ponto!=null){
			
			final Context context = getActivity();

			ball_audio =	(ImageView) 	v.findViewById(R.id.ball_audio);
			bar_audio = 	(TextView)		v.findViewById(R.id.bar_audio);
			
			ViewPager viewpager = (ViewPager) v.findViewById(R.id.pager_sobre_fragment);
			viewpager.setAdapter(new PagerSobreAdapter(getChildFragmentManager(),
					Utils.getAllEntriesFromFolderFilesFromToAPK(getActivity(), ponto.imageFolder+"/Images")));

			CirclePageIndicator circleIndicator = (CirclePageIndicator) v.findViewById(R.id.pager_indicator_sobre_fragment);
			circleIndicator.setViewPager(viewpager);

			Typeface font;

			TextView nome = (TextView) v.findViewById(R.id.nome_sobre_fragment);
			final TextView sobre = (TextView) v.findViewById(R.id.sobre_text_sobre_fragment);
			nome.setText(ponto.nome);

			font = Typeface.createFromAsset(context.getAssets(), "Museo Sans/MuseoSans-300.otf");
			sobre.setTypeface(font);
			font = Typeface.createFromAsset(context.getAssets(), "Museo Sans/MuseoSans-100.otf");
			nome.setTypeface(font);
			
			
			// The read is skipped while an earlier task is still held in myTask; onPause cancels
			// and clears it.
			if(myTask==null){
				myTask = new ReadDatabaseAsyncTask(context,
						new ReadDatabaseAsyncTask.OnFinishLoad() {
					
					@Override
					public void onFinished(ArrayList<?> lista) {
						// Only the first record is used; an empty result leaves the text view as
						// inflated.
						if(lista.size()>0){
							String selected_language = Utils.getLanguage(context);
							
							// Any language not listed falls through to the Portuguese text; two
							// newlines are appended after each text.
							if(selected_language.equals("English")) 	sobre.setText(((Sobre) lista.get(0)).ingles+"\n\n");
							else if(selected_language.equals("Deutsch"))sobre.setText(((Sobre) lista.get(0)).alemao+"\n\n");
							else if(selected_language.equals("Español"))sobre.setText(((Sobre) lista.get(0)).espanhol+"\n\n");
							else if(selected_language.equals("Italiano"))sobre.setText(((Sobre) lista.get(0)).italiano+"\n\n");
							else if(selected_language.equals("Français"))sobre.setText(((Sobre) lista.get(0)).frances+"\n\n");
							else if(selected_language.equals("中国的")) 	sobre.setText(((Sobre) lista.get(0)).chines+"\n\n");
							else										sobre.setText(((Sobre) lista.get(0)).portugues+"\n\n");
						}
					}	
					
					@Override
					public void onFinished(HashMap<Integer, ?> lista) {}
				});
				// The results arrive in the ArrayList callback above; the HashMap callback is left
				// empty.
				myTask.execute(5,ponto.id_sobre);
			}
			
			act = getActivity();
			final TextView title_audio = (TextView) v.findViewById(R.id.title_audio);
			// font still holds MuseoSans-100 here, the last one loaded, so the audio title and
			// time use the same face as the name.
			title_audio.setText(getResources().getString(R.string.audio_guia)+": "+ponto.nome);
			title_audio.setTypeface(font);
			
			time_audio = (TextView) v.findViewById(R.id.time_audio);
			time_audio.setText("00:00");
			time_audio.setTypeface(font);

			// Creates the update thread only when the field is null; it is started after the play
			// listener is attached, once, so a recreated view keeps the running thread.
			init_background_update_time();

			playaudio = (ImageView) v.findViewById(R.id.play_audio);
			playaudio.setImageResource(R.drawable.icon_audio_play);

			playaudio.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					onClickButtonPlay(context);
				}
			});

			if(background_update_time.getState()==Thread.State.NEW) background_update_time.start();
		}
		return v;
	}

	private void onClickButtonPlay(Context context){
		try {
			// The first tap builds the player from a language-specific asset, e.g.
			// sounds/en_audio_7.mp3 for English and point id 7; while a player exists, taps only
			// toggle pause and start.
			if(mediaPlayer==null){
				String selected_language = Utils.getLanguage(getActivity());

				// The Portuguese file is the default, for any language not matched below.
				AssetFileDescriptor soundfile;

				if(selected_language.equals("English")) {
					soundfile = Utils.getSoundFilesFromToAPK(
							context, "sounds/en_audio_"+ponto.id+".mp3");
				}else if(selected_language.equals("Deutsch")) {
					soundfile = Utils.getSoundFilesFromToAPK(
							context, "sounds/de_audio_"+ponto.id+".mp3");
				}else if(selected_language.equals("Español")){
					soundfile = Utils.getSoundFilesFromToAPK(
							context, "sounds/es_audio_"+ponto.id+".mp3");
				}else if(selected_language.equals("Italiano")){
					soundfile = Utils.getSoundFilesFromToAPK(
							context, "sounds/it_audio_"+ponto.id+".mp3");
				}else if(selected_language.equals("Français")){
					soundfile = Utils.getSoundFilesFromToAPK(
							context, "sounds/fr_audio_"+ponto.id+".mp3");
				}else if(selected_language.equals("中国的")) {
					soundfile = Utils.getSoundFilesFromToAPK(
							context, "sounds/zh_audio_"+ponto.id+".mp3");
				}else {
					soundfile = Utils.getSoundFilesFromToAPK(
							context, "sounds/pt_audio_"+ponto.id+".mp3");
				}
				// When the asset lookup returns null, no player is created and the tap has no
				// effect.
				if(soundfile!=null){
					mediaPlayer = new MediaPlayer();
					
					mediaPlayer.setDataSource(soundfile.getFileDescriptor(),
											  soundfile.getStartOffset(),
											  soundfile.getLength());
					// The player has read the descriptor's data source in setDataSource, so the
					// descriptor is closed straight away.
					soundfile.close();

					myPlayer = new MediaPlayerAsyncTask(mediaPlayer,
							 new MediaPlayerAsyncTask.AudioPlayTasks() {

						@Override
						public void onStop() {
						}

						@Override
						public void onPlay() {

							// Spreads the free length of the bar over the whole seconds of audio:
							// a 500 px bar, a 20 px ball and a 240000 ms track give 480 / 240 =
							// 2.0 px per tick. The duration is divided as an int, so 2500 ms
							// counts as 2 s.
							ball_step = (float) (bar_audio.getWidth() - ball_audio.getWidth()) /(mediaPlayer.getDuration()/1000);

							// Saved so the end-of-track reset and onHiddenChanged can put the ball
							// back at its start.
							ball_audio_posX_initial = ball_audio.getX();

							// The icon is changed through runOnUiThread, which runs the change on
							// the activity's UI thread.
							act.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									playaudio.setImageResource(R.drawable.pause);
								}
							});
						}

						@Override
						public void onPause() {
						}
					});
					myPlayer.execute();
				}
			}else{
				// Toggling keeps the current position, unlike a rebuilt player, which starts from
				// the beginning.
				if(mediaPlayer.isPlaying()){
					mediaPlayer.pause();
					playaudio.setImageResource(R.drawable.icon_audio_play);
				}else{
					mediaPlayer.start();
					playaudio.setImageResource(R.drawable.pause);
				}
			}
		} catch (IOException e) {
			// The exception is only logged; the tap then ends without starting playback.
			e.printStackTrace();
		}
	}



	private void init_background_update_time(){

		if(background_update_time==null){
			background_update_time = 
					new Thread(){
				@Override
				public void run() {
					try
					{
						while(continue_thread){

							// Pause and hide release the player under this lock, so it stays usable
							// while it is read here.
							synchronized (SobreFragment.this) {
							if(mediaPlayer!=null){

								if(mediaPlayer.isPlaying()){

									// Each pass while playing posts one UI update, so the label
									// and the ball advance once per second of sleep below.
									act.runOnUiThread(new Runnable() {

										@Override
										public void run() {
											// The player may have been released since this was posted.
											if(mediaPlayer==null) return;

											// 75 s gives minut 1 and seg "15", shown as "01:15"; 5
											// s shows "00:05"; 700 s shows "11:40".
											int segun = mediaPlayer.getCurrentPosition()/1000;
											
											int minut = segun/60;
											String min;
											
											if(minut==0) min = "00";
											else min = (minut<10 ? "0" : "")+minut;

											String seg = (segun % 60) + "";

											time_audio.setText(min+":"+(seg.length()==1 ? "0" : "")+seg);
											
											// The ball moves relative to where it is, so its
											// position is the sum of all steps since onPlay.
											ball_audio.setX(ball_audio.getX()+ball_step);
										}
									});

								}else{
									// Not playing counts as finished only when the position in
									// whole seconds equals the duration, e.g. 240 of 240; paused
									// at 30 of 240 leaves the label and ball as they are.
									int segunT = mediaPlayer.getCurrentPosition()/1000;
									int segun = mediaPlayer.getDuration()/1000;
									if(segunT==segun){

										act.runOnUiThread(new Runnable() {

											@Override
											public void run() {
												time_audio.setText("00:00");
												playaudio.setImageResource(R.drawable.icon_audio_play);
												ball_audio.setX(ball_audio_posX_initial);
											}
										});
									}
								}
								
							}else act.runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									// With no player, the label is held at 00:00.
									time_audio.setText("00:00");
								}
							});
							}
							
							// Sleeping outside the lock lets pause and hide take it between
							// passes.
							sleep(1000);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				};
			};

		}
	}
	
	
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		// Only hiding reacts, and only while audio is playing; a paused player is kept.
		if(hidden)
			if(mediaPlayer!=null && mediaPlayer.isPlaying()){
				// Released and cleared so the next play tap builds a new player, from the start.
				synchronized (this) {
					mediaPlayer.stop();
					synchronized (mediaPlayer) { mediaPlayer.release(); }
					mediaPlayer = null;
				}
				// UI reset done after the lock is left; this runs on the UI thread, as
				// onHiddenChanged is a fragment callback.
				playaudio.setImageResource(R.drawable.icon_audio_play);
				ball_audio.setX(ball_audio_posX_initial);
			}
		super.onHiddenChanged(hidden);
	}
	
	@Override
	public void onPause() {
		playaudio.setImageResource(R.drawable.icon_audio_play);
		// Tasks are cancelled and cleared so the next view or tap builds new ones.
		if(myTask!=null && !myTask.isCancelled()){
			myTask.cancel(true);
			myTask = null;
		}
		if(myPlayer!=null && !myPlayer.isCancelled()){
			myPlayer.cancel(true);
			myPlayer = null;
		}
		// Playback is paused before the release below.
		if(mediaPlayer!=null && mediaPlayer.isPlaying()){
			mediaPlayer.pause();
		}
		// Always released and cleared, so playing after a pause starts a new player from the
		// beginning.
		synchronized (this) {
			if(mediaPlayer!=null) synchronized (mediaPlayer) { mediaPlayer.release(); }
			mediaPlayer = null;
		}
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		
		if(myTask!=null && !myTask.isCancelled()){
			myTask.cancel(true);
			myTask = null;
		}
		if(myPlayer!=null && !myPlayer.isCancelled()){
			myPlayer.cancel(true);
			myPlayer = null;
		}
		if(background_update_time!=null){
			// The thread sees the flag at its next check, after at most one more sleep; it is not
			// joined, only dropped.
			continue_thread = false;
			background_update_time = null;
		}
		// Only dropped here; the release happens in onPause, which the lifecycle runs before
		// onDestroy.
		mediaPlayer = null;
		super.onDestroy();
	}
}
