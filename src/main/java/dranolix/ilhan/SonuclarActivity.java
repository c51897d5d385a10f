/*
 * Shows one week's results at a time. All weeks come from DAL and are listed by date and number in
 * a spinner, and each selection fills the screen through LoadData. The first week is shown on
 * creation. When there are no weeks, IndexActivity is started with a noData flag instead.
 */
package dranolix.ilhan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import classes.DAL;
import classes.Week;

import java.util.ArrayList;
import java.util.List;

public class SonuclarActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sonuclar);
		
		DAL dal = new DAL(getApplicationContext());
        
        final List<Week> weeks = dal.GetAllWeeks();
        
        // Labels are added in the same order as weeks, so a spinner position is also the index
        // into weeks that the listener below uses.
        if(weeks!=null && !weeks.isEmpty()){
	        ArrayList<String> haftalarArr = new ArrayList<String>();
	        for(Week h : weeks){
	        	haftalarArr.add(h.cekilis_tarihi + "( " + h.cekilis_no + ". hafta )");
	        }
	        
	        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
	        		android.R.layout.simple_spinner_item, haftalarArr);

	        		// Specify the layout to use when the list of choices appears
	        		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

	        		// Apply the adapter to the spinner
	        Spinner spinner = ((Spinner) findViewById(R.id.spinner1));
	        spinner.setAdapter(adapter);
	        
	        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	            @Override
	            public void onItemSelected(AdapterView<?> parent, View view,
	                    int position, long id) {
	                // A null entry is skipped, leaving the previously shown week on screen.
	                Week hafta = weeks.get(position);
	                if(hafta != null){
	                	LoadData(hafta);
	                }
	            }

	            @Override
	            public void onNothingSelected(AdapterView<?> arg0) {

	            }
	        });
	        
	        // Fills the screen with the first week, which is also the spinner's initial position.
	        Week hafta = weeks.get(0);
	        if(hafta != null){
	        	LoadData(hafta);
	        }
        }else{
			//go index
			Intent in = new Intent(SonuclarActivity.this, IndexActivity.class);
			// With a null or empty list, IndexActivity is started with noData set to true and
			// request code 0; this activity is not finished and stays underneath.
			in.putExtra("noData", true);
			startActivityForResult(in, 0);
        }
        
	}

	/**
	 * Copies one week into the fixed views of the sonuclar layout; the six buttons take s1 to s6
	 * in order. kazananyer shows a dash when null, while the other text fields go through
	 * String.valueOf, which turns a null into the text null.
	 */
	private void LoadData(Week hafta) {
		((TextView)findViewById(R.id.lblSonuclar)).setText(hafta.cekilis_tarihi + " tarihli çekiliş sonuçları.\n" +
				" ( Çekiliş No : " + hafta.cekilis_no+ ")");
		((Button)findViewById(R.id.btnsonuc01)).setText(String.valueOf(hafta.s1));
		((Button)findViewById(R.id.btnsonuc02)).setText(String.valueOf(hafta.s2));
		((Button)findViewById(R.id.btnsonuc03)).setText(String.valueOf(hafta.s3));
		((Button)findViewById(R.id.btnsonuc04)).setText(String.valueOf(hafta.s4));
		((Button)findViewById(R.id.btnsonuc05)).setText(String.valueOf(hafta.s5));
		((Button)findViewById(R.id.btnsonuc06)).setText(String.valueOf(hafta.s6));
		((TextView)findViewById(R.id.lblaltibilen)).setText(String.valueOf(hafta.altibilenkisi));
		((TextView)findViewById(R.id.lblaltibilenikramiye)).setText(String.valueOf(hafta.altibilenikramiye));
		((TextView)findViewById(R.id.lblbesbilen)).setText(String.valueOf(hafta.besbilenkisi));
		((TextView)findViewById(R.id.lblbesbilenikramiye)).setText(String.valueOf(hafta.besbilenikramiye));
		((TextView)findViewById(R.id.lbldortbilen)).setText(String.valueOf(hafta.dortbilenkisi));
		((TextView)findViewById(R.id.lbldortbilenikramiye)).setText(String.valueOf(hafta.dortbilenikramiye));
		((TextView)findViewById(R.id.lblucbilen)).setText(String.valueOf(hafta.ucbilenkisi));
		((TextView)findViewById(R.id.lblucbilenikramiye)).setText(String.valueOf(hafta.ucbilenikramiye));
		((TextView)findViewById(R.id.lblkazananyer)).setText(hafta.kazananyer == null ? "-" : hafta.kazananyer);
	}


}
