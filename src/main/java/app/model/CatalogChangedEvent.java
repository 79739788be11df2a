/*
 * No fields or methods; only its type distinguishes one instance.
 */
package app.model;

public class CatalogChangedEvent {
}
