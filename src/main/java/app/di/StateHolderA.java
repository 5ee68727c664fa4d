/*
 * Holds one ViewModelFactoryProvider, set at construction and never reassigned.
 */
package app.di;

public final class StateHolderA {
    public final ViewModelFactoryProvider component;

    public StateHolderA(final ViewModelFactoryProvider component) {
        this.component = component;
    }
}
