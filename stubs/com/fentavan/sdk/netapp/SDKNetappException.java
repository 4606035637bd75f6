package com.fentavan.sdk.netapp;

/**
 * Stand-in for the maker's network SDK (a library of the head unit's ROM): the exception its calls declare.
 */
public class SDKNetappException extends Exception {
    public SDKNetappException(String message) {
        super(message);
    }
}
