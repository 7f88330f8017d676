/*
 * Declares a marker annotation; with no @Target it fits most declaration kinds.
 */
package annotations;

public @interface Tag14 {}
