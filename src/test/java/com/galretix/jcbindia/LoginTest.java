/*
 * Checks that logging in with an app older than the server's recorded version stops at an update
 * prompt, first online and then with no network. Online, the prompt sets the update flag in
 * preferences, and OK opens a store page for this package. Offline, the same login runs again
 * after the old dialog and click time are cleared.
 */
package com.galretix.jcbindia;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /** The server's Code/VName (11 / "1.9" for this user) differ from the app's 12 / "2.0": login ends at the update. */
    @Test
    public void outdatedAppIsStoppedAtUpdate() {
        LoginActivity login = launch();
        submitLogin(login, "oldapp", "oldapp@123");
        // No screen is started while the prompt is up, so login goes no further than the dialog.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(dialogText().contains("Please update the application."));
        assertTrue(AppControl.getInstance().getAppPreference().getAppUpdate());
        ok();
        Intent store = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("id=com.galretix.jcbindia"));
        // OK starts only the store intent and nothing after it, so the home screen never opens.
        assertNull(shadowOf(login).getNextStartedActivity());

        // offline, the same credentials meet the same check
        network(null);
        // Clearing the dialogs makes dialogText read the new prompt, and zeroing mLastClickTime
        // stops the time kept from the first submit holding back the second.
        ShadowDialog.reset();
        login.mLastClickTime = 0;
        submitLogin(login, "oldapp", "oldapp@123");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(dialogText().contains("Please update the application."));
    }
}
