/*
 * Loads points of interest off the UI thread and returns them through DBCallback.OnFinishLoadArray
 * on the UI thread. A non-empty first execute argument selects a search by nome. Otherwise the
 * id_cidade given to the constructor selects the city query. isExecuted is set while a load runs
 * and is cleared after delivery.
 */
package com.lanrevel.scotturb.DB.PontosDeInteresse;

import android.content.Context;
import android.os.AsyncTask;

import com.lanrevel.scotturb.DB.DBCallback;

import java.util.ArrayList;

public class ReadPontosDeInteresseAsyncTask extends AsyncTask<String, Void, Void> {
	
	private DBCallback.OnFinishLoadArray  			myCallback			   	=  				null;
	private Context									context 				= 		 		null;
	private ArrayList<PontoDeInteresse> 			listaPontos	 			=  				null;
	/**
	 * Used only when no search text is passed. The -1 default applies only if the constructor
	 * argument is -1.
	 */
	private int id_cidade = 												-1;
	public 	boolean									isExecuted 				= 				false;
	//INIT
	public ReadPontosDeInteresseAsyncTask (Context cxt, DBCallback.OnFinishLoadArray callback, int id_cidade) {
		this.context				= 			cxt;
		this.myCallback 			= 			callback;
		this.id_cidade				=			id_cidade;
	}

	@Override
	protected Void doInBackground(String... params) {
		if(!isExecuted){
			isExecuted				= 			true;
			PontoDeInteresseDataSource db_pontos = new PontoDeInteresseDataSource(this.context);
  			db_pontos.open();
  			// Worked cases: "ca" gives selectAll("ca"), while null or "" gives
  			// selectAll(id_cidade). execute() with no argument throws
  			// ArrayIndexOutOfBoundsException, because params[0] is read.
  			if(params[0] != null && params[0].length()>0){
  				listaPontos	= (ArrayList<PontoDeInteresse>) db_pontos.selectAll(params[0]);		
  			} else {
  				listaPontos  = (ArrayList<PontoDeInteresse>) db_pontos.selectAll(this.id_cidade);
  			}
			db_pontos.close();
		}
		return null;
	}
	@Override
	protected void onPostExecute(Void result) {
        if(myCallback != null){
        	// Delivered even when empty. listaPontos stays null only if the isExecuted guard
        	// skipped the load.
        	myCallback.onFinished(listaPontos);	
        }
        isExecuted			= 				false;
	}
		
}
