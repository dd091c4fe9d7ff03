/*
 * Holds answers as a list of lists of POJOAnswers; the field stays null until setAnswerMain is
 * called.
 */
package com.galretix.jcbindia.db.pojo.campaign;

import java.util.List;

public class POJOAnswersMain {

	List<List<POJOAnswers>> answerMain;

	public List<List<POJOAnswers>> getAnswerMain() {
		return answerMain;
	}

	public void setAnswerMain(List<List<POJOAnswers>> answerMain) {
		this.answerMain = answerMain;
	}
}
