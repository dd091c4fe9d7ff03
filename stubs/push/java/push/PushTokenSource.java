// Stand-in for the push-messaging service's registration token (that service can't be had here):
// makes one random token per install and keeps it.
package push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushTokenSource {
    public static String getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push_token", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
