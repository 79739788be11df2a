// Stand-in switch for all ad SDK stand-ins (not served): off (default) = every load ends in the SDK's "no fill" failure;
// on (set only by a test's own call) = loads succeed with a blank placeholder, full-screen ads report shown, reward, dismissed.
package adstub;

public final class AdStubs {
    public static volatile boolean fill;

    private AdStubs() {
    }
}
