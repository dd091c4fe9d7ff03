package com.galretix.jcbindia;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void serviceEngineerLogsInToProfileUntilFirstSync() {
        MainActivity main = login("dsesvc");
        assertEquals(11, AppControl.getInstance().getAppPreference().getRoleId());
        assertTrue(screen(main) instanceof com.galretix.jcbindia.profile.FragmentProfile);
    }
}
