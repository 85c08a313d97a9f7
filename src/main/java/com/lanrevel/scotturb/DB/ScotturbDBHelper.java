package com.lanrevel.scotturb.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the app's database, which ships ready-made in the assets and is copied into the database
 * path on first start.
 */
public class ScotturbDBHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "scotturb.db";
	// Matches the user_version of the shipped database, so onCreate never runs on the copy.
	private static final int DATABASE_VERSION = 1;

	private final Context context;

	public ScotturbDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * Copies the shipped database on first start; an existing database is left as it is.
	 */
	public void createDatabase() {
		File dbFile = context.getDatabasePath(DATABASE_NAME);
		if (dbFile.exists())
			return;
		dbFile.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(DATABASE_NAME);
			 OutputStream out = new FileOutputStream(dbFile)) {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) > 0)
				out.write(buffer, 0, read);
		} catch (IOException e) {
			dbFile.delete();
			throw new IllegalStateException("Could not copy the database", e);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
