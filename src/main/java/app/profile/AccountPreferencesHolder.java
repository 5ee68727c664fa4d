/*
 * Holds an account repository and a profile repository. Only the account repository is
 * null-checked; the argument named channelTheme is stored unchecked as profileRepository.
 */
package app.profile;


import repository.AccountRepository;

import repository.ProfileDao2;

import kotlin.jvm.internal.Intrinsics;

public final class AccountPreferencesHolder {
    public final AccountRepository accountRepository;
    public final ProfileDao2 profileRepository;

    public AccountPreferencesHolder(AccountRepository accountRepository2, ProfileDao2 channelTheme) {
        Intrinsics.checkNotNullParameter(accountRepository2, "accountRepository");
        this.accountRepository = accountRepository2;
        this.profileRepository = channelTheme;
    }
}
