// Stand-in for the Genius library's text field, which is not served here: a plain EditText
// that a layout can declare.
package net.qiujuer.genius.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class GeniusEditText extends EditText {

    /**
     * Styling attributes that the Genius library's text field reads from a layout do nothing here,
     * because EditText reads only standard ones.
     */
    public GeniusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
