package ads.mediation;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import app.ui.threading.TaskExecutor;
import app.ui.threading.TaskRunner;

/**
 * Runs on the refresh task. It reloads ads only while the container is shown, at least half
 * visible and not covered, and stops the task once frequencyCap.maxRefreshes reloads are used.
 */
public class ImpressionChecker implements Runnable
{
	public final BaseMediationAdView state;
	
	public ImpressionChecker(BaseMediationAdView state)
	{
		this.state = state;
	}

	@Override
	public void run()
	{
		boolean shouldRefresh = false;
		View ownerView = state.container;
		
		if (ownerView != null && ownerView.isShown())
		{
			Rect viewAbsoluteBound = new Rect();
			View parent = ownerView;
			
			// The global visible rect is already clipped by ancestors and the screen. With a
			// measured size of 100x80 the threshold is 4000, so a visible 100x40 passes. Integer
			// division rounds the threshold down.
			boolean isOnScreen = ownerView.getGlobalVisibleRect(viewAbsoluteBound);
			
			// at least half of the measured area has to be visible on screen
			boolean isValid = isOnScreen && ((viewAbsoluteBound.bottom - viewAbsoluteBound.top) * (viewAbsoluteBound.right - viewAbsoluteBound.left)) 
				>= ownerView.getMeasuredHeight() * ownerView.getMeasuredWidth() / 2;
			
			if (isValid)
			{
				// walk up the hierarchy: every parent must be visible and no visible later sibling may overlap the view
				while (parent.getParent() instanceof ViewGroup)
				{
					ViewGroup validationGroup = (ViewGroup) parent.getParent();
					
					if (validationGroup.getVisibility() != View.VISIBLE)
					{
						isValid = false;
						break;
					}
					
					// Starts at childCount, so if parent is not found among the children, the
					// overlap loop below is skipped.
					int ownerViewIndex = validationGroup.getChildCount();
					
					for (int i = 0; i < validationGroup.getChildCount(); ++i)
					{
						if (validationGroup.getChildAt(i) == parent)
						{
							ownerViewIndex = i;
							break;
						}
					}

					// Only children after parent are checked, because they draw above it. Any
					// visible one whose rect touches the owner's rect at all counts as covering
					// it.
					for (int i = ownerViewIndex + 1; i < validationGroup.getChildCount(); ++i)
					{
						Rect viewBound = new Rect();
						ownerView.getGlobalVisibleRect(viewBound);
						View overlappedView = validationGroup.getChildAt(i);
						Rect secondViewBound = new Rect();
						overlappedView.getGlobalVisibleRect(secondViewBound);
						
						if ( (Rect.intersects(viewBound, secondViewBound) && overlappedView.getVisibility() == View.VISIBLE) )
						{
							isValid = false;
							break;
						}
					}
					
					if (!isValid)
						break;
					
					parent = validationGroup;
				}
				
				if (isValid)
					shouldRefresh = true;
			}
		}

		if (shouldRefresh)
		{
			if (state.refreshCount < state.frequencyCap.maxRefreshes)
			{
				// The count goes up before the post, so the cap holds even though loadAds runs
				// later on the handler. The run that reaches the cap returns here, and a later run
				// cancels the task.
				state.refreshCount += 1;
				TaskExecutor executor = TaskRunner.getInstance();
				executor.mainHandler.post( new Runnable()
				{
					@Override
					public void run()
					{
						state.loadAds(true);
					}
				});
				return;
			}
		}

		// This is also reached when the view is hidden or covered, so the task stops once the cap
		// is hit either way.
		if (state.refreshCount >= state.frequencyCap.maxRefreshes)
		{
			TaskRunner.cancelTask(state.refreshTask);
			state.refreshTask = null;
		}
	}
	
}
