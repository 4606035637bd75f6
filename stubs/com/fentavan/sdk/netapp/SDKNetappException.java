package com.fentavan.sdk.netapp;

/** Stand-in for the network SDK's checked exception (see SDKNetapp). */
public class SDKNetappException extends Exception {
    public SDKNetappException(String message) {
        super(message);
    }
}
