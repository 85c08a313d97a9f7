/*
 * Holds the SQL names and schema strings for the local SQLite database. The nested classes give
 * table and column names for each table. SQL_CREATE_ENTRIES and SQL_DELETE_ENTRIES build the
 * create and drop scripts from those names. The data sources use these constants for projections
 * and ContentValues keys.
 */
package com.lanrevel.scotturb.DB;

import android.provider.BaseColumns;

public final class DatabaseStruct {
	
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    
    /**
     * Two statements in one string: the PontosDeInteresse table, followed by the Rotas table.
     * Because id is INTEGER PRIMARY KEY, SQLite makes it the rowid alias and assigns it when an
     * insert omits it. PontoDeInteresseDataSource.insert omits id, so the rowid it returns is the
     * new id. The reference to SQL_CREATE_TABLE_ROTAS before its declaration still yields the full
     * text, because both strings are compile-time constants that the compiler inlines.
     */
    public static final String SQL_CREATE_ENTRIES =
        "CREATE TABLE " + PontoEntry.TABLE_NAME + " (" +
        PontoEntry.COLUMN_NAME_ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
        PontoEntry.COLUMN_NAME_NOME + TEXT_TYPE + COMMA_SEP +
        PontoEntry.COLUMN_NAME_IMAGEFOLDER + TEXT_TYPE + COMMA_SEP +
        PontoEntry.COLUMN_NAME_SOBRE + TEXT_TYPE + COMMA_SEP +
        PontoEntry.COLUMN_NAME_ENDERECO + TEXT_TYPE + COMMA_SEP +
        PontoEntry.COLUMN_NAME_HORARIO + TEXT_TYPE + COMMA_SEP +
        PontoEntry.COLUMN_NAME_WEBSITE + TEXT_TYPE + COMMA_SEP +
        PontoEntry.COLUMN_NAME_COORDENADAS + TEXT_TYPE + COMMA_SEP +
        PontoEntry.COLUMN_NAME_IDCIDADE  +
        " ); " +
        DatabaseStruct.SQL_CREATE_TABLE_ROTAS;
        
    /**
     * Not public: it is reachable only through SQL_CREATE_ENTRIES. Its trailing "; " keeps the
     * combined text as two separate statements.
     */
    private static final String SQL_CREATE_TABLE_ROTAS = "CREATE TABLE " + RotasEntry.TABLE_NAME + " ("+
    														RotasEntry.COLUMN_NAME_ID + " INTEGER PRIMARY KEY" + COMMA_SEP + 
    														RotasEntry.COLUMN_NAME_ID_CIDADE + " INTEGER " + COMMA_SEP + 
    														RotasEntry.COLUMN_NAME_NUM + " INTEGER " + COMMA_SEP + 
    														RotasEntry.COLUMN_NAME_NOME + TEXT_TYPE + COMMA_SEP +
    														RotasEntry.COLUMN_NAME_BARCOLOR + TEXT_TYPE + COMMA_SEP +
    														RotasEntry.COLUMN_NAME_SUBNOME  + 
    														" ); ";

    /**
     * Drops both tables created by SQL_CREATE_ENTRIES, one statement each, since SQLite's DROP TABLE
     * takes a single table.
     */
    public static final String SQL_DELETE_ENTRIES =
        "DROP TABLE IF EXISTS " + PontoEntry.TABLE_NAME + "; DROP TABLE IF EXISTS " + RotasEntry.TABLE_NAME + "; ";

    public DatabaseStruct() {}
    
    /**
     * Column names shared by the create script and PontoDeInteresseDataSource. Implementing
     * BaseColumns also brings the _ID and _COUNT constants, but the create script keys on "id"
     * instead.
     */
    public static abstract class PontoEntry implements BaseColumns {
        public static final String TABLE_NAME = "PontosDeInteresse";
        public static final String COLUMN_NAME_ID = "id";
        public static final String COLUMN_NAME_NOME = "nome";
        public static final String COLUMN_NAME_IDCIDADE = "id_cidade";
        public static final String COLUMN_NAME_IMAGEFOLDER = "imageFolder";
        public static final String COLUMN_NAME_SOBRE = "sobre";
        public static final String COLUMN_NAME_ENDERECO = "endereco";
        public static final String COLUMN_NAME_HORARIO = "horario";
        public static final String COLUMN_NAME_WEBSITE = "website";
        public static final String COLUMN_NAME_COORDENADAS = "coordenadas";
        public static final String COLUMN_NAME_IDSOBRE = "id_sobre";
        public static final String COLUMN_NAME_TYPE = "type";
    }
    
    /**
     * Column names for the Rotas table, each used once, in this order, by SQL_CREATE_TABLE_ROTAS.
     */
    public static abstract class RotasEntry implements BaseColumns {
    	public static final String TABLE_NAME = "Rotas";
        public static final String COLUMN_NAME_ID = "id";
        public static final String COLUMN_NAME_ID_CIDADE = "id_cidade";
        public static final String COLUMN_NAME_NUM = "num";
        public static final String COLUMN_NAME_NOME = "nome";
        public static final String COLUMN_NAME_BARCOLOR = "barcolor";
        public static final String COLUMN_NAME_SUBNOME = "subnome";
    }
    
    public static abstract class BilhetesEntry implements BaseColumns {
    	public static final String TABLE_NAME = "Rotas";
        public static final String COLUMN_NAME_ID = "id";
        public static final String COLUMN_NAME_ID_ROTA = "id_cidade";
        public static final String COLUMN_NAME_HORARIO = "nome";
        public static final String COLUMN_NAME_MORADA = "num";
    }
}
