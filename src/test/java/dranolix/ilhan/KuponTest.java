/*
 * Drives the coupon screens through their buttons, options menus and context menus, then checks
 * both the views and what DAL stores. The Kuponolustur tests add, refill, remove and save rows.
 * The Kuponlarim and kupongoster tests seed coupons directly through coupon and DAL.CreateCoupon,
 * then read the screen back with items and shown. Tests that need draws press Güncelle first, so
 * the feed's three weeks are stored.
 */
package dranolix.ilhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import classes.Coupon;
import classes.CouponRow;
import classes.DAL;
import classes.DBHelper;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class KuponTest extends AppTest {

	@Test
	public void kolonEkleAddsUpToEightRowsThatDoldurAndSilChange() {
		Kuponolustur screen = open(launch(), R.id.BtnCreatenew, Kuponolustur.class);
		TableLayout tbl = screen.findViewById(R.id.tblMain);
		Button ekle = screen.findViewById(R.id.btnKolonekle);
		// Nine clicks go one past the limit. The ninth should raise the alert, leave exactly eight
		// rows and disable the button.
		for (int i = 0; i < 9; i++) {
			ekle.performClick();
		}
		assertEquals("En fazla 8 kolon olabilir !", alert());
		assertEquals(false, ekle.isEnabled());
		assertEquals(8, tbl.getChildCount());
		for (int i = 0; i < 8; i++) {
			assertSixAscending((TableRow) tbl.getChildAt(i));
		}

		TableRow first = (TableRow) tbl.getChildAt(0);
		TableRow second = (TableRow) tbl.getChildAt(1);
		String secondNumbers = numbers(second);
		// Setting all six cells of the first row to "0" makes Doldur (child 6) refill them with a
		// valid ascending set, while the second row must stay unchanged.
		for (int i = 0; i < 6; i++) {
			((EditText) first.getChildAt(i)).setText("0");
		}
		first.getChildAt(6).performClick();
		assertSixAscending(first);
		assertEquals(secondNumbers, numbers(second));

		// Sil (child 7) removes its own row: the count drops to 7, indexOfChild returns -1, and
		// ekle is enabled again below eight rows.
		second.getChildAt(7).performClick();
		assertEquals(7, tbl.getChildCount());
		assertEquals(-1, tbl.indexOfChild(second));
		assertEquals(true, ekle.isEnabled());
	}

	@Test
	public void kaydetSavesTheRowsAsShownUnderTheGivenName() {
		Kuponolustur screen = open(launch(), R.id.BtnCreatenew, Kuponolustur.class);
		TableLayout tbl = screen.findViewById(R.id.tblMain);
		Button ekle = screen.findViewById(R.id.btnKolonekle);
		ekle.performClick();
		ekle.performClick();
		((EditText) ((TableRow) tbl.getChildAt(1)).getChildAt(5)).setText("0");

		save(screen, "Hafta sonu");
		assertEquals("Kuponunuz kaydedildi !", ShadowToast.getTextOfLatestToast());
		// An empty name is replaced by a generated " Kupon - dd.MM.yyyy HH:mm" name with a leading
		// space. That coupon is listed at index 0, ahead of the one saved earlier.
		save(screen, "");
		List<Coupon> coupons = new DAL(screen).GetAllCoupon();
		assertEquals(2, coupons.size());
		assertTrue(coupons.get(0).Kupon_adi, coupons.get(0).Kupon_adi.matches(" Kupon - \\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"));
		Coupon named = coupons.get(1);
		assertEquals("Hafta sonu", named.Kupon_adi);
		assertEquals(2, named.Kolonlar.size());
		for (int i = 0; i < 2; i++) {
			assertEquals(numbers((TableRow) tbl.getChildAt(i)), numbers(named.Kolonlar.get(i)));
		}
		assertEquals(0, named.Kolonlar.get(1).s6);

		// The options menu item returns to IndexActivity.
		shadowOf(screen).getOptionsMenu().performIdentifierAction(R.id.anasayfakuponolustur, 0);
		assertEquals(IndexActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void kaydetWithAnEmptyNumberSavesNothing() {
		Kuponolustur screen = open(launch(), R.id.BtnCreatenew, Kuponolustur.class);
		screen.findViewById(R.id.btnKolonekle).performClick();
		TableRow row = (TableRow) ((TableLayout) screen.findViewById(R.id.tblMain)).getChildAt(0);
		((EditText) row.getChildAt(2)).setText("");
		save(screen, "a");
		assertEquals("Boş ya da geçersiz sayı var, kupon kaydedilmedi !", alert());
		assertEquals(0, new DAL(screen).GetAllCoupon().size());
	}

	/** Coupon's Tarih is empty unless it is set. */
	@Test
	public void kuponlarimListsCouponsStoredWithoutADate() {
		IndexActivity index = launch();
		DAL dal = new DAL(index);
		Coupon undated = coupon("a", 1, 2, 3, 4, 5, 6);
		// The same undated Coupon object is stored twice. The list should show three entries, the
		// last one created first, and the earliest one's Tarih read back as "".
		undated.Tarih = "";
		dal.CreateCoupon(undated);
		dal.CreateCoupon(coupon("b", 7, 8, 9, 10, 11, 12));
		dal.CreateCoupon(undated);
		Kuponlarim screen = open(index, R.id.btnKuponlarim, Kuponlarim.class);
		assertEquals("3-a 2-b 1-a ", items((ListView) screen.findViewById(R.id.listView1)));
		assertEquals("", screen.kuponlar.get(2).Tarih);
	}

	@Test
	public void kuponlarimListsNewestFirstAndDeletesByPosition() throws Exception {
		IndexActivity index = launch();
		pressGuncelle(index);
		DAL dal = new DAL(index);
		dal.CreateCoupon(coupon("a", 1, 2, 3, 4, 5, 6));
		dal.CreateCoupon(coupon("b", 7, 8, 9, 10, 11, 12));
		dal.CreateCoupon(coupon("c", 13, 14, 15, 16, 17, 18));
		Kuponlarim screen = open(index, R.id.btnKuponlarim, Kuponlarim.class);
		ListView list = screen.findViewById(R.id.listView1);
		// Each item reads as a number, a dash and the name, in reverse order of creation.
		assertEquals("3-c 2-b 1-a ", items(list));

		// Context menu of position 1 ("2-b"); item 1 deletes. The counts of 2 in both tables show
		// that b's detail row went with it.
		contextMenu(screen, list, 1).clickOnItem(1);
		assertEquals("Kuponunuz silindi !", ShadowToast.getTextOfLatestToast());
		assertEquals("3-c 1-a ", items(list));
		SQLiteDatabase db = new DBHelper(index).getReadableDatabase();
		assertEquals("2 2", db.rawQuery("SELECT * FROM TBL_KUPON", null).getCount() + " "
				+ db.rawQuery("SELECT * FROM TBL_KUPON_DETAY", null).getCount());

		// Position 1 is now "1-a"; item 0 opens kupongoster with coupon a selected.
		contextMenu(screen, list, 1).clickOnItem(0);
		Intent goster = shadowOf(screen).getNextStartedActivity();
		assertEquals(kupongoster.class.getName(), goster.getComponent().getClassName());
		kupongoster shown = Robolectric.buildActivity(kupongoster.class, goster).setup().get();
		assertEquals("a", ((Spinner) shown.findViewById(R.id.drpkuponlar)).getSelectedItem());
	}

	@Test
	public void kupongosterMarksTheChosenWeeksNumbersRed() throws Exception {
		IndexActivity index = launch();
		pressGuncelle(index);
		DAL dal = new DAL(index);
		// Row one of a is exactly the first week's numbers, so all six should be red, and in the 1
		// to 6 row only 3.
		Coupon a = coupon("a", 3, 11, 17, 24, 38, 49);
		a.Kolonlar.add(coupon("", 1, 2, 3, 4, 5, 6).Kolonlar.get(0));
		dal.CreateCoupon(a);
		dal.CreateCoupon(coupon("b", 5, 8, 29, 30, 31, 47));
		// kuponindex 1 picks a, because the spinner lists b, the later coupon, first.
		kupongoster screen = Robolectric.buildActivity(kupongoster.class,
				new Intent(index, kupongoster.class).putExtra("kuponindex", 1)).setup().get();
		assertEquals("*3 *11 *17 *24 *38 *49 / 1 2 *3 4 5 6 / ", shown(screen));

		// Week position 1 is 3 8 17 29 41 45, so 3 and 17 stay red in a's first row. Choosing b
		// then shows 8 and 29 red.
		select(screen, R.id.spinner11, 1);
		assertEquals("*3 11 *17 24 38 49 / 1 2 *3 4 5 6 / ", shown(screen));
		select(screen, R.id.drpkuponlar, 0);
		assertEquals("5 *8 *29 30 31 47 / ", shown(screen));
	}

	/**
	 * Without stored weeks, kupongoster is expected to start IndexActivity with noData set to
	 * true.
	 */
	@Test
	public void kupongosterWithoutWeeksOpensIndex() {
		IndexActivity index = launch();
		new DAL(index).CreateCoupon(coupon("a", 1, 2, 3, 4, 5, 6));
		kupongoster screen = Robolectric.buildActivity(kupongoster.class,
				new Intent(index, kupongoster.class).putExtra("kuponindex", 0)).setup().get();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(true, next.getBooleanExtra("noData", false));
	}

	/**
	 * Builds a coupon with a single row from the first six ints; any later ones are ignored, and
	 * fewer than six throw ArrayIndexOutOfBoundsException.
	 */
	static Coupon coupon(String name, int... n) {
		Coupon kupon = new Coupon(new Date());
		kupon.Kupon_adi = name;
		kupon.Tarih = "17.12.2026 10:00";
		CouponRow row = new CouponRow();
		row.s1 = n[0];
		row.s2 = n[1];
		row.s3 = n[2];
		row.s4 = n[3];
		row.s5 = n[4];
		row.s6 = n[5];
		kupon.Kolonlar.add(row);
		return kupon;
	}

	/**
	 * Opens the save dialog from the options menu, types the name into the dialog's EditText and
	 * confirms. Idling the main looper lets posted work, such as the toast or alert, run before
	 * the caller asserts.
	 */
	static void save(Kuponolustur screen, String name) {
		shadowOf(screen).getOptionsMenu().performIdentifierAction(R.id.kuponkaydet, 0);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(ask).getView()).setText(name);
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ShadowAlertDialog contextMenu(Kuponlarim screen, ListView list, int position) {
		// Pending main-looper work runs before a visible child is picked; position counts among
		// the list's current children.
		shadowOf(Looper.getMainLooper()).idle();
		list.showContextMenuForChild(list.getChildAt(position));
		shadowOf(Looper.getMainLooper()).idle();
		// The context menu is shown as an alert dialog, so clickOnItem indexes its entries.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
	}

	static void select(kupongoster screen, int spinner, int position) {
		((Spinner) screen.findViewById(spinner)).setSelection(position);
		// Idling runs the selection callback, which the spinner posts to the main looper, so the
		// screen is redrawn before it is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Expects six EditTexts followed by Doldur and Sil. Because previous starts at 0, the numbers
	 * must rise strictly from at least 1 up to at most 49, so a duplicate fails; an empty cell
	 * throws in parseInt.
	 */
	static void assertSixAscending(TableRow row) {
		assertEquals(8, row.getChildCount());
		assertEquals("Doldur Sil", ((Button) row.getChildAt(6)).getText() + " " + ((Button) row.getChildAt(7)).getText());
		int previous = 0;
		for (int i = 0; i < 6; i++) {
			int n = Integer.parseInt(((EditText) row.getChildAt(i)).getText().toString());
			assertTrue(numbers(row), n > previous && n <= 49);
			previous = n;
		}
	}

	/**
	 * The cell texts each followed by a space, for example "3 11 17 24 38 49 ", the same format as
	 * the CouponRow version so that the two can be compared.
	 */
	static String numbers(TableRow row) {
		String s = "";
		for (int i = 0; i < 6; i++) {
			s += ((EditText) row.getChildAt(i)).getText() + " ";
		}
		return s;
	}

	static String numbers(CouponRow row) {
		return row.s1 + " " + row.s2 + " " + row.s3 + " " + row.s4 + " " + row.s5 + " " + row.s6 + " ";
	}

	static String items(ListView list) {
		String s = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Uses each adapter item's toString, followed by a space.
			s += list.getAdapter().getItem(i) + " ";
		}
		return s;
	}

	/** The coupon rows on screen, red numbers marked with *, black ones bare. */
	static String shown(kupongoster screen) {
		LinearLayout rows = screen.findViewById(R.id.lykolonlar);
		String s = "";
		for (int i = 0; i < rows.getChildCount(); i++) {
			LinearLayout row = (LinearLayout) rows.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				TextView cell = (TextView) row.getChildAt(j);
				int color = cell.getCurrentTextColor();
				// Any colour other than red or black gives "?", so an unexpected colour fails the
				// comparison; each row ends with "/ ".
				s += (color == Color.RED ? "*" : color == Color.BLACK ? "" : "?") + cell.getText() + " ";
			}
			s += "/ ";
		}
		return s;
	}
}
