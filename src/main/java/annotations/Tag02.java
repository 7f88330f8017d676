/*
 * Declares a marker annotation without elements, so it is applied as plain @Tag02.
 */
package annotations;

public @interface Tag02 {}
