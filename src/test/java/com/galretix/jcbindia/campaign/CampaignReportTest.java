/*
 * A regional manager opens the reports, which first demand a campaign sync and then a campaign
 * before any chart or dealer choice. The test reads the summary, the two charts and the engineer
 * table for one campaign, then for one dealer. The same campaign is then viewed as a service
 * manager, who gets no dealer dropdown and a coverage percentage instead of a count.
 */
package com.galretix.jcbindia.campaign;

import android.view.View;

import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;

import org.junit.Test;

import static org.junit.Assert.*;

/** Reports read the stand-in's seed visits, so they run against a server of their own. */
public class CampaignReportTest extends CampaignBase {

    @Test
    public void reportsByRole() {
        MainActivity main = home("rm");
        tap(main, R.id.linearLayoutMenu5);
        // For this role the campaign menu shows the frame that holds the report button.
        assertEquals(View.VISIBLE, main.findViewById(R.id.frameLayout3).getVisibility());
        tap(main, R.id.button_report);
        // Reports refuse to open until a campaign sync has been done.
        assertEquals("Please synchronize the campaign and proceed further.", toast());
        tap(main, R.id.button_sync);
        ok();
        tap(main, R.id.button_report);
        FragmentCampaignReports r = (FragmentCampaignReports) screen(main);
        tap(main, R.id.btnBarChart);
        // Both the bar chart and the dealer picker need a campaign chosen first.
        assertEquals("Alert\nPlease select campaign name\nOK\n", dialogText());
        ok();
        tap(main, R.id.textViewDealers);
        assertEquals("Alert\nPlease select campaign name\nOK\n", dialogText());
        ok();
        tap(main, R.id.textViewCampaigns);
        pick("Monsoon Service Camp");
        tap(main, R.id.btnBarChart);
        assertTrue(text(main.findViewById(R.id.ll_data)).startsWith("Days Left : 20\nMachine Covered Count : 2\n"));
        // With no dealer chosen, the coverage chart shows a percentage per bar.
        assertEquals("MACHINE COVERAGE %: 33.3 100.0 0.0", charts(r.lay_graph_new));
        assertEquals("Filter kits sold: 20.0 30.0 0.0", charts(r.lay_graph));
        tap(main, R.id.textViewDealers);
        pick("Sunrise Earthmovers");
        tap(main, R.id.btnBarChart);
        // Picking a dealer narrows both charts and the engineer table to that dealer's figures.
        assertEquals("MACHINE COVERED: 1.0", charts(r.lay_graph_new));
        assertEquals("            ( Filter kits sold ): 8.0 2.0", charts(r.lay_graph));
        assertEquals("Sr.No.\nService Engineer\nMachines Covered\n1\nRavi Kumar\n1\n", text(main.findViewById(R.id.tableLayout)));

        main = home("dsmsvc");
        tap(main, R.id.linearLayoutMenu5);
        r = (FragmentCampaignReports) screen(main);
        // This role has no dealer dropdown, and its summary shows coverage as a percentage, not a
        // count.
        assertEquals(View.GONE, main.findViewById(R.id.lay_dealer_dropdown).getVisibility());
        tap(main, R.id.textViewCampaigns);
        pick("Monsoon Service Camp");
        tap(main, R.id.btnBarChart);
        assertTrue(text(main.findViewById(R.id.ll_data)).startsWith("Days Left : 20\nMachine Covered Percentage : 33 %\n"));
        assertEquals("            ( Filter kits sold ): 8.0 2.0", charts(r.lay_graph));
        assertEquals("Sr.No.\nService Engineer\nMachines Covered\n1\nRavi Kumar\n1\n", text(main.findViewById(R.id.tableLayout)));
    }
}
