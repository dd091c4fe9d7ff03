/*
 * Test helpers that drive the sales screens through real view calls: clicking views, reading
 * adapter rows, selecting spinner items and posting to the sync endpoint to read leads back. Each
 * action ends by running the main looper, through settle() or idle(), so that posted work has
 * finished before the test reads the screen. View lookups walk the tree depth-first and take the
 * first match. A miss throws an AssertionError that quotes the text actually present, so a failing
 * test shows what was on screen.
 */
package com.galretix.jcbindia.sales;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.galretix.jcbindia.AppTest;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Sales screens as their user drives them: pickers, spinners, date dialogs, table cells; and the stand-in's view of the leads. */
public abstract class SalesScreens extends AppTest {

    /**
     * Taps the shared submit button and returns whatever dialogText() then reports for the dialog
     * that opens.
     */
    public static String submit(MainActivity main) {
        tap(main, R.id.buttonCommmon);
        return dialogText();
    }

    static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.textViewTitle)).getText().toString();
    }

    static String shown(MainActivity main) {
        return text(screen(main).getView());
    }

    /** Opens the search list behind the view and picks the row with this name. */
    public static void pick(MainActivity main, int id, String name) {
        main.findViewById(id).performClick();
        // Idling the main looper lets the click's dialog be built, so getLatestDialog() returns
        // the search dialog and not an older one.
        shadowOf(Looper.getMainLooper()).idle();
        chooseIn((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewDialogSearch), name);
    }

    static void chooseIn(ListView list, String name) {
        // Builds each adapter row fresh and compares its trimmed text with the name exactly, so
        // the first equal row wins; the position doubles as the item id in performItemClick.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row).trim().equals(name)) {
                list.performItemClick(row, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no " + name + " in " + text(list));
    }

    public static void spin(MainActivity main, int id, String startsWith) {
        Spinner spinner = (Spinner) main.findViewById(id);
        // The first item whose trimmed label starts with the prefix is selected, so a short prefix
        // picks whichever match comes earliest.
        for (int i = 0; i < spinner.getCount(); i++)
            if (spinner.getItemAtPosition(i).toString().trim().startsWith(startsWith)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no " + startsWith + " in spinner");
    }

    static String items(MainActivity main, int id) {
        Spinner spinner = (Spinner) main.findViewById(id);
        StringBuilder out = new StringBuilder();
        // Each trimmed label is followed by '|': two items "A" and "B" give "A|B|", and an empty
        // spinner gives "".
        for (int i = 0; i < spinner.getCount(); i++)
            out.append(spinner.getItemAtPosition(i).toString().trim()).append('|');
        return out.toString();
    }

    /** Taps what shows this text, as a finger would: the nearest view that listens. */
    static void tap(View root, String label) {
        View v = find(root, label);
        if (v == null)
            throw new AssertionError("no " + label + " in " + text(root));
        // Climbs from the matched text towards the root until a view has a click listener; if none
        // has one, the loop stops at the topmost View and that view is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View)
            v = (View) v.getParent();
        v.performClick();
        settle();
    }

    static View find(View v, String label) {
        // Visibility is checked only on the matching TextView itself, not on its ancestors, and
        // the text must equal the label in full.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(label) && v.getVisibility() == View.VISIBLE)
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The rows of the report table on screen, cells joined by '|'. */
    static String rows(MainActivity main) {
        StringBuilder out = new StringBuilder();
        collectRows(screen(main).getView(), out);
        return out.toString();
    }

    private static void collectRows(View v, StringBuilder out) {
        // A TableRow becomes one line whose children are all cast to TextView, e.g.
        // "Name|Qty|Total\n"; its children are not searched for further rows.
        if (v instanceof TableRow) {
            for (int i = 0; i < ((TableRow) v).getChildCount(); i++)
                out.append(i == 0 ? "" : "|").append(((TextView) ((TableRow) v).getChildAt(i)).getText());
            out.append('\n');
        }
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collectRows(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the cell in this column of the table row that starts with first. */
    static void cell(MainActivity main, String first, int column) {
        // The first visible TextView whose text equals first must sit directly in a TableRow;
        // column indexes that row's children from 0.
        TableRow row = (TableRow) find(screen(main).getView(), first).getParent();
        row.getChildAt(column).performClick();
        settle();
    }

    /** The latest lead with this key value among those the server syncs to this employee, or null. */
    static JSONObject serverLead(int employeeId, String key, String value) throws Exception {
        // Asks the sync endpoint with dealer 101 and role 0; getString throws a JSONException if
        // any lead lacks the key.
        JSONArray leads = post("JCBSalesServices/GetSynDataForApp", "{\"EmployeeId\":" + employeeId + ",\"DealerId\":101,\"RoleId\":0}")
                .getJSONObject("Data").getJSONArray("ListOfSalesLead");
        JSONObject found = null;
        // Every lead is scanned and each match overwrites the last, so the match latest in the
        // array is returned.
        for (int i = 0; i < leads.length(); i++)
            if (leads.getJSONObject(i).getString(key).equals(value))
                found = leads.getJSONObject(i);
        return found;
    }

    /**
     * Text of a one-button alert as read back line by line: title, message, then the button.
     */
    static String ok(String message) {
        return "Alert\n" + message + "\nOK\n";
    }
}
