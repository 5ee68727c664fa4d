package app.reflect2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.audio.DelegatingWrapper;

/**
 * Invocation handler that forwards proxy calls to a target object.
 *
 * The called method is looked up by name and parameter types on the declaring
 * class, resolved through the target's class loader, and invoked on the target.
 */
public final class ReflectiveProxyHandler implements InvocationHandler {

    public final Object target;

    public ReflectiveProxyHandler(DelegatingWrapper target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Resolve the declaring class through the target's class loader
        String resolvedClassName = method.getDeclaringClass().getName();
        // Using the target's class loader means the declaring class is looked up as the target's
        // loader sees it, which can be a different Class object from the proxy interface when the
        // loaders differ.
        ClassLoader loader = target.getClass().getClassLoader();

        try {
            // Passing true runs the resolved class's static initializers if they have not run yet.
            Class<?> resolvedClass = Class.forName(resolvedClassName, true, loader);

            // Attempt to find matching method on resolved class
            Class<?>[] parameterTypes = method.getParameterTypes();
            // Only methods declared directly on the resolved class are found; an inherited method
            // throws NoSuchMethodException, which is rewrapped below.
            Method actualMethod = resolvedClass.getDeclaredMethod(method.getName(), parameterTypes);

            // Invoke method on target with arguments
            return actualMethod.invoke(target, args);

        } catch (InvocationTargetException e) {
            // Unwrap the underlying exception from reflection call
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // Rethrow with more context
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
