/*
 * Gives each screen one fixed setup order: onCreate shows layoutId(), binds annotated views to it,
 * fetches the view model and registers with EventBus. It then calls initView, initViewModel and
 * initData in turn, so all three hooks can already use bound views and viewModel. onDestroy undoes
 * the registration and the binding.
 */
package com.telvobex.wlkjdw.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.lang.reflect.ParameterizedType;

/**
 * A screen with its layout, bound views, the view model of its type argument, and EventBus
 * delivery to its @Subscribe methods.
 */
public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity {
    protected VM viewModel;
    protected Context context;
    private Unbinder unbinder;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(layoutId());
        unbinder = ButterKnife.bind(this);
        // The view model class is read from the subclass's declared superclass, so a screen must
        // extend BaseActivity<SomeViewModel> directly with a concrete type. ViewModelProvider
        // keeps the instance across rotation.
        viewModel = new ViewModelProvider(this).get((Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // no @Subscribe method here
        }
        initView(savedInstanceState);
        initViewModel();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    protected abstract int layoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initViewModel();

    protected abstract void initData();
}
