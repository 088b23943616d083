package com.vivo.mobilead.unified.base;

/** Stand-in for the vivo ad SDK, which no registry serves. */
public class VivoAdError {
    public static final int NO_MEDIA_ID = 401;
    public static final int NO_NETWORK = 402;

    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
