/*
 * Tests the recordings screen: holding a touch on the record button records, releasing it stops
 * and lists a file, and tapping the list row plays that file. A create listener catches the
 * MediaPlayer that the screen builds. FieldTest's recorder shadow makes the started recorder write
 * its output file, so the path can be checked and registered with ShadowMediaPlayer before
 * playback.
 */
package com.galretix.jcbindia.field;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.recordings.POJORecordings;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hold to record a voice note, release to stop, tap it in the list to play it. */
public class RecordingTest extends FieldTest {

    @Test
    public void holdRecordsAndTapPlays() {
        final MediaPlayer[] player = new MediaPlayer[1];
        // A one-slot array lets the lambda hand the created player back to the test.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        MainActivity main = login("dsecomp");
        menu(main, "Recordings");
        View screen = screen(main).getView();
        View record = screen.findViewById(R.id.buttonRecord);
        ListView list = (ListView) screen.findViewById(R.id.listViewRecording);
        assertEquals(0, list.getAdapter().getCount());

        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Three seconds of main-looper time pass while the button is held; the timer then reads
        // 00:04, and releasing the button resets it to 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:04", text(screen.findViewById(R.id.textViewTime)).trim());
        record.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("00:00", text(screen.findViewById(R.id.textViewTime)).trim());

        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        String name = ((TextView) row.findViewById(R.id.textViewFileName)).getText().toString();
        assertTrue(name, name.matches("JCB Recording#\\d+\\.mp3"));

        String path = ((POJORecordings) list.getAdapter().getItem(0)).getFilePath();
        assertTrue(path, new File(path).exists());
        // ShadowMediaPlayer needs media info for a source before it can play it, so the file is
        // registered as 3000 ms long before the row is tapped.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        list.performItemClick(row, 0, 0);
        assertTrue(player[0].isPlaying());
    }
}
