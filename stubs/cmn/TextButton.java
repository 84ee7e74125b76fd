// Small working replacement for the AppBrain SDK's cmn.TextButton: a plain Button.
package cmn;

import android.content.Context;
import android.widget.Button;

public class TextButton extends Button {
  public TextButton(Context context) {
    super(context);
  }
}
