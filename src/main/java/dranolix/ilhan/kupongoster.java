/*
 * An Android screen that shows a saved coupon's rows of six numbers against a chosen draw week.
 * Each number is shown in red when MyHelper.hasInThisWeek reports it for that week. onCreate loads
 * weeks and coupons through DAL and fills two spinners. Both spinner listeners and the initial
 * setup write the shared fields secilikupon and secilihafta, then call karsilastir, which rebuilds
 * the row views each time. With no stored weeks, it opens IndexActivity with a noData flag and
 * builds nothing.
 */
package dranolix.ilhan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import classes.Coupon;
import classes.CouponRow;
import classes.DAL;
import classes.Week;

import java.util.ArrayList;
import java.util.List;

public class kupongoster extends Activity {
	/**
	 * These hold the current coupon and week. Each listener updates only its own field and passes
	 * both, so the other keeps its last value.
	 */
	Coupon secilikupon=null;
	Week secilihafta=null;
	List<Coupon> kuponlar =null;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kupongoster);
        // Needs a "kuponindex" extra. It must be a valid index into the coupon list, or the get on
        // kuponlar below throws.
        final int kuponindex=getIntent().getExtras().getInt("kuponindex");
        
        DAL dal=new DAL(getApplicationContext());
        
         final List<Week> weeks=dal.GetAllWeeks();
         
        // A null or empty week list sends the user to IndexActivity. The return skips all spinner
        // setup.
        if(weeks==null || weeks.isEmpty()){
		  	Intent in=new Intent(kupongoster.this,IndexActivity.class);
		  	in.putExtra("noData", true);
		  	startActivityForResult(in, 0);
		  	return;
        }
        
		// Labels follow the order of weeks, so a spinner position is also an index into weeks. A
		// week with cekilis_no 12 reads as its date followed by "( 12. hafta )".
		ArrayList<String> haftalarArr=new ArrayList<String>();
	    for(Week h:weeks){
	    	haftalarArr.add(h.cekilis_tarihi+"( "+h.cekilis_no+". hafta )");
	    }
	 	  ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, haftalarArr);
	 	  adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	  
	 	  Spinner spinner=(Spinner)findViewById(R.id.spinner11);
	 	  spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
		
				// Indexing weeks by position works only because haftalarArr was built from weeks
				// in the same order.
				secilihafta=weeks.get(position);
				karsilastir(secilikupon, secilihafta);
			}
	
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			
			}
	 	  });
	 	  spinner.setAdapter(adapter);
	
	 	 // Coupon names are added in list order, so spinner positions and kuponindex both index
	 	 // kuponlar.
	 	 kuponlar=dal.GetAllCoupon();	
	 	  ArrayList<String> kuponlarArr=new ArrayList<String>();
	 	    for(Coupon h:kuponlar){
	 	    	kuponlarArr.add(h.Kupon_adi);
	 	    }
	 		  ArrayAdapter<String> adapterKupon = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, kuponlarArr);
	 		adapterKupon.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	  
	 		  Spinner spinnerkupon=(Spinner)findViewById(R.id.drpkuponlar);
	 		  spinnerkupon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	 				@Override
	 				public void onItemSelected(AdapterView<?> parent, View view,
	 						int position, long id) {			
	 					secilikupon=kuponlar.get(position);
	 					karsilastir(secilikupon, secilihafta);
	 				}
	 				@Override
	 				public void onNothingSelected(AdapterView<?> arg0) {
	
	 				}
	 			 	  });
	 		  spinnerkupon.setAdapter(adapterKupon);
	 		 
	// Both fields are set before onCreate returns, so a karsilastir call from either listener gets
	// a coupon and a week.
	secilikupon=kuponlar.get(kuponindex);
	// Week 0 matches the week spinner's default first position.
	secilihafta=weeks.get(0);
	 		  // This makes the coupon spinner show the coupon that was passed in, not the first
	 		  // one.
	 		  spinnerkupon.setSelection(kuponindex);
	
	// Draws the starting comparison at once, without waiting for a selection callback.
	karsilastir(secilikupon, secilihafta);
		  
	 		  
    }

	/**
	 * Reads kupon.Kolonlar, so kupon must not be null. Each CouponRow becomes one horizontal row
	 * of six labels, for s1 through s6 in order.
	 */
	private void karsilastir(Coupon kupon,Week hafta) {
		LinearLayout lnMain=(LinearLayout)findViewById(R.id.lykolonlar);	  	
		
		// All labels share one params object: a 20 left margin and 10 on the other sides.
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.setMargins(20, 10, 10, 10);
		// Clearing first makes each call replace the previous rows rather than add to them.
		lnMain.removeAllViews();
		for(CouponRow h:kupon.Kolonlar){
			LinearLayout ln=new LinearLayout(getApplicationContext());
			ln.setOrientation(LinearLayout.HORIZONTAL);
			
		TextView lbl=new TextView(getApplicationContext());
			// Every label starts black on white and turns red only when its number is reported for
			// the week.
			lbl.setBackgroundResource(android.R.color.white);
			lbl.setTextColor(Color.BLACK);
			lbl.setText(Integer.toString(h.s1));
			lbl.setPadding(10, 10, 10, 10);
			// The width of 45 gives the six columns the same width.
			lbl.setWidth(45);
			lbl.setLayoutParams(llp);
			if(MyHelper.hasInThisWeek(hafta,h.s1)){
				lbl.setTextColor(Color.RED);
			}
			ln.addView(lbl);
			TextView lbl1=new TextView(getApplicationContext());
			lbl1.setBackgroundResource(android.R.color.white);
			lbl1.setTextColor(Color.BLACK);
			if(MyHelper.hasInThisWeek(hafta,h.s2)){
				lbl1.setTextColor(Color.RED);			
			}
			lbl1.setText(Integer.toString(h.s2));
			lbl1.setPadding(10, 10, 10, 10);
			lbl1.setWidth(45);
			lbl1.setLayoutParams(llp);
			ln.addView(lbl1);
			TextView lbl2=new TextView(getApplicationContext());
			lbl2.setBackgroundResource(android.R.color.white);
			lbl2.setTextColor(Color.BLACK);
			if(MyHelper.hasInThisWeek(hafta,h.s3)){
				lbl2.setTextColor(Color.RED);
			}
			lbl2.setText(Integer.toString(h.s3));
			lbl2.setPadding(10, 10, 10, 10);
			lbl2.setWidth(45);
			lbl2.setLayoutParams(llp);
			ln.addView(lbl2);
			TextView lbl3=new TextView(getApplicationContext());
			lbl3.setBackgroundResource(android.R.color.white);
			lbl3.setTextColor(Color.BLACK);
			if(MyHelper.hasInThisWeek(hafta,h.s4)){
				lbl3.setTextColor(Color.RED);
			}					
			lbl3.setText(Integer.toString(h.s4));
			lbl3.setPadding(10, 10, 10, 10);
			lbl3.setWidth(45);
			lbl3.setLayoutParams(llp);
			ln.addView(lbl3);
			TextView lbl4=new TextView(getApplicationContext());
			lbl4.setBackgroundResource(android.R.color.white);
			lbl4.setTextColor(Color.BLACK);
			if(MyHelper.hasInThisWeek(hafta,h.s5)){
				lbl4.setTextColor(Color.RED);
			}								
			lbl4.setText(Integer.toString(h.s5));
			lbl4.setPadding(10, 10, 10, 10);
			lbl4.setWidth(45);
			lbl4.setLayoutParams(llp);
			ln.addView(lbl4);
			TextView lbl5=new TextView(getApplicationContext());
			lbl5.setBackgroundResource(android.R.color.white);
			lbl5.setTextColor(Color.BLACK);
			if(MyHelper.hasInThisWeek(hafta,h.s6)){
				lbl5.setTextColor(Color.RED);
			}		
			lbl5.setText(Integer.toString(h.s6));
			lbl5.setPadding(10, 10, 10, 10);
			lbl5.setWidth(45);
			lbl5.setLayoutParams(llp);
			ln.addView(lbl5);
			
			// A row is added to the container only after all six of its labels.
			lnMain.addView(ln);
		}
	}
}
