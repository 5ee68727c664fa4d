/*
 * Holds an account repository, a profile repository and a local data source holder, all set once
 * in the constructor.
 */
package app.profile;

import app.account.LocalDataSourceHolder;


import repository.AccountRepository;

import repository.ProfileDao2;

import kotlin.jvm.internal.Intrinsics;

public final class AccountAssetHolder {
    public final AccountRepository accountRepository;
    public final LocalDataSourceHolder localAssetRepository;
    public final ProfileDao2 profileRepository;

    public AccountAssetHolder(AccountRepository accountRepository2, ProfileDao2 channelTheme, LocalDataSourceHolder localAssetRepository2) {
        // Only accountRepository and localAssetRepository are null-checked. The argument named
        // channelTheme is stored as profileRepository without a check.
        Intrinsics.checkNotNullParameter(accountRepository2, "accountRepository");
        Intrinsics.checkNotNullParameter(localAssetRepository2, "localAssetRepository");
        this.accountRepository = accountRepository2;
        this.profileRepository = channelTheme;
        this.localAssetRepository = localAssetRepository2;
    }
}
