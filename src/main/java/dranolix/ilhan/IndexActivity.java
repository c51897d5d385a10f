/*
 * Home screen that checks a first-run flag, may show an alert, and wires buttons that either start
 * AsyncGetResults or open the coupon list, coupon creation, results and most-drawn screens. The
 * firstrun preference is read once before any change, so the noData check and the first-run
 * handling both use the value from launch.
 */
package dranolix.ilhan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import classes.AsyncGetResults;

public class IndexActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.index);

		// first time running ?
		boolean firstrun = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
				.getBoolean("firstrun", true);

		// The noData alert is skipped on first run; because firstrun was read before it may be
		// cleared below, even the run that clears the flag does not show this alert.
		Bundle b = getIntent().getExtras();
		if (b!=null && !firstrun){
			boolean noData=b.getBoolean("noData");
			if (noData){
				new ilhDialog().showAlert(IndexActivity.this, "Lütfen Önce Verileri Güncelleyin.");
			}
		}
		
		// The flag is cleared only when the network is available; otherwise it stays true and this
		// check repeats on every later launch until one starts with a connection.
		if (firstrun) {
			if (MyHelper.isNetworkAvailable(getApplicationContext())) {
				getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit()
						.putBoolean("firstrun", false).commit();
			} else {
				new ilhDialog().showAlert(IndexActivity.this,
						"İnternet bağlantınız kapalı ! ");
			}
		}
		
		final Button btnKuponlarim = (Button) findViewById(R.id.btnKuponlarim);
		btnKuponlarim.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				Intent in = new Intent(v.getContext(), Kuponlarim.class);
				startActivityForResult(in, 0);
			}
		});

		final Button btnCreate = (Button) findViewById(R.id.BtnCreatenew);
		btnCreate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent in = new Intent(v.getContext(), Kuponolustur.class);
				startActivityForResult(in, 0);
			}
		});

		final Button btnResults = (Button) findViewById(R.id.BtnSonuclar);
		btnResults.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent in = new Intent(v.getContext(), SonuclarActivity.class);
				startActivityForResult(in, 0);
			}
		});

		final Button btnUpdate = (Button) findViewById(R.id.BtnGuncelle);
		btnUpdate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// AsyncGetResults receives the activity in its constructor and the application
				// context as its execute argument; without a network only an alert is shown.
				if (MyHelper.isNetworkAvailable(getApplicationContext())) {
					// internet varsa sonuçları getir
					AsyncGetResults res = new AsyncGetResults(IndexActivity.this);
					res.execute(getApplicationContext());
					
				} else {
					ilhDialog dialog = new ilhDialog();
					dialog.showAlert(IndexActivity.this,
							"İnternet bağlantınız kapalı ! ");	
				}
			}
		});
		
		final Button btnEnCokCikanlar = (Button) findViewById(R.id.btnEnCokCikanlar);
		btnEnCokCikanlar.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				Intent in = new Intent(v.getContext(), EnCokCikanlarActivity.class);
				startActivityForResult(in, 0);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	
}
