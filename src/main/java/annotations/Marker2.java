/*
 * Element-less annotation; without Retention it defaults to class-file retention.
 */
package annotations;

public @interface Marker2 {
}
