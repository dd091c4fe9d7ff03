/*
 * Records voice notes while a button is held down and plays earlier ones back from a list.
 * Pressing starts a MediaRecorder writing a new file in the recordings folder, plus a one-second
 * Handler tick that counts seconds in countSecs and shows them as mm:ss. Releasing, or reaching
 * 180 ticks, stops the recorder, resets the counter and rebuilds the list from the folder. Tapping
 * a row plays that file in the single MediaPlayer made in onCreateView, which onPause and onResume
 * pause and resume at the saved position and onDestroyView releases.
 */
package com.galretix.jcbindia.recordings;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.util.DateConverter;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class FragmentRecording extends Fragment implements View.OnTouchListener {
    View fragmentView;

    TextView tvTime;
    Button buttonRecord;
    ListView lvRecording;

    MediaRecorder mRecorder;
    File audioFile;

    Handler timeoutHandler;
    Runnable finalizer;

    Vibrator vibrator;

    MediaPlayer mediaPlayer;

    ArrayList<POJORecordings> recordingsArrayList;

    /**
     * Set by onPause only when playback was running, so onResume restarts only what it
     * interrupted; length holds that position in milliseconds.
     */
    Boolean isPause = false;
    /**
     * Seconds of the current recording; 0 also means none is running, which onTouch checks before
     * starting one.
     */
    int length,countSecs = 0;

    String recordingsDirectory = Environment.getExternalStorageDirectory().toString() + "/JCB/Recordings";

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("My Recordings");
        showRecordings();

        if (isPause) {
            mediaPlayer.seekTo(length);
            mediaPlayer.start();
            isPause = false;
        } else {
            isPause = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mediaPlayer.isPlaying()) {
            isPause = true;
            mediaPlayer.pause();
            length = mediaPlayer.getCurrentPosition();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mediaPlayer.release();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_recording, container, false);
        ((MainActivity) getActivity()).toolbarEnable(true);
        ((MainActivity) getActivity()).showSync(false);

        initViews();

        createFolder();

        showRecordings();

        mediaPlayer = new MediaPlayer();

        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        lvRecording.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String filePath = recordingsArrayList.get(position).getFilePath();

                // The reset below is needed in any case, because setDataSource only works on a
                // reset player; prepare is synchronous and playback starts from the beginning.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.reset();
                }

                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(filePath);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return fragmentView;
    }

    private void initViews() {
        tvTime = (TextView) fragmentView.findViewById(R.id.textViewTime);
        buttonRecord = (Button) fragmentView.findViewById(R.id.buttonRecord);
        lvRecording = (ListView) fragmentView.findViewById(R.id.listViewRecording);

        buttonRecord.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == buttonRecord) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.reset();
                }
                vibrator.vibrate(300);
                timeoutHandler = new Handler();
                finalizer = new Runnable() {
                    public void run() {
                        // Each tick schedules the next before doing its work, so counting
                        // continues until stopRecording removes the callback. The first tick runs
                        // at once and shows "00:01", so the 180th tick and the automatic stop come
                        // about 179 seconds after the press.
                        timeoutHandler.postDelayed(finalizer, 1000);

                        countSecs++;
                        // Recording stops automatically after three minutes
                        if (countSecs == 180) {
                            vibrator.vibrate(200);
                            stopRecording();
                        }

                        tvTime.setText(timeConversion(countSecs));

                    }
                };

                // A non-zero count means a recording is already running, so another press starts
                // no second recorder or tick chain.
                if (countSecs == 0) {
                    finalizer.run();
                    startRecording();
                }

            }

            // After an automatic stop, this call finds mRecorder null; stopRecording catches the
            // NullPointerException and just rebuilds the list.
            if (event.getAction() == MotionEvent.ACTION_UP) {

                vibrator.vibrate(200);
                stopRecording();
                return true;
            }
        }

        return false;
    }

    /**
     * Pads seconds and minutes below 10 with a zero; for example 125 gives s=5 and m=2, so
     * "02:05". Minutes wrap at 60, so 3600 shows "00:00".
     */
    private static String timeConversion(int totalSeconds) {

        String sec, min;
        int s, m;

        s = totalSeconds % 60;

        if (s == 0 || s == 1 || s == 2 || s == 3 || s == 4 || s == 5 || s == 6 || s == 7 || s == 8 || s == 9) {
            sec = "0" + s;
        } else {
            sec = s + "";
        }

        m = (totalSeconds / 60) % 60;

        if (m == 0 || m == 1 || m == 2 || m == 3 || m == 4 || m == 5 || m == 6 || m == 7 || m == 8 || m == 9) {
            min = "0" + m;
        } else {
            min = m + "";
        }

        return min + ":" + sec;
    }

    void createFolder() {
        File mydir = new File(recordingsDirectory);
        if (!mydir.exists()) {
            mydir.mkdirs();
        }
    }

    private void startRecording() {
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        // The millisecond time gives each press its own file name; the .mp3 ending is what
        // FileExtensionFilter matches.
        audioFile = new File(recordingsDirectory + "/JCB Recording#" + System.currentTimeMillis() + ".mp3");
        mRecorder.setOutputFile(audioFile.getAbsolutePath());
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException e) {
            Log.e("Recorder", "prepare() failed");
        }
    }

    private void stopRecording() {
        timeoutHandler.removeCallbacks(finalizer);

        tvTime.setText("00:00");
        countSecs = 0;

        // IllegalStateException and NullPointerException are caught first. Only other runtime
        // errors, which MediaRecorder.stop throws when no data was recorded, delete the file. The
        // finally block releases the recorder and clears the field, so the next press builds a new
        // one.
        try {
            mRecorder.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            audioFile.delete();
            e.printStackTrace();
        } finally {
            if (mRecorder != null) {
                mRecorder.release();
            }
            mRecorder = null;
        }

        showRecordings();
    }

    void showRecordings() {
        getRecordings();
        lvRecording.setAdapter(new RecordingAdapter(recordingsArrayList));
    }

    public void getRecordings() {
        recordingsArrayList = new ArrayList<>();

        File home = new File(recordingsDirectory);

        // listFiles returns null if the folder cannot be read, leaving the list empty; reverse
        // flips whatever order listFiles gave.
        File[] files = home.listFiles(new FileExtensionFilter());
        if (files != null && files.length > 0) {
            for (File file : files) {

                POJORecordings pojoRecordings = new POJORecordings();

                pojoRecordings.setFilePath(file.getAbsolutePath());
                pojoRecordings.setFileName(file.getName());
                pojoRecordings.setDateCreated(DateConverter.removGMT(new Date(file.lastModified()).toString()));

                recordingsArrayList.add(pojoRecordings);
            }
            Collections.reverse(recordingsArrayList);
        }
    }

    /**
     * Matches only an all-lower or all-upper ".mp3" ending; a name ending in ".Mp3" is left out.
     */
    class FileExtensionFilter implements FilenameFilter {
        public boolean accept(File dir, String name) {
            return (name.endsWith(".mp3") || name.endsWith(".MP3"));
        }
    }
}
