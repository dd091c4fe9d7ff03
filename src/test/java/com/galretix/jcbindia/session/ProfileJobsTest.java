/*
 * Tests of the per-user screens reached from the menu and the profile: the message board, the SOS
 * number in Settings, the profile picture, password change, language choice, and support feedback.
 * Its helpers act on a fragment's own view rather than on the activity, and pick answers the
 * chooser that a screen starts for a result, standing in for the gallery or camera. Several tests
 * end by checking the server's rows with rows() or post(), so each form is verified both on screen
 * and where its data lands.
 */
package com.galretix.jcbindia.session;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.language.LanguageFragment;
import com.galretix.jcbindia.profile.FragmentChangePassword;
import com.galretix.jcbindia.profile.FragmentProfile;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileJobsTest extends SessionTest {

    static void type(Fragment screen, int id, String text) {
        ((TextView) screen.getView().findViewById(id)).setText(text);
    }

    static void tap(Fragment screen, int id) {
        // Settling after the click lets dialogs, toasts and fragment changes from the click appear
        // before the test reads them.
        screen.getView().findViewById(id).performClick();
        settle();
    }

    /** Answers the picker the screen started, as the gallery or camera would. */
    static void pick(MainActivity main, Intent result) {
        // Takes the most recent activity started for a result, asserts it is a chooser, and
        // delivers RESULT_OK with the given data back to the main activity.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        settle();
    }

    @Test
    public void messageBoardListsTheUsersMessages() {
        MainActivity main = login("dsesvc");
        menu(main, "Message Board");
        String shown = text(screen(main).getView());
        // Only this user's messages are listed: the monsoon camp text and its image link, but not
        // the attachment catalogue message.
        assertTrue(shown.contains("Monsoon Service Camp is on. Open Campaign to see your target machines."));
        assertTrue(shown.contains("http://localhost:8089/files/monsoon-camp.png"));
        assertFalse(shown.contains("attachment catalogue"));
    }

    @Test
    public void settingsKeepOnlyATenDigitSosNumber() {
        MainActivity main = login("dsesvc");
        menu(main, "Settings");
        EditText number = (EditText) screen(main).getView().findViewById(R.id.editTextMobile);
        // Five digits set an error on the field and store no number.
        number.setText("98765");
        assertEquals("Enter 10 digit number", number.getError().toString());
        assertNull(AppControl.getInstance().getAppPreference().getEmergencyNumber());
        // Ten digits clear the error and are stored at once, without any save button.
        number.setText("9876543210");
        assertNull(number.getError());
        assertEquals("9876543210", AppControl.getInstance().getAppPreference().getEmergencyNumber());
        menu(main, "Profile");
        menu(main, "Settings");
        // Leaving Settings and returning shows the stored number again.
        assertEquals("9876543210", ((EditText) screen(main).getView().findViewById(R.id.editTextMobile)).getText().toString());
    }

    @Test
    public void profileShowsTheUserAndTakesAPicture() throws Exception {
        MainActivity main = login("dsesvc");
        Fragment profile = screen(main);
        // The regex drops everything from "Change" to the end across lines, leaving the name,
        // dealer, role and dealer type lines.
        assertEquals("Ravi Kumar\nSunrise Earthmovers\nDSE Service\nDealer\n", text(profile.getView()).replaceAll("(?s)Change.*", ""));
        tap(profile, R.id.imageViewProfile);
        // The camera result carries a 640x480 bitmap in the "data" extra.
        Intent camera = new Intent().putExtra("data", Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888));
        pick(main, camera);
        assertEquals("Profile picture has been updated.", toast());
        String image = AppControl.getInstance().getAppPreference().getUserImage();
        assertNotNull(image);
        // The image string stored locally is the same one saved in the server's Users row for
        // 1001.
        assertEquals(image, rows("Users", "EmployeeID", 1001).getJSONObject(0).getString("Image"));
        menu(main, "Settings");
        menu(main, "Profile");
        // Reopening the profile shows the picture from the stored image.
        assertNotNull(((ImageView) screen(main).getView().findViewById(R.id.imageViewProfile)).getDrawable());
    }

    @Test
    public void changePasswordChecksThenChangesItOnTheServer() throws Exception {
        MainActivity main = login("dsesvc2");
        tap(screen(main), R.id.buttonChangePassword);
        Fragment form = screen(main);
        assertTrue(form instanceof FragmentChangePassword);
        // Each case gives the old, new and confirm passwords and the expected message; the checks
        // run in order: empty old, empty new, empty confirm, old mismatch, and then new against
        // confirm.
        String[][] cases = {{"", "", "", "Enter old password."}, {"x", "", "", "Enter new password."}, {"x", "n", "", "Enter confirm password."},
                {"x", "n", "n", "Password does not match with old password."},
                {"dsesvc2@123", "n", "m", "New password does not match with confirm password."}};
        for (String[] c : cases) {
            type(form, R.id.editTextOldPass, c[0]);
            type(form, R.id.editTextNewPass, c[1]);
            type(form, R.id.editTextConfirmPass, c[2]);
            tap(form, R.id.buttonCommmon);
            assertTrue(dialogText().contains(c[3]));
        }
        // After the last case the fields hold "dsesvc2@123", "n" and "m"; changing only the
        // confirm field to "n" makes the form valid.
        type(form, R.id.editTextConfirmPass, "n");
        tap(form, R.id.buttonCommmon);
        assertTrue(dialogText().contains("Password has been changed successfully"));
        assertTrue(screen(main) instanceof FragmentProfile);
        JSONObject login = new JSONObject().put("UserName", "dsesvc2").put("UserPassword", "n").put("LoginMode", 1);
        // Validating the login with the new password on the server returns message code 302.
        assertEquals(302, post("JCBEmployee/ValidateWebLogin", login).getInt("MessageCode"));
        // the new password is the old one from now on
        tap(screen(main), R.id.buttonChangePassword);
        Fragment again = screen(main);
        type(again, R.id.editTextOldPass, "n");
        type(again, R.id.editTextNewPass, "p");
        type(again, R.id.editTextConfirmPass, "q");
        tap(again, R.id.buttonCommmon);
        // The old password "n" passes, so the next check to fail is new against confirm.
        assertTrue(dialogText().contains("New password does not match with confirm password."));
    }

    @Test
    public void languageChoiceIsStoredAndTheProfileShown() {
        MainActivity main = login("dsesvc");
        tap(screen(main), R.id.buttonLanguage);
        Fragment language = screen(main);
        assertTrue(language instanceof LanguageFragment);
        ((RadioGroup) language.getView().findViewById(R.id.radioGroupLanguage)).check(2);
        tap(language, R.id.buttonNext);
        // Choosing the language stores code "hi" and sets the Language flag in "app_preference".
        assertEquals("hi", RuntimeEnvironment.getApplication().getSharedPreferences("app_preference", 0).getString("LanguageCode", null));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("app_preference", 0).getBoolean("Language", false));
        assertTrue(screen(main) instanceof FragmentProfile);
        main.onBackPressed();
        settle();
        assertFalse(screen(main) instanceof LanguageFragment);
        // Back from the profile does not return to the language screen; it finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void supportFeedbackReachesTheServer() throws Exception {
        MainActivity main = login("dsesvc");
        menu(main, "Support");
        Fragment help = screen(main);
        assertEquals("12-2.0", ((TextView) help.getView().findViewById(R.id.textViewAppVersion)).getText().toString());
        // Each case gives the query, the mobile number and the expected toast, in the order the
        // checks fail.
        String[][] cases = {{"", "", "Enter your query."}, {"App stops on Expense", "", "Enter your mobile."},
                {"App stops on Expense", "98765", "Enter 10 digit mobile."}};
        for (String[] c : cases) {
            type(help, R.id.editTextQuery, c[0]);
            type(help, R.id.editTextMobile, c[1]);
            tap(help, R.id.buttonCommmon);
            assertEquals(c[2], toast());
        }
        ((Spinner) help.getView().findViewById(R.id.spinnerModule)).setSelection(4);
        Uri shot = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 720x1280 PNG is registered under the URI, so reading it through the content resolver
        // returns those bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(shot, new ByteArrayInputStream(png.toByteArray()));
        tap(help, R.id.imageViewScreenshot);
        pick(main, new Intent().setData(shot));
        type(help, R.id.editTextMobile, "9876543210");
        tap(help, R.id.buttonCommmon);
        assertTrue(dialogText().contains("Your feedback has been submitted."));
        // A successful submit clears the query field.
        assertEquals("", ((TextView) help.getView().findViewById(R.id.editTextQuery)).getText().toString());
        JSONObject sent = rows("Feedback", "Description", "App stops on Expense").getJSONObject(0);
        assertEquals("Expense", sent.getString("ModuleName"));
        assertEquals("9876543210", sent.getString("MobileNo"));
        assertEquals(1001, sent.getInt("UserId"));
        // The picked screenshot was sent with the feedback.
        assertFalse(sent.getString("Screenshot").isEmpty());

        main = login("dsecomp");
        menu(main, "Support");
        // The dsecomp role's module spinner offers only two entries.
        assertEquals(2, ((Spinner) screen(main).getView().findViewById(R.id.spinnerModule)).getCount());
    }
}
