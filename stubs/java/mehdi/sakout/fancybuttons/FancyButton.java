// Stand-in for the FancyButton library's button, which is not served here: a plain Button
// that a layout can declare.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FancyButton extends Button {

    /**
     * Styling attributes that the library's FancyButton reads from a layout do nothing here,
     * because Button reads only standard ones.
     */
    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
