/*
 * Posted task that tells the adapter's owner, if it is still alive, that the ad loaded, passing -1
 * for a cached ad or the milliseconds since the adapter's startTime.
 */
package app.ads.base;

public class NotifyLoadedRunnable implements Runnable {

    public final BaseAdAdapter adAdapter;
    public final boolean isCachedRun;

    public NotifyLoadedRunnable(BaseAdAdapter adapter, boolean isCachedRun) {

        this.adAdapter = adapter;
        this.isCachedRun = isCachedRun;
    }

    @Override
    public void run() {
        if (adAdapter.ownerRef.get() != null) {
            adAdapter.ownerRef.get().onAdLoaded(adAdapter,
                    isCachedRun ? -1 : System.currentTimeMillis() - adAdapter.startTime);
        }
    }
}
