/*
 * Supplies Swing UI delegates for menu items and hands their painting and sizing to the shared
 * TFAquaMenuPainter instance. createUI picks a type (plain, checkbox or radio) from the component
 * class and the constructor stores it. Later calls branch on that type to choose which icon goes
 * into the painter's check-icon slot.
 */
package apple.laf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.plaf.ComponentUI;

public class TFAquaMenuItemUI extends AquaMenuItemUI {

    /**
     * Holds one of the TYPE_ constants and is set once, in the constructor.
     */
    int menuType;
    
    static final int TYPE_PLAIN = 0;
    static final int TYPE_CHECKBOX = 1;
    static final int TYPE_RADIO = 2;    
    
    public static ComponentUI createUI(JComponent b) {
        int type = TYPE_PLAIN;
        // Checkbox is tested before radio; any other component falls back to TYPE_PLAIN.
        if (b instanceof JCheckBoxMenuItem) {
            type = TYPE_CHECKBOX;
        } else if (b instanceof JRadioButtonMenuItem) {
            type = TYPE_RADIO;
        }
        return new TFAquaMenuItemUI(type);
    }

    TFAquaMenuItemUI(int type) {
        super(type);
        menuType = type;
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();
    }
    
    @Override
    protected void installListeners() {
        super.installListeners();

        // Only checkbox items lose the inherited mouse input listener, so that listener no longer
        // handles mouse events on them.
        if (menuType == TYPE_CHECKBOX) {
            menuItem.removeMouseListener(mouseInputListener);
        }
    }
    
    protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int defaultTextIconGap) {
        if (menuType == TYPE_PLAIN) {
            Icon itemIcon = menuItem.getIcon(); Icon disabledItemIcon = menuItem.getDisabledIcon();
            // For plain items the item's own icon fills the check slot, swapped for the disabled
            // icon while the item is disabled; items without an icon keep the check icon.
            final Icon icon = (itemIcon == null ? checkIcon : (menuItem.isEnabled() ? itemIcon : disabledItemIcon));
            TFAquaMenuPainter.instance.paintMenuItem(this, g, c, icon, arrowIcon, background, foreground, disabledForeground, selectionForeground, defaultTextIconGap, acceleratorFont);
        } else {
          TFAquaMenuPainter.instance.paintMenuItem(this, g, c, checkIcon, arrowIcon, background, foreground, disabledForeground, selectionForeground, defaultTextIconGap, acceleratorFont);
        }
    }

    protected Dimension getPreferredMenuItemSize(final JComponent c, final Icon checkIcon, final Icon arrowIcon, final int defaultTextIconGap) {
        if (menuType == TYPE_PLAIN) {
            Icon itemIcon = menuItem.getIcon();
            // Sizing looks only at the enabled icon, so an item measures the same whether it is
            // enabled or not.
            final Icon icon = (itemIcon == null ? checkIcon : itemIcon);
            return TFAquaMenuPainter.instance.getPreferredMenuItemSize(c, icon, arrowIcon, defaultTextIconGap, acceleratorFont);
        } else {
            return TFAquaMenuPainter.instance.getPreferredMenuItemSize(c, checkIcon, arrowIcon, defaultTextIconGap, acceleratorFont);
        }
    }
}
