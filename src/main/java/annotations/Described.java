package annotations;

/**
 * Attaches a label and a description to the annotated element
 */
public @interface Described {
    /**
     * A declarative name for this annotated element
     *
     * @return a human readable label for the annotated element
     */
    String label();

    /**
     * Detailed description of the annotated element
     *
     * @return documentation with detailed information
     */
    String description();
}
