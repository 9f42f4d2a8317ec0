/*
 * Integer status constants: 0, 1, 2, and -1 for unknown.
 */
package com.miretia.hipushcoresdkv3.models;

public class Status {
    public static final int NOT_YET = 0;
    public static final int LOCAL_YES = 1;
    public static final int SERVER_YES = 2;
    public static final int UNKNOWN = -1;
}
