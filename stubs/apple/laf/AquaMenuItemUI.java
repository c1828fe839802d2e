/*
 * Stand-in for Apple's apple.laf.AquaMenuItemUI, which only Apple's Java for macOS held,
 * built on Swing's BasicMenuItemUI.
 */
package apple.laf;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicIconFactory;
import javax.swing.plaf.basic.BasicMenuItemUI;

public class AquaMenuItemUI extends BasicMenuItemUI implements AquaMenuPainterClient {

    private final int type;

    AquaMenuItemUI(final int type) {
        this.type = type;
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();
        // Basic's marks draw only while the item is selected, in the colour already set;
        // a plain item has no mark
        if (type == TFAquaMenuItemUI.TYPE_CHECKBOX) {
            checkIcon = BasicIconFactory.getCheckBoxMenuItemIcon();
        } else if (type == TFAquaMenuItemUI.TYPE_RADIO) {
            checkIcon = BasicIconFactory.getRadioButtonMenuItemIcon();
        } else {
            checkIcon = null;
        }
    }

    public void paintBackground(final Graphics g, final JComponent c, final int menuWidth, final int menuHeight) {
        AquaMenuPainter.paintBackground(g, c, menuWidth, menuHeight, selectionBackground);
    }
}
