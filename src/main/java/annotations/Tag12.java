/*
 * Declares a marker annotation without elements; its presence alone carries the meaning.
 */
package annotations;

public @interface Tag12 {}
