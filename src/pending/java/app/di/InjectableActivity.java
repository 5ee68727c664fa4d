package app.di;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * The component manager is created lazily, once per activity instance.
 */
public abstract class InjectableActivity extends AppCompatActivity implements cb.b_2 {
    public final Object componentLock = new Object();
    public boolean injected = false;
    public volatile ab.b_2 componentManager = null;

    public InjectableActivity() {
        // The listener is registered in the constructor so it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new androidx.appcompat.app.q_2(this, 1));
    }

    @Override
    public final Object a() {
        // Double-checked locking. The volatile field plus the lock ensure only one manager is ever
        // created, even with concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ab.b_2((Activity) this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return uc.f_2.D1(this, super.getDefaultViewModelProviderFactory());
    }
}
