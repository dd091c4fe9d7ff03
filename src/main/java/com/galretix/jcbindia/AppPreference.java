/*
 * Wraps one private SharedPreferences file with typed getters and setters for the user's session,
 * the app mode, sync flags, location and the push token. Each write is applied asynchronously, but
 * becomes visible to later reads at once. The password is never stored as entered: it is kept only
 * as a PBKDF2 hash and a random salt.
 */
package com.galretix.jcbindia;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.galretix.util.AppConstants;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The app's settings and session values, kept in SharedPreferences (AppControl.getAppPreference()).
 */
public class AppPreference {

    /**
     * Stores everything in the private "app_preference" file; every accessor below reads and
     * writes only through this object.
     */
    private final SharedPreferences sp;

    public AppPreference(Context context) {
        sp = context.getSharedPreferences("app_preference", Context.MODE_PRIVATE);
    }

    /**
     * Returns the default when the key is absent. Because putString with null removes the key, a
     * setter given null makes its getter fall back to its default.
     */
    private String str(String key, String def) {
        return sp.getString(key, def);
    }

    /**
     * apply() updates memory immediately and writes to disk in the background, so callers never
     * block and do not learn about write failures.
     */
    private void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    private void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    private void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getAppUsername() { return str("AppUsername", null); }
    public void setAppUsername(String v) { put("AppUsername", v); }

    /** Keeps only a salted hash of the password; isAppPassword checks an entry against it. */
    public void setAppPassword(String v) {
        // A new 16-byte salt is made on every call, so setting the same password twice stores two
        // different hashes.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        put("AppPasswordSalt", Base64.encodeToString(salt, Base64.NO_WRAP));
        // The salt and the hash are saved under separate keys; isAppPassword needs both of them.
        put("AppPassword", hash(v, salt));
    }

    public boolean isAppPassword(String v) {
        String salt = str("AppPasswordSalt", null);
        // Returns false whenever no salt is stored, meaning no password was ever set. Otherwise
        // the entry is hashed with the stored salt and compared as Base64 text with the saved
        // hash.
        return salt != null && hash(v, Base64.decode(salt, Base64.NO_WRAP)).equals(str("AppPassword", null));
    }

    private static String hash(String password, byte[] salt) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // Runs PBKDF2 with HMAC-SHA1 for 10000 iterations and produces a 256-bit (32-byte)
            // key. The key is returned as Base64 text with no line breaks.
            byte[] key = factory.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(key, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // An unavailable algorithm is turned into an unchecked exception, so callers never
            // handle a checked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The int fields default to 0, so 0 here means "not yet stored".
     */
    public int getUserId() { return sp.getInt("UserId", 0); }
    public void setUserId(int v) { put("UserId", v); }

    public int getRoleId() { return sp.getInt("RoleId", 0); }
    public void setRoleId(int v) { put("RoleId", v); }

    public int getDealerId() { return sp.getInt("DealerId", 0); }
    /**
     * The setter's name is spelled setdDealerId; callers must use it exactly as written.
     */
    public void setdDealerId(int v) { put("DealerId", v); }

    public String getName() { return str("Name", null); }
    public void setName(String v) { put("Name", v); }

    public String getDealer() { return str("Dealer", null); }
    public void setDealer(String v) { put("Dealer", v); }

    public String getRole() { return str("Role", null); }
    public void setRole(String v) { put("Role", v); }

    public String getUserType() { return str("UserType", null); }
    public void setUserType(String v) { put("UserType", v); }

    public void setAppLink(String v) { put("AppLink", v); }
    public void setCampaignDocument(String v) { put("CampaignDocument", v); }
    public void setLanguageCode(String v) { put("LanguageCode", v); }
    public void setLanguage(boolean v) { put("Language", v); }
    public void setHit(int v) { put("Hit", v); }

    public boolean getUserAttendance() { return sp.getBoolean("UserAttendance", false); }
    public void setUserAttendance(boolean v) { put("UserAttendance", v); }

    public boolean getAppSyncStatus() { return sp.getBoolean("AppSyncStatus", false); }
    public void setAppSyncStatus(boolean v) { put("AppSyncStatus", v); }

    public boolean getCampaignSyncStatus() { return sp.getBoolean("CampaignSyncStatus", false); }
    public void setCampaignSyncStatus(boolean v) { put("CampaignSyncStatus", v); }

    public boolean getAppSyncSalesforServiceStatus() { return sp.getBoolean("AppSyncSalesforServiceStatus", false); }
    public void setAppSyncSalesforServiceStatus(boolean v) { put("AppSyncSalesforServiceStatus", v); }

    public boolean getAppUpdate() { return sp.getBoolean("AppUpdate", false); }
    public void setAppUpdate(boolean v) { put("AppUpdate", v); }

    public boolean getForceClose() { return sp.getBoolean("ForceClose", false); }
    public void setForceClose(boolean v) { put("ForceClose", v); }

    /** "service" or "sales"; "" until chosen, never null. */
    public String getAppType() { return str("AppType", ""); }
    public void setAppType(String v) { put("AppType", v); }

    /**
     * Falls back to AppConstants.BASE_URL until a URL has been saved. Saving null restores that
     * fallback.
     */
    public String getBaseURL() { return str("BaseURL", AppConstants.BASE_URL); }
    public void setBaseURL(String v) { put("BaseURL", v); }

    /** "1" (BHL) or "2" (HL), never null. */
    public String getGroupId() { return str("GroupId", "1"); }
    /**
     * Saving null removes the key, so the getter then returns "1" again.
     */
    public void setGroupId(String v) { put("GroupId", v); }

    /** "lat;lng" of the last fix, null when none. */
    public String getFrameLocation() { return str("FrameLocation", null); }
    public void setFrameLocation(String v) { put("FrameLocation", v); }

    public String getJobStart() { return str("JobStart", null); }
    public void setJobStart(String v) { put("JobStart", v); }

    public String getCallData1() { return str("CallData1", null); }
    public void setCallData1(String v) { put("CallData1", v); }

    public String getCallData2() { return str("CallData2", null); }
    public void setCallData2(String v) { put("CallData2", v); }

    public String getCallData3() { return str("CallData3", null); }
    public void setCallData3(String v) { put("CallData3", v); }

    public String getEmergencyNumber() { return str("EmergencyNumber", null); }
    public void setEmergencyNumber(String v) { put("EmergencyNumber", v); }

    public String getFCMTokenId() { return str("FCMTokenId", null); }
    /**
     * Written by AppInstanceIDListenerService and read when ServiceSendFCMToken builds its
     * request.
     */
    public void setFCMTokenId(String v) { put("FCMTokenId", v); }

    public String getUserImage() { return str("UserImage", null); }
    public void setUserImage(String v) { put("UserImage", v); }
}
