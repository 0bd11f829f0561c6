package com.google.android.gms.tagmanager;

import java.util.List;

/**
 * Applies a list of rules together with a list of strings.
 */
interface RulesProcessor {
    void process(List<RuleSet.Rule> list, List<String> list2);
}
