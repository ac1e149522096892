/*
 * Holds one year's id, taken from a yrN_id field and shown in list rows.
 */
package app.listeners;

public final class YearItem {

    public String id;
}
