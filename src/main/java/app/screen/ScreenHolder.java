/*
 * Holds the SearchUseCases and SessionManager given to the constructor in two public final fields,
 * after first passing both to the RecentSearchesUseCase superclass.
 */
package app.screen;

import domain.SearchUseCases;

import session.SessionManager;

import usecase.RecentSearchesUseCase;

/**
 * 두 값을 보유하는 홀더.
 * 세 번째 인자는 구분용이며 어떤 값이든 같은 대입을 한다.
 */
public final class ScreenHolder extends RecentSearchesUseCase {
    public final SearchUseCases first;
    public final SessionManager second;

    public ScreenHolder(SearchUseCases searchUseCases, SessionManager localeStore, int i) {
        super(searchUseCases, localeStore);
        // Every value of i, whether 1, 2 or any other, assigns the same two fields, so i never
        // changes the stored state.
        switch (i) {
            case 1:
            default:
                this.first = searchUseCases;
                this.second = localeStore;
                return;
            case 2:
                this.first = searchUseCases;
                this.second = localeStore;
                return;
        }
    }
}
