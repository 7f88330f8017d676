/*
 * Declares a marker annotation with no elements, so uses take no parentheses.
 */
package annotations;

public @interface Tag08 {}
