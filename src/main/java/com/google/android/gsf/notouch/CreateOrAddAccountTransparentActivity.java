/*
 * Subclass adding no members, so it behaves exactly like CreateOrAddAccountActivity.
 */
package com.google.android.gsf.notouch;

public class CreateOrAddAccountTransparentActivity extends CreateOrAddAccountActivity
{
}
