/*
 * Holds integer role ids as named constants. Every id except ROLE_MD is a compile-time constant;
 * ROLE_MD is set once, when the class loads, from AppConstants.IS_LIVE.
 */
package com.galretix.util;

public class RoleId {

    public static final int ROLE_DSM_SERVICE = 5;
    public static final int ROLE_DP = 6;
    public static final int ROLE_AM = 7;
    public static final int ROLE_RM = 8;
    public static final int ROLE_RGM = 9;
    public static final int ROLE_NLS = 10;
    public static final int ROLE_DSE_SERVICE = 11;
    public static final int ROLE_DSE_SALES = 12;
    public static final int ROLE_DSM_SALES = 13;
    public static final int ROLE_ASM = 14;
    public static final int ROLE_RPM = 15;
    /**
     * ROLE_MD is not final, so unlike the other ids it cannot be used as a switch case label.
     */
    public static int ROLE_MD;
    public static final int ROLE_DSE_SERVICE_JCB = 29;


    static{
        if (AppConstants.IS_LIVE){
            ROLE_MD = 25;
        } else {
            ROLE_MD = 26;
        }
    }
}
