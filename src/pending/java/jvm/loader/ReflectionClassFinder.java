/*
 * Maps the class id in an r_2 request to a name, looks that name up in the ClassLoader given at
 * construction, and returns it wrapped in q_2, or null when the lookup yields no Class.
 */
package jvm.loader;

import ae.q_2;

import ce.r_2;

import tf.o_2;

import uc.f_2;

public final class ReflectionClassFinder {
    public final ClassLoader classLoader;

    public ReflectionClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public final q_2 findClass(r_2 request) {
        String className;
        se.b_2 classId = request.a;
        se.c_2 packageFqName = classId.g();
        f_2.Y0(packageFqName, "classId.packageFqName");
        String relativeName = o_2.c2(classId.h().b(), '.', '$');
        // When packageFqName.d() holds, relativeName is used alone; otherwise packageFqName.b(),
        // '.' and relativeName are joined.
        if (packageFqName.d()) {
            className = relativeName;
        } else {
            className = packageFqName.b() + '.' + relativeName;
        }
        Class klass = f_2.E2(this.classLoader, className);
        if (klass != null) {
            return new q_2(klass);
        }
        return null;
    }
}
