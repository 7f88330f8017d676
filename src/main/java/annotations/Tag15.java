/*
 * Declares an element-free marker annotation, applied as @Tag15 with no arguments.
 */
package annotations;

public @interface Tag15 {}
