/*
 * Enables the download button only while the current text passes FileEntityUtils.isValidUrl,
 * checking after every edit; the other two TextWatcher callbacks do nothing.
 */
package app.download.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.helper.core.misc.FileEntityUtils;

public final class DownloadButtonWatcher
  implements TextWatcher
{
  public final TextView btnDownload;

  public DownloadButtonWatcher(TextView btnDownload)
  {
    this.btnDownload = btnDownload;
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
    TextView button = btnDownload;
    String text;
    // A null Editable is checked as an empty string.
    if ((editable == null) || ((text = editable.toString()) == null)) {
      text = "";
    }
    button.setEnabled(FileEntityUtils.isValidUrl(text));
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {}
}
