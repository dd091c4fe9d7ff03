/*
 * Counts screen-on broadcasts and, when three arrive with each gap under three seconds, calls the
 * emergency number kept in the app preferences. onReceive records the clock time of presses one to
 * three in the time array. On the third press it parses them and compares the gaps, and makeCall
 * starts the call and resets the count. The count and the times live on this instance, so they
 * carry over between broadcasts only while AppService keeps the same receiver registered.
 */
package com.galretix.jcbindia.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.galretix.jcbindia.AppControl;
import com.galretix.util.MobileInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CallReceiver extends BroadcastReceiver
{
    String msg = "I am in trouble, please help.";
    /**
     * Runs from 0 to 4; it is reset to 0 by makeCall or on the fourth screen-on.
     */
    int pressTimes = 0;
    String[] time = new String[3];


    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
        {
            Log.e("off", "off");
        }
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON))
        {
            Log.e("on", "on");
            pressTimes++;
            Log.e("pressTimes","pressTimes    "+pressTimes);

            if (pressTimes==1){
                time[0] = MobileInfo.getCurrentTime();
            }
            if (pressTimes==2){
                time[1] = MobileInfo.getCurrentTime();
            }
            if (pressTimes==3){
                time[2] = MobileInfo.getCurrentTime();

                // The stored times are read back with HH:mm:ss, so the text from getCurrentTime
                // must start in that form, and the gaps have whole-second resolution.
                SimpleDateFormat formatter4 = new SimpleDateFormat("HH:mm:ss");

                Date date1 = null;
                try
                {
                    date1 = formatter4.parse(time[0]);
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
                Date date2 = null;
                try
                {
                    date2 = formatter4.parse(time[1]);
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
                Date date3 = null;
                try
                {
                    date3 = formatter4.parse(time[2]);
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
                // The times carry no date, so a gap across midnight would come out negative; a
                // day is added to it.
                long day = 24 * 60 * 60 * 1000L;
                long diff1 = (date2.getTime() - date1.getTime() + day) % day;
                long diff2 = (date3.getTime() - date2.getTime() + day) % day;

                // Both gaps must be under 3000 ms. For example, on at 10:00:00, 10:00:02 and 10:00:03
                // gives diff1 2000 and diff2 1000, both under 3000, which places the call.
                if (diff1 < 3000 && diff2 < 3000) {
                    makeCall(context);
                }
            }
            // This is reached only when the third press did not place a call: the fourth screen-on
            // just resets the count, so a new attempt starts counting from the fifth.
            if (pressTimes==4){
                pressTimes=0;
            }
        }
    }



    private void makeCall(Context context){
        pressTimes=0;
        // A null number means no call is made; the settings screen stores null for any entry that
        // is not 10 characters long.
        if(AppControl.getInstance().getAppPreference().getEmergencyNumber()!=null) {
            Intent i = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+AppControl.getInstance().getAppPreference().getEmergencyNumber()));
            // A receiver's context is not an activity, so starting the call screen from it needs a
            // new task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // ACTION_CALL dials directly and throws SecurityException without the CALL_PHONE
            // permission; catching it means a missing permission only skips the call.
            try {
                context.startActivity(i);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }
}
