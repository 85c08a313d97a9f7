/*
 * Reads and writes PontosDeInteresse rows through the SQLiteDatabase held in
 * DBDataSource.database. The async tasks call open() before using it and close() afterwards. The
 * three selectAll overloads share one projection order and one cursor-to-object loop. With no
 * argument every row is returned, an int restricts results to a city id, and a String restricts
 * them to a substring match on nome. Both filtered forms also require deleted = 0 and id_sobre !=
 * 11. Every returned object has deleted set to 0, because that column is never projected.
 */
package com.lanrevel.scotturb.DB.PontosDeInteresse;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.lanrevel.scotturb.DB.DBDataSource;
import com.lanrevel.scotturb.DB.DatabaseStruct;

import java.util.ArrayList;
import java.util.List;

public class PontoDeInteresseDataSource extends DBDataSource{

	public PontoDeInteresseDataSource (Context context){
		super(context);
	}
	
	/**
	 * Only the seven text fields are written. id_cidade, id_sobre, type and deleted are not put,
	 * so they take whatever the table gives unset columns.
	 */
	public PontoDeInteresse insert(PontoDeInteresse p){
		ContentValues values = new ContentValues();
		values.put(DatabaseStruct.PontoEntry.COLUMN_NAME_NOME, p.nome);
		values.put(DatabaseStruct.PontoEntry.COLUMN_NAME_IMAGEFOLDER, p.imageFolder);
		values.put(DatabaseStruct.PontoEntry.COLUMN_NAME_SOBRE, p.sobre);
		values.put(DatabaseStruct.PontoEntry.COLUMN_NAME_ENDERECO, p.endereco);
		values.put(DatabaseStruct.PontoEntry.COLUMN_NAME_HORARIO, p.horario);
		values.put(DatabaseStruct.PontoEntry.COLUMN_NAME_WEBSITE, p.website);
		values.put(DatabaseStruct.PontoEntry.COLUMN_NAME_COORDENADAS, p.coordenadas);
	    // SQLiteDatabase.insert returns the new rowid, or -1 on error, and that value overwrites
	    // p.id on the caller's own object. The nullColumnHack is used only when values is empty,
	    // which cannot happen here because put stores a key even for a null value.
	    p.id = this.database.insert(DatabaseStruct.PontoEntry.TABLE_NAME, "null", values);
	    return p;
	}
	
	/**
	 * The id is bound as a string argument. An id with no row deletes nothing and raises no error.
	 */
	public void Delete(long id){
		String selection = DatabaseStruct.PontoEntry.COLUMN_NAME_ID + " = ?";
		String[] selectionArgs = { id+"" };
		this.database.delete(DatabaseStruct.PontoEntry.TABLE_NAME, selection, selectionArgs);
	}
	
	public List<PontoDeInteresse> selectAll(){
		List<PontoDeInteresse> lista = new ArrayList<PontoDeInteresse>();
		String[] projection = {
			    DatabaseStruct.PontoEntry.COLUMN_NAME_ID,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_NOME,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_IMAGEFOLDER,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_SOBRE,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_ENDERECO,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_HORARIO,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_WEBSITE,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_COORDENADAS,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_IDCIDADE,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_IDSOBRE,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_TYPE
        };
		
		 // SQLiteDatabase.query treats the empty selection, groupBy and limit strings like null.
		 // This returns every row, deleted or not, in no guaranteed order.
		 Cursor c = this.database.query(
				 DatabaseStruct.PontoEntry.TABLE_NAME,  // The table to query
				 projection,                               // The columns to return
				 "",                                // The columns for the WHERE clause
				 new String[]{},                            // The values for the WHERE clause
				 "",                                     // don't group the rows
				 null,                                     // don't filter by row groups
				 null,                                 // The sort order
				 ""
			     );
		 if (c.moveToFirst()) {
			 do {
				 // Cursor indexes follow the projection array, from 0 for id to 10 for type.
				 // Reordering the projection means changing this index list in all three
				 // overloads. The last argument fixes deleted at 0.
				 PontoDeInteresse p = new PontoDeInteresse(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getInt(8), c.getInt(9), c.getInt(10), 0);
				 lista.add(p);
			 } while(c.moveToNext());
		 }
		 c.close();
		 return lista;
	}
	
	public List<PontoDeInteresse> selectAll(int id_cidade){
		List<PontoDeInteresse> lista = new ArrayList<PontoDeInteresse>();
		String[] projection = {
			    DatabaseStruct.PontoEntry.COLUMN_NAME_ID,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_NOME,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_IMAGEFOLDER,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_SOBRE,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_ENDERECO,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_HORARIO,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_WEBSITE,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_COORDENADAS,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_IDCIDADE,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_IDSOBRE,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_TYPE
        };
		
		 // A city id of 3 is bound as "3". Rows whose deleted or id_sobre is NULL are also
		 // excluded, because a comparison with NULL is never true in SQL.
		 Cursor c = this.database.query(
				 DatabaseStruct.PontoEntry.TABLE_NAME,  // The table to query
				 projection,                               // The columns to return
				 "deleted = 0 AND id_sobre != 11 AND id_cidade = ? ",                                // The columns for the WHERE clause
				 new String[]{""+id_cidade},                            // The values for the WHERE clause
				 "",                                     // don't group the rows
				 null,                                     // don't filter by row groups
				 null,                                 // The sort order
				 ""
			     );
		 if (c.moveToFirst()) {
			 do {
				 PontoDeInteresse p = new PontoDeInteresse(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getInt(8), c.getInt(9), c.getInt(10), 0);
				 lista.add(p);
			 } while(c.moveToNext());
		 }
		 c.close();
		 return lista;
	}
	
	public List<PontoDeInteresse> selectAll(String nome){
		List<PontoDeInteresse> lista = new ArrayList<PontoDeInteresse>();
		String[] projection = {
			    DatabaseStruct.PontoEntry.COLUMN_NAME_ID,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_NOME,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_IMAGEFOLDER,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_SOBRE,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_ENDERECO,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_HORARIO,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_WEBSITE,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_COORDENADAS,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_IDCIDADE,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_IDSOBRE,
			    DatabaseStruct.PontoEntry.COLUMN_NAME_TYPE
        };

		 // A nome of "casa" becomes "%casa%" and matches any nome containing it. An empty nome
		 // gives "%%", which matches every non-null nome. Percent and underscore characters in
		 // nome are not escaped, so they act as wildcards. SQLite LIKE ignores case only for ASCII
		 // letters.
		 Cursor c = this.database.query(
				 DatabaseStruct.PontoEntry.TABLE_NAME,  // The table to query
				 projection,                               // The columns to return
				 "deleted = 0 AND id_sobre != 11 AND nome like ? ",                                // The columns for the WHERE clause
				 new String[]{"%"+nome+"%"},                            // The values for the WHERE clause
				 "",                                     // don't group the rows
				 null,                                     // don't filter by row groups
				 null,                                 // The sort order
				 ""
			     );
		 if (c.moveToFirst()) {
			 do {
				 PontoDeInteresse p = new PontoDeInteresse(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getInt(8), c.getInt(9), c.getInt(10), 0);
				 lista.add(p);
			 } while(c.moveToNext());
		 }
		 c.close();
		 return lista;
	}

}
