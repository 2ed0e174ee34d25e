/*
 * Gives subclasses a fragment view built by inflating the single layout resource they return.
 */
package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** A fragment whose view is the layout {@link #layoutResID()} names. */
public abstract class LayoutBaseFragment extends Fragment {

    public abstract int layoutResID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The container only provides the layout parameters.
        return inflater.inflate(layoutResID(), container, false);
    }
}
