/*
 * Declares the single operation an APN manager offers: returning its content URI string.
 */
package com.android.utils.adapter;

public interface IApnManager
{

    public String getApnURI();
}
