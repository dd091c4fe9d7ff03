/*
 * Exercises the expense form for a service engineer and for a sales engineer. The online test
 * walks the form's required-field checks in their order (call id, machine, days) and the input
 * filter on days. It then makes a full submit and reads the stored JSON back from the local
 * database. The offline test drops the network so the claim is queued. The failure test points the
 * base URL at a dead port for one click, so the failed upload stays queued until a later submit
 * clears it.
 */
package com.galretix.jcbindia.field;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOAppSubmitData;
import com.galretix.jcbindia.expense.FragmentExpenseApplication;
import com.galretix.util.AppConstants;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Expense claims of a service engineer (call expense, online) and of a sales engineer (offline). */
public class ExpenseTest extends FieldTest {

    @Test
    public void callExpenseIsSubmitted() throws Exception {
        MainActivity main = syncedLogin("dsesvc");
        menu(main, "Expense Application");
        assertTrue(screen(main) instanceof FragmentExpenseApplication);
        View form = screen(main).getView();
        View submit = form.findViewById(R.id.buttonCommmon);
        // An empty form stops at the first check; each value filled below moves the message on to
        // the next required field.
        tap(submit);
        assertTrue(dialogText(), dialogText().contains("Enter call Id."));
        ((TextView) form.findViewById(R.id.editTextCallId)).setText("5003");
        tap(submit);
        assertTrue(dialogText(), dialogText().contains("Enter machine number."));
        ((TextView) form.findViewById(R.id.editTextMachine)).setText("BL3-10001");
        tap(submit);
        assertTrue(dialogText(), dialogText().contains("Enter no of days."));

        EditText days = (EditText) form.findViewById(R.id.editTextNoOfDays);
        // Keyed in one by one, "123" is cut to "12", so a third whole-number digit is rejected;
        // the field is cleared before the next case.
        type(days, "123");
        assertEquals("12", days.getText().toString());
        days.setText("");
        // Likewise "1.53" keeps one decimal place and becomes "1.5", which is the ExpenseDays
        // value found in the sent JSON below.
        type(days, "1.53");
        assertEquals("1.5", days.getText().toString());

        ((Spinner) form.findViewById(R.id.spinnerModeType)).setSelection(1);
        ((Spinner) form.findViewById(R.id.spinnerModeTravel)).setSelection(1);
        ((Spinner) form.findViewById(R.id.spinnerModeOwnership)).setSelection(1);
        ((TextView) form.findViewById(R.id.editTextTravel)).setText("120");
        ((TextView) form.findViewById(R.id.editTextHotel)).setText("1500");
        ((TextView) form.findViewById(R.id.ediTextRemarks)).setText("Breakdown visit");
        photo(main, R.id.imageView1);
        tap(submit);
        assertTrue(dialogText(), dialogText().contains("Expense has been submitted."));
        assertFalse(screen(main) instanceof FragmentExpenseApplication);

        // A successful upload leaves nothing queued, while record 1 of the expense table still
        // holds the JSON that was sent.
        assertEquals(0, db().getAllExpenseDataForSubmit().size());
        JSONObject sent = new JSONObject(db().getExpenseData(1));
        // Worked values: each spinner set to position 1 is stored as id 2, days come back as the
        // filtered "1.5", and travel and hotel come back as typed.
        assertEquals("5003/BL3-10001/2/2/2/1.5/120/1500/Breakdown visit", sent.getString("CallID") + "/" + sent.getString("MachineNo") + "/"
                + sent.getInt("StationTypeId") + "/" + sent.getInt("ModeOfTravelId") + "/" + sent.getInt("Owner") + "/"
                + sent.getString("ExpenseDays") + "/" + sent.getString("Travel") + "/" + sent.getString("HotelCharges") + "/" + sent.getString("Remarks"));
        // The photo taken above travels as a non-empty Image1 string.
        assertTrue(sent.getString("Image1").length() > 0);
    }

    @Test
    public void salesExpenseOfflineIsQueued() throws Exception {
        MainActivity main = syncedLogin("dsesales");
        menu(main, "Expense Application");
        View form = screen(main).getView();
        // The sales engineer's form hides the expense-type section, and with the network gone only
        // the days are filled in.
        assertFalse(form.findViewById(R.id.typeOfExpense).isShown());
        network(null);
        type((EditText) form.findViewById(R.id.editTextNoOfDays), "2");
        tap(form.findViewById(R.id.buttonCommmon));
        assertTrue(dialogText(), dialogText().contains("Expense Application! \nYour data has been saved offline. Please synchronize the application."));
        List<POJOAppSubmitData> queued = db().getAllExpenseDataForSubmit();
        assertEquals(1, queued.size());
        JSONObject row = new JSONObject(queued.get(0).getData());
        // Call id and machine number, not typed for this engineer, are stored as "0".
        assertEquals("0/0/2", row.getString("CallID") + "/" + row.getString("MachineNo") + "/" + row.getString("ExpenseDays"));
    }

    @Test
    public void failedOnlineExpenseStaysQueued() throws Exception {
        MainActivity main = syncedLogin("dsesvc");
        menu(main, "Expense Application");
        View form = screen(main).getView();
        ((TextView) form.findViewById(R.id.editTextCallId)).setText("5004");
        ((TextView) form.findViewById(R.id.editTextMachine)).setText("BL3-10001");
        type((EditText) form.findViewById(R.id.editTextNoOfDays), "1");
        later();
        // The base URL is swapped only around the click, so the request made by that click goes to
        // port 1 on localhost and fails, while settle() and everything after it use the test
        // server again.
        AppControl.getInstance().getAppPreference().setBaseURL("http://localhost:1/test/");
        form.findViewById(R.id.buttonCommmon).performClick();
        AppControl.getInstance().getAppPreference().setBaseURL(AppConstants.BASE + AppConstants.TEST_URL);
        settle();
        // The failed upload leaves the claim in the submit queue.
        assertEquals(1, db().getAllExpenseDataForSubmit().size());

        // A second submit succeeds and empties the queue, and the server holds exactly one row for
        // call 5004, so the claim is not stored twice.
        tap(form.findViewById(R.id.buttonCommmon));
        assertTrue(dialogText(), dialogText().contains("Expense has been submitted."));
        assertEquals(0, db().getAllExpenseDataForSubmit().size());
        assertEquals(1, rows("Expenses", "CallID", "5004").length());
    }

    /** Types key by key, so the field's input filter sees each character. */
    static void type(EditText field, String keys) {
        for (char c : keys.toCharArray()) field.getText().append(c);
    }
}
