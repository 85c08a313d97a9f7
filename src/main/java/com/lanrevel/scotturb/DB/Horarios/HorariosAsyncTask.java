/*
 * Builds one Horarios for each RotaPonto in the list passed to the constructor, using
 * HorariosDataSource. Each one gets diasUteis, sabados and domingos time lists plus an alinea
 * text, and the list is delivered to OnFinishLoadHorarios on the UI thread. Results keep the input
 * order, so horarios.get(i) belongs to listaRotas.get(i). The execute parameters are never read.
 */
package com.lanrevel.scotturb.DB.Horarios;

import android.content.Context;
import android.os.AsyncTask;

import com.lanrevel.scotturb.DB.DBCallback;
import com.lanrevel.scotturb.DB.RotasPontos.RotaPonto;
import com.lanrevel.scotturb.Horarios.Horarios;

import java.util.ArrayList;

public class HorariosAsyncTask extends AsyncTask<Integer, Void, Void> {
	
	private DBCallback.OnFinishLoadHorarios 	myCallback			   	=  		null;
	private Context								context 			= 		 null;
	private ArrayList<RotaPonto> 				listaRotas 		=  			null;
	private ArrayList<Horarios>					horarios 		=  			null;
	public 	boolean								isExecuted 			= 	false;

	//INIT
	public HorariosAsyncTask (Context cxt, ArrayList<RotaPonto> l, DBCallback.OnFinishLoadHorarios callback) {
		this.context				= 			cxt;
		this.myCallback 			= 			callback;
		this.listaRotas				= 			l;
		// Created once per task and only appended to in doInBackground.
		this.horarios			= 	new ArrayList<Horarios>();
	}

	@Override
	protected Void doInBackground(Integer... params) {
		if(!isExecuted){
			isExecuted				= 			true;
			
			HorariosDataSource db_horarios = new HorariosDataSource(this.context);
			db_horarios.open();
			// An empty listaRotas still opens and closes the database, and the callback receives
			// an empty list.
			for(int it = 0; it<this.listaRotas.size(); it++){
				int id_ponto = this.listaRotas.get(it).id_rota_ponto;
				Horarios h = new Horarios();
				// Day codes 1, 2 and 3 select the days value in HorariosV2. Each point costs four
				// queries: three for the time lists and one for the alinea.
				h.diasUteis = 		db_horarios.getHorarioByRota_Days(id_ponto, 1);
	            h.sabados = 		db_horarios.getHorarioByRota_Days(id_ponto, 2);
	            h.domingos = 		db_horarios.getHorarioByRota_Days(id_ponto, 3);
	            h.alinea = db_horarios.getAlineaByRota_Days(id_ponto);
				this.horarios.add(h);
			}
			db_horarios.close();
		}
		return null;
	}
	@Override
	protected void onPostExecute(Void result) {
        if(myCallback != null){
        	myCallback.onFinished(this.horarios);	
        }
        isExecuted			= 				false;
	}
}
