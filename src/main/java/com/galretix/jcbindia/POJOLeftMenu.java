/*
 * Holds one left-menu entry: an int icon value and its display text. Both are set in the
 * constructor and can be changed later through plain setters.
 */
package com.galretix.jcbindia;

public class POJOLeftMenu {
    private int leftMenuIcon;
    private String leftMenuText;

    public POJOLeftMenu(int leftMenuIcon, String leftMenuText) {
        this.leftMenuIcon = leftMenuIcon;
        this.leftMenuText = leftMenuText;
    }

    public int getLeftMenuIcon() {
        return leftMenuIcon;
    }

    public void setLeftMenuIcon(int leftMenuIcon) {
        this.leftMenuIcon = leftMenuIcon;
    }

    public String getLeftMenuText() {
        return leftMenuText;
    }

    public void setLeftMenuText(String leftMenuText) {
        this.leftMenuText = leftMenuText;
    }
}
