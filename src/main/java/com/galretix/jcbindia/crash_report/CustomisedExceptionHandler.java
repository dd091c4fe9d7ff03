/*
 * Saves uncaught exceptions as timestamped text files. The constructor records the folder and
 * whichever handler was the default at that moment; uncaughtException writes a device line and the
 * stack trace, then delegates to that earlier handler.
 */
package com.galretix.jcbindia.crash_report;

import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception to a file in the given folder, then hands it on to the handler
 * that was in place before.
 */
public class CustomisedExceptionHandler implements Thread.UncaughtExceptionHandler {
    private String localPath;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public CustomisedExceptionHandler(String localPath) {
        this.localPath = localPath;
        // Read once here, so only the handler that was the default when this object was built is
        // chained.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The fixed US locale keeps the digits ASCII; the name has one-second resolution, so a
        // second crash in the same second opens the same file name.
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
        try {
            PrintWriter writer = new PrintWriter(new FileWriter(new File(localPath, "crash_" + time + ".txt")));
            writer.println(time + " " + Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
            e.printStackTrace(writer);
            writer.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null when no default handler existed at construction; the crash is then only written to
        // the file.
        if (defaultHandler != null)
            defaultHandler.uncaughtException(t, e);
    }
}
