/*
 * Wraps a single ViewModelFactoryProvider reference, fixed once the constructor runs.
 */
package app.di;

public final class StateHolderB {
    public final ViewModelFactoryProvider component;

    public StateHolderB(final ViewModelFactoryProvider component) {
        this.component = component;
    }
}
