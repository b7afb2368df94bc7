/*
 * Holds process-wide values that several screens read without passing them to each other.
 */
package com.dorvanex.app.util;

public class Constant {

    /**
     * Today's date from the date call (MainActivity sets it); "" until it arrives.
     */
    public static String DATE = "";
}
