/*
 * Loads every point of interest with no filter, off the UI thread, and passes the list to
 * OnFinishLoad on the UI thread. Unlike the city and name overloads, the no-argument selectAll
 * adds no deleted or id_sobre condition, so flagged rows are included.
 */
package com.lanrevel.scotturb.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresse;
import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresseDataSource;

import java.util.ArrayList;

public class ReadDatabasePontoInteresseAsyncTask extends AsyncTask<Void, Void, Void> {
	
	public interface OnFinishLoad {
        public void onFinished(ArrayList<PontoDeInteresse> lista);
    }
	
	private OnFinishLoad  			myCallback			   	=  				null;
	private Context			context 			= 		  		null;
	private ArrayList<PontoDeInteresse> listaPontosDeInteresse =  			null;
	//INIT
	public ReadDatabasePontoInteresseAsyncTask (Context cxt, OnFinishLoad callback) {
		this.context				= 			cxt;
		this.myCallback 			= 			callback;
	}

	@Override
	protected Void doInBackground(Void... params) {
			PontoDeInteresseDataSource db_pontos = new PontoDeInteresseDataSource(this.context);
  			db_pontos.open();
			// The cast holds because selectAll always builds an ArrayList.
			listaPontosDeInteresse = (ArrayList<PontoDeInteresse>) db_pontos.selectAll();
			db_pontos.close();	
		return null;
	}
	@Override
	protected void onPostExecute(Void result) {
        if(myCallback != null){
        	// Called even when the table is empty, in which case the list is empty rather than
        	// null.
        	myCallback.onFinished(listaPontosDeInteresse);	
        }
	}
		
}
