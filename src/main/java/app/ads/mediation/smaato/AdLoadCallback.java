package app.ads.mediation.smaato;

import androidx.annotation.NonNull;

/**
 * Outcome of one network load: the loaded holder, or the network's error text.
 */
public interface AdLoadCallback {
    void onLoaded(@NonNull Object result);

    void onError(@NonNull String error);
}
