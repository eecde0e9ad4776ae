/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves. */
package com.jess.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    @Inject
    @Nullable
    protected P mPresenter;
    private Unbinder mUnbinder;
    private FragmentManager mHost;

    /** initData runs once the whole onActivityCreated (the subclass's part too) has returned. */
    private final FragmentManager.FragmentLifecycleCallbacks mCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            if (f == BaseFragment.this) {
                initData(savedInstanceState);
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mHost = getFragmentManager();
        // Each fragment registers its own callback here, where MVPArms drives
        // setupFragmentComponent, EventBus and initData from a fragment delegate; initData still
        // runs after onActivityCreated, as in the library.
        mHost.registerFragmentLifecycleCallbacks(mCallbacks, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragmentComponent(((App) getActivity().getApplication()).getAppComponent());
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mHost != null) {
            mHost.unregisterFragmentLifecycleCallbacks(mCallbacks);
            mHost = null;
        }
    }

    /** Whether this fragment receives {@link org.simple.eventbus.Subscriber} events. */
    public boolean useEventBus() {
        return true;
    }

    /** Builds the fragment's Dagger component and injects {@link #mPresenter}. */
    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /** Hands data to the fragment from outside. */
    public abstract void setData(@Nullable Object data);
}
