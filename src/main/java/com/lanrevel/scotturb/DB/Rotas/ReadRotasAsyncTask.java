/*
 * Loads route data off the main thread for one of two callbacks. doInBackground always reads the
 * full route list for params[0]. When the task is built with a route number and an
 * OnFinishLoadRota callback, it also looks up that single route with selectByNum. onPostExecute
 * gives the single route to OnFinishLoadRota when that callback is set, and otherwise gives the
 * list to OnFinishLoadArray.
 */
package com.lanrevel.scotturb.DB.Rotas;

import android.content.Context;
import android.os.AsyncTask;

import com.lanrevel.scotturb.DB.DBCallback;

import java.util.ArrayList;

public class ReadRotasAsyncTask extends AsyncTask<Integer, Void, Void> {
	
	private Context context;
	private DBCallback.OnFinishLoadArray myCallback = null;
	private DBCallback.OnFinishLoadRota myCallbackRota = null;
	
	public boolean isExecuted = false;
	
	private ArrayList<Rotas> listaRotas = null;
	private Rotas rota = null;
	/**
	 * Route number passed to selectByNum. It stays empty with the array constructor, where
	 * selectByNum is not called.
	 */
	private String num = "";
	
	public ReadRotasAsyncTask(Context context, DBCallback.OnFinishLoadArray callback)
	{
		this.context = context;
		this.myCallback = callback;
		this.myCallbackRota = null;
	}
	
	public ReadRotasAsyncTask(Context context, String num, DBCallback.OnFinishLoadRota callback)
	{
		this.context = context;
		this.myCallback = null;
		this.myCallbackRota = callback;
		this.num = num;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		
		if(!isExecuted)
		{
			isExecuted = true;
			RotasDataSource db_rotas = new RotasDataSource(context);
			db_rotas.open();
			
			if(myCallbackRota != null)
				rota = db_rotas.selectByNum(num);
			
			listaRotas = (ArrayList<Rotas>) db_rotas.selectAll(params[0]);
			 
			db_rotas.close();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		
		if(myCallbackRota != null)
			myCallbackRota.onFinished(rota);
		else if(myCallback != null)
			myCallback.onFinished(listaRotas);
		
		isExecuted = false;
	}
}
