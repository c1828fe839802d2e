/*
 * Swing UI delegate for menus that paints through the shared TFAquaMenuPainter and gives submenus
 * a wider label gap.
 */
package apple.laf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.plaf.ComponentUI;

public class TFAquaMenuUI extends AquaMenuUI
{
    public static ComponentUI createUI(final JComponent x) {
        return new TFAquaMenuUI();
    }

    @Override
    protected void installDefaults() {

        super.installDefaults();
        // Because the menu is non-opaque, the painter skips its background fill.
        this.menuItem.setOpaque(false);
    }
    
    protected void paintMenuItem(final Graphics g, final JComponent c, final Icon checkIcon, final Icon arrowIcon, final Color background, final Color foreground, final int defaultTextIconGap) {
        int textIconGap = defaultTextIconGap;
        // Submenus get 9 extra pixels, which the painter uses both between icon and text and as a
        // shift of the whole label. Top-level menus keep the default gap.
        if (!(this.menuItem instanceof JMenu) || !((JMenu)this.menuItem).isTopLevelMenu()) {
            // extra gap for menus that are not top-level
            textIconGap += 9;
        }
        TFAquaMenuPainter.instance.paintMenuItem(this, g, c, checkIcon, arrowIcon, background, foreground, disabledForeground, selectionForeground, textIconGap, acceleratorFont);
    }                
}
