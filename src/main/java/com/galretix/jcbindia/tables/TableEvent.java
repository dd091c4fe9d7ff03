/*
 * Callback through which the table views report a tapped row or cell as a Bundle.
 */
package com.galretix.jcbindia.tables;

import android.os.Bundle;

public interface TableEvent {
	void onTableClick(Bundle data);
}
