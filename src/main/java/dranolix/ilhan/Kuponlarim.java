/*
 * Shows each coupon from DAL.GetAllCoupon as an "ID-Kupon_adi" line and offers a long-press
 * context menu to open or delete it. kuponlar and kuponlarArr are kept in the same order, so a
 * list position indexes both and is also what gets passed on to kupongoster.
 */
package dranolix.ilhan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import classes.Coupon;
import classes.DAL;

import java.util.ArrayList;
import java.util.List;

public class Kuponlarim extends Activity {

	private ListView lview1;

	DAL dal = null;
	List<Coupon> kuponlar = null;
	ArrayAdapter<String> adapter = null;
	ArrayList<String> kuponlarArr = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kuponlarim);
		lview1 = (ListView) findViewById(R.id.listView1);
		dal = new DAL(getApplicationContext());
		kuponlar = dal.GetAllCoupon();

		for (Coupon h : kuponlar) {
			kuponlarArr.add(Integer.toString(h.ID) + "-" + h.Kupon_adi);
		}
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, kuponlarArr);
		lview1.setAdapter(adapter);

		// Item ids 0 and 1 here are the cases matched in onContextItemSelected.
		lview1.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
			public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
				menu.setHeaderTitle(" Menu: ");
				menu.add(0, 0, 0, "Göster");
				menu.add(0, 1, 0, "Sil !");
			}
		});

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		int position = acmi.position;
		// The position comes from the adapter, which was built from kuponlar in order, so it
		// selects the matching Coupon.
		Coupon kupon = kuponlar.get(position);
				
		switch (item.getItemId()) {
		case 0:
			Intent in = new Intent(this, kupongoster.class);
			in.putExtra("kuponindex", position);			
			startActivityForResult(in, 0);
			break;
		case 1:
			// The coupon is removed from the in-memory list first, then deleted from storage by
			// its ID; the display strings are rebuilt and a fresh adapter is set so positions stay
			// aligned with kuponlar.
			kuponlar.remove(position);			
			dal.DeleteCoupon(kupon.ID);			

			// adapter güncellenecek.
			kuponlarArr.clear();
			for (Coupon h : kuponlar) {
				kuponlarArr.add(Integer.toString(h.ID) + "-" + h.Kupon_adi);
			}
			adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, kuponlarArr);
			lview1.setAdapter(adapter);
			
			Toast.makeText(this, "Kuponunuz silindi !",	Toast.LENGTH_SHORT).show();
			break;
		default:
			return false;
		}
		return true;
	}

}
