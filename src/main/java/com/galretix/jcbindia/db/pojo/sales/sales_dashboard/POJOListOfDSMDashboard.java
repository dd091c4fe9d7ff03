/*
 * Mutable bean for one dashboard row, holding a DSE id and name plus eleven String values from
 * coldLead to closed, each read and written through its own getter and setter.
 */
package com.galretix.jcbindia.db.pojo.sales.sales_dashboard;

public class POJOListOfDSMDashboard {
	
	String dseId;
	String dseName;
	
	public String getDseId() {
		return dseId;
	}
	public void setDseId(String dseId) {
		this.dseId = dseId;
	}
	public String getDseName() {
		return dseName;
	}
	public void setDseName(String dseName) {
		this.dseName = dseName;
	}
	public String getColdLead() {
		return coldLead;
	}
	public void setColdLead(String coldLead) {
		this.coldLead = coldLead;
	}
	public String getWarmLead() {
		return warmLead;
	}
	public void setWarmLead(String warmLead) {
		this.warmLead = warmLead;
	}
	public String getHotLead() {
		return hotLead;
	}
	public void setHotLead(String hotLead) {
		this.hotLead = hotLead;
	}
	public String getQuotationInvoice() {
		return quotationInvoice;
	}
	public void setQuotationInvoice(String quotationInvoice) {
		this.quotationInvoice = quotationInvoice;
	}
	public String getOrderWithMM() {
		return orderWithMM;
	}
	public void setOrderWithMM(String orderWithMM) {
		this.orderWithMM = orderWithMM;
	}
	/**
	 * Bean introspection derives the property name financierDo from this getter even though the
	 * field is spelled FinancierDo, and the setter assigns it without this because the parameter
	 * differs only in case.
	 */
	public String getFinancierDo() {
		return FinancierDo;
	}
	public void setFinancierDo(String financierDo) {
		FinancierDo = financierDo;
	}
	public String getInvoice() {
		return invoice;
	}
	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}
	
	public String getOpen() {
		return open;
	}
	public void setOpen(String open) {
		this.open = open;
	}
	public String getWon() {
		return won;
	}
	public void setWon(String won) {
		this.won = won;
	}
	public String getLost() {
		return lost;
	}
	public void setLost(String lost) {
		this.lost = lost;
	}
	public String getClosed() {
		return closed;
	}
	public void setClosed(String closed) {
		this.closed = closed;
	}

	/**
	 * Eleven fields share one declaration at the end, and the methods above may use them because
	 * field order only matters for initializers, so all of them start as null.
	 */
	String coldLead,warmLead,hotLead,quotationInvoice,orderWithMM,FinancierDo,invoice,open,won,lost,closed;

	
}
