/*
 * Holds one saved coupon: its database id, name, date text and the number rows that belong to it.
 */
package classes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

 public class Coupon {
	
	 public int ID;
	 public List<CouponRow> Kolonlar = new ArrayList<CouponRow>();
	 public String Kupon_adi = "";
	 public String Tarih = "";
	 private Date addedDate;
	 
	 public Coupon(Date _addedDate) {
		this.addedDate = _addedDate;
	}
}
