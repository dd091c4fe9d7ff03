/*
 * Covers the job card from resume to submission. Incomplete call 7004 is reopened at Part 3, and
 * each NEXT is tapped until every required field has reported its message in turn. Part 4 then
 * needs its question answers, and Part 5 its photo, signature and email. The test then reads back
 * what the server stored. A second test ends started call 7002 as completed, fills the card with
 * the shared helper and checks that an unsigned card sends an empty signature. Two private helpers
 * tick an item in the parts or lubes picker and format a stored replace item.
 */
package com.galretix.jcbindia.calls;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.calls.jobs.FragmentJobPart3;
import com.galretix.jcbindia.calls.jobs.FragmentJobPart4;
import com.galretix.jcbindia.calls.jobs.FragmentJobPart5;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Resuming an incomplete job, then the three job-card pages with their checks, submitted online. */
public class JobCardTest extends JobTest {

    @Test
    public void incompleteJobCardValidatesAndIsSubmittedOnline() throws Exception {
        MainActivity main = syncedLogin("dsesvc");
        menu(main, "My Service Calls");
        // 7004 is the only card on the Incomplete tab, and opening it resumes straight at Part 3,
        // not Part 1.
        assertEquals("7004", ids(tab(main, 2)));
        open(tab(main, 2), 7004);
        assertTrue(screen(main) instanceof FragmentJobPart3);
        // labels: required ones marked, the observation label with the SVR observation it checks, Remarks as Remarks
        assertEquals("Operator Name*|Operator Mobile*|Remarks", field(main, R.id.textViewOperatorName) + "|" + field(main, R.id.textViewOperatorMobile)
                + "|" + ((TextView) main.findViewById(R.id.editTextRemarks)).getHint());
        assertEquals(main.findViewById(R.id.linearLayoutSVR), main.findViewById(R.id.textViewObservation).getParent());
        assertEquals("Sharma Constructions", ((TextView) main.findViewById(R.id.editTextCallerName)).getText().toString());
        // The caller name is filled in with the customer name, so it is cleared here to let its
        // own check fire in turn.
        type(main, R.id.editTextCallerName, "");

        // each NEXT names the first missing field; the value typed after it lets the next check through
        Object[][] steps = {{"Enter HMR.", R.id.editTextHMR, "1795"}, {"Please select date.", R.id.textViewHMRDate, null},
                {"Enter caller name.", R.id.editTextCallerName, "Anil Sharma"}, {"Enter caller mobile.", R.id.editTextCallerMobile, "98100"},
                {"Enter 10 digit caller mobile.", R.id.editTextCallerMobile, "9810000011"}, {"Enter operator name.", R.id.editTextOperatorName, "Mohan Lal"},
                {"Enter operator mobile.", R.id.editTextOperatorMobile, "9810000022"}, {"Enter observation.", R.id.editTextSvrObservation, "Teeth worn"},
                {"Enter advice to customer.", R.id.editTextAdviceToCustomer, "Check teeth weekly"},
                {"Enter customer comments.", R.id.editTextCustomerComments, "Satisfied"}};
        // The caller mobile is cleared, and SVR is ticked, which makes the observation a checked
        // field.
        type(main, R.id.editTextCallerMobile, "");
        ((CheckBox) main.findViewById(R.id.checkBoxSvr)).setChecked(true);
        for (Object[] step : steps) {
            click(main, R.id.buttonCommmon);
            assertEquals("Alert\n" + step[0] + "\nOK\n", dialogText());
            ok();
            if (step[2] == null)
                pickDate(main, (Integer) step[1]);
            else
                type(main, (Integer) step[1], (String) step[2]);
            // The checklist box is ticked here, before the next NEXT, and the table holds no
            // message for it.
            if (step[0].equals("Enter observation."))
                ((CheckBox) main.findViewById(R.id.checkBoxCheckList)).setChecked(true);
        }
        // Parts row 3 gets quantity 2 and an "other" of "Pin", which shows as "Bucket Tooth - 2"
        // and "Other - Pin".
        replaced(main, R.id.textViewSvrPartsReplaced, 3, "2", "Pin");
        // Lube row 0 gets quantity 5 and an empty "other", which adds no Other line under the
        // lubes.
        replaced(main, R.id.textViewSvrLubReplaced, 0, "5", "");
        assertEquals("Bucket Tooth - 2\nOther - Pin\n", text(main.findViewById(R.id.llParts)));
        assertEquals("Engine Oil 15W40 - 5\n", text(main.findViewById(R.id.llLub)));
        // This photo is what the server later stores as C_Image1.
        photo(main, R.id.imageView1);
        click(main, R.id.buttonCommmon);

        assertTrue(screen(main) instanceof FragmentJobPart4);
        click(main, R.id.buttonNext);
        // Part 4 toasts the first unanswered question, and questions 1 and 2 take dates.
        assertEquals("Please answer question 1", toast());
        pickDate(main, R.id.textViewQues1Date);
        click(main, R.id.buttonNext);
        assertEquals("Please answer question 2", toast());
        pickDate(main, R.id.textViewQues2Date);
        ((android.widget.RatingBar) main.findViewById(R.id.ratingBarQues5)).setRating(3);
        ((android.widget.RadioButton) main.findViewById(R.id.radioButtonQues7Option2)).setChecked(true);
        click(main, R.id.buttonNext);

        assertTrue(screen(main) instanceof FragmentJobPart5);
        photo(main, R.id.imageViewCustomer);
        sign(main);
        // "anil@" has no domain, so the email check rejects it with a toast and submits nothing.
        type(main, R.id.editTextEmail, "anil@");
        tap(main, R.id.buttonCommmon);
        assertEquals("Enter valid email.", toast());
        type(main, R.id.editTextEmail, "anil@sharma.in");
        tap(main, R.id.buttonCommmon);
        assertEquals("Alert\nJob details has been submitted.\nOK\n", dialogText());
        ok();

        // State 4 means closed, and the empty local queue shows the card went up online.
        assertEquals(4, state(7004));
        assertEquals(0, db().getAllFinalJobDataForSubmit().size());
        JSONObject card = rows("JobReports", "JobDetailsId", 5004).getJSONObject(0);
        assertEquals("1795", card.getString("HMR"));
        assertEquals(1, card.getInt("IsSVRObservation"));
        assertEquals("Teeth worn", card.getString("SVRObservation"));
        assertEquals("Pin", card.getString("OtherPartsReplaced"));
        JSONArray items = card.getJSONArray("ListOfReplaceItems");
        // Each item reads as id, quantity and tag. Quantities 2 and 5 come from the two picks
        // above.
        assertEquals("14 2 PARTS, 31 5 LUBS", item(items, 0) + ", " + item(items, 1));
        assertTrue(card.getString("C_Image1").length() > 100);
        assertTrue(card.getString("CustomerPhoto").length() > 100);
        assertTrue(card.getString("CustomerSignature").length() > 100);
        assertEquals("anil@sharma.in", card.getString("EmailId"));
        // ListofQuestion is zero-based: index 4 is question 5, rated 3.0, and index 6 is question
        // 7, whose second option is sent as "No".
        assertEquals(3.0, card.getJSONArray("ListofQuestion").getJSONObject(4).getDouble("Answer"), 0);
        assertEquals("No", card.getJSONArray("ListofQuestion").getJSONObject(6).getString("Answer"));
    }

    @Test
    public void unsignedJobCardSendsNoSignature() throws Exception {
        MainActivity main = syncedLogin("dsesvc");
        menu(main, "My Service Calls");
        open(tab(main, 1), 7002);
        // Starting 7002 and ending it with status 3 (no reason panel) leads straight to Part 3 of
        // the card.
        tap(main, R.id.buttonCommmon);
        ok();
        endJob(main, 3, -1, null);
        ok();
        assertTrue(screen(main) instanceof FragmentJobPart3);
        // fillCard stops on Part 5, and sign is never called, so the submit carries no drawn
        // signature.
        fillCard(main, "530");
        assertTrue(screen(main) instanceof FragmentJobPart5);
        tap(main, R.id.buttonCommmon);
        assertEquals("Alert\nJob details has been submitted.\nOK\n", dialogText());
        ok();
        assertEquals("", rows("JobReports", "JobDetailsId", 5002).getJSONObject(0).getString("CustomerSignature"));
    }

    /** Opens the parts or lubes list, ticks one item with a quantity, types an "other" and taps OK. */
    private static void replaced(MainActivity main, int id, int position, String qty, String other) {
        // The click opens the picker dialog for this list, and the latest dialog is taken as that
        // picker.
        click(main, id);
        Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.listViewDialog);
        // The adapter builds the row fresh, with no recycled view, and its checkbox and quantity
        // are set on that row. The assertions after each call show the picker picks them up.
        View row = list.getAdapter().getView(position, null, list);
        ((CheckBox) row.findViewById(R.id.checkBoxItem)).setChecked(true);
        ((TextView) row.findViewById(R.id.editTextQty)).setText(qty);
        ((TextView) dialog.findViewById(R.id.editTextOther)).setText(other);
        dialog.findViewById(R.id.buttonCommmon).performClick();
        // settle lets the fragment redraw the llParts and llLub summaries before they are read.
        settle();
    }

    private static String item(JSONArray items, int i) throws Exception {
        JSONObject o = items.getJSONObject(i);
        // o.get returns raw JSON values, so numbers print in their JSON form without quotes.
        return o.get("ItemReplaceId") + " " + o.get("Quantity") + " " + o.get("TagType");
    }
}
