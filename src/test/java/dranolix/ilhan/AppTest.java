package dranolix.ilhan;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the launcher does, with the results feed's stand-in (stubs/feed) behind the
 * JVM's proxy setting, so the feed address in MyHelper stays as written.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	HttpServer server;
	Path feed;

	@Before
	public void startFeed() throws IOException {
		feed = Files.createTempFile("feed", ".xml");
		serve(sample());
		server = FeedServer.start(0, feed);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopFeed() {
		server.stop(0);
	}

	static String sample() throws IOException {
		return new String(Files.readAllBytes(Paths.get("stubs/feed/sayisal.xml")), UTF_8);
	}

	/** The feed with all its weeks left out. */
	static String noWeeks(String xml) {
		return xml.replaceAll("(?s)<haftalik_loto_bilgileri>.*</haftalik_loto_bilgileri>\n", "");
	}

	void serve(String xml) throws IOException {
		Files.write(feed, xml.getBytes(UTF_8));
	}

	/** The results file that MyHelper caches. */
	static File cache() {
		return new File(Environment.getExternalStorageDirectory(), "sayisal.xml");
	}

	static IndexActivity launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		assertEquals(IndexActivity.class.getName(), launcher.activityInfo.name);
		return Robolectric.buildActivity(IndexActivity.class, main).setup().get();
	}

	/** Presses a button of from and starts the screen that it asks for, which must be screen. */
	static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
		from.findViewById(button).performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/** Presses Güncelle and waits until the refresh has ended and its progress dialog is gone. */
	static void pressGuncelle(IndexActivity index) throws InterruptedException {
		index.findViewById(R.id.BtnGuncelle).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		for (int i = 0; i < 600 && progress.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(false, progress.isShowing());
	}

	static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
