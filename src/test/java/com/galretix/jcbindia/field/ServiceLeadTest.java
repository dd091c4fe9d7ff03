/*
 * Raises service leads through the New Leads screen and checks them against the server and the
 * local queue. form() picks the first machine, chooses a requirement type by its label and types
 * the remarks. pick() ticks a picker row and sets its quantity. submit() expects the server's
 * message and a fresh form in place of the old one. The first test compares per-type counts from
 * myLeads() before and after one lead of each of six types; the second walks the validation
 * messages in order, queues a lead while offline and lets Sync send it.
 */
package com.galretix.jcbindia.field;

import android.app.DialogFragment;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOAppSubmitData;
import com.galretix.jcbindia.leads.FragmentServiceLead;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** A service engineer raises service leads of every requirement type. */
public class ServiceLeadTest extends FieldTest {

    @Test
    public void raisesLeadOfEachRequirementType() throws Exception {
        MainActivity main = syncedLogin("dsesvc");
        // Counts are read before any lead is raised, so each type can be checked to rise by
        // exactly one.
        JSONObject before = myLeads();
        menu(main, "New Leads");
        click(main, R.id.linearLayoutLead1);

        View form = form(main, "Spare Part", "Needs filters");
        form.findViewById(R.id.textViewSelectSpare).performClick();
        settle();
        DialogFragment parts = (DialogFragment) main.getFragmentManager().findFragmentByTag("ListDialog");
        // Row 1 of the spare-part list is ticked with quantity 2, which the form then shows as
        // "Oil Filter - 2".
        pick((ListView) parts.getDialog().findViewById(R.id.listViewDialog), 1, "2");
        parts.getDialog().findViewById(R.id.buttonCommmon).performClick();
        assertTrue(text(form), text(form).contains("Oil Filter - 2"));
        photo(main, R.id.imageViewSparePart1);
        submit(main, form);

        form = form(main, "Attachment", "Breaker wanted");
        form.findViewById(R.id.textViewSelectSpare).performClick();
        // Attachments are offered in a grid dialog rather than the fragment's list; row 0 with
        // quantity 1 appears as "Hydraulic Breaker 600 - 1".
        pick((AbsListView) ShadowDialog.getLatestDialog().findViewById(R.id.gridViewDialog), 0, "1");
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonCommmon).performClick();
        assertTrue(text(form), text(form).contains("Hydraulic Breaker 600 - 1"));
        submit(main, form);

        form = form(main, "Labor", "Engine work");
        ((EditText) form.findViewById(R.id.editTextLabourCost)).setText("500");
        // The cost joins the form's labour list before submit, shown as "Mechanical-500".
        form.findViewById(R.id.buttonAddLabour).performClick();
        assertTrue(text(form), text(form).contains("Mechanical-500"));
        submit(main, form);

        for (String type : new String[]{"ASC", "Care Plus", "Service"}) {
            submit(main, form(main, type, type + " asked"));
        }

        JSONObject after = myLeads();
        // The server's keys differ from the spinner labels ("Care Plus" is counted under
        // "CarePlus", "Spare Part" under "SparePart"), so a separate list of keys is checked.
        for (String type : new String[]{"SparePart", "Attachment", "Labor", "ASC", "CarePlus", "Service"}) {
            assertEquals(type, before.getInt(type) + 1, after.getInt(type));
        }
        assertEquals(0, db().getAllServiceLeadDataForSubmit().size());
        // Local records are numbered in submit order: record 1 is the spare-part lead with its
        // photo, and record 3 is the labour lead with its cost kept as a string.
        assertTrue(new JSONObject(db().getServiceLead(1)).getString("SparePartImage1").length() > 0);
        assertTrue(db().getServiceLead(3).contains("\"LaborTypeId\":1,\"Cost\":\"500\""));
    }

    @Test
    public void leadChecksAndOfflineQueue() throws Exception {
        MainActivity main = syncedLogin("dsesvc");
        menu(main, "New Leads");
        click(main, R.id.linearLayoutLead1);
        View form = screen(main).getView();
        // Validation runs in order: machine first, then the type's own input (parts for Spare
        // Part), then remarks.
        tap(form.findViewById(R.id.buttonCommmon));
        assertTrue(dialogText(), dialogText().contains("Select machine number."));
        form(main, "Spare Part", "");
        tap(form.findViewById(R.id.buttonCommmon));
        assertTrue(dialogText(), dialogText().contains("Select Parts"));

        form(main, "Labor", "");
        form.findViewById(R.id.buttonAddLabour).performClick();
        assertTrue(dialogText(), dialogText().contains("Kindly input labour cost."));
        ((EditText) form.findViewById(R.id.editTextLabourCost)).setText("750");
        form.findViewById(R.id.buttonAddLabour).performClick();
        // Adding the same cost twice is refused with a message instead of a second entry.
        form.findViewById(R.id.buttonAddLabour).performClick();
        assertTrue(dialogText(), dialogText().contains("Labour cost already added"));
        tap(form.findViewById(R.id.buttonCommmon));
        assertTrue(dialogText(), dialogText().contains("Enter remarks."));

        // network(null) hands back the connection it replaced, which is restored before Sync.
        NetworkInfo wifi = network(null);
        ((TextView) form.findViewById(R.id.editTextRemarks)).setText("Welding job");
        tap(form.findViewById(R.id.buttonCommmon));
        assertTrue(dialogText(), dialogText().contains("Service Lead! \nYour data has been saved offline. Please synchronize the application."));
        List<POJOAppSubmitData> queued = db().getAllServiceLeadDataForSubmit();
        assertEquals(1, queued.size());
        // The queued JSON carries the labour cost exactly as typed.
        assertTrue(queued.get(0).getData(), queued.get(0).getData().contains("\"Cost\":\"750\""));

        network(wifi);
        int labour = myLeads().getInt("Labor");
        menu(main, "Sync");
        // Sync empties the local queue, and the server's labour count rises by one.
        assertEquals(0, db().getAllServiceLeadDataForSubmit().size());
        assertEquals(labour + 1, myLeads().getInt("Labor"));
    }

    /** The engineer's service leads per requirement type, as the server counts them. */
    static JSONObject myLeads() throws Exception {
        // Only the first entry of the list is read, for user 1001.
        return post("JCBService/GetMyLeads", "{\"UserId\":1001}").getJSONObject("Data").getJSONArray("ListOfMyLeads").getJSONObject(0);
    }

    /** Picks the machine, the requirement type and types the remarks on the lead screen. */
    static View form(MainActivity main, String requirement, String remarks) {
        assertTrue(screen(main) instanceof FragmentServiceLead);
        View form = screen(main).getView();
        form.findViewById(R.id.textViewMachineNum).performClick();
        ListView machines = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewDialogSearch);
        // The item click passes a null view with position 0, so the first machine in the search
        // list is chosen.
        machines.performItemClick(null, 0, 0);
        assertTrue(text(form), text(form).contains("BL3-10001\nCustomer\nSharma Constructions\nMobile\n9810000001\nModel\nBL-300 Backhoe"));
        Spinner type = (Spinner) form.findViewById(R.id.spinnerRequirement);
        // Each option whose text equals the label is selected; a label with no match leaves the
        // spinner where it was.
        for (int i = 0; i < type.getCount(); i++) {
            if (type.getItemAtPosition(i).equals(requirement)) type.setSelection(i);
        }
        // Settling after the selection lets any work it queued run before the remarks are typed.
        settle();
        ((TextView) form.findViewById(R.id.editTextRemarks)).setText(remarks);
        return form;
    }

    /** Checks a row of a picker list and types its quantity. */
    static void pick(AbsListView list, int row, String qty) {
        View cell = list.getAdapter().getView(row, null, list);
        ((CheckBox) cell.findViewById(R.id.checkBoxItem)).setChecked(true);
        ((EditText) cell.findViewById(R.id.editTextQty)).setText(qty);
    }

    /** Submits online: the server's message is shown and a fresh form replaces the screen. */
    static void submit(MainActivity main, View form) {
        FragmentServiceLead before = (FragmentServiceLead) screen(main);
        tap(form.findViewById(R.id.buttonCommmon));
        assertTrue(dialogText(), dialogText().contains("Service lead has been submitted."));
        // A new fragment instance with the machine back at "Select" shows that the form was
        // replaced, not just cleared.
        assertNotSame(before, screen(main));
        assertEquals("Select", text(screen(main).getView().findViewById(R.id.textViewMachineNum)).trim());
    }
}
