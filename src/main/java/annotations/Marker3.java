/*
 * Element-less marker annotation type, applied as a bare tag.
 */
package annotations;

public @interface Marker3 {
}
