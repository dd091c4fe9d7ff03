package com.galretix.jcbindia.field;

import android.media.MediaRecorder;

import com.galretix.jcbindia.AppTest;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;

/** Shared steps of the field jobs: a geocoder address, background tasks run at once, a microphone. */
@Config(shadows = {AppTest.FixedGeocoder.class, FieldTest.FileRecorder.class})
public abstract class FieldTest extends AppTest {

    /** Background tasks of the screens (AsyncTask) run at once, so settle() sees their requests. */
    @Before
    public void inlineAsyncTasks() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The microphone's part: a started recorder writes its output file. */
    @Implements(MediaRecorder.class)
    public static class FileRecorder extends ShadowMediaRecorder {
        @Implementation
        protected void start() {
            super.start();
            try {
                new File(getOutputPath()).createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
