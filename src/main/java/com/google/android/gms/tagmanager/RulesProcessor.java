/*
 * Declares one step that processes a list together with a list of strings.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.internal.c;

import java.util.List;

interface RulesProcessor {
    void process(List<c.g> list, List<String> list2);
}
