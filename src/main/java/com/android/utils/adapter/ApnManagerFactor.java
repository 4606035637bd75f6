/*
 * Lazily builds one shared factory under a class-wide lock and hands out APN managers; each create
 * call returns a new Common_ApnManager, which is also kept in a package-visible static field.
 */
package com.android.utils.adapter;

import android.content.Context;

public class ApnManagerFactor
{
    private static Context iContext = null;

    private static ApnManagerFactor iApnManagerFactor = null;

    static IApnManager iApnManager = null;

    private ApnManagerFactor()
    {
    }

    public final static synchronized ApnManagerFactor getInstance(Context aContext)
    {
        // Each call replaces the stored context with the latest argument, even when the instance
        // already exists.
        iContext = aContext;

        if (iApnManagerFactor == null)
        {
            iApnManagerFactor = new ApnManagerFactor();
        }

        return iApnManagerFactor;
    }

    public final IApnManager create()
    {
        return create(-1);
    }

    public final IApnManager create(int type)
    {
        iApnManager = new Common_ApnManager();

        return (iApnManager != null) ? iApnManager : null;
    }
}
