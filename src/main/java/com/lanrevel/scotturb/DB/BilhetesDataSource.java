/*
 * Builds a list of Bilhetes from a query on the database that open() in DBDataSource set, so
 * open() must come first. Each matching row becomes one object.
 */
package com.lanrevel.scotturb.DB;

import DB_Classes.Bilhetes;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class BilhetesDataSource extends DBDataSource {

	public BilhetesDataSource(Context context) {
		super(context);
	}

	/**
	 * Reads through BilhetesEntry, whose names address the Rotas table.
	 */
	public ArrayList<Bilhetes> selectAll_by_id_cidade(int id_cidade) {
		ArrayList<Bilhetes> lista = new ArrayList<Bilhetes>();
		String[] projection = {
				DatabaseStruct.BilhetesEntry.COLUMN_NAME_ID,
				DatabaseStruct.BilhetesEntry.COLUMN_NAME_ID_ROTA,
				DatabaseStruct.BilhetesEntry.COLUMN_NAME_MORADA,
				DatabaseStruct.BilhetesEntry.COLUMN_NAME_HORARIO
		};
		// Binds the value as a string argument against the id_rota column and sorts by id.
		Cursor c = this.database.query(DatabaseStruct.BilhetesEntry.TABLE_NAME, projection,
				DatabaseStruct.BilhetesEntry.COLUMN_NAME_ID_ROTA + " = ?", new String[]{ id_cidade + "" },
				null, null, DatabaseStruct.BilhetesEntry.COLUMN_NAME_ID);
		// No match leaves moveToFirst false and returns an empty list, not null.
		if (c.moveToFirst()) {
			do {
				// Indexes 0 to 3 follow the projection's order: id, id_rota, morada, horario.
				lista.add(new Bilhetes(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3)));
			} while (c.moveToNext());
		}
		c.close();
		return lista;
	}
}
