/*
 * Callback for the list dialog's OK button, with the checked items as JSON and the Other text.
 */
package com.galretix.ui.dialog;

import org.json.JSONArray;

public interface OnListDialogButtonClickListener {

	void onOkClick(JSONArray jsonArr, String Other);
}
