/*
 * Pairs a boolean query ed with n, which receives ap entries.
 */
package com.google.android.gms.tagmanager;

import java.util.List;

interface ab
{
    boolean ed();

    void n(List<ap> entries);
}
