/*
 * Declares an empty public class with no fields, methods or declared constructor.
 */
package annotations;

public class Holder17 {}
