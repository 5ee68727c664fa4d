/*
 * Serves as the activity-retained scope of the dependency graph: it keeps one retained lifecycle
 * object and hands out builders for the activity-level ViewModelComponent. AppComponent creates
 * each instance with a reference back to itself. Every ViewModelComponent built here receives both
 * that parent and this component.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

public final class ActivityComponent implements
        ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
    public final AppComponent appComponent;

    /**
     * The anonymous builder below reads this field to hand this component to each
     * ViewModelComponent it builds.
     */
    public final ActivityComponent self = this;

    public javax.inject.Provider singletonProvider;

    public ActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck makes the first get() create the lifecycle and every later get() return that
        // same object, so this component keeps exactly one retained lifecycle.
        this.singletonProvider = DoubleCheck.provider(new DefaultProvider());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) singletonProvider.get();
    }

    /** The activity component: the activity is not kept, the graph does not need it. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Each build() returns a new ViewModelComponent, and nothing is cached here.
                return new ViewModelComponent(appComponent, self);
            }
        };
    }
}
