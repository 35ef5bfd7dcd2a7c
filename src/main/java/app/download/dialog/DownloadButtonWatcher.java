package app.download.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.helper.core.misc.FileEntityUtils;

/**
 * Keeps the download button enabled only while the typed text passes FileEntityUtils.isValidUrl.
 */
public final class DownloadButtonWatcher
  implements TextWatcher
{
  public final TextView btnDownload;

  public DownloadButtonWatcher(TextView paramTextView)
  {
    btnDownload = paramTextView;
  }

  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    TextView localTextView = btnDownload;
    String str;
    // Null input is checked as an empty string rather than skipped.
    if ((paramEditable == null) || ((str = paramEditable.toString()) == null)) {
      str = "";
    }
    localTextView.setEnabled(FileEntityUtils.isValidUrl(str));
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
}
