/*
 * Checks the two result screens after a refresh: SonuclarActivity shows the week chosen in its
 * spinner, and EnCokCikanlarActivity lists a row for each number. Without a refresh,
 * SonuclarActivity is expected to send the user back to IndexActivity with noData set, and
 * EnCokCikanlarActivity to stay empty.
 */
package dranolix.ilhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SonuclarTest extends AppTest {

	@Test
	public void sonuclarShowsTheChosenWeek() throws Exception {
		IndexActivity index = launch();
		pressGuncelle(index);
		SonuclarActivity screen = open(index, R.id.BtnSonuclar, SonuclarActivity.class);
		Spinner spinner = screen.findViewById(R.id.spinner1);
		assertEquals(3, spinner.getAdapter().getCount());
		assertEquals("12/12/2026( 50. hafta )", spinner.getAdapter().getItem(0));
		String label = ((TextView) screen.findViewById(R.id.lblSonuclar)).getText().toString();
		assertTrue(label, label.contains("12/12/2026") && label.contains("50"));
		// The same first week that GuncelleTest reads from DAL: draw 50, with its winner counts,
		// prizes and place.
		assertEquals("3 11 17 24 38 49 | 1 4.512.890,35 12 9.874,20 845 71,45 17.302 6,50 İSTANBUL - ŞİŞLİ ", shown(screen));

		// The second week had no six-number winner, so the expected prize is 0,00 and the place,
		// null in DAL, shows as "-".
		spinner.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3 8 17 29 41 45 | 0 0,00 9 11.210,75 702 80,10 15.118 6,50 - ", shown(screen));
	}

	@Test
	public void sonuclarWithoutWeeksAsksForAnUpdate() {
		// Nothing was refreshed, so opening the screen should at once start IndexActivity with
		// noData set.
		SonuclarActivity screen = open(launch(), R.id.BtnSonuclar, SonuclarActivity.class);
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(true, back.getBooleanExtra("noData", false));
		// Building IndexActivity from that intent is expected to show the update alert.
		Robolectric.buildActivity(IndexActivity.class, back).setup();
		assertEquals("Lütfen Önce Verileri Güncelleyin.", alert());
	}

	@Test
	public void enCokCikanlarListsEachNumberHighestCountFirst() throws Exception {
		IndexActivity index = launch();
		pressGuncelle(index);
		EnCokCikanlarActivity screen = open(index, R.id.btnEnCokCikanlar, EnCokCikanlarActivity.class);
		LinearLayout rows = screen.findViewById(R.id.lninencokcikanlar);
		// One row for each of the 49 numbers: 3 comes first with 3 draws, and the last row has 0,
		// so undrawn numbers are listed too.
		assertEquals(49, rows.getChildCount());
		LinearLayout first = (LinearLayout) rows.getChildAt(0);
		Button number = (Button) first.getChildAt(0);
		assertEquals("3 3 defa çekilmiş .", number.getText() + " " + ((TextView) first.getChildAt(1)).getText());
		assertEquals(R.drawable.btnsonucitem, shadowOf(number.getBackground()).getCreatedFromResId());
		assertEquals("0 defa çekilmiş .", ((TextView) ((LinearLayout) rows.getChildAt(48)).getChildAt(1)).getText());
	}

	@Test
	public void enCokCikanlarIsEmptyWithoutCounts() {
		EnCokCikanlarActivity screen = open(launch(), R.id.btnEnCokCikanlar, EnCokCikanlarActivity.class);
		// No rows at all here, compared with 49 after a refresh.
		assertEquals(0, ((LinearLayout) screen.findViewById(R.id.lninencokcikanlar)).getChildCount());
	}

	/** The six numbers, then the winner counts and prizes from six to three right, then the places. */
	static String shown(SonuclarActivity screen) {
		// The 0 entry is not a view id; it writes "|" to separate the six numbers from the counts,
		// prizes and place.
		int[] ids = { R.id.btnsonuc01, R.id.btnsonuc02, R.id.btnsonuc03, R.id.btnsonuc04, R.id.btnsonuc05,
				R.id.btnsonuc06, 0, R.id.lblaltibilen, R.id.lblaltibilenikramiye, R.id.lblbesbilen,
				R.id.lblbesbilenikramiye, R.id.lbldortbilen, R.id.lbldortbilenikramiye, R.id.lblucbilen,
				R.id.lblucbilenikramiye, R.id.lblkazananyer };
		String s = "";
		for (int id : ids) {
			s += (id == 0 ? "|" : ((TextView) screen.findViewById(id)).getText()) + " ";
		}
		return s;
	}
}
