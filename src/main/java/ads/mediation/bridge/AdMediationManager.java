/*
 * Keeps process-wide ad mediation state behind a lazily created shared instance: an Android
 * Context, a BinderProvider, and a MediationListener. The BinderProvider supplies view binders,
 * per-type enablement, timing settings, full-screen display and a view. Callers set these through
 * the setters. Ad code then reads the context and provider, and reports requests, loads, failures,
 * shows, clicks and closes through the notify methods. Each notify method forwards to the listener
 * when one is set. Until setBinderProvider is called, a built-in default provider answers every
 * query.
 */
package ads.mediation.bridge;

import android.content.Context;
import android.view.View;

import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.ViewBinder;

public class AdMediationManager {

    /**
     * Compares with == (identity), so a null type matches only a null element. With no values the
     * loop never runs and the result is false; for isOneOf(a, b, a) it returns true at index 1.
     */
    public static boolean isOneOf(MediationType type, MediationType... values) {
        for (int index = 0, maxIndex = values.length; index < maxIndex; ++index) {
            if (type == values[index]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Volatile so that another thread sees a fully built manager once getInstance has published
     * it.
     */
    public static volatile AdMediationManager instance;
    public Context context;
    public BinderProvider binderProvider;
    public MediationListener listener;

    /**
     * Starts with the default provider, so getBinderProvider is non-null unless setBinderProvider
     * is later given null.
     */
    public AdMediationManager() {
        binderProvider = new DefaultBinderProvider();
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating and storing a manager. Later calls skip the lock entirely.
     */
    public static AdMediationManager getInstance() {
        if (null == instance) {
            synchronized (AdMediationManager.class) {
                if (null == instance) {
                    instance = new AdMediationManager();
                }
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setBinderProvider(BinderProvider provider) {
        this.binderProvider = provider;
    }

    public void setListener(MediationListener listener) {
        this.listener = listener;
    }

    /**
     * @return context if available otherwise null
     */
    public Context getContext() {
        return context;
    }

    public BinderProvider getBinderProvider() {
        return binderProvider;
    }

    // notifiers
    public void notifyClicked(boolean biddingEnabled, boolean repeated, MediationType type, String adMode, int index) {
        // Events raised before setListener, or after it is set to null, are dropped without error;
        // the same guard appears in every notifier below.
        if (null != listener) {
            listener.onClicked(biddingEnabled, repeated, type, adMode, index);
        }
    }

    public void notifyLoaded(boolean biddingEnabled, MediationType type, String adMode, int index, long loadTime) {
        if (null != listener) {
            listener.onLoaded(biddingEnabled, type, adMode, index, loadTime);
        }
    }

    public void notifyLoadFailed(boolean biddingEnabled, MediationType type, String adMode, int index, long loadTime) {
        if (null != listener) {
            listener.onLoadFailed(biddingEnabled, type, adMode, index, loadTime);
        }
    }

    public void notifyClosed(boolean biddingEnabled, MediationType type, String adMode, int index, boolean shown) {
        if (null != listener) {
            listener.onClosed(biddingEnabled, type, adMode, index, shown);
        }
    }

    public void notifyShown(boolean biddingEnabled, MediationType type, String adMode, int index) {
        if (null != listener) {
            listener.onShown(biddingEnabled, type, adMode, index);
        }
    }

    public void notifyRequested(boolean biddingEnabled, MediationType type, String adMode, int index) {
        if (null != listener) {
            listener.onRequested(biddingEnabled, type, adMode, index);
        }
    }

    // default binder provider
    public class DefaultBinderProvider implements BinderProvider {
        /**
         * Default provider: no binders, no view, every type enabled, no full-screen ad shown.
         */
        @Override
        public ViewBinder getViewBinder(MediationType type) {
            return null;
        }

        @Override
        public GooglePlayServicesViewBinder getGooglePlayServicesViewBinder(MediationType type) {
            return null;
        }

        @Override
        public FacebookAdRenderer.FacebookViewBinder getFacebookViewBinder(MediationType type) {
            return null;
        }

        @Override
        public boolean isEnabled(MediationType type, String adMode) {
            return true;
        }

        @Override
        public boolean showFullScreenAd(int priority, String placement, MediationType type, int loadId, AdEventCallback eventCallback) {
            // Returns false regardless of its arguments.
            return false;
        }

        @Override
        public AdTimingInfo getSettings(MediationType type, String adMode) {
            // Passes zero for the three long arguments, true, and Integer.MAX_VALUE for both int
            // arguments; what each means is decided by AdTimingInfo.
            return new AdTimingInfo(0L, 0L, 0L, true, Integer.MAX_VALUE, Integer.MAX_VALUE);
        }

        @Override
        public View getView() {
            return null;
        }
    }
}
