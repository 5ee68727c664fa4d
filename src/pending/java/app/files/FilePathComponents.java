/*
 * Value holder that pairs a root File with a list of path segments; equality, hashing and the text
 * form all use both.
 */
package app.files;

import java.io.File;
import java.util.List;

import uc.f_2;

public final class FilePathComponents {
    public final File root;
    public final List segments;

    public FilePathComponents(File file, List list) {
        this.root = file;
        this.segments = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilePathComponents)) {
            return false;
        }
        FilePathComponents other = (FilePathComponents) obj;
        // The root is compared first; a mismatch returns false without looking at the segments.
        if (!f_2.L0(this.root, other.root)) {
            return false;
        }
        if (!f_2.L0(this.segments, other.segments)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the two as the root hash times 31 plus the segments hash.
        return this.segments.hashCode() + (this.root.hashCode() * 31);
    }

    public final String toString() {
        return "FilePathComponents(root=" + this.root + ", segments=" + this.segments + ')';
    }
}
