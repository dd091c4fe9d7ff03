/*
 * Works through the Offline Data screen with the network down. The list shows one row per kind
 * (Service Lead, Expense, Service Call) with its queued count, and picking a row opens that kind's
 * saved records. The first test saves one expense, one lead and one job card offline, edits each
 * through its record's edit icon, deletes the expense and lets Sync upload the rest. The second
 * re-saves two leads unchanged and checks that their Lubs part and major-job ids survive. kinds(),
 * pick(), firstMachine() and record() read and tap those lists.
 */
package com.galretix.jcbindia.offline;

import android.app.DialogFragment;
import android.net.NetworkInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.calls.JobTest;
import com.galretix.jcbindia.offline.expense.FragmentExpenseOffline;
import com.galretix.jcbindia.offline.job.FragmentOfflineJobPart4;
import com.galretix.jcbindia.offline.job.FragmentOfflineJobPart5;
import com.galretix.jcbindia.offline.lead.FragmentServiceLeadOffline;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Browse the offline queue, edit a saved expense, service lead and job card, discard one. */
public class OfflineDataTest extends JobTest {

    @Test
    public void savedRecordsAreListedEditedAndDiscarded() throws Exception {
        MainActivity main = syncedLogin("dsesvc");
        NetworkInfo wifi = network(null);
        menu(main, "Offline Data");
        // Positions follow this order: 0 is Service Lead, 1 is Expense and 2 is Service Call, as
        // used by every pick() below.
        assertEquals("Service Lead (0)\nExpense (0)\nService Call (0)\n", kinds(main));
        pick(main, 2);
        // A kind with nothing saved shows an alert instead of a record list.
        assertEquals("Alert\nUh-Oh...You don't have any saved data for service call.\nOK\n", dialogText());
        ok();

        // one of each kind saved offline, as the engineer does
        menu(main, "Expense Application");
        type(main, R.id.editTextCallId, "5003");
        type(main, R.id.editTextMachine, "BL3-10001");
        type(main, R.id.editTextNoOfDays, "2");
        // The hotel charge "120.50" is checked after the edit below to come back unchanged as a
        // string.
        type(main, R.id.editTextHotel, "120.50");
        type(main, R.id.ediTextRemarks, "Breakdown visit");
        tap(main, R.id.buttonCommmon);
        ok();
        menu(main, "New Leads");
        click(main, R.id.linearLayoutLead1);
        firstMachine(main);
        ((android.widget.Spinner) main.findViewById(R.id.spinnerRequirement)).setSelection(5);
        type(main, R.id.editTextRemarks, "Due for service");
        tap(main, R.id.buttonCommmon);
        ok();
        menu(main, "My Service Calls");
        open(tab(main, 2), 7004);
        ((android.widget.CheckBox) main.findViewById(R.id.checkBoxSvr)).setChecked(true);
        type(main, R.id.editTextSvrObservation, "Teeth worn");
        click(main, R.id.textViewSvrPartsReplaced);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editTextOther)).setText("Pin");
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonCommmon).performClick();
        settle();
        fillCard(main, "1795");
        sign(main);
        tap(main, R.id.buttonCommmonSave);
        // With no network the job card is saved to the queue instead of being sent.
        assertEquals("JOb Details! \nYour data has been saved offline. Please synchronize the application.\nOK\n", dialogText());
        ok();

        menu(main, "Offline Data");
        assertEquals("Service Lead (1)\nExpense (1)\nService Call (1)\n", kinds(main));
        pick(main, 1);
        // The expense kind lists record 1, and its edit icon opens the offline expense form filled
        // from the queued JSON.
        assertTrue(text(record(main, "imageViewEdit")).startsWith("Record No: 1\nCreated on: "));
        assertTrue(screen(main) instanceof FragmentExpenseOffline);
        assertEquals("5003|BL3-10001|2|Breakdown visit", field(main, R.id.editTextCallId) + "|" + field(main, R.id.editTextMachine)
                + "|" + field(main, R.id.editTextNoOfDays) + "|" + field(main, R.id.ediTextRemarks));
        // Only the days change; the resaved JSON keeps the machine, the remarks and the hotel
        // charge as typed.
        type(main, R.id.editTextNoOfDays, "3");
        click(main, R.id.buttonCommmon);
        assertEquals("Expense Application! \nYour data has been saved offline. Please synchronize the application.\nOK\n", dialogText());
        ok();
        JSONObject expense = new JSONObject(db().getAllExpenseDataForSubmit().get(0).getData());
        assertEquals("BL3-10001|3|Breakdown visit|120.50", expense.getString("MachineNo") + "|" + expense.getString("ExpenseDays") + "|" + expense.getString("Remarks")
                + "|" + expense.getString("HotelCharges"));

        // Back returns to the kind list, which is settled before the next pick.
        main.onBackPressed();
        settle();
        pick(main, 0);
        record(main, "imageViewEdit");
        assertTrue(screen(main) instanceof FragmentServiceLeadOffline);
        assertEquals("Due for service", ((TextView) main.findViewById(R.id.editTextRemarks)).getText().toString());
        type(main, R.id.editTextRemarks, "Due for 1000 hr service");
        click(main, R.id.buttonCommmon);
        assertEquals("Service Lead! \nYour data has been saved offline. Please synchronize the application.\nOK\n", dialogText());
        ok();

        main.onBackPressed();
        settle();
        pick(main, 2);
        record(main, "imageViewEdit");
        // The card's HMR comes back as saved (1795) and is changed to 1801, and the form then
        // steps through parts 4 and 5 of the offline job.
        assertEquals("1795", ((TextView) main.findViewById(R.id.editTextHMR)).getText().toString());
        type(main, R.id.editTextHMR, "1801");
        click(main, R.id.buttonCommmon);
        assertTrue(screen(main) instanceof FragmentOfflineJobPart4);
        click(main, R.id.buttonNext);
        assertTrue(screen(main) instanceof FragmentOfflineJobPart5);
        click(main, R.id.img_signature_pad);
        // The saved signature is only shown here; tapping the pad gives this toast.
        assertEquals("Signature can't be changed.", toast());
        click(main, R.id.buttonCommmon);
        assertEquals("Service Call! \nYour data has been saved offline. Please synchronize the application.\nOK\n", dialogText());
        ok();
        assertTrue(screen(main) instanceof FragmentOfflineRecord);
        JSONObject card = new JSONObject(db().getAllFinalJobDataForSubmit().get(0).getData());
        assertEquals("1801", card.getString("HMR"));
        // The edited card keeps the other part typed in the parts-replaced dialog.
        assertEquals("Pin", card.getString("OtherPartsReplaced"));

        main.onBackPressed();
        settle();
        pick(main, 1);
        record(main, "imageViewDelete");
        // Deleting asks for confirmation naming the record number; afterwards the screen is back
        // on the kind list with no expenses.
        assertEquals("Alert\nAre you sure you want to delete Record No: 1.\nNO\nYES\n", dialogText());
        ok();
        assertTrue(screen(main) instanceof FragmentOfflineData);
        assertEquals("Service Lead (1)\nExpense (0)\nService Call (1)\n", kinds(main));

        // what is left in the queue goes up with the next sync
        network(wifi);
        menu(main, "Sync");
        ok();
        // After Sync the edited lead and card reach the server with their new values, and user
        // 1001 has no expense because the only one was deleted first.
        assertEquals("1001", rows("ServiceLeads", "Remarks", "Due for 1000 hr service").getJSONObject(0).getString("UserID"));
        assertEquals("1801", rows("JobReports", "JobDetailsId", 5004).getJSONObject(0).getString("HMR"));
        assertEquals(0, rows("Expenses", "EmployeeID", 1001).length());
    }

    @Test
    public void resavedLeadKeepsLubsAndMajorJob() throws Exception {
        MainActivity main = syncedLogin("dsesvc");
        network(null);
        menu(main, "New Leads");
        click(main, R.id.linearLayoutLead1);
        firstMachine(main);
        ((Spinner) main.findViewById(R.id.spinnerSparePartRequirement)).setSelection(2);
        settle();
        click(main, R.id.textViewSelectSpare);
        DialogFragment lubs = (DialogFragment) main.getFragmentManager().findFragmentByTag("ListDialog");
        ListView items = (ListView) lubs.getDialog().findViewById(R.id.listViewDialog);
        android.view.View cell = items.getAdapter().getView(0, null, items);
        ((CheckBox) cell.findViewById(R.id.checkBoxItem)).setChecked(true);
        ((EditText) cell.findViewById(R.id.editTextQty)).setText("4");
        lubs.getDialog().findViewById(R.id.buttonCommmon).performClick();
        type(main, R.id.editTextRemarks, "Oil change");
        tap(main, R.id.buttonCommmon);
        ok();

        menu(main, "New Leads");
        click(main, R.id.linearLayoutLead1);
        firstMachine(main);
        ((Spinner) main.findViewById(R.id.spinnerRequirement)).setSelection(4);
        ((Spinner) main.findViewById(R.id.spinnerLaborMajor)).setSelection(1);
        settle();
        type(main, R.id.editTextLabourCost, "500");
        click(main, R.id.buttonAddLabour);
        type(main, R.id.editTextRemarks, "Gearbox work");
        tap(main, R.id.buttonCommmon);
        ok();

        menu(main, "Offline Data");
        pick(main, 0);
        // Both records are opened and saved without change, so the checks that follow show the
        // edit form rebuilds these ids from the queue.
        for (int row = 0; row < 2; row++) {
            record(main, row, "imageViewEdit");
            click(main, R.id.buttonCommmon);
            ok();
        }
        JSONObject lub = new JSONObject(db().getAllServiceLeadDataForSubmit().get(0).getData()).getJSONArray("ListOfRequirement").getJSONObject(0);
        assertEquals("31|3", lub.getInt("AttLubPartId") + "|" + lub.getInt("RequirementSparePartId"));
        JSONObject labour = new JSONObject(db().getAllServiceLeadDataForSubmit().get(1).getData()).getJSONArray("ListOfRequirement").getJSONObject(0);
        assertEquals(2, labour.getInt("JobTypeId"));
        record(main, 0, "imageViewEdit");
        // Reopening the lead shows the Lubs heading and the quantity that was typed at first.
        assertTrue(text(main.findViewById(R.id.llSpare)).contains("Lubs\nEngine Oil 15W40 - 4"));
    }

    private static String kinds(MainActivity main) {
        ListView list = (ListView) main.findViewById(R.id.listViewOffline);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.append(text(list.getAdapter().getView(i, null, list)));
        return out.toString();
    }

    private static void pick(MainActivity main, int position) {
        ListView list = (ListView) main.findViewById(R.id.listViewOffline);
        // The row view is built fresh from the adapter and passed with the same value as position
        // and id; settle() lets the chosen screen load.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    /** Picks the first machine in the service lead's machine search. */
    private static void firstMachine(MainActivity main) {
        click(main, R.id.textViewMachineNum);
        ListView machines = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewDialogSearch);
        // Unlike ServiceLeadTest.form(), the first row's real view is passed to the click.
        machines.performItemClick(machines.getAdapter().getView(0, null, machines), 0, 0);
    }

    /** Taps the edit or delete icon of a saved record and returns its row. */
    private static android.view.View record(MainActivity main, String icon) {
        return record(main, 0, icon);
    }

    private static android.view.View record(MainActivity main, int position, String icon) {
        ListView list = (ListView) main.findViewById(R.id.listViewOffline);
        android.view.View row = list.getAdapter().getView(position, null, list);
        // The icon is looked up by its resource name in the app's package, so one helper serves
        // both edit and delete; settle() runs whatever the tap starts.
        row.findViewById(main.getResources().getIdentifier(icon, "id", main.getPackageName())).performClick();
        settle();
        return row;
    }
}
