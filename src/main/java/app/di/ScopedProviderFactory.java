/*
 * Creates a ContainerStateManager for a list of containers and a coroutine scope. It draws a
 * preload flag and two repositories from the AppComponent reached through a
 * ViewModelFactoryProvider. kind picks how that component is found: 0 expects the provider's
 * module to be a ViewModelComponent, and any other value expects a ServiceContainer. Both paths
 * then build the same kind of ChannelTheme and manager.
 */
package app.di;

import repository.AccountRepository;
import app.account.AnonymousAccountRepository;
import app.containers.ContainerStateManager;
import app.containers.ContainersStateManagerFactory;
import app.usecase.ChannelTheme;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedProviderFactory implements ContainersStateManagerFactory {
    public final int kind;
    public final javax.inject.Provider source;

    /**
     * source must be a ViewModelFactoryProvider, since create casts it on every call.
     */
    public ScopedProviderFactory(javax.inject.Provider vmProvider, int kind) {
        this.kind = kind;
        this.source = vmProvider;
    }

    // kind selects which scoped component supplies the repositories
    @Override
    public final ContainerStateManager create(List containers, CoroutineScope scope) {
        if (kind == 0) {
            var vm = (ViewModelFactoryProvider) source;
            // Unboxed from the provider's result, so a null value throws.
            boolean preloadEnabled = (boolean) vm.appComponent.featureFlagProvider.get();
            ViewModelComponent scoped = (ViewModelComponent) vm.module;

            AppComponent root = scoped.appComponent;
            // A new ChannelTheme is built on every call, from the repositories the two providers
            // return.
            AnonymousAccountRepository accountRepository2 = (AnonymousAccountRepository) root.contentRepositoryProvider.get();
            AccountRepository accountRepository = (AccountRepository) root.appDataSourceProvider.get();
            ChannelTheme channelTheme = new ChannelTheme(accountRepository2, accountRepository);
            return new ContainerStateManager(containers, scope, preloadEnabled, channelTheme);
        } else {
            var vm = (ViewModelFactoryProvider) source;
            boolean preloadEnabled = (boolean) vm.appComponent.featureFlagProvider.get();
            ServiceContainer wrapper = (ServiceContainer) vm.module;

            // The ServiceContainer path reads the component from its container field instead of
            // appComponent.
            AppComponent root = wrapper.container;
            AnonymousAccountRepository accountRepository2 = (AnonymousAccountRepository) root.contentRepositoryProvider.get();
            AccountRepository accountRepository = (AccountRepository) root.appDataSourceProvider.get();
            ChannelTheme channelTheme = new ChannelTheme(accountRepository2, accountRepository);
            return new ContainerStateManager(containers, scope, preloadEnabled, channelTheme);
        }
    }
}
