/*
 * SAX handler that turns the draw XML into Week objects. startElement opens a new Week at each
 * haftalik_loto_bilgileri element and resets the text buffer, and characters collects text.
 * endElement copies the buffer into the Week field named by the closing tag, and appends the Week
 * when its own element closes. GetHaftalar returns the collected list after parsing.
 */
package classes;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DataHandler extends DefaultHandler 
{
	
	private List<Week> haftalar = new ArrayList<Week>();
	
	Week hafta = null;
	
	/**
	 * True from a start tag until the next end tag; text after an end tag, such as whitespace
	 * between elements, is not collected.
	 */
	Boolean currentElement  =  false;
	String currentValue ="";

	
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		
		if(currentElement)
		{
			// Appended rather than assigned because a parser may deliver one element's text in
			// several calls.
			currentValue = currentValue +  new String(ch,start,length);
			
		}	
	}


	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		
		currentElement = false;
		
		// Field elements must sit inside a haftalik_loto_bilgileri element, since hafta is null
		// until the first one opens.
		if(qName.equals("cekilis_no"))
		{
			hafta.cekilis_no = currentValue;
		}
		else if(qName.equals("cekilis_tarihi"))
		{
			hafta.cekilis_tarihi = currentValue;
		}
		else if(qName.equals("kolon_sayisi"))
		{
			hafta.kolonsayisi = currentValue;
		}
		else if(qName.equals("hasilat"))
		{
			hafta.hasilat = currentValue;
		}
		else if(qName.equals("n_bir"))
		{
			// Number elements must hold plain integer text; anything else makes parseInt throw
			// NumberFormatException, which propagates out of the handler.
			hafta.s1 = Integer.parseInt(currentValue);
		}
		else if(qName.equals("n_iki"))
		{
			hafta.s2 = Integer.parseInt(currentValue);
		}
		else if(qName.equals("n_uc"))
		{
			hafta.s3 = Integer.parseInt(currentValue);
		}
		else if(qName.equals("n_dort"))
		{
			hafta.s4 = Integer.parseInt(currentValue);
		}
		else if(qName.equals("n_bes"))
		{
			hafta.s5 = Integer.parseInt(currentValue);
		}
		else if(qName.equals("n_alti"))
		{
			hafta.s6 = Integer.parseInt(currentValue);
		}
		else if(qName.equals("Alti_bilen"))
		{
			hafta.altibilenkisi = currentValue;
		}
		else if(qName.equals("Bes_bilen"))
		{
			hafta.besbilenkisi = currentValue;
		}
		else if(qName.equals("Dort_bilen"))
		{
			hafta.dortbilenkisi = currentValue;
		}
		else if(qName.equals("Uc_bilen"))
		{
			hafta.ucbilenkisi = currentValue;
		}
		else if(qName.equals("alti_ikramiye"))
		{
			hafta.altibilenikramiye = currentValue;
		}
		else if(qName.equals("bes_ikramiye"))
		{
			hafta.besbilenikramiye = currentValue;
		}
		else if(qName.equals("dort_ikramiye"))
		{
			hafta.dortbilenikramiye = currentValue;
		}
		else if(qName.equals("uc_ikramiye"))
		{
			hafta.ucbilenikramiye = currentValue;
		}
		else if(qName.equals("kazananyerler"))
		{
			hafta.kazananyer = currentValue;
		}
		else if(qName.equals("haftalik_loto_bilgileri"))
		{
			haftalar.add(hafta);
		}
	}


	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		
		currentElement = true;
		currentValue = "";
		
		if(qName.equals("haftalik_loto_bilgileri"))
		{
			hafta = new Week();
			
		}
	}
	
	public List<Week> GetHaftalar()
	{
		return haftalar;
	}
	
}
