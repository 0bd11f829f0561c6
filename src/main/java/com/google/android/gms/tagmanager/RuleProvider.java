package com.google.android.gms.tagmanager;

/**
 * This is an interface for providing macro and rule sets.
 */
interface RuleProvider {
	
	/**
	 * Implementations supply the macro set and the rule set separately.
	 */
	cp getMacroSet();
	
	ch getRuleSet();
	
}
