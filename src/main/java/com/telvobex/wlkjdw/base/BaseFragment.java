/*
 * Gives each fragment the same setup as BaseActivity, tied to its view. onCreateView inflates
 * layoutId(), binds views to that root, fetches the view model and runs initView, initViewModel
 * and initData. It then returns the root for the fragment manager to attach, which is why the
 * inflate does not attach it to the container.
 */
package com.telvobex.wlkjdw.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<VM extends ViewModel> extends Fragment {
    protected VM viewModel;
    protected Context context;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach so subclasses have a Context before onCreateView runs.
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        viewModel = new ViewModelProvider(this).get((Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        initView(rootView, savedInstanceState);
        initViewModel();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound with each destroyed view, since onCreateView binds again for every new
        // one.
        unbinder.unbind();
    }

    protected abstract int layoutId();

    protected abstract void initView(View rootView, Bundle savedInstanceState);

    protected abstract void initViewModel();

    protected abstract void initData();
}
