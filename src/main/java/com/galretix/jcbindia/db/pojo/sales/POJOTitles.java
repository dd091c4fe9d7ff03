/*
 * Mutable bean holding one id and name pair, where each getter and setter reads or writes one
 * field directly.
 */
package com.galretix.jcbindia.db.pojo.sales;

public class POJOTitles {

	int titlesId;
	String titlesName;
	public int getTitlesId() {
		return titlesId;
	}
	public void setTitlesId(int titlesId) {
		this.titlesId = titlesId;
	}
	public String getTitlesName() {
		return titlesName;
	}
	public void setTitlesName(String titlesName) {
		this.titlesName = titlesName;
	}
	
	
}
