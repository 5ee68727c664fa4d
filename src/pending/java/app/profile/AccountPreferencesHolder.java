package app.profile;

import data.ChannelTheme;

import repository.AccountRepository;

import repository.ProfileDao2;

import runtime.Checks;

public final class AccountPreferencesHolder {
    public final AccountRepository accountRepository;
    public final ProfileDao2 profileRepository;

    /**
     * accountRepository must be non-null. channelTheme is stored as profileRepository with no
     * check.
     */
    public AccountPreferencesHolder(AccountRepository accountRepository2, ChannelTheme channelTheme) {
        Checks.checkNotNullParameter(accountRepository2, "accountRepository");
        this.accountRepository = accountRepository2;
        this.profileRepository = channelTheme;
    }
}
