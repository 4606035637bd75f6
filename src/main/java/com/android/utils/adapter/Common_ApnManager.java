/*
 * Supplies a fixed content URI for the telephony provider's preferred-APN row, as the IApnManager
 * implementation.
 */
package com.android.utils.adapter;

class Common_ApnManager implements IApnManager
{

    /** APN addr */
    private static final String APN = "content://telephony/carriers/preferapn";

    @Override
    public String getApnURI()
    {
        return APN;
    }

}
