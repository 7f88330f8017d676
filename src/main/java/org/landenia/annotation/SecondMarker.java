/*
 * Declares a second element-free marker, likewise absent from runtime reflection.
 */
package org.landenia.annotation;

public @interface SecondMarker {
}
