/*
 * Constants naming the phone book table of a content provider: its content URI, the column names
 * and a default sort order of descending id.
 */
package com.bt;

import android.net.Uri;
import android.provider.BaseColumns;

public class PhoneBookTable implements BaseColumns {
    private static final String AUTHORITY = "com.fentavan.bt.provider";

    protected static final String TABLE_NAME = "phonebook";

    public static final String DEFAULT_SORT_ORDER = "_ID DESC";

    public static final Uri PHONEBOOK_URI = Uri.parse("content://" + AUTHORITY + "/phonebook");

    public static final String PHONEBOOK_NAME = "phonebook_name";

    public static final String PHONEBOOK_NUMBER = "phonebook_number";

    public static final String PHONEBOOK_MAC = "phonebook_mac";
}
