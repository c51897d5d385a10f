/*
 * A drawn number with the count of its appearances.
 */
package classes;

public class EnCokCikanItem {
	
	  public int numara;
	  public int adet;
	  
	  public EnCokCikanItem(){
		  
	  }
}
