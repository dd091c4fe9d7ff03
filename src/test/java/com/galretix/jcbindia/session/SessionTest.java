/*
 * Base for the session tests, adding to the AppTest helpers a reading of the labels in
 * MainActivity's left menu.
 */
package com.galretix.jcbindia.session;

import android.widget.ListView;
import android.widget.TextView;

import com.galretix.jcbindia.AppTest;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;

/** Helpers of the session tests: the drawer's labels. */
public abstract class SessionTest extends AppTest {

    static String drawer(MainActivity main) {
        ListView list = (ListView) main.findViewById(R.id.listViewLeftMenu);
        StringBuilder out = new StringBuilder();
        // With no adapter set, this returns ""; otherwise each label is followed by a comma, e.g.
        // "Dashboard,Sync,".
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            out.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textViewLeftMenuText)).getText()).append(',');
        return out.toString();
    }
}
