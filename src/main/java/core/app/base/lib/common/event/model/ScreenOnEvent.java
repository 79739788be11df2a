/*
 * Empty marker class with no fields; an instance signals by its type.
 */
package core.app.base.lib.common.event.model;

public class ScreenOnEvent {
}
