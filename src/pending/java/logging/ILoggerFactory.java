/*
 * A single method interface that maps a string to an instance of a.
 */
package logging;

public interface ILoggerFactory {

    a b(String message);

}
