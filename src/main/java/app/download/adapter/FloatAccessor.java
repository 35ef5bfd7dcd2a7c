/*
 * Gives instance access to the static FileListAdapter.heightRatio, so every accessor reads and
 * writes the same single value.
 */
package app.download.adapter;

/**
 * Reads and writes FileListAdapter.heightRatio.
 */
public final class FloatAccessor
{
  public FloatAccessor(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

  public final float getHeightRatio()
  {
    return FileListAdapter.heightRatio;
  }

  public final void setHeightRatio(float ratio)
  {
    FileListAdapter.heightRatio = ratio;
  }
}
