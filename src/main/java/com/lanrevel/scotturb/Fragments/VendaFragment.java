/*
 * Lists the records that ReadPostosVendaAsyncTask loads for one ticket id, shown through
 * VendaDetailsArrayAdapter. The id comes from the arguments on first creation and from the saved
 * state after recreation; a running load is cancelled when the view or the fragment is destroyed.
 */
package com.lanrevel.scotturb.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.lanrevel.scotturb.DB.DBCallback;
import com.lanrevel.scotturb.DB.PostoDeVendas.ReadPostosVendaAsyncTask;
import com.lanrevel.scotturb.FragmentsAdapter.VendaDetailsArrayAdapter;

import java.util.ArrayList;

public class VendaFragment extends ListFragment{
	
	private static final String SAVE_TOKEN = "SAVE_TOKEN";

	private ReadPostosVendaAsyncTask myTask=null;
	/**
	 * Stays -1 until onActivityCreated reads the id.
	 */
	private int id_bilhete = -1;

	public static VendaFragment newInstance (int id_bilhete) {
		VendaFragment b = new VendaFragment();

		Bundle args = new Bundle();
		args.putInt(SAVE_TOKEN, id_bilhete);

		b.setArguments(args);

		return b;
	}

	public int getID_bilhete() {
		return getArguments().getInt(SAVE_TOKEN);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Saved state wins, so a recreated fragment uses the id stored by onSaveInstanceState.
		if(savedInstanceState!=null)
			id_bilhete = savedInstanceState.getInt(SAVE_TOKEN);
		else
			id_bilhete = getID_bilhete();

		// Loads once per task; onDestroyView clears myTask so the list is loaded again next time.
		if(myTask==null){
			final Context context = getActivity();
			myTask = new ReadPostosVendaAsyncTask(context,
					new DBCallback.OnFinishLoadArray() {

				@Override
				public void onFinished(ArrayList<?> lista) {

					// The loaded list is passed to the adapter as a raw ArrayList, with no element
					// type check.
					setListAdapter(new VendaDetailsArrayAdapter(context, (ArrayList) lista));
				}
			});
			myTask.execute(id_bilhete);
		}
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saved under the same key as the argument, so either source is read the same way.
		outState.putInt(SAVE_TOKEN, id_bilhete);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroyView() {
		if(myTask!=null && !myTask.isCancelled()){
			myTask.cancel(true);
			myTask = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// After onDestroyView has run, myTask is null or cancelled and this block is skipped.
		if(myTask!=null && !myTask.isCancelled()){
			myTask.cancel(true);
			myTask = null;
		}
		super.onDestroy();
	}
}
