package app.download.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import app.media.util.BackgroundRunner;
import unnamed.ActionLambda;
import unnamed.LambdaStateMachine;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Handles submit in the URL input dialog by running work in the background, then a completion
 * step.
 */
public final class SubmitClickListener
  implements View.OnClickListener
{
  public final AlertDialog dialog;
  public final UrlInputDialog owner;
  public final EditText titleEdit;

  public SubmitClickListener(AlertDialog paramp, UrlInputDialog paramUrlInputDialog, ImageView paramImageView, TextView paramTextView, EditText paramEditText, TextView paramTextView1)
  {
    dialog = paramp;
    owner = paramUrlInputDialog;
    titleEdit = paramEditText;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Map and text sit in holders so the background action and its completion handler share the
    // same values.
    Ref.ObjectRef<HashMap<String, String>> localMap = new Ref.ObjectRef<>();
    localMap.element = new HashMap<>();
    Ref.ObjectRef<String> localText = new Ref.ObjectRef<>();
    EditText localEditText = titleEdit;
    // String.valueOf turns a missing edit field into the text "null", not null.
    localText.element = String.valueOf(localEditText != null ? localEditText.getText() : null);
    BackgroundRunner.instance.runAsync(new ActionLambda(24, localMap, localText), (Function0) new LambdaStateMachine(2, this, localMap, localText));
  }
}
