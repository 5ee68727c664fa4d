/*
 * Keeps one ViewModelFactoryProvider, assigned in the constructor and final afterwards.
 */
package app.di;

public final class StateHolderC {
    public final ViewModelFactoryProvider component;

    public StateHolderC(final ViewModelFactoryProvider component) {
        this.component = component;
    }
}
