/*
 * Declares an element-free marker annotation, so any use is just the bare @Tag05.
 */
package annotations;

public @interface Tag05 {}
