/*
 * Empty package-private class with no members, visible only inside this package.
 */
package app.graphics.font;

class Font {}
