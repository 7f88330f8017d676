/*
 * Declares a marker annotation; class retention by default keeps it hidden from runtime
 * reflection.
 */
package annotations;

public @interface Tag09 {}
