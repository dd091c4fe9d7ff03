/*
 * Holds one dashboard row: a dseId and dseName followed by fourteen string fields, from product
 * and quotation through invoice and installation to won, lost and closed, each with a plain getter
 * and setter.
 */
package com.galretix.jcbindia.db.pojo.sales.sales_dashboard;

public class POJOListOfDSMDashboardHL {

	/**
	 * A String here, while POJOListOfDSE keeps EmployeeId as an int, so matching the two needs a
	 * conversion.
	 */
	String dseId;
	String dseName;
	/**
	 * Every value field is a String, so totals or comparisons need parsing, and an unset field
	 * stays null rather than zero.
	 */
	String product;
	String quotation;
	/**
	 * The snake_case name yields the accessors getProduct_finalization and
	 * setProduct_finalization.
	 */
	String product_finalization;
	String price;
	String order;
	String financier;
	String civil;
	String doo;
	String margin;
	String invoice;
	String installation;
	/**
	 * won, lost and closed are three separate fields; nothing here keeps them consistent with each
	 * other or with the earlier stage fields.
	 */
	String won;
	String lost;
	String closed;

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

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getQuotation() {
		return quotation;
	}

	public void setQuotation(String quotation) {
		this.quotation = quotation;
	}

	public String getProduct_finalization() {
		return product_finalization;
	}

	public void setProduct_finalization(String product_finalization) {
		this.product_finalization = product_finalization;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getFinancier() {
		return financier;
	}

	public void setFinancier(String financier) {
		this.financier = financier;
	}

	public String getCivil() {
		return civil;
	}

	public void setCivil(String civil) {
		this.civil = civil;
	}

	public String getDoo() {
		return doo;
	}

	public void setDoo(String doo) {
		this.doo = doo;
	}

	public String getMargin() {
		return margin;
	}

	public void setMargin(String margin) {
		this.margin = margin;
	}

	public String getInvoice() {
		return invoice;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public String getInstallation() {
		return installation;
	}

	public void setInstallation(String installation) {
		this.installation = installation;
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
}
