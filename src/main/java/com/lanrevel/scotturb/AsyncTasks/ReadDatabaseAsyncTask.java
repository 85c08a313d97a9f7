/*
 * Runs one of three database reads off the UI thread, chosen by the first execute argument, and
 * hands the resulting list to an OnFinishLoad callback on the UI thread. doInBackground fills
 * lista, and listaMap stays null in every shown case. onPostExecute then delivers whichever of the
 * two is non-null and clears isExecuted. isExecuted is public, and while it is true,
 * doInBackground skips the query altogether.
 */
package com.lanrevel.scotturb.AsyncTasks;

import DB_Classes.Sobre;

import android.content.Context;
import android.os.AsyncTask;

import com.lanrevel.scotturb.DB.BilhetesDataSource;
import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresseDataSource;
import com.lanrevel.scotturb.DB.SobreDataSource;

import java.util.ArrayList;
import java.util.HashMap;

public class ReadDatabaseAsyncTask extends AsyncTask<Integer, Void, Void> {
	
	/**
	 * The shown cases only reach the ArrayList overload, because none of them assigns listaMap.
	 */
	public interface OnFinishLoad {
        public void onFinished(ArrayList<?> lista);
        public void onFinished(HashMap<Integer, ?> listaMap);
    }
	
	private OnFinishLoad  			myCallback			   	=  				null;
	private Context			context 			= 		  		null;
	private ArrayList<?> lista = 				null;
	private HashMap<Integer, ?> listaMap  	= 	  			null;
	public 	boolean			isExecuted 			= 				false;
	private String 		filtro_nome;
	//INIT
	public ReadDatabaseAsyncTask (Context cxt, OnFinishLoad callback) {
		this.context				= 			cxt;
		this.myCallback 			= 			callback;
		this.isExecuted				= 			false;
		this.filtro_nome 			= 			null;
	}
	
	public ReadDatabaseAsyncTask (Context cxt, OnFinishLoad callback, String s) {
		this.context				= 			cxt;
		this.myCallback 			= 			callback;
		this.isExecuted				= 			false;
		this.filtro_nome 			= 			s;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		if(!isExecuted){
			lista = null;
			listaMap = null;
			isExecuted			= 			true;
			// Case 1 loads points of interest, case 4 loads selectAll_by_id_cidade rows from
			// BilhetesDataSource, and case 5 loads one Sobre record. Cases 4 and 5, and case 1
			// without a filter, read params[1], so execute needs two arguments there, as in
			// execute(4, 7). Any other code leaves both results null, and the callback is not
			// called.
			switch(params[0]){
				case 1:
					PontoDeInteresseDataSource db_pontos = new PontoDeInteresseDataSource(this.context);
		  			db_pontos.open();
		  			// Without filtro_nome the points are filtered by city id params[1]; with it, by
		  			// a match on nome.
		  			if(filtro_nome == null) {
		  				lista = (ArrayList<?>) db_pontos.selectAll(params[1]);
		  			}
					else {
						lista = (ArrayList<?>) db_pontos.selectAll(filtro_nome);
						filtro_nome = "";
					}
					db_pontos.close();
					break;
				case 5:
					SobreDataSource db_sobre = new SobreDataSource(this.context);
		  			db_sobre.open();
		  			// Wraps the single record in a one-element list so that it goes through the
		  			// same onFinished(ArrayList) path as the other cases.
		  			ArrayList<Sobre> sobreList = new ArrayList<Sobre>();
		  			sobreList.add(db_sobre.getSobre(params[1]));
		  			lista = sobreList;
					db_sobre.close();
					break;
				case 4:
					BilhetesDataSource db_bilhetes = new BilhetesDataSource(this.context);
		  			db_bilhetes.open();
		  			lista = db_bilhetes.selectAll_by_id_cidade(params[1]);
					db_bilhetes.close();
					break;
			}
		}	
		return null;
	}
	@Override
	protected void onPostExecute(Void result) {
        if(myCallback != null){
        	if(lista != null){
        		myCallback.onFinished(lista);
        	}
        	else if(listaMap != null){
        		myCallback.onFinished(listaMap);
        	}
        }	
        // Cleared only after delivery, so the flag reads true from the start of the query until
        // the callback has returned.
        isExecuted			= 				false;
	}
		
}
