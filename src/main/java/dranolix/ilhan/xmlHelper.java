package dranolix.ilhan;

import android.app.Activity;
import android.content.Context;

import classes.Week;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class xmlHelper {

	/**
	 * Returns the body of a GET on url, read as UTF-8. A failed request throws IOException.
	 */
	public String executeHttpGet(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		StringBuilder text = new StringBuilder();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String line;
			while ((line = br.readLine()) != null) {
				text.append(line);
				text.append('\n');
			}
			br.close();
		} finally {
			conn.disconnect();
		}
		return text.toString();
	}

	/**
	 * Parses xml into a DOM Document. Text that is not well-formed XML throws IOException.
	 */
	public Document getDomElement(String xml) throws IOException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Weeks of the results feed, fetched, cached and parsed by MyHelper.GetResults. context is the
	 * activity that started the refresh.
	 */
	public List<Week> getAllWeeks(Context context) {
		return MyHelper.GetResults(new ArrayList<Week>(), (Activity) context);
	}
}
