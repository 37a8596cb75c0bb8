// Plain stand-in for the DLNA helper library's com.nesp.android.cling.a (not served here): holds the address to cast
// (field b), which the play screen sets before it opens the cast dialog.
package com.nesp.android.cling;

public class a {
    public static String b;
}
