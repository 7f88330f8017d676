/*
 * A class with an empty body, so it stores and computes nothing.
 */
package app;

public class ItemLookup {
}
