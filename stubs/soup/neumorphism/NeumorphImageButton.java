/* Stand-in for the soup.neumorphism library (not on Maven Central): a plain image button without the soft shadow. */
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class NeumorphImageButton extends ImageButton {
    public NeumorphImageButton(Context context) {
        super(context);
    }

    public NeumorphImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
