/*
 * Empty class with no members, holding no state and no behavior.
 */
package app.data.query;

public class QueryPlaceholder {
}
