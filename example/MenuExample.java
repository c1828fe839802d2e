/*
 * Registers TF delegate class names in UIManager for menu items, check and radio items, menus and
 * spinners, then builds a frame on the event thread so the components created there pick up those
 * delegates. The File menu holds each case the delegates draw: accelerators with one and two
 * modifiers, an icon, a disabled item, a separator, a check item, a grouped pair of radio items
 * and a submenu.
 */
import java.awt.BorderLayout;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/** Plays the caller's part: installs the TF delegates and shows a menu bar and a spinner. */
public class MenuExample {

    public static void main(String[] args) {
        // These entries must be in place before any component is built, because each component
        // asks UIManager for its delegate when it is created; the three item kinds share one
        // delegate class.
        UIManager.put("MenuItemUI", "apple.laf.TFAquaMenuItemUI");
        UIManager.put("CheckBoxMenuItemUI", "apple.laf.TFAquaMenuItemUI");
        UIManager.put("RadioButtonMenuItemUI", "apple.laf.TFAquaMenuItemUI");
        UIManager.put("MenuUI", "apple.laf.TFAquaMenuUI");
        UIManager.put("SpinnerUI", "apple.laf.TFAquaSpinnerUI");
        SwingUtilities.invokeLater(MenuExample::show);
    }

    private static void show() {
        JMenu file = new JMenu("File");
        JMenuItem open = file.add(new JMenuItem("Open"));
        open.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.META_DOWN_MASK));
        JMenuItem saveAs = file.add(new JMenuItem("Save As"));
        // Two modifiers here against one on Open, so this row needs the widest accelerator column.
        saveAs.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.META_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        // The icon comes from the current UIManager defaults; if that key is absent, the item
        // simply has no icon.
        file.add(new JMenuItem("Print", UIManager.getIcon("FileView.floppyDriveIcon")));
        // add returns the item it was given, so the disabling can be chained onto it.
        file.add(new JMenuItem("Export")).setEnabled(false);
        file.addSeparator();
        file.add(new JCheckBoxMenuItem("Show Ruler", true));
        // The group keeps at most one of the two radio items selected, and Portrait starts
        // selected.
        ButtonGroup group = new ButtonGroup();
        JRadioButtonMenuItem portrait = new JRadioButtonMenuItem("Portrait", true);
        JRadioButtonMenuItem landscape = new JRadioButtonMenuItem("Landscape");
        group.add(portrait);
        group.add(landscape);
        file.add(portrait);
        file.add(landscape);
        JMenu recent = new JMenu("Open Recent");
        recent.add(new JMenuItem("report.doc"));
        file.add(recent);

        JMenuBar bar = new JMenuBar();
        bar.add(file);
        // JMenuBar.add returns the menu, so Undo goes into Edit.
        bar.add(new JMenu("Edit")).add(new JMenuItem("Undo"));

        JFrame frame = new JFrame("TF Aqua delegates");
        frame.setJMenuBar(bar);
        frame.add(new JSpinner(new SpinnerNumberModel(1, 0, 100, 1)), BorderLayout.NORTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(360, 320);
        frame.setVisible(true);
        // Opening File only after the frame is visible shows the painted items at once.
        file.doClick();
    }
}
