package com.galretix.jcbindia.calls;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galretix.jcbindia.AppTest;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Steps of the service engineer (dsesvc, role 11) shared by the call, job-card and offline-data tests. */
public abstract class JobTest extends AppTest {

    /** The list of a My Service Calls tab (0 New, 1 Pending, 2 Incomplete). */
    public static ListView tab(MainActivity main, int page) {
        Fragment calls = screen(main);
        ((ViewPager) calls.getView().findViewById(R.id.viewpager)).setCurrentItem(page);
        settle();
        Fragment list = calls.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
        return (ListView) list.getView().findViewById(page == 0 ? R.id.listViewNewJobs : R.id.listViewPendingJobs);
    }

    static String id(ListView list, int i) {
        View card = list.getAdapter().getView(i, null, list);
        return ((TextView) card.findViewById(R.id.textViewCallId)).getText().toString().replaceAll("\\D", "");
    }

    /** The call ids the list's cards show, comma separated. */
    public static String ids(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.append(i > 0 ? "," : "").append(id(list, i));
        return out.toString();
    }

    /** Taps the card of this call id. */
    public static void open(ListView list, int callId) {
        int i = 0;
        while (!id(list, i).equals("" + callId))
            i++;
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        settle();
    }

    /** On Job Part 1: END JOB, the status (job_status id), for pending/in progress (reason and remarks shown) a reason (spinner position) and remarks, SUBMIT. */
    public static void endJob(MainActivity main, int statusId, int reason, String remarks) {
        tap(main, R.id.buttonEndJob);
        status(statusId, reason, remarks);
    }

    public static void status(int statusId, int reason, String remarks) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((RadioButton) d.findViewById(statusId)).setChecked(true);
        assertEquals(reason >= 0 ? View.VISIBLE : View.GONE, d.findViewById(R.id.linearLayoutReason).getVisibility());
        if (reason >= 0) {
            ((android.widget.Spinner) d.findViewById(R.id.spinnerReason)).setSelection(reason);
            ((TextView) d.findViewById(R.id.editTextCallStatusRemarks)).setText(remarks);
        }
        d.findViewById(R.id.buttonCommmon).performClick();
        settle();
    }

    /** Job Part 3 and 4 filled in as the engineer does (no SVR), ending on Job Part 5. */
    public static void fillCard(MainActivity main, String hmr) {
        type(main, R.id.editTextHMR, hmr);
        pickDate(main, R.id.textViewHMRDate);
        type(main, R.id.editTextOperatorName, "Mohan Lal");
        type(main, R.id.editTextOperatorMobile, "9810000022");
        ((CheckBox) main.findViewById(R.id.checkBoxCheckList)).setChecked(true);
        type(main, R.id.editTextAdviceToCustomer, "Grease the pins daily");
        type(main, R.id.editTextCustomerComments, "Satisfied");
        click(main, R.id.buttonCommmon);
        pickDate(main, R.id.textViewQues1Date);
        pickDate(main, R.id.textViewQues2Date);
        ((RadioButton) main.findViewById(R.id.radioButtonQues7Option1)).setChecked(true);
        click(main, R.id.buttonNext);
    }

    /** The server's state of a call: 0 assigned, 1 accepted, 2 started, 3 ended as completed, 4 closed. */
    public static int state(int callId) {
        return rows("Calls", "CallID", callId).optJSONObject(0).optInt("State");
    }
}
