/*
 * Holds an account repository and a profile repository. The int argument selects a constructor
 * branch but does not change what is stored.
 */
package app.profile;


import repository.AccountRepository;

import repository.ProfileDao2;

import kotlin.jvm.internal.Intrinsics;

public final class AccountHolder {
    public final AccountRepository accountRepository;
    public final ProfileDao2 profileRepository;

    /**
     * Any value of i other than 1 or 2 takes the default branch, which has the same effect. In
     * every branch only accountRepository is null-checked, so profileRepository is not rejected
     * when null.
     */
    public AccountHolder(AccountRepository accountRepository2, ProfileDao2 profileRepository2, int i) {
        // Every variant stores the same dependencies.
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(accountRepository2, "accountRepository");
                this.accountRepository = accountRepository2;
                this.profileRepository = profileRepository2;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(accountRepository2, "accountRepository");
                this.accountRepository = accountRepository2;
                this.profileRepository = profileRepository2;
                return;
            default:
                Intrinsics.checkNotNullParameter(accountRepository2, "accountRepository");
                this.accountRepository = accountRepository2;
                this.profileRepository = profileRepository2;
                return;
        }
    }
}
