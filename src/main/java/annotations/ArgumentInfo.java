/*
 * Annotation type with four required elements, since none has a default, plus shared string
 * constants for describing a target.
 */
package annotations;

public @interface ArgumentInfo {

    String target();

    boolean strict();

    String target2();

    boolean nullable();

    /**
     * Fields here are implicitly public static final.
     */
    String PARAMETER_DOC = "The method argument (if parameter was annotated) or this container (if instance method was annotated)";
    String SELF_NAME = "this";

    String CONTAINER_DOC = "This container (if the parameter was annotated) or the return value (if instance method was annotated)";
    String RETURN_DOC = "The return value of this method";

    String THIS_VALUE = "this";
}
