/*
 * Callback for the search dialogs that receives the chosen item's id and name.
 */
package com.galretix.ui.search;

public interface OnListSearchDialogSelectedListener {
	
	void onSelectedPositon(int position, String name);

}
