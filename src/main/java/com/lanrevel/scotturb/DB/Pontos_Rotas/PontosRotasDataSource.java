/*
 * Reads the Pontos_Rotas table through the database handle inherited from DBDataSource, which
 * ReadPontoRotasAsyncTask opens before the call and closes after it. One query gathers the route
 * numbers of all points in a city into a PontosRotas map keyed by point id. The other returns the
 * numbers of a single point as a flat list.
 */
package com.lanrevel.scotturb.DB.Pontos_Rotas;

import android.content.Context;
import android.database.Cursor;

import com.lanrevel.scotturb.DB.DBDataSource;

import java.util.ArrayList;

public class PontosRotasDataSource extends DBDataSource {
	
	public PontosRotasDataSource(Context context) {
		super(context);
	}
	
	public PontosRotas pontosRotasByIdCidade(int id_cidade)
	{
		PontosRotas lista = new PontosRotas();
		
		// GROUP BY id_ponto, num folds repeated pairs into one row, so a point does not get the
		// same number twice from this query.
		Cursor c = database.rawQuery(
				"SELECT Pontos_Rotas.id_ponto, Pontos_Rotas.num " +
				"FROM Pontos_Rotas " +
				"INNER JOIN PontosDeInteresse " +
				"ON Pontos_Rotas.id_ponto = PontosDeInteresse.id " +
				"WHERE PontosDeInteresse.id_cidade = "+id_cidade+" " +
				"GROUP BY id_ponto, num "
				,null);
		
		// When no row matches, the PontosRotas is returned empty rather than null.
		if(c.moveToFirst())
		{
			do{
				lista.addElemToPontosRotas(c.getLong(0), c.getString(1));
			} while(c.moveToNext());
		}
		c.close();
		
		return lista;
	}
	
	public ArrayList<String> pontosRotasByIdPonto(int id_ponto)
	{
		ArrayList<String> lista = new ArrayList<String>();
		
		Cursor c = database.rawQuery(
				"SELECT num " +
				"FROM Pontos_Rotas " +
				"WHERE id_ponto = "+id_ponto
				,null);
		
		if(c.moveToFirst())
		{
			do{
				lista.add(c.getString(0));
			} while(c.moveToNext());
		}
		c.close();
		
		return lista;
	}
}
