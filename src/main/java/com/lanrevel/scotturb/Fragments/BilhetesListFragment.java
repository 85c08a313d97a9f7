/*
 * Lists the tickets of one city. newInstance stores the city id in the arguments.
 * onActivityCreated reads the id back, or reads it from saved state after recreation, then removes
 * the list dividers and attaches a BilhetesListAdapter for that city.
 */
package com.lanrevel.scotturb.Fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.lanrevel.scotturb.FragmentsAdapter.BilhetesListAdapter;

public class BilhetesListFragment extends ListFragment {
	
	static final String CIDADE_TOKEN = "CIDADE";
	
	private int id_cidade;
	
	public static BilhetesListFragment newInstance(int id_cidade) {
		BilhetesListFragment b = new BilhetesListFragment();

		Bundle args = new Bundle();
		args.putInt(CIDADE_TOKEN, id_cidade);
		b.setArguments(args);

		return b;
	}
	
	 public int getCidade(){
	     return getArguments().getInt(CIDADE_TOKEN);
	 }
	 
	 /**
	  * Keeps the city id in the saved state, so a recreated fragment restores it from there rather
	  * than from the arguments.
	  */
	 @Override
	    public void onSaveInstanceState( Bundle outState ) {
		 	outState.putInt( CIDADE_TOKEN, id_cidade );
	    	super.onSaveInstanceState(outState);
	    }
	 
	 @Override
	  public void onActivityCreated(Bundle savedInstanceState) {
		  super.onActivityCreated(savedInstanceState);

		  if (savedInstanceState == null) {
		   id_cidade = getCidade();
		  }
		  else {
		   id_cidade = savedInstanceState.getInt(CIDADE_TOKEN);
		  }

		  getListView().setDivider(null);
		  setListAdapter(new BilhetesListAdapter(getActivity(), id_cidade));
	  }

}
