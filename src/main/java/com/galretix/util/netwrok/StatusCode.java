/*
 * Names HTTP status codes as int constants for comparison with response codes. PARTIAL_INSERTED
 * holds 191, which is not a standard HTTP status.
 */
package com.galretix.util.netwrok;

public class StatusCode {
    public static final int FOUND = 302;
    public static final int CREATED = 201;
    public static final int ACCEPTED = 202;
    public static final int NOT_MODIFIED = 304;
    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int NOT_ACCEPTABLE = 406;
    public static final int METHOD_NOT_ALLOWED = 405;
    public static final int PARTIAL_INSERTED = 191;
}
