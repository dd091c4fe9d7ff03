/*
 * Robolectric tests that drive lead entry through MainActivity for several roles. Each test looks
 * up a mobile number, fills the form it leads to, and checks the validation dialogs in the order
 * the form raises them. It then submits and reads the stored lead back through serverLead and the
 * local database. Looking up an unknown number opens a blank form. A known lead offers Enquiry
 * Entry and Courtesy Visit. A card-holding customer's name is filled in and locked. Other tests
 * cover the Update Lead list (call, update, won and lost rules) and the DSM's Assign Lead list.
 * Helpers such as type, pick, spin, submit and ok come from SalesScreens.
 */
package com.galretix.jcbindia.sales;

import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.assign.FragmentAssignLead;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfSalesLead;
import com.galretix.jcbindia.leads.FragmentCourtesyVisit;
import com.galretix.jcbindia.leads.FragmentEnquiryEntry;
import com.galretix.jcbindia.leads.FragmentLeads;
import com.galretix.jcbindia.leads.FragmentSalesLead;
import com.galretix.jcbindia.leads.MobileFragment;
import com.galretix.util.AppConstants;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Prospects looked up by mobile, quick leads, enquiries, updates, assignment and courtesy visits. */
public class LeadsTest extends SalesScreens {

    /**
     * Returns the same activity so a lookup can be chained with further calls.
     */
    public static MainActivity lookUp(MainActivity main, String mobile) {
        type(main, R.id.extMobile, mobile);
        submit(main);
        return main;
    }

    /** Everything of the enquiry form but the contact fields the lookup filled. */
    static void fillEnquiry(MainActivity main, String subCategory, String product, String stage) {
        spin(main, R.id.spinnerTitle, "Mr.");
        type(main, R.id.extAddress, "12 Mall Road");
        pick(main, R.id.textViewState, "Haryana");
        pick(main, R.id.textViewDistrict, "Gurugram");
        type(main, R.id.extCityTown, "Gurugram");
        spin(main, R.id.spinnerTypeSale, "Retail");
        spin(main, R.id.spinnerTypeLead, "Walk-in");
        pick(main, R.id.textViewProductCategory, "Backhoe Loader");
        pick(main, R.id.textViewProductSubCategory, subCategory);
        pick(main, R.id.textViewProduct, product);
        type(main, R.id.extQuantity, "2");
        spin(main, R.id.spinnerIndustry, "Mining");
        spin(main, R.id.spinnerSourceEnquiry, "Referral");
        spin(main, R.id.spinnerStageLead, stage);
        type(main, R.id.extDealerDays, "10");
        pickDate(main, R.id.textViewFollowDate);
    }

    @Test
    public void dseEntersANewProspectThatTheServerStoresAndReports() throws Exception {
        MainActivity main = syncedLogin("dsesales");
        menu(main, "Create Lead");
        assertTrue(screen(main) instanceof MobileFragment);
        // A DSE creates leads only for its own dealership, so the dealership picker stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.layDealerShip).getVisibility());
        // Validation runs in order: an empty number, then a number short of 10 digits (the 5
        // digits here). Only a full, unknown number opens the blank enquiry form.
        assertEquals(ok("Enter the Mobile number"), submit(main));
        type(main, R.id.extMobile, "98765");
        assertEquals(ok("Mobile number should be 10 digit."), submit(main));
        lookUp(main, "9876501234");

        assertTrue(screen(main) instanceof FragmentEnquiryEntry);
        assertEquals("SALES LEAD", title(main));
        assertEquals("9876501234", field(main, R.id.extMobile));
        // The looked-up number is copied into the form and locked.
        assertFalse(main.findViewById(R.id.extMobile).isEnabled());
        assertEquals(ok("Please select the title."), submit(main));
        fillEnquiry(main, "Standard Backhoe", "BL-350 Backhoe", "Financier DO");
        assertEquals("122001", field(main, R.id.txtPinCode));
        // Stage positions double as the server's StageOfLeadId: Financier DO sits at index 6 and
        // is stored as 6 below.
        assertEquals("Select (  %)|Cold ( 10 %)|Warm ( 25 %)|Hot ( 50 %)|Quotation/PI ( 60 %)|Order with MM ( 75 %)|Financier DO ( 90 %)|Invoice ( 100 %)|",
                items(main, R.id.spinnerStageLead));
        assertEquals("5", field(main, R.id.textViewJCBSuggestedDays));
        // A stage as far on as Financier DO shows the biller fields, so biller and father names
        // must be filled as well.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layBiller).getVisibility());
        assertEquals(ok("Please enter the prospect name."), submit(main));
        type(main, R.id.extProspectName, "Ramesh Yadav");
        type(main, R.id.extBillerName, "Ramesh Yadav");
        type(main, R.id.extFatherName, "Suresh Yadav");
        String answer = submit(main);

        // Reads back the lead the server now holds for user 1010 whose MobileNo matches, so the
        // dialog's Lead Id can be checked against it.
        JSONObject lead = serverLead(1010, "MobileNo", "9876501234");
        assertEquals(ok("Lead has been submitted. Lead Id: " + lead.getInt("Id")), answer);
        // CardCode 0 marks a prospect with no customer card. The follow-up date from pickDate is
        // stored as today at midnight.
        assertEquals("Ramesh Yadav|2|21|122001|2|6|Suresh Yadav|0|" + LocalDate.now() + "T00:00:00",
                lead.getString("ProspectName") + "|" + lead.getString("ModelId") + "|" + lead.getString("DistrictId") + "|" + lead.getString("PinCode")
                        + "|" + lead.getString("Quantity") + "|" + lead.getString("StageOfLeadId") + "|" + lead.getString("FatherName")
                        + "|" + lead.getString("CardCode") + "|" + lead.getString("NextFollowupDate"));
        POJOListOfSalesLead local = db().getPOJOListOfSalesLeadOne("" + lead.getInt("Id")).get(0);
        assertEquals("9876501234 Ramesh Yadav 6", local.getMobileNo() + " " + local.getProspectName() + " " + local.getStageOfLeadId());
        // An empty submit queue shows the post went through and nothing is held for a later
        // upload.
        assertEquals(0, db().getAllEnquiryDataForSubmit().size());
        ok();
        assertTrue(screen(main) instanceof MobileFragment);

        // the DSE's own activity report lists it among today's follow-ups
        menu(main, "Dashboard");
        tap(screen(main).getView(), "ACTIVITY REPORT");
        spin(main, R.id.spinnerDate, "Today");
        // The new lead shows with status New among today's follow-ups.
        assertTrue(rows(main), rows(main).contains("|Ramesh Yadav|Gurugram|Financier DO|Gurugram|||New|9876501234|Backhoe Loader|"));
    }

    @Test
    public void enquiryOnAKnownNumberIsVerifiedAfterAFailedPost() {
        MainActivity main = syncedLogin("dsesales");
        menu(main, "Create Lead");
        lookUp(main, "9811100001");
        // A number the DSE already has opens the choice screen instead of a blank form.
        assertTrue(screen(main) instanceof FragmentLeads);
        assertEquals("Enquiry Entry\nCourtesy Visit\n", shown(main));
        tap(screen(main).getView(), "Enquiry Entry");
        assertEquals("Mohan Lal", field(main, R.id.extProspectName));
        fillEnquiry(main, "Standard Backhoe", "BL-300 Backhoe", "Warm");

        // Clearing the network makes submit stop with a toast and queue nothing. The previous
        // NetworkInfo is kept to restore it.
        NetworkInfo network = network(null);
        submit(main);
        assertEquals("No Internet Connection!", toast());
        assertEquals(0, db().getAllEnquiryDataForSubmit().size());
        network(network);

        // the post fails on the way; the verify call finds the lead the server holds
        assertEquals(ok("Lead has already been submitted. Lead Id: 3001"), failedPost(main));
        assertEquals(0, db().getAllEnquiryDataForSubmit().size());
        ok();
        tap(screen(main).getView(), "Enquiry Entry");
        fillEnquiry(main, "Heavy Backhoe", "BL-400 Backhoe", "Hot");
        // With a product the server has no lead for, the verify finds nothing and the user is told
        // to retry.
        assertEquals(ok("Lead not submitted. Please try again."), failedPost(main));
    }

    static String failedPost(MainActivity main) {
        later();
        // Only the click sees the unreachable address. The test URL is restored before settle()
        // runs the queued work, so the failing post is followed by a verify call that reaches the
        // test server.
        AppControl.getInstance().getAppPreference().setBaseURL("http://localhost:1/test/");
        main.findViewById(R.id.buttonCommmon).performClick();
        AppControl.getInstance().getAppPreference().setBaseURL(AppConstants.BASE + AppConstants.TEST_URL);
        settle();
        return dialogText();
    }

    @Test
    public void courtesyVisitIsForCardHolders() throws Exception {
        // Seeds a lead whose CardCode is 0, which means the prospect is not a card-holding
        // customer.
        post("JCBSalesServices/InsertNewSalesLead", "{\"ListOfeSalesLead\":[{\"Id\":1,\"UnqId\":\"17\",\"CreatedBy\":\"1010\",\"MobileNo\":\"9876507777\","
                + "\"CardCode\":\"0\",\"ProspectName\":\"Walk-in Prospect\",\"ModelId\":\"1\",\"DealerId\":\"101\",\"StageOfLeadId\":\"1\"}]}");
        MainActivity main = syncedLogin("dsesales");
        menu(main, "Create Lead");
        lookUp(main, "9876507777");
        tap(screen(main).getView(), "Courtesy Visit");
        // The refusal appears as a dialog and the screen stays on the choice list.
        assertEquals(ok("Courtesy Visit is possible only for JCB existing customer."), dialogText());
        assertTrue(screen(main) instanceof FragmentLeads);

        ok();
        main.onBackPressed();
        settle();
        lookUp(main, "9810000001");
        tap(screen(main).getView(), "Enquiry Entry");
        // For card-holder 9810000001 the enquiry form locks customer fields such as the city.
        assertFalse(main.findViewById(R.id.extCityTown).isEnabled());
        main.onBackPressed();
        settle();
        tap(screen(main).getView(), "Courtesy Visit");
        assertTrue(screen(main) instanceof FragmentCourtesyVisit);
        assertEquals("Sharma Constructions", field(main, R.id.extProspectName));
        assertFalse(main.findViewById(R.id.extProspectName).isEnabled());
        assertEquals("|Gurugram|Gurugram", field(main, R.id.extMobile2) + "|" + field(main, R.id.extCityTown) + "|" + field(main, R.id.extTehsilVillage));
        assertEquals(ok("Please select the state"), submit(main));
        // The expected-date picker will not open until a product is chosen.
        main.findViewById(R.id.textViewExpectedDate).performClick();
        assertEquals(ok("Please select the Product"), dialogText());
        pick(main, R.id.textViewState, "Haryana");
        pick(main, R.id.textViewDistrict, "Gurugram");
        assertEquals("122001", field(main, R.id.txtPinCode));
        // Changing the state clears the district, so submit asks for it again and the pin code
        // follows the new district.
        pick(main, R.id.textViewState, "Delhi");
        assertEquals(ok("Please select the district"), submit(main));
        pick(main, R.id.textViewDistrict, "New Delhi");
        assertEquals("110001", field(main, R.id.txtPinCode));
        pick(main, R.id.textViewProductCategory, "Backhoe Loader");
        pick(main, R.id.textViewProductSubCategory, "Heavy Backhoe");
        pick(main, R.id.textViewProduct, "BL-400 Backhoe");
        type(main, R.id.extQuantity, "1");
        pickDate(main, R.id.textViewExpectedDate);
        assertEquals(ok("Please select the next follow up date"), submit(main));
        pickDate(main, R.id.textViewFollowDate);
        // Choosing Other person type needs the free-text name; the server stores it as
        // TypeOfPersonId 4 with OtherPerson.
        spin(main, R.id.spinnerTypePerson, "Other");
        type(main, R.id.extOther, "Site manager");
        String answer = submit(main);

        JSONObject visit = serverLead(1010, "MobileNo", "9810000001");
        assertEquals(ok("Lead has been submitted. Lead Id: " + visit.getInt("Id")), answer);
        // SalesFormId 2 marks a courtesy visit, against 1 for the quick leads below. The
        // customer's card code and type come from the lookup.
        assertEquals("2|C1001|C|3|4|Site manager|" + LocalDate.now() + "T00:00:00", visit.getString("SalesFormId") + "|" + visit.getString("CardCode")
                + "|" + visit.getString("CardType") + "|" + visit.getString("ModelId") + "|" + visit.getString("TypeOfPersonId")
                + "|" + visit.getString("OtherPerson") + "|" + visit.getString("ExpectedPurchaseDate"));
        assertEquals(0, db().getAllEnquiryDataForSubmit().size());
    }

    @Test
    public void managerCreatesAQuickLeadForADse() throws Exception {
        MainActivity main = syncedLogin("dsmsales");
        menu(main, "Create Lead");
        // A DSM sees the dealership row, but with its own dealership only the picker is disabled.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layDealerShip).getVisibility());
        lookUp(main, "9876502345");
        assertTrue(screen(main) instanceof FragmentSalesLead);
        // The assignee list is labelled for DSEs and holds the one DSE under this DSM.
        assertEquals("DSE Name", field(main, R.id.txtDsmDes));
        assertEquals("Amit Singh|", items(main, R.id.spinnerDSM));
        assertFalse(main.findViewById(R.id.spinnerDealerShip).isEnabled());
        assertEquals(ok("Please select the title."), submit(main));
        spin(main, R.id.spinnerTitle, "Mr.");
        assertEquals(ok("Please enter the prospect name."), submit(main));
        type(main, R.id.extProspectName, "Gopal Das");
        assertEquals(ok("Please select the Product"), submit(main));
        pick(main, R.id.textViewProductCategory, "Excavator");
        pick(main, R.id.textViewProductSubCategory, "Tracked Excavator");
        pick(main, R.id.textViewProduct, "EX-140 Excavator");
        assertEquals(ok("Please enter the quantity"), submit(main));
        type(main, R.id.extQuantity, "3");
        String answer = submit(main);

        JSONObject lead = serverLead(1010, "MobileNo", "9876502345");
        assertEquals(ok("Lead has been submitted. Lead Id: " + lead.getInt("Id")), answer);
        // Created by the DSM (1012) and assigned to Amit Singh (1010), which is why serverLead
        // finds it under 1010.
        assertEquals("Gopal Das|4|3|1012|1010|101|1", lead.getString("ProspectName") + "|" + lead.getString("ModelId") + "|" + lead.getString("Quantity")
                + "|" + lead.getString("CreatedBy") + "|" + lead.getString("LeadAssignedTo") + "|" + lead.getString("DealerId") + "|" + lead.getString("SalesFormId"));
        assertEquals(0, db().getAllEnquiryDataForSubmit().size());
        ok();

        // a customer's number opens the same form with the customer's name, locked
        lookUp(main, "9810000001");
        assertTrue(screen(main) instanceof FragmentSalesLead);
        assertEquals("Sharma Constructions", field(main, R.id.extProspectName));
        assertFalse(main.findViewById(R.id.extProspectName).isEnabled());
    }

    @Test
    public void areaManagerAndDealerPrincipalPickTheDealership() {
        MainActivity main = syncedLogin("asm");
        menu(main, "Create Lead");
        assertEquals("Sunrise Earthmovers|Ganga Motors|", items(main, R.id.spinnerDealerShip));
        spin(main, R.id.spinnerDealerShip, "Ganga Motors");
        lookUp(main, "9810000002");
        // The lookup keeps the dealership chosen before it. For an area manager the assignee is a
        // DSM, and submitting without one fails.
        assertEquals("Patel Earthworks", field(main, R.id.extProspectName));
        assertEquals("Ganga Motors", ((android.widget.Spinner) main.findViewById(R.id.spinnerDealerShip)).getSelectedItem());
        assertEquals("DSM Name", field(main, R.id.txtDsmDes));
        spin(main, R.id.spinnerTitle, "M/s");
        pick(main, R.id.textViewProductCategory, "Backhoe Loader");
        pick(main, R.id.textViewProductSubCategory, "Standard Backhoe");
        pick(main, R.id.textViewProduct, "BL-300 Backhoe");
        type(main, R.id.extQuantity, "1");
        assertEquals(ok("Please select dsm."), submit(main));

        main = login("dp");
        tap(screen(main).getView(), "Sales");
        assertEquals("Dashboard\nCreate Lead\nMessage Board\n", shown(main));
        tap(screen(main).getView(), "Create Lead");
        // The dealer principal has not synced, so Create Lead is refused until Sync runs.
        assertEquals("Please synchronize the app and proceed further.", toast());
        menu(main, "Sync");
        tap(screen(main).getView(), "Create Lead");
        spin(main, R.id.spinnerDealerShip, "Ganga Motors");
        lookUp(main, "9811100005");
        assertTrue(screen(main) instanceof FragmentSalesLead);
        assertEquals("Sunita Devi", field(main, R.id.extProspectName));
        // 9811100005 is a known lead but not a card holder, so its name stays editable.
        assertTrue(main.findViewById(R.id.extProspectName).isEnabled());
    }

    @Test
    public void serviceEngineerPassesASalesLeadToTheDsm() throws Exception {
        // A service engineer reaches the sales form through New Leads. The lead is assigned to the
        // DSM Karan Malhotra (1012) and is read back under that user.
        MainActivity main = syncedLogin("dsesvc");
        menu(main, "New Leads");
        tap(screen(main).getView(), "Sales Lead");
        assertTrue(screen(main) instanceof MobileFragment);
        type(main, R.id.extMobile, "981000");
        assertEquals(ok("Mobile number should be 10 digit."), submit(main));
        lookUp(main, "9876503456");
        assertTrue(screen(main) instanceof FragmentSalesLead);
        assertEquals("Karan Malhotra|", items(main, R.id.spinnerDSM));
        spin(main, R.id.spinnerTitle, "Mr.");
        type(main, R.id.extProspectName, "Vinod Rao");
        pick(main, R.id.textViewProductCategory, "Wheel Loader");
        pick(main, R.id.textViewProductSubCategory, "Wheel Loader");
        pick(main, R.id.textViewProduct, "WL-430 Wheel Loader");
        type(main, R.id.extQuantity, "1");
        String answer = submit(main);

        JSONObject lead = serverLead(1012, "MobileNo", "9876503456");
        assertEquals(ok("Lead has been submitted. Lead Id: " + lead.getInt("Id")), answer);
        assertEquals("Vinod Rao|7|1001|1012|1", lead.getString("ProspectName") + "|" + lead.getString("ModelId") + "|" + lead.getString("CreatedBy")
                + "|" + lead.getString("LeadAssignedTo") + "|" + lead.getString("SalesFormId"));
    }

    @Test
    public void dseUpdatesALeadToLost() throws Exception {
        MainActivity main = syncedLogin("dsesales");
        menu(main, "Update Lead");
        type(main, R.id.editTextSearch, "9811100001");
        ListView list = (ListView) main.findViewById(R.id.listViewUpdateLead);
        // Searching by mobile narrows the list to the one matching lead.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(text(row), text(row).contains("Prospect : Mohan Lal\nMobile : 9811100001\n"));
        // Each row opens a Call/Update choice. Call dials the row's number without leaving the
        // list.
        list.performItemClick(row, 0, 0);
        choose("Call");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:9811100001", dial.getAction() + " " + dial.getData());
        list.performItemClick(row, 0, 0);
        choose("Update");

        assertEquals("UPDATE LEAD", title(main));
        assertEquals("Mohan Lal", field(main, R.id.extProspectName));
        // The stage list starts at the lead's current stage, Hot, so an update cannot move a lead
        // back to an earlier stage.
        assertEquals("Hot ( 50 %)|Quotation/PI ( 60 %)|Order with MM ( 75 %)|Financier DO ( 90 %)|Invoice ( 100 %)|", items(main, R.id.spinnerStageLead));
        type(main, R.id.extAddress, "12 Mall Road");
        type(main, R.id.extDealerDays, "7");
        spin(main, R.id.spinnerOpportunityStatus, "Won");
        // Won is refused and the status resets to Select unless the stage is Invoice.
        assertEquals("You can't select won status here.", toast());
        assertEquals("Select", selected(main));
        spin(main, R.id.spinnerStageLead, "Invoice");
        spin(main, R.id.spinnerOpportunityStatus, "Won");
        assertEquals("Won", selected(main));
        // Moving the stage back off Invoice clears the Won choice, so submit asks for a status
        // again.
        spin(main, R.id.spinnerStageLead, "Quotation/PI");
        assertEquals(ok("Please select the opportunity status."), submit(main));
        spin(main, R.id.spinnerOpportunityStatus, "Lost");
        // A Lost status needs competitor name, competitor model and reason, asked in that order;
        // the remarks are optional.
        assertEquals(ok("Please select the Competitor Name."), submit(main));
        pick(main, R.id.textViewCompetitorName, "Rival Machines");
        assertEquals(ok("Please select the Competitor Model."), submit(main));
        pick(main, R.id.textViewCompetitorModel, "RM-75 Backhoe");
        assertEquals(ok("Please select the reason."), submit(main));
        pick(main, R.id.textViewClosedReason, "Price too high");
        type(main, R.id.editTextLostRemarks, "Cheaper elsewhere");
        assertEquals(ok("Lead has been updated."), submit(main));

        JSONObject lead = serverLead(1010, "Id", "3001");
        // Quotation/PI is stored as stage 4 and Lost as status 3. The lead stays assigned to the
        // DSE (1010).
        assertEquals("4|3|1|1|1|Cheaper elsewhere|12 Mall Road|1010", lead.getString("StageOfLeadId") + "|" + lead.getString("OpportunityStatusId")
                + "|" + lead.getString("CompetitorId") + "|" + lead.getString("CompetitorModelId") + "|" + lead.getString("ClosedReasonId")
                + "|" + lead.getString("LostRemarks") + "|" + lead.getString("Address") + "|" + lead.getString("LeadAssignedTo"));
        POJOListOfSalesLead local = db().getPOJOListOfSalesLeadOne("3001").get(0);
        assertEquals("4 3 Cheaper elsewhere", local.getStageOfLeadId() + " " + local.getOpportunityStatusId() + " " + local.getLostRemarks());
    }

    @Test
    public void dseUpdatesWonAndLostLeadsKeepingTheirStatus() throws Exception {
        MainActivity main = syncedLogin("dsesales");
        openUpdate(main, "9811100004");
        // A won lead opens with its status locked, and saving keeps stage 7 (Invoice) and status
        // 1.
        assertEquals("Won", selected(main));
        assertFalse(main.findViewById(R.id.spinnerOpportunityStatus).isEnabled());
        type(main, R.id.extAddress, "4 Sector Road");
        type(main, R.id.extDealerDays, "3");
        assertEquals(ok("Lead has been updated."), submit(main));
        JSONObject won = serverLead(1010, "Id", "3004");
        assertEquals("7|1|4 Sector Road", won.getString("StageOfLeadId") + "|" + won.getString("OpportunityStatusId") + "|" + won.getString("Address"));
        ok();

        openUpdate(main, "9811100007");
        assertEquals("Lost", selected(main));
        // A lost lead reopens with its competitor filled in, so only the reason must be picked
        // again.
        assertEquals("Rival Machines", field(main, R.id.textViewCompetitorName));
        type(main, R.id.extAddress, "7 Canal Road");
        type(main, R.id.extDealerDays, "3");
        pick(main, R.id.textViewClosedReason, "Bought from a competitor");
        assertEquals(ok("Lead has been updated."), submit(main));
        JSONObject lead = serverLead(1010, "Id", "3007");
        assertEquals("3|1|1|3", lead.getString("OpportunityStatusId") + "|" + lead.getString("CompetitorId")
                + "|" + lead.getString("CompetitorModelId") + "|" + lead.getString("ClosedReasonId"));
    }

    /**
     * Opens the first row of the filtered list, so the number must match a lead.
     */
    static void openUpdate(MainActivity main, String mobile) {
        menu(main, "Update Lead");
        type(main, R.id.editTextSearch, mobile);
        ListView list = (ListView) main.findViewById(R.id.listViewUpdateLead);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        choose("Update");
    }

    static String selected(MainActivity main) {
        return ((android.widget.Spinner) main.findViewById(R.id.spinnerOpportunityStatus)).getSelectedItem().toString();
    }

    /** Picks an item of the Call/Update choice. */
    static void choose(String item) {
        // Works on the newest dialog, which is the Call/Update choice the row click opened.
        ListView list = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i).toString().equals(item)) {
                // Clicks by position, with no row view, and settles so whatever the choice starts
                // has run before returning.
                list.performItemClick(null, i, i);
                settle();
                return;
            }
        // Fails with the missing item's text when the dialog does not offer it.
        throw new AssertionError(item);
    }

    @Test
    public void dsmAssignsALeadToADse() throws Exception {
        // Seeds a lead created by the DSM (1012) with no DSE, so the DSE's list (1010) does not
        // show it yet.
        post("JCBSalesServices/InsertNewSalesLead", "{\"ListOfeSalesLead\":[{\"Id\":1,\"UnqId\":\"18\",\"CreatedBy\":\"1012\",\"MobileNo\":\"9876508888\","
                + "\"CardCode\":\"0\",\"ProspectName\":\"Unassigned Prospect\",\"ModelId\":\"2\",\"DealerId\":\"101\",\"StageOfLeadId\":\"2\"}]}");
        assertNull(serverLead(1010, "MobileNo", "9876508888"));
        MainActivity main = syncedLogin("dsmsales");
        menu(main, "Assign Lead");
        assertTrue(screen(main) instanceof FragmentAssignLead);
        ListView list = (ListView) main.findViewById(R.id.listViewAssignLead);
        int at = -1;
        // Looks up the seeded lead's row by its mobile number rather than its position in the
        // list.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((POJOListOfSalesLead) list.getAdapter().getItem(i)).getMobileNo().equals("9876508888"))
                at = i;
        View row = list.getAdapter().getView(at, null, list);
        assertTrue(text(row).contains("Prospect : Unassigned Prospect"));
        row.findViewById(R.id.buttonAssign).performClick();
        settle();
        // The Assign button opens a searchable DSE list, and picking a name assigns the lead at
        // once.
        chooseIn((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewDialogSearch), "Amit Singh");

        assertEquals(ok("Lead has been assigned to Amit Singh"), dialogText());
        // The server now lists the lead under Amit Singh (1010), and the local unassigned list
        // drops it.
        assertEquals("1010", serverLead(1010, "MobileNo", "9876508888").getString("LeadAssignedTo"));
        for (POJOListOfSalesLead lead : db().getPOJOListOfSalesLead(false))
            assertFalse(lead.getMobileNo().equals("9876508888"));
        ok();
        // Confirming the result dialog leaves the Assign Lead screen.
        assertFalse(screen(main) instanceof FragmentAssignLead);
    }
}
