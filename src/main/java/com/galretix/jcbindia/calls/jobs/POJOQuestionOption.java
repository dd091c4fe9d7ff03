/*
 * Holds one question, by id and text, with its list of answer options, each an id and a label; it
 * has getters only.
 */
package com.galretix.jcbindia.calls.jobs;

import java.util.List;

public class POJOQuestionOption {

    int quesId;
    String ques;
    List<Option> options;

    public int getQuesId() {
        return quesId;
    }

    public String getQues() {
        return ques;
    }

    public List<Option> getOptions() {
        return options;
    }

    public static class Option {
        int optionId;
        String option;

        public int getOptionId() {
            return optionId;
        }

        public String getOption() {
            return option;
        }
    }
}
