/*
 * Declares an element-free marker annotation, usable as @Tag10 on a declaration.
 */
package annotations;

public @interface Tag10 {}
