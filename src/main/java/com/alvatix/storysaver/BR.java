/*
 * Holds the single data-binding variable id, 0, which the mapper names.
 */
package com.alvatix.storysaver;

/** Data-binding variable ids. No layout declares a variable, so only {@code _all} exists. */
public class BR {
    public static final int _all = 0;
}
