/*
 * Declares a marker annotation; without @Retention it defaults to class-file retention.
 */
package annotations;

public @interface Tag04 {}
