/*
 * Defines a single-element annotation with a required string, written as @Label16("x").
 */
package annotations;

public @interface Label16 {
    String value();
}
