package app.di;

public final class ActivityComponent implements
        xa.a,
        ab.a,
        ab.f_2,
        cb.a {
    public final AppComponent appComponent;

    /**
     * Refers to this same instance. It is set during field initialization, before the constructor
     * body runs.
     */
    public final ActivityComponent self = this;

    public pc.a singletonProvider;

    public ActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.singletonProvider = db.a.a(new DefaultProvider());
    }
}
