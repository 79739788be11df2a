package ads.mediation.bridge;

/**
 * Ids of the icon, body, title, image and action views in an ad layout.
 */
public interface AdLayoutIds
{
	int getIconId();
	int getBodyId();
	int getTitleId();
	int getActionView();
	int getMainImageId();
	int getCallToActionId();
}
