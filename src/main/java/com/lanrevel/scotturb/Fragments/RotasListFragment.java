/*
 * Lists Rotas for one id_cidade, loaded by ReadRotasAsyncTask, and passes a tapped entry to
 * MainActivity.change_to_rotaspontos_fragment. The id comes from saved state when present,
 * otherwise from the arguments, and is saved again in onSaveInstanceState. The adapter is set only
 * in the task's callback, so the list shows nothing until the load returns.
 */
package com.lanrevel.scotturb.Fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.lanrevel.scotturb.DB.DBCallback;
import com.lanrevel.scotturb.DB.Rotas.ReadRotasAsyncTask;
import com.lanrevel.scotturb.DB.Rotas.Rotas;
import com.lanrevel.scotturb.FragmentsAdapter.RotasArrayAdapter;
import com.lanrevel.scotturb.MainActivity;

import java.util.ArrayList;

public class RotasListFragment extends ListFragment {
	private static final String SAVE_TOKEN = "IDCIDADE";
	private ReadRotasAsyncTask myTask = null;
	
	ArrayList<Rotas> listaRotas = new ArrayList<Rotas>();
	private int id_cidade = -1;
	
	public static RotasListFragment newInstance(int id_cidade) {
		RotasListFragment rf = new RotasListFragment();
		Bundle args = new Bundle();
		args.putInt(SAVE_TOKEN, id_cidade);
		rf.setArguments(args);
		
		return rf;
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
		// Removes row dividers; getListView needs the content view, which exists by the time
		// onActivityCreated runs.
		this.getListView().setDivider(null);
		
		if (savedInstanceState != null) {
			this.id_cidade = savedInstanceState.getInt(SAVE_TOKEN);
		}
		else {
			this.id_cidade = getID_cidade();
		}
		
		if (myTask == null) {
			myTask = new ReadRotasAsyncTask(getActivity(), new DBCallback.OnFinishLoadArray() {
				
				@Override
				public void onFinished(ArrayList<?> lista) {
					// The unchecked cast replaces the empty initial list that onListItemClick
					// reads.
					listaRotas = (ArrayList<Rotas>)lista;
					setListAdapter(new RotasArrayAdapter(getActivity(), listaRotas));
				}
			});
		}
		myTask.execute(id_cidade);
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Ignores positions beyond the loaded list, so taps before the load returns do nothing.
		if (listaRotas.size() > position)
			((MainActivity)getActivity()).change_to_rotaspontos_fragment(listaRotas.get(position));
	}
	
	@Override
	public void onDestroyView() {
		// Cancels and drops the task so the next onActivityCreated creates a new one. A pause
		// alone lets the load finish.
		if (myTask != null && !myTask.isCancelled()) {
			myTask.cancel(true);
			myTask = null;
		}
		super.onDestroyView();
	}
	
	@Override
	public void onDestroy() {
		// Covers a fragment destroyed while it still holds the task, the same way onDestroyView
		// does.
		if (myTask != null && !myTask.isCancelled()) {
			myTask.cancel(true);
			myTask = null;
		}
		
		super.onDestroy();
	}
}
