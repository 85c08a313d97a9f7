/*
 * Loads the sales points of one ticket off the main thread. doInBackground opens a
 * PostosVendaDataSource, queries by the ticket id in params[0] and closes the source.
 * onPostExecute then passes the list to the OnFinishLoadArray callback on the main thread.
 */
package com.lanrevel.scotturb.DB.PostoDeVendas;

import android.content.Context;
import android.os.AsyncTask;

import com.lanrevel.scotturb.DB.DBCallback;

import java.util.ArrayList;

public class ReadPostosVendaAsyncTask extends AsyncTask<Integer, Void, Void> {
	
	private Context context;
	private DBCallback.OnFinishLoadArray myCallback = null;
	
	/**
	 * Guards doInBackground: while it is set the query is skipped. onPostExecute clears it after
	 * delivery.
	 */
	public boolean isExecuted = false;
	
	private ArrayList<PostosVenda> listaPostosVenda = null;
	
	public ReadPostosVendaAsyncTask(Context context, DBCallback.OnFinishLoadArray callback)
	{
		this.context = context;
		this.myCallback = callback;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		
		if(!isExecuted)
		{
			isExecuted = true;
			PostosVendaDataSource db_postosVenda = new PostosVendaDataSource(context);
			db_postosVenda.open();
			
			listaPostosVenda = db_postosVenda.postosVendaByIDbilhete(params[0]);
			 
			db_postosVenda.close();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		
		if(myCallback != null)
			myCallback.onFinished(listaPostosVenda);
		
		isExecuted = false;
	}
}
