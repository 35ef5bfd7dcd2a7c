/*
 * Converts a File with FileEntityUtils.fromFile, as a Kotlin one-argument function. Three shared
 * instances are created for kinds 0, 1 and 2, and all three kinds behave the same: a non-null file
 * is converted and returned, and a null argument throws a Kotlin null-pointer error naming "file".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import com.helper.core.misc.FileEntityUtils;

public final class FileMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final FileMapper INSTANCE_ONE;
    public static final FileMapper INSTANCE_TWO;
    public static final FileMapper INSTANCE_ZERO;
    public final int kind;
    static {
        INSTANCE_ZERO = new FileMapper(0);
        INSTANCE_ONE = new FileMapper(1);
        INSTANCE_TWO = new FileMapper(2);
    }

    @Override // Function1
    public final Object invoke(Object argument) {
        // The kind only selects between identical branches, so the shared instance a caller picks
        // does not change the result.
        switch (kind) {
            case 0:
                File file = (File) argument;
                if (file != null)
                    return FileEntityUtils.fromFile(file);
                Intrinsics.throwJavaNpe("file");
                throw null;
            case 1:
                File file2 = (File) argument;
                if (file2 != null)
                    return FileEntityUtils.fromFile(file2);
                Intrinsics.throwJavaNpe("file");
                throw null;
            case 2:
                File file3 = (File) argument;
                if (file3 != null)
                    return FileEntityUtils.fromFile(file3);
                Intrinsics.throwJavaNpe("file");
                throw null;
            default:
                throw null;
        }
    }

    /**
     * The kind must be 0, 1 or 2, or invoke() throws NullPointerException.
     */
    public FileMapper(int kind) {
        super(1);
        this.kind = kind;
    }
}
