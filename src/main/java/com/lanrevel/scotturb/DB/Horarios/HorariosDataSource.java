/*
 * Runs raw SQL lookups for time rows and alinea text, keyed by id_rota_ponto, on the database that
 * DBDataSource provides. HorariosAsyncTask opens it before these calls and closes it afterwards.
 */
package com.lanrevel.scotturb.DB.Horarios;

import android.content.Context;
import android.database.Cursor;

import com.lanrevel.scotturb.DB.DBDataSource;

import java.util.ArrayList;

public class HorariosDataSource extends DBDataSource{

	public HorariosDataSource (Context context){
		super(context);
	}
	
	public ArrayList<String> getHorarioByRota_Days(int id_rotas_pontos, int days){
		ArrayList<String> lista = new ArrayList<String>();
		// The ints are concatenated into the SQL text. The result holds the ida column of every
		// matching row in cursor order, or is an empty list when nothing matches.
		Cursor c = this.database.rawQuery("SELECT ida FROM HorariosV2 WHERE id_rota_ponto = "+id_rotas_pontos+" AND days = "+days,null);
		if (c.moveToFirst()) {
			do {
				lista.add(c.getString(0));
			} while(c.moveToNext());
		}
		c.close();
		return lista;
	}
	
	public String getAlineaByRota_Days(int id_rotas_pontos){
		String alinea = "";
		// If several rows match, the loop keeps overwriting and returns the pt of the last one.
		// With no match, an empty string is returned.
		Cursor c = this.database.rawQuery("SELECT pt FROM Rotas_Pontos_Alineas WHERE id_rota_ponto = "+id_rotas_pontos,null);
		if (c.moveToFirst()) {
			do {
				alinea = c.getString(0);
			} while(c.moveToNext());
		}
		c.close();
		return alinea;
	}

}
