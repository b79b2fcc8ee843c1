/*
 * Accepts a custom-event parameter string, ignores it and returns an empty string.
 */
package com.cyrinix.g2;

public class AppCPA
{
    static public String onCustEvent(String in_param) {
        return "";
    }
}
