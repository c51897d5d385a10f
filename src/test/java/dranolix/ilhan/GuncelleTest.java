/*
 * Checks the Güncelle refresh from end to end: the launched IndexActivity fetches the XML that
 * AppTest's local server serves, and each test reads back what DAL stored. Tests change the served
 * XML with serve, delete or back-date the cached sayisal.xml, or stop the server. Then they press
 * Güncelle again to see which source the refresh used and whether stored weeks survive a failed
 * fetch.
 */
package dranolix.ilhan;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import classes.DAL;
import classes.EnCokCikanItem;
import classes.Week;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GuncelleTest extends AppTest {

	@Test
	public void guncelleStoresTheFeedsWeeksAndCounts() throws Exception {
		IndexActivity index = launch();
		pressGuncelle(index);

		List<Week> weeks = new DAL(index).GetAllWeeks();
		assertEquals(3, weeks.size());
		Week w = weeks.get(0);
		assertEquals("12/12/2026 50: 3 11 17 24 38 49", w.cekilis_tarihi + " " + w.cekilis_no + ": " + w.s1
				+ " " + w.s2 + " " + w.s3 + " " + w.s4 + " " + w.s5 + " " + w.s6);
		assertEquals("1 12 845 17.302", w.altibilenkisi + " " + w.besbilenkisi + " " + w.dortbilenkisi + " " + w.ucbilenkisi);
		assertEquals("4.512.890,35 9.874,20 71,45 6,50", w.altibilenikramiye + " " + w.besbilenikramiye + " "
				+ w.dortbilenikramiye + " " + w.ucbilenikramiye);
		assertEquals("İSTANBUL - ŞİŞLİ", w.kazananyer);
		// A week with no winning place comes back as null, not as an empty string; SonuclarTest
		// expects that week's place to show as "-".
		assertNull(weeks.get(1).kazananyer);
		assertEquals("İZMİR - ÇEŞME, MUĞLA - BODRUM", weeks.get(2).kazananyer);

		List<EnCokCikanItem> counts = new DAL(index).EnCokCikanlar();
		// 49 entries are expected, including numbers with adet 0. The three weeks of six numbers
		// give 3 × 6 = 18 drawn numbers, so the adet values must add up to 18.
		assertEquals(49, counts.size());
		assertEquals("3x3 2 2 1", counts.get(0).numara + "x" + counts.get(0).adet + " " + counts.get(1).adet + " "
				+ counts.get(2).adet + " " + counts.get(3).adet);
		// 17 and 29 both have a count of 2 and their order is not fixed, so the sum of the pair is
		// checked instead of each position.
		assertEquals(17 + 29, counts.get(1).numara + counts.get(2).numara);
		int drawn = 0;
		for (EnCokCikanItem item : counts) {
			drawn += item.adet;
		}
		assertEquals(18, drawn);
	}

	@Test
	public void feedWithoutWeeksOrOutOfReachLeavesTheStoredWeeks() throws Exception {
		IndexActivity index = launch();
		pressGuncelle(index);
		// Deleting the cache makes the next press fetch from the server instead of reading the
		// file that the first refresh wrote.
		cache().delete();
		serve(noWeeks(sample()));
		pressGuncelle(index);
		assertEquals("Veri alınamıyor !", ShadowToast.getTextOfLatestToast());
		assertEquals(3, new DAL(index).GetAllWeeks().size());

		cache().delete();
		// With the server stopped the fetch fails; the test expects the same toast text a second
		// time and the three stored weeks to remain.
		server.stop(0);
		pressGuncelle(index);
		// Two toasts in all: one for the feed with no weeks, one for the unreachable server.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Veri alınamıyor !", ShadowToast.getTextOfLatestToast());
		assertEquals(3, new DAL(index).GetAllWeeks().size());
	}

	@Test
	public void withoutNetworkNothingIsFetched() {
		IndexActivity index = launch();
		shadowOf((ConnectivityManager) index.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// The button is clicked directly instead of through pressGuncelle, because the test
		// expects an alert, not a progress dialog to wait on.
		index.findViewById(R.id.BtnGuncelle).performClick();
		assertEquals("İnternet bağlantınız kapalı ! ", alert());
		// Nothing may be cached or stored when no network is reported.
		assertEquals(false, cache().exists());
		assertEquals(0, new DAL(index).GetAllWeeks().size());
	}

	@Test
	public void cachedFeedIsFetchedAgainOnceSevenDaysOld() throws Exception {
		IndexActivity index = launch();
		serve(noWeeks(sample()));
		// The served feed has no weeks but the six-day-old cache has all three, so finding three
		// stored weeks shows that the refresh read the cache.
		cacheDated(sample(), 6);
		pressGuncelle(index);
		assertEquals(3, new DAL(index).GetAllWeeks().size());

		// With (?s), the greedy .* runs from the first closing week tag to the last one, so
		// replaceFirst keeps only the first week, draw 50.
		String oneWeek = sample().replaceFirst("(?s)</haftalik_loto_bilgileri>.*</haftalik_loto_bilgileri>\n",
				"</haftalik_loto_bilgileri>\n");
		serve(oneWeek);
		// At seven days old the cache is refetched, and afterwards it must equal the served text
		// byte for byte.
		cacheDated(sample(), 7);
		pressGuncelle(index);
		List<Week> weeks = new DAL(index).GetAllWeeks();
		assertEquals(1, weeks.size());
		assertEquals("50", weeks.get(0).cekilis_no);
		assertEquals(oneWeek, new String(Files.readAllBytes(cache().toPath()), UTF_8));
	}

	/** Caches xml as if it had been fetched the given number of days ago. */
	static void cacheDated(String xml, int days) throws Exception {
		// For example, days 7 subtracts 7 × 86,400,000 = 604,800,000 ms from now; the date is
		// formatted in the default time zone with no zone suffix.
		String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
				.format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)));
		// Only the first generated attribute is rewritten, and the result goes to the same file
		// that cache() returns.
		Files.write(cache().toPath(), xml.replaceFirst("generated=\"[^\"]*\"", "generated=\"" + date + "\"").getBytes(UTF_8));
	}
}
