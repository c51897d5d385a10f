/*
 * Checks the launcher entry point: the labels of IndexActivity's five buttons, the screens that
 * four of them start, and the firstrun flag in PREFERENCE, which depends on whether a network is
 * active at launch.
 */
package dranolix.ilhan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class IndexActivityTest extends AppTest {

	@Test
	public void launcherStartsIndexWhoseButtonsOpenTheirScreens() {
		IndexActivity index = launch();
		int[] buttons = { R.id.btnKuponlarim, R.id.BtnCreatenew, R.id.BtnSonuclar, R.id.BtnGuncelle, R.id.btnEnCokCikanlar };
		String labels = "";
		for (int id : buttons) {
			labels += ((Button) index.findViewById(id)).getText() + "|";
		}
		assertEquals("Kuponlarım|Kupon Oluştur|Sonuçlar|Güncelle|En Çok Çıkanlar|", labels);
		// Güncelle is left out here because it starts a refresh rather than a screen.
		open(index, R.id.btnKuponlarim, Kuponlarim.class);
		open(index, R.id.BtnCreatenew, Kuponolustur.class);
		open(index, R.id.BtnSonuclar, SonuclarActivity.class);
		open(index, R.id.btnEnCokCikanlar, EnCokCikanlarActivity.class);
	}

	@Test
	public void firstRunFlagStaysUntilANetworkIsSeen() {
		Context app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The original network info is saved so it can be restored for the second launch.
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		launch();
		assertEquals("İnternet bağlantınız kapalı ! ", alert());
		// getBoolean defaults to true, so this check also passes if the flag was never written.
		assertEquals(true, app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("firstrun", true));

		shadowOf(cm).setActiveNetworkInfo(network);
		launch();
		assertEquals(false, app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("firstrun", true));
	}
}
