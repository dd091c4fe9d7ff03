/*
 * Drives the campaign screens end to end through the app's real fragments, and checks both what
 * the user sees and what the server ends up storing. Each test signs in as a different role, syncs
 * campaigns and checks in on a machine. The first test then walks through targets, objectives and
 * document downloads. The second covers every question type, review, edit and online checkout, and
 * the third an offline checkout that is queued and then uploaded on the next sync. Screens are
 * read back as joined view text, dialogs and toasts, and server state through visit and the local
 * database.
 */
package com.galretix.jcbindia.campaign;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CampaignTest extends CampaignBase {

    @Test
    public void syncCheckInDocumentsTargetsObjectives() throws Exception {
        MainActivity main = home("dsecomp");
        tap(main, R.id.linearLayoutMenu5);
        runStartedServices();
        assertTrue(screen(main) instanceof FragmentCampaignOne);
        // Before any sync, Continue is refused with a toast and the first campaign screen stays.
        tap(main, R.id.button_continue);
        assertEquals("Please synchronize the campaign and proceed further.", toast());
        assertTrue(screen(main) instanceof FragmentCampaignOne);

        tap(main, R.id.button_sync);
        assertEquals("Alert\nData found\nOK\n", dialogText());
        ok();
        // A successful sync sets the stored sync flag and fills the local campaign and machine
        // tables; machines are listed per campaign id, here "1".
        assertTrue(AppControl.getInstance().getAppPreference().getCampaignSyncStatus());
        assertEquals("Monsoon Service Camp", names(db().getPOJOCampaignList()));
        assertEquals("BL3-10003, TH1-30001", names(db().getPOJOCampaignMachineList("1")));

        tap(main, R.id.button_continue);
        assertTrue(screen(main) instanceof FragmentCampaignList);
        // Both the submit button and the machine picker need a campaign first; once one is picked,
        // only the machine is still missing.
        tap(main, R.id.buttonCommmon);
        assertEquals("Alert\nPlease select campaign name\nOK\n", dialogText());
        ok();
        tap(main, R.id.textViewMachineNo);
        assertEquals("Alert\nPlease select campaign name\nOK\n", dialogText());
        ok();
        tap(main, R.id.textViewCampaigns);
        pick("Monsoon Service Camp");
        tap(main, R.id.buttonCommmon);
        assertEquals("Alert\nPlease select machine number\nOK\n", dialogText());
        ok();
        tap(main, R.id.textViewMachineNo);
        // The back key closes the machine picker without a choice, so the next tap has to open a
        // fresh picker.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(main, R.id.textViewMachineNo);
        pick("BL3-10003");
        // Picking a machine fills the customer block, whose first lines are the customer name and
        // code.
        assertTrue(text(main.findViewById(R.id.layMachineCustomer)).startsWith("Patel Earthworks\nC1002\n"));
        // no material is named for the machine, so Download fetches nothing and the screen stays
        tap(main, R.id.textViewCustomerInformation);
        assertTrue(screen(main) instanceof FragmentCampaignList);
        tap(main, R.id.buttonCommmon);
        // The start screen and its banner load in the background, so the test polls rather than
        // asserting at once; the banner keeps its downloaded 240 by 100 size.
        waitFor(() -> screen(main) instanceof FragmentStartCampaign);
        assertTrue(text(screen(main).getView()).startsWith("Monsoon Service Camp\nBL3-10003\nPatel Earthworks\n"));
        ImageView banner = main.findViewById(R.id.img_banner);
        waitFor(() -> banner.getDrawable() != null);
        assertEquals("240x100", banner.getDrawable().getIntrinsicWidth() + "x" + banner.getDrawable().getIntrinsicHeight());

        tap(main, R.id.txt_target);
        // This dialog's text has no OK button, so it is dismissed directly; items are numbered
        // from 1.
        assertEquals("Campaign Targets\n1. Filter kits sold ( Units ) - 10\n", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        tap(main, R.id.txt_objective);
        assertEquals("Campaign Objectives\n1. Inspect every machine before the monsoon\n2. Offer filter kits and a service slot\n", dialogText());
        ShadowDialog.getLatestDialog().dismiss();

        tap(main, R.id.txtView);
        ListView docs = main.findViewById(R.id.listView);
        assertEquals("1.\nservice-camp-guide.pdf\nDownload\n2.\ncamp-checklist.csv\nDownload\n", text(docs));
        // Registers a viewer activity that accepts only file-scheme PDFs, and activity checking
        // makes starting an unresolved intent fail as on a device; the PDF therefore opens, while
        // the CSV, which no activity matches, ends in the install-app toast.
        ComponentName viewer = new ComponentName("com.viewer", "com.viewer.Pdf");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(viewer);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataScheme("file");
        pdf.addDataType("application/pdf");
        pm.addIntentFilterForActivity(viewer, pdf);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Tapping a document downloads it into the external storage folder before asking to open
        // it, and the saved bytes must equal what the server serves.
        docs.performItemClick(docs.getChildAt(0), 0, 0);
        waitFor(() -> String.valueOf(dialogText()).contains("Do you wanna open!"));
        File file = new File(Environment.getExternalStorageDirectory(), "JCB/Downloads/service-camp-guide.pdf");
        assertArrayEquals(fetch("http://localhost:8089/files/service-camp-guide.pdf"), Files.readAllBytes(file.toPath()));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        ok();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertEquals(file.getAbsolutePath(), open.getData().getPath());
        docs.performItemClick(docs.getChildAt(1), 1, 1);
        waitFor(() -> String.valueOf(dialogText()).contains("Do you wanna open!"));
        ok();
        assertEquals("Kindly install respective app for view.", toast());
    }

    @Test
    public void questionnaireReviewAndOnlineCheckout() throws Exception {
        MainActivity main = syncedLogin("dsesvc");
        menu(main, "Campaign");
        runStartedServices();
        tap(main, R.id.button_sync);
        ok();
        checkIn(main, "Monsoon Service Camp", "BL3-10001");
        tap(main, R.id.button_start);
        // One question fragment is kept for the whole questionnaire and its views are reused per
        // question, so q stays valid throughout and is the same instance after Edit.
        FragmentQuestion q = (FragmentQuestion) screen(main);

        assertEquals("Question 1\nOverall machine condition\nGood\nAverage\nPoor\nNext\n", text(q.getView()));
        // next returns the validation message it raised, or null once the questionnaire moved on;
        // an unanswered question never advances.
        assertEquals("Please select answer", next(main));
        ((RadioButton) q.radioGroup.getChildAt(1)).setChecked(true);
        assertNull(next(main));
        assertEquals("Question 2\nPreferred service slot\nSelect Option\nPREVIOUS\nNext\n", text(q.getView()));
        assertEquals("Please select answer", next(main));
        // Going back to question 1 keeps its chosen radio button, so moving forward again needs no
        // new answer.
        tap(main, R.id.button_prev);
        assertTrue(((RadioButton) q.radioGroup.getChildAt(1)).isChecked());
        assertNull(next(main));
        tap(main, R.id.textViewDropDown);
        pick("Evening");
        assertNull(next(main));
        assertTrue(text(q.getView()).startsWith("Question 3\nParts checked\nFilters\nHoses\nTyres\n"));
        // Only boxes still ticked count: ticking then unticking the second leaves Filters and
        // Tyres, as the review later shows.
        assertEquals("Please select answer", next(main));
        ((CheckBox) q.layCheckBoxValue.getChildAt(0)).setChecked(true);
        ((CheckBox) q.layCheckBoxValue.getChildAt(1)).setChecked(true);
        ((CheckBox) q.layCheckBoxValue.getChildAt(1)).setChecked(false);
        ((CheckBox) q.layCheckBoxValue.getChildAt(2)).setChecked(true);
        assertNull(next(main));
        assertTrue(text(q.getView()).startsWith("Question 4\nFilter kits sold\nInput Range ( 0.0 - 20.0 )\n"));
        assertEquals("Please enter answer", next(main));
        // A lone decimal point counts as no answer, and 25 breaks the upper bound of 20.0.
        type(main, R.id.extNumberBox, ".");
        assertEquals("Please enter answer", next(main));
        type(main, R.id.extNumberBox, "25");
        assertEquals("Maximum range is 20.0", next(main));
        q.extNumberBox.setText("");
        // Key-by-key input is capped at two decimals, so 5.678 stops at 5.67; type then replaces
        // the whole text, leaving 5.
        for (char c : "5.678".toCharArray()) q.extNumberBox.append("" + c);
        assertEquals("5.67", q.extNumberBox.getText().toString());
        type(main, R.id.extNumberBox, "5");
        assertNull(next(main));
        assertTrue(text(q.getView()).startsWith("Question 5\nPhotos of the machine\n"));
        assertEquals("Please capture image", next(main));
        // The second photo slot refuses a capture until the first has one.
        tap(main, R.id.button_imgImage2);
        assertEquals("Alert\nPlease capture previous image first\nOK\n", dialogText());
        ok();
        photo(main, R.id.button_imgImage);
        photo(main, R.id.button_imgImage2);
        assertNull(next(main));
        // The last question shows Preview instead of Next, so the next successful step opens the
        // review.
        assertEquals("Question 6\nCustomer feedback\nInput char Length 200\nPREVIOUS\nPreview\n", text(q.getView()));
        assertEquals("Please enter answer", next(main));
        // A 205-character entry is cut to the 200-character limit the hint names.
        type(main, R.id.extTextBox, new String(new char[205]).replace('\0', 'x'));
        assertEquals(200, q.extTextBox.length());
        type(main, R.id.extTextBox, "Happy with the service");
        assertNull(next(main));

        assertTrue(screen(main) instanceof FragmentReview);
        ListView answers = main.findViewById(R.id.listView);
        StringBuilder shown = new StringBuilder();
        // Rows are built straight from the adapter, so rows off screen are checked too; the photo
        // question shows no answer text.
        for (int i = 0; i < answers.getAdapter().getCount(); i++)
            shown.append(text(answers.getAdapter().getView(i, null, answers)));
        assertEquals("1\nOverall machine condition\nAverage\n2\nPreferred service slot\nEvening\n3\nParts checked\nFilters\nTyres\n"
                + "4\nFilter kits sold\n5\n5\nPhotos of the machine\n6\nCustomer feedback\nHappy with the service\n", shown.toString());
        // Edit returns to the same fragment on the last question with its text kept, and the
        // changed text is what gets submitted.
        tap(main, R.id.button_edit);
        assertSame(q, screen(main));
        assertEquals("Happy with the service", q.extTextBox.getText().toString());
        type(main, R.id.extTextBox, "Very happy");
        assertNull(next(main));
        tap(main, R.id.button_submit);

        assertTrue(screen(main) instanceof FragmentCampaignCheckout);
        type(main, R.id.editTextRemarks, "All good");
        sign(main);
        tap(main, R.id.button_checkout);
        assertEquals("Confirmation\nDo you want to submit all inputs?\nNO\nYES\n", dialogText());
        ok();
        // Submitting runs in the background, hence the wait for the result dialog.
        waitFor(() -> String.valueOf(dialogText()).contains("submitted for"));
        assertEquals("Confirmation\nCampaign data has been submitted for BL3-10001\nOK\n", dialogText());
        ok();
        assertTrue(screen(main) instanceof FragmentCampaignOne);

        // visit reads back the server's record for campaign 1 and this machine; check-in and
        // check-out share the location, with InOut false for check-in and true for check-out.
        JsonObject v = visit("1", "BL3-10001");
        JsonObject in = v.getAsJsonObject("CheckIn"), out = v.getAsJsonObject("CheckOut"), remarks = v.getAsJsonObject("Remarks");
        assertEquals("1001|1001|MG Road, Bengaluru|12.97|77.59|false", in.get("TargetId").getAsString() + "|" + in.get("EngineerId").getAsString()
                + "|" + in.get("Location").getAsString() + "|" + in.get("Latitude").getAsString() + "|" + in.get("Longitude").getAsString() + "|" + in.get("InOut").getAsString());
        assertEquals("MG Road, Bengaluru|true", out.get("Location").getAsString() + "|" + out.get("InOut").getAsString());
        assertEquals("All good", remarks.get("Remarks").getAsString());
        // The signature is sent as encoded image data, so only its length is checked.
        assertTrue(remarks.get("SignatureLink").getAsString().length() > 100);
        StringBuilder given = new StringBuilder();
        // Each answer becomes question id, colon, then its values; values over 40 characters are
        // image data shown as photo. Choice questions send option ids rather than labels, number
        // and text questions send what was typed, and question 15 sends two photos and an empty
        // third value.
        for (JsonElement a : v.getAsJsonArray("Answers")) {
            given.append(a.getAsJsonObject().get("QuestionId").getAsString()).append(':');
            for (JsonElement x : a.getAsJsonObject().getAsJsonArray("Answers"))
                given.append(x.getAsJsonObject().get("Answer").getAsString().length() > 40 ? "photo" : x.getAsJsonObject().get("Answer").getAsString()).append(',');
            given.append(' ');
        }
        assertEquals("11:102, 12:106, 13:107,109, 14:5, 15:photo,photo,, 16:Very happy, ", given.toString());
    }

    @Test
    public void offlineCheckoutIsQueuedThenUploadedBeforeSync() throws Exception {
        MainActivity main = home("am");
        tap(main, R.id.linearLayoutMenu5);
        runStartedServices();
        tap(main, R.id.button_sync);
        ok();
        assertEquals("EX2-20001, BL3-10002", names(db().getPOJOCampaignMachineList("2")));

        // Drops the network and keeps the previous connection info so it can be restored; sync
        // then fails with a toast while check-in still works from the local tables.
        NetworkInfo wifi = network(null);
        tap(main, R.id.button_sync);
        assertEquals("No Internet Connection!", toast());
        checkIn(main, "Attachment Drive", "EX2-20001");
        // Offline, the banner view is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.img_banner).getVisibility());
        tap(main, R.id.button_start);
        ((RadioButton) ((FragmentQuestion) screen(main)).radioGroup.getChildAt(0)).setChecked(true);
        assertNull(next(main));
        type(main, R.id.extNumberBox, ".5");
        // .5 is below this question's lower bound of 1.0.
        assertEquals("Minimum range is 1.0", next(main));
        type(main, R.id.extNumberBox, "3");
        assertNull(next(main));
        tap(main, R.id.button_submit);
        type(main, R.id.editTextRemarks, "Owner away");
        sign(main);
        tap(main, R.id.button_checkout);
        ok();
        // With no network, checkout saves the visit locally, and the server has no record of it
        // yet.
        waitFor(() -> String.valueOf(dialogText()).contains("offline"));
        assertEquals("Confirmation\nCampaign data has been saved offline. Please synchronize the campaign.\nOK\n", dialogText());
        ok();
        assertTrue(screen(main) instanceof FragmentCampaignOne);
        assertNull(visit("2", "EX2-20001"));

        tap(main, R.id.button_offline);
        assertEquals("1\nEX2-20001\n", text(main.findViewById(R.id.listView)));
        main.onBackPressed();
        settle();
        // A machine with a queued visit cannot be checked in again: the list screen stays and an
        // alert asks for a sync.
        checkIn(main, "Attachment Drive", "EX2-20001");
        assertTrue(screen(main) instanceof FragmentCampaignList);
        assertEquals("Alert\nYou have already submitted this campaign. Please synchronize your campaign.\nOK\n", dialogText());
        ok();
        main.onBackPressed();
        settle();

        network(wifi);
        // Once the network is back, sync uploads the queued visit and empties the offline table;
        // the visited machine leaves campaign 2's list and the server holds the remarks, the
        // check-out and both answers.
        tap(main, R.id.button_sync);
        assertEquals("Alert\nData found\nOK\n", dialogText());
        ok();
        assertEquals(0, db().getPOJOCampaignOffline().size());
        assertEquals("BL3-10002", names(db().getPOJOCampaignMachineList("2")));
        JsonObject v = visit("2", "EX2-20001");
        assertEquals("Owner away", v.getAsJsonObject("Remarks").get("Remarks").getAsString());
        assertEquals("true", v.getAsJsonObject("CheckOut").get("InOut").getAsString());
        assertEquals("[{\"Answer\":\"201\"}][{\"Answer\":\"3\"}]", v.getAsJsonArray("Answers").get(0).getAsJsonObject().get("Answers").toString()
                + v.getAsJsonArray("Answers").get(1).getAsJsonObject().get("Answers"));
    }
}
