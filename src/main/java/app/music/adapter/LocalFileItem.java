/*
 * Wraps one File for a MusicListAdapter row, which reads the file's name, size and modification
 * time; a null file is rejected when the item is built.
 */
package app.music.adapter;

import org.jetbrains.annotations.NotNull;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class LocalFileItem {

    @NotNull
    public final File file;

    public LocalFileItem(@NotNull File file)    {
        if (file == null) {
            Intrinsics.checkNotNullParameter(file, "fileEntity");
            throw null;
        }
        this.file = file;
    }
}
