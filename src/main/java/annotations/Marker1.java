/*
 * Element-less annotation type whose presence alone is the signal.
 */
package annotations;

public @interface Marker1 {
}
