/*
 * Static helpers on File: one derives a file's extension from its name, the other joins a base
 * file with a relative path string.
 */
package app.files;

import java.io.File;

import app.ui.support.z_2;

import tf.o_2;

import uc.f_2;

public abstract class FileUtils extends ea.a {
    public static final String fileExtension(File file) {
        f_2.a1(file, "<this>");
        String name = file.getName();
        f_2.Y0(name, "getName(...)");
        return o_2.s2('.', name, "");
    }

    public static final File resolve(File file, String relative) {
        f_2.a1(file, "<this>");
        File relativeFile = new File(relative);
        String path = relativeFile.getPath();
        f_2.Y0(path, "getPath(...)");
        // When ea.a.D0 gives a positive result for the relative path, that path is returned as is
        // and the base is ignored.
        if (ea.a.D0(path) > 0) {
            return relativeFile;
        }
        String basePath = file.toString();
        f_2.Y0(basePath, "toString(...)");
        // An empty base is joined with no separator, so base "" and "notes.txt" give notes.txt;
        // otherwise a separator goes between the two unless o_2.F1 holds for the base.
        if ((basePath.length() == 0) || o_2.F1(basePath, File.separatorChar)) {
            return new File(basePath + relativeFile);
        }
        return new File(z_2.y(basePath).append(File.separatorChar).append(relativeFile).toString());
    }
}
