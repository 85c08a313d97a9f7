/*
 * Reads one Sobre row, its text in seven languages, by id after open(), and closes the cursor
 * before returning.
 */
package com.lanrevel.scotturb.DB;

import DB_Classes.Sobre;

import android.content.Context;
import android.database.Cursor;

public class SobreDataSource extends DBDataSource {

	public SobreDataSource(Context context) {
		super(context);
	}

	/**
	 * An id with no row gives a Sobre with its empty defaults.
	 */
	public Sobre getSobre(int id_sobre) {
		Sobre sobre = new Sobre();
		Cursor c = this.database.rawQuery("SELECT id_sobre, portugues, ingles, espanhol, frances, alemao, italiano, chines " +
				"FROM Sobre WHERE id_sobre = ?", new String[]{ id_sobre + "" });
		// If the id repeats, only the first row is used.
		if (c.moveToFirst())
			sobre = new Sobre(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
					c.getString(5), c.getString(6), c.getString(7));
		c.close();
		return sobre;
	}
}
