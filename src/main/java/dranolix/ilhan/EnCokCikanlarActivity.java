/*
 * Lists the entries returned by DAL.EnCokCikanlar, one horizontal row per entry, inside the
 * lninencokcikanlar container of the encokcikanlar layout. Each row shows the entry's numara on a
 * styled button, followed by a label with its adet count. Rows appear in the order the list is
 * returned.
 */
package dranolix.ilhan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.DAL;
import classes.EnCokCikanItem;

import java.util.List;

public class EnCokCikanlarActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.encokcikanlar);
		
		DAL dal = new DAL(getApplicationContext());
		List<EnCokCikanItem> encokcikanlar = dal.EnCokCikanlar();
		LinearLayout ln = (LinearLayout)findViewById(R.id.lninencokcikanlar);
		// One params object with margins 20,10,10,0 is shared by the label, the button and the row
		// itself; layoutParamsMain only sets the row's left margin inside the container.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
		        LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(20, 10, 10, 0);
		
		LinearLayout.LayoutParams layoutParamsMain = new LinearLayout.LayoutParams(
		        LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParamsMain.setMargins(20, 0, 0, 0);
		
		for (EnCokCikanItem h : encokcikanlar) { 
			TextView txtLabel = new TextView(getApplicationContext());
			// For example, an adet of 5 gives the label "5 defa çekilmiş .".
			txtLabel.setText(String.valueOf(h.adet) + " defa çekilmiş .");
			txtLabel.setTextSize(20);
			txtLabel.setGravity(Gravity.TOP);
			txtLabel.setLayoutParams(layoutParams);
			
			Button textBtn = new Button(getApplicationContext());
			textBtn.setText(String.valueOf(h.numara));
			textBtn.setBackgroundResource(R.drawable.btnsonucitem);
			textBtn.setLayoutParams(layoutParams);
			textBtn.setWidth(75);
			
			LinearLayout lnRow = new LinearLayout(getApplicationContext());
			lnRow.setOrientation(LinearLayout.HORIZONTAL);
			lnRow.addView(textBtn);
			lnRow.addView(txtLabel);
			lnRow.setLayoutParams(layoutParams);
			
			ln.addView(lnRow, layoutParamsMain);
	    }
	}		
}
