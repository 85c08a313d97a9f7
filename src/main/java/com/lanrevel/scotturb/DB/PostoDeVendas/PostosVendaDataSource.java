/*
 * Reads the sale points of one ticket with a raw query once open() has set the database. An id
 * with none gives an empty list.
 */
package com.lanrevel.scotturb.DB.PostoDeVendas;

import android.content.Context;
import android.database.Cursor;

import com.lanrevel.scotturb.DB.DBDataSource;

import java.util.ArrayList;

public class PostosVendaDataSource extends DBDataSource {

	public PostosVendaDataSource(Context context) {
		super(context);
	}

	public ArrayList<PostosVenda> postosVendaByIDbilhete(int id_bilhete) {
		ArrayList<PostosVenda> lista = new ArrayList<PostosVenda>();
		Cursor c = database.rawQuery("SELECT id, id_bilhete, nome, du, dnu, lat, lng FROM PostosVenda " +
				"WHERE id_bilhete = ? ORDER BY id", new String[]{ id_bilhete + "" });
		if (c.moveToFirst()) {
			do {
				// Columns 0 to 6 map in the SELECT's order, and lat and lng stay strings.
				lista.add(new PostosVenda(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3),
						c.getString(4), c.getString(5), c.getString(6)));
			} while (c.moveToNext());
		}
		c.close();
		return lista;
	}
}
