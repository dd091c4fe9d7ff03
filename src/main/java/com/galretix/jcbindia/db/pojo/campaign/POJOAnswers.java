/*
 * Wraps a single Answer string, stored and returned unchanged.
 */
package com.galretix.jcbindia.db.pojo.campaign;

public class POJOAnswers {

	private String Answer;

	public String getAnswer() {
		return Answer;
	}

	public void setAnswer(String answer) {
		Answer = answer;
	}

}
