/*
 * Carries one ViewModelFactoryProvider reference, fixed at construction and never changed.
 */
package app.di;

public final class StateHolderE {
    public final ViewModelFactoryProvider component;

    public StateHolderE(final ViewModelFactoryProvider component) {
        this.component = component;
    }
}
