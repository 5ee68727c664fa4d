/*
 * Holds a single ViewModelFactoryProvider, set once when the object is built.
 */
package app.di;

public final class StateHolderD {
    public final ViewModelFactoryProvider component;

    public StateHolderD(final ViewModelFactoryProvider component) {
        this.component = component;
    }
}
