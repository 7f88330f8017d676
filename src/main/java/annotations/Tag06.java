/*
 * Declares a marker annotation; lacking @Target, it applies to most declaration kinds.
 */
package annotations;

public @interface Tag06 {}
