package app.download.adapter;

/**
 * Reads and writes FileListAdapter.heightRatio under the name text scale.
 */
public final class FloatAccessor
{
  public FloatAccessor(p2.v.c.f paramf) {}

  public final float getTextScale()
  {
    return FileListAdapter.heightRatio;
  }

  public final void setTextScale(float paramFloat)
  {
    FileListAdapter.heightRatio = paramFloat;
  }
}
