/*
 * Loads route data off the main thread and hands it to one of two callbacks. The constructor fixes
 * the mode: an OnFinishLoadArray callback gets the route numbers of one point, and an
 * OnFinishLoadPontosRotas callback gets the map for a city. In both modes params[0] is the id.
 * onPostExecute delivers the result on the main thread.
 */
package com.lanrevel.scotturb.DB.Pontos_Rotas;

import android.content.Context;
import android.os.AsyncTask;

import com.lanrevel.scotturb.DB.DBCallback;

import java.util.ArrayList;

public class ReadPontoRotasAsyncTask extends AsyncTask<Integer, Void, Void> {
	
	private Context context;
	private DBCallback.OnFinishLoadPontosRotas myCallback = null;
	private DBCallback.OnFinishLoadArray myCallbackString = null;
	
	/**
	 * Set when a load starts and cleared after delivery. While it is set, doInBackground skips the
	 * query and the result fields keep their previous values.
	 */
	public boolean isExecuted = false;
	
	private PontosRotas listaRotaPontos = null;
	private ArrayList<String> listaRotas = null;
	
	public ReadPontoRotasAsyncTask(Context context, DBCallback.OnFinishLoadArray callback)
	{
		this.context = context;
		this.myCallbackString = callback;
		this.myCallback = null;
	}
	
	public ReadPontoRotasAsyncTask(Context context, DBCallback.OnFinishLoadPontosRotas callback)
	{
		this.context = context;
		this.myCallback = callback;
		this.myCallbackString = null;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		
		if(!isExecuted)
		{
			isExecuted = true;
			PontosRotasDataSource db_rotaPontos = new PontosRotasDataSource(context);
			db_rotaPontos.open();
			
			// The array callback takes the routes of one point, otherwise all points of a city
			if(myCallbackString != null)
				listaRotas = db_rotaPontos.pontosRotasByIdPonto(params[0]);
			else
				listaRotaPontos = db_rotaPontos.pontosRotasByIdCidade(params[0]);
			
			db_rotaPontos.close();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		
		if(myCallbackString != null)
			myCallbackString.onFinished(listaRotas);
		else if(myCallback != null)
			myCallback.onFinished(listaRotaPontos);
		
		isExecuted = false;
	}
}
