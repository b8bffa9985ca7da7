package com.dravefen.scfirewall.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dravefen.uil.DialogHelper;

/**
 * Base screen: inflates getLayoutId and hands the view to initViews. Loading data is up to the
 * subclass, through initData.
 */
public abstract class AbsFragment extends Fragment {
    protected final DialogHelper dialogHelper = new DialogHelper();

    public abstract int getLayoutId();

    public abstract void initViews(@NonNull View view);

    public abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        return view;
    }
}
