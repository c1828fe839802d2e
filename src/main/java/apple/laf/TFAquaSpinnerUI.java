/*
 * Spinner UI that also acts as an arrow-button factory and hands out the inherited next and
 * previous buttons.
 */
package apple.laf;

import com.tf.common.control.laf.IArrowButtonFactory;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class TFAquaSpinnerUI extends AquaSpinnerUI implements IArrowButtonFactory {

    public static ComponentUI createUI(final JComponent x) {
        return new TFAquaSpinnerUI();
    }

    public JButton createTFArrowButton() {
        // No single arrow button is provided; callers receive null.
        return null;
    }

    public JButton createTFNextButton() {
        return super.createNextButton();
    }

    public JButton createTFPreviousButton() {
        return super.createPreviousButton();
    }
}
