package ads.mediation.bridge;

import android.app.Activity;

public interface AdHost
{
	/**
	 * The native layout, ad height and click flags are looked up for each ad source.
	 */
	int getNativeLayoutId(MediationType adSource);
	int getAdHeight(MediationType adSource);

	int getNativeAdWidth();
	int getClickFlags(MediationType adSource);

	AdLayoutIds getLayoutIds();

	Activity getHostActivity();
}
