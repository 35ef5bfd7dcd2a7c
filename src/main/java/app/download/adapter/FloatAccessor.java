package app.download.adapter;

/**
 * Reads and writes FileListAdapter.heightRatio under the name text scale.
 */
public final class FloatAccessor
{
  public FloatAccessor(kotlin.jvm.internal.DefaultConstructorMarker paramf) {}

  public final float getTextScale()
  {
    return FileListAdapter.heightRatio;
  }

  public final void setTextScale(float paramFloat)
  {
    FileListAdapter.heightRatio = paramFloat;
  }
}
