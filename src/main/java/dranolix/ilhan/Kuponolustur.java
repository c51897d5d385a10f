/*
 * Builds a coupon of up to eight rows, each holding six numeric fields plus a refill button and a
 * remove button, then saves it under a name taken from a dialog. The add button calls
 * MyHelper.shuffleList on sayilar and copies entries 0 to 5 of the array from MyHelper.getTemp
 * into a new row; each refill button does the same for its own row. rowcounter tracks the rows in
 * tbl and gates the add button. Saving reads every row of tbl back into CouponRow objects and
 * hands them to DAL.CreateCoupon.
 */
package dranolix.ilhan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import classes.Coupon;
import classes.CouponRow;
import classes.DAL;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Kuponolustur extends Activity {

	/**
	 * Holds 1 to 49 after onCreate; MyHelper.shuffleList is applied to it before each fill.
	 */
	int[] sayilar = new int[49];
	int[] gecici = new int[6];
	TableLayout tbl = null;
	TableRow row = null;
	EditText txt = null;
	Button btndoldur = null;
	Button btnSil = null;
	int childcount = 0;
	/**
	 * Number of rows currently in tbl; it goes up on add and down on remove, so removing a row
	 * frees a slot under the limit of eight.
	 */
	int rowcounter = 0;
	List<EditText> listOfTextBox = new ArrayList<EditText>();
	ilhDialog dialog = new ilhDialog();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kuponolustur);

		tbl = (TableLayout) findViewById(R.id.tblMain);
		
		for (int i = 1; i <= 49; i++) {
			sayilar[i - 1] = i;
		}

		final Button btnekle = (Button) findViewById(R.id.btnKolonekle);
		btnekle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// When eight rows exist, the else branch alerts and disables the add button; any
				// remove click enables it again.
				if (rowcounter < 8) {
					MyHelper.shuffleList(sayilar);
					gecici = MyHelper.getTemp(sayilar);
					row = new TableRow(Kuponolustur.this);
					btndoldur = new Button(Kuponolustur.this);
					btndoldur.setText("Doldur");
					btndoldur.setTextAppearance(getApplicationContext(),R.style.btn_kupondoldur);

					btnSil = new Button(Kuponolustur.this);
					btnSil.setText("Sil");
					btnSil.setTextAppearance(getApplicationContext(),R.style.btn_kupondoldur);

					rowcounter++;
					for (int i = 0; i < 6; i++) {

						txt = new EditText(Kuponolustur.this);
						txt.setText(Integer.toString(gecici[i]));
						txt.setTextAppearance(getApplicationContext(),R.style.txt_kupondoldur);
						txt.setInputType(InputType.TYPE_CLASS_NUMBER);
						// The six fields are added first so their child indexes 0 to 5 match what
						// the refill handler and Kaydet read.
						row.addView(txt, new TableRow.LayoutParams(55, 70));						
					}
					row.addView(btndoldur);
					row.addView(btnSil, new TableRow.LayoutParams(60, 70));
					tbl.addView(row);

					btndoldur.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							MyHelper.shuffleList(sayilar);
							gecici = MyHelper.getTemp(sayilar);
							TableRow tmRow = (TableRow) v.getParent();
							childcount = tmRow.getChildCount();

							// The child count minus 2 skips the two buttons at the end of the row,
							// leaving the six fields.
							for (int j = 0; j < childcount - 2; j++) {
								EditText t = (EditText) tmRow.getChildAt(j);
								t.setText(Integer.toString(gecici[j]));
							}
						}
					});

					btnSil.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							tbl.removeView((TableRow) v.getParent());
							rowcounter--;
							btnekle.setEnabled(true);
						}
					});
				} else {
					dialog.showAlert(Kuponolustur.this,
							"En fazla 8 kolon olabilir !");
					v.setEnabled(false);
				}
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.kupondoldurmenu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.anasayfakuponolustur:
			Intent in = new Intent(this, IndexActivity.class);
			startActivityForResult(in, 0);
			break;
		case R.id.kuponkaydet:
			// önce kupon için isim sonra kaydetme işlemi		
			final EditText input = new EditText(getApplicationContext());   
			new AlertDialog.Builder(this)
					.setTitle("Kupon adı.")
					.setMessage("Kupon ismini giriniz.(Boş geçerseniz günün tarihi verilir !)")
					.setView(input)
					.setPositiveButton(	"Ok", new DialogInterface.OnClickListener() {
								// Kaydet throws NumberFormatException when a field is empty or not
								// an integer; all parsing finishes before CreateCoupon, so in that
								// case nothing is stored.
								public void onClick(DialogInterface dialog,	int whichButton) {
									String value = input.getText().toString();
									try {
										Kaydet(value);
									} catch (NumberFormatException e) {
										Kuponolustur.this.dialog.showAlert(Kuponolustur.this, "Boş ya da geçersiz sayı var, kupon kaydedilmedi !");
									}
								}
							})
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				         public void onClick(DialogInterface dialog, int whichButton) {
				         }
				     }).show();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	private void Kaydet(String kuponAdi) {
		DAL dal = new DAL(getApplicationContext());
		Calendar c = Calendar.getInstance();
		// The text comes out as day.month.year hours:minutes; it is the default name when the
		// input is empty and is stored as Tarih in every case.
		SimpleDateFormat outputFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");				
		Date date = c.getTime();
		String outputText = outputFormat.format(date);
		
		String s = "";
		if (kuponAdi.equals(s))
			s = " Kupon - " + outputText;
		else
			s = kuponAdi;

		// The Coupon is built with the current Date, while Kupon_adi and Tarih take the formatted
		// strings.
		Coupon kupon = new Coupon(new Date());
		kupon.Kupon_adi = s;
		kupon.Tarih = outputText;

		List<CouponRow> kolonlar = new ArrayList<CouponRow>();
		listOfTextBox.clear();
		// Each child of tbl is expected to be a row built by the add button, with EditText
		// children at indexes 0 to 5.
		for (int i = 0; i < tbl.getChildCount(); i++) {
			TableRow childRow = (TableRow) tbl.getChildAt(i);

			CouponRow kolon = new CouponRow();	
			
			kolon.s1 = Integer.parseInt(((EditText)childRow.getChildAt(0)).getText().toString());
			kolon.s2 = Integer.parseInt(((EditText)childRow.getChildAt(1)).getText().toString());
			kolon.s3 = Integer.parseInt(((EditText)childRow.getChildAt(2)).getText().toString());
			kolon.s4 = Integer.parseInt(((EditText)childRow.getChildAt(3)).getText().toString());
			kolon.s5 = Integer.parseInt(((EditText)childRow.getChildAt(4)).getText().toString());
			kolon.s6 = Integer.parseInt(((EditText)childRow.getChildAt(5)).getText().toString());
			
			kolonlar.add(kolon); 
		}
		kupon.Kolonlar = kolonlar;	
		dal.CreateCoupon(kupon);
		
		Toast.makeText(getApplicationContext(), "Kuponunuz kaydedildi !",
				Toast.LENGTH_LONG).show();
	}
}
