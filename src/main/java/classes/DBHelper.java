/*
 * Creates and versions the SQLite database named SayisalDB that DAL and AsyncGetResults use; the
 * table and column names created here are the strings those classes query by.
 */
package classes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	static final String dbAdi = "SayisalDB";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on databases stored at a lower version.
     */
    static final int version = 2;
    
    static final String _ID = "_ID";
    static final String ad  = "ad";
    static final String soyad = "soyad";
    static final String KUPON = "KUPON";
    static final String yas = "yas";
    
	public DBHelper(Context context) {
		super(context, dbAdi, null,version);
	}

	/**
	 * Runs only when no database file exists yet, creating all four tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		String kuponStr = "CREATE TABLE TBL_KUPON ( MyID  INTEGER PRIMARY KEY AUTOINCREMENT  , Kupon_adi TEXT , Tarih TEXT)";
		String EnCokcikanStr = "CREATE TABLE TBL_ENCOKCIKAN ( MyID  INTEGER PRIMARY KEY AUTOINCREMENT  , NUMARA INTEGER  , ADET INTEGER )";
		String kuponDetayStr = "CREATE TABLE TBL_KUPON_DETAY ( ID  INTEGER PRIMARY KEY AUTOINCREMENT , KUPON_ID INTEGER, SAY1 INTEGER , SAY2 INTEGER , SAY3 INTEGER , SAY4 INTEGER , SAY5 INTEGER , SAY6 INTEGER )";
		String sqlstr = "CREATE TABLE   TBL_TUMSONUCLAR (MyID  INTEGER PRIMARY KEY AUTOINCREMENT , SAY1 INTEGER , SAY2 INTEGER , SAY3 INTEGER , SAY4 INTEGER , SAY5 INTEGER , SAY6 INTEGER , Kolon_Sayisi TEXT , Hasilat TEXT , CEKILISTARIH TEXT , CEKILISNO TEXT , Alti_bilen TEXT , Bes_bilen TEXT , Dort_bilen TEXT , Uc_bilen TEXT , alti_ikramiye TEXT , bes_ikramiye TEXT , dort_ikramiye TEXT , uc_ikramiye TEXT , kazananyerler TEXT) " ;

		db.execSQL(sqlstr);
		db.execSQL(EnCokcikanStr);
		db.execSQL(kuponDetayStr);
		db.execSQL(kuponStr);
	}

	/**
	 * Only creates TBL_ENCOKCIKAN and leaves the other tables and their rows as they are; without
	 * IF NOT EXISTS the CREATE fails if that table is already present.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		String EnCokcikanStr = "CREATE TABLE TBL_ENCOKCIKAN ( MyID  INTEGER PRIMARY KEY AUTOINCREMENT  , NUMARA INTEGER  , ADET INTEGER )";
		
		db.execSQL(EnCokcikanStr);
		
	}

}
