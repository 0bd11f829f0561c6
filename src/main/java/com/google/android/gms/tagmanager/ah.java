package com.google.android.gms.tagmanager;

import java.util.Map;

/**
 * A macro that evaluates to the current event, or to the undefined value if there is none.
 */
class ah extends aj
{
    private static final String ID = com.google.android.gms.internal.a.EVENT.toString();

    private final cq aNm;

    public ah(cq dataLayer)
    {
        super(ID);
        this.aNm = dataLayer;
    }

    @Override
    public com.google.android.gms.internal.d.a D(Map<String, com.google.android.gms.internal.d.a> parameters)
    {
        String event = aNm.ur();
        // A null event maps to the undefined value, not to a string.
        return event == null ? de.uN() : de.C(event);
    }

    @Override
    public boolean sS()
    {
        return false;
    }
}
