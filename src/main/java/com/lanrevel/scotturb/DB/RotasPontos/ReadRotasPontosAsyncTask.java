/*
 * Loads the points of a route off the main thread and passes the list to an OnFinishLoadArray
 * callback. execute takes strings: a mode flag followed by two arguments that are forwarded to
 * RotaPontoDataSoure.
 */
package com.lanrevel.scotturb.DB.RotasPontos;

import android.content.Context;
import android.os.AsyncTask;

import com.lanrevel.scotturb.DB.DBCallback;

import java.util.ArrayList;

public class ReadRotasPontosAsyncTask extends AsyncTask<String, Void, Void> {
	
	private Context context;
	private DBCallback.OnFinishLoadArray myCallback = null;
	
	public boolean isExecuted = false;
	
	private ArrayList<RotaPonto> listaRotaPontos = null;
	
	public ReadRotasPontosAsyncTask(Context context, DBCallback.OnFinishLoadArray callback)
	{
		this.context = context;
		this.myCallback = callback;
	}

	@Override
	protected Void doInBackground(String... params) {
		
		if(!isExecuted)
		{
			isExecuted = true;
			RotaPontoDataSoure db_rotas = new RotaPontoDataSoure(context);
			db_rotas.open();
			
			// Only the string "1" in params[0] selects selectPontosRota. Any other value,
			// including null, selects selectPontosRotaHorario. params[1] and params[2] go to
			// either query unchanged, so execute needs at least three strings.
			if("1".equals(params[0]))
				listaRotaPontos = (ArrayList<RotaPonto>) db_rotas.selectPontosRota(params[1], params[2]);
			else
				listaRotaPontos = (ArrayList<RotaPonto>) db_rotas.selectPontosRotaHorario(params[1], params[2]);
			 
			db_rotas.close();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		
		if(myCallback != null)
			myCallback.onFinished(listaRotaPontos);
		
		isExecuted = false;
	}
}
