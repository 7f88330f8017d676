/*
 * Annotation type with five required elements, none given a default.
 */
package annotations;

public @interface Metadata {
    long[] ids();

    String[] names();

    long[] offsets();

    Class declaringClass();
    Class returnType();
}
