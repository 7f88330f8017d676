/*
 * Declares a marker annotation with an empty body, so uses supply no arguments.
 */
package annotations;

public @interface Tag13 {}
