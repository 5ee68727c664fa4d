/*
 * Holds one LocalDataSource, set once in the constructor from a LocalDataSourceImpl and exposed as
 * a final field.
 */
package app.account;

import app.data.repository.LocalDataSource;
import tv.accedo.elevate.data.local.datasource.LocalDataSourceImpl;

public final class LocalDataSourceHolder {

    public final LocalDataSource localDataSource;

    public LocalDataSourceHolder(LocalDataSourceImpl localDataSource) {
        this.localDataSource = localDataSource;
    }
}
