package com.lanrevel.scotturb.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the data sources: subclasses query database between open() and close().
 */
public class DBDataSource {

	protected SQLiteDatabase database;
	private ScotturbDBHelper dbHelper;

	public DBDataSource(Context context) {
		dbHelper = new ScotturbDBHelper(context);
	}

	public void open() {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}
}
