/*
 * Wraps one public, mutable boolean that the constructor sets directly.
 */
package app.model;

public class FlagState {

    public boolean enabled;

    public FlagState(boolean enabled) {
        this.enabled = enabled;
    }
}
