/*
 * Reads and writes the app's SQLite tables through DBHelper: draw results in TBL_TUMSONUCLAR,
 * coupons with their rows in TBL_KUPON and TBL_KUPON_DETAY, and number counts in TBL_ENCOKCIKAN.
 * Each method that touches the database opens it and closes it on its normal return paths. The
 * Weeks list is the one state kept between calls: GetAllWeeks refills it and GetWeekByNumber reads
 * it, so GetAllWeeks must run first.
 */
package classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DAL {

	 Context AppContext = null;
	 /**
	  * Shared between calls; GetAllWeeks returns this same list, so a later call also changes a
	  * list a caller is still holding.
	  */
	 List<Week> Weeks = new ArrayList<Week>();
	 
	 public DAL(Context _AppContext) {
		 this.AppContext = _AppContext;
	}

	public List<Week> GetAllWeeks()
	 {
		// Cleared first so repeated calls do not append the same weeks twice.
		Weeks.clear();
		DBHelper dbhelper = new DBHelper(AppContext);
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		
		String sqlquest = "SELECT * FROM TBL_TUMSONUCLAR";
		Cursor cursor = db.rawQuery(sqlquest,null);
		
		int rows = cursor.getCount();

		// An empty table returns the now empty shared list.
		if(rows==0)
		{
			cursor.close();
			db.close();
			return Weeks;
		}
		
		 if (cursor != null) 
		 {			
			 if (cursor.moveToFirst()) {
					
					do {
						
						Week hafta = new Week();
						
					    // Each column is looked up by name, so these strings must match the schema
					    // created in DBHelper.
					    hafta.s1 = cursor.getInt(cursor.getColumnIndex("SAY1"));
						hafta.s2 = cursor.getInt(cursor.getColumnIndex("SAY2"));
						hafta.s3 = cursor.getInt(cursor.getColumnIndex("SAY3"));
						hafta.s4 = cursor.getInt(cursor.getColumnIndex("SAY4"));
						hafta.s5 = cursor.getInt(cursor.getColumnIndex("SAY5"));
						hafta.s6 = cursor.getInt(cursor.getColumnIndex("SAY6"));
						
						hafta.altibilenikramiye = cursor.getString(cursor.getColumnIndex("alti_ikramiye"));
						hafta.besbilenikramiye = cursor.getString(cursor.getColumnIndex("bes_ikramiye"));
						hafta.dortbilenikramiye = cursor.getString(cursor.getColumnIndex("dort_ikramiye"));
						hafta.ucbilenikramiye = cursor.getString(cursor.getColumnIndex("uc_ikramiye"));
								
						hafta.altibilenkisi = cursor.getString(cursor.getColumnIndex("Alti_bilen"));
						hafta.besbilenkisi= cursor.getString(cursor.getColumnIndex("Bes_bilen"));
						hafta.dortbilenkisi = cursor.getString(cursor.getColumnIndex("Dort_bilen"));
						hafta.ucbilenkisi = cursor.getString(cursor.getColumnIndex("Uc_bilen"));
								
						hafta.kazananyer = cursor.getString(cursor.getColumnIndex("kazananyerler"));
						
						
						hafta.cekilis_tarihi = cursor.getString(cursor.getColumnIndex("CEKILISTARIH"));
						hafta.cekilis_no = cursor.getString(cursor.getColumnIndex("CEKILISNO"));
					
						Weeks.add(hafta);
						
					} while (cursor.moveToNext());
				}
				cursor.close();
				db.close();
			  return Weeks;
		   }
		 
		  return Weeks;
	 }
	 
	 /**
	  * Takes an index into the list filled by the last GetAllWeeks call, in the order the query
	  * returned rows; an index outside it throws IndexOutOfBoundsException.
	  */
	 public Week GetWeekByNumber(int index)
	 {
		 Week hafta = Weeks.get(index); 
		 return hafta;
	 }

	public void CreateCoupon(Coupon kupon)
	{
		DBHelper dbhelper = new DBHelper(AppContext);
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		
		ContentValues curVal = new ContentValues();
	    curVal.put("Kupon_adi",kupon.Kupon_adi);
		curVal.put("Tarih", kupon.Tarih);
		
		// insert returns the new row id, which links every detail row to this coupon; if the
		// insert fails it returns -1 and the rows are still written with that id.
		long lastid = db.insert("TBL_KUPON",null, curVal);
		
		// One TBL_KUPON_DETAY row is written per CouponRow; a coupon with no rows gets only its
		// header.
		for(CouponRow kol : kupon.Kolonlar)
		{
			ContentValues curVal1 = new ContentValues();
			curVal1.put("KUPON_ID",lastid);
			curVal1.put("SAY1",kol.s1);
			curVal1.put("SAY2",kol.s2);
			curVal1.put("SAY3",kol.s3);
			curVal1.put("SAY4",kol.s4);
			curVal1.put("SAY5",kol.s5);
			curVal1.put("SAY6",kol.s6);
			
			db.insert("TBL_KUPON_DETAY",null, curVal1);
		}

		db.close();
	}
	
	public List<Coupon> GetAllCoupon()
	 {
		List<Coupon> kuponlar = new ArrayList<Coupon>();
		
		DBHelper dbhelper = new DBHelper(AppContext);
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		
		// The inner join gives one result row per coupon row, so a coupon with no detail rows is
		// left out; ordering by MyID keeps each coupon's rows together, newest coupon first.
		String sqlquest = "SELECT * FROM TBL_KUPON JOIN  TBL_KUPON_DETAY ON TBL_KUPON.MyID=TBL_KUPON_DETAY.KUPON_ID ORDER BY MyID DESC";
		Cursor cursor = db.rawQuery(sqlquest,null);
		Coupon kupon = null;
		int lastcouponID = -1;
		int rows = cursor.getCount();

		if(rows==0)
		{
			cursor.close();
			db.close();
			return kuponlar;
		}
		
		 if (cursor != null) 
		 {			
			String datePattern = "MM.dd.yyyy HH:mm";
			
		    // Stored text is read as UTC with a US locale, then written back in the device's
		    // default time zone and locale, so the shown time is shifted to local time.
		    SimpleDateFormat inputFormat = new SimpleDateFormat(datePattern, Locale.US);
            inputFormat.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
          
		    SimpleDateFormat outputFormat = new SimpleDateFormat(datePattern);
            
		    // a date that fails to parse is kept as stored text
		    Date date = null;
			
			 if (cursor.moveToFirst()) {
					
					do {
						
						CouponRow kolon = new CouponRow();
						
						int kuponID = cursor.getInt(cursor.getColumnIndex("KUPON_ID"));
					    String Tarih = cursor.getString(cursor.getColumnIndex("Tarih"));
					    
					    // A changed KUPON_ID starts a new Coupon. Example: rows for coupons 5, 5,
					    // 3 give two coupons, the first holding two rows and the second one.
					    if(kuponID != lastcouponID){
							try {
								date = inputFormat.parse(Tarih);
							} catch (ParseException e) {
								e.printStackTrace();
								date = null;
							}
							String outputText = date == null ? Tarih : outputFormat.format(date);
					        kupon = new Coupon(date);
							kupon.Kupon_adi = cursor.getString(cursor.getColumnIndex("Kupon_adi"));
							kupon.Tarih = outputText;
							kupon.ID = cursor.getInt(cursor.getColumnIndex("MyID"));		
					    }
					    
					


						kolon.s1 = cursor.getInt(cursor.getColumnIndex("SAY1")); 
						kolon.s2 = cursor.getInt(cursor.getColumnIndex("SAY2"));  
						kolon.s3 = cursor.getInt(cursor.getColumnIndex("SAY3"));  
						kolon.s4 = cursor.getInt(cursor.getColumnIndex("SAY4"));  
						kolon.s5 = cursor.getInt(cursor.getColumnIndex("SAY5"));  
						kolon.s6 = cursor.getInt(cursor.getColumnIndex("SAY6")); 
				 
						kupon.Kolonlar.add(kolon);
					    
					    // Added once, on its first row; later rows of the same coupon reach it
					    // through kupon, since lastcouponID now matches.
					    if(kuponID != lastcouponID){
					        kuponlar.add(kupon);
					        lastcouponID = kuponID;
					    }
						
					} while (cursor.moveToNext());
				}
				cursor.close();
				db.close();
		 }
		 
		 return kuponlar;
	 }
	
	public void DeleteCoupon(int kuponid)
	{
		DBHelper dbhelper = new DBHelper(AppContext);
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		
		String[] args = new String[]{Integer.toString(kuponid)};
		
		// Both deletes run in one transaction; if either throws, endTransaction runs without
		// setTransactionSuccessful and rolls both back.
		db.beginTransaction();
		try
		{
		    db.delete("TBL_KUPON", "MyID=?", args);
			db.delete("TBL_KUPON_DETAY","KUPON_ID=?",new String[] {Integer.toString(kuponid)});
			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
		}
		dbhelper.close();
		db.close();
	}

	public List<EnCokCikanItem> EnCokCikanlar()
	  {
		  List<EnCokCikanItem> encokcikanlar = new ArrayList<EnCokCikanItem>();
		     
		     DBHelper dbhelper = new DBHelper(AppContext);
			 SQLiteDatabase db = dbhelper.getReadableDatabase();
			 
			 // Highest counts come first; SQL leaves the order of tied counts unspecified.
			 String sqlquest = "SELECT * FROM TBL_ENCOKCIKAN  ORDER BY ADET DESC ";
			 Cursor cursor = db.rawQuery(sqlquest,null);
			 
			 int rows = cursor.getCount();
			 
			 if(rows==0)
			  {
				cursor.close();
				db.close();
				return encokcikanlar;
			  }
			 
             if (cursor != null){
			   if(cursor.moveToFirst()) {
						do {
								EnCokCikanItem item = new EnCokCikanItem();
								
								item.adet  = cursor.getInt(cursor.getColumnIndex("ADET"));
								item.numara  = cursor.getInt(cursor.getColumnIndex("NUMARA"));
							  
								encokcikanlar.add(item);
							}while (cursor.moveToNext());	
			   }
			   cursor.close();
			   db.close();
		      }
		     return encokcikanlar;
	  }
}
