/*
 * Turns a class id into a name, looks it up in the ClassLoader given at construction, and wraps a
 * found class as a w_2 holding a ClassBinary. A null from either lookup step makes the result
 * null.
 */
package jvm.loader;

import le.w_2;
import le.x_2;

import q5.m_2;

import tf.o_2;

import uc.f_2;

public final class BinaryClassFinder implements x_2 {
    public final ClassLoader classLoader;
    public final gf.e_2 cache;

    public BinaryClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.cache = new gf.e_2();
    }

    public final w_2 findBinaryClass(se.b_2 classId, re.g_2 jvmMetadataVersion) {
        String className;
        f_2.a1(classId, "classId");
        f_2.a1(jvmMetadataVersion, "jvmMetadataVersion");
        String relativeName = o_2.c2(classId.h().b(), '.', '$');
        // When classId.g().d() holds, the name is relativeName alone; otherwise it is the text of
        // classId.g(), '.', then relativeName, so p and R give p.R.
        if (classId.g().d()) {
            className = relativeName;
        } else {
            className = classId.g() + "." + relativeName;
        }
        Class klass = f_2.E2(this.classLoader, className);
        if (klass != null) {
            ClassBinary binary = m_2.w(klass);
            if (binary != null) {
                return new w_2(binary);
            }
            return null;
        }
        return null;
    }
}
