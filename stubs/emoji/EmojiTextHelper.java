// Stand-in for androidx.emoji2 EmojiEditTextHelper (renamed emoji.EmojiTextHelper): no emoji font here, text is left as typed.
package emoji;

import android.widget.EditText;

public class EmojiTextHelper {
    public final EditText editText;

    public EmojiTextHelper(EditText editText) {
        this.editText = editText;
    }
}
