/*
 * Shows user messages in two styles. The View methods show a long Snackbar anchored to that view,
 * with a Hide action that dismisses it. The Context methods show a short Toast, and any exception
 * raised while creating or showing it is printed instead of thrown.
 */
package com.galretix.util;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

public class SnackToast {

    public static void internetUnavailable(View view){
        // The Snackbar is final so that the click listener below can reference this same instance
        // and dismiss it.
        final Snackbar snackbar = Snackbar.make(view,"Internet unavailable. Please connect to internet.", Snackbar.LENGTH_LONG);
        snackbar.setAction("Hide", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }


    public static void connectionTimeout(View view){
        // This follows the same pattern as internetUnavailable, and only the fixed text differs.
        final Snackbar snackbar = Snackbar.make(view, "Connection timeout. Please try again.", Snackbar.LENGTH_LONG);
        snackbar.setAction("Hide", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    public static void connectionUnreachable(View view){
        final Snackbar snackbar = Snackbar.make(view, "Connection unreachable. Please try again.", Snackbar.LENGTH_LONG);
        snackbar.setAction("Hide", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    public static void invalidUser(View view){
        final Snackbar snackbar = Snackbar.make(view, "Invalid user. Please login with right credentials.", Snackbar.LENGTH_LONG);
        snackbar.setAction("Hide", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * This uses the same Hide-action pattern with caller-supplied text, which is passed to
     * Snackbar.make as given.
     */
    public static void errorMessage(View view, String msg){
        final Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        snackbar.setAction("Hide", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * Any exception from makeText or show is printed and swallowed, so the caller never sees a
     * failure from the toast.
     */
    public static void internetUnavailableToast(Context context) {
        try {
            Toast.makeText(context, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void syncToast(Context context) {
        try {
            Toast.makeText(context, "Please synchronize the app and proceed further.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void syncCampaignToast(Context context) {
        try {
            Toast.makeText(context, "Please synchronize the campaign and proceed further.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void permissionToast(Context context){
        try {
            Toast.makeText(context, "Acme Field App need your permission, kindly click on allow button.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the general form of the fixed-text toasts, showing msg with the short duration.
     */
    public static void msgToast(Context context, String msg) {
        try {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The method takes no error object, so the text shown is the same whatever the failure was.
     */
    public static void volleyError(Context context) {
        try {
            Toast.makeText(context, "Server not responding, please try later.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
