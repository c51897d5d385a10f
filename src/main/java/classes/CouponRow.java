/*
 * One coupon row of six numbers, kept in TBL_KUPON_DETAY columns SAY1 to SAY6.
 */
package classes;

public class CouponRow {
	public int s1;
	public int s2;
	public int s3;
	public int s4;
	public int s5;
	public int s6;
}
