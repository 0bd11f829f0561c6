/*
 * Groups the add and remove handlers with the add and remove rule and macro processors, plus one
 * call that processes an item.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.internal.d.a;

interface ProcessorSet {
    DataLayerHandler getAddHandler();

    RulesProcessor getAddMacrosProcessor();

    RulesProcessor getAddRulesProcessor();

    DataLayerHandler getRemoveHandler();

    RulesProcessor getRemoveMacrosProcessor();

    RulesProcessor getRemoveRulesProcessor();

    void processItem(a item);
}
