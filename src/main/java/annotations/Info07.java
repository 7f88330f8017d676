/*
 * Defines an annotation whose three string elements lack defaults, so every use must set all
 * three.
 */
package annotations;

public @interface Info07 {
    String title();

    String summary();

    String details();
}
