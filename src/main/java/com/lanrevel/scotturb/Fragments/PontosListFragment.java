/*
 * Lists PontoDeInteresse items for one id_cidade once two background loads have both finished.
 * onActivityCreated reads the id from saved state or the arguments. It then starts
 * ReadPontosDeInteresseAsyncTask, filtered by MainActivity.filter_pontosInteresse, and
 * ReadPontoRotasAsyncTask, which returns a PontosRotas. Each callback stores its result and
 * increments processedTasks, and whichever finishes second builds a PontosArrayAdapter from both
 * results. Row taps go to the host, which onAttach requires to implement OnPontoClicked.
 */
package com.lanrevel.scotturb.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.lanrevel.scotturb.DB.DBCallback;
import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresse;
import com.lanrevel.scotturb.DB.PontosDeInteresse.ReadPontosDeInteresseAsyncTask;
import com.lanrevel.scotturb.DB.Pontos_Rotas.PontosRotas;
import com.lanrevel.scotturb.DB.Pontos_Rotas.ReadPontoRotasAsyncTask;
import com.lanrevel.scotturb.FragmentsAdapter.PontosArrayAdapter;
import com.lanrevel.scotturb.MainActivity;

import java.util.ArrayList;

public class PontosListFragment extends ListFragment {
	private static final String SAVE_TOKEN = "IDCIDADE";
	private int id_cidade;
	
	private ReadPontosDeInteresseAsyncTask myTask = null;
	private ReadPontoRotasAsyncTask myTaskRotas = null;
	
	/**
	 * Both start empty, so the click guard and adapter work before a load returns; the callbacks
	 * replace them with the loaded objects.
	 */
	ArrayList<PontoDeInteresse> listaPontos = new ArrayList<PontoDeInteresse>();
	PontosRotas hashRotaPontos = new PontosRotas();
	
	OnPontoClicked mListener = null;
	
	/**
	 * Counts loads finished since the last start. The adapter is built only when the count is
	 * exactly 2, so one result alone never produces a half-filled list.
	 */
	private int processedTasks = 0;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try {
			mListener = (OnPontoClicked)activity;
		}
		catch (ClassCastException ex) {
			throw new ClassCastException(activity.toString() + " must implement OnPontoClicked");
		}
	}

	public static PontosListFragment newInstance(int id_cidade) {
		PontosListFragment pf = new PontosListFragment();
		Bundle args = new Bundle();
		args.putInt(SAVE_TOKEN, id_cidade);
		pf.setArguments(args);
		
		return pf;
	}
	
	public int getID_cidade() {
		return getArguments().getInt(SAVE_TOKEN);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt(SAVE_TOKEN, id_cidade);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if (savedInstanceState != null) {
			this.id_cidade = savedInstanceState.getInt(SAVE_TOKEN);
		}
		else {
			this.id_cidade = getID_cidade();
		}
		
		// The host must be a MainActivity. Its filter is read once here, so a later change only
		// applies the next time the loads start.
		MainActivity activity = (MainActivity)getActivity();
		String filter = activity.filter_pontosInteresse;
		
		// Tasks are created only when null. onDestroyView and onDestroy cancel them and set them to
		// null, so the next onActivityCreated starts fresh loads, counted from 0 again.
		processedTasks = 0;
		if (myTask == null) {
			myTask = new ReadPontosDeInteresseAsyncTask(getActivity(), new DBCallback.OnFinishLoadArray() {
				@Override
				public void onFinished(
						ArrayList<?> lista) {
					processedTasks++;
					listaPontos = (ArrayList<PontoDeInteresse>)lista;
					
					// Example: if the routes finish first the count goes from 0 to 1 with no
					// adapter; then the points finish, the count goes from 1 to 2, and the adapter
					// uses both results.
					if (processedTasks == 2)
						setListAdapter(new PontosArrayAdapter(getActivity(), listaPontos, hashRotaPontos));
				}
			}, id_cidade);
			myTask.execute(filter);
		}
		
		if (myTaskRotas == null) {
			myTaskRotas = new ReadPontoRotasAsyncTask(getActivity(), new DBCallback.OnFinishLoadPontosRotas() {
				@Override
				public void onFinished(PontosRotas hash) {
					processedTasks++;
					hashRotaPontos = hash;
					
					if (processedTasks == 2)
						setListAdapter(new PontosArrayAdapter(getActivity(), listaPontos, hashRotaPontos));
				}
			});
			myTaskRotas.execute(id_cidade);
		}
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Ignores positions beyond the loaded list, such as a tap while the list is still empty.
		if (mListener != null && listaPontos.size() > position)
			mListener.onPontoClicked(listaPontos.get(position));
	}
	
	@Override
	public void onDestroyView() {
		// Cancels with interrupt and drops the reference, so a later onActivityCreated builds a
		// new task. A pause alone lets the loads finish.
		if (myTask != null && !myTask.isCancelled()) {
			myTask.cancel(true);
			myTask = null;
		}
		if (myTaskRotas != null && !myTaskRotas.isCancelled()) {
			myTaskRotas.cancel(true);
			myTaskRotas = null;
		}
		
		super.onDestroyView();
	}
	
	@Override
	public void onDestroy() {
		// Repeats the onDestroyView cleanup for a fragment destroyed while it still holds its
		// tasks.
		if (myTask != null && !myTask.isCancelled()) {
			myTask.cancel(true);
			myTask = null;
		}
		if (myTaskRotas != null && !myTaskRotas.isCancelled()) {
			myTaskRotas.cancel(true);
			myTaskRotas = null;
		}
		
		super.onDestroy();
	}
	
	public interface OnPontoClicked {
		public void onPontoClicked(PontoDeInteresse ponto);
	}
}
