/*
 * Holds the id, name and description strings for one notification channel, kept in one place for
 * reuse.
 */
package com.solrinex.devild.dhankesari;

public class Constants {
    //notification constant values
    public static final String CHANNEL_ID = "my_channel_01";
    public static final String CHANNEL_NAME = "Simplified Coding Notification";
    public static final String CHANNEL_DESCRIPTION = "com.solrinex.devild.lotterydoinik";

}
