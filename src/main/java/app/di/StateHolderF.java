/*
 * Stores one ViewModelFactoryProvider, assigned by the constructor and immutable afterwards.
 */
package app.di;

public final class StateHolderF {
    public final ViewModelFactoryProvider component;

    public StateHolderF(final ViewModelFactoryProvider component) {
        this.component = component;
    }
}
