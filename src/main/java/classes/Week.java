/*
 * One draw's data: the six numbers as ints and the remaining details as text, filled by
 * DataHandler or DAL and written by AsyncGetResults.
 */
package classes;

public class Week
{
		
    public String kolonsayisi;
    public String hasilat;
    public String cekilis_no;
    public String cekilis_tarihi;
	
	public String altibilenkisi;
	public String besbilenkisi;
	public String dortbilenkisi;
	public String ucbilenkisi;
	
	
	public String altibilenikramiye;
	public String besbilenikramiye;
	public String dortbilenikramiye;
	public String ucbilenikramiye;
	
	public String kazananyer;
	
	
	public int s1;
	public int s2;
	public int s3;
	public int s4;
	public int s5;
	public int s6;
	
	public Week()
	{
		
	}
}
