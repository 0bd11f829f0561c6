/*
 * Registers under the GTM_VERSION id with no required keys, so its parameters are ignored; sS
 * reports true.
 */
package com.google.android.gms.tagmanager;

import java.util.Map;

/**
 * A macro that evaluates to the version string '4.00'.
 */
class an extends aj
{
    private static final String ID = com.google.android.gms.internal.a.GTM_VERSION.toString();

    public an()
    {
        super(ID);
    }

    @Override
    public com.google.android.gms.internal.d.a D(Map<String, com.google.android.gms.internal.d.a> parameters)
    {
        return de.C("4.00");
    }

    @Override
    public boolean sS()
    {
        return true;
    }
}
