package com.melmelor.music.models;

/** The "headers" block of every list answer of the music API; code 0 means success. */
public class Headers {
    /**
     * There is no setter; the value comes only from the answer.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
