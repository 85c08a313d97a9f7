/*
 * Lists route points in a ListFragment. It takes the route number and city id from the saved state
 * or, on first creation, from the arguments. It then loads the points with
 * ReadRotasPontosAsyncTask and installs a RotasPontosAdapter when the callback returns. The task
 * gets the leading argument "2", where RotasPontosListFragment passes "1".
 */
package com.lanrevel.scotturb.Fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.lanrevel.scotturb.DB.DBCallback;
import com.lanrevel.scotturb.DB.RotasPontos.ReadRotasPontosAsyncTask;
import com.lanrevel.scotturb.DB.RotasPontos.RotaPonto;
import com.lanrevel.scotturb.FragmentsAdapter.RotasPontosAdapter;

import java.util.ArrayList;

public class RotasPontosHorariosListFragment extends ListFragment 
{
	/**
	 * Both start empty and are overwritten in onActivityCreated before the load starts, so the
	 * task never sees these initial values.
	 */
	private String num_rota = "", id_cidade = "";
	ArrayList<RotaPonto> lista = new ArrayList<RotaPonto>();
    private ReadRotasPontosAsyncTask myTask = null;
    private static final String  SAVE_TOKEN = "ROTA_TOKEN";
    private static final String CIDADE_TOKEN = "CIDADE_TOKEN";
    
    public RotasPontosHorariosListFragment ( )
    {    

    }
  
	public static RotasPontosHorariosListFragment newInstance(String num_rota,String id_cidade)
	{
		RotasPontosHorariosListFragment f = new RotasPontosHorariosListFragment();
		Bundle args = new Bundle();
	    args.putString(SAVE_TOKEN, num_rota);
	    args.putString(CIDADE_TOKEN, id_cidade);
	    f.setArguments(args);
		return f;
	}
 
	public String getnum_rota ( )
	{
		return getArguments().getString(SAVE_TOKEN);
	}
	
	public String getid_cidade ( )
	{
		return getArguments().getString(CIDADE_TOKEN);
	}
	
	public void onSaveInstanceState(Bundle outState)
	{
	    outState.putString(SAVE_TOKEN, num_rota );
	    outState.putString(CIDADE_TOKEN, id_cidade );
	    super.onSaveInstanceState(outState);
	}
	
    public void onActivityCreated(Bundle savedInstanceState)
    {
    	super.onActivityCreated(savedInstanceState);
    	// A null divider removes the separator lines between rows.
    	this.getListView().setDivider(null);
    	
    	if ( savedInstanceState != null ) {
    		num_rota = savedInstanceState.getString(SAVE_TOKEN);
    		id_cidade = savedInstanceState.getString(CIDADE_TOKEN);
    	}
    	else { num_rota = getnum_rota( );
    		   id_cidade = getid_cidade(); }
    	
    	// myTask is cleared in onDestroyView and onDestroy, so a new task starts only when none is held.
    	if ( myTask == null ) {
    		myTask = new ReadRotasPontosAsyncTask(getActivity(), new DBCallback.OnFinishLoadArray ( ) {

				@SuppressWarnings("unchecked")
				@Override
				public void onFinished(ArrayList<?> retlistaRotas) {
					// The callback replaces lista with the returned list, unchecked, and only then
					// builds the adapter. Elements that are not RotaPonto would fail only when
					// they are read.
					lista = (ArrayList<RotaPonto>) retlistaRotas; 
					setListAdapter( new RotasPontosAdapter ( getActivity(), lista ) );
				}
 			});
    	
    		// The three parameters are, in order, the leading selector, the city id and the route
    		// number, all as strings.
    		myTask.execute(new String[]{"2",id_cidade,num_rota});
    	}
    }
    
	@Override
    public void onListItemClick(ListView l, View v, int position, long id)
    { 
    }
	
	public void onDestroyView () {
		// Cancels with interruption and drops the reference so a later onActivityCreated starts a
		// fresh load. A pause alone lets the load finish.
		if ( myTask != null && !myTask.isCancelled() ) 
			myTask.cancel(true);
		myTask = null;
		super.onDestroyView();
	}
	
	/**
	 * Repeats the cancel from onDestroyView, which covers a task that is still held when the
	 * fragment itself is destroyed.
	 */
	public void onDestroy () {
		if ( myTask != null && !myTask.isCancelled() ) 
			myTask.cancel(true);
		myTask = null;
		super.onDestroy();
	}
}
