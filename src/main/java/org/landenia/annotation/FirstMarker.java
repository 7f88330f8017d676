/*
 * Declares an element-free marker annotation; lacking @Retention, runtime reflection cannot see
 * it.
 */
package org.landenia.annotation;

public @interface FirstMarker {
}
