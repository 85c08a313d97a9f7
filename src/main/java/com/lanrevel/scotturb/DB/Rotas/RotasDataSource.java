/*
 * Reads routes by city or by number through one private query that sorts by route number. Both
 * readers need open() first.
 */
package com.lanrevel.scotturb.DB.Rotas;

import android.content.Context;
import android.database.Cursor;

import com.lanrevel.scotturb.DB.DBDataSource;
import com.lanrevel.scotturb.DB.DatabaseStruct;

import java.util.ArrayList;
import java.util.List;

public class RotasDataSource extends DBDataSource {

	/**
	 * select reads each column by its position here, so a new column goes at the end or the
	 * indexes in select move with it.
	 */
	private static final String[] PROJECTION = {
			DatabaseStruct.RotasEntry.COLUMN_NAME_ID,
			DatabaseStruct.RotasEntry.COLUMN_NAME_ID_CIDADE,
			DatabaseStruct.RotasEntry.COLUMN_NAME_NUM,
			DatabaseStruct.RotasEntry.COLUMN_NAME_NOME,
			DatabaseStruct.RotasEntry.COLUMN_NAME_SUBNOME,
			DatabaseStruct.RotasEntry.COLUMN_NAME_BARCOLOR
	};

	public RotasDataSource(Context context) {
		super(context);
	}

	public List<Rotas> selectAll(int id_cidade) {
		return select(DatabaseStruct.RotasEntry.COLUMN_NAME_ID_CIDADE, id_cidade + "");
	}

	/**
	 * Returns null when no route has that number.
	 */
	public Rotas selectByNum(String num) {
		List<Rotas> lista = select(DatabaseStruct.RotasEntry.COLUMN_NAME_NUM, num);
		// If several routes share a number, the first row is returned; SQLite decides the order
		// among equal numbers.
		return lista.isEmpty() ? null : lista.get(0);
	}

	private List<Rotas> select(String column, String value) {
		List<Rotas> lista = new ArrayList<Rotas>();
		Cursor c = this.database.query(DatabaseStruct.RotasEntry.TABLE_NAME, PROJECTION, column + " = ?",
				new String[]{ value }, null, null, DatabaseStruct.RotasEntry.COLUMN_NAME_NUM);
		if (c.moveToFirst()) {
			do {
				lista.add(new Rotas(c.getLong(0), c.getLong(1), c.getInt(2), c.getString(3), c.getString(4), c.getString(5)));
			} while (c.moveToNext());
		}
		c.close();
		return lista;
	}
}
