/*
 * Checks that screen-on broadcasts place a call to the SOS number set in Settings. press() sends a
 * screen-off and then a screen-on broadcast per press and settles after each one. Calls are
 * detected as activities started on the application. The second test starts the service twice and
 * expects one call for three presses, then none once the service is destroyed.
 */
package com.galretix.jcbindia.field;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.settings.AppService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Three screen-ons in quick succession call the SOS number, once one is set. */
public class SosTest extends FieldTest {

    @Test
    public void thirdScreenOnCallsSosNumber() {
        MainActivity main = login("dsesvc");
        runStartedServices();
        Application app = RuntimeEnvironment.getApplication();
        press(3);
        // With no number saved yet, three presses start nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        menu(main, "Settings");
        ((TextView) screen(main).getView().findViewById(R.id.editTextMobile)).setText("9876543210");
        press(2);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Two presses after the number is typed start nothing; the next one starts an ACTION_CALL
        // to "tel:" plus the number.
        press(1);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876543210", call.getDataString());
    }

    @Test
    public void restartedServiceCallsOnceAndStopsWhenDestroyed() {
        MainActivity main = login("dsesvc");
        menu(main, "Settings");
        ((TextView) screen(main).getView().findViewById(R.id.editTextMobile)).setText("9876543210");
        Application app = RuntimeEnvironment.getApplication();
        // each new MainActivity starts the service again
        ServiceController<AppService> service = Robolectric.buildService(AppService.class).create().startCommand(0, 1).startCommand(0, 2);
        // Only one call is started even though the service received two start commands.
        press(3);
        assertEquals(Intent.ACTION_CALL, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
        // After destroy, three presses start no activity.
        service.destroy();
        press(3);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Presses the power button: the screen goes off and on again. */
    static void press(int times) {
        for (int i = 0; i < times; i++) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
            // Settling inside the loop lets each off/on pair be handled before the next one is
            // sent.
            settle();
        }
    }
}
