package ads.mediation.bridge;

/**
 * Ids of the icon, headline, ad choices, call to action, body and media views in an ad layout.
 */
public interface AdLayoutIds
{
	int getIconId();
	int getHeadlineId();
	int getAdChoicesId();
	int getCallToActionId();
	int getBodyId();
	int getMediaViewId();
}
