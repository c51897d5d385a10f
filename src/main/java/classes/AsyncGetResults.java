/*
 * Refreshes the local draw tables in the background. The weeks from xmlHelper.getAllWeeks replace
 * the rows of TBL_TUMSONUCLAR, and TBL_ENCOKCIKAN is rebuilt with how often each number from 1 to
 * 49 appears among their six numbers. onPreExecute shows a progress dialog, doInBackground does
 * the database work off the UI thread, and onPostExecute dismisses the dialog. The hasData flag,
 * set in the background, tells onPostExecute whether to show an error toast.
 */
package classes;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.Toast;

import dranolix.ilhan.ilhDialog;
import dranolix.ilhan.xmlHelper;

import java.util.ArrayList;
import java.util.List;

public class AsyncGetResults extends AsyncTask<Context, Context, SQLiteDatabase>{

	Context activity = null;
	ProgressDialog dialog = null;
	private List<Week> haftalar;
	/**
	 * Stays true unless the loaded list is empty; onPostExecute reads it to decide whether result
	 * may be used.
	 */
	Boolean hasData = true;
	ilhDialog idialog = new ilhDialog();
	/**
	 * Working tally built in doInBackground, one item per number from 1 to 49 in order, so index i
	 * holds number i + 1.
	 */
	List<EnCokCikanItem> encokcikanlar = null;
	 
	 public AsyncGetResults(Context _ac)
	 {
		 this.activity = _ac;
		 dialog = new ProgressDialog(activity);
	 }
	@Override
	protected void onPreExecute() 
	{
		dialog.setMessage("Veriler y\u00fckleniyor...");
		dialog.show();
		super.onPreExecute();
	}
	
	 @Override
	protected void onProgressUpdate(Context... values) {
		
		super.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(SQLiteDatabase result) {
		if(dialog.isShowing()){
			dialog.dismiss();
		}
		
		if(!hasData)
		{
			Toast.makeText(activity, "Veri al\u0131nam\u0131yor !", Toast.LENGTH_LONG).show();
		}
		else
		{
			
			if(result.isOpen())
			{
				result.close();
				
			}
			
			if(dialog.isShowing()){
				dialog.dismiss();
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * The execute arguments are not read; the constructor's context opens the helper and the
	 * database.
	 */
	@Override
	protected SQLiteDatabase doInBackground(Context... arg0) {
		
		xmlHelper xmlhelp = new xmlHelper();
		
		List<Week> listeitems = xmlhelp.getAllWeeks(activity);
		
		if(listeitems.size() >= 1)
		{
			DBHelper dbhelper = new DBHelper(activity);
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			
			// Old rows are deleted first, so after a run the table holds only the weeks just
			// loaded.
			db.execSQL("DELETE FROM TBL_TUMSONUCLAR");
			
			for(int i=0;i<listeitems.size();i++)
			{
				Week currentWeek = listeitems.get(i);
				ContentValues curVal = new ContentValues();
				
				curVal.put("SAY1",currentWeek.s1);
				curVal.put("SAY2", currentWeek.s2);
				curVal.put("SAY3", currentWeek.s3);
				curVal.put("SAY4", currentWeek.s4);
				curVal.put("SAY5", currentWeek.s5);
				curVal.put("SAY6", currentWeek.s6);
				
				curVal.put("CEKILISNO", currentWeek.cekilis_no);
				curVal.put("CEKILISTARIH", currentWeek.cekilis_tarihi);
				curVal.put("Kolon_Sayisi", currentWeek.kolonsayisi);
				curVal.put("Hasilat", currentWeek.hasilat);
			    
				curVal.put("Alti_bilen", currentWeek.altibilenkisi);
				curVal.put("Bes_bilen", currentWeek.besbilenkisi);
				curVal.put("Dort_bilen", currentWeek.dortbilenkisi);
				curVal.put("Uc_bilen", currentWeek.ucbilenkisi);
				
				curVal.put("alti_ikramiye", currentWeek.altibilenikramiye);
				curVal.put("bes_ikramiye", currentWeek.besbilenikramiye);
				curVal.put("dort_ikramiye", currentWeek.dortbilenikramiye);
				curVal.put("uc_ikramiye", currentWeek.ucbilenikramiye);
				
				curVal.put("kazananyerler", currentWeek.kazananyer);
				
				db.insert("TBL_TUMSONUCLAR",null, curVal);
			}
			
			db.execSQL("DELETE FROM TBL_ENCOKCIKAN");
			
			encokcikanlar = new ArrayList<EnCokCikanItem>();
			
			// Counts start at zero for every number, so a number never drawn is still written with
			// ADET 0.
			for(int i=1;i<=49;i++)
			{
				EnCokCikanItem encokitem = new EnCokCikanItem();
				encokitem.adet = 0;
				encokitem.numara = i;
				encokcikanlar.add(encokitem);
			}

			
			for(Week h : listeitems)
			{
			NumaraArtir(h.s1);
			NumaraArtir(h.s2);
			NumaraArtir(h.s3);
			NumaraArtir(h.s4);
			NumaraArtir(h.s5);
			NumaraArtir(h.s6);
			}
        
				// One ContentValues is reused; both keys are overwritten on each pass, so each
				// insert carries only the current item's number and count.
				ContentValues curVal = new ContentValues();
				for(EnCokCikanItem n : encokcikanlar)
				{
				     curVal.put("NUMARA",n.numara);
					 curVal.put("ADET", n.adet);
					 
					 db.insert("TBL_ENCOKCIKAN",null, curVal);
				}
			
			db.close();
			return db;
			
	
		}
		else
		{
			 hasData = false;
			 return null;
		}
	
	}

	/**
	 * Adds one to the count of the given number by a linear scan; a value outside 1 to 49 matches
	 * no item and is ignored. For example, a week drawing 7 raises the item at index 6.
	 */
	public void NumaraArtir(int numara) {

		for (int i = 0; i < encokcikanlar.size(); i++) {
			if (encokcikanlar.get(i).numara == numara) {
				encokcikanlar.get(i).adet++;
			}
		}

	}
}
