package app.profile;

import app.account.LocalDataSourceHolder;

import data.ChannelTheme;

import repository.AccountRepository;

import repository.ProfileDao2;

import runtime.Checks;

/**
 * Holds the account, profile and local asset dependencies.
 */
public final class AccountAssetHolder {
    public final AccountRepository accountRepository;
    public final LocalDataSourceHolder localAssetRepository;
    public final ProfileDao2 profileRepository;

    /**
     * accountRepository and localAssetRepository must be non-null; channelTheme is stored
     * unchecked as profileRepository.
     */
    public AccountAssetHolder(AccountRepository accountRepository2, ChannelTheme channelTheme, LocalDataSourceHolder localAssetRepository2) {
        Checks.checkNotNullParameter(accountRepository2, "accountRepository");
        Checks.checkNotNullParameter(localAssetRepository2, "localAssetRepository");
        this.accountRepository = accountRepository2;
        this.profileRepository = channelTheme;
        this.localAssetRepository = localAssetRepository2;
    }
}
