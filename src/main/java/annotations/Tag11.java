/*
 * Declares a marker annotation carrying no values, written as the bare name @Tag11.
 */
package annotations;

public @interface Tag11 {}
