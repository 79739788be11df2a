/*
 * Declares an empty public class with no fields or methods.
 */
package app.model;

public class PackagePage {
}
