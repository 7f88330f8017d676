/*
 * Defines a single-element annotation, so uses may omit the name, as in @Label03("x").
 */
package annotations;

public @interface Label03 {
    String value();
}
