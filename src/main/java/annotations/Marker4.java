/*
 * Element-less annotation, so usages need no arguments or parentheses.
 */
package annotations;

public @interface Marker4 {
}
