// Stand-in for the push-messaging service's delivery side (that service can't be had here): the push host
// hands each message that reaches the phone to the app's messaging service through onMessageReceived.
package push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Map;

public abstract class PushMessagingService extends Service {

    /** Called by the push host with the data of a message for this app. */
    public abstract void onMessageReceived(Map<String, String> data);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
