package app.di;

/**
 * Empty base type. Subclasses carry the za.f_2 and cb.a contracts.
 */
public abstract class BaseComponent implements za.f_2, cb.a {
}
