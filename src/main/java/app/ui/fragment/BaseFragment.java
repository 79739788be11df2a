/*
 * Base for fragments that keep one inflated root view across view recreation and run view binding
 * and setup only once per fragment instance. Subclasses supply the layout id and the setup code.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    public View rootView;
    public boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // the inflated layout is kept and reused when the view is recreated
        if (rootView == null) {
            // Passing false lets the fragment system attach the view itself, and getLayoutId is
            // read only for this first inflation.
            rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // views are bound and set up only once
        if (!isLoaded) {
            isLoaded = true;
            ButterKnife.bind(this, view);
            setupViews();
        }
    }

    public abstract int getLayoutId();

    /**
     * Called after ButterKnife.bind, so the bound fields are already set when it runs.
     */
    public abstract void setupViews();
}
