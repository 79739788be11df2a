/*
 * Empty public class; it declares no fields, constructors or methods.
 */
package app.model;

public class FileContent {
}
