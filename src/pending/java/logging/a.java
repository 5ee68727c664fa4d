/*
 * An interface of six methods: a boolean query, four string methods and getName.
 */
package logging;

public interface a {
    boolean a();

    void b(String message, Throwable throwable);

    void c(String message);

    void d(String message);

    void e(String s);

    String getName();
}
