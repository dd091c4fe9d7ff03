/*
 * Plain mutable holder pairing an int ExpenseDaysId with its ExpenseDays text, plus a separate int
 * id; setters store values unchecked and getters return them as stored.
 */
package com.galretix.jcbindia.db.pojo;

public class POJODays {

	int id;
	int ExpenseDaysId;
	String ExpenseDays;

	public int getExpenseDaysId() {
		return ExpenseDaysId;
	}

	public void setExpenseDaysId(int expenseDaysId) {
		ExpenseDaysId = expenseDaysId;
	}

	public String getExpenseDays() {
		return ExpenseDays;
	}

	public void setExpenseDays(String expenseDays) {
		ExpenseDays = expenseDays;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
