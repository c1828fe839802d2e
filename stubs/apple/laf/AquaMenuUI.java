/*
 * Stand-in for Apple's apple.laf.AquaMenuUI, which only Apple's Java for macOS held,
 * built on Swing's BasicMenuUI.
 */
package apple.laf;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicMenuUI;

public class AquaMenuUI extends BasicMenuUI implements AquaMenuPainterClient {

    public void paintBackground(final Graphics g, final JComponent c, final int menuWidth, final int menuHeight) {
        AquaMenuPainter.paintBackground(g, c, menuWidth, menuHeight, selectionBackground);
    }
}
