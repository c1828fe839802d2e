/*
 * Stand-in for Apple's apple.laf.AquaSpinnerUI, which only Apple's Java for macOS held,
 * built on Swing's BasicSpinnerUI: its arrow buttons, with the listeners that step the spinner.
 */
package apple.laf;

import javax.swing.JButton;
import javax.swing.plaf.basic.BasicSpinnerUI;

public class AquaSpinnerUI extends BasicSpinnerUI {

    @Override
    protected JButton createNextButton() {
        return (JButton)super.createNextButton();
    }

    @Override
    protected JButton createPreviousButton() {
        return (JButton)super.createPreviousButton();
    }
}
