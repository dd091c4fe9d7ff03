/*
 * Holds one language choice: the id used as its radio button id, the code saved to preferences,
 * and the name shown on the button.
 */
package com.galretix.jcbindia.language;

public class LanguagePOJO {

    int id;
    String langCode;
    String language;

    public LanguagePOJO(int id, String langCode, String language) {
        this.id = id;
        this.langCode = langCode;
        this.language = language;
    }

    public int getId() {
        return id;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getLanguage() {
        return language;
    }
}
