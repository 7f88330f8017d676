/*
 * Declares a marker annotation with no elements, applied simply as @Tag01.
 */
package annotations;

public @interface Tag01 {}
