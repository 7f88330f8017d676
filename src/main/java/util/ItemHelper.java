/*
 * Declares a public class ItemHelper that has no members.
 */
package util;

public class ItemHelper {
}
