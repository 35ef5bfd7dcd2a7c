/*
 * Submit handler of the URL input dialog. It reads the typed URL, makes an empty header map and
 * hands both to BackgroundRunner.runAsync. runAsync receives an ActionLambda and a
 * LambdaStateMachine that refers to this listener.
 */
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

public final class SubmitClickListener
  implements View.OnClickListener
{
  public final AlertDialog dialog;
  public final UrlInputDialog owner;
  public final EditText urlInput;

  public SubmitClickListener(AlertDialog dialog, UrlInputDialog owner, ImageView closeButton, TextView startButton, EditText urlInput, TextView browserButton)
  {
    this.dialog = dialog;
    this.owner = owner;
    this.urlInput = urlInput;
  }

  @Override
  public final void onClick(View view)
  {
    // Ref holders let both lambdas share the same map and URL.
    Ref.ObjectRef<HashMap<String, String>> headers = new Ref.ObjectRef<>();
    headers.element = new HashMap<>();
    Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
    EditText input = urlInput;
    // With no input field, String.valueOf gives the text "null", not an empty string.
    url.element = String.valueOf(input != null ? input.getText() : null);
    BackgroundRunner.instance.runAsync(new ActionLambda(24, headers, url), (Function0) new LambdaStateMachine(2, this, headers, url));
  }
}
