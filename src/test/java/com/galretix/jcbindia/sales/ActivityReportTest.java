/*
 * Robolectric tests that open the activity report from the dashboard as each sales role and check
 * the table it draws, read back as one pipe-joined string per row. A DSE lands on
 * FragmentTodayActivity, which lists leads. A DSM lands on FragmentTodayActivity2, which counts
 * leads per DSE. An area manager or dealer principal lands on FragmentTodayActivity3, which counts
 * leads per dealer. Tapping a count cell drills one level down, and back returns. The tests switch
 * between the BHL and HL stage sets with a radio button and filter the lead list with the date
 * spinner.
 */
package com.galretix.jcbindia.sales;

import android.content.Intent;
import android.widget.RadioButton;

import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.dashboard.activity.FragmentTodayActivity;
import com.galretix.jcbindia.dashboard.activity.FragmentTodayActivity2;
import com.galretix.jcbindia.dashboard.activity.FragmentTodayActivity3;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity reports, counted by the stand-in from the leads it holds (seed data only: this class creates none). */
public class ActivityReportTest extends SalesScreens {

    /**
     * Header row of the BHL count tables: a name column followed by ten count columns. The column
     * index passed to cell() counts from this name column as 0, so 1 is Cold Lead, 7 is Open and 8
     * is Won.
     */
    static final String BHL = "DSE Name|Cold Lead|Warm Lead|Hot Lead|Quotation/Performa Invoice|Order with MM|Financier DO|Open|Won|Lost|Closed\n";
    /**
     * Starts with a pipe so callers can prefix either "DSE Name" or "Dealer Name" and get the HL
     * header row.
     */
    static final String HL = "|Prospect-HL|Quotation/PI/Offer-HL|Product Finalization-HL|Price Negotiation-HL|Order/Token Advance-HL|"
            + "Financier Finalization-HL|Cibil/CAM-HL|DO-HL|Margin Money-HL|Invoice/Bill-HL|Installation-HL|Open|Won|Lost|Closed\n";

    static void openReport(MainActivity main) {
        // The button is found by its visible text on the current fragment's view.
        tap(screen(main).getView(), "ACTIVITY REPORT");
    }

    static void hl(MainActivity main) {
        ((RadioButton) main.findViewById(R.id.radioHL)).performClick();
        // Lets the report reload for the HL stages before any rows are read.
        settle();
    }

    /** The prospect names in the DSE table. */
    static String names(MainActivity main) {
        // Builds one "name;" entry per lead so a whole filtered list compares in one assertion.
        StringBuilder out = new StringBuilder();
        for (String row : rows(main).split("\n"))
            if (!row.isEmpty() && !row.startsWith("Creation Date"))
                out.append(row.split("\\|")[4]).append(';');
        return out.toString();
    }

    @Test
    public void dseReportFiltersByGroupAndDateAndCalls() {
        MainActivity main = syncedLogin("dsesales");
        menu(main, "Dashboard");
        openReport(main);
        assertTrue(screen(main) instanceof FragmentTodayActivity);
        assertTrue(((RadioButton) main.findViewById(R.id.radioBHL)).isChecked());
        assertTrue(rows(main), rows(main).startsWith("Creation Date|Zone|Dealership|DSE Name|Name|District|Stage of Lead|City|Tehsil|Village|Status|Call|"
                + "Product category|Product Subcategory|Product|Last Updated Date|Next Follow up Date|Lead Created By|System Creation/App/DBMS\n"));
        assertTrue(rows(main), rows(main).contains("|North|Sunrise Earthmovers|Amit Singh|Mohan Lal|Gurugram|Hot|Gurugram|||Open|9811100001|"
                + "Backhoe Loader|Standard Backhoe|BL-300 Backhoe|"));
        // With no date filter all four seeded leads show. Each date choice below narrows the list
        // by follow-up date, and "Next 7 Days" leaves no text at all, header included.
        assertEquals("Mohan Lal;Harish Chand;Baldev Raj;Kishore Bhatia;", names(main));
        spin(main, R.id.spinnerDate, "Today");
        assertEquals("Mohan Lal;", names(main));
        spin(main, R.id.spinnerDate, "Last 3 Days");
        assertEquals("Harish Chand;", names(main));
        spin(main, R.id.spinnerDate, "Last 7 Days");
        assertEquals("Harish Chand;Baldev Raj;", names(main));
        spin(main, R.id.spinnerDate, "Next 7 Days");
        assertEquals("", rows(main));

        hl(main);
        // Switching to HL keeps the date choice but shows only the HL leads, and "Next 3 Days"
        // still matches both of them.
        assertEquals("Metro Builders;Sharma Constructions;", names(main));
        spin(main, R.id.spinnerDate, "Next 3 Days");
        assertEquals("Metro Builders;Sharma Constructions;", names(main));
        // Tapping the Name cell starts nothing; only column 11, Call, opens the dialer with that
        // lead's number.
        cell(main, "Metro Builders", 4);
        assertNull(shadowOf(main).getNextStartedActivity());
        cell(main, "Metro Builders", 11);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:9811100003", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void dsmTeamReportDrillsIntoTheDseReport() {
        MainActivity main = syncedLogin("dsmsales");
        menu(main, "Dashboard");
        openReport(main);
        assertTrue(screen(main) instanceof FragmentTodayActivity2);
        // Amit Singh counts 1 cold and 1 hot lead, 2 open, 1 won and 1 lost.
        assertEquals(BHL + "Amit Singh|1|0|1|0|0|0|2|1|1|0\n", rows(main));
        // Column 7 (Open) does not drill down, while Cold (1) and Won (8) open the DSE lead list
        // filtered to that bucket.
        cell(main, "Amit Singh", 7);
        assertTrue(screen(main) instanceof FragmentTodayActivity2);
        cell(main, "Amit Singh", 1);
        assertTrue(screen(main) instanceof FragmentTodayActivity);
        assertEquals("Harish Chand;", names(main));
        main.onBackPressed();
        settle();
        cell(main, "Amit Singh", 8);
        assertEquals("Baldev Raj;", names(main));
        main.onBackPressed();
        settle();

        hl(main);
        // In HL the same DSE has one Prospect-HL and one Quotation/PI/Offer-HL lead, both open.
        assertEquals("DSE Name" + HL + "Amit Singh|1|1|0|0|0|0|0|0|0|0|0|2|0|0|0\n", rows(main));
        cell(main, "Amit Singh", 1);
        assertEquals("Sharma Constructions;", names(main));
    }

    @Test
    public void areaManagerReportDrillsFromDealerToDseToLeads() {
        MainActivity main = syncedLogin("asm");
        menu(main, "Dashboard");
        openReport(main);
        assertTrue(screen(main) instanceof FragmentTodayActivity3);
        // Each dealer's row sums its DSEs. Sunrise Earthmovers' counts equal Amit Singh's on the
        // next level.
        assertEquals(BHL.replace("DSE Name", "Dealer Name") + "Sunrise Earthmovers|1|0|1|0|0|0|2|1|1|0\nGanga Motors|0|1|0|0|0|0|1|0|0|0\n", rows(main));
        cell(main, "Sunrise Earthmovers", 1);
        assertTrue(screen(main) instanceof FragmentTodayActivity2);
        assertEquals(BHL + "Amit Singh|1|0|1|0|0|0|2|1|1|0\n", rows(main));
        cell(main, "Amit Singh", 1);
        assertEquals("Harish Chand;", names(main));
    }

    @Test
    public void dealerPrincipalInSalesModeDrillsThroughHlCounts() {
        // The dealer principal logs in without syncing, so it picks the Sales mode and syncs
        // before opening the dashboard.
        MainActivity main = login("dp");
        tap(screen(main).getView(), "Sales");
        menu(main, "Sync");
        tap(screen(main).getView(), "Dashboard");
        openReport(main);
        hl(main);
        assertEquals("Dealer Name" + HL + "Sunrise Earthmovers|1|1|0|0|0|0|0|0|0|0|0|2|0|0|0\nGanga Motors|0|0|1|0|0|0|0|0|0|0|0|1|0|0|0\n", rows(main));
        // Column 3 is Product Finalization-HL, which is 1 for Ganga Motors. That count drills to
        // Pooja Yadav, and the same column on her row gives the lead.
        cell(main, "Ganga Motors", 3);
        assertEquals("DSE Name" + HL + "Pooja Yadav|0|0|1|0|0|0|0|0|0|0|0|1|0|0|0\n", rows(main));
        cell(main, "Pooja Yadav", 3);
        assertEquals("Awadh Mining Co;", names(main));
    }
}
