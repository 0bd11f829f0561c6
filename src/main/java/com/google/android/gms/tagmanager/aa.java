package com.google.android.gms.tagmanager;

import android.os.Build;

import java.util.Map;

/**
 * A macro that reports the device name as 'Manufacturer Model', or just the model when it
 * already starts with the manufacturer or the manufacturer is unknown.
 */
class aa extends aj
{
    private static final String ID = com.google.android.gms.internal.a.DEVICE_NAME.toString();

    public aa()
    {
         super(ID);
    }

    @Override
    public com.google.android.gms.internal.d.a D(Map<String, com.google.android.gms.internal.d.a> parameters)
    {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        String deviceName = model;
        // Case-sensitive prefix test: manufacturer "Foo" with model "Foo X1" gives "Foo X1", and
        // with model "X1" also gives "Foo X1".
        if (!model.startsWith(manufacturer) && !manufacturer.equals("unknown"))
        {
            deviceName = manufacturer + " " + model;
        }

        return de.C(deviceName);
    }

    @Override
    public boolean sS()
    {
        return true;
    }
}
