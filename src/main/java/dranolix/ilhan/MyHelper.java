/*
 * Static helpers that keep a cached XML feed on external storage and turn it into Week objects,
 * plus small number and view utilities. GetResults calls UpdateXML, which downloads the feed when
 * the file is absent. It then reads the feed's timestamp and downloads again when that is seven or
 * more days old. GetResults reads the returned file, parses it and appends one Week per week
 * element to the caller's list. The match and hasInThisWeek methods compare values against s1 to
 * s6 of a Week or against layout texts. The class holds no fields; the only thing shared between
 * calls is the cached file.
 */
package dranolix.ilhan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.EditText;
import android.widget.LinearLayout;

import classes.Week;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MyHelper {

	/**
	 * Shuffles in place: each position i swaps with a random index from i to n-1 inclusive, so
	 * every permutation is reachable; for n = 3, i = 0 picks from 0..2, i = 1 from 1..2, and i = 2
	 * can only swap with itself. An empty array never enters the loop.
	 */
	public static void shuffleList(int[] a) {
        int n = a.length;
         Random random = new Random();
         random.nextInt();
         for (int i = 0; i < n; i++) {
             int change = i + random.nextInt(n - i);
             swap(a, i, change);
         }
	}
	/**
	 * Exchanges a[i] and a[change]; when both indexes are equal the array is left as it was.
	 */
	private static void swap(int[] a, int i, int change) {
	 	int helper = a[i];
        a[i] = a[change];
        a[change] = helper;
	}
	
	/**
	 * Copies the first six values into a new array and sorts that copy ascending, leaving the
	 * input untouched; inputs shorter than six throw ArrayIndexOutOfBoundsException, and elements
	 * past the sixth are ignored. Example: {9, 3, 7, 1, 5, 2, 8} gives {1, 2, 3, 5, 7, 9}.
	 */
	public static int[] getTemp(int[] sayilar){
		int[] gecici = new int[6];

		for(int i=0;i<6;i++){
			gecici[i] = sayilar[i];
		}
		Arrays.sort(gecici);
		
		return gecici;
		}
	/**
	 * Returns the cached feed file after ensuring it exists and is recent enough. Checking its age
	 * requires reading and parsing the whole file. A stale file is overwritten at the same path.
	 * IOException and SAXException from the helper propagate to the caller.
	 */
	@SuppressLint("NewApi")
	private static File UpdateXML(xmlHelper xml, Activity activity) throws IOException, SAXException {
		
		File xmldata = new File(Environment.getExternalStorageDirectory().getPath() +"/sayisal.xml");
		// download the data file if it is not cached yet
		if(!xmldata.exists()){ 
			String resp = xml.executeHttpGet("http://millipiyango.gov.tr/haftalik_loto_bilgileri.xml");

			xmldata.createNewFile();
			FileOutputStream fOut = new FileOutputStream(xmldata);
			OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut);
			myOutWriter.append(resp);
			myOutWriter.close();
			fOut.flush();
			fOut.close();
			
			xmldata = new File(Environment.getExternalStorageDirectory().getPath() +"/sayisal.xml");
		}

		
		StringBuilder text = new StringBuilder();

		 	File root = Environment.getExternalStorageDirectory();
		 	// If external storage cannot be read, or reading throws, text stays empty or partial
		 	// and is still handed to the parser.
		 	if (root.canRead()){
		 		try {
					BufferedReader br = new BufferedReader(new FileReader(xmldata));
					String line;
					while ((line = br.readLine()) != null) {
						    text.append(line);
						    text.append('\n');
					}
					br.close();
				}
				catch (IOException e) {
				  
				}
		 	}
		 	Document doc = null;
			
			try {
				doc = xml.getDomElement(text.toString()); // getting DOM element
			} catch (IOException e) {
				
				e.printStackTrace();
				throw e;
			}
			
			// The timestamp is the second attribute of the first dataroot element and must fit the
			// pattern below. A feed stamped eight days ago gives toDays = 8 and triggers a
			// refresh. One stamped six days and 23 hours ago truncates to 6 and keeps the cache.
			NamedNodeMap rootAttributes = doc.getElementsByTagName("dataroot").item(0).getAttributes();
			
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String feedDate=rootAttributes.item(1).getTextContent();
			long difference = 0;
			try {
				Date d1 = dateFormat.parse(feedDate);
				difference = System.currentTimeMillis() - d1.getTime();
				difference = TimeUnit.MILLISECONDS.toDays(difference);
				
			} catch (ParseException e) {
				
				// On an unparsable timestamp difference stays 0, so the cached file is kept.
				e.printStackTrace();
			}
			
			// refresh the cached file when it is a week old or older
			if(difference >= 7){
				String resp = xml.executeHttpGet("http://millipiyango.gov.tr/haftalik_loto_bilgileri.xml");

				xmldata.createNewFile();
				FileOutputStream fOut = new FileOutputStream(xmldata);
				OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut);
				myOutWriter.append(resp);
				myOutWriter.close();
				fOut.flush();
				fOut.close();
				
				xmldata = new File(Environment.getExternalStorageDirectory().getPath() +"/sayisal.xml");
			}

		return xmldata;
	}

	/**
	 * Appends one Week per week element of the feed to haftalar and returns that same list. When
	 * UpdateXML or the DOM parse throws, the list comes back unchanged. The file is read a second
	 * time here, after UpdateXML read it. The six number fields go through Integer.parseInt, so a
	 * non-numeric value throws NumberFormatException out of this method.
	 */
	public static List<Week> GetResults(List<Week> haftalar, Activity activity) {
		
		
		xmlHelper xml = new xmlHelper();
		
		
		File fname = null;
		try {
			try {
				fname = UpdateXML(xml,activity);
			} catch (SAXException e) {
				
				e.printStackTrace();
				return haftalar;
			}
		} catch (IOException e1) {
			
			e1.printStackTrace();
			return haftalar;
		}
		
		
		StringBuilder text = new StringBuilder();

	 	File root = Environment.getExternalStorageDirectory();
	 	if (root.canRead()){
	 		
		  try {
			  
			BufferedReader br = new BufferedReader(new FileReader(fname));
		    String line;

		    while ((line = br.readLine()) != null) {
		        text.append(line);
		        text.append('\n');
		    }
		    
		    br.close();
		}
		catch (IOException e) {
		  
		}
	 	}

		Document doc = null;
		
		try {
			doc = xml.getDomElement(text.toString()); // getting DOM element
		} catch (IOException e) {
			
			e.printStackTrace();
			return haftalar;
		}
		//Fetching all weeks
		NodeList nlistAllWeeks = doc.getElementsByTagName("haftalik_loto_bilgileri");
		
		for(int j=0;j<nlistAllWeeks.getLength();j++){
			NodeList nlist = nlistAllWeeks.item(j).getChildNodes(); 
			int length = nlist.getLength();
			Week week = new Week();
			for (int i=0; i<length; i++) {
				Node tempElement = nlist.item(i);
				// Whitespace between elements arrives as nodes named #text; stripping that name
				// leaves an empty string, so only element children reach the mapping below, and
				// unlisted element names are ignored.
				String tempnodename = tempElement.getNodeName().replace("#text","");
				if(!tempnodename.isEmpty()){
					String tempNodevalue = tempElement.getTextContent();
					
					//based on the name of element, I'm applying value to goal object
					
					if(tempnodename.contentEquals("cekilis_tarihi"))
						week.cekilis_tarihi=tempNodevalue;
					else if(tempnodename.contentEquals("cekilis_no")) 
						week.cekilis_no = tempNodevalue;
					else if(tempnodename.contentEquals("n_bir")) 
						week.s1=Integer.parseInt(tempNodevalue);
					else if(tempnodename.contentEquals("n_iki")) 
						week.s2 = Integer.parseInt(tempNodevalue);
					else if(tempnodename.contentEquals("n_uc")) 
						week.s3 = Integer.parseInt(tempNodevalue);
					else if(tempnodename.contentEquals("n_dort")) 
						week.s4 = Integer.parseInt(tempNodevalue);
					else if(tempnodename.contentEquals("n_bes")) 
						week.s5 = Integer.parseInt(tempNodevalue);
					else if(tempnodename.contentEquals("n_alti")) 
						week.s6 = Integer.parseInt(tempNodevalue);
					else if(tempnodename.contentEquals("Alti_bilen")) 
						week.altibilenkisi = tempNodevalue;
					else if(tempnodename.contentEquals("Bes_bilen")) 
						week.besbilenkisi = tempNodevalue;
					else if(tempnodename.contentEquals("Dort_bilen")) 
						week.dortbilenkisi = tempNodevalue;
					else if(tempnodename.contentEquals("Uc_bilen")) 
						week.ucbilenkisi = tempNodevalue;
					else if(tempnodename.contentEquals("alti_ikramiye")) 
						week.altibilenikramiye = tempNodevalue;
					else if(tempnodename.contentEquals("bes_ikramiye")) 
						week.besbilenikramiye = tempNodevalue;
					else if(tempnodename.contentEquals("dort_ikramiye")) 
						week.dortbilenikramiye = tempNodevalue;
					else if(tempnodename.contentEquals("uc_ikramiye")) 
						week.ucbilenikramiye = tempNodevalue;
					else if(tempnodename.contentEquals("kazananyerler")) 
						week.kazananyer = tempNodevalue.replace("Ä°", "İ");
				}
			}
			// A Week is added even when none of its children matched, leaving its fields at their
			// defaults.
			haftalar.add(week);
		}
		return haftalar;
	}
	
	
	/**
	 * Colours red every EditText in the list whose trimmed text equals the trimmed text of any
	 * layout child. Each child must be an EditText or the cast throws ClassCastException. Colours
	 * are only ever set to red here, never reset, and two empty fields also count as equal.
	 */
	public static void match(List<EditText> listOfEditText, LinearLayout liBuHafta) {
		int childsayi = liBuHafta.getChildCount();
		
		for(int j=0;j<childsayi;j++){
			for(int i=0;i<listOfEditText.size();i++){
				EditText e = listOfEditText.get(i);
				EditText e2 = (EditText)liBuHafta.getChildAt(j);
				if(e.getText().toString().trim().equals(e2.getText().toString().trim())){
					    e.setTextColor(Color.RED);
				}
			}
		}				
	}

	/**
	 * True when the trimmed text, read as an int, equals any of s1 to s6. Blank text returns false
	 * without parsing, while non-numeric text throws NumberFormatException. Example: " 12 "
	 * against a week whose s4 is 12 returns true.
	 */
	public static boolean match(String currentText, Week buhafta) {
		
		boolean rval = false;
		
		if(currentText.trim().length()<=0){
			rval = false;
		}else{
			int currentInt = Integer.parseInt(currentText.trim());
			if(currentInt == buhafta.s1){
				rval = true;
			}else if(currentInt == buhafta.s2){
				rval = true;
			}else if(currentInt == buhafta.s3){
				rval = true;
			}else if(currentInt == buhafta.s4){
				rval = true;
			}else if(currentInt == buhafta.s5){
				rval = true;
			}else if(currentInt == buhafta.s6){
				rval = true;
			}
		}
		
		return rval;
	}
	
	/**
	 * True only when an active network exists and reports itself connected; a null active network
	 * gives false.
	 */
	public static boolean  isNetworkAvailable(Context cont) {
		   //network kontrolü
		    ConnectivityManager connectivityManager 
		         = (ConnectivityManager) cont.getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	/**
	 * Same comparison as match(String, Week) but on an int already parsed, so it cannot throw;
	 * true when val equals any of s1 to s6.
	 */
	public static boolean hasInThisWeek(Week hafta, int val){
		boolean rval = false;
		if(hafta.s1 == val){
			rval = true;
		}else if(hafta.s2 == val){
			rval = true;
		}else if(hafta.s3 == val){
			rval = true;
		}else if(hafta.s4 == val){
			rval = true;
		}else if(hafta.s5 == val){
			rval = true;
		}else if(hafta.s6 == val){
			rval = true;
		}
		
		return rval;
	}


}
